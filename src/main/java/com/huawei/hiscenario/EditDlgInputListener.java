/*
 * On each onInput call from LengthLimitFilter, shows EditDlg's special-characters error, and
 * disables confirm unless the contents are exactly a newline.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.smarthome.EditDlg;

public class EditDlgInputListener implements LengthLimitFilter.InputListener {
    public final EditDlg editDlg;

    public EditDlgInputListener(EditDlg editDlg) {
        this.editDlg = editDlg;
    }

    @Override
    public void onInput(String contents) {
        editDlg.showErrorRes(editDlg.getSpecialCharsErrorRes());
        if ("\n".equals(contents)) {
            return;
        }
        editDlg.confirmButton.setEnabled(false);
    }
}
