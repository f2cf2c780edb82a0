/*
 * Wraps its visible children into rows like text, left to right, and mirrors them for
 * right-to-left languages. onMeasure walks the children and starts a new row whenever the next
 * child's width with margins would pass the width inside the padding. It also records the row
 * count and a single-row height for callers. onLayout then rebuilds the rows and their heights
 * from the measured sizes and places each row below the previous one. Children whose layout params
 * are not MarginLayoutParams are skipped in both passes, and generateLayoutParams gives XML
 * children margin params.
 */
package com.huawei.smarthome.local.feedback.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.smarthome.common.lib.base.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *标签流式布局自定义viewgroup
 *
 */
public class FlowTagGroup extends ViewGroup {
    /**
     * Row count from the last onMeasure with a nonzero width; 0 after reset or after a zero-width
     * pass.
     */
    public int maxRowCount = 0;

    /**
     * Children grouped by row in onLayout. This list runs parallel to rowHeights, and both are
     * cleared at the start of every layout pass.
     */
    public List<List<View>> rows = new ArrayList(2);
    public List<Integer> rowHeights = new ArrayList(2);

    /**
     * Height with vertical margins of the last visible child measured with a nonzero height, used
     * as the height of one row.
     */
    public int oneRowHeight;

    /**
     * True when the last onMeasure got a width greater than zero, so maxRowCount and oneRowHeight
     * hold values from that pass.
     */
    public boolean isAvailableMeasure;

