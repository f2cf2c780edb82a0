/*
 * Downloads, verifies, installs and version-checks device plugins keyed by product id. Requests
 * from downloadPluginVersion2 and pauseDownloadPluginApk2 become messages on one handler thread,
 * where PluginHandler queries download addresses or drives an ApkFileHelper download.
 * PluginDownloadCallback turns the download's states into result codes for the caller's
 * BaseResultCallback. Installed records in the plugin info table are replaced by
 * delete-then-insert and tagged with the process bitness, so a record of the other bitness is
 * deleted when read through getInstalledAppVirtualPluginInfo. canReplyGetVersion is static state
 * shared by all downloads.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.app.devicecontrol.entity.PluginDataEntity;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.httpclient.net.out.DownloadData;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;
import android.os.Process;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * 插件管理类
 */
public class AppPluginManager {
    /**
     * Created lazily in getInstance under lock; volatile so the double-checked null test never
     * sees a half-built manager.
     */
    public static volatile AppPluginManager instance;
    /**
     * Every queued request runs on the thread started in the constructor, one message at a time
     * and in the order sent.
     */
    public PluginHandler handler;
    public static final Object lock = new Object();
    /**
     * Allows one version re-query after a failed signature check in done(). It is cleared when
     * that query is sent and set back only by message 1010 in PluginHandler, so later failures
     * send no query until then.
     */
    public static boolean canReplyGetVersion = true;

    /**
     * Each construction starts a new handler thread; getInstance builds only one manager, so the
     * process gets one such thread through it.
     */
    public AppPluginManager() {
        HandlerThread thread = SharedHelpers.startHandlerThread("PluginManagerThread");
        handler = new PluginHandler(this, thread.getLooper());
    }

    /**
     * 获取单例PluginManager对象
     *
     * @return {@link AppPluginManager}
     */
    public static AppPluginManager getInstance() {
        // The first test skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from building two managers and two threads.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppPluginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取与App虚拟机位数一致的已安装插件信息
     *
     * @param productId 产品ID
     * @return PluginInfoTable 插件信息
     */
    public static PluginInfoTable getInstalledAppVirtualPluginInfo(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.logWarn(true, "i90", "getAppVirtualSamePluginInfoTable: productId is empty");
            return null;
        }
        // Reads the installed record and passes it through the bitness check, which may delete it
        // before the record is returned.
        return getAppVirtualSamePluginInfoTable(productId, PluginUtil.getInstalledPluginInfo(productId));
    }

    /**
     * Uninstalls the product's plugin through PluginUtil, whose result is only logged, then
     * deletes its installed records including shared-plugin ones. The delete runs whether the
     * uninstall succeeded or not.
     */
    public static void deleteInstalledInfo(String productId) {
        AppLogger.logInfo(true, "i90",
                "deleteInstalledInfo: productId = ", productId);
        AppLogger.logInfo(true, "i90",
                "deleteInstalledInfo: isUnInstalled = ", PluginUtil.unInstalled(productId));
        PluginInfoTableManager manager = new PluginInfoTableManager();
        manager.deleteInstalledInfoIncludeSharedPlugin(productId);
    }

    /**
     * Deletes the installed record of a plugin built for the other process bitness; a null record
     * or an empty product id is left alone.
     */
    public static void comparePluginAppVirtual(PluginInfoTable installedPluginInfo) {
        if (installedPluginInfo == null) {
            AppLogger.logWarn(true, "i90",
                    "comparePluginAppVirtual: installedPluginInfo is null");
            return;
        }
        String productId = installedPluginInfo.getProductId();
        if (TextUtils.isEmpty(productId)) {
            AppLogger.logWarn(true, "i90",
                    "comparePluginAppVirtual: productId is empty");
            return;
        }
        int pluginVirtualMachineDigits = installedPluginInfo.getVirtualMachineDigits();
        AppLogger.logInfo(true, "i90",
                "comparePluginAppVirtual: productId = ", productId,
                " pluginVirtualMachineDigits = ", pluginVirtualMachineDigits);
        // A value of zero or less is kept like a match. For example, 64 in a 64-bit process stays,
        // while 32 in a 64-bit process falls through to deleteInstalledInfo.
        if (pluginVirtualMachineDigits <= 0 || isVirtualMachineDigitsMatch(pluginVirtualMachineDigits)) {
            AppLogger.logInfo(true, "i90",
                    "comparePluginAppVirtual: matched app\uff0cproductId = ", productId);
            return;
        }
        AppLogger.logInfo(true, "i90",
                "comparePluginAppVirtual: mismatch App plugin\uff0cproductId = ", productId);
        deleteInstalledInfo(productId);
    }

    /**
     * Only 64 and 32 can match: 64 with a 64-bit process, 32 with a 32-bit one. Any other value,
     * such as 0 or 16, gives false.
     */
    public static boolean isVirtualMachineDigitsMatch(int pluginVirtualMachineDigits) {
        boolean isApp64BitVirtual = Process.is64Bit();
        AppLogger.logInfo(true, "i90", "isApp64BitVirtual = ",
                isApp64BitVirtual, "pluginVirtualMachineDigits = ", pluginVirtualMachineDigits);
        if ((pluginVirtualMachineDigits == 64 && isApp64BitVirtual)
                || (pluginVirtualMachineDigits == 32 && !isApp64BitVirtual)) {
            return true;
        }
        return false;
    }

