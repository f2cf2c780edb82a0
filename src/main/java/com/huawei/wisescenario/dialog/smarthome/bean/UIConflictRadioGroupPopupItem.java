/*
 * Conflict popup item whose sub dialog must hold exactly one top-level UIRadioGroup, checked
 * during parsing with ScenarioException on any other layout. Saving always delegates to that radio
 * group and ignores the checked flag passed in.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;

public class UIConflictRadioGroupPopupItem extends UIConflictPopupItem {
    public UIRadioGroup mRadioGroup;

    public UIConflictRadioGroupPopupItem(UIConflictGroup dlgWnd) {
        super(dlgWnd);
    }

    @Override
    public void parseJson(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(jo, parseCtx);

        // Runs after the sub dialog is parsed by super.parseJson, since it inspects its top-level
        // items.
        if (mSubDlg.getTopLevelItemCount() != 1) {
            throw new ScenarioException("");
        }
        UIDlgItem item = mSubDlg.getTopLevelItem(0);
        if (!(item instanceof UIRadioGroup)) {
            throw new ScenarioException("");
        }
        mRadioGroup = FindBugs.cast(item);
    }

    @Override
    public void saveConflictData(boolean isItemChecked) {
        // Saves the radio group whether or not this item is checked.
        mRadioGroup.saveData();
    }
}
