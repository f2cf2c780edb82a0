// Stand-in for the uikit HwBubbleLayout (not served as a jar): only what this app calls.
package com.huawei.uikit.hwbubblelayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container drawn as a rounded bubble with an arrow on its top or bottom edge.
 */
public class HwBubbleLayout extends FrameLayout {
    private static final int RADIUS_DP = 12;

    private static final int ARROW_HEIGHT_DP = 8;

    private static final int ARROW_WIDTH_DP = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path mPath = new Path();

    private final int mBubbleRadius;

    private final int mArrowHeight;

    private final int mArrowWidth;

    private ArrowDirection mArrowDirection = ArrowDirection.BOTTOM;

    private int mArrowPosition;

    private boolean mIsArrowPositionCenter = true;

    public HwBubbleLayout(Context context) {
        this(context, null);
    }

    public HwBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mBubbleRadius = (int) (RADIUS_DP * density);
        mArrowHeight = (int) (ARROW_HEIGHT_DP * density);
        mArrowWidth = (int) (ARROW_WIDTH_DP * density);
        mPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
        updatePadding();
    }

    /**
     * The edge the arrow sits on.
     */
    public enum ArrowDirection {
        TOP,
        BOTTOM
    }

    public void setArrowDirection(ArrowDirection direction) {
        mArrowDirection = direction;
        updatePadding();
        invalidate();
    }

    /**
     * Sets the distance in pixels from the start edge to the middle of the arrow.
     */
    public void setArrowPosition(int position) {
        mArrowPosition = position;
        invalidate();
    }

    public void setArrowPositionCenter(boolean isCenter) {
        mIsArrowPositionCenter = isCenter;
        invalidate();
    }

    public int getBubbleRadius() {
        return mBubbleRadius;
    }

    public void setShadowEnabled(boolean isEnabled) {
        setElevation(isEnabled ? mArrowHeight / 2f : 0f);
    }

    private void updatePadding() {
        setPadding(getPaddingLeft(), mArrowDirection == ArrowDirection.TOP ? mArrowHeight : 0, getPaddingRight(),
                mArrowDirection == ArrowDirection.BOTTOM ? mArrowHeight : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean isTop = mArrowDirection == ArrowDirection.TOP;
        float top = isTop ? mArrowHeight : 0;
        float bottom = getHeight() - (isTop ? 0 : mArrowHeight);
        mPath.reset();
        mPath.addRoundRect(new RectF(0, top, getWidth(), bottom), mBubbleRadius, mBubbleRadius, Path.Direction.CW);
        // A set position is where the arrow starts after the rounded corner: callers subtract the
        // corner inset and 11dp from the point the tip is to reach.
        float center = mIsArrowPositionCenter ? getWidth() / 2f
            : mArrowPosition + (float) (2 * (2 - Math.sqrt(2)) * mBubbleRadius)
                + 11 * getResources().getDisplayMetrics().density;
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL && !mIsArrowPositionCenter) {
            center = getWidth() - center;
        }
        float edge = isTop ? top : bottom;
        float tip = isTop ? 0 : getHeight();
        mPath.moveTo(center - mArrowWidth / 2f, edge);
        mPath.lineTo(center, tip);
        mPath.lineTo(center + mArrowWidth / 2f, edge);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