    public FlowTagGroup(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FlowTagGroup(Context context) {
        this(context, null);
    }

    public FlowTagGroup(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new MarginLayoutParams(getContext(), attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthSize, int heightSize) {
        int widthMeasure = MeasureSpec.getSize(widthSize);
        int count = getChildCount();
        int width = 0;
        int height = 0;
        if (widthMeasure > 0) {
            isAvailableMeasure = true;
            int currentWidth = 0;
            int currentHeight = 0;
            int maxChildHeight = 0;
            int rowCount = 0;
            for (int index = 0; index < count; index++) {
                View childView = getChildAt(index);
                if (childView != null && childView.getVisibility() != View.GONE) {
                    LayoutParams layoutParams = childView.getLayoutParams();
                    if ((layoutParams instanceof MarginLayoutParams)) {
                        measureChild(childView, widthSize, heightSize);
                        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
                        int childWidth = childView.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                        int childHeight = childView.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                        if (childHeight > 0) {
                            oneRowHeight = childHeight;
                        }
                        // The first child always opens row 1, even when it is wider than the
                        // available width, so a row is never empty here.
                        boolean isFirst = rowCount == 0;
                        if (isFirst) {
                            rowCount++;
                            currentHeight = 0;
                        }
                        int availableWidth = widthMeasure - getPaddingLeft() - getPaddingRight();
                        // Worked example: width 300 with padding 10 on each side leaves 280. Three
                        // 100-wide children fill 100 and 200, and the third would make 300, so it
                        // opens row 2.
                        if (isFirst || (currentWidth + childWidth <= availableWidth)) {
                            currentWidth += childWidth;
                            maxChildHeight = Math.max(maxChildHeight, childHeight);
                        } else {
                            width = Math.max(width, currentWidth);
                            // Adds the finished row's tallest child height.
                            currentHeight += maxChildHeight;
                            rowCount++;
                            currentWidth = childWidth;
                            maxChildHeight = childHeight;
                        }
                    }
                }
            }
            // Closes the open row, which the loop never adds itself. In the example, width becomes
            // max(100, 200) = 200 and, with 40-high children, height becomes 40 + 40 = 80.
            width = Math.max(currentWidth, width);
            maxRowCount = rowCount;
            height = currentHeight + maxChildHeight;
        } else {
            isAvailableMeasure = false;
            maxRowCount = 0;
            oneRowHeight = 0;
        }
        // 1073741824 is MeasureSpec.EXACTLY. For any other mode the width wraps the widest row
        // plus padding, which is 220 in the example.
        if (MeasureSpec.getMode(widthSize) != 1073741824) {
            widthMeasure = getPaddingLeft() + width + getPaddingRight();
        }
        // Height likewise keeps an exact size and otherwise wraps the rows plus vertical padding.
        setMeasuredDimension(widthMeasure,
                MeasureSpec.getMode(heightSize) == 1073741824
                        ? MeasureSpec.getSize(heightSize)
                        : getPaddingTop() + height + getPaddingBottom());
    }

    @Override
    public void onLayout(boolean z, int i, int i1, int i2, int i3) {
        // Rows are recomputed from the measured sizes on every pass, using a wrap test like
        // onMeasure's but against the laid-out width.
        rows.clear();
        rowHeights.clear();
        int width = getWidth();
        List<View> cacheViews = new ArrayList(2);
        int childCount = getChildCount();
        int maxHeight = 0;
        int currentWidth = 0;
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            if (childView != null && childView.getVisibility() != View.GONE) {
                LayoutParams layoutParams = childView.getLayoutParams();
                if (layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                    int measuredWidth = childView.getMeasuredWidth();
                    int measuredHeight = childView.getMeasuredHeight();
                    int availableWidth1 = width - getPaddingLeft() - getPaddingRight();
                    // Unlike onMeasure, this test has no first-child exception. If the first child
                    // alone is too wide, an empty row with height 0 is stored first, and the
                    // placement loop skips it.
                    if ((currentWidth + measuredWidth) + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin
                            > availableWidth1) {
                        rowHeights.add(Integer.valueOf(maxHeight));
                        rows.add(cacheViews);
                        int itemHeight = measuredHeight + marginLayoutParams.topMargin;
                        maxHeight = itemHeight + marginLayoutParams.bottomMargin;
                        cacheViews = new ArrayList(2);
                        currentWidth = 0;
                    }
                    currentWidth += measuredWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                    maxHeight =
                            Math.max(maxHeight, (measuredHeight + marginLayoutParams.topMargin) + marginLayoutParams.bottomMargin);
                    cacheViews.add(childView);
                }
            }
        }
        // The last row is never closed inside the loop, so it is stored here.
        rowHeights.add(Integer.valueOf(maxHeight));
        rows.add(cacheViews);
        int startLeft = getPaddingStart();
        int startTop = getPaddingTop();
        int rowCount = rows.size();
        for (int index = 0; index < rowCount; index++) {
            List<View> viewList = rows.get(index);
            if (viewList != null && !viewList.isEmpty()) {
                // Row height (tallest child plus vertical margins), added to startTop once the row
                // is placed.
                int viewTop = rowHeights.get(index).intValue();
                int currentLeft = startLeft;
                for (int childIndex = 0; childIndex < viewList.size(); childIndex++) {
                    View childView = viewList.get(childIndex);
                    if (!(childView == null || childView.getVisibility() == 8)) {
                        LayoutParams layoutParams = childView.getLayoutParams();
                        if (layoutParams instanceof MarginLayoutParams) {
                            MarginLayoutParams margin = (MarginLayoutParams) childView.getLayoutParams();
                            // Positions are computed left to right from the start margin. With
                            // width 300, a child at 10..110 is placed at 190..290 when
                            // right-to-left.
                            int left = margin.getMarginStart() + currentLeft;
                            int top = margin.topMargin + startTop;
                            int right = childView.getMeasuredWidth() + left;
                            int bootom = childView.getMeasuredHeight() + top;
                            // Mirror the horizontal position for right-to-left languages.
                            if (LanguageUtil.isRightToLeftLayout()) {
                                // Mirrors across the full width, so the first child sits on
                                // the right edge.
                                childView.layout(width - right, top,
                                        width - left, bootom);
                            } else {
                                childView.layout(left, top, right, bootom);
                            }
                            // Advances by the child's width plus both margins, matching the width
                            // counted when the rows were built.
                            currentLeft += childView.getMeasuredWidth() + margin.leftMargin + margin.rightMargin;
                        }
                    }
                }
                startLeft = getPaddingStart();
                startTop = startTop + viewTop;
            }
        }
    }

    /**
     * Read by callers after a measure pass; 0 before any nonzero-width measure or after reset.
     */
    public int getOneRowHeight() {
        return oneRowHeight;
    }

    public int getMaxRowCount() {
        return maxRowCount;
    }

    public boolean getIsAvailableMeasure() {
        return isAvailableMeasure;
    }

    /**
     * Forgets the rows and sizes of the last pass, before the tags are replaced.
     */
    public void reset() {
        rows.clear();
        rowHeights.clear();
        maxRowCount = 0;
        oneRowHeight = 0;
        isAvailableMeasure = false;
    }
}
