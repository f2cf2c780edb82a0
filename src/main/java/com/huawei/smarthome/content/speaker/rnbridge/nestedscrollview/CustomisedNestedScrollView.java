/*
 * Provides a React Native vertical scroll view built on NestedScrollView, so it can work with a
 * coordinator and an app bar. It reaches the base class's private OverScroller by reflection and
 * drives flings itself: a fling may overshoot by half the visible height, and onOverScrolled stops
 * the animation at the content end. It tracks its content child through the hierarchy listener and
 * listens to that child's layout, pulling the scroll position back when the content shrinks.
 * Scroll, drag-begin and drag-end events reach JavaScript through React Native's scroll helpers,
 * and optional subview clipping uses mClipRect.
 */
package com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.MeasureSpecAssertions;
import com.facebook.react.uimanager.ReactClippingViewGroup;
import com.facebook.react.uimanager.ReactClippingViewGroupHelper;
import com.facebook.react.uimanager.events.NativeGestureUtil;
import com.facebook.react.views.scroll.OnScrollDispatchHelper;
import com.facebook.react.views.scroll.ReactScrollViewHelper;
import com.facebook.react.views.scroll.VelocityHelper;
import com.facebook.react.views.view.ReactViewBackgroundManager;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.reflect.Field;

/**
 * CustomisedNestedScrollView
 */
