// Stand-in for the material BottomSheetBehavior (not served as a jar): keeps a CoordinatorLayout
// child at the bottom as a sheet that is collapsed (peek height shown), half expanded, expanded or
// hidden, moves it by drag and nested scroll, and tells its callbacks.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private final List<BottomSheetCallback> mCallbacks = new ArrayList<>();
    private int mState = STATE_COLLAPSED;
    private int mPeekHeight = PEEK_HEIGHT_AUTO;
    private boolean mHideable;
    /**
     * Nothing in this stub sets this, so it stays false; material has setSkipCollapsed.
     */
    private boolean mSkipCollapsed;
    private float mHalfExpandedRatio = 0.5f;
    private WeakReference<V> mViewRef;
    private int mParentHeight;
    private int mLastY;
    private int mInitialY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    // ---- settings ----

    public void setPeekHeight(int peekHeight) {
        mPeekHeight = peekHeight;
        if (mState == STATE_COLLAPSED) {
            moveTo(STATE_COLLAPSED);
        }
    }

    public void setHideable(boolean hideable) {
        mHideable = hideable;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacks.remove(callback);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        if (state == mState) {
            return;
        }
        // DRAGGING and SETTLING are accepted here, unlike material, which throws
        // IllegalArgumentException for them.
        if (state == STATE_HIDDEN && !mHideable) {
            return;
        }
        V child = mViewRef == null ? null : mViewRef.get();
        if (child == null || mParentHeight == 0) {
            mState = state;
            return;
        }
        // The sheet jumps to its target and both state changes are reported at once, unlike
        // material, which slides it there and stays SETTLING until the slide ends.
        setStateInternal(STATE_SETTLING);
        moveTo(state);
        setStateInternal(state);
    }

    // ---- geometry ----

    private int expandedOffset() {
        V child = mViewRef.get();
        return Math.max(0, mParentHeight - child.getHeight());
    }

    private int collapsedOffset() {
        // The automatic peek is nine sixteenths of the parent's height in this stub, unlike
        // material, which works it out from the parent's width with a minimum height.
        int peek = mPeekHeight == PEEK_HEIGHT_AUTO ? mParentHeight * 9 / 16 : mPeekHeight;
        return Math.max(mParentHeight - peek, expandedOffset());
    }

    private int offsetFor(int state) {
        switch (state) {
            case STATE_EXPANDED:
                return expandedOffset();
            case STATE_HALF_EXPANDED:
                return Math.max(expandedOffset(), (int) (mParentHeight * (1 - mHalfExpandedRatio)));
            case STATE_HIDDEN:
                return mParentHeight;
            default:
                return mSkipCollapsed ? expandedOffset() : collapsedOffset();
        }
    }

    private void moveTo(int state) {
        V child = mViewRef == null ? null : mViewRef.get();
        if (child == null || mParentHeight == 0) {
            return;
        }
        child.offsetTopAndBottom(offsetFor(state) - child.getTop());
        dispatchSlide(child);
    }

    private void dispatchSlide(V child) {
        int collapsed = collapsedOffset();
        int expanded = expandedOffset();
        float slide = child.getTop() > collapsed || collapsed == expanded
            ? (float) (collapsed - child.getTop()) / Math.max(1, mParentHeight - collapsed)
            : (float) (collapsed - child.getTop()) / (collapsed - expanded);
        for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onSlide(child, slide);
        }
    }

    private void setStateInternal(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        V child = mViewRef == null ? null : mViewRef.get();
        if (child == null) {
            return;
        }
        for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onStateChanged(child, state);
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        mViewRef = new WeakReference<>(child);
        mParentHeight = parent.getHeight();
        // A layout during a drag or settle puts the sheet at its collapsed offset here, unlike
        // material, which keeps the top the sheet had.
        int state = mState == STATE_DRAGGING || mState == STATE_SETTLING ? STATE_COLLAPSED : mState;
        child.offsetTopAndBottom(offsetFor(state) - child.getTop());
        return true;
    }

    /** Moves the sheet by dy within its limits and returns how much it moved. */
    private int drag(V child, int dy) {
        int min = expandedOffset();
        int max = mHideable ? mParentHeight : collapsedOffset();
        int top = Math.max(min, Math.min(max, child.getTop() - dy));
        int moved = child.getTop() - top;
        if (moved != 0) {
            child.offsetTopAndBottom(-moved);
            setStateInternal(STATE_DRAGGING);
            dispatchSlide(child);
        }
        return moved;
    }

    private void settle(V child, float velocityY) {
        int top = child.getTop();
        int target;
        if (mHideable && (velocityY > 2000 || top > (collapsedOffset() + mParentHeight) / 2)) {
            target = STATE_HIDDEN;
        } else if (velocityY < -500) {
            target = STATE_EXPANDED;
        } else if (velocityY > 500) {
            target = mSkipCollapsed ? STATE_EXPANDED : STATE_COLLAPSED;
        } else {
            target = Math.abs(top - expandedOffset()) < Math.abs(top - collapsedOffset()) ? STATE_EXPANDED
                : STATE_COLLAPSED;
        }
        setStateInternal(STATE_SETTLING);
        moveTo(target);
        setStateInternal(target);
    }

    // ---- touch and nested scroll ----

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mInitialY = mLastY = y;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && parent.isPointInChildBounds(child, (int) event.getX(), mInitialY)
                    && Math.abs(y - mInitialY) > ViewConfiguration.get(parent.getContext()).getScaledTouchSlop()
                    && !canChildScroll(child, mInitialY - y)) {
                    mDragging = true;
                    mLastY = y;
                }
                return mDragging;
            default:
                return false;
        }
    }

    private static boolean canChildScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canChildScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = y;
                return parent.isPointInChildBounds(child, (int) event.getX(), y);
            case MotionEvent.ACTION_MOVE:
                drag(child, mLastY - y);
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                if (mState == STATE_DRAGGING) {
                    settle(child, mVelocityTracker.getYVelocity());
                }
                mVelocityTracker.clear();
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
        View target, int axes, int type) {
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
        int[] consumed, int type) {
        // Any vertical target is followed here, unlike material, which acts only for the scrolling
        // child it found and ignores non-touch scrolls.
        if (dy > 0 || !target.canScrollVertically(-1)) {
            consumed[1] = drag(child, dy);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        // This settles with zero velocity, unlike material, which uses the last nested scroll
        // direction and fling velocity.
        if (mState == STATE_DRAGGING) {
            settle(child, 0);
        }
    }
}
