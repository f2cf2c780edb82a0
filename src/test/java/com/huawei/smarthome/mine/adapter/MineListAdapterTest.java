/*
 * Checks that the Me-page list adapter rebinds a recycled row. The view built for position 0 is
 * passed back as convertView for position 1, and its title must then show entry 1's text.
 */
package com.huawei.smarthome.mine.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A Me-page row handed back by the list for another entry shows that entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MineListAdapterTest {
    @Test
    public void aRecycledRowShowsItsNewEntry() {
        Context context = RuntimeEnvironment.getApplication();
        MineListAdapter adapter = new MineListAdapter(context);
        ListView list = new ListView(context);
        View first = adapter.getView(0, null, list);

        View second = adapter.getView(1, first, list);

        TextView title = second.findViewById(R.id.title);
        // The expected text comes from the adapter's own menu item, so the check holds whatever
        // order or strings the menu has.
        assertEquals(context.getText(adapter.getMenuItem(1).titleResId).toString(), title.getText().toString());
    }
}
