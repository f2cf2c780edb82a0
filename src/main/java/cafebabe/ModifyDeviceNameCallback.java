/*
 * Handles the reply to a device rename request. A zero code goes to handleSuccess, which puts the
 * new name into the stored device row and the in-memory cache under the class-wide LOCK, then
 * answers the callback with 0 and "OK". Any other code is passed on to the callback as it is. Both
 * paths report their tag, event id 5015 and the code through RequestGuard.reportRequestResult, and
 * both stay silent when isModifyNameRequestInvalid returns true.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;

public class ModifyDeviceNameCallback extends DeviceListUtils implements RequestCallback {
    /**
     * Being static, the lock serializes the read-modify-write in handleSuccess across every
     * instance of this class.
     */
    public static final Object LOCK = new Object();
    public String homeId;
    public BaseResultCallback callback;
    public String deviceId;
    public String userId;
    public ModifyDeviceNameEntity modifyDeviceNameEntity;

    public ModifyDeviceNameCallback(String homeId, BaseResultCallback callback, String deviceId, String userId, ModifyDeviceNameEntity modifyDeviceNameEntity) {
        this.homeId = homeId;
        this.callback = callback;
        this.deviceId = deviceId;
        this.userId = userId;
        this.modifyDeviceNameEntity = modifyDeviceNameEntity;
    }

    @Override // com.huawei.hilink.framework.kit.callback.RequestCallback
    public void onResult(int errorCode, String message) {
        AppLogger.info(true, "a54", "errCode is ", Integer.valueOf(errorCode), ", msg is ", message);
        if (errorCode == 0) {
            handleSuccess(errorCode, message);
            return;
        }
        // The same tag goes to the guard and to the result report, so both name this failure path.
        String tag = StringUtils2.concat("a54", "_onRequestFailure");
        if (!RequestGuard.isModifyNameRequestInvalid(tag, this.callback, this.homeId, this.deviceId, this.userId, this.modifyDeviceNameEntity)) {
            if (errorCode == 0) {
                errorCode = -2;
            }
            this.callback.onResult(errorCode, "Error", "modifyDeviceName");
            RequestGuard.reportRequestResult(tag, 5015L, errorCode);
        }
    }

    public final void handleSuccess(int errorCode, String message) {
        String tag = StringUtils2.concat("a54", "_onRequestSuccess");
        if (RequestGuard.isModifyNameRequestInvalid(tag, this.callback, this.homeId, this.deviceId, this.userId, this.modifyDeviceNameEntity)) {
            return;
        }
        synchronized (LOCK) {
            DeviceInfoTable deviceInfoTable = DataBaseApi.getSingleDevice(this.deviceId, this.homeId, this.userId);
            if (deviceInfoTable != null) {
                // The row holds the device as JSON; it is parsed, renamed and saved back, so the
                // other stored fields are kept.
                AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
                if (aiLifeDeviceEntity != null) {
                    aiLifeDeviceEntity.setDeviceName(this.modifyDeviceNameEntity.getName());
                    DataBaseApi.updateDeviceInfo(DeviceEntityConverter.toDeviceInfoTable(this.deviceId, this.homeId, aiLifeDeviceEntity, false));
                    DeviceCacheManager.instance.updateDevice(aiLifeDeviceEntity);
                }
            }
        }
        // Success is reported even when no row was found or the JSON did not parse; in that case
        // the store and cache are left unchanged.
        this.callback.onResult(0, "OK", message);
        RequestGuard.reportRequestResult(tag, 5015L, 0);
    }
}
