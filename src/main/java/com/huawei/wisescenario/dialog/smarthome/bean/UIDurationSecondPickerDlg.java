/*
 * A single-item dialog around the seconds step picker. It reads and writes values shaped as {type:
 * "durationStepPicker", seconds: n}.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIDurationSecondPickerDlg extends UISingleItemDlg<UIDurationSecondPicker> {
    public UIDurationSecondPickerDlg(UIPopupItem popupItem) {
        super(popupItem);
    }

    @Override
    public boolean setValueImpl(JsonObject value) {
        // A value of another type, or negative seconds, is rejected with false. Otherwise the
        // seconds go to the item unchanged.
        if (!"durationStepPicker".equals(GsonUtils.getString(value, "type"))) {
            return false;
        }
        int seconds = GsonUtils.getInt(value, "seconds");
        if (seconds < 0) {
            return false;
        }
        this.mTheOnlyItem.setSecond(seconds);
        return true;
    }

    public Object getInnerResult() {
        JsonObject result = StringUtils2.F("type", "durationStepPicker");
        result.addProperty("seconds", this.mTheOnlyItem.getInnerResult());
        return result;
    }
}
