package cafebabe;

import com.huawei.smarthome.about.DeviceUpgradeActivity;

/**
 * Shows the change log just fetched for one row (index in the page's item list) of the device
 * upgrade list. The list's rows are shifted by its header rows, so the whole list is bound again.
 */
public class FetchLogRunnable implements Runnable {
    public final DeviceUpgradeActivity activity;

    public final int index;

    public FetchLogRunnable(DeviceUpgradeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
