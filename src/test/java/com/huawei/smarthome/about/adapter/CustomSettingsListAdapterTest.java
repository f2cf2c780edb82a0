/*
 * Builds the settings list adapter over two items and binds two holders by hand, so no
 * RecyclerView layout is involved. It checks the texts, that only the final position hides its
 * divider line, and that a click reports the item and its position. It then grows the list and
 * rebinds, and clears it with null.
 */
package com.huawei.smarthome.about.adapter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cafebabe.CustomSettingsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CustomSettingsListAdapterTest {
    private static CustomSettingsItem item(String title, String subTitle) {
        CustomSettingsItem item = new CustomSettingsItem();
        item.title = title;
        item.subTitle = subTitle;
        return item;
    }

    @Test
    public void rowsShowTheirItemOnlyTheLastHidesItsLineAndClicksReportTheRow() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<CustomSettingsItem> items = new ArrayList<>();
        items.add(item("Wi-Fi", null));
        items.add(item("Region", "CN"));
        CustomSettingsListAdapter adapter = new CustomSettingsListAdapter(context, items);
        // Single-element arrays let the lambda record its arguments, since captured locals must be
        // effectively final.
        CustomSettingsItem[] clicked = new CustomSettingsItem[1];
        int[] clickedPosition = {-1};
        adapter.onItemClickListener = (tapped, position) -> {
            clicked[0] = tapped;
            clickedPosition[0] = position;
        };
        FrameLayout parent = new FrameLayout(context);
        // Both holders come from view type 0 inside a detached FrameLayout, so the cast only holds
        // while that type builds this holder class.
        CustomSettingsListAdapter.CustomSettingsViewHolder first =
            (CustomSettingsListAdapter.CustomSettingsViewHolder) adapter.onCreateViewHolder(parent, 0);
        CustomSettingsListAdapter.CustomSettingsViewHolder last =
            (CustomSettingsListAdapter.CustomSettingsViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(last, 1);

        assertEquals("Wi-Fi", first.titleView.getText().toString());
        // A null subtitle binds as empty text.
        assertEquals("", first.rightTextView.getText().toString());
        assertEquals("CN", last.rightTextView.getText().toString());
        assertEquals(View.VISIBLE, first.linesView.getVisibility());
        // Position 1 is the last of two items, so its line is hidden.
        assertEquals(View.GONE, last.linesView.getVisibility());

        last.itemLayout.performClick();
        assertSame(items.get(1), clicked[0]);
        assertEquals(1, clickedPosition[0]);

        // a longer list rebinds the former last row in the middle, with its line back
        items.add(item("Language", null));
        // The same list object is handed back now holding three items, so position 1 is no longer
        // last and rebinding it must set the line visible again rather than keep the old GONE.
        adapter.updateData(items);
        adapter.onBindViewHolder(last, 1);
        assertEquals(View.VISIBLE, last.linesView.getVisibility());

        // Passing null empties the adapter instead of throwing.
        adapter.updateData(null);
        assertEquals(0, adapter.getItemCount());
    }
}
