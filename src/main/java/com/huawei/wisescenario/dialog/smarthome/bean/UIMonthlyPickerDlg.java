/*
 * Popup dialog that wraps a single UIMonthlyPicker. It exports the day as a JSON object tagged
 * monthlyPicker, formats it for display, and accepts back only objects carrying that tag.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.WeekdayFormatter;
import com.huawei.hiscenario.common.util.GsonUtils;

/**
 * ui pop dialog for monthly picker
 */
public class UIMonthlyPickerDlg extends UISingleItemDlg<UIMonthlyPicker> {
    public UIMonthlyPickerDlg(UIPopupItem popupItem) {
        super(popupItem);
    }

    @Override
    public Object getInnerResult() {
        // For example, day 12 gives {"type":"monthlyPicker","day":12}, the form that setValueImpl
        // accepts.
        JsonObject res = StringUtils2.jsonOf("type", "monthlyPicker");
        res.addProperty("day", mTheOnlyItem.mDay);
        return res;
    }

    @Override
    public String getUIResult() {
        return WeekdayFormatter.formatDayOfMonth(getContext(), mTheOnlyItem.mDay);
    }

    @Override
    public boolean setValueImpl(JsonObject jsonObject) {
        String type = GsonUtils.getString(jsonObject, "type");
        // Any other type returns false and leaves the day untouched.
        if (!"monthlyPicker".equals(type)) {
            return false;
        }
        int day = GsonUtils.getInt(jsonObject, "day");
        mTheOnlyItem.setDay(day);
        return true;
    }
}
