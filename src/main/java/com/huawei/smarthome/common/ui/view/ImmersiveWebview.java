/*
 * A WebView that records its vertical scroll offset and forwards scroll and touch-move events to
 * optional listeners. On each touch down, unless touchMode is 1, it checks whether the raw screen
 * y falls inside a band. The band's position comes from screenHeight, fixed dp offsets and the
 * current scrollY. While the touch is inside that band, the view asks its parents not to intercept
 * the gesture. Both listeners are plain fields, replaced by their setters, and either may stay
 * null.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import cafebabe.DeviceLayoutUtils;
import cafebabe.ScreenUtils;

/**
 * 沉浸式的webview
 */
public class ImmersiveWebview extends WebView {
    /**
     * Evaluated once when the class is initialised, so it does not follow later display changes.
     * The touch band in onTouchEvent is scaled from it.
     */
    public static final float screenHeight = ScreenUtils.getScreenWidth();
    public OnScrollChangedListener mOnScrollChangedListener;
    public OnTouchMovedListener mOnTouchMovedListener;
    /**
     * Latest vertical offset from onScrollChanged, used to shift the touch band up as the page
     * scrolls.
     */
    public int scrollY;
    public Context context;
    /**
     * 0 by default; only the three-argument constructor sets it, and the value 1 turns off the
     * intercept check.
     */
    public int touchMode;

    public ImmersiveWebview(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ImmersiveWebview(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ImmersiveWebview(@NonNull Context context, int touchMode) {
        super(context);
        this.touchMode = touchMode;
        this.context = context;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Stored before the listener is notified, so any later touch uses the current offset.
        this.scrollY = t;
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // Raw y is in screen coordinates, which matches the screen-based band computed below.
        float eventY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (touchMode == 1) {
                    break;
                }
                // Example with screenHeight 1080 px at density 3: 76dp = 228 and 20dp = 60, so
                // blankSpaceHeight = 1020. Then titleBarHeight = 228 + 1020 / 720 × 120 = 398 and
                // welcomeBannerHeight = 1020 / 1320 × 620 ≈ 479, so at scrollY 0 the band spans y
                // 398 to 877.
                float statusBarHeight = DeviceLayoutUtils.dpToPxWithContext(context, 76.0f);
                float bottomMargin = DeviceLayoutUtils.dpToPxWithContext(context, 20.0f);
                float blankSpaceHeight = screenHeight - bottomMargin;
                float titleBarHeight = statusBarHeight + ((blankSpaceHeight / 720f) * 120);
                float welcomeBannerHeight = (blankSpaceHeight / 1320f) * 620;
                // Inside the band, parents may not intercept, so the page keeps the gesture.
                // Outside it, interception is allowed again, which resets any earlier request.
                if (eventY > (titleBarHeight - scrollY) &&
                    eventY < (titleBarHeight - scrollY) + welcomeBannerHeight) {
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Fires on every move event, not once per gesture.
                if (mOnTouchMovedListener != null) {
                    mOnTouchMovedListener.onTouchMoved();
                }
                break;
            }
            default:
                break;
        }
        // The WebView still handles every non-null event itself; only parent interception changes.
        return super.onTouchEvent(event);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.mOnScrollChangedListener = onScrollChangedListener;
    }

    public void setOnTouchMovedListener(OnTouchMovedListener onTouchMovedListener) {
        this.mOnTouchMovedListener = onTouchMovedListener;
    }


    public interface OnScrollChangedListener {
        void onScrollChanged(int left, int top, int oldLeft, int oldTop);
    }

    public interface OnTouchMovedListener {
        void onTouchMoved();
    }
}
