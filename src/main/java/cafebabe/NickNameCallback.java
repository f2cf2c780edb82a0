package cafebabe;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * getUserNickName of a plugin: once DeviceJsBridge.findDeviceById has found the device, the plugin
 * gets the name of the account that bound it (the device's ownerName).
 */
public class NickNameCallback implements BaseResultCallback {
    public final RemoteCallback callback;

    public NickNameCallback(RemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity)) {
            DeviceJsBridge.processCallbackError(callback, -2003, "operation failure");
            return;
        }
        try {
            callback.onSuccess(0, "operation success", ((AiLifeDeviceEntity) data).getOwnerName());
        } catch (RemoteException e) {
            AppLogger.logError(true, "NickNameCallback", "RemoteException");
        }
    }
}
