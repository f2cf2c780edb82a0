package cafebabe;

import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;

/**
 * After the "not logged in" toast of a cold-started shortcut: opens the main page (which closes
 * the shortcut page).
 */
public class NotLoginFinishTask implements Runnable {
    public final ShortCutExecActivity activity;

    public NotLoginFinishTask(ShortCutExecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToMainActivity();
    }
}
