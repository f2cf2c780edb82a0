package com.huawei.wisescenario.dialog.smarthome.bean;

/**
 * UIMapSdkNotInstalledDlg
 */
public class UIMapSdkNotInstalledDlg extends UIDlg {
    /**
     * constructor of UIMapSdkNotInstalledDlg
     *
     * @param poplupItem poplupItem
     */
    public UIMapSdkNotInstalledDlg(UIPopupItem poplupItem) {
        super(poplupItem);
    }
}
