package com.huawei.app.devicecontrol.activity.devices.purifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The air cleaner page opened with a device as DeviceJumpHelper2 opens device pages: its layout
 * settles, it shows its switch, and a touch on the switch or on a mode cell hands the command to the
 * device layer, whose answer (no cloud is here) the page shows as a failed control.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SpecialOfferAirCleanerActivityTest {
    @Test
    public void theAirCleanerSettlesAndItsSwitchTapReachesTheDevice() {
        // frames come at the display's pace, as on a device: a page that asks for a layout on
        // every frame still has one pending after them (with instant frames it never returns)
        ShadowChoreographer.setPaused(true);
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("X001");
        info.setDeviceType("013");
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId("cleaner-1");
        device.setDeviceName("my cleaner");
        device.setStatus("online");
        device.setRole("owner");
        device.setDeviceInfo(info);
        // with the switch state that the last sync stored with it (off)
        ServiceEntity power = new ServiceEntity();
        power.setServiceId("switch");
        power.setServiceType("switch");
        power.setData("{\"on\":0}");
        device.setServices(List.of(power));
        // the device is in the app's store, as a sync leaves it
        DeviceInfoTable table = new DeviceInfoTable();
        table.setDeviceId(device.getDeviceId());
        table.setProductId("X001");
        table.setDeviceName(device.getDeviceName());
        table.setStatus("online");
        table.setDeviceInfo(JSON.toJSONString(device));
        DeviceInfoManager.insert(table);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SpecialOfferAirCleanerActivity.class.getName())
            .putExtra("device_id", device.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(device))
            .putExtra("otherDevice", device);
        SpecialOfferAirCleanerActivity page = Robolectric.buildActivity(SpecialOfferAirCleanerActivity.class, intent).setup().get();
        // three frames: the first lays the page out and sets its text limit, which asks for one more
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        assertFalse(page.getWindow().getDecorView().isLayoutRequested());
        assertTrue(page.switchButton.isShown());

        StartTest.Start.touch(page.switchButton);
        assertEquals(page.getString(R.string.aircleaner_control_fail), ShadowToast.getTextOfLatestToast());
        // the stored state hides the mode cells' selection marks; a touch on a cell sends its mode
        page.clearMoldyLayout.requestRectangleOnScreen(new Rect(0, 0, page.clearMoldyLayout.getWidth(), page.clearMoldyLayout.getHeight()), true);
        StartTest.Start.touch(page.clearMoldyLayout);
        assertEquals(page.getString(R.string.aircleaner_execution_failed), ShadowToast.getTextOfLatestToast());
    }
}
