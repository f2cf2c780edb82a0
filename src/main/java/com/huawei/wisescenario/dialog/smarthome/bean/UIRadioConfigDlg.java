/*
 * A configuration dialog whose content must be exactly one UIRadioGroup. parseJson enforces that
 * shape and keeps the group, and result, value-setting and conflict-data calls are then forwarded
 * to it.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;

public class UIRadioConfigDlg extends UIConfigDlg implements UIValueDlg {
    public UIRadioGroup mRadioGroup;

    public UIRadioConfigDlg(UIPopupItem item) {
        super(item);
    }

    @Override
    public Object getInnerResult() {
        return mRadioGroup.getInnerResult();
    }

    @Override
    public Object getResult() {
        return mRadioGroup.getResult();
    }

    @Override
    public String getUIResult() {
        return mRadioGroup.getUIResult();
    }

    @Override
    public boolean setValue(Object value) {
        return mRadioGroup.checkItemByValue(value);
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        // Zero or several top-level items, or a single item that is not a radio group, raise
        // ScenarioException. mRadioGroup is therefore set only after a successful parse, and every
        // other method depends on that.
        if (mTopLevelItems.size() != 1) {
            throw new ScenarioException("Top level item count != 1");
        }
        UIDlgItem item = getTopLevelItem(0);
        if (!(item instanceof UIRadioGroup)) {
            throw new ScenarioException("The only top level item is NOT radioGroup");
        }
        mRadioGroup = (UIRadioGroup) FindBugs.cast(item);
    }

    public boolean loadConflictData() {
        // The inherited data load runs first; the return value then tells whether the group ended
        // up with a checked item.
        super.loadData();
        return mRadioGroup.isItemChecked();
    }

    public void loadSubItemConflictData() {
        mRadioGroup.loadSubItemConflictData();
    }

    public void saveSubItemConflictData(boolean forceCancel) {
        mRadioGroup.saveSubItemConflictData(forceCancel);
    }
}
