/*
 * LinearLayout that can draw its children in reverse order, so the first child is painted last and
 * overlaps the others.
 */
package com.huawei.wisescenario.musiclight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CustomLinearLayout extends LinearLayout {
    public boolean left2Right;

    public CustomLinearLayout(Context context) {
        super(context);
        // Each constructor turns on custom drawing order; without it, getChildDrawingOrder would
        // not be consulted.
        setChildrenDrawingOrderEnabled(true);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        // 开启时反转子视图的绘制顺序
        return left2Right ? childCount - 1 - drawingPosition : drawingPosition;
    }

    /**
     * Does not invalidate, so the new order shows on the next draw.
     */
    public void setLeft2Right(boolean left2Right) {
        this.left2Right = left2Right;
    }
}
