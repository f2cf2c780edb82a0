package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceEntityConverter;
import cafebabe.HomeDataRefreshCallback;
import cafebabe.HomeDataRefreshTask;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.HomeListActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Two devices of one room lie in one folder card on the home page; a touch on the card opens the
 * folder, which shows both devices. A touch on the home title opens the switcher with the stored
 * homes; the space sub-tab shows the rooms' devices that a sync brings while it is open.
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
        AesCryptUtils.sKeys = null;
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    /**
     * The home and its two kitchen plugs as a cloud sync stores them.
     */
    private static void storeTwoKitchenPlugs() {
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
    }

    /**
     * The home page with its views; the sign-in's account event may show it from the app's threads,
     * so it is waited for (up to 10 s).
     */
    private static HomePageFragment homePage(MainActivity main) throws InterruptedException {
        HomePageFragment page = null;
        for (int i = 0; i < 100 && (page == null || page.getView() == null); i++) {
            if (i > 0) {
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    page = child instanceof HomePageFragment ? (HomePageFragment) child : page;
                }
            }
        }
        return page;
    }

    /**
     * The card that counts two devices; the device cache loads on its own threads, so it is waited
     * for (up to 10 s).
     */
    private View folderCard() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            ClassifyView list = start.current().findViewById(R.id.smarthome_homes_devicesview);
            for (int card = 0; card < list.getMainRecyclerView().getChildCount(); card++) {
                View candidate = list.getMainRecyclerView().getChildAt(card);
                TextView count = candidate.findViewById(R.id.smarthome_devices_room_count_des);
                if (count != null && "2".contentEquals(count.getText())) {
                    return candidate;
                }
            }
        }
        return null;
    }

    @Test
    public void aTouchOnAFolderShowsItsDevices() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // the home's plugs, then shown as stored
        storeTwoKitchenPlugs();
        DeviceCacheApiImpl.instance.refreshDeviceList("home-1", null, false);
        assertTrue(folderCard() != null);
        // a second load of the stored list (as a device report brings) keeps the folder
        CountDownLatch loaded = new CountDownLatch(1);
        DeviceCacheApiImpl.instance.refreshDeviceList("home-1", (code, msg, data) -> loaded.countDown(), false);
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View folder = folderCard();
        ClassifyView list = start.current().findViewById(R.id.smarthome_homes_devicesview);
        assertTrue("cards: " + StartTest.Start.texts(list, new ArrayList<>()), folder != null);
        start.focus(start.current());
        StartTest.Start.touch(folder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog opened = list.subDialogController.subDialog;
        assertTrue(opened != null && opened.isShowing());
        List<String> shown = StartTest.Start.texts(opened.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Plug plug-1") && shown.contains("Plug plug-2"));
    }

    @Test
    public void aTouchOnTheHomeTitleShowsTheStoredHomes() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // two homes of the account as a cloud sync stores them, under the app's data key (which
        // the white box hands out on a phone)
        AesCryptUtils.sKeys = new byte[32];
        new SecureRandom().nextBytes(AesCryptUtils.sKeys);
        String user = DataBaseApi.getInternalStorage("last_id");
        List<HomeInfoTable> homes = new ArrayList<>();
        for (String name : new String[] {"Lakeside", "Hillside"}) {
            AiLifeHomeEntity home = new AiLifeHomeEntity();
            home.setHomeId("home-" + name);
            home.setName(name);
            home.setRole("owner");
            homes.add(HomeDataBaseApi.entityToTable(user, home));
        }
        HomeDataBaseApi.setHomeInfo(user, homes);
        HomePageFragment page = homePage((MainActivity) start.current());
        start.focus(start.current());
        StartTest.Start.touch(page.homeInfoLayout);
        // the list is read on the app's task thread
        for (int i = 0; i < 30 && page.multiHomePopup == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.multiHomePopup != null && page.multiHomePopup.isShowing());
        // the switcher's rows as laid out in the popup
        ListView rows = page.multiHomePopup.listView;
        List<String> shown = new ArrayList<>();
        StartTest.Start.texts(rows, shown);
        assertEquals(List.of("Lakeside", "Hillside"), shown);
        // the manage icon opens the home list
        shadowOf(start.current()).clearNextStartedActivities();
        StartTest.Start.touch(page.multiHomePopup.managerIcon);
        Intent next = shadowOf(start.current()).getNextStartedActivity();
        assertEquals(HomeListActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void theSpaceTabShowsTheRoomsDevices() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        HomePageFragment page = homePage((MainActivity) start.current());
        start.focus(start.current());
        StartTest.Start.touch(page.subTabWidget.getChildAt(1));
        // then a sync of the home: its plugs as stored, shown, and the sync's end (the cloud's
        // answer to the home data refresh, whose cloud is not here)
        storeTwoKitchenPlugs();
        DeviceCacheApiImpl.instance.refreshDeviceList("home-1", null, false);
        new HomeDataRefreshCallback(new HomeDataRefreshTask(null, "home-1")).onResult(0, "OK", null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 50 && !shown.contains("Plug plug-2"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            shown = StartTest.Start.texts(page.tabListView.mCategoryList, new ArrayList<>());
        }
        assertTrue(shown.toString(), shown.contains("Kitchen") && shown.contains("Plug plug-1"));
    }
}
