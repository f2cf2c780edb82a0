package cafebabe;

import com.huawei.smarthome.login.LauncherActivity;

/**
 * Posted by the launcher for a device shared over WeChat while the app ran in the background: it
 * opens the main page like DelayedJumpTask, only later.
 */
public class LauncherActivityRunnable extends DelayedJumpTask {
    public LauncherActivityRunnable(LauncherActivity activity) {
        super(activity);
    }
}
