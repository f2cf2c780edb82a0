/*
 * Closes the authorizing state's common dialog when this button is pressed, and clears its flag
 * that marks the policy dialog as shown.
 */
package cafebabe;

import android.content.DialogInterface;

public class PolicyDialogCancelListener implements DialogInterface.OnClickListener {
    public final AuthorizingState owner;

    public PolicyDialogCancelListener(AuthorizingState authorizingState) {
        this.owner = authorizingState;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.dismissCommDialog();
        this.owner.isPolicyDialogShown = false;
    }
}
