/*
 * Builds the bottom control buttons of a device card from a service id and one characteristic. Fan
 * mode and fan angle become multi-choice buttons, switch/on becomes a toggle, and timer and delay
 * become plain click buttons. For the two multi-choice buttons, the characteristic's enum values
 * pick matching rows from fixed, index-aligned tables of names, values and icons, and the whole
 * table is shown when nothing matches. Each button gets one of the nested listeners, which keeps
 * the button and forwards user actions to the button's callback, doing nothing while no callback
 * is set.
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

public class DeviceControlButtonFactory extends BaseButtonFactory {
    /**
     * Display names for the angle choices, index-aligned with ANGLE_ENUM_TYPE and the angle icon
     * list in createButton. All three must keep the same length and order, or a matched index
     * would pair the wrong name or icon, or fall out of range.
     */
    public static final String[] ANGLE_ENUM_NAME = {"0°", "30°", "60°", "90°", "120°", "180°", "360°"};
    /**
     * Boxed Integer values, so Arrays.asList yields a list of the numbers themselves for indexOf
     * in createButton; for example, enum value 90 is found at index 3, which picks the name "90°"
     * and the 90 icon.
     */
    public static final Integer[] ANGLE_ENUM_TYPE = {0, 30, 60, 90, 120, 180, 360};
    /**
     * Mode values 1 to 12, index-aligned with the fan_mode_card_1 string array and the twelve mode
     * icons in createButton; value 4 sits at index 3 and so takes the fourth name and the sleep
     * icon. The string array must hold at least twelve names, because a matched index up to 11 is
     * read from it.
     */
    public static final Integer[] MODE_ENUM_TYPE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * Air-conditioner wind speed and wind direction values, index-aligned with the
     * air_conditioner_speed and air_conditioner_direction string arrays.
     */
    public static final int[] WIND_SPEED_VALUES = {1, 2, 3, 4, 5};
    public static final int[] WIND_DIRECTION_VALUES = {1, 2, 3, 4};

    /**
     * Forwards a click on the timer button to that button's callback as onClick with the button
     * itself; a click while no callback is set is ignored.
     */
    public static class TimerClickListener implements View.OnClickListener {
        public DeviceBottomControlButton button;

        public TimerClickListener(DeviceBottomControlButton button) {
            this.button = button;
        }

        @Override
        public void onClick(View view) {
            if (this.button.getCallback() != null) {
                this.button.getCallback().onClick(this.button);
            }
        }
    }

    /**
     * Same forwarding as TimerClickListener, attached to the delay button.
     */
    public static class DelayClickListener implements View.OnClickListener {
        public DeviceBottomControlButton button;

        public DelayClickListener(DeviceBottomControlButton button) {
            this.button = button;
        }

        @Override
        public void onClick(View view) {
            if (this.button.getCallback() != null) {
                this.button.getCallback().onClick(this.button);
            }
        }
    }

    /**
     * Reports the chosen mode to the callback under service "fan" and characteristic "mode",
     * passing the selected value through unchanged.
     */
    public static class FanModeListener implements DeviceBottomControlButton.ValueSelectListener {
        public DeviceBottomControlButton button;

        public FanModeListener(DeviceBottomControlButton button) {
            this.button = button;
        }

        @Override // com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton.ValueSelectListener
        public void onValueSelected(Object value) {
            if (this.button.getCallback() != null) {
                this.button.getCallback().onValueChange(this.button, "fan", "mode", value);
            }
        }
    }

    /**
     * Reports the chosen angle to the callback under service "fan" and characteristic "angle",
     * passing the selected value through unchanged.
     */
    public static class FanAngleListener implements DeviceBottomControlButton.ValueSelectListener {
        public DeviceBottomControlButton button;

        public FanAngleListener(DeviceBottomControlButton button) {
            this.button = button;
        }

        @Override // com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton.ValueSelectListener
        public void onValueSelected(Object value) {
            if (this.button.getCallback() != null) {
                this.button.getCallback().onValueChange(this.button, "fan", "angle", value);
            }
        }
    }

    /**
     * Flips the switch button locally and then reports the new value under the button's own
     * service id and the "on" characteristic; with no callback set, neither the state nor the
     * title changes.
     */
    public static class SwitchClickListener implements View.OnClickListener {
        public DeviceBottomControlButton button;

        public SwitchClickListener(DeviceBottomControlButton button) {
            this.button = button;
        }

        @Override
        public void onClick(View view) {
            if (this.button.getCallback() != null) {
                // A selected button is turned off: it becomes unselected, shows the close title
                // and reports 1. The other path does the reverse and reports 0. Selection and
                // title change before the callback runs.
                if (this.button.isSelected()) {
                    this.button.setSelected(false);
                    this.button.setTitle(R.string.device_control_close_switch);
                    this.button.getCallback().onValueChange(this.button, this.button.getServiceId(), "on", 1);
                    return;
                }
                this.button.setSelected(true);
                this.button.setTitle(R.string.device_control_open_switch);
                this.button.getCallback().onValueChange(this.button, this.button.getServiceId(), "on", 0);
            }
        }
    }

    /**
     * Picks the button kind by the exact pair of characteristic name and service id, tested in
     * this order. It returns null when the context is null, the service id is empty, the
     * characteristic is null, or the pair is none of the five known ones.
     */
    @Override
    public BaseControlButton createButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
        if (context == null || TextUtils.isEmpty(serviceId) || characteristicInfo == null) {
            return null;
        }
        String characteristicName = characteristicInfo.getCharacteristicName();
        if (TextUtils.equals(characteristicName, "mode") && TextUtils.equals(serviceId, "fan")) {
            DeviceBottomControlButton modeButton = new DeviceBottomControlButton(context, serviceId, characteristicInfo);
            modeButton.setStyle(2);
            modeButton.setType(2);
            // Full tables for the fan modes: names from resources, values from MODE_ENUM_TYPE and
            // twelve icons, all read through one shared index.
            List<String> allNames = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.fan_mode_card_1)));
            List<Integer> allValues = new ArrayList<>(Arrays.asList(MODE_ENUM_TYPE));
            // Some icons repeat: anion at indexes 1 and 8, mute at 4 and 10, baby at 5 and 11. So
            // the icon alone does not identify a mode.
            List<Integer> allIcons = new ArrayList<>(Arrays.asList(Integer.valueOf(R.drawable.icon_normal_mode_selector), Integer.valueOf(R.drawable.icon_anion_mode_selector), Integer.valueOf(R.drawable.icon_comfortable_mode_selector), Integer.valueOf(R.drawable.icon_sleep_mode_selector), Integer.valueOf(R.drawable.icon_mute_mode_selector), Integer.valueOf(R.drawable.icon_baby_mode_selector), Integer.valueOf(R.drawable.icon_human_mode_selector), Integer.valueOf(R.drawable.icon_apoplexy_selector), Integer.valueOf(R.drawable.icon_anion_mode_selector), Integer.valueOf(R.drawable.icon_intell_mode_selector), Integer.valueOf(R.drawable.icon_mute_mode_selector), Integer.valueOf(R.drawable.icon_baby_mode_selector)));
            List<String> names = new ArrayList<>(10);
            List<Integer> values = new ArrayList<>(10);
            List<Integer> icons = new ArrayList<>(10);
            List<EnumInfo> enumList = characteristicInfo.getEnumList();
            // Keeps only the modes the device declares, in the device's enum order. Null entries
            // and values outside 1 to 12 are skipped, and a value listed twice is added twice. For
            // enum values 2 and 9, the rows at indexes 1 and 8 are used, both with the anion icon.
            if (!(enumList == null || enumList.isEmpty())) {
                for (EnumInfo enumInfo : enumList) {
                    if (enumInfo != null) {
                        int index = allValues.indexOf(enumInfo.getEnumValue());
                        if (index >= 0) {
                            names.add(allNames.get(index));
                            values.add(allValues.get(index));
                            icons.add(allIcons.get(index));
                        }
                    }
                }
            }
            // When nothing matched, including a null or empty enum list, all twelve modes are
            // offered instead of an empty picker.
            if (names.size() > 0) {
                modeButton.setItemsWithIcons(names, icons, values);
            } else {
                modeButton.setItemsWithIcons(allNames, allIcons, allValues);
            }
            modeButton.setOnMultiClickListener(new FanModeListener(modeButton));
            return modeButton;
        } else if (TextUtils.equals(characteristicName, "on") && TextUtils.equals(serviceId, "switch")) {
            // The toggle starts with the close-switch title; SwitchClickListener flips its
            // selected state and title on each click.
            SwitchControlButton switchControlButton = new SwitchControlButton(context, serviceId, characteristicInfo, R.string.device_control_open, R.string.device_control_close);
            switchControlButton.setStyle(1);
            switchControlButton.setIcon(R.drawable.selector_icon_switch_btn);
            switchControlButton.setTitle(R.string.device_control_close_switch);
            switchControlButton.setType(1);
            switchControlButton.setOnClickListener(new SwitchClickListener(switchControlButton));
            return switchControlButton;
        } else if (TextUtils.equals(characteristicName, "timer") && TextUtils.equals(serviceId, "timer")) {
            // Timer and delay buttons come from the same helper and differ only in icon, title,
            // listener class and type value (5 here, 4 for delay).
            DeviceBottomControlButton timerButton = SharedHelpers.createControlButton(context, serviceId, characteristicInfo, 1);
            timerButton.setIcon(R.drawable.icon_timing_mode_selector);
            timerButton.setTitle(R.string.light_timer);
            timerButton.setOnClickListener(new TimerClickListener(timerButton));
            timerButton.setType(5);
            return timerButton;
        } else if (TextUtils.equals(characteristicName, "delay") && TextUtils.equals(serviceId, "delay")) {
            DeviceBottomControlButton delayButton = SharedHelpers.createControlButton(context, serviceId, characteristicInfo, 1);
            delayButton.setIcon(R.drawable.icon_delayed1_selector);
            delayButton.setTitle(R.string.device_countdown);
            delayButton.setOnClickListener(new DelayClickListener(delayButton));
            delayButton.setType(4);
            return delayButton;
        } else if (!TextUtils.equals(characteristicName, "angle") || !TextUtils.equals(serviceId, "fan")) {
            AppLogger.warn(true, "he0", new Object[]{"unknown button type"});
            return null;
        } else {
            List<EnumInfo> enumList = characteristicInfo.getEnumList();
            // Unlike the mode button, a fan angle characteristic with a null or empty enum list
            // gives no button at all. A list whose values all miss ANGLE_ENUM_TYPE still falls
            // back to all seven angles.
            if (enumList == null || enumList.isEmpty()) {
                return null;
            }
            DeviceBottomControlButton angleButton = new DeviceBottomControlButton(context, serviceId, characteristicInfo);
            angleButton.setStyle(2);
            angleButton.setType(3);
            List<String> allNames = new ArrayList<>(Arrays.asList(ANGLE_ENUM_NAME));
            List<Integer> allValues = new ArrayList<>(Arrays.asList(ANGLE_ENUM_TYPE));
            List<Integer> allIcons = new ArrayList<>(Arrays.asList(Integer.valueOf(R.drawable.icon_0angle_selector), Integer.valueOf(R.drawable.icon_30angle_selector), Integer.valueOf(R.drawable.icon_60angle_selector), Integer.valueOf(R.drawable.icon_90angle_selector), Integer.valueOf(R.drawable.icon_120angle_selector), Integer.valueOf(R.drawable.icon_180angle_selector), Integer.valueOf(R.drawable.icon_360angle_selector)));
            List<String> names = new ArrayList<>(10);
            List<Integer> values = new ArrayList<>(10);
            List<Integer> icons = new ArrayList<>(10);
            // Same index lookup as for modes: enum values 30 and 360 give indexes 1 and 6, so the
            // names "30°" and "360°" with their icons.
            for (EnumInfo enumInfo : enumList) {
                if (enumInfo != null) {
                    int index = allValues.indexOf(enumInfo.getEnumValue());
                    if (index >= 0) {
                        names.add(allNames.get(index));
                        values.add(allValues.get(index));
                        icons.add(allIcons.get(index));
                    }
                }
            }
            if (names.size() > 0) {
                angleButton.setItemsWithIcons(names, icons, values);
            } else {
                angleButton.setItemsWithIcons(allNames, allIcons, allValues);
            }
            angleButton.setOnMultiClickListener(new FanAngleListener(angleButton));
            return angleButton;
        }
    }
}
