package com.huawei.wisescenario.dialog.smarthome.bean;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;

/**
 * Popup item for selecting the camera visit position.
 * Clicking it goes through UIRadioToastPopupItem with a tip toast for missing visit positions.
 */
public class UIVisitPositionPopupItem extends UIConflictPopupItem {
    /**
     * Construction method.
     *
     * @param parent the group which holds this item
     */
    public UIVisitPositionPopupItem(UIConflictGroup parent) {
        super(parent);
    }

    @Override
    public boolean loadConflictData() {
        // The loaded visit position goes straight to the sub dialog; its setValue result reports
        // whether loading succeeded.
        String val = getDlgWnd().onLoadVisitPosition();
        return mSubDlg.setValue(val);
    }

    @Override
    public void saveConflictData(boolean shouldCancelAllData) {
        Object val = this.getResult();
        UIWriteBack uiWriteBack = new UIWriteBack();
        // The id is written back only when the result is a String; any other result leaves the id
        // null while the shown value is still set.
        uiWriteBack.setId(val instanceof String ? FindBugs.cast(val) : null);
        uiWriteBack.setShowValue(getUIResult());
        getDlgWnd().onSaveVisitPosition(uiWriteBack);
    }

    @Override
    public void onClick() {
        UIRadioToastPopupItem.onClick(this, () -> UIVisitPositionPopupItem.super.onClick(),
            R.string.hiscenario_camera_no_visitpoint_tips1);
    }
}
