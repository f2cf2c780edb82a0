package cafebabe;

import com.huawei.smarthome.local.feedback.ui.FeedbackActivity;

/**
 * Result of asking a home vision device to upload its logs with a feedback ("logreport"
 * command): the feedback itself is sent on its own, so the result is only logged.
 */
public class HomeVisionLogCallback implements BaseResultCallback {
    private static final String TAG = "HomeVisionLogCallback";

    public HomeVisionLogCallback(FeedbackActivity activity) {
    }

    @Override
    public void onResult(int errorCode, String msg, Object response) {
        AppLogger.info(true, TAG, "home vision log command result ", errorCode);
    }
}
