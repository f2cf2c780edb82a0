/*
 * Popup item whose display text is its sub-dialog's text; a null text throws NullPointerException
 * through requireNonNull.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import java.util.Objects;

public class UITimePopupItem extends UIPopupItem {
    public UITimePopupItem(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public String getUIResult() {
        return Objects.requireNonNull(mSubDlg.getUIResult());
    }
}
