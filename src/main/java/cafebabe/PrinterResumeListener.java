package cafebabe;

import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;

/**
 * A printer launch leaves the shortcut page open while the printer pages run; it is closed when
 * the session is resumed.
 */
public class PrinterResumeListener implements BackgroundResumeManager.ResumeListener {
    public final ShortCutExecActivity activity;

    public PrinterResumeListener(ShortCutExecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume() {
        activity.finish();
    }
}
