package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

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

    public static void downloadProfile(String productId) {
        downloadDeviceConfigByProduct(productId);
    }

    public static void requestDeviceProfile(String productId) {
        downloadDeviceConfigByProduct(productId);
    }

    /**
     * The cloud announced a new product list: its version is checked against the stored one and a
     * newer list is downloaded.
     */
    public static void updateMainHelp() {
        downloadConfigVersionDirect(DataBaseApi.getInternalStorage("DeviceInfoListVersionCode"));
    }

    /**
     * The cloud announced changed device profiles ("deviceProfileUpdate"): the configuration of
     * every product the app holds is checked against the cloud again and newer ones are
     * downloaded. Which products the announcement names is not read: its body layout is not in
     * the sources.
     *
     * @param body the announcement's body
     */
    public static void updateProfile(String body) {
        downloadDeviceConfigVersionList(DeviceConfigVersionStore.getProductIds());
    }
}