public class CustomisedNestedScrollView extends NestedScrollView
    implements ReactClippingViewGroup, ViewGroup.OnHierarchyChangeListener, View.OnLayoutChangeListener {
    public static final String TAG = CustomisedNestedScrollView.class.getSimpleName();
    public static final int HALF_VALUE = 2;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by the first construction in the process whether or not the lookup succeeds, so the
     * reflective lookup is tried only once and later instances reuse its result.
     */
    public static boolean sIsGetScrollerField = false;

    // NestedScrollView's private mScroller, looked up once via reflection
    @Nullable
    public static Field sScrollerField = null;

    /**
     * Records each scroll position change and derives the fling velocities that fling and
     * onScrollChanged read.
     */
    public final OnScrollDispatchHelper mScrollDispatchHelper = new OnScrollDispatchHelper();

    /**
     * Fed every touch event in onTouchEvent. Its velocities are sent with the drag-end event.
     */
    public final VelocityHelper mVelocityHelper = new VelocityHelper();

    /**
     * Reused by draw, so no Rect is allocated per frame.
     */
    public final Rect mRect = new Rect();

    public ReactViewBackgroundManager mBackgroundManager = new ReactViewBackgroundManager(this);
    /**
     * The base class's own scroller, or null when reflection failed. When it is null, fling falls
     * back to the base behavior and the clamp in onOverScrolled never applies.
     */
    @Nullable
    public final OverScroller mOverScroller;
    /**
     * Allocated the first time clipping is switched on and kept afterwards.
     */
    @Nullable
    public Rect mClipRect;
    public boolean mIsRemoveClipview;

    /**
     * True from an intercepted gesture until its ACTION_UP, so the drag-end event is sent only for
     * drags this view took over.
     */
    public boolean mIsDragging;
    /**
     * The most recently added child. getMaxScrollY measures its height.
     */
    public View mScrollerView;

    public CustomisedNestedScrollView(@NonNull ReactContext context) {
        super(context);
        // Runs after super, so the base class has already created the scroller being read.
        mOverScroller = getOverScrollerFromParent();
        setOnHierarchyChangeListener(this);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    public void flashScrollIndicators() {
        awakenScrollBars();
    }

    /**
     * Skips the base class's child layout. Re-applying the current offset lets scrollTo hold the
     * position inside the range for the new size.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 保持当前滚动位置，不重新布局子视图
        scrollTo(getScrollX(), getScrollY());
    }

    /**
     * onChildViewAdded
     *
     * @param parent parent
     * @param child child
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only the latest child is tracked. Adding another child replaces the reference.
        mScrollerView = child;
        mScrollerView.addOnLayoutChangeListener(this);
    }

    /**
     * onChildViewRemoved
     *
     * @param parent parent
     * @param child child
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Detaches from the tracked child, whichever child was actually removed.
        if (mScrollerView != null) {
            mScrollerView.removeOnLayoutChangeListener(this);
            mScrollerView = null;
        }
    }

    /**
     * onLayoutChange
     *
     * @param view view
     * @param left left
     * @param top top
     * @param right right
     * @param bottom bottom
     * @param oldLeft oldLeft
     * @param oldTop oldTop
     * @param oldRight oldRight
     * @param oldBottom oldBottom
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (mScrollerView == null) {
            return;
        }
        int oldScrollY = getScrollY();
        int maxScrollY = getMaxScrollY();
        // For example, with content 2000 high and a view 800 high with no padding, the maximum is
        // 1200. If the content shrinks to 1500 while the view is scrolled to 1200, the maximum
        // becomes 700 and the view jumps to 700.
        if (oldScrollY > maxScrollY) {
            scrollTo(getScrollX(), maxScrollY);
        }
    }

    /**
     * fling
     *
     * @param velocityY velocityY
     */
    @Override
    public void fling(int velocityY) {
        // Direction follows the last scroll direction, falling back to the given velocity's sign
        float yFlingVelocity = mScrollDispatchHelper.getYFlingVelocity();
        float yVelocityDirection = Math.signum(yFlingVelocity);
        if (yVelocityDirection == 0.0f) {
            yVelocityDirection = Math.signum(velocityY);
        }
        // For example, a helper velocity of -3.5 with velocityY 1200 gives -1200. A helper
        // velocity of 0 with velocityY -800 gives -800. If both are zero the result is 0.
        int directedVelocityY = (int) (yVelocityDirection * Math.abs(velocityY));
        if (mOverScroller != null) {
            // This is the padded viewport height, and half of it is the allowed vertical
            // overscroll. For example, a height of 1000 with 40 top and 60 bottom padding gives
            // 900, and an overscroll of 450.
            int height = getHeight() - getPaddingBottom() - getPaddingTop();
            // No upper bound is given to the scroller. The content end is enforced later in
            // onOverScrolled.
            int maxYHeight = Integer.MAX_VALUE;
            // The base fling runs first for its own bookkeeping; our scroller settings then
            // replace the ones it set.
            super.fling(directedVelocityY);
            // Starts at the current offset with no horizontal travel and a vertical range from 0
            // upward.
            mOverScroller.fling(getScrollX(), getScrollY(), 0, directedVelocityY, 0, 0, 0, maxYHeight, 0,
                height / HALF_VALUE);
            // Requests the next animation frame so the base class keeps stepping the scroller.
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            super.fling(directedVelocityY);
        }
    }

    /**
     * onOverScrolled
     *
     * @param scrollX scrollX
     * @param scrollY scrollY
     * @param clampedX clampedX
     * @param clampedY clampedY
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // The clamp applies only while a content child exists and the scroller is still running
        // and short of its final Y. Every other overscroll passes through unchanged.
        if (mOverScroller != null && mScrollerView != null && !mOverScroller.isFinished()
            && mOverScroller.getCurrY() != mOverScroller.getFinalY()) {
            int maxScrollY = getMaxScrollY();
            // Reaching the content end both aborts the animation and clamps, so the unbounded
            // fling range stops at the real maximum.
            if (scrollY >= maxScrollY) {
                // stop our own scroll
                mOverScroller.abortAnimation();

                // clamp to the max scroll position
                scrollY = maxScrollY;
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * onSizeChanged
     *
     * @param w w
     * @param h h
     * @param oldw oldw
     * @param oldh oldh
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The clipping bounds depend on the view's size, so they are recomputed after a size
        // change.
        if (mIsRemoveClipview) {
            updateClippingRect();
        }
    }

    /**
     * Content height minus the padded viewport, floored at 0. For example, content 2000 with
     * height 800 and padding 50 and 50 gives 1300, while content 500 gives 0. Callers must ensure
     * mScrollerView is non-null.
     */
    private int getMaxScrollY() {
        int max = mScrollerView.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom());
        return Math.max(DEFAULT_VALUE, max);
    }

    /**
     * Returns null when the field is missing, inaccessible or not an OverScroller. Each of these
     * failures is only logged.
     */
    private OverScroller getOverScrollerFromParent() {
        OverScroller scrollerValue = null;
        if (!sIsGetScrollerField) {
            sIsGetScrollerField = true;
            try {
                sScrollerField = NestedScrollView.class.getDeclaredField("mScroller");
                sScrollerField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.error(TAG, "Failed to get mScroller field for NestedScrollView!");
            }
        }
        if (sScrollerField != null) {
            try {
                Object fieldObject = sScrollerField.get(this);
                if (fieldObject instanceof OverScroller) {
                    scrollerValue = (OverScroller) fieldObject;
                } else {
                    Log.warn(TAG, "Failed to cast scrollerValue to OverScroller");
                }
            } catch (IllegalAccessException exception) {
                Log.error("get scrollerValue from sScrollerField Exception!");
            }
        }

        return scrollerValue;
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // The helper reports whether this change should be dispatched. Only then is clipping
        // refreshed and a scroll event with the helper's velocities sent to JavaScript.
        if (mScrollDispatchHelper.onScrollChanged(scrollX, scrollY)) {
            if (mIsRemoveClipview) {
                updateClippingRect();
            }
            ReactScrollViewHelper.emitScrollEvent(this, mScrollDispatchHelper.getXFlingVelocity(),
                mScrollDispatchHelper.getYFlingVelocity());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 直接使用给定的精确尺寸
        MeasureSpecAssertions.assertExplicitMeasureSpec(widthMeasureSpec, heightMeasureSpec);
        // Children are not measured here.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void draw(Canvas canvas) {
        // getDrawingRect includes the scroll offset, so the clip follows the visible window and
        // content scrolled out of view is not painted.
        getDrawingRect(mRect);
        canvas.clipRect(mRect);
        super.draw(canvas);
    }

    @Override
    public void setRemoveClippedSubviews(boolean removeClippedSubviews) {
        // The rect must exist before updateClippingRect, whose assertion requires it. It is kept
        // when clipping is later turned off.
        if (removeClippedSubviews && mClipRect == null) {
            mClipRect = new Rect();
        }
        this.mIsRemoveClipview = removeClippedSubviews;
        updateClippingRect();
    }

    @Override
    public boolean getRemoveClippedSubviews() {
        return mIsRemoveClipview;
    }

    @Override
    public void updateClippingRect() {
        if (!mIsRemoveClipview) {
            return;
        }
        Assertions.assertNotNull(mClipRect);
        // Computes the visible region into mClipRect, then lets a clipping-aware content child
        // update its own clipping from it.
        ReactClippingViewGroupHelper.calculateClippingRect(this, mClipRect);
        View clipView = getChildAt(0);
        if (clipView instanceof ReactClippingViewGroup) {
            ((ReactClippingViewGroup) clipView).updateClippingRect();
        }
    }

    @Override
    public void getClippingRect(Rect outClippingRect) {
        // The assertion fails if clipping has never been enabled, because mClipRect is still null
        // then.
        outClippingRect.set(Assertions.assertNotNull(mClipRect));
    }

    @Override
    public void setBackgroundColor(int color) {
        // Goes through the background manager instead of the base class, so React Native's
        // background drawable applies the color.
        mBackgroundManager.setBackgroundColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev == null) {
            Log.warn(TAG, "onTouchEvent event is null");
            return false;
        }
        // Masking removes the pointer index, so pointer-specific variants of an action compare as
        // the plain action.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // Every event updates the velocity tracker before the base class handles it.
        mVelocityHelper.calculateVelocity(ev);
        if (action == MotionEvent.ACTION_UP && mIsDragging) {
            ReactScrollViewHelper.emitScrollEndDragEvent(this,
                mVelocityHelper.getXVelocity(),
                mVelocityHelper.getYVelocity());
            mIsDragging = false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev == null) {
            Log.warn(TAG, "onInterceptTouchEvent event is null");
            return false;
        }
        try {
            // When the base class takes over the gesture, React Native is told a native gesture
            // started, a begin-drag event is sent and the drag flag is set.
            boolean intercept = super.onInterceptTouchEvent(ev);
            if (intercept) {
                NativeGestureUtil.notifyNativeGestureStarted(this, ev);
                ReactScrollViewHelper.emitScrollBeginDragEvent(this);
                mIsDragging = true;
                return true;
            }
        } catch (IllegalArgumentException error) {
            // An IllegalArgumentException from the base class is logged and treated as no
            // interception.
            Log.error(TAG, "onInterceptTouchEvent Error");
        }
        return false;
    }
}
