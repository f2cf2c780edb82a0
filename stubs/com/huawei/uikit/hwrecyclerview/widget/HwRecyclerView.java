// Stand-in for the uikit recycler view HwRecyclerView (not served as a jar): only what this app calls.
package com.huawei.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class HwRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public HwRecyclerView(Context context) {
        super(context);
    }

    public HwRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final List<HwOnOverScrollListener> mOverScrollListeners = new ArrayList<>();

    private boolean mIsOverScrollEnabled;

    private boolean mIsPhysicalFlingEnabled = true;

    private boolean mIsOverScrolling;

    private float mLastMotion;

    private float mOverScrollAmount;

    /**
     * In this stub the flag only lets onTouchEvent report pulls at an edge to the listeners, and
     * the list itself never moves past its end, unlike the uikit view, which drags its content
     * with a bounce.
     */
    public void enableOverScroll(boolean isEnabled) {
        mIsOverScrollEnabled = isEnabled;
    }

    public void enablePhysicalFling(boolean isEnabled) {
        mIsPhysicalFlingEnabled = isEnabled;
    }

    public void setOverScrollListener(HwOnOverScrollListener listener) {
        mOverScrollListeners.clear();
        if (listener != null) {
            mOverScrollListeners.add(listener);
        }
    }

    public void addOverScrollListener(HwOnOverScrollListener listener) {
        if (listener != null) {
            mOverScrollListeners.add(listener);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Without physical fling a fling ends where the finger lifts.
        return mIsPhysicalFlingEnabled && super.fling(velocityX, velocityY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isHorizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
        float motion = isHorizontal ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotion = motion;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = motion - mLastMotion;
                mLastMotion = motion;
                // Positive is a pull past the start, negative a pull past the end.
                boolean isAtEdge = isHorizontal ? !canScrollHorizontally(delta > 0 ? -1 : 1)
                        : !canScrollVertically(delta > 0 ? -1 : 1);
                if (mIsOverScrollEnabled && delta != 0 && (isAtEdge || mIsOverScrolling)) {
                    if (!mIsOverScrolling) {
                        mIsOverScrolling = true;
                        mOverScrollAmount = 0;
                        for (HwOnOverScrollListener listener : mOverScrollListeners) {
                            listener.onOverScrollStart();
                        }
                    }
                    mOverScrollAmount += delta;
                    for (HwOnOverScrollListener listener : mOverScrollListeners) {
                        listener.onOverScrolled(mOverScrollAmount);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsOverScrolling) {
                    mIsOverScrolling = false;
                    for (HwOnOverScrollListener listener : mOverScrollListeners) {
                        listener.onOverScrollEnd();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
