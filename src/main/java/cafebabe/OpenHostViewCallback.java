package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * openHostView of a plugin for a device: once DeviceJsBridge.findDeviceById has found the device,
 * the host page targetView is opened for it (DeviceJsBridge.openHostView, which answers the plugin).
 */
public class OpenHostViewCallback implements BaseResultCallback {
    public final int targetView;
    public final String pageIdentifier;
    public final RemoteCallback callback;

    public OpenHostViewCallback(int targetView, String pageIdentifier, RemoteCallback callback) {
        this.targetView = targetView;
        this.pageIdentifier = pageIdentifier;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (errorCode == 0 && data instanceof AiLifeDeviceEntity) {
            DeviceJsBridge.openHostView((AiLifeDeviceEntity) data, targetView, pageIdentifier, callback);
            return;
        }
        DeviceJsBridge.processCallbackError(callback, -2003, "operation failure");
    }
}
