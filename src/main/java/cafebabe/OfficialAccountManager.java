package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * The social (WeChat official account) account requests of the app: the bind state query and the
 * message settings. The social account service's endpoints are not in the tree, so each request
 * hands its callback the failure (-1) its callers already handle.
 */
public final class OfficialAccountManager {
    private static final String TAG = "OfficialAccountManager";

    private static final OfficialAccountManager INSTANCE = new OfficialAccountManager();

    private OfficialAccountManager() {
    }

    public static OfficialAccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * The bind state of the social account of this type and subscription.
     */
    public void checkSocialAccount(String socialType, int subscribeId, BaseResultCallback callback) {
        // The social account endpoint is not in the tree.
        AppLogger.warn(true, TAG, "checkSocialAccount: no endpoint for ", socialType);
        if (callback != null) {
            callback.onResult(-1, "Error", null);
        }
    }

    /**
     * Stores the message settings (main switch, do-not-disturb, forbidden products) of the account.
     */
    public void putSetting(JSONObject request, BaseResultCallback callback) {
        // The social account endpoint is not in the tree.
        AppLogger.warn(true, TAG, "putSetting: no endpoint");
        if (callback != null) {
            callback.onResult(-1, "Error", null);
        }
    }
}
