package cafebabe;

/**
 * Refreshes a product's card and plugin resources for a new configuration version, beside the
 * feed (FeedDbAccess.updateFeed) and profile steps of DeviceListRefresher.downloadDeviceConfigInfo.
 */
public class DeviceResourceUpdater {
    private static final String TAG = "DeviceResourceUpdater";

    private DeviceResourceUpdater() {
    }

    public static void updateCard(String productId, String configVersion) {
        // The product card resource file is not in the tree.
        AppLogger.warn(true, TAG, "updateCard: card file not available for version ", configVersion);
    }

    public static void updatePlugin(String productId, String configVersion, boolean isForce) {
        // The product plugin resource file is not in the tree.
        AppLogger.warn(true, TAG, "updatePlugin: plugin file not available for version ", configVersion);
    }
}
