/*
 * Tests DeviceUtil.updateDeviceEntity merging a reported change into a stored device. It also
 * tests the security-guard check across several control-state services and the repeater check on
 * factory id and type. The lamp fixture gives each test a fresh device with one switch service.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceUtilTest {
    /**
     * Builds a ServiceEntity with the given id, data and timestamp. Empty data marks a service
     * that should not be added.
     */
    private static ServiceEntity service(String id, String data, String time) {
        ServiceEntity service = new ServiceEntity();
        service.setServiceId(id);
        service.setData(data);
        service.setTimeStamp(time);
        return service;
    }

    /**
     * Returns a new lamp device each call. Its service list is a growable ArrayList, because one
     * test appends services and a fixed-size Arrays.asList list would throw on add.
     */
    private static HiLinkDeviceEntity lamp() {
        HiLinkDeviceEntity device = new HiLinkDeviceEntity();
        device.setDeviceId("lamp");
        device.setDeviceName("Lamp");
        device.setStatus("online");
        device.setServices(new ArrayList<>(Arrays.asList(service("switch", "{\"on\":0,\"mode\":2}", "t1"))));
        return device;
    }

    @Test
    public void aReportedChangeMergesServiceDataAndAddsNewServices() {
        // The change sets status and room but no name, so the name must stay "Lamp".
        DeviceDataChangeEntity change = new DeviceDataChangeEntity();
        change.setDeviceId("lamp");
        change.setStatus("offline");
        change.setRoomName("Hall");
        change.setServices(Arrays.asList(service("switch", "{\"on\":1}", "t2"),
            service("brightness", "{\"level\":40}", null), service("empty", "", null)));

        // The switch data merges into the existing service: "on" goes to 1, "mode" stays 2 and the
        // timestamp becomes "t2". "brightness" is appended, but the "empty" service with no data
        // is not, so two services remain.
        HiLinkDeviceEntity device = DeviceUtil.updateDeviceEntity(lamp(), change);

        assertEquals("offline", device.getStatus());
        assertEquals("Lamp", device.getDeviceName());
        assertEquals("Hall", device.getRoomName());
        List<ServiceEntity> services = device.getServices();
        assertEquals(2, services.size());
        assertEquals(1, JsonUtil.getInt(services.get(0).getData(), "on", -1));
        assertEquals(2, JsonUtil.getInt(services.get(0).getData(), "mode", -1));
        assertEquals("t2", services.get(0).getTimeStamp());
        assertEquals("brightness", services.get(1).getServiceId());
    }

    @Test
    public void aChangeForAnotherDeviceLeavesTheDeviceAlone() {
        // The change names another device id, so the status must stay "online".
        DeviceDataChangeEntity change = new DeviceDataChangeEntity();
        change.setDeviceId("plug");
        change.setStatus("offline");
        HiLinkDeviceEntity device = lamp();
        assertSame(device, DeviceUtil.updateDeviceEntity(device, change));
        assertEquals("online", device.getStatus());
    }

    @Test
    public void securityGuardIsOpenOnlyWhenItsControlServiceIsOn() {
        HiLinkDeviceEntity device = lamp();
        // The lamp has no control-state service, so the guard counts as closed.
        assertFalse(DeviceUtil.isOpenSecurityGuard(device));
        device.getServices().add(service(DeviceUtil.E2E_SECURITY_CONTROL_STATE_SERVICE_ID, "{\"on\":0}", null));
        assertFalse(DeviceUtil.isOpenSecurityGuard(device));
        // With one entry at "on" 0 followed by one at 1, the check is expected to report open, so
        // the 0 entry does not stop a later "on" 1 from counting.
        device.getServices().add(service(DeviceUtil.E2E_SECURITY_CONTROL_STATE_SERVICE_ID, "{\"on\":1}", null));
        assertTrue(DeviceUtil.isOpenSecurityGuard(device));
        // The repeater check needs both the factory id and the REPEATER type. The same factory id
        // with another type gives false.
        assertTrue(DeviceUtil.isHuaweiRepeter(DeviceUtil.FACTORY_ID_HONOR, DeviceUtil.REPEATER));
        assertFalse(DeviceUtil.isHuaweiRepeter(DeviceUtil.FACTORY_ID_HONOR, "003"));
    }
}
