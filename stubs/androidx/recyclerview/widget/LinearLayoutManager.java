// Stand-in for AndroidX LinearLayoutManager (not served as a jar): lays the items out in one line
// (vertical or horizontal) from an anchor, fills and recycles them while scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation = VERTICAL;
    private boolean mReverseLayout;
    private boolean mStackFromEnd;
    private boolean mSmoothScrollbarEnabled = true;
    private int mAnchorPosition;
    private int mAnchorOffset;
    private int mPendingScrollPosition = RecyclerView.NO_POSITION;
    private int mPendingScrollOffset = INVALID_OFFSET;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The attribute set is ignored here. Orientation, reverseLayout and stackFromEnd given in
        // XML therefore have no effect, whereas AndroidX reads them from the attributes.
        this(context, VERTICAL, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public void setReverseLayout(boolean reverseLayout) {
        // Stored only: layout and scrolling in this stub never read it, so items run from the
        // start edge. AndroidX lays them out in reverse order from the end.
        mReverseLayout = reverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        // Stored only and never read in this stub. AndroidX fills the list from its end edge when
        // this is set.
        mStackFromEnd = stackFromEnd;
    }

    public void setSmoothScrollbarEnabled(boolean enabled) {
        // Stored only: computeScroll always estimates from the average item size. With the smooth
        // scrollbar off, AndroidX reports item positions and counts instead.
        mSmoothScrollbarEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    // ---- geometry along the main axis ----

    int startEdge() {
        return mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
    }

    int endEdge() {
        return mOrientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    int crossStart() {
        return mOrientation == VERTICAL ? getPaddingLeft() : getPaddingTop();
    }

    int crossSpace() {
        return mOrientation == VERTICAL ? getWidth() - getPaddingLeft() - getPaddingRight()
            : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int decoratedStart(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedTop(child) - lp.topMargin : getDecoratedLeft(child) - lp.leftMargin;
    }

    int decoratedEnd(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedBottom(child) + lp.bottomMargin
            : getDecoratedRight(child) + lp.rightMargin;
    }

    int mainSize(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
            : getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    /** Places a measured child with its main-axis start at main and cross-axis start at cross. */
    void place(View child, int main, int cross, int crossSize) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
        if (mOrientation == VERTICAL) {
            layoutDecoratedWithMargins(child, cross, main, cross + width, main + height);
        } else {
            layoutDecoratedWithMargins(child, main, cross, main + width, cross + height);
        }
    }

    // ---- rows: one item per row here; GridLayoutManager puts several in a row ----

    void prepareRows(RecyclerView.State state) {
    }

    int rowStart(int position) {
        return position;
    }

    int rowEnd(int rowStart) {
        return rowStart + 1;
    }

    /** Adds the row's items (forward: after the children, else before them) and returns its size. */
    int layoutRow(RecyclerView.Recycler recycler, int rowStart, int mainEdge, boolean forward) {
        View child = recycler.getViewForPosition(rowStart);
        if (forward) {
            addView(child);
        } else {
            addView(child, 0);
        }
        measureChildWithMargins(child, 0, 0);
        int size = mainSize(child);
        place(child, forward ? mainEdge : mainEdge - size, crossStart(), crossSpace());
        return size;
    }

    // ---- layout ----

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        prepareRows(state);
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            mAnchorPosition = Math.min(mPendingScrollPosition, itemCount - 1);
            mAnchorOffset = mPendingScrollOffset == INVALID_OFFSET ? 0 : mPendingScrollOffset;
            mPendingScrollPosition = RecyclerView.NO_POSITION;
            mPendingScrollOffset = INVALID_OFFSET;
        } else if (getChildCount() > 0) {
            View first = getChildAt(0);
            mAnchorPosition = getPosition(first);
            mAnchorOffset = decoratedStart(first) - startEdge();
        }
        if (mAnchorPosition >= itemCount) {
            mAnchorPosition = itemCount - 1;
        }
        mAnchorPosition = rowStart(Math.max(0, mAnchorPosition));
        detachAndScrapAttachedViews(recycler);
        int offset = startEdge() + mAnchorOffset;
        int position = mAnchorPosition;
        while (position < itemCount && offset < endEdge()) {
            offset += layoutRow(recycler, position, offset, true);
            position = rowEnd(position);
        }
        fillStart(recycler, startEdge());
        if (!mMeasuringForWrap) {
            fixGaps(recycler, itemCount);
        }
        recycleOutside(recycler);
        updateAnchor();
    }

    private void fixGaps(RecyclerView.Recycler recycler, int itemCount) {
        if (getChildCount() == 0) {
            return;
        }
        View last = getChildAt(getChildCount() - 1);
        int lastEnd = rowMaxEnd();
        if (getPosition(last) == itemCount - 1 && lastEnd < endEdge()) {
            offsetMain(endEdge() - lastEnd);
            fillStart(recycler, startEdge());
        }
        View first = getChildAt(0);
        if (getPosition(first) == 0 && decoratedStart(first) > startEdge()) {
            offsetMain(startEdge() - decoratedStart(first));
            fillEnd(recycler, endEdge());
        }
    }

    private int rowMaxEnd() {
        int end = Integer.MIN_VALUE;
        int lastRow = rowStart(getPosition(getChildAt(getChildCount() - 1)));
        for (int i = getChildCount() - 1; i >= 0 && rowStart(getPosition(getChildAt(i))) == lastRow; i--) {
            end = Math.max(end, decoratedEnd(getChildAt(i)));
        }
        return end;
    }

    private void fillEnd(RecyclerView.Recycler recycler, int limit) {
        while (getChildCount() > 0) {
            int next = rowEnd(rowStart(getPosition(getChildAt(getChildCount() - 1))));
            int edge = rowMaxEnd();
            if (edge >= limit || next >= getItemCountForLayout()) {
                return;
            }
            layoutRow(recycler, next, edge, true);
        }
    }

    private void fillStart(RecyclerView.Recycler recycler, int limit) {
        while (getChildCount() > 0) {
            View first = getChildAt(0);
            int firstPosition = getPosition(first);
            int edge = decoratedStart(first);
            if (edge <= limit || firstPosition == 0) {
                return;
            }
            layoutRow(recycler, rowStart(firstPosition - 1), edge, false);
        }
    }

    private int getItemCountForLayout() {
        return mRecyclerView.mState.getItemCount();
    }

    private void offsetMain(int delta) {
        if (mOrientation == VERTICAL) {
            offsetChildrenVertical(delta);
        } else {
            offsetChildrenHorizontal(delta);
        }
    }

    private void recycleOutside(RecyclerView.Recycler recycler) {
        if (mMeasuringForWrap) {
            return;
        }
        while (getChildCount() > 0) {
            int row = rowStart(getPosition(getChildAt(0)));
            int count = 0;
            int maxEnd = Integer.MIN_VALUE;
            while (count < getChildCount() && rowStart(getPosition(getChildAt(count))) == row) {
                maxEnd = Math.max(maxEnd, decoratedEnd(getChildAt(count)));
                count++;
            }
            if (maxEnd > startEdge() || count == getChildCount()) {
                break;
            }
            for (int i = 0; i < count; i++) {
                removeAndRecycleView(getChildAt(0), recycler);
            }
        }
        while (getChildCount() > 1) {
            View last = getChildAt(getChildCount() - 1);
            int row = rowStart(getPosition(last));
            int minStart = Integer.MAX_VALUE;
            int index = getChildCount() - 1;
            while (index >= 0 && rowStart(getPosition(getChildAt(index))) == row) {
                minStart = Math.min(minStart, decoratedStart(getChildAt(index)));
                index--;
            }
            if (minStart < endEdge() || index < 0) {
                break;
            }
            for (int i = getChildCount() - 1; i > index; i--) {
                removeAndRecycleView(getChildAt(i), recycler);
            }
        }
    }

    private void updateAnchor() {
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            mAnchorPosition = getPosition(first);
            mAnchorOffset = decoratedStart(first) - startEdge();
        }
    }

    // ---- scrolling ----

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        prepareRows(state);
        int consumed;
        if (delta > 0) {
            fillEnd(recycler, endEdge() + delta);
            View last = getChildAt(getChildCount() - 1);
            int available = getPosition(last) >= state.getItemCount() - 1 ? Math.max(0, rowMaxEnd() - endEdge()) : delta;
            consumed = Math.min(delta, available);
        } else {
            fillStart(recycler, startEdge() + delta);
            View first = getChildAt(0);
            int available = getPosition(first) == 0 ? Math.max(0, startEdge() - decoratedStart(first)) : -delta;
            consumed = -Math.min(-delta, available);
        }
        offsetMain(-consumed);
        recycleOutside(recycler);
        updateAnchor();
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // With no offset, onLayoutChildren puts the target at the start edge, so an item below the
        // screen jumps to the top. AndroidX scrolls only as far as needed to make the item
        // visible.
        mPendingScrollPosition = position;
        mPendingScrollOffset = INVALID_OFFSET;
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollOffset = offset;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    // ---- queries ----

    private int findVisible(boolean fromStart, boolean completely) {
        int count = getChildCount();
        for (int n = 0; n < count; n++) {
            View child = getChildAt(fromStart ? n : count - 1 - n);
            int start = decoratedStart(child);
            int end = decoratedEnd(child);
            boolean visible = completely ? start >= startEdge() && end <= endEdge() : end > startEdge() && start < endEdge();
            if (visible) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return computeScroll(state, 0);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return computeScroll(state, 1);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return computeScroll(state, 2);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return computeScroll(state, 0);
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return computeScroll(state, 1);
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return computeScroll(state, 2);
    }

    /** Estimates offset (0), extent (1) or range (2) from the laid out items' average size. */
    private int computeScroll(RecyclerView.State state, int which) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        View last = getChildAt(getChildCount() - 1);
        int firstPosition = getPosition(first);
        int laidOut = getPosition(last) - firstPosition + 1;
        int span = rowMaxEnd() - decoratedStart(first);
        float perItem = (float) span / laidOut;
        switch (which) {
            case 0:
                return Math.round(firstPosition * perItem + (startEdge() - decoratedStart(first)));
            case 1:
                return Math.min(endEdge() - startEdge(), span);
            default:
                return Math.round(perItem * state.getItemCount());
        }
    }
}
