/*
 * Basic checkbox item (item type 2) whose checked flag is read from JSON, saved and restored under
 * its inner id, and toggled on click. Each UI update and each accepted click re-runs the
 * select-all and confirm-button refresh. A click that would check one more box is refused with a
 * toast once the maximum is reached.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;

public class UICheckBox extends UIDlgItem {

    public UICheckBox(UIDlg dlg) {
        super(dlg);
    }

    public UICheckBox(UIConflictGroup group) {
        super(group);
    }

    @Override
    public void parseJson(JsonObject item, UIParseCtx ctx)
        throws ScenarioException {
        super.parseJson(item, ctx);
        // A missing checked entry defaults to false.
        checked = GsonUtils.optBoolean(item, "checked", false);
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public void saveState(JsonObject data) {
        JsonObject checkBox = new JsonObject();
        // State goes in a nested object keyed by mInnerId, e.g. {mInnerId: {checked: true}};
        // loadState reads the same shape back.
        GsonUtils.put(data, mInnerId, checkBox);
        GsonUtils.put(checkBox, "checked", checked);
    }

    @Override
    public void loadState(JsonObject data) {
        JsonObject checkBox = GsonUtils.getJsonObject(data, mInnerId);
        checked = GsonUtils.getBoolean(checkBox, "checked");
    }

    public void onCheckStateChange() {
        updateAllSelectStatus();
        updateConfirmButton();
    }

    @Override
    public void onUpdateUI(BaseViewHolder helper) {
        updateUIName(helper);
        HwCheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setChecked(checked);
        // Binding refreshes the dependent select-all and confirm state, not only the view.
        onCheckStateChange();
    }

    @Override
    public void onClick() {
        // Only checking is limited; unchecking always goes through. The toast text ends with a
        // literal (15).
        if (!checked && maxCheckedNum()) {
            String text = getContext().getResources().getString(R.string.hiscenario_exceed_max_device_num) + "(15)";
            ToastUtils.showTextToastNow(text, 1);
            return;
        }
        checked = !checked;
        updateConfirmButton();
        onCheckStateChange();
    }

    @Override
    public void clearForConflict() {
        // Conflict handling can only clear the box, never check it.
        checked = false;
    }
}
