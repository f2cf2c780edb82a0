package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceCheckWifiPwdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Wi-Fi password check that a failed add opens: a user who shows the password, types it and
 * touches Next is led to the help for the failed configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WifiPasswordCheckNextTest {
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void nextAfterTypingThePasswordOpensTheConfigFailureHelp() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        // the hand-add page's config failure dialog opens the check as HandDeviceAddActivity.openCheckWifiPwd
        // builds it (ConfigFailedDialogListener hands the product id as the error code)
        start.open(new Intent().putExtra("prodId", "1A2B").putExtra("faqErrorCode", "1A2B")
            .putExtra("wifipwd", AesCryptUtils.aesEncrypt("homeWifi2020"))
            .setClassName(start.app, AddDeviceCheckWifiPwdActivity.class.getName()));
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        AddDeviceCheckWifiPwdActivity page = (AddDeviceCheckWifiPwdActivity) start.current();
        // Next leads on only once the password was shown
        StartTest.Start.touch(page.findViewById(R.id.faq_wifi_password_switch_img));
        ((EditText) page.findViewById(R.id.faq_wifi_password)).setText("homeWifi2024");
        StartTest.Start.touch(page.findViewById(R.id.faq_pwd_next_btn));
        // the add's own password is kept under a key that is not in the sources, so the page has
        // none to compare with: Next leads to the help for the failed configuration
        Intent help = shadowOf(page).getNextStartedActivity();
        assertNotNull("Next started no page", help);
        assertEquals("com.huawei.smarthome.local.faq.ui.FaqDetailActivity", help.getComponent().getClassName());
        assertEquals("configFailed", help.getStringExtra("whereToDetail"));
        assertEquals("1A2B", help.getStringExtra("faqErrorCode"));
        assertEquals("1A2B", help.getStringExtra("prodId"));
        assertTrue(page.isFinishing());
    }
}
