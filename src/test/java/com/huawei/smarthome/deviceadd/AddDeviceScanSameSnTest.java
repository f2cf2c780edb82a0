package com.huawei.smarthome.deviceadd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The scan page's serial-number filter: soft-AP entries with a serial number stay in the found
 * list, and of two entries with one serial number only one stays; a touch on manual add opens
 * the manual add page.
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
}
