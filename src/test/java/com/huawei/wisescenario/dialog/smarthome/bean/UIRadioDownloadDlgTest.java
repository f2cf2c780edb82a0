/*
 * Checks that the download handler, built with a null dialog, takes a success message without
 * throwing.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UIRadioDownloadDlgTest {
    @Test
    public void aDownloadThatCompletesAfterTheDialogIsGoneIsIgnored() {
        UIRadioDownloadDlg.DownloadHandler handler = new UIRadioDownloadDlg.DownloadHandler(null);
        // The test has no assertion and passes as long as no exception escapes.
        handler.handleMessage(Message.obtain(handler, UIRadioDownloadDlg.WHAT_SUCCESS));
    }
}
