/*
 * Checks a downloaded plugin version against the locally stored one for productId. A remote
 * versionCode above the local one leads to DeviceRegister.fetchPluginVersion, with a
 * VersionCallback holding a new table row. An equal or lower code leads to the manager's
 * processMarketVersion with the local row. Each failure, whether a non-zero code, a non-String or
 * empty result, an empty productId or bad JSON, reports 1006 through
 * AppPluginManager.processCallbackResult with the original message and a null result.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.dbmanager.PluginInfoVersionTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查插件版本回调，远端版本较新时更新插件版本信息
 *
 */
public class PluginVersionCheckCallback implements BaseResultCallback {
    public final AppPluginManager manager;

    /**
     * Receives the final outcome, either directly on failure or through the manager or
     * VersionCallback.
     */
    public final BaseResultCallback callback;

    public final String productId;

    public PluginVersionCheckCallback(AppPluginManager manager, BaseResultCallback callback, String productId) {
        this.manager = manager;
        this.callback = callback;
        this.productId = productId;
    }

    @Override
    public void onResult(int code, String message, @Nullable Object result) {
        if (code == 0) {
            // Code 0 with a null result also lands here, since null is not an instance of String.
            if (!(result instanceof String)) {
                Logger2.warn(true, "i90", new Object[]{" dealWithDownloadPluginVersion object is null or object is not String"});
                AppPluginManager.processCallbackResult(this.callback, 1006, message, null);
                return;
            }
            Logger2.info(true, "i90", new Object[]{" dealWithDownloadPluginVersion download success"});
            String versionInfo = (String) result;
            if (!TextUtils.isEmpty(versionInfo) && !TextUtils.isEmpty(this.productId)) {
                try {
                    JSONObject versionJson = new JSONObject(versionInfo);
                    // A missing or non-numeric versionCode throws JSONException and ends in the
                    // 1006 report below.
                    int remoteVersionCode = versionJson.getInt("versionCode");
                    PluginInfoVersionTable localTable = PluginInfoVersionTableManager.get(this.productId);
                    int localVersionCode;
                    if (localTable != null) {
                        localVersionCode = localTable.getVersionCode();
                    } else {
                        // With no local row the local code counts as -1, so any remote code of 0
                        // or more is treated as newer; for example, remote 3 gives -1 < 3 and the
                        // update path.
                        localVersionCode = -1;
                    }
                    Logger2.info(true, "i90",
                        new Object[]{"productId = ", this.productId, " Local plugin version code is ",
                            Integer.valueOf(localVersionCode), " | Remote plugin version code is ",
                            Integer.valueOf(remoteVersionCode)});
                    // Equal codes do not update: local 5 and remote 5 go to processMarketVersion.
                    if (localVersionCode < remoteVersionCode) {
                        Logger2.info(true, "i90", new Object[]{"productId = ", this.productId, " update PluginInfoVersionTable"});
                        // The new table row is not saved here. It goes to the update callback,
                        // which stores it with the product's plugin records once they are fetched.
                        PluginInfoVersionTable newTable = new PluginInfoVersionTable();
                        newTable.setProductId(this.productId);
                        // A missing versionName also throws JSONException here, so the fetch is
                        // not started and 1006 is reported.
                        newTable.setVersionName(versionJson.getString("versionName"));
                        newTable.setVersionCode(remoteVersionCode);
                        DeviceRegister.fetchPluginVersion(this.productId,
                            new VersionCallback(this.manager, this.productId, newTable, this.callback));
                    } else {
                        // The local row can still be null here, but only when no row exists and
                        // the remote code is -1 or lower.
                        this.manager.processMarketVersion(this.productId, localTable, message, this.callback);
                    }
                } catch (JSONException e) {
                    Logger2.error(true, "i90", new Object[]{"JSONException"});
                    AppPluginManager.processCallbackResult(this.callback, 1006, message, null);
                }
            } else {
                AppPluginManager.processCallbackResult(this.callback, 1006, message, null);
            }
            return;
        }
        Logger2.warn(true, "i90",
            new Object[]{"dealWithDownloadPluginVersion download fail", " productId = ", this.productId, " errorCode = ",
                Integer.valueOf(code)});
        AppPluginManager.processCallbackResult(this.callback, 1006, message, null);
    }
}
