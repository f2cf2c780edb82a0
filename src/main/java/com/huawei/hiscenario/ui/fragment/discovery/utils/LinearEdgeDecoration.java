package com.huawei.hiscenario.ui.fragment.discovery.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal card list: the first card starts after the start margin, the last one
 * ends before the end margin, and neighbouring cards are a gutter apart.
 */
public class LinearEdgeDecoration extends RecyclerView.ItemDecoration {
    private final int mStartMargin;

    private final int mEndMargin;

    private final int mGutter;

    public LinearEdgeDecoration(int startMargin, int endMargin, int gutter) {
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
        outRect.set(position == 0 ? mStartMargin : 0, 0, position == count - 1 ? mEndMargin : mGutter, 0);
    }
}
