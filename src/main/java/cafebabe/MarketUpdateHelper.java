/*
 * Asks the app market, through the update SDK, for the versions of plugin packages and stores what
 * it gives. queryMarketVersion starts one check per package. Its UpdateCheckCallback hands parsed
 * update info to saveMarketVersion, which finds the installed plugin of that package, stores the
 * version under its product id and refreshes its red dot. An answer without info, or a store
 * error, goes to the caller's onFailure. checkPluginUpdates runs one such check for each installed
 * plugin that has a package name.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.util.List;
import java.util.function.Consumer;

/**
 * Asks the app market for the versions of plugin packages.
 */
public final class MarketUpdateHelper {
    private static final String TAG = "MarketUpdateHelper";

    private MarketUpdateHelper() {
    }

    /**
     * Asks the market for the version of the package; the version it gives becomes the market
     * version of the installed plugin of that package (with the red dot), a failure goes to the
     * callback.
     */
    public static void queryMarketVersion(Context context, String packageName, MarketVersionCallback callback) {
        // The caller's callback is told only of failures; a version the market gives is stored
        // here and not handed to it.
        UpdateSdkAPI.checkTargetAppUpdate(context, packageName,
            new UpdateCheckCallback(info -> saveMarketVersion(packageName, info), callback));
    }

    /**
     * Refreshes the market versions of all installed plugins.
     */
    public static void checkPluginUpdates(Context context, PluginUpdateCheckCallback callback) {
        List<PluginInfoTable> installed = new PluginInfoTableManager().getAllInstalledInfo();
        // With no installed list nothing is asked, and the callback hears nothing.
        if (installed == null) {
            return;
        }
        for (PluginInfoTable table : installed) {
            if (table != null && !TextUtils.isEmpty(table.getPackageName())) {
                queryMarketVersion(context, table.getPackageName(), callback);
            }
        }
    }

    private static void saveMarketVersion(String packageName, ApkUpgradeInfo info) {
        PluginInfoTable installed = new PluginInfoTableManager().getInstalledPluginInfo(packageName);
        // A package with no installed plugin, or whose plugin has no product id, stores nothing
        // and does not tell the caller either.
        if (installed == null || TextUtils.isEmpty(installed.getProductId())) {
            AppLogger.warn(true, TAG, "no installed plugin of the market package");
            return;
        }
        SecureRandomProvider.saveVersionCode(installed.getProductId(), info.getVersionCode_());
        AppPluginManager.getInstance().processRedDot(installed.getProductId());
    }

    /**
     * Hands the market's answer on: the update info when there is one, else a failure.
     */
    public static class UpdateCheckCallback implements CheckUpdateCallBack {
        private final Consumer<ApkUpgradeInfo> versionReceiver;

        private final MarketVersionCallback failureCallback;

        /**
         * Sends the version to the MarketPluginCallback itself, so that it builds the record,
         * instead of saveMarketVersion storing it.
         */
        public UpdateCheckCallback(MarketPluginCallback callback) {
            this(callback::onMarketVersion, callback);
        }

        public UpdateCheckCallback(Consumer<ApkUpgradeInfo> versionReceiver, MarketVersionCallback failureCallback) {
            this.versionReceiver = versionReceiver;
            this.failureCallback = failureCallback;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            // The update info comes in the intent's extra and is converted to ApkUpgradeInfo; a
            // null intent or an extra that does not convert counts as a failure.
            ApkUpgradeInfo info = intent == null ? null
                : JsonUtils.toObject(new SafeIntent(intent).getSerializableExtra("updatesdk_update_info"),
                    ApkUpgradeInfo.class);
            if (info == null) {
                failureCallback.onFailure();
                return;
            }
            versionReceiver.accept(info);
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            // Install info is only logged; it neither stores a version nor reports a failure.
            AppLogger.info(true, TAG, "market install info");
        }

        @Override
        public void onMarketStoreError(int errorCode) {
            // Both store errors report a plain failure, and the error code is not passed on.
            failureCallback.onFailure();
        }

        @Override
        public void onUpdateStoreError(int errorCode) {
            failureCallback.onFailure();
        }
    }
}
