/*
 * Static helpers for the locally stored cloud plugin records of a product: choosing the record
 * whose version matches the app, picking a fallback record, filling a record from upgrade data,
 * clearing device and plugin state, and deciding which product ids need a plugin update. The rows
 * come from PluginInfoTableManager.getAllCloudInfo, and each row's plugin data JSON lists
 * candidate PluginDataEntity versions. fetchUpdatablePlugins asks DeviceDataManager for the
 * current home's product ids and filters them before calling back. getNeedUpdateDevicePlugins and
 * getNeedUpdateAppPlugins send each candidate through the chain of checks in isPluginNeedUpdate.
 * cleanUpPluginState uses stored flags so that the installed-plugin table refresh runs once
 * overall and the below-androidx deletion runs once per product.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.entity.PluginDataEntity;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 管理插件信息表
 */
public class PluginInfoFinder {
    private static final String TAG = "dc0";

    /**
     * 如果华为应用商城有匹配的插件数据，则返回匹配的插件PluginInfoTable
     * 如果华为应用商城没有匹配的插件数据，则返回null
     *
     * @param productId 产品id
     * @param appVersion app版本
     * @return PluginInfoTable
     */
    public static PluginInfoTable findMatchedMarketPlugin(String productId, int appVersion) {
        // Walks the rows in order and parses each row's plugin data. For the first entry whose
        // versionCode equals appVersion, it copies five fields into the row and keeps a clone.
        // Only the inner loop breaks, so a later row that also matches replaces the earlier clone.
        // Example: with appVersion 5 and a row whose entries have versions 3 and 5, the clone
        // carries version 5.
        Logger2.info(true, TAG, new Object[]{"getHwMarketMatchedPluginInfo"});
        if (TextUtils.isEmpty(productId)) {
            Logger2.warn(true, TAG, new Object[]{"getHwMarketMatchedPluginInfo | productId is empty"});
            return null;
        }
        List<PluginInfoTable> pluginInfoTableList = getAllCloudPluginInfos(productId);
        if (pluginInfoTableList == null || pluginInfoTableList.isEmpty()) {
            Logger2.warn(true, TAG, new Object[]{"getHwMarketMatchedPluginInfo | pluginInfoTableList == null"});
            return null;
        }
        PluginInfoTable matchedPluginInfoTable = null;
        for (PluginInfoTable pluginInfoTable : pluginInfoTableList) {
            if (pluginInfoTable == null) {
                Logger2.warn(true, TAG, new Object[]{"getHwMarketMatchedPluginInfo | pluginInfoTable == null"});
            } else {
                // A row whose plugin data is empty or unparsable is taken as the match as it
                // stands, without a version check, unless an earlier row has already matched,
                // and it ends the search over later rows.
                List<PluginDataEntity> pluginDataEntities = JsonUtils.parseArray(pluginInfoTable.getPluginData(),
                    PluginDataEntity.class);
                if (pluginDataEntities == null || pluginDataEntities.isEmpty()) {
                    Logger2.warn(true, TAG, new Object[]{"getHwMarketMatchedPluginInfo | pluginDataEntities == null"});
                    if (matchedPluginInfoTable == null) {
                        matchedPluginInfoTable = pluginInfoTable;
                    }
                    break;
                }
                for (PluginDataEntity pluginDataEntity : pluginDataEntities) {
                    String appVersionMatch = pluginDataEntity.getAppVersionMatch();
                    int pluginStatus = pluginDataEntity.getPluginStatus();
                    String signDigest = pluginDataEntity.getSignDigest();
                    String greyRule = pluginDataEntity.getPluginGreyRule();
                    // Entries with a null versionCode are skipped, so a row that has only such
                    // entries never matches.
                    boolean isNullVersion = pluginDataEntity.getVersionCode() == null;
                    if (isNullVersion) {
                        Logger2.warn(true, TAG, new Object[]{"getHwMarketMatchedPluginInfo | pluginDataEntity.getVersionCode == null"});
                    } else {
                        int pluginVersion = pluginDataEntity.getVersionCode();
                        if (appVersion == pluginVersion) {
                            // The setters change the row object from the list itself before the
                            // clone is taken.
                            pluginInfoTable.setAppVersionMatch(appVersionMatch);
                            pluginInfoTable.setPluginStatus(pluginStatus);
                            pluginInfoTable.setSignDigest(signDigest);
                            pluginInfoTable.setVersionCode(pluginVersion);
                            pluginInfoTable.setPluginGreyRule(greyRule);
                            matchedPluginInfoTable = pluginInfoTable.clone();
                            break;
                        }
                    }
                }
                // This runs after every row once a match exists, so the same match can be logged
                // repeatedly.
                if (matchedPluginInfoTable != null) {
                    Logger2.info(true, TAG, new Object[]{"getHwMarketMatchedPluginInfo | getPluginInfoTable VersionCode = ", matchedPluginInfoTable.getVersionCode()});
                }
            }
        }
        if (matchedPluginInfoTable != null) {
            Logger2.info(true, TAG, new Object[]{"getHwMarketMatchedPluginInfo | The matching plugin version is:", matchedPluginInfoTable.getVersionCode()});
        }
        return matchedPluginInfoTable;
    }

