package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.vmall.activity.PublicSurveyActivity;

/**
 * Answer of the mall terms query made after the Huawei account changed on the public survey page:
 * the terms time is renewed and the survey page is loaded again for the new account.
 */
public class AccountStateCallback implements BaseResultCallback {
    private static final String TAG = "AccountStateCallback";

    private final PublicSurveyActivity activity;

    public AccountStateCallback(PublicSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, TAG, "terms result ", errorCode);
        if (activity == null) {
            return;
        }
        activity.lastLoadTime = System.currentTimeMillis();
        ReloadCallback.reloadSurvey(activity);
    }
}
