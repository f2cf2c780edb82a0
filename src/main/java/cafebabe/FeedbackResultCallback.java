/*
 * Result listener that writes the chosen date into the feedback activity's date field, after the
 * stored prefix and a space.
 */
package cafebabe;

import com.huawei.smarthome.local.feedback.ui.FeedbackActivity;

/**
 * Feedback result callback.
 */
public class FeedbackResultCallback implements OnTextResultListener {
    public final FeedbackActivity activity;
    public final String prefix;

    public FeedbackResultCallback(FeedbackActivity feedbackActivity, String prefix) {
        this.activity = feedbackActivity;
        this.prefix = prefix;
    }

    @Override
    public void onResult(String date) {
        String tag = FeedbackActivity.TAG;
        this.activity.dateEdit.setText(this.prefix + " " + date);
    }
}
