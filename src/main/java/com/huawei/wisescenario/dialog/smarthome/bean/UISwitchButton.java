/*
 * Toggle item backed by a boolean checked flag, parsed from "checked" with false by default and
 * drawn with an HwSwitch whose clicks route to onClick. Loading accepts only Boolean data from the
 * window. Saving reports the flag as both value and inner result with an empty display text, and
 * saveState and loadState keep it under the item's inner id. Inside a conflict group, switching on
 * notifies the group.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

public class UISwitchButton extends UIDlgItem implements UIConflictItem {
    public UISwitchButton(UIDlg dlg) {
        super(dlg);
    }

    public UISwitchButton(UIConflictGroup pWnd) {
        super(pWnd);
    }

    @Override
    public int getItemType() {
        return 11;
    }

    @Override
    public boolean loadConflictData() {
        Object data = getDlgWnd().onLoadData(this);
        // Non-Boolean data, null included, leaves the flag unchanged and returns false.
        if (data instanceof Boolean) {
            setChecked((boolean) data);
            return true;
        }
        return false;
    }

    @Override
    public void loadData() {
        loadConflictData();
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        checked = GsonUtils.optBoolean(jsonObject, "checked", false);
    }

    @Override
    public void onClick() {
        checked = !checked;
        // Only a switch turned on inside a conflict group calls onItemChecked; turning off, or
        // having no group, does nothing more.
        if (mConflictGroup != null && checked) {
            mConflictGroup.onItemChecked(this);
        }
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        updateUIName(viewHolder);
        HwSwitch hwSwitch = viewHolder.getView(R.id.hwswitch);
        hwSwitch.setChecked(checked);
        // A listener set on each bind replaces any earlier one on this view, so clicks reach the
        // item currently bound.
        hwSwitch.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View v) {
        onClick();
    }

    @Override
    public void clearForConflict() {
        checked = false;
    }

    @Override
    public void saveData() {
        UIWriteBack writeBack = new UIWriteBack();
        writeBack.dlgItem = this;
        writeBack.value = checked;
        writeBack.showValue = "";
        writeBack.innerValue = checked;
        getDlgWnd().onSaveData(writeBack);
    }

    @Override
    public void saveState(JsonObject jsonState) {
        JsonObject jsonTemp = new JsonObject();
        GsonUtils.put(jsonState, mInnerId, jsonTemp);
        // Stored as {innerId: {"checked": b}}, the shape loadState reads.
        GsonUtils.put(jsonTemp, "checked", checked);
    }

    @Override
    public void loadState(JsonObject jsonState) {
        JsonObject jsonTemp = GsonUtils.getJsonObject(jsonState, mInnerId);
        checked = GsonUtils.getBoolean(jsonTemp, "checked");
    }

    @Override
    public Object getInnerResult() {
        return checked;
    }

    @Override
    public Object getResult() {
        return checked;
    }

}
