/*
 * Result callback that ignores its constructor argument, message and result, and only logs the
 * error code it receives for a device query.
 */
package cafebabe;

import androidx.annotation.Nullable;

public class DeviceQueryLogCallback implements BaseResultCallback {
    public DeviceQueryLogCallback(MainEventHandler mainEventHandler) {
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        AppLogger.info(true, "m25", "query device errorCode ", Integer.valueOf(errorCode));
    }
}
