package cafebabe;

import com.huawei.smarthome.login.LauncherActivity;

/**
 * Posted by the launcher to open the main page a moment after it is ready.
 */
public class DelayedJumpTask implements Runnable {
    public final LauncherActivity activity;

    public DelayedJumpTask(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.launchMainActivity();
    }
}
