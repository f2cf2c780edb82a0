package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceEntityConverter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.wisescenario.musiclight.AddDevicesActivity;
import com.huawei.wisescenario.musiclight.MusicLightActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A scene's music-light action: the light-mode page, opened as the scene page opens it once the
 * cloud answered the modes, with two lights of the home to choose; both lights are added, a mode is
 * applied and confirmed, and the page hands the lights and the mode back to the scene page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class MusicLightModeResultTest {
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        // the home's lights and the store go with this phone
        DeviceInfoManager.sDeviceInfoMap = null;
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void twoLightsAndAModeAreHandedBack() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // two lights of the home, as a cloud sync stores them
        String user = DataBaseApi.getInternalStorage("last_id");
        List<DeviceInfoTable> rows = new ArrayList<>();
        for (String id : List.of("light-1", "light-2")) {
            DeviceInfoEntity info = new DeviceInfoEntity();
            info.setProductId("L001");
            info.setDeviceType("01B");
            AiLifeDeviceEntity light = new AiLifeDeviceEntity();
            light.setDeviceId(id);
            light.setDeviceName(id);
            light.setStatus("online");
            light.setRole("owner");
            light.setDeviceInfo(info);
            rows.add(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", light, false));
        }
        DataBaseApi.setDeviceInfo(user, "home-1", rows);
        // the page as QueryUserLightModeCallback opens it with the cloud's modes, for a bubble
        // of lights with none chosen yet
        start.open(new Intent(start.current(), MusicLightActivity.class)
            .putExtra("lightModeJson", "{\"maxLightNum\":12,\"modeList\":[{\"id\":\"m1\",\"name\":\"Party\","
                + "\"isDefault\":true},{\"id\":\"m2\",\"name\":\"Calm\",\"isDefault\":true}]}")
            .putExtra("dialogParamsJson", "{\"bubbleBean\":{\"typeCategoryAndParams\":\"deviceType(01B)\"},"
                + "\"input\":[{\"targetEntity\":{\"lightDeviceId\":[]}}]}")
            .putExtra("cardId", "card-1")
            .putExtra("from", (String) null));
        MusicLightActivity page = (MusicLightActivity) start.current();
        // the page on top has the window focus, as a phone gives it
        start.opened.get(start.opened.size() - 1).windowFocusChanged(true);
        touch(page.findViewById(R.id.pure_add_light_button));
        Intent add = shadowOf(page).getNextStartedActivity();
        start.open(add);
        AddDevicesActivity devices = (AddDevicesActivity) start.current();
        RecyclerView offered = devices.findViewById(R.id.rcv_unselected_device);
        assertEquals(2, offered.getChildCount());
        // both lights added, each by a tap on the first one still offered
        tap(offered.getChildAt(0));
        tap(offered.getChildAt(0));
        tap(devices.rightButton);
        assertTrue(devices.isFinishing());
        shadowOf(page).receiveResult(add, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // the two lights are shown; "Calm" applied, then the page's confirm
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rl_view_light)).getAdapter().getItemCount());
        RecyclerView modes = page.findViewById(R.id.rl_view_light_model);
        View calm = null;
        for (int i = 0; i < modes.getChildCount(); i++) {
            if (StartTest.Start.texts(modes.getChildAt(i), new ArrayList<>()).contains("Calm")) {
                calm = modes.getChildAt(i);
            }
        }
        touch(calm.findViewById(R.id.edit_apply));
        touch(page.rightImageButton);
        assertTrue(page.isFinishing());
        assertEquals(205, shadowOf(page).getResultCode());
        JsonObject result = JsonParser.parseString(shadowOf(page).getResultIntent().getStringExtra("genericParams"))
            .getAsJsonObject();
        JsonObject input = result.getAsJsonArray("input").get(0).getAsJsonObject();
        assertEquals("[\"light-1\",\"light-2\"]", input.getAsJsonObject("targetEntity").get("lightDeviceId").toString());
        assertEquals("m2", input.getAsJsonObject("lightModeConf").get("lightModeId").getAsString());
        assertTrue(result.get("showVal").getAsString(), result.get("showVal").getAsString().contains("Calm"));
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's touch on the control, a while after the last one (the app drops a second tap
     * within 600 ms).
     */
    private static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(view);
    }
}
