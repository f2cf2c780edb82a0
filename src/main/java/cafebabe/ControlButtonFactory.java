/*
 * Builds the control buttons for several device pages from a device profile. createButtons walks
 * each service's characteristics and hands each one to createButton. The air cleaner's mode is the
 * exception: it goes to a builder that can yield up to three mode buttons at once. createButton
 * picks a builder by service id and characteristic name, checking the switch, timer and delay
 * names before any service-specific branch, and falls through to the air cleaner builder, which
 * logs and returns null when nothing matches. The small helpers set icon, title and type and
 * attach a listener that reports the chosen value through the button's callback, while singleTypes
 * and modeMap keep state between calls on one instance.
 */
package cafebabe;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceNewSmartLightActivity;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.SwitchControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The control buttons of the light pages (dimming panel, smart light, desk lamp), the OTT box, the
 * kitchen ventilator and the air cleaner, built from the device profile. The pages sort the
 * buttons by type:
 * light: 1 switch, 2 delay, 3 mode (desk lamp: timer), 4 colour, 5 timer;
 * ventilator: 1 switch, 2 mode, 3 light, 4 stove switch;
 * air cleaner: 1 switch, 2 auto, 3 sleep, 4 manual, 5 sterilisation, 6 anion, 7 child lock,
 * 8 filter, 9 filter alarm, 10 particulate weight, 11 air volume, 12 temperature, 13 humidity.
 */
public class ControlButtonFactory extends BaseButtonFactory {
    private static final String TAG = "ControlButtonFactory";

    /**
     * Air cleaner mode value to its description in the profile; the page matches it with the
     * auto, sleep and manual names.
     */
    public Map<Integer, String> modeMap;

    /**
     * Types already built for services that must yield one button however many characteristics
     * they have; the set is never cleared, so on one instance each such button is made at most
     * once, across all createButtons calls as well. The stove switch is keyed 40 although its type
     * is 4, so a colour button and a stove switch button can both be made.
     */
    private final Set<Integer> singleTypes = new HashSet<>(4);

    @Override
    public List<BaseControlButton> createButtons(Context context, DeviceProfileConfig profileConfig) {
        // An empty list, never null, is returned when the context, the profile or its service list
        // is missing; null services, null characteristic lists and null characteristics are
        // skipped.
        List<BaseControlButton> buttons = new ArrayList<>(10);
        if (context == null || profileConfig == null || profileConfig.getServices() == null) {
            return buttons;
        }
        for (ServiceInfo service : profileConfig.getServices()) {
            if (service == null || service.getCharacteristics() == null) {
                continue;
            }
            for (CharacteristicInfo info : service.getCharacteristics()) {
                if (info == null) {
                    continue;
                }
                // The air cleaner's mode becomes one button per recognised mode, so it bypasses
                // createButton and its single-button result.
                if (TextUtils.equals(service.getServiceId(), "airPurifying")
                    && TextUtils.equals(info.getCharacteristicName(), "mode")) {
                    buttons.addAll(createAirModeButtons(context, info));
                    continue;
                }
                BaseControlButton button = createButton(context, service.getServiceId(), info);
                if (button != null) {
                    buttons.add(button);
                }
            }
        }
        return buttons;
    }

