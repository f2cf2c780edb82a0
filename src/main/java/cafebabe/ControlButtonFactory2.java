/*
 * Builds the bottom control buttons for a service with id "clothesHanger" (drying, air drying,
 * disinfecting and lighting) and turns taps on them into value changes sent through each button's
 * callback. createButton matches the service id and characteristic name, styles a new button,
 * stores it in the matching field, registers this factory as its click listener and tags it with a
 * type number from 1 to 4. onClick reads that type back to decide which characteristic to write,
 * so the types set in createButton and the cases in onClick must stay in step. Each field holds
 * only the most recently created button of its kind.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.devicecontrol.R;

public class ControlButtonFactory2 extends BaseButtonFactory implements View.OnClickListener {
    public static final String TAG = ControlButtonFactory2.class.getSimpleName();
    /**
     * These public fields are overwritten each time createButton builds a button of that kind, and
     * they stay null until then.
     */
    public DeviceBottomControlButton mDisinfectButton;
    public DeviceBottomControlButton mDryButton;
    public DeviceBottomControlButton mLightingButton;
    public DeviceBottomControlButton mWindDryButton;

    /**
     * Button for the drying, air-drying and disinfecting characteristics; a pushed value replaces
     * the title only when it is a String, and other values are ignored.
     */
    public static class ClothesHangerButton extends DeviceBottomControlButton {
        public ClothesHangerButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
        }

        @Override
        public void updateValue(Object value) {
            if (value instanceof String) {
                setTitle((String) value);
            }
        }
    }

    /**
     * Button for the lighting characteristic; updateValue ignores every pushed value, so its title
     * stays the one set in createButton.
     */
    public static class LightingButton extends DeviceBottomControlButton {
        public LightingButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
            super(context, serviceId, characteristicInfo);
        }

        @Override
        public void updateValue(Object value) {
        }
    }

    @Override
    public BaseControlButton createButton(Context context, String serviceId, CharacteristicInfo characteristicInfo) {
        // Without a context or a characteristic there is nothing to build, so null is returned, as
        // it is for an unknown characteristic.
        if (context == null || characteristicInfo == null) {
            return null;
        }
        String characteristicName = characteristicInfo.getCharacteristicName();
        // TextUtils.equals never matches a null service id against "clothesHanger", so a null id
        // falls through to the unknown branch.
        if (TextUtils.equals(serviceId, "clothesHanger") && TextUtils.equals(characteristicName, "drying")) {
            this.mDryButton = new ClothesHangerButton(context, serviceId, characteristicInfo);
            this.mDryButton.setStyle(1);
            this.mDryButton.setIcon(R.drawable.selector_icon_dry_btn);
            this.mDryButton.setTitle(R.string.clotheshanger_dry);
            this.mDryButton.setBackground(R.drawable.button_bg_light_with_select);
            this.mDryButton.setOnClickListener(this);
            // onClick switches on this type: 1 sends "drying", 2 sends "airDry", 3 sends
            // "disinfect" and 4 sends "lighting".
            this.mDryButton.setType(1);
            return this.mDryButton;
        } else if (TextUtils.equals(serviceId, "clothesHanger") && TextUtils.equals(characteristicName, "airDry")) {
            this.mWindDryButton = new ClothesHangerButton(context, serviceId, characteristicInfo);
            this.mWindDryButton.setStyle(1);
            this.mWindDryButton.setIcon(R.drawable.selector_icon_winddry_btn);
            this.mWindDryButton.setTitle(R.string.clotheshanger_wind_dry);
            this.mWindDryButton.setBackground(R.drawable.button_bg_light_with_select);
            this.mWindDryButton.setOnClickListener(this);
            this.mWindDryButton.setType(2);
            return this.mWindDryButton;
        } else if (TextUtils.equals(serviceId, "clothesHanger") && TextUtils.equals(characteristicName, "disinfect")) {
            this.mDisinfectButton = new ClothesHangerButton(context, serviceId, characteristicInfo);
            this.mDisinfectButton.setStyle(1);
            this.mDisinfectButton.setIcon(R.drawable.selector_icon_intelligent_disinfection_btn);
            this.mDisinfectButton.setTitle(R.string.clotheshanger_sterilization);
            this.mDisinfectButton.setBackground(R.drawable.button_bg_light_with_select);
            this.mDisinfectButton.setOnClickListener(this);
            this.mDisinfectButton.setType(3);
            return this.mDisinfectButton;
        } else if (TextUtils.equals(serviceId, "clothesHanger") && TextUtils.equals(characteristicName, "lighting")) {
            // Unlike the other three, lighting uses LightingButton, so pushed device values never
            // change its title.
            this.mLightingButton = new LightingButton(context, serviceId, characteristicInfo);
            this.mLightingButton.setIcon(R.drawable.selector_icon_bath_heater_light_btn);
            this.mLightingButton.setBackground(R.drawable.button_bg_light_with_select);
            this.mLightingButton.setStyle(1);
            this.mLightingButton.setTitle(R.string.clotheshanger_lighting_mode);
            this.mLightingButton.setOnClickListener(this);
            this.mLightingButton.setType(4);
            return this.mLightingButton;
        } else {
            // Any other pairing, for example service "clothesHanger" with characteristic "mode",
            // logs a warning and returns null, so callers must handle a null button.
            AppLogger.warn(true, TAG, "unknown button type");
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        // Only DeviceBottomControlButton views are handled, and nothing is sent when the button
        // has no callback set.
        if (view instanceof DeviceBottomControlButton) {
            DeviceBottomControlButton deviceBottomControlButton = (DeviceBottomControlButton) view;
            if (deviceBottomControlButton.getCallback() != null) {
                switch (deviceBottomControlButton.getType()) {
                    case 1:
                        // Selection state decides the value: a selected drying button sends 0 to
                        // switch it off, and an unselected one sends 1 to switch it on.
                        if (deviceBottomControlButton.isSelected()) {
                            deviceBottomControlButton.getCallback().onValueChange(deviceBottomControlButton, deviceBottomControlButton.getServiceId(), "drying", 0);
                            return;
                        } else {
                            deviceBottomControlButton.getCallback().onValueChange(deviceBottomControlButton, deviceBottomControlButton.getServiceId(), "drying", 1);
                            return;
                        }
                    case 2:
                        if (deviceBottomControlButton.isSelected()) {
                            // The fixed title is set in both branches, which replaces any String
                            // title pushed in earlier through updateValue.
                            deviceBottomControlButton.setTitle(R.string.clotheshanger_wind_dry);
                            deviceBottomControlButton.getCallback().onValueChange(deviceBottomControlButton, deviceBottomControlButton.getServiceId(), "airDry", 0);
                            return;
                        }
                        deviceBottomControlButton.setTitle(R.string.clotheshanger_wind_dry);
                        deviceBottomControlButton.getCallback().onValueChange(deviceBottomControlButton, deviceBottomControlButton.getServiceId(), "airDry", 1);
                        return;
                    case 3:
                        if (deviceBottomControlButton.isSelected()) {
                            deviceBottomControlButton.setTitle(R.string.clotheshanger_sterilization);
                            deviceBottomControlButton.getCallback().onValueChange(deviceBottomControlButton, deviceBottomControlButton.getServiceId(), "disinfect", 0);
                            return;
                        }
                        deviceBottomControlButton.setTitle(R.string.clotheshanger_sterilization);
                        deviceBottomControlButton.getCallback().onValueChange(deviceBottomControlButton, deviceBottomControlButton.getServiceId(), "disinfect", 1);
                        return;
                    case 4:
                        // Lighting always sends 1 whatever the selection state, so a tap never
                        // sends 0 for it.
                        deviceBottomControlButton.getCallback().onValueChange(deviceBottomControlButton, deviceBottomControlButton.getServiceId(), "lighting", 1);
                        return;
                    // Unknown types, including buttons given other type numbers elsewhere, send
                    // nothing.
                    default:
                        return;
                }
            }
        }
    }
}
