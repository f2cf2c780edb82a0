package cafebabe;

/**
 * Devices of the homes just added ("homes_added") loaded: the device pages are told with
 * "devices_changed", as HomeDataManager's device query answer does.
 */
public class HomeLoadCallback implements BaseResultCallback<Object> {
    private static final String TAG = "m25";

    public final MainEventHandler presenter;

    public HomeLoadCallback(MainEventHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "homes added, load devices errorCode = ", errorCode);
        if (errorCode == 0) {
            SharedHelpers.sendEvent("devices_changed");
        }
    }
}
