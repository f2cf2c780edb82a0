package cafebabe;

/**
 * Device configuration downloads and lookups under the name their callers use; they are those of
 * DeviceListRefresher.
 */
public class DeviceConfigManager extends DeviceListRefresher {
    public static String getDarkModeSetting(String productId) {
        return getDeviceDarkMode(productId);
    }

    public static boolean isSupportManual(String productId) {
        return isSupportManual2(productId);
    }

    public static void loadDeviceProfile(String productId) {
        downloadDeviceConfigByProduct(productId);
    }

    public static void loadHealthKitConfig() {
        downloadHealthKitConfig();
    }
}
