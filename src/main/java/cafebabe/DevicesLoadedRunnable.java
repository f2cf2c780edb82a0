package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.about.DeviceUpgradeActivity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

/**
 * Runs on the upgrade page once the new versions are loaded: sorts the items, starts the download
 * requested before loading (or refreshes the list), then releases the timeout UI.
 */
public class DevicesLoadedRunnable implements Runnable {
    public final DeviceUpgradeActivity activity;

    public DevicesLoadedRunnable(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DeviceUpgradePresenter presenter = activity.presenter;
        presenter.sortDataItems();
        DeviceUpgradeItem pendingItem = activity.pendingItem;
        if (pendingItem != null) {
            for (DeviceUpgradeItem item : presenter.mOnlineAndNewDataList) {
                if (item != null && TextUtils.equals(pendingItem.getDeviceId(), item.getDeviceId())) {
                    activity.startToDownloadVersion(item);
                    break;
                }
            }
            activity.pendingItem = null;
        } else {
            activity.refreshRecyclerView2();
        }
        activity.tryReleaseTimeoutUi();
    }
}
