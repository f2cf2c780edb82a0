/*
 * Checks that a time point item whose view was never bound reports an empty result string.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UITimePointViewTest {
    @Test
    public void anItemWhoseViewWasNeverBoundShowsNoText() {
        assertEquals("", new UITimePointView(new UIConfigDlg(null)).getUIResult());
    }
}
