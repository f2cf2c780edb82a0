package cafebabe;

import android.content.DialogInterface;

/**
 * OK of the dialog shown when the account's sign-in has expired: closes it and asks the user to
 * sign in again from the main page.
 */
public class AuthFailedOkListener implements DialogInterface.OnClickListener {
    public final DeviceDialogManager dialogManager;

    public AuthFailedOkListener(DeviceDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogManager.dismissCommDialog();
        AccountLoginHelper.reloginFromActivity(dialogManager.mActivity);
    }
}
