/*
 * Checks DeviceInfo's natural order: family-role devices sort after all the others, and devices
 * with the same rank keep their input order.
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceInfoTest {
    private static DeviceInfo device(String id, String role) {
        return DeviceInfo.builder().deviceId(id).memberRole(role).build();
    }

    @Test
    public void sortingPutsOwnAndUnknownRoleDevicesBeforeFamilyOnesKeepingTheirOrder() {
        List<DeviceInfo> devices = new ArrayList<>(Arrays.asList(device("f1", "family"), device("o1", "owner"),
            device("n1", null), device("f2", "family"), device("g1", "guest")));
        // Collections.sort is stable, so devices that compare equal stay in the order they were
        // given.
        Collections.sort(devices);
        List<String> ids = new ArrayList<>();
        for (DeviceInfo device : devices) {
            ids.add(device.getDeviceId());
        }
        // Owner, null-role and guest devices rank the same and keep their input order (o1, n1, g1)
        // ahead of f1 and f2.
        assertEquals(Arrays.asList("o1", "n1", "g1", "f1", "f2"), ids);
    }
}