    @Override
    public BaseControlButton createButton(Context context, String serviceId, CharacteristicInfo info) {
        // Null means no button fits; these checks guard the name lookups below.
        if (context == null || TextUtils.isEmpty(serviceId) || info == null) {
            return null;
        }
        String name = info.getCharacteristicName();
        // The desk lamp's power is the "on" of its light service.
        if ((TextUtils.equals(serviceId, "switch") || TextUtils.equals(serviceId, "light"))
            && TextUtils.equals(name, "on")) {
            SwitchControlButton button = new SwitchControlButton(context, serviceId, info,
                R.string.device_control_open_switch, R.string.device_control_close_switch);
            button.setStyle(1);
            button.setIcon(R.drawable.selector_icon_switch_btn);
            button.setTitle(R.string.device_control_close_switch);
            button.setType(1);
            button.setOnClickListener(new DeviceControlButtonFactory.SwitchClickListener(button));
            return button;
        }
        if (TextUtils.equals(name, "timer")) {
            // A timer service of its own is the smart light's (type 5); a timer characteristic of
            // the light service is the desk lamp's (type 3).
            return createClickButton(context, serviceId, info, R.drawable.icon_timing_mode_selector,
                R.string.light_timer, TextUtils.equals(serviceId, "timer") ? 5 : 3);
        }
        // Matched by name only, so a delay characteristic of any service gets the countdown button
        // of type 2.
        if (TextUtils.equals(name, "delay")) {
            return createClickButton(context, serviceId, info, R.drawable.icon_delayed1_selector,
                R.string.device_countdown, 2);
        }
        // The smart light's modes use the activity's code table, paired by index with the
        // light_mode_new names.
        if (TextUtils.equals(serviceId, "lightMode") && TextUtils.equals(name, "mode")) {
            return createModeButton(context, serviceId, info,
                context.getResources().getStringArray(R.array.light_mode_new), DeviceNewSmartLightActivity.modeCodes, 3);
        }
        if (TextUtils.equals(serviceId, "colour") || TextUtils.equals(serviceId, "colourHsb")) {
            // add returns false once 4 is in the set, so colour and colourHsb together, or a
            // colour service with several characteristics, still give one colour button.
            return singleTypes.add(4) ? createClickButton(context, serviceId, info,
                R.drawable.icon_intell_mode_selector, R.string.device_colorful, 4) : null;
        }
        if (TextUtils.equals(serviceId, "kitchenVentilator")) {
            return createVentilatorButton(context, serviceId, info);
        }
        if (TextUtils.equals(serviceId, "stoveSwitch")) {
            // A title of 0 makes createClickButton fall back to the profile's description of the
            // characteristic.
            return singleTypes.add(40) ? createClickButton(context, serviceId, info,
                R.drawable.selector_icon_switch_btn, 0, 4) : null;
        }
        // Anything not matched above, an unknown service included, goes to the air cleaner
        // builder.
        return createAirCleanerButton(context, serviceId, info);
    }

    private BaseControlButton createVentilatorButton(Context context, String serviceId, CharacteristicInfo info) {
        String name = info.getCharacteristicName();
        if (TextUtils.equals(name, "mode")) {
            String[] names = context.getResources().getStringArray(R.array.device_kitchenventilator_mode);
            // The ventilator's mode values are the indices of the names: three names give codes 0,
            // 1 and 2, and createModeButton then keeps only those the profile lists.
            int[] values = new int[names.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = i;
            }
            return createModeButton(context, serviceId, info, names, values, 2);
        }
        if (TextUtils.equals(name, "light")) {
            return createClickButton(context, serviceId, info, R.drawable.icon_blue_light_selector,
                R.string.air_cleaner_light, 3);
        }
        return null;
    }

    private BaseControlButton createAirCleanerButton(Context context, String serviceId, CharacteristicInfo info) {
        String name = info.getCharacteristicName();
        // Other characteristics of the air purifying service; its mode is routed away by
        // createButtons, and a direct createButton call with it lands in the final else and
        // returns null.
        if (TextUtils.equals(serviceId, "airPurifying")) {
            if (TextUtils.equals(name, "UV")) {
                return createToggleButton(context, serviceId, info, R.drawable.aircleaner_killbacteria_animation,
                    R.string.air_cleaner_sterilization, 5);
            } else if (TextUtils.equals(name, "anion")) {
                return createToggleButton(context, serviceId, info, R.drawable.aircleaner_anion_animation,
                    R.string.air_cleaner_anion, 6);
            } else if (TextUtils.equals(name, "childLock")) {
                return createToggleButton(context, serviceId, info, R.drawable.aircleaner_childlock_animation,
                    R.string.air_cleaner_lock, 7);
            } else if (TextUtils.equals(name, "filterReplaceAlarm")) {
                // The filter alarm and the two measurements are display-only top buttons with no
                // tap action.
                return createValueButton(context, serviceId, info, 9);
            } else if (TextUtils.equals(name, "CMW")) {
                return createValueButton(context, serviceId, info, 10);
            } else if (TextUtils.equals(name, "CAV")) {
                return createValueButton(context, serviceId, info, 11);
            } else {
                return null;
            }
        }
        // One value button for each of these services, whatever number of characteristics it has.
        if (TextUtils.equals(serviceId, "filterElement")) {
            return singleTypes.add(8) ? createValueButton(context, serviceId, info, 8) : null;
        } else if (TextUtils.equals(serviceId, "temperature")) {
            return singleTypes.add(12) ? createValueButton(context, serviceId, info, 12) : null;
        } else if (TextUtils.equals(serviceId, "humidity")) {
            return singleTypes.add(13) ? createValueButton(context, serviceId, info, 13) : null;
        } else {
            AppLogger.warn(true, TAG, new Object[]{"no button for ", serviceId});
            return null;
        }
    }

