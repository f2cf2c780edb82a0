package cafebabe;

import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixUpnpSettingsActivity;

/**
 * Secure accept switch of the speaker's UPnP settings: a tap sends "secureAcceptOn" to the "upnp"
 * service. The page's switch callback sets the switch from the reply (back to its old state on
 * failure).
 */
public class SecureUpnpSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Pending switch id of the secure accept switch in the page.
     */
    private static final int SWITCH_UPNP_EXTERNAL_SECURITY_SWITCH = 3;

    public final PhoenixUpnpSettingsActivity activity;

    public SecureUpnpSwitchListener(PhoenixUpnpSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only taps send a command; states pushed by the device also fire this listener.
        if (button == null || !button.isPressed()) {
            return;
        }
        activity.mPendingSwitch = SWITCH_UPNP_EXTERNAL_SECURITY_SWITCH;
        activity.mSwitchCallback = new PhoenixUpnpSettingsActivity.SwitchCallback(activity, isChecked);
        activity.sendSettingData("upnp", activity.buildIntJson("secureAcceptOn", isChecked ? 1 : 0));
    }
}
