/*
 * Checks that IndicatorAdapter wraps any pager position, negative ones included, onto its title
 * list. Each page is inflated with its title, added to the container and removed again by
 * destroyItem.
 */
package com.huawei.hiscenario.ui.fragment.discovery.adapter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hiscenario.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IndicatorAdapterTest {
    @Test
    public void bannerPagesWrapAroundTheTitlesInBothDirections() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndicatorAdapter adapter = new IndicatorAdapter();
        // mData and mInflater are assigned directly, and two titles keep the wrap easy to trace.
        adapter.mData = Arrays.asList("morning", "evening");
        adapter.mInflater = LayoutInflater.from(activity);
        FrameLayout pager = new FrameLayout(activity);

        // With two titles, position 2 wraps to index 0 (morning) and -1 wraps to index 1
        // (evening).
        View third = (View) adapter.instantiateItem(pager, 2);
        View before = (View) adapter.instantiateItem(pager, -1);

        assertEquals("morning", ((TextView) third.findViewById(R.id.title)).getText().toString());
        assertEquals("evening", ((TextView) before.findViewById(R.id.title)).getText().toString());
        // Each instantiateItem call adds its page to the container, so two calls leave two
        // children. destroyItem then removes only the page passed to it.
        assertEquals(2, pager.getChildCount());
        adapter.destroyItem(pager, 2, third);
        assertEquals(1, pager.getChildCount());
        assertTrue(adapter.isViewFromObject(before, before));
    }
}