    /**
     * The air cleaner's auto, sleep and manual buttons: each sends its mode value, found by the
     * mode's description in the profile; modeMap keeps every described mode.
     */
    private List<BaseControlButton> createAirModeButtons(Context context, CharacteristicInfo info) {
        List<BaseControlButton> buttons = new ArrayList<>(3);
        if (info.getEnumList() == null) {
            return buttons;
        }
        // modeMap is replaced on each call, so it reflects only the latest profile; when the enum
        // list is null it is left as it was.
        modeMap = new HashMap<>(info.getEnumList().size());
        int[] titles = {R.string.air_cleaner_auto, R.string.air_cleaner_sleep, R.string.mode_hand};
        int[] icons = {R.drawable.aircleaner_auto_animation, R.drawable.icon_sleep_mode_selector,
            R.drawable.emui_icon_hand_mode_selector};
        // The descriptions are compared with the titles resolved in a simplified-Chinese
        // configuration, so the match does not depend on the app's current locale; the shown
        // titles still come from the original context.
        Configuration chineseConfig = new Configuration(context.getResources().getConfiguration());
        chineseConfig.setLocale(Locale.SIMPLIFIED_CHINESE);
        Context chineseContext = context.createConfigurationContext(chineseConfig);
        for (EnumInfo enumInfo : info.getEnumList()) {
            if (enumInfo == null || enumInfo.getChineseDesc() == null) {
                continue;
            }
            modeMap.put(enumInfo.getEnumValue(), enumInfo.getChineseDesc());
            for (int i = 0; i < titles.length; i++) {
                // Example: enum value 2 whose description equals the sleep title (index 1) gives a
                // button of type 3 that sends mode 2; a description matching no title only goes
                // into modeMap.
                if (TextUtils.equals(enumInfo.getChineseDesc(), chineseContext.getString(titles[i]))) {
                    DeviceBottomControlButton button = SharedHelpers.createControlButton(context, "airPurifying", info, 1);
                    button.setIcon(icons[i]);
                    button.setTitle(titles[i]);
                    button.setType(i + 2);
                    button.setOnClickListener(new ValueClickListener(button, "mode", enumInfo.getEnumValue()));
                    buttons.add(button);
                }
            }
        }
        return buttons;
    }

    private BaseControlButton createClickButton(Context context, String serviceId, CharacteristicInfo info,
        int icon, int title, int type) {
        DeviceBottomControlButton button = SharedHelpers.createControlButton(context, serviceId, info, 1);
        button.setIcon(icon);
        // A title of 0 means no fixed title: the profile's description is used, and if that is
        // null as well the button gets no title.
        if (title != 0) {
            button.setTitle(title);
        } else if (info.getDescription() != null) {
            button.setTitle(info.getDescription());
        }
        button.setType(type);
        button.setOnClickListener(new DeviceControlButtonFactory.TimerClickListener(button));
        return button;
    }

    private BaseControlButton createToggleButton(Context context, String serviceId, CharacteristicInfo info,
        int icon, int title, int type) {
        DeviceBottomControlButton button = SharedHelpers.createControlButton(context, serviceId, info, 1);
        button.setIcon(icon);
        button.setTitle(title);
        button.setType(type);
        // The value -1 selects the toggle behaviour of ValueClickListener, so a tap sends the
        // opposite of the button's selected state.
        button.setOnClickListener(new ValueClickListener(button, info.getCharacteristicName(), -1));
        return button;
    }

