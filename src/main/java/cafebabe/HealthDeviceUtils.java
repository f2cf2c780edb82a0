package cafebabe;

/**
 * Product checks of the health ecosystem devices that the device list filters.
 */
public class HealthDeviceUtils {
    /**
     * The Wi-Fi body-weight scale: device type "025", the type the app controls itself
     * (DeviceBodyWeightActivity) and whose local weight data it keeps. The product id adds
     * nothing the tree shows.
     */
    public static boolean isWeightScale(String deviceType, String productId) {
        return "025".equals(deviceType);
    }
}
