package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of deleting a device rule that no template produces any more; the rule sync does not
 * wait on it, so it is only logged.
 */
public class RuleDeleteCallback implements BaseResultCallback {
    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, DeviceUtils4.LOG_TAG, "delete rule result: ", errorCode);
    }
}
