/*
 * Length callbacks from LengthLimitFilter for a SelectAppTextDlg. Reaching the limit shows the
 * scene-name message formatted with the range 1 to mMaxLength. Coming back within it clears the
 * error line, makes the clear button visible and enables confirm.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.SelectAppTextDlg;

public class SelectAppSceneNameListener implements LengthLimitFilter.LengthListener {
    public final SelectAppTextDlg selectAppTextDlg;

    public SelectAppSceneNameListener(SelectAppTextDlg selectAppTextDlg) {
        this.selectAppTextDlg = selectAppTextDlg;
    }

    @Override
    public void onLimitReached() {
        final String errorText = selectAppTextDlg.getString(R.string.hiscenario_scene_name_input, 1, selectAppTextDlg.mMaxLength);
        selectAppTextDlg.showErrorNotice(errorText);
    }

    @Override
    public void onWithinLimit() {
        selectAppTextDlg.resetErrorLine();
        selectAppTextDlg.clearButton.setVisibility(View.VISIBLE);
        selectAppTextDlg.confirmButton.setEnabled(true);
    }
}
