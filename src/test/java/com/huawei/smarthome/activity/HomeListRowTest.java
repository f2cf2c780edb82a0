package com.huawei.smarthome.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.homepage.activity.HomeManageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home list, opened as the home switcher's manage icon opens it, with two synced homes: a touch
 * on the second home's row opens that home's management page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HomeListRowTest {
    @After
    public void forgetTheKey() {
        AesCryptUtils.sKeys = null;
    }

    @Test
    public void aTouchOnAHomeRowOpensItsManagement() throws Exception {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        DataBaseApi.setInternalStorage("last_id", "user-1");
        // the store keeps homes under the app's data key, which the white box hands out on a phone
        // (its key material is not in the sources); two homes of the account as the cloud sync
        // stores them
        AesCryptUtils.sKeys = new byte[32];
        new SecureRandom().nextBytes(AesCryptUtils.sKeys);
        List<HomeInfoTable> homes = new ArrayList<>();
        for (String name : new String[] {"Lakeside", "Hillside"}) {
            AiLifeHomeEntity home = new AiLifeHomeEntity();
            home.setHomeId("home-" + name);
            home.setName(name);
            home.setRole("owner");
            homes.add(HomeDataBaseApi.entityToTable("user-1", home));
        }
        HomeDataBaseApi.setHomeInfo("user-1", homes);
        DataBaseApi.setCurrentHomeId("home-Lakeside");

        ActivityController<HomeListActivity> controller = Robolectric.buildActivity(HomeListActivity.class,
            new Intent().setClassName(app, HomeListActivity.class.getName())).setup();
        for (int i = 0; i < 20 && controller.get().mAdapter.getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        controller.windowFocusChanged(true);
        RecyclerView rows = controller.get().findViewById(R.id.home_list_recycler_view);
        StartTest.Start.touch(rows.getChildAt(1));

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HomeManageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(controller.get().mHomeList.get(1).getHomeId(), next.getStringExtra("home_id"));
    }
}
