/*
 * Count-range picker item holding a time unit, interval and maximum count. Values reach it from
 * setData, loadState or the picker view on confirm. onUpdateUI binds the view and pushes the
 * current values; onDlgConfirm then reads them back, and both confirm and cancel drop the view
 * reference. It is exposed as a JSON object of strings, as a pluralised display text, and as saved
 * state under mInnerId.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.countrangeview.CountRangePickerView;

public class UICountRangePicker extends UIDlgItem {
    public String mTimeUnit = "hour"; //timeUnit只能是"hour"或"day"
    public int mTimeInterval = 1;
    /**
     * A negative value makes getUIResult return an empty string.
     */
    public int mMaxCount = 5;
    /**
     * Set only between onUpdateUI and the dialog's confirm or cancel.
     */
    public CountRangePickerView mCountRangePickerView = FindBugs.nullRef();

    public UICountRangePicker(UIDlg dlgWnd) {
        super(dlgWnd);
    }

    public UICountRangePicker(UIRadioGroup radioGroup) {
        super(radioGroup);
    }

    private String buildUIResult() {
        // The count text is formatted with mMaxCount, then passed as the second argument of the
        // hour or day text formatted with mTimeInterval; any unit other than "hour" uses the day
        // text.
        String countStr =
                formatTextString(R.plurals.hiscenario_count_range, mMaxCount, "");
        int resId = mTimeUnit.equals("hour") ? R.plurals.hiscenario_hour_range :
                R.plurals.hiscenario_day_range;
        return formatTextString(resId, mTimeInterval, StringUtils2.concat(countStr, ""));
    }

    private String formatTextString(int resId, int n, String str2) {
        Resources res = getContext().getResources();
        // Quantity is 1 only when n is 1 and 0 otherwise, so n = 5 and n = 0 both pick the same
        // plural form; n and str2 are the format arguments.
        if (n == 1) {
            return res.getQuantityString(resId, 1, n, str2);
        } else {
            return res.getQuantityString(resId, 0, n, str2);
        }
    }

    public static JsonObject getResult(String timeUnit, int timeInterval, int maxCount) {
        JsonObject result = new JsonObject();
        // Numbers are written as strings, and a negative number or a null unit becomes "":
        // maxCount -1 gives "maxCount":"".
        result.addProperty("timeUnit", timeUnit == null ? "" : timeUnit);
        result.addProperty("timeInterval", timeInterval >= 0 ? Integer.toString(timeInterval) : "");
        result.addProperty("maxCount", maxCount >= 0 ? Integer.toString(maxCount) : "");
        return result;
    }

    @Override
    public Object getInnerResult() {
        return getResult();
    }

    @Override
    public int getItemType() {
        return 22;
    }

    @Override
    public Object getResult() {
        return getResult(mTimeUnit, mTimeInterval, mMaxCount);
    }

    @Override
    public String getUIResult() {
        if (mMaxCount < 0) {
            return "";
        }
        return buildUIResult();
    }

    @Override
    public void loadState(JsonObject data) {
        // Reads the object that saveState writes under mInnerId; getInt and getString decide what
        // a missing key yields.
        JsonObject instanceState = GsonUtils.getJsonObject(data, mInnerId);
        mMaxCount = GsonUtils.getInt(instanceState, "maxCount");
        mTimeInterval = GsonUtils.getInt(instanceState, "timeInterval");
        mTimeUnit = GsonUtils.getString(instanceState, "timeUnit");
    }

    @Override
    public void onDlgCancel() {
        mCountRangePickerView = null;
    }

    @Override
    public void onDlgConfirm() {
        // Requires onUpdateUI to have bound the view first.
        mTimeUnit = mCountRangePickerView.getTimeUnit();
        mTimeInterval = mCountRangePickerView.getTimeInterval();
        mMaxCount = mCountRangePickerView.getMaxCount();

        // Drops the view so it is not kept after the dialog closes.
        mCountRangePickerView = null;
    }

    @Override
    public void onShowBackground(RecyclerView recyclerView) {
        setBgTransparent(recyclerView);
    }

    @Override
    public void onUpdateUI(BaseViewHolder helper) {
        // Binds the view from the row and shows the stored values in it.
        mCountRangePickerView = helper.findView(R.id.countRangePickerView);
        mCountRangePickerView.setup(mTimeUnit, mTimeInterval, mMaxCount);
    }

    @Override
    public void parseJson(JsonObject jo, UIParseCtx parseCtx) throws ScenarioException {
        super.parseJson(jo, parseCtx);
    }

    @Override
    public void saveState(JsonObject jo) {
        JsonObject instanceState = new JsonObject();
        GsonUtils.put(jo, mInnerId, instanceState);
        GsonUtils.put(instanceState, "maxCount", mMaxCount);
        GsonUtils.put(instanceState, "timeInterval", mTimeInterval);
        GsonUtils.put(instanceState, "timeUnit", mTimeUnit);
    }

    public void setData(String timeType, int timeInterval, int maxCount) {
        mTimeUnit = timeType;
        mTimeInterval = timeInterval;
        mMaxCount = maxCount;
    }
}
