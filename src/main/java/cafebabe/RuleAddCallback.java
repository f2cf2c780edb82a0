package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of adding a missing template rule of a device; the rule sync does not wait on it, so
 * it is only logged.
 */
public class RuleAddCallback implements BaseResultCallback {
    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, DeviceUtils4.LOG_TAG, "add rule result: ", errorCode);
    }
}
