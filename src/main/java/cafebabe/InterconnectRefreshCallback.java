/*
 * Result callback for refreshing one interconnect device, which only logs the outcome.
 */
package cafebabe;

import androidx.annotation.Nullable;

public final class InterconnectRefreshCallback implements BaseResultCallback {
    public final String interconnectDeviceId;

    public InterconnectRefreshCallback(String interconnectDeviceId) {
        this.interconnectDeviceId = interconnectDeviceId;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, @Nullable Object extra) {
        // Any nonzero code counts as failure; only success logs the device id, which is passed
        // through SecurityHelper.maskSensitive first.
        if (errorCode != 0) {
            AppLogger.warn(true, "sg3", "refreshInterconnectDevice fail");
            return;
        }
        AppLogger.info(true, "sg3", "refreshInterconnectDevice success ", SecurityHelper.maskSensitive(this.interconnectDeviceId));
    }
}
