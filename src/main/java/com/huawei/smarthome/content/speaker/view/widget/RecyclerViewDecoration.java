/*
 * Draws divider lines between the items of a RecyclerView using the divider_shape drawable and
 * reserves room for them. The orientation passed to the constructor picks the style: for
 * horizontal, onDraw paints vertical bars to the right of each item; otherwise it draws horizontal
 * lines under each item. getItemOffsets makes room on the same side. Horizontal lines are inset on
 * both sides, with a wider start inset whose size depends on mIsNormalDivider, and the insets swap
 * sides in mirrored layouts. setOrientation can change the direction after construction.
 */
package com.huawei.smarthome.content.speaker.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.Utils;

/**
 * RecyclerViewDecoration Class
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = RecyclerViewDecoration.class.getSimpleName();

    public static final int DEFAULT_SIZE = 1;

    public static final int LEFT_MARGIN = 96;

    public static final int NORMAL_LEFT_MARGIN = 72;

    public static final int RIGHT_MARGIN = 16;

    /**
     * 默认值padding
     */
    public static final int DEFAULT_PADDING_VALUE = 0;

    /**
     * Its intrinsic width or height serves as the line thickness in both the drawing and the
     * offset code.
     */
    public Drawable mDivider;
    public int mOrientation;
    public Context mContext;
    /**
     * True selects the 72 dp start inset, false the 96 dp one.
     */
    public boolean mIsNormalDivider;

    /**
     * 分割线初始化
     *
     * @param context 当前上下文
     * @param orientation 分割线方向
     * @param mIsNormalDivider 是否是普通分割线
     * @throws IllegalArgumentException 参数异常
     */
    public RecyclerViewDecoration(Context context, int orientation, boolean mIsNormalDivider)
            throws IllegalArgumentException {
        // A null context is rejected up front because the divider drawable and the dp conversions
        // both need it.
        if (context == null) {
            throw new IllegalArgumentException("context maybe is null");
        }
        this.mContext = context;
        this.mDivider = ContextCompat.getDrawable(mContext, R.drawable.divider_shape);
        this.mIsNormalDivider = mIsNormalDivider;
        // Going through setOrientation means an invalid value throws before the object can be
        // used.
        setOrientation(orientation);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawVerticalLine(canvas, parent);
        } else {
            drawHorizontalLine(canvas, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (outRect == null || view == null || parent == null) {
            return;
        }
        // Any orientation other than vertical reserves the divider width on the right; vertical
        // lists reserve its height below each item, the last one included.
        if (mOrientation != LinearLayoutManager.VERTICAL) {
            outRect.set(DEFAULT_PADDING_VALUE, DEFAULT_PADDING_VALUE, mDivider.getIntrinsicWidth(),
                    DEFAULT_PADDING_VALUE);
        } else {
            outRect.set(DEFAULT_PADDING_VALUE, DEFAULT_PADDING_VALUE, DEFAULT_PADDING_VALUE,
                    mDivider.getIntrinsicHeight());
        }
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; anything else throws
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.mOrientation = orientation;
    }

    /**
     * 绘制垂直分割线
     *
     * @param canvas 画布
     * @param parent 当前recyclerview布局
     */
    public void drawVerticalLine(Canvas canvas, RecyclerView parent) {
        if (canvas == null || parent == null || mDivider == null) {
            return;
        }
        Log.info(TAG, "drawVerticalLine into");
        // Bars span the list's padded height, which is the same for every child.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child == null) {
                continue;
            }
            final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof RecyclerView.LayoutParams) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                // The bar starts just past the child's right edge plus its right margin and is as
                // wide as the drawable; every child, the last included, gets one.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
    }

    /**
     * 绘制分割线
     *
     * @param canvas 画布
     * @param parent 当前recyclerview布局
     */
    public void drawHorizontalLine(Canvas canvas, RecyclerView parent) {
        if (canvas == null || parent == null || mDivider == null) {
            return;
        }
        Log.info(TAG, "drawHorizontalLine into");
        // Lines start from the list's padded left and right edges before the inset is applied.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child == null) {
                continue;
            }
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                // The line sits directly below the child's bottom margin, with the drawable's
                // intrinsic height as its thickness.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();
                // With DEFAULT_SIZE of 1 this stops at the last visible child, so no line is drawn
                // under it; children are walked in order, so returning here ends the pass.
                if (i >= childCount - DEFAULT_SIZE) {
                    return;
                }
                // When LanguageUtil.isMirroredLayout() is true the insets swap sides: the small RIGHT_MARGIN goes
                // on the left, the larger inset on the right.
                if (LanguageUtil.isMirroredLayout()) {
                    if (mIsNormalDivider) {
                        mDivider.setBounds(left + Utils.dpToPx(mContext, RIGHT_MARGIN), top,
                                right - Utils.dpToPx(mContext, NORMAL_LEFT_MARGIN), bottom);
                    } else {
                        mDivider.setBounds(left + Utils.dpToPx(mContext, RIGHT_MARGIN), top,
                                right - Utils.dpToPx(mContext, LEFT_MARGIN), bottom);
                    }
                } else {
                    if (mIsNormalDivider) {
                        // Example with a dp-to-px factor of 3 in a 1080 px list without padding: a
                        // normal divider runs from 0 + 216 to 1080 - 48, that is 216 to 1032 px,
                        // while a non-normal one starts at 288 instead.
                        mDivider.setBounds(left + Utils.dpToPx(mContext, NORMAL_LEFT_MARGIN), top,
                                right - Utils.dpToPx(mContext, RIGHT_MARGIN), bottom);
                    } else {
                        mDivider.setBounds(left + Utils.dpToPx(mContext, LEFT_MARGIN), top,
                                right - Utils.dpToPx(mContext, RIGHT_MARGIN), bottom);
                    }
                }
                mDivider.draw(canvas);
            }
        }
    }
}
