package cafebabe;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;

import java.util.List;

/**
 * Answer of AppPluginManager.getDownloadAddressVersion's step (version code taken from the installed
 * plugin's download path, saved and red dot set before code 0 arrives). As its market twin
 * MarketPluginCallback: code 0 hands on the cloud record of that version code, else the installed
 * plugin's record; a failure goes to the callback with its code and message.
 */
public class DownloadAddressCallback implements BaseResultCallback {
    private final BaseResultCallback callback;

    private final String productId;

    private final PluginInfoTable installedPlugin;

    public DownloadAddressCallback(AppPluginManager manager, BaseResultCallback callback, String productId,
        PluginInfoTable installedPlugin) {
        this.callback = callback;
        this.productId = productId;
        this.installedPlugin = installedPlugin;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0) {
            AppLogger.logWarn(true, "i90", "productId = ", productId, " download address version fail");
            AppPluginManager.processCallbackResult(callback, errorCode, msg, null);
            return;
        }
        int versionCode = SecureRandomProvider.getPluginVersionCode(productId);
        PluginInfoTable record = installedPlugin;
        List<PluginInfoTable> pluginInfos = PluginInfoFinder.getAllCloudPluginInfos(productId);
        if (pluginInfos != null) {
            for (PluginInfoTable table : pluginInfos) {
                if (table != null && table.getVersionCode() != null && table.getVersionCode() == versionCode) {
                    record = table.clone();
                    break;
                }
            }
        }
        AppPluginManager.processCallbackResult(callback, 0, msg, record);
    }
}
