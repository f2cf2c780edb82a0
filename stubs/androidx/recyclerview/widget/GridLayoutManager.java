// Stand-in for AndroidX GridLayoutManager (not served as a jar): a LinearLayoutManager whose rows
// hold up to spanCount spans, each item taking the spans its SpanSizeLookup gives.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();
    private int[] mRowStarts = new int[0];

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (spanCount != mSpanCount) {
            mSpanCount = spanCount;
            requestLayout();
        }
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    void prepareRows(RecyclerView.State state) {
        int count = state.getItemCount();
        mRowStarts = new int[count];
        int rowStart = 0;
        int used = 0;
        for (int i = 0; i < count; i++) {
            // A span size above spanCount is clamped here. AndroidX GridLayoutManager throws
            // IllegalArgumentException for an item that needs more spans than the grid has.
            int size = Math.min(mSpanSizeLookup.getSpanSize(i), mSpanCount);
            if (used + size > mSpanCount) {
                rowStart = i;
                used = 0;
            }
            mRowStarts[i] = rowStart;
            used += size;
        }
    }

    @Override
    int rowStart(int position) {
        return position < mRowStarts.length ? mRowStarts[position] : position;
    }

    @Override
    int rowEnd(int rowStart) {
        int end = rowStart + 1;
        while (end < mRowStarts.length && mRowStarts[end] == rowStart) {
            end++;
        }
        return end;
    }

    @Override
    int layoutRow(RecyclerView.Recycler recycler, int rowStart, int mainEdge, boolean forward) {
        int end = rowEnd(rowStart);
        View[] views = new View[end - rowStart];
        int rowSize = 0;
        float spanSize = (float) crossSpace() / mSpanCount;
        for (int i = 0; i < views.length; i++) {
            View child = recycler.getViewForPosition(rowStart + i);
            views[i] = child;
            addView(child, forward ? -1 : i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int spans = Math.min(mSpanSizeLookup.getSpanSize(rowStart + i), mSpanCount);
            int cellSize = Math.round(spans * spanSize);
            android.graphics.Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            int crossDim = mOrientation == VERTICAL ? lp.width : lp.height;
            int crossUsed = mOrientation == VERTICAL ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int crossSpec = getChildMeasureSpec(cellSize, crossUsed, crossDim == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.MATCH_PARENT : crossDim, false);
            int mainUsed = mOrientation == VERTICAL ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int mainSpec = getChildMeasureSpec(0, mainUsed, mOrientation == VERTICAL ? lp.height : lp.width, true);
            if (mOrientation == VERTICAL) {
                child.measure(crossSpec, mainSpec);
            } else {
                child.measure(mainSpec, crossSpec);
            }
            rowSize = Math.max(rowSize, mainSize(child));
        }
        int spanIndex = 0;
        for (int i = 0; i < views.length; i++) {
            int cross = crossStart() + Math.round(spanIndex * spanSize);
            place(views[i], forward ? mainEdge : mainEdge - rowSize, cross, 0);
            spanIndex += Math.min(mSpanSizeLookup.getSpanSize(rowStart + i), mSpanCount);
        }
        return rowSize;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        public int getSpanIndex(int position, int spanCount) {
            int index = 0;
            for (int i = 0; i < position; i++) {
                int size = getSpanSize(i);
                index += size;
                if (index == spanCount) {
                    index = 0;
                } else if (index > spanCount) {
                    index = size;
                }
            }
            return index + getSpanSize(position) > spanCount ? 0 : index;
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }
}
