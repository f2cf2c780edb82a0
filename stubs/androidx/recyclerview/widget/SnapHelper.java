// Stand-in for AndroidX SnapHelper (not served as a jar): after a scroll or fling, moves the list so
// that the view the subclass picks lands at its snap point.
package androidx.recyclerview.widget;

import android.util.DisplayMetrics;
import android.view.View;

public abstract class SnapHelper extends RecyclerView.OnFlingListener {
    RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        private boolean mScrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                mScrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                mScrolled = true;
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            recyclerView.addOnScrollListener(mScrollListener);
            recyclerView.setOnFlingListener(this);
            snapToTargetExistingView();
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // No minimum velocity check here: any fling with a layout manager and adapter tries to
        // snap, whereas AndroidX snaps only when one axis's speed exceeds the view's minimum fling
        // velocity.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null || mRecyclerView.getAdapter() == null) {
            return false;
        }
        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.SmoothScroller scroller = createScroller(layoutManager);
        if (scroller == null) {
            return false;
        }
        scroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(scroller);
        return true;
    }

    void snapToTargetExistingView() {
        if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance[0] != 0 || distance[1] != 0) {
            mRecyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }

    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (mRecyclerView == null) {
            return null;
        }
        // This builds a scroller for any layout manager, whereas AndroidX returns null unless the
        // layout manager implements ScrollVectorProvider. In that case AndroidX never snaps on
        // fling.
        return new LinearSmoothScroller(mRecyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                int[] snapDistances = calculateDistanceToFinalSnap(mRecyclerView.getLayoutManager(), targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 100f / displayMetrics.densityDpi;
            }
        };
    }

    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);

    /** Distance from the centre of the child to the centre of the list, along the scroll axis. */
    static int distanceToCenter(RecyclerView.LayoutManager layoutManager, View child, boolean horizontal) {
        int childCenter = horizontal ? (layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedRight(child)) / 2
            : (layoutManager.getDecoratedTop(child) + layoutManager.getDecoratedBottom(child)) / 2;
        int center = horizontal
            ? layoutManager.getPaddingLeft() + (layoutManager.getWidth() - layoutManager.getPaddingLeft()
                - layoutManager.getPaddingRight()) / 2
            : layoutManager.getPaddingTop() + (layoutManager.getHeight() - layoutManager.getPaddingTop()
                - layoutManager.getPaddingBottom()) / 2;
        return childCenter - center;
    }

    static View findCenterView(RecyclerView.LayoutManager layoutManager) {
        boolean horizontal = layoutManager.canScrollHorizontally();
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(distanceToCenter(layoutManager, child, horizontal));
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    static int[] centerDistance(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, true);
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, false);
        }
        return out;
    }
}
