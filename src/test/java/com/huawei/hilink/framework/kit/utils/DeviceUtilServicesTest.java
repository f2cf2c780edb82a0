/*
 * Exercises DeviceUtil's service-list merge, its device-entity update from a data change and its
 * security-guard check on edge inputs. Each test builds services with a small helper, and the
 * merge tests check both the returned list and the mutated originals.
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

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceUtilServicesTest {
    /**
     * Builds a ServiceEntity with the given id, JSON data and timestamp. Null or empty values are
     * passed deliberately to test fallbacks.
     */
    private static ServiceEntity service(String id, String data, String time) {
        ServiceEntity service = new ServiceEntity();
        service.setServiceId(id);
        service.setData(data);
        service.setTimeStamp(time);
        return service;
    }

    @Test
    public void everyMatchingServiceIsMergedAndUnmatchedUpdatesAreAllAppended() {
        // Both existing entries share the service id "switch", and the second has empty data, so
        // one update has to reach every match.
        ServiceEntity first = service("switch", "{\"on\":0}", "t1");
        ServiceEntity second = service("switch", "", "t1");
        // The updates are one switch, two entries for "fan" and one with an empty id. Only the two
        // fans are expected to be appended, which gives four entries. The "on" value is merged
        // into each switch.
        List<ServiceEntity> updated = DeviceUtil.updateHiLinkDevice(Arrays.asList(first, second),
            Arrays.asList(service("switch", "{\"on\":1}", null), service("fan", "{\"s\":1}", null),
                service("fan", "{\"s\":2}", null), service("", "{\"x\":1}", null)));

        assertEquals(4, updated.size());
        assertEquals(1, JsonUtil.getInt(first.getData(), "on", -1));
        // The update carries no timestamp, so the existing "t1" is kept.
        assertEquals("t1", first.getTimeStamp());
        // An existing service with empty data simply takes the update's data.
        assertEquals("{\"on\":1}", second.getData());
        assertEquals("fan", updated.get(2).getServiceId());
        assertEquals("fan", updated.get(3).getServiceId());

        // A null list on either side gives an empty result, not null.
        assertTrue(DeviceUtil.updateHiLinkDevice(null, Arrays.asList(first)).isEmpty());
        assertTrue(DeviceUtil.updateHiLinkDevice(Arrays.asList(first), null).isEmpty());
    }

    @Test
    public void aDeviceWithoutServicesTakesTheReportedOnesAndItsNewRoom() {
        // The device starts with no services, so the reported ones become its service list.
        HiLinkDeviceEntity device = new HiLinkDeviceEntity();
        device.setDeviceId("plug");
        DeviceDataChangeEntity change = new DeviceDataChangeEntity();
        change.setDeviceId("plug");
        change.setDeviceName("Plug");
        change.setRoomId(12L);
        change.setServices(Arrays.asList(service("switch", "{\"on\":1}", "t3")));

        // updateDeviceEntity returns the same object it was given, updated in place. A null change
        // also returns it.
        assertSame(device, DeviceUtil.updateDeviceEntity(device, change));
        assertEquals("Plug", device.getDeviceName());
        assertEquals(Long.valueOf(12L), device.getRoomId());
        assertEquals(1, device.getServices().size());
        assertEquals("switch", device.getServices().get(0).getServiceId());
        assertSame(device, DeviceUtil.updateDeviceEntity(device, null));
    }

    @Test
    public void aSecurityGuardStateThatIsNotANumberCountsAsOff() {
        HiLinkDeviceEntity device = new HiLinkDeviceEntity();
        device.setServices(Arrays.asList(service(DeviceUtil.E2E_SECURITY_CONTROL_STATE_SERVICE_ID, "{\"on\":\"yes\"}", null),
            service(DeviceUtil.E2E_SECURITY_CONTROL_STATE_SERVICE_ID, "", null)));
        assertFalse(DeviceUtil.isOpenSecurityGuard(device));
    }
}
