package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.vmall.activity.PublicSurveyActivity;

/**
 * Answer of the mall terms query made when the public survey page opens: the time of the answer is
 * kept as the page's last terms load, so the terms are asked again only after five minutes. The
 * page itself is loaded by its delayed first load.
 */
public class TermsLoadCallback implements BaseResultCallback {
    private static final String TAG = "TermsLoadCallback";

    private final PublicSurveyActivity activity;

    public TermsLoadCallback(PublicSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, TAG, "terms result ", errorCode);
        if (activity != null) {
            activity.lastLoadTime = System.currentTimeMillis();
        }
    }
}
