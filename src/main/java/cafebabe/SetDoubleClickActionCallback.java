package cafebabe;

import com.huawei.perrier.ota.fiji.touchsettings.DoubleClickFragment;

/**
 * Answer of the earphones to a new double-tap action: once accepted, the page reads the actions
 * back from the device (its buttons follow the device, not the tap).
 */
public class SetDoubleClickActionCallback implements RequestCallback2 {
    public final DoubleClickFragment fragment;

    public SetDoubleClickActionCallback(DoubleClickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        DoubleClickFragment.refreshState(fragment);
    }

    @Override
    public void onFailed(int reason) {
        ShortNameLogger.e("TouchSettingsFragmentDoubleClick", "setDoubleClickAction failed: ", reason);
    }
}
