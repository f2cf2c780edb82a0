package cafebabe;

import com.huawei.smarthome.activity.MainActivity;

/**
 * Once the pager has settled on a page, applies that tab's user guide (as selecting the tab does).
 */
public class PageGuideRunnable implements Runnable {
    public final MainActivity activity;

    public final int page;

    public PageGuideRunnable(MainActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        if (activity.userGuide != null) {
            MainActivity.onTabSelected(activity, page);
        }
    }
}
