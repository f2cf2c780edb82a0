/*
 * Drives the app in Robolectric from a new user's sign-in to a light's settings page, then checks
 * that the disclaimer row and its divider line are both hidden. The light is written straight into
 * the device tables. It is then reached the way a user would reach it: the home card's click
 * starts the light page, and that page's setting button starts the settings page for a result. The
 * shared Start helper keeps the opened activities, and start.current() is the one each next step
 * acts on.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cafebabe.AiLifeDeviceStore;
import cafebabe.DeviceEntityConverter;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceSmartLightActivity;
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

import java.util.List;

/**
 * A light's settings page, opened by the setting button of the light's page, has no disclaimer
 * row: only product 115F of type 01B has one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class DeviceSettingDisclaimerRowTest {
    /**
     * Lets the teardown close the activities this test opened; it stays null if asNewUser throws.
     */
    private StartTest.Start start;

    /**
     * Runs after each test, even a failing one. The database helper is a process-wide singleton,
     * so closing and clearing it keeps the next test from reusing this test's database.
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
    public void aLightsSettingsPageHasNoDisclaimerRow() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the light and its product as a cloud sync stores them
        String user = DataBaseApi.getInternalStorage("last_id");
        // The account id is read after sign-in so the device rows below are filed under it.
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("L001");
        info.setDeviceType("01B");
        info.setProtType("1");
        AiLifeDeviceEntity light = new AiLifeDeviceEntity();
        light.setDeviceId("light-1");
        light.setDeviceName("Desk light");
        light.setStatus("online");
        light.setRole("owner");
        light.setHomeId("home-1");
        light.setDeviceInfo(info);
        // The stored product is L001 of type 01B, so the light's product has an entry but is not
        // the one the settings page gives a disclaimer.
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId("L001").setDeviceTypeId("01B")));
        DataBaseApi.setDeviceInfo(user, "home-1", List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", light, false)));
        // its home card, then the light page's setting button
        AiLifeDeviceStore.INSTANCE.onDeviceClick(DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice("light-1")),
            new View(start.app));
        // Runs the pending main-thread tasks so any navigation the card click posted has started
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        start.open(shadowOf(start.app).getNextStartedActivity());
        DeviceSmartLightActivity lightPage = (DeviceSmartLightActivity) start.current();
        lightPage.titleView.mSettingLayout.performClick();
        // The light page starts the settings page for a result, so the intent is taken from the
        // light page's started-for-result record, not from the application's list.
        start.open(shadowOf(lightPage).getNextStartedActivityForResult().intent);
        DeviceSettingActivity settings = (DeviceSettingActivity) start.current();

        // The row must be GONE, not merely INVISIBLE, so it takes no space. The divider has its
        // own visibility and is checked on its own.
        assertEquals(View.GONE, settings.disclaimerItem.getVisibility());
        assertEquals(View.GONE,
            settings.findViewById(R.id.hw_otherdevice_setting_device_disclaimer_line).getVisibility());
    }
}
