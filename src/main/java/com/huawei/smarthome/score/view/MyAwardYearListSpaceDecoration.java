/*
 * Adds topSpacing above the first row and bottomSpacing below the last row. It also clips the
 * RecyclerView's drawing to a rounded rectangle the size of the list. The clip shape is built
 * once, on the first global layout after construction, from the measured size and the four corner
 * radii, and the listener then removes itself. onDraw applies that shape and relies on the first
 * layout having created clipRect and clipPath.
 */
package com.huawei.smarthome.score.view;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 我的奖品列表不同年份的内容分割线
 *
 */
public class MyAwardYearListSpaceDecoration extends RecyclerView.ItemDecoration {
    public int bottomSpacing = 0;

    public int topSpacing = 0;

    /**
     * The corner radii default to 0, which gives a plain rectangle. They are read only when the
     * clip path is built, so they must be set before the first layout to take effect.
     */
    public int topLeftRadius = 0;

    public int topRightRadius = 0;

    public int bottomRightRadius = 0;

    public int bottomLeftRadius = 0;

    public RectF clipRect;

    public Path clipPath;

    public MyAwardYearListSpaceDecoration(final RecyclerView recyclerView, int topSpacing, int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.topSpacing = topSpacing;
        if (recyclerView != null) {
            ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        clipRect = new RectF(0, 0, recyclerView.getMeasuredWidth(),
                            recyclerView.getMeasuredHeight());
                        clipPath = new Path();
                        clipPath.reset();
                        // addRoundRect takes an x and a y radius for each corner, in the order
                        // top-left, top-right, bottom-right, bottom-left, so each radius appears
                        // twice.
                        clipPath.addRoundRect(clipRect,
                            new float[] {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius},
                            Path.Direction.CCW);

                        // Once the listener is removed, the clip keeps the first measured size
                        // even if the list is later resized.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                };
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        if (outRect == null || view == null || state == null) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            return;
        }
        RecyclerView.LayoutParams recyclerView = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (recyclerView == null) {
            return;
        }
        int position = recyclerView.getViewAdapterPosition();
        // Example with five rows: row 0 gets topSpacing above, row 4 gets bottomSpacing below, and
        // rows 1 to 3 get nothing. A single row takes this branch and gets only topSpacing.
        if (position == 0) {
            outRect.set(0, topSpacing, 0, 0);
        } else if (position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, bottomSpacing);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (c == null) {
            return;
        }
        // No save and restore surround these calls, so the clip stays on the canvas when the rows
        // are drawn after onDraw, and the rows are cut to the rounded area.
        c.clipRect(clipRect);
        c.clipPath(clipPath);
    }
}
