/*
 * Exercises the host list adapter and its row view. The first test binds two names to rows, reuses
 * the first row for the second position, checks the count and the bounds of getItem, then clears
 * the data. The second test checks that a row's checked state is mirrored by the selected state of
 * its mark view.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IotHostListAdapterTest {
    @Test
    public void hostRowsShowTheirNameAndRecycledRowsDropTheOldOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IotHostListAdapter adapter = new IotHostListAdapter(activity);
        FrameLayout parent = new FrameLayout(activity);
        // The empty second name shows that binding overwrites the recycled row's text rather than
        // keeping the old one.
        adapter.setData(Arrays.asList("Living room speaker", ""));

        IotHostItemView row = (IotHostItemView) adapter.getView(0, null, parent);
        assertEquals("Living room speaker", row.mNameText.getText().toString());
        // Passing row as convertView returns that same object, now showing position 1.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("", row.mNameText.getText().toString());

        assertEquals(2, adapter.getCount());
        assertEquals("", adapter.getItem(1));
        // Positions 2 and -1 lie outside the two-item list and yield null, not an exception.
        assertNull(adapter.getItem(2));
        assertNull(adapter.getItem(-1));
        adapter.setData(null);
        assertEquals(0, adapter.getCount());
        // With no data, getView at position 0 still returns the given convertView unchanged.
        View untouched = adapter.getView(0, row, parent);
        assertSame(row, untouched);
    }

    @Test
    public void checkingARowSelectsItsMarkAndToggleFlipsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IotHostItemView row = new IotHostItemView(activity);
        assertFalse(row.isChecked());
        row.setChecked(true);
        assertTrue(row.mView.isSelected());
        row.toggle();
        assertFalse(row.isChecked());
        assertFalse(row.mView.isSelected());
    }
}
