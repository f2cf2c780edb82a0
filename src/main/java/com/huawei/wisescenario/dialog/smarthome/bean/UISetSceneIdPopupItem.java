/*
 * Popup item in a conflict group whose click goes through UIRadioToastPopupItem.onClick. It passes
 * the inherited click as the action to run, along with the "not set" string resource.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.huawei.hiscenario.core.R;

public class UISetSceneIdPopupItem extends UIConflictPopupItem {
    public UISetSceneIdPopupItem(UIConflictGroup pWnd) {
        super(pWnd);
    }

    private void onClickBase() {
        super.onClick();
    }

    @Override
    public void onClick() {
        UIRadioToastPopupItem.onClick(this, () -> UISetSceneIdPopupItem.this.onClickBase(), R.string.hiscenario_setting_not_set);
    }
}
