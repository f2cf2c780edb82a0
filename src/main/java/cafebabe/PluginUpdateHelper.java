package cafebabe;

import com.huawei.app.devicecontrol.entity.PluginDataEntity;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;

import java.util.List;

/**
 * Reads the cloud (not installed) plugin records of a product for the plugin update flows.
 */
public final class PluginUpdateHelper {
    private static final String TAG = "PluginUpdateHelper";

    private PluginUpdateHelper() {
    }

    public static List<PluginInfoTable> getAllCloudPluginInfos(String productId) {
        return PluginInfoTableManager.getInstance().getAllCloudInfo(productId);
    }

    /**
     * An empty plugin data list sends the caller to the market check.
     */
    public static boolean isPluginDataEmpty(List<PluginDataEntity> pluginDataList) {
        return pluginDataList == null || pluginDataList.isEmpty();
    }

    /**
     * The cloud record of the product with exactly this version code, as a copy; null if none.
     */
    public static PluginInfoTable findMatchedMarketPlugin(String productId, int versionCode) {
        List<PluginInfoTable> pluginInfos = getAllCloudPluginInfos(productId);
        if (pluginInfos == null) {
            return null;
        }
        for (PluginInfoTable pluginInfo : pluginInfos) {
            if (pluginInfo != null && pluginInfo.getVersionCode() != null
                && pluginInfo.getVersionCode() == versionCode) {
                return pluginInfo.clone();
            }
        }
        AppLogger.warn(true, TAG, "no cloud plugin with version ", versionCode);
        return null;
    }

    public static void refreshSharedPluginTable(String productId) {
        PluginInfoTableManager.getInstance().updateSharedPluginTable(productId);
    }
}
