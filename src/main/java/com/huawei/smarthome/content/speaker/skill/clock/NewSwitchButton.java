/*
 * A two-state toggle drawn from a track drawable and a thumb drawable; the thumb's offset
 * mTempSlideX moves between mTempMinSlideX and mTempMaxSlideX. Touch handling runs a small state
 * machine of idle, down and dragging: a tap toggles, while a drag moves the thumb directly and on
 * release either toggles or springs back. setChecked animates the thumb through SwitchScroller,
 * which reposts itself on the view each frame until its Scroller finishes; setCheckedNoAnim, and
 * calls made before layout, snap it instead. Drawables and margin come from styled attributes at
 * construction, and onDraw tints the track by the checked state.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.CompoundButton;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * NewSwitchButton
 *
 */
public class NewSwitchButton extends CompoundButton {
    /**
     * Fraction of the track's intrinsic width a drag must cover to count as a toggle; for a 100 px
     * track a drag needs 30 px.
     */
    public static final float MIN_CHANGE_DISTANCE_SCALE = 0.3f;
    public static final float MARGIN_DEFAULT_DIMEN = 1.0f;
    /**
     * Touch states: idle ignores moves; down is a press inside the button that has not yet passed
     * the touch slop; dragging means the thumb follows the finger.
     */
    public static final int TOUCH_MODE_IDLE = 0;
    public static final int TOUCH_MODE_DOWN = 1;
    public static final int TOUCH_MODE_DRAGGING = 2;

    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_ANIMATION_DURATION = 200;
    public static final int SCROLL_TIME_MAX = 3600000; // 1 hour
    public static final int TWICE_SIZE = 2;
    public static final String TAG = NewSwitchButton.class.getSimpleName();
    public Drawable mBottomDrawable;
    public Drawable mThumbDrawable;
    public int mMargin;
    /**
     * Current thumb offset from the left padding edge, kept by setSlideX inside the range
     * mTempMinSlideX to mTempMaxSlideX.
     */
    public int mTempSlideX = DEFAULT_VALUE;
    public int mTempMinSlideX = DEFAULT_VALUE;
    /**
     * Right limit of the thumb, set in setDrawable. It stays zero when no drawables were given, so
     * the thumb then cannot move.
     */
    public int mTempMaxSlideX = DEFAULT_VALUE;
    public int mDuration = DEFAULT_ANIMATION_DURATION;
    public OnCheckedChangeListener mListener;
    public RectF mButtonRectF;
    public int mTouchMode;
    public float mLastX;
    public int mTouchSlop;
    /**
     * Net signed pixels the thumb moved during the current drag. It is summed from the clamped
     * deltas setSlideX returns, so movement blocked at either end is not counted.
     */
    public int mTempTotalSlideDistance;
    public SwitchScroller mSwitchScroller;
    public Context mContext;

    /**
     * Set duration
     *
     * @param duration the animate time
     */
    public void setDuration(int duration) {
        // Durations outside 1 ms to one hour are ignored and the previous value stays.
        if (duration > 0 && duration <= SCROLL_TIME_MAX) {
            this.mDuration = duration;
        }
    }

    /**
     * Set listener
     *
     * @param listener the OnCheckedChangeListener
     */
    public void setListener(OnCheckedChangeListener listener) {
        // mListener is called only from onTouchActionUp, after each ACTION_UP, even when the state
        // did not change; setChecked does not call it.
        this.mListener = listener;
    }

    /**
     * NewSwitchButton
     *
     * @param context Context
     */
    public NewSwitchButton(Context context) {
        this(context, null);
    }

    /**
     * NewSwitchButton
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public NewSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * NewSwitchButton
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle int
     */
    public NewSwitchButton(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttribute(context, attrs, defStyle);
    }

