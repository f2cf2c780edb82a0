/*
 * Checks the water heater page against presets kept in preferences. After signing in as a new
 * user, the test stores the heater as a sync would, writes the first-use flag and two work modes
 * under the device id, and opens the page with the extras a home card gives. It then compares the
 * preset labels, wraps the controller's callback to record answers, waits for aiLifeProxy, touches
 * one preset and compares the sent message.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cafebabe.AppContextHelper;
import cafebabe.DeviceStateHelper;
import cafebabe.DeviceEntityConverter;
import cafebabe.PreferenceUtil;
import cafebabe.BaseResultCallback;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;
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
 * The water heater's page shows the user's temperature presets, each labelled with its
 * temperature, and a touch on one sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class WaterHeaterPresetTest {
    private StartTest.Start start;

    /**
     * Closes the app and drops the DataBaseHelper singleton so the next test opens a new database.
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
    public void twoStoredPresetsShowTheirTemperaturesAndATouchSendsOne() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the water heater as a cloud sync stores it
        String user = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("J001");
        info.setDeviceType("0B4");
        info.setProtType("1");
        AiLifeDeviceEntity heater = new AiLifeDeviceEntity();
        heater.setDeviceId("water-1");
        heater.setDeviceName("Water heater");
        heater.setStatus("online");
        heater.setRole("owner");
        heater.setHomeId("home-1");
        heater.setDeviceInfo(info);
        // The product row links J001 to its device type before the device is written and then read
        // back as stored.
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId("J001").setDeviceTypeId("0B4")));
        DataBaseApi.setDeviceInfo(user, "home-1", List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", heater, false)));
        AiLifeDeviceEntity stored = DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice("water-1"));
        // as the page keeps them after an earlier use: the guide seen, and the user's two presets
        // chosen on its temperature setting page (ginger tea 60 and coffee 90)
        PreferenceUtil.putBoolean(start.app, "water-1_key_sp_jrysb_firstUse", false);
        // The two work mode ids are comma separated, in order; the page labels them 60 and 90.
        PreferenceUtil.putString(start.app, "water-1_key_sp_jrysb_workMode", "4,8");
        // the page, with the extras that the home card's navigation (DeviceJumpHelper2) gives a
        // device page
        start.open(new Intent().setClassName(start.app, DeviceWaterActivity.class.getName())
            .putExtra("device_id", stored.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(stored))
            .putExtra("otherDevice", stored));
        DeviceWaterActivity page = (DeviceWaterActivity) start.current();
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        String unit = page.getString(R.string.water_bioler_temperature_unit);
        // The labels must come in the stored order, each being the temperature followed by the
        // unit string.
        assertEquals(List.of("60" + unit, "90" + unit), StartTest.Start.texts(page.tempButtonContainer, new ArrayList<>()));
        // tempCheck2 must be INVISIBLE, which in Android still keeps its layout space.
        assertEquals(View.INVISIBLE, page.tempCheck2.getVisibility());
        DeviceStateHelper control = (DeviceStateHelper) page.deviceController;
        BaseResultCallback shown = control.controlCallback;
        List<String> answers = new ArrayList<>();
        // Records each answer as code and data and passes it on to the page's own callback.
        control.controlCallback = (code, msg, data) -> {
            answers.add(code + " " + data);
            shown.onResult(code, msg, data);
        };
        // Waits up to 50 rounds of 100 ms for aiLifeProxy, idling the main looper each round.
        for (int wait = 0; wait < 50 && AppContextHelper.aiLifeProxy == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // tempCheck1 is the second preset: its touch sends work mode 8 with aimOutTmp 90.
        StartTest.Start.touch(page.tempCheck1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the cloud channel, not connected here, answers with the message: coffee's 90
        assertEquals(List.of("-1 {\"devId\":\"water-1\",\"sid\":\"setUpWater\",\"data\":{\"workMode\":8,\"aimOutTmp\":90}}"),
            answers);
    }
}
