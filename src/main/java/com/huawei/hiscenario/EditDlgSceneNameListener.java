/*
 * Length callbacks from LengthLimitFilter for an EditDlg. At the limit it shows the scene-name
 * message formatted with the range 1 to mMaxLength. Back within the limit it clears the error
 * line, shows the clear button and enables confirm.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

public class EditDlgSceneNameListener implements LengthLimitFilter.LengthListener {
    public final EditDlg editDlg;

    public EditDlgSceneNameListener(EditDlg editDlg) {
        this.editDlg = editDlg;
    }

    @Override
    public void onLimitReached() {
        String errorText = editDlg.getString(R.string.hiscenario_scene_name_input, 1, editDlg.mMaxLength);
        editDlg.showErrorNotice(errorText);
    }

    @Override
    public void onWithinLimit() {
        editDlg.resetErrorLine();
        editDlg.clearButton.setVisibility(View.VISIBLE);
        editDlg.confirmButton.setEnabled(true);
    }
}
