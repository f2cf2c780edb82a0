package cafebabe;

/**
 * Rooms of a home just added ("homes_added") loaded: the pages are told with "rooms_changed", as
 * HomeDataManager's room query answer does (202005 counts as done too).
 */
public class HomeSyncCallback implements BaseResultCallback<Object> {
    private static final String TAG = "m25";

    public final MainEventHandler presenter;

    public HomeSyncCallback(MainEventHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "homes added, load rooms errorCode = ", errorCode);
        if (errorCode == 0 || errorCode == 202005) {
            SharedHelpers.sendEvent("rooms_changed");
        }
    }
}
