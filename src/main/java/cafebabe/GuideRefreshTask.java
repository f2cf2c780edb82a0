package cafebabe;

import com.huawei.smarthome.activity.MainActivity;

/**
 * Redraws the main page's user guide after a layout change has settled.
 */
public class GuideRefreshTask implements Runnable {
    public final MainActivity activity;

    public GuideRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainGuide guide = activity.userGuide;
        if (guide != null) {
            guide.refreshGuide();
        }
    }
}
