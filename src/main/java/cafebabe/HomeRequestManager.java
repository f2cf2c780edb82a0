package cafebabe;

/**
 * Home requests of the member screens that have no endpoint in the tree: leaving a home hands the
 * callback the failure (-1) the page shows its "action failed" toast for.
 */
public class HomeRequestManager {
    private static final String TAG = "HomeRequestManager";

    private static final HomeRequestManager INSTANCE = new HomeRequestManager();

    private HomeRequestManager() {
    }

    public static HomeRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Leaves the home homeId (the user is a member there); the endpoint is not in the tree.
     */
    public void quitHome(boolean isFromCloud, String homeId, BaseResultCallback callback, int retryCount) {
        AppLogger.warn(true, TAG, "quitHome: endpoint not in the tree");
        if (callback != null) {
            callback.onResult(-1, "endpoint not in the tree", null);
        }
    }
}
