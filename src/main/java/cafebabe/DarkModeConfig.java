package cafebabe;

/**
 * The dark mode setting of a product's device page, as the device config holds it ("disable" or
 * empty: the page keeps its light background).
 */
public final class DarkModeConfig {
    private DarkModeConfig() {
    }

    public static String getDarkMode(String productId) {
        return DeviceConfigManager.getDarkModeSetting(productId);
    }
}
