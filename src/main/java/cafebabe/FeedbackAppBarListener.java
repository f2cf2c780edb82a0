package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.local.feedback.ui.FeedbackActivity;

/**
 * App bar of the feedback page: back acts as the page's back key.
 */
public class FeedbackAppBarListener extends HwAppBar.AppBarListener {
    public final FeedbackActivity activity;

    public FeedbackAppBarListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
