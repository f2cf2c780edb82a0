/*
 * Radio group whose loadData selects the first item that matches the window's event data, loads
 * that item's sub-items and stops; saveData stores the selection as conflict data.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

public class UIEventRadioGroup extends UIRadioGroup {
    public UIEventRadioGroup(UIDlg uiDlg) {
        super(uiDlg);
    }

    @Override
    public void loadData() {
        for (UIDlgItem item : mRadioItems) {
            Object eventProp = getDlgWnd().onLoadEventData(item);
            if (checkItemByValue(eventProp, item)) {
                loadSubItemData();
                break;
            }
        }
    }

    @Override
    public void saveData() {
        saveAsConflictData();
    }
}
