package cafebabe;

import android.widget.SeekBar;

import com.huawei.app.devicecontrol.activity.devices.DeviceSmartSpeakerActivity;

/**
 * Volume bar of the smart speaker page: while dragging only the percent text follows; on release
 * the volume (capped at the speaker's maximum) is sent. The touch time is kept so the device's
 * own volume reports don't move the bar back for 3 s.
 */
public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DeviceSmartSpeakerActivity activity;

    public VolumeSeekListener(DeviceSmartSpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        activity.mSeekBarTime = System.currentTimeMillis();
        DeviceSmartSpeakerActivity.showVolume(activity, capped(seekBar, progress), false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.mSeekBarTime = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.mSeekBarTime = System.currentTimeMillis();
        int volume = capped(seekBar, seekBar.getProgress());
        activity.mVolumeValue = volume;
        DeviceSmartSpeakerActivity.showVolume(activity, volume, true);
    }

    private int capped(SeekBar seekBar, int progress) {
        if (progress > activity.maxVolume) {
            seekBar.setProgress(activity.maxVolume);
            return activity.maxVolume;
        }
        return progress;
    }
}
