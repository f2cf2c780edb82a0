/*
 * Opens a light, moon light or steamer page and feeds it service reports by calling its
 * refreshServiceView with a service id and entity. Each test sends the reports in order, with the
 * later report undoing the earlier state, and then checks the view that should reflect the latest
 * one.
 */
package com.huawei.app.devicecontrol.activity.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceSmartLightActivity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Device pages show what their devices report: a steamer's fault notice goes when the fault is
 * cleared, a smart light that comes back on shows a colour control again, and a moon light that
 * reports off keeps the power-off look.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceReportsShownTest {
    /**
     * Like the layout test's helper, but the device has no device type and only its fastjson form
     * is passed, under the transfer flag. The main looper is idled after setup so the page's
     * posted start-up work runs before any report arrives.
     */
    private static <T extends Activity> T open(Class<T> page, String deviceId) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("X001");
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceName("my device");
        entity.setStatus("online");
        entity.setRole("owner");
        entity.setDeviceInfo(info);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), page.getName())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(entity));
        T opened = Robolectric.buildActivity(page, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void aSteamersFaultNoticeGoesWhenTheFaultIsCleared() {
        DeviceSteamerActivity steamer = open(DeviceSteamerActivity.class, "steamer-1");
        FaultDetectionEntity fault = new FaultDetectionEntity();
        fault.setCode(1);
        // A fault code of 1 is reported first so that the cleared report has a notice to remove.
        steamer.refreshServiceView("faultDetection", fault);
        FaultDetectionEntity cleared = new FaultDetectionEntity();
        cleared.setCode(0);
        // Code 0 clears the fault; afterwards the text switcher must hold no entities at all, not
        // just hide them.
        steamer.refreshServiceView("faultDetection", cleared);
        assertTrue(steamer.detectionTextSwitcher.entities.isEmpty());
    }

    @Test
    public void aSmartLightBackOnShowsAColourControl() {
        DeviceSmartLightActivity light = open(DeviceSmartLightActivity.class, "light-1");
        CharacteristicsEntity off = new CharacteristicsEntity();
        off.setOn(0);
        // Switches the light off first, so the on report has to bring a colour control back.
        light.refreshServiceView("light", off);
        CharacteristicsEntity on = new CharacteristicsEntity();
        on.setOn(1);
        light.refreshServiceView("light", on);
        // Either the colour picker or the colour temperature control can satisfy this; the test
        // does not fix which one the page shows.
        assertTrue(light.colorPickerView.getVisibility() == View.VISIBLE
            || light.colorTempView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMoonLightReportedOffWithAColourTemperatureShowsTheOffHeader() {
        DeviceShiningMoonLightActivity moon = open(DeviceShiningMoonLightActivity.class, "lamp-1");
        CharacteristicsEntity off = new CharacteristicsEntity();
        off.setOn(0);
        // The report carries a colour temperature of 3000 while off, so the header must not take a
        // colour from it.
        off.setColorTemperature(3000);
        moon.refreshServiceView("light", off);
        // The header background must be a ColorDrawable, or the cast throws.
        int header = ((ColorDrawable) moon.collapsingToolbar.getBackground()).getColor();
        // The expected colour is white after the page's own ensureVisibleColor adjustment, not raw
        // white.
        assertEquals(moon.ensureVisibleColor(Color.WHITE), header);
    }
}
