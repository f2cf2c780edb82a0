package cafebabe;

import android.view.View;
import android.widget.TextView;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HomeVisionAdderActivity;

/**
 * The secondary bind step of the home vision add page (bind mode 1): the page only shows how the
 * device is bound and no longer waits for the device's bind; leaving the page ends the add.
 */
public class SecondaryBindState implements HomeVisionState {
    private static final String TAG = "SecondaryBindState";

    public final HomeVisionAdderActivity activity;

    public TextView tipsView;

    public SecondaryBindState(HomeVisionAdderActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the bind tips.
     */
    @Override
    public void enter() {
        if (activity == null) {
            AppLogger.error(true, TAG, "Activity is null.");
            return;
        }
        tipsView = activity.findViewById(R.id.bind_process_tips);
        if (tipsView != null) {
            tipsView.setText(R.string.homecommon_sdk_add_device_bind_tips_phone);
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The step has no action of its own: the page enters it only.
     */
    @Override
    public void execute() {
        AppLogger.info(true, TAG, "secondary bind has no action");
    }

    /**
     * Leaves the step: the bind tips are hidden.
     */
    @Override
    public void exit() {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public String toString() {
        return TAG;
    }
}
