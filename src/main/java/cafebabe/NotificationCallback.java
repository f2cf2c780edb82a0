package cafebabe;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * setNotification of a plugin: once the device is read, its notification switch is kept as the
 * plugin asked and the plugin is told the result.
 */
public class NotificationCallback implements BaseResultCallback {
    public final NotificationSettings settings;

    public final String enable;

    public final RemoteCallback callback;

    public NotificationCallback(NotificationSettings settings, String enable, RemoteCallback callback) {
        this.settings = settings;
        this.enable = enable;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity) || settings == null
            || !settings.setEnabled(((AiLifeDeviceEntity) data).getDeviceId(), enable)) {
            DeviceJsBridge.processCallbackError(callback, -2003, "operation failure");
            return;
        }
        try {
            callback.onSuccess(0, "operation success", null);
        } catch (RemoteException e) {
            AppLogger.logError(true, "NotificationCallback", "RemoteException");
        }
    }
}