    /**
     * A mode list of the characteristic: the names with their codes, only those the profile offers
     * when it lists its values; the oven and washer builders use it too.
     */
    static BaseControlButton createModeButton(Context context, String serviceId, CharacteristicInfo info,
        String[] names, int[] codes, int type) {
        DeviceBottomControlButton button = new DeviceBottomControlButton(context, serviceId, info);
        button.setStyle(2);
        button.setType(type);
        List<String> titles = new ArrayList<>(names.length);
        List<Integer> values = new ArrayList<>(names.length);
        List<Integer> icons = new ArrayList<>(names.length);
        // Names and codes are paired by index and the shorter array bounds the loop. When the
        // profile has a non-empty enum list only codes in it are kept; with none, every name is
        // offered. Example: names A, B, C with codes 1, 2, 3 and profile values 1 and 3 give the
        // items A (1) and C (3).
        for (int i = 0; i < names.length && i < codes.length; i++) {
            if (info.getEnumList() != null && !info.getEnumList().isEmpty() && !hasEnum(info, codes[i])) {
                continue;
            }
            titles.add(names[i]);
            values.add(codes[i]);
            icons.add(R.drawable.icon_normal_mode_selector);
        }
        // The three lists stay the same length because each kept name adds one entry to each of
        // them.
        button.setItemsWithIcons(titles, icons, values);
        // The picked value is reported under the characteristic's own name, for example "mode" or
        // "program".
        button.setOnMultiClickListener(new ModeSelectListener(button, info.getCharacteristicName()));
        return button;
    }

    private BaseControlButton createValueButton(Context context, String serviceId, CharacteristicInfo info, int type) {
        // Top buttons only show the reported value, so no click listener is attached; a missing
        // description or unit leaves that part unset.
        DeviceTopControlButton button = new DeviceTopControlButton(context, serviceId, info);
        button.setStyle(1);
        if (info.getDescription() != null) {
            button.setTitle(info.getDescription());
        }
        if (info.getUnit() != null) {
            button.setUnit(info.getUnit());
        }
        button.setType(type);
        return button;
    }

    private static boolean hasEnum(CharacteristicInfo info, int value) {
        // Precondition: the enum list is non-null, which createModeButton checks first; null
        // entries are skipped during the linear scan.
        for (EnumInfo enumInfo : info.getEnumList()) {
            if (enumInfo != null && enumInfo.getEnumValue() == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * The codes 1..count, the values of a mode list numbered from 1.
     */
    static int[] codesFromOne(int count) {
        // Example: a count of 4 gives 1, 2, 3, 4, and a count of 0 gives an empty array.
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /**
     * Sends a value of the button's service on a tap: the fixed value, or (value -1) the opposite
     * of the button's selected state, 1 to switch on.
     */
    public static class ValueClickListener implements View.OnClickListener {
        private final DeviceBottomControlButton button;
        private final String characteristic;
        private final int value;

        public ValueClickListener(DeviceBottomControlButton button, String characteristic, int value) {
            this.button = button;
            this.characteristic = characteristic;
            this.value = value;
        }

        @Override
        public void onClick(View view) {
            if (button.getCallback() != null) {
                // A fixed value of 0 or more is sent as is, so mode 0 is valid; only a negative
                // value toggles, so a selected button sends 0 and an unselected one 1. Without a
                // callback the tap does nothing.
                int sent = value >= 0 ? value : (button.isSelected() ? 0 : 1);
                button.getCallback().onValueChange(button, button.getServiceId(), characteristic, sent);
            }
        }
    }

    /**
     * Sends the mode picked in the button's list.
     */
    public static class ModeSelectListener implements DeviceBottomControlButton.ValueSelectListener {
        private final DeviceBottomControlButton button;
        private final String characteristic;

        public ModeSelectListener(DeviceBottomControlButton button, String characteristic) {
            this.button = button;
            this.characteristic = characteristic;
        }

        @Override
        public void onValueSelected(Object value) {
            // The picked item's value is passed on unchanged; nothing is sent when the button has
            // no callback.
            if (button.getCallback() != null) {
                button.getCallback().onValueChange(button, button.getServiceId(), characteristic, value);
            }
        }
    }
}
