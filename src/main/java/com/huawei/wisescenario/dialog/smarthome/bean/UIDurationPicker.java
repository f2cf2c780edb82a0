/*
 * A list row for a duration in hours and minutes, kept as whole minutes in mMinutes. onUpdateUI
 * binds the picker view and sets it from mMinutes. onDlgConfirm reads hour and minute back, and
 * both confirm and cancel drop the view, so a confirm must follow a bind. The result is in seconds
 * (minutes × 60), the display text shows hours and minutes, and state is saved as "minutes" under
 * the item's id.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.timelengthpickerview.TimeLengthPickerView;

public class UIDurationPicker extends UIDlgItem {
    public int mMinutes = 0;
    public TimeLengthPickerView mDurationPickerView = ((TimeLengthPickerView) FindBugs.nullRef());

    public Integer getInnerResult() {
        return getResult();
    }

    public void setSeconds(int seconds) {
        // Integer division drops leftover seconds. For example, 150 becomes 2 minutes, so
        // getResult later returns 120.
        this.mMinutes = seconds / 60;
    }

    public UIDurationPicker(UIDlg dlg) {
        super(dlg);
    }

    public void onShowBackground(RecyclerView recyclerView) {
        setBgTransparent(recyclerView);
    }

    @Override
    public void onDlgCancel() {
        this.mDurationPickerView = null;
    }

    @Override
    public void onDlgConfirm() {
        // For example, 1 hour and 30 minutes on the picker gives 90 minutes, which is 5400 seconds
        // as a result.
        this.mMinutes = (this.mDurationPickerView.getHour() * 60) + this.mDurationPickerView.getMinute();
        this.mDurationPickerView = null;
    }

    public Integer getResult() {
        return Integer.valueOf(this.mMinutes * 60);
    }

    @Override
    public String getUIResult() {
        // 125 minutes gives 2 hours then 5 minutes, 120 shows only the hour part, and 0 shows "0"
        // with the minute unit.
        int h = this.mMinutes / 60;
        int m = this.mMinutes % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h);
            sb.append(getString(R.string.hiscenario_hour));
            if (m > 0) {
                sb.append(m);
                sb.append(getString(R.string.hiscenario_minute));
            }
        } else {
            sb.append(m);
            sb.append(getString(R.string.hiscenario_minute));
        }
        return sb.toString();
    }

    public void saveState(JsonObject state) {
        JsonObject dp = new JsonObject();
        // State is a nested object keyed by mInnerId, so many items can share one state object;
        // loadState reads the same key back.
        GsonUtils.put(state, this.mInnerId, dp);
        GsonUtils.put(dp, "minutes", this.mMinutes);
    }

    public void loadState(JsonObject state) {
        JsonObject dp = GsonUtils.getJsonObject(state, this.mInnerId);
        this.mMinutes = GsonUtils.getInt(dp, "minutes");
    }

    @Override
    public void onUpdateUI(BaseViewHolder vh) {
        this.mDurationPickerView = (TimeLengthPickerView) vh.findView(R.id.duratioPickerView);
        this.mDurationPickerView.setTime(this.mMinutes / 60, this.mMinutes % 60);
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
