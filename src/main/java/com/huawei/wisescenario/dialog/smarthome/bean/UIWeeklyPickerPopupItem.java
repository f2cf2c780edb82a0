/*
 * Wraps a UIWeeklyPickerDlg sub dialog together with a skip-holiday switch button. While the
 * switch is checked, getResult and getUIResult return "" and onUpdateUI copies the switch's text
 * into the hint; otherwise both results come from the sub dialog. Confirming the sub dialog
 * refreshes the hint and unchecks the switch. mSkipHolidaySwitchButton must be assigned before
 * results are read or the row is drawn, since those methods dereference it.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;

/**
 * Weekly picker popup item with a skip holiday button.
 * While the button is checked, the result is empty and the hint shows the button's text;
 * confirming the sub dialog unchecks the button.
 */
public class UIWeeklyPickerPopupItem extends UIPopupItem {
    /**
     * Skip holiday button.
     */
    public UISkipHolidaySwitchButton mSkipHolidaySwitchButton = FindBugs.nullRef();

    /**
     * Construction method.
     *
     * @param parent Parent.
     */
    public UIWeeklyPickerPopupItem(UIDlg parent) {
        super(parent);
    }

    @Override
    public String getUIResult() {
        if (mSkipHolidaySwitchButton.isChecked()) {
            return "";
        }
        return super.getUIResult();
    }

    @Override
    public Object getResult() {
        if (mSkipHolidaySwitchButton.isChecked()) {
            return "";
        }

        return mSubDlg.getResult();
    }

    @Override
    public Object getInnerResult() {
        return mSubDlg.getInnerResult();
    }

    @Override
    public boolean onSubDlgConfirm() {
        invalidateHint();
        mSkipHolidaySwitchButton.setChecked(false);
        return false;
    }

    @Override
    public void parseJson(JsonObject json, UIParseCtx context) throws ScenarioException {
        super.parseJson(json, context);
        // Runs after super.parseJson has built mSubDlg and rejects any sub dialog type other than
        // the weekly picker.
        if (!(mSubDlg instanceof UIWeeklyPickerDlg)) {
            throw new ScenarioException("Sub dlg of UIWeeklyPickerPopupItem must be UIWeeklyPickerDlg");
        }
    }

    @Override
    public void onUpdateUI(BaseViewHolder baseViewHolder) {
        // When the switch is unchecked the hint is left as it was, so the sub dialog's text stays
        // in place.
        if (mSkipHolidaySwitchButton.isChecked()) {
            this.hint = mSkipHolidaySwitchButton.getUIResult();
        }
        this.updateUIName(baseViewHolder);
        this.updateUIHint(baseViewHolder);
    }

    @Override
    public void saveData() {
        // The saved value is "" while the switch is checked, but the inner value is still the sub
        // dialog's inner result, so the chosen weekdays are kept either way.
        UIWriteBack writeBack = new UIWriteBack();
        writeBack.setDlgItem(this);
        writeBack.setValue(this.getResult());
        writeBack.setInnerValue(this.getInnerResult());
        getDlgWnd().onSaveData(writeBack);
    }
}
