/*
 * Manages app and package upgrades. It builds paths under the external "Plugins" directory, starts
 * downloads through ApkFileHelper and turns download progress into status broadcasts or EventBus
 * events. It launches the system installer for a downloaded APK only after its size and SHA-256
 * match the expected values. Update checks go through UpdateSdkAPI, and their callbacks store or
 * clear the JSON under "update_app_info_key", which isUpgradeEnabled and installSmartHome later
 * read. The static lastProgress is shared by both progress paths.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.DownloadEntity;
import com.huawei.smarthome.common.entity.entity.model.device.SoftwareUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedVersion;
import com.huawei.smarthome.common.lib.base.FileProvider;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.Normalizer;
import java.util.Iterator;
import java.util.List;

/**
 * 应用升级辅助类
 *
 */
public class ApkUpgradeUtils {
    /**
     * Last progress fraction sent for code 1007. Any other code resets it to 0, so the next
     * download throttles from scratch.
     */
    public static float lastProgress = 0.0F;

    public static String getLogTag() {
        return "u52";
    }

    public static String getPluginsDir() {
        // Builds the external files path, a separator and "Plugins". The SmartHome, HiLinkSvc and
        // plugin downloads are all placed here.
        return SharedHelpers.appendTwoStrings(new StringBuilder().append(SecurityHelper.getExternalFilesPath()), File.separator, "Plugins");
    }

    public static ApkFileHelper createPluginDownloader() {
        // Asks ApkFileHelper.create for a downloader rooted at the Plugins directory; getInstance
        // and getFileHelper both go through here.
        return ApkFileHelper.create(new DownloadConfig(getPluginsDir(), 10000, new DefaultDownloadOptions()));
    }

    /**
     * The downloader of the app's packages.
     */
    public static ApkFileHelper getInstance() {
        return createPluginDownloader();
    }

    public static boolean installAppApk(Context context) {
        return installSmartHome(context);
    }

    public static boolean installHiLinkSvcApk(Context context, SoftwareUpgradeItem softwareUpgradeItem) {
        return installDownloadedPackage(context, softwareUpgradeItem);
    }

    public static void downloadApk(String url, SoftwareUpgradeItem softwareUpgradeItem) {
        downloadPackage(url, softwareUpgradeItem);
    }

    public static ApkFileHelper getFileHelper() {
        return createPluginDownloader();
    }

    /**
     * Whether SmartHome.apk is fully downloaded: the file is there and no task writes it.
     */
    public static boolean isApkDownloaded(Context context) {
        // The file existing is not enough, since a running download writes to the same name, so
        // both checks must pass.
        return !createPluginDownloader().isDownloading("SmartHome.apk") && new File(getSmartHomeApkPath()).exists();
    }

