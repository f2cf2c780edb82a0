/*
 * A checkbox that gives its checked flag as both result and inner result, and its name as the UI
 * result. It also belongs to a conflict group. Clicks toggle through UICheckBox and then notify
 * the conflict logic, while saving and loading of the enabled flag go to the dialog window.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;

public class UIActionEnableCheckbox extends UICheckBox implements UIConflictItem {
    public UIActionEnableCheckbox(UIDlg dlg) {
        super(dlg);
    }

    public UIActionEnableCheckbox(UIConflictGroup group) {
        super(group);
    }

    @Override
    public void parseJson(JsonObject item, UIParseCtx ctx) throws ScenarioException {
        super.parseJson(item, ctx);
    }

    @Override
    public Object getInnerResult() {
        return checked;
    }

    @Override
    public Object getResult() {
        return checked;
    }

    @Override
    public String getUIResult() {
        return name;
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        super.onUpdateUI(holder);
    }

    @Override
    public void onClick() {
        super.onClick();
        // Runs after super.onClick so the conflict handler sees the toggled value; if the base
        // click was refused by the maximum-checked limit, checked is unchanged.
        onConflictItemChecked(checked);
    }

    @Override
    public void saveConflictData(boolean saveData) {
        // The write-back carries the given flag, not the current checked field, as both value and
        // inner value.
        UIWriteBack uiWriteBack = new UIWriteBack();
        uiWriteBack.setDlgItem(this);
        uiWriteBack.setValue(saveData);
        uiWriteBack.setInnerValue(saveData);
        uiWriteBack.setShowValue(getUIResult());
        getDlgWnd().onSaveActionEnabled(uiWriteBack, saveData);
    }

    @Override
    public boolean loadConflictData() {
        // The loaded flag overwrites this checkbox's state before being returned.
        boolean loadData = getDlgWnd().onLoadActionEnabled(this);
        setChecked(loadData);
        return loadData;
    }

}
