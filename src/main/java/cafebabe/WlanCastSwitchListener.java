package cafebabe;

import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixUpnpSettingsActivity;

/**
 * WLAN audio cast switch of the speaker: a tap sends "hiplaySwitch" to the "smartspeaker" service.
 * The page's switch callback sets the switch from the reply (back to its old state on failure).
 */
public class WlanCastSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Pending switch id of the WLAN cast switch in the page.
     */
    private static final int SWITCH_WLAN_CAST = 1;

    public final PhoenixUpnpSettingsActivity activity;

    public WlanCastSwitchListener(PhoenixUpnpSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only taps send a command; states pushed by the device also fire this listener.
        if (button == null || !button.isPressed()) {
            return;
        }
        activity.mPendingSwitch = SWITCH_WLAN_CAST;
        activity.mSwitchCallback = new PhoenixUpnpSettingsActivity.SwitchCallback(activity, isChecked);
        activity.sendSettingData("smartspeaker", activity.buildIntJson("hiplaySwitch", isChecked ? 1 : 0));
    }
}
