/*
 * Draws a toggle switch from two drawables: a track tinted by the checked state and a square thumb
 * whose horizontal offset, thumbPosition, setThumbPosition keeps between minPosition and
 * maxPosition. setDrawable derives that range from the track's intrinsic size, and onDraw places
 * the thumb from it on every frame. Touch handling tells a tap, which toggles, from a drag past
 * the touch slop, which moves the thumb directly and on release either toggles or springs back.
 * Changes made through setChecked animate via the inner ThumbAnimator once the view has a width;
 * otherwise the thumb jumps straight to its end position.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.CompoundButton;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import com.huawei.smarthome.common.ui.R;

/**
 * 智能开关
 *
 */
public class NewSwitchButton extends CompoundButton {
    public static final String TAG = NewSwitchButton.class.getSimpleName();

    public int margin;

    public Drawable bottomDrawable;

    public Drawable thumbDrawable;

    /**
     * Thumb offset in pixels from the padded left edge of the track, plus margin; written only
     * through setThumbPosition, so it stays within [minPosition, maxPosition].
     */
    public int thumbPosition = 0;

    public int minPosition = 0;

    public int maxPosition = 0;

    public int animDuration = 200;

    /**
     * Field initializers run only after the superclass constructor returns, so an override invoked
     * from that constructor sees this field as null; setChecked checks for that.
     */
    public ThumbAnimator thumbAnimator = new ThumbAnimator(getContext(), new AccelerateDecelerateInterpolator());

    private static final int TOUCH_STATE_IDLE = 0;

    private static final int TOUCH_STATE_DOWN = 1;

    private static final int TOUCH_STATE_MOVE = 2;

    /**
     * One of the TOUCH_STATE_* values: IDLE between gestures, DOWN after a press inside
     * trackBounds, MOVE once horizontal travel has passed touchSlop.
     */
    public int touchState;

    /**
     * Covers the whole measured view, padding included, so a press anywhere on the view can start
     * a gesture.
     */
    public RectF trackBounds = new RectF();

    public float lastTouchX;

    /**
     * Net clamped travel of the current drag; its sign and size decide on release whether the
     * switch toggles.
     */
    public int dragOffset;

    public int touchSlop;

    public OnCheckedChangeListener checkedChangeListener;

    /**
     * When equal to "pluginButton", a release that does not toggle inverts the checked state
     * without animation; see onTouchEvent.
     */
    public String buttonType;

    /**
     * 构造方法
     *
     * @param context context
     */
    public NewSwitchButton(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param attrs attrs
     */
    public NewSwitchButton(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public NewSwitchButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewSwitchButton, defStyleAttr, 0);
        try {
            setDrawable(typedArray.getDrawable(R.styleable.NewSwitchButton_bottomDrawable),
                typedArray.getDrawable(R.styleable.NewSwitchButton_thumbDrawable));
            // margin is read only after setDrawable has already used it, so the maxPosition
            // computed in that call still uses margin 0.
            margin = (int) typedArray.getDimension(R.styleable.NewSwitchButton_margin, 1);
        } finally {
            typedArray.recycle();
        }
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        if ( null != viewConfiguration) {
            touchSlop = viewConfiguration.getScaledTouchSlop();
        }
        // Re-applies the current state through the override so the content description and thumb
        // position match it; with no width yet, the thumb snaps instead of animating.
        setChecked(isChecked());
    }

