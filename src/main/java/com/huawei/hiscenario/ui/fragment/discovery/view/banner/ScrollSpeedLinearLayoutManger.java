/*
 * Provides a LinearLayoutManager whose programmatic smooth scrolls use a fixed speed of 0.2 ms per
 * pixel, independent of screen density. For example, a 1000 px move takes about 200 ms. Each call
 * to smoothScrollToPosition starts a new CenterSmoothScroller aimed at the requested position.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.banner;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManger(Context context) {
        // This constructor defaults to a vertical, non-reversed layout. The banner uses the
        // three-argument form.
        super(context, VERTICAL, false);
    }

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is created per call because a smooth scroller targets only one position.
        LinearSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
            // 返回滑动一个pixel需要多少毫秒
            return 0.2f;
        }

        @Override
        public int getVerticalSnapPreference() {
            // Aligns the target's start edge with the list's start when it scrolls vertically.
            return SNAP_TO_START;
        }
    }
}
