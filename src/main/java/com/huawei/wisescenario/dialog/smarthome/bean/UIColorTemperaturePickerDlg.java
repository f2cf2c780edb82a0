/*
 * Wraps a single UIColorTemperaturePicker and gives its value as {"type":
 * "colorTemperaturePicker", "colorTemperature": int}. setValueImpl applies an object only when its
 * type tag matches. Otherwise it returns false and leaves the value as it was.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIColorTemperaturePickerDlg extends UISingleItemDlg<UIColorTemperaturePicker>
{
    public UIColorTemperaturePickerDlg(UIPopupItem parent)
    {
        super(parent);
    }

    @Override
    public Object getInnerResult()
    {
        JsonObject json = StringUtils2.createJsonObject("type", "colorTemperaturePicker");
        json.addProperty("colorTemperature", mTheOnlyItem.getInnerResult());
        return json;
    }

    @Override
    public boolean setValueImpl(JsonObject obj)
    {
        String type = GsonUtils.getString(obj, "type");
        if (!"colorTemperaturePicker".equals(type))
        {
            return false;
        }

        int colorTemperature = GsonUtils.getInt(obj, "colorTemperature");
        mTheOnlyItem.setColorTemperature(colorTemperature);
        return true;
    }
}
