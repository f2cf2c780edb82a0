package cafebabe;

import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;

/**
 * Takes the shortcut page, pushed again for a plugin device, off the page stack and closes it once
 * the plugin had time to open.
 */
public class PopShortCutActivityTask implements Runnable {
    public final ShortCutExecActivity activity;

    public PopShortCutActivityTask(ShortCutExecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LiveActivityStack.getInstance().popActivity(activity);
        activity.exitAfterJump();
    }
}