    /**
     * 判断drawable是否由本控件绘制
     *
     * @param who who
     * @return boolean
     */
    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepts the two drawables whose callback is set to this view in setDrawable, so their
        // own invalidations redraw the switch.
        return super.verifyDrawable(who) || (who == bottomDrawable) || (who == thumbDrawable);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        int[] drawableState = getDrawableState();
        if ( null != bottomDrawable) {
            bottomDrawable.setState(drawableState);
        }
        if ( null != thumbDrawable) {
            thumbDrawable.setState(drawableState);
        }
        invalidate();
    }

    @TargetApi(11)
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if ( null != bottomDrawable) {
            bottomDrawable.jumpToCurrentState();
        }
        if ( null != thumbDrawable) {
            thumbDrawable.jumpToCurrentState();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int bottomRight = 0;
        if ( null != bottomDrawable) {
            // bottomRight is the thumb's side length: track height minus the margin on both sides,
            // e.g. 30 - 2 * 2 = 26.
            bottomRight = bottomDrawable.getIntrinsicHeight() - margin * 2;
            int openColor = Color.parseColor("#007dff");
            int closeColor = Color.parseColor("#e2e2e2");
            if (isChecked()) {
                // SRC_IN keeps the track's shape and replaces its pixels with one solid colour for
                // checked and another for unchecked.
                bottomDrawable.setColorFilter(new PorterDuffColorFilter(openColor, PorterDuff.Mode.SRC_IN));
            } else {
                bottomDrawable.setColorFilter(new PorterDuffColorFilter(closeColor, PorterDuff.Mode.SRC_IN));
            }
            // The track's bounds are set only in setDrawable; onDraw draws it where they were
            // placed.
            bottomDrawable.draw(canvas);
        }
        if ( null != thumbDrawable) {
            // Example: padding 0, margin 2, thumbPosition 30 and side 26 give the thumb left 32
            // and right 58.
            int thumbLeft = thumbPosition + margin + getCompoundPaddingLeft();
            int thumbTop = margin + getCompoundPaddingTop();
            // Right and bottom add the left and top padding, matching the left and top edges, so
            // the square holds whatever the paddings are.
            int thumbRight = bottomRight + thumbPosition + margin + getCompoundPaddingLeft();
            int thumbBottom = bottomRight + margin + getCompoundPaddingTop();
            thumbDrawable.setBounds(thumbLeft, thumbTop, thumbRight, thumbBottom);
            thumbDrawable.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // AT_MOST and UNSPECIFIED both wrap the track (padding plus intrinsic size); EXACTLY takes
        // the given size.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            width = getCompoundPaddingLeft() + getCompoundPaddingRight();
            if ( null != bottomDrawable) {
                width += bottomDrawable.getIntrinsicWidth();
            }
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = getCompoundPaddingLeft() + getCompoundPaddingRight();
            if ( null != bottomDrawable) {
                width += bottomDrawable.getIntrinsicWidth();
            }
        }
        // The result never drops below what the superclass measure already produced.
        if (width < getMeasuredWidth()) {
            width = getMeasuredWidth();
        }
        int height;
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = getCompoundPaddingTop() + getCompoundPaddingBottom();
            if ( null != bottomDrawable) {
                height += bottomDrawable.getIntrinsicHeight();
            }
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = getCompoundPaddingTop() + getCompoundPaddingBottom();
            if ( null != bottomDrawable) {
                height += bottomDrawable.getIntrinsicHeight();
            }
        }
        if (height < getMeasuredHeight()) {
            height = getMeasuredHeight();
        }
        trackBounds.set(0, 0, width, height);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }
        // The superclass sees every non-null event, even when the view is disabled.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside trackBounds leaves touchState as it was.
                if (trackBounds.contains(event.getX(), event.getY())) {
                    touchState = TOUCH_STATE_DOWN;
                    dragOffset = 0;
                    lastTouchX = event.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == TOUCH_STATE_DOWN) {
                    float currentTouchX = event.getX();
                    // Only horizontal travel counts; past touchSlop the drag starts, the parent is
                    // asked to stop intercepting, and lastTouchX is reset so movement is measured
                    // from here rather than from the press.
                    if (Math.abs(currentTouchX - lastTouchX) > touchSlop) {
                        touchState = TOUCH_STATE_MOVE;
                        if ( null != getParent()) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        lastTouchX = currentTouchX;
                        return true;
                    }
                } else if (touchState == TOUCH_STATE_MOVE) {
                    float currentTouchX = event.getX();
                    // Example: thumbPosition 25, maxPosition 30, diff 10 gives newPosition 35 and
                    // offset 5; dragOffset grows by 5 and setThumbPosition clamps the thumb to 30.
                    int diff = (int) (currentTouchX - lastTouchX);
                    int newPosition = thumbPosition + diff;
                    int offset = diff;
                    if (newPosition < minPosition) {
                        offset = minPosition - thumbPosition;
                    }
                    if (newPosition > maxPosition) {
                        offset = maxPosition - thumbPosition;
                    }
                    dragOffset += offset;
                    setThumbPosition(newPosition);
                    lastTouchX = currentTouchX;
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == TOUCH_STATE_DOWN) {
                    // A press released before passing the slop is a tap and toggles; toggle runs
                    // through setChecked, which animates.
                    toggle();
                } else if (touchState == TOUCH_STATE_MOVE) {
                    // A drag counts once its net travel reaches 30% of the track's intrinsic
                    // width, e.g. 18 pixels on a 60-pixel track; it then toggles only if its
                    // direction points to the other state.
                    if (Math.abs(dragOffset) >= Math.abs(0.3f * (bottomDrawable.getIntrinsicWidth()))) {
                        if (dragOffset > 0 && !isChecked()) {
                            toggle();
                        } else if (dragOffset < 0 && isChecked()) {
                            toggle();
                        } else {
                            // Otherwise the thumb animates back to the end of the current state.
                            thumbAnimator.animateTo(isChecked());
                            if (TextUtils.equals(buttonType, "pluginButton")) {
                                // For the "pluginButton" type the checked state is then inverted
                                // through the superclass, leaving the thumb, its animation target
                                // and the content description as they were.
                                setCheck(!isChecked());
                            }
                        }
                    } else {
                        thumbAnimator.animateTo(isChecked());
                        if (TextUtils.equals(buttonType, "pluginButton")) {
                            setCheck(!isChecked());
                        }
                    }
                }
                touchState = TOUCH_STATE_IDLE;
                // Runs on every ACTION_UP that gets this far, including taps outside the track and
                // releases that changed nothing, and reports the state left after the steps above.
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(this, isChecked());
                    if (isChecked()) {
                        this.setContentDescription(getResources().getString(R.string.control_on));
                    } else {
                        this.setContentDescription(getResources().getString(R.string.control_off));
                    }
                    sendAccessibilityEvent(16);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (checked) {
            this.setContentDescription(getResources().getString(R.string.control_on));
        } else {
            this.setContentDescription(getResources().getString(R.string.control_off));
        }
        // getWidth() > 0 means the view has been laid out; before that, including constructor
        // calls, the thumb jumps to the end position instead of animating.
        if (getWidth() > 0 &&  null != thumbAnimator) {
            thumbAnimator.animateTo(checked);
        } else {
            setThumbPosition(isChecked() ? maxPosition : minPosition);
        }
    }

    /**
     * 私有的外部不可见
     *
     * @param isSuccess isSuccess
     */
    private void setCheck(boolean isSuccess) {
        // Goes straight to CompoundButton.setChecked, so the thumb, animation and content
        // description are all left unchanged.
        super.setChecked(isSuccess);
    }

    /**
     * 设置选中状态变化监听器
     *
     * @param checkedChangeListener checkedChangeListener
     */
    public void setCheckedChangeListener(@NonNull OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    /**
     * Moves the thumb at once and, unlike setChecked, leaves the content description untouched.
     */
    public void setCheckedNoAnim(boolean isChecked) {
        super.setChecked(isChecked);
        setThumbPosition(isChecked() ? maxPosition : minPosition);
    }

    /**
     * 设置图片
     *
     * @param bottom 底部图
     * @param thumb 中间按钮图
     */
    public void setDrawable(Drawable bottom, Drawable thumb) {
        this.bottomDrawable = bottom;
        this.thumbDrawable = thumb;

        // The track keeps its intrinsic size, shifted by the compound padding in effect at this
        // moment; the thumb bounds set here are replaced on every onDraw.
        bottom.setBounds(getCompoundPaddingLeft(), getCompoundPaddingTop(),
            bottomDrawable.getIntrinsicWidth() + getCompoundPaddingLeft(),
            bottomDrawable.getIntrinsicHeight() + getCompoundPaddingTop());
        bottomDrawable.setCallback(this);
        thumbDrawable.setBounds(getCompoundPaddingLeft(), getCompoundPaddingTop(),
            thumbDrawable.getIntrinsicWidth() + getCompoundPaddingLeft(),
            thumbDrawable.getIntrinsicHeight() + getCompoundPaddingTop());
        thumbDrawable.setCallback(this);
        minPosition = 0;
        // Example: a 60 x 30 track with margin 0 gives maxPosition 30, so the thumb travels 30
        // pixels.
        maxPosition = bottomDrawable.getIntrinsicWidth() - bottomDrawable.getIntrinsicHeight() - margin;
        setThumbPosition(isChecked() ? maxPosition : minPosition);
    }

    /**
     * 设置动画时长
     *
     * @param duration duration
     */
    public void setDuration(int duration) {
        // Read by animateTo, so only animations started after this call use the new duration.
        animDuration = duration;
    }

    /**
     * 设置滑块位置，限制在最小与最大位置之间
     *
     * @param position position
     */
    public final void setThumbPosition(int position) {
        // Clamps into range, e.g. -5 becomes minPosition 0 and 40 becomes maxPosition when that is
        // 30.
        thumbPosition = position;
        if (position < minPosition) {
            thumbPosition = minPosition;
        }
        if (position > maxPosition) {
            thumbPosition = maxPosition;
        }
    }

    /**
     * setEnabled
     *
     * @param enabled enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            // Only the track is dimmed, to alpha 76 of 255 (about 30%); the thumb keeps full
            // opacity.
            bottomDrawable.setAlpha(76);
        } else {
            bottomDrawable.setAlpha(255);
        }
    }

    /**
     * 滑块动画
     */
    public class ThumbAnimator implements Runnable {
        /**
         * Used only as an interpolated value source on x; y always stays 0.
         */
        public Scroller scroller;

        public ThumbAnimator(@NonNull Context context, Interpolator interpolator) {
            scroller = new Scroller(context, interpolator);
        }

        /**
         * 将滑块动画移动到选中或未选中的位置
         *
         * @param checkedState checkedState
         */
        public void animateTo(boolean checkedState) {
            // Starts from the current thumbPosition, so an interrupted drag or animation carries
            // on from where the thumb is, e.g. 10 to maxPosition 30 is a delta of +20 over
            // animDuration ms.
            scroller.startScroll(thumbPosition, 0,
                (checkedState ? maxPosition : minPosition) - thumbPosition, 0, animDuration);
            NewSwitchButton.this.post(this);
        }

        @Override
        public void run() {
            // computeScrollOffset returns false once the scroll has finished, which stops the
            // re-posting chain.
            if (scroller.computeScrollOffset()) {
                int currentPosition = scroller.getCurrX();
                setThumbPosition(currentPosition);
                invalidate();
                NewSwitchButton.this.post(this);
            }
        }
    }
}
