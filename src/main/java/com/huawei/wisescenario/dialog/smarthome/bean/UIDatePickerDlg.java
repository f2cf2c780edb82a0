/*
 * Single-item dialog around UIDatePicker that exchanges its date as a JSON object tagged with type
 * "datePicker". getInnerResult builds it from the item's fields and setValueImpl reads the same
 * keys back.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIDatePickerDlg extends UISingleItemDlg<UIDatePicker> {
    public UIDatePickerDlg(UIPopupItem popupItem) {
        super(popupItem);
    }

    @Override
    public Object getInnerResult() {
        JsonObject value = StringUtils2.createJsonObject("type", "datePicker");
        // Stored as JSON numbers, unlike the string values of UIDatePicker.getResult.
        value.addProperty("year", mTheOnlyItem.mYear);
        value.addProperty("month", mTheOnlyItem.mMonth);
        value.addProperty("day", mTheOnlyItem.mDay);
        return value;
    }

    @Override
    public boolean setValueImpl(JsonObject o) {
        // Any other type is rejected with false and leaves the date unchanged.
        if (!"datePicker".equals(GsonUtils.getString(o, "type"))) {
            return false;
        }
        int year = GsonUtils.getInt(o, "year");
        int month = GsonUtils.getInt(o, "month");
        int day = GsonUtils.getInt(o, "day");
        mTheOnlyItem.setDate(year, month, day);
        return true;
    }
}
