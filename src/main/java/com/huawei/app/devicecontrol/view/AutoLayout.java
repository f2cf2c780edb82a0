/*
 * onMeasure must run before onLayout. It sets itemWidth, rowHeight and visibleChildCount, and
 * onLayout reads all three to place each visible child by its index among the visible children.
 * Both passes convert the same dp gap to pixels and apply the same lastChildStretched rule, so
 * measured and laid-out widths agree.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cafebabe.HomeAppUtils;
import cafebabe.JsonUtils;

import com.huawei.smarthome.devicecontrol.R;

/**
 * Grid of equal-width cells, columnCount per row, with spaceValue dp gaps between cells and rows;
 * only the visible children are placed.
 */
public class AutoLayout extends LinearLayout {
    /**
     * Height of the tallest visible child, set by onMeasure. onLayout moves down one row by this
     * value plus the gap.
     */
    public int rowHeight;

    /**
     * Columns per row. setCount ignores values below 2 and requests a new layout for accepted
     * ones.
     */
    public int columnCount = 2;

    public int itemWidth;

    public int visibleChildCount;

    /**
     * Read on the next measure and layout pass. Setting it does not request a layout by itself.
     */
    public boolean lastChildStretched = false;

    /**
     * Gap in dp, read as a plain integer attribute with a default of 8. It stays 0 when the view
     * is built without a context or attributes.
     */
    public int spaceValue;

    public AutoLayout(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || context == null) {
            return;
        }
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.AutoLayout);
        spaceValue = typedArray.getInt(R.styleable.AutoLayout_spaceValue, 8);
        typedArray.recycle();
    }

    public void setCount(int count) {
        if (count < 2) {
            return;
        }
        this.columnCount = count;
        requestLayout();
    }

    public void setLastChildStretched(boolean lastChildStretched) {
        this.lastChildStretched = lastChildStretched;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (columnCount <= 0) {
            return;
        }
        int top1 = 0;
        int right1 = getMeasuredWidth();
        int defSpaceValue = HomeAppUtils.dpToPx(getContext(), spaceValue);
        // Only visible children are placed, by their position among the visible children.
        int index = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.VISIBLE) {
                continue;
            }
            index++;
            // Every columnCount-th visible child starts a new row below the previous one.
            if (index != 0 && (index % columnCount == 0)) {
                top1 += rowHeight + defSpaceValue;
            }
            // Example: width 1000 px, gap 24 px and 2 columns give itemWidth 488. The fourth
            // visible child (index 3) lands in column 1 at left 24 + 488 = 512, in the second row.
            int itemLeft = index % columnCount * defSpaceValue + index % columnCount * itemWidth;
            int itemRight = itemLeft + itemWidth;
            if (lastChildStretched) {
                // Only the last visible child, and only when it sits in column 0, is widened to
                // the layout's full measured width.
                if (index == (visibleChildCount - 1) && (index % columnCount == 0)) {
                    childView.layout(itemLeft, top1, right1,
                            top1 + childView.getMeasuredHeight());
                } else {
                    childView.layout(itemLeft, top1,
                            itemRight, top1 + childView.getMeasuredHeight());
                }
            } else {
                childView.layout(itemLeft, top1, itemRight,
                    top1 + childView.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (columnCount <= 0) {
            return;
        }
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int defSpaceValue = HomeAppUtils.dpToPx(getContext(), spaceValue);

        // Width left after the columnCount - 1 gaps, split evenly. Integer division drops any
        // remainder, e.g. (1000 - 24) / 2 = 488.
        itemWidth = (width - defSpaceValue * (columnCount - 1)) / columnCount;
        // Counting first lets the next loop recognise the last visible child before measuring it.
        int visibleTotal = 0;
        for (int index = 0; index < count; index++) {
            if (getChildAt(index).getVisibility() == View.VISIBLE) {
                visibleTotal++;
            }
        }
        visibleChildCount = 0;
        for (int index = 0; index < count; index++) {
            if (getChildAt(index).getVisibility() == View.VISIBLE) {
                visibleChildCount++;
                if (lastChildStretched) {
                    // A last visible child that starts a new row alone is measured at full width,
                    // as in onLayout.
                    if (visibleChildCount == visibleTotal && ((visibleChildCount - 1) % columnCount == 0)) {
                        // The parent's own width spec lets this child claim the whole row,
                        // matching how onLayout places it.
                        measureChild(getChildAt(index), widthMeasureSpec, heightMeasureSpec);
                    } else {
                        int multipleMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
                        measureChild(getChildAt(index), multipleMeasureSpec, heightMeasureSpec);
                    }
                } else {
                    int multipleMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
                    measureChild(getChildAt(index), multipleMeasureSpec, heightMeasureSpec);
                }
            }
        }
        // Row height is the tallest visible child, or zero when none is visible.
        int rowHeight1 = 0;
        for (int i = 0; i < count; i++) {
            if (getChildAt(i).getVisibility() != View.VISIBLE) {
                continue;
            }
            int measuredHeight = getChildAt(i).getMeasuredHeight();
            if (rowHeight1 < measuredHeight) {
                rowHeight1 = measuredHeight;
            }
        }
        rowHeight = rowHeight1;
        int heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact parent height wins. Otherwise the height is the number of rows times rowHeight,
        // plus the gaps between rows.
        if (heightMeasureSpecMode == MeasureSpec.EXACTLY) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, heightSize);
        } else {
            // Example: 5 visible children in 2 columns make 3 rows. With rowHeight 100 and a gap
            // of 24 the height is 300 + 2 * 24 = 348. No visible children give 0.
            int visiblePageCount = (int) Math.ceil(visibleChildCount / JsonUtils.toFloat(columnCount));
            int measureHeight = rowHeight1 * visiblePageCount + Math.max(visiblePageCount - 1, 0) * defSpaceValue;
            setMeasuredDimension(width, measureHeight);
        }
    }
}
