package com.huawei.app.devicecontrol.activity.devices.purifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The air conditioner page of a device that has no product id works from its built-in profile: a
 * change to the cooling mode sets the target and the temperature control that the mode gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NewAirConditionModeTest {
    @Test
    public void aModeChangeWithoutProductIdAppliesTheBuiltInLimits() {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setDeviceType("012");
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId("aircon-1");
        device.setDeviceName("my air conditioner");
        device.setStatus("online");
        device.setRole("owner");
        device.setDeviceInfo(info);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), DeviceNewAirConditionActivity.class.getName())
            .putExtra("device_id", device.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(device))
            .putExtra("otherDevice", device);
        DeviceNewAirConditionActivity page = Robolectric.buildActivity(DeviceNewAirConditionActivity.class, intent).setup().get();

        // the built-in cooling mode fixes the target at 24 degrees and greys the control out
        page.onValueChange(page.modeButton, "airConditioner", "mode", 1);
        assertEquals("24", page.targetTempView.getText().toString());
        assertFalse(page.addButton.isEnabled());
    }
}
