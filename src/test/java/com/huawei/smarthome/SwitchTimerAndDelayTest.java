/*
 * Drives device pages of switching devices under Robolectric, and each test first calls store(),
 * which starts as a newly signed-in user and writes a device, its product row and an optional
 * profile the way a sync would, then returns the device read back. The timer test and the first
 * strip test wrap the page's result callback to record each answer as code and data, wait for
 * AppContextHelper.aiLifeProxy, touch a control and compare the recorded payload. The delay page
 * tests only check which buttons are shown. The shared start field is closed after each test
 * together with the database singleton.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cafebabe.AiLifeDeviceStore;
import cafebabe.AppContextHelper;
import cafebabe.DateParser;
import cafebabe.DeviceStateHelper;
import cafebabe.DeviceConverter;
import cafebabe.DeviceDialogController;
import cafebabe.DeviceEntityConverter;
import cafebabe.BaseResultCallback;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceSmartLightActivity;
import com.huawei.app.devicecontrol.activity.devices.socket.DeviceMultiSocketActivityNew;
import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffDelayConfigActivity;
import com.huawei.app.devicecontrol.activity.time.TimeConfigActivity;
import com.huawei.app.devicecontrol.activity.time.TimerListActivity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceProfileEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Timers and delays of switching devices: the light page's timer button opens the timer list and
 * a new timer is saved from its page's bar, the Sonoff delay page with no delay offers no clear or
 * second OK and one given a delay shows its stop button, and a socket strip's page shows its delay
 * button once and sends its switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class SwitchTimerAndDelayTest {
    /**
     * Set by store() in each test and closed in closeTheApp; it stays null if store() throws
     * before starting, hence the null check there.
     */
    private StartTest.Start start;

    /**
     * Closing the shared DataBaseHelper instance and clearing sInstance makes the next test open
     * its database anew instead of reusing this test's user and devices.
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
    public void aNewTimerIsSavedByATouchOnTheBarsOk() throws Exception {
        // The light gets a single service whose id and type are both "timer", and no product
        // profile.
        AiLifeDeviceEntity light = store("light-1", "L001", "01B", null, service("timer"));
        // the light's page from its home card: the user swipes its buttons to the timer and
        // touches it, which opens the timer list
        AiLifeDeviceStore.INSTANCE.onDeviceClick(light, new View(start.app));
        // Idling the main looper first runs any work the click posted, so the page's start is
        // recorded before it is read from the application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        start.open(shadowOf(start.app).getNextStartedActivity());
        DeviceSmartLightActivity lightPage = (DeviceSmartLightActivity) start.current();
        // Focus goes to the newest controller in opened, so the page behaves as it does when it is
        // on screen.
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        // Clearing earlier starts means the next started activity read below can only come from
        // the timer touch.
        shadowOf(lightPage).clearNextStartedActivities();
        lightPage.timerButton.requestRectangleOnScreen(new Rect(0, 0, lightPage.timerButton.getWidth(), lightPage.timerButton.getHeight()), true);
        // Page 1 of the button pager, set without animation, holds the timer button; the 700 ms
        // idle lets the page change and layout settle before the touch.
        lightPage.buttonPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(lightPage.timerButton);
        // getNextStartedActivity also removes the request, and the list page itself is never
        // opened; the config page is opened directly below instead.
        assertEquals(TimerListActivity.class.getName(),
            shadowOf(lightPage).getNextStartedActivity().getComponent().getClassName());
        // the request of the timer list's add button
        start.open(new Intent().setClassName(start.app, TimeConfigActivity.class.getName())
            .putExtra("transfer_device_info_flag", light).putExtra("user_experience_flag", false));
        TimeConfigActivity page = (TimeConfigActivity) start.current();
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        // The presenter owns the time dialogs and the callback that the save's answer goes
        // through.
        DeviceDialogController saver = page.presenter;
        // the start time's dialog shows both wheels whole, side by side, and labelled buttons
        StartTest.Start.touch(page.startTimeItem);
        Rect minutes = new Rect();
        // The minute wheel's visible rectangle must be as tall as the hour wheel, so it is not
        // clipped in the dialog.
        assertTrue(saver.openTimeBuilder.minutePicker.getGlobalVisibleRect(minutes));
        assertEquals(saver.openTimeBuilder.hourPicker.getHeight(), minutes.height());
        View times = saver.openTimeDialog.getWindow().getDecorView();
        assertTrue(StartTest.Start.texts(times, new ArrayList<>()).containsAll(
            List.of(page.getString(R.string.IDS_common_cancel), page.getString(R.string.IDS_common_ok))));
        // OK on the start dialog keeps the start of 00:00 and must close the dialog.
        StartTest.Start.touch(times.findViewById(R.id.base_device_dialog_btn_ok));
        assertFalse(saver.openTimeDialog.isShowing());
        // The wrapper records each answer as code and data, then hands it to the page's own
        // callback so the page still reacts; it is set before the save so no answer is missed.
        BaseResultCallback shown = saver.delayedResultCallback;
        List<String> answers = new ArrayList<>();
        saver.delayedResultCallback = (code, msg, data) -> {
            answers.add(code + " " + data);
            shown.onResult(code, msg, data);
        };
        // Up to 50 rounds of 100 ms, about five seconds, for aiLifeProxy to be set, idling the
        // main looper each round so its posted work runs; after that the test goes on regardless.
        for (int wait = 0; wait < 50 && AppContextHelper.aiLifeProxy == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the end switched on and off again: the timer only switches the socket on, at 00:00
        StartTest.Start.touch(page.closeSwitch);
        StartTest.Start.touch(page.closeSwitch);
        // The app bar's OK icon saves; the one second idle lets the send and its answer run.
        StartTest.Start.touch(page.mHwAppBar.findViewById(R.id.hwappbarpattern_ok_icon));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the cloud channel, not connected here, answers with the message: the timer's start is
        // 00:00 here, sent in UTC
        int[] utc = DateParser.toUtcTime(0, 0);
        // The list must hold exactly one entry, so the save sent a single message.
        assertEquals(List.of(String.format(Locale.ENGLISH, "-1 {\"devId\":\"light-1\",\"sid\":\"timer\",\"data\":"
            + "{\"timer\":[{\"week\":0,\"para\":\"on\",\"enable\":1,\"start\":\"%02d%02d00Z\",\"paraValue\":-1,"
            + "\"sid\":\"switch\"}],\"action\":1}}", utc[0], utc[1])), answers);
    }

    @Test
    public void theSonoffDelayPageWithNoDelayShowsNeitherClearDelayNorTheVerticalOk() throws Exception {
        // The product profile declares a delay service, and the device itself has one switch
        // service, switch1.
        AiLifeDeviceEntity sonoff = store("sonoff-1", "SN01", "01D",
            "[{\"serviceId\":\"delay\",\"serviceType\":\"delay\"}]", service("switch1"));
        // the request of the one-switch Sonoff page's delay button
        start.open(new Intent().setClassName(start.app, DeviceSonoffDelayConfigActivity.class.getName())
            .putExtra("transfer_device_info_flag", sonoff).putExtra("user_experience_flag", false)
            .putExtra("switchStatusMap", new HashMap<String, Integer>()).putExtra("switchSid", "switch1")
            .putExtra("transfer_device_current_state", false));
        DeviceSonoffDelayConfigActivity page = (DeviceSonoffDelayConfigActivity) start.current();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no delay only the horizontal OK is shown; neither the vertical stop nor the
        // vertical OK may be.
        assertTrue(page.okHorizontalButton.isShown());
        assertFalse(page.findViewById(R.id.device_control_delay_dialog_btn_vertical_stop).isShown());
        assertFalse(page.okVerticalButton.isShown());
    }

    @Test
    public void theSonoffDelayPageGivenADelayShowsItsStopButton() throws Exception {
        AiLifeDeviceEntity sonoff = store("sonoff-2", "SN01", "01D",
            "[{\"serviceId\":\"delay\",\"serviceType\":\"delay\"}]", service("switch1"));
        // the delay list's request for a switch that is on and goes off in 95 minutes
        DeviceTimeDelayValueEntity value = new DeviceTimeDelayValueEntity();
        value.setSid("switch1");
        // The end is written as local time 95 minutes ahead, so the delay is still pending when
        // the page reads it.
        value.setEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            .format(new Date(System.currentTimeMillis() + Duration.ofMinutes(95).toMillis())));
        DelayEntity delay = new DelayEntity();
        delay.setDelay(List.of(value));
        start.open(new Intent().setClassName(start.app, DeviceSonoffDelayConfigActivity.class.getName())
            .putExtra("transfer_device_info_flag", sonoff).putExtra("user_experience_flag", false)
            .putExtra("switchStatusMap", new HashMap<String, Integer>()).putExtra("switchSid", "switch1")
            .putExtra("transfer_device_current_state", true)
            .putExtra("transfer_device_delay_info", delay));
        DeviceSonoffDelayConfigActivity page = (DeviceSonoffDelayConfigActivity) start.current();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A running delay shows the vertical stop and hides the horizontal OK, the reverse of the
        // test above.
        assertTrue(page.findViewById(R.id.device_control_delay_dialog_btn_vertical_stop).isShown());
        assertFalse(page.okHorizontalButton.isShown());
    }

    @Test
    public void aSocketStripWhoseDelayHasStartAndEndShowsOneDelayButton() throws Exception {
        // The profile gives switch and switch1 an on characteristic and gives the delay service
        // both start and end; the device itself carries only the switch service.
        store("strip-1", "M001", "01E", "[{\"serviceId\":\"switch\",\"serviceType\":\"switch\","
            + "\"characteristics\":[{\"characteristicName\":\"on\"}]},{\"serviceId\":\"switch1\",\"serviceType\":\"switch\","
            + "\"characteristics\":[{\"characteristicName\":\"on\"}]},{\"serviceId\":\"delay\",\"serviceType\":\"delay\","
            + "\"characteristics\":[{\"characteristicName\":\"start\"},{\"characteristicName\":\"end\"}]}]", service("switch"));
        // no code of the sources starts the newer strip page, which the manifest declares: it gets
        // the request that a strip's home card builds for the strip page
        AiLifeDeviceStore.INSTANCE.onDeviceClick(DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice("strip-1")),
            new View(start.app));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the class of the request the home card started is replaced, so its extras reach
        // DeviceMultiSocketActivityNew unchanged.
        start.open(shadowOf(start.app).getNextStartedActivity()
            .setClassName(start.app, DeviceMultiSocketActivityNew.class.getName()));
        DeviceMultiSocketActivityNew page = (DeviceMultiSocketActivityNew) start.current();
        ViewGroup bottom = page.mBottomView;
        List<String> titles = StartTest.Start.texts(bottom, new ArrayList<>());
        // Exactly one text in the bottom view may equal the delay title; on failure the message
        // lists all of its texts.
        assertEquals(titles.toString(), 1, titles.stream()
            .filter(start.current().getString(R.string.device_delay_time)::equals).count());
        // a touch on the strip's switch sends it
        DeviceStateHelper control = (DeviceStateHelper) page.deviceController;
        BaseResultCallback shown = control.controlCallback;
        List<String> answers = new ArrayList<>();
        control.controlCallback = (code, msg, data) -> {
            answers.add(code + " " + data);
            shown.onResult(code, msg, data);
        };
        for (int wait = 0; wait < 50 && AppContextHelper.aiLifeProxy == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Focus and the 700 ms idle come after the wait, so the switch is laid out and ready when
        // touched.
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(page.findViewById(R.id.small_switch));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The device's switch data is empty JSON, and the one answer carries on set to 1 for the
        // switch service.
        assertEquals(List.of("-1 {\"devId\":\"strip-1\",\"sid\":\"switch\",\"data\":{\"on\":1}}"), answers);
    }

    @Test
    public void aStripOutletReportReachesItsOwnOutletWhenAnEarlierOutletHasNoCharacteristics() throws Exception {
        // switch1 here has no characteristics and sits between two switch services that have the
        // on characteristic.
        store("strip-2", "M002", "01E", "[{\"serviceId\":\"switch\",\"serviceType\":\"switch\","
            + "\"characteristics\":[{\"characteristicName\":\"on\"}]},{\"serviceId\":\"switch1\",\"serviceType\":\"switch\"},"
            + "{\"serviceId\":\"switch2\",\"serviceType\":\"switch\",\"characteristics\":[{\"characteristicName\":\"on\"}]}]",
            service("switch"));
        AiLifeDeviceStore.INSTANCE.onDeviceClick(DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice("strip-2")),
            new View(start.app));
        shadowOf(Looper.getMainLooper()).idle();
        start.open(shadowOf(start.app).getNextStartedActivity()
            .setClassName(start.app, DeviceMultiSocketActivityNew.class.getName()));
        DeviceMultiSocketActivityNew page = (DeviceMultiSocketActivityNew) start.current();
        // the strip reports its second outlet on
        BinarySwitchEntity outlet = new BinarySwitchEntity();
        outlet.setPowerSwitchOnState(1);
        // The report goes straight into refreshServiceView with switch2's id and on state 1,
        // without the cloud.
        page.refreshServiceView("switch2", outlet);
        // The first entry of mSwitchs must be switch2 and show selected, so the report lands on
        // switch2's own entry despite the earlier outlet without characteristics.
        assertEquals("switch2", page.mSwitchs.get(0).getServiceId());
        assertTrue(page.mSwitchs.get(0).container.isSelected());
    }

    /**
     * Uses the id as both service id and type, with empty JSON data.
     */
    private static ServiceEntity service(String id) {
        ServiceEntity service = new ServiceEntity();
        service.setServiceId(id);
        service.setServiceType(id);
        service.setData("{}");
        return service;
    }

    /**
     * Starts as a new user who signs in, and stores the device and its product (with the profile,
     * if given) as a cloud sync stores them.
     */
    private AiLifeDeviceEntity store(String deviceId, String productId, String deviceType, String profile,
            ServiceEntity... services) throws Exception {
        // Each call starts a fresh app and keeps it in start, so closeTheApp can close it.
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // last_id holds the signed-in user's id, which keys the device rows written below.
        String user = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId(productId);
        info.setDeviceType(deviceType);
        info.setProtType("1");
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId(deviceId);
        device.setDeviceName("My " + deviceType);
        device.setStatus("online");
        device.setRole("owner");
        device.setHomeId("home-1");
        device.setDeviceInfo(info);
        device.setServices(List.of(services));
        // Inserts the product's row in the device list, linking the product id to the device type.
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId(productId).setDeviceTypeId(deviceType)));
        // Without a profile no product profile is stored, as in the timer test.
        if (profile != null) {
            DeviceProfileEntity product = new DeviceProfileEntity();
            product.setProductId(productId);
            product.setServices(profile);
            DeviceProfileManager.insertDeviceProfile(product);
        }
        // Writes the device into home-1 for this user, in the form a sync stores.
        DataBaseApi.setDeviceInfo(user, "home-1",
            List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", device, false)));
        // Returns the device as read back through DeviceConverter, not the object built here.
        return DeviceConverter.getDevice(deviceId);
    }
}
