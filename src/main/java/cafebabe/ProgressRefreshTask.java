package cafebabe;

import com.huawei.smarthome.about.SoftwareUpgradeActivity;
import com.huawei.smarthome.about.adapter.SoftwareUpgradeRecyclerViewAdapter;

/**
 * Redraws the software upgrade list on the main thread after its items or progress changed.
 */
public class ProgressRefreshTask implements Runnable {
    public final SoftwareUpgradeActivity activity;

    public ProgressRefreshTask(SoftwareUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SoftwareUpgradeRecyclerViewAdapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
