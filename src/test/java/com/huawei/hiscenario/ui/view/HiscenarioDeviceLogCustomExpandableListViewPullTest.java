/*
 * Drives HiscenarioDeviceLogCustomExpandableListView with raw touch sequences. It checks how the
 * refresh header and the load footer grow, when they call the listener and how they settle back.
 * Every test uses the list built in the constructor, whose listener records refresh and page
 * requests in calls. Each touch is followed by a fresh measure and layout, and settle advances the
 * clock and runs computeScroll so the animation reaches its final offset.
 */
package com.huawei.hiscenario.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.SimpleExpandableListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiscenarioDeviceLogCustomExpandableListViewPullTest {
    /**
     * These are the listener callbacks in order. Tests compare the whole list, so both the order
     * and the count of calls matter.
     */
    private final List<String> calls = new ArrayList<>();

    private final HiscenarioDeviceLogCustomExpandableListView list;

    public HiscenarioDeviceLogCustomExpandableListViewPullTest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new HiscenarioDeviceLogCustomExpandableListView(activity);
        // This adapter has no groups and no children. The tests below pull both the header and the
        // footer from this empty list.
        list.setAdapter(new SimpleExpandableListAdapter(activity, Collections.<Map<String, ?>>emptyList(), 0,
            new String[0], new int[0], Collections.<List<Map<String, ?>>>emptyList(), 0, new String[0], new int[0]));
        list.setLoadMoreListener(new HiscenarioDeviceLogCustomExpandableListView.RefreshLoadListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(int pageNum) {
                calls.add("page " + pageNum);
            }
        });
        list.groupChildCount = 0;
        list.setPullRefreshEnable(false);
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    private void touch(int action, float y) {
        // Every event uses time 0 and x 0, so only the action and the y position tell the events
        // apart.
        list.onTouchEvent(MotionEvent.obtain(0L, 0L, action, 0f, y, 0));
        layout();
    }

    @Test
    public void pullingTheHeaderPastTheThresholdRefreshesAndTheHeaderSettlesAtTheThresholdUntilDone() {
        list.setOnScrollListener(new HiscenarioDeviceLogCustomExpandableListView.ScrollAnimationListener() {
            @Override
            public void onScrollAnimating(View view) {
                calls.add("animating");
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        touch(MotionEvent.ACTION_DOWN, 100f);
        touch(MotionEvent.ACTION_MOVE, 400f);
        assertTrue(list.pullRefreshEnabled);
        // The header grows by less than the finger moves. A 300-pixel drag (100 to 400) shows 166
        // pixels of header, and the 100-pixel drag below shows 55.
        assertEquals(166, list.headerView.getVisibleHeight());

        touch(MotionEvent.ACTION_UP, 400f);
        assertEquals(Collections.singletonList("refresh"), calls);
        assertTrue(list.refreshing);
        settle();
        // After a release that triggers refresh, the header settles at 80 pixels rather than 0 and
        // stays there until finishRefresh. The scroll listener hears onScrollAnimating while it
        // settles.
        assertEquals(80, list.headerView.getVisibleHeight());
        assertEquals("animating", calls.get(calls.size() - 1));

        list.finishRefresh();
        assertFalse(list.refreshing);
        settle();
        assertEquals(0, list.headerView.getVisibleHeight());
    }

    @Test
    public void aShortHeaderPullCollapsesWithoutRefreshing() {
        touch(MotionEvent.ACTION_DOWN, 100f);
        touch(MotionEvent.ACTION_MOVE, 200f);
        // A 100-pixel drag shows only 55 pixels of header, which is too little to trigger a
        // refresh, so on release the header just collapses to 0.
        assertEquals(55, list.headerView.getVisibleHeight());
        touch(MotionEvent.ACTION_UP, 200f);
        assertFalse(list.refreshing);
        assertTrue(calls.isEmpty());
        settle();
        assertEquals(0, list.headerView.getVisibleHeight());
    }

    @Test
    public void draggingUpAtTheBottomPullsTheFooterAndReleasingLoadsTheNextPageOnce() {
        touch(MotionEvent.ACTION_DOWN, 500f);
        touch(MotionEvent.ACTION_MOVE, 490f);
        // The first 10-pixel upward move leaves the footer margin at 0. The margin then grows with
        // the drag: 16 at 40 pixels above the down point and 54 at 110.
        assertEquals(0, list.footerView.getBottomMargin());
        touch(MotionEvent.ACTION_MOVE, 460f);
        assertEquals(16, list.footerView.getBottomMargin());
        assertEquals(View.GONE, list.footerView.footerText.getVisibility());
        touch(MotionEvent.ACTION_MOVE, 390f);
        assertEquals(54, list.footerView.getBottomMargin());
        // The footer text appears only once the pull is large enough, here at a margin of 54 but
        // not at 16. The progress bar stays hidden until release.
        assertEquals(View.VISIBLE, list.footerView.footerText.getVisibility());
        assertEquals(View.GONE, list.footerView.progressBar.getVisibility());

        touch(MotionEvent.ACTION_UP, 390f);
        assertEquals(Collections.singletonList("page 1"), calls);
        // Releasing the pulled footer asks for page 1 exactly once, sets loading and shows the
        // progress bar in place of the text.
        assertTrue(list.loading);
        assertEquals(View.VISIBLE, list.footerView.progressBar.getVisibility());
        settle();
        assertEquals(0, list.footerView.getBottomMargin());

        // while the page loads, another drag does not pull the footer
        touch(MotionEvent.ACTION_DOWN, 500f);
        touch(MotionEvent.ACTION_MOVE, 300f);
        assertEquals(0, list.footerView.getBottomMargin());
    }

    private void settle() {
        // After 500 ms of virtual time, computeScroll applies the scroller's final offset and the
        // layout that follows shows it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        list.computeScroll();
        layout();
    }
}
