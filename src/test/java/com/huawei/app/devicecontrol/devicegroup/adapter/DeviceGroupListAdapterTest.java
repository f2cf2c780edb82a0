/*
 * Renders the group member adapter in a real RecyclerView inside an activity and reads the name
 * text of each laid-out child. After the first item is removed from the same list the adapter was
 * built with, notifyDataSetChanged and a new layout pass must show only the remaining name. So the
 * adapter reads the caller's list and not a copy of it.
 */
package com.huawei.app.devicecontrol.devicegroup.adapter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceGroupListAdapterTest {
    private static ItemDataInfo device(String name) {
        ItemDataInfo info = new ItemDataInfo();
        info.setName(name);
        return info;
    }

    @Test
    public void groupListShowsEachMembersNameAndFollowsChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ItemDataInfo> items = new ArrayList<>();
        items.add(device("Desk lamp"));
        items.add(device("Ceiling light"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DeviceGroupListAdapter adapter = new DeviceGroupListAdapter(activity, items);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // RecyclerView attaches children only during layout, so a manual measure and layout is
        // needed before counting them.
        layout(list);

        assertEquals(2, list.getChildCount());
        assertEquals("Desk lamp", name(list.getChildAt(0)));
        assertEquals("Ceiling light", name(list.getChildAt(1)));

        items.remove(0);
        adapter.notifyDataSetChanged();
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("Ceiling light", name(list.getChildAt(0)));
    }

    /**
     * Measures and lays out the view at exactly 480 by 800 pixels, so both rows are attached
     * without a window pass.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Reads a row's device_name_item text; the id comes from the devicecontrolh5 resources, not
     * the devicecontrol ones other tests use.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.device_name_item)).getText().toString();
    }
}
