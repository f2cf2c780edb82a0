/*
 * Opens the moon light's page directly with the extras a device page receives, taps its colour
 * area, and sends a touch at the colour wheel's right edge on the picker page. The picker's device
 * controller is cast to DeviceStateHelper, and its control callback is wrapped. Every answer is
 * then recorded as "code data" before it is passed on to the original callback. The test waits for
 * the app's core service proxy before touching, then checks for exactly one answer carrying the
 * light's id, the light service and the red colour with on set to 1.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import cafebabe.AppContextHelper;
import cafebabe.DeviceStateHelper;
import cafebabe.DeviceEntityConverter;
import cafebabe.BaseResultCallback;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;
import com.huawei.app.devicecontrol.activity.devices.light.LightColorPickerActivity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The moon light's colour page, opened by a tap on the light page's colour area: a touch on its
 * colour wheel sends that colour to the light.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class LightColourWheelTest {
    /**
     * Lets the teardown close the activities this test opened.
     */
    private StartTest.Start start;

    /**
     * Closes the activities and the singleton database helper, then clears the helper so the next
     * test starts on a fresh database.
     */
    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void aTouchOnTheColourWheelSendsItsColour() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the light as a cloud sync stores it
        String user = DataBaseApi.getInternalStorage("last_id");
        // The same product id and type as the product row stored below, so the light matches a
        // known product.
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("L001");
        info.setDeviceType("01B");
        info.setProtType("1");
        AiLifeDeviceEntity light = new AiLifeDeviceEntity();
        light.setDeviceId("light-1");
        light.setDeviceName("Moon light");
        light.setStatus("online");
        light.setRole("owner");
        light.setHomeId("home-1");
        light.setDeviceInfo(info);
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId("L001").setDeviceTypeId("01B")));
        DataBaseApi.setDeviceInfo(user, "home-1", List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", light, false)));
        // The light is read back from the database and converted, so the page receives the stored
        // form of the device rather than the entity built above.
        AiLifeDeviceEntity stored = DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice("light-1"));
        // the moon light's page, with the extras that the home card's navigation (DeviceJumpHelper2)
        // gives a device page (no device type leads a card to this page)
        start.open(new Intent().setClassName(start.app, DeviceShiningMoonLightActivity.class.getName())
            .putExtra("device_id", stored.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(stored))
            .putExtra("otherDevice", stored));
        DeviceShiningMoonLightActivity lightPage = (DeviceShiningMoonLightActivity) start.current();
        // Drains the main looper so the page's posted setup work has run before the colour area is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        lightPage.colorArea.performClick();
        start.open(shadowOf(start.app).getNextStartedActivity());
        LightColorPickerActivity page = (LightColorPickerActivity) start.current();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast requires the picker's controller to be a DeviceStateHelper. The original
        // callback is kept in shown so the page's own handling still runs.
        DeviceStateHelper control = (DeviceStateHelper) page.deviceController;
        BaseResultCallback shown = control.controlCallback;
        List<String> answers = new ArrayList<>();
        // Logs each answer as its code, a space and its data, then forwards it unchanged.
        control.controlCallback = (code, msg, data) -> {
            answers.add(code + " " + data);
            shown.onResult(code, msg, data);
        };
        // the app connects to its core service in the background
        for (int wait = 0; wait < 50 && AppContextHelper.aiLifeProxy == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a touch on the wheel's right edge, where it shows red
        View wheel = page.colorPickerView;
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // The x value is the wheel's left in the window plus half its width plus half its smaller
        // side. For a 600 by 400 wheel at (0, 0): x = 0 + 300 + 200 = 500 and y = 200, a point on
        // the circle's right edge at its vertical centre.
        float x = at[0] + wheel.getWidth() / 2f + Math.min(wheel.getWidth(), wheel.getHeight()) / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        // The events go through the decor view, so they reach the wheel by normal dispatch down
        // the view hierarchy.
        View window = page.getWindow().getDecorView();
        // A down at time 0 and an up at 9 ms at the same point make a tap with no movement.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
        // One second of looper time lets any send delayed after the touch run and answer before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the cloud channel, not connected here, answers with the message: the wheel's red
        assertEquals(List.of("-1 {\"devId\":\"light-1\",\"sid\":\"light\",\"data\":{\"red\":255,\"green\":0,\"blue\":0,\"on\":1}}"),
            answers);
    }
}
