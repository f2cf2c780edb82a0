/*
 * Opens the moon light page for a lamp given only as JSON and touches the sunlight area in the
 * first row of its list. The test expects the colour temperature page to start with that lamp's
 * id, read from the intent started by the touch.
 */
package com.huawei.app.devicecontrol.devices.light;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;
import com.huawei.app.devicecontrol.activity.devices.light.LightColorTemperatureActivity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The moon light page's sunlight area opens the colour temperature page for the page's lamp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ShiningMoonSunAreaTest {
    @Test
    public void aTapOnTheSunlightAreaOpensTheColourTemperaturePage() {
        AiLifeDeviceEntity lamp = new AiLifeDeviceEntity();
        lamp.setDeviceId("lamp-1");
        lamp.setDeviceName("moon light");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
            DeviceShiningMoonLightActivity.class.getName()).putExtra("transfer_device_info_flag", JSON.toJSONString(lamp));
        DeviceShiningMoonLightActivity page = Robolectric.buildActivity(DeviceShiningMoonLightActivity.class, intent)
            .setup().get();
        // Idling lets the list create its rows, since getChildAt(0) needs an attached row.
        shadowOf(Looper.getMainLooper()).idle();
        // Intents started during setup are cleared, so the next intent read is the one from the
        // touch.
        shadowOf(page).clearNextStartedActivities();
        // the head row of the page's list, below the header, holds the sunlight area
        StartTest.Start.touch(page.recyclerView.getChildAt(0).findViewById(R.id.shiningmoon_sunlightarea));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(LightColorTemperatureActivity.class.getName(), started.getComponent().getClassName());
        // The lamp's id arrives as the device_id string extra.
        assertEquals("lamp-1", started.getStringExtra("device_id"));
    }
}
