/*
 * Checks that GatewayScanDevice equality and hashing follow the MAC. The same MAC with different
 * IPs counts as one device in a list and as one entry in a HashSet. A different MAC does not
 * match, and a plain MAC string is not equal to a device.
 */
package com.jd.smartcloudmobilesdk.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GatewayScanDeviceTest {
    private static GatewayScanDevice device(String mac, String ip) {
        GatewayScanDevice device = new GatewayScanDevice();
        device.mac = mac;
        device.ip = ip;
        return device;
    }

    @Test
    public void scannedDevicesAreTheSameDeviceExactlyWhenTheirMacMatches() {
        List<GatewayScanDevice> found = new ArrayList<>();
        found.add(device("AA:BB:CC:00:11:22", "192.0.2.10"));

        // contains calls equals, so the IP changing from .10 to .99 does not stop the match.
        assertTrue(found.contains(device("AA:BB:CC:00:11:22", "192.0.2.99")));
        assertFalse(found.contains(device("AA:BB:CC:00:11:23", "192.0.2.10")));
        assertFalse(found.get(0).equals("AA:BB:CC:00:11:22"));
    }

    @Test
    public void repeatedRepliesForOneDeviceAreOneEntryInASet() {
        Set<GatewayScanDevice> found = new HashSet<>();
        found.add(device("AA:BB:CC:00:11:22", "192.0.2.10"));
        found.add(device("AA:BB:CC:00:11:22", "192.0.2.99"));

        // A HashSet needs equal hash codes as well as equals, so a size of 1 shows hashCode
        // follows the MAC too.
        assertEquals(1, found.size());
    }
}
