/*
 * Holds a month and day chosen on a YearlyPickerView shown in a list row of item type 10.
 * onUpdateUI binds the view, onDlgConfirm reads the month and day back, and both confirm and
 * cancel drop the view. onDlgConfirm therefore needs a preceding onUpdateUI. The date persists in
 * state JSON under mInnerId and is formatted with -1 in place of the year.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.RepeatTextFormatter;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.datepickerview.YearlyPickerView;

/**
 * Yearly date (month and day) selection control.
 */
public class UIYearlyPicker extends UIDlgItem {
    /**
     * Selected month, passed unchanged to the view, the formatter and the result builder.
     */
    public int mMonth;

    /**
     * Selected day, -1 while no date has been set.
     */
    public int mDay = -1;

    /**
     * Scrollable date selection control.
     */
    public YearlyPickerView mYearlyPickerView = FindBugs.nullRef();

    /**
     * Construct function.
     *
     * @param dialog Parent dialog.
     */
    public UIYearlyPicker(UIDlg dialog) {
        super(dialog);
    }

    /**
     * Construct function.
     *
     * @param uiRadioGroup Parent dialogItem.
     */
    public UIYearlyPicker(UIRadioGroup uiRadioGroup) {
        super(uiRadioGroup);
    }

    @Override
    public int getItemType() {
        return 10;
    }

    @Override
    public void onUpdateUI(BaseViewHolder baseViewHolder) {
        // The view is looked up again every time the row is bound.
        mYearlyPickerView = baseViewHolder.getView(R.id.yearlyPickerView);
        makeViewCenter(mYearlyPickerView, ScenarioUtils.dpToPx(200));
        // Seeds the view only once a day has been set; while mDay is -1 the view keeps its own
        // initial selection.
        if (mDay >= 0) {
            mYearlyPickerView.initSelection(mMonth, mDay);
        }
    }

    @Override
    public Object getInnerResult() {
        // The inner result carries only the month, not the day.
        return mMonth;
    }

    @Override
    public Object getResult() {
        // -1 fills the year argument and null the weekday string, so only month and day shape the
        // result.
        return UIDatePicker.getResult(-1, mMonth, mDay, null);
    }

    @Override
    public String getUIResult() {
        return RepeatTextFormatter.getInstance().formatMonthDay(-1, mMonth, mDay, 16);
    }

    @Override
    public void onShowBackground(RecyclerView parent) {
        setBgTransparent(parent);
    }

    @Override
    public void onDlgConfirm() {
        mMonth = mYearlyPickerView.getMonth();
        mDay = mYearlyPickerView.getDay();
        // Releases the view once the date has been copied out; a second confirm without a new
        // onUpdateUI would dereference null.
        mYearlyPickerView = null;
    }

    @Override
    public void onDlgCancel() {
        mYearlyPickerView = null;
    }

    @Override
    public void saveState(JsonObject state) {
        JsonObject yearlyPicker = new JsonObject();
        // Writes the shape state[mInnerId] = {"month": m, "day": d}, which loadState reads back.
        GsonUtils.put(state, mInnerId, yearlyPicker);
        GsonUtils.put(yearlyPicker, "month", mMonth);
        GsonUtils.put(yearlyPicker, "day", mDay);
    }

    @Override
    public void loadState(JsonObject state) {
        // Expects the object that saveState stored under the same mInnerId.
        JsonObject yearlyPicker = GsonUtils.getJsonObject(state, mInnerId);
        mMonth = GsonUtils.getInt(yearlyPicker, "month");
        mDay = GsonUtils.getInt(yearlyPicker, "day");
    }

    /**
     * Initialize the date.
     *
     * @param month Month.
     * @param day Day.
     */
    public void setDate(int month, int day) {
        mMonth = month;
        mDay = day;
    }
}
