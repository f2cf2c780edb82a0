package cafebabe;

/**
 * Downloads the device profile of a product that has none locally (see
 * DeviceListRefresher.downloadDeviceProfile).
 */
public final class ProfileDownloader {
    private ProfileDownloader() {
    }

    public static void downloadProfile(String productId) {
        DeviceListRefresher.downloadDeviceProfile(productId);
    }
}
