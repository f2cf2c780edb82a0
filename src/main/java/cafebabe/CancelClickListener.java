package cafebabe;

import android.content.DialogInterface;

/**
 * Cancel button of a dialog: closes the dialog and does nothing else.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
