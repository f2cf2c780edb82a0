/*
 * Opens the home management page for a home already saved in the local database, in the way the
 * home list opens it. The page must stay open and the title view inside its home name row must
 * show the home name tip string. The stored user id, the saved home row and the current home id
 * are all set before the activity is built, because the page reads its home from that state while
 * it is being created.
 */
package com.huawei.smarthome.homepage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home management page of a synced home, opened as the home list opens it, titles its home
 * name row inside the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HomeManageRowsTest {
    @Test
    public void theHomeNameRowHasItsTitle() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // The stored "last_id" is set to the same user id as the saved home row, so that the home
        // belongs to the current user.
        DataBaseApi.setInternalStorage("last_id", "user-1");
        HomeInfoTable home = new HomeInfoTable();
        home.setUserId("user-1");
        home.setHomeId("home-1");
        home.setName("Lakeside");
        home.setRole("owner");
        HomeInfoManager.insert(home);
        // The same id is passed as the current home and in the intent, so both point at the one
        // saved row.
        DataBaseApi.setCurrentHomeId("home-1");

        Intent intent = new Intent(app, HomeManageActivity.class);
        // ADD_HOME carries the value 2 that the home list sends, together with the id and name of
        // the saved home and an empty local position.
        intent.putExtra("ADD_HOME", 2);
        intent.putExtra("home_id", "home-1");
        intent.putExtra("KEY_FAMILY_HOME", "Lakeside");
        intent.putExtra("KEY_LOCAL_POSITION", "");
        // setup() runs create, start and resume, so the rows are already built when the assertions
        // run.
        HomeManageActivity page = Robolectric.buildActivity(HomeManageActivity.class, intent).setup().get();

        // If the page cannot load its home while it is being created it finishes itself, and the
        // row lookup below would have nothing to read.
        assertFalse(page.isFinishing());
        // The title is looked up inside the home_info_item row, not anywhere in the page, so the
        // check only passes when that row's own title view carries the tip.
        assertEquals(app.getString(R.string.smarthome_smarthome_activity_home_mange_name_tip),
            ((TextView) page.findViewById(R.id.home_info_item).findViewById(R.id.title)).getText().toString());
    }
}
