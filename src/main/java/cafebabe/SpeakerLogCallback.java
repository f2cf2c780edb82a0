package cafebabe;

import com.huawei.smarthome.local.feedback.ui.FeedbackActivity;

/**
 * Result of asking a smart speaker to upload its logs with a feedback ("smartspeaker" command with
 * the diagnose tag): the feedback itself is sent on its own, so the result is only logged (as for
 * the home vision's "logreport").
 */
public class SpeakerLogCallback implements BaseResultCallback {
    private static final String TAG = "SpeakerLogCallback";

    public SpeakerLogCallback(FeedbackActivity activity) {
    }

    @Override
    public void onResult(int errorCode, String msg, Object response) {
        AppLogger.info(true, TAG, "speaker log command result ", errorCode);
    }
}
