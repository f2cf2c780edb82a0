/*
 * Handles a popup row variant with its own row layout, item type 18, that otherwise behaves like
 * the base popup item. Its UI update and reset repeat the parent's steps.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIPopupItemWithColorDrawable extends UIPopupItem {
    public UIPopupItemWithColorDrawable(UIDlg uiDlg) {
        super(uiDlg);
    }

    public UIPopupItemWithColorDrawable(UIRadioGroup uiRadioGroup) {
        super(uiRadioGroup);
    }

    public UIPopupItemWithColorDrawable(UIConflictGroup group) {
        super(group);
    }

    @Override
    public int getItemType() {
        // A different item type selects a different row layout from the parent's type 0.
        return 18;
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        updateUIName(viewHolder);
        updateUIHint(viewHolder);
    }

    @Override
    public void parseJson(JsonObject json, UIParseCtx ctx) throws ScenarioException {
        super.parseJson(json, ctx);
        mAddNameToUIResult = GsonUtils.optBoolean(json, "addNameToUIResult", true);
        mUIResultSeparator = GsonUtils.optString(json, "uiResultSeparator", "-");
        parseSubDlg(json, ctx);
    }

    @Override
    public void resetState(JsonObject json) {
        this.loadState(json);
        // Leaves an empty hint after reloading state, as the parent does.
        hint = "";
    }
}
