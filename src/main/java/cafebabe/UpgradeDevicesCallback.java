/*
 * Receives the list of upgradeable devices for the presenter. When the list is non-empty, it
 * reports the time since mStartTime to BiReporter. It then bumps mCheckState and posts message 4
 * with the list to the presenter's handler.
 */
package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.List;

public class UpgradeDevicesCallback implements UpgradeResultCallback {

    public final DeviceUpgradePresenter upgradeManager;

    public UpgradeDevicesCallback(DeviceUpgradePresenter deviceUpgradePresenter) {
        this.upgradeManager = deviceUpgradePresenter;
    }

    @Override
    public void onResult(int i, String str, List<DeviceUpgradeItem> list) {
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            AppLogger.info(true, "w42", new Object[]{"getUpgradeDevicesAsync initData(), BI report items.size() is ", Integer.valueOf(size)});
            BiReporter.reportDetectNewVersion(System.currentTimeMillis() - this.upgradeManager.mStartTime);
        }
        // The counter rises on every result, including a null or empty list, whatever the code i
        // is.
        this.upgradeManager.mCheckState.incrementAndGet();
        AppLogger.info(true, "w42", new Object[]{"getUpgradeDevicesAsync MSG_WHAT_GET_UPGRADE_DEVICES_DONE"});
        this.upgradeManager.mHandler.obtainMessage(4, list).sendToTarget();
    }
}
