package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixVersionManagerActivity;

import java.util.TimerTask;

/**
 * Polls the speaker's upgrade progress after it finished flashing: each tick asks the device for
 * its progress again, as the page does when it opens on a running upgrade. The page cancels the
 * timer on the success or failure code.
 */
public class ProgressTimerTask extends TimerTask {
    public final PhoenixVersionManagerActivity activity;

    public ProgressTimerTask(PhoenixVersionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        activity.sendCommand("progress", activity.mProgress, (byte) 1);
    }
}
