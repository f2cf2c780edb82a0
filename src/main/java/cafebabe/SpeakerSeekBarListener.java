/*
 * Links the speaker volume seek bar to DevicePhoenixSpeakerActivity. User drags record the time
 * and pass the progress to onSeekBarProgress. Releasing the thumb passes the final progress again
 * and posts message 4 to handler2.
 */
package cafebabe;

import android.widget.SeekBar;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.DevicePhoenixSpeakerActivity;
import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBaseActivity;

public class SpeakerSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DevicePhoenixSpeakerActivity activity;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public SpeakerSeekBarListener(DevicePhoenixSpeakerActivity devicePhoenixSpeakerActivity) {
        this.activity = devicePhoenixSpeakerActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.info(true, PhoenixBaseActivity.TAG, "onProgressChanged progress = ", Integer.valueOf(progress));
        if (fromUser) {
            this.activity.lastVolumeChangeTime = System.currentTimeMillis();
            DevicePhoenixSpeakerActivity.onSeekBarProgress(this.activity, seekBar);
        }
        // Sits outside the fromUser check, so programmatic progress changes set it as well as user
        // ones.
        this.activity.volumeChangedLocally = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        DevicePhoenixSpeakerActivity.onSeekBarProgress(this.activity, seekBar);
        this.activity.handler2.obtainMessage(4).sendToTarget();
    }
}
