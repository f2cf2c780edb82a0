/*
 * Popup item whose value lives in a sub dialog parsed from the same JSON. Results and UI text are
 * read from that sub dialog, and saveData packages them into a UIWriteBack handed to the owning
 * dialog window.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;

public class UICountRangePopupItem extends UIPopupItem {
    public UICountRangePopupItem(UIDlg dlgWnd) {
        super(dlgWnd);
    }

    @Override
    public Object getInnerResult() {
        return mSubDlg.getInnerResult();
    }

    @Override
    public Object getResult() {
        return mSubDlg.getResult();
    }

    @Override
    public String getUIResult() {
        return super.getUIResult();
    }

    @Override
    public boolean onSubDlgConfirm() {
        // Only refreshes the hint text; the value stays in the sub dialog until saveData runs.
        invalidateHint();
        return false;
    }

    @Override
    public void onUpdateUI(BaseViewHolder helper) {
        updateUIName(helper);
        updateUIHint(helper);
    }

    @Override
    public void parseJson(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(jo, parseCtx);
        // The item's own fields are parsed before its sub dialog.
        parseSubDlg(jo, parseCtx);
    }

    @Override
    public void saveData() {
        // Carries the item together with both the outer and inner results so the dialog window can
        // store them.
        UIWriteBack writeBack = new UIWriteBack();
        writeBack.dlgItem = this;
        writeBack.value = getResult();
        writeBack.innerValue = getInnerResult();
        getDlgWnd().onSaveData(writeBack);
    }
}
