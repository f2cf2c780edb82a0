/*
 * Turns a ViewPager into a banner that moves one page every few seconds and pauses while a finger
 * is on it. startAutoScroll posts a SCROLL_WHAT message to a handler built around this view.
 * processMessage, the HandlerProcessorI callback, handles that message by moving one page with a
 * stretched animation and posting the next message, so the loop runs until stopAutoScroll removes
 * the pending message. ViewPager's private scroller is swapped by reflection for a
 * CustomDurationScroller so the duration can be scaled. dispatchTouchEvent stops the loop on DOWN
 * and restarts it on UP or CANCEL, and keeps the parent and grandparent from intercepting unless
 * the drag is more vertical than horizontal.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ReflectionUtils;

import java.lang.reflect.Field;

/**
 * 实现循环轮播和自动轮播的ViewPager
 * 需要通过mHandler拿到切换的动作，所以实现HandlerProcessorI接口
 *
 */
public class AutoScrollViewPager extends ViewPager implements HandlerProcessorI {
    public static final String TAG = "AutoScrollViewPager";

    /**
     * Strength of the decelerate interpolator used for every page change, including user swipes.
     */
    public static final float FLOAT_25 = 2.5f;

    /**
     * In right-to-left layouts the next visible page is the previous index, so the step is -1
     * instead of +1.
     */
    public static final int RTL_OFFSET = -1;

    public static final int OFFSET = 1;

    public static final float DEFAULE_AUTO_SCROLL_DURATION_FACTOR = 1.0f;

    /**
     * 收到handler 要进行分页
     */
    public static final int SCROLL_WHAT = 100;

    /*
     * 自动换页的间隔： 3.5秒
     */
    public static final int RECOMMEND_SCROLL_INTERVAL = 3500;

    /*
     * 自动换页动画时间的倍数
     */
    public static final int RECOMMEND_AUTO_SCROLL_DURATION_FACTOR = 8;

    /**
     * Multiplier applied to the scroller's duration only around the automatic page change, which
     * makes it slower than a swipe.
     */
    public double mAutoScrollFactor = RECOMMEND_AUTO_SCROLL_DURATION_FACTOR;

    public boolean mIsAutoScroll = false;

    /*
     * true: 代表本次停止自动轮播是被用户触摸导致的
     */
    public boolean mIsStopByTouch = false;

    /**
     * Screen-relative x of the last DOWN, exposed through getLastDownRawX; mDownX and mDownY are
     * view-relative and used for the drag-direction test.
     */
    public float mDownRawX = 0.0f;

    public float mDownX;

    public float mDownY;

    public Handler mHandler;

    /**
     * Stays null if the reflective swap fails; processMessage then ignores every message.
     */
    public CustomDurationScroller mScroller;

    /**
     * Gates scrollOnce, so no page change is attempted while detached.
     */
    public boolean mIsAttachedToWindow;

