/*
 * Radio option for a time range covering the whole day. loadData must run before saveData or
 * valueEquals, because both index mValues, the time-range objects fetched from the dialog window.
 * Saving stamps the start and end objects with an all-day marker and fixed bounds, then hands them
 * back to the window. valueEquals recognises that marker and checks this option in its group.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.widget.RadioButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;

import java.util.Objects;

public class UIAllDayEffectiveRadioButton extends UIRadioButton {
    public static final String ALL_DAY_EFFECTIVE = "allDayEffective";
    public JsonObject[] mValues;

    public UIAllDayEffectiveRadioButton(UIRadioGroup group) {
        super(group);
    }

    @Override
    public void loadData() {
        this.mValues = this.getDlgWnd().onLoadTimeRangeData();
    }

    @Override
    public void onClick() {
        super.onClick();
        this.updateConfirmButton();
    }

    @Override
    public JsonObject getInnerResult() {
        return StringUtils2.createJsonObject("type", "allDayEffective");
    }

    @Override
    public String getUIResult() {
        return "";
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        this.updateUIName(holder);
        RadioButton rb = holder.findView(R.id.radioButton);
        rb.setChecked(this.isChecked());
    }

    @Override
    public void saveData() {
        UIWriteBack userTime = new UIWriteBack();
        userTime.setShowValue(this.getString(R.string.hiscenario_all_day_effect_new));
        // Needs mValues to hold at least two entries: index 0 is the start and index 1 the end.
        this.mValues[0].add("defaultValue~", this.getInnerResult());
        this.mValues[1].add("defaultValue~", this.getInnerResult());
        // The fixed bounds 0H00 and 23H59 span the full day.
        this.mValues[0].addProperty("defaultValue", "0H00");
        this.mValues[1].addProperty("defaultValue", "23H59");
        userTime.setValue(this.mValues);
        this.getDlgWnd().onSaveTimeRangeData(userTime);
    }

    @Override
    public boolean valueEquals(Object object) {
        // The argument is ignored; only the marker stored on the start object is checked.
        if (!this.mValues[0].has("defaultValue~")) {
            return false;
        }
        JsonObject object1 = this.mValues[0].getAsJsonObject("defaultValue~");
        if ((!object1.has("type")) || (!Objects.equals("allDayEffective", object1.get("type").getAsString()))) {
            return false;
        } else {
            // A match has a side effect: it also makes this button the checked item of its radio
            // group.
            this.mRadioGroup.onItemChecked(this);
            return true;
        }
    }
}
