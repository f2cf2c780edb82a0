/*
 * Holds an hour and minute chosen in a time-picker row; mHour of -1 means no time is set yet.
 * State is stored in a JSON object nested under mInnerId. The view is bound in onUpdateUI, read
 * back in onDlgConfirm, and released on either confirm or cancel. Both result methods return the
 * text produced by RepeatTextFormatter.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.RepeatTextFormatter;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.timepickerview.TimePickerView;

public class UITimePicker extends UIDlgItem {
    /**
     * -1 is the "unset" sentinel that getUIResult and onUpdateUI test for.
     */
    public int mHour = -1;
    public int mMinute;
    public TimePickerView mTimePickerView = FindBugs.nullRef();

    public UITimePicker(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public void loadState(JsonObject states) {
        // Reads the sub-object stored under this item's mInnerId, the same key saveState writes.
        JsonObject json = GsonUtils.getJsonObject(states, mInnerId);
        mHour = GsonUtils.getInt(json, "hour");
        mMinute = GsonUtils.getInt(json, "minute");
    }

    @Override
    public void saveState(JsonObject states) {
        JsonObject json = new JsonObject();
        // The nested object is attached to states before it is filled.
        GsonUtils.put(states, mInnerId, json);
        GsonUtils.put(json, "hour", mHour);
        GsonUtils.put(json, "minute", mMinute);
    }

    /**
     * set time
     *
     * @param hour hour
     * @param minute minute
     */
    public void setTime(int hour, int minute) {
        mHour = hour;
        mMinute = minute;
    }

    @Override
    public Object getInnerResult() {
        // The inner result is the same formatted hour-minute value as getResult, not a structured
        // object.
        return getResult();
    }

    @Override
    public Object getResult() {
        return RepeatTextFormatter.getInstance().formatHourMinute(mHour, mMinute);
    }

    @Override
    public String getUIResult() {
        // With no time set, the item shows empty text instead of formatting the -1 sentinel.
        if (mHour < 0) {
            return ""; // 时间不合法
        }
        return RepeatTextFormatter
            .getInstance().formatTimeWithPeriod(getResult().toString(),
                RepeatTextFormatter.is24HourFormat(getContext()), getContext());
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        mTimePickerView = holder.getView(R.id.timePickerView);
        // Centers the picker within a 200dp width converted to pixels.
        makeViewCenter(mTimePickerView, ScenarioUtils.dpToPx(200F));
        // The time is pushed only when one is set, so an unset item keeps the view's own initial
        // time.
        if (mHour >= 0) {
            mTimePickerView.updateTime(mHour, mMinute);
        }
    }

    @Override
    public void onDlgConfirm() {
        // Needs onUpdateUI to have bound the view. After copying the values, the reference is
        // cleared so the view is not held past the dialog.
        mHour = mTimePickerView.getHour();
        mMinute = mTimePickerView.getMinute();
        mTimePickerView = null;
    }

    @Override
    public void onDlgCancel() {
        mTimePickerView = null;
    }

    @Override
    public void parseJson(JsonObject jsonObj, UIParseCtx ctx) throws ScenarioException {
        super.parseJson(jsonObj, ctx);
    }
}
