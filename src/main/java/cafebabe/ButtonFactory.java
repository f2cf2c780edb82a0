/*
 * Builds device control buttons from a service id and characteristic name pair. createButton
 * matches known pairs and returns a configured button with a style, icon or title, click listener
 * and numeric type code. Timer and delay buttons are made at most once per factory, and unmatched
 * input gives null with a warning. Toggle listeners flip the button's selected state and report
 * the new value through the button's callback, and each button's updateValue maps incoming device
 * values back onto its selected state or text. The three reading buttons format their values
 * through getShowString.
 */
package cafebabe;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.devicecontrol.R;

import java.util.Locale;

/**
 * 按钮工厂类
 */
public class ButtonFactory extends BaseButtonFactory {
    private static final String TAG = "pe0";
    /**
     * Set when the first delay button is made; later "delay" requests on this factory instance
     * return null, so it yields at most one delay button.
     */
    public boolean delayCreated = false;

    /**
     * Same guard for the timer button: after the first one, "timer" requests on this instance
     * return null.
     */
    public boolean timerCreated = false;

    @Override
    public BaseControlButton createButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
        // Missing context, empty service id or null characteristic return null before any matching
        // or logging.
        if (context == null || TextUtils.isEmpty(serviceId) || characteristicInfo == null) {
            return null;
        }
        // The characteristic name is compared with TextUtils.equals, as in the later branches.
        if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "on") && TextUtils.equals(serviceId, "switch")) {
            SwitchButton switchButton = new SwitchButton(context, serviceId, characteristicInfo);
            // The switch and power-light buttons also get an icon and a click listener; the three
            // energyConsumption buttons only get a title and a placeholder value.
            switchButton.setStyle(1);
            switchButton.setIcon(R.drawable.selector_emui_switch);
            switchButton.setTitle(R.string.device_control_close);
            switchButton.setOnClickListener(new SwitchClickListener(switchButton));
            switchButton.setType(241);
            return switchButton;
        } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "powerLight") && TextUtils.equals(serviceId, "powerSupply")) {
            PowerLightToggleButton powerLightToggleButton = new PowerLightToggleButton(context, serviceId, characteristicInfo);
            powerLightToggleButton.setStyle(1);
            powerLightToggleButton.setIcon(R.drawable.selector_sec_stage_switch_light_btn);
            powerLightToggleButton.setTitle(R.string.socket_switch_light);
            powerLightToggleButton.setOnClickListener(new PowerLightClickListener(powerLightToggleButton));
            powerLightToggleButton.setType(244);
            return powerLightToggleButton;
        } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "power") && TextUtils.equals(serviceId, "energyConsumption")) {
            PowerButton powerButton = new PowerButton(context, serviceId, characteristicInfo);
            powerButton.setStyle(1);
            powerButton.setTitle(R.string.hw_other_devices_pinboard_power);
            powerButton.setType(247);
            // Starts with the defaultvalue string, which updateValue later replaces with a
            // formatted reading.
            powerButton.setValue(context.getResources().getString(R.string.defaultvalue));
            return powerButton;
        } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "consumption") && TextUtils.equals(serviceId, "energyConsumption")) {
            ConsumptionButton consumptionButton = new ConsumptionButton(context, serviceId, characteristicInfo);
            consumptionButton.setStyle(1);
            consumptionButton.setTitle(R.string.hw_other_devices_pinboard_consumption);
            consumptionButton.setType(245);
            consumptionButton.setValue(context.getResources().getString(R.string.defaultvalue));
            return consumptionButton;
        } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "savedConsumption") && TextUtils.equals(serviceId, "energyConsumption")) {
            SavedConsumptionButton savedConsumptionButton = new SavedConsumptionButton(context, serviceId, characteristicInfo);
            savedConsumptionButton.setStyle(1);
            savedConsumptionButton.setTitle(R.string.device_card_single_socket_saved_consumption);
            savedConsumptionButton.setType(246);
            savedConsumptionButton.setValue(context.getResources().getString(R.string.defaultvalue));
            return savedConsumptionButton;
        } else if (TextUtils.equals(serviceId, "timer")) {
            if (this.timerCreated) {
                return null;
            }
            this.timerCreated = true;
            // Unlike the earlier branches, these buttons come from
            // SharedHelpers.createBottomButton with style argument 1 instead of a constructor
            // followed by setStyle.
            DeviceBottomControlButton timerButton = SharedHelpers.createBottomButton(context, serviceId, characteristicInfo, 1);
            timerButton.setIcon(R.drawable.icon_timing);
            timerButton.setTitle(R.string.light_timer);
            timerButton.setOnClickListener(new TimerClickListener(timerButton));
            timerButton.setType(242);
            return timerButton;
        } else if (TextUtils.equals(serviceId, "delay")) {
            if (this.delayCreated) {
                return null;
            }
            this.delayCreated = true;
            DeviceBottomControlButton delayButton = SharedHelpers.createBottomButton(context, serviceId, characteristicInfo, 1);
            delayButton.setIcon(R.drawable.icon_delayed_mode_nor);
            delayButton.setTitle(R.string.device_delay_time);
            // The delay button reuses TimerClickListener, which only forwards the click to the
            // button's callback.
            delayButton.setOnClickListener(new TimerClickListener(delayButton));
            delayButton.setType(243);
            return delayButton;
        } else {
            AppLogger.warn(true, TAG, "unknown button type");
            return null;
        }
    }

    public static class TimerClickListener implements View.OnClickListener {
        public DeviceBottomControlButton mTimerButton;

        public TimerClickListener(DeviceBottomControlButton button) {
            this.mTimerButton = button;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // With no callback set on the button, a click does nothing.
            if (this.mTimerButton.getCallback() != null) {
                this.mTimerButton.getCallback().onClick(this.mTimerButton);
            }
        }
    }

    public static class PowerLightClickListener implements View.OnClickListener {
        public DeviceBottomControlButton mToggleButton;

        public PowerLightClickListener(DeviceBottomControlButton button) {
            this.mToggleButton = button;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            BaseControlButton.ButtonClickCallback callback = this.mToggleButton.getCallback();
            if (callback != null) {
                // Toggles the selected state and reports the new state as the powerLight value: a
                // selected button becomes unselected and sends 0, an unselected one becomes
                // selected and sends 1.
                if (this.mToggleButton.isSelected()) {
                    this.mToggleButton.setSelected(false);
                    // Returns right after reporting so the select branch below does not also run.
                    callback.onValueChange(this.mToggleButton, this.mToggleButton.getServiceId(), "powerLight", 0);
                    return;
                }
                this.mToggleButton.setSelected(true);
                callback.onValueChange(this.mToggleButton, this.mToggleButton.getServiceId(), "powerLight", 1);
            }
        }
    }

    public static class PowerLightToggleButton extends DeviceBottomControlButton {
        public PowerLightToggleButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
        }

        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object value) {
            if (value != null) {
                // Only an Integer equal to 1 selects; null, other numbers and non-Integer values
                // such as a Long 1 all deselect.
                if ((value instanceof Integer) && ((Integer) value).intValue() == 1) {
                    setSelected(true);
                    return;
                }
            }
            setSelected(false);
        }
    }

    public static class SwitchClickListener implements View.OnClickListener {
        public DeviceBottomControlButton mToggleButton;

        public SwitchClickListener(DeviceBottomControlButton button) {
            this.mToggleButton = button;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            BaseControlButton.ButtonClickCallback callback = this.mToggleButton.getCallback();
            if (callback != null) {
                // Selected pairs with the open title and on=0, unselected with the close title and
                // on=1, the same mapping that SwitchButton.updateValue applies, so clicking a
                // selected button sends 1.
                if (this.mToggleButton.isSelected()) {
                    this.mToggleButton.setSelected(false);
                    this.mToggleButton.setTitle(R.string.device_control_close);
                    callback.onValueChange(this.mToggleButton, this.mToggleButton.getServiceId(), "on", 1);
                    return;
                }
                this.mToggleButton.setSelected(true);
                this.mToggleButton.setTitle(R.string.device_control_open);
                callback.onValueChange(this.mToggleButton, this.mToggleButton.getServiceId(), "on", 0);
            }
        }
    }

    public static class SwitchButton extends DeviceBottomControlButton {
        public SwitchButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
        }

        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object value) {
            // Only an Integer equal to 1 gives the unselected, close-title state; null and any
            // other value give selected with the open title.
            if (value == null) {
                setSelected(true);
                setTitle(R.string.device_control_open);
                return;
            }
            if (value instanceof Integer) {
                if (((Integer) value).intValue() == 1) {
                    setSelected(false);
                    setTitle(R.string.device_control_close);
                    return;
                }
            }
            setSelected(true);
            setTitle(R.string.device_control_open);
        }
    }

    /**
     * Treats an Integer as hundredths and renders it with two decimals, so 1234 shows "12.34"; any
     * other value shows the defaultvalue string. The unit is joined on through concatPair, and the
     * last unit.length() characters get a fixed 13sp size. unit must be non-null because its
     * length is read.
     */
    public static SpannableString getShowString(Context context, Object value, String unit, boolean isClamped) {
        String valueText;
        if (value instanceof Integer) {
            Integer number = (Integer) value;
            // With isClamped, values are held to 0..65535 before scaling, so -5 shows "0.00" and
            // 70000 shows "655.35".
            if (isClamped) {
                if (number.intValue() < 0) {
                    number = 0;
                } else if (number.intValue() > 65535) {
                    number = 65535;
                } else {
                    AppLogger.warn(true, TAG, "getShowString unknown button type");
                }
            }
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
            valueText = String.format(Locale.ENGLISH, "%.2f", Float.valueOf(((float) number.intValue()) / 100.0f));
        } else {
            valueText = context.getString(R.string.defaultvalue);
        }
        String text = SharedHelpers.concatPair(valueText, unit);
        SpannableString spannableString = new SpannableString(text);
        // The span covers only the trailing unit.length() characters, so the value text keeps the
        // view's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(DeviceLayoutUtils.spToPx(AppContextHelper.getAppContext(), 13.0f)), text.length() - unit.length(), text.length(), 33);
        return spannableString;
    }

    public static class PowerButton extends DeviceTopControlButton {
        public PowerButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
            // Title, value and unit text are all set to white_100 at construction; the other two
            // reading buttons do the same.
            setTitleColor(ContextCompat.getColor(context, R.color.white_100));
            setValueTextColor(ContextCompat.getColor(context, R.color.white_100));
            setUnitTextColor(ContextCompat.getColor(context, R.color.white_100));
        }

        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object value) {
            // Power readings are clamped; the consumption and saved-consumption buttons pass false
            // and format the raw value.
            setValue(ButtonFactory.getShowString(getContext(), value, getContext().getString(R.string.hw_other_devices_pinboard_power_unit), true));
        }
    }

    public static class ConsumptionButton extends DeviceTopControlButton {
        public ConsumptionButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
            setTitleColor(ContextCompat.getColor(context, R.color.white_100));
            setValueTextColor(ContextCompat.getColor(context, R.color.white_100));
            setUnitTextColor(ContextCompat.getColor(context, R.color.white_100));
        }

        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object value) {
            setValue(ButtonFactory.getShowString(getContext(), value, getContext().getString(R.string.hw_other_devices_pinboard_consumption_unit), false));
        }
    }

    public static class SavedConsumptionButton extends DeviceTopControlButton {
        public SavedConsumptionButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
            setTitleColor(ContextCompat.getColor(context, R.color.white_100));
            setValueTextColor(ContextCompat.getColor(context, R.color.white_100));
            setUnitTextColor(ContextCompat.getColor(context, R.color.white_100));
        }

        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object value) {
            setValue(ButtonFactory.getShowString(getContext(), value, getContext().getString(R.string.hw_other_devices_pinboard_consumption_unit), false));
        }
    }
}
