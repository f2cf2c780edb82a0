/*
 * Wraps a single UIColorPicker and gives its value as {"type": "colorPicker", "color": int}.
 * setValueImpl accepts only objects carrying that type tag, returns false for any other tag and
 * leaves the color unchanged.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIColorPickerDlg extends UISingleItemDlg<UIColorPicker>
{
    public UIColorPickerDlg(UIPopupItem parent)
    {
        super(parent);
    }

    @Override
    public Object getInnerResult()
    {
        JsonObject json = StringUtils2.createJsonObject("type", "colorPicker");
        json.addProperty("color", mTheOnlyItem.getInnerResult());
        return json;
    }

    @Override
    public boolean setValueImpl(JsonObject obj)
    {
        String type = GsonUtils.getString(obj, "type");
        if (!"colorPicker".equals(type))
        {
            return false;
        }

        int color = GsonUtils.getInt(obj, "color");
        mTheOnlyItem.setColor(color);
        return true;
    }
}
