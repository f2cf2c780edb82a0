/*
 * Rating bar that paints per-star hover highlights and a keyboard focus frame beneath the stars,
 * sizes itself to one square cell per star, and supplies spoken descriptions. Hover events map the
 * pointer x to a star index. updateHoverIndex then fades the new star up and the old one down,
 * using one ValueAnimator per star whose StarAlphaListener writes into starAlphas and invalidates.
 * Both per-star arrays are sized by the star count and rebuilt by resetStarState whenever that
 * count changes, so every index is range-checked. D-pad keys move the rating by the step size,
 * mirrored in right-to-left layouts.
 */
package com.huawei.uikit.phone.hwratingbar.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.uikit.animations.animator.HwHoverAnimationUtils;
import com.huawei.uikit.phone.hwratingbar.R;

/**
 * Facade Class for RatingBar InheritedClass
 */
public class HwRatingBar extends com.huawei.uikit.hwratingbar.widget.HwRatingBar {
    public static final String TAG = "HwRatingBar";

    /**
     * Out of range on purpose, so animateStarAlpha ignores it as a "no star" value.
     */
    public static final int NO_HOVER_INDEX = -1;

    /**
     * One animator per star, null until that star is first animated; kept so a running fade can be
     * cancelled.
     */
    public ValueAnimator[] starAnimators;

    /**
     * Current highlight alpha per star; a star whose value is 0 gets no highlight drawn.
     */
    public int[] starAlphas;

    public int hoverIndex = NO_HOVER_INDEX;

    public int hoverAlpha;

    public int idleAlpha;

    /**
     * Corner radius of the hover rectangles, read from a dimension resource in resetStarState.
     */
    public int starRadius = 0;

    public Paint paint = new Paint();

    /**
     * STATE_ON means the key raises the rating and STATE_OFF means it lowers it.
     */
    public static final int STATE_ON = 1;

    public static final int STATE_OFF = 2;

    public HwRatingBar(@NonNull Context context) {
        this(context, null);
    }

    public static int[] getStarAlphas(HwRatingBar bar) {
        return bar.starAlphas;
    }

