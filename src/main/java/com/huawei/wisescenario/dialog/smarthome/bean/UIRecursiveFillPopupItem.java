/*
 * A conflict popup whose sub-dialog must be a UIRadioConfigDlg, which is enforced at parse time.
 * Conflict saving and loading then also reach that sub-dialog's nested sub-items, after the
 * popup's own handling.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;

public class UIRecursiveFillPopupItem extends UIConflictPopupItem {
    public UIRecursiveFillPopupItem(UIConflictGroup conflictGroup) {
        super(conflictGroup);
    }

    @Override
    public void parseJson(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(jo, parseCtx);
        // Parsing fails with ScenarioException for any other sub-dialog type, so the later
        // instanceof checks hold for every item that parsed successfully.
        if (!(mSubDlg instanceof UIRadioConfigDlg)) {
            throw new ScenarioException("Sub dlg of UIRecursiveFillPopupItem must be UIRadioConfigDlg");
        }
    }

    @Override
    public void saveConflictData(boolean addToConflict) {
        // The popup's own conflict flag is saved first, then the sub-dialog's sub-items receive
        // the same flag.
        super.saveConflictData(addToConflict);
        if (mSubDlg instanceof UIRadioConfigDlg) {
            ((UIRadioConfigDlg) mSubDlg).saveSubItemConflictData(addToConflict);
        }
    }

    @Override
    public boolean loadConflictData() {
        // Nested sub-items are loaded only when the popup's own conflict load succeeded, and the
        // popup's result is returned unchanged.
        boolean ret = super.loadConflictData();
        if (ret && mSubDlg instanceof UIRadioConfigDlg) {
            ((UIRadioConfigDlg) mSubDlg).loadSubItemConflictData();
        }
        return ret;
    }
}
