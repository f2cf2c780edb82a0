package cafebabe;

import com.huawei.smarthome.laboratory.activity.LaboratoryAboutActivity;

/**
 * The answer of the laboratory service sign-out: once signed out the page goes back to the
 * family care home page; a failure is only logged and the page stays. Built with a callback
 * (SmarthomeAccount.logout), it hands the answer on to that callback instead.
 */
public class LogoutCallback implements BaseResultCallback<Object> {
    private static final String TAG = "LogoutCallback";

    public final LaboratoryAboutActivity activity;

    public final BaseResultCallback callback;

    public LogoutCallback(LaboratoryAboutActivity activity) {
        this.activity = activity;
        this.callback = null;
    }

    public LogoutCallback(BaseResultCallback callback) {
        this.activity = null;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (callback != null) {
            callback.onResult(errorCode, msg, data);
            return;
        }
        if (errorCode != 0) {
            AppLogger.warn(true, TAG, "logout failed: ", errorCode);
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> LaboratoryAboutActivity.navigateToFamilyCareHome(activity));
        }
    }
}
