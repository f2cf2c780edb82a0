/*
 * Checks that DeviceHelper.getDisplayValue gives an empty string, not null, for a device entity
 * that has an id and a name but no reported services. The test runs under Robolectric with the
 * app's application class.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A card's text from a device's reported services (DeviceHelper.getDisplayValue).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceHelperTest {
    @Test
    public void aDeviceWithoutServicesShowsNoValue() {
        // No services are set on this entity, so the key has nothing to match.
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId("dev-1");
        device.setDeviceName("lamp");

        assertEquals("", DeviceHelper.getDisplayValue("switch/on", device));
    }
}
