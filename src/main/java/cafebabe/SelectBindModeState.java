package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HomeVisionAdderActivity;

/**
 * The bind-mode step of the home vision add page, after the enhanced service is activated: the
 * user binds the device from this phone (mode 0, the view start_register) or as a secondary bind
 * (mode 1, the view text_bind), and the page's selectBindMode leaves this step. While the choice is
 * open, a bind that the device reports (bind_Device) ends the add at once.
 */
public class SelectBindModeState implements HomeVisionState {
    private static final String TAG = "SelectBindModeState";

    public final HomeVisionAdderActivity activity;

    public View bindHereView;

    public View secondaryBindView;

    public SelectBindModeState(HomeVisionAdderActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the two choices, each tap selecting its bind mode on the page.
     */
    @Override
    public void enter() {
        if (activity == null) {
            AppLogger.error(true, TAG, "Activity is null.");
            return;
        }
        bindHereView = showChoice(R.id.start_register, 0);
        secondaryBindView = showChoice(R.id.text_bind, 1);
    }

    private View showChoice(int viewId, int bindMode) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            AppLogger.warn(true, TAG, "no view for bind mode ", bindMode);
            return null;
        }
        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);
        view.setOnClickListener(clicked -> activity.selectBindMode(bindMode));
        return view;
    }

    /**
     * The step's action: listen for the device's bind while the user chooses.
     */
    @Override
    public void execute() {
        if (activity != null) {
            EventBus.register(activity.deviceActionListener, 2, "bind_Device");
        }
    }

    /**
     * Leaves the step: the choices are hidden.
     */
    @Override
    public void exit() {
        hide(bindHereView);
        hide(secondaryBindView);
    }

    private static void hide(View view) {
        if (view != null) {
            view.setOnClickListener(null);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public String toString() {
        return TAG;
    }
}
