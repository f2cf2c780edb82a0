package cafebabe;

import com.huawei.smarthome.laboratory.activity.LaboratoryAboutActivity;

/**
 * The answer of the laboratory service sign-out: once signed out the page goes back to the
 * family care home page; a failure is only logged and the page stays.
 */
public class LogoutCallback implements ResultCallback2<Object> {
    private static final String TAG = "LogoutCallback";

    public final LaboratoryAboutActivity activity;

    public LogoutCallback(LaboratoryAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0) {
            Logger3.warn(true, TAG, "logout failed: ", errorCode);
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> LaboratoryAboutActivity.navigateToFamilyCareHome(activity));
        }
    }
}
