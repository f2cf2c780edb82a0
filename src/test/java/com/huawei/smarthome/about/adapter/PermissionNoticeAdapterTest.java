/*
 * Exercises the permission notice list adapter through getView. With a null recycled view it
 * inflates a row and stores its holder as the row's tag. A recycled row carrying that holder is
 * rebound in place. A recycled view tagged with anything else comes back untouched. With no item
 * at a position it returns null, or leaves a recycled row as it was.
 */
package com.huawei.smarthome.about.adapter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.FrameLayout;

import cafebabe.PermissionNoticeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PermissionNoticeAdapterTest {
    /**
     * Uses framework drawables and strings, so the resource ids resolve without depending on the
     * app's own resources.
     */
    private static PermissionNoticeItem item(int title, int content) {
        PermissionNoticeItem item = new PermissionNoticeItem();
        item.iconResId = android.R.drawable.ic_dialog_info;
        item.titleResId = title;
        item.subTitleresId = content;
        return item;
    }

    @Test
    public void noticeRowsShowTheirTextsAndARecycledRowTakesTheNextItem() {
        // A set-up activity supplies the context that the adapter inflates rows with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionNoticeAdapter adapter = new PermissionNoticeAdapter(activity);
        // Items are set straight on the field, with no setter or notify call.
        adapter.items = Arrays.asList(item(android.R.string.ok, android.R.string.cancel),
            item(android.R.string.copy, android.R.string.paste));
        FrameLayout list = new FrameLayout(activity);

        View row = adapter.getView(0, null, list);
        PermissionNoticeAdapter.PermissionNoticeViewHolder holder =
            (PermissionNoticeAdapter.PermissionNoticeViewHolder) row.getTag();
        assertEquals(activity.getString(android.R.string.ok), holder.titleView.getText().toString());

        // The same view comes back, and its holder now shows the item at position 1.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals(activity.getString(android.R.string.copy), holder.titleView.getText().toString());
        assertEquals(activity.getString(android.R.string.paste), holder.contentView.getText().toString());
        // Position 2 is past the two items, so the row is returned without rebinding and keeps the
        // texts from position 1.
        assertSame(row, adapter.getView(2, row, list));
        assertEquals(activity.getString(android.R.string.copy), holder.titleView.getText().toString());
    }

    @Test
    public void aMissingItemOrAForeignRecycledRowIsReturnedUnboundAndCountsFollowTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionNoticeAdapter adapter = new PermissionNoticeAdapter(activity);
        FrameLayout list = new FrameLayout(activity);
        // With no items, the count is 0 and getView makes no row.
        assertEquals(0, adapter.getCount());
        assertNull(adapter.getView(0, null, list));

        PermissionNoticeItem location = item(android.R.string.ok, android.R.string.cancel);
        // The null entry still counts, giving a size of 2.
        adapter.items = Arrays.asList(location, null);
        assertEquals(2, adapter.getCount());
        assertSame(location, adapter.getItem(0));
        // Indexes past either end give null rather than throwing.
        assertNull(adapter.getItem(2));
        assertNull(adapter.getItem(-1));

        // A null item at a valid position still gets a fresh row, but its texts stay empty.
        View row = adapter.getView(1, null, list);
        PermissionNoticeAdapter.PermissionNoticeViewHolder holder =
            (PermissionNoticeAdapter.PermissionNoticeViewHolder) row.getTag();
        assertEquals("", holder.titleView.getText().toString());

        // The tag is a string, not a holder, so the adapter returns this view as is and writes no
        // text into it.
        TextView foreign = new TextView(activity);
        foreign.setTag("header");
        assertSame(foreign, adapter.getView(0, foreign, list));
        assertEquals("", foreign.getText().toString());
    }
}
