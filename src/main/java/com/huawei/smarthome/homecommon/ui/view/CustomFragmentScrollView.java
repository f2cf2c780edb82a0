/*
 * A vertical ScrollView that leaves horizontal drags to its children and keeps its own scroll
 * position in range. Interception sums absolute movement since the last down event and declines
 * once the horizontal total exceeds the vertical. onLayout records the view height.
 * onScrollChanged combines that height with the content height, a fixed 276.5 dp when type is
 * "myhome" and otherwise the sum of child heights, to compute the largest allowed scroll. In-range
 * scroll changes go to the scroll listener, and each move in onTouchEvent notifies the touch-move
 * listener.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;

/**
 * 自定义ScrollView
 *
 */
public class CustomFragmentScrollView extends ScrollView {
    public static final String TAG = CustomFragmentScrollView.class.getSimpleName();

    public OnScrollChangedListener scrollListener;

    /**
     * Height from the latest layout. While it is 0, onScrollChanged requests a layout and skips
     * clamping.
     */
    public int viewHeight = 0;

    public float lastX;

    public String type;

    public float lastY;

    /**
     * Summed absolute movement since the last down event, not net displacement, so back-and-forth
     * motion still adds up.
     */
    public float totalDx;

    public float totalDy;

    /**
     * Content height used instead of measured children when type is "myhome"; it is computed once
     * per instance with the application context.
     */
    public int fixedHeight = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 276.5F);

    public OnTouchMoveListener touchMoveListener;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs attrs
     */
    public CustomFragmentScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = 0f;
                totalDy = 0f;
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = motionEvent.getX();
                float currentY = motionEvent.getY();
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                // Example: moves of (5,2) then (3,4) give dx 8 against dy 6, so the gesture is
                // left to the child. Later moves are checked again and can still be intercepted if
                // the vertical total catches up.
                if (totalDx > totalDy) {
                    AppLogger.info(true, TAG, new Object[]{"onInterceptTouchEvent : slide"});
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Recorded before the parent layout, so the value is kept even when that layout throws.
        viewHeight = bottom - top;
        try {
            super.onLayout(changed, left, top, right, bottom);
        } catch (SecurityException e) {
            // A SecurityException during layout is logged with the device manufacturer instead of
            // propagating.
            AppLogger.error(true, TAG, new Object[]{"custom scrollView layout error ", Build.MANUFACTURER});
        }
    }

    @Override
    public void onScrollChanged(int nowX, int nowY, int oldX, int oldY) {
        super.onScrollChanged(nowX, nowY, oldX, oldY);
        // 将滚动位置限制在内容可滑动范围内
        if (viewHeight == 0) {
            requestLayout();
            return;
        }
        int measuredHeight;
        if (TextUtils.equals(type, "myhome")) {
            measuredHeight = fixedHeight;
        } else {
            measuredHeight = 0;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                measuredHeight += getChildAt(i).getMeasuredHeight();
            }
        }
        // Example: children totalling 3000 px in a 1200 px view give maxY 1800; content shorter
        // than the view gives 0, so any scroll is pulled back to the top.
        final int maxY = Math.max(0, measuredHeight - viewHeight);

        // scrollTo fires onScrollChanged again with the corrected value, so the listener is told
        // only about in-range positions. The x position is reset to 0.
        if (nowY > maxY) {
            scrollTo(0, maxY);
        } else if (nowY < 0) {
            scrollTo(0, 0);
        } else {
            if (scrollListener != null) {
                scrollListener.onScrollChanged(nowX, nowY, oldX, oldY);
            }
        }

    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        if (ev == null) {
            return true;
        }
        // Notifies on every move event, before the ScrollView does its own scroll handling.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchMoveListener != null) {
                touchMoveListener.onTouchMove();
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 页面滑动监听接口
     */
    public interface OnScrollChangedListener {
        /**
         * 页面滑动回调
         *
         * @param scrollX        横向滑动距离
         * @param scrollY        纵向滑动距离
         * @param oldScrollX     滑动前X坐标
         * @param oldScrollY     滑动前Y坐标
         */
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public interface OnTouchMoveListener {
        /**
         * 触摸移动
         */
        void onTouchMove();
    }

    public void setMyScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        scrollListener = scrollChangedListener;
    }

    public void setOnTouchMoverListener(OnTouchMoveListener touchMovelistener) {
        this.touchMoveListener = touchMovelistener;
    }

    public void setType(String type) {
        this.type = type;
    }
}
