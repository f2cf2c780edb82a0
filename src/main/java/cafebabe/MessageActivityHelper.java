package cafebabe;

import android.content.Context;
import android.content.Intent;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Opens a camera plugin's message pages for a device: whether the device has a new firmware, the
 * start of the plugin page, and the device status text sent with an alarm message.
 */
public final class MessageActivityHelper {
    private static final MessageActivityHelper INSTANCE = new MessageActivityHelper();

    private MessageActivityHelper() {
    }

    public static MessageActivityHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Whether an upgrade exists for the device's firmware version.
     */
    public boolean hasDeviceNewVersion(AiLifeDeviceEntity entity) {
        if (entity == null || entity.getDeviceInfo() == null) {
            return false;
        }
        return DeviceUtils4.needUpgrade(entity.getDeviceId(), entity.getDeviceInfo().getFirmwareVersion());
    }

    /**
     * Starts the plugin page with the device type as extra (in a new task outside an activity).
     */
    public boolean startPluginActivity(Context context, Intent intent, DeviceInfoEntity deviceInfo) {
        return BindIntentFactory.launchWithDeviceType(context, intent,
            deviceInfo == null ? null : deviceInfo.getDeviceType());
    }

    /**
     * The status text of the alarm message; the caller appends "online" or "offline".
     */
    public StringBuilder buildCloudStatusQuery() {
        return new StringBuilder();
    }
}
