package cafebabe;

import android.view.ViewTreeObserver;

import com.huawei.smarthome.local.feedback.ui.FeedbackActivity;

/**
 * After the feedback page's device tags are first laid out, sizes the tag group (all rows, or two
 * rows with the expand button) once; later layouts are left to the expand button.
 */
public class FlowTagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedbackActivity activity;

    public FlowTagLayoutListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.deviceTagGroup == null) {
            return;
        }
        activity.deviceTagGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.updateFlowTagLayout();
    }
}
