/*
 * Sends the daily automatic upgrade check for one lamp to the upgrade device service, with the
 * region set to the overseas cloud. The service must stop itself while it handles the start
 * command. The region is set back after each test so the next test does not inherit it.
 */
package com.huawei.smarthome.homeservice.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.cust.CustCommUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class UpgradeDeviceServiceTest {
    /**
     * Setting the region back after each test keeps the overseas value from reaching later tests
     * that run in the same process.
     */
    @After
    public void clearRegion() {
        CustCommUtil.setRegion(RuntimeEnvironment.getApplication(), "");
    }

    @Test
    public void anAutoCheckOutsideTheServedRegionStopsTheService() {
        // a phone of the global cloud, whose daily check asks for one lamp
        CustCommUtil.setRegion(RuntimeEnvironment.getApplication(), "OVERSEA");
        ArrayList<DeviceUpgradeItem> devices = new ArrayList<>();
        // A single upgrade item with a device id, product id and name is enough to give the check
        // a non-empty list.
        devices.add(new DeviceUpgradeItem("lamp-1", "01B", "Lamp"));
        Bundle data = new Bundle();
        // The list goes into a Bundle under KEY_UPGRADE_DEVICE_LIST, and that Bundle goes into the
        // intent under EXTRA_UPGRADE_DEVICE_LIST.
        data.putParcelableArrayList("KEY_UPGRADE_DEVICE_LIST", devices);
        Intent check = new Intent("action_device_auto_check_new_version")
            .putExtra("EXTRA_UPGRADE_DEVICE_LIST", data);

        UpgradeDeviceService service =
            Robolectric.buildService(UpgradeDeviceService.class, check).create().startCommand(0, 1).get();

        // The service stopped itself rather than being stopped from outside.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
