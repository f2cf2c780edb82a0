package cafebabe;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of the group dialog: it first ends the name editing, then closes the dialog.
 */
public class SubKeyListener implements DialogInterface.OnKeyListener {
    private final SubDialogController controller;

    public SubKeyListener(SubDialogController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event == null) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (controller.isEditing) {
                controller.setTitleEditable(false);
            } else {
                controller.dismissSubDialog(true);
            }
        }
        return true;
    }
}
