package cafebabe;

/**
 * What the family care device list page asks of its presenter.
 */
public interface DeviceListPresenterContract {
    void startLoading();

    void requestDeviceList();
}
