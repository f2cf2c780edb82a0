/*
 * Applies the queried intelligent volume state to IntellectVolumeActivity: a result of 0 turns
 * both the flag and the switch off, and any other value turns both on, with the change made on the
 * UI thread.
 */
package cafebabe;

import com.huawei.perrier.ota.fiji.activity.IntellectVolumeActivity;

/**
 * 获取智能音量状态的监听回调类
 */
public class IntellectVolumeQueryCallback implements RequestCallback2 {
    public final IntellectVolumeActivity activity;

    public IntellectVolumeQueryCallback(IntellectVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // A null result changes nothing; a non-null result must be an Integer, or the cast below
        // throws ClassCastException.
        if (object == null) {
            return;
        }
        final int volume = ((Integer) object).intValue();
        ShortNameLogger.info(activity.logTag, new StringBuilder("getIntellectVolume intellectVolume:").append(volume).toString());
        // The volume is captured as a final local, and the flag and the switch are always set
        // together so they agree.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (volume == 0) {
                    IntellectVolumeActivity intellectVolumeActivity = IntellectVolumeQueryCallback.this.activity;
                    intellectVolumeActivity.intellectVolumeEnabled = false;
                    intellectVolumeActivity.volumeSwitch.setChecked(false);
                    return;
                }
                IntellectVolumeActivity intellectVolumeActivity2 = IntellectVolumeQueryCallback.this.activity;
                intellectVolumeActivity2.intellectVolumeEnabled = true;
                intellectVolumeActivity2.volumeSwitch.setChecked(true);
            }
        });
    }

    @Override
    public void onError(int code) {
    }
}
