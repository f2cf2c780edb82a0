/*
 * Draws one rounded bar that follows a ViewPager's scroll position, and lets the user move the
 * pager by tapping or dragging on the bar. setViewPager registers this view as the pager's
 * page-change listener. onPageScrolled and onPageSelected then update currentPosition and
 * positionOffset, which onDraw uses to place the bar, and each callback is passed on to an
 * optional outer listener. When fading is on, fadeRunnable lowers the paint alpha every 30 ms once
 * scrolling settles, and any scroll with a positive pixel offset restores full opacity. The
 * current position is kept across state save and restore through SavedState.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cafebabe.Logger;
import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.common.ui.R;

/**
 * 自定义的协助viewPager使用的indicator
 */
public class ViewPagerIndicator extends View implements PageIndicator {
    public static final String TAG = ViewPagerIndicator.class.getSimpleName();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each run lowers alpha by fadeStep and reposts itself until alpha reaches 0. It does nothing
     * once fading is turned off. For example, with fadeStep 19 it takes 14 frames, about 420 ms,
     * to go from 255 to 0.
     */
    public final Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!fadesEnabled) {
                return;
            }
            int alpha = Math.max(paint.getAlpha() - fadeStep, 0);
            paint.setAlpha(alpha);
            invalidate();
            if (alpha > 0) {
                postDelayed(this, FADE_FRAME_MS);
            }
        }
    };
    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public int fadeDelay;
    public int fadeLength;
    public int fadeStep;
    public int currentPosition;
    public int scrollState;
    public float positionOffset;
    public boolean fadesEnabled;
    public int touchSlop;
    public float lastMotionX = -1;
    public int activePointerId = INVALID_POINTER;
    public boolean dragging;
    /**
     * Inset of the bar at each end of its slot. It is separate from the view's own padding, which
     * onDraw applies as well.
     */
    public int padding;
    private static final int FADE_FRAME_MS = 30;
    private static final int INVALID_POINTER = -1;
    public ViewPagerIndicator(@NonNull Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor, attribute parsing is skipped and touchSlop stays 0.
        if (isInEditMode()) {
            return;
        }
        if (context == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ViewPagerIndicator, defStyle, 0);
        if (typedArray != null) {
            try {
                // fadesEnabled starts false, so passing the default true here counts as a change
                // and posts fadeRunnable at once.
                setFades(typedArray.getBoolean(
                    R.styleable.ViewPagerIndicator_fades, true));
                setSelectedColor(typedArray.getColor(
                    R.styleable.ViewPagerIndicator_selectedColor, ContextCompat
                        .getColor(context, R.color.tab_underline_color_blue)));
                setFadeDelay(typedArray.getInteger(
                    R.styleable.ViewPagerIndicator_fadeDelay, 300));
                setFadeLength(typedArray.getInteger(
                    R.styleable.ViewPagerIndicator_fadeLength, 400));
                // The default padding is whatever DeviceLayoutUtils returns for 20 on this
                // context.
                int offsetWithContext = DeviceLayoutUtils.dpToPxWithContext(
                        context, 20.0F);
                setPadding(typedArray.getInteger(
                    R.styleable.ViewPagerIndicator_padding, offsetWithContext));
            } finally {
                // The TypedArray is recycled in finally, so it is returned even if a setter
                // throws.
                typedArray.recycle();
            }
        }
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
    }

    /**
     * 滑动的动画时间延迟
     *
     * @param fadeDelay 滑动的动画时间，为正整数。
     */
    private void setFadeDelay(int fadeDelay) {
        this.fadeDelay = fadeDelay;
    }

    /**
     * 滑动的动画时长
     *
     * @param fadeLength 滑动的动画时长，为正整数。
     */
    private void setFadeLength(int fadeLength) {
        this.fadeLength = fadeLength;
        // The alpha range 255 is split over the number of whole 30 ms frames in fadeLength. For
        // example, 400 / 30 = 13 frames gives 255 / 13 = 19 per frame.
        this.fadeStep = 255 / (fadeLength / FADE_FRAME_MS);
    }

    /**
     * 进行页面滑动，取消事件不翻页
     * @param action 触发的事件action
     * @param leftPage true 左滑
     */
    public final void moveToAdjacentPage(int action, boolean leftPage) {
        // ACTION_CANCEL never pages. Every other action moves one page from currentPosition
        // without bounds checks, so callers in this class check the range first.
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                if (leftPage) {
                    viewPager.setCurrentItem(currentPosition - 1);
                } else {
                    viewPager.setCurrentItem(currentPosition + 1);
                }
                break;
        }
    }

    public int getFadeDelay() {
        return fadeDelay;
    }

    public int getFadeLength() {
        return fadeLength;
    }

    public int getSelectedColor() {
        return paint.getColor();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        int count = adapter.getCount();
        if (count == 0) {
            return;
        }

        // A position past the adapter's end is clamped through setCurrentItem, which invalidates.
        // This frame draws nothing, and the next one uses the clamped position.
        if (currentPosition >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int paddingLeft = getPaddingLeft();
        int shortSize = getWidth() - paddingLeft - getPaddingRight();

        // The inner width is split into count equal slots, and the bar slides across them by
        // currentPosition plus the fraction scrolled. For example, with width 1080, no view
        // padding, 3 pages, padding 60, position 1 and offset 0.5: itemWidth is 360, left is 1.5 *
        // 360 + 60 = 600, and right is 600 + 360 - 120 = 840.
        float itemWidth = shortSize / (count * 1.0f);
        float left = paddingLeft + (currentPosition + positionOffset) * itemWidth;
        left += padding;
        float right = left + itemWidth - padding * 2;

        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();

        RectF dash = new RectF(left, top, right, bottom);
        dash.left = left;
        dash.top = top;
        dash.right = right;
        dash.bottom = bottom;

        canvas.drawRoundRect(dash, 10, 10, paint);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        this.positionOffset = positionOffset;
        if (fadesEnabled) {
            // While the pager is visibly offset, any pending fade is cancelled and the bar is made
            // fully opaque. Once the offset is 0 and the user is not dragging, a fade is scheduled
            // after fadeDelay.
            if (positionOffsetPixels > 0) {
                if (fadeRunnable != null) {
                    removeCallbacks(fadeRunnable);
                }
                paint.setAlpha(0xFF);
            } else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                if (fadeRunnable != null) {
                    postDelayed(fadeRunnable, fadeDelay);
                }
            }
        }
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // During a scroll, onPageScrolled already supplies position and offset. The bar is snapped
        // to the selected page here only when the pager is idle.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPosition = position;
            positionOffset = 0.0f;
            invalidate();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state of any other type is ignored entirely, including the superclass restore.
        if (!(state instanceof SavedState)) {
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.savedPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.savedPosition = currentPosition;
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }
        // The view's own click handling takes priority. Only touches it does not consume are used
        // for paging.
        if (super.onTouchEvent(event)) {
            return true;
        }

        // With no pager or no pages, false is returned so the touch is not consumed.
        if ((viewPager == null) || (viewPager.getAdapter() == null) || viewPager.getAdapter().getCount() == 0) {
            return false;
        }

        // Masking removes the pointer-index bits, so multi-touch actions match the cases below.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastMotionX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                final float x = event.getX(activePointerIndex);
                final float deltaX = x - lastMotionX;

                try {
                    // Until the slop is exceeded, lastMotionX stays at the touch-down X, so the
                    // slop is measured from where the finger went down. Once dragging, each move
                    // fake-drags the pager by the distance since the previous move.
                    if (!dragging) {
                        if (Math.abs(deltaX) > touchSlop) {
                            dragging = true;
                        }
                        break;
                    }
                    lastMotionX = x;
                    // beginFakeDrag returns false while the user is dragging the pager itself. In
                    // that case the move is dropped.
                    if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
                        viewPager.fakeDragBy(deltaX);
                    }
                } catch (IllegalStateException e) {
                    // fakeDragBy and beginFakeDrag can throw IllegalStateException. It is logged,
                    // and the gesture goes on.
                    Logger.info(false, TAG, "onTouchEvent setDrag error");
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap (no drag) pages by one step. A tap in the left third goes back, one in
                // the right third goes forward, each only if a page exists that way; the middle
                // third does nothing. A tap that pages returns early and skips the reset below.
                if (!dragging) {
                    final int count = viewPager.getAdapter().getCount();
                    // The tap zones are measured on this view's width. For example, with width 900
                    // the bounds are 450 - 150 = 300 and 450 + 150 = 600.
                    final int width = getWidth();
                    final float halfWidth = width / 2f;
                    final float sixthWidth = width / 6f;
                    final float leftThird = halfWidth - sixthWidth;
                    final float rightThird = halfWidth + sixthWidth;

                    boolean leftPage = currentPosition > 0 && event.getX() < leftThird;
                    if (leftPage) {
                        moveToAdjacentPage(action, true);
                        return true;
                    }
                    boolean rightPage = currentPosition < count - 1 && event.getX() > rightThird;
                    if (rightPage) {
                        moveToAdjacentPage(action, false);
                        return true;
                    }
                }

                // The gesture state is reset for the next touch. Ending the fake drag lets the
                // pager settle on a page.
                dragging = false;
                activePointerId = INVALID_POINTER;
                try {
                    if (viewPager.isFakeDragging()) {
                        viewPager.endFakeDrag();
                    }
                } catch (IllegalStateException e) {
                    Logger.info(false, TAG, "onTouchEvent endFakeDrag error");
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newest pointer becomes the active one, and its X is taken as the reference
                // so the next move has no jump.
                final int pointerIndex = event.getActionIndex();
                lastMotionX = event.getX(pointerIndex);
                activePointerId = event.getPointerId(pointerIndex);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = event.getActionIndex();
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, the other of the first two pointers takes
                    // over. lastMotionX is re-read from the active pointer so the next delta
                    // starts from its current position.
                    final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                lastMotionX = event.getX(event.findPointerIndex(activePointerId));
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * currentPosition is set here directly because onPageSelected only updates it while the pager
     * is idle. Without a pager the call does nothing.
     */
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(item);
        currentPosition = item;
        invalidate();
    }

    /**
     * 开关换页动画，默认开启
     *
     * @param fades 是否开启切换动画
     */
    public void setFades(boolean fades) {
        if (fadeRunnable == null) {
            return;
        }
        // Only a change of setting acts. Turning fading on starts fading from the current alpha at
        // once. Turning it off cancels pending frames and makes the bar opaque again.
        if (fades != fadesEnabled) {
            fadesEnabled = fades;
            if (fades) {
                post(fadeRunnable);
            } else {
                removeCallbacks(fadeRunnable);
                paint.setAlpha(0xFF);
                invalidate();
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setPadding(int pad) {
        padding = pad;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        paint.setColor(selectedColor);
        invalidate();
    }

    /**
     * 设置ViewPager
     *
     * @param view    需要关联的ViewPager
     * @param initialPosition 当前位置
     */
    public void setViewPager(ViewPager view, int initialPosition) {
        // The position is applied after attaching. If the attach is refused and no pager was
        // attached before, setCurrentItem does nothing.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    /**
     * 设置ViewPager
     *
     * @param view 需要关联的ViewPager
     */
    public void setViewPager(ViewPager view) {
        if (view == null) {
            return;
        }
        // Attaching the same pager twice is a no-op. A pager with no adapter is refused, and any
        // earlier pager stays attached.
        if (viewPager == view) {
            return;
        }
        if (view.getAdapter() == null) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        // Only this indicator's own listener is removed before adding it, so listeners other
        // code added stay in place.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        invalidate();
        // After attaching, the fade starts on a later pass of the message queue, if fading is on
        // then.
        post(new Runnable() {
            @Override
            public void run() {
                if (fadesEnabled) {
                    post(fadeRunnable);
                }
            }
        });
    }

    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                // The constructor that takes a ClassLoader exists from API 24 on. Older versions
                // use the Parcel-only form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return new SavedState(source, SavedState.class.getClassLoader());
                } else {
                    return new SavedState(source);
                }
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public int savedPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            if (source == null) {
                return;
            }
            // The int is read after the superclass state, in the same order writeToParcel writes
            // it.
            savedPosition = source.readInt();
        }

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            if (source == null) {
                return;
            }
            savedPosition = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            if (out == null) {
                return;
            }
            super.writeToParcel(out, flags);
            out.writeInt(savedPosition);
        }
    }
}
