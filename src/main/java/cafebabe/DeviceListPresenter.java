package cafebabe;

/**
 * Presenter of the family care device list page (online, offline and missing devices).
 */
public class DeviceListPresenter implements DeviceListPresenterContract {
    private static final String TAG = DeviceListPresenter.class.getSimpleName();

    private final DeviceListView view;

    public DeviceListPresenter(DeviceListView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void startLoading() {
        view.onLoadingStart();
    }

    @Override
    public void requestDeviceList() {
        // The family care device status endpoint is not in the tree: the page shows its empty state.
        AppLogger.warn(true, TAG, "requestDeviceList: no device status endpoint");
        view.showEmptyPage();
    }
}
