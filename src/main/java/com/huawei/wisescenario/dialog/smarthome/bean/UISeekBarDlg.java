/*
 * Seek-bar dialog that sets its single item's progress from an int or from a JSON object of type
 * "seekBar". It reports the progress back as {"type": "seekBar", "progress": n}.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UISeekBarDlg extends UISingleItemDlg< UISeekBar > {

    public UISeekBarDlg(UIPopupItem item) {
        super(item);
    }

    public void setValueImpl(int value) {
        mTheOnlyItem.setProgress(value);
    }

    @Override
    public boolean setValueImpl(JsonObject value) {
        String jsonType = GsonUtils.getString(value, "type");
        // Other types are rejected with false; a matching type returns true even when setProgress
        // ignores an out-of-range progress.
        if (!"seekBar".equals(jsonType)) {
            return false;
        }
        int progress = GsonUtils.getInt(value, "progress");
        mTheOnlyItem.setProgress(progress);
        return true;
    }

    @Override
    public Object getInnerResult() {
        JsonObject innerResult = StringUtils2.createJsonObject("type", "seekBar");
        innerResult.addProperty("progress", mTheOnlyItem.getInnerResult());
        return innerResult;
    }
}
