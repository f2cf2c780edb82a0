// Stand-in for AndroidX StaggeredGridLayoutManager (not served as a jar): puts each item in the
// shortest of spanCount columns (full-span items across all), lays out every item and scrolls them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mSpanCount;
    private final int mOrientation;
    private int mScroll;
    private int mContentSize;
    private int[] mSpanOfItem = new int[0];

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = spanCount;
        mOrientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == VERTICAL
            ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) lp)
            : new LayoutParams(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    private int viewport() {
        return mOrientation == VERTICAL ? getHeight() - getPaddingTop() - getPaddingBottom()
            : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is measured, placed and kept attached on each pass, and none is recycled
        // while scrolling. AndroidX lays out and keeps only the items near the visible area.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        mSpanOfItem = new int[count];
        boolean vertical = mOrientation == VERTICAL;
        int cross = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
            : getHeight() - getPaddingTop() - getPaddingBottom();
        int spanSize = cross / mSpanCount;
        int[] columnEnds = new int[mSpanCount];
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int width = lp.mFullSpan ? cross : spanSize;
            int used = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int crossSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, width - used), View.MeasureSpec.EXACTLY);
            int mainSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            child.measure(vertical ? crossSpec : mainSpec, vertical ? mainSpec : crossSpec);
            int main = vertical ? getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int span = 0;
            int start;
            if (lp.mFullSpan) {
                start = Arrays.stream(columnEnds).max().orElse(0);
                Arrays.fill(columnEnds, start + main);
            } else {
                for (int s = 1; s < mSpanCount; s++) {
                    span = columnEnds[s] < columnEnds[span] ? s : span;
                }
                start = columnEnds[span];
                columnEnds[span] = start + main;
            }
            mSpanOfItem[i] = lp.mFullSpan ? -1 : span;
            int crossOffset = (vertical ? getPaddingLeft() : getPaddingTop()) + span * spanSize;
            int mainOffset = (vertical ? getPaddingTop() : getPaddingLeft()) + start;
            int w = vertical ? width : main;
            int h = vertical ? main : width;
            int left = vertical ? crossOffset : mainOffset;
            int top = vertical ? mainOffset : crossOffset;
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
        }
        mContentSize = Arrays.stream(columnEnds).max().orElse(0);
        mScroll = Math.max(0, Math.min(mScroll, mContentSize - viewport()));
        offset(-mScroll);
    }

    private void offset(int delta) {
        if (mOrientation == VERTICAL) {
            offsetChildrenVertical(delta);
        } else {
            offsetChildrenHorizontal(delta);
        }
    }

    private int scrollBy(int delta) {
        int target = Math.max(0, Math.min(mScroll + delta, mContentSize - viewport()));
        int consumed = target - mScroll;
        mScroll = target;
        offset(-consumed);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx) : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        View child = findViewByPosition(position);
        if (child != null) {
            int start = mOrientation == VERTICAL ? getDecoratedTop(child) - getPaddingTop()
                : getDecoratedLeft(child) - getPaddingLeft();
            scrollBy(start);
        }
    }

    /**
     * Only the vertical scroll offset, extent and range are reported by this stub. Horizontal ones
     * are left to the base class, while AndroidX reports both axes.
     */
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScroll;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return viewport();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentSize;
    }

    private int[] findPositions(int[] into, boolean first) {
        // A null or too-short array is replaced with a new one here. AndroidX throws
        // IllegalArgumentException when the given array is shorter than the span count.
        int[] result = into == null || into.length < mSpanCount ? new int[mSpanCount] : into;
        Arrays.fill(result, RecyclerView.NO_POSITION);
        int start = mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
        int end = start + viewport();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childStart = mOrientation == VERTICAL ? getDecoratedTop(child) : getDecoratedLeft(child);
            int childEnd = mOrientation == VERTICAL ? getDecoratedBottom(child) : getDecoratedRight(child);
            if (childStart < start || childEnd > end) {
                continue;
            }
            int position = getPosition(child);
            int span = position < mSpanOfItem.length ? mSpanOfItem[position] : 0;
            for (int s = 0; s < mSpanCount; s++) {
                if (span == -1 || span == s) {
                    if (result[s] == RecyclerView.NO_POSITION || (first ? position < result[s] : position > result[s])) {
                        result[s] = position;
                    }
                }
            }
        }
        return result;
    }

    public int[] findFirstCompletelyVisibleItemPositions(int[] into) {
        return findPositions(into, true);
    }

    public int[] findLastCompletelyVisibleItemPositions(int[] into) {
        return findPositions(into, false);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        boolean mFullSpan;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }
    }
}
