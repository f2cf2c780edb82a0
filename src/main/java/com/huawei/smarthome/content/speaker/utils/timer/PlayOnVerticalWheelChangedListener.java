package com.huawei.smarthome.content.speaker.utils.timer;

import cafebabe.OnWheelChangedListener;

import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * 播放相关，VerticalWheelChangedListener
 *
 */
public interface PlayOnVerticalWheelChangedListener extends OnWheelChangedListener {
    /**
     * onChanged
     *
     * @param wheel    view
     * @param oldValue old value
     * @param newValue new value
     */
    void onChanged(PlayVerticalWheelView wheel, int oldValue, int newValue);

    /**
     * The common wheel reports here; only a PlayVerticalWheelView takes this listener.
     */
    @Override
    default void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        onChanged((PlayVerticalWheelView) wheel, oldValue, newValue);
    }
}
