/*
 * Checks how a HashSet treats FAQ device entries. Devices with the same product id count as one
 * whatever their names. Devices with an empty product id never equal each other, not even an
 * identical copy.
 */
package com.huawei.smarthome.local.faq.model.response;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FaqMyDevicesResponseTest {
    @Test
    public void myDevicesCountOncePerProductAndDevicesWithoutProductStayApart() {
        Set<FaqMyDevicesResponse.FaqMyDevice> devices = new HashSet<>(Arrays.asList(
            device("P1", "kitchen lamp"), device("P1", "hall lamp"), device("P2", "plug"),
            device("", "unknown one"), device("", "unknown two")));

        // Five devices give four entries: the two P1 lamps merge, P2 is one, and the two empty-id
        // devices stay separate.
        assertEquals(4, devices.size());
        // Two devices with the same empty id and the same name are still unequal, so an empty id
        // makes equality fail outright instead of falling back to the name.
        assertNotEquals(device("", "unknown one"), device("", "unknown one"));
    }

    /**
     * Sets only the product id and name, the two fields these equality checks vary.
     */
    private static FaqMyDevicesResponse.FaqMyDevice device(String prodId, String name) {
        FaqMyDevicesResponse.FaqMyDevice device = new FaqMyDevicesResponse.FaqMyDevice();
        device.setProdId(prodId);
        device.setDeviceName(name);
        return device;
    }
}
