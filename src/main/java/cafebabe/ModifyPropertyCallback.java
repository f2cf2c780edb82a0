package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Result of writing the max-cache query command to a BLE device's upgrade service; the device's
 * answer arrives through the subscribed BLE event, so the write result is only logged.
 */
public class ModifyPropertyCallback implements BaseCallback<Object> {
    public final BleHotaChecker checker;

    public ModifyPropertyCallback(BleHotaChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        if (errorCode == 0) {
            AppLogger.logInfo(true, "yr5", "write max cache command success");
        } else {
            AppLogger.logWarn(true, "yr5", "write max cache command fail ", Integer.valueOf(errorCode));
        }
    }
}
