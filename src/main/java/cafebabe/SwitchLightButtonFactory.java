/*
 * Builds the bottom control button for a device's switch service when its characteristic is "on",
 * and returns null for any other pair or missing input. The created button starts selected with
 * the open-light title, and its clicks are forwarded to whatever callback the button holds. Later
 * state values set the selected flag and title through updateValue.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.devicecontrol.R;

/**
 * 开关Switch 灯Light 按钮生成工厂
 */
public class SwitchLightButtonFactory extends BaseButtonFactory {
    @Override
    public BaseControlButton createButton(Context context, String serviceId,
        CharacteristicInfo info) {
        if (context == null || info == null) {
            return null;
        }

        String property = info.getCharacteristicName();
        // Only serviceId "switch" with characteristic "on" yields a button; a null serviceId never
        // matches.
        if (TextUtils.equals(serviceId, "switch")
            && TextUtils.equals(property, "on")) {
            LightControlButton button = new LightControlButton(context, serviceId, info);
            button.setStyle(1);
            button.setIcon(R.drawable.icon_blue_light_selector);
            button.setTitle(R.string.socket_switch_light_open);
            // Starts in the same selected, open state that updateValue shows for a null or 1
            // value.
            button.setSelected(true);
            button.setOnClickListener(new ButtonClickListener());
            button.setType(1);
            return button;
        }
        return null;
    }

    public static class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view instanceof BaseControlButton) {
                BaseControlButton button = (BaseControlButton) view;
                // A button without a callback ignores clicks.
                if (button.getCallback() != null) {
                    button.getCallback().onClick(button);
                }
            }
        }
    }

    public static class LightControlButton extends DeviceBottomControlButton {
        public LightControlButton(Context context, String serviceId, CharacteristicInfo info) {
            super(context, serviceId, info);
        }

        @Override
        public void updateValue(Object object) {
            // A null value or Integer 1 means on; any other value, such as 0 or the String "1",
            // shows the closed state.
            if (object == null || (object instanceof Integer && ((Integer)object) == 1)) {
                setSelected(true);
                setTitle(R.string.socket_switch_light_open);
            } else {
                setSelected(false);
                setTitle(R.string.socket_switch_light_close);
            }
        }
    }
}
