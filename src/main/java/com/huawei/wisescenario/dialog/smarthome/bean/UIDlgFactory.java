/*
 * Builds the dialog that a popup item opens from that popup item.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

public interface UIDlgFactory {
    UIDlg create(UIPopupItem uIPopupItem);
}
