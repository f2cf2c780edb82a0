/*
 * Changes GridView measuring and layout in two optional ways, each switched by a setter that
 * requests a new layout only when the value really changes. With fix height set, onMeasure swaps
 * the parent's height constraint for a very large AT_MOST one, so the grid measures to the full
 * height of its rows instead of scrolling. With same height set, onLayout lets the normal layout
 * run first and then stretches the shorter children of each row.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView for use inside a scrolling page: with a fixed height it is as tall as all its rows
 * and does not scroll itself; with same height every item of a row is as tall as the row's
 * tallest one.
 */
public class CustomGridView extends GridView {
    private boolean mIsFixHeight;
    private boolean mIsSameHeight;

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFixHeight(boolean isFixHeight) {
        if (mIsFixHeight != isFixHeight) {
            mIsFixHeight = isFixHeight;
            requestLayout();
        }
    }

    public void setSameHeight(boolean isSameHeight) {
        if (mIsSameHeight != isSameHeight) {
            mIsSameHeight = isSameHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec has for its size,
        // since the top two bits hold the mode.
        int heightSpec = mIsFixHeight ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
            : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int columns = getNumColumns();
        if (!mIsSameHeight || columns <= 0) {
            return;
        }
        int count = getChildCount();
        // Children are grouped into rows by index, columns at a time; e.g. 7 children in 3 columns
        // give rows 0 to 2, 3 to 5 and 6 alone.
        for (int rowStart = 0; rowStart < count; rowStart += columns) {
            int rowEnd = Math.min(rowStart + columns, count);
            int maxHeight = 0;
            for (int i = rowStart; i < rowEnd; i++) {
                maxHeight = Math.max(maxHeight, getChildAt(i).getHeight());
            }
            for (int i = rowStart; i < rowEnd; i++) {
                View child = getChildAt(i);
                if (child.getHeight() != maxHeight) {
                    // Only the bottom edge moves, to top plus the row's tallest height; left, top
                    // and right keep the position the normal layout gave them.
                    child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getTop() + maxHeight);
                }
            }
        }
    }
}
