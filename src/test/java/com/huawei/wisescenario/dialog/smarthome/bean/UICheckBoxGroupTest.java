/*
 * Checks that selecting all devices of a house sets the group's select-all flag even when no house
 * header view was ever bound.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class UICheckBoxGroupTest {
    @Test
    public void selectAllReachesAHouseHeaderThatWasNeverBound() {
        UIDlg dlg = new UIConfigDlg(null);
        // A dynamic proxy answers every call on the dialog window with the string "select all".
        dlg.setDlgWnd((UIDlgWnd) Proxy.newProxyInstance(UIDlgWnd.class.getClassLoader(),
            new Class<?>[] {UIDlgWnd.class}, (proxy, method, args) -> "select all"));
        UICheckBoxGroup group = new UICheckBoxGroup(dlg);
        group.updateHouseDeviceAllSelectStatus(true);
        assertTrue(group.mSelectAll);
    }
}
