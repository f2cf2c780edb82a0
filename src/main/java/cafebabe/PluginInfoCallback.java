package cafebabe;

import com.huawei.smarthome.common.db.dbmanager.PluginConfigTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoVersionTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;

import java.util.List;

/**
 * Last step of the plugin info download (after PluginConfigCallback's config step): the product's
 * cloud plugin records, its version row, its config and its plugin type are stored, then the caller
 * gets code 0 with the records; any failure gives 1006.
 */
public class PluginInfoCallback implements ResultCallback2 {
    private final PluginManager2 manager;

    private final ResultCallback2 callback;

    private final int infoType;

    private final PluginInfoVersionTable versionTable;

    private final PluginConfigTable configTable;

    private final String tableVersion;

    public PluginInfoCallback(PluginManager2 manager, ResultCallback2 callback, int infoType,
        PluginInfoVersionTable versionTable, PluginConfigTable configTable, String tableVersion) {
        this.manager = manager;
        this.callback = callback;
        this.infoType = infoType;
        this.versionTable = versionTable;
        this.configTable = configTable;
        this.tableVersion = tableVersion;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        List<PluginInfoTable> pluginInfos = errorCode == 0 ? JsonUtils.parseArray(data, PluginInfoTable.class) : null;
        if (pluginInfos == null || pluginInfos.isEmpty()) {
            Logger3.warn(true, "i90", " dealWithDownloadPluginInfo version = ", tableVersion, " download fail");
            PluginManager2.processCallbackResult(callback, 1006, "pluginInfo download fail", null);
            return;
        }
        String productId = versionTable.getProductId();
        PluginInfoTableManager infoTableManager = PluginInfoTableManager.getInstance();
        infoTableManager.clearCloudInfo(productId);
        for (PluginInfoTable pluginInfo : pluginInfos) {
            pluginInfo.setProductId(productId);
            infoTableManager.insert(pluginInfo);
        }
        PluginInfoVersionTableManager.delete(productId);
        PluginInfoVersionTableManager.insert(versionTable);
        if (configTable != null) {
            PluginConfigTableManager.getInstance().delete(configTable);
            PluginConfigTableManager.getInstance().insert(configTable);
        }
        ListUtil2.setPluginType(productId, infoType);
        manager.processRedDot(productId);
        PluginManager2.processCallbackResult(callback, 0, "pluginInfo download success", pluginInfos);
    }
}
