/*
 * Checks PermissionMessageAdapter, a list adapter whose rows show a permission's name and effect
 * in two text views. A null convertView gets a new row, and a tagged recycled row is reused and
 * refilled. A row inflated elsewhere without a tag still gets a ViewHolder as its tag before it is
 * filled. Rows report themselves as not enabled.
 */
package com.huawei.smarthome.content.speaker.utils.permission.ui;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.smarthome.content.speaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PermissionMessageAdapterTest {
    @Test
    public void rowsShowNameAndEffectAreNotTappableAndUntaggedRecycledRowsGetAHolder() {
        Context context = RuntimeEnvironment.getApplication();
        // Built with the same row layout that the test later inflates by hand, so the untagged row
        // has both text views the adapter looks up.
        PermissionMessageAdapter adapter = new PermissionMessageAdapter(context, R.layout.permission_message_item,
            Arrays.asList(new PermissionMessage("Location", "Find nearby speakers"),
                new PermissionMessage("Microphone", "Voice commands")));
        FrameLayout parent = new FrameLayout(context);

        View row = adapter.getView(0, null, parent);
        assertEquals("Location", ((TextView) row.findViewById(R.id.message_permission_title)).getText().toString());
        assertEquals("Find nearby speakers", ((TextView) row.findViewById(R.id.message_permission_effect)).getText().toString());
        // Rows only display text, so isEnabled at position 0 must be false.
        assertFalse(adapter.isEnabled(0));

        // Passing the first row back as convertView must return that same view holding the second
        // message's text.
        View recycled = adapter.getView(1, row, parent);
        assertSame(row, recycled);
        assertEquals("Microphone", ((TextView) recycled.findViewById(R.id.message_permission_title)).getText().toString());
        assertEquals("Voice commands", ((TextView) recycled.findViewById(R.id.message_permission_effect)).getText().toString());

        // Inflated with no parent and no tag, so the adapter finds no holder on it and has to
        // create one.
        View untagged = LayoutInflater.from(context).inflate(R.layout.permission_message_item, null);
        adapter.getView(0, untagged, parent);
        assertTrue(untagged.getTag() instanceof PermissionMessageAdapter.ViewHolder);
        assertEquals("Location", ((TextView) untagged.findViewById(R.id.message_permission_title)).getText().toString());
    }

}