    public HwRatingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.hwRatingBarStyle);
    }

    /**
     * Init paint according to styleable attribute with default style
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr defStyle attribute
     */
    public HwRatingBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // supports rating bar with vector drawable
        handleRatingBarWithVectorDrawable();

        // Builds the per-star arrays and the hover paint to match the star count taken from the
        // attributes.
        resetStarState();
    }

    @Override
    public void setNumStars(int numStars) {
        super.setNumStars(numStars);
        // A new star count needs freshly sized arrays, or hover indexes could run past their ends.
        resetStarState();
    }

    @Override
    public synchronized void onDraw(@NonNull Canvas canvas) {
        // hover and focus are drawn beneath the stars
        drawStars(canvas);
        // Highlights and focus go first so the stars are painted over them.
        super.onDraw(canvas);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // A hover colour of 0 (fully transparent) turns hover highlighting off, so only the base
        // handling runs.
        if (!isEnabled() || getHoveredDrawableColor() == 0) {
            return super.onHoverEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_HOVER_ENTER:
            case MotionEvent.ACTION_HOVER_MOVE:
                setHovered(true);
                handleHoverMotion(event);
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                setHovered(false);
                // Leaving the view fades the last hovered star back down.
                updateHoverIndex(NO_HOVER_INDEX);
                break;
            default:
                break;
        }
        return super.onHoverEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event == null || !isEnabled()) {
            return false;
        }
        float rating = getRating();
        float stepSize = getStepSize();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                int stateRtl = STATE_ON;
                // Right raises the rating in left-to-right layouts and lowers it in right-to-left
                // ones; for example, rating 3 with step 0.5 becomes 3.5 or 2.5.
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    stateRtl = STATE_OFF;
                }
                rating = stateRtl == STATE_ON ? (rating + stepSize) : (rating - stepSize);
                setRating(rating);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                int stateLtr = STATE_ON;
                if (getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
                    stateLtr = STATE_OFF;
                }
                rating = stateLtr == STATE_ON ? (rating + stepSize) : (rating - stepSize);
                setRating(rating);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int ratingMeasuredHeight = getMeasuredHeight();
        // Width is height times star count, for example 48 × 5 = 240, then resolved against the
        // parent's width spec.
        int ratingMeasuredWidth = Math.round(ratingMeasuredHeight * getNumStars());
        int ratingMeasuredStateWidth = View.resolveSizeAndState(ratingMeasuredWidth, widthMeasureSpec, 0);
        setMeasuredDimension(ratingMeasuredStateWidth, ratingMeasuredHeight);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        if (event == null) {
            return;
        }
        super.onInitializeAccessibilityEvent(event);
        event.setContentDescription(getRatingBarContentDescription());
        event.setItemCount(getNumStars());
        // Truncates the rating, so 3.5 reports item index 3.
        event.setCurrentItemIndex((int) getRating());

    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        if (accessibilityNodeInfo == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(null);
        accessibilityNodeInfo.setContentDescription(getRatingBarContentDescription());
    }

    private void resetStarState() {
        int numStars = getNumStars();
        starAlphas = new int[numStars];
        starAnimators = new ValueAnimator[numStars];
        for (int i = 0; i < numStars; i++) {
            starAlphas[i] = 0;
        }
        try {
            // If the resource is missing, the previous radius (initially 0) is kept.
            starRadius = getResources().getDimensionPixelSize(R.dimen.hwratingbar_radius);
        } catch (Resources.NotFoundException e) {
            // keep the current radius
        }

        int hoveredDrawableColor = getHoveredDrawableColor();
        // Target alpha for a hovered star; at draw time each star's own alpha replaces the paint's
        // alpha.
        hoverAlpha = Color.alpha(hoveredDrawableColor);
        paint.setColor(hoveredDrawableColor);
    }

    private void handleHoverMotion(MotionEvent event) {
        // Stores the pointer x in the inherited field before asking for the star index under it.
        mMotionX = event.getX();
        int index = getMouseIndex();
        updateHoverIndex(index);
    }

    private void updateHoverIndex(int index) {
        // Moving within the same star must not restart its fade.
        if (index == hoverIndex) {
            return;
        }
        // increase opacity of selecting star
        animateStarAlpha(index, hoverAlpha);
        // decrease opacity of previous hover star
        animateStarAlpha(hoverIndex, idleAlpha);
        hoverIndex = index;
    }

    private void animateStarAlpha(int index, int alpha) {
        // Rejects NO_HOVER_INDEX, and indexes left stale after the star count shrank.
        if (index < 0 || index >= getNumStars()) {
            return;
        }
        ValueAnimator animator = starAnimators[index];
        if (animator != null && animator.isRunning()) {
            // Stop the old fade so two animators never write the same slot; the new one starts
            // from the star's current alpha, so the change stays smooth.
            animator.cancel();
        }
        ValueAnimator colorAnimator = HwHoverAnimationUtils.getAlphaAnimator(starAlphas[index], alpha);
        colorAnimator.addUpdateListener(new StarAlphaListener(this, index));
        starAnimators[index] = colorAnimator;
        colorAnimator.start();
    }

    private void drawStars(Canvas canvas) {
        Drawable focusedDrawable = getFocusedDrawable();
        if (getNumStars() == 0) {
            return;
        }
        if (hasWindowFocus()) {
            // draw hover
            if (!isIndicator() && getHoveredDrawableColor() != 0) {
                for (int i = 0; i < getNumStars(); i++) {
                    // Stops if the alpha array is shorter than the current star count.
                    if (starAlphas == null || i >= starAlphas.length) {
                        break;
                    }
                    if (starAlphas[i] != 0) {
                        paint.setAlpha(starAlphas[i]);
                        RectF starRectF = getStarRectF(i);
                        canvas.drawRoundRect(starRectF, starRadius, starRadius, paint);
                    }
                }
            }
        }

        // draw focus
        if (!isInTouchMode() && focusedDrawable != null && isFocused() && hasWindowFocus()) {
            // Frames the last filled star: left to right, rating 3 gives index 2; right to left
            // with 5 stars, rating 3 gives 5 - 3 = 2. Rating 0 gives -1 or 5, which are out of
            // range, so nothing is drawn.
            int index = (int) getRating();
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                index = getNumStars() - index;
            } else {
                index = index - 1;
            }
            if (!isIndicator() && index >= 0 && index < getNumStars()) {
                focusedDrawable.setBounds(getStarRect(index));
                focusedDrawable.draw(canvas);
            }
        }
    }

    /**
     * Square cell of side mSampleWidth at column index; for example, width 40 and index 2 give
     * left 80, right 120, top 0, bottom 40.
     */
    private RectF getStarRectF(int index) {
        return new RectF(index * mSampleWidth,
                0, (index + 1) * mSampleWidth,
                mSampleWidth);
    }

    private Rect getStarRect(int index) {
        return new Rect(index * mSampleWidth, 0, (index + 1) * mSampleWidth, mSampleWidth);
    }


    private String getRatingBarContentDescription() {  
        int rating = (int) getRating();
        try {
            // Passes quantity 2 for ratings above 1 and 1 otherwise to pick the plural form, and
            // the rating as the format argument; a missing resource yields an empty string.
            return getContext().getResources().getQuantityString(R.plurals.star_progress, rating > 1 ? 2 : 1, rating);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
