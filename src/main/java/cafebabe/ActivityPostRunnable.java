package cafebabe;

import com.huawei.smarthome.about.DeviceUpgradeActivity;

/**
 * Posted on the device upgrade page's main handler after a device's version state changed: the
 * page redraws its device list.
 */
public class ActivityPostRunnable implements Runnable {
    public final DeviceUpgradeActivity activity;

    public ActivityPostRunnable(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshRecyclerView2();
    }
}
