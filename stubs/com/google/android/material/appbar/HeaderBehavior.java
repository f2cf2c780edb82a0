// Stand-in for the material HeaderBehavior (not served as a jar): a header that can be dragged and
// flung between its offset limits.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Only the first pointer's y is read in this stub, unlike material, which follows the active
 * pointer id through multi-touch.
 */
abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {
    OverScroller scroller;
    private Runnable flingRunnable;
    private boolean isBeingDragged;
    private int lastMotionY;
    private int touchSlop = -1;
    private VelocityTracker velocityTracker;

    HeaderBehavior() {
    }

    HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    abstract int getMaxDragOffset(V view);

    abstract int getScrollRangeForDragFling(V view);

    int getTopBottomOffsetForScrollingSibling() {
        return getTopAndBottomOffset();
    }

    int setHeaderTopBottomOffset(CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset) {
        int curOffset = getTopAndBottomOffset();
        int consumed = 0;
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            newOffset = Math.max(minOffset, Math.min(newOffset, maxOffset));
            if (curOffset != newOffset) {
                setTopAndBottomOffset(newOffset);
                consumed = curOffset - newOffset;
            }
        }
        return consumed;
    }

    final int scroll(CoordinatorLayout coordinatorLayout, V header, int dy, int minOffset, int maxOffset) {
        return setHeaderTopBottomOffset(coordinatorLayout, header, getTopBottomOffsetForScrollingSibling() - dy,
            minOffset, maxOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isBeingDragged = false;
            int y = (int) ev.getY();
            if (getScrollRangeForDragFling(child) > 0 && parent.isPointInChildBounds(child, (int) ev.getX(), y)) {
                lastMotionY = y;
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
            && Math.abs((int) ev.getY() - lastMotionY) > touchSlop) {
            isBeingDragged = true;
            lastMotionY = (int) ev.getY();
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = (int) ev.getY();
                return parent.isPointInChildBounds(child, (int) ev.getX(), lastMotionY)
                    && getScrollRangeForDragFling(child) > 0;
            case MotionEvent.ACTION_MOVE:
                int y = (int) ev.getY();
                int dy = lastMotionY - y;
                lastMotionY = y;
                isBeingDragged = true;
                scroll(parent, child, dy, getMaxDragOffset(child), 0);
                parent.dispatchDependentViewsChanged(child);
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                fling(parent, child, -getScrollRangeForDragFling(child), 0, velocityTracker.getYVelocity());
                isBeingDragged = false;
                // The tracker is cleared and kept here, unlike material, which recycles it and
                // drops the reference on up and cancel.
                velocityTracker.clear();
                return true;
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                velocityTracker.clear();
                return true;
            default:
                return isBeingDragged;
        }
    }

    final boolean fling(CoordinatorLayout coordinatorLayout, V layout, int minOffset, int maxOffset,
        float velocityY) {
        if (flingRunnable != null) {
            layout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
        if (scroller == null) {
            scroller = new OverScroller(layout.getContext());
        }
        scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);
        // When the fling ends at once this stub just returns false, unlike material, which calls
        // onFlingFinished first; the runnable below also stops without that call once the scroller
        // is done.
        if (!scroller.computeScrollOffset()) {
            return false;
        }
        flingRunnable = new Runnable() {
            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    setHeaderTopBottomOffset(coordinatorLayout, layout, scroller.getCurrY(), minOffset, maxOffset);
                    coordinatorLayout.dispatchDependentViewsChanged(layout);
                    layout.postOnAnimation(this);
                }
            }
        };
        layout.postOnAnimation(flingRunnable);
        return true;
    }
}
