/*
 * Opens device pages under Robolectric and checks how their views are built and connected. Each
 * test makes a device with device(), opens a page through one of the open() helpers, and then
 * inspects the fields and views the page holds. Sub-pages are reached by clicking or touching the
 * view that starts them. The test then takes the started Intent from the activity's shadow and
 * opens it with the same helper, so the sub-page receives the extras its parent set. The bath
 * heater test turns dialog wheels with turnWheelOneRowUp, which drags a wheel, lets it settle
 * frame by frame and then presses OK or cancel.
 */
package com.huawei.app.devicecontrol.activity.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.huawei.app.devicecontrol.activity.devices.aispeaker.SmartSpeakerDlnaActivity;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;
import com.huawei.app.devicecontrol.activity.devices.purifier.HistoryDataActivity;
import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffActivity;
import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;
import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterExpandSettingActivity;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

import cafebabe.DeviceStateHelper;
import cafebabe.DeviceJumpHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Device pages opened as the app opens them (the device as JSON under "transfer_device_info_flag",
 * as DeviceJumpHelper2 builds it, and sub-pages from the taps that start them): each finds the
 * views it looks up inside the containers it searches, of the types and under the parents it
 * casts to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DevicePagesLayoutTest {
    /**
     * Builds an online, owner-role device with a fixed product id and name; only the id and the
     * device type change between tests.
     */
    private static AiLifeDeviceEntity device(String deviceId, String deviceType) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("X001");
        info.setDeviceType(deviceType);
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceName("my device");
        entity.setStatus("online");
        entity.setRole("owner");
        entity.setDeviceInfo(info);
        return entity;
    }

    /**
     * Passes the device three ways: its id under "device_id", its fastjson form under the transfer
     * flag, and the entity itself under "otherDevice".
     */
    private static <T extends Activity> T open(Class<T> page, AiLifeDeviceEntity entity) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), page.getName())
            .putExtra("device_id", entity.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(entity))
            .putExtra("otherDevice", entity);
        return open(page, intent);
    }

    /**
     * setup() creates, starts and resumes the activity and makes its window visible; idling the
     * main looper afterwards runs the tasks the page posted during those steps, before the test
     * reads its views.
     */
    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        T opened = Robolectric.buildActivity(page, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void aSpeakerOpensWithItsBluetoothBarAndItsCastCardOpensTheCastPage() {
        // The jump helper builds the Intent, so the speaker page gets the extras the app's own
        // navigation sets; the empty lambda ignores the helper's result callback.
        DeviceJumpHelper2.INSTANCE.jumpToDeviceControlPage(device("speaker-1", "00A"), 0, (code, msg, data) -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the Intent from the application's shadow, because the helper was given no activity
        // to start it from.
        Intent jump = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DeviceSmartSpeakerActivity speaker = open(DeviceSmartSpeakerActivity.class, jump);
        // the bar's status text and play view are inside the bar the page looks them up in
        assertNotNull(speaker.mPlayView);
        // indexOfChild returns -1 for a view that is not a direct child, so this asserts the
        // status text sits directly in mLayoutBottom and not just somewhere on the page.
        assertTrue(speaker.mLayoutBottom.indexOfChild(speaker.mTvBtStatus) >= 0);

        // performClick calls the click listener without any touch dispatch, so this checks the
        // listener and not whether the card can be hit.
        speaker.findViewById(R.id.card_dlna).performClick();
        // Read from the speaker activity's shadow, because the card's listener starts the cast
        // page from that activity.
        Intent cast = shadowOf(speaker).getNextStartedActivity();
        assertEquals(SmartSpeakerDlnaActivity.class.getName(), cast.getComponent().getClassName());
        SmartSpeakerDlnaActivity castPage = open(SmartSpeakerDlnaActivity.class, cast);
        // The lookup is scoped to dlnaView, so a view with the same id elsewhere on the page would
        // not satisfy the test.
        View descriptions = castPage.dlnaView.findViewById(R.id.ll_description);
        assertEquals(View.VISIBLE, descriptions.getVisibility());
        // Any non-empty text passes; no particular string is required.
        assertTrue(((TextView) descriptions.findViewById(R.id.tv_upnp_description_one)).getText().length() > 0);
    }

    @Test
    public void theWaterHeaterPlacesItsFaultBarAndItsSettingsShowTheirRows() {
        DeviceWaterActivity water = open(DeviceWaterActivity.class, device("water-1", "012"));
        // the fault bar sits under the 56 dp title, by its CoordinatorLayout parameters
        ViewGroup.LayoutParams params = water.faultLayout.getLayoutParams();
        // The cast on the next line would throw ClassCastException instead of failing an
        // assertion, so the parameter type is checked first.
        assertTrue(params instanceof CoordinatorLayout.LayoutParams);
        // The margin is compared as a raw value against 56, so any margin of at least that size
        // passes.
        assertTrue(((CoordinatorLayout.LayoutParams) params).topMargin >= 56);

        // The setting button is found inside titleView by an id from the devicecontrolh5 R class.
        water.titleView.findViewById(com.huawei.smarthome.devicecontrolh5.R.id.base_device_layout_title_setting).performClick();
        Intent settings = shadowOf(water).getNextStartedActivity();
        assertEquals(DeviceWaterExpandSettingActivity.class.getName(), settings.getComponent().getClassName());
        DeviceWaterExpandSettingActivity settingsPage = open(DeviceWaterExpandSettingActivity.class, settings);
        View row = settingsPage.findViewById(R.id.setting_btn_receive_message);
        // The row must hold a view with id text whose label equals the water_bioler_receive_msg
        // string, and a switch_widget child.
        assertEquals(settingsPage.getString(R.string.water_bioler_receive_msg),
            ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertNotNull(row.findViewById(R.id.switch_widget));
        // the settings page it extends finds its auto-upgrade row's background and line inside the row
        View autoUpgrade = settingsPage.findViewById(com.huawei.smarthome.devicecontrolh5.R.id.autoupgrade_switch_layout);
        // Both lookups are scoped to the auto-upgrade row, so each view must be inside that row.
        assertNotNull(autoUpgrade.findViewById(com.huawei.smarthome.devicecontrolh5.R.id.autoupgrade_switch_item));
        assertNotNull(autoUpgrade.findViewById(com.huawei.smarthome.devicecontrolh5.R.id.autoupgrade_switch_line));
    }

    @Test
    public void theBathHeatersWheelsTurnByTouch() {
        DeviceBathHeaterActivity heater = open(DeviceBathHeaterActivity.class, device("bath-1", "01A"));
        // Touching the work time button opens timeWheelDialog, which the helper below then turns.
        StartTest.Start.touch(heater.workTimeButton);
        // from 90 minutes to the next
        turnWheelOneRowUp(heater.timeWheelDialog);
        // The row after 90 must be 105, so the wheel steps 15 minutes at that point.
        assertEquals(105, heater.workTime);
        // the temperature's wheel, from 30 degrees to the next
        View temp = heater.tempTargetButton;
        // With immediate set to true, any scrolling parent jumps straight away so the whole button
        // is on screen before the touch.
        temp.requestRectangleOnScreen(new Rect(0, 0, temp.getWidth(), temp.getHeight()), true);
        StartTest.Start.touch(temp);
        turnWheelOneRowUp(heater.tempWheelDialog);
        // One row up from 30 gives 31, so the temperature wheel steps by one degree.
        assertEquals(31, heater.selectedTemp);
        // turned again and cancelled, the wheel leaves the temperature that the next OK sends
        StartTest.Start.touch(temp);
        // The same drag is confirmed with cancel instead of OK; selectedTemp must stay at 31, so
        // the wheel's moved value is not kept.
        turnWheelOneRowUp(heater.tempWheelDialog, com.huawei.smarthome.devicecontrolh5.R.id.base_device_dialog_btn_cancle);
        assertEquals(31, heater.selectedTemp);
    }

    /**
     * Confirms with the dialog's OK button.
     */
    private static void turnWheelOneRowUp(Dialog dialog) {
        turnWheelOneRowUp(dialog, com.huawei.smarthome.devicecontrolh5.R.id.base_device_dialog_btn_ok);
    }

    private static void turnWheelOneRowUp(Dialog dialog, int button) {
        // The wheel is the first child of the dialog's container, and the cast requires that
        // container to be a ViewGroup.
        View wheel = ((ViewGroup) dialog.findViewById(com.huawei.smarthome.devicecontrolh5.R.id.base_device_dialog_container)).getChildAt(0);
        // a finger drags the wheel up by about one row
        int[] at = new int[2];
        // Window coordinates match the root view the events go to, so (x, y) is the wheel's centre
        // in that view's space.
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        View window = wheel.getRootView();
        // The down event's time is 0 ms; the event times that follow are measured from it.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves 20 ms apart, each 10 px higher, take the finger 50 px up by 100 ms.
        for (int step = 1; step <= 5; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, MotionEvent.ACTION_MOVE, x, y - step * 10, 0));
        }
        // The finger lifts at the last move's point at 400 ms, 300 ms after the final move.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, x, y - 50, 0));
        // the wheel's settling animation posts itself again at once: its frames one by one
        for (int frame = 0; frame < 100; frame++) {
            // The clock advances 16 ms before each task, so each animation frame sees time pass;
            // 100 frames cover 1.6 s. runOneTask runs a fixed number of tasks, while idling would
            // keep running a task that keeps posting itself.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The button is pressed only after the frames have run, so it reads the wheel's settled
        // value.
        StartTest.Start.touch(dialog.findViewById(button));
    }

    @Test
    public void theAirCleanerHistoryLabelsItsTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryDataActivity.class)
            .putExtra("deviceId", "cleaner-1").putExtra("CAV", 95).putExtra("CMW", 12);
        HistoryDataActivity history = open(HistoryDataActivity.class, intent);
        TabLayout tabs = history.findViewById(R.id.coolplay_tablayout);
        // The tab strip must have four tabs.
        assertEquals(4, tabs.getTabCount());
        View label = tabs.getTabAt(1).getCustomView();
        // Tab 1 must have a custom view that is a TextView, or the cast throws; its label must be
        // the thirty-day string.
        assertEquals(history.getString(R.string.IDS_Airpurifier_Last_Thirty_Day), ((TextView) label).getText().toString());
        // 95 units of air volume make three trees
        assertEquals(9, ((ViewGroup) history.findViewById(R.id.tree_ll)).getChildCount());
    }

    @Test
    public void theMoonLightHeaderTakesItsHeightFromTheScreenWidth() {
        DeviceShiningMoonLightActivity lamp = open(DeviceShiningMoonLightActivity.class, device("lamp-1", "01F"));
        int screenWidth = lamp.getResources().getDisplayMetrics().widthPixels;
        // The cast truncates the product toward zero: a 320 px wide screen gives (int) 201.33 =
        // 201 px.
        assertEquals((int) (screenWidth * 0.62916), lamp.collapsingToolbar.getLayoutParams().height);
        // its power button, in that header, takes a touch and switches the lamp on
        StartTest.Start.touch(lamp.powerButton);
        // The cast requires the page's controller to be a DeviceStateHelper; after the touch, its
        // recorded switch state must be 1.
        assertEquals(1, ((DeviceStateHelper) lamp.deviceController).lastSwitchState);
    }

    @Test
    public void theSonoffSwitchPlacesItsIconInItsBanner() {
        DeviceSonoffActivity sonoff = open(DeviceSonoffActivity.class, device("switch-1", "014"));
        ViewGroup.LayoutParams params = sonoff.mDeviceIcon.getLayoutParams();
        assertTrue(params instanceof RelativeLayout.LayoutParams);
        // Any positive top margin passes.
        assertTrue(((RelativeLayout.LayoutParams) params).topMargin > 0);
    }

    @Test
    public void theClothesHangerFindsItsDelayButtons() {
        DeviceClothesHangerActivity hanger = open(DeviceClothesHangerActivity.class, device("hanger-1", "01C"));
        View drying = hanger.findViewById(R.id.hw_other_devices_clotheshanger_drying_delay_info_dcb);
        // The view under the drying delay id must be a DeviceTopControlButton, the type the page
        // casts it to.
        assertTrue(drying instanceof DeviceTopControlButton);
    }
}
