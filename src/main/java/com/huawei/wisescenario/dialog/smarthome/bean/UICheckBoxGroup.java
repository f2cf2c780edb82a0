/*
 * Group item (item type 24) that builds UICheckBoxWithImg children from a JSON list, shows a
 * house-name title and drives a select-all toggle. parseJson creates the children, keeps them in
 * mCheckBoxes and also registers each with the dialog as a low-level item. Tapping the select-all
 * text flips mSelectAll and applies it to every child. Each child's click calls back to recompute
 * mSelectAll from all children. Its own saveState, loadState and onClick do nothing.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UICheckBoxGroup extends UIDlgItem {
    /**
     * Children in JSON list order, filled only by parseCheckBoxes.
     */
    public final List<UICheckBoxWithImg> mCheckBoxes = new ArrayList<>();
    public boolean mSelectAll;
    /**
     * Set when the UI is bound; until then it is null and setAllSelectText skips the text update.
     */
    public HwTextView allSelect;
    public String mTitle;

    public UICheckBoxGroup(UIDlg dlg) {
        super(dlg);
    }

    public UICheckBoxGroup(UIRadioGroup group) {
        super(group);
    }

    public UICheckBoxGroup(UIConflictGroup group) {
        super(group);
    }

    @Override
    public void saveState(JsonObject data) {
    }

    @Override
    public void loadState(JsonObject data) {
    }

    @Override
    public int getItemType() {
        return 24;
    }

    @Override
    public Object getInnerResult() {
        return value;
    }

    @Override
    public void onClick() {
    }

    @Override
    public String getUIResult() {
        return this.aliasName;
    }

    @Override
    public Object getResult() {
        return this.value;
    }

    @Override
    public void onChildClick(@NonNull View subView) {
        // Flips the group flag first, then forces each child to match. Example: with one unchecked
        // child the flag is false, so a tap sets it true and checks all children.
        mSelectAll = !mSelectAll;
        setAllSelectText();
        for (UICheckBoxWithImg checkBox : mCheckBoxes) {
            checkBox.setChecked(mSelectAll);
        }
    }

    @Override
    public void onUpdateUI(BaseViewHolder helper) {
        HwTextView houseName = helper.findView(R.id.tv_dialog_subtitle_house_name);
        allSelect = helper.findView(R.id.tv_all_select);
        houseName.setText(mTitle);
        updateHouseDeviceAllSelectStatus();
    }

    private void setAllSelectText() {
        // When all are selected, the label is the cancel string followed by the select-all string;
        // otherwise it is the select-all string alone.
        String text = (mSelectAll ? getString(R.string.hiscenario_cancel) : "")
                + getString(R.string.hiscenario_select_all);
        if (allSelect != null) {
            allSelect.setText(text);
        }
    }

    /**
     * Sets the flag directly, without looking at the children.
     */
    public void updateHouseDeviceAllSelectStatus(boolean mSelectAll) {
        this.mSelectAll = mSelectAll;
        setAllSelectText();
    }

    public void updateHouseDeviceAllSelectStatus() {
        // Starts true, so an empty group counts as all selected; the first unchecked child makes
        // it false.
        boolean allSelectStatus = true;
        for (UICheckBoxWithImg checkBox : mCheckBoxes) {
            if (!checkBox.isChecked()) {
                allSelectStatus = false;
                break;
            }
        }
        mSelectAll = allSelectStatus;
        // 更新全选状态
        setAllSelectText();
    }

    @Override
    public void parseJson(JsonObject rootJson, UIParseCtx ctx) throws ScenarioException {
        super.parseJson(rootJson, ctx);
        // Children are parsed before the title is read.
        parseCheckBoxes(rootJson, ctx);
        mTitle = GsonUtils.getString(rootJson, "houseName");
    }

    public void parseCheckBoxes(JsonObject checkBoxes, UIParseCtx ctx)
            throws ScenarioException {
        JsonArray boxes = GsonUtils.getJsonArray(checkBoxes, "list");
        int boxsCnt = boxes.size();
        for (int i = 0; i < boxsCnt; i++) {
            JsonObject box = GsonUtils.getJsonObject(boxes, i);
            // Lowercased with the English locale so the match does not depend on the device
            // locale.
            String uiType = GsonUtils.getString(box, "uiType").toLowerCase(Locale.ENGLISH);
            UICheckBoxWithImg checkBox = null;
            switch (uiType) {
                case "checkboxwithimg":
                    checkBox = new UICheckBoxWithImg(this);
                    break;
                // Unknown types are logged and skipped, so they never enter mCheckBoxes or the
                // dialog.
                default:
                    LOG.error("Invalid uiType in UICheckBoxGroup, uiType = {}.", uiType);
                    continue;
            }
            checkBox.parseJson(box, ctx);
            mCheckBoxes.add(checkBox);
            // Each child is also added to the dialog's low-level item list.
            mDlg.addLowLevelItem(checkBox);
        }
    }
}
