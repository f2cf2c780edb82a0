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

/**
 * Builds bottom control buttons from a service id plus a characteristic. Unsupported pairs return
 * null.
 */
public class DeviceControlButtonFactory extends BaseButtonFactory {
    /**
     * These lists stay index-aligned with ANGLE_ENUM_TYPE and with the angle icons below.
     */
    public static final String[] ANGLE_ENUM_NAME = {"0°", "30°", "60°", "90°", "120°", "180°", "360°"};
    public static final Integer[] ANGLE_ENUM_TYPE = {0, 30, 60, 90, 120, 180, 360};
    /**
     * Position i here must match position i of the fan_mode_card_1 string array and of the mode
     * icon list.
     */
    public static final Integer[] MODE_ENUM_TYPE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * Air-conditioner wind speed and wind direction values, index-aligned with the
     * air_conditioner_speed and air_conditioner_direction string arrays.
     */
    public static final int[] WIND_SPEED_VALUES = {1, 2, 3, 4, 5};
    public static final int[] WIND_DIRECTION_VALUES = {1, 2, 3, 4};

    public static class TimerClickListener implements View.OnClickListener {
        public DeviceBottomControlButton button;

        public TimerClickListener(DeviceBottomControlButton deviceBottomControlButton) {
            this.button = deviceBottomControlButton;
        }

        @Override
        public void onClick(View view) {
            if (this.button.getCallback() != null) {
                this.button.getCallback().onClick(this.button);
            }
        }
    }

    public static class DelayClickListener implements View.OnClickListener {
        public DeviceBottomControlButton button;

        public DelayClickListener(DeviceBottomControlButton deviceBottomControlButton) {
            this.button = deviceBottomControlButton;
        }

        @Override
        public void onClick(View view) {
            if (this.button.getCallback() != null) {
                this.button.getCallback().onClick(this.button);
            }
        }
    }

    public static class FanModeListener implements DeviceBottomControlButton.ValueSelectListener {
        public DeviceBottomControlButton button;

        public FanModeListener(DeviceBottomControlButton deviceBottomControlButton) {
            this.button = deviceBottomControlButton;
        }

        @Override // com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton.ValueSelectListener
        public void onValueSelected(Object obj) {
            if (this.button.getCallback() != null) {
                this.button.getCallback().onValueChange(this.button, "fan", "mode", obj);
            }
        }
    }

    public static class FanAngleListener implements DeviceBottomControlButton.ValueSelectListener {
        public DeviceBottomControlButton button;

        public FanAngleListener(DeviceBottomControlButton deviceBottomControlButton) {
            this.button = deviceBottomControlButton;
        }

        @Override // com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton.ValueSelectListener
        public void onValueSelected(Object obj) {
            if (this.button.getCallback() != null) {
                this.button.getCallback().onValueChange(this.button, "fan", "angle", obj);
            }
        }
    }

    public static class SwitchClickListener implements View.OnClickListener {
        public DeviceBottomControlButton button;

        public SwitchClickListener(DeviceBottomControlButton deviceBottomControlButton) {
            this.button = deviceBottomControlButton;
        }

