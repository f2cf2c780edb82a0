/*
 * Checks the icon chosen for a speaker entity with no product id. Such an entity gets one default
 * icon by itself, and a group icon once stereo info is set.
 */
package com.huawei.smarthome.content.speaker.devices;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.content.speaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceUtilTest {
    @Test
    public void speakersWithoutProductIdGetTheDefaultIcons() {
        DeviceInfoEntity speaker = new DeviceInfoEntity();
        assertEquals(R.drawable.ic_myna_black, DeviceUtil.getIconByDeviceInfo(speaker));

        // Even an empty stereo info map changes the icon, so presence decides, not content.
        speaker.setStereoInfo(new HashMap<>());
        assertEquals(R.drawable.ic_phoenix_group, DeviceUtil.getIconByDeviceInfo(speaker));
    }
}
