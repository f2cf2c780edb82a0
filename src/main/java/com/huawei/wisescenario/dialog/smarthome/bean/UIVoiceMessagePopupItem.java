package com.huawei.wisescenario.dialog.smarthome.bean;

import com.huawei.hiscenario.core.R;

/**
 * Popup item for selecting a voice message.
 * Clicking it goes through UIRadioToastPopupItem with a tip toast for missing voice messages.
 */
public class UIVoiceMessagePopupItem extends UIConflictPopupItem {
    /**
     * Construction method.
     *
     * @param parent the group which holds this item
     */
    public UIVoiceMessagePopupItem(UIConflictGroup parent) {
        super(parent);
    }

    @Override
    public void onClick() {
        // The super call runs through UIRadioToastPopupItem, which gets the tip string for the
        // case of no voice messages.
        UIRadioToastPopupItem.onClick(this, () -> UIVoiceMessagePopupItem.super.onClick(),
            R.string.hiscenario_no_voice_message);
    }
}
