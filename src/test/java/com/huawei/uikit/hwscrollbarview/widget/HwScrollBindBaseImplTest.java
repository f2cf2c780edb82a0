/*
 * Checks that HwScrollBindBaseImpl ties a ListView or RecyclerView to an HwScrollbarView. Binding
 * installs a scroll listener, and either a scroll callback or an ACTION_DOWN touch makes the bar
 * fully opaque again. Alpha is set to 0 before each trigger, so a reading of 1 can only come from
 * that trigger. The installed listeners are read through reflection from the platform fields.
 */
package com.huawei.uikit.hwscrollbarview.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HwScrollBindBaseImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a fresh test instance for each test, so this impl and context are not shared
     * between tests.
     */
    private final HwScrollBindBaseImpl impl = new HwScrollBindBaseImpl();

    @Test
    public void bindListViewInstallsListenerThatRefreshesScrollbarOnScroll() {
        ListView list = new ListView(context);
        HwScrollbarView bar = new HwScrollbarView(context);

        impl.bindListView(list, bar, false);
        bar.setAlpha(0f);

        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        assertTrue(listener instanceof AbsListScrollListener);
        assertSame(bar, ((AbsListScrollListener) listener).scrollbarView);
        // A scroll with one item visible out of five must show the bar.
        listener.onScroll(list, 0, 1, 5);
        assertEquals(1f, bar.getAlpha(), 0f);

        bar.setAlpha(0f);
        long now = SystemClock.uptimeMillis();
        // A down event at (1, 1) on the bound list also shows the bar.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        impl.onScrollableViewTouchEvent(list, bar, down);
        assertEquals(1f, bar.getAlpha(), 0f);
        down.recycle();
    }

    @Test
    public void bindWithNullViewOrScrollbarLeavesListUntouched() {
        ListView list = new ListView(context);

        // A null scrollbar or a null view makes binding do nothing, and neither call may throw.
        impl.bindListView(list, null, true);
        impl.bindListView(null, new HwScrollbarView(context), true);

        assertNull(ReflectionHelpers.getField(list, "mOnScrollListener"));
    }

    @Test
    public void bindRecyclerViewAddsListenerAndTouchDownOnBoundViewShowsScrollbar() {
        RecyclerView recycler = new RecyclerView(context);
        HwScrollbarView bar = new HwScrollbarView(context);

        impl.bindRecyclerView(recycler, bar, false);
        List<RecyclerView.OnScrollListener> listeners = ReflectionHelpers.getField(recycler, "mScrollListeners");
        // Binding registers exactly one RecyclerView scroll listener.
        assertEquals(1, listeners.size());
        bar.setAlpha(0f);

        // A null event is ignored without throwing and leaves the bar hidden.
        impl.onScrollableViewTouchEvent(recycler, bar, null);
        assertEquals(0f, bar.getAlpha(), 0f);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        impl.onScrollableViewTouchEvent(recycler, bar, down);
        assertEquals(1f, bar.getAlpha(), 0f);
        down.recycle();
    }
}