    /**
     *  获取插件产品id的所有插件信息
     *
     * @param productId 产品id
     * @return 所有插件信息
     */
    public static List<PluginInfoTable> getAllCloudPluginInfos(String productId) {
        // A new manager is created on each call; callers null-check the result.
        return new PluginInfoTableManager().getAllCloudInfo(productId);
    }

    /**
     * 是否存在插件路径
     *
     * @param productId 设备产品Id
     * @return 是否存在插件路径 是：true 否：false
     */
    public static boolean hasPluginConfigPath(String productId) {
        // Returns true only when a device profile exists for the product and its plugin tag is
        // non-empty.
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        String pluginTag = "";
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfileConfig != null) {
            pluginTag = deviceProfileConfig.getPluginTag();
        }
        Logger2.info(true, TAG, new Object[]{"mapPluginConfigPath, pluginTag: ", pluginTag});
        return !TextUtils.isEmpty(pluginTag);
    }

    /**
     *  刷新插件信息一张表
     *
     * @param productId 产品id
     */
    public static void refreshSharedPluginTable(String productId) {
        if (TextUtils.isEmpty(productId)) {
            // An empty product id returns before any table work.
            Logger2.warn(true, TAG, new Object[]{"updateSharedPluginTable | productId is null"});
            return;
        }
        new PluginInfoTableManager().updateSharedPluginTable(productId);
    }

    /**
     * 判断插件升级列表是否为空
     *
     * @param pluginDataEntities PluginDataEntity插件升级实体类
     * @return true 为空，否则为false
     */
    public static boolean isPluginDataEmpty(List<PluginDataEntity> pluginDataEntities) {
        NetworkUtils2.check();
        // The result depends only on the list: null and empty both count as empty.
        return pluginDataEntities == null || pluginDataEntities.isEmpty();
    }

    /**
     * 返回第一个非空插件信息的副本，并将其应用版本匹配置为"0"
     * 没有可用的插件信息时返回null
     *
     * @param productId 产品id
     * @return PluginInfoTable
     */
    public static PluginInfoTable findFallbackPluginInfo(String productId) {
        // Takes the first non-null row as a clone with appVersionMatch set to "0" and ignores the
        // rows after it. Returns null when the list is null or empty or holds only nulls.
        if (TextUtils.isEmpty(productId)) {
            Logger2.warn(true, TAG, new Object[]{"getHwMarketNoMatchedPluginInfo | productId == null"});
            return null;
        }
        List<PluginInfoTable> pluginInfoTableList = getAllCloudPluginInfos(productId);
        PluginInfoTable matchedPluginInfoTable = null;
        if (pluginInfoTableList != null && !pluginInfoTableList.isEmpty()) {
            for (PluginInfoTable pluginInfoTable : pluginInfoTableList) {
                if (pluginInfoTable != null) {
                    matchedPluginInfoTable = pluginInfoTable.clone();
                    // Set on the clone, so the stored row keeps its own value.
                    matchedPluginInfoTable.setAppVersionMatch("0");
                    Logger2.info(true, TAG, new Object[]{"getHwMarketNoMatchedPluginInfo PluginStatus = ", matchedPluginInfoTable.getPluginStatus()});
                    break;
                }
            }
        }
        if (matchedPluginInfoTable != null) {
            Logger2.info(true, TAG, new Object[]{"getHwMarketNoMatchedPluginInfo The matching plugin version is = ", matchedPluginInfoTable.getVersionCode()});
        }
        return matchedPluginInfoTable;
    }

    /**
     * 根据update模型和PluginInfoTable 将update加载到插件信息表中
     *
     * @param apkUpgradeInfo update的插件信息
     * @param pluginInfoTable PluginInfoTable 表
     */
    public static void fillPluginInfoFromUpgrade(ApkUpgradeInfo apkUpgradeInfo, PluginInfoTable pluginInfoTable) {
        // If either argument is null, nothing is copied.
        if (apkUpgradeInfo == null || pluginInfoTable == null) {
            Logger2.warn(true, TAG, new Object[]{"convertUpgradeInfoToPluginInfo pamars is null"});
            return;
        }
        pluginInfoTable.setVersion(apkUpgradeInfo.getVersion_());
        pluginInfoTable.setSignDigest(apkUpgradeInfo.getSha256_());
        pluginInfoTable.setVersionCode(apkUpgradeInfo.getVersionCode_());
        pluginInfoTable.setPluginIconUrl(apkUpgradeInfo.getIcon_());
        pluginInfoTable.setPackageSize(apkUpgradeInfo.getLongSize_());
        pluginInfoTable.setPluginAppMarketName(apkUpgradeInfo.getName_());
        pluginInfoTable.setNewFeatures(apkUpgradeInfo.getNewFeatures_());
        NetworkUtils2.check();
        // Example: a URL ending "p.apk?t=1" is stored as "p.apk"; a URL without ".apk?" is stored
        // whole, including any query it has.
        String downloadUrl = apkUpgradeInfo.getDownurl_();
        if (TextUtils.isEmpty(downloadUrl)) {
            Logger2.warn(true, TAG, new Object[]{"getDownloadUrlWithoutParams downloadUrl is null"});
            downloadUrl = "";
        } else if (downloadUrl.contains(".apk?")) {
            // 去掉下载地址中的查询参数
            downloadUrl = downloadUrl.split("\\?")[0];
        }
        pluginInfoTable.setPluginPath(downloadUrl);
    }

    /**
     *  清理插件状态信息，更新插件信息表
     *
     * @param productId 产品id
     * @param entity AiLifeDeviceEntity
     * @param pluginInfoTable PluginInfoTable表
     */
    public static void cleanUpPluginState(String productId, AiLifeDeviceEntity entity, PluginInfoTable pluginInfoTable) {
        // After the first run sets the flag, the full installed-plugin table refresh is skipped on
        // every later call.
        boolean isUpdate = RuleStatusStore.getBoolean(AppContext2.getAppContext(),
                "update_installed_plugin_info_flag", false);
        if (!isUpdate) {
            new PluginInfoTableManager().updateInstalledAllPluginTable();
            RuleStatusStore.putBoolean(AppContext2.getAppContext(),
                    "update_installed_plugin_info_flag", true);
        }
        if (pluginInfoTable != null) { // 有插件信息时清空设备本地状态并删除插件
            if (entity == null) {
                Logger2.warn(true, TAG, new Object[]{"updatePluginLocalStatus | entity is null"});
            } else {
                String homeId = entity.getHomeId();
                // The user id comes from internal storage under "last_id"; if it is empty, the
                // local-status step is skipped.
                String userId = DataBaseApi.getInternalStorage("last_id");
                if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(entity.getDeviceId())) {
                    Logger2.warn(true, TAG, new Object[]{"updatePluginStatus homeId or userId or deviceId is empty"});
                } else {
                    DeviceInfoTable deviceInfoTable = DataBaseApi.getSingleDevice(userId, homeId,
                        entity.getDeviceId());
                    if (deviceInfoTable == null) {
                        Logger2.warn(true, TAG, new Object[]{"updatePluginStatus deviceInfoTable is null"});
                    } else {
                        String localStatus = deviceInfoTable.getLocalStatus();
                        Logger2.info(true, TAG, new Object[]{"updatePluginStatus localStatus = ", localStatus});
                        // An empty status is left alone. A non-empty one is cleared to "" in both
                        // the database and DeviceDataManager, so the two stay in step.
                        if (!TextUtils.isEmpty(localStatus)) {
                            DataBaseApiBase.updateDeviceLocalStatus(entity.getDeviceId(), 
                                "");
                            DeviceDataManager.instance.updateLocalStatus(entity.getDeviceId(), "");
                        }
                    }
                }
            }
            // The deletion steps run even when entity was null or its ids were empty.
            AppPluginManager pluginInfoQuery = AppPluginManager.getInstance();
            Logger2.info(true, "i90", new Object[]{"deletePlugin: productId = ", productId});
            if (TextUtils.isEmpty(productId)) {
                Logger2.warn(true, "i90", new Object[]{"deletePlugin: productId is null"});
            } else {
                PluginInfoTable installedPluginInfo = PluginUtil.getInstalledPluginInfo(productId);
                if (installedPluginInfo == null) {
                    Logger2.warn(true, "i90", new Object[]{"deletePlugin: installedPluginInfo is null", " productId = ", productId});
                } else {
                    // Deletion needs the installed version to count as below-androidx. If the
                    // version code saved through SecureRandomProvider also does, it is reset to
                    // -1. The installed info is then deleted only when the per-product flag still
                    // holds its default of -1, and the flag is set to 0 afterwards.
                    if (PluginApi.getInstance().getBelowAndroidxCameraProductList().contains(productId)) {
                        Logger2.info(true, "i90", new Object[]{"deleteBelowAndroidxPlugin: productId = ", productId});
                        String installedProductId = installedPluginInfo.getProductId();
                        Integer versionCode = installedPluginInfo.getVersionCode();
                        if (versionCode != null && !TextUtils.isEmpty(installedProductId)) {
                            int localVersionCode = versionCode;
                            Logger2.info(true, "i90", new Object[]{"deleteBelowAndroidxPlugin: localVersionCode = ",
                                localVersionCode, " productId = ", installedProductId});
                            if (!pluginInfoQuery.isBelowAndroidxPluginVersion(installedProductId, localVersionCode)) {
                                Logger2.warn(true, "i90", new Object[]{"deleteBelowAndroidxPlugin: isBelowAndroidxPlugin false",
                                    " productId = ", installedProductId});
                            } else {
                                int huaweiVersionCode = SecureRandomProvider.getPluginVersionCode(installedProductId);
                                Logger2.info(true, "i90", new Object[]{"deleteBelowAndroidxPlugin: versionCodeHuawei = ",
                                    huaweiVersionCode, " productId = ", installedProductId});
                                if (pluginInfoQuery.isBelowAndroidxPluginVersion(installedProductId, huaweiVersionCode)) {
                                    SecureRandomProvider.savePluginVersionCode(installedProductId, -1);
                                    Logger2.info(true, "i90", new Object[]{"deleteBelowAndroidxPlugin: isBelowAndroidxPlugin update version code , productId = ",
                                        installedProductId});
                                }
                                StringBuilder flagKey = StringUtils2.newBuilder("delete_below_androidx_plugin", installedProductId);
                                int deletePluginFlag = RuleStatusStore.getInt(AppContext2.getAppContext(), flagKey.toString(), -1);
                                Logger2.info(true, "i90", new Object[]{"deleteBelowAndroidxPlugin deletePluginFlag = ",
                                    deletePluginFlag});
                                // 每个产品只删除一次
                                if (deletePluginFlag < 0) {
                                    AppPluginManager.deleteInstalledInfo(installedProductId);
                                    RuleStatusStore.putInt(AppContext2.getAppContext(), flagKey.toString(), 0);
                                } else {
                                    Logger2.warn(true, "i90", new Object[]{"deleteBelowAndroidxPlugin deleted plugin"});
                                }
                            }
                        } else {
                            Logger2.warn(true, "i90", new Object[]{"deleteBelowAndroidxPlugin: versionCode or productId is null"});
                        }
                    }
                    // This check is independent of the branch above, so a product can go through
                    // both.
                    if (PluginApi.getCameraDeviceList().contains(productId) || TextUtils.equals(productId, "20GQ")) {
                        Logger2.info(true, "i90", new Object[]{"deleteMismatchAppPlugin: productId = ", productId});
                        AppPluginManager.comparePluginAppVirtual(installedPluginInfo);
                    }
                }
            }
            // With plugin info present, the shared-table refresh below is skipped; it runs only
            // when pluginInfoTable is null.
            return;
        }
        refreshSharedPluginTable(productId);
    }

    /**
     *  对需要更新插件的设备添加到集合中
     *
     * @param resultCallback 结果回调
     */
    public static void fetchUpdatablePlugins(BaseCallback<Set<String>> resultCallback) {
        // A null callback returns before any product ids are requested.
        if (resultCallback == null) {
            Logger2.warn(true, TAG, new Object[]{"getUpdatePluginsForSoftwarePage callback is null"});
            return;
        }
        // 返回结果回调
        BaseCallback<Set<String>> callback = new BaseCallback<Set<String>>() {
            @Override
            public void onResult(int resultCode, String resultDesc, Set<String> plugins) {
                // A null or empty set and a failed lookup both give -1 with null data, so the
                // caller cannot tell an empty home from an error.
                if (plugins == null || plugins.isEmpty()) {
                    resultCallback.onResult(-1, "get plugins fail", null);
                } else {
                    // 插件产品id过滤
                    List<String> commonPlugins = PluginApi.getAppCommonPlugins();
                    // The set removes duplicates: a product that passes both checks, or appears
                    // twice, is added once.
                    Set<String> filterPlugins = new HashSet<>();
                    for (String productId : plugins) {
                        if (TextUtils.isEmpty(productId)) {
                            continue;
                        }
                        if (hasPluginConfigPath(productId) || ProductUtils.isRouterMbbDevice(productId)) {
                            filterPlugins.add(productId);
                        }
                        if (commonPlugins != null && commonPlugins.contains(productId)) {
                            filterPlugins.add(productId);
                        }
                    }
                    resultCallback.onResult(0, "get plugins success", filterPlugins);
                }
            }
        };
        // When home ids are disabled, an empty home id is passed to getProductIds.
        String homeId = "";
        if (!CustCommUtil.isHomeIdDisabled()) {
            homeId = DataBaseApi.getCurrentHomeId();
        }
        DeviceDataManager.instance.getProductIds(homeId, new CallbackAdapter(callback));
    }

    /**
     * Collects the product ids whose plugin needs an update. Devices are deduplicated by mapped
     * product id: if two ids map to the same plugin, only the first is checked, and if that one
     * needs no update, the second is never checked.
     */
    public static Set<String> getNeedUpdateDevicePlugins(List<AiLifeDeviceEntity> deviceEntities) {
        Set<String> plugins = new HashSet<>();
        if (deviceEntities == null || deviceEntities.isEmpty()) {
            Logger2.warn(true, TAG, new Object[]{"getNeedUpdateDevicePlugins list is null"});
            return plugins;
        }
        Set<String> papers = new HashSet<>();
        for (AiLifeDeviceEntity entity : deviceEntities) {
            if (entity == null) {
                continue;
            }
            String productId = entity.getProdId();
            if (TextUtils.isEmpty(productId)) {
                continue;
            }
            String mapProductId = ProductUtils.mapProductIdIfNeed(productId);
            if (papers.contains(mapProductId)) { // 同一个插件，只允许校验一个
                Logger2.info(true, TAG, new Object[]{productId, "same plugin has exist"});
                continue;
            }
            papers.add(mapProductId);
            // The mapped-id check above already removes repeats of a mapped id, so this check only
            // skips ids already added.
            if (plugins.contains(productId)) { // 存在则跳过
                continue;
            }
            if (!isPluginNeedUpdate(productId, entity)) {
                continue;
            }
            plugins.add(productId);
        }
        return plugins;
    }

    /**
     * Each common app plugin is checked with a null entity, so the download-in-progress check in
     * isPluginNeedUpdate never applies to it.
     */
    public static Set<String> getNeedUpdateAppPlugins() {
        List<String> appPluginList = PluginApi.getAppCommonPlugins();
        Set<String> plugins = new HashSet<>();
        if (appPluginList == null || appPluginList.isEmpty()) {
            Logger2.warn(true, TAG, new Object[]{"getNeedUpdateAppPlugins list is null"});
            return plugins;
        }
        for (String productId : appPluginList) {
            if (TextUtils.isEmpty(productId)) {
                continue;
            }
            if (!isPluginNeedUpdate(productId, null)) {
                continue;
            }
            plugins.add(productId);
        }
        return plugins;
    }

    /**
     * Returns true only when every check passes, in this order: it is a plugin device, a matched
     * plugin info exists, the plugin status is 0, the app version fits, no download is running, a
     * newer version exists, and any grey-release rule is met.
     */
    public static boolean isPluginNeedUpdate(String productId, AiLifeDeviceEntity entity) {
        if (!DeviceUtils4.isPluginDevice(productId)) {
            return false;
        }
        PluginInfoTable pluginInfo = PluginUtil.getMatchedPluginInfo(productId);
        if (pluginInfo == null) {
            Logger2.warn(true, TAG, new Object[]{productId, "not match skip"});
            return false;
        }
        if (pluginInfo.getPluginStatus() != 0) {
            Logger2.warn(true, TAG, new Object[]{productId, "plugin status abnomal skip"});
            return false;
        }
        List<PluginDataEntity> dataEntities = JsonUtils.parseArray(pluginInfo.getPluginData(), PluginDataEntity.class);
        if (dataEntities == null || dataEntities.isEmpty()) {
            // With no plugin data, the fit is judged from the version field instead of
            // appVersionMatch, and a failure returns without logging.
            if (PluginUtil.newMatchedAppVersionStatus(pluginInfo.getVersion()) != 0) {
                return false;
            }
        } else if (PluginUtil.matchedAppVersionStatus(pluginInfo.getAppVersionMatch()) != 0) {
            Logger2.info(true, TAG, new Object[]{productId, "plugin not fit app version skip"});
            return false;
        }
        // Only device entities are checked here; a null entity skips this step.
        if (entity != null && MbbDeviceChecker.isPluginDownloading(entity)) {
            Logger2.info(true, TAG, new Object[]{productId, " downloading device plugin skip"});
            return false;
        }
        if (!PluginUtil.isExistNewVersion(pluginInfo)) {
            Logger2.info(true, TAG, new Object[]{productId, "not new version"});
            return false;
        }
        boolean isPluginGreyPublish = PluginUtil.isPluginGreyPublish(pluginInfo);
        // Grey-release rules apply only to plugins marked as grey-published; the others pass this
        // step.
        if (isPluginGreyPublish && !PluginUtil.isMeetPluginGreyUpgrade(pluginInfo)) {
            Logger2.info(true, TAG, new Object[]{productId, "Does not meet plugin grayscale rules"});
            return false;
        }
        return true;
    }
}
