/*
 * Time dialog whose save writes back the time item and the repeat item, then reports one summary
 * string. It expects the time row at top-level index 0 and the repeat row at index 1.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import cafebabe.SharedHelpers;

/**
 * ui dialog for electronic fence
 */
public class UILocationTimeDlg extends UITimeDlg {
    public UILocationTimeDlg(UIPopupItem poplupItem) {
        super(poplupItem);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void saveData() {
        saveTime();
        saveRepeat(mTopLevelItems.get(1));
        String time = mTopLevelItems.get(0).getUIResult();
        String repeat = mTopLevelItems.get(1).getUIResult();
        // The summary puts repeat first and time second, separated by a space.
        String result = SharedHelpers.join(repeat, " ", time);
        mDlgWnd.onSaveDataDone(result);
    }

    /**
     * save time
     */
    public void saveTime() {
        UIDlgItem cast = mTopLevelItems.get(0);
        UIWriteBack writeBack = new UIWriteBack();
        writeBack.dlgItem = cast;
        writeBack.value = cast.getResult();
        writeBack.innerValue = cast.getInnerResult();
        writeBack.showValue = cast.getUIResult();
        mDlgWnd.onSaveData(writeBack);
    }
}
