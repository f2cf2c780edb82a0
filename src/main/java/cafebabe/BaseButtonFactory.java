package cafebabe;

import android.content.Context;

import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the control buttons of a device page from its profile: each factory makes the button
 * of the service characteristics it knows and answers null for the others.
 */
public abstract class BaseButtonFactory {
    /**
     * The button of one characteristic of a service, or null when this factory has none for it.
     *
     * @param context page context
     * @param serviceId service id in the profile
     * @param characteristicInfo the characteristic
     * @return the button, or null
     */
    public abstract BaseControlButton createButton(Context context, String serviceId,
        CharacteristicInfo characteristicInfo);

    /**
     * The buttons of every service characteristic of the profile, each once, in profile order.
     *
     * @param context page context
     * @param profileConfig device profile
     * @return the buttons, never null
     */
    public List<BaseControlButton> createButtons(Context context, DeviceProfileConfig profileConfig) {
        List<BaseControlButton> buttons = new ArrayList<>(10);
        if (context == null || profileConfig == null || profileConfig.getServices() == null) {
            return buttons;
        }
        for (ServiceInfo service : profileConfig.getServices()) {
            if (service == null || service.getCharacteristics() == null) {
                continue;
            }
            for (CharacteristicInfo characteristic : service.getCharacteristics()) {
                BaseControlButton button = createButton(context, service.getServiceId(), characteristic);
                // a factory may answer the same button for each characteristic of a service
                if (button != null && buttons.stream().noneMatch(added -> added == button)) {
                    buttons.add(button);
                }
            }
        }
        return buttons;
    }
}
