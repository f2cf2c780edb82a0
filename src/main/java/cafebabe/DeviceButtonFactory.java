/*
 * Builds a device page's control buttons from a service id and characteristic pair and wires
 * listeners that report user changes through each button's callback. createButton recognises
 * switch/on, gear/powerGear, humidity/targetHumidity and humidity/currentHumidity; any other pair
 * logs and yields null. The switch and target-humidity buttons are kept in fields so the shared
 * ButtonClickListener can toggle them, which means createButton must have built that pair before
 * its listener fires. The gear button's options are narrowed to the enum values the characteristic
 * declares.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.SwitchControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 创建按钮工厂
 *
 */
public class DeviceButtonFactory extends ButtonFactory {
    /**
     * Set by createButton for switch/on; read by a ButtonClickListener of type "on".
     */
    public DeviceBottomControlButton switchButton;
    /**
     * Set for humidity/targetHumidity; read by a ButtonClickListener of type
     * "continuousHumidification".
     */
    public DeviceBottomControlButton humidityButton;
    /**
     * Gear values 0 to 3, matched by index to the auto, low, medium and high titles and icons in
     * createButton.
     */
    public static final Integer[] gearValues = {0, 1, 2, 3};

    /**
     * Toggles the factory button chosen by type and reports the new state through that button's
     * callback.
     */
    public static class ButtonClickListener implements View.OnClickListener {
        public String type;
        public DeviceButtonFactory factory;

        public ButtonClickListener(String buttonType, DeviceButtonFactory ownerFactory) {
            factory = ownerFactory;
            type = buttonType;
        }

        @Override
        public void onClick(View v) {
            // Without a factory neither stored button can be reached, so the click is ignored.
            if (factory == null) {
                return;
            }
            getLogTag();
            if (TextUtils.equals(type, "on")) {
                // Without a callback the click changes nothing, not even the selection or title.
                if (factory.switchButton.getCallback() != null) {
                    if (factory.switchButton.isSelected()) {
                        // 此时是打开状态，准备关闭
                        factory.switchButton.setSelected(false);
                        factory.switchButton.setTitle(R.string.device_control_close_switch);
                        // The switch reports 1 when going from selected to unselected and 0 the
                        // other way; the humidity toggle below uses the opposite mapping.
                        factory.switchButton.getCallback().onValueChange(factory.switchButton, factory.switchButton.getServiceId(), "on", 1);
                    } else {
                        factory.switchButton.setSelected(true);
                        factory.switchButton.setTitle(R.string.device_control_open_switch);
                        factory.switchButton.getCallback().onValueChange(factory.switchButton, factory.switchButton.getServiceId(), "on", 0);
                    }
                }
            } else if (TextUtils.equals(type, "continuousHumidification")) {
                factory.humidityButton.getServiceId();
                if (factory.humidityButton.getCallback() != null) {
                    if (factory.humidityButton.isSelected()) {
                        // 此时是打开状态，准备关闭
                        factory.humidityButton.setSelected(false);
                        // Unselecting reports 0 and selecting reports 1.
                        factory.humidityButton.getCallback().onValueChange(factory.humidityButton, factory.humidityButton.getServiceId(), "continuousHumidification", 0);
                    } else {
                        factory.humidityButton.setSelected(true);
                        factory.humidityButton.getCallback().onValueChange(factory.humidityButton, factory.humidityButton.getServiceId(), "continuousHumidification", 1);
                    }
                }
            } else {
                Logger2.warn(true, getLogTag(), new Object[]{"onClick unknown button type"});
            }
        }
    }

    /**
     * Forwards the option chosen on the multi-option button, unchanged, as the powerGear value to
     * the button's callback.
     */
    public static class GearSelectListener implements DeviceBottomControlButton.ValueSelectListener {
        public DeviceBottomControlButton button;

        public GearSelectListener(DeviceBottomControlButton btn) {
            button = btn;
        }

        @Override
        public void onValueSelected(Object value) {
            if (button.getCallback() != null) {
                button.getCallback().onValueChange(button, button.getServiceId(), "powerGear", value);
            }
        }
    }

    /**
     * Passes a tap on the current-humidity display to the button's callback as a click without
     * changing any value.
     */
    public static class HumidityClickListener implements View.OnClickListener {
        public DeviceTopControlButton button;

        private HumidityClickListener(DeviceTopControlButton btn) {
            button = btn;
        }

        @Override
        public void onClick(View v) {
            if (button != null && button.getCallback() != null) {
                button.getCallback().onClick(button);
            }
        }
    }

    /**
     * Display-only button whose value is shown with a percent sign appended.
     */
    public static class HumidityButton extends DeviceTopControlButton {
        private HumidityButton(Context context, String serviceId, CharacteristicInfo featureValue) {
            super(context, serviceId, featureValue);
        }

        /**
         * Example: updateValue(45) shows "45%"; a null v throws NullPointerException from
         * toString.
         */
        @Override
        public void updateValue(Object v) {
            // 加入出单位
            setValue(v.toString() + "%");
        }
    }

