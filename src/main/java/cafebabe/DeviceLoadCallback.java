package cafebabe;

/**
 * Answer of loading the current home's devices. For the main page's device-id check it posts
 * "check_devid_load_device_success" or "check_devid_load_device_fail", which the main event handler
 * and the waiting page go on with; for the add-device flow (a "04B" device added) the result page
 * opens once the devices are loaded.
 */
public class DeviceLoadCallback implements BaseResultCallback {
    private static final String TAG = "DeviceLoadCallback";

    public final MainEventHandler mainEventHandler;

    public final DeviceAddPresenter presenter;

    public DeviceLoadCallback(MainEventHandler mainEventHandler) {
        this.mainEventHandler = mainEventHandler;
        this.presenter = null;
    }

    public DeviceLoadCallback(DeviceAddPresenter presenter) {
        this.mainEventHandler = null;
        this.presenter = presenter;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "load home devices errorCode = ", errorCode);
        if (presenter != null) {
            if (presenter.activity != null) {
                presenter.activity.onRegisterSuccess(presenter.createResultIntent());
            }
            return;
        }
        StringUtils2.postNewEvent(errorCode == 0 ? "check_devid_load_device_success" : "check_devid_load_device_fail");
    }
}