    public static PluginInfoTable getAppVirtualSamePluginInfoTable(String productId,
        PluginInfoTable installedPluginInfo) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.logWarn(true, "i90",
                    "getAppVirtualSamePluginInfoTable: productId is empty");
            return null;
        }
        if (installedPluginInfo == null) {
            AppLogger.logInfo(true, "i90",
                    " getAppVirtualSamePluginInfoTable : installedPluginInfoTable is null");
            return null;
        }
        AppLogger.logInfo(true, "i90",
                " getAppVirtualSamePluginInfoTable : comparePluginAppVirtual");
        // The record is read again after the comparison because the comparison may have deleted
        // it, so the caller gets what the table holds now rather than the object passed in.
        comparePluginAppVirtual(installedPluginInfo);
        return PluginUtil.getInstalledPluginInfo(productId);
    }

    /**
     * 下载插件apk包，当前版本不支持，直接回调失败
     *
     * @param type 下载类型
     * @param table 插件数据表对象
     * @param callback 回调
     */
    public void startDownloadPluginApk2(int type, PluginInfoTable table, BaseResultCallback callback) {
        // Whenever both table and callback are given, this reports failure code -1 with "not
        // support" at once on the calling thread. With either of them missing, it only logs and no
        // callback is made.
        if (table != null && callback != null) {
            CustCommUtil.checkCustSupport();
            callback.onResult(-1, "not support", null);
            return;
        }
        AppLogger.logWarn(true, "i90", " startDownloadPluginApk() table or callback = null");
    }

    /**
     * Starts the download of the plugin of the product key (as downloadPluginVersion2); the
     * listener gets its states (the software upgrade page's item).
     */
    public void registerListener(String productKey, BaseResultCallback listener) {
        downloadPluginVersion2(productKey, listener);
    }

    /**
     * 根据productId下载插件并安装
     *
     * @param productId 产品id 不能为空
     * @param callback 回调，可为空
     */
    public void downloadPluginVersion2(String productId, BaseResultCallback callback) {
        // An empty product id returns without calling the callback at all.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.logWarn(true, "i90", " downloadPluginVersion() prodId == null");
            return;
        }
        if (handler != null) {
            // Message 1002 carries the product id in the bundle and the callback, possibly null,
            // as obj; PluginHandler turns it into a download-address query on its thread.
            Message msg = handler.obtainMessage(1002);
            Bundle bundle = new Bundle();
            bundle.putString("bundleKeyPluginInfoData", productId);
            msg.setData(bundle);
            msg.obj = callback;
            msg.sendToTarget();
        }
    }

    /**
     * 暂停下载插件apk包
     *
     * @param type 下载类型
     * @param table 任务
     */
    public void pauseDownloadPluginApk2(int type, PluginInfoTable table) {
        // Without a table nothing is queued. Message 1004 carries the download type as an int
        // under the same bundle key that message 1002 uses for the product id; the handler reads
        // it back with getInt, and type 0 selects the cloud URL.
        if (table == null) {
            return;
        }
        if (handler != null) {
            Message msg = handler.obtainMessage(1004);
            Bundle bundle = new Bundle();
            bundle.putInt("bundleKeyPluginInfoData", type);
            msg.setData(bundle);
            msg.obj = table;
            msg.sendToTarget();
        }
    }

    public final void updateInstalledPluginInfoTable(PluginInfoTableManager pluginInfoTableManager,
        PluginInfoTable table) {
        // A null manager or table, or an empty product id, leaves the table untouched.
        if (pluginInfoTableManager == null || table == null || TextUtils.isEmpty(table.getProductId())) {
            AppLogger.logWarn(true, "i90", "updateInstalledPluginInfoTable : param is null");
            return;
        }
        String productId = table.getProductId();
        // The product's installed row is deleted before the insert, so the record written here
        // replaces it. Install status 1 marks the inserted record as installed.
        pluginInfoTableManager.deleteInstalledInfo(productId);
        table.setInstallStatus(1);
        int virtualMachineDigits = table.getVirtualMachineDigits();
        pluginInfoTableManager.insert(table);
        AppLogger.logInfo(true, "i90", "updateInstalledPluginInfoTable productId = ",
                productId, " versionCode = ", table.getVersionCode(),
                " pluginStatus = ", table.getPluginStatus(), " virtualMachineDigits = ", virtualMachineDigits);
    }

    /**
     * 预加载插件
     *
     * @param installedAppVirtualPluginInfo 插件对象
     * @return 插件是否加载成功
     */
    public boolean preloadPlugin(PluginInfoTable installedAppVirtualPluginInfo) {
        if (installedAppVirtualPluginInfo == null) {
            return false;
        }
        // Preloading needs the main activity from the live activity stack. When it is not alive,
        // when the launch intent is null, or when the plugin library is missing, the result is
        // false and nothing is preloaded.
        Activity curActivity = LiveActivityStack.getInstance().getActivityInstance(
            "com.huawei.smarthome.activity.MainActivity");
        if (curActivity == null) {
            return false;
        }
        Intent intent = BindIntentFactory.createLaunchIntent(installedAppVirtualPluginInfo.getPluginName(),
                installedAppVirtualPluginInfo.getLauncherClassName());
        if (intent == null) {
            return false;
        }
        boolean preload = false;
        RePluginLibrary rePluginLibrary = BindIntentFactory.rePluginLibrary;
        if (rePluginLibrary != null) {
            preload = rePluginLibrary.preloadProcess(curActivity, intent);
        } else {
            AppLogger.logError(true, "pl5",
                "rePluginLibrary is null, can't execute preloadProcess!");
        }
        return preload;
    }

    public final void processRedDot(String productId) {
        // Products without a matched market plugin get no red dot. Otherwise, only those with a
        // plugin config path or for which isRouterMbbDevice holds set the new-version flag and
        // dispatch the "plugin_version" event.
        if (!PluginDataUtils.findMatchedMarketPlugin(productId, null)) {
            return;
        }
        if (PluginInfoFinder.hasPluginConfigPath(productId) || ProductUtils.isRouterMbbDevice(productId)) {
            AppLogger.logInfo(true, "i90", "productId = ", productId, " processRedDot");
            DeviceUpgradeHelper.setPluginHasNewVersion("true");
            EventBus.dispatch(new EventBus.Event("plugin_version"));
        }
    }

    public final void getDownloadAddressVersion(String productId, PluginInfoTable installedPlugin,
        BaseResultCallback callback) {
        // Missing input is reported to the callback with code 1006 rather than silently dropped.
        if (TextUtils.isEmpty(productId) || installedPlugin == null) {
            AppLogger.logWarn(true, "i90", "productId or pluginInfoTable is null");
            processCallbackResult(callback, 1006, "pluginInfo download fail", null);
            return;
        }
        // With non-empty plugin data, the version comes from the plugin path unless
        // isMarketAvailable is false, which sends it to the market query instead. Empty plugin
        // data also goes to the market query, at the end.
        PluginDataEntity pluginData = JsonUtil3.parseObject(installedPlugin.getPluginData(), PluginDataEntity.class);
        if (!PluginDataUtils.isPluginDataEmpty(pluginData)) {
            if (!AppBuildHelper.isMarketAvailable(AppContextHelper.getAppContext())) {
                dealWithGetPluginVersionToHuaweiMarket(productId, installedPlugin, callback);
                return;
            }
            // Results on the path branch go through DownloadAddressCallback, which wraps the
            // caller's callback together with the product id and record.
            BaseResultCallback versionCallback = new DownloadAddressCallback(this, callback, productId, installedPlugin);
            AppLogger.logInfo(true, "i90", "getDownloadAddressPluginVersionCode");
            String pluginPath = installedPlugin.getPluginPath();
            if (TextUtils.isEmpty(pluginPath)) {
                versionCallback.onResult(1006, "get plugin versionCode fail", null);
                AppLogger.logWarn(true, "i90",
                    "getDownloadAddressPluginVersionCode : pluginPath is empty");
                return;
            }
            int versionCodeFromPluginPath = PluginVersionParser.getVersionCodeFromPath(pluginPath);
            // A version code of zero or less parsed from the path counts as failure and is
            // reported with 1006; nothing is saved.
            if (versionCodeFromPluginPath <= 0) {
                versionCallback.onResult(1006, "get plugin versionCode fail", null);
                AppLogger.logWarn(true, "i90",
                    "getDownloadAddressPluginVersionCode : versionCodeFromPluginPath <= 0");
                return;
            }
            // The parsed code is stored for the product before the red-dot check and before
            // success is reported with code 0, so listeners of the "plugin_version" event can
            // already read it.
            SecureRandomProvider.saveVersionCode(productId, versionCodeFromPluginPath);
            AppLogger.logInfo(true, "i90",
                " save productId = ", productId, "DownloadAddress versionCode = ", versionCodeFromPluginPath);
            processRedDot(productId);
            versionCallback.onResult(0,
                "get plugin versionCode success", null);
            return;
        }
        dealWithGetPluginVersionToHuaweiMarket(productId, installedPlugin, callback);
    }

    /**
     * Both branches build a client on the app's files directory, with 10000 and default options. A
     * type other than 0, such as the -1 every PluginHandler case passes, uses the factory without
     * a type; 0 passes the type on. A null app context or an IOException from the canonical path
     * gives null.
     */
    public final ApkFileHelper getDownloadClient(int downloadType) {
        if (downloadType != 0) {
            try {
                return ApkFileHelper.createClient(new DownloadConfig(AppContextHelper.getAppContext().getFilesDir().getCanonicalPath(),
                        10000, new DefaultDownloadOptions()));
            } catch (IOException exception) {
                AppLogger.logError(true, "i90", " getCanonicalPath IOException");
                return null;
            }
        }
        try {
            return ApkFileHelper.createClient(new DownloadConfig(AppContextHelper.getAppContext().getFilesDir().getCanonicalPath(),
                    10000, new DefaultDownloadOptions()), downloadType);
        } catch (IOException exception) {
            AppLogger.logError(true, "i90", " getCanonicalPath IOException");
            return null;
        }
    }

    public final void processMarketVersion(String productId, PluginInfoVersionTable pluginInfoVersionTable,
        String errorMessage, BaseResultCallback callback) {
        AppLogger.logInfo(true, "i90", "processMarketVersion pluginInfoType:",
                SecureRandomProvider.getPluginInfoType(productId));
        // A plugin info type of zero or less for the product ends the check at once, with code
        // 1005 and the caller's error message.
        if (SecureRandomProvider.getPluginInfoType(productId) <= 0) {
            processCallbackResult(callback, 1005, errorMessage, null);
            return;
        }
        // With no cloud plugin records for the product, the version is fetched from the server,
        // and VersionCallback handles the answer.
        final List<PluginInfoTable> pluginInfos = PluginInfoFinder.getAllCloudPluginInfos(productId);
        if (pluginInfos == null || pluginInfos.isEmpty()) {
            AppLogger.logWarn(true, "i90", "isMarketProgress pluginInfos is null");
            BaseResultCallback versionCallback = new VersionCallback(this, productId, pluginInfoVersionTable, callback);
            DeviceRegister.fetchPluginVersion(productId, versionCallback);
            return;
        }
        // Only the first cloud record is used. A null entry is reported as a download failure with
        // 1006.
        PluginInfoTable pluginInfoTable = pluginInfos.get(0);
        if (pluginInfoTable == null) {
            AppLogger.logWarn(true, "i90", "isMarketProgress pluginInfoTable is null");
            processCallbackResult(callback, 1006, "pluginInfo download fail", null);
            return;
        }
        PluginDataEntity pluginData = JsonUtil3.parseObject(pluginInfoTable.getPluginData(), PluginDataEntity.class);
        // Non-empty plugin data ends here with 1005 and the caller's message; only a record
        // without plugin data goes on to the market update check.
        if (!PluginDataUtils.isPluginDataEmpty(pluginData)) {
            processCallbackResult(callback, 1005, errorMessage, null);
            return;
        }
        dealWithPluginMarketVersion(callback, pluginInfoTable, pluginInfos, productId);
    }

    @NonNull
    public final String buildCloudDownloadUrl(PluginInfoTable downloadPluginInfoTable) {
        StringBuilder downloadUrlBuilder = new StringBuilder(IotHostManager.getInstance().getCloudUrlRootPath());
        downloadUrlBuilder.append(downloadPluginInfoTable.getProductId())
                .append("/plugin/")
                .append(downloadPluginInfoTable.getVersion())
                .append("/")
                .append(downloadPluginInfoTable.getFileName());
        return downloadUrlBuilder.toString();
    }

    public final void dealWithGetPluginVersionToHuaweiMarket(String productId, PluginInfoTable installedPlugin,
        BaseResultCallback callback) {
        AppLogger.logInfo(true, "i90", "dealWithGetPluginVersionToHuaweiMarket productId = ",
                productId);
        // The record must not be null, since its package name is read here;
        // getDownloadAddressVersion checks that before calling. On failure, the callback gets 102
        // and a message such as "prodId:P1GetPluginVersionFromHuawei fail".
        MarketUpdateHelper.queryMarketVersion(AppContextHelper.getAppContext(), installedPlugin.getPackageName(),
            new MarketVersionCallback() {
                @Override
                public void onFailure() {
                    AppLogger.logWarn(true, "i90", "productId = ", productId,
                            " dealWithGetPluginVersionToHuawei onFailure");
                    String message = "prodId:" + productId + "GetPluginVersionFromHuawei fail";
                    processCallbackResult(callback, 102, message, null);
                }
            });
    }

    public final void dealWithPluginMarketVersion(BaseResultCallback callback, PluginInfoTable pluginInfoTable,
        List<PluginInfoTable> pluginInfos, String productId) {
        AppLogger.logInfo(true, "i90", "dealWithPluginMarketVersion");
        // An empty product id or an empty package name is reported as a download failure with 1006
        // before any market request is made.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.logWarn(true, "i90", "dealWithPluginMarketVersion : productId is null");
            processCallbackResult(callback, 1006, "pluginInfo download fail", null);
            return;
        }
        AppLogger.logInfo(true, "i90",
            "dealWithPluginMarketVersion : productId is:", productId);
        String packageName = pluginInfoTable.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            AppLogger.logWarn(true, "i90", "dealWithPluginMarketVersion packageName is null");
            processCallbackResult(callback, 1006, "pluginInfo download fail", null);
            return;
        }
        // The market's answer about the plugin's package reaches MarketPluginCallback through the
        // update-check wrapper, carrying the record, the product id, the whole cloud list and the
        // caller's callback.
        MarketUpdateHelper.UpdateCheckCallback checkCallback = new MarketUpdateHelper.UpdateCheckCallback(
            new MarketPluginCallback(this, pluginInfoTable, productId, pluginInfos, callback));
        UpdateSdkAPI.checkTargetAppUpdate(AppContextHelper.getAppContext().getApplicationContext(), packageName,
            checkCallback);
    }

    /**
     * Shared exit for results: logs the code and message, then forwards them. A null callback is
     * allowed and only gets the log line.
     */
    public static void processCallbackResult(BaseResultCallback callback,
        int errorCode, String errorMessage, Object data) {
        AppLogger.logInfo(true, "i90",
            "processCallbackResult errorMessage = ", errorMessage, " errorCode = ", errorCode);
        if (callback != null) {
            callback.onResult(errorCode, errorMessage, data);
        }
    }

    public static void dealWithDownloadPluginInfo(
        AppPluginManager manager, String tableVer, int infoType, PluginInfoVersionTable table, PluginConfigTable pluginConfigTable,
        BaseResultCallback cCallback) {
        // A null version table or an empty product id returns without calling cCallback.
        if ((table == null) || TextUtils.isEmpty(table.getProductId())) {
            AppLogger.logWarn(true, "i90",
                " dealWithDownloadPluginInfo pluginInfoVersionTable == null || productId is empty");
            return;
        }
        // PluginInfoCallback keeps the manager, type, tables and version, so the reply to
        // fetchPluginInfo can continue with the same request.
        BaseResultCallback callback = new PluginInfoCallback(manager, cCallback, infoType, table,
                pluginConfigTable, tableVer);
        DeviceRegister.fetchPluginInfo(infoType, tableVer, callback);
    }

    public static String getMaskedDownloadUrl(AppPluginManager pluginManager, DownloadData downloadData) {
        // The URL is masked before logging; null download data is masked as an empty URL.
        return SecurityHelper.maskSensitive(downloadData == null ? "" : downloadData.url);
    }

    public static void queryPluginInfoFromServer(AppPluginManager manager, String bVer, PluginInfoVersionTable table, PluginConfigTable table1,
        BaseResultCallback sCallback) {
        // Asks the server for download information for the given version; DownloadInfoCallback
        // carries both tables and the callback on to the reply.
        DeviceRegister.fetchDownloadInfo(bVer, new DownloadInfoCallback(manager,
                bVer, table, table1, sCallback));
    }

    /**
     * Copies the market's plugin data onto the installed record and writes it through
     * updateInstalledPluginInfoTable, which replaces the product's row.
     */
    public final void updatePluginDataFromHuaweiMarket(PluginInfoTable installedPlugin, PluginDataEntity pluginData,
        int pluginApkVersionCode) {
        installedPlugin.setAppVersionMatch(pluginData.getAppVersionMatch());
        installedPlugin.setPluginStatus(pluginData.getPluginStatus());
        installedPlugin.setSignDigest(pluginData.getSignDigest());
        installedPlugin.setVersionCode(pluginData.getVersionCode());
        installedPlugin.setPluginGreyRule(pluginData.getPluginGreyRule());
        // The record is tagged with the current process bitness, so the check in
        // comparePluginAppVirtual keeps it for this process.
        installedPlugin.setVirtualMachineDigits(Process.is64Bit() ? 64 : 32);
        AppLogger.logInfo(true, "i90", "Update plugin data downloaded by huawei market");
        updateInstalledPluginInfoTable(new PluginInfoTableManager(), installedPlugin);
    }

    /**
     * Each listed product has its own inclusive limit; for example, "131F" with 100133 gives true
     * and with 100134 gives false. Any product not listed gives false.
     */
    public final boolean isBelowAndroidxPluginVersion(String productId, int pluginVersion) {
        if (TextUtils.equals(productId, "113J")) {
            return (pluginVersion <= 100179);
        }
        if (TextUtils.equals(productId, "131F")) {
            return (pluginVersion <= 100133);
        }
        if (TextUtils.equals(productId, "171I")) {
            return (pluginVersion <= 100059);
        }
        if (TextUtils.equals(productId, "20GQ")) {
            return (pluginVersion <= 815);
        }
        if (TextUtils.equals(productId, "21AZ")) {
            return (pluginVersion <= 100043);
        }
        if (TextUtils.equals(productId, "2120")) {
            return (pluginVersion <= 10032);
        }
        AppLogger.logWarn(true, "i90", "isBelowAndroidxPlugin other camera");
        return false;
    }

    /**
     * Turns the states of one ApkFileHelper download into results for the caller: init 1000, start
     * 1001, progress 1007, pause 1003, error 1006, and for done 1005 on success or 1006 on
     * failure. A repeated start only shows a toast.
     */
    public class PluginDownloadCallback implements DownloadStateListener {
        public int installType;
        public String downloadUrl;
        public PluginInfoTable pluginInfoTable;
        public BaseResultCallback callback;
        public ApkFileHelper downloadClient;

        public PluginDownloadCallback(int installType, @NonNull String downloadUrl,
            @NonNull PluginInfoTable pluginInfoTable, @NonNull BaseResultCallback callback,
            @NonNull ApkFileHelper downloadClient) {
            this.installType = installType;
            this.downloadUrl = downloadUrl;
            this.pluginInfoTable = pluginInfoTable;
            this.callback = callback;
            this.downloadClient = downloadClient;
        }

        /**
         * Every reported state first gets the plugin's package name, so receivers of the download
         * data can tell which plugin it belongs to.
         */
        public final void fillPackageName(DownloadData downloadData) {
            if (downloadData != null && pluginInfoTable != null) {
                downloadData.pluginPackageName = pluginInfoTable.getPackageName();
            }
        }

        @Override
        public void init(DownloadData downloadData) {
            fillPackageName(downloadData);
            AppLogger.logInfo(true, "i90", " plugin download init = ",
                getMaskedDownloadUrl(AppPluginManager.this, downloadData));
            callback.onResult(1000, "plugin download init", downloadData);
        }

        @Override
        public void error(DownloadData downloadData, String errorMsg) {
            fillPackageName(downloadData);
            AppLogger.logWarn(true, "i90", "download error = ",
                getMaskedDownloadUrl(AppPluginManager.this, downloadData), SecurityHelper.maskSensitive(errorMsg));
            callback.onResult(1006, "plugin download success", downloadData);
        }

        @Override
        public void repeat(DownloadData downloadData) {
            fillPackageName(downloadData);
            AppLogger.logInfo(true, "i90", " plugin downloading = ",
                getMaskedDownloadUrl(AppPluginManager.this, downloadData));
            ToastUtil.show(AppContextHelper.getAppContext(),
                    R.string.IDS_device_control_replugin_is_downloading);
        }

        @Override
        public void start(DownloadData downloadData) {
            if (downloadData == null) {
                return;
            }
            // A retry reports no start; a retried download in status 2 or 3 is stopped, and the
            // method returns before the package name is filled.
            if (downloadData.retryCount > 0) {
                AppLogger.logInfo(true, "i90", " start retry download");
                int status = downloadData.status;
                if ((status == 3 || status == 2) && downloadClient != null) {
                    downloadClient.stopDownload(downloadData.url);
                }
                return;
            }
            fillPackageName(downloadData);
            AppLogger.logInfo(true, "i90", " start plugin download = ",
                getMaskedDownloadUrl(AppPluginManager.this, downloadData));
            callback.onResult(1001, "plugin download start", downloadData);
        }

        @Override
        public void progress(DownloadData downloadData, float progress, long speed, long currentProgress) {
            fillPackageName(downloadData);
            AppLogger.logInfo(true, "i90",
                "progress download: ", getMaskedDownloadUrl(AppPluginManager.this, downloadData),
                "progress: ", progress);
            callback.onResult(1007, "plugin download progress", downloadData);
        }

        @Override
        public void pause(DownloadData downloadData) {
            fillPackageName(downloadData);
            AppLogger.logInfo(true, "i90", " pause plugin download = ",
                getMaskedDownloadUrl(AppPluginManager.this, downloadData));
            callback.onResult(1003, "plugin download pause", downloadData);
        }

        /**
         * Null download data is ignored entirely, and the task is not removed. Otherwise the file
         * is verified and installed, and the task is removed at the end whatever the outcome.
         */
        @Override
        public void done(DownloadData downloadData) {
            if (downloadData != null) {
                fillPackageName(downloadData);
                AppPluginManager pluginManager = AppPluginManager.this;
                PackageInfo packageInfo = null;
                Object installedPlugin = null;
                // The apk sits at the download path joined with the file name, for example "/d"
                // and "p.apk" give "/d/p.apk" on a system whose separator is "/".
                String apkPath = new StringBuilder(downloadData.path).append(File.separator)
                        .append(downloadData.name).toString();
                boolean isApkSecurity;
                // Install type 2 skips the signature check
                if (installType != 2) {
                    AppLogger.logInfo(true, "i90", "check plugin Security url = ",
                        SecurityHelper.maskSensitive(downloadData.url));
                    // The apk's signature is compared with the digest recorded in the plugin
                    // table; a mismatch takes the verification-failure branch below.
                    isApkSecurity = ApkSignatureUtils.isApkSecurity(apkPath, pluginInfoTable.getSignDigest());
                } else {
                    isApkSecurity = true;
                }
                AppLogger.logInfo(true, "i90", "installPlugin isApkSecurity : ", isApkSecurity,
                    " path : ", SecurityHelper.maskSensitive(apkPath));
                if (isApkSecurity) {
                    try {
                        installedPlugin = BindIntentFactory.installPlugin(new File(apkPath).getCanonicalPath());
                    } catch (IOException exception) {
                        AppLogger.logError(true, "i90", " getCanonicalPath IOException");
                    }
                    // A null result, from a failed install or a failed canonical path, reports
                    // 1006 and leaves the table unchanged.
                    if (installedPlugin == null) {
                        AppLogger.logWarn(true, "i90", " plugin install fail = ", downloadData.name);
                        callback.onResult(1006, "plugin install fail", downloadData);
                    } else {
                        AppLogger.logInfo(true, "i90", "processPluginInstallSuccess");
                        // The version is read from the install result and is used both in the log
                        // and, for install type 2, as the record's version code.
                        int pluginVersion = PluginVersionUtils.getPluginVersion(installedPlugin);
                        if (installedPlugin instanceof PluginInfo) {
                            PluginInfo pluginInfo = (PluginInfo) installedPlugin;
                            RePluginLibrary rePluginLibrary = BindIntentFactory.rePluginLibrary;
                            boolean preload;
                            if (rePluginLibrary != null) {
                                preload = rePluginLibrary.preload(pluginInfo);
                            } else {
                                AppLogger.logError(true, "pl5", "rePluginLibrary is null, can't execute preload!");
                                preload = false;
                            }
                            AppLogger.logInfo(true, "i90", "plugin preload = ", downloadData.name, preload,
                                " version : ", pluginVersion);
                        }
                        // The old installed row is deleted before the updated record is inserted,
                        // so the product keeps a single installed record.
                        PluginInfoTableManager manager = new PluginInfoTableManager();
                        manager.deleteInstalledInfo(pluginInfoTable.getProductId());
                        // Install type 2 has no version of its own in the table, so it takes the
                        // installed plugin's version and "0" as its app-version match.
                        if (installType == 2) {
                            pluginInfoTable.setVersionCode(pluginVersion);
                            pluginInfoTable.setAppVersionMatch("0");
                        }
                        pluginInfoTable.setInstallStatus(1);
                        // Tagging with the current bitness keeps comparePluginAppVirtual from
                        // deleting this record on its next read.
                        pluginInfoTable.setVirtualMachineDigits(Process.is64Bit() ? 64 : 32);
                        manager.insert(pluginInfoTable);
                        manager.updateSharedPluginTable(pluginInfoTable);
                        // Success is reported only after the table is written, so a caller reading
                        // the table on 1005 sees the new record.
                        callback.onResult(1005, "plugin preload success", downloadData);
                        ApkFileHelper.removeRecord(downloadData.url);
                        Context context = AppContextHelper.getAppContext();
                        if (context != null) {
                            MarketUpdateHelper.checkPluginUpdates(context, new PluginUpdateCheckCallback());
                        }
                        // Products for which isNeedPreBindService holds are also preloaded through
                        // preloadPlugin, which needs the main activity alive; "smartAudioPlugin"
                        // additionally binds the accessory service.
                        if (PluginApi.isNeedPreBindService(pluginInfoTable.getProductId())) {
                            pluginManager.preloadPlugin(pluginInfoTable);
                        }
                        if (TextUtils.equals(pluginInfoTable.getProductId(), "smartAudioPlugin")) {
                            AppLogger.logInfo(true, "i90", "download success bind accessory service");
                            AccessoryBluetoothManager.bindAccessoryService();
                        }
                    }
                    AppLogger.logInfo(true, "i90", " installed plugin VersionCode = ", pluginInfoTable.getVersionCode());
                } else {
                    AppLogger.logWarn(true, "i90", "plugin verification failed");
                    String pluginApkPath = new StringBuilder(downloadData.path).append(File.separator)
                            .append(downloadData.name).toString();
                    boolean needReplyGetVersion = false;
                    // The re-query applies only to install type 1 with a product id and a recorded
                    // version code.
                    if (pluginInfoTable != null && !TextUtils.isEmpty(pluginInfoTable.getProductId())
                            && installType == 1) {
                        Integer versionCode = pluginInfoTable.getVersionCode();
                        if (versionCode != null && !TextUtils.isEmpty(pluginApkPath)) {
                            int localVersionCode = versionCode;
                            PackageManager packageManager = AppContextHelper.getAppContext().getPackageManager();
                            try {
                                packageInfo = packageManager.getPackageArchiveInfo(
                                    new File(pluginApkPath).getCanonicalPath(), 1);
                            } catch (IOException exception) {
                                AppLogger.logError(true, "i90", "getPluginApkVersionCode exception");
                            }
                            int pluginApkVersionCode;
                            // An unreadable apk gives version 0. On API 28 and later the long
                            // version code is narrowed to int, and on earlier APIs the int field
                            // is read.
                            if (packageInfo == null) {
                                pluginApkVersionCode = 0;
                            } else if (Build.VERSION.SDK_INT >= 28) {
                                pluginApkVersionCode = ObjectConvertUtil.longToInt(packageInfo.getLongVersionCode());
                            } else {
                                pluginApkVersionCode = packageInfo.versionCode;
                            }
                            AppLogger.logInfo(true, "i90", "local versionCode : ", localVersionCode,
                                " pluginApkVersionCode : ", pluginApkVersionCode);
                            // Ask for the version once when the downloaded apk differs from the recorded one
                            needReplyGetVersion = pluginApkVersionCode != localVersionCode && canReplyGetVersion;
                        }
                    }
                    // Example: recorded 100, apk 101 and the flag still set give one re-query and
                    // clear the flag. A second failure before message 1010 sends none.
                    if (needReplyGetVersion) {
                        AppLogger.logInfo(true, "i90", "replyGetVersion");
                        canReplyGetVersion = false;
                        pluginManager.getDownloadAddressVersion(pluginInfoTable.getProductId(), pluginInfoTable,
                            new VersionReplyCallback(pluginManager));
                    }
                    // The failure is reported whether or not a re-query was sent.
                    callback.onResult(1006, "plugin verify fail", downloadData);
                }
                String fileName = downloadData.name;
                // The task list is reloaded before the finished task is removed by file name from
                // the client's task map.
                downloadClient.loadTasks();
                downloadClient.removeTask(fileName, downloadClient.taskMap);
            }
        }
    }

    /**
     * 插件处理类
     */
    public static class PluginHandler extends WeakReferenceHandler {
        public PluginHandler(AppPluginManager pluginManager, Looper looper) {
            super(pluginManager, looper);
        }

        /**
         * obj is the manager the handler was built with. When it is gone, or msg is null, the
         * message is dropped without any callback.
         */
        @Override
        public void onMessage(Object obj, Message msg) {
            final AppPluginManager pluginManager = (AppPluginManager) obj;
            if (pluginManager == null || msg == null) {
                AppLogger.logWarn(true, "i90", " handleMessage() object == null");
                return;
            }
            String productId;
            ApkFileHelper downloadClient;
            switch (msg.what) {
                // Reads the product id and the optional callback that downloadPluginVersion2 put
                // in; the address query runs with PluginQueryCallback.
                case 1002:
                    productId = msg.getData().getString("bundleKeyPluginInfoData");
                    BaseResultCallback bCallback = msg.obj instanceof BaseResultCallback
                            ? (BaseResultCallback) msg.obj : null;
                    DeviceRegister.fetchDownloadAddress(productId,
                        new PluginQueryCallback(pluginManager, bCallback, productId));
                    break;
                // Re-enables the single version re-query that done() disables after a failed
                // verification.
                case 1010:
                    canReplyGetVersion = true;
                    break;
                // Expects the table as a Serializable in the bundle, the install type under its
                // own key, and the callback as obj. A missing table drops the message.
                case 1003:
                    PluginInfoTable installTable =
                        msg.getData().getSerializable("bundleKeyPluginInfoData") instanceof PluginInfoTable
                            ? (PluginInfoTable) msg.getData().getSerializable("bundleKeyPluginInfoData") : null;
                    int installType = msg.getData().getInt("bundleKeyPluginInfoVerType");
                    BaseResultCallback sCallback =
                        msg.obj instanceof BaseResultCallback ? (BaseResultCallback) msg.obj : null;
                    if (installTable == null) {
                        AppLogger.logWarn(true, "i90",
                            " startDownloadPluginApk() table = null");
                        return;
                    }
                    String mInstallUrl;
                    // Type 0 builds the cloud URL from the table; any other type downloads from
                    // the table's plugin path.
                    if (installType == 0) {
                        mInstallUrl = pluginManager.buildCloudDownloadUrl(installTable);
                    } else {
                        mInstallUrl = installTable.getPluginPath();
                    }
                    AppLogger.logWarn(true, "i90",
                            " startDownloadPluginApk table = ", installTable.toString());
                    // An invalid URL drops the request without calling the callback, and nothing
                    // is reported.
                    if (!ViewHelper.isValidUrl(mInstallUrl)) {
                        AppLogger.logError(true, "i90",
                            "startDownloadPluginApk url illegal");
                        return;
                    }
                    HttpRequestManager.reportPluginDownload(installTable.getProductId());
                    IotHostManager.getInstance().isCommercialCloud();
                    // Each case creates a new client with type -1, which selects the typed-less
                    // factory in getDownloadClient.
                    downloadClient = pluginManager.getDownloadClient(-1);
                    if (downloadClient == null) {
                        AppLogger.logWarn(true, "i90", "client = null");
                        return;
                    }
                    // The client reports the download's states to this callback, which carries the
                    // install type and table needed to verify and record the plugin when it is
                    // done.
                    PluginDownloadCallback dlCallback =
                        pluginManager.new PluginDownloadCallback(installType, mInstallUrl, installTable, sCallback,
                            downloadClient);
                    downloadClient.startDownload(mInstallUrl, installTable.getFileName(), false, dlCallback);
                    break;
                case 1004:
                    // Reads the type from the same key that pauseDownloadPluginApk2 wrote it
                    // under, and the table from obj.
                    int pauseType = msg.getData().getInt("bundleKeyPluginInfoData");
                    PluginInfoTable pauseTable =
                        msg.obj instanceof PluginInfoTable ? (PluginInfoTable) msg.obj : null;
                    if (pauseTable == null) {
                        AppLogger.logWarn(true, "i90",
                            " pauseDownloadPluginApk() table == null");
                        return;
                    }
                    String mPauseUrl;
                    if (pauseType == 0) {
                        mPauseUrl = pluginManager.buildCloudDownloadUrl(pauseTable);
                    } else {
                        mPauseUrl = pauseTable.getPluginPath();
                    }
                    if (!ViewHelper.isValidUrl(mPauseUrl)) {
                        AppLogger.logError(true, "i90",
                            "pauseDownloadPluginApk url illegal");
                        return;
                    }
                    HttpRequestManager.reportPluginDownload(pauseTable.getProductId());
                    IotHostManager.getInstance().isCommercialCloud();
                    downloadClient = pluginManager.getDownloadClient(-1);
                    if (downloadClient == null) {
                        AppLogger.logWarn(true, "i90", "client == null");
                        return;
                    }
                    downloadClient.pauseDownload(mPauseUrl);
                    break;
                // Takes the table as obj and stops its download.
                case 1005:
                    PluginInfoTable stopTable =
                        msg.obj instanceof PluginInfoTable ? (PluginInfoTable) msg.obj : null;
                    AppLogger.logWarn(true, "i90", "stopDownloadPluginApk");
                    if (stopTable == null) {
                        AppLogger.logWarn(true, "i90", " stopDownloadPluginApk() table == null");
                        return;
                    }
                    String mStopUrl;
                    // Unlike pause, the URL choice comes from the plugin info type stored for the
                    // product rather than from the message: 0 gives the cloud URL, any other value
                    // the plugin path.
                    if (SecureRandomProvider.getPluginInfoType(stopTable.getProductId()) == 0) {
                        mStopUrl = pluginManager.buildCloudDownloadUrl(stopTable);
                    } else {
                        mStopUrl = stopTable.getPluginPath();
                    }
                    if (!ViewHelper.isValidUrl(mStopUrl)) {
                        AppLogger.logError(true, "i90",
                            "stopDownloadPluginApk url illegal");
                        return;
                    }
                    HttpRequestManager.reportPluginDownload(stopTable.getProductId());
                    IotHostManager.getInstance().isCommercialCloud();
                    downloadClient = pluginManager.getDownloadClient(-1);
                    if (downloadClient == null) {
                        AppLogger.logWarn(true, "i90", "client == null");
                        return;
                    }
                    downloadClient.stopDownload(mStopUrl);
                    break;
                default:
                    // Do nothing
                    break;
            }
        }
    }
}
