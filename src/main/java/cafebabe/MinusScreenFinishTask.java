package cafebabe;

import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;

/**
 * Closes the shortcut page launched from the minus screen once its extra delay has passed.
 */
public class MinusScreenFinishTask implements Runnable {
    public final ShortCutExecActivity activity;

    public MinusScreenFinishTask(ShortCutExecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
