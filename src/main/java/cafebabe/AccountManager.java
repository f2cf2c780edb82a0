package cafebabe;

/**
 * 实验室服务账号管理
 * The laboratory (family care) service account: the access token that starts the experience and
 * the logout that stops the service. The service's account endpoints are not in the tree, so both
 * hand their callback the failure code the pages handle; no one is signed in here.
 */
public final class AccountManager {
    public static final AccountManager INSTANCE = new AccountManager();

    private static final String TAG = "AccountManager";

    private static final int ERROR_CODE = -1;

    private AccountManager() {
    }

    /**
     * The access token of the service account (endpoint not in the tree).
     */
    public void getAccessToken(BaseResultCallback callback) {
        AppLogger.warn(true, TAG, "getAccessToken: endpoint not in the tree");
        if (callback != null) {
            callback.onResult(ERROR_CODE, "getAccessToken failed", null);
        }
    }

    /**
     * Logs the service account out; isForce drops the local account even when the cloud refuses
     * (endpoint not in the tree).
     */
    public void logout(boolean isForce, BaseResultCallback callback) {
        AppLogger.warn(true, TAG, "logout: endpoint not in the tree, force ", isForce);
        if (callback != null) {
            callback.onResult(ERROR_CODE, "logout failed", null);
        }
    }
}
