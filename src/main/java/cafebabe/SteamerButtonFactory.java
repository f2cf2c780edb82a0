/*
 * Builds the bottom control buttons of a steamer page, one for each service and characteristic
 * pair passed to createButton. createButton recognises five exact pairs and returns null for any
 * other pair, or for a null context or characteristic. Each branch sets the button's style, icon,
 * title and a type number. The mode branch also builds its choices from a string resource array,
 * the static mode values and the icon list, trimmed to the enums the characteristic declares. The
 * nested buttons turn reported values into a selected state or a new title and type, and the mode
 * listener forwards a picked value to the button's callback.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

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
 * 蒸箱控制按钮工厂
 *
 */
public class SteamerButtonFactory extends BaseButtonFactory {
    /**
     * steamer mode
     */
    public static final Integer[] modeValues = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Eight icons match the eight mode values by position; the first six modes share one icon.
     */
    public List<Integer> iconList = Arrays.asList(
            R.drawable.emui_steamer_ordinary_steam_selctor,
            R.drawable.emui_steamer_ordinary_steam_selctor,
            R.drawable.emui_steamer_ordinary_steam_selctor,
            R.drawable.emui_steamer_ordinary_steam_selctor,
            R.drawable.emui_steamer_ordinary_steam_selctor,
            R.drawable.emui_steamer_ordinary_steam_selctor,
            R.drawable.emui_steamer_thaw_selctor,
            R.drawable.emui_steamer_clean_selctor);

    @Override
    public BaseControlButton createButton(Context context, String serviceName,
                                          CharacteristicInfo characteristicInfo) {
        // Returning null means "no button" for unsupported input, same as an unknown
        // characteristic.
        if (context == null || characteristicInfo == null) {
            return null;
        }
        BaseControlButton btn;
        // TextUtils.equals accepts null, so a null serviceName or characteristic name matches no
        // branch and ends in the warning branch at the bottom.
        if (TextUtils.equals(serviceName, "switch") && TextUtils.equals(characteristicInfo.getCharacteristicName(),
                "on")) {
            SwitchControlButton switchButton = new SwitchControlButton(context, serviceName, characteristicInfo,
                    R.string.device_control_open, R.string.device_control_close);
            switchButton.setStyle(1);
            switchButton.setIcon(R.drawable.selector_icon_switch_btn);
            switchButton.setTitle(R.string.device_control_close_switch);
            switchButton.setType(1);
            btn = switchButton;
        } else if (TextUtils.equals(serviceName, "steam") && TextUtils.equals(characteristicInfo.getCharacteristicName(),
                "mode")) {
            DeviceBottomControlButton modeButton =
                    SharedHelpers.createControlButton(context, serviceName, characteristicInfo, 2);
            // The labels come from the device_steamer_mode array, whose length is not tied to the
            // eight mode values, so below each index is checked against each list on its own.
            String[] stringArray = context.getResources().getStringArray(R.array.device_steamer_mode);
            List<String> modeItems = new ArrayList<String>(Arrays.asList(stringArray));
            // Copying into new ArrayLists means the preset lists handed to setItemsWithIcons are
            // not backed by the static modeValues array or the resource array.
            List<Integer> modeValuesCopy = new ArrayList<Integer>(Arrays.asList(modeValues));
            List<EnumInfo> enumInfoList = characteristicInfo.getEnumList();
            if (enumInfoList != null && !enumInfoList.isEmpty()) {
                // Each enum adds at most one entry to each list, so the enum count is the most any
                // of the three lists can hold.
                List<String> newItems = new ArrayList<String>(enumInfoList.size());
                List<Integer> newValues = new ArrayList<Integer>(enumInfoList.size());
                List<Integer> newIcons = new ArrayList<Integer>(enumInfoList.size());
                // Example: enums 7 and 8 give indices 6 and 7, so the button gets the seventh and
                // eighth labels, values 7 and 8, and the thaw and clean icons. An enum of 9 gives
                // index 8, which is past modeValues and iconList, so it adds no value or icon; it
                // adds a label only if the resource array has a ninth entry.
                for (EnumInfo info : enumInfoList) {
                    if (info == null) {
                        continue;
                    }
                    // Enum values below 1 are skipped.
                    int index = info.getEnumValue() - 1;
                    if (index < 0) {
                        continue;
                    }
                    // 默认枚举是从1开始， 数组是从0开始
                    if (index < modeItems.size()) {
                        newItems.add(modeItems.get(index));
                    }
                    if (index < modeValuesCopy.size()) {
                        newValues.add(modeValuesCopy.get(index));
                    }
                    if (index < iconList.size()) {
                        newIcons.add(iconList.get(index));
                    }
                }
                // Only the item list decides the fallback; if none of the enums map to a label the
                // full preset is shown.
                if (!newItems.isEmpty()) {
                    // The filtered lists keep the enum list's order, not mode order; for example,
                    // enums 8 then 1 put the clean mode first.
                    modeButton.setItemsWithIcons(newItems, newIcons, newValues);
                } else { // 没有匹配项时使用全部预配置项
                    modeButton.setItemsWithIcons(modeItems, iconList, modeValuesCopy);
                }
            } else { // 如果数据表中没有， 用程序中预配置的
                modeButton.setItemsWithIcons(modeItems, iconList, modeValuesCopy);
            }
            modeButton.setOnMultiClickListener(new ModeCallbackListener(modeButton));
            modeButton.setType(2);
            btn = modeButton;
        } else if (TextUtils.equals(serviceName, "steam") && TextUtils.equals(characteristicInfo.getCharacteristicName(),
                "light")) {
            LightButton lightButton = new LightButton(context, serviceName, characteristicInfo);
            lightButton.setBackground(R.drawable.button_bg_light_with_select);
            lightButton.setStyle(1);
            lightButton.setIcon(R.drawable.selector_icon_bath_heater_light_btn);
            lightButton.setTitle(R.string.bath_heater_light);
            lightButton.setType(4);
            btn = lightButton;
        } else if (TextUtils.equals(serviceName, "steam") && TextUtils.equals(characteristicInfo.getCharacteristicName(),
                "preTimeHour")) {
            // The reservation button is made by the same shared helper as the mode button, but
            // this branch gives it no item list and no listener.
            DeviceBottomControlButton orderButton =
                    SharedHelpers.createControlButton(context, serviceName, characteristicInfo, 1);
            orderButton.setTitle(R.string.device_control_order);
            orderButton.setIcon(R.drawable.emui_steamer_reservation_selector);
            orderButton.setType(3);
            btn = orderButton;
        } else if (TextUtils.equals(serviceName, "steam") && TextUtils.equals(characteristicInfo.getCharacteristicName(),
                "command")) {
            // The command characteristic starts as the cancel-reservation button with type 5;
            // CancelReservationButton.updateValue can later switch it to cancel-working with type
            // 6.
            CancelReservationButton cancelButton =
                    new CancelReservationButton(context, serviceName, characteristicInfo);
            cancelButton.setStyle(1);
            cancelButton.setTitle(R.string.device_steamer_cancel_reservation);
            cancelButton.setIcon(R.drawable.emui_steamer_cancel_selector);
            cancelButton.setType(5);
            btn = cancelButton;
        } else {
            AppLogger.warn(true, "qe0", new Object[] {"unknown button type"});
            return null;
        }
        return btn;
    }

