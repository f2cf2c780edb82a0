package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.activity.devices.DeviceAirConditionActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSmartSpeakerActivity;
import com.huawei.app.devicecontrol.activity.devices.curtain.DeviceCurtainActivity;
import com.huawei.app.devicecontrol.activity.devices.light.DeviceSmartLightActivity;
import com.huawei.app.devicecontrol.activity.devices.purifier.DeviceAirPurifierActivity;
import com.huawei.app.devicecontrol.activity.devices.robot.DeviceSweepRobotActivity;
import com.huawei.app.devicecontrol.activity.devices.socket.DeviceMultiSocketActivityEmui;
import com.huawei.app.devicecontrol.activity.devices.socket.DeviceSocketActivity;
import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Which page controls a device: the control type its product profile declares (0 native page,
 * 1 H5 page, 2 plugin; GetDeviceInfoUtils.getActivityType) and the page class opened for it.
 */
public final class DevicePageResolver {
    private static final String TAG = "DevicePageResolver";

    private DevicePageResolver() {
    }

    /**
     * 0 for a native page, 1 for an H5 page, 2 for a plugin, from the product profile's UI type.
     */
    public static int getControlType(AiLifeDeviceEntity entity) {
        String activityType = GetDeviceInfoUtils.getActivityType(entity);
        if (TextUtils.equals(activityType, GetDeviceInfoUtils.UI_TYPE_PLUGIN)) {
            return 2;
        }
        if (TextUtils.equals(activityType, GetDeviceInfoUtils.UI_TYPE_H5)) {
            return 1;
        }
        return 0;
    }

    /**
     * The native page of each device type, from the sources' own ties: the types whose "current"
     * service DeviceManager.convertDeviceTypeToServiceType names (lights, curtain, socket,
     * multi-socket, air conditioner, air purifier) open the page that controls that service
     * (DeviceTimerUtil.getServiceId(device, "current")); "025" is the body-weight scale (its users
     * and weights are dropped with the last "025" device, BaseDeviceActivity), "031" the sweeping
     * robot (DeviceMalfunctionActivity's robot faults) and "00A" the smart speaker.
     */
    private static final Map<String, Class<?>> NATIVE_PAGES = new HashMap<>();

    static {
        NATIVE_PAGES.put("01B", DeviceSmartLightActivity.class);
        NATIVE_PAGES.put("046", DeviceSmartLightActivity.class);
        NATIVE_PAGES.put("04F", DeviceSmartLightActivity.class);
        NATIVE_PAGES.put("01C", DeviceCurtainActivity.class);
        NATIVE_PAGES.put("01D", DeviceSocketActivity.class);
        NATIVE_PAGES.put("01E", DeviceMultiSocketActivityEmui.class);
        NATIVE_PAGES.put("012", DeviceAirConditionActivity.class);
        NATIVE_PAGES.put("013", DeviceAirPurifierActivity.class);
        NATIVE_PAGES.put("025", DeviceBodyWeightActivity.class);
        NATIVE_PAGES.put("031", DeviceSweepRobotActivity.class);
        NATIVE_PAGES.put(Constants.DEVICE_TYPE_SMART_SPEAKER, DeviceSmartSpeakerActivity.class);
    }

    /**
     * The page of the device: for a native profile (control type 0) the native page of its type;
     * an H5 or plugin profile, and a type that no native page serves, get the device H5 page, which
     * builds its page from the product (its profile's template or the product's own page).
     */
    public static Class<?> getActivityClass(String deviceType, AiLifeDeviceEntity entity) {
        if (entity == null) {
            AppLogger.warn(true, TAG, "getActivityClass: entity is null");
            return null;
        }
        Class<?> nativePage = deviceType == null ? null : NATIVE_PAGES.get(deviceType);
        if (nativePage != null && getControlType(entity) == 0) {
            return nativePage;
        }
        return DeviceH5CommonActivity.class;
    }
}
