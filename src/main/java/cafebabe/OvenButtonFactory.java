/*
 * Maps each profile characteristic, identified by service id and name, to one control button, or
 * to null when the oven page does not show it. Specific pairs (switch on, three temperature
 * services, gear) are checked before the oven service's own characteristics. Bottom buttons come
 * from SharedHelpers, and top buttons forward taps to a callback the page sets later.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.SwitchControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

/**
 * The oven page's buttons from its profile, by the types the page places: 1 power, 2 reservation
 * (oven preTimeHour), 4 work mode (oven mode; code i is the mode array's entry i, as the page's
 * status reads it), 5 light, 6 cancel work (oven command); at the top 7 upper and 8 lower heater
 * temperature, 9 cavity temperature (their services' targetTemperature), 10 work time (oven
 * timeHour), 11 gear (gear powerGear). The page opens its dialogs on the taps it is told of.
 */
public class OvenButtonFactory extends BaseButtonFactory {
    @Override
    public BaseControlButton createButton(Context context, String serviceId, CharacteristicInfo info) {
        // Any missing input yields no button.
        if (context == null || info == null || TextUtils.isEmpty(serviceId)) {
            return null;
        }
        String name = info.getCharacteristicName();
        // The power switch shows open and close texts, and its taps go to the shared
        // SwitchClickListener.
        if (TextUtils.equals(serviceId, "switch") && TextUtils.equals(name, "on")) {
            SwitchControlButton button = new SwitchControlButton(context, serviceId, info,
                R.string.device_control_open, R.string.device_control_close);
            button.setStyle(1);
            button.setIcon(R.drawable.selector_icon_switch_btn);
            button.setTitle(R.string.device_control_close_switch);
            button.setType(1);
            button.setOnClickListener(new DeviceControlButtonFactory.SwitchClickListener(button));
            return button;
        }
        // targetTemperature is matched before the oven service check below, so it is handled for
        // three services; under any other service it returns null at once.
        if (TextUtils.equals(name, "targetTemperature")) {
            if (TextUtils.equals(serviceId, "upTemperature")) {
                // A title of 0 tells createTopButton to use the characteristic's description
                // instead of a string resource.
                return createTopButton(context, serviceId, info, 0, 7);
            } else if (TextUtils.equals(serviceId, "downTemperature")) {
                return createTopButton(context, serviceId, info, 0, 8);
            } else if (TextUtils.equals(serviceId, "temperature")) {
                return createTopButton(context, serviceId, info, R.string.steamer_targettemprature_str, 9);
            } else {
                return null;
            }
        }
        if (TextUtils.equals(serviceId, "gear") && TextUtils.equals(name, "powerGear")) {
            return createTopButton(context, serviceId, info, 0, 11);
        }
        // From here on, only characteristics of the oven service produce buttons.
        if (!TextUtils.equals(serviceId, "oven")) {
            return null;
        }
        // A null name becomes the empty string, which no case matches, so it gives null.
        switch (name == null ? "" : name) {
            case "mode":
                return createModeButton(context, serviceId, info);
            case "preTimeHour":
                return createBottomButton(context, serviceId, info, R.drawable.emui_steamer_reservation_selector,
                    R.string.device_control_order, 2);
            case "light":
                DeviceBottomControlButton light = SharedHelpers.createControlButton(context, serviceId, info, 1);
                light.setIcon(R.drawable.icon_blue_light_selector);
                light.setTitle(R.string.air_cleaner_light);
                light.setType(5);
                // The light button gets a value listener for the light characteristic instead of
                // the timer listener the other bottom buttons get.
                light.setOnClickListener(new ControlButtonFactory.ValueClickListener(light, "light", -1));
                return light;
            case "command":
                return createBottomButton(context, serviceId, info, R.drawable.emui_steamer_cancel_selector,
                    R.string.device_steamer_cancel_working, 6);
            case "timeHour":
                return createTopButton(context, serviceId, info, R.string.steamer_worktime_str, 10);
            default:
                return null;
        }
    }

    private BaseControlButton createBottomButton(Context context, String serviceId, CharacteristicInfo info,
        int icon, int title, int type) {
        DeviceBottomControlButton button = SharedHelpers.createControlButton(context, serviceId, info, 1);
        button.setIcon(icon);
        button.setTitle(title);
        button.setType(type);
        button.setOnClickListener(new DeviceControlButtonFactory.TimerClickListener(button));
        return button;
    }

    private BaseControlButton createTopButton(Context context, String serviceId, CharacteristicInfo info,
        int title, int type) {
        DeviceTopControlButton button = new DeviceTopControlButton(context, serviceId, info);
        button.setStyle(1);
        // A non-zero title is a string resource; with 0 the profile's description is used when
        // present, and otherwise no title is set here.
        if (title != 0) {
            button.setTitle(title);
        } else if (info.getDescription() != null) {
            button.setTitle(info.getDescription());
        }
        button.setType(type);
        // The callback is read at tap time, so one set after creation is still reached; with none
        // set, the tap does nothing.
        button.setOnClickListener(view -> {
            if (button.getCallback() != null) {
                button.getCallback().onClick(button);
            }
        });
        return button;
    }

    private BaseControlButton createModeButton(Context context, String serviceId, CharacteristicInfo info) {
        // Codes are array positions, so five names give codes 0 to 4, and reordering the string
        // array changes which mode each code shows.
        String[] names = context.getResources().getStringArray(R.array.device_control_oven_mode);
        int[] codes = new int[names.length];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = i;
        }
        return ControlButtonFactory.createModeButton(context, serviceId, info, names, codes, 4);
    }
}
