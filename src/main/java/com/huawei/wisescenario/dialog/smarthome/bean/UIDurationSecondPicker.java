/*
 * A list row for a count of seconds, starting at 10. onUpdateUI binds the step picker and sets it
 * from mSecond. onDlgConfirm reads the picker back, and both confirm and cancel drop the view
 * reference. Result and inner result are the plain seconds, the display appends the seconds unit,
 * and state is saved as "seconds" under the item's id.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.timelengthpickerview.TimeSecondPickerView;

public class UIDurationSecondPicker extends UIDlgItem {
    public int mSecond = 10;
    public TimeSecondPickerView mDurationPickerView = ((TimeSecondPickerView) FindBugs.nullRef());

    public UIDurationSecondPicker(UIDlg dlg) {
        super(dlg);
    }

    public Integer getInnerResult() {
        return getResult();
    }

    @Override
    public void onDlgCancel() {
        this.mDurationPickerView = null;
    }

    @Override
    public void onDlgConfirm() {
        // The picker's getMinute value is taken as the seconds count here.
        this.mSecond = this.mDurationPickerView.getMinute();
        this.mDurationPickerView = null;
    }

    public Integer getResult() {
        return Integer.valueOf(this.mSecond);
    }

    @Override
    public String getUIResult() {
        return this.mSecond + getString(R.string.hiscenario_sec);
    }

    public void saveState(JsonObject state) {
        JsonObject dp = new JsonObject();
        GsonUtils.put(state, this.mInnerId, dp);
        GsonUtils.put(dp, "seconds", this.mSecond);
    }

    public void loadState(JsonObject state) {
        JsonObject dp = GsonUtils.getJsonObject(state, this.mInnerId);
        this.mSecond = GsonUtils.getInt(dp, "seconds");
    }

    public void onUpdateUI(BaseViewHolder vh) {
        this.mDurationPickerView = (TimeSecondPickerView) vh.findView(R.id.duratioStepPickerView);
        this.mDurationPickerView.setMetrics(this.mSecond);
    }

    @Override
    public int getItemType() {
        return 25;
    }

    /**
     * Stored as given, with no rounding or range check in this method.
     */
    public void setSecond(int second) {
        this.mSecond = second;
    }
}
