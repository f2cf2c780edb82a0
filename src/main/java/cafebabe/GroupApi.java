package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * Wechat invitation requests of the sharing groups (SNS groups), beside GroupCloudApi's group
 * queries: the invitation behind a share code and the answer "join". Their endpoints are not in
 * the tree, so the callbacks get -1 (the pages show their generic error for it).
 */
public class GroupApi {
    private static final String TAG = "GroupApi";

    private GroupApi() {
    }

    public static void queryInviteInfo(String shareCode, BaseResultCallback callback, int retryCount) {
        fail("queryInviteInfo", callback);
    }

    public static void agreeJoinGroupViaWeChat(JSONObject params, BaseResultCallback callback, int retryCount) {
        fail("agreeJoinGroupViaWeChat", callback);
    }

    private static void fail(String request, BaseResultCallback callback) {
        // The group invitation endpoints are not in the tree.
        AppLogger.warn(true, TAG, request, " endpoint not available");
        if (callback != null) {
            callback.onResult(-1, request + " fail", null);
        }
    }
}
