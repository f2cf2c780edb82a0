/*
 * Tests DeviceFilterModel.getFilteredDevices. Devices pass when their prodId appears in the
 * haveAbilityProdIds array of the ability JSON. Results keep the device list's order, not the id
 * array's order. With no ability JSON, the device list itself is returned; malformed ability JSON
 * or no devices gives an empty list.
 */
package com.huawei.hiscenario;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceFilterModelTest {
    /**
     * Builds a DeviceInfo holding only a device id and a product id, which is all the filter reads
     * here.
     */
    private static DeviceInfo device(String id, String prodId) {
        return DeviceInfo.builder().deviceId(id).prodId(prodId).build();
    }

    @Test
    public void onlyDevicesWhoseProductHasTheAbilityAreOffered() {
        List<DeviceInfo> devices = Arrays.asList(device("lamp", "P1"), device("fan", "P2"), device("plug", "P3"));
        DeviceFilterModel model = new DeviceFilterModel();
        DeviceFilterModel.setDevices(model, devices);
        // The ids are given as P3 then P1, yet the results below come out lamp then plug, in
        // device order.
        DeviceFilterModel.setAbilityJson(model, "{\"haveAbilityProdIds\":[\"P3\",\"P1\"]}");

        List<DeviceInfo> offered = model.getFilteredDevices();
        assertEquals(2, offered.size());
        assertEquals("lamp", offered.get(0).getDeviceId());
        assertEquals("plug", offered.get(1).getDeviceId());

        // An empty id array lets no device through, unlike the blank JSON case in the next test.
        DeviceFilterModel.setAbilityJson(model, "{\"haveAbilityProdIds\":[]}");
        assertTrue(model.getFilteredDevices().isEmpty());
    }

    @Test
    public void withoutAbilitiesAllDevicesPassAndBadAbilitiesLetNonePass() {
        List<DeviceInfo> devices = Arrays.asList(device("lamp", "P1"), device("fan", "P2"));
        DeviceFilterModel model = new DeviceFilterModel();
        // Before any devices are set, the result is an empty list, not null.
        assertTrue(model.getFilteredDevices().isEmpty());

        DeviceFilterModel.setDevices(model, devices);
        DeviceFilterModel.setAbilityJson(model, "");
        // assertSame shows that the stored list instance itself is returned when there is nothing
        // to filter by.
        assertSame(devices, model.getFilteredDevices());

        // A bare array is not the expected object with haveAbilityProdIds, so every device is
        // filtered out.
        DeviceFilterModel.setAbilityJson(model, "[\"P1\"]");
        assertTrue(model.getFilteredDevices().isEmpty());
    }
}
