package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cafebabe.AppPermissionManager;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.iotplatform.appcommon.homebase.datacache.DeviceSsidRulesManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceCheckWifiPwdActivity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The Wi-Fi password check that a failed add opens: a user who shows the password, types it and
 * touches Next is led to the help for the failed configuration; a register that fails shows the
 * bind page's failure dialog, and the page closes; the scan page lists the device that the
 * phone's Wi-Fi scan finds by its name, hands that on to the Wi-Fi page, and its footer rescans;
 * a scan that finds nothing offers its own rescan link.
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
            .putExtra("wifiname", "Home").putExtra("wifipwd", "homeWifi2020")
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
        // the page closes, and wipes the Wi-Fi password that it registered with
        start.opened.get(start.opened.size() - 1).pause().stop().destroy();
        assertTrue(page.isDestroyed());
    }

    @Test
    @Config(application = StartTest.PhoneWithAccountApp.class)
    public void theScanPageListsTheDeviceThatThePhonesScanFinds() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the device catalogues and the soft-AP SSID rules as a sync stores them
        String lamp = "{\"deviceId\":\"001A\",\"deviceName\":\"lamp\",\"deviceTypeId\":\"001\",\"deviceTypeNameEn\":\"Lamp\","
            + "\"deviceNameSpreading\":\"\u53f0\u706f\",\"deviceNameSpreadingEn\":\"Desk lamp\"}";
        MainHelpStore.getInstance().set(1, "", Collections.singletonList(lamp));
        DeviceListManager.insert(Collections.singletonList(JSON.parseObject(lamp, MainHelpEntity.class)));
        DeviceSsidRulesManager.SsidRule rule = new DeviceSsidRulesManager.SsidRule();
        rule.regex = "Hi-(\\w{4})-(\\w+)";
        rule.params = Arrays.asList("prodId", "sn");
        DeviceSsidRulesManager.SsidRules rules = new DeviceSsidRulesManager.SsidRules();
        rules.rules = Collections.singletonList(rule);
        DeviceSsidRulesManager.getInstance().setSsidRules(rules, "1");
        // the phone's Wi-Fi scan sees the lamp's own access point, and the user allowed the app the
        // location, which a scan needs
        ScanResult lampAp = new ScanResult();
        lampAp.SSID = "Hi-001A-SN0001";
        lampAp.BSSID = "aa:00:00:00:00:01";
        shadowOf(start.app.getSystemService(WifiManager.class)).setScanResults(Collections.singletonList(lampAp));
        // and the phone is on the home Wi-Fi, which the lamp will join
        NetworkCapabilities wifiLink = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiLink).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        ConnectivityManager links = start.app.getSystemService(ConnectivityManager.class);
        shadowOf(links).setNetworkCapabilities(links.getActiveNetwork(), wifiLink);
        shadowOf(start.app).grantPermissions(AppPermissionManager.LOCATION_PERMISSIONS);
        start.open(new Intent().setClassName(start.app, AddDeviceScanActivity.class.getName()));
        AddDeviceScanActivity page = (AddDeviceScanActivity) start.current();
        for (int second = 0; second < 10 && page.mAddDeviceInfos.isEmpty(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(1, page.mAddDeviceInfos.size());
        assertEquals("SN0001", page.mAddDeviceInfos.get(0).getDeviceSn());
        // once the scan ends, the row reads the lamp's name in the app's language
        for (int second = 0; second < 60 && page.mResultStatus != AddDeviceScanActivity.SUCCEED; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TextView row = page.findViewById(R.id.router_type);
        assertEquals("Desk lamp", row.getText().toString());
        // a touch on the row hands that name on to the Wi-Fi page
        StartTest.Start.touch(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent wifi = shadowOf(page).getNextStartedActivity();
        assertEquals("Desk lamp", ((AddDeviceInfo) wifi.getSerializableExtra("addScanDeviceInfoKey")).getDeviceNameSpreading());
        // the list's footer reads rescan and its hint; touched, it scans again
        assertEquals(Arrays.asList(page.getString(R.string.add_device_rescan), page.getString(R.string.not_found_devices_tips)),
            StartTest.Start.texts(page.mRetryScanWhenFindDeviceView, new ArrayList<>()));
        shadowOf(start.app.getSystemService(WifiManager.class)).setScanResults(Collections.emptyList());
        StartTest.Start.touch(page.findViewById(R.id.retry_scan_layout_card));
        assertEquals(AddDeviceScanActivity.START_FIND, page.mResultStatus);
        // the lamp is gone: the rescan finds nothing, and the page's own rescan link reads rescan
        TextView retry = page.findViewById(R.id.retry_scan_when_no_find);
        for (int second = 0; second < 60 && !retry.isShown(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(AddDeviceScanActivity.NOT_FOUND, page.mResultStatus);
        assertEquals(page.getString(R.string.add_device_rescan), retry.getText().toString());
        StartTest.Start.touch(retry);
        assertEquals(AddDeviceScanActivity.START_FIND, page.mResultStatus);
    }
}
