/*
 * Makes any button of the upgrade dialog open the single-item progress check for the upgrade item
 * it was built with.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

/**
 * Device upgrade dialog click listener
 *
 */
public class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    public final DeviceUpgradePresenter deviceUpgradePresenter;
    public final DeviceUpgradeItem upgradeItem;

    public UpgradeDialogClickListener(DeviceUpgradePresenter upgradePresenter,
        DeviceUpgradeItem upgradeItem) {
        this.deviceUpgradePresenter = upgradePresenter;
        this.upgradeItem = upgradeItem;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so every button leads to the same presenter call.
        this.deviceUpgradePresenter.showCheckSingleProgressDialog(
            this.upgradeItem);
    }
}
