/*
 * Checks MusicAdapter as a pager adapter over a fixed list of views, with a plain FrameLayout as
 * the container. instantiateItem must add the view at the given position and return that view as
 * the page key, and destroyItem must remove it again. A null list counts as empty.
 */
package com.huawei.app.devicecontrol.adapter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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
public class MusicAdapterTest {
    @Test
    public void instantiatingAPageAddsThatPageToTheContainer() {
        Application context = RuntimeEnvironment.getApplication();
        View first = new View(context);
        View second = new View(context);
        MusicAdapter adapter = new MusicAdapter(Arrays.asList(first, second));
        FrameLayout pager = new FrameLayout(context);

        // Position 1 picks the second view, and the returned key is that view itself, so
        // isViewFromObject comes down to identity.
        Object page = adapter.instantiateItem(pager, 1);

        assertSame(second, page);
        assertEquals(1, pager.getChildCount());
        assertSame(second, pager.getChildAt(0));
        assertTrue(adapter.isViewFromObject(second, page));
        assertFalse(adapter.isViewFromObject(first, page));
        // A null list must not throw and gives a count of 0.
        assertEquals(0, new MusicAdapter(null).getCount());
    }

    @Test
    public void aDestroyedPageLeavesTheContainerAndCanComeBack() {
        Application context = RuntimeEnvironment.getApplication();
        View first = new View(context);
        MusicAdapter adapter = new MusicAdapter(Arrays.asList(first, new View(context)));
        FrameLayout pager = new FrameLayout(context);

        Object page = adapter.instantiateItem(pager, 0);
        // destroyItem with the same position and key must remove the view, which leaves the
        // container empty.
        adapter.destroyItem(pager, 0, page);
        assertEquals(0, pager.getChildCount());

        // Instantiating position 0 again returns the same view object, not a new one, and it
        // becomes the container's only child.
        assertSame(first, adapter.instantiateItem(pager, 0));
        assertSame(first, pager.getChildAt(0));
    }
}