    /**
     * 灯
     *
     */
    public static class LightButton extends DeviceBottomControlButton {
        public LightButton(Context context, String serviceName, CharacteristicInfo info) {
            super(context, serviceName, info);
        }

        /**
         * Only an Integer equal to 1 selects the light. Null, any other number, and non-Integer
         * values such as the string "1" all clear it, so a stale selection never survives a new
         * value.
         */
        @Override
        public void updateValue(Object value) {
            if (value == null) {
                setSelected(false);
            } else if (value instanceof Integer && ((Integer) value).intValue() == 1) {
                setSelected(true);
            } else {
                setSelected(false);
            }
        }
    }

    /**
     * 取消预约按钮
     *
     */
    public static class CancelReservationButton extends DeviceBottomControlButton {
        public CancelReservationButton(Context context, String serviceName, CharacteristicInfo info) {
            super(context, serviceName, info);
        }

        @Override
        public void updateValue(Object value) {
            // A value that is not an Integer is ignored without logging, while Integers other than
            // 5 and 6 are logged. In both cases the title and type stay as they were.
            if (value instanceof Integer) {
                final Integer result = (Integer) value;
                // 5 and 6 switch the button between cancelling a reservation and cancelling work;
                // other values leave it unchanged.
                if (result.intValue() == 5) {
                    setTitle(R.string.device_steamer_cancel_reservation);
                    setType(5);
                } else if (result.intValue() == 6) {
                    setTitle(R.string.device_steamer_cancel_working);
                    setType(6);
                } else {
                    AppLogger.warn(true, "qe0", new Object[] {"other value"});
                }
            }
        }
    }

    /**
     * Connects a choice in the mode button's list to the button's own callback; the mode branch of
     * createButton installs it.
     */
    public static class ModeCallbackListener implements DeviceBottomControlButton.ValueSelectListener {
        public DeviceBottomControlButton button;

        public ModeCallbackListener(DeviceBottomControlButton btn) {
            button = btn;
        }

        @Override
        public void onValueSelected(Object value) {
            // When the button has no callback, the picked value is dropped without any notice.
            if (button.getCallback() != null) {
                // The attribute name is fixed to "mode" whatever characteristic the button was
                // created with.
                button.getCallback().onValueChange(button, button.getServiceId(), "mode", value);
            }
        }
    }
}
