package cafebabe;

import android.widget.CompoundButton;

import com.huawei.app.devicecontrol.activity.devices.aispeaker.SmartSpeakerDlnaActivity;

/**
 * DLNA switch of the speaker page: a change the user makes is sent as the speaker's upnpOn
 * (1 on, 0 off); the page's switch callback shows the outcome.
 */
public class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartSpeakerDlnaActivity activity;

    public SwitchCheckedListener(SmartSpeakerDlnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only presses count; setSwitchState also changes the switch when the speaker reports.
        if (buttonView == null || !buttonView.isPressed()) {
            return;
        }
        activity.switchCallback = new SmartSpeakerDlnaActivity.SwitchResultCallback(activity, isChecked);
        SmartSpeakerDlnaActivity.setDeviceInfo(activity, "smartspeaker", "upnpOn", isChecked ? 1 : 0);
    }
}
