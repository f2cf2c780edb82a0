package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Answer of marking the old record of a re-registered BLE advertising device as a zombie
 * (DeviceOccupyTask). The add flow has already gone on with the new device id, so the answer is
 * only logged.
 */
public class ZombieFlagCallback implements BaseCallback<String> {
    public final BleAdvDeviceAddTask task;

    public ZombieFlagCallback(BleAdvDeviceAddTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int errorCode, String msg, String data) {
        if (errorCode == 0) {
            Log.info(true, BleAdvDeviceAddTask.logTag, new Object[]{"set zombie device flag success."});
        } else {
            Log.warn(true, BleAdvDeviceAddTask.logTag,
                new Object[]{"set zombie device flag fail, code: ", Integer.valueOf(errorCode), " msg: ", msg});
        }
    }
}
