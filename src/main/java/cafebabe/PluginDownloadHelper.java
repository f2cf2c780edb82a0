package cafebabe;

/**
 * Whether a download of the product's plugin is running; MbbDeviceChecker keeps the download
 * states.
 */
public final class PluginDownloadHelper {
    private PluginDownloadHelper() {
    }

    public static boolean isPluginDownloading(String productId) {
        return MbbDeviceChecker.isDownloading(productId);
    }
}
