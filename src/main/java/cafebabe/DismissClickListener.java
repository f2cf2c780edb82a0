/*
 * Closes the dialog whose button was clicked; the GuideViewController given to the constructor is
 * neither stored nor used, and a null dialog is ignored.
 */
package cafebabe;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(GuideViewController guideViewController) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
