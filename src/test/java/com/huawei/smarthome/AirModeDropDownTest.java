package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cafebabe.AiLifeDeviceStore;
import cafebabe.DeviceEntityConverter;

import com.huawei.app.devicecontrol.activity.devices.DeviceAirConditionActivity;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * The air conditioner's mode button, on the page that its home card opens, drops down all its modes,
 * and a touch on one picks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class AirModeDropDownTest {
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
    public void theModeButtonDropsDownEveryModeToTouch() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the air conditioner, on and cooling, and its product as a cloud sync stores them; its
        // card is tapped
        String user = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("A001");
        info.setDeviceType("012");
        info.setProtType("1");
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId("air-1");
        device.setDeviceName("Bedroom air");
        device.setStatus("online");
        device.setRole("owner");
        device.setHomeId("home-1");
        device.setDeviceInfo(info);
        ServiceEntity state = new ServiceEntity();
        state.setServiceId("airCondition");
        state.setServiceType("airCondition");
        state.setData("{\"on\":1,\"mode\":2}");
        state.setTimeStamp("20240302T074500Z");
        device.setServices(List.of(state));
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId("A001").setDeviceTypeId("012")));
        DataBaseApi.setDeviceInfo(user, "home-1", List.of(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", device, false)));
        AiLifeDeviceStore.INSTANCE.onDeviceClick(
            DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice("air-1")), new View(start.app));
        shadowOf(Looper.getMainLooper()).idle();
        start.open(shadowOf(start.app).getNextStartedActivity());
        DeviceAirConditionActivity page = (DeviceAirConditionActivity) start.current();
        start.focus(page);
        // the user scrolls the mode button into view and touches it
        page.modeButton.requestRectangleOnScreen(new Rect(0, 0, page.modeButton.getWidth(), page.modeButton.getHeight()), true);
        StartTest.Start.touch(page.modeButton);
        // every mode is a row of the drop-down, as wide as the drop-down
        ListView rows = page.modeButton.listView;
        int modes = page.getResources().getStringArray(R.array.air_mode_temp).length;
        assertEquals(modes, rows.getChildCount());
        View last = rows.getChildAt(modes - 1);
        assertEquals(rows.getWidth(), last.getWidth());
        // and the last one takes a touch, which picks it and closes the drop-down
        StartTest.Start.touch(last);
        // the list answers a tap once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(page.modeButton.popupWindow.isShowing());
    }
}
