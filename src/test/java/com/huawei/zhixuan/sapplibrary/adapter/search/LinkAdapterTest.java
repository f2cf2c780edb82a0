/*
 * Checks LinkAdapter's suggestion rows. The bound text is the word with its markup removed, every
 * row except the last shows a divider, and a click reports the row's position through the listener
 * field. A second test binds one holder to the last row and then to the first, to check the
 * divider comes back when the holder is reused.
 */
package com.huawei.zhixuan.sapplibrary.adapter.search;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LinkAdapterTest {
    @Test
    public void suggestionRowsShowTheWordAndReportTheirPositionOnClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first word carries a font tag, and the expected text "air purifier" has the tag
        // stripped.
        LinkAdapter adapter = new LinkAdapter(activity, Arrays.asList("<font color='red'>air</font> purifier", "lamp"));
        List<Integer> clicked = new ArrayList<>();
        // listener is a field set directly, and clicked collects each position it receives.
        adapter.listener = clicked::add;
        FrameLayout parent = new FrameLayout(activity);

        LinkAdapter.ViewHolder first = (LinkAdapter.ViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        LinkAdapter.ViewHolder last = (LinkAdapter.ViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(last, 1);
        // The holder bound to position 1 is expected to report 1 when clicked.
        last.container.performClick();

        assertEquals("air purifier", first.text.getText().toString());
        assertEquals(View.VISIBLE, first.divider.getVisibility());
        // With two items, position 1 is the last, so its divider is GONE while position 0 keeps it
        // VISIBLE.
        assertEquals(View.GONE, last.divider.getVisibility());
        assertEquals(List.of(1), clicked);
    }

    @Test
    public void aHolderRecycledFromTheLastRowShowsTheDividerOnTheFirstRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkAdapter adapter = new LinkAdapter(activity, Arrays.asList("air purifier", "lamp"));
        LinkAdapter.ViewHolder holder = (LinkAdapter.ViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        // Binding position 1 first sets the divider GONE. The rebind to position 0 must set it
        // VISIBLE again rather than keep the old state.
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);

        assertEquals(View.VISIBLE, holder.divider.getVisibility());
    }
}
