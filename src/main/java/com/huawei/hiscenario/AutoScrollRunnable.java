/*
 * Drives auto-scrolling while an item is dragged: each run scrolls the nested scrollable if
 * needed, moves the selected item to follow, and reposts itself on the next animation frame until
 * nothing is selected or no scroll happens.
 */
package com.huawei.hiscenario;

import androidx.core.view.ViewCompat;

import com.huawei.wisescenario.fragment.detail.ItemTouchHelperNestedScrollable;

public class AutoScrollRunnable implements Runnable {
    public final ItemTouchHelperNestedScrollable nestedScrollable;

    public AutoScrollRunnable(ItemTouchHelperNestedScrollable nestedScrollable) {
        this.nestedScrollable = nestedScrollable;
    }

    @Override
    public void run() {
        if (ItemTouchHelperNestedScrollable.getSelected(nestedScrollable) != null
            && nestedScrollable.scrollIfNecessary()) {
            if (ItemTouchHelperNestedScrollable.getSelected(nestedScrollable) != null) {
                nestedScrollable.moveIfNecessary(ItemTouchHelperNestedScrollable.getSelected(nestedScrollable));
            }
            // Removes any pending scroll runnable before reposting, so callbacks do not pile up
            // frame after frame.
            ItemTouchHelperNestedScrollable.getRecyclerView(nestedScrollable)
                .removeCallbacks(nestedScrollable.mScrollRunnable);
            ViewCompat.postOnAnimation(ItemTouchHelperNestedScrollable.getRecyclerView(nestedScrollable), this);
        }
    }
}
