/*
 * Day-of-month picker row whose chosen day lives in mDay, with -1 meaning no day chosen. The
 * picker view is bound in onUpdateUI and released on confirm or cancel; confirm first copies the
 * view's day into mDay. getInnerResult reads the bound view, while getResult, the summary text and
 * the saved state all use mDay.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.datepickerview.MonthlyPickerView;

/**
 * ui monthly picker
 */
public class UIMonthlyPicker extends UIDlgItem {

    /**
     * Stays -1 until it is set, loaded or confirmed; onUpdateUI only pushes values of 0 or more
     * into the view.
     */
    public int mDay = -1;

    public MonthlyPickerView mMonthlyPickerView = FindBugs.nullRef();

    /**
     * constructor of UIMonthlyPicker
     *
     * @param dlg dlg
     */
    public UIMonthlyPicker(UIDlg dlg) {
        super(dlg);
    }

    /**
     * @param uiDlg uiDlg
     */
    public UIMonthlyPicker(UIRadioGroup uiDlg) {
        super(uiDlg);
    }

    @Override
    public Object getInnerResult() {
        // Needs the view to be bound, so it is valid only between onUpdateUI and confirm or
        // cancel.
        return mMonthlyPickerView.getActualValue();
    }

    @Override
    public Object getResult() {
        // Year and month are passed as -1 with an empty string, so only the day carries a value.
        return UIDatePicker.getResult(-1, -1, mDay, "");
    }

    @Override
    public int getItemType() {
        return UIListMetaInfo.MONTHLY_PICKER;
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        mMonthlyPickerView = viewHolder.getView(R.id.monthlyPickerView);
        // 实现居中
        makeViewCenter(mMonthlyPickerView, ScenarioUtils.dpToPx(200.0F));
        if (mDay >= 0) {
            mMonthlyPickerView.setMetrics(mDay);
        }
    }

    @Override
    public void onShowBackground(RecyclerView recyclerView) {
        setBgTransparent(recyclerView);
    }

    @Override
    public void onDlgCancel() {
        mMonthlyPickerView = null;
    }

    @Override
    public void onDlgConfirm() {
        mDay = mMonthlyPickerView.getDay();
        mMonthlyPickerView = null;
    }

    @Override
    public void saveState(JsonObject jsonObject) {
        JsonObject ins = new JsonObject();
        // Saved as {innerId: {"day": 12}} and read back from the same path by loadState.
        GsonUtils.put(jsonObject, mInnerId, ins);
        GsonUtils.put(ins, "day", mDay);
    }

    @Override
    public void loadState(JsonObject jsonObject) {
        JsonObject ins = GsonUtils.getJsonObject(jsonObject, mInnerId);
        mDay = GsonUtils.getInt(ins, "day");
    }

    @Override
    public String getUIResult() {
        return mDay + getString(R.string.hiscenario_day_number);
    }

    /**
     * 　设置当前缓存日子
     * @param day day
     */
    public void setDay(int day) {
        mDay = day;
    }
}
