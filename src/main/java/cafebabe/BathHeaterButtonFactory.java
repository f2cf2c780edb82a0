/*
 * Builds the control buttons for a bath heater panel. createButton accepts only the "bathHeater"
 * service and picks a builder from the characteristic name: mode, on/off switches, strong level,
 * or a temperature/time button that catches every other name. Each builder pairs a button subclass
 * with a listener. The listener turns clicks or selections into the button callback's
 * onValueChange or onClick, and does nothing when no callback is set. Device state comes back
 * through each subclass's updateValue override, which updates the selection, the title or the
 * shown value.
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
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 智能浴霸按键工厂
 */
public class BathHeaterButtonFactory extends BaseButtonFactory {
    /**
     * Starting value shown on the tempTarget button until updateValue supplies a device value.
     */
    private static final int THIRTY = 30;

    /**
     * Starting value shown on the time button (any name other than tempTarget) until updateValue
     * supplies a device value.
     */
    private static final int NINETY = 90;

    /**
     * Index equals value, so createModeButton maps enum value n to n for 0 through 10, and any
     * enum value above 10 gets no entry.
     */
    public static final int[] modeValues = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * Default strong values, paired by index with the bath_heater_strong string array and used as
     * a whole when the enum list gives no usable entry.
     */
    public static final Integer[] strongValues = {0, 1, 2};

    /**
     * Indexed by mode value, with 11 entries that line up with modeValues; several values share
     * the same selector drawable.
     */
    public static final int[] modeIcons = new int[] {
            R.drawable.selector_icon_bath_heater_standby_mode_btn,
            R.drawable.selector_icon_bath_heater_wind_mode_btn,
            R.drawable.selector_icon_bath_heater_ventilation_mode_btn,
            R.drawable.selector_icon_bath_heater_exchange_mode_btn,
            R.drawable.selector_icon_bath_heater_mode_btn,
            R.drawable.selector_icon_bath_heater_auto_mode_btn,
            R.drawable.selector_icon_bath_heater_auto_mode_btn,
            R.drawable.selector_icon_bath_heater_auto_mode_btn,
            R.drawable.selector_icon_bath_heater_auto_mode_btn,
            R.drawable.selector_icon_bath_heater_mode_btn,
            R.drawable.selector_icon_bath_heater_mode_btn
    };

