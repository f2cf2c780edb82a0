/*
 * Checks the natural order of HiLinkDeviceEntity: devices with a name sort by name first, then
 * devices whose name is null or empty follow, ordered by device id.
 */
package com.huawei.hilink.framework.kit.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HiLinkDeviceEntityTest {
    private static HiLinkDeviceEntity device(String id, String name) {
        HiLinkDeviceEntity entity = new HiLinkDeviceEntity();
        entity.setDevId(id);
        entity.setDeviceName(name);
        return entity;
    }

    @Test
    public void namedDevicesSortByNameThenUnnamedOnesByTheirId() {
        List<HiLinkDeviceEntity> devices = new ArrayList<>(Arrays.asList(
            device("1", null), device("7", "Lamp"), device("2", ""), device("8", "Fan")));
        Collections.sort(devices);
        StringBuilder order = new StringBuilder();
        for (HiLinkDeviceEntity entity : devices) {
            order.append(entity.getDevId());
        }
        // Fan (8) sorts before Lamp (7) by name; then come 1 and 2 by id, although 1 has a null
        // name and 2 an empty one.
        assertEquals("8712", order.toString());
    }
}
