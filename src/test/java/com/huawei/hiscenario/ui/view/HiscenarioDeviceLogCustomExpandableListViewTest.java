/*
 * Checks when HiscenarioDeviceLogCustomExpandableListView asks for another page. With pull-load
 * enabled, a release requests a page only after updateGroupChildCount has seen a group with
 * children, and never while a page is loading. onLoadComplete ends the loading state and sets the
 * footer text. Each list() call builds a fresh activity and list, and the requested page numbers
 * collect in the shared pages field.
 */
package com.huawei.hiscenario.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hiscenario.ui.bean.LogItemGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiscenarioDeviceLogCustomExpandableListViewTest {
    private final List<Integer> pages = new ArrayList<>();

    private HiscenarioDeviceLogCustomExpandableListView list() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HiscenarioDeviceLogCustomExpandableListView list = new HiscenarioDeviceLogCustomExpandableListView(activity);
        list.setLoadMoreListener(new HiscenarioDeviceLogCustomExpandableListView.RefreshLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore(int pageNum) {
                pages.add(pageNum);
            }
        });
        return list;
    }

    private static void release(View view) {
        // A lone ACTION_UP, with no down or move before it, is enough to reach the release
        // handling.
        view.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 300f, 0));
    }

    @Test
    public void releasingAPulledFooterLoadsTheNextLogPageAndTheAnswerSetsTheFooter() {
        HiscenarioDeviceLogCustomExpandableListView list = list();
        list.setPullLoadEnable(true);
        release(list);
        // Before any group count is known, a release requests nothing.
        assertTrue(pages.isEmpty());

        // A null group gives -1. A group holding two null children gives 2, so only the number of
        // children is used here.
        assertEquals(-1, list.updateGroupChildCount(null, 0));
        LogItemGroup group = LogItemGroup.builder().mChildData(Collections.nCopies(2, null)).build();
        assertEquals(2, list.updateGroupChildCount(group, 0));
        release(list);
        assertEquals(Collections.singletonList(1), pages);
        assertTrue(list.loading);
        assertEquals(View.VISIBLE, list.footerView.progressBar.getVisibility());
        // a release while that page is still loading asks for no other page
        release(list);
        assertEquals(Collections.singletonList(1), pages);

        // onLoadComplete(5) clears loading, hides the progress bar and shows the no-more text. The
        // next release still asks for page 2.
        list.onLoadComplete(5);
        assertFalse(list.loading);
        assertEquals(View.GONE, list.footerView.progressBar.getVisibility());
        assertEquals(list.getContext().getString(com.huawei.hiscenario.core.R.string.hiscenario_no_more),
            list.footerView.footerText.getText().toString());
        release(list);
        assertEquals(2, pages.get(1).intValue());
    }
}
