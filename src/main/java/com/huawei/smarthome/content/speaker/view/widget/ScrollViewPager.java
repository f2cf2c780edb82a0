/*
 * Adds a switch, mCanScroll, to ViewPager that turns swiping on and off; it starts enabled and
 * setCanScroll changes it.
 */
package com.huawei.smarthome.content.speaker.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可滑动设置viewPager
 */
public class ScrollViewPager extends ViewPager {
    public static final String TAG = ScrollViewPager.class.getSimpleName();
    /**
     * When false, both touch hooks return false, so the pager neither intercepts touches meant for
     * its pages nor consumes swipe gestures.
     */
    public boolean mCanScroll = true;

    public ScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // false不可以滑动
        if (!mCanScroll) {
            return false;
        }
        // When enabled, normal ViewPager swipe handling applies.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // false不能滑动Viewpager
        if (!mCanScroll) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置是否可滑动viewPager
     *
     * @param canScroll 是否可以滑动
     */
    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }
}
