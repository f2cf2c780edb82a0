package cafebabe;

import com.huawei.hms.common.ApiException;

/**
 * A silent sign-in that failed: an HMS error opens the sign-in page (its result comes back with
 * request code 1003); any other failure is reported to the helper's listener.
 */
public class SilentSignInFailureListener implements FailureListener {
    private static final String TAG = "SilentSignInFailureListener";

    public final HmsLiteSignInHelper helper;

    public SilentSignInFailureListener(HmsLiteSignInHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(Exception exception) {
        helper.isSignInConnecting = false;
        if (exception instanceof ApiException && helper.authService != null) {
            AppLogger.warn(true, TAG, "silent sign in failed, code = ", ((ApiException) exception).getStatusCode());
            helper.startSignInActivity(helper.authService.getSignInIntent(), 1003);
            return;
        }
        helper.notifyFailure();
    }
}
