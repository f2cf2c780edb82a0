package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.about.SoftwareUpgradeActivity;
import com.huawei.smarthome.about.adapter.SoftwareUpgradeRecyclerViewAdapter;

/**
 * Result of an upgrade re-check of the software upgrade page. A user-triggered check (notify)
 * reports as the page's own check does (tip, new-version flag and events); otherwise only the list
 * is redrawn from the manager's items.
 */
public class UpgradeInfoNotifyCallback implements BaseResultCallback {
    public final SoftwareUpgradeActivity activity;

    public final boolean notify;

    public UpgradeInfoNotifyCallback(SoftwareUpgradeActivity activity, boolean notify) {
        this.activity = activity;
        this.notify = notify;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (notify) {
            new SoftwareUpgradeResultCallback(activity).onResult(errorCode, message, data);
            return;
        }
        SoftwareUpgradeRecyclerViewAdapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.items = SoftwareUpgradeManager.getInstance().upgradeItems;
            activity.mainHandler.post(new ProgressRefreshTask(activity));
        }
    }
}