    private void initAttribute(Context context, AttributeSet attrs, int defStyle) {
        // Created before the null-context return because onMeasure uses mButtonRectF without a
        // null check.
        mSwitchScroller = new SwitchScroller(getContext(), new AccelerateDecelerateInterpolator());
        mButtonRectF = new RectF();

        if (context == null) {
            return;
        }
        this.mContext = context;
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.NewSwitchButton, defStyle, 0);
        if (attributeArray == null) {
            return;
        }
        try {
            final Drawable bottom = attributeArray.getDrawable(R.styleable.NewSwitchButton_bottomDrawable);
            final Drawable thumb = attributeArray.getDrawable(R.styleable.NewSwitchButton_thumbDrawable);
            // The drawables are used only as a pair. If either attribute is missing neither is
            // set, so onDraw draws nothing and measuring counts padding only.
            if (bottom != null && thumb != null) {
                setDrawable(bottom, thumb);
            }
            mMargin = (int) attributeArray.getDimension(R.styleable.NewSwitchButton_margin, MARGIN_DEFAULT_DIMEN);
        } finally {
            // TypedArray is a shared data set, so it must be recycled after use
            attributeArray.recycle();
        }

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        if (configuration != null) {
            // Touch slop is the distance a press must travel before it becomes a drag; it stays
            // zero if no configuration is returned.
            mTouchSlop = configuration.getScaledTouchSlop();
        }
        // Re-applying the current state positions the thumb; the view has no width yet, so this
        // snaps via setSlideX rather than animating.
        setChecked(isChecked());
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Pushing the view's drawable state into both drawables lets state-list drawables change
        // their look, and invalidate redraws them.
        final int[] arrayState = getDrawableState();
        if (mBottomDrawable != null) {
            mBottomDrawable.setState(arrayState);
        }
        if (mThumbDrawable != null) {
            mThumbDrawable.setState(arrayState);
        }
        invalidate();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (mBottomDrawable != null) {
            mBottomDrawable.jumpToCurrentState();
        }
        if (mThumbDrawable != null) {
            mThumbDrawable.jumpToCurrentState();
        }
    }

    /**
     * Whether the Drawable associated with this View.
     *
     * @param who the drawable to check
     * @return boolean
     */
    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        // Claiming both drawables lets the invalidation callbacks set in setDrawable redraw this
        // view.
        return super.verifyDrawable(who) || who == mBottomDrawable || who == mThumbDrawable;
    }

    /**
     * Set the drawable
     *
     * @param bottom Drawable
     * @param thumb Drawable
     */
    private void setDrawable(@NonNull Drawable bottom, @NonNull Drawable thumb) {
        mBottomDrawable = bottom;
        mThumbDrawable = thumb;
        // Both drawables start at the left and top compound padding with their intrinsic size;
        // onDraw later replaces the thumb's bounds with its slid position.
        mBottomDrawable.setBounds(getCompoundPaddingLeft(), getCompoundPaddingTop(),
                mBottomDrawable.getIntrinsicWidth() + getCompoundPaddingLeft(),
                mBottomDrawable.getIntrinsicHeight() + getCompoundPaddingBottom());
        mBottomDrawable.setCallback(this);
        mThumbDrawable.setBounds(getCompoundPaddingLeft(), getCompoundPaddingTop(),
                mThumbDrawable.getIntrinsicWidth() + getCompoundPaddingLeft(),
                mThumbDrawable.getIntrinsicHeight() + getCompoundPaddingBottom());
        mThumbDrawable.setCallback(this);

        mTempMinSlideX = DEFAULT_VALUE;
        // Thumb travel, e.g. for a 100x40 track with margin 2: 100 - 40 - 2 = 58, so the thumb's
        // offset ranges from 0 to 58.
        mTempMaxSlideX = mBottomDrawable.getIntrinsicWidth() - mBottomDrawable.getIntrinsicHeight() - mMargin;

        setSlideX(isChecked() ? mTempMaxSlideX : mTempMinSlideX);
    }

    /**
     * Clamps the requested offset into the travel range, stores it and returns how far the thumb
     * actually moved. With range 0..58 and current 50, a request of 70 stores 58 and returns 8.
     */
    private int setSlideX(int slideX) {
        if (slideX < mTempMinSlideX) {
            slideX = mTempMinSlideX;
        }
        if (slideX > mTempMaxSlideX) {
            slideX = mTempMaxSlideX;
        }
        int deltaX = slideX - mTempSlideX;
        mTempSlideX = slideX;
        return deltaX;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = 0;
        int height = 0;
        if (mBottomDrawable != null) {
            // The thumb is drawn square, its side being the track height minus a margin on each
            // side; height 40 with margin 2 gives 36.
            width = mBottomDrawable.getIntrinsicHeight() - mMargin * 2;
            height = mBottomDrawable.getIntrinsicHeight() - mMargin * 2;

            // The color resource is read as a string and parsed on every draw. SRC_IN keeps the
            // track's shape while replacing its pixels with that color.
            int resId = isChecked() ? R.color.shape_button_text : R.color.black_10;
            int color = Color.parseColor(mContext.getString(resId));
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            mBottomDrawable.setColorFilter(colorFilter);
            mBottomDrawable.draw(canvas);
        }
        if (mThumbDrawable != null) {
            // Thumb bounds shift right by the offset plus margin and left padding; with offset 58,
            // margin 2, side 36 and padding 0 the thumb spans 60 to 96.
            mThumbDrawable.setBounds(mTempSlideX + mMargin + getCompoundPaddingLeft(),
                    mMargin + getCompoundPaddingTop(), mTempSlideX + width + mMargin + getCompoundPaddingLeft(),
                    height + mMargin + getCompoundPaddingBottom());
            mThumbDrawable.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so getMeasuredWidth and getMeasuredHeight hold its result,
        // which the helpers use as a lower bound.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        // mButtonRectF is the touch area that onTouchActionDown tests; it covers the whole
        // measured view from its origin.
        mButtonRectF.set(0.0f, 0.0f, width, height);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the given size. AT_MOST and UNSPECIFIED both use vertical padding plus the
     * track's intrinsic height, and the result is never below what super.onMeasure measured.
     */
    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int measureSize = 0;
        if (mode == MeasureSpec.AT_MOST) {
            measureSize = getCompoundPaddingTop() + getCompoundPaddingBottom() + ((mBottomDrawable != null)
                    ? mBottomDrawable.getIntrinsicHeight() : 0);
        } else if (mode == MeasureSpec.EXACTLY) {
            measureSize = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            measureSize = getCompoundPaddingTop() + getCompoundPaddingBottom() + ((mBottomDrawable != null)
                    ? mBottomDrawable.getIntrinsicHeight() : 0);
        }
        if (measureSize < getMeasuredHeight()) {
            measureSize = getMeasuredHeight();
        }
        return measureSize;
    }

    /**
     * Same rule as measureHeight, using horizontal padding and the track's intrinsic width.
     */
    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int measureSize = 0;
        if (mode == MeasureSpec.AT_MOST) {
            measureSize = getCompoundPaddingLeft() + getCompoundPaddingRight() + ((mBottomDrawable != null)
                    ? mBottomDrawable.getIntrinsicWidth() : 0);
        } else if (mode == MeasureSpec.EXACTLY) {
            measureSize = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            measureSize = getCompoundPaddingLeft() + getCompoundPaddingRight() + ((mBottomDrawable != null)
                    ? mBottomDrawable.getIntrinsicWidth() : 0);
        }
        if (measureSize < getMeasuredWidth()) {
            measureSize = getMeasuredWidth();
        }
        return measureSize;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Disabled views and null events still return true, so the touch is consumed but nothing
        // changes.
        if (!isEnabled() || event == null) {
            return true;
        }
        // The base class still sees every event before the state machine below runs.
        super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHandleOnActionMove(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                onTouchActionUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag animates the thumb back to the side that matches the unchanged
                // checked state.
                if (mTouchMode == TOUCH_MODE_DRAGGING && mSwitchScroller != null) {
                    mSwitchScroller.startScroll(isChecked());
                }
                mTouchMode = TOUCH_MODE_IDLE;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns true when the move is consumed. When a press first passes mTouchSlop, it switches to
     * dragging and tells the parent not to intercept, so an enclosing scrolling view cannot take
     * the gesture; later moves shift the thumb by the horizontal delta.
     */
    private boolean isHandleOnActionMove(MotionEvent event) {
        if (mTouchMode == TOUCH_MODE_DOWN) {
            final float x = event.getX();
            if (Math.abs(x - mLastX) > mTouchSlop) {
                mTouchMode = TOUCH_MODE_DRAGGING;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // mLastX is reset at the slop crossing, so the first drag step starts here instead
                // of jumping by the slop distance.
                mLastX = x;
                return true;
            }
        } else if (mTouchMode == TOUCH_MODE_DRAGGING) {
            final float x = event.getX();
            // Deltas are truncated to whole pixels: a 2.7 px move shifts the thumb by 2, and the
            // remainder is lost because mLastX still advances to x.
            final int deltaX = (int) (x - mLastX);
            mTempTotalSlideDistance += setSlideX(mTempSlideX + deltaX);
            mLastX = x;
            invalidate();
            return true;
        } else {
            Log.warn(TAG,
                    new Object[] {"onTouchEvent unHandle mTouchMode is %{public}d", mTouchMode});
        }
        return false;
    }

    private void onTouchActionDown(MotionEvent event) {
        // A press outside the measured rect leaves the mode idle, so the later move and up events
        // are not treated as a tap or a drag.
        if (mButtonRectF.contains(event.getX(), event.getY())) {
            mTouchMode = TOUCH_MODE_DOWN;
            mTempTotalSlideDistance = 0;
            mLastX = event.getX();
        }
    }

    private void onTouchActionUp() {
        // A press that never passed the slop counts as a tap.
        if (mTouchMode == TOUCH_MODE_DOWN) {
            toggle();
        } else if (mTouchMode == TOUCH_MODE_DRAGGING) {
            handleDragOnActionUp();
        } else {
            Log.warn(TAG,
                new Object[] {"unHandle touchMode is %{public}d", mTouchMode});
        }
        mTouchMode = TOUCH_MODE_IDLE;

        if (mListener != null) {
            mListener.onCheckedChanged(this, isChecked());

            // The content description and the accessibility event announce the resulting state,
            // but only when a listener is set.
            if (isChecked()) {
                setContentDescription(getResources().getString(R.string.control_on));
            } else {
                setContentDescription(getResources().getString(R.string.control_off));
            }
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED);
        }
    }

    private void handleDragOnActionUp() {
        // The drag toggles only if its net distance reaches 30% of the track's intrinsic width
        // toward the opposite side. For a 100 px track, +30 px while off turns it on; +20 px, or a
        // drag toward the current side, springs back.
        if (mBottomDrawable != null && Math.abs(mTempTotalSlideDistance) >= Math.abs(mBottomDrawable.getIntrinsicWidth()
                * MIN_CHANGE_DISTANCE_SCALE)) {
            if (mTempTotalSlideDistance > 0 && !isChecked()) {
                // spring to right
                toggle();
            } else if (mTempTotalSlideDistance < 0 && isChecked()) {
                // spring to left
                toggle();
            } else if (mSwitchScroller != null) {
                mSwitchScroller.startScroll(isChecked());
            }
        } else if (mSwitchScroller != null) {
            mSwitchScroller.startScroll(isChecked());
        }
    }

    /**
     * Sets the state of the switch to checked.
     *
     * @param checked the new checked state
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Once laid out, the change animates. Before that, at width 0, the thumb snaps to the end
        // for the new state, so construction and setDrawable position it without starting an
        // animation.
        if (getWidth() > 0 && mSwitchScroller != null) {
            mSwitchScroller.startScroll(checked);
        } else {
            setSlideX(isChecked() ? mTempMaxSlideX : mTempMinSlideX);
        }
    }

    /**
     * Sets the state of the switch to checked with no animation.
     *
     * @param checked the new checked state
     */
    public void setCheckedNoAnim(boolean checked) {
        // Places the thumb directly without starting the scroller; a scroll already running keeps
        // posting frames and still moves the thumb.
        super.setChecked(checked);
        setSlideX(isChecked() ? mTempMaxSlideX : mTempMinSlideX);
    }

    /**
     * Animates the thumb: each run advances the Scroller, applies its current x through setSlideX
     * and reposts itself on the view's message queue until the scroll ends.
     */
    public class SwitchScroller implements Runnable {
        public Scroller mScroller;

        public SwitchScroller(@NonNull Context context, @NonNull Interpolator interpolator) {
            this.mScroller = new Scroller(context, interpolator);
        }

        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                setSlideX(mScroller.getCurrX());
                invalidate();
                post(this);
            }
        }

        public void startScroll(boolean isChecked) {
            // Scrolls from the current offset by the distance to the target end over mDuration ms;
            // from 20 toward a maximum of 58, dx is 38.
            mScroller.startScroll(mTempSlideX, 0, (isChecked ? mTempMaxSlideX : mTempMinSlideX) - mTempSlideX, 0,
                    mDuration);
            post(this);
        }
    }
}
