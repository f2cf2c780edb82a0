/*
 * Handles the upgrade query result by reading the upgrade manager's item list rather than the
 * callback's arguments. It shows the no-update tip, records and announces whether plugin updates
 * exist, and hands the list to the activity's adapter before posting a progress refresh to the
 * main handler.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.about.SoftwareUpgradeActivity;
import com.huawei.smarthome.about.adapter.SoftwareUpgradeRecyclerViewAdapter;

/**
 * 查询升级版本信息的回调
 *
 */
public class SoftwareUpgradeResultCallback implements BaseResultCallback {
    public final SoftwareUpgradeActivity activity;

    public SoftwareUpgradeResultCallback(SoftwareUpgradeActivity softwareUpgradeActivity) {
        this.activity = softwareUpgradeActivity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        this.activity.showNoUpdateTip(SoftwareUpgradeActivity.getUpdateTip());
        // An empty list stores "false" and dispatches the manual check event; any items store
        // "true" and dispatch the plugin version event instead.
        if (SoftwareUpgradeManager.getInstance().upgradeItems.isEmpty()) {
            DeviceInfoUtils.setPluginHasNewVersion("false");
            EventBus.dispatch(
                new EventBus.BaseEvent2("manual_check_app_version"));
        } else {
            DeviceInfoUtils.setPluginHasNewVersion("true");
            EventBus.dispatch(new EventBus.BaseEvent2("plugin_version"));
        }
        SoftwareUpgradeRecyclerViewAdapter adapter = this.activity.adapter;
        // The adapter may not exist yet; in that case the list is not handed over and no refresh
        // is posted.
        if (adapter != null) {
            adapter.items = SoftwareUpgradeManager.getInstance()
                .upgradeItems;
            SoftwareUpgradeActivity softwareUpgradeActivity2 = this.activity;
            softwareUpgradeActivity2.mainHandler.post(
                new ProgressRefreshTask(softwareUpgradeActivity2));
        }
    }
}
