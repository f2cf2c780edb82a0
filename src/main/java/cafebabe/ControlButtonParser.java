/*
 * Builds the washer page's buttons from its profile: createControlButtons delegates to the
 * inherited createButtons, and createButton chooses the button for one service and characteristic.
 * The power switch is matched first, any service other than the washer yields no button, and the
 * wash program list reuses the mode button builder of ControlButtonFactory.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.SwitchControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

/**
 * The washer page's buttons from its profile: 1 power (switch "on"), 2 wash program (washer
 * "program", values 1.. name the programs in order), 3 child lock (the page handles its tap),
 * 5 the water temperature the washer reports.
 */
public class ControlButtonParser extends BaseButtonFactory {
    /**
     * A public alias of the inherited createButtons; this class does not change its null handling.
     */
    public List<BaseControlButton> createControlButtons(Context context, DeviceProfileConfig profileConfig) {
        return createButtons(context, profileConfig);
    }

    @Override
    public BaseControlButton createButton(Context context, String serviceId, CharacteristicInfo info) {
        // A null service id is allowed here: it matches neither switch nor washer, so the result
        // is null.
        if (context == null || info == null) {
            return null;
        }
        String name = info.getCharacteristicName();
        if (TextUtils.equals(serviceId, "switch") && TextUtils.equals(name, "on")) {
            // The state texts are the plain open and close strings, not the switch-specific ones
            // the light pages' factory passes.
            SwitchControlButton button = new SwitchControlButton(context, serviceId, info,
                R.string.device_control_open, R.string.device_control_close);
            button.setStyle(1);
            button.setIcon(R.drawable.selector_icon_switch_btn);
            button.setTitle(R.string.device_control_close_switch);
            button.setType(1);
            button.setOnClickListener(new DeviceControlButtonFactory.SwitchClickListener(button));
            return button;
        }
        if (!TextUtils.equals(serviceId, "washer")) {
            return null;
        }
        if (TextUtils.equals(name, "program")) {
            return createProgramButton(context, serviceId, info);
        } else if (TextUtils.equals(name, "childLock")) {
            DeviceBottomControlButton button = SharedHelpers.createControlButton(context, serviceId, info, 1);
            button.setIcon(R.drawable.aircleaner_childlock_animation);
            button.setTitle(R.string.washer_child_lock);
            button.setType(3);
            button.setOnClickListener(new DeviceControlButtonFactory.TimerClickListener(button));
            return button;
        } else if (TextUtils.equals(name, "temperature")) {
            // The title is a fixed washer resource rather than the profile's description; the unit
            // comes from the profile when it has one.
            DeviceTopControlButton button = new DeviceTopControlButton(context, serviceId, info);
            button.setStyle(1);
            button.setTitle(R.string.washer_temperature);
            if (info.getUnit() != null) {
                button.setUnit(info.getUnit());
            }
            button.setType(5);
            return button;
        } else {
            return null;
        }
    }

    private BaseControlButton createProgramButton(Context context, String serviceId, CharacteristicInfo info) {
        // Program names are numbered from 1 in array order and, when the profile lists values,
        // filtered by them: four names with profile values 2 and 4 offer only the second and
        // fourth.
        String[] names = context.getResources().getStringArray(R.array.washer_wash_mode);
        return ControlButtonFactory.createModeButton(context, serviceId, info, names,
            ControlButtonFactory.codesFromOne(names.length), 2);
    }
}
