/*
 * Runnable that switches a version item view to the offline state. If the item is upgrading, it
 * ends the upgrade and resets the view with the item's version name. It then shows the offline
 * text and icon and hides the upgrade button, progress and red dot. versionView must be non-null,
 * because it is used even when the item is null.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.view.DeviceSolidVersionItemView;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.devicecontrolh5.R;

/**
 * 更新设备升级状态
 */
public class UpgradeStateUpdater implements Runnable {
    public DeviceUpgradeItem upgradeItem;

    public DeviceSolidVersionItemView versionView;

    /**
     * upgrade state updater
     *
     * @param upgradeItem upgrade item
     * @param versionView version view
     */
    public UpgradeStateUpdater(DeviceUpgradeItem upgradeItem, DeviceSolidVersionItemView versionView) {
        this.upgradeItem = upgradeItem;
        this.versionView = versionView;
    }

    @Override
    public void run() {
        // A null item only skips the upgrade reset; the offline views below are still updated.
        if (upgradeItem != null && upgradeItem.isUpgrading()) {
            upgradeItem.setIsUpgrading(false);
            // The upgrade flag is cleared on the item first, then the view is told the upgrade
            // stopped, using the item's version name.
            versionView.setUpgradeState(false, upgradeItem.getVersionName());
        }
        // 显示设备离线状态
        versionView.stateText.setVisibility(View.VISIBLE);
        versionView.stateText.setText(
                versionView.getResources().getString(R.string.IDS_plugin_devicelist_remote_state_outline));
        versionView.upgradeButton.setVisibility(View.GONE);
        // The upgrade button is disabled as well as hidden, so it cannot start an upgrade while
        // the device is offline.
        versionView.upgradeButton.setEnabled(false);
        versionView.offlineIcon.setVisibility(View.VISIBLE);
        versionView.progressLayout.setVisibility(View.GONE);
        versionView.redDotView.setVisibility(View.GONE);

        // Clearing the reference releases the item; any further run skips the upgrading check.
        upgradeItem = null;
    }
}
