package cafebabe;

import android.content.DialogInterface;

/**
 * Cancel of the router new-version dialog on the main page: only closes it.
 */
public class RouterUpdateCancelListener implements DialogInterface.OnClickListener {
    public final DeviceDialogManager dialogManager;

    public RouterUpdateCancelListener(DeviceDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogManager.dismissCommDialog();
    }
}
