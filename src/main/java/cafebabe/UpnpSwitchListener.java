package cafebabe;

import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixUpnpSettingsActivity;

/**
 * UPnP switch of the speaker's cast settings; the page handles the change (with its confirmation
 * when the switch is turned on).
 */
public class UpnpSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoenixUpnpSettingsActivity activity;

    public UpnpSwitchListener(PhoenixUpnpSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PhoenixUpnpSettingsActivity.onUpnpSwitchChanged(activity, button, isChecked);
    }
}
