/*
 * Handles the result of downloading a product's plugin config. On success it parses the result
 * into a PluginConfigTable and continues by querying the plugin info from the server with that
 * table. A failed download or parse ends the chain by passing error 1006 to the caller's callback.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;

public class PluginConfigCallback implements BaseResultCallback {
    public final BaseResultCallback callback;
    public final AppPluginManager owner;
    public final String productId;
    public final PluginInfoVersionTable pluginInfoTable;

    public PluginConfigCallback(AppPluginManager owner, String productId, PluginInfoVersionTable pluginInfoTable, BaseResultCallback callback) {
        this.owner = owner;
        this.productId = productId;
        this.pluginInfoTable = pluginInfoTable;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String errorStr, @Nullable Object result) {
        // Only errorCode 0 counts as a successful download; any other code goes to the failure
        // branch.
        if (errorCode == 0) {
            AppLogger.info(true, "i90", " dealWithDownloadPluginConfig productId = ", this.productId, " download success");
            // A null table means the result could not be parsed into a PluginConfigTable.
            PluginConfigTable pluginConfigTable = JsonUtils.parseObject(result, PluginConfigTable.class);
            if (pluginConfigTable == null) {
                AppLogger.warn(true, "i90", " dealWithDownloadPluginConfig : productId = ", this.productId, " pluginConfigTable is null");
                // An unparsable config is reported to the caller as a failed config download.
                AppPluginManager.processCallbackResult(this.callback, 1006, "pluginConfig parse fail", null);
                return;
            }
            // The caller's callback is passed along, so the server query step delivers the final
            // result instead of this class.
            AppPluginManager.queryPluginInfoFromServer(this.owner, this.productId, this.pluginInfoTable, pluginConfigTable, this.callback);
            return;
        }
        AppLogger.info(true, "i90", " dealWithDownloadPluginConfig productId = ", this.productId, " download fail");
        // Download and parse failures share code 1006; only the message text tells them apart.
        AppPluginManager.processCallbackResult(this.callback, 1006, "pluginConfig download fail", null);
    }
}
