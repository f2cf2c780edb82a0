/*
 * Single-item dialog that takes a {"type":"timePicker", hour, minute} object into its only
 * UITimePicker and reports the same shape back.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UITimePickerDlg extends UISingleItemDlg<UITimePicker> {
    public UITimePickerDlg(UIPopupItem mainDlgItem) {
        super(mainDlgItem);
    }

    @Override
    public boolean setValueImpl(JsonObject value) {
        // Returns false and leaves the item untouched unless the type matches, hour is in 0–23 and
        // minute is in 0–59. For example, hour 24 is rejected.
        String type = GsonUtils.getString(value, "type");
        if (!"timePicker".equals(type)) {
            return false;
        }
        int hour = GsonUtils.getInt(value, "hour");
        if (hour < 0 || hour > 23) {
            return false;
        }
        int minute = GsonUtils.getInt(value, "minute");
        if (minute < 0 || minute > 59) {
            return false;
        }
        mTheOnlyItem.setTime(hour, minute);
        return true;
    }

    @Override
    public Object getInnerResult() {
        // Rebuilt from the item's fields on every call; hour is -1 if no time was ever set.
        JsonObject obj = StringUtils2.createJsonObject("type", "timePicker");
        obj.addProperty("hour", mTheOnlyItem.mHour);
        obj.addProperty("minute", mTheOnlyItem.mMinute);
        return obj;
    }
}
