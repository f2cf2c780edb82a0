/*
 * Date picker item holding year, month and day, where a negative day means no date is set. Values
 * come from setDate, loadState or the picker view on confirm. onUpdateUI binds the view and shows
 * a set date; onDlgConfirm reads it back and drops the view. Results are a JSON object of strings
 * and a formatted date text, and state is saved under mInnerId.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.RepeatTextFormatter;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.datepickerview.DatePickerView;

public class UIDatePicker extends UIDlgItem {
    public int mYear;

    public int mMonth;

    /**
     * -1 marks no date: getUIResult then returns "" and onUpdateUI leaves the view's own date.
     */
    public int mDay = -1;

    /**
     * Set only between onUpdateUI and the dialog's confirm or cancel.
     */
    public DatePickerView mDatePickerView = FindBugs.nullRef();

    public UIDatePicker(UIDlg dlgWnd) {
        super(dlgWnd);
    }

    public UIDatePicker(UIRadioGroup radioGroup) {
        super(radioGroup);
    }

    public static JsonObject getResult(int year, int month, int day, String week) {
        JsonObject result = new JsonObject();
        // Negative numbers and an empty or null week become "": day -1 gives "day":"".
        result.addProperty("year", year >= 0 ? Integer.toString(year) : "");
        result.addProperty("month", month >= 0 ? Integer.toString(month) : "");
        result.addProperty("day", day >= 0 ? Integer.toString(day) : "");
        result.addProperty("week", TextUtils.isEmpty(week) ? "" : week);
        return result;
    }

    @Override
    public Object getInnerResult() {
        return getResult();
    }

    @Override
    public int getItemType() {
        return 8;
    }

    @Override
    public Object getResult() {
        // The week is always passed as null, so "week" is always "".
        return getResult(mYear, mMonth, mDay, null);
    }

    @Override
    public String getUIResult() {
        if (mDay < 0) {
            return "";
        }
        return RepeatTextFormatter.getInstance()
                .formatDate(mYear, mMonth, mDay, 20);
    }

    @Override
    public void loadState(JsonObject data) {
        JsonObject instanceState = GsonUtils.getJsonObject(data, mInnerId);
        mYear = GsonUtils.getInt(instanceState, "year");
        mMonth = GsonUtils.getInt(instanceState, "month");
        mDay = GsonUtils.getInt(instanceState, "day");
    }

    @Override
    public void onDlgCancel() {
        mDatePickerView = null;
    }

    @Override
    public void onDlgConfirm() {
        // Requires onUpdateUI to have bound the view first.
        mYear = mDatePickerView.getYear();
        mMonth = mDatePickerView.getMonth();
        mDay = mDatePickerView.getDay();

        mDatePickerView = null;
    }

    @Override
    public void onShowBackground(RecyclerView recyclerView) {
        setBgTransparent(recyclerView);
    }

    @Override
    public void onUpdateUI(BaseViewHolder helper) {
        mDatePickerView = helper.findView(R.id.datePickerView);
        // Without a set day the view keeps whatever date it shows.
        if (mDay >= 0) {
            mDatePickerView.setDate(mYear, mMonth, mDay);
        }
    }

    @Override
    public void parseJson(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(jo, parseCtx);
    }

    @Override
    public void saveState(JsonObject jo) {
        // Written under mInnerId, where loadState reads it back.
        JsonObject instanceState = new JsonObject();
        GsonUtils.put(jo, mInnerId, instanceState);
        GsonUtils.put(instanceState, "year", mYear);
        GsonUtils.put(instanceState, "month", mMonth);
        GsonUtils.put(instanceState, "day", mDay);
    }

    public void setDate(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }
}
