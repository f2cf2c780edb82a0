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
     * Set once the delay button has been built, so later "delay" requests return null.
     */
    public boolean delayCreated = false;

    /**
     * Set once the timer button has been built, so later "timer" requests return null.
     */
    public boolean timerCreated = false;

    @Override
    public BaseControlButton createButton(Context context, String str, CharacteristicInfo characteristicInfo) {
        if (context == null || TextUtils.isEmpty(str) || characteristicInfo == null) {
            return null;
        }
        // The characteristic name is compared with TextUtils.equals, as in the later branches.
        if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "on") && TextUtils.equals(str, "switch")) {
            SwitchButton switchButton = new SwitchButton(context, str, characteristicInfo);
            // Starts in the closed title; updateValue corrects the title and selection once a
            // value arrives.
            switchButton.setStyle(1);
            switchButton.setIcon(R.drawable.selector_emui_switch);
            switchButton.setTitle(R.string.device_control_close);
            switchButton.setOnClickListener(new SwitchClickListener(switchButton));
            switchButton.setType(241);
            return switchButton;
        } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "powerLight") && TextUtils.equals(str, "powerSupply")) {
            PowerLightToggleButton powerLightToggleButton = new PowerLightToggleButton(context, str, characteristicInfo);
            powerLightToggleButton.setStyle(1);
            powerLightToggleButton.setIcon(R.drawable.selector_sec_stage_switch_light_btn);
            powerLightToggleButton.setTitle(R.string.socket_switch_light);
            powerLightToggleButton.setOnClickListener(new PowerLightClickListener(powerLightToggleButton));
            powerLightToggleButton.setType(244);
            return powerLightToggleButton;
        } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "power") && TextUtils.equals(str, "energyConsumption")) {
            PowerButton powerButton = new PowerButton(context, str, characteristicInfo);
            powerButton.setStyle(1);
            powerButton.setTitle(R.string.hw_other_devices_pinboard_power);
            powerButton.setType(247);
            powerButton.setValue(context.getResources().getString(R.string.defaultvalue));
            return powerButton;
        } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "consumption") && TextUtils.equals(str, "energyConsumption")) {
            ConsumptionButton consumptionButton = new ConsumptionButton(context, str, characteristicInfo);
            consumptionButton.setStyle(1);
            consumptionButton.setTitle(R.string.hw_other_devices_pinboard_consumption);
            consumptionButton.setType(245);
            consumptionButton.setValue(context.getResources().getString(R.string.defaultvalue));
            return consumptionButton;
        } else if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "savedConsumption") && TextUtils.equals(str, "energyConsumption")) {
            SavedConsumptionButton savedConsumptionButton = new SavedConsumptionButton(context, str, characteristicInfo);
            savedConsumptionButton.setStyle(1);
            savedConsumptionButton.setTitle(R.string.device_card_single_socket_saved_consumption);
            savedConsumptionButton.setType(246);
            savedConsumptionButton.setValue(context.getResources().getString(R.string.defaultvalue));
            return savedConsumptionButton;
        } else if (TextUtils.equals(str, "timer")) {
            if (this.timerCreated) {
                return null;
            }
            // The flag is set before the button is built, so later timer requests return null even
            // if this build fails.
            this.timerCreated = true;
            DeviceBottomControlButton createControlButton2 = SharedHelpers.createBottomButton(context, str, characteristicInfo, 1);
            createControlButton2.setIcon(R.drawable.icon_timing);
            createControlButton2.setTitle(R.string.light_timer);
            createControlButton2.setOnClickListener(new TimerClickListener(createControlButton2));
            createControlButton2.setType(242);
            return createControlButton2;
        } else if (TextUtils.equals(str, "delay")) {
            if (this.delayCreated) {
                return null;
            }
            this.delayCreated = true;
            DeviceBottomControlButton createControlButton3 = SharedHelpers.createBottomButton(context, str, characteristicInfo, 1);
            createControlButton3.setIcon(R.drawable.icon_delayed_mode_nor);
            createControlButton3.setTitle(R.string.device_delay_time);
            // The delay button reuses the timer listener; both only forward the click to the
            // callback.
            createControlButton3.setOnClickListener(new TimerClickListener(createControlButton3));
            createControlButton3.setType(243);
            return createControlButton3;
        } else {
            Logger3.warn(true, TAG, "unknown button type");
            return null;
        }
    }

    /**
     * Forwards a click to the button's callback, if one is set; the button itself keeps no state.
     */
    public static class TimerClickListener implements View.OnClickListener {
        public DeviceBottomControlButton mTimerButton;

        public TimerClickListener(DeviceBottomControlButton deviceBottomControlButton) {
            this.mTimerButton = deviceBottomControlButton;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            if (this.mTimerButton.getCallback() != null) {
                this.mTimerButton.getCallback().onClick(this.mTimerButton);
            }
        }
    }

    /**
     * Flips the selected state and reports it as powerLight, with 1 for selected and 0 for not
     * selected.
     */
    public static class PowerLightClickListener implements View.OnClickListener {
        public DeviceBottomControlButton mToggleButton;

        public PowerLightClickListener(DeviceBottomControlButton deviceBottomControlButton) {
            this.mToggleButton = deviceBottomControlButton;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            BaseControlButton.ButtonClickCallback callback = this.mToggleButton.getCallback();
            // With no callback set, the click leaves the button unchanged.
            if (callback != null) {
                if (this.mToggleButton.isSelected()) {
                    this.mToggleButton.setSelected(false);
                    callback.onValueChange(this.mToggleButton, this.mToggleButton.getServiceId(), "powerLight", 0);
                    return;
                }
                this.mToggleButton.setSelected(true);
                callback.onValueChange(this.mToggleButton, this.mToggleButton.getServiceId(), "powerLight", 1);
            }
        }
    }

    public static class PowerLightToggleButton extends DeviceBottomControlButton {
        public PowerLightToggleButton(Context context, String str, CharacteristicInfo characteristicInfo) {
            super(context, str, characteristicInfo);
        }

        /**
         * Only Integer 1 selects the button; null, any other number or any other type clears it.
         */
        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object obj) {
            if (obj != null) {
                if ((obj instanceof Integer) && ((Integer) obj).intValue() == 1) {
                    setSelected(true);
                    return;
                }
            }
            setSelected(false);
        }
    }

    /**
     * Flips the switch button's selected state and title, and reports "on" inverted against
     * selection: becoming unselected sends 1, becoming selected sends 0.
     */
    public static class SwitchClickListener implements View.OnClickListener {
        public DeviceBottomControlButton mToggleButton;

        public SwitchClickListener(DeviceBottomControlButton deviceBottomControlButton) {
            this.mToggleButton = deviceBottomControlButton;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            BaseControlButton.ButtonClickCallback callback = this.mToggleButton.getCallback();
            if (callback != null) {
                // This matches SwitchButton.updateValue, where a value of 1 shows as unselected
                // with the closed title.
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
        public SwitchButton(Context context, String str, CharacteristicInfo characteristicInfo) {
            super(context, str, characteristicInfo);
        }

        /**
         * Only Integer 1 shows as unselected with the closed title; null or any other value shows
         * as selected with the open title.
         */
        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object obj) {
            if (obj == null) {
                setSelected(true);
                setTitle(R.string.device_control_open);
                return;
            }
            if (obj instanceof Integer) {
                if (((Integer) obj).intValue() == 1) {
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
     * Formats an integer in hundredths with two decimals and appends the unit in 13sp text; for
     * example 1234 becomes "12.34" plus the unit. A non-integer shows the default value text
     * instead.
     */
    public static SpannableString getShowString(Context context, Object obj, String str, boolean z) {
        String str2;
        if (obj instanceof Integer) {
            Integer num = (Integer) obj;
            // With clamping on, values are held to 0..65535; for example -5 shows as 0.00 and
            // 70000 as 655.35.
            if (z) {
                if (num.intValue() < 0) {
                    num = 0;
                } else if (num.intValue() > 65535) {
                    num = 65535;
                } else {
                    Logger3.warn(true, TAG, "getShowString unknown button type");
                }
            }
            // Locale.ENGLISH keeps the decimal point a '.' whatever the device locale.
            str2 = String.format(Locale.ENGLISH, "%.2f", Float.valueOf(((float) num.intValue()) / 100.0f));
        } else {
            str2 = context.getString(R.string.defaultvalue);
        }
        String concatPair = SharedHelpers.concatPair(str2, str);
        SpannableString spannableString = new SpannableString(concatPair);
        // The span covers exactly the trailing unit, so the unit text must be non-null; 33 is
        // SPAN_EXCLUSIVE_INCLUSIVE.
        spannableString.setSpan(new AbsoluteSizeSpan(DeviceLayoutUtils.spToPx(AppContextHelper.getAppContext(), 13.0f)), concatPair.length() - str.length(), concatPair.length(), 33);
        return spannableString;
    }

    public static class PowerButton extends DeviceTopControlButton {
        public PowerButton(Context context, String str, CharacteristicInfo characteristicInfo) {
            super(context, str, characteristicInfo);
            setTitleColor(ContextCompat.getColor(context, R.color.white_100));
            setValueTextColor(ContextCompat.getColor(context, R.color.white_100));
            setUnitTextColor(ContextCompat.getColor(context, R.color.white_100));
        }

        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object obj) {
            // Power values are clamped to 0..65535 before display.
            setValue(ButtonFactory.getShowString(getContext(), obj, getContext().getString(R.string.hw_other_devices_pinboard_power_unit), true));
        }
    }

    public static class ConsumptionButton extends DeviceTopControlButton {
        public ConsumptionButton(Context context, String str, CharacteristicInfo characteristicInfo) {
            super(context, str, characteristicInfo);
            setTitleColor(ContextCompat.getColor(context, R.color.white_100));
            setValueTextColor(ContextCompat.getColor(context, R.color.white_100));
            setUnitTextColor(ContextCompat.getColor(context, R.color.white_100));
        }

        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object obj) {
            // Consumption values are not clamped, so negative or large values show as they are.
            setValue(ButtonFactory.getShowString(getContext(), obj, getContext().getString(R.string.hw_other_devices_pinboard_consumption_unit), false));
        }
    }

    public static class SavedConsumptionButton extends DeviceTopControlButton {
        public SavedConsumptionButton(Context context, String str, CharacteristicInfo characteristicInfo) {
            super(context, str, characteristicInfo);
            setTitleColor(ContextCompat.getColor(context, R.color.white_100));
            setValueTextColor(ContextCompat.getColor(context, R.color.white_100));
            setUnitTextColor(ContextCompat.getColor(context, R.color.white_100));
        }

        @Override // com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton
        public void updateValue(Object obj) {
            setValue(ButtonFactory.getShowString(getContext(), obj, getContext().getString(R.string.hw_other_devices_pinboard_consumption_unit), false));
        }
    }
}
