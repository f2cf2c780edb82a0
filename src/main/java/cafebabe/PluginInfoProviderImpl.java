/*
 * Looks up the installed plugin record for a product id through PluginInfoTableManager. It returns
 * that record's plugin name or security binder action, or an empty string when no installed plugin
 * matches.
 */
package cafebabe;

import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;

public class PluginInfoProviderImpl implements PluginInfoProvider {
    @Override
    public String getPluginName(String productId) {
        PluginInfoTable installedPluginInfoByProductId = PluginInfoTableManager.getInstance().getInstalledPluginInfoByProductId(productId);
        return installedPluginInfoByProductId != null ? installedPluginInfoByProductId.getPluginName() : "";
    }

    @Override
    public String getSecurityBinderAction(String productId) {
        // Each call runs its own lookup; the record is not cached between the two methods.
        PluginInfoTable installedPluginInfoByProductId = PluginInfoTableManager.getInstance().getInstalledPluginInfoByProductId(productId);
        return installedPluginInfoByProductId != null ? installedPluginInfoByProductId.getSecurityBinderAction() : "";
    }
}
