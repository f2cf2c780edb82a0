/*
 * Checks how DeviceInfoResponseEntityModel turns a raw capability map into its home capability
 * model, and how its SKU type gives a count of smart routers. Each test builds a model by hand,
 * sets its inputs directly and reads the derived values back. The tests run under Robolectric with
 * the app class, so Android-dependent code in the models can load.
 */
package com.huawei.hilink.framework.kit.entity.model;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceInfoResponseEntityModelTest {
    @Test
    public void theRouterCapabilityMapBecomesTheHomeCapWithItsDefaults() {
        // The capability map nests software and hardware capability maps under their own keys,
        // beside flat top-level values such as the vendor, guest network and power save flags.
        Map<String, Object> software = new HashMap<>();
        software.put(GlobalModuleSwitchBuilder.KEY_HOTA, 1);
        software.put(GlobalModuleSwitchBuilder.KEY_LAN_SERVICES, 0);
        Map<String, Object> hardware = new HashMap<>();
        hardware.put(GlobalModuleSwitchBuilder.KEY_WIFI_5G, 1);
        Map<String, Object> cap = new HashMap<>();
        cap.put("SoftwareCapability", software);
        cap.put("HardwareCapability", hardware);
        cap.put("Vendor", "Acme");
        cap.put("GuestNetwork", 1);
        cap.put("PowerSave", 1);
        DeviceInfoResponseEntityModel model = new DeviceInfoResponseEntityModel();

        // The home capability object is derived from this map, so the setter must run before
        // getHomeCap is read.
        model.setHomeDeviceCap(cap);

        GlobalModuleSwitchEntityModel homeCap = model.getHomeCap();
        assertEquals("Acme", homeCap.vendor);
        assertTrue(homeCap.isSupportHotaUpgrade());
        assertFalse(homeCap.isSupportLanServices());
        assertTrue(homeCap.getSupport5GenerationWifi());
        assertEquals(1, homeCap.guestNetwork);
        // USB, reboot time and Wi-Fi are absent from the map, so the expected values are the
        // defaults: -1, -1 and 0.
        assertEquals(-1, homeCap.usb);
        assertEquals(-1, homeCap.rebootTime);
        assertEquals(0, homeCap.wifi);
        assertEquals(1, homeCap.powerSave_enabled);
    }

    @Test
    public void theSkuTypeTellsHowManySmartRoutersThereAre() {
        DeviceInfoResponseEntityModel model = new DeviceInfoResponseEntityModel();
        // A fresh model with no SKU type set counts no smart routers.
        assertEquals(0, model.smartRouterCount());
        assertFalse(model.hasSmartRouter());
        // In these four cases hasSmartRouter is true exactly when the count is non-zero: one for
        // ONEBYONE, two for ONEBYTWO, none for THREE_BAGS.
        model.mSkuType = DeviceInfoResponseEntityModel.ONEBYONE;
        assertEquals(1, model.smartRouterCount());
        assertTrue(model.hasSmartRouter());
        model.mSkuType = DeviceInfoResponseEntityModel.ONEBYTWO;
        assertEquals(2, model.smartRouterCount());
        assertTrue(model.hasSmartRouter());
        model.mSkuType = DeviceInfoResponseEntityModel.THREE_BAGS;
        assertEquals(0, model.smartRouterCount());
        assertFalse(model.hasSmartRouter());
    }
}