    @Override
    public BaseControlButton createButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
        // A null context, empty serviceId or null characteristic gives no button, so callers must
        // handle a null result.
        if (context == null || TextUtils.isEmpty(serviceId) || characteristicInfo == null) {
            return null;
        }
        // Only the "bathHeater" service is handled; any other service id also returns null.
        if (!TextUtils.equals(serviceId, "bathHeater")) {
            return null;
        }
        String characteristicName = characteristicInfo.getCharacteristicName();
        if (TextUtils.equals(characteristicName, "mode")) {
            return createModeButton(context, serviceId, characteristicInfo);
        }
        // These five names go through the public createSwitchButton.
        if (TextUtils.equals(characteristicName, "on")
            || TextUtils.equals(characteristicName, "light")
            || TextUtils.equals(characteristicName, "gear")
            || TextUtils.equals(characteristicName, "swing")
            || TextUtils.equals(characteristicName, "Standby")) {
            return createSwitchButton(context, serviceId, characteristicInfo);
        }
        if (TextUtils.equals(characteristicName, "strong")) {
            return createStrongButton(context, serviceId, characteristicInfo);
        }
        // Any name not matched above, including a null name (TextUtils.equals accepts null), ends
        // up here and becomes a time button unless it is "tempTarget".
        return createOtherButton(context, serviceId, characteristicInfo);
    }

    /**
     * Builds three parallel lists from the characteristic's enum list, with labels from the
     * bath_heater_mode array and values and icons from modeValues and modeIcons. For example, enum
     * values [0, 3, 12] with 11 labels give labels [names[0], names[3]], values [0, 3] and icons
     * [modeIcons[0], modeIcons[3]], and 12 is dropped from all three. Each list keeps the enum
     * list's order.
     */
    private BaseControlButton createModeButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
        DeviceBottomControlButton button = null;
        // createButton only calls this for "mode"; any other name would leave button null and
        // return null.
        if (TextUtils.equals(characteristicInfo.getCharacteristicName(), "mode")) {
            String[] modeNames = context.getResources().getStringArray(R.array.bath_heater_mode);
            int[] values = modeValues;
            int[] icons = modeIcons;
            List<String> modes = new ArrayList<>(icons.length);
            List<Integer> modeValueList = new ArrayList<>(values.length);
            // Sized to the full icon table and filled from index 0 by the counter i; the unused
            // tail is cut off below.
            int[] modeIconList = new int[icons.length];
            List<EnumInfo> enumList = characteristicInfo.getEnumList();
            if (enumList != null && !enumList.isEmpty()) {
                int i = 0;
                for (EnumInfo enumInfo : enumList) {
                    if (enumInfo != null) {
                        // Negative enum values are skipped completely, so they add no label, value
                        // or icon.
                        if (enumInfo.getEnumValue() < 0) {
                            continue;
                        }
                        int enumValue = enumInfo.getEnumValue();
                        if (enumValue < modeNames.length) {
                            modes.add(modeNames[enumValue]);
                        }
                        if (enumValue < values.length) {
                            modeValueList.add(values[enumValue]);
                        }
                        // The i bound keeps the write inside the array even if the enum list has
                        // more entries than there are icons.
                        if (i < icons.length && enumValue < icons.length) {
                            modeIconList[i] = (icons[enumValue]);
                            i++;
                        }
                    }
                }
            }
            // The button is created even when the enum list is null or empty; it then just gets no
            // items.
            button = new ModeControlButton(context, serviceId, characteristicInfo);
            button.setStyle(2);
            // Trims the icon array to the number of labels so setItems receives matching lengths.
            int[] itemIconList = Arrays.copyOfRange(modeIconList, 0, modes.size());
            if (!modes.isEmpty()) {
                button.setItems(modes, itemIconList, modeValueList);
            }
            // Selecting an item reports the chosen value under the "mode" characteristic through
            // the button's callback.
            button.setOnMultiClickListener(new ModeValueListener(button));
            button.setType(2);
        }
        return button;
    }

    /**
     * 温度或时间设置按键创建
     *
     * @param context            context
     * @param serviceId          serviceId
     * @param characteristicInfo 特征信息
     * @return BaseControlButton
     */
    private BaseControlButton createOtherButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
        // "tempTarget" gets type 7, the temperature title and unit, and a starting value of 30.
        // Every other name gets type 6, the time title and unit, and a starting value of 90.
        String characteristicName = characteristicInfo.getCharacteristicName();
        TemperatureTimeButton button = new TemperatureTimeButton(context, serviceId, characteristicInfo);
        if (TextUtils.equals(characteristicName, "tempTarget")) {
            button.setType(7);
            button.setTitle(R.string.bath_heater_setting_temp);
            button.setUnit(R.string.bath_heater_temperature_unit);
            button.setValue(String.valueOf(THIRTY));
            button.setArrowVisible(true);
        } else {
            button.setType(6);
            button.setTitle(R.string.device_control_time_setting);
            button.setUnit(R.string.bath_heater_time_unit);
            button.setValue(String.valueOf(NINETY));
            button.setArrowVisible(true);
        }
        // A click only calls the callback's onClick with the button; no value is sent from here.
        button.setOnClickListener(new TopButtonClickListener(button));
        return button;
    }

    /**
     * 强暖按键创建
     *
     * @param context            context
     * @param serviceId          serviceId
     * @param characteristicInfo 特征信息
     * @return BaseControlButton
     */
    private BaseControlButton createStrongButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
        // createButton calls this only for "strong", so the type, title and style below are always
        // applied on that path.
        MultiValueButton button = new MultiValueButton(context, serviceId, characteristicInfo);
        String characteristicName = characteristicInfo.getCharacteristicName();
        if (TextUtils.equals(characteristicName, "strong")) {
            button.setType(8);
            button.setTitle(R.string.bath_heater_setting_strong);
            button.setStyle(2);
        }
        // The defaults are copied into ArrayLists so they can be read by index; the enum-filtered
        // lists are built beside them.
        List<String> items = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.bath_heater_strong)));
        List<Object> values = new ArrayList<>(Arrays.asList(strongValues));
        List<String> strongList = new ArrayList<>(items.size());
        // Initial capacity only; the list is still empty here and grows as items are added.
        List<Object> itemList = new ArrayList<>(strongList.size());
        List<EnumInfo> enumList = characteristicInfo.getEnumList();
        // Without an enum list the button offers every default label and value.
        if (enumList == null || enumList.isEmpty()) {
            button.setMultiParam(items, values);
        } else {
            // For example, enum values [2, 0, 5] with three default labels give labels [items[2],
            // items[0]] and values [2, 0]; 5 is out of range and dropped.
            for (EnumInfo enumInfo : enumList) {
                if (enumInfo != null) {
                    int enumValue = enumInfo.getEnumValue();
                    if (enumValue < 0) {
                        continue;
                    }
                    if (enumValue < items.size()) {
                        strongList.add(items.get(enumValue));
                    }
                    if (enumValue < values.size()) {
                        itemList.add(values.get(enumValue));
                    }
                }
            }
            // If every enum value was negative, null or out of range, the button falls back to the
            // full defaults so it never gets an empty list.
            if (strongList.isEmpty()) {
                button.setMultiParam(items, values);
            } else {
                button.setMultiParam(strongList, itemList);
            }
        }
        // Choosing an item sends the chosen value under "strong" through the button's callback.
        button.setOnMultiClickListener(new StrongValueListener(button));
        return button;
    }

    /**
     * 开关类按键创建
     *
     * @param context            context
     * @param serviceId          serviceId
     * @param characteristicInfo 特征信息
     * @return BaseControlButton
     */
    public BaseControlButton createSwitchButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
        // Public, so it checks its input again. A null or unknown characteristic name gives null.
        if (context == null || TextUtils.isEmpty(serviceId) || characteristicInfo == null) {
            return null;
        }
        String characteristicName = characteristicInfo.getCharacteristicName();
        if (characteristicName == null) {
            return null;
        }
        // Maps each name to a title, type and icon: on→1, light→3, gear→4, swing→5, Standby→0. The
        // type also decides the selection and title handling in the button and its listener.
        switch (characteristicName) {
            case "on":
                // The power button starts selected, so it starts with the close title, matching
                // the title that ToggleClickListener and updateValue set for the selected state.
                return createSwitchButton(context, serviceId, context.getString(R.string.device_control_close),
                        1, R.drawable.selector_icon_bath_heater_switch_btn,
                        "on", characteristicInfo);
            case "light":
                return createSwitchButton(context, serviceId, context.getString(R.string.bath_heater_light),
                        3, R.drawable.selector_icon_bath_heater_light_btn,
                        "light", characteristicInfo);
            case "gear":
                return createSwitchButton(context, serviceId, context.getString(R.string.bath_heater_gear),
                        4, R.drawable.selector_icon_bath_heater_gear_btn,
                        "gear", characteristicInfo);
            case "swing":
                return createSwitchButton(context, serviceId, context.getString(R.string.bath_heater_swing),
                        5, R.drawable.selector_icon_bath_heater_swing_btn,
                        "swing", characteristicInfo);
            case "Standby":
                return createSwitchButton(context, serviceId, context.getString(R.string.bath_heater_standby),
                        0, R.drawable.selector_icon_bath_heater_standby_btn,
                        "Standby", characteristicInfo);
            default:
                break;
        }
        return null;
    }

    /**
     * 面板开关按键创建
     *
     * @param context            context
     * @param serviceId          serviceId
     * @param title              标题
     * @param buttonType         按键类型
     * @param iconId             图标id
     * @param characteristicName 特征名
     * @param characteristicInfo 特征信息
     * @return BaseControlButton
     */
    private BaseControlButton createSwitchButton(Context context, String serviceId, String title, int buttonType,
                                                 int iconId, String characteristicName, CharacteristicInfo characteristicInfo) {
        // The same buttonType goes to the button's type2 and to the listener's type, so both apply
        // the power-button title rule in the same way.
        SwitchControlButton2 button = new SwitchControlButton2(context, serviceId, buttonType, characteristicInfo);
        // 电源和待机按键默认选中，其余按键使用可选背景且默认未选中
        if (buttonType != 1 && buttonType != 0) {
            button.setBackground(R.drawable.button_bg_light_with_select);
            button.setSelected(false);
        } else {
            button.setSelected(true);
        }
        button.setStyle(1);
        button.setIcon(iconId);
        button.setTitle(title);
        // The click listener keeps the characteristic name so each toggle reports under the right
        // characteristic.
        button.setOnClickListener(new ToggleClickListener(button, buttonType, characteristicName));
        button.setType(buttonType);
        return button;
    }

    /**
     * 模式按键数值监听
     */
    public static class ModeValueListener implements DeviceBottomControlButton.ValueSelectListener {
        /**
         * Holds the button so the selected value can be reported with that button's service id.
         */
        public DeviceBottomControlButton button;

        /**
         * 构造以一个按键为参数的数值监听器
         *
         * @param button button
         */
        public ModeValueListener(DeviceBottomControlButton button) {
            this.button = button;
        }

        @Override
        public void onValueSelected(Object objValue) {
            // Without a callback the selection is dropped and nothing is reported.
            if (button.getCallback() != null) {
                button.getCallback().onValueChange(button, button.getServiceId(),
                        "mode", objValue);
            }
        }
    }

    /**
     * Reports the chosen strong value under the "strong" characteristic; the clicked view is not
     * used.
     */
    public static class StrongValueListener implements DeviceTopControlButton.MultiClickListener {
        public DeviceTopControlButton button;

        /**
         * 构造以一个按键为参数的数值监听器
         *
         * @param button button
         */
        public StrongValueListener(DeviceTopControlButton button) {
            this.button = button;
        }

        @Override
        public void onMultiItemClick(View view, Object objValue) {
            if (button.getCallback() != null) {
                button.getCallback().onValueChange(button, button.getServiceId(),
                        "strong", objValue);
            }
        }

    }

    /**
     * Forwards a click on a top button to the callback's onClick, leaving the next step to the
     * callback.
     */
    public static class TopButtonClickListener implements View.OnClickListener {
        public DeviceTopControlButton button;

        /**
         * 构造以一个按键为参数的点击监听器
         *
         * @param button button
         */
        public TopButtonClickListener(DeviceTopControlButton button) {
            this.button = button;
        }

        @Override
        public void onClick(View view) {
            if (button.getCallback() != null) {
                button.getCallback().onClick(button);
            }
        }

    }

    /**
     * 选择按键监听类
     */
    public static class ToggleClickListener implements View.OnClickListener {
        /**
         * The on/off state lives in the button's selected flag; each click flips it and sends
         * Integer 1 or 0.
         */
        public DeviceBottomControlButton button;

        public int type;

        public String characteristicName;

        /**
         * 构造以一个按键为参数的状态切换点击监听器
         *
         * @param button             button
         * @param type               type
         * @param characteristicName characteristicName
         */
        public ToggleClickListener(DeviceBottomControlButton button, int type, String characteristicName) {
            this.button = button;
            this.type = type;
            this.characteristicName = characteristicName;
        }

        @Override
        public void onClick(View view) {
            // Returning early leaves the selection unchanged, so the button does not show a state
            // that was never sent.
            if (button.getCallback() == null) {
                return;
            }
            // For example, clicking a selected power button unselects it, sets the open title and
            // sends 0 for "on"; a second click selects it, sets the close title and sends 1.
            if (!button.isSelected()) {
                // 未选中时点击，切换为选中并下发 1
                button.setSelected(true);
                // Only type 1 (the "on" button) changes its title; the other switches only change
                // their selection.
                if (type == 1) {
                    button.setTitle(R.string.device_control_close);
                }
                button.getCallback().onValueChange(
                        button, button.getServiceId(), characteristicName, 1);
            } else {
                // 已选中时点击，切换为未选中并下发 0
                button.setSelected(false);
                if (type == 1) {
                    button.setTitle(R.string.device_control_open);
                }
                button.getCallback().onValueChange(
                        button, button.getServiceId(), characteristicName, 0);
            }
        }
    }

    /**
     * Top button with white title, value and unit text and a white edit arrow.
     */
    public static class MultiValueButton extends DeviceTopControlButton {
        /**
         * 构造强暖按键
         *
         * @param context            context
         * @param serviceId          serviceId
         * @param characteristicInfo 特征信息
         */
        public MultiValueButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
            setTitleColor(ContextCompat.getColor(context, R.color.CS_white));
            setValueTextColor(ContextCompat.getColor(context, R.color.CS_white));
            setUnitTextColor(ContextCompat.getColor(context, R.color.CS_white));
            setArrowImageResource(R.drawable.icon_edit_nor_white);
        }

        /**
         * A null value is ignored, so the last value shown stays.
         */
        @Override
        public void updateValue(Object objValue) {
            if (objValue != null) {
                // 设置数值，用于按键的显示
                setMultiValue(objValue);
            }
        }
    }

    /**
     * type2 holds the button type; as in ToggleClickListener, only type 1 changes its title with
     * the state.
     */
    public static class SwitchControlButton2 extends DeviceBottomControlButton {
        public int type2;

        /**
         * 构造函数，构造一个带有开关功能的按键.
         *
         * @param context            context
         * @param serviceId          serviceId
         * @param type               type
         * @param characteristicInfo 按键对应的特征信息
         */
        public SwitchControlButton2(Context context, String serviceId, int type, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
            this.type2 = type;
        }

        /**
         * Only an Integer other than 1 unselects the button. A value of 1, null, or a non-Integer
         * such as Long 0L or "0" selects it. For example, Integer 0 unselects it and gives the
         * power button the open title.
         */
        @Override
        public void updateValue(Object objValue) {
            // 开关类数据一般为1开0关，非整数值按开处理
            if (objValue instanceof Integer && (int) objValue != 1) {
                setSelected(false);
                if (type2 == 1) {
                    setTitle(R.string.device_control_open);
                }
            } else {
                if (type2 == 1) {
                    setTitle(R.string.device_control_close);
                }
                setSelected(true);
            }
        }
    }

    /**
     * 模式按键
     */
    public static class ModeControlButton extends DeviceBottomControlButton {
        /**
         * 构造模式按键
         *
         * @param context            context
         * @param serviceId          按键对应的服务id
         * @param characteristicInfo 按键对应的特征信息
         */
        public ModeControlButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
        }

        /**
         * A null value unselects the button and sets its value to 0; any other object is passed to
         * setValue unchanged.
         */
        @Override
        public void updateValue(Object objValue) {
            // 设置数值，用于按键的显示
            if (objValue == null) {
                // 异常情况需要，图标置灰，数值置为0
                setSelected(false);
                setValue(0);
            } else {
                // 数值正常时，直接设置为传入数值
                setValue(objValue);
            }
        }
    }

    /**
     * 可以调节属性的按键
     */
    public static class TemperatureTimeButton extends DeviceTopControlButton {
        /**
         * 构造温度或时间设置按键
         *
         * @param context            context
         * @param serviceId          serviceId
         * @param characteristicInfo 特征信息
         */
        public TemperatureTimeButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
            // Same white styling and edit arrow as MultiValueButton.
            setTitleColor(ContextCompat.getColor(context, R.color.CS_white));
            setValueTextColor(ContextCompat.getColor(context, R.color.CS_white));
            setUnitTextColor(ContextCompat.getColor(context, R.color.CS_white));
            setArrowImageResource(R.drawable.icon_edit_nor_white);
        }

        /**
         * A null value is ignored; any other value is shown in its string form, so 42 becomes
         * "42".
         */
        @Override
        public void updateValue(Object objValue) {
            if (objValue != null) {
                // 设置数值，用于按键的显示
                setValue(String.valueOf(objValue));
            }
        }
    }
}
