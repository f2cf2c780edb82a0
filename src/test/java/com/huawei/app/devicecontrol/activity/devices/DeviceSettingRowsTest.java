/*
 * Opens a device's settings page with the extras the device page's setting button passes, for a
 * product that has neither voice control nor a manual, and checks that both rows are hidden.
 */
package com.huawei.app.devicecontrol.activity.devices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrolh5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * The settings page of a device whose product has neither voice control nor a manual, opened as
 * the device page's setting button opens it, shows neither row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceSettingRowsTest {
    @Test
    public void noVoiceControlOrManualRowForAProductWithout() {
        AiLifeDeviceEntity plug = new AiLifeDeviceEntity();
        plug.setDeviceId("plug-1");
        plug.setDeviceName("Desk plug");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("A0FF");
        plug.setDeviceInfo(info);
        // Passes an empty property map, the entity under "otherDevice", and false for both the
        // user-experience and router flags.
        Intent intent = new Intent()
            .putExtra("current_device_property_map", new HashMap<String, Object>())
            .putExtra("otherDevice", plug)
            .putExtra("user_experience_flag", false)
            .putExtra("isrouter", false)
            .setClassName(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class.getName());
        // The test reads visibility right after setup, without idling the main looper.
        DeviceSettingActivity page = Robolectric.buildActivity(DeviceSettingActivity.class, intent).setup().get();

        // Both rows must be GONE, which removes them from the layout; INVISIBLE would fail.
        assertEquals(View.GONE, page.findViewById(R.id.hw_otherdevice_setting_device_voice_control).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.hw_device_common_manual_item).getVisibility());
    }
}
