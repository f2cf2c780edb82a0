package cafebabe;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK of the router new-version dialog on the main page: closes it and opens the router plugin's
 * upgrade page.
 */
public class RouterUpdateOkListener implements DialogInterface.OnClickListener {
    public final DeviceDialogManager dialogManager;

    public RouterUpdateOkListener(DeviceDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogManager.dismissCommDialog();
        Intent intent = ActivityLauncher.createRouterIntent("upgrade_setting");
        SafeActivityStarter.instance.startActivitySafely(dialogManager.mActivity, intent);
    }
}
