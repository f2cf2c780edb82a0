/*
 * Receives the result of a device list request. On code 0 with data, it converts the data into
 * AiLifeDeviceEntity items and passes them, with the saved device id and remote callback, to
 * DeviceJsBridge.getCameraList. Any other code, or null data, ends without calling the callback.
 */
package cafebabe;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;

/**
 * 获取设备列表回调
 *
 */
public final class CameraListCallback implements BaseResultCallback {
    public final String deviceId;

    public final RemoteCallback callback;

    public CameraListCallback(String deviceId, RemoteCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, String resultMsg, @Nullable final Object data) {
        if (resultCode == 0) {
            if (data == null) {
                return;
            }
            AppLogger.warn(true, "di5", new Object[]{"getCameraList getHomeHilinkDevices success"});
            ArrayList<AiLifeDeviceEntity> aiLifeDeviceEntityList = JsonUtils.toList(data, AiLifeDeviceEntity.class);
            try {
                DeviceJsBridge.getCameraList(aiLifeDeviceEntityList, this.deviceId,
                        callback);
            } catch (RemoteException e) {
                AppLogger.error(true, "di5", new Object[]{"RemoteException"});
            }
        }
    }
}
