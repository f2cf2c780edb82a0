/*
 * Conflict-group child that opens a sub dialog. On load it asks the owning dialog window for its
 * value and feeds it to the sub dialog, and the setValue outcome decides whether the group marks
 * it checked. Confirming the sub dialog marks it checked in the group, which unchecks its
 * conflicts, and the hint is shown only while checked.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;

public class UIConflictPopupItem extends UIPopupItem implements UIConflictItem {
    public UIConflictPopupItem(UIConflictGroup dlgWnd) {
        super(dlgWnd);
    }

    @Override
    public void clearForConflict() {
        mSubDlg.clearForConflict();
    }

    @Override
    public boolean loadConflictData() {
        Object value = getDlgWnd().onLoadData(this);
        return mSubDlg.setValue(value);
    }

    @Override
    public boolean onSubDlgConfirm() {
        invalidateHint();

        // Lets the group uncheck and clear any conflicting items.
        mConflictGroup.onItemChecked(this);
        return false;
    }

    @Override
    public void onUpdateUI(BaseViewHolder helper) {
        updateUIName(helper);
        if (mConflictGroup.isItemChecked(this)) {
            updateUIHint(helper);
        } else {
            clearUIHint(helper);
        }
    }

    @Override
    public void parseJson(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(jo, parseCtx);
    }
}
