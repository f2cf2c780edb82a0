/*
 * Runnable that sets the activity's volumeText to a fixed string. It touches a view, so it must
 * run on the UI thread, for example posted through a Handler.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.DevicePhoenixSpeakerActivity;

/**
 * 设置文字的任务实体
 *
 */
public class SetSpeakerTextTask implements Runnable {
    public final DevicePhoenixSpeakerActivity activity;
    public final String text;

    public SetSpeakerTextTask(DevicePhoenixSpeakerActivity activity, String str) {
        this.activity = activity;
        this.text = str;
    }

    @Override
    public void run() {
        this.activity.volumeText.setText(this.text);
    }
}
