/*
 * Arranges its children in a grid with a configurable column count, centring each child in an
 * equal-width cell, with optional vertical divider lines between cells. onMeasure fixes the width,
 * child count, row count and a single row height taken from the first child. onLayout relies on
 * those values to derive the column width and divider count and to place each child, and onDraw
 * then uses them to draw the dividers. Unless left alignment is set, the last row is centred by
 * shifting it half its unused width.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 自定义ViewGroup控件
 *
 */
public class CustomViewGroup extends ViewGroup {
    public static final String TAG = CustomViewGroup.class.getSimpleName();
    public Paint boundaryLinePaint;

    /**
     * 控件宽度
     */
    public int viewWidth;
    /**
     * 控件高度
     */
    public int viewHeight;
    /**
     * 子视图个数
     */
    public int childCount;
    /**
     * 行数
     */
    public int rowCount;
    /**
     * 每列所占的宽度
     */
    public float columnWidth;
    /**
     * 边界线是否可见
     */
    public boolean boundaryLineVisible;
    /**
     * 最后一行最后要画分割线子视图的位置
     */
    public int lastLineBoundary;
    /**
     * 最后一行是否左对齐，否则居中
     */
    public boolean alignLeft = false;
    /**
     * 子视图的高度
     */
    public int childHeight;
    /**
     * 画笔宽度
     */
    public float linePaintStrokeWidth;
    /**
     * 分割线颜色
     */
    private static final int DIVIDING_LINE_COLOR = 0x1A000000;
    /**
     * 列数
     */
    public int column;
    /**
     * 上间距
     */
    public float childViewMarginTop;
    /**
     * 下间距
     */
    public float childViewMarginBottom;
    /**
     * 子控件之间的竖直间距
     */
    public float childViewMarginEachOther;

    /**
     * 构造器
     * @param context 上下文
     */
    public CustomViewGroup(Context context) {
        this(context, null);
    }

