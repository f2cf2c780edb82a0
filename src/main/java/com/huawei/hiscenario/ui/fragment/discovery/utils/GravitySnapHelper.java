/*
 * Extends the platform SnapHelper so that, once scrolling settles, the child nearest the gravity
 * edge is moved onto that edge. attachToRecyclerView registers a GravityScrollListener built on
 * this helper; findSnapView picks the target child and calculateDistanceToFinalSnap measures the
 * offset left to scroll. Flings return no target position, so no snap is chosen during a fling.
 * Static accessors expose the attached list and the scroll speed to code outside the class.
 */
package com.huawei.hiscenario.ui.fragment.discovery.utils;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.huawei.hiscenario.GravityScrollListener;
import com.huawei.hiscenario.SnapSmoothScroller;

/**
 * Snaps the items of a linear list to its start or end edge (Gravity.START / Gravity.END, or
 * TOP / BOTTOM for a vertical list). Unless the last item may snap too, a list already scrolled
 * to its far end is left as it is.
 */
public class GravitySnapHelper extends SnapHelper {
    private static final float SCROLL_MS_PER_INCH = 100.0F;

    private final int mGravity;

    /**
     * When false, findSnapView returns null once the far-end item is wholly visible, so the list
     * is not pulled back from its end.
     */
    private boolean mIsSnapLastItem;

    private RecyclerView mRecyclerView;

    private RecyclerView.OnScrollListener mScrollListener;

    public GravitySnapHelper(int gravity) {
        mGravity = gravity;
    }

    public static float getScrollMsPerInch(GravitySnapHelper helper) {
        return SCROLL_MS_PER_INCH;
    }

    public static RecyclerView getRecyclerView(GravitySnapHelper helper) {
        return helper.mRecyclerView;
    }

    /**
     * Once the list stops, a snap view that is not at its edge yet is scrolled there.
     */
    public static void handleScrollStateChanged(GravitySnapHelper helper, int newState) {
        RecyclerView recyclerView = helper.mRecyclerView;
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null
            || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapView = helper.findSnapView(recyclerView.getLayoutManager());
        if (snapView == null) {
            return;
        }
        int[] distance = helper.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), snapView);
        // Only a view still off its edge starts a scroll, so an aligned list stays put.
        if (distance[0] != 0 || distance[1] != 0) {
            recyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }

    public void setSnapLastItem(boolean isSnapLastItem) {
        mIsSnapLastItem = isSnapLastItem;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same list again does nothing, so its scroll listener is never added twice.
        if (mRecyclerView == recyclerView) {
            return;
        }
        // The listener comes off the old list before the switch; otherwise the old list would keep
        // reporting to this helper.
        if (mRecyclerView != null && mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        // The base class throws IllegalStateException if the list already has an OnFlingListener;
        // with null it only detaches, and no listener is added below.
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            mScrollListener = new GravityScrollListener(this);
            recyclerView.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Returns null while detached, in which case SnapHelper runs no smooth scroll.
        return mRecyclerView == null ? null : new SnapSmoothScroller(this, mRecyclerView.getContext());
    }

    private boolean isStartGravity() {
        // Any other value, such as END, RIGHT, BOTTOM or an unknown gravity, is treated as end
        // gravity.
        return mGravity == Gravity.START || mGravity == Gravity.TOP || mGravity == Gravity.LEFT;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Example: with start gravity, a decorated left of 80 px and 16 px padding give 64, a
            // forward scroll; with end gravity on a 1080 px list with 16 px padding, a right edge
            // at 1100 gives 36.
            out[0] = isStartGravity()
                ? layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft()
                : layoutManager.getDecoratedRight(targetView) - (layoutManager.getWidth() - layoutManager.getPaddingRight());
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = isStartGravity()
                ? layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop()
                : layoutManager.getDecoratedBottom(targetView)
                    - (layoutManager.getHeight() - layoutManager.getPaddingBottom());
        }
        return out;
    }

    /**
     * Whether the item at the far end (the last one for start gravity, the first for end gravity)
     * is wholly shown.
     */
    private boolean isAtFarEnd(RecyclerView.LayoutManager layoutManager) {
        boolean isHorizontal = layoutManager.canScrollHorizontally();
        if (isStartGravity()) {
            View last = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
            int end = isHorizontal ? layoutManager.getWidth() - layoutManager.getPaddingRight()
                : layoutManager.getHeight() - layoutManager.getPaddingBottom();
            int lastEnd = isHorizontal ? layoutManager.getDecoratedRight(last) : layoutManager.getDecoratedBottom(last);
            // The last child must be the adapter's last item and also end within the padding; a
            // partly hidden last item still lets snapping run.
            return layoutManager.getPosition(last) == layoutManager.getItemCount() - 1 && lastEnd <= end;
        }
        View first = layoutManager.getChildAt(0);
        int start = isHorizontal ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
        int firstStart = isHorizontal ? layoutManager.getDecoratedLeft(first) : layoutManager.getDecoratedTop(first);
        return layoutManager.getPosition(first) == 0 && firstStart >= start;
    }

    /**
     * The child whose snapping edge is nearest to the list's edge.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getChildCount() == 0) {
            return null;
        }
        if (!mIsSnapLastItem && isAtFarEnd(layoutManager)) {
            return null;
        }
        View closest = null;
        // Ties keep the earlier child, so of two children equally far away the one laid out first
        // wins.
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int[] distance = calculateDistanceToFinalSnap(layoutManager, child);
            int absDistance = Math.abs(distance[0]) + Math.abs(distance[1]);
            if (absDistance < minDistance) {
                minDistance = absDistance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * A fling runs freely; the list snaps once it stops.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return RecyclerView.NO_POSITION;
    }
}
