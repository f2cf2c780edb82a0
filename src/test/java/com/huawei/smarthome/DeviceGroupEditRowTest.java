/*
 * Drives the device group page end to end. A signed-in user gets two online lamps stored in one
 * home and room, and the home page's add menu opens the group page. A synthetic tap at lamp-2's
 * on-screen center must then tick that row and only that row. The lamps are written through the
 * same converter and database calls as stored data, so the page reads them from the database.
 * Teardown resets the static caches and database the run fills, so a later test starts without
 * these lamps.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceEntityConverter;
import cafebabe.DeviceGroupManager;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;
import com.huawei.smarthome.homeservice.utils.DeviceGroupCommUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device group page, opened by the home page's "create device group" entry for two lamps of a
 * room: a touch on a lamp's row ticks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class DeviceGroupEditRowTest {
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        // the home's lamps go with this phone: the device cache, the groups built from it, the host
        DeviceInfoManager.sDeviceInfoMap = null;
        DeviceGroupCommUtils.sProductGroups.clear();
        DeviceGroupCommUtils.sDeviceItemsInRoom.clear();
        // The manager returned by getInstance is shared across tests, so its activity reference is
        // dropped to keep this finished page from reaching the next test.
        DeviceGroupManager.getInstance().activity = null;
        // The helper is closed and its static instance cleared, so the next test opens a fresh
        // database.
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    /**
     * Both lamps share product L001, type 01B, home-1, room 3 and gateway-1. Only the id, name and
     * serial differ, so the two stored rows differ only by identity.
     */
    private static AiLifeDeviceEntity lamp(String deviceId) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("L001");
        info.setDeviceType("01B");
        info.setSn("sn-" + deviceId);
        ServiceEntity service = new ServiceEntity();
        service.setServiceId("switch");
        service.setServiceType("binarySwitch");
        service.setData("{\"on\":1}");
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceName(deviceId);
        entity.setStatus("online");
        entity.setHomeId("home-1");
        entity.setRoomId(3L);
        entity.setGatewayId("gateway-1");
        entity.setDeviceInfo(info);
        entity.setServices(Collections.singletonList(service));
        return entity;
    }

    @Test
    public void aTouchOnALampRowTicksIt() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        MainActivity main = (MainActivity) start.current();
        // two lamps of a product that forms groups, as a cloud sync stores them in the home
        String user = DataBaseApi.getInternalStorage("last_id");
        // Matches the home id set on both lamps and passed to setDeviceInfo below.
        DataBaseApi.setCurrentHomeId("home-1");
        MainHelpEntity lampProduct = new MainHelpEntity().setDeviceId("L001").setDeviceTypeId("01B").setDeviceName("lamp");
        lampProduct.setSupportGroup("G001");
        DeviceListManager.insert(Collections.singletonList(lampProduct));
        List<DeviceInfoTable> rows = new ArrayList<>();
        for (String id : List.of("lamp-1", "lamp-2")) {
            rows.add(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", lamp(id), false));
        }
        DataBaseApi.setDeviceInfo(user, "home-1", rows);
        // the home page's "+" menu and its "create device group" entry
        shadowOf(main).clearNextStartedActivities();
        HomePageFragment home = null;
        // HomePageFragment is looked for only one level down, in each top-level fragment's child
        // manager. If several match, the last one wins; if none does, home stays null and the
        // touch below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof HomePageFragment) {
                    home = (HomePageFragment) child;
                }
            }
        }
        StartTest.Start.touch(home.addDeviceButton);
        assertTrue(home.addDevicePopup.isShowing());
        StartTest.Start.touch(home.addDevicePopup.getContentView().findViewById(R.id.create_device_group));
        start.open(shadowOf(main).getNextStartedActivity());
        DeviceGroupEditActivity page = (DeviceGroupEditActivity) start.current();
        // Idling the main looper lets the RecyclerView bind and lay out its rows before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.recyclerView;
        assertEquals(2, list.getChildCount());
        // Row order is not assumed. The first row is the fallback, and any row whose name text is
        // lamp-2 replaces it.
        View row = list.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.device_name_item);
            if ("lamp-2".contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        // a touch on lamp-2's row, where the page shows it
        int[] at = new int[2];
        // Window coordinates plus half the size give the row's center, which the decor view
        // hit-tests down to the row. For example, a row at (0, 200) sized 1080x160 is touched at
        // (540, 280).
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        View window = page.getWindow().getDecorView();
        // Down at time 0 and up at 9ms make a short tap, well inside the long-press timeout.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click to the main looper on ACTION_UP, so the looper is idled before
        // the selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.adapter.getSelectedItems().size());
        assertEquals("lamp-2", page.adapter.getSelectedItems().get(0).getDeviceId());
        assertTrue(((CheckBox) row.findViewById(R.id.item_select_checkbox)).isChecked());
    }
}
