/*
 * A single-item dialog around the hour-and-minute duration picker. It reads and writes values
 * shaped as {type: "durationPicker", seconds: n}.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIDurationPickerDlg extends UISingleItemDlg<UIDurationPicker> {
    public UIDurationPickerDlg(UIPopupItem popupItem) {
        super(popupItem);
    }

    @Override
    public boolean setValueImpl(JsonObject value) {
        // Rejects a value of another type, or one with negative seconds, by returning false.
        // Otherwise the item stores the seconds rounded down to whole minutes.
        if (!"durationPicker".equals(GsonUtils.getString(value, "type"))) {
            return false;
        }
        int seconds = GsonUtils.getInt(value, "seconds");
        if (seconds < 0) {
            return false;
        }
        this.mTheOnlyItem.setSeconds(seconds);
        return true;
    }

    public Object getInnerResult() {
        JsonObject result = StringUtils2.F("type", "durationPicker");
        result.addProperty("seconds", this.mTheOnlyItem.getInnerResult());
        return result;
    }
}
