package cafebabe;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * The main page's answer to "download_plugin": the device read from the cloud by its id has its
 * plugin downloaded, as "download_plugin_object" does for a device it is handed.
 */
public class DeviceDownloadCallback implements BaseResultCallback {
    private static final String TAG = "DeviceDownloadCallback";

    public final MainEventHandler presenter;

    public final String deviceId;

    public DeviceDownloadCallback(MainEventHandler presenter, String deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity)) {
            AppLogger.warn(true, TAG, "query device for plugin download failed ", errorCode);
            return;
        }
        AiLifeDeviceEntity entity = (AiLifeDeviceEntity) data;
        if (!TextUtils.equals(entity.getDeviceId(), deviceId)) {
            AppLogger.warn(true, TAG, "queried device does not match");
            return;
        }
        Handler handler = presenter == null ? null : presenter.handler;
        if (handler == null) {
            AppLogger.warn(true, TAG, "handler is null");
            return;
        }
        handler.post(new PluginDownloadTask(entity));
    }
}
