package cafebabe;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;

/**
 * Answer of the plugin download info query of a product (AppPluginManager.queryPluginInfoFromServer,
 * after its config step): the product's cloud plugin records are stored with its version row and
 * config, as PluginInfoCallback does, keeping the plugin type already stored for the product.
 */
public class DownloadInfoCallback extends PluginInfoCallback {
    public DownloadInfoCallback(AppPluginManager manager, String productId, PluginInfoVersionTable versionTable,
        PluginConfigTable configTable, BaseResultCallback callback) {
        super(manager, callback, ListUtil2.getPluginType(productId), versionTable, configTable, productId);
    }
}
