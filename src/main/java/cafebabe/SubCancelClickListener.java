package cafebabe;

import android.view.View;

/**
 * Clear button of the group name in the group dialog: empties the name being edited.
 */
public class SubCancelClickListener implements View.OnClickListener {
    private final SubDialogController controller;

    public SubCancelClickListener(SubDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (controller.groupNameEdit != null) {
            controller.groupNameEdit.setText("");
        }
    }
}
