package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.DevicePhoenixSpeakerActivity;

/**
 * OK of the speaker's auto-upgrade question: asks the page to turn auto upgrade on (its message 5).
 */
public class AutoUpgradeDialogListener {
    public final DevicePhoenixSpeakerActivity activity;

    public AutoUpgradeDialogListener(DevicePhoenixSpeakerActivity activity) {
        this.activity = activity;
    }

    public void onConfirm() {
        if (activity.handler2 != null) {
            activity.handler2.sendEmptyMessage(5);
        }
    }
}
