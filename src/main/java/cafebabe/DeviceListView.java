package cafebabe;

import com.huawei.smarthome.laboratory.entity.DeviceDataEntity;

/**
 * The family care device list page as its presenter drives it.
 */
public interface DeviceListView {
    void setPresenter(DeviceListPresenterContract presenterContract);

    void onLoadingStart();

    void showContent();

    void showEmptyPage();

    void showDeviceList(DeviceDataEntity devices);
}
