/*
 * Callback that only logs the result code of a device query message. The message and data are
 * ignored, and the checker is not kept.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

public class HotaQueryLogCallback implements BaseCallback {
    public HotaQueryLogCallback(BleHotaChecker checker) {
    }

    @Override // com.huawei.hilink.framework.kit.callback.BaseCallback
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, "yr5", "sendQueryDeviceMessage result code:", Integer.valueOf(errorCode));
    }
}
