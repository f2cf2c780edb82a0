package cafebabe;

import android.widget.SeekBar;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DoorRingActivity;

/**
 * Volume seek bar of the door ring page: when the user lets go, the bell plays a preview at the
 * chosen level.
 */
public class DoorRingVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final DoorRingActivity activity;

    public DoorRingVolumeListener(DoorRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        DoorRingActivity.previewVolume(activity, seekBar);
    }
}
