package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;

/**
 * Finishes a device delete: it clears the pending mark, reports the result and broadcasts a device
 * change.
 */
public class DeleteDeviceCallback implements ResultCallback2 {
    public final DeleteResultCallback callback;
    public final String deviceId;
    public final String entityDeviceId;
    public final DeviceDeleteHelper owner;

    public DeleteDeviceCallback(DeviceDeleteHelper deviceDeleteHelper, String str, DeleteResultCallback deleteResultCallback, String str2) {
        this.owner = deviceDeleteHelper;
        this.deviceId = str;
        this.callback = deleteResultCallback;
        this.entityDeviceId = str2;
    }

    @Override
    public void onResult(int errorCode, String errorStr, @Nullable Object obj) {
        // The id is removed before anything else, on success and failure alike, so a new delete of
        // the same device is accepted.
        this.owner.deletingDeviceIds.remove(this.deviceId);
        Logger3.warn(true, DeviceDeleteHelper.TAG, "deleteDevice errCode = ", Integer.valueOf(errorCode));
        // Result data is passed on as a JSON string, or null when there is none.
        this.owner.notifyDeleteDeviceResult(this.callback, this.deviceId, errorCode, errorStr,
                obj == null ? null : JSON.toJSONString(obj));
        // A devicechange event is sent even when the delete failed.
        ModifyDeviceSettingInfo modifyDeviceSettingInfo = new ModifyDeviceSettingInfo();
        modifyDeviceSettingInfo.setHasModified(true);
        modifyDeviceSettingInfo.setHasDeletedDevice(true);
        AiLifeDeviceEntity aiLifeDeviceEntity = new AiLifeDeviceEntity();
        // The event carries the entity device id, which can differ from the id used for tracking.
        aiLifeDeviceEntity.setDeviceId(this.entityDeviceId);
        modifyDeviceSettingInfo.setDeviceInfo(aiLifeDeviceEntity);
        EventMessage eventMessage = new EventMessage("devicechange");
        eventMessage.data = modifyDeviceSettingInfo;
        EventBus.dispatch(eventMessage);
        String tag = DeviceDeleteHelper.TAG;
        modifyDeviceSettingInfo.toString();
    }
}
