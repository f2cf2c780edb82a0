package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;

/**
 * Finishes a device delete: it clears the pending mark, reports the result and broadcasts a device
 * change. As the AiLifeProxy's RequestCallback (home id, user id, device id form) it ends a proxy
 * delete: on success the device's row of that user goes from the local table, then the result
 * callback gets the outcome. For the plugin bridge (device id, entity, remote callback, home id
 * form) it ends a cloud delete: on success the plugin is answered and the device leaves the
 * home-page caches, otherwise the plugin gets error -2004. For the no-router add flow (manager,
 * attempts left form) it ends the rollback delete of step 11: once the device is deleted the add
 * fails with 1000, as when no attempt is left; a failed delete is tried again a second later with
 * one attempt less.
 */
public class DeleteDeviceCallback implements BaseResultCallback, RequestCallback, BaseCallback<Object> {
    public final DeleteResultCallback callback;
    public final String deviceId;
    public final String entityDeviceId;
    public final DeviceDeleteHelper owner;
    public final String homeId;
    public final String userId;
    public final BaseResultCallback resultCallback;
    public final AiLifeDeviceEntity deviceEntity;
    public final RemoteCallback remoteCallback;
    public final DeviceNoRouterManager noRouterManager;
    public final int retryCount;

    public DeleteDeviceCallback(DeviceDeleteHelper deviceDeleteHelper, String deviceId, DeleteResultCallback deleteResultCallback, String entityDeviceId) {
        this.owner = deviceDeleteHelper;
        this.deviceId = deviceId;
        this.callback = deleteResultCallback;
        this.entityDeviceId = entityDeviceId;
        this.homeId = null;
        this.userId = null;
        this.resultCallback = null;
        this.deviceEntity = null;
        this.remoteCallback = null;
        this.noRouterManager = null;
        this.retryCount = 0;
    }

    public DeleteDeviceCallback(String homeId, String userId, String deviceId, BaseResultCallback resultCallback) {
        this.owner = null;
        this.deviceId = deviceId;
        this.callback = null;
        this.entityDeviceId = deviceId;
        this.homeId = homeId;
        this.userId = userId;
        this.resultCallback = resultCallback;
        this.deviceEntity = null;
        this.remoteCallback = null;
        this.noRouterManager = null;
        this.retryCount = 0;
    }

    public DeleteDeviceCallback(String deviceId, AiLifeDeviceEntity deviceEntity, RemoteCallback remoteCallback,
        String homeId) {
        this.owner = null;
        this.deviceId = deviceId;
        this.callback = null;
        this.entityDeviceId = deviceId;
        this.homeId = homeId;
        this.userId = null;
        this.resultCallback = null;
        this.deviceEntity = deviceEntity;
        this.remoteCallback = remoteCallback;
        this.noRouterManager = null;
        this.retryCount = 0;
    }

    public DeleteDeviceCallback(DeviceNoRouterManager manager, int retryCount) {
        this.owner = null;
        this.deviceId = null;
        this.callback = null;
        this.entityDeviceId = null;
        this.homeId = null;
        this.userId = null;
        this.resultCallback = null;
        this.deviceEntity = null;
        this.remoteCallback = null;
        this.noRouterManager = manager;
        this.retryCount = retryCount;
    }

    @Override
    public void onResult(int resultCode, String responseData) {
        AppLogger.info(true, DeviceDeleteHelper.TAG, "proxy deleteDevice resultCode = ", resultCode);
        if (resultCode != 0) {
            resultCallback.onResult(resultCode, "Error", "deleteDevice");
            return;
        }
        HomeDataBaseApi.deleteDeviceInfo(DataBaseApiBase.getSingleDevice(deviceId));
        resultCallback.onResult(0, "OK", responseData);
    }

    @Override
    public void onResult(int errorCode, String errorStr, @Nullable Object obj) {
        if (remoteCallback != null) {
            onBridgeDeleteResult(errorCode, obj);
            return;
        }
        if (noRouterManager != null) {
            AppLogger.info(true, "m", "deleteDevice onResult ", Integer.valueOf(errorCode));
            if (errorCode == 0) {
                noRouterManager.notifyDeviceAddFail(1000);
            } else {
                noRouterManager.sendMessageDelayed(11, 1000L, retryCount - 1);
            }
            return;
        }
        // The id is removed before anything else, on success and failure alike, so a new delete of
        // the same device is accepted.
        this.owner.deletingDeviceIds.remove(this.deviceId);
        AppLogger.warn(true, DeviceDeleteHelper.TAG, "deleteDevice errCode = ", Integer.valueOf(errorCode));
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
        DeviceChangeEvent eventMessage = new DeviceChangeEvent("devicechange", modifyDeviceSettingInfo);
        EventBus.dispatch(eventMessage);
        String tag = DeviceDeleteHelper.TAG;
        modifyDeviceSettingInfo.toString();
    }

    private void onBridgeDeleteResult(int errorCode, Object obj) {
        if (errorCode != 0) {
            AppLogger.warn(true, DeviceDeleteHelper.TAG, "bridge deleteDevice errorCode = ", errorCode);
            DeviceJsBridge.replyError(remoteCallback, -2004, "operation failure");
            return;
        }
        DeviceJsBridge.replySuccess(obj, remoteCallback);
        CloudAccountManager.Companion.getInstance().removeDevice(deviceEntity.getDeviceId());
        DeviceCacheApiImpl.INSTANCE.removeDevice(deviceEntity.getDeviceId());
    }
}
