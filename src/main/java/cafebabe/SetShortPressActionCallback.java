package cafebabe;

import com.huawei.perrier.ota.fiji.touchsettings.ShortPressFragment;

/**
 * Answer of the earphones to a new short-press action: once accepted, the page reads the action
 * back from the device (its buttons follow the device, not the tap).
 */
public class SetShortPressActionCallback implements RequestCallback2 {
    public final ShortPressFragment fragment;

    public SetShortPressActionCallback(ShortPressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        ShortPressFragment.refreshState(fragment);
    }

    @Override
    public void onFailed(int reason) {
        ShortNameLogger.e("TouchSettingsFragmentShortPress", "setShortPressAction failed: ", reason);
    }
}
