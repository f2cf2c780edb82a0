package cafebabe;

import android.content.DialogInterface;

/**
 * The "log in" button of the dialog shown when the account was unsubscribed: closes the dialog and
 * starts a forced sign-in from the main page.
 */
public class UnsubscribeLoginListener implements DialogInterface.OnClickListener {
    public final DeviceDialogManager dialogHelper;

    public UnsubscribeLoginListener(DeviceDialogManager dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogHelper.dismissCommDialog();
        AccountLoginHelper.login(dialogHelper.mActivity, true);
    }
}
