/*
 * Decides what happens when a user opens a device's control plugin: it reads the locally installed
 * plugin record and the best cloud-published record for the product, then launches the installed
 * plugin, offers an update dialog, hands off to a download, or shows a toast explaining why
 * nothing opens. initPlugin branches by the product's plugin type into initPluginDataForIot,
 * initPluginDataForHwMarket or refreshPluginData, and refreshPluginData calls initPlugin again
 * once version data has been fetched. Download status codes and progress flow through
 * updateDeviceDownloadStatus, updateDeviceLocalStatus and updatePluginDownProgress into the device
 * database, the DOWNLOAD_SCHEDULES map and event-bus notifications for the device list.
 * Separately, sAccessIdDataMap pairs random access ids with device ids under LOCK, and further
 * helpers read grey-release rules, app-version compatibility and device service properties.
 */
package com.huawei.app.devicecontrol.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.ActivityStackManager;
import cafebabe.AppContextHelper;
import cafebabe.BindIntentFactory;
import cafebabe.DeviceCacheManager;
import cafebabe.DeviceController;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DeviceUtils;
import cafebabe.EventBus;
import cafebabe.PluginEventBus;
import cafebabe.HiViewHelper;
import cafebabe.JsonUtil;
import cafebabe.JsonUtils;
import cafebabe.Logger;
import cafebabe.MbbDeviceChecker;
import cafebabe.OpenIdConfig;
import cafebabe.AppPermissionManager;
import cafebabe.PluginConfigHelper;
import cafebabe.PluginDownloadState;
import cafebabe.PluginLauncher;
import cafebabe.PluginRegistry;
import cafebabe.PluginUpdateHelper;
import cafebabe.PluginVoipHandle;
import cafebabe.SecureRandomProvider;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;
import cafebabe.TaskExecutor;
import cafebabe.UpdateDialogManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.entity.PluginDataEntity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoVersionTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PluginAuthInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.base.R;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;
import com.huawei.smarthome.httpclient.net.out.DownloadData;
import com.huawei.smarthome.plugin.communicate.PluginVoipNotificationService;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import cafebabe.PluginInfoFinder;
import cafebabe.AppPluginManager;
import cafebabe.BaseResultCallback;

public class PluginUtil {
    public static final int CLASS_NAME_LENGTH = 2;
    /**
     * Device id to last recorded download fraction (0.0 to 1.0). updatePluginDownProgress writes
     * it and getDownloadProgress reads it, returning 0 for a device with no entry; the concurrent
     * map lets different threads read and write single entries without an extra lock.
     */
    public static final Map<String, Float> DOWNLOAD_SCHEDULES = new ConcurrentHashMap(16);
    public static final long LAST_UPDATE_TIME_INIT = 0;
    public static final int LIST_INIT_SIZE = 16;
    /**
     * Guards every compound operation on sAccessIdDataMap. The map is concurrent per call, but
     * getAccessId(String) scans and then inserts, so without this lock two callers for the same
     * device could each create a different access id.
     */
    public static final Object LOCK = new Object();
    public static final String PACKAGE_PATH = "com.huawei.smarthome";
    public static final float PLUGIN_DOWN_PROGRESS_INIT_CODE = 0.0f;
    public static final float PLUGIN_DOWN_PROGRESS_LARGEST_CODE = 1.0f;
    /**
     * Smallest progress step that is stored and broadcast; updatePluginDownProgress drops smaller
     * steps so the device list is not notified for every tiny change.
     */
    public static final float PLUGIN_DOWN_PROGRESS_LEAST_CODE = 0.01f;
    public static final int PLUGIN_MATCHED_APP_STATUS_APP_HIGH_CODE = 1;
    public static final int PLUGIN_MATCHED_APP_STATUS_APP_LOW_CODE = 2;
    public static final int PLUGIN_STATUS_DELETED_CODE = 2;
    public static final int PLUGIN_STATUS_DISABLE_CODE = 1;
    public static final int PLUGIN_STATUS_LOW_VERSION_CODE = 3;
    public static final int PLUGIN_TYPE_NO_SECURITY_CHECK_CODE = 2;
    public static final int PLUGIN_VERSION_CODE_DEFAULT_VALUE = 0;
    public static final String POINT = ".";
    public static final String REGEX = "\\.";
    public static final String TAG = "PluginUtil";
    public static final int WITHIN_RULE = 0;
    /**
     * Access id (a random UUID string) to device id. A device id appears at most once as long as
     * entries are only added through getAccessId(String), which reuses an existing key for that
     * device.
     */
    public static Map<String, String> sAccessIdDataMap = new ConcurrentHashMap(2);

