package cafebabe;

import com.huawei.app.devicecontrol.entity.PluginDataEntity;

/**
 * The plugin record checks of the plugin manager; PluginInfoFinder reads the records.
 */
public final class PluginDataUtils {
    private PluginDataUtils() {
    }

    /**
     * Whether the market lists the plugin in the given version; null means the market version
     * stored for the product.
     */
    public static boolean findMatchedMarketPlugin(String productId, Integer versionCode) {
        int version = versionCode == null ? SecureRandomProvider.getPluginVersionCode(productId) : versionCode;
        return PluginInfoFinder.findMatchedMarketPlugin(productId, version) != null;
    }

    /**
     * A plugin data record without a version code holds nothing to check.
     */
    public static boolean isPluginDataEmpty(PluginDataEntity pluginData) {
        return pluginData == null || pluginData.getVersionCode() == null;
    }
}
