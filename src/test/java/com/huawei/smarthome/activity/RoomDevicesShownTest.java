/*
 * Opens the room detail activity with a room id, name, home id and a list of two room entries
 * passed in the room_devices extra. After the main looper runs, it checks the window position of
 * the title bar and the layout of the room's list by walking a fixed path in the view tree.
 */
package com.huawei.smarthome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * A room with two devices, opened as a row of the room manager opens it: the room page shows its
 * title bar at the top and both devices in full in the room's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RoomDevicesShownTest {
    @Test
    public void bothDevicesOfTheRoomShow() {
        // Each entry uses its name as its device id, so the two entries differ in id as well as
        // name.
        ArrayList<CategoryManageActivity.RoomManageEntity> devices = new ArrayList<>();
        for (String name : new String[] {"Kettle", "Oven"}) {
            CategoryManageActivity.RoomManageEntity device = new CategoryManageActivity.RoomManageEntity();
            device.setDeviceId(name);
            device.setDeviceName(name);
            device.setRoomName("Kitchen");
            devices.add(device);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class)
            .putExtra("home_id", "home-1").putExtra("room_name", "Kitchen").putExtra("room_id", "1")
            .putExtra("room_devices", devices);
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // posted layout work.
        CategoryDetailActivity page = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // getLocationInWindow writes x at index 0 and y at index 1; a y of 0 means the bar starts
        // at the window's top edge.
        int[] bar = new int[2];
        page.findViewById(R.id.room_and_device_bar).getLocationInWindow(bar);
        // The list is found by position, as child 1 of the first child of share_room_device; a
        // change to that layout shape makes these casts fail.
        ViewGroup group = (ViewGroup) ((ViewGroup) page.findViewById(R.id.share_room_device)).getChildAt(0);
        ListView list = (ListView) group.getChildAt(1);
        assertEquals(0, bar[1]);
        assertEquals(2, list.getChildCount());
        // A second row whose bottom is at or above the list height is drawn in full, not cut off
        // by the list's edge.
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight());
    }
}
