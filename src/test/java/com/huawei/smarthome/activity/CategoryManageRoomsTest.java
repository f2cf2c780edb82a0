/*
 * Writes two rooms of one home into the local room table, opens the device manager with that
 * home's id and checks that the room list shows one row per room, in insert order. The rooms and
 * the stored last_id share the user id, and the intent's home_id matches the rooms' home id, so
 * the page can find them.
 */
package com.huawei.smarthome.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device manager of a home with synced rooms, opened as the home management page's
 * device-manage row opens it, lists each room as a row of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CategoryManageRoomsTest {
    @Test
    public void eachRoomIsARow() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // The rooms below are written under this same user id.
        DataBaseApi.setInternalStorage("last_id", "user-1");
        String[] names = {"Kitchen", "Study"};
        for (int i = 0; i < names.length; i++) {
            RoomInfoTable room = new RoomInfoTable();
            room.setUserId("user-1");
            room.setHomeId("home-1");
            // Room ids run 1 and 2 from the loop index, so Kitchen is 1 and Study is 2.
            room.setRoomId(i + 1);
            room.setRoomName(names[i]);
            RoomInfoManager.insert(room);
        }

        Intent intent = new Intent();
        intent.setClassName(app.getPackageName(), CategoryManageActivity.class.getName());
        intent.putExtra("home_id", "home-1");
        CategoryManageActivity page = Robolectric.buildActivity(CategoryManageActivity.class, intent).setup().get();
        // Runs the main thread's pending work so the list is laid out before its children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = page.findViewById(R.id.room_recycler_view);
        assertEquals(2, rows.getChildCount());
        // Index 1 is the second room inserted, which shows the list keeps insert order here.
        assertEquals("Study", ((TextView) rows.getChildAt(1).findViewById(R.id.category_name)).getText().toString());
    }
}
