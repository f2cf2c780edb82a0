package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * getDeviceCurrentSystemType of a plugin: answered once DeviceJsBridge.findDeviceById has read the
 * device.
 */
public class SystemTypeCallback implements BaseResultCallback {
    public final RemoteCallback callback;

    public SystemTypeCallback(RemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity)) {
            DeviceJsBridge.processCallbackError(callback, -2003, "operation failure");
            return;
        }
        // The device record of the sources holds no system type: the plugin gets the failure it handles.
        AppLogger.logWarn(true, "SystemTypeCallback", "device system type not known");
        DeviceJsBridge.processCallbackError(callback, -2003, "operation failure");
    }
}
