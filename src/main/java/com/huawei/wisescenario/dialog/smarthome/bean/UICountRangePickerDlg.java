/*
 * Single-item dialog around UICountRangePicker that exchanges its values as a JSON object tagged
 * with type "countRangePicker". getInnerResult builds that object from the item's fields and
 * setValueImpl reads the same keys back into the item.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UICountRangePickerDlg extends UISingleItemDlg<UICountRangePicker> {
    public UICountRangePickerDlg(UIPopupItem popupItem) {
        super(popupItem);
    }

    @Override
    public Object getInnerResult() {
        JsonObject value = StringUtils2.createJsonObject("type", "countRangePicker");
        // Unlike UICountRangePicker.getResult, the numbers here are stored as JSON numbers, and
        // negative values are kept.
        value.addProperty("timeUnit", mTheOnlyItem.mTimeUnit);
        value.addProperty("maxCount", mTheOnlyItem.mMaxCount);
        value.addProperty("timeInterval", mTheOnlyItem.mTimeInterval);
        return value;
    }

    @Override
    public String getUIResult() {
        return mTheOnlyItem.getUIResult();
    }

    @Override
    public boolean setValueImpl(JsonObject o) {
        // Input of any other type is rejected by returning false, leaving the item unchanged.
        if (!"countRangePicker".equals(GsonUtils.getString(o, "type"))) {
            return false;
        }
        int timeInterval = GsonUtils.getInt(o, "timeInterval");
        int maxCount = GsonUtils.getInt(o, "maxCount");
        String timeType = GsonUtils.getString(o, "timeUnit");
        mTheOnlyItem.setData(timeType, timeInterval, maxCount);
        return true;
    }
}
