/*
 * Builds the sweep robot page's bottom buttons from a device profile. createButtons walks every
 * characteristic of every service and turns the cleanerRobot mode and command values into mode,
 * stow and hand buttons. Every other characteristic goes to createButton, which only makes the
 * timer button. addButton keeps one button per type through createdTypes, and the list is sorted
 * before it is returned. Taps pass through ClickListener to the callback set on each button.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The bottom buttons of the sweep robot page, built from its profile and sorted by type:
 * 1 auto (mode 0), 2 fixed point (mode 1), 3 stow (command 0), 4 timer, 5 edgeways (mode 2),
 * 6 hand control (commands 3 to 6). A tap only goes to the page's button callback, which sends the
 * command for the button.
 */
public class ButtonClickHelper extends BaseButtonFactory {
    private static final String TAG = "ButtonClickHelper";

    private static final String ROBOT_SERVICE = "cleanerRobot";

    /**
     * Mode value of the profile to its button: icon, title and type.
     */
    private static final int[][] MODE_BUTTONS = {
        {R.drawable.emui_icon_auto_mode_selector, R.string.sweep_robot_auto_status_text, 1},
        {R.drawable.emui_icon_fixed_mode_selector, R.string.sweep_robot_fixed_point_status_text, 2},
        {R.drawable.icon_normal_mode_selector, R.string.sweep_robot_edgeways_status_text, 5}
    };

    /**
     * Button types already in the list being built: addButton uses it to drop a second button of a
     * type, and createButtons reads it to skip the timer service once type 4 exists.
     */
    private final Set<Integer> createdTypes = new HashSet<>(6);

    /**
     * Takes the tap of a button that {@link ClickListener} was set on.
     */
    public interface ClickCallback {
        void onClick(View view);
    }

    public static class ClickListener implements View.OnClickListener {
        public final ClickCallback callback;

        public ClickListener(ClickCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.onClick(view);
            }
        }
    }

    @Override
    public List<BaseControlButton> createButtons(Context context, DeviceProfileConfig profileConfig) {
        // Cleared first so that types from an earlier call on this factory don't suppress buttons;
        // a null context or profile then yields an empty list.
        createdTypes.clear();
        List<BaseControlButton> buttons = new ArrayList<>(6);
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
                String serviceId = service.getServiceId();
                if (TextUtils.equals(serviceId, ROBOT_SERVICE) && TextUtils.equals(info.getCharacteristicName(), "mode")) {
                    // The loop index is both the mode value and the row of MODE_BUTTONS: value 0
                    // gives type 1, 1 gives type 2, 2 gives type 5.
                    for (int mode = 0; mode < MODE_BUTTONS.length; mode++) {
                        if (hasEnum(info, mode)) {
                            addButton(buttons, createRobotButton(context, serviceId, info,
                                MODE_BUTTONS[mode][0], MODE_BUTTONS[mode][1], MODE_BUTTONS[mode][2]));
                        }
                    }
                } else if (TextUtils.equals(serviceId, ROBOT_SERVICE)
                    && TextUtils.equals(info.getCharacteristicName(), "command")) {
                    // Command 0 sends the robot to its dock; 3 to 6 are the hand control moves.
                    if (hasEnum(info, 0)) {
                        addButton(buttons, createRobotButton(context, serviceId, info, R.drawable.icon_back_home,
                            R.string.sweep_robot_stow_button_text, 3));
                    }
                    // Only value 3 is checked; the single hand button stands for commands 3 to 6
                    // together.
                    if (hasEnum(info, 3)) {
                        addButton(buttons, createRobotButton(context, serviceId, info,
                            R.drawable.emui_icon_hand_mode_selector, R.string.mode_hand, 6));
                    }
                } else if (!createdTypes.contains(4)) {
                    // Other characteristics, including other cleanerRobot ones, reach
                    // createButton, which returns null unless the service is timer; a timer
                    // service with two characteristics gives one button, because the second call
                    // is skipped.
                    addButton(buttons, createButton(context, serviceId, info));
                }
            }
        }
        // Sorting uses BaseControlButton's natural ordering, so the order of services in the
        // profile doesn't decide the order shown.
        Collections.sort(buttons);
        return buttons;
    }

    /**
     * The timer button, once for the timer service; the robot service's buttons come from
     * {@link #createButtons}.
     */
    @Override
    public BaseControlButton createButton(Context context, String serviceId, CharacteristicInfo info) {
        if (context == null || info == null || !TextUtils.equals(serviceId, "timer")) {
            AppLogger.warn(true, TAG, "no button for ", serviceId);
            return null;
        }
        return createRobotButton(context, serviceId, info, R.drawable.icon_timing_mode_selector,
            R.string.light_timer, 4);
    }

    private void addButton(List<BaseControlButton> buttons, BaseControlButton button) {
        // Set.add returns false for a type already present, so the first button of each type is
        // kept and later ones are dropped; null buttons are skipped.
        if (button != null && createdTypes.add(button.getType())) {
            buttons.add(button);
        }
    }

    private BaseControlButton createRobotButton(Context context, String serviceId, CharacteristicInfo info,
        int icon, int title, int type) {
        final DeviceBottomControlButton button = StringUtils2.createBottomButton(context, serviceId, info, 1);
        button.setIcon(icon);
        button.setTitle(title);
        button.setType(type);
        // The tap is passed on with the button itself rather than the tapped view, and is ignored
        // while the button has no callback.
        button.setOnClickListener(new ClickListener(view -> {
            if (button.getCallback() != null) {
                button.getCallback().onClick(button);
            }
        }));
        return button;
    }

    /**
     * Whether the profile offers the value; a characteristic without a value list offers all.
     */
    private static boolean hasEnum(CharacteristicInfo info, int value) {
        // A null or empty enum list counts as offering every value, so a mode characteristic
        // without one gets all three mode buttons.
        if (info.getEnumList() == null || info.getEnumList().isEmpty()) {
            return true;
        }
        for (EnumInfo enumInfo : info.getEnumList()) {
            if (enumInfo != null && enumInfo.getEnumValue() == value) {
                return true;
            }
        }
        // Reached when no entry matches, so no button is made for that value.
        return false;
    }
}
