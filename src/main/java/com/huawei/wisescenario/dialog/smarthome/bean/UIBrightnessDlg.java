/*
 * Single-item dialog around a UIBrightnessBar; hint, result and UI result come straight from the
 * bar. The inner result is written as a lampPullView object. setValueImpl accepts either seekBar
 * or lampPullView input and loads the clamped value into the bar.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIBrightnessDlg extends UISingleItemDlg<UIBrightnessBar> {
    public UIBrightnessDlg(UIPopupItem uiPopupItem) {
        super(uiPopupItem);
    }

    @Override
    public Object getInnerResult() {
        // For example, a bar inner result of 40 gives type lampPullView with brightness 40.
        JsonObject newBrightness = StringUtils2.createJsonObject("type", "lampPullView");
        newBrightness.addProperty("brightness", mTheOnlyItem.getInnerResult());
        return newBrightness;
    }

    @Override
    public boolean setValueImpl(JsonObject data) {
        String type = GsonUtils.getString(data, "type");
        int progress;
        if ("seekBar".equals(type)) {
            progress = GsonUtils.getInt(data, "progress");
            // seekBar progress is raised to at least 5, so 2 becomes 5.
            if (progress < 5) {
                progress = 5;
            }
        } else if ("lampPullView".equals(type)) {
            progress = GsonUtils.getInt(data, "brightness");
            // lampPullView brightness is raised to at least 1, so 0 becomes 1.
            if (progress < 1) {
                progress = 1;
            }
        } else {
            // Any other type leaves the bar untouched and reports failure.
            return false;
        }

        mTheOnlyItem.setProgress(progress);
        return true;
    }

    @Override
    public String getHint() {
        return mTheOnlyItem.getHint();
    }

    @Override
    public Object getResult() {
        return mTheOnlyItem.getResult();
    }

    @Override
    public String getUIResult() {
        return mTheOnlyItem.getUIResult();
    }
}
