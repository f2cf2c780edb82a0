/*
 * Switch button that must sit directly after a UIWeeklyPickerPopupItem in its dialog; parseJson
 * links the two both ways, and each click refreshes that picker. When on, it shows the legal
 * working-day text as its display result, otherwise an empty string.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;

public class UISkipHolidaySwitchButton extends UISwitchButton {
    public UIWeeklyPickerPopupItem mWeeklyPickerPopupItem = FindBugs.nullRef();

    public UISkipHolidaySwitchButton(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        // Position 0 has no preceding item, so it fails before the list lookup.
        if (mPosition == 0) {
            throw new ScenarioException("No UIPopupItem before UISkipHolidaySwitchButton");
        }
        UIDlgItem item = mDlg.mDrawableItems.get(mPosition - 1);
        if (!(item instanceof UIWeeklyPickerPopupItem)) {
            throw new ScenarioException("No UIPopupItem before UISkipHolidaySwitchButton");
        }
        mWeeklyPickerPopupItem = (UIWeeklyPickerPopupItem) FindBugs.cast(item);
        mWeeklyPickerPopupItem.mSkipHolidaySwitchButton = this;
    }

    @Override
    public void onClick() {
        super.onClick();
        // Turning on redraws the picker item through the dialog; turning off only invalidates the
        // picker's hint.
        if (checked) {
            mDlg.notifyItemChanged(mWeeklyPickerPopupItem);
        } else {
            mWeeklyPickerPopupItem.invalidateHint();
        }
    }

    @Override
    public String getUIResult() {
        if (isChecked()) {
            return getString(R.string.hiscenario_law_work_day);
        }
        return "";
    }
}
