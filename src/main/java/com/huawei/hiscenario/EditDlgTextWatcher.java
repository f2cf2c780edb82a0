/*
 * Keeps EditDlg's confirm button, clear buttons and error line in step with the text on every
 * change. Empty text hides both clear buttons. Empty or special-character text disables confirm
 * and dims it to 0.38 alpha, and special characters also show the error. Any other text clears the
 * error and restores confirm at full alpha.
 */
package com.huawei.hiscenario;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.huawei.wisescenario.dialog.smarthome.EditDlg;

public class EditDlgTextWatcher implements TextWatcher {
    public final EditDlg editDlg;

    public EditDlgTextWatcher(EditDlg editDlg) {
        this.editDlg = editDlg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text never makes the clear button visible here; only the hiding happens in
        // this watcher.
        if (TextUtils.isEmpty(s)) {
            editDlg.clearButton.setVisibility(View.GONE);
            editDlg.clearErrorButton.setVisibility(View.GONE);
            editDlg.confirmButton.setEnabled(false);
            editDlg.confirmButton.setAlpha(0.38F);
        } else {
            if (editDlg.hasSpecialChars(s.toString())) {
                editDlg.confirmButton.setEnabled(false);
                editDlg.confirmButton.setAlpha(0.38F);
                editDlg.showErrorRes(editDlg.getSpecialCharsErrorRes());
            } else {
                editDlg.resetErrorLine();
                editDlg.confirmButton.setEnabled(true);
                editDlg.confirmButton.setAlpha(1.0F);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
