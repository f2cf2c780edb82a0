package cafebabe;

import android.content.DialogInterface;

/**
 * OK of the app new-version dialog on the main page: closes it and opens the upgrade page.
 */
public class AppUpdateOkListener implements DialogInterface.OnClickListener {
    public final DeviceDialogManager dialogManager;

    public AppUpdateOkListener(DeviceDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogManager.dismissCommDialog();
        AddDeviceHelper.moveToUpgradeActivity(dialogManager.mActivity, dialogManager.mActivity);
    }
}
