package cafebabe;

import android.content.DialogInterface;

/**
 * The OK button of the "gateway and child device cannot upgrade together" dialog: it only closes
 * the dialog.
 */
public class NotAllowDialogListener implements DialogInterface.OnClickListener {
    public final UpgradeDialogHolder dialogManager;

    public NotAllowDialogListener(UpgradeDialogHolder dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogManager.dismissDialog();
    }
}