    /**
     * 构造器
     * @param context Context
     * @param attrs AttributeSet
     */
    public CustomViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造器
     * @param context 上下文
     * @param attrs attribute
     * @param defStyleAttr 默认的定义样式
     */
    public CustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomViewGroup, defStyleAttr, 0);
            try {
                // Defaults when an attribute is absent are a 0.5dp line width, four columns and
                // zero margins.
                linePaintStrokeWidth = typedArray.getDimension(R.styleable.CustomViewGroup_linePaintStrokeWidth, DeviceLayoutUtils.dpToPxWithContext(getContext(), 0.5F));
                column = typedArray.getInteger(R.styleable.CustomViewGroup_column, 4);
                childViewMarginTop = typedArray.getDimension(R.styleable.CustomViewGroup_childViewMarginTop, DeviceLayoutUtils.dpToPxWithContext(getContext(), 0.0F));
                childViewMarginBottom = typedArray.getDimension(R.styleable.CustomViewGroup_childViewMarginBottom, DeviceLayoutUtils.dpToPxWithContext(getContext(), 0.0F));
                childViewMarginEachOther = typedArray.getDimension(R.styleable.CustomViewGroup_childViewMarginEachOther, DeviceLayoutUtils.dpToPxWithContext(getContext(), 0.0F));
            } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
                Logger.error(true, TAG, "get UnsupportedOperationException or NotFoundException");
            } finally {
                typedArray.recycle();
            }

            // 使ViewGroup调用onDraw(Canvas canvas)
            setWillNotDraw(false);
            boundaryLinePaint = new Paint();
            boundaryLinePaint.setStrokeWidth(linePaintStrokeWidth);
            boundaryLinePaint.setColor(DIVIDING_LINE_COLOR);
        }
    }

    private int getLastRowChildCount() {
        // Gives the number of children in the last row; with 6 children, 4 columns and 2 rows that
        // is 6 - 1 * 4 = 2.
        return childCount - (rowCount - 1) * column;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (boundaryLineVisible) {
            // 通过遍历该viewGroup中所有组合的view，来获取每组综合view的边界线
            for (int i = 1; i <= rowCount; i++) { // 循环行数
                for (int j = 1; j < column; j++) { // 第i行循环列
                    // Skips dividers beyond the count held in lastLineBoundary, so no line is
                    // drawn beside empty cells of the last row.
                    if (SharedHelpers.multiplyAdd(column, -1, i - 1, j) > lastLineBoundary) {
                        continue;
                    }

                    int lineX;
                    if (i == rowCount && !alignLeft) { // 如果是最后一行
                        // 最后一行循环的列数
                        int lastRowChildCount = getLastRowChildCount();
                        // An empty last row has no dividers.
                        if (lastRowChildCount == 0) {
                            continue;
                        }
                        // The centred last row is shifted by half its unused width, as in onLayout.
                        float lastRowBlank = viewWidth - lastRowChildCount * columnWidth;
                        // With viewWidth 400, 4 columns and 2 children in the last row, the blank
                        // is 200, so the divider at j = 1 lands at 100 + 100 = 200, between the
                        // two centred children.
                        lineX = Math.round(columnWidth * j + lastRowBlank / 2.0F);
                    } else {
                        lineX = Math.round(columnWidth * j);
                    }
                    // lineY is the top of row i, the same value onLayout uses for childViewTop;
                    // the line is inset one pixel at each end of the row height.
                    int lineY = Math.round((childHeight + childViewMarginEachOther) * (i - 1) + childViewMarginTop);
                    canvas.drawLine(lineX, lineY + 1, lineX, lineY + childHeight - 1, boundaryLinePaint);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // lastLineBoundary is the total number of dividers: column - 1 for each full row, plus one
        // fewer than the last row's children. For 6 children in 4 columns that is 3 + 1 = 4.
        lastLineBoundary = (rowCount - 1) * (column - 1) + getLastRowChildCount() - 1;
        // A column count of 0 falls back to one full-width column instead of dividing by zero.
        columnWidth = column != 0 ? viewWidth * 1.0F / column : viewWidth;

        // 循环所有的行数
        for (int i = 1; i <= rowCount; i++) {
            for (int j = 1; j <= column; j++) {
                // 第i行第j列的view
                int pos = (i - 1) * column + (j - 1);
                // Cells past the last child are left empty.
                if (pos < childCount) {
                    View child = getChildAt(pos);
                    int childWidth = child.getMeasuredWidth();
                    // (j - 0.5) * columnWidth is the cell centre, so half the child width is taken
                    // off it. For columnWidth 100 and a 60 px child in column 1, left is 50 - 30 =
                    // 20.
                    int childLeft = Math.round((j - 0.5F) * columnWidth - childWidth / 2.0F);
                    // 如果是最后一行且居中
                    if (i == rowCount && !alignLeft) {
                        int rowChildCount = childCount - (i - 1) * column;
                        float totalRowBlank = viewWidth - rowChildCount * columnWidth;
                        // Continuing that example with 2 children in the last row, the blank of
                        // 200 adds 100, giving a left of 120.
                        childLeft = Math.round((j - 0.5F) * columnWidth - childWidth / 2.0F + totalRowBlank / 2.0F);
                    }

                    int childViewTop = Math.round((childHeight + childViewMarginEachOther) * (i - 1) + childViewMarginTop);
                    // Every child gets childHeight, the first child's measured height, not its
                    // own.
                    child.layout(childLeft, childViewTop, childLeft + childWidth, childViewTop + childHeight);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured with this view's own specs before any size is read from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        childCount = getChildCount();
        if (childCount > 0) {
            // A column count of -1 or 0 puts all children on one row.
            if (column != -1 && column != 0) {
                rowCount = SharedHelpers.divideOffset(childCount, 1, column, 1);
            } else {
                rowCount = 1;
            }
            childHeight = getChildAt(0).getMeasuredHeight();
        } else {
            rowCount = 1;
            // With no children, the grid is one row of height 1.
            childHeight = 1;
        }
        // Height sums every row, the gaps between rows and both outer margins; for 2 rows of 50
        // px, a gap of 8 and top and bottom of 10, that is 8 + 100 + 20 = 128.
        viewHeight = Math.round(childViewMarginEachOther * (rowCount - 1) + childHeight * rowCount
                + childViewMarginTop + childViewMarginBottom);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 设置最后一行是否左对齐，否则居中显示
     *
     * @param alignLeftIn boolean alignLeftIn
     */
    public void setAlignLeft(boolean alignLeftIn) {
        alignLeft = alignLeftIn;
    }

    /**
     * 设置边界线的透明度
     * @param alpha 边界线的透明度
     */
    public void setBoundaryLineAlpha(float alpha) {
        // Alpha is given from 0 to 1 and scaled to the paint's 0 to 255 range, so 0.5 becomes 128.
        boundaryLinePaint.setAlpha(Math.round(alpha * 255.0F));
    }

    /**
     * 设置分割线的颜色
     * @param color 分割线的颜色不透明度和颜色值
     */
    public void setBoundaryLineColor(int color) {
        // setColor also replaces the alpha, so if both setters are used this one must run before
        // setBoundaryLineAlpha.
        boundaryLinePaint.setColor(color);
    }

    /**
     * 设置边界线是否可见
     * @param isVisible 边界线是否可见
     */
    public void setBoundaryLineVisible(boolean isVisible) {
        this.boundaryLineVisible = isVisible;
    }

    /**
     * 设置子控件的上间距、下间距及相互之间的间距
     *
     * @param titleMargin   上间距
     * @param cardMarginTop 下间距
     * @param valueMargin   子控件之间的间距
     */
    public void setChildViewMarginValues(float titleMargin, float cardMarginTop, float valueMargin) {
        // The second argument sets the bottom margin and the third the gap between rows. None of
        // these setters requests a new layout or redraw, so the values apply on the next pass.
        this.childViewMarginTop = titleMargin;
        this.childViewMarginEachOther = valueMargin;
        this.childViewMarginBottom = cardMarginTop;
    }

    /**
     * 设置列数
     *
     * @param column 列数
     */
    public void setColumn(int column) {
        this.column = column;
    }
}