    /**
     * Main routing step for opening a device plugin. Push, main-card and security-skill flags
     * travel in pushPluginEntity through every later step, so each branch below can react to where
     * the request came from.
     */
    public static void initPlugin(AiLifeDeviceEntity deviceEntity, PushPluginEntity pushPluginEntity) {
        // Replacing null with an empty entity lets every later isFromPush, isFromMainCard and
        // isFromSecuritySkill call run without null checks.
        PushPluginEntity safePushEntity = pushPluginEntity == null ? new PushPluginEntity() : pushPluginEntity;
        Context context = AppContextHelper.getAppContext();
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            // The extra-ability setup still runs on this early return, even when deviceEntity
            // itself is null.
            DeviceUtils.initExtraAbility(deviceEntity);
            return;
        }
        Logger.info(true, TAG, "status = ", deviceEntity.getStatus(), "role = ", deviceEntity.getRole(), "isFromPush = ", Boolean.valueOf(safePushEntity.isFromPush()));
        String prodId = deviceEntity.getDeviceInfo().getProductId();
        // Plugin type and market version code both come from the product id. Type 0 is handled as
        // the Iot path and type 1 as the HwMarket path below; the version code is what an
        // installed plugin is compared against.
        int typeCode = SecureRandomProvider.getPluginInfoType(prodId);
        int versionCodeHw = SecureRandomProvider.getPluginVersionCode(prodId);
        Logger.warn(true, TAG, "initPlugin | productId = ", prodId, ",pluginType = ", Integer.valueOf(typeCode), ",versionCodeToHw = ", Integer.valueOf(versionCodeHw));
        PluginInfoTable installedPlugin = getInstalledPluginInfo(prodId);
        // Without an installed record the method only shows the unavailable toast and returns;
        // nothing is downloaded on this path.
        if (installedPlugin == null) {
            CustCommUtil.isGlobalVersion();
            ToastUtil.showLongToast(context, R.string.homecommon_sdk_IDS_device_control_replugin_status_4_tips);
            return;
        }
        // Devices of type "008" or "02E" send the user to the main page first when the app does
        // not hold all required permissions.
        boolean showMainPage = !AppPermissionManager.getInstance().hasAllPermissions() && (TextUtils.equals(deviceEntity.getDeviceType(), "008") || TextUtils.equals(deviceEntity.getDeviceType(), "02E"));
        if (((installedPlugin == null && AppContextHelper.mainActivity == null) || showMainPage) && !safePushEntity.isFromSecuritySkill()) {
            Logger.warn(true, TAG, "no plugin ,start MainActivity");
            beginStartMainActivity(context);
        }
        // Clears leftover plugin state for the product before one of the three branches below acts
        // on the installed record.
        PluginInfoFinder.cleanUpPluginState(prodId, deviceEntity, installedPlugin);
        // Routing by version table and type: a version record present with type 0 goes to
        // initPluginDataForIot; present with type 1 goes to initPluginDataForHwMarket; anything
        // else, such as no version record or type 2, goes to refreshPluginData, which fetches data
        // and calls back into initPlugin.
        if (getPluginInfoVersion(prodId) == null || typeCode != 0) {
            if (getPluginInfoVersion(prodId) != null && typeCode == 1) {
                initPluginDataForHwMarket(1, deviceEntity, versionCodeHw, safePushEntity);
            } else {
                refreshPluginData(deviceEntity, safePushEntity);
            }
        } else {
            initPluginDataForIot(context, deviceEntity, safePushEntity);
        }
        // Runs after whichever branch was taken, so extra abilities are set up on each path that
        // gets past the early returns.
        DeviceUtils.initExtraAbility(deviceEntity);
    }

    @Nullable
    public static PluginInfoTable getInstallPluginInfoTable(int pluginType, AiLifeDeviceEntity deviceEntity, Context context, String productId, PluginInfoTable matchedPluginInfoTable, PushPluginEntity pushPluginEntity) {
        PluginInfoTable installedPluginInfoTable = getInstalledPluginInfo(productId);
        if (installedPluginInfoTable != null) {
            return installedPluginInfoTable;
        }
        Logger.info(true, TAG, "initPluginDataForHwMarket | installedPluginInfoTable = null,No plugins installed locally");
        if (matchedPluginInfoTable != null) {
            notInstalledPlugin(matchedPluginInfoTable, pluginType, deviceEntity, pushPluginEntity, context);
        }
        return null;
    }

    /**
     * Handles a product that has a matched cloud record on the HwMarket path. The shown caller,
     * matchPluginInfo, only calls this with a non-null matched record, which the getPluginData
     * call below relies on.
     */
    public static void processMatchedPluginInfoTable(int pluginType, AiLifeDeviceEntity deviceEntity, int versionCodeHw, PushPluginEntity pushPluginEntity, PluginInfoTable matchedPluginInfoTable) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            Logger.warn(true, TAG, "refreshPluginData | param = null");
            return;
        }
        String productId = deviceEntity.getDeviceInfo().getProductId();
        Context context = AppContextHelper.getAppContext();
        PluginInfoTable installedPluginInfoTable = getInstallPluginInfoTable(pluginType, deviceEntity, context, productId, matchedPluginInfoTable, pushPluginEntity);
        if (installedPluginInfoTable == null) {
            Logger.warn(true, TAG, "no plugin return");
        } else if (processAbnormalVersionCode(productId, installedPluginInfoTable.getVersionCode())) {
        } else {
            // A matched record whose plugin data list is empty follows the market check path,
            // which decides by app version and market version code instead of the steps below.
            if (PluginUpdateHelper.isPluginDataEmpty(JsonUtil.parseList(matchedPluginInfoTable.getPluginData(), PluginDataEntity.class))) {
                Logger.info(true, TAG, "notInstalledPlugin start market process");
                startMarketPluginCheckAndDownload(context, deviceEntity, pushPluginEntity, matchedPluginInfoTable, installedPluginInfoTable);
                return;
            }
            // Looks the market record up again using the installed version code. No match launches
            // the installed plugin as is; a match with the installed version below versionCodeHw,
            // for example installed 5 against 7, goes on to the update checks.
            PluginInfoTable matchedToInstall = PluginUpdateHelper.findMatchedMarketPlugin(productId, installedPluginInfoTable.getVersionCode().intValue());
            if (matchedToInstall == null) {
                Logger.warn(true, TAG, "matchedToInstall = null,Did not match the installed plugin");
                launcherPluginActivity(installedPluginInfoTable, deviceEntity, false, pushPluginEntity);
            } else if (installedPluginInfoTable.getVersionCode().intValue() < versionCodeHw) {
                checkPluginInfoTableAttributes(pluginType, deviceEntity, pushPluginEntity, matchedPluginInfoTable, installedPluginInfoTable);
            } else {
                Logger.info(true, TAG, "The local plugin version is newest version in the Huawei market");
                launcherPluginActivity(installedPluginInfoTable, deviceEntity, false, pushPluginEntity);
            }
        }
    }

    /**
     * Shows the update dialog only when the matched record fits the current app version, has
     * status 0, and is either released to everyone or grey-released with this user inside the
     * rule. Every other case launches the installed plugin unchanged.
     */
    public static void checkPluginInfoTableAttributes(int pluginType, AiLifeDeviceEntity deviceEntity, PushPluginEntity pushPluginEntity, PluginInfoTable matchedPluginInfoTable, PluginInfoTable installedPluginInfoTable) {
        String appVersionMatch = matchedPluginInfoTable.getAppVersionMatch();
        int matchedPluginInfoStatus = matchedPluginInfoTable.getPluginStatus();
        Logger.info(true, TAG, "matchedPluginInfoStatus = ", Integer.valueOf(matchedPluginInfoStatus));
        if (matchedAppVersionStatus(appVersionMatch) != 0 || matchedPluginInfoStatus != 0) {
            launcherPluginActivity(installedPluginInfoTable, deviceEntity, false, pushPluginEntity);
            Logger.info(true, TAG, "no match app ");
        } else if (isPluginGreyPublish(matchedPluginInfoTable) && !isMeetPluginGreyUpgrade(matchedPluginInfoTable)) {
            launcherPluginActivity(installedPluginInfoTable, deviceEntity, false, pushPluginEntity);
        } else {
            showPluginUpdateDialog(pluginType, deviceEntity, pushPluginEntity, matchedPluginInfoTable, installedPluginInfoTable);
        }
    }

    /**
     * Opens the installed plugin according to its status: 0 launches it, 1 toasts that it is
     * unavailable, 2 toasts, deletes the installed records and uninstalls, 3 toasts that the app
     * version is too old, and other values are only logged. Returns silently when the record,
     * device or device info is null.
     */
    public static void launcherPluginActivity(PluginInfoTable installPluginInfoTable, AiLifeDeviceEntity deviceEntity, boolean isClickLaunchPlugin, PushPluginEntity pushPluginEntity) {
        if (installPluginInfoTable == null || deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }
        String appVersionMatch = installPluginInfoTable.getAppVersionMatch();
        // An app-version mismatch is only logged here; the launch still goes ahead based on plugin
        // status alone.
        if (!TextUtils.equals("0", appVersionMatch)) {
            int appVersionMatchedStatus = matchedAppVersionStatus(appVersionMatch);
            if (appVersionMatchedStatus != 0) {
                Logger.warn(true, TAG, " launcherPluginActivity appVersionMatchedStatus = ", Integer.valueOf(appVersionMatchedStatus));
            }
        }
        int installedPluginInfoStatus = installPluginInfoTable.getPluginStatus();
        Logger.warn(true, TAG, " installedPluginInfoStatus = ", Integer.valueOf(installedPluginInfoStatus));
        // Resets the device's cached status flag to false before any launch or toast.
        DeviceUtils.statusCache.put(deviceEntity.getDeviceId(), false);
        Context context = AppContextHelper.getAppContext();
        String productId = deviceEntity.getDeviceInfo().getProductId();
        if (installedPluginInfoStatus == 0) {
            initPluginHiViewData(installPluginInfoTable, deviceEntity, "launcherPlugin");
            // Camera products, router Mbb products and all other products each use a different
            // PluginLauncher entry point.
            if (DeviceUtils.isCameraDevice(productId)) {
                PluginLauncher.getInstance().startCameraPluginActivity(installPluginInfoTable, deviceEntity, isClickLaunchPlugin, pushPluginEntity);
            } else if (ProductUtils.isRouterMbbDevice(productId)) {
                PluginLauncher.getInstance().openDevicePlugin(installPluginInfoTable, deviceEntity);
            } else {
                PluginLauncher.getInstance().startPluginActivity(installPluginInfoTable, deviceEntity, isClickLaunchPlugin, pushPluginEntity);
            }
        } else if (installedPluginInfoStatus == 1) {
            ToastUtil.showContextToast(context, R.string.plugin_is_not_available);
            Logger.warn(true, TAG, "launcherPluginActivity | Plugin is not available");
        } else if (installedPluginInfoStatus == 2) {
            Logger.warn(true, TAG, "launcherPluginActivity | Plugin has been removed");
            ToastUtil.showContextToast(context, R.string.homecommon_sdk_IDS_device_control_replugin_status_2_tips);
            new PluginInfoTableManager().deleteInstalledInfoIncludeSharedPlugin(installPluginInfoTable.getProductId());
            unInstalled(installPluginInfoTable.getProductId());
        } else if (installedPluginInfoStatus == 3) {
            Logger.warn(true, TAG, "launcherPluginActivity | App version information is too old");
            ToastUtil.showContextToast(context, R.string.homecommon_sdk_IDS_device_control_replugin_status_3_tips);
        } else {
            Logger.warn(true, TAG, "pluginStatus abnormal:", Integer.valueOf(installedPluginInfoStatus));
        }
    }

    /**
     * Same launch dispatch as launcherPluginActivity, but with no status check, no null checks and
     * no HiViewHelper report; deviceEntity and its device info must be non-null.
     * processLocalInstalledPluginData calls it only after it has seen status 0.
     */
    public static void launcherPluginActivityNoCheckPluginStatus(PluginInfoTable installPluginInfoTable, AiLifeDeviceEntity deviceEntity, boolean isClickLaunchPlugin, PushPluginEntity pushPluginEntity) {
        DeviceUtils.statusCache.put(deviceEntity.getDeviceId(), false);
        String productId = deviceEntity.getDeviceInfo().getProductId();
        if (DeviceUtils.isCameraDevice(productId)) {
            PluginLauncher.getInstance().startCameraPluginActivity(installPluginInfoTable, deviceEntity, isClickLaunchPlugin, pushPluginEntity);
        } else if (ProductUtils.isRouterMbbDevice(productId)) {
            PluginLauncher.getInstance().openDevicePlugin(installPluginInfoTable, deviceEntity);
        } else {
            PluginLauncher.getInstance().startPluginActivity(installPluginInfoTable, deviceEntity, isClickLaunchPlugin, pushPluginEntity);
        }
    }

    /**
     * On the main thread the jump to MainActivity happens at once; from any other thread it is
     * handed to TaskExecutor.execute instead.
     */
    public static void beginStartMainActivity(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ActivityStackManager.getInstance().jumpActivity(context, "com.huawei.smarthome.activity.MainActivity", null);
        } else {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ActivityStackManager.getInstance().jumpActivity(context, "com.huawei.smarthome.activity.MainActivity", null);
                }
            });
        }
    }

    /**
     * Fetches fresh plugin version data for the product and then reruns initPlugin. deviceEntity
     * must be non-null because the download state is set before any check.
     */
    public static void refreshPluginData(final AiLifeDeviceEntity deviceEntity, final PushPluginEntity pushPluginEntity) {
        Logger.warn(true, TAG, "refreshPluginData");
        // Code 1000 is set first so the device list reflects the initialising state even on the
        // early returns below.
        refreshPluginDownloadState(deviceEntity, 1000);
        if (deviceEntity.getDeviceInfo() == null) {
            Logger.warn(true, TAG, "refreshPluginData | entity.getDeviceInfo = null");
        } else if (TextUtils.isEmpty(deviceEntity.getDeviceInfo().getProductId())) {
            Logger.warn(true, TAG, "refreshPluginData | proId = null");
        } else {
            String proId = deviceEntity.getDeviceInfo().getProductId();
            // Any stored version record is deleted before refetching, so the rerun of initPlugin
            // sees only the newly downloaded data.
            if (getPluginInfoVersion(proId) != null) {
                PluginInfoVersionTableManager.delete();
                Logger.warn(true, TAG, "refreshPluginData | delete PluginInfoVersion");
            }
            // Products that are not plugin devices stop here, keeping the 1000 state without
            // fetching anything.
            if (!DeviceUtils.isPluginDevice(proId)) {
                return;
            }
            AppPluginManager.getInstance().downloadPluginVersion2(proId, new BaseResultCallback() {
                @Override
                public void onResult(int errCode, String errMessage, Object obj) {
                    Logger.warn(true, PluginUtil.TAG, "refreshPluginData | downloadPluginVersion errCode = ", Integer.valueOf(errCode));
                    // Codes 1005 and 102 both count as success: state becomes 1005 and initPlugin
                    // runs again with the same push entity. Any other code sets state 1006 and
                    // shows the unavailable toast.
                    if (errCode == 1005 || errCode == 102) {
                        PluginUtil.refreshPluginDownloadState(deviceEntity, 1005);
                        PluginUtil.initPlugin(deviceEntity, pushPluginEntity);
                        return;
                    }
                    PluginUtil.refreshPluginDownloadState(deviceEntity, 1006);
                    ToastUtil.showContextToast(AppContextHelper.getAppContext(), R.string.homecommon_sdk_IDS_device_control_replugin_status_4_tips);
                }
            });
        }
    }

    /**
     * Entry for type 1 products. A request from push is dropped when the device is no longer
     * stored for the last user.
     */
    public static void initPluginDataForHwMarket(int pluginType, AiLifeDeviceEntity entity, int versionCodeHw, PushPluginEntity pushPluginEntity) {
        if (entity == null || entity.getDeviceInfo() == null) {
            Logger.warn(true, TAG, "initPluginDataForHwMarket | Device data is empty");
        } else if (!isExitDeviceForPush(entity, pushPluginEntity)) {
            Logger.warn(true, TAG, "initPluginDataForHwMarket | The device does not exist in the database");
        } else {
            matchPluginInfo(pluginType, entity, versionCodeHw, pushPluginEntity);
        }
    }

    /**
     * Decides how to open a HwMarket product from its matched cloud record and the current
     * download state, falling back to noMatchPluginInfo when there is no matched record.
     */
    public static void matchPluginInfo(int pluginType, AiLifeDeviceEntity deviceEntity, int versionCodeHw, PushPluginEntity pushPluginEntity) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            Logger.warn(true, TAG, "refreshPluginData | param = null");
            return;
        }
        String productId = deviceEntity.getDeviceInfo().getProductId();
        PluginInfoTable matchedPluginInfoTable = getMatchedPluginInfo(productId);
        if (matchedPluginInfoTable == null) {
            Logger.warn(true, TAG, "table = null, pluginInfoV2.json Does not include the Huawei market plugin version");
            noMatchPluginInfo(deviceEntity, pushPluginEntity);
            return;
        }
        boolean isDownload = MbbDeviceChecker.isPluginDownloading(deviceEntity);
        Logger.info(true, TAG, "isPluginDownloading = ", Boolean.valueOf(isDownload));
        // Download-state branching, shared in form with noMatchPluginInfo and
        // initPluginDataForIot: a running, unpaused download is resumed; with no download, or when
        // the request came from push, normal processing runs; the remaining case is a paused
        // download, where main-card or security-skill requests launch if installed or toast that
        // it is downloading, and anything else calls pauseDownloadPluginApk2.
        if (!MbbDeviceChecker.isDownloadPaused(deviceEntity) && isDownload) {
            MbbDeviceChecker.resumeDownload(deviceEntity);
        } else if (!isDownload || pushPluginEntity.isFromPush()) {
            processMatchedPluginInfoTable(pluginType, deviceEntity, versionCodeHw, pushPluginEntity, matchedPluginInfoTable);
        } else if (pushPluginEntity.isFromMainCard() || pushPluginEntity.isFromSecuritySkill()) {
            PluginInfoTable installedPluginInfo = getInstalledPluginInfo(productId);
            if (installedPluginInfo != null) {
                // The launch here passes the matched record rather than the installed one.
                launcherPluginActivity(matchedPluginInfoTable, deviceEntity, false, pushPluginEntity);
            } else {
                ToastUtil.showToast(R.string.plugin_downloading_hint);
            }
        } else {
            AppPluginManager.getInstance().pauseDownloadPluginApk2(1, matchedPluginInfoTable);
        }
    }

    /**
     * Chooses the cloud record with the highest version code among those that fit the current app
     * version. Entries that are null, that do not fit the app, or that have no version code are
     * skipped.
     */
    public static PluginInfoTable getIotMatchedPluginInfo(String productId) {
        Logger.warn(true, TAG, "getIotMatchedPluginInfo");
        if (TextUtils.isEmpty(productId)) {
            Logger.warn(true, TAG, "getIotMatchedPluginInfo | proId == null");
            return null;
        }
        List<PluginInfoTable> pluginInfoTableList = new PluginInfoTableManager().getAllCloudInfo(productId);
        if (pluginInfoTableList == null || pluginInfoTableList.isEmpty()) {
            Logger.warn(true, TAG, "getIotMatchedPluginInfo | pluginInfoTableList == null");
            return null;
        }
        PluginInfoTable matchedPluginInfoTable = null;
        int outPluginVersion = 0;
        for (PluginInfoTable pluginInfoTable : pluginInfoTableList) {
            if (pluginInfoTable == null) {
                Logger.warn(true, TAG, "getIotMatchedPluginInfo | pluginInfoTable == null");
            } else if (matchedAppVersionStatus(pluginInfoTable.getAppVersionMatch()) != 0 || pluginInfoTable.getVersionCode() == null) {
                Logger.warn(true, TAG, "getIotMatchedPluginInfo | isAppVersionMatchedStatus :", Integer.valueOf(matchedAppVersionStatus(pluginInfoTable.getAppVersionMatch())));
            } else {
                int pluginVersion = pluginInfoTable.getVersionCode().intValue();
                // Strictly greater wins, so the first of equal versions is kept, and a version
                // code of 0 or below is never chosen because outPluginVersion starts at 0.
                // Example: versions 3 (fits), 9 (does not fit), 7 (fits) give 7.
                if (pluginVersion > outPluginVersion) {
                    matchedPluginInfoTable = pluginInfoTable.clone();
                    outPluginVersion = pluginInfoTable.getVersionCode().intValue();
                } else {
                    Logger.warn(true, TAG, "getIotMatchedPluginInfo | versionCode = ", Integer.valueOf(pluginVersion), "outPluginVersion = ", Integer.valueOf(outPluginVersion));
                }
            }
        }
        if (matchedPluginInfoTable != null) {
            Logger.warn(true, TAG, "getIotMatchedPluginInfo | The matching plugin version is = ", matchedPluginInfoTable.getVersionCode());
        }
        return matchedPluginInfoTable;
    }

    /**
     * Sends the status to whichever manager is connected to this device, home Mbb or outdoor CPE;
     * a device connected to neither only causes an "oversea_Device_Change" event.
     */
    public static void refreshHomeMbbStatus(AiLifeDeviceEntity entity, String status) {
        String deviceId = entity.getDeviceId();
        if (HomeMbbDeviceControlManager.isConnectThisDevice(deviceId)) {
            HomeMbbDeviceControlManager.updateHomeMbbDeviceStatus(status, true);
        } else if (OutdoorCpeControlManager.isConnectThisDevice(deviceId)) {
            OutdoorCpeControlManager.updateOutdoorCpeDeviceStatus(status, true);
        } else {
            SharedHelpers.postNewEvent("oversea_Device_Change");
        }
    }

    /**
     * Returns null for an empty product id, a negative plugin type, or a non-zero type with a
     * negative market version code. Type 0 uses the Iot highest-version search; other types look
     * up the market record for versionCodeHw, for example type 1 with version 12 asks
     * findMatchedMarketPlugin for 12.
     */
    public static PluginInfoTable getMatchedPluginInfo(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        int pluginType = SecureRandomProvider.getPluginInfoType(productId);
        int versionCodeHw = SecureRandomProvider.getPluginVersionCode(productId);
        if (pluginType < 0) {
            return null;
        }
        if (pluginType == 0) {
            return getIotMatchedPluginInfo(productId);
        }
        if (versionCodeHw < 0) {
            return null;
        }
        Logger.info(true, TAG, "getMatchedPluginInfo | productId = ", productId, "versionCodeHuawei = ", Integer.valueOf(versionCodeHw));
        return PluginUpdateHelper.findMatchedMarketPlugin(productId, versionCodeHw);
    }

    /**
     * Any non-empty grey rule marks the record as a grey (partial) release; an empty rule means it
     * is released to everyone.
     */
    public static boolean isPluginGreyPublish(PluginInfoTable pluginInfoTable) {
        if (pluginInfoTable == null) {
            Logger.warn(true, TAG, "isPluginGreyPublish | pluginInfoTable == null");
            return false;
        } else if (!TextUtils.isEmpty(pluginInfoTable.getPluginGreyRule())) {
            Logger.info(true, TAG, "isPluginGreyPublish | Plugin grayscale release");
            return true;
        } else {
            Logger.info(true, TAG, "isPluginGreyPublish | Plugin released across the network");
            return false;
        }
    }

    /**
     * Checks whether the stored user id falls inside the record's grey rule. The id must be longer
     * than 2 characters; the value from suffixFrom must parse as a long, and any non-numeric value
     * returns false instead of throwing.
     */
    public static boolean isMeetPluginGreyUpgrade(PluginInfoTable pluginInfoTable) {
        Logger.info(true, TAG, "isMeetPluginGreyUpgrade");
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (pluginInfoTable == null || TextUtils.isEmpty(userId) || userId.length() <= 2) {
            Logger.warn(true, TAG, "isMeetPluginGreyUpgrade | pluginInfoTable == null or userId is empty or userId < 2");
            return false;
        }
        String userIdSubstring = SharedHelpers.suffixFrom(userId, 2);
        if (TextUtils.isEmpty(userIdSubstring)) {
            Logger.warn(true, TAG, "isMeetPluginGreyUpgrade | userIdSubstring is empty");
            return false;
        }
        long userIdLong;
        try {
            userIdLong = Long.parseLong(userIdSubstring);
        } catch (NumberFormatException e) {
            Logger.error(true, TAG, "isMeetPluginGreyUpgrade NumberFormatException");
            return false;
        }
        Logger.info(true, TAG, "isMeetPluginGreyUpgrade | userIdLong = ", Long.valueOf(userIdLong));
        // matchGreyRule returning 0 means the user is inside the rule; every other value rejects
        // the upgrade.
        if (OpenIdConfig.matchGreyRule(pluginInfoTable.getPluginGreyRule(), userIdLong) != 0) {
            return false;
        }
        Logger.info(true, TAG, "isMeetPluginGreyUpgrade | Meet grayscale upgrades");
        return true;
    }

    /**
     * Opens a product that has no matched cloud record by using PluginInfoFinder's fallback
     * record, which may be null. With no download active, an installed plugin goes through the
     * version-code check and then processLocalInstalledPluginData, and a missing install with a
     * fallback record goes to startDownloadApk as type 2.
     */
    public static void noMatchPluginInfo(AiLifeDeviceEntity deviceEntity, PushPluginEntity pushPluginEntity) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }
        String proId = deviceEntity.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(proId)) {
            Logger.warn(true, TAG, "noMatchPluginInfo | proId = null");
            return;
        }
        PluginInfoTable plugin = PluginInfoFinder.findFallbackPluginInfo(proId);
        boolean isDownload = MbbDeviceChecker.isPluginDownloading(deviceEntity);
        if (!MbbDeviceChecker.isDownloadPaused(deviceEntity) && isDownload) {
            MbbDeviceChecker.resumeDownload(deviceEntity);
        } else if (!isDownload || pushPluginEntity.isFromPush()) {
            PluginInfoTable installedPluginInfo = getInstalledPluginInfo(proId);
            if (installedPluginInfo != null) {
                if (!processAbnormalVersionCode(proId, installedPluginInfo.getVersionCode())) {
                    processLocalInstalledPluginData(deviceEntity, pushPluginEntity, proId, plugin, installedPluginInfo);
                }
            } else if (plugin != null) {
                startDownloadApk(2, plugin, deviceEntity, pushPluginEntity);
            } else {
                Logger.warn(true, TAG, "noMatchPluginInfo | pluginInfo is null");
            }
        } else if (pushPluginEntity.isFromMainCard() || pushPluginEntity.isFromSecuritySkill()) {
            PluginInfoTable installedPluginInfo2 = getInstalledPluginInfo(proId);
            if (installedPluginInfo2 != null) {
                // A null fallback record makes launcherPluginActivity return without doing
                // anything, even when a plugin is installed.
                launcherPluginActivity(plugin, deviceEntity, false, pushPluginEntity);
            } else {
                ToastUtil.showToast(R.string.plugin_downloading_hint);
            }
        } else {
            AppPluginManager.getInstance().pauseDownloadPluginApk2(1, plugin);
        }
    }

    /**
     * Handles installs whose recorded version code is 0. Only products in PluginApi's old download
     * list are affected: their installed data is deleted, the plugin uninstalled, and true
     * returned so the caller stops. Callers pass an Integer that is unboxed here, so it must not
     * be null.
     */
    public static boolean processAbnormalVersionCode(String productId, int installedVersionCode) {
        if (installedVersionCode != 0) {
            return false;
        }
        for (String proId : PluginApi.getHaiqueOldDownloadPluginDeviceList()) {
            if (TextUtils.equals(productId, proId)) {
                Logger.warn(true, TAG, "processAbnormalVersionCode : need delete plugin data");
                new PluginInfoTableManager().deleteInstalledInfoIncludeSharedPlugin(productId);
                unInstalled(productId);
                return true;
            }
        }
        return false;
    }

    /**
     * Status 0 launches the installed plugin directly; any other status is compared with the
     * market version to choose between the update dialog and a status toast.
     */
    public static void processLocalInstalledPluginData(AiLifeDeviceEntity deviceEntity, PushPluginEntity pushPluginEntity, String productId, PluginInfoTable pluginInfo, PluginInfoTable installedPluginInfo) {
        int installedPluginInfoStatus = installedPluginInfo.getPluginStatus();
        Logger.warn(true, TAG, "processLocalInstalledPluginData pluginStatus :", Integer.valueOf(installedPluginInfoStatus));
        if (installedPluginInfoStatus == 0) {
            launcherPluginActivityNoCheckPluginStatus(installedPluginInfo, deviceEntity, false, pushPluginEntity);
        } else {
            Logger.warn(true, TAG, "processLocalInstalledPluginData | pluginStatus :", Integer.valueOf(installedPluginInfoStatus), "compared huawei market versionCode");
            unavailablePluginShowPluginUpdateDialog(deviceEntity, pushPluginEntity, productId, pluginInfo, installedPluginInfo);
        }
    }

    /**
     * Checks run in order: empty plugin data goes to the market check path, an app-version
     * mismatch shows the matching tip, and only status 0 reaches startDownloadApk; other statuses
     * show a tip with no installed record, so nothing is deleted.
     */
    public static void notInstalledPlugin(PluginInfoTable matchedPluginInfoTable, int pluginType, AiLifeDeviceEntity entity, PushPluginEntity pushPluginEntity, Context context) {
        Logger.info(true, TAG, "notInstalledPlugin | VersionCode = ", matchedPluginInfoTable.getVersionCode());
        List<PluginDataEntity> pluginDataEntityList = JsonUtil.parseList(matchedPluginInfoTable.getPluginData(), PluginDataEntity.class);
        if (PluginUpdateHelper.isPluginDataEmpty(pluginDataEntityList)) {
            Logger.info(true, TAG, "notInstalledPlugin start market process");
            startMarketPluginCheckAndDownload(context, entity, pushPluginEntity, matchedPluginInfoTable, null);
            return;
        }
        int appVersionMatchedStatus = matchedAppVersionStatus(matchedPluginInfoTable.getAppVersionMatch());
        if (appVersionMatchedStatus != 0) {
            noMatchAppTips(context, appVersionMatchedStatus);
            return;
        }
        int pluginStatus = matchedPluginInfoTable.getPluginStatus();
        if (pluginStatus == 0) {
            startDownloadApk(pluginType, matchedPluginInfoTable, entity, pushPluginEntity);
        } else {
            unavailablePluginTips(context, pluginStatus, null);
        }
    }

    /**
     * Offers an update for an installed plugin. Accessories with no main activity or no network
     * connection (type -1) launch the old plugin; when a download is paused and not running,
     * startDownloadApk is called instead of showing the dialog.
     */
    public static void showPluginUpdateDialog(final int pluginType, final AiLifeDeviceEntity deviceEntity, final PushPluginEntity pushPluginEntity, final PluginInfoTable matchedPluginInfoTable, final PluginInfoTable installedPluginInfoTable) {
        if (deviceEntity == null) {
            Logger.warn(true, TAG, "showPluginUpdateDialog entity == null");
        } else if (ProductUtils.isAccessory(deviceEntity.getProdId()) && (AppContextHelper.mainActivity == null || NetworkUtil.getConnectedType() == -1)) {
            Logger.info(true, TAG, "MainActivity == null headset enter old plugin page");
            launcherPluginActivity(installedPluginInfoTable, deviceEntity, false, pushPluginEntity);
        } else if (!MbbDeviceChecker.isPluginDownloading(deviceEntity) && MbbDeviceChecker.isDownloadPaused(deviceEntity)) {
            Logger.info(true, TAG, "showPluginUpdateDialog : startDownloadApk");
            startDownloadApk(pluginType, matchedPluginInfoTable, deviceEntity, pushPluginEntity);
        } else {
            // The dialog is attached to the overseas main activity in the global region and to the
            // normal main activity elsewhere.
            Activity activity = CustCommUtil.isGlobalRegion() ? AppContextHelper.overseaMainActivity : AppContextHelper.mainActivity;
            UpdateDialogManager.getInstance().showUpdateDialog(activity, deviceEntity, new BaseResultCallback() {
                @Override
                public void onResult(int errCode, String errMessage, Object obj) {
                    Logger.info(true, PluginUtil.TAG, "showPluginUpdateDialog : errCode", Integer.valueOf(errCode));
                    // Result 1103 launches the installed plugin; 1104 calls
                    // startDownloadPluginApk, toasts that updating continues in the background and
                    // also launches the installed plugin. Both pass true as the click flag; other
                    // results are only logged.
                    if (errCode == 1103) {
                        PluginUtil.launcherPluginActivity(installedPluginInfoTable, deviceEntity, true, pushPluginEntity);
                    } else if (errCode == 1104) {
                        PluginUtil.startDownloadPluginApk(pluginType, matchedPluginInfoTable, deviceEntity);
                        ToastUtil.showToast(com.huawei.smarthome.devicecontrolh5.R.string.plugin_updating_in_the_background);
                        PluginUtil.launcherPluginActivity(installedPluginInfoTable, deviceEntity, true, pushPluginEntity);
                    } else {
                        Logger.warn(true, PluginUtil.TAG, "showPluginUpdateDialog : error");
                    }
                }
            });
        }
    }

    /**
     * Status 1 shows the plugin-too-old text and status 2 the app-upgrade text, matching the
     * compatibility codes from matchedAppVersionStatus; any other value shows the generic
     * unavailable text.
     */
    public static void noMatchAppTips(Context context, int appVersionMatchedStatus) {
        if (appVersionMatchedStatus == 1) {
            Logger.warn(true, TAG, "The mismatch app version is too high, the plugin needs to be upgraded");
            ToastUtil.showContextToast(context, R.string.homecommon_sdk_IDS_device_control_replugin_status_3_tips);
        } else if (appVersionMatchedStatus == 2) {
            Logger.warn(true, TAG, "The mismatch app version is too low, the app needs to be upgraded");
            ToastUtil.showContextToast(context, R.string.homecommon_sdk_new_version_app_force_content);
        } else {
            Logger.warn(true, TAG, "noMatchAppTips : Abnormal state");
            ToastUtil.showContextToast(context, R.string.plugin_is_not_available);
        }
    }

    /**
     * True only when an installed record exists and its version code is strictly lower than the
     * matched one: installed 4 against matched 5 is true, 5 against 5 is false, and a missing
     * version code on either side is false.
     */
    public static boolean isExistNewVersion(PluginInfoTable matchedPluginInfoTable) {
        if (matchedPluginInfoTable == null) {
            Logger.warn(true, TAG, "hasNewVersion | matchedPluginInfoTable == null");
            return false;
        }
        PluginInfoTable installedPluginInfoTable = new PluginInfoTableManager().getInstalledInfo(matchedPluginInfoTable.getProductId());
        if (installedPluginInfoTable == null) {
            return false;
        }
        if (installedPluginInfoTable.getVersionCode() == null || matchedPluginInfoTable.getVersionCode() == null || installedPluginInfoTable.getVersionCode().intValue() >= matchedPluginInfoTable.getVersionCode().intValue()) {
            Logger.warn(true, TAG, "No new plugin version exists");
            return false;
        }
        Logger.warn(true, TAG, "There is a new plugin version");
        return true;
    }

    /**
     * A missing local version code counts as 0, so any non-negative market version above it, for
     * example 0 against 3, shows the dialog as type 2; otherwise the status tip runs with the
     * installed record, so status 2 deletes it.
     */
    public static void unavailablePluginShowPluginUpdateDialog(AiLifeDeviceEntity deviceEntity, PushPluginEntity pushPluginEntity, String productId, PluginInfoTable matchedPluginInfoTable, PluginInfoTable installedPluginInfoTable) {
        Logger.warn(true, TAG, "unavailablePluginShowPluginUpdateDialog");
        Context context = AppContextHelper.getAppContext();
        int localVersionCode = installedPluginInfoTable.getVersionCode() != null ? installedPluginInfoTable.getVersionCode().intValue() : 0;
        int versionCodeHuawei = SecureRandomProvider.getPluginVersionCode(productId);
        Logger.warn(true, TAG, "unavailablePluginShowPluginUpdateDialog | localVersionCode : ", Integer.valueOf(localVersionCode), "versionCodeToHuawei : ", Integer.valueOf(versionCodeHuawei));
        if (localVersionCode < versionCodeHuawei) {
            Logger.warn(true, TAG, "unavailablePluginShowPluginUpdateDialog | showPluginUpdateDialog");
            showPluginUpdateDialog(2, deviceEntity, pushPluginEntity, matchedPluginInfoTable, installedPluginInfoTable);
            return;
        }
        unavailablePluginTips(context, installedPluginInfoTable.getPluginStatus(), installedPluginInfoTable);
    }

    /**
     * Only status 2 with a non-null record deletes the installed data and uninstalls; with a null
     * record it just toasts and logs.
     */
    public static void unavailablePluginTips(Context context, int pluginStatus, PluginInfoTable installedPluginInfoTable) {
        Logger.warn(true, TAG, "unavailablePluginTips | pluginStatus = ", Integer.valueOf(pluginStatus));
        if (pluginStatus == 1) {
            ToastUtil.showContextToast(context, R.string.homecommon_sdk_IDS_device_control_replugin_status_1_tips);
        } else if (pluginStatus == 2) {
            ToastUtil.showContextToast(context, R.string.homecommon_sdk_IDS_device_control_replugin_status_2_tips);
            if (installedPluginInfoTable != null) {
                new PluginInfoTableManager().deleteInstalledInfoIncludeSharedPlugin(installedPluginInfoTable.getProductId());
                unInstalled(installedPluginInfoTable.getProductId());
                return;
            }
            Logger.warn(true, TAG, "installedPluginInfoTable is null");
        } else if (pluginStatus == 3) {
            ToastUtil.showContextToast(context, R.string.homecommon_sdk_IDS_device_control_replugin_status_3_tips);
        } else {
            Logger.warn(true, TAG, "unavailablePluginTips | other pluginStatus");
        }
    }

    /**
     * Requests not from push always pass. Push requests pass only if the device is still stored
     * for the last signed-in user, so a push for a deleted device does not open a plugin.
     * pushPluginEntity must be non-null.
     */
    public static boolean isExitDeviceForPush(AiLifeDeviceEntity deviceEntity, PushPluginEntity pushPluginEntity) {
        if (!pushPluginEntity.isFromPush()) {
            return true;
        }
        String lastUserId = DataBaseApi.getInternalStorage("last_id");
        return DataBaseApi.getDeviceInfo(lastUserId, deviceEntity.getHomeId(), deviceEntity.getDeviceId()) != null;
    }

    /**
     * The state carries only the code, with progress and url left at their defaults, and the
     * device list is notified at once.
     */
    public static void refreshPluginDownloadState(AiLifeDeviceEntity entity, int code) {
        PluginDownloadState pluginInfo = new PluginDownloadState();
        pluginInfo.code = code;
        MbbDeviceChecker.updateDownloadState(entity, pluginInfo);
        notifyDeviceList(entity);
    }

    public static void initPlugin(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            Logger.warn(true, TAG, "initPlugin | Device Information is null");
        } else {
            // A null push entity is accepted because the two-argument initPlugin replaces it with
            // an empty one.
            initPlugin(deviceEntity, null);
        }
    }

    /**
     * Entry for type 0 products. entity must be non-null: when the request is not from push, the
     * device check does not read it, so the device-info call below is the first use.
     */
    public static void initPluginDataForIot(final Context context, final AiLifeDeviceEntity entity, PushPluginEntity pushPluginEntity) {
        if (!isExitDeviceForPush(entity, pushPluginEntity)) {
            Logger.warn(true, TAG, "initPluginDataForIot | The device does not exist in the database");
        } else if (entity.getDeviceInfo() == null) {
            Logger.warn(true, TAG, "initPluginDataForIot | entity.getDeviceInfo() = null");
        } else {
            String proId = entity.getDeviceInfo().getProductId();
            if (TextUtils.isEmpty(proId)) {
                Logger.warn(true, TAG, "initPluginDataForIot | proId = null");
                return;
            }
            final PluginInfoTable matchedPluginInfoTable = getMatchedPluginInfo(proId);
            if (matchedPluginInfoTable == null) {
                noMatchPlugin(context, entity, pushPluginEntity);
                return;
            }
            boolean isDownload = MbbDeviceChecker.isPluginDownloading(entity);
            if (!MbbDeviceChecker.isDownloadPaused(entity) && isDownload) {
                MbbDeviceChecker.resumeDownload(entity);
            } else if (!isDownload || pushPluginEntity.isFromPush()) {
                final PluginInfoTable installedPluginInfoTable = getInstalledPluginInfo(proId);
                if (installedPluginInfoTable == null) {
                    // With no install the matched record goes to startDownloadApk as type 0; with
                    // an install, remindPluginUpdate picks between launch and update dialog.
                    startDownloadApk(0, matchedPluginInfoTable, entity, pushPluginEntity);
                } else {
                    remindPluginUpdate(entity, pushPluginEntity, matchedPluginInfoTable, installedPluginInfoTable);
                }
            } else if (pushPluginEntity.isFromMainCard() || pushPluginEntity.isFromSecuritySkill()) {
                PluginInfoTable installedPluginInfo = getInstalledPluginInfo(proId);
                if (installedPluginInfo != null) {
                    launcherPluginActivity(matchedPluginInfoTable, entity, false, pushPluginEntity);
                } else {
                    ToastUtil.showToast(R.string.plugin_downloading_hint);
                }
            } else {
                AppPluginManager.getInstance().pauseDownloadPluginApk2(0, matchedPluginInfoTable);
            }
        }
    }

    /**
     * Without a matched Iot record an installed plugin is still launched; with none installed only
     * the unavailable toast is shown. deviceEntity must be non-null.
     */
    public static void noMatchPlugin(Context context, AiLifeDeviceEntity deviceEntity, PushPluginEntity pushPluginEntity) {
        if (deviceEntity.getDeviceInfo() == null) {
            Logger.warn(true, TAG, "noMachPlugin | entity.getDeviceInfo() = null");
            return;
        }
        String proId = deviceEntity.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(proId)) {
            Logger.warn(true, TAG, "noMachPlugin | proId = null");
            return;
        }
        PluginInfoTable installedPluginInfoTable = getInstalledPluginInfo(proId);
        if (installedPluginInfoTable != null) {
            Logger.warn(true, TAG, "noMachPlugin | installed Plugin");
            launcherPluginActivity(installedPluginInfoTable, deviceEntity, false, pushPluginEntity);
            return;
        }
        Logger.warn(true, TAG, "noMachPlugin | No plugins available");
        ToastUtil.showContextToast(context, R.string.homecommon_sdk_IDS_device_control_replugin_status_4_tips);
    }

    public static void remindPluginUpdate(AiLifeDeviceEntity deviceEntity, PushPluginEntity pushPluginEntity, PluginInfoTable matchedPluginInfoTable, PluginInfoTable installedPluginInfoTable) {
        // A newer version released to everyone shows the dialog. If there is no newer version,
        // the installed plugin is launched. A newer grey release shows the dialog only inside
        // the grey rule: outside it, the installed plugin is launched.
        if (isExistNewVersion(matchedPluginInfoTable) && !isPluginGreyPublish(matchedPluginInfoTable)) {
            showPluginUpdateDialog(0, deviceEntity, pushPluginEntity, matchedPluginInfoTable, installedPluginInfoTable);
        } else if (!isExistNewVersion(matchedPluginInfoTable) || !isMeetPluginGreyUpgrade(matchedPluginInfoTable)) {
            launcherPluginActivity(installedPluginInfoTable, deviceEntity, false, pushPluginEntity);
        } else {
            showPluginUpdateDialog(0, deviceEntity, pushPluginEntity, matchedPluginInfoTable, installedPluginInfoTable);
        }
    }

    public static void startDownloadPluginApk(int pluginType, PluginInfoTable matchedPluginInfoTable, AiLifeDeviceEntity deviceEntity) {
        CustCommUtil.isGlobalVersion();
    }

    /**
     * The callback ignores the result, so a failed download of the "meetimePlugin" plugin is not
     * reported here.
     */
    public static void startDownloadCorrelativePlugin(AiLifeDeviceEntity deviceEntity) {
        if (isNeedDownloadMeetimePlugin(deviceEntity)) {
            Logger.info(true, TAG, "startDownloadCorrelativePlugin meetime plugin");
            PluginRegistry.getInstance().downloadPluginAsync("meetimePlugin", new BaseResultCallback() {
                @Override
                public void onResult(int errCode, String errMessage, @Nullable Object obj) {
                }
            });
        }
    }

    /**
     * True only for a product whose profile supports HiCall while the "meetimePlugin" plugin is
     * neither installed nor already downloading; null or empty input returns false.
     */
    public static boolean isNeedDownloadMeetimePlugin(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null || TextUtils.isEmpty(deviceEntity.getDeviceInfo().getProductId())) {
            return false;
        }
        String productId = deviceEntity.getDeviceInfo().getProductId();
        if (!DeviceProfileManager.isDeviceSupportHiCall(productId)) {
            return false;
        }
        if (PluginRegistry.getInstance().isPluginInstalled("meetimePlugin")) {
            Logger.info(true, TAG, "meetime plugin is Installed");
            return false;
        } else if (!MbbDeviceChecker.isDownloading("meetimePlugin")) {
            return true;
        } else {
            Logger.info(true, TAG, "meetime plugin is downloading");
            return false;
        }
    }

    /**
     * Market check path, used when the matched record has no plugin data. Compatibility is taken
     * from the record's version field through newMatchedAppVersionStatus, not from its
     * app-version-match field.
     */
    public static void startMarketPluginCheckAndDownload(Context context, AiLifeDeviceEntity entity, PushPluginEntity pushPluginEntity, PluginInfoTable matchedPluginInfoTable, PluginInfoTable installedPluginInfoTable) {
        int appCode = newMatchedAppVersionStatus(matchedPluginInfoTable.getVersion());
        if (appCode != 0) {
            Logger.info(true, TAG, "no match app");
            if (installedPluginInfoTable != null) {
                launcherPluginActivity(installedPluginInfoTable, entity, false, pushPluginEntity);
            } else {
                noMatchAppTips(context, appCode);
            }
            return;
        }
        String productId = entity.getDeviceInfo().getProductId();
        int versionCodeHw = SecureRandomProvider.getPluginVersionCode(productId);
        int pluginType = SecureRandomProvider.getPluginInfoType(productId);
        // Compares against the market version code: no install goes to startDownloadApk, installed
        // at or above it launches, and below it, for example 3 against 5, marks a new version,
        // dispatches "plugin_version" and shows the update dialog.
        if (installedPluginInfoTable == null || installedPluginInfoTable.getVersionCode().intValue() >= versionCodeHw) {
            if (installedPluginInfoTable == null) {
                startDownloadApk(pluginType, matchedPluginInfoTable, entity, pushPluginEntity);
            } else {
                launcherPluginActivity(installedPluginInfoTable, entity, false, pushPluginEntity);
            }
        } else {
            Logger.info(true, TAG, "versionCodeToHw = ", Integer.valueOf(versionCodeHw), "installedVersionCode", installedPluginInfoTable.getVersionCode());
            DeviceUpgradeHelper.setPluginHasNewVersion2("true");
            EventBus.dispatch(new EventBus.Event2("plugin_version"));
            showPluginUpdateDialog(pluginType, entity, pushPluginEntity, matchedPluginInfoTable, installedPluginInfoTable);
        }
    }

    public static void startDownloadApk(final int pluginType, final PluginInfoTable matchedPluginInfoTable, final AiLifeDeviceEntity deviceEntity, final PushPluginEntity pushPluginEntity) {
        CustCommUtil.isGlobalVersion();
        Logger.info(true, TAG, "gp not support");
    }

    /**
     * Fetches the device list asynchronously and, on code 0 with a non-empty list, copies the
     * status to the other devices of the same product; null arguments do nothing.
     */
    public static void verifyDownloadSuccess(final AiLifeDeviceEntity entity, final String status) {
        if (entity != null && status != null) {
            DeviceController.getInstance().getDevices(false, new BaseResultCallback() {
                @Override
                public void onResult(int error, String state, @Nullable Object obj) {
                    if (error == 0 && (obj instanceof List)) {
                        List<AiLifeDeviceEntity> allDeviceEntity = JsonUtils.convertList(obj, AiLifeDeviceEntity.class);
                        if (!StringUtils2.isListEmpty(allDeviceEntity)) {
                            PluginUtil.verifyStatus(entity, allDeviceEntity, status);
                        }
                    }
                }
            });
        }
    }

    /**
     * Every other device with the same product id, identified by a different device id, gets code
     * 1005 without progress; the entity itself is skipped.
     */
    public static void verifyStatus(AiLifeDeviceEntity entity, List<AiLifeDeviceEntity> allDeviceEntity, String status) {
        for (AiLifeDeviceEntity deviceEntity : allDeviceEntity) {
            if (deviceEntity != null && TextUtils.equals(entity.getProdId(), deviceEntity.getProdId()) && !TextUtils.equals(entity.getDeviceId(), deviceEntity.getDeviceId())) {
                dealWithUpdateDeviceLocalStatus(deviceEntity, false, 1005, status);
            }
        }
    }

    /**
     * Compares an app-version-match value with the running app's version code. 0 means compatible
     * throughout this class; noMatchAppTips treats 1 as the plugin being too old and 2 as the app
     * being too old.
     */
    public static int matchedAppVersionStatus(String appVersionMatch) {
        return OpenIdConfig.compareAppVersion(appVersionMatch, SecurityHelper.getAppVersionCode(AppContextHelper.getAppContext()));
    }

    public static int newMatchedAppVersionStatus(String version) {
        return OpenIdConfig.compareAppVersionNew(version, SecurityHelper.getAppVersionCode(AppContextHelper.getAppContext()));
    }

    /**
     * Sends the whole entity on the shared helper bus; notifyDeviceListForIndependentFeature sends
     * only the device id on the plugin event bus under the same event name.
     */
    public static void notifyDeviceList(AiLifeDeviceEntity deviceEntity) {
        Intent intent = new Intent();
        intent.putExtra("entity_key", deviceEntity);
        SharedHelpers.postIntentEvent("plugin_download_data_changed", intent);
    }

    public static void notifyDeviceListForIndependentFeature(AiLifeDeviceEntity deviceEntity) {
        Intent intent = new Intent();
        intent.putExtra("device_id_key", deviceEntity.getDeviceId());
        PluginEventBus.dispatchEvent(new PluginEventBus.Event2("plugin_download_data_changed", intent));
    }

    /**
     * Progress updates (code 1007) reach the database only when isUpdateProgress is true; every
     * other code always writes. The global region also updates the home Mbb or CPE status, and the
     * plugin bus event and the cache update always run.
     */
    public static void dealWithUpdateDeviceLocalStatus(AiLifeDeviceEntity deviceEntity, boolean isUpdateProgress, int code, String deviceLocalStatus) {
        if (deviceEntity == null) {
            return;
        }
        Logger.info(true, TAG, "deviceLocalStatus=", deviceLocalStatus);
        if (code != 1007) {
            DataBaseApiBase.updateDeviceLocalStatus(deviceEntity.getDeviceId(), deviceLocalStatus);
        } else if (isUpdateProgress) {
            DataBaseApiBase.updateDeviceLocalStatus(deviceEntity.getDeviceId(), deviceLocalStatus);
        }
        if (CustCommUtil.isGlobalRegion()) {
            refreshHomeMbbStatus(deviceEntity, deviceLocalStatus);
        }
        notifyDeviceListForIndependentFeature(deviceEntity);
        DeviceCacheManager.INSTANCE.updateLocalStatus(deviceEntity.getDeviceId(), deviceLocalStatus);
    }

    /**
     * Background plugin fetch. Any connection type other than 1 stops here, which the log reports
     * as wifi not connected. Existing cloud records go straight to checkDownloadPlugin; otherwise
     * version data is fetched first and only code 1005 continues.
     */
    public static void downloadPlugin(final AiLifeDeviceEntity deviceEntity) {
        if (NetworkUtil.getConnectedType() != 1) {
            Logger.warn(true, TAG, "wifi not connect");
        } else if (deviceEntity == null) {
            Logger.warn(true, TAG, "deviceEntity is null");
        } else {
            final String productId = deviceEntity.getProdId();
            if (TextUtils.isEmpty(productId)) {
                Logger.warn(true, TAG, "productId is empty");
                return;
            }
            Logger.info(true, TAG, "try download plugin, productId: ", productId);
            List<PluginInfoTable> allPluginInfos = PluginUpdateHelper.getAllCloudPluginInfos(productId);
            if (allPluginInfos != null && !allPluginInfos.isEmpty()) {
                checkDownloadPlugin(productId, deviceEntity);
                return;
            }
            if (!DeviceUtils.isPluginDevice(productId)) {
                return;
            }
            AppPluginManager.getInstance().downloadPluginVersion2(productId, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String errMessage, Object extraData) {
                    Logger.info(true, PluginUtil.TAG, "downloadPlugin | downloadPluginVersion errorCode = ", Integer.valueOf(errorCode));
                    if (errorCode == 1005) {
                        PluginUtil.checkDownloadPlugin(productId, deviceEntity);
                    }
                }
            });
        }
    }

    /**
     * Skips while a download is running. Without a matched record the fallback record is used as
     * type 2; a matched record must have status 0 and fit the current app version.
     */
    public static void checkDownloadPlugin(String productId, AiLifeDeviceEntity entity) {
        int pluginType;
        if (MbbDeviceChecker.isPluginDownloading(entity)) {
            Logger.info(true, TAG, "downloading skip");
            return;
        }
        PluginInfoTable matchedPluginInfoTable = getMatchedPluginInfo(productId);
        if (matchedPluginInfoTable == null) {
            Logger.warn(true, TAG, "no matched plugin info");
            matchedPluginInfoTable = PluginInfoFinder.findFallbackPluginInfo(productId);
            if (matchedPluginInfoTable == null) {
                Logger.warn(true, TAG, "no matched market plugin info");
                return;
            }
            pluginType = 2;
        } else {
            pluginType = SecureRandomProvider.getPluginInfoType(productId);
            if (matchedPluginInfoTable.getPluginStatus().intValue() != 0) {
                Logger.warn(true, TAG, "plugin status abnormal skip");
                return;
            } else if (matchedAppVersionStatus(matchedPluginInfoTable.getAppVersionMatch()) != 0) {
                Logger.warn(true, TAG, "plugin not fit app version skip");
                return;
            }
        }
        PluginUpdateHelper.refreshSharedPluginTable(productId);
        // A missing install always goes to startDownloadPluginApk. An installed type 2 plugin is
        // never updated here, and other types update only when a newer version exists and the
        // "wifi_auto_download_plugin" setting is exactly "true".
        if (getInstalledPluginInfo(productId) == null) {
            startDownloadPluginApk(pluginType, matchedPluginInfoTable, entity);
        } else if (pluginType == 2) {
            Logger.info(true, TAG, "plugin no need to update");
        } else if (!isExistNewVersion(matchedPluginInfoTable)) {
            Logger.info(true, TAG, "plugin no new version");
        } else if (!TextUtils.equals(DataBaseApi.getInternalStorage("wifi_auto_download_plugin"), "true")) {
            Logger.info(true, TAG, "auto update is disable, do nothing");
        } else {
            startDownloadPluginApk(pluginType, matchedPluginInfoTable, entity);
        }
    }

    /**
     * Only two codes show a toast: 1005 with the preload-success text, and 1006 with the
     * install-fail or verify-fail text; other codes and texts show nothing.
     */
    public static void dealPluginDownloadToast(int code, String plugindownloadstatus) {
        if (code == 1005) {
            if ("plugin preload success".equals(plugindownloadstatus)) {
                ToastUtil.showToast(R.string.homecommon_sdk_IDS_device_control_replugin_download_success);
            }
        } else if (code != 1006) {
        } else {
            if ("plugin install fail".equals(plugindownloadstatus)) {
                ToastUtil.showToast(R.string.homecommon_sdk_IDS_device_control_replugin_install_error);
            } else if ("plugin verify fail".equals(plugindownloadstatus)) {
                ToastUtil.showToast(R.string.homecommon_sdk_IDS_device_control_replugin_verify_error);
            }
        }
    }

    /**
     * Posts a notification through PluginVoipHandle whose intent targets
     * PluginVoipNotificationService with the device id, push flag, jump key 1002 and alarm flag;
     * the alarm flag also picks which body text is used.
     */
    public static void displayDownloadNotification(AiLifeDeviceEntity deviceEntity, boolean isFromPush, boolean isAlarmSimilarVoip, String deviceId) {
        Intent intent = new Intent(AppContextHelper.getAppContext(), PluginVoipNotificationService.class);
        intent.putExtra("devId", deviceId);
        intent.putExtra("isFromPush", isFromPush);
        intent.putExtra("voipCallNotificationJumpKey", 1002);
        intent.putExtra("isAlarmSimilarVoip", isAlarmSimilarVoip);
        String content = isAlarmSimilarVoip ? AppContextHelper.getFormattedString(R.string.push_new_message_plugin_download_tips, deviceEntity.getDeviceName()) : AppContextHelper.getFormattedString(R.string.push_message_plugin_download_tips, deviceEntity.getDeviceName());
        String title = AppContextHelper.getStringById(R.string.homecommon_sdk_IDS_device_control_replugin_download_tip);
        PluginVoipHandle.getInstance().sendNotificationMessage(intent, title, content);
    }

    /**
     * proId is used as the activity class name inside the app's own package. Nothing starts when
     * that activity is already on the stack; otherwise the main activity's context is preferred.
     */
    public static void skipToDownloadPlugin(AiLifeDeviceEntity deviceEntity, String proId, boolean isFromPush, boolean isAlarmSimilarVoip) {
        if (TextUtils.isEmpty(proId) || deviceEntity == null) {
            Logger.warn(true, TAG, "className or deviceEntity is null");
            return;
        }
        String deviceId = deviceEntity.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            Logger.warn(true, TAG, "deviceId is empty");
        } else if (ActivityStackManager.getInstance().getActivityInstance(proId) != null) {
            Logger.warn(true, TAG, "Pull up the pop up window Activity is wrong");
        } else {
            Intent deviceIntent = new Intent();
            deviceIntent.setComponent(new ComponentName("com.huawei.smarthome", proId));
            deviceIntent.putExtra("devId", deviceId);
            deviceIntent.putExtra("isFromPush", isFromPush);
            deviceIntent.putExtra("isAlarmSimilarVoip", isAlarmSimilarVoip);
            Activity activityInstance = ActivityStackManager.getInstance().getActivityInstance("com.huawei.smarthome.activity.MainActivity");
            if (activityInstance != null) {
                deviceIntent.setFlags(603979776);
                activityInstance.startActivity(deviceIntent);
                Logger.info(true, TAG, "The context of the activity pulls up the home page");
            } else {
                // From API 29 the platform restricts starting activities from the background, so
                // without overlay permission a notification is shown instead of opening the page.
                if (Build.VERSION.SDK_INT < 29 || Settings.canDrawOverlays(AppContextHelper.getAppContext())) {
                    Logger.info(true, TAG, "skipToDownloadPlugin : pull page");
                    deviceIntent.setFlags(268435456);
                    AppContextHelper.getAppContext().startActivity(deviceIntent);
                } else {
                    Logger.info(true, TAG, "skipToDownloadPlugin : send notification");
                    displayDownloadNotification(deviceEntity, isFromPush, isAlarmSimilarVoip, deviceId);
                }
                Logger.info(true, TAG, "The page pulled up by the context of the app");
            }
        }
    }

    /**
     * Returns true when there is nothing to uninstall, either an empty product id or no installed
     * record; otherwise the result comes from BindIntentFactory.uninstall for the record's package
     * name.
     */
    public static boolean unInstalled(String productId) {
        if (TextUtils.isEmpty(productId)) {
            Logger.warn(true, TAG, "unInstalled: productId is empty");
            return true;
        }
        PluginInfoTable installedPluginInfoTable = getInstalledPluginInfo(productId);
        if (installedPluginInfoTable != null) {
            return BindIntentFactory.uninstall(installedPluginInfoTable.getPackageName());
        }
        Logger.info(true, TAG, "unInstalled: installedPluginInfoTable is null");
        return true;
    }

    /**
     * Turns a download state code into the status text stored for the device: 1000 to 1004 and
     * 1006 map to fixed texts, 1007 to a percentage text, unknown codes to the failed text. Code
     * 1005 stores an empty text, checks sibling devices and dispatches two install-success events.
     */
    public static void updateDeviceDownloadStatus(PluginDownloadState pluginInfo, AiLifeDeviceEntity entity, boolean isUpdateProgress) {
        String status;
        switch (pluginInfo.code) {
            case 1000:
                status = AppContextHelper.getAppContext().getString(R.string.IDS_device_control_replugin_download_status_init_plugin);
                break;
            case 1001:
                status = AppContextHelper.getAppContext().getString(R.string.IDS_device_control_replugin_download_status_plugin_download_start);
                break;
            case 1002:
                status = AppContextHelper.getAppContext().getString(R.string.IDS_device_control_replugin_download_status_plugin_download_stop);
                break;
            case 1003:
                status = AppContextHelper.getAppContext().getString(R.string.IDS_device_control_replugin_download_status_plugin_download_pause);
                break;
            case 1004:
                status = AppContextHelper.getAppContext().getString(R.string.IDS_device_control_replugin_download_status_plugin_download_restart);
                break;
            case 1005:
                status = "";
                verifyDownloadSuccess(entity, "");
                EventBus.dispatch(new EventBus.Event2("device_plugin_install_success", entity));
                PluginEventBus.dispatchEvent(new PluginEventBus.Event2("device_plugin_install_success_for_independent_feature", entity.getDeviceId()));
                break;
            case 1006:
                status = AppContextHelper.getAppContext().getString(R.string.IDS_device_control_replugin_download_status_plugin_download_failed);
                break;
            case 1007:
                status = getDownloadProgressDescription(pluginInfo);
                break;
            default:
                status = AppContextHelper.getAppContext().getString(R.string.IDS_device_control_replugin_download_status_plugin_download_failed);
                break;
        }
        updateDeviceLocalStatus(entity, isUpdateProgress, pluginInfo, status);
    }

    /**
     * Updates every device tied to this download. The downloading list comes from
     * MbbDeviceChecker; the full device list is fetched asynchronously, and only downloading
     * devices still present in it are updated.
     */
    public static void updateDeviceLocalStatus(final AiLifeDeviceEntity deviceEntity, final boolean isUpdateProgress, final PluginDownloadState pluginInfo, final String desc) {
        final int code = pluginInfo.code;
        Logger.info(true, TAG, "updateDeviceLocalStatus | code = ", Integer.valueOf(code), "isUpdateProgress = ", Boolean.valueOf(isUpdateProgress), "status:", desc);
        final List<AiLifeDeviceEntity> pluginDownloadingHiLinkDeviceList = MbbDeviceChecker.getDownloadingDevices(deviceEntity, pluginInfo);
        if (StringUtils2.isListEmpty(pluginDownloadingHiLinkDeviceList)) {
            Logger.warn(true, TAG, "updateDeviceLocalStatus: pluginDownloadingHiLinkDeviceList is empty.");
        } else {
            DeviceController.getInstance().getDevices(false, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String state, @Nullable Object extra) {
                    if (errorCode == 0 && (extra instanceof List)) {
                        List<AiLifeDeviceEntity> allDeviceList = JsonUtils.convertList(extra, AiLifeDeviceEntity.class);
                        // The home Mbb and outdoor CPE devices are appended before the emptiness
                        // check, so they count as present even when the fetched list lacks them.
                        // The list is changed in place and must be non-null.
                        PluginUtil.getHomeMbbCurrentDevice(allDeviceList);
                        if (!StringUtils2.isListEmpty(allDeviceList)) {
                            for (AiLifeDeviceEntity tableDeviceEntity : pluginDownloadingHiLinkDeviceList) {
                                if (PluginUtil.isExistDevice(tableDeviceEntity, allDeviceList)) {
                                    Logger.info(true, PluginUtil.TAG, "updateDeviceLocalStatus productId: ", tableDeviceEntity.getProdId());
                                    PluginUtil.dealWithUpdateDeviceLocalStatus(tableDeviceEntity, isUpdateProgress, code, desc);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Matches by device id only; a null entity or an empty list returns false.
     */
    public static boolean isExistDevice(AiLifeDeviceEntity downloadingDeviceEntity, List<AiLifeDeviceEntity> allDeviceList) {
        if (downloadingDeviceEntity == null || StringUtils2.isListEmpty(allDeviceList)) {
            return false;
        }
        for (AiLifeDeviceEntity deviceEntity : allDeviceList) {
            if (deviceEntity != null && TextUtils.equals(deviceEntity.getDeviceId(), downloadingDeviceEntity.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static String getDownloadProgressDescription(PluginDownloadState pluginInfo) {
        // Formats the fraction with the default locale's percent style, so 0.42 becomes 42% in
        // English.
        return AppContextHelper.getAppContext().getString(R.string.IDS_device_control_replugin_download_status_process, NumberFormat.getPercentInstance().format((Object) Double.valueOf((double) pluginInfo.progress)));
    }

    /**
     * For code 1007 progress is stored only when it grew by more than 0.01 over currentSchedule
     * and is below 1.0: with 0.30 stored, 0.305 is dropped, 0.32 is stored and broadcast, and 1.0
     * is dropped. Code 1006 also posts a download-error event; every code other than 1007 resets
     * progress to 0.
     */
    public static void updatePluginDownProgress(PluginDownloadState pluginInfo, float currentSchedule, AiLifeDeviceEntity deviceEntity) {
        int code = pluginInfo.code;
        if (code == 1007) {
            float f = pluginInfo.progress;
            if (f - currentSchedule > PLUGIN_DOWN_PROGRESS_LEAST_CODE && f < 1.0f) {
                DOWNLOAD_SCHEDULES.put(deviceEntity.getDeviceId(), Float.valueOf(pluginInfo.progress));
                notifyDeviceList(deviceEntity);
            }
        } else if (code == 1006) {
            Intent intent = new Intent();
            SharedHelpers.postIntentEvent("plugin_code_status_download_error", intent);
            DOWNLOAD_SCHEDULES.put(deviceEntity.getDeviceId(), Float.valueOf(0.0f));
            notifyDeviceList(deviceEntity);
        } else {
            DOWNLOAD_SCHEDULES.put(deviceEntity.getDeviceId(), Float.valueOf(0.0f));
            notifyDeviceList(deviceEntity);
        }
    }

    /**
     * A device with no recorded progress reads as 0 instead of null.
     */
    @NonNull
    public static Float getDownloadProgress(AiLifeDeviceEntity deviceEntity) {
        Float schedule = DOWNLOAD_SCHEDULES.get(deviceEntity.getDeviceId());
        return schedule == null ? Float.valueOf(0.0f) : schedule;
    }

    public static void clearAccessIdDataMap() {
        synchronized (LOCK) {
            sAccessIdDataMap.clear();
        }
    }

    /**
     * Reads the product's "authInfo" plugin config, parses it into a PluginAuthInfoEntity and
     * clears stored third-party tokens for that app id; an empty or unparseable config does
     * nothing.
     */
    public static void clearThirdPartyAccessTokenInfoFromDatabase(String productId) {
        Object authInfoObject = null;
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty("authInfo")) {
            Logger.info(true, "lk3", "getPluginBaseConfigObject productId = ", productId);
            String authInfo = PluginConfigHelper.getInstance().getPluginBaseConfigString(productId, "authInfo");
            if (TextUtils.isEmpty(authInfo)) {
                Logger.warn(true, "lk3", "getPluginBaseConfigObject authInfo is empty");
            } else {
                authInfoObject = JsonUtil.parseObject(authInfo, PluginAuthInfoEntity.class);
            }
        } else {
            Logger.warn(true, "lk3", "getPluginBaseConfigObject productId or pluginConfigName or classTarget is null");
        }
        PluginAuthInfoEntity authInfoEntity = (PluginAuthInfoEntity) authInfoObject;
        if (authInfoEntity == null) {
            return;
        }
        DataBaseApi.clearThirdPartyAccessTokenInfo(authInfoEntity.getAppId());
    }

    /**
     * Runs under LOCK together with getAccessId and getDeviceIdFromAccessIdDataMap. Callers pass
     * the device id, which is the map's value; only the first matching entry is removed.
     */
    public static void removeAccessId(String accessId) {
        synchronized (LOCK) {
            if (!TextUtils.isEmpty(accessId)) {
                String key = "";
                // The scan is linear because the map is keyed by access id, not device id.
                for (Map.Entry<String, String> entry : sAccessIdDataMap.entrySet()) {
                    if (TextUtils.equals(entry.getValue(), accessId)) {
                        key = entry.getKey();
                        break;
                    }
                }
                sAccessIdDataMap.remove(key);
            }
        }
    }

    /**
     * Returns a new random UUID string on each call without touching the map; the overload below
     * is the one that records the pairing.
     */
    public static String getAccessId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the existing access id for the device, or creates and stores one. Holding LOCK
     * across the scan and the put means two calls for the same device get the same id.
     */
    public static String getAccessId(String deviceId) {
        synchronized (LOCK) {
            for (Map.Entry<String, String> entry : sAccessIdDataMap.entrySet()) {
                if (TextUtils.equals(entry.getValue(), deviceId)) {
                    return entry.getKey();
                }
            }
            String accessId = getAccessId();
            sAccessIdDataMap.put(accessId, deviceId);
            return accessId;
        }
    }

    /**
     * Returns an empty string rather than null for an empty or unknown access id.
     */
    public static String getDeviceIdFromAccessIdDataMap(String accessId) {
        synchronized (LOCK) {
            if (TextUtils.isEmpty(accessId) || !sAccessIdDataMap.containsKey(accessId)) {
                Logger.info(true, TAG, "accessIdDataMap not contains current accessId");
                return "";
            }
            Logger.info(true, TAG, "get deviceId from accessIdDataMap success");
            return sAccessIdDataMap.get(accessId);
        }
    }

    /**
     * An empty product id returns null without querying the table.
     */
    public static PluginInfoTable getInstalledPluginInfo(String productId) {
        if (TextUtils.isEmpty(productId)) {
            Logger.warn(true, TAG, "proId is empty");
            return null;
        }
        PluginInfoTable installedPluginInfoTable = new PluginInfoTableManager().getInstalledInfo(productId);
        if (installedPluginInfoTable != null) {
            Logger.info(true, TAG, "The installed plugin information version is = ", installedPluginInfoTable.getVersionCode());
        }
        return installedPluginInfoTable;
    }

    public static PluginInfoVersionTable getPluginInfoVersion(String productId) {
        return PluginInfoVersionTableManager.get(productId);
    }

    /**
     * Smart speakers and the cameras in PluginApi's offline list use the offline view; an empty id
     * returns false.
     */
    public static boolean isEnterPluginOfflineView(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        if (ProductUtils.isSmartSpeaker(productId)) {
            return true;
        }
        for (String camera : PluginApi.getPluginOfflineCameras()) {
            if (TextUtils.equals(camera, productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any stored plugin record has this package name, whatever its status.
     */
    public static boolean isPluginAvailable(String packageName) {
        if (packageName == null) {
            return false;
        }
        List<PluginInfoTable> pluginInfoTableList = new PluginInfoTableManager().getAll();
        if (pluginInfoTableList == null) {
            Logger.warn(true, TAG, "pluginInfoTableList == null");
            return false;
        }
        for (PluginInfoTable pluginInfoTable : pluginInfoTableList) {
            if (pluginInfoTable != null && TextUtils.equals(packageName, pluginInfoTable.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The installed record's access properties are a JSON list of names; a missing record, an
     * empty or unparseable list, or an absent name returns false.
     */
    public static boolean isPropertyCanBeAccessed(String proId, String propertyName) {
        if (TextUtils.isEmpty(proId) || TextUtils.isEmpty(propertyName)) {
            return false;
        }
        PluginInfoTable pluginInfoTable = getInstalledPluginInfo(proId);
        if (pluginInfoTable == null) {
            return false;
        }
        String accessProperties = pluginInfoTable.getAccessProperties();
        if (TextUtils.isEmpty(accessProperties)) {
            return false;
        }
        List<String> accessPropertiesList = JsonUtil.parseList(accessProperties, String.class);
        if (accessPropertiesList == null || accessPropertiesList.size() == 0) {
            return false;
        }
        return accessPropertiesList.contains(propertyName);
    }

    /**
     * Returns a property from the first service whose id matches and whose data parses to a JSON
     * object, even when that property is absent and null comes back. Services with unparseable
     * data to null are skipped, and a parse exception returns null.
     */
    public static Object getDeviceServiceProperty(AiLifeDeviceEntity aiLifeDeviceEntity, String serviceId, String propertyName) {
        if (aiLifeDeviceEntity == null || TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(propertyName)) {
            Logger.warn(true, TAG, "getDeviceServiceProperty param is null");
            return null;
        }
        try {
            List<ServiceEntity> serviceEntities = new ArrayList<>(16);
            List<ServiceEntity> data = aiLifeDeviceEntity.getServices();
            if (data != null) {
                serviceEntities.addAll(data);
            }
            if (serviceEntities.isEmpty()) {
                Logger.warn(true, TAG, "serviceEntities isEmpty");
                return null;
            }
            for (ServiceEntity serviceEntity : serviceEntities) {
                if (serviceEntity != null) {
                    if (TextUtils.equals(serviceEntity.getServiceId(), serviceId)) {
                        JSONObject serviceJson = JSON.parseObject(serviceEntity.getData());
                        if (serviceJson != null) {
                            return serviceJson.get(propertyName);
                        }
                    }
                }
            }
        } catch (JSONException | NumberFormatException e) {
            Logger.error(true, TAG, "Get data parsing exception");
        }
        return null;
    }

    /**
     * Reads "deviceID" from the "deviceInfo" service and falls back to "id" when it is missing.
     */
    public static Object getVendorDeviceIdFromServiceProperty(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            Logger.warn(true, TAG, "getDeviceIdFromServiceProperty entity is null");
            return null;
        }
        Object vendorDeviceId = getDeviceServiceProperty(deviceEntity, "deviceInfo", "deviceID");
        if (vendorDeviceId == null) {
            return getDeviceServiceProperty(deviceEntity, "deviceInfo", "id");
        }
        return vendorDeviceId;
    }

    @NonNull
    public static PluginDownloadState getPluginDownloadEntity(int code, String productId, Object obj, AiLifeDeviceEntity deviceEntity) {
        PluginDownloadState pluginInfo = new PluginDownloadState();
        pluginInfo.code = code;
        if (obj instanceof DownloadData) {
            DownloadData downloadData = (DownloadData) obj;
            pluginInfo.progress = downloadData.percent;
            pluginInfo.url = downloadData.url;
            pluginInfo.packageName = downloadData.pluginPackageName;
            MbbDeviceChecker.recordDownload(pluginInfo.url, deviceEntity);
        }
        return pluginInfo;
    }

    /**
     * Appends the currently connected home Mbb and outdoor CPE entities, when present, to the
     * given list through a raw cast, so the list must be mutable.
     */
    public static void getHomeMbbCurrentDevice(List<AiLifeDeviceEntity> allDeviceList) {
        HiLinkDeviceEntity currentDeviceEntity = HomeMbbDeviceControlManager.getHomeMbbHiLinkEntityInfo();
        if (currentDeviceEntity != null) {
            Logger.info(true, TAG, "HomeMbbCurrentDevice productId: ", currentDeviceEntity.getProdId());
            ((List) allDeviceList).add(currentDeviceEntity);
        }
        HiLinkDeviceEntity cpeDeviceEntity = OutdoorCpeControlManager.getOutdoorCpeHiLinkEntityInfo();
        if (cpeDeviceEntity != null) {
            Logger.info(true, TAG, "OutdoorCpeCurrentDevice productId: ", cpeDeviceEntity.getProdId());
            ((List) allDeviceList).add(cpeDeviceEntity);
        }
    }

    /**
     * Reports a plugin launch to HiViewHelper with product, plugin name, version, the first two
     * segments of the launcher class name and, when known, device firmware and software versions.
     * Example: "a.b.c.Main" is reported as "a.b", and a name with fewer than two segments as an
     * empty string.
     */
    public static void initPluginHiViewData(PluginInfoTable pluginInfoTable, AiLifeDeviceEntity entity, String operationType) {
        if (pluginInfoTable != null && !TextUtils.isEmpty(operationType)) {
            DeviceInfoEntity deviceInfo = null;
            if (entity != null) {
                deviceInfo = entity.getDeviceInfo();
            }
            String launcherClassName = pluginInfoTable.getLauncherClassName();
            String[] arr = null;
            if (launcherClassName != null) {
                arr = launcherClassName.split("\\.");
            }
            String subsClassName = "";
            if (arr != null && arr.length >= 2) {
                subsClassName = arr[0] + "." + arr[1];
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("prodId", (Object) pluginInfoTable.getProductId());
            jsonObject.put("pluginName", (Object) pluginInfoTable.getPluginName());
            jsonObject.put("launcherClassName", (Object) subsClassName);
            jsonObject.put("pluginVersion", (Object) pluginInfoTable.getVersion());
            if (deviceInfo != null) {
                jsonObject.put("devFwv", (Object) deviceInfo.getFirmwareVersion());
                jsonObject.put("devSwv", (Object) deviceInfo.getSoftwareVersion());
            }
            HiViewHelper.reportEvent(operationType, jsonObject.toJSONString());
        }
    }
}
