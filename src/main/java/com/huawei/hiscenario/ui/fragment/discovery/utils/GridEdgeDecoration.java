package com.huawei.hiscenario.ui.fragment.discovery.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal card grid: the first column starts after the start margin, the last
 * column ends before the end margin, and columns and rows are a gutter apart.
 */
public class GridEdgeDecoration extends RecyclerView.ItemDecoration {
    private final int mStartMargin;

    private final int mEndMargin;

    private final int mGutter;

    public GridEdgeDecoration(int startMargin, int endMargin, int gutter) {
        mStartMargin = startMargin;
        mEndMargin = endMargin;
        mGutter = gutter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager
            ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int column = position / spanCount;
        int lastColumn = (count - 1) / spanCount;
        boolean isLastRow = position % spanCount == spanCount - 1;
        outRect.set(column == 0 ? mStartMargin : 0, 0, column == lastColumn ? mEndMargin : mGutter,
            isLastRow ? 0 : mGutter);
    }
}
