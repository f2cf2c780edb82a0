package cafebabe;

import com.huawei.smarthome.common.entity.hag.cards.DeviceEntity;

import java.util.List;

/**
 * The resident (common) device card edit page as its presenter sees it: loading states, exit, and
 * the two device lists to show.
 */
public interface ResidentCardEditView {
    void onLoadingStart();

    void onLoadingSuccess();

    void onLoadingFailed();

    void onExit();

    void setPresenter(Object presenter);

    void showAllDevices(List<DeviceEntity> residentCards, List<DeviceEntity> moreDevices);
}
