/*
 * Turns the app market's answer for one product's plugin package into a plugin record for the
 * caller. onMarketVersion picks the cloud record whose version code matches the market's, or else
 * the given package record, and fills it from the market info. It then stores the version for the
 * product, updates its red dot and reports code 0. onFailure reports 102 with no record.
 */
package cafebabe;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.List;

/**
 * The market's answer for a product's plugin package: the cloud record of the market version
 * (or the package's record filled from the market info) goes to the callback with code 0.
 */
public class MarketPluginCallback implements MarketVersionCallback {
    private final AppPluginManager manager;

    private final PluginInfoTable pluginInfoTable;

    private final String productId;

    private final List<PluginInfoTable> pluginInfos;

    private final BaseResultCallback callback;

    public MarketPluginCallback(AppPluginManager manager, PluginInfoTable pluginInfoTable, String productId,
        List<PluginInfoTable> pluginInfos, BaseResultCallback callback) {
        this.manager = manager;
        this.pluginInfoTable = pluginInfoTable;
        this.productId = productId;
        this.pluginInfos = pluginInfos;
        this.callback = callback;
    }

    /**
     * Takes the market version of the plugin.
     */
    public void onMarketVersion(ApkUpgradeInfo info) {
        int versionCode = info.getVersionCode_();
        PluginInfoTable marketPlugin = null;
        // Only the first record with a non-null version code equal to the market's is taken.
        for (PluginInfoTable table : pluginInfos) {
            if (table != null && table.getVersionCode() != null && table.getVersionCode() == versionCode) {
                marketPlugin = table.clone();
                break;
            }
        }
        // With no match, as with market version 12 against records 10 and 11, the given package
        // record is the base.
        if (marketPlugin == null) {
            marketPlugin = pluginInfoTable.clone();
        }
        PluginInfoFinder.fillPluginInfoFromUpgrade(info, marketPlugin);
        SecureRandomProvider.saveVersionCode(productId, versionCode);
        manager.processRedDot(productId);
        AppPluginManager.processCallbackResult(callback, 0, "get plugin market version success", marketPlugin);
    }

    @Override
    public void onFailure() {
        AppPluginManager.processCallbackResult(callback, 102,
            "prodId:" + productId + "GetPluginVersionFromHuawei fail", null);
    }
}
