package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * Told when a wheel's selected index changes from the old value to the new one.
 */
public interface OnWheelChangedListener {
    void onWheelChanged(VerticalWheelView wheel, int oldValue, int newValue);

    /**
     * The name the wheel view calls; the same as onWheelChanged.
     */
    default void onChanged(VerticalWheelView wheel, int oldValue, int newValue) {
        onWheelChanged(wheel, oldValue, newValue);
    }
}
