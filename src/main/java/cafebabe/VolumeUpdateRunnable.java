package cafebabe;

import com.huawei.perrier.ota.fiji.activity.IntellectVolumeActivity;

/**
 * Shows the intelligent volume state the page holds on its switch; runs on the UI thread.
 */
public class VolumeUpdateRunnable implements Runnable {
    public final IntellectVolumeActivity activity;

    public VolumeUpdateRunnable(IntellectVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.volumeSwitch != null) {
            activity.volumeSwitch.setChecked(activity.intellectVolumeEnabled);
        }
    }
}
