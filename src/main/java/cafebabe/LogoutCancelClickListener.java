package cafebabe;

import android.content.DialogInterface;

/**
 * "Cancel" of the device settings page's cloud logout dialog: the dialog closes, nothing else.
 */
public class LogoutCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
