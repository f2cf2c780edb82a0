package cafebabe;

import android.content.DialogInterface;

/**
 * The "cancel" button of the unsubscribed-account dialog: only closes it.
 */
public class UnsubscribeCancelListener implements DialogInterface.OnClickListener {
    public final DeviceDialogManager dialogHelper;

    public UnsubscribeCancelListener(DeviceDialogManager dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogHelper.dismissCommDialog();
    }
}
