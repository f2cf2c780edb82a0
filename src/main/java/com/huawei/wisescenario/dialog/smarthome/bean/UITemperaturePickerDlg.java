/*
 * Temperature dialog that takes a JSON object of type "temperaturePicker" with an integer
 * "temperature". It returns the same shape as its inner result.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UITemperaturePickerDlg extends UISingleItemDlg<UITemperaturePicker> {
    public UITemperaturePickerDlg(UIPopupItem item) {
        super(item);
    }

    @Override
    public boolean setValueImpl(JsonObject value) {
        String jsonType = GsonUtils.getString(value, "type");
        // Other types return false; a matching type returns true even if setTemperature ignores an
        // out-of-range value.
        if (!"temperaturePicker".equals(jsonType)) {
            return false;
        }
        int temperature = GsonUtils.getInt(value, "temperature");
        mTheOnlyItem.setTemperature(temperature);
        return true;
    }

    @Override
    public Object getInnerResult() {
        JsonObject innerResult = StringUtils2.createJsonObject("type", "temperaturePicker");
        innerResult.addProperty("temperature", mTheOnlyItem.getInnerResult());
        return innerResult;
    }
}
