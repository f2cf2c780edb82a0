/*
 * Handles the "part time" radio button of the time-range dialog. It loads and saves only its
 * sub-items, shows no text of its own, and refreshes the confirm button when clicked.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UIPartTimeEffectiveRadioButton extends UIRadioButton {
    public static final Logger LOG = LoggerFactory.getLogger(UIPartTimeEffectiveRadioButton.class);

    public UIPartTimeEffectiveRadioButton(UIRadioGroup radioGroup) {
        super(radioGroup);
    }

    @Override
    public String getUIResult() {
        // Empty so that the time-range dialog falls back to the end-time hint as its text.
        return "";
    }

    @Override
    public void loadData() {
        super.loadSubItemData();
    }

    @Override
    public void onClick() {
        super.onClick();
        // Selecting this button changes whether the dialog can be confirmed, since start and end
        // hints become required, so the button state is recomputed.
        updateConfirmButton();
    }

    @Override
    public void saveData() {
        super.saveSubItemData();
    }

    @Override
    public boolean valueEquals(Object value) {
        // Reports a match for every value, including null.
        return true;
    }
}
