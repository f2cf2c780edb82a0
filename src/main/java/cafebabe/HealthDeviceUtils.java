package cafebabe;

/**
 * Product checks of the health ecosystem devices that the device list filters.
 */
public class HealthDeviceUtils {
    /**
     * Products of the health ecosystem platforms.
     */
    public static boolean isHealthEcoProduct(String productId) {
        return DeviceNameHelper.isHealthEcoDevice(productId);
    }

    /**
     * Watches and bands, by device type.
     */
    public static boolean isWearable(String deviceType) {
        return DeviceNameHelper.isWearable(deviceType);
    }
}
