/*
 * RecyclerView decoration that reserves room for a divider drawable after each row in
 * getItemOffsets and paints the drawable into that room in onDraw. Both methods read the public
 * divider and orientation fields, so a caller sets divider before the list lays out for rows to be
 * spaced.
 */
package com.huawei.perrier.ota.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable between the rows of a list: below each row for a vertical list
 * (orientation 1), right of each row for a horizontal one (0). Nothing is drawn before a divider
 * is set.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;

    public static final int VERTICAL = 1;

    /**
     * Not set by the constructor; while null, no space is reserved and nothing is drawn.
     */
    public Drawable divider;

    /**
     * Any value other than VERTICAL (1) is handled as horizontal by both methods.
     */
    public int orientation;

    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // One Rect is reused for every child; getDecoratedBoundsWithMargins overwrites it each
        // pass, and the bounds include the offsets this decoration added.
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adding the translation keeps the divider with a row that is being animated. The
                // divider fills the last intrinsic-height pixels of the decorated bounds, which is
                // the gap getItemOffsets reserved; e.g. bottom 200 and height 2 give 198 to 200,
                // across the parent's width less its padding.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                    parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // Every row, the last one included, gets the gap: below it for vertical, to its right
            // otherwise.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
