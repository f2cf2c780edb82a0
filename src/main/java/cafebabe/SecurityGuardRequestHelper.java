package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.SecurityControlApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * The security guard pages' authorization request for a device this phone is not yet trusted by
 * (trust circle off): the device's control entity is built as for a secure control and the request
 * goes through SecurityControlApi.requestAuthorization; the finish listener hears when the request
 * exchange ends, the callback gets its result.
 */
public final class SecurityGuardRequestHelper {
    public static final SecurityGuardRequestHelper INSTANCE = new SecurityGuardRequestHelper();

    private SecurityGuardRequestHelper() {
    }

    public void sendRequest(SecurityShareManager.RequestFinishListener finishListener, AiLifeDeviceEntity device,
        BaseCallback<Object> callback) {
        // The security control works on the platform's device entity of the same id.
        HiLinkDeviceEntity entity = device == null ? null : DeviceMgrOpenApi.getDevice(device.getDeviceId());
        DeviceInfo2 deviceInfo = SecurityGuardManager.getInstance().buildDeviceInfo(entity, "", "", AppContext2.homeId);
        if (deviceInfo == null) {
            if (callback != null) {
                callback.onResult(-1, "entity is null", null);
            }
            return;
        }
        SecurityControlApi.requestAuthorization(deviceInfo, callback, finishListener);
    }
}
