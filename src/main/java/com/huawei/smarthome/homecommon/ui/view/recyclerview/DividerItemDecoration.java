/*
 * Draws a thin light-gray divider between neighbouring RecyclerView children: under each child
 * when orientation is 1, and to its right for any other value. getItemOffsets reserves dividerSize
 * pixels after every item, and onDraw uses the same orientation test to choose drawVertical or
 * drawHorizontal. Each draw method spans the list's padded cross axis, inset further by padding,
 * and paints one rectangle after each attached child except the last.
 */
package com.huawei.smarthome.homecommon.ui.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppLogger;

/**
 * 分割线
 *
 * 
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Paint dividerPaint;

    /**
     * A value of 1 places dividers under items for a vertical list. Any other value places them to
     * the right of items.
     */
    public int orientation = 1;

    /**
     * Extra inset at both ends of each divider, added to the list's own padding. It is 0 by
     * default.
     */
    public int padding = 0;

    /**
     * Divider thickness in pixels. It is 1 until the constructor converts 1dp: for example 3 at a
     * density of 3.0, and 1 at 1.5 because the cast truncates.
     */
    public int dividerSize = 1;

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param orientation 布局方向
     */
    public DividerItemDecoration(@NonNull Context context, int orientation) {
        this.orientation = orientation;
        // With a null context the paint is never created and dividerSize stays 1.
        if (context == null) {
            return;
        }
        this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics());
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(Color.LTGRAY);
        this.dividerPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint.setStrokeWidth(0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (outRect == null) {
            AppLogger.error(true, "DividerItemDecoration", "getItemOffsets outRect is null");
            return;
        }
        // The base call zeroes outRect, and the set below then replaces it.
        super.getItemOffsets(outRect, view, parent, state);
        if (this.orientation == 1) {
            // Vertical lists get the gap at the bottom of each item, and others get it at the
            // right.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (this.orientation == 1) {
            drawVertical(canvas, recyclerView);
        } else {
            drawHorizontal(canvas, recyclerView);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        if (recyclerView == null || canvas == null) {
            AppLogger.error(true, "DividerItemDecoration", "drawVertical recyclerView or canvas is null");
            return;
        }
        int left = padding + recyclerView.getPaddingLeft();
        // When padding leaves no room, for example a list narrower than its left and right insets,
        // nothing is drawn.
        int right = recyclerView.getMeasuredWidth() - padding - recyclerView.getPaddingRight();
        if (right < 0 || left > right) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        // The loop stops one short of childCount, so no divider follows the last attached child.
        // With zero or one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);
            if (child == null) {
                continue;
            }
            RecyclerView.LayoutParams params = null;
            if (child.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
            }
            if (params == null) {
                continue;
            }
            // The strip starts below the child's bottom edge plus its bottom margin and is
            // dividerSize tall.
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + dividerSize, dividerPaint);
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        if (recyclerView == null || canvas == null) {
            AppLogger.error(true, "DividerItemDecoration", "drawHorizontal recyclerView or canvas is null");
            return;
        }
        int top = padding + recyclerView.getPaddingTop();
        int bottom = recyclerView.getMeasuredHeight() - padding - recyclerView.getPaddingBottom();
        if (bottom < 0 || top > bottom) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);
            if (child == null) {
                continue;
            }
            RecyclerView.LayoutParams params = null;
            if (child.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
            }
            if (params == null) {
                continue;
            }
            // The same rule applies on the horizontal axis: the strip starts to the right of the
            // child's right edge plus its right margin.
            int left = child.getRight() + params.rightMargin;
            canvas.drawRect(left, top, left + dividerSize, bottom, dividerPaint);
        }
    }
}
