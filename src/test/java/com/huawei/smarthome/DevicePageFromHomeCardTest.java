package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import cafebabe.AiLifeDeviceStore;
import cafebabe.AppContextHelper;
import cafebabe.DeviceStateHelper;
import cafebabe.DeviceEntityConverter;
import cafebabe.BaseResultCallback;

import com.huawei.app.devicecontrol.activity.devices.DeviceFanActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceWasherActivity;
import com.huawei.app.devicecontrol.activity.devices.purifier.DeviceAirPurifierActivity;
import com.huawei.app.devicecontrol.activity.devices.robot.DeviceSweepRobotActivity;
import com.huawei.app.devicecontrol.activity.devices.socket.DeviceSocketActivity;
import com.huawei.app.devicecontrol.activity.devices.socket.DeviceSocketNewActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightEditActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightTendencyActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightUserManagerActivity;
import com.huawei.app.devicecontrol.activity.time.DeviceDelayDialogActivity;
import com.huawei.app.devicecontrol.activity.time.TimerListActivity;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.DeviceOfflineActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Device pages opened from their home cards: a page shows the service states that the last sync
 * stored with the device, before any cloud read comes back; the socket page's timer and delay
 * buttons open their own pages, as the plug page's do; the scale's assign mark asks for the
 * reading's user, its trend page opens its user manager and a user's edit icon the user's page,
 * the robot's auto button sends its mode and its settings name the clean record row, the fan's
 * switch shows on again when its off command fails, as do the steamer's play button and the
 * purifier's power button, the washer keeps its program after a failed start and a failed program
 * pick, and an offline device's card opens the offline page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class DevicePageFromHomeCardTest {
    private StartTest.Start start;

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
    public void aScaleOpensShowingItsLatestStoredWeight() throws Exception {
        // its last two readings (65.5 and then 64.8 kg, in tenths) in its stored bodyWeight service
        DeviceBodyWeightActivity page = (DeviceBodyWeightActivity) openStored("scale-1", "W001", "025",
            service("bodyWeight", "{\"num\":2,\"weightList\":\"[{\\\"measureTime\\\":\\\"20240301T073000Z\\\","
                + "\\\"weight\\\":655},{\\\"measureTime\\\":\\\"20240302T074500Z\\\",\\\"weight\\\":648}]\"}"));
        for (int wait = 0; wait < 50 && !"64.8".contentEquals(page.weightValueText.getText()); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("64.8", page.weightValueText.getText().toString());
        // a touch on the reading's assign mark asks whom the reading belongs to
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        StartTest.Start.touch(page.userDisposeIcon);
        assertTrue(page.disposeDialog.isShowing());
        page.disposeDialog.dismiss();
        // a reading's trend page, as the page's reading list opens it, and a touch on its user
        // manager entry
        start.open(new Intent().setClassName(start.app, DeviceBodyWeightTendencyActivity.class.getName())
            .putExtra("body_weight_device", page.deviceEntity));
        Activity trend = start.current();
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(trend.findViewById(R.id.bodyweight_user_edit));
        Intent users = shadowOf(trend).getNextStartedActivity();
        assertEquals(DeviceBodyWeightUserManagerActivity.class.getName(), users.getComponent().getClassName());
        // with a user added on the scale earlier, a touch on the user's edit icon opens the user's page
        UserDataTable user = new UserDataTable();
        user.setUserDataId("user-1");
        user.setName("Han Meimei");
        user.setSort(start.app.getResources().getStringArray(R.array.bodyweight_sort_1)[0]);
        new UserDataManager().insert(user);
        start.open(users);
        DeviceBodyWeightUserManagerActivity manager = (DeviceBodyWeightUserManagerActivity) start.current();
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        StartTest.Start.touch(manager.mUsersGrid.getChildAt(0).findViewById(R.id.user_manager_edt));
        assertEquals(DeviceBodyWeightEditActivity.class.getName(),
            shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTouchOnTheRobotsAutoButtonSendsItsMode() throws Exception {
        DeviceSweepRobotActivity page = (DeviceSweepRobotActivity) openStored("robot-1", "R001", "031");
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
        // the user scrolls the page to its mode buttons and touches auto
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        page.autoButton.requestRectangleOnScreen(new Rect(0, 0, page.autoButton.getWidth(), page.autoButton.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(page.autoButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("-1 {\"devId\":\"robot-1\",\"sid\":\"cleanerRobot\",\"data\":{\"mode\":0}}"), answers);
        // its settings page names the clean record row
        StartTest.Start.touch(page.titleView.findViewById(com.huawei.smarthome.devicecontrolh5.R.id.base_device_layout_title_setting));
        start.open(shadowOf(page).getNextStartedActivity());
        SettingItemView records = start.current().findViewById(R.id.sweep_robot_setting_clean_record);
        assertEquals(start.app.getString(R.string.sweep_robot_setting_clean_record), records.getItemName());
    }

    @Test
    public void aFailedTouchOnTheFansSwitchShowsItOnAgainAndAnAnsweredOneKeepsItOff() throws Exception {
        // no device type of the sources opens the fan page, which the manifest declares: it gets
        // the request that the home card of a fan (the code's Lexy fan product) builds
        Intent request = openStoredRequest("fan-1", "131B", "07D", service("switch", "{\"on\":1}"));
        start.open(request.setClassName(start.app, DeviceFanActivity.class.getName()));
        DeviceFanActivity page = (DeviceFanActivity) start.current();
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        DeviceStateHelper control = (DeviceStateHelper) page.deviceController;
        BaseResultCallback shown = control.controlCallback;
        // the answers that come back; the test answers the second command with 0 (success)
        List<Integer> answers = new ArrayList<>();
        control.controlCallback = (code, msg, data) -> {
            answers.add(code);
            shown.onResult(answers.size() == 2 ? 0 : code, msg, data);
        };
        View window = page.getWindow().getDecorView();
        List<String> on = StartTest.Start.texts(window, new ArrayList<>());
        // the command fails here (-1): the page shows on again, as it stored it
        StartTest.Start.touch(page.switchButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(-1), answers);
        assertEquals(on, StartTest.Start.texts(window, new ArrayList<>()));
        assertEquals(JSON.toJSONString(page.originalPropertyMap), JSON.toJSONString(page.currentPropertyMap));
        // the next command succeeds: the page stays off, and off is what it now knows
        StartTest.Start.touch(page.switchButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StartTest.Start.texts(window, new ArrayList<>()).contains(page.getString(R.string.control_off)));
        assertEquals(0, ((BinarySwitchEntity) page.originalPropertyMap.get("switch")).getPowerSwitchOnState());
        // a third touch (on) fails again: the page shows off, as the answered command left it
        List<String> off = StartTest.Start.texts(window, new ArrayList<>());
        StartTest.Start.touch(page.switchButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(off, StartTest.Start.texts(window, new ArrayList<>()));
    }

    @Test
    public void aFailedStartLeavesTheSteamersPlayButtonAsBefore() throws Exception {
        // no device type of the sources opens the steamer page: it gets its card's request; idle,
        // with a 20 min work time
        Intent request = openStoredRequest("steamer-1", "ST01", "0A1", service("switch", "{\"on\":1}"),
            service("steam", "{\"status\":0,\"mode\":1,\"timeHour\":0,\"timeMin\":20}"));
        start.open(request.setClassName(start.app, DeviceSteamerActivity.class.getName()));
        DeviceSteamerActivity steamer = (DeviceSteamerActivity) start.current();
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(steamer.playButton.isSelected());
        // the start command fails here (-1)
        StartTest.Start.touch(steamer.playButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(steamer.playButton.isSelected());
    }

    @Test
    public void aFailedStartThenAFailedProgramPickLeaveTheWasherOnItsProgram() throws Exception {
        // no device type of the sources opens the washer page: it gets its card's request; on and
        // in standby on its first program (Quick, 00:18 at 20 degrees)
        Intent request = openStoredRequest("washer-1", "WA01", "0A2", service("switch", "{\"on\":1}"),
            service("washer", "{\"status\":1,\"program\":1,\"temperature\":20,\"remTimeHour\":0,\"remTimeMin\":18}"));
        start.open(request.setClassName(start.app, DeviceWasherActivity.class.getName()));
        DeviceWasherActivity washer = (DeviceWasherActivity) start.current();
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        View window = washer.getWindow().getDecorView();
        // the start command fails here (-1) and the page comes back
        StartTest.Start.touch(washer.startImageView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> quick = StartTest.Start.texts(window, new ArrayList<>());
        assertTrue(quick.containsAll(List.of("Quick", "00:18", "20")));
        // Mixed, picked in the program drop-down (scrolled into view): that command fails too, and
        // the page reads Quick again, not Mixed at 00:38 and 40 degrees
        washer.modeButton.requestRectangleOnScreen(
            new Rect(0, 0, washer.modeButton.getWidth(), washer.modeButton.getHeight()), true);
        StartTest.Start.touch(washer.modeButton);
        StartTest.Start.touch(((DeviceBottomControlButton) washer.modeButton).listView.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(quick, StartTest.Start.texts(window, new ArrayList<>()));
    }

    @Test
    public void aFailedOffLeavesThePurifiersPowerButtonAsBefore() throws Exception {
        // the purifier, on: its off command fails and the power button reads close again
        DeviceAirPurifierActivity purifier = (DeviceAirPurifierActivity) openStored("air-1", "A001", "013",
            service("airPurifier", "{\"on\":1,\"pm2p5Value\":35}"));
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        List<String> on = StartTest.Start.texts(purifier.powerButton, new ArrayList<>());
        assertTrue(on.contains(purifier.getString(R.string.device_control_close)));
        StartTest.Start.touch(purifier.powerButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(on, StartTest.Start.texts(purifier.powerButton, new ArrayList<>()));
        assertFalse(purifier.powerButton.isSelected());
    }

    @Test
    public void anOfflineDevicesCardOpensItsOfflinePage() throws Exception {
        Intent request = openStoredRequest("light-1", "L001", "01B", "offline");
        assertEquals(DeviceOfflineActivity.class.getName(), request.getComponent().getClassName());
        start.open(request);
        assertEquals("light-1", ((AiLifeDeviceEntity) request.getSerializableExtra("otherDevice")).getDeviceId());
        assertFalse(start.current().isFinishing());
    }

    @Test
    public void theSocketsTimerButtonOpensTheTimerListAndItsDelayButtonTheDelayDialog() throws Exception {
        // no code of the sources starts the newer socket page, which the manifest declares: it
        // gets the request that a socket's home card builds for the socket page
        Intent request = openStoredRequest("socket-1", "S001", "01D");
        // the plug's own page, which its card opens: touches on its timer and delay buttons
        start.open(request);
        DeviceSocketActivity plug = (DeviceSocketActivity) start.current();
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        shadowOf(plug).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(plug.mTimerButton);
        assertEquals(TimerListActivity.class.getName(),
            shadowOf(plug).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(plug.mDelayButton);
        assertEquals(DeviceDelayDialogActivity.class.getName(),
            shadowOf(plug).getNextStartedActivity().getComponent().getClassName());
        request.setClassName(start.app, DeviceSocketNewActivity.class.getName());
        start.open(request);
        DeviceSocketNewActivity page = (DeviceSocketNewActivity) start.current();
        shadowOf(page).clearNextStartedActivities();
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(titled(page.bottomContainer, page.getString(R.string.light_timer)));
        assertEquals(TimerListActivity.class.getName(),
            shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(titled(page.bottomContainer, page.getString(R.string.device_delay_time)));
        assertEquals(DeviceDelayDialogActivity.class.getName(),
            shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The button of the row that shows the given title.
     */
    private static View titled(ViewGroup row, String title) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (StartTest.Start.texts(row.getChildAt(i), new ArrayList<>()).contains(title)) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no button " + title + " in " + StartTest.Start.texts(row, new ArrayList<>()));
    }

    private static ServiceEntity service(String id, String data) {
        ServiceEntity service = new ServiceEntity();
        service.setServiceId(id);
        service.setServiceType(id);
        service.setData(data);
        service.setTimeStamp("20240302T074500Z");
        return service;
    }

    /**
     * Opens the page that a tap on the home card of the stored device starts.
     */
    private Activity openStored(String deviceId, String productId, String deviceType,
            ServiceEntity... services) throws Exception {
        Intent request = openStoredRequest(deviceId, productId, deviceType, services);
        start.open(request);
        return start.current();
    }

    /**
     * Signs in, stores the device with its services and its product as a cloud sync stores them,
     * taps its home card and gives the request that the tap starts.
     */
    private Intent openStoredRequest(String deviceId, String productId, String deviceType,
            ServiceEntity... services) throws Exception {
        return openStoredRequest(deviceId, productId, deviceType, "online", services);
    }

    private Intent openStoredRequest(String deviceId, String productId, String deviceType, String status,
            ServiceEntity... services) throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        String user = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId(productId);
        info.setDeviceType(deviceType);
        info.setProtType("1");
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId(deviceId);
        device.setDeviceName("My " + deviceType);
        device.setStatus(status);
        device.setRole("owner");
        device.setHomeId("home-1");
        device.setDeviceInfo(info);
        device.setServices(List.of(services));
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId(productId).setDeviceTypeId(deviceType)));
        DataBaseApi.setDeviceInfo(user, "home-1",
            List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", device, false)));
        AiLifeDeviceStore.INSTANCE.onDeviceClick(
            DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice(deviceId)), new View(start.app));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(start.app).getNextStartedActivity();
    }
}
