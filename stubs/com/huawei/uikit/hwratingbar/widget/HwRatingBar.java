// Stand-in for the uikit HwRatingBar (not served as a jar): only what this app calls.
package com.huawei.uikit.hwratingbar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A rating bar that knows the width of one star and which star the pointer is over.
 */
public class HwRatingBar extends RatingBar {
    /**
     * Width in pixels of one star cell.
     */
    protected int mSampleWidth;

    /**
     * Last pointer x position over the bar.
     */
    protected float mMotionX;

    private int mHoveredDrawableColor;

    private Drawable mFocusedDrawable;

    public HwRatingBar(Context context) {
        super(context);
    }

    public HwRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the star cell size from the progress drawable, which draws one star per cell.
     */
    protected void handleRatingBarWithVectorDrawable() {
        Drawable drawable = getProgressDrawable();
        mSampleWidth = drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * The color laid over a hovered star; 0 when hovering shows nothing.
     */
    protected int getHoveredDrawableColor() {
        return mHoveredDrawableColor;
    }

    /**
     * The frame drawn round the focused star; null when none is set.
     */
    protected Drawable getFocusedDrawable() {
        return mFocusedDrawable;
    }

    /**
     * The index of the star under mMotionX, counted from the start edge, or -1.
     */
    protected int getMouseIndex() {
        if (mSampleWidth <= 0 || mMotionX < 0 || mMotionX >= mSampleWidth * getNumStars()) {
            return -1;
        }
        int index = (int) (mMotionX / mSampleWidth);
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getNumStars() - 1 - index : index;
    }
}
