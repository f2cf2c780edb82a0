/*
 * Passes the result of a device-add step on to the caller. A nonzero code marks the shared context
 * as failed, resets the scan manager singleton and reports -1 with the original error code. A zero
 * code marks success, sends network status 40005, then reports the context's device info with
 * "ok".
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.openapi.callback.NetworkConfigCallback;

/**
 * 添加设备结果回调
 *
 */
public class DeviceAddResultCallback implements BaseCallback<Object> {

    public final DeviceAddContext deviceAddTask;

    public final BaseCallback callback;

    public final NetworkConfigCallback networkCallback;

    public DeviceAddResultCallback(DeviceAddContext deviceAddTask,
        BaseCallback callback, NetworkConfigCallback networkCallback) {
        this.deviceAddTask = deviceAddTask;
        this.callback = callback;
        this.networkCallback = networkCallback;
    }

    @Override
    public void onResult(int resultCode, String errorCode, @Nullable Object object) {
        deviceAddTask.isSuccess = resultCode == 0;
        if (!deviceAddTask.isSuccess) {
            AddDeviceScanManager.getInstance().reset();
            callback.onResult(-1, errorCode, object);
            return;
        }
        networkCallback.onStatus(40005);
        AddDeviceInfo addDeviceInfo = deviceAddTask.deviceInfo;
        // On success with no device info in the context, the caller gets no result at all.
        if (addDeviceInfo != null) {
            callback.onResult(0, "ok", addDeviceInfo);
        }
    }

}
