package cafebabe;

import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;

/**
 * Completes a device rename: on success it writes the new name into the stored device record and
 * the in-memory cache, then reports to the caller.
 */
public class ModifyDeviceNameCallback extends DeviceListUtils implements RequestCallback {
    public static final Object LOCK = new Object();
    public String homeId;
    public ResultCallback2 callback;
    public String deviceId;
    public String userId;
    public ModifyDeviceNameEntity modifyDeviceNameEntity;

    public ModifyDeviceNameCallback(String str, ResultCallback2 resultCallback2, String str2, String str3, ModifyDeviceNameEntity modifyDeviceNameEntity2) {
        this.homeId = str;
        this.callback = resultCallback2;
        this.deviceId = str2;
        this.userId = str3;
        this.modifyDeviceNameEntity = modifyDeviceNameEntity2;
    }

    @Override // com.huawei.hilink.framework.kit.callback.RequestCallback
    public void onResult(int i, String str) {
        Logger3.info(true, "a54", "errCode is ", Integer.valueOf(i), ", msg is ", str);
        if (i == 0) {
            handleSuccess(i, str);
            return;
        }
        String tag = StringUtils2.concat("a54", "_onRequestFailure");
        // If the guard rejects the request state, the caller gets no callback at all on failure.
        if (!RequestGuard.isModifyNameRequestInvalid(tag, this.callback, this.homeId, this.deviceId, this.userId, this.modifyDeviceNameEntity)) {
            // Never true here, because a zero code returns earlier; a failure code is passed
            // through unchanged.
            if (i == 0) {
                i = -2;
            }
            this.callback.onResult(i, "Error", "modifyDeviceName");
            RequestGuard.reportRequestResult(tag, 5015L, i);
        }
    }

    public final void handleSuccess(int i, String str) {
        String tag = StringUtils2.concat("a54", "_onRequestSuccess");
        if (RequestGuard.isModifyNameRequestInvalid(tag, this.callback, this.homeId, this.deviceId, this.userId, this.modifyDeviceNameEntity)) {
            return;
        }
        // One static lock for every instance, so two renames cannot interleave their
        // read-modify-write of the same stored device record.
        synchronized (LOCK) {
            DeviceInfoTable deviceInfoTable = DataBaseApi.getSingleDevice(this.deviceId, this.homeId, this.userId);
            if (deviceInfoTable != null) {
                AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
                if (aiLifeDeviceEntity != null) {
                    // Only the name changes; every other field keeps the value parsed from the
                    // stored JSON.
                    aiLifeDeviceEntity.setDeviceName(this.modifyDeviceNameEntity.getName());
                    DataBaseApi.updateDeviceInfo(DeviceEntityConverter.toDeviceInfoTable(this.deviceId, this.homeId, aiLifeDeviceEntity, false));
                    DeviceCacheManager.instance.updateDevice(aiLifeDeviceEntity);
                }
            }
        }
        // The caller is told success even when no stored record or parsed entity exists and
        // nothing was updated.
        this.callback.onResult(0, "OK", str);
        RequestGuard.reportRequestResult(tag, 5015L, 0);
    }
}
