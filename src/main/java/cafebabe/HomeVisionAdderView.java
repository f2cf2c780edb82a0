package cafebabe;

import android.view.View;
import android.widget.TextView;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HomeVisionAdderActivity;

/**
 * The adding step of the home vision add page (bind mode 0, the device bound from this phone):
 * the page shows that the device is being bound and waits for the device's bind (bind_Device),
 * which opens the device's info setting page.
 */
public class HomeVisionAdderView implements HomeVisionState {
    private static final String TAG = "HomeVisionAdderView";

    public final HomeVisionAdderActivity activity;

    public TextView processInfoView;

    public TextView processTipsView;

    public HomeVisionAdderView(HomeVisionAdderActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the bind progress texts.
     */
    @Override
    public void enter() {
        if (activity == null) {
            AppLogger.error(true, TAG, "Activity is null.");
            return;
        }
        processInfoView = activity.findViewById(R.id.bind_process_info);
        processTipsView = activity.findViewById(R.id.bind_process_tips);
        if (processInfoView != null) {
            processInfoView.setText(R.string.homecommon_sdk_add_device_bind);
            processInfoView.setVisibility(View.VISIBLE);
        }
        if (processTipsView != null) {
            processTipsView.setText(R.string.homecommon_sdk_add_device_bind_tips_phone);
            processTipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The step's action: wait for the device's bind.
     */
    @Override
    public void execute() {
        if (activity != null) {
            AppLogger.info(true, TAG, "wait for the device bind");
            EventBus.register(activity.deviceActionListener, 2, "bind_Device");
        }
    }

    /**
     * Leaves the step: the bind progress texts are hidden.
     */
    @Override
    public void exit() {
        if (processInfoView != null) {
            processInfoView.setVisibility(View.GONE);
        }
        if (processTipsView != null) {
            processTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public String toString() {
        return TAG;
    }
}
