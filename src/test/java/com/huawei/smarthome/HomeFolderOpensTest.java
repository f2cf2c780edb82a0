package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cafebabe.DeviceCacheManager3;
import cafebabe.DeviceEntityConverter;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homepage.classify.ClassifyView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Two devices of one room lie in one folder card on the home page; a touch on the card opens the
 * folder, which shows both devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class HomeFolderOpensTest {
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
    public void aTouchOnAFolderShowsItsDevices() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the home and its two kitchen plugs as a cloud sync stores them, then shown as stored
        String user = DataBaseApi.getInternalStorage("last_id");
        DataBaseApi.setCurrentHomeId("home-1");
        HomeInfoTable home = new HomeInfoTable();
        home.setUserId(user);
        home.setHomeId("home-1");
        home.setName("Lakeside");
        home.setRole("owner");
        HomeInfoManager.insert(home);
        List<DeviceInfoTable> devices = new ArrayList<>();
        for (String id : new String[] {"plug-1", "plug-2"}) {
            DeviceInfoEntity info = new DeviceInfoEntity();
            info.setProductId("A0FF");
            info.setDeviceType("015");
            AiLifeDeviceEntity plug = new AiLifeDeviceEntity();
            plug.setDeviceId(id);
            plug.setDeviceName("Plug " + id);
            plug.setStatus("online");
            plug.setRole("owner");
            plug.setHomeId("home-1");
            plug.setRoomName("Kitchen");
            plug.setDeviceInfo(info);
            devices.add(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", plug, false));
        }
        DataBaseApi.setDeviceInfo(user, "home-1", devices);
        DeviceCacheManager3.instance.refreshDeviceList("home-1", null, false);
        ClassifyView list = null;
        View folder = null;
        // the device cache loads on its own threads: wait (up to 10 s) until the room's card counts its two devices
        for (int i = 0; i < 50 && folder == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            list = start.current().findViewById(R.id.smarthome_homes_devicesview);
            for (int card = 0; card < list.getMainRecyclerView().getChildCount(); card++) {
                View candidate = list.getMainRecyclerView().getChildAt(card);
                TextView count = candidate.findViewById(R.id.smarthome_devices_room_count_des);
                if (count != null && "2".contentEquals(count.getText())) {
                    folder = candidate;
                }
            }
        }
        assertTrue("cards: " + StartTest.Start.texts(list, new ArrayList<>()), folder != null);
        start.focus(start.current());
        StartTest.Start.touch(folder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog opened = list.subDialogController.subDialog;
        assertTrue(opened != null && opened.isShowing());
        List<String> shown = StartTest.Start.texts(opened.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Plug plug-1") && shown.contains("Plug plug-2"));
    }
}
