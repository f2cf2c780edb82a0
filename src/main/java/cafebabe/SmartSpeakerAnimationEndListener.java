package cafebabe;

import androidx.core.content.ContextCompat;

import com.huawei.app.devicecontrol.activity.devices.DeviceSmartSpeakerActivity;
import com.huawei.smarthome.devicecontrol.R;

/**
 * End of the page's open-from-card animation: the status bar gets the style the page sets when it
 * opens without the animation.
 */
public class SmartSpeakerAnimationEndListener implements AnimationListener {
    public final DeviceSmartSpeakerActivity activity;

    public SmartSpeakerAnimationEndListener(DeviceSmartSpeakerActivity activity) {
        this.activity = activity;
    }

    @Override // cafebabe.AnimationListener
    public void onAnimationEnd() {
        this.activity.setStatusBarStyle(ContextCompat.getColor(this.activity, R.color.speaker_background),
            !DarkModeUtils.isDarkMode(), false);
    }
}
