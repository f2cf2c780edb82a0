package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.SubDeviceOfflineHelpActivity;

/**
 * The "feedback" entry of the offline help page: opens the feedback page for the offline device.
 */
public class FeedbackClickListener implements View.OnClickListener {
    public final SubDeviceOfflineHelpActivity activity;

    public FeedbackClickListener(SubDeviceOfflineHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FaqFeedbackManager manager = FaqFeedbackManager.getInstance();
        manager.isFromOffline = true;
        // Titled as the offline device page titles its feedback: HL-OFFLINE_<product id>_<name>.
        if (activity.deviceEntity != null) {
            manager.prodId = activity.deviceEntity.getProdId();
            manager.setDeviceId(activity.deviceEntity.getDeviceId());
            manager.feedbackTitle = "HL-OFFLINE_" + activity.deviceEntity.getProdId() + "_"
                + activity.deviceEntity.getDeviceName();
        }
        manager.startFeedback();
    }
}
