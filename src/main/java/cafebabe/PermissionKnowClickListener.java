package cafebabe;

import android.content.DialogInterface;

/**
 * "I know" button of the tip that a family member may not do this operation: closes the tip.
 */
public class PermissionKnowClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
