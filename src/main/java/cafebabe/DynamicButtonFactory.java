/*
 * Builds bottom control buttons for a device from a service id and a characteristic: a toggle for
 * switch/on and multi-choice buttons for air conditioner mode, wind direction and wind speed.
 * createButton loads the matching string array resource into an instance field before calling
 * buildMultiChoiceButton. That method picks names, values and icons through the same service and
 * characteristic checks and keeps only the entries the characteristic's enum list offers. Clicks
 * then reach the button's ButtonClickCallback through SwitchClickListener or MultiChoiceCallback.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.SwitchControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicButtonFactory extends BaseButtonFactory {
    /**
     * Indexed by enum value minus one, like every value, icon and name table here; direction has
     * four positions, while mode and speed have five.
     */
    public static final int[] directionIcons = {
            R.drawable.emui_icon_fixed_mode_selector,
            R.drawable.emui_icon_lr_wind_mode_selector,
            R.drawable.emui_icon_ud_wind_mode_selector,
            R.drawable.emui_icon_udlr_wind_mode_selector
    };
    /**
     * Each value equals its position plus one, so a selected value matches the enum value it came
     * from.
     */
    public static final int[] directionValues = {1, 2, 3, 4};
    public static final int[] modeValues = {1, 2, 3, 4, 5};
    public static final int[] speedIcons = {
            R.drawable.emui_icon_breeze_selector,
            R.drawable.emui_icon_apoplexy_selector,
            R.drawable.emui_icon_noble_character_selector,
            R.drawable.emui_icon_auto_mode_selector,
            R.drawable.emui_icon_mute_mode_selector
    };
    public static final int[] speedValues = {1, 2, 3, 4, 5};
    /**
     * Empty until createButton loads the resource array for the matching characteristic.
     * buildMultiChoiceButton reads these fields, so calling it before they are loaded yields no
     * names.
     */
    public String[] directionNames = new String[0];
    public int[] modeIcons = {
            R.drawable.emui_icon_auto_mode_selector,
            R.drawable.emui_icon_cold_mode_selector,
            R.drawable.emui_icon_hot_mode_selector,
            R.drawable.emui_icon_air_selector,
            R.drawable.emui_icon_desiccant_mode_selector
    };
    public String[] modeNames = new String[0];
    public String[] speedNames = new String[0];

    /**
     * Returns null for a missing context, an empty service id or a missing characteristic. It also
     * returns null, with a logged warning, for any pair other than the four handled ones.
     */
    @Override
    public BaseControlButton createButton(Context mContext, String serviceId,
                                                 CharacteristicInfo characteristicInfo) {
        if (mContext == null || TextUtils.isEmpty(serviceId) || characteristicInfo == null) {
            return null;
        }
        if (TextUtils.equals(serviceId, "switch")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "on")) {
            // Starts unselected with the close title, the state SwitchClickListener flips from.
            // Style 1 and type 1 set it apart from the multi-choice buttons, which use style 2 and
            // types 2 to 4.
            SwitchControlButton bottomControlButton = new SwitchControlButton(mContext, serviceId,
                    characteristicInfo, R.string.device_control_open, R.string.device_control_close);
            bottomControlButton.setStyle(1);
            bottomControlButton.setIcon(R.drawable.selector_emui_switch);
            bottomControlButton.setTitle(R.string.device_control_close);
            bottomControlButton.setSelected(false);
            bottomControlButton.setOnClickListener(new SwitchClickListener(bottomControlButton,
                    characteristicInfo.getCharacteristicName()));
            bottomControlButton.setType(1);
            return bottomControlButton;
        } else if (TextUtils.equals(serviceId, "airConditioner")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "mode")) {
            // The names must be stored before buildMultiChoiceButton runs, because it reads
            // modeNames rather than the resources.
            modeNames = mContext.getResources().getStringArray(R.array.air_conditioner_mode);
            return buildMultiChoiceButton(mContext, serviceId, characteristicInfo);
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windDirection")) {
            directionNames = mContext.getResources().getStringArray(R.array.air_conditioner_direction);
            return buildMultiChoiceButton(mContext, serviceId, characteristicInfo);
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windSpeed")) {
            speedNames = mContext.getResources().getStringArray(R.array.air_conditioner_speed);
            return buildMultiChoiceButton(mContext, serviceId, characteristicInfo);
        } else {
            AppLogger.warn(true, "de0", "unknown button type");
            return null;
        }
    }

    /**
     * Each of the three lookups falls back to a ten-slot default when the pair is unknown, giving
     * null names, zero values and zero icons, and logs a warning; createButton only calls this for
     * the three known pairs.
     */
    public final BaseControlButton buildMultiChoiceButton(Context context, String serviceId,
                                                          CharacteristicInfo characteristicInfo) {
        String[] names = new String[10];
        if (TextUtils.equals(serviceId, "airConditioner")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "mode")) {
            names = modeNames;
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windDirection")) {
            names = directionNames;
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windSpeed")) {
            names = speedNames;
        } else {
            AppLogger.warn(true, "de0", "unknown serviceId or characteristicInfo");
        }

        int[] values = new int[10];
        if (TextUtils.equals(serviceId, "airConditioner")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "mode")) {
            values = modeValues;
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windDirection")) {
            values = directionValues;
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windSpeed")) {
            values = speedValues;
        } else {
            AppLogger.warn(true, "de0", "unknown serviceId or characteristicInfo");
        }

        int[] icons = new int[10];
        if (TextUtils.equals(serviceId, "airConditioner")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "mode")) {
            icons = modeIcons;
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windDirection")) {
            icons = directionIcons;
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windSpeed")) {
            icons = speedIcons;
        } else {
            AppLogger.warn(true, "de0", "unknown serviceId or characteristicInfo");
        }

        // Names and values are appended in enum order. Icons go into a fixed five-slot array,
        // filled from the front, where index counts only the icons actually stored.
        ArrayList<String> namesList = new ArrayList<>(10);
        ArrayList<Integer> valuesList = new ArrayList<>(10);
        int[] iconsArray = new int[5];
        List<EnumInfo> enumInfo = characteristicInfo.getEnumList();
        if (enumInfo != null && !enumInfo.isEmpty()) {
            int index = 0;
            for (EnumInfo enumItem : enumInfo) {
                if (enumItem == null) {
                    continue;
                }
                // enum values are 1-based
                int location = enumItem.getEnumValue() - 1;
                // An enum value of 0 or below gives a negative location, and that item is skipped
                // entirely.
                if (location < 0) {
                    continue;
                }
                // Each table is bounds-checked on its own, so a location past one table's end
                // drops only that table's item. Example: mode enum values 1 and 3 give locations 0
                // and 2. That yields names modeNames[0] and modeNames[2], values 1 and 3, and
                // icons modeIcons[0] and modeIcons[2] in iconsArray slots 0 and 1.
                if (location < names.length) {
                    namesList.add(names[location]);
                }
                if (location < values.length) {
                    valuesList.add(values[location]);
                }
                // At most five icons are kept; a sixth in-range item still adds a name and a value
                // but no icon.
                if (location < icons.length && location >= 0 && index >= 0 && index < 5) {
                    iconsArray[index] = icons[location];
                    index++;
                }
            }
        }

        MultiChoiceButton multiChoiceButton = new MultiChoiceButton(context, serviceId, characteristicInfo);
        multiChoiceButton.setStyle(2);
        // The icon array is cut to the name count, and Arrays.copyOfRange pads it with zeros if
        // more than five names were collected.
        multiChoiceButton.setItems(namesList, Arrays.copyOfRange(iconsArray, 0, namesList.size()), valuesList);
        multiChoiceButton.setOnMultiClickListener(new MultiChoiceCallback(multiChoiceButton,
                characteristicInfo.getCharacteristicName()));
        // Types 2, 3 and 4 tell the three multi-choice kinds apart; 0, with a warning, is left for
        // an unknown pair.
        int buttonType = 0;
        if (TextUtils.equals(serviceId, "airConditioner")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "mode")) {
            buttonType = 2;
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windDirection")) {
            buttonType = 3;
        } else if (TextUtils.equals(serviceId, "wind")
                && TextUtils.equals(characteristicInfo.getCharacteristicName(), "windSpeed")) {
            buttonType = 4;
        } else {
            AppLogger.warn(true, "de0", "unknown serviceId or characteristicInfo");
        }
        multiChoiceButton.setType(buttonType);
        return multiChoiceButton;
    }

    /**
     * Toggles the selection: a selected button is deselected and sends 1, a deselected one is
     * selected and sends 0, as SwitchControlButton.updateValue shows those values; the title
     * follows.
     */
    public static class SwitchClickListener implements View.OnClickListener {
        public DeviceBottomControlButton button;
        public String characteristicName;

        public SwitchClickListener(DeviceBottomControlButton buttonTmp, String characteristicNameTmp) {
            button = buttonTmp;
            characteristicName = characteristicNameTmp;
        }

        @Override
        public void onClick(View view) {
            if (button.isSelected()) {
                button.setSelected(false);
                button.setTitle(R.string.device_control_close);
                button.getCallback().onValueChange(button, button.getServiceId(), characteristicName, 1);
            } else {
                button.setSelected(true);
                button.setTitle(R.string.device_control_open);
                button.getCallback().onValueChange(button, button.getServiceId(), characteristicName, 0);
            }
        }
    }

    /**
     * A null value clears the selection and resets the value to 0; any other value is passed on
     * unchanged.
     */
    public static class MultiChoiceButton extends DeviceBottomControlButton {
        public MultiChoiceButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
        }

        @Override
        public void updateValue(Object value) {
            if (value == null) {
                setSelected(false);
                setValue(0);
                return;
            }
            setValue(value);
        }
    }

    /**
     * Forwards a chosen value to the button's click callback together with its service id and the
     * characteristic name given here; with no callback set, the choice is dropped.
     */
    public static class MultiChoiceCallback implements DeviceBottomControlButton.ValueSelectListener {
        public DeviceBottomControlButton controlButton;
        public String name;

        public MultiChoiceCallback(DeviceBottomControlButton controlButton, String name) {
            this.controlButton = controlButton;
            this.name = name;
        }

        @Override // com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton.ValueSelectListener
        public void onValueSelected(Object obj) {
            if (controlButton.getCallback() != null) {
                BaseControlButton.ButtonClickCallback callback = controlButton.getCallback();
                callback.onValueChange(controlButton, controlButton.getServiceId(), name, obj);
            }
        }
    }
}
