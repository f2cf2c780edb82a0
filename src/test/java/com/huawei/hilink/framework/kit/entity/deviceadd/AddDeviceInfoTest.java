/*
 * Checks AddDeviceInfo equality through HashSet membership: entries with the same SSID, factory
 * id, device id and serial number count as one device, whatever their signal strength.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class AddDeviceInfoTest {
    private static AddDeviceInfo found(AddDeviceInfo info, String ssid, String sn, int rssi) {
        info.setSsid(ssid);
        info.setFactoryId("001");
        info.setDeviceId("dev");
        info.setDeviceSn(sn);
        info.setRssi(rssi);
        return info;
    }

    @Test
    public void theSameDeviceSeenTwiceCountsOnceWhateverItsSignal() {
        Set<AddDeviceInfo> nearby = new HashSet<>();
        nearby.add(found(new AddDeviceInfo(), "Hi-lamp", "SN1", -40));
        nearby.add(found(new AddDeviceInfo(), "Hi-lamp", "SN1", -70));
        assertEquals(1, nearby.size());

        nearby.add(found(new AddDeviceInfo(), "Hi-lamp", "SN2", -40));
        nearby.add(found(new AddDeviceInfo(), "Hi-plug", "SN1", -40));
        // Changing only the SSID or only the serial makes a new entry, and a router subclass with
        // identical fields is also counted apart from the plain AddDeviceInfo.
        nearby.add(found(new AddRouterDeviceInfo(), "Hi-lamp", "SN1", -40));
        assertEquals(4, nearby.size());
    }
}
