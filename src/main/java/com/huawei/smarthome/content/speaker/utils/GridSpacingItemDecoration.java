/*
 * Gives each RecyclerView grid cell outer offsets from its adapter position. The column is the
 * position modulo the span count, the column gap is split between neighbouring cells so every gap
 * comes out equal, and row gaps go above or below. mVerticalSpacing feeds the left and right
 * offsets and mHorizontalSpacing the top and bottom, with left and right swapped when
 * DensityUtils.isRtl() is true.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 检测列表中各个Item的间距
 *
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static final int OFFSET = 1;
    public int mSpanCount;
    public int mVerticalSpacing;
    public int mHorizontalSpacing;
    public boolean mIsIncludeEdge;

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mVerticalSpacing = verticalSpacing;
        mHorizontalSpacing = horizontalSpacing;
        mIsIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A zero span count would make the modulo and the divisions below throw, so no offsets are
        // set.
        if (mSpanCount == 0) {
            Log.warn("getItemOffsets spanCount is null");
            return;
        }
        // 获取position
        int position = parent.getChildAdapterPosition(view);

        int column = position % mSpanCount;
        if (mIsIncludeEdge) {
            // Example with span 3 and spacing 30: columns 0, 1 and 2 get left/right 30/10, 20/20
            // and 10/30, so both outer edges and each inner gap (10+20) are 30.
            int left = mVerticalSpacing - column * mVerticalSpacing / mSpanCount;
            int right = (column + OFFSET) * mVerticalSpacing / mSpanCount;
            outRect.left = DensityUtils.isRtl() ? right : left;
            outRect.right = DensityUtils.isRtl() ? left : right;
            // Only the first row gets a top offset while every row gets a bottom one, so rows end
            // up exactly one spacing apart.
            if (position < mSpanCount) {
                outRect.top = mHorizontalSpacing;
            }
            outRect.bottom = mHorizontalSpacing;
        } else {
            // With span 3 and spacing 30: columns get left/right 0/20, 10/10 and 20/0, so the
            // outer edges are 0 and each inner gap is 30.
            int left = column * mVerticalSpacing / mSpanCount;
            int right = mVerticalSpacing - (column + OFFSET) * mVerticalSpacing / mSpanCount;
            outRect.left = DensityUtils.isRtl() ? right : left;
            outRect.right = DensityUtils.isRtl() ? left : right;
            // Every row but the first gets a top offset, so there is no spacing above the first
            // row or below the last.
            if (position >= mSpanCount) {
                outRect.top = mHorizontalSpacing;
            }
        }
    }
}
