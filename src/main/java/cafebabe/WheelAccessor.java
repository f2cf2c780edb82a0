package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.wheel.NumberScrollWheelView;

/**
 * Runs when a roll of the number wheel has had its time: the digits are drawn again for the
 * current number without animation (the wheel's set-value message, 0), which also tells the
 * wheel's listener that the scroll ended.
 */
public class WheelAccessor implements Runnable {
    private static final int MSG_SET_VALUE = 0;

    public final NumberScrollWheelView wheelView;

    public WheelAccessor(NumberScrollWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        wheelView.sendValueMessage(wheelView.currentNumber, MSG_SET_VALUE);
    }
}
