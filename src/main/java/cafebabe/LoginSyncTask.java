package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.openapi.account.AccountInfo;

/**
 * Runs after the shared core's stored login callback was answered with the app's account: the
 * callback is answered once, so it is dropped and a later sign-in event answers only a newer
 * request.
 */
public class LoginSyncTask implements Runnable {
    private static final String TAG = "LoginSyncTask";

    public final CoreServiceCallbackBridge adapter;

    /**
     * The callback that was answered when the task was made.
     */
    public final BaseCallback<AccountInfo> answeredCallback;

    public LoginSyncTask(CoreServiceCallbackBridge adapter) {
        this.adapter = adapter;
        this.answeredCallback = adapter == null ? null : adapter.loginCallback;
    }

    @Override
    public void run() {
        if (adapter == null) {
            return;
        }
        // A callback stored by a newer request after this answer stays for that request.
        if (adapter.loginCallback == answeredCallback) {
            adapter.loginCallback = null;
        }
        AppLogger.info(true, TAG, "login result synchronized");
    }
}
