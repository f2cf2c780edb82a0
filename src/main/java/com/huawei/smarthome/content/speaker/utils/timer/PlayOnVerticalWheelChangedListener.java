package com.huawei.smarthome.content.speaker.utils.timer;

/**
 * 播放相关，VerticalWheelChangedListener
 *
 */
public interface PlayOnVerticalWheelChangedListener {
    /**
     * onChanged
     *
     * @param wheel    view
     * @param oldValue old value
     * @param newValue new value
     */
    void onChanged(PlayVerticalWheelView wheel, int oldValue, int newValue);
}
