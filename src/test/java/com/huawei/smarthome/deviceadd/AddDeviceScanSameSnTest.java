package com.huawei.smarthome.deviceadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cafebabe.AddDeviceNavigator;
import cafebabe.DeviceAddNavigator;

import com.google.zxing.Result;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeDeviceFailureActivity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceQrCodeScanActivity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.deviceadd.ui.activity.AddThirdDeviceOauthActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The scan page's serial-number filter: soft-AP entries with a serial number stay in the found
 * list, and of two entries with one serial number only one stays; a touch on manual add opens
 * the manual add page. Next on the third-party device page starts its registration under a
 * progress indicator, and its help page's script can set its title; a scanned device code hands
 * its product on to the bind page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AddDeviceScanSameSnTest {
    private static AddDeviceInfo apDevice(String ssid, String sn, String mac) {
        AddDeviceInfo device = new AddDeviceInfo();
        device.setSourceType("wifiap");
        device.setSsid(ssid);
        device.setDeviceTypeName("001");
        device.setProductId("P001");
        device.setDeviceSn(sn);
        device.setMac(mac);
        return device;
    }

    @Test
    public void oneEntryPerSerialNumberStays() {
        // a signed-in user whose device catalogue a sync stored
        DataBaseApi.setHmsLoginState(1);
        MainHelpEntity lamp = new MainHelpEntity();
        lamp.setDeviceId("001A");
        lamp.setDeviceName("lamp");
        lamp.setDeviceTypeId("001");
        DeviceListManager.insert(Arrays.asList(lamp));
        ActivityController<AddDeviceScanActivity> controller =
            Robolectric.buildActivity(AddDeviceScanActivity.class).setup();
        controller.windowFocusChanged(true);
        AddDeviceScanActivity page = controller.get();
        page.mResultStatus = AddDeviceScanActivity.FINDING;
        // what the scan presenter hands the page: a lamp, and a plug seen under two names
        page.updateDeviceList(new ArrayList<>(Arrays.asList(apDevice("Hi-lamp", "SN-LAMP", "aa:00:00:00:00:01"),
            apDevice("Hi-plug-2G", "SN-PLUG", "aa:00:00:00:00:02"), apDevice("Hi-plug-5G", "SN-PLUG", "aa:00:00:00:00:03"))));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> serials = new ArrayList<>();
        for (AddDeviceInfo device : page.mAddDeviceInfos) {
            serials.add(device.getDeviceSn());
        }
        assertEquals(Arrays.asList("SN-LAMP", "SN-PLUG"), serials);

        // then manual add, touched at its centre, opens the manual add page
        StartTest.Start.touch(page.findViewById(R.id.hand_add_scan));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(String.valueOf(opened), new ComponentName(page, HandDeviceListActivity.class),
            opened.getComponent());
    }

    @Test
    public void nextOnTheThirdPartyPageStartsTheRegistration() {
        AddDeviceInfo device = apDevice("Hi-cam", "SN-CAM", "aa:00:00:00:00:04");
        AddDeviceNavigator.moveToThirdDeviceOauth(RuntimeEnvironment.getApplication(), device);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AddThirdDeviceOauthActivity> controller =
            Robolectric.buildActivity(AddThirdDeviceOauthActivity.class, request).setup();
        controller.windowFocusChanged(true);
        AddThirdDeviceOauthActivity page = controller.get();
        StartTest.Start.touch(page.mNextBtn);
        // the progress dialog shows, with its progress indicator, while the register runs its 30 s
        // window, then the failure page
        assertTrue(page.mDialog.isShowing());
        View spinner = ((ViewGroup) page.mDialog.findViewById(R.id.wating_dialog_msg).getParent()).getChildAt(0);
        assertTrue(spinner instanceof ProgressBar && spinner.isShown() && spinner.getWidth() > 0 && spinner.getHeight() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(new ComponentName(page, AddBridgeDeviceFailureActivity.class),
            shadowOf(page).getNextStartedActivity().getComponent());
    }

    @Test
    public void theHelpPageScriptSetsTheThirdPartyPageTitle() throws InterruptedException {
        AddDeviceNavigator.moveToThirdDeviceOauth(RuntimeEnvironment.getApplication(),
            apDevice("Hi-cam", "SN-CAM", "aa:00:00:00:00:04"));
        AddThirdDeviceOauthActivity page = Robolectric.buildActivity(AddThirdDeviceOauthActivity.class,
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // the script's bridge calls come on a thread of the web view's own
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                page.setTitle("Camera help");
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, thrown[0]);
        assertEquals("Camera help", page.mTitleNameText.getText().toString());
    }

    @Test
    public void aScannedCodeHandsItsProductToTheBindPage() {
        // the domain of the device codes, as the host sync stores it
        DomainTableManager.setInternalStorage("domain_ailife_smarthome_commercial", "smarthome.example.com");
        ActivityController<AddDeviceScanActivity> scan = Robolectric.buildActivity(AddDeviceScanActivity.class).setup();
        DeviceAddNavigator.openScanPage(scan.get());
        AddDeviceQrCodeScanActivity page = Robolectric.buildActivity(AddDeviceQrCodeScanActivity.class,
            shadowOf(scan.get()).getNextStartedActivity()).setup().get();
        page.onScanResult(new Result("https://smarthome.example.com/d/?p=P001&n=12345678", null, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        Intent bind = shadowOf(page).getNextStartedActivity();
        assertEquals("P001", bind.getStringExtra("proId"));
        assertEquals("12345678", bind.getStringExtra("pinCode"));
    }
}