    /**
     * 创建设备控制按钮
     *
     * @param context 上下文
     * @param serviceId 服务ID
     * @param featureValue 特征信息
     * @return BaseControlButton 设备按钮，无法创建时为null
     */
    @Override
    public BaseControlButton createButton(Context context, String serviceId, CharacteristicInfo featureValue) {
        BaseControlButton controlButton;
        // A null context, empty service id or null characteristic yields null before any button is
        // created.
        if (context == null || TextUtils.isEmpty(serviceId) || featureValue == null) {
            return null;
        } else if (TextUtils.equals(serviceId, "switch") && TextUtils.equals(featureValue.getCharacteristicName(), "on")) {
            // Each call overwrites switchButton, so the click listener acts on the switch built
            // most recently.
            switchButton = new SwitchControlButton(context, serviceId, featureValue,R.string.device_control_open_switch,R.string.device_control_close_switch);
            switchButton.setStyle(1);
            switchButton.setIcon(R.drawable.selector_emui_switch);
            // Starts with the close title; ButtonClickListener swaps titles as the selection
            // toggles.
            switchButton.setTitle(R.string.device_control_close_switch);
            switchButton.setOnClickListener(new ButtonClickListener("on", this));
            switchButton.setBackground(R.drawable.button_bg_emui);
            switchButton.setType(1);
            controlButton = switchButton;
        } else {
            // 1.加湿器风速可控
            if (TextUtils.equals(serviceId, "gear") && TextUtils.equals(featureValue.getCharacteristicName(), "powerGear")) {
                DeviceBottomControlButton button = StringUtils2.createControlButton(context, serviceId, featureValue, 2);

                String speedTitle0 = context.getString(R.string.wind_speed_auto);
                String speedTitle1 = context.getString(R.string.wind_speed_low);
                String speedTitle2 = context.getString(R.string.wind_speed_medium);
                String speedTitle3 = context.getString(R.string.wind_speed_high);

                String[] strArray = {speedTitle0, speedTitle1, speedTitle2, speedTitle3};
                Integer[] iconArr = {R.drawable.selector_emui_auto, R.drawable.emui_icon_breeze_selector, R.drawable.emui_icon_apoplexy_selector, R.drawable.emui_icon_noble_character_selector};
                // Mutable copies of the full auto, low, medium and high option set, indexed by
                // gear value.
                List<String> stringArray = new ArrayList(Arrays.asList(strArray));
                List<Integer> valueArray = new ArrayList(Arrays.asList(gearValues));
                List<Integer> iconList = new ArrayList(Arrays.asList(iconArr));

                // Options kept for the enum values the device declares, in the enum list's order.
                List<String> resultStringArray = new ArrayList<>(10);
                List<Integer> resultValueArray = new ArrayList<>(10);
                List<Integer> resultIconArray = new ArrayList<>(10);

                List<EnumInfo> list = featureValue.getEnumList();
                if (list != null && !list.isEmpty()) {
                    for (EnumInfo enumInfo : list) {
                        if (enumInfo == null) {
                            continue;
                        }
                        // Each enum value is an index into the three lists. Negative values are
                        // skipped, and values of 4 or more fail the size checks. For example,
                        // enums 1 and 3 give low and high with values 1 and 3, and a duplicate
                        // value adds the same option twice.
                        int value = enumInfo.getEnumValue();
                        if (value < 0) {
                            continue;
                        }
                        if (value < stringArray.size()) {
                            resultStringArray.add(stringArray.get(value));
                        }

                        if (value < valueArray.size()) {
                            resultValueArray.add(valueArray.get(value));
                        }

                        if (value < iconList.size()) {
                            resultIconArray.add(iconList.get(value));
                        }
                    }
                }

                // When no enum value matched, all four options are offered.
                if (resultStringArray.size() > 0) {
                    button.setItemsWithIcons(resultStringArray, resultIconArray, resultValueArray);
                } else {
                    button.setItemsWithIcons(stringArray, iconList, valueArray);
                }

                // Selecting any option forwards its value through GearSelectListener.
                button.setOnMultiClickListener(new GearSelectListener(button));
                button.setBackground(R.drawable.button_bg_emui1);
                button.setType(2);
                return button;
            }

            // 2.加湿器持续加湿开关
            if (TextUtils.equals(serviceId, "humidity") && TextUtils.equals(featureValue.getCharacteristicName(), "targetHumidity")) {
                // Stored in humidityButton for the continuousHumidification click listener; a
                // later call replaces it.
                humidityButton = new SwitchControlButton(context, serviceId, featureValue,R.string.device_control_open_switch, R.string.device_control_close_switch);
                humidityButton.setStyle(1);
                humidityButton.setIcon(R.drawable.selector_emui_umidification);
                humidityButton.setTitle(R.string.humidifier_continuous_humidification);
                humidityButton.setOnClickListener(new ButtonClickListener("continuousHumidification", this));
                humidityButton.setBackground(R.drawable.button_bg_light_with_select);
                humidityButton.setType(5);
                return humidityButton;
            }

            // 3.加湿器湿度显示
            if (TextUtils.equals(serviceId, "humidity") && TextUtils.equals(featureValue.getCharacteristicName(), "currentHumidity")) {
                HumidityButton currentHumidityButton = new HumidityButton(context, serviceId, featureValue);
                currentHumidityButton.setStyle(0);
                currentHumidityButton.setTitleColor(ContextCompat.getColor(context, R.color.CS_white));
                currentHumidityButton.setTitle(R.string.humidifier_set_humidity);
                currentHumidityButton.setValueTextColor(ContextCompat.getColor(context, R.color.CS_white));
                // Shows "5%" until a real reading arrives through updateValue.
                currentHumidityButton.updateValue(5);
                currentHumidityButton.setType(3);
                currentHumidityButton.setOnClickListener(new HumidityClickListener(currentHumidityButton));
                return currentHumidityButton;
            }

            // Reached for every unmatched pair, including switch with a characteristic other than
            // on.
            Logger2.warn(true, getLogTag(), new Object[]{"unknown button type"});
            return null;
        }
        // Only the switch branch gets here; the other recognised pairs return directly.
        return controlButton;
    }

    public static String getLogTag() {
        return "ie0";
    }
}