    public AutoScrollViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init();
    }

    /**
     * Passing true stops both the direct parent and its parent from taking over the gesture;
     * ancestors above those two are not told.
     */
    private void dealInterceptTouchEvent(boolean intercept) {
        ViewParent parent = getParent();
        if (parent == null) {
            return;
        }
        parent.requestDisallowInterceptTouchEvent(intercept);
        if (parent.getParent() != null) {
            parent.getParent().requestDisallowInterceptTouchEvent(intercept);
        }
    }

    private void init() {
        mHandler = new WeakReferenceHandler(this);
        setViewPagerScroller();
    }

    /*
     * 自动轮播对应的方法
     */
    private boolean scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // A single page or an empty adapter cannot rotate, so the step is skipped and false is
        // returned.
        if (adapter != null && adapter.getCount() > 1 && mIsAttachedToWindow) {
            setCurrentItem(getCurrentItem() + (DensityUtils.isRtl() ? RTL_OFFSET : OFFSET), true);
            return true;
        } else {
            Log.warn(TAG, "scrollOnce fail" + mIsAttachedToWindow);
            return false;
        }
    }

    private void sendScrollMessage(long delayTimeInMills) {
        if (mHandler == null) {
            Log.warn(TAG, "sendScrollMessage mHandler is null");
            mHandler = new WeakReferenceHandler(this);
        }
        /*
         * 这里,如果之前有发送同类的消息,也先移除,做互斥
         */
        mHandler.removeMessages(SCROLL_WHAT);
        mHandler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    /**
     * Looks up ViewPager's private field mScroller and replaces it. On any of the caught failures
     * the error is logged and the pager keeps its stock scroller.
     */
    private void setViewPagerScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            ReflectionUtils.setAccessible(scrollerField, true);
            CustomDurationScroller scroller = new CustomDurationScroller(getContext(),
                    new DecelerateInterpolator(FLOAT_25));
            mScroller = scroller;
            // ViewPager creates its own scroller in its constructor, so the replacement can only
            // be installed afterwards, which is why init calls this after super.
            scrollerField.set(this, scroller);
        } catch (NoSuchFieldException exception) {
            Log.error(TAG, "setViewPagerScroller NoSuchFieldException");
        } catch (IllegalArgumentException exception) {
            Log.error(TAG, "setViewPagerScroller IllegalArgumentException");
        } catch (IllegalAccessException exception) {
            Log.error(TAG, "setViewPagerScroller IllegalAccessException");
        }
    }

    /**
     * A touch DOWN during auto scroll stops it and records that the stop came from the user. Only
     * then does the UP or CANCEL event restart it (and clear the flag); a scroll stopped by code is
     * not resumed on touch.
     */
    private void showScrollWhenTouch(MotionEvent event, int actionType) {
        if (actionType == MotionEvent.ACTION_DOWN && mIsAutoScroll) {
            /*
             * 如果正在运行自动轮播，立马停下
             */
            mIsStopByTouch = true;
            stopAutoScroll();
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && mIsStopByTouch) {
            /*
             * 因触摸而停止的轮播，抬起时重新启动
             */
            mIsStopByTouch = false;
            startAutoScroll();
        }  else {
            Log.info(TAG, "showScrollWhenTouch can't need handles");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction is not masked, so multi-touch pointer actions carrying a pointer index match
        // none of the cases below and only reach super.
        int actionType = event.getAction();
        /*
         * 按下时，停止自动轮播；抬起时开始自动轮播
         */
        showScrollWhenTouch(event, actionType);
        switch (actionType) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at DOWN so a scrolling parent does not steal a horizontal
                // swipe.
                dealInterceptTouchEvent(true);
                mDownRawX = event.getRawX();
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                dealInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: dx 5, dy 20 counts as vertical, so the parents may intercept again and
                // take over; this is not reclaimed until the next DOWN.
                boolean isPortrait = Math.abs(event.getX() - mDownX) < Math.abs(event.getY() - mDownY);
                if (isPortrait) {
                    dealInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * get last down raw x
     *
     * @return int
     */
    public int getLastDownRawX() {
        return (int) mDownRawX;
    }

    @SuppressLint("WrongCall")
    @Override
    public void onAttachedToWindow() {
        Log.info(TAG, "onAttachedToWindow");
        mIsAttachedToWindow = true;
        super.onAttachedToWindow();

        /*
         * 附加到窗口后按当前位置重新布局一次
         */
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
    }

    @Override
    public void onDetachedFromWindow() {
        Log.info(TAG, "onDetachedFromWindow");
        mIsAttachedToWindow = false;
        super.onDetachedFromWindow();
    }

    /**
     * 实现消息的处理方法
     */
    @Override
    public void processMessage(Message msg) {
        if (msg == null || mScroller == null) {
            Log.warn(TAG, "processMessage msg or mScroller is null");
            return;
        }
        switch (msg.what) {
            case SCROLL_WHAT:
                // 自动播放
                mScroller.setScrollDurationFactor(mAutoScrollFactor);
                scrollOnce();
                mScroller.setScrollDurationFactor(DEFAULE_AUTO_SCROLL_DURATION_FACTOR);
                // getDuration reports the scroll just started, already scaled, so the next move
                // waits for the animation plus 3.5 s. The message is reposted even when scrollOnce
                // failed, so the timer keeps running until stopAutoScroll.
                sendScrollMessage(RECOMMEND_SCROLL_INTERVAL + mScroller.getDuration());
                break;
            default:
                break;
        }
    }

    /*
     * 开始自动轮播
     */
    public void startAutoScroll() {
        mIsAutoScroll = true;
        // First delay is the interval plus the last scroll's duration divided by the factor; for
        // example, 800 ms and a factor of 8 give 3500 + 100 = 3600 ms, and the cast to long
        // truncates.
        sendScrollMessage((long) (RECOMMEND_SCROLL_INTERVAL + mScroller.getDuration() / mAutoScrollFactor));
    }

    /*
     * 停止自动轮播
     */
    public void stopAutoScroll() {
        Log.info(TAG, "stopAutoScroll");
        mIsAutoScroll = false;
        if (mHandler != null) {
            mHandler.removeMessages(SCROLL_WHAT);
        }
    }
}
