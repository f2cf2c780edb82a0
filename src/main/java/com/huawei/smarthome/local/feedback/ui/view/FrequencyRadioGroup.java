/*
 * A RadioGroup that wraps its children into rows instead of a single line, with an 8 dp gap
 * between rows. onMeasure measures every child, then sums row heights and finds the widest row to
 * size the group when its spec is not exact. onLayout repeats the same wrap walk over the measured
 * sizes and places each child. Children start from the left edge or, for right-to-left languages,
 * are mirrored from the right edge. Both passes only place children whose layout params are
 * MarginLayoutParams.
 */
package com.huawei.smarthome.local.feedback.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cafebabe.LogUtil;
import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * 流式布局自定义viewgroup
 */
public class FrequencyRadioGroup extends RadioGroup {
    public static final String TAG = FrequencyRadioGroup.class.getSimpleName();
    /**
     * Widest finished row seen so far in onMeasure, copied from maxHorizontalWidth at the start of
     * each child step.
     */
    public int mMaxRowWidth;

    public FrequencyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrequencyRadioGroup(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Right-to-left languages place children starting from the right edge.
        if (LanguageUtil.isRightToLeftLayout()) {
            int childCount = getChildCount();
            // In right-to-left mode currentX counts from the right edge, so it starts at the right
            // padding.
            int currentX = getPaddingRight();
            int currentY = getPaddingTop();
            int currentLineHeight = 0;

            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (!(layoutParams instanceof MarginLayoutParams)) {
                    LogUtil.log(true, TAG, "child is invalid");
                } else {
                    MarginLayoutParams marginParams = (MarginLayoutParams) layoutParams;
                    if (i == 0) {
                        // Writes 0 into the first child's own layout params on every right-to-left
                        // pass, so later measure passes also see no right margin on it.
                        marginParams.rightMargin = 0;
                    }

                    int childLeft = currentX + marginParams.leftMargin;
                    int childRight = childLeft + child.getMeasuredWidth() + marginParams.rightMargin;
                    // The row width so far, measured from the right padding, plus the left
                    // padding, is tested against the group width.
                    int layoutWidth = childRight + getPaddingLeft();

                    if (layoutWidth > right - left) {
                        currentX = getPaddingRight();
                        // Each new row starts below the previous row's tallest child plus the 8 dp
                        // gap that onMeasure also adds.
                        currentY = currentY + currentLineHeight + DeviceLayoutUtils
                                .dipToPx(AppContextHelper.getAppContext(), 8.0F);
                        currentLineHeight = getChildAt(i).getMeasuredHeight() + marginParams.topMargin + marginParams.bottomMargin;
                    } else {
                        int childHeight = child.getMeasuredHeight() + marginParams.topMargin + marginParams.bottomMargin;
                        currentLineHeight = Math.max(currentLineHeight, childHeight);
                    }

                    // Mirrors the offset into a left coordinate. In a 300-wide group with right
                    // padding 10, no margins and an 80-wide first child, finalLeft = 300 - 10 - 80
                    // = 210, so the child spans 210 to 290.
                    int finalLeft = (right - left) - currentX - marginParams.rightMargin - child.getMeasuredWidth() -
                            marginParams.leftMargin;
                    int finalTop = currentY + marginParams.topMargin;
                    child.layout(finalLeft, finalTop, finalLeft + child.getMeasuredWidth(),
                            finalTop + child.getMeasuredHeight());
                    currentX += marginParams.leftMargin + child.getMeasuredWidth() + marginParams.rightMargin;
                }
            }
        } else {
            int childCount = getChildCount();
            int currentX = getPaddingLeft();
            int currentY = getPaddingTop();
            int currentLineHeight = 0;

            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child != null && child.getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams marginParams = (MarginLayoutParams) child.getLayoutParams();
                    int childLeft = currentX + marginParams.leftMargin;
                    int childRight = childLeft + child.getMeasuredWidth() + marginParams.rightMargin;

                    // Wraps when the child's right edge plus right padding would pass the group
                    // width. For example, with width 300 and padding 10, a child ending at 295
                    // goes to the next row, since 305 > 300.
                    if (childRight + getPaddingRight() > right - left) {
                        currentX = getPaddingLeft();
                        currentY = currentY + currentLineHeight + DeviceLayoutUtils
                                .dipToPx(AppContextHelper.getAppContext(), 8.0F);
                        currentLineHeight = child.getMeasuredHeight() + marginParams.topMargin + marginParams.bottomMargin;
                    } else {
                        int childHeight = child.getMeasuredHeight() + marginParams.topMargin + marginParams.bottomMargin;
                        currentLineHeight = Math.max(currentLineHeight, childHeight);
                    }

                    int finalLeft = currentX + marginParams.leftMargin;
                    int finalTop = currentY + marginParams.topMargin;
                    child.layout(finalLeft, finalTop, finalLeft + child.getMeasuredWidth(),
                            finalTop + child.getMeasuredHeight());
                    currentX += marginParams.leftMargin + child.getMeasuredWidth() + marginParams.rightMargin;
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured first, so every width and height read below comes from this pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int totalHeight = 0;
        int maxHorizontalWidth = 0;
        int currentLineWidth = 0;
        int currentLineHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null && child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams marginParams = (MarginLayoutParams) child.getLayoutParams();
                mMaxRowWidth = maxHorizontalWidth;
                int childWidth = child.getMeasuredWidth() + marginParams.leftMargin + marginParams.rightMargin;
                int newLineWidth = currentLineWidth + childWidth;
                int contentWidth = newLineWidth + getPaddingLeft();

                // Same wrap rule as onLayout: padding on both sides plus the row width with this
                // child must fit in the spec width.
                if (contentWidth + getPaddingRight() > maxWidth) {
                    totalHeight += currentLineHeight;
                    maxHorizontalWidth = Math.max(currentLineWidth, mMaxRowWidth);
                    // Row gap of 8 dp, matching the gap onLayout inserts when it wraps.
                    totalHeight += DeviceLayoutUtils.dipToPx(AppContextHelper.getAppContext(), 8.0F);
                    currentLineWidth = childWidth;
                    currentLineHeight = child.getMeasuredHeight() + marginParams.topMargin + marginParams.bottomMargin;
                } else {
                    currentLineWidth = newLineWidth;
                    int childHeight = child.getMeasuredHeight() + marginParams.topMargin + marginParams.bottomMargin;
                    currentLineHeight = Math.max(currentLineHeight, childHeight);
                }

                // The loop only closes rows when it wraps, so the final row's height and width are
                // added at the last child.
                if (i == childCount - 1) {
                    totalHeight += currentLineHeight;
                    maxHorizontalWidth = Math.max(currentLineWidth, mMaxRowWidth);
                }
            }
        }

        int finalWidth = maxHorizontalWidth + (getPaddingLeft() + getPaddingRight());
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int finalHeight;
        // An exact height spec is kept; otherwise the group wraps the summed rows plus vertical
        // padding.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            finalHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        } else {
            finalHeight = totalHeight + (getPaddingTop() + getPaddingBottom());
        }

        // An exact width spec keeps the offered width; otherwise the width is the widest row plus
        // horizontal padding. For example, rows of 200 and 150 with padding 10 on each side give
        // 220.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? maxWidth : finalWidth, finalHeight);
    }
}
