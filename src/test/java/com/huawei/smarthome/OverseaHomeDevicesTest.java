/*
 * Checks that an oversea start in Germany shows one device card for each of two devices stored in
 * the current home. The test starts a new user with country DE, stores the current home id and two
 * device rows, then closes the app and launches it again through the launcher so the next start
 * reads the stored state. It then waits for the oversea main page, finds its home fragment and
 * inspects that fragment's child pages and card items. The after-method closes the app and clears
 * the shared database helper so a later test does not reuse it.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cafebabe.DeviceCardItem;
import cafebabe.DeviceEntityConverter;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.commoversea.ui.fragment.DeviceWidgetFragment;
import com.huawei.smarthome.commoversea.ui.fragment.GlobalHomeFragment;
import com.huawei.smarthome.login.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * In Germany, with two devices stored in the current home, the oversea home page shows the device
 * widget page with a card for each, not the no-device page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class OverseaHomeDevicesTest {
    /**
     * Kept in a field so the after-method can close the app even when the test fails midway.
     */
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        // The helper is a static singleton: closing it and setting it to null means the next test
        // opens a new one.
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void twoStoredDevicesShowOnTheHomePage() throws Exception {
        start = StartTest.Start.asNewUser("DE", OverseaMainActivity.class);
        // two devices of the account's current home as a cloud sync stores them (no account is
        // signed in on this phone now)
        String user = "4130086000123";
        // The rows below use the same home id, so they belong to the home the app treats as
        // current.
        DataBaseApi.setCurrentHomeId("home-1");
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
            plug.setDeviceInfo(info);
            devices.add(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", plug, false));
        }
        DataBaseApi.setDeviceInfo(user, "home-1", devices);
        // the app's next start, which keeps the chosen country
        start.close();
        start.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(start.app, LauncherActivity.class.getName()));
        start.until(OverseaMainActivity.class, 8);
        OverseaMainActivity main = (OverseaMainActivity) start.current();
        GlobalHomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GlobalHomeFragment) {
                home = (GlobalHomeFragment) fragment;
            }
        }
        List<Fragment> shown = home.getChildFragmentManager().getFragments();
        // Exactly one child page means only one content page is attached to the home fragment.
        assertEquals(1, shown.size());
        // The message names the page's class, so a failure shows which page was shown instead.
        assertTrue(shown.get(0).getClass().getSimpleName(), shown.get(0) instanceof DeviceWidgetFragment);
        List<String> cards = new ArrayList<>();
        for (DeviceCardItem card : ((DeviceWidgetFragment) shown.get(0)).adapter.items) {
            cards.add(card.deviceId);
        }
        // Sorting in natural order makes the check ignore the adapter's card order, so [plug-2,
        // plug-1] becomes [plug-1, plug-2].
        cards.sort(null);
        assertEquals(List.of("plug-1", "plug-2"), cards);
    }
}
