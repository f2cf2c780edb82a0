package cafebabe;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

/**
 * "getDeviceFirmwareUpdateInfo" of a plugin: once the device is found, the plugin gets the app's
 * upgrade item of it (version, new version flag, upgrading state, progress...) as JSON.
 */
public class FirmwareUpdateInfoCallback implements BaseResultCallback {
    private final RemoteCallback callback;

    public FirmwareUpdateInfoCallback(RemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        DeviceUpgradeItem upgradeItem = errorCode == 0 && data instanceof AiLifeDeviceEntity
            ? DeviceInfoUtils.toUpgradeItem((AiLifeDeviceEntity) data) : null;
        if (upgradeItem == null) {
            DeviceJsBridge.processCallbackError(callback, -2003, "operation failure");
            return;
        }
        try {
            callback.onSuccess(0, "operation success", JSON.toJSONString(upgradeItem));
        } catch (RemoteException e) {
            AppLogger.error(true, "FirmwareUpdateInfo", "RemoteException");
        }
    }
}