    public static void sendUpgradeStatus(DownloadEntity downloadEntity) {
        Intent intent = new Intent("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
        intent.addFlags(1610612736);
        intent.putExtra("state", downloadEntity.getErrCode());
        intent.putExtra("content", downloadEntity.getMessage());
        // Progress is a fraction scaled to a whole percent and truncated, so 0.456 sends 45.
        intent.putExtra("result", (int) (downloadEntity.getProgress() * 100.0f));
        BroadcastSender.sendBroadcast(AppContextHelper.getAppContext(), intent);
    }

    public static void downloadPlugin(String url, String fileName) {
        // An empty url or name returns without any status broadcast.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            return;
        }
        DownloadEntity downloadEntity = new DownloadEntity();
        // Code 1000 is broadcast before the download starts, so listeners see the start even if no
        // progress follows.
        downloadEntity.setErrCode(1000);
        sendUpgradeStatus(downloadEntity);
        BaseResultCallback progressCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, Object data) {
                DownloadEntity downloadEntity = new DownloadEntity();
                downloadEntity.setErrCode(errorCode);
                downloadEntity.setMessage(msg);
                if (data instanceof Float) {
                    downloadEntity.setProgress(((Float) data).floatValue());
                }
                float progress = downloadEntity.getProgress();
                // Non-progress codes always pass through. Code 1007 is sent only when it beats the
                // last sent value by more than 0.01 and is below 1.0: with last 0.10, 0.105 is
                // dropped, while 0.12 is sent and stored.
                if (downloadEntity.getErrCode() != 1007) {
                    ApkUpgradeUtils.lastProgress = 0.0f;
                    ApkUpgradeUtils.sendUpgradeStatus(downloadEntity);
                } else if (progress - ApkUpgradeUtils.lastProgress > 0.01f && progress < 1.0f) {
                    ApkUpgradeUtils.lastProgress = progress;
                    ApkUpgradeUtils.sendUpgradeStatus(downloadEntity);
                }
            }
        };
        ApkFileHelper createPluginDownloader = createPluginDownloader();
        // DownloadResultWrapper carries the file name along with the progress callback.
        DownloadResultWrapper downloadResultWrapper = new DownloadResultWrapper(progressCallback, fileName);
        createPluginDownloader.download(url, fileName, false, downloadResultWrapper);
    }

    /**
     * 判断是否应用需要升级
     * @return 结果
     */
    public static boolean isUpgradeEnabled() {
        // Missing or unparseable stored info means no upgrade.
        ApkUpgradeInfo apkUpgradeInfo = JsonUtil3.parseObject(DataBaseApi.getInternalStorage("update_app_info_key"), ApkUpgradeInfo.class);
        if (apkUpgradeInfo == null) {
            return false;
        }
        Context appContext = AppContextHelper.getAppContext();
        if (appContext == null) {
            return false;
        }
        long versionCodeOfPackage = SecurityHelper.getVersionCodeOfPackage(appContext, appContext.getPackageName());
        // A stored version not above the installed one is stale, e.g. stored 1200 with 1200
        // installed. The key is cleared so later calls stop reporting it.
        if (apkUpgradeInfo.getVersionCode_() <= versionCodeOfPackage) {
            DataBaseApi.setInternalStorage("update_app_info_key", "");
            return false;
        }
        return true;
    }

    public static String getSmartHomeApkPath() {
        return SharedHelpers.appendTwoStrings(new StringBuilder().append(getPluginsDir()), File.separator, "SmartHome.apk");
    }

    public static void checkAppUpdate(Context context) {
        if (context == null) {
            return;
        }
        // FrameworkUpdateCallback first stores the app result through AppUpdateCallback, then may
        // check the framework package.
        UpdateSdkAPI.checkClientOTAUpdate(context, new FrameworkUpdateCallback(context), false, 0, false);
    }

    /**
     * 当前平台是否需要检查服务插件升级
     * @return 结果
     */
    public static boolean shouldCheckFramework() {
        // All four must hold: not a customized build, not the global region, an EMUI device, and
        // the framework package installed.
        return !CustCommUtil.isCustomizedVersion() && !CustCommUtil.isGlobalRegion() && AppContextHelper.isEmuiDevice() && AppInstallChecker.getInstance().isAppInstalled("com.huawei.hilink.framework");
    }

    public static boolean installSmartHome(Context context) {
        if (context == null) {
            return false;
        }
        boolean isVerified = false;
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(Normalizer.normalize(getSmartHomeApkPath(), Normalizer.Form.NFKC));
        String updateInfoJson = DataBaseApi.getInternalStorage("update_app_info_key");
        // Verification needs the stored JSON, the file, a length equal to getSize_ after an int
        // cast, and a matching SHA-256. Any miss returns false without starting the installer.
        if (updateInfoJson != null && JsonUtil3.isJson(updateInfoJson)) {
            ApkUpgradeInfo apkUpgradeInfo = JsonUtil3.parseObject(updateInfoJson, ApkUpgradeInfo.class);
            if (file.exists() && apkUpgradeInfo != null && (int) file.length() == apkUpgradeInfo.getSize_()
                    && FileVerifier.checkSha256(file, apkUpgradeInfo.getSha256_())) {
                isVerified = true;
            }
        }
        if (!isVerified) {
            return false;
        }
        // From API 24 a file URI cannot be shared with another app, so a FileProvider content URI
        // is used. The flags are NEW_TASK plus GRANT_READ_URI_PERMISSION so the installer can read
        // it; older versions use the file URI with NEW_TASK only.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(268435457);
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            if (apkUri == null) {
                return false;
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(268435456);
        }
        // True means the installer was asked to start, not that the install finished.
        SafeActivityStarter.INSTANCE.launchActivityDirectSafely(context, intent);
        return true;
    }

    public static boolean isUpgradeSubscribed(Context context) {
        boolean isBlocked;
        FeedVersion feedVersion;
        if (context == null) {
            return false;
        }
        String versionJson = DataBaseApi.getInternalStorage("app_version");
        // Missing, non-JSON or unparseable "app_version" gives false.
        if (versionJson == null || !JsonUtil3.isJson(versionJson) || (feedVersion = JsonUtil3.parseObject(versionJson, FeedVersion.class)) == null) {
            return false;
        }
        // Debug builds are checked against the debug threshold and debug black list, other builds
        // against the release ones. The result is true when the installed version code is below
        // the threshold or its version name is listed.
        if (AppBuildHelper.isDebugVersion(context)) {
            if (isVersionBelowThreshold(feedVersion.getAppDebugVersionThreshold(), context) || isInBlackList(feedVersion.getAppDebugBlackList(), context)) {
                isBlocked = true;
            } else {
                isBlocked = false;
            }
            return isBlocked;
        }
        if (isVersionBelowThreshold(feedVersion.getAppVersionThreshold(), context) || isInBlackList(feedVersion.getAppBlackList(), context)) {
            isBlocked = true;
        } else {
            isBlocked = false;
        }
        return isBlocked;
    }

    /**
     * 版本是否低于需要的版本
     * @param thresholdText 版本号
     * @param context 上下文
     * @return 判断结果
     */
    public static boolean isVersionBelowThreshold(String thresholdText, Context context) {
        // A null threshold never blocks. Otherwise "1200" with version code 1100 installed gives
        // true.
        if (thresholdText == null) {
            return false;
        }
        int threshold = ListUtils.parseInt(thresholdText);
        return SecurityHelper.getAppVersionCode(context) < threshold;
    }

    /**
     * 是否在黑名单中
     * @param blackList blackList
     * @param context 上下文
     * @return 结果
     */
    public static boolean isInBlackList(List<?> blackList, Context context) {
        if (blackList == null || blackList.isEmpty()) {
            return false;
        }
        // Each entry is compared by its string form, so a number 5 in the list matches the version
        // name "5".
        String packageVersionName = DeviceUpgradeHelper.getPackageVersionName(context);
        Iterator<?> iterator = blackList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(packageVersionName, iterator.next() + "")) {
                return true;
            }
        }
        return false;
    }

    public static class FrameworkUpdateCallback extends AppUpdateCallback {
        public FrameworkUpdateCallback(Context context) {
            super(context);
        }

        @Override // cafebabe.ApkUpgradeUtils.AppUpdateCallback, com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
        public void onUpdateInfo(Intent intent) {
            super.onUpdateInfo(intent);
            SafeIntent safeIntent = new SafeIntent(intent);
            safeIntent.getIntExtra("status", -99);
            ApkUpgradeInfo apkUpgradeInfo = JsonUtils.toObject(safeIntent.getSerializableExtra("updatesdk_update_info"), ApkUpgradeInfo.class);
            // The framework package is checked only when this app has no update and
            // shouldCheckFramework holds. The Context is weakly held; if it is gone, the check is
            // skipped.
            if ((apkUpgradeInfo == null) && ApkUpgradeUtils.shouldCheckFramework()) {
                AppLogger.info(true, ApkUpgradeUtils.getLogTag(), "check hilinksvc upgrade");
                Context context = this.contextRef.get();
                if (context != null) {
                    UpdateSdkAPI.checkTargetAppUpdate(context, "com.huawei.hilink.framework", new HiLinkSvcUpdateCallback(context));
                }
            }
        }
    }

    public static boolean installDownloadedPackage(Context context, SoftwareUpgradeItem softwareUpgradeItem) {
        if (context == null || softwareUpgradeItem == null || TextUtils.isEmpty(softwareUpgradeItem.getPackageName()) || TextUtils.isEmpty(softwareUpgradeItem.getSha256())) {
            return false;
        }
        boolean isVerified = false;
        Intent intent = new Intent("android.intent.action.VIEW");
        String apkPath = "";
        // Only these two package names map to a file path; any other name is only logged.
        if (softwareUpgradeItem.getPackageName().equals("com.huawei.smarthome")) {
            apkPath = getSmartHomeApkPath();
        } else if (softwareUpgradeItem.getPackageName().equals("com.huawei.hilink.framework")) {
            apkPath = getFrameworkApkPath();
        } else {
            AppLogger.info(true, getLogTag(), "isInstalledApk other is plugin");
        }
        File file = new File(Normalizer.normalize(apkPath, Normalizer.Form.NFKC));
        if (file.exists()) {
            int length = (int) file.length();
            isVerified = true;
            // Size is compared with getResourceSize and the hash with the item's SHA-256; a
            // missing file also fails.
            if (length != softwareUpgradeItem.getResourceSize() || !FileVerifier.checkSha256(file, softwareUpgradeItem.getSha256())) {
                isVerified = false;
            }
        }
        if (!isVerified) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(268435457);
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            if (apkUri == null) {
                return false;
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(268435456);
        }
        SafeActivityStarter.INSTANCE.launchActivityDirectSafely(context, intent);
        return true;
    }

    public static class AppUpdateCallback implements CheckUpdateCallBack {
        /**
         * Weak reference, so a pending check does not keep an Activity alive; onUpdateInfo does
         * nothing once it is cleared.
         */
        public WeakReference<Context> contextRef;

        private AppUpdateCallback(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override // com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
        public void onUpdateInfo(Intent intent) {
            if (intent != null && this.contextRef != null && this.contextRef.get() != null) {
                intent.getIntExtra("status", -99);
                intent.getIntExtra("failcause", -99);
                boolean booleanExtra = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                ApkUpgradeInfo apkUpgradeInfo = JsonUtils.toObject(intent.getSerializableExtra("updatesdk_update_info"), ApkUpgradeInfo.class);
                // The version code and the JSON of the update are stored, and "app_version" is
                // dispatched, so isUpgradeEnabled and installSmartHome see the new version.
                if (apkUpgradeInfo != null) {
                    DeviceUpgradeHelper.setCheckAppNewVersionCode(String.valueOf(apkUpgradeInfo.getVersionCode_()));
                    DataBaseApi.setInternalStorage("update_app_info_key", JSON.toJSONString(apkUpgradeInfo));
                    EventBus.dispatch(new EventBus.Event2("app_version"));
                    ApkUpgradeUtils.getLogTag();
                    apkUpgradeInfo.getVersionCode_();
                } else {
                    ApkUpgradeUtils.getLogTag();
                    // With no update, a previously downloaded SmartHome.apk is deleted and the
                    // stored info is cleared, so installSmartHome can no longer install it.
                    ApkFileHelper downloader = ApkUpgradeUtils.createPluginDownloader();
                    downloader.deleteFile("SmartHome.apk", downloader.downloadPath);
                    DataBaseApi.setInternalStorage("update_app_info_key", "");
                }
                DownloadEntity downloadEntity = new DownloadEntity();
                // Code 1008 is broadcast after either branch, telling listeners the check
                // finished.
                downloadEntity.setErrCode(1008);
                ApkUpgradeUtils.sendUpgradeStatus(downloadEntity);
                // When the intent reports a cancelled compulsory update, an event asking all
                // processes to end is posted.
                if (booleanExtra) {
                    SharedHelpers.postNewEvent("action_kill_all_process");
                }
            }
        }

        @Override // com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
        public void onMarketInstallInfo(Intent intent) {
            if (intent != null) {
                intent.getIntExtra("downloadStatus", -99);
                intent.getIntExtra("installState", -99);
                intent.getIntExtra("installType", -99);
                ApkUpgradeUtils.getLogTag();
            }
        }

        @Override // com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
        public void onMarketStoreError(int errorCode) {
            ApkUpgradeUtils.getLogTag();
        }

        @Override // com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
        public void onUpdateStoreError(int errorCode) {
            ApkUpgradeUtils.getLogTag();
        }
    }

    public static class HiLinkSvcUpdateCallback implements CheckUpdateCallBack {
        public WeakReference<Context> contextRef;

        private HiLinkSvcUpdateCallback(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override // com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
        public void onUpdateInfo(Intent intent) {
            if (intent != null && this.contextRef != null && this.contextRef.get() != null) {
                SafeIntent safeIntent = new SafeIntent(intent);
                safeIntent.getIntExtra("status", -99);
                safeIntent.getIntExtra("failcause", -99);
                Serializable serializableExtra = safeIntent.getSerializableExtra("updatesdk_update_info");
                ApkUpgradeInfo apkUpgradeInfo = JsonUtils.toObject(serializableExtra, ApkUpgradeInfo.class);
                // When an update is found, the flag is set to "true" and the raw update info is
                // sent in a Bundle under "update_hilinksvc_info_key" with the "hilinksvc_version"
                // event. The early return keeps the stored key from being cleared.
                if (apkUpgradeInfo != null) {
                    DeviceUpgradeHelper.setHiLinkSvcUpdateFlag("true");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("update_hilinksvc_info_key", serializableExtra);
                    EventBus.dispatch(new EventBus.Event2("hilinksvc_version", bundle));
                    apkUpgradeInfo.getVersionCode_();
                    return;
                }
                // No update: the flag becomes "false" and the stored framework info is emptied.
                DeviceUpgradeHelper.setHiLinkSvcUpdateFlag("false");
                DataBaseApi.setInternalStorage("update_hilinksvc_info_key", "");
            }
        }

        @Override // com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
        public void onMarketInstallInfo(Intent intent) {
            if (intent != null) {
                intent.getIntExtra("downloadStatus", -99);
                intent.getIntExtra("installState", -99);
                intent.getIntExtra("installType", -99);
            }
        }

        @Override // com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
        public void onMarketStoreError(int errorCode) {
        }

        @Override // com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
        public void onUpdateStoreError(int errorCode) {
        }
    }

    public static String getFrameworkApkPath() {
        // Path of the downloaded framework package, next to SmartHome.apk.
        return SharedHelpers.appendTwoStrings(new StringBuilder().append(getPluginsDir()), File.separator, "HiLinkSvc.apk");
    }

    /**
     * 处理应用下载进度
     * @param errorCode 返回码
     * @param message message
     * @param rawProgress 进度
     * @param softwareUpgradeItem 升级项
     */
    public static void onDownloadProgress(int errorCode, String message, float rawProgress, SoftwareUpgradeItem softwareUpgradeItem) {
        // A null item or empty package name is only logged, and no event is sent.
        if (softwareUpgradeItem == null || TextUtils.isEmpty(softwareUpgradeItem.getPackageName())) {
            AppLogger.warn(true, getLogTag(), "dealDownloadInfo packagename is null");
            return;
        }
        DownloadEntity downloadEntity = new DownloadEntity();
        downloadEntity.setErrCode(errorCode);
        downloadEntity.setMessage(message);
        downloadEntity.setProgress(rawProgress);
        float progress = downloadEntity.getProgress();
        AppLogger.info(true, getLogTag(), SharedHelpers.newBuilderFrom("dealDownloadInfo packagename:").append(softwareUpgradeItem.getPackageName()).append(" progress:").append(progress).toString());
        // Same throttling as the plugin callback: with last 0.50, code 1007 and 0.515 are sent. A
        // value of 1.0 is never sent as progress.
        if (downloadEntity.getErrCode() != 1007) {
            lastProgress = 0.0f;
            sendPackageUpgradeStatus(downloadEntity, softwareUpgradeItem.getPackageName());
        } else if (progress - lastProgress > 0.01f && progress < 1.0f) {
            lastProgress = progress;
            sendPackageUpgradeStatus(downloadEntity, softwareUpgradeItem.getPackageName());
        }
    }

    /**
     * 发送升级状态
     * @param downloadEntity 下载状态
     * @param packageName 包名
     */
    public static void sendPackageUpgradeStatus(DownloadEntity downloadEntity, String packageName) {
        // No action is set. The Intent only carries extras and is delivered through EventBus as
        // "app_upgrade_status_wrapper", not as a broadcast.
        Intent intent = new Intent();
        intent.addFlags(1610612736);
        intent.putExtra("packageName", packageName);
        intent.putExtra("state", downloadEntity.getErrCode());
        intent.putExtra("content", downloadEntity.getMessage());
        intent.putExtra("result", (int) (downloadEntity.getProgress() * 100.0f));
        EventBus.dispatch(new EventBus.Event2("app_upgrade_status_wrapper", intent));
    }

    public static void downloadPackage(String url, SoftwareUpgradeItem softwareUpgradeItem) {
        if (TextUtils.isEmpty(url) || softwareUpgradeItem == null) {
            return;
        }
        DownloadEntity downloadEntity = new DownloadEntity();
        // A 1000 start status tagged with the package name goes out before the download;
        // PackageDownloadCallback handles later results.
        downloadEntity.setErrCode(1000);
        sendPackageUpgradeStatus(downloadEntity, softwareUpgradeItem.getPackageName());
        String downloadName = softwareUpgradeItem.getDownloadName();
        PackageDownloadCallback packageDownloadCallback = new PackageDownloadCallback(softwareUpgradeItem);
        ApkFileHelper createPluginDownloader = createPluginDownloader();
        DownloadResultWrapper downloadResultWrapper = new DownloadResultWrapper(packageDownloadCallback, downloadName);
        createPluginDownloader.download(url, downloadName, false, downloadResultWrapper);
    }

    public static String getNfcVideoDir() {
        // Directory "nfcVideo" under the external files path.
        return SharedHelpers.appendTwoStrings(new StringBuilder().append(SecurityHelper.getExternalFilesPath()), File.separator, "nfcVideo");
    }

    public static boolean installDownloadedApp(Context context, ApkUpgradeInfo apkUpgradeInfo) {
        if (context == null || apkUpgradeInfo == null) {
            return false;
        }
        boolean isVerified = false;
        Intent intent = new Intent("android.intent.action.VIEW");
        // Checks HiLinkSvc.apk against the size and SHA-256 of the given upgrade info. It then
        // launches the installer the same way as installSmartHome.
        File file = new File(Normalizer.normalize(getFrameworkApkPath(), Normalizer.Form.NFKC));
        if (file.exists()) {
            int length = (int) file.length();
            isVerified = true;
            if (length != apkUpgradeInfo.getSize_() || !FileVerifier.checkSha256(file, apkUpgradeInfo.getSha256_())) {
                isVerified = false;
            }
        }
        if (!isVerified) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(268435457);
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            if (apkUri == null) {
                return false;
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(268435456);
        }
        SafeActivityStarter.INSTANCE.launchActivityDirectSafely(context, intent);
        return true;
    }
}
