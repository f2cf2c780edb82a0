package cafebabe;

import com.huawei.smarthome.common.entity.hag.cards.DeviceEntity;

import java.util.List;

/**
 * Loads and saves the resident device cards of the edit page.
 */
public interface ResidentCardEditPresenter {
    void start();

    void refreshDevices();

    void saveDevices(List<DeviceEntity> residentCards, List<DeviceEntity> moreDevices);
}
