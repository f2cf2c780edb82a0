package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Result of writing the update message (firmware versions and image sizes) to a BLE device's
 * upgrade service; the device's answer arrives through the subscribed "sendUpdateMessage" BLE
 * event, so the write result is only logged, as ModifyPropertyCallback does for the max-cache
 * query.
 */
public class SendResultCallback implements BaseCallback<Object> {
    public final BleHotaChecker checker;

    public SendResultCallback(BleHotaChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        if (errorCode == 0) {
            AppLogger.logInfo(true, "yr5", "write update message success");
        } else {
            AppLogger.logWarn(true, "yr5", "write update message fail ", Integer.valueOf(errorCode));
        }
    }
}
