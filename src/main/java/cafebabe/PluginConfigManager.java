package cafebabe;

import com.huawei.smarthome.common.db.dbmanager.PluginConfigTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;

/**
 * The stored base config of a product's plugin; the caller reads the named value (e.g. "preload")
 * from it. Null when the product has no config.
 */
public final class PluginConfigManager {
    private static final PluginConfigManager INSTANCE = new PluginConfigManager();

    private PluginConfigManager() {
    }

    public static PluginConfigManager getInstance() {
        return INSTANCE;
    }

    public PluginConfigTable getPluginConfig(String productId, String configName) {
        return PluginConfigTableManager.getInstance().get(productId);
    }
}
