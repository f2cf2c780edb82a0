/*
 * Builds the control buttons for a device page from a service id and characteristic, styles them,
 * and routes taps on the bottom buttons to each button's callback. The three energy buttons
 * (consumption, power and saved consumption) and the switch button are rebuilt on each matching
 * call. The timer and delay buttons are built once per factory and then reused. Each created
 * button is kept in a field, and onClick passes those fields, not the tapped view, to the
 * callback, so it acts on the buttons most recently built; type codes 4, 5 and 6 set here are what
 * onClick switches on.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.devicecontrol.R;

/**
 * 智能插座按钮实现类
 */
public class ControlButtonFactory3 extends BaseButtonFactory implements View.OnClickListener {
    public static final String TAG = ControlButtonFactory3.class.getSimpleName();

    /**
     * These fields hold the latest button of each kind; creating a new one replaces the earlier
     * reference.
     */
    public DeviceTopControlButton powerButton;

    public DeviceBottomControlButton switchButton;

    public DeviceBottomControlButton timerButton;

    public DeviceBottomControlButton delayButton;

    public DeviceTopControlButton consumptionButton;

    public DeviceTopControlButton savedConsumptionButton;

    @Override
    public BaseControlButton createButton(Context context, String serviceId,
        CharacteristicInfo characteristicInfo) {
        // A null context or characteristic returns null without logging.
        if (context == null || characteristicInfo == null) {
            return null;
        }
        // Under the energyConsumption service the characteristic name picks the button; any other
        // name there falls through every check and ends in the unknown-type warning.
        String property = characteristicInfo.getCharacteristicName();
        // 电量显示
        if (TextUtils.equals(serviceId, "energyConsumption") && TextUtils.equals("consumption", property)) {
            // The same code goes to the constructor and to setType; the constructor's copy is what
            // updateValue uses to choose the unit.
            consumptionButton = new EnergyControlButton(context, serviceId, characteristicInfo, 7);
            consumptionButton.setStyle(1);
            String cost = context.getResources().getString(R.string.hw_other_devices_pinboard_consumption);
            consumptionButton.setTitle(cost);
            consumptionButton.setType(7);
            String defaultValue = context.getResources().getString(R.string.defaultvalue);
            // The default string is shown until the first updateValue call.
            consumptionButton.setValue(defaultValue);
            return consumptionButton;
        }
        // 功率
        if (TextUtils.equals(serviceId, "energyConsumption") && TextUtils.equals("power", property)) {
            powerButton = new EnergyControlButton(context, serviceId, characteristicInfo, 9);
            powerButton.setStyle(1);
            String power = context.getResources().getString(R.string.device_card_single_socket_power);
            powerButton.setTitle(power);
            powerButton.setType(9);
            String defaultValue = context.getResources().getString(R.string.defaultvalue);
            powerButton.setValue(defaultValue);
            return powerButton;
        }
        // 节省电量
        if (TextUtils.equals(serviceId, "energyConsumption") && TextUtils.equals("savedConsumption", property)) {
            savedConsumptionButton = new EnergyControlButton(context, serviceId, characteristicInfo, 8);
            savedConsumptionButton.setStyle(1);
            String power = context.getResources().getString(R.string.device_card_single_socket_saved_consumption);
            savedConsumptionButton.setTitle(power);
            savedConsumptionButton.setType(8);
            String defaultValue = context.getResources().getString(R.string.defaultvalue);
            savedConsumptionButton.setValue(defaultValue);
            return savedConsumptionButton;
        }
        // 开关按钮
        if (TextUtils.equals(serviceId, "switch")) {
            // A new switch button replaces the field on every call, and its title starts as the
            // close string.
            switchButton = new DeviceBottomControlButton(context, serviceId, characteristicInfo);
            switchButton.setStyle(1);
            String close = context.getResources().getString(R.string.device_control_close);
            switchButton.setTitle(close);
            switchButton.setIcon(R.drawable.selector_switch_smartlight);
            switchButton.setOnClickListener(this);
            switchButton.setType(4);
            return switchButton;
        }
        // 定时
        if (TextUtils.equals(serviceId, "timer")) {
            // Only the first timer request builds the button; later calls get the same instance
            // even if they pass a different context or characteristic.
            if (timerButton == null) {
                timerButton = new DeviceBottomControlButton(context, serviceId, characteristicInfo);
                timerButton.setStyle(1);
                timerButton.setIcon(R.drawable.icon_timing);
                timerButton.setTitle(R.string.light_timer);
                timerButton.setOnClickListener(this);
                timerButton.setType(5);
            }
            return timerButton;
        }
        // 延时
        if (TextUtils.equals(serviceId, "delay")) {
            if (delayButton == null) {
                delayButton = new DeviceBottomControlButton(context, serviceId, characteristicInfo);
                delayButton.setStyle(1);
                delayButton.setIcon(R.drawable.selector_timer_light);
                delayButton.setTitle(R.string.device_delay_time);
                delayButton.setOnClickListener(this);
                delayButton.setType(6);
            }
            return delayButton;
        }
        AppLogger.warn(true, TAG, new Object[]{"unknown button type"});
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only bottom buttons are handled, and the callback is taken from the tapped button; with
        // no callback the tap is ignored.
        if (view instanceof DeviceBottomControlButton) {
            DeviceBottomControlButton mButton = (DeviceBottomControlButton) view;
            int buttonType = mButton.getType();
            BaseControlButton.ButtonClickCallback mCallback = mButton.getCallback();
            if (mCallback == null) {
                return;
            }
            if (buttonType == 4) {
                // The switch always reports the value on for the switch service, whatever its
                // current state.
                mCallback.onValueChange(switchButton, "switch", "on", null);
            } else if (buttonType == 5) {
                mCallback.onValueChange(timerButton, "timer", "timer", null);
            } else if (buttonType == 6) {
                // Delay reports under its own service id, whereas timer uses the literal timer for
                // both service and value.
                mCallback.onValueChange(delayButton, delayButton.getServiceId(), "delay", null);
            }
        }
    }

    /**
     * Top-row energy button whose constructor is private, so only this factory creates it; title,
     * value and unit text are all drawn in white.
     */
    public static class EnergyControlButton extends DeviceTopControlButton {
        public int type3 = 0;

        private EnergyControlButton(Context context, String serviceId, CharacteristicInfo info, int sourceType) {
            super(context, serviceId, info);
            type3 = sourceType;
            setTitleColor(ContextCompat.getColor(context, R.color.white_100));
            setValueTextColor(ContextCompat.getColor(context, R.color.white_100));
            setUnitTextColor(ContextCompat.getColor(context, R.color.white_100));
        }

        @Override
        public void updateValue(Object data) {
            // Data that is not a String is ignored and the previous value stays.
            if (data instanceof String) {
                String unit;
                if (type3 == 9) {
                    // Type 9 is the power button and gets the localized power unit, while types
                    // 7 and 8 use the localized degree string.
                    unit = getResources().getString(R.string.hw_other_devices_pinboard_power_unit);
                } else if (type3 == 7 || type3 == 8) {
                    unit = getResources().getString(R.string.degree);
                } else {
                    AppLogger.warn(true, TAG,
                        new Object[]{"updateButtonView unknown button type"});
                    // An unknown type still shows the value, only without a unit.
                    unit = "";
                }
                setValue((String) data);
                setUnit(unit);
            }
        }
    }
}
