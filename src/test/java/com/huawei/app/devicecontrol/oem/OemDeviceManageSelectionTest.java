package com.huawei.app.devicecontrol.oem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;
import com.huawei.app.devicecontrol.adapter.OemDeviceManageAdapter;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/**
 * The OEM gateway's sub device page: its query to the gateway fails (the gateway's format is in no
 * source), and a device added from the list still joins the page's selection, so the finish button
 * shows; a touch on it sends the selection to the gateway, whose sync (its format is in no source
 * either) answers the failure the page shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class OemDeviceManageSelectionTest {
    private static DeviceInfoTable device(String id, String productId, String type) {
        DeviceInfoTable table = new DeviceInfoTable();
        table.setDeviceId(id);
        table.setProductId(productId);
        table.setDeviceType(type);
        table.setHomeId("home-1");
        table.setRoomName("Living room");
        return table;
    }

    @Test
    public void anAddAfterTheFailedQueryShowsTheFinishButtonWhichSendsTheSync() {
        // the home's devices and the gateway's profile, as the cloud sync stores them
        DataBaseApi.setCurrentHomeId("home-1");
        DeviceInfoManager.insert(device("gw-1", "GW01", "0B0"));
        DeviceInfoManager.insert(device("sensor-1", "SE01", "0A1"));
        DeviceProfileConfig profile = new DeviceProfileConfig();
        profile.setSupportDevType(Collections.singletonList("0A1"));
        DeviceProfileManager.sDeviceProfileConfigMap.put("GW01", profile);

        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
            OemDeviceManageActivity.class.getName()).putExtra("deviceId", "gw-1").putExtra("roomName", "Living room");
        OemDeviceManageActivity page = Robolectric.buildActivity(OemDeviceManageActivity.class, intent).setup()
            .windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        // the room list as its recycler asks for it: the "to add" header, then the sensor's row,
        // which offers Add
        OemDeviceManageAdapter adapter = page.roomDeviceFragment.adapter;
        FrameLayout parent = new FrameLayout(page);
        adapter.getItemViewType(0);
        OemDeviceManageAdapter.DeviceViewHolder row =
            (OemDeviceManageAdapter.DeviceViewHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        row.addButton.performClick();

        assertEquals(Collections.singletonList("sensor-1"), page.selectedDeviceIds);
        assertEquals(View.VISIBLE, page.finishButton.getVisibility());

        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(page.finishButton);
        assertEquals(page.getString(R.string.oem_synchronizing_data_failed), ShadowToast.getTextOfLatestToast());
    }
}
