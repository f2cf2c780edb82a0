package cafebabe;

import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoVersionTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;

import java.util.List;

/**
 * Answer of the plugin version query AppPluginManager.processMarketVersion makes when no cloud plugin
 * record of the product is stored: the records are stored (with the version row, as
 * PluginInfoCallback does) and the market version check goes on with the first one; no record
 * gives 1006.
 */
public class VersionCallback implements BaseResultCallback {
    private final AppPluginManager manager;

    private final String productId;

    private final PluginInfoVersionTable versionTable;

    private final BaseResultCallback callback;

    public VersionCallback(AppPluginManager manager, String productId, PluginInfoVersionTable versionTable,
        BaseResultCallback callback) {
        this.manager = manager;
        this.productId = productId;
        this.versionTable = versionTable;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        List<PluginInfoTable> pluginInfos = errorCode == 0 ? JsonUtils.parseArray(data, PluginInfoTable.class) : null;
        if (pluginInfos == null || pluginInfos.isEmpty() || pluginInfos.get(0) == null) {
            AppLogger.logWarn(true, "i90", "processMarketVersion plugin version query fail ", errorCode);
            AppPluginManager.processCallbackResult(callback, 1006, "pluginInfo download fail", null);
            return;
        }
        PluginInfoTableManager infoTableManager = PluginInfoTableManager.getInstance();
        infoTableManager.clearCloudInfo(productId);
        for (PluginInfoTable pluginInfo : pluginInfos) {
            if (pluginInfo != null) {
                pluginInfo.setProductId(productId);
                infoTableManager.insert(pluginInfo);
            }
        }
        if (versionTable != null) {
            PluginInfoVersionTableManager.delete(productId);
            PluginInfoVersionTableManager.insert(versionTable);
        }
        manager.dealWithPluginMarketVersion(callback, pluginInfos.get(0), pluginInfos, productId);
    }
}