        @Override
        public void onClick(View view) {
            if (this.button.getCallback() != null) {
                // Tapping a selected button deselects it and sends on = 1. Tapping an unselected
                // one selects it and sends on = 0.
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

    @Override
    public BaseControlButton createButton(Context context, String str, CharacteristicInfo characteristicInfo) {
        // A missing context, service id or characteristic gives no button.
        if (context == null || TextUtils.isEmpty(str) || characteristicInfo == null) {
            return null;
        }
        String characteristicName = characteristicInfo.getCharacteristicName();
        if (TextUtils.equals(characteristicName, "mode") && TextUtils.equals(str, "fan")) {
            DeviceBottomControlButton deviceBottomControlButton = new DeviceBottomControlButton(context, str, characteristicInfo);
            deviceBottomControlButton.setStyle(2);
            deviceBottomControlButton.setType(2);
            List<String> arrayList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.fan_mode_card_1)));
            List<Integer> arrayList2 = new ArrayList<>(Arrays.asList(MODE_ENUM_TYPE));
            // Twelve icons, one per mode value, in the same order as MODE_ENUM_TYPE. Some icons
            // repeat.
            List<Integer> arrayList3 = new ArrayList<>(Arrays.asList(Integer.valueOf(R.drawable.icon_normal_mode_selector), Integer.valueOf(R.drawable.icon_anion_mode_selector), Integer.valueOf(R.drawable.icon_comfortable_mode_selector), Integer.valueOf(R.drawable.icon_sleep_mode_selector), Integer.valueOf(R.drawable.icon_mute_mode_selector), Integer.valueOf(R.drawable.icon_baby_mode_selector), Integer.valueOf(R.drawable.icon_human_mode_selector), Integer.valueOf(R.drawable.icon_apoplexy_selector), Integer.valueOf(R.drawable.icon_anion_mode_selector), Integer.valueOf(R.drawable.icon_intell_mode_selector), Integer.valueOf(R.drawable.icon_mute_mode_selector), Integer.valueOf(R.drawable.icon_baby_mode_selector)));
            List<String> arrayList4 = new ArrayList<>(10);
            List<Integer> arrayList5 = new ArrayList<>(10);
            List<Integer> arrayList6 = new ArrayList<>(10);
            List<EnumInfo> enumList = characteristicInfo.getEnumList();
            if (!(enumList == null || enumList.isEmpty())) {
                for (EnumInfo enumInfo : enumList) {
                    if (enumInfo != null) {
                        // Keeps only the device's enum values that are known. For example, device
                        // values 1 and 3 produce the first and third names, values and icons.
                        int indexOf = arrayList2.indexOf(enumInfo.getEnumValue());
                        if (indexOf >= 0) {
                            arrayList4.add(arrayList.get(indexOf));
                            arrayList5.add(arrayList2.get(indexOf));
                            arrayList6.add(arrayList3.get(indexOf));
                        }
                    }
                }
            }
            // If no enum value was recognised, or none was given, all modes are offered.
            if (arrayList4.size() > 0) {
                deviceBottomControlButton.setItemsWithIcons(arrayList4, arrayList6, arrayList5);
            } else {
                deviceBottomControlButton.setItemsWithIcons(arrayList, arrayList3, arrayList2);
            }
            deviceBottomControlButton.setOnMultiClickListener(new FanModeListener(deviceBottomControlButton));
            return deviceBottomControlButton;
        } else if (TextUtils.equals(characteristicName, "on") && TextUtils.equals(str, "switch")) {
            SwitchControlButton switchControlButton = new SwitchControlButton(context, str, characteristicInfo, R.string.device_control_open, R.string.device_control_close);
            switchControlButton.setStyle(1);
            switchControlButton.setIcon(R.drawable.selector_icon_switch_btn);
            switchControlButton.setTitle(R.string.device_control_close_switch);
            switchControlButton.setType(1);
            switchControlButton.setOnClickListener(new SwitchClickListener(switchControlButton));
            return switchControlButton;
        } else if (TextUtils.equals(characteristicName, "timer") && TextUtils.equals(str, "timer")) {
            DeviceBottomControlButton a2 = SharedHelpers.createControlButton(context, str, characteristicInfo, 1);
            a2.setIcon(R.drawable.icon_timing_mode_selector);
            a2.setTitle(R.string.light_timer);
            a2.setOnClickListener(new TimerClickListener(a2));
            a2.setType(5);
            return a2;
        } else if (TextUtils.equals(characteristicName, "delay") && TextUtils.equals(str, "delay")) {
            DeviceBottomControlButton a3 = SharedHelpers.createControlButton(context, str, characteristicInfo, 1);
            a3.setIcon(R.drawable.icon_delayed1_selector);
            a3.setTitle(R.string.device_countdown);
            a3.setOnClickListener(new DelayClickListener(a3));
            a3.setType(4);
            return a3;
        } else if (!TextUtils.equals(characteristicName, "angle") || !TextUtils.equals(str, "fan")) {
            Logger3.warn(true, "he0", new Object[]{"unknown button type"});
            return null;
        } else {
            List<EnumInfo> list = characteristicInfo.getEnumList();
            // Unlike the mode button, the angle button needs a non-empty enum list, or no button
            // is built.
            if (list == null || list.isEmpty()) {
                return null;
            }
            DeviceBottomControlButton deviceBottomControlButton2 = new DeviceBottomControlButton(context, str, characteristicInfo);
            deviceBottomControlButton2.setStyle(2);
            deviceBottomControlButton2.setType(3);
            List<String> arrayList7 = new ArrayList<>(Arrays.asList(ANGLE_ENUM_NAME));
            List<Integer> arrayList8 = new ArrayList<>(Arrays.asList(ANGLE_ENUM_TYPE));
            List<Integer> arrayList9 = new ArrayList<>(Arrays.asList(Integer.valueOf(R.drawable.icon_0angle_selector), Integer.valueOf(R.drawable.icon_30angle_selector), Integer.valueOf(R.drawable.icon_60angle_selector), Integer.valueOf(R.drawable.icon_90angle_selector), Integer.valueOf(R.drawable.icon_120angle_selector), Integer.valueOf(R.drawable.icon_180angle_selector), Integer.valueOf(R.drawable.icon_360angle_selector)));
            List<String> arrayList10 = new ArrayList<>(10);
            List<Integer> arrayList11 = new ArrayList<>(10);
            List<Integer> arrayList12 = new ArrayList<>(10);
            for (EnumInfo enumInfo2 : list) {
                if (enumInfo2 != null) {
                    // Matches by the angle value itself. For example, 90 is at index 3 and selects
                    // "90°" with the 90-degree icon.
                    int indexOf2 = arrayList8.indexOf(enumInfo2.getEnumValue());
                    if (indexOf2 >= 0) {
                        arrayList10.add(arrayList7.get(indexOf2));
                        arrayList11.add(arrayList8.get(indexOf2));
                        arrayList12.add(arrayList9.get(indexOf2));
                    }
                }
            }
            if (arrayList10.size() > 0) {
                deviceBottomControlButton2.setItemsWithIcons(arrayList10, arrayList12, arrayList11);
            } else {
                deviceBottomControlButton2.setItemsWithIcons(arrayList7, arrayList9, arrayList8);
            }
            deviceBottomControlButton2.setOnMultiClickListener(new FanAngleListener(deviceBottomControlButton2));
            return deviceBottomControlButton2;
        }
    }
}
