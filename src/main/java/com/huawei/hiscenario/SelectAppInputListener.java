/*
 * The same handling as for EditDlg, but on a SelectAppTextDlg: each onInput call shows the
 * special-characters error, and disables confirm unless the contents are exactly a newline.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.smarthome.SelectAppTextDlg;

public class SelectAppInputListener implements LengthLimitFilter.InputListener {
    public final SelectAppTextDlg selectAppTextDlg;

    public SelectAppInputListener(SelectAppTextDlg selectAppTextDlg) {
        this.selectAppTextDlg = selectAppTextDlg;
    }

    @Override
    public void onInput(String contents) {
        selectAppTextDlg.showErrorRes(selectAppTextDlg.getSpecialCharsErrorRes());
        if ("\n".equals(contents)) {
            return;
        }
        selectAppTextDlg.confirmButton.setEnabled(false);
    }
}
