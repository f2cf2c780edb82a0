package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of downloading a product's device profile: a downloaded profile is stored and announced
 * through DeviceListRefresher; a failure is only logged.
 */
public class DeviceProfileCallback implements BaseResultCallback {
    public final String productId;

    public final String needToUpdateUiMarker;

    public final String configVersion;

    public DeviceProfileCallback(String productId, String needToUpdateUiMarker, String configVersion) {
        this.productId = productId;
        this.needToUpdateUiMarker = needToUpdateUiMarker;
        this.configVersion = configVersion;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode == 0) {
            DeviceListRefresher.downloadDeviceProfileSuccess(data, productId, needToUpdateUiMarker);
        } else {
            AppLogger.warn(true, "ue4", "download device profile fail, productId = ", productId, ", version = ",
                configVersion, ", errorCode = ", errorCode);
        }
    }
}
