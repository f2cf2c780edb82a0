package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.Map;

/**
 * Sender of the security (end-to-end) commands: the plain commands of a device's security
 * services (e.g. switching "e2eCtrlState" or asking the device to drop a user's public key) and
 * the protected control of sensitive devices.
 */
public class DeviceControlHelper {
    public static final DeviceControlHelper instance = new DeviceControlHelper();

    private static final String TAG = "DeviceControlHelper";

    private DeviceControlHelper() {
    }

    /**
     * Sets the values of a service of the device, as a property set of the device through the
     * device message channel; the callback hears the result of the set.
     */
    public void sendDeviceControl(String deviceId, String serviceId, Map<String, ?> params, String requestId,
        BaseCallback<Object> callback) {
        Log.info(true, TAG, "sendDeviceControl serviceId = ", serviceId, " requestId = ", Log.fuzzy(requestId));
        SecurityMsgDispatcher.INSTANCE.modifyDeviceProperty(deviceId, serviceId, params, callback);
    }

    /**
     * Protected control of a sensitive device. The layout of the encrypted "e2eData" command is
     * not in the tree, so the command is refused with -1, which the callers hand back as the
     * control result.
     */
    public void sendSecurityControl(DeviceInfo2 deviceInfo, BaseCallback<Object> callback) {
        Log.warn(true, TAG, "sendSecurityControl: protected command not available");
        if (callback != null) {
            callback.onResult(-1, "security control not available", null);
        }
    }

    /**
     * Sends a key-agreement (STS) message of the security session to the device; the callback
     * hears the device's reply. The cloud topic and envelope that carry such a message to a device
     * are not in the tree, so the message is refused with -1, which the callers log as a failure.
     */
    public void sendMessage(DeviceInfo2 deviceInfo, String message, BaseCallback<Object> callback) {
        Log.warn(true, TAG, "sendMessage: sts message channel not available, length = ",
            message == null ? 0 : message.length());
        if (callback != null) {
            callback.onResult(-1, "sts message not available", null);
        }
    }
}
