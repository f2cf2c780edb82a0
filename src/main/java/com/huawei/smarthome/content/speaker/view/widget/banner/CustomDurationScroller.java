/*
 * Scroller that scales every requested scroll duration by mScrollFactor while leaving the
 * distances unchanged.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 作用: 轮播时切换页面需要的配置
 */
public class CustomDurationScroller extends Scroller {
    /**
     * A factor of 1 keeps the requested duration, and 2 doubles it.
     */
    public double mScrollFactor = 1;

    /**
     * 设置切换页面花费的时间
     *
     * @param context context
     * @param interpolator interpolator
     */
    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 改变延时
     *
     * @param scrollFactor 加速因子
     */
    public void setScrollDurationFactor(double scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The scaled duration is truncated to an int: 250 ms with a factor of 1.5 gives 375 ms,
        // and with 0.3 gives 75 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
    }
}
