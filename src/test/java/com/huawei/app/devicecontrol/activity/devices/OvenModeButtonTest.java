/*
 * Opens the oven page on a phone-sized screen and feeds it a status report through the report
 * callback of its device controller. The report is built as an entity whose switch and oven
 * services carry JSON data; the tests then idle the looper and read the texts and buttons the page
 * updated. The first test also touches the time button and checks where the two wheels of the time
 * dialog are placed. The service helper at the end builds each service entity.
 */
package com.huawei.app.devicecontrol.activity.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

import cafebabe.DeviceStateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The oven page names a reported work mode the same way on its mode button as in its status line
 * (the mode array's entry at the mode's code), and its time button opens the hour/minute wheels side by side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class, qualifiers = "w360dp-h780dp")
public class OvenModeButtonTest {
    /**
     * Both tests in this class run under the w360dp-h780dp qualifier set on the class.
     */
    @Test
    public void modeButtonNamesTheReportedModeAsTheStatusDoes() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        AiLifeDeviceEntity oven = new AiLifeDeviceEntity();
        oven.setDeviceId("oven-1");
        oven.setDeviceName("Oven");
        oven.setStatus("online");
        oven.setHomeId("home-1");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("O001");
        oven.setDeviceInfo(info);
        Intent open = new Intent().setClassName(app, DeviceOvenActivity.class.getName())
            .putExtra("device_id", oven.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(oven))
            .putExtra("otherDevice", oven);
        // The page is opened with the same three extras the device pages receive; the report is
        // sent only after setup has finished.
        DeviceOvenActivity page = Robolectric.buildActivity(DeviceOvenActivity.class, open).setup().get();

        // the answer to the page's status query: switched on, baking in mode 3
        oven.setServices(Arrays.asList(service("switch", "{\"on\":1}"),
            service("oven", "{\"mode\":3,\"status\":1}")));
        ((DeviceStateHelper) page.deviceController).reportCallback.onResult(0, "", oven);
        // Idling runs whatever the callback posted to the main thread before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 3 matches the mode code 3 in the reported oven data.
        String mode3 = page.getResources().getStringArray(R.array.device_control_oven_mode)[3];
        // The status line is the mode name, a space, then status string 1, which matches
        // "status":1 in the report.
        assertEquals(mode3 + " " + page.getString(com.huawei.smarthome.devicecontrolh5.R.string.device_control_oven_status_1),
            page.statusText.getText().toString());
        // The mode button's title must be exactly the same array entry as in the status line.
        assertEquals(mode3, ((DeviceBottomControlButton) page.modeButton).getTitle());

        // the time button opens the hour/minute dialog, whose minute wheel stands beside the hour wheel
        // within the window (a phone-sized screen: the dialog lays its title and buttons above the wheels)
        StartTest.Start.touch(page.timeButton);
        // The dialog must be showing after the touch before its wheels are measured.
        assertTrue(page.timeSettingDialog.isShowing());
        View hour = page.timeSettingDialog.hourWheel;
        View minute = page.timeSettingDialog.minuteWheel;
        int[] hourAt = new int[2];
        int[] minuteAt = new int[2];
        hour.getLocationInWindow(hourAt);
        minute.getLocationInWindow(minuteAt);
        // Equal window tops place the wheels side by side instead of stacked.
        assertEquals(hourAt[1], minuteAt[1]);
        // The minute wheel starts at or after the hour wheel's right edge, so the two do not
        // overlap.
        assertTrue(minuteAt[0] >= hourAt[0] + hour.getWidth());
        View window = page.timeSettingDialog.getWindow().getDecorView();
        // The minute wheel's right and bottom edges must lie within the dialog's decor view, so it
        // is not cut off.
        assertTrue(minuteAt[0] + minute.getWidth() <= window.getWidth() && minuteAt[1] + minute.getHeight() <= window.getHeight());
    }

    @Test
    public void runningOvenShowsTheRemainingMinutes() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        AiLifeDeviceEntity oven = new AiLifeDeviceEntity();
        oven.setDeviceId("oven-2");
        oven.setDeviceName("Oven");
        oven.setStatus("online");
        oven.setHomeId("home-1");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("O001");
        oven.setDeviceInfo(info);
        Intent open = new Intent().setClassName(app, DeviceOvenActivity.class.getName())
            .putExtra("device_id", oven.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(oven))
            .putExtra("otherDevice", oven);
        // A separate device id keeps this page apart from the first test's oven.
        DeviceOvenActivity page = Robolectric.buildActivity(DeviceOvenActivity.class, open).setup().get();

        // baking for 1 h 30 min, 1 h 12 min left; a reservation of 45 min is also stored
        oven.setServices(Arrays.asList(service("switch", "{\"on\":1}"),
            service("oven", "{\"mode\":3,\"status\":1,\"timeHour\":1,\"timeMin\":30,"
                + "\"remTimeHour\":1,\"remTimeMin\":12,\"preTimeHour\":0,\"preTimeMin\":45}")));
        ((DeviceStateHelper) page.deviceController).reportCallback.onResult(0, "", oven);
        shadowOf(Looper.getMainLooper()).idle();

        // The page must show the remaining time, zero-padded to two digits: remTimeHour 1 gives
        // "01".
        assertEquals("01", page.hourText.getText().toString());
        // The minutes must be the remaining 12, not the 30 of the total time or the 45 of the
        // stored reservation.
        assertEquals("12", page.minuteText.getText().toString());
    }

    /**
     * Builds one service entry whose data is the given JSON string, as the report callback
     * receives it.
     */
    private static ServiceEntity service(String id, String data) {
        ServiceEntity service = new ServiceEntity();
        service.setServiceId(id);
        service.setData(data);
        return service;
    }
}
