/*
 * Popup item that requires a UITimePickerDlg as its sub dialog and rejects any other at parse
 * time. It draws only its name, hint and confirm button, and gives an empty display result. It can
 * be built under a dialog, a conflict group or a radio group.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;

public class UIStartTimePopupItem extends UIPopupItem {
    public UIStartTimePopupItem(UIDlg dlg) {
        super(dlg);
    }

    public UIStartTimePopupItem(UIConflictGroup pConflictWnd) {
        super(pConflictWnd);
    }

    public UIStartTimePopupItem(UIRadioGroup uiRadioGroup) {
        super(uiRadioGroup);
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        if (!(mSubDlg instanceof UITimePickerDlg)) {
            throw new ScenarioException("Sub dlg for UIStartTimePopupItem must be TimePickerDlg");
        }
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        updateUIName(viewHolder);
        updateUIHint(viewHolder);
        updateConfirmButton();
    }

    @Override
    public String getUIResult() {
        return "";
    }
}
