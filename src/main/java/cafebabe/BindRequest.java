package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * Binds the WeChat account of the authorization code (request "code") to the user, run on the
 * task executor by WeChatAuthManager. The social account bind endpoint is not in the tree, so the
 * callback gets the failure (-1) WeChatBindCallback already handles.
 */
public class BindRequest implements Runnable {
    private static final String TAG = "BindRequest";

    public final OfficialAccountManager manager;

    public final JSONObject request;

    public final BaseResultCallback callback;

    public BindRequest(OfficialAccountManager manager, JSONObject request, BaseResultCallback callback) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The social account bind endpoint is not in the tree.
        AppLogger.warn(true, TAG, "bind social account: no endpoint");
        if (callback != null) {
            callback.onResult(-1, "Error", null);
        }
    }
}
