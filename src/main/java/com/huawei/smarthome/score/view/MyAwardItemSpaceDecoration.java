/*
 * Adds vertical space below the rows of a RecyclerView. Every row except the last gets spacing
 * below it, and the last row gets it only when hasBottomSpacing is true. Each row's position comes
 * from its layout params, and the row count comes from the RecyclerView state.
 */
package com.huawei.smarthome.score.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 我的奖品列表内容分割线
 *
 */
public class MyAwardItemSpaceDecoration extends RecyclerView.ItemDecoration {
    public int spacing = 0;

    public boolean hasBottomSpacing = false;

    public MyAwardItemSpaceDecoration(int spacing, boolean hasBottomSpacing) {
        this.spacing = spacing;
        this.hasBottomSpacing = hasBottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        if (outRect == null || view == null || state == null) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);

        if (view.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams recyclerView = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (recyclerView == null) {
                return;
            }
            // NO_POSITION (-1) for a removed item matches neither the first nor, with a non-empty
            // list, the last index, so it falls to the default spacing.
            int position = recyclerView.getViewAdapterPosition();
            // Example with three rows and spacing 8: rows 0 and 1 get 8 below. Row 2 gets 8 only
            // with hasBottomSpacing. A single row is position 0 and lands here, so it always gets
            // spacing.
            if (position == 0) {
                outRect.set(0, 0, 0, spacing);
            } else if (position == state.getItemCount() - 1) {
                if (hasBottomSpacing) {
                    outRect.set(0, 0, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } else {
                outRect.set(0, 0, 0, spacing);
            }
        }
    }
}
