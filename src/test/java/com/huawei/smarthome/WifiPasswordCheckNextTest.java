package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceCheckWifiPwdActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The Wi-Fi password check that a failed add opens: a user who shows the password, types it and
 * touches Next is led to the help for the failed configuration; a register that fails shows the
 * bind page's failure dialog.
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

    @Test
    @Config(application = StartTest.PhoneWithAccountApp.class)
    public void aFailedRegisterShowsTheConfigurationsFailureDialog() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the user's home as a cloud sync stores it
        DataBaseApi.setCurrentHomeId("home-1");
        // a device that the scan page found on the network, opened as AddDeviceNavigator.moveToHandDeviceAdd
        // opens it: the page registers it with the cloud at once
        AddDeviceInfo device = new AddDeviceInfo();
        device.setProductId("P001");
        device.setSourceType("coap");
        device.setDeviceNameSpreading("Desk lamp");
        start.open(new Intent().putExtra("addScanDeviceInfoKey", device).putExtra("isOuth", true)
            .setClassName(start.app, HandDeviceAddActivity.class.getName()));
        HandDeviceAddActivity page = (HandDeviceAddActivity) start.current();
        // the cloud gives no verify code: the register asks ten times, two seconds apart, then fails
        // (well before its two-minute time-out)
        for (int second = 0; second < 60
            && page.getSupportFragmentManager().findFragmentByTag("PromptDialogFragment") == null; second++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("PromptDialogFragment") instanceof PromptDialogFragment);
    }
}
