package cafebabe;

import android.view.View;

import com.huawei.smarthome.local.feedback.ui.FeedbackActivity;

/**
 * A tap on one of the feedback page's fault type buttons: the button's id is its index, whose
 * fault code becomes the third-level issue type; the send button is then checked again.
 */
public class FaultTypeClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public final String[] faultCodes;

    public FaultTypeClickListener(FeedbackActivity activity, String[] faultCodes) {
        this.activity = activity;
        this.faultCodes = faultCodes;
    }

    @Override
    public void onClick(View view) {
        int index = view.getId();
        if (faultCodes != null && index >= 0 && index < faultCodes.length) {
            activity.issueType3 = faultCodes[index];
        }
        activity.validateAndUpdateSend();
    }
}
