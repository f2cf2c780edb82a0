package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

/**
 * What a "deviceDeleted" push (PahoMqttMsgDispatcher) clears besides the device's local record:
 * the device's public key and its sensitive session (SecurityGuardManager.deleteDevicePublicKey).
 * Whether the device was shared with the user is read from the device before its record goes; the
 * deletion itself runs on the pool.
 */
public final class DeviceDeleteHandler {
    private static final String TAG = "ke1";

    private DeviceDeleteHandler() {
    }

    public static void onDeviceDeleted(HiLinkDeviceEntity deviceEntity) {
        if (deviceEntity == null || TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            Log.warn(true, TAG, new Object[]{"onDeviceDeleted device is not known"});
            return;
        }
        final String deviceId = deviceEntity.getDeviceId();
        final boolean isShared = !TextUtils.equals(deviceEntity.getRole(), "owner");
        ThreadPoolUtil.execute(() -> SecurityGuardManager.deleteDevicePublicKey(isShared, deviceId));
    }
}
