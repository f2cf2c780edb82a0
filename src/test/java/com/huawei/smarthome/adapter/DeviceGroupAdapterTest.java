/*
 * Drives DeviceGroupAdapter.getView directly, with no list attached, to check the room name each
 * row shows and when a passed-in view is reused. It also checks getItem outside the list's range
 * and getCount when the adapter is built with a null list.
 */
package com.huawei.smarthome.adapter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceGroupAdapterTest {
    @Test
    public void rowsShowRoomNamesAndRecycleOnlyTheirOwnHolders() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceGroupAdapter adapter = new DeviceGroupAdapter(context, Arrays.asList("Living room", "Kitchen"));
        FrameLayout parent = new FrameLayout(context);

        // With no view to recycle, getView builds a new one, and the returned view is itself a
        // DeviceGroupHolder, so the cast reaches the room name field directly.
        View first = adapter.getView(0, null, parent);
        assertEquals("Living room", ((DeviceGroupAdapter.DeviceGroupHolder) first).roomNameView.getText().toString());
        // Passing the holder back as convertView reuses that same object and only rebinds its
        // text.
        View recycled = adapter.getView(1, first, parent);
        assertSame(first, recycled);
        assertEquals("Kitchen", ((DeviceGroupAdapter.DeviceGroupHolder) recycled).roomNameView.getText().toString());
        // A plain View is not a holder, so the adapter builds a fresh row instead of reusing it.
        assertNotSame(first, adapter.getView(0, new View(context), parent));

        // Index 2 is past the end of the two rooms and -1 is before the start; both give null
        // instead of an exception.
        assertNull(adapter.getItem(2));
        assertNull(adapter.getItem(-1));
        // A null room list gives a count of 0.
        assertEquals(0, new DeviceGroupAdapter(context, null).getCount());
    }
}
