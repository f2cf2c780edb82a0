package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HomeVisionAdderActivity;

/**
 * The step of the home vision add page after the QR login: the user activates the enhanced
 * service with the page's activation button, whose tap the page turns into the bind-mode step.
 */
public class ActivateEnhancedServiceState implements HomeVisionState {
    private static final String TAG = "ActivateEnhancedServiceState";

    public final HomeVisionAdderActivity activity;

    public View activateButton;

    public ActivateEnhancedServiceState(HomeVisionAdderActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the activation button, its taps going to the page.
     */
    @Override
    public void enter() {
        if (activity == null) {
            AppLogger.error(true, TAG, "Activity is null.");
            return;
        }
        activateButton = activity.findViewById(R.id.activating_enhanced_svc_btn);
        if (activateButton == null) {
            AppLogger.warn(true, TAG, "no activation button");
            return;
        }
        activateButton.setVisibility(View.VISIBLE);
        activateButton.setEnabled(true);
        activateButton.setOnClickListener(activity);
    }

    /**
     * The step's action: the same as a tap on the activation button.
     */
    @Override
    public void execute() {
        if (activity != null && activateButton != null) {
            activity.onClick(activateButton);
        }
    }

    /**
     * Leaves the step: the activation button is hidden.
     */
    @Override
    public void exit() {
        if (activateButton != null) {
            activateButton.setVisibility(View.GONE);
        }
    }

    @Override
    public String toString() {
        return TAG;
    }
}
