/*
 * Checks that the filter-replacement step adapter yields five steps with their text and step
 * images from the app's resources. It also checks that getView fills a new row or a reused row
 * with the step at the given position.
 */
package com.huawei.app.devicecontrol.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReplaceFilterListAdapterTest {
    @Test
    public void stepsComeFromTheStepArrayWithImagesForTheFirstFiveAndRowsShowThem() {
        ReplaceFilterListAdapter adapter = new ReplaceFilterListAdapter(RuntimeEnvironment.getApplication());

        // The step count comes from the resources, and positions 0 to 4 hold Step 1 to Step 5.
        assertEquals(5, adapter.getCount());
        assertEquals("Step 1", adapter.getItem(0).getStep());
        assertEquals(R.drawable.step_one, adapter.getItem(0).getStepImgUrl());
        assertEquals(R.drawable.step_five, adapter.getItem(4).getStepImgUrl());
        assertNull(adapter.getItem(0).getStepDescription());
        // Position 5 is one past the last step, and getItem answers null there instead of
        // throwing.
        assertNull(adapter.getItem(5));

        View row = adapter.getView(2, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("Step 3", ((TextView) row.findViewById(R.id.tv_replace_filter_step)).getText().toString());
        // Passing the row back as convertView returns that same view rebound to position 1, so its
        // text changes from Step 3 to Step 2; a null parent is accepted on this reuse path.
        assertEquals(row, adapter.getView(1, row, null));
        assertEquals("Step 2", ((TextView) row.findViewById(R.id.tv_replace_filter_step)).getText().toString());
    }
}
