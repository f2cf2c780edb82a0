/*
 * Checks that DeviceUpgradeItem's toString leaves out the device name passed to the constructor
 * but keeps the device id.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceUpgradeItemTest {
    @Test
    public void theDeviceNameNeverReachesTheLogText() {
        String text = new DeviceUpgradeItem("dev1", "009", "Lamp", "1.0.2", "P01").toString();
        // The other arguments do not contain "Lamp", so a match could only come from the name.
        assertFalse(text.contains("Lamp"));
        assertTrue(text.contains("dev1"));
    }
}
