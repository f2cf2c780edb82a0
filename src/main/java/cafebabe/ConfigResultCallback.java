package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

/**
 * Hands the device's answer to the network config sent over BLE (code, service, reply text) to
 * the add task.
 */
public class ConfigResultCallback implements BaseCallback<String> {
    public final BleDeviceAddTask task;

    public ConfigResultCallback(BleDeviceAddTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int errorCode, String service, String data) {
        task.onSendConfigFinish(errorCode, service, data);
    }
}
