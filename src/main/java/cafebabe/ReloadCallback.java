package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.vmall.activity.PublicSurveyActivity;

/**
 * Answer of the mall terms query made when the public survey page comes back online after more
 * than five minutes: the survey page is loaded again on the UI thread.
 */
public class ReloadCallback implements BaseResultCallback {
    private static final String TAG = "ReloadCallback";

    private final PublicSurveyActivity activity;

    public ReloadCallback(PublicSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, TAG, "terms result ", errorCode);
        reloadSurvey(activity);
    }

    /**
     * Loads the survey page into the page's web view on the UI thread.
     */
    static void reloadSurvey(final PublicSurveyActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.webView != null) {
                    activity.webView.loadUrl(SurveyUrlProvider.getSurveyUrl());
                }
            }
        });
    }
}
