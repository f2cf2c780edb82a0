/*
 * When run, sets the smart speaker activity's volume percent text to the captured string. Because
 * it touches a view, it has to run on that view's UI thread.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceSmartSpeakerActivity;

public class SpeakerTextUpdater implements Runnable {

    public final DeviceSmartSpeakerActivity activity;

    public final String text;

    public SpeakerTextUpdater(DeviceSmartSpeakerActivity deviceSmartSpeakerActivity, String str) {
        this.activity = deviceSmartSpeakerActivity;
        this.text = str;
    }

    @Override
    public void run() {
        this.activity.mTvVolumePercent.setText(this.text);
    }
}
