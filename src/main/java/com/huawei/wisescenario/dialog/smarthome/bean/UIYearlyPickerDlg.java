/*
 * Dialog holding one UIYearlyPicker whose date travels as a JSON object of type "yearlyPicker"
 * with "month" and "day" fields. setValueImpl reads that shape into the item, and getInnerResult
 * writes it back out.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

/**
 * UI yearly picker dialog.
 */
public class UIYearlyPickerDlg extends UISingleItemDlg<UIYearlyPicker> {
    /**
     * Construct UI yearly picker dialog.
     *
     * @param parent Parent popup item.
     */
    public UIYearlyPickerDlg(UIPopupItem parent) {
        super(parent);
    }

    @Override
    public boolean setValueImpl(JsonObject value) {
        boolean res = true;
        // Any other type leaves the item's date untouched and reports false.
        if (!"yearlyPicker".equals(GsonUtils.getString(value, "type"))) {
            res = false;
        } else {
            int month = GsonUtils.getInt(value, "month");
            int day = GsonUtils.getInt(value, "day");
            mTheOnlyItem.setDate(month, day);
        }
        return res;
    }

    @Override
    public Object getInnerResult() {
        // For example, month 5 and day 12 give {"type":"yearlyPicker","month":5,"day":12}.
        JsonObject json = StringUtils2.createJsonObject("type", "yearlyPicker");
        json.addProperty("month", mTheOnlyItem.mMonth);
        json.addProperty("day", mTheOnlyItem.mDay);
        return json;
    }
}
