/*
 * Confirm handler for the rename dialog: it renames the selected mode in the detail fragment once
 * the name passes validation, then closes the dialog.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.musiclight.ModelDetailFragment;

public class ModelRenameConfirmListener extends DialogFragmentCallback<EditDlg> {
    public final ModelDetailFragment fragment;

    public ModelRenameConfirmListener(ModelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(EditDlg dialogFragment) {
        String name = dialogFragment.getText();
        // The text is read first, but a detached fragment returns before any change and leaves the
        // dialog open.
        if (!fragment.isAdded()) {
            return;
        }
        // A true result stops here with the dialog left open.
        if (ModelDetailFragment.validateName(fragment, dialogFragment, name)) {
            return;
        }
        // Clears the error line before renaming and closing.
        dialogFragment.resetErrorLine();
        ModelDetailFragment.renameSelectedMode(fragment, name);
        dialogFragment.dismiss();
    }
}
