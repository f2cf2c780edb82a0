/*
 * Paints the activity's window background with the speaker page colour when execute is called at
 * the animation start; the activity is held from construction until then.
 */
package cafebabe;

import androidx.core.content.ContextCompat;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.DevicePhoenixSpeakerActivity;
import com.huawei.smarthome.devicecontrol.R;

/**
 * Start of the page's open-from-card animation: the window takes the speaker page's background.
 */
public class PhoenixSpeakerAnimationStartListener extends UnsupportedStub {
    public final DevicePhoenixSpeakerActivity activity;

    public PhoenixSpeakerAnimationStartListener(DevicePhoenixSpeakerActivity activity) {
        this.activity = activity;
    }

    @Override // cafebabe.UnsupportedStub
    public void execute() {
        // getWindow can return null, for example before the activity is attached to a window; then
        // nothing is painted.
        if (this.activity.getWindow() != null) {
            this.activity.getWindow().getDecorView().setBackgroundColor(
                ContextCompat.getColor(this.activity, R.color.speaker_background));
        }
    }
}
