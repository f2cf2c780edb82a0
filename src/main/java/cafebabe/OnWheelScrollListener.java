package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Told when a wheel starts and stops scrolling.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(VerticalWheelView wheel);

    void onScrollingFinished(VerticalWheelView wheel);
}
