package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSmartSpeakerActivity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.Constants;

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
     * The page of the device: the smart speaker page for speakers, and the device H5 page for every
     * other device, which builds its page from the product (its profile's template or the product's
     * own page). The table of native pages per device type is not in the sources, so no other type
     * gets a native page.
     */
    public static Class<?> getActivityClass(String deviceType, AiLifeDeviceEntity entity) {
        if (entity == null) {
            Logger3.warn(true, TAG, "getActivityClass: entity is null");
            return null;
        }
        if (TextUtils.equals(deviceType, Constants.DEVICE_TYPE_SMART_SPEAKER) && getControlType(entity) == 0) {
            return DeviceSmartSpeakerActivity.class;
        }
        return DeviceH5CommonActivity.class;
    }
}
