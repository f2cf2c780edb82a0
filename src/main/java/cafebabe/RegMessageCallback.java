package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.connect.gatt.BleDeviceController;

/**
 * Hands the register info fetched for the device of a BLE configuration to its controller's
 * configuration callback, and marks the controller's fetch as started.
 */
public class RegMessageCallback {
    private static final String TAG = "RegMessageCallback";

    public final BleDeviceController controller;

    public RegMessageCallback(BleDeviceController controller) {
        this.controller = controller;
    }

    public void onFetchStarted() {
        controller.regMessageStarted = true;
    }

    public void onRegisterInfo(boolean isSuccess, RegisterInfo registerInfo) {
        Log.info(true, TAG, "register info result: ", isSuccess);
        BleConfigSessionCallback callback = controller.configCallback;
        if (callback != null) {
            callback.onRegisterInfoResult(isSuccess, registerInfo);
        }
    }
}
