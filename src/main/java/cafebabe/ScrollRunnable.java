package cafebabe;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDevicesDetailActivity;

/**
 * Brings the product list of the third-party detail page back to its first row once a new list
 * is shown.
 */
public class ScrollRunnable implements Runnable {
    public final ThirdDevicesDetailActivity activity;

    public ScrollRunnable(ThirdDevicesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.detailList.scrollToPosition(0);
    }
}
