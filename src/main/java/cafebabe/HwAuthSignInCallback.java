package cafebabe;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;

/**
 * Result of the account sign-in of the third-party bind page: the account's authorization code
 * becomes the page's sessionToken and the bind (1002) goes on; a failed sign-in shows the
 * "request account authorization failed" tip (1003).
 */
public class HwAuthSignInCallback implements NetworkRequestCallback {
    private static final String TAG = "HwAuthSignInCallback";

    private final ThirdAccountBindActivity activity;

    public HwAuthSignInCallback(ThirdAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        activity.mAuthInProgress = false;
        activity.sessionToken = response instanceof String ? (String) response : "";
        activity.mHandler.sendEmptyMessage(1002);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "sign in failed ", statusCode);
        activity.mAuthInProgress = false;
        activity.mHandler.sendEmptyMessage(1003);
    }
}
