package com.huawei.smarthome.content.speaker.utils.timer;

/**
 * 播放相关，滑轮监听器
 *
 */
public interface PlayOnVerticalWheelScrollListener {
    /**
     * onScrollingStarted
     *
     * @param wheel wheel
     */
    void onScrollingStarted(PlayVerticalWheelView wheel);

    /**
     * onScrollingFinished
     *
     * @param wheel wheel
     */
    void onScrollingFinished(PlayVerticalWheelView wheel);
}
