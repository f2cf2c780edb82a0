/*
 * Keeps the stored device list, feed rules and per-product configuration versions in step with
 * bundled assets and cloud downloads. Start-up goes through loadDefaultConfigs, which picks the
 * domestic or global list loader. That loader fills the database from an asset when no version
 * marker is stored, then asks the cloud for the current list version. updateDeviceConfigsByVersion
 * then either fetches the whole list again or walks each stored product, choosing the version
 * entry that matches the running app and downloading its icons, feed, card, profile and plugin
 * data. refreshDeviceConfig compares the home's device products with the stored ones, downloads
 * for new products and deletes data of removed ones. Internal storage keys such as
 * DeviceInfoListVersionCode, feed_info_version_code and DeviceInfoListVersionCodeForOther act as
 * markers that decide whether an asset load is skipped, and several loaders are synchronized on
 * the class so their check-then-load steps do not interleave.
 */
package cafebabe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.DeviceVersionInfoDataTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceVersionInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.IftttRuleManager;
import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceProfileEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.localplugin.utils.LocalPluginUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备列表刷新
 */
public class DeviceListRefresher {
    /**
     * Device type ids kept by filterByAllowedTypes; any entity with an empty type id or an id
     * outside this list is dropped. insertDeviceEntities also removes excludedTypeIds afterwards,
     * so when both filters run an entry must be in this list and absent from that one to reach the
     * database: of these eight ids, only 082, 084, 00A and 0AE get through.
     */
    public static final String[] allowedTypeIds = new String[] { "001", "002", "050", "061", "082", "084", "00A", "0AE" };
    /**
     * Type ids removed by insertDeviceEntities on every insert, whatever the edition or source.
     * The check is a contains lookup, so the repeated 061 has no extra effect.
     */
    public static final String[] excludedTypeIds = new String[] { "061", "001", "002", "061", "050" };

    /**
     * 语言切换后的配置文件补偿方法
     */
    public static void handleLanguageChange() {
        // Compares the language saved at the last run with the current one. On the first run
        // nothing is saved yet, so the current language is recorded and no cache is cleared.
        String savedLanguage = DataBaseApi.getInternalStorage("current_language");
        String currentLanguage = AppLocale.language;
        if (TextUtils.isEmpty(savedLanguage)) {
            AppLogger.warn(true, "ue4", " dealLanguageChanged init config language = ", currentLanguage);
            DataBaseApi.setInternalStorage("current_language", currentLanguage);
            return;
        }
        // On a change, the list marker is set back to the same value loadLocalConfigFile writes,
        // so the list asset is not read again. The emptied feed marker lets
        // loadDefaultFeedRuleList load its asset again. Clearing the version-info table and the
        // version store drops the per-product versions kept for the old language.
        if (!TextUtils.equals(savedLanguage, currentLanguage)) {
            DataBaseApi.setInternalStorage("DeviceInfoListVersionCode", "101");
            DataBaseApi.setInternalStorage("feed_info_version_code", "");
            DataBaseApi.setInternalStorage("white_list_version", "");
            new DeviceVersionInfoDataTableManager().clear();
            DeviceConfigVersionStore.clearAll();
            AppLogger.info(true, "ue4", " dealLanguageChanged set config language = ", currentLanguage);
            // The new language is saved only after all resets. If the process stops before this
            // point, the change is detected again on the next call and the resets run again.
            DataBaseApi.setInternalStorage("current_language", currentLanguage);
        }
    }

    /**
     * 加载默认配置文件
     */
    public static void loadLocalConfigFile() {
        AppLogger.warn(true, "ue4", "load local config file");
        InputStream inputStream = null;
        try {
            // The asset name comes from the region checks in getLocalConfigFileName, so the same
            // call can fill the database from different lists on different builds or countries.
            String localConfigFileName = getLocalConfigFileName();
            inputStream = AppContextHelper.getAppContext().getAssets().open(localConfigFileName);
            // available() is used as the full size of the asset, and reads go on until the buffer
            // is full. The version marker is written only if the parse and the insert succeed.
            byte[] bytes = new byte[inputStream.available()];
            int total = 0;
            int count;
            while (total < bytes.length && (count = inputStream.read(bytes, total, bytes.length - total)) > 0) {
                total += count;
            }
            // With an empty asset nothing is read. The empty string then reaches the parser, and
            // the insert reports failure.
            if (total == bytes.length && insertDeviceEntities(JsonUtil3.parseArray(new String(bytes, "UTF-8"), MainHelpEntity.class), false)) {
                // This is the same marker value handleLanguageChange restores. Both white list
                // loaders call this method only while the marker is empty, so after a successful
                // load later start-ups skip the asset. A failed load leaves the marker empty and
                // the next start tries again.
                DataBaseApi.setInternalStorage("DeviceInfoListVersionCode", String.valueOf(101));
            }
        } catch (IOException unused) {
            // Open and read failures are only logged. The marker stays unset, so the next loader
            // call that checks it tries again.
            AppLogger.error(true, "ue4", "IOException");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused2) {
                    AppLogger.error(true, "ue4", "inputStream IOException error");
                }
            }
        }
    }

    /**
     * Fetches the health kit configuration in a background task and stores the returned text under
     * HEALTH_KIT_CONFIG_FILE only when the callback reports error code 0; any other code leaves
     * the stored copy unchanged. hasNewVersion starts this whenever it finds a newer list version
     * on a non-global build.
     */
    public static void downloadHealthKitConfig() {
        ConnectionModeManager manager = ConnectionModeManager.getInstance();
        BaseCallback callback = new BaseCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, Object data) {
                String healthKitConfig = (String) data;
                if (errorCode == 0) {
                    DataBaseApi.setInternalStorageSync("HEALTH_KIT_CONFIG_FILE", healthKitConfig);
                }
            }
        };
        String taskTag = StringUtils2.concat("u04", "_010_downloadHealthKitConfig");
        BackgroundTaskExecutor.execute(new DownloadHealthKitConfigTask(manager, callback, taskTag));
    }

    /**
     * 根据不同国家版本获取对应的云端文件名
     * @return 云端配置文件名
     */
    public static String getCloudConfigFileName() {
        // The Asia file is both the Asia result and the final fallback. The checks run in a fixed
        // order (Europe, then Asia, then Russia), so a country found in both region lists gets the
        // Europe file.
        String cloudConfigFileName = "main_help_cloud_asia.json";
        boolean isEuropeanUnion = CustCommUtil.isEuropeanUnion();
        if (!isEuropeanUnion) {

            String oversea = CustCommUtil.getOverseaCountry();
            // When the build flag says not EU, the oversea country is upper-cased and looked up in
            // EUROPE_COUNTRIES. Example: "fr" becomes "FR". Locale.ROOT keeps the upper-casing the
            // same whatever the device language, so letters such as i always map the same way
            // before the lookup.
            isEuropeanUnion = !TextUtils.isEmpty(oversea)
                    && Arrays.asList(CustCommUtil.EUROPE_COUNTRIES).contains(oversea.toUpperCase(Locale.ROOT));
        }

        if (isEuropeanUnion) {
            return "main_help_cloud_europe.json";
        }

        boolean isAsiaProAplhaArea = CustCommUtil.isAsiaArea();
        if (!isAsiaProAplhaArea) {
            String oversea = CustCommUtil.getOverseaCountry();
            isAsiaProAplhaArea = !TextUtils.isEmpty(oversea)
                    && Arrays.asList(CustCommUtil.ASIA_COUNTRIES).contains(oversea.toUpperCase(Locale.ROOT));
        }
        if (isAsiaProAplhaArea) {
            return cloudConfigFileName;
        }

        // Russia is checked only when neither the Europe test nor the Asia test matched. A build
        // that matches none of the three still gets the Asia file from the last return.
        boolean isRus = CustCommUtil.isRussia();
        if (isRus) {
            return "main_help_cloud_russian.json";
        }

        return cloudConfigFileName;
    }

    /**
     * 根据不同国家版本获取对应的本地文件名
     * @return 本地配置文件名
     */
    public static String getLocalConfigFileName() {
        String localConfigFileName = "";
        // Abroad builds first try the three region files directly, without the oversea-country
        // lookup that getCloudConfigFileName adds. An abroad build that matches none of them falls
        // through to the general rules below.
        boolean isAbroad = CustCommUtil.isAbroad();
        if (isAbroad) {
            boolean isEuropeanUnion = CustCommUtil.isEuropeanUnion();
            if (isEuropeanUnion) {
                return "main_help_cloud_europe.json";
            }

            boolean isAsiaProAplhaArea = CustCommUtil.isAsiaArea();
            if (isAsiaProAplhaArea) {
                return "main_help_cloud_asia.json";
            }

            boolean isRus = CustCommUtil.isRussia();
            if (isRus) {
                return "main_help_cloud_russian.json";
            }
        }

        // Global-region builds reuse the cloud file choice, so the local and cloud lists use the
        // same asset name. Other builds use main_help_my.json when the country code is MY and
        // main_help.json otherwise.
        if (CustCommUtil.isGlobalRegion()) {
            localConfigFileName = getCloudConfigFileName();
        } else if ("MY".equals(CustCommUtil.getCountry())) {
            localConfigFileName = "main_help_my.json";
        } else {
            localConfigFileName = "main_help.json";
        }
        return localConfigFileName;
    }

    /**
     * 解析insert到db
     *
     * @param data feed 字符串
     * @return boolean 是否成功
     */
    public static boolean insertFeedData(String data) {
        // Empty or null input returns false before parsing, so an empty feed is never inserted.
        // Parsed rules are stored under the "global" key, and the result is whatever FeedDbAccess
        // reports for that insert.
        if (TextUtils.isEmpty(data)) {
            AppLogger.warn(true, "ue4", "insertFeedData data error");
            return false;
        }
        AppLogger.warn(true, "ue4", "insertFeedData data parse");
        List<FeedInfo> feedInfoList = JsonUtil3.parseArray(data, FeedInfo.class);
        return FeedDbAccess.insertFeedInfo("global", feedInfoList);
    }

    public static synchronized void loadDefaultFeedRuleList() {
        // A non-empty feed marker means feed rules were stored before, so the asset is not read
        // again. Only an empty marker, as after a fresh install or a language change, leads to the
        // load below.
        String feedConfigVersion = DataBaseApi.getInternalStorage("feed_info_version_code");
        AppLogger.warn(true, "ue4", "loadDefaultFeedRuleList local global feed version：", feedConfigVersion);
        if (!TextUtils.isEmpty(feedConfigVersion)) {
            return;
        }
        // 本地加载
        AppLogger.warn(true, "ue4", "loadDefaultFeedRuleList load local feed config file");
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = AppContextHelper.getAppContext().getAssets().open("feed.json");
            outputStream = new ByteArrayOutputStream();
            // This loader does not rely on available(). It copies 4096-byte chunks into a growing
            // buffer until read returns zero or -1, so the whole asset is read whatever its size.
            byte[] bytes = new byte[4096];
            while (true) {
                int count = inputStream.read(bytes, 0, 4096);
                if (count <= 0) {
                    break;
                }
                outputStream.write(bytes, 0, count);
            }
            // The bytes are decoded as UTF-8. An empty asset gives an empty string, and then
            // nothing is stored and the marker stays empty.
            String data = new String(outputStream.toByteArray(), "UTF-8");
            // 存储feed 数据到db
            if (!TextUtils.isEmpty(data)) {
                boolean isDataInserted = insertFeedData(data);
                AppLogger.warn(true, "ue4", "loadDefaultFeedRuleLists feed insert to db, isDataInserted = ", isDataInserted);
                if (isDataInserted) {
                    AppLogger.warn(true, "ue4", "loadDefaultGlobalFeedRuleLis insert success refresh feed version");
                    JSONObject feedVersion = new JSONObject();
                    // The marker is a JSON object keyed by feed scope; here it is stored as
                    // {"global":0}. It is written only after a successful insert, so a failed
                    // insert leaves it empty and the next call tries again.
                    feedVersion.put("global", 0);
                    DataBaseApi.setInternalStorage("feed_info_version_code", feedVersion.toString());
                }
            }
        } catch (JSONException unused) {
            // Only the put on feedVersion can throw JSONException here. In that case the rules are
            // already stored but the marker is not, so the asset is loaded again on the next call.
            AppLogger.error(true, "ue4", "JSONException");
        } catch (IOException unused2) {
            AppLogger.error(true, "ue4", "IOException");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused3) {
                    AppLogger.error(true, "ue4", "load IOException error");
                }
            }
            // The output stream is closed through a shared helper. The input stream is closed
            // separately above, so each stream is released even if closing the other one fails.
            ListUtils.closeStreams("ue4", outputStream);
        }
    }

    public static synchronized void loadDefaultGlobalWhiteList() {
        AppLogger.info(true, "ue4", "loadDefaultGlobalWhiteList access");
        // Global-region counterpart of loadDefaultWhiteList, without the language check and the
        // feed load. configVersion is read once, before the asset load, and both the flag call and
        // the cloud check use that value. On a first run the asset is loaded here, but the flag is
        // not set in this call and the cloud comparison starts from an empty version.
        String configVersion = DataBaseApi.getInternalStorage("DeviceInfoListVersionCode");
        AppLogger.info(true, "ue4", "local global version is ：", configVersion);
        if (TextUtils.isEmpty(configVersion)) {
            // 加载本地配置文件商品列表信息
            loadLocalConfigFile();
        }
        boolean hasGlobalConfigVersion = !TextUtils.isEmpty(configVersion);
        if (hasGlobalConfigVersion) {
            CommonLibUtil.stubFlagFour(true);
        }

        // An empty version makes hasNewVersion treat any cloud version as newer, which starts a
        // full list download.
        downloadConfigVersionDirect(configVersion);
    }

    /**
     * 加载默认配置文件
     */
    public static synchronized void loadDefaultWhiteList() {
        AppLogger.warn(true, "ue4", "loadDefaultWhiteList access");
        // The language check runs first because it can reset the marker read on the next line and
        // clear the feed and version caches.
        handleLanguageChange();
        String configVersion = DataBaseApi.getInternalStorage("DeviceInfoListVersionCode");
        AppLogger.warn(true, "ue4", "local global version is ：", configVersion);
        boolean isEmptyConfigVersion = TextUtils.isEmpty(configVersion);
        if (isEmptyConfigVersion) {
            // 加载本地配置文件商品列表信息
            loadLocalConfigFile();

            // 加载解析本地文件的feed 配置
            loadDefaultFeedRuleList();
        }

        // The marker is read again here, after the possible asset load, so a successful first load
        // counts as present. Together with isEmptyConfigVersion this separates a fresh install
        // whose local list just loaded from a later start.
        boolean hasGlobalConfigVersion = !TextUtils.isEmpty(DataBaseApi.getInternalStorage("DeviceInfoListVersionCode"));
        if (hasGlobalConfigVersion) {
            CommonLibUtil.stubFlagFour(true);
        }

        // 新安装时通知设备列表加载成功
        if (isEmptyConfigVersion && hasGlobalConfigVersion) {
            AppLogger.info(true, "ue4", "Home&&Mbb:new install, device list load success");
            EventBus.dispatch(new EventBus.Event2("device_list_load_success"));
        }

        // The cloud check gets the value read before the asset load. On a fresh install that value
        // is empty, so any cloud version counts as newer.
        downloadConfigVersionDirect(configVersion);
    }

    /**
     * Downloads one product's profile and passes the callback the version chosen by
     * getDeviceVersion, which is empty when no entry matches the app version, together with an
     * empty UI marker.
     */
    public static void downloadDeviceConfigByProduct(String productId) {
        String currentVersion = getDeviceVersion(productId);
        ConnectionModeManager.getInstance().downloadDeviceProfile(productId, new DeviceProfileCallback(productId, "", currentVersion));
    }

    /**
     * Forwards to downloadDeviceConfigByProduct and does nothing else.
     */
    public static void downloadDeviceProfile(String productId) {
        downloadDeviceConfigByProduct(productId);
    }

    /**
     * Loads the product lists and configuration again (as at start), checking the cloud for newer
     * ones.
     */
    public static void initDeviceConfig() {
        loadDefaultConfigs();
    }

    /**
     * Order at start-up: the region's white list loader fills and checks the main list, then the
     * supplementary list is loaded. That list comes from the cloud-named asset when
     * isGithubEdition holds and from main_help.json otherwise, and isGithubEdition builds also
     * start one extra background task.
     */
    public static void loadDefaultConfigs() {
        if (!CustCommUtil.isGlobalRegion()) {
            loadDefaultWhiteList();
        } else {
            loadDefaultGlobalWhiteList();
        }
        loadDeviceListInfos(CustCommUtil.isGithubEdition());
        if (CustCommUtil.isGithubEdition()) {
            BackgroundTaskExecutor.execute(new GithubEditionTask());
        }
    }

    /**
     * 获取符合匹配条件的配置文件信息
     *
     * @param deviceVersionInfoTableList 配置文件信息存储对象
     * @return 配置文件信息存储对象
     */
    public static DeviceVersionInfoTable getMatchedVersionInfoTable(List<DeviceVersionInfoTable> deviceVersionInfoTableList) {
        // Null or empty input returns null, and so does a list in which no entry qualifies, so
        // callers must handle null.
        if (deviceVersionInfoTableList == null || deviceVersionInfoTableList.isEmpty()) {
            AppLogger.error(true, "ue4", "getMatchedDeviceVersionInfoTable deviceVersionInfoTableList is null");
            return null;
        }
        for (DeviceVersionInfoTable versionInfoTable : deviceVersionInfoTableList) {
            // Only entries whose category equals android, ignoring case, and whose status is 0 are
            // considered. Every other entry is skipped before its version rules are read.
            if ((versionInfoTable == null)
                    || versionInfoTable.getCategory() == null
                    || !"android".equalsIgnoreCase(versionInfoTable.getCategory())
                    || versionInfoTable.getStatus() != 0) {
                // android + status=0
                continue;
            }
            boolean isVersionMatches = false;
            // The first qualifying entry with a matching rule wins, in list order, so the stored
            // order decides between overlapping ranges.
            String appVersionMatches = versionInfoTable.getAppVersionMatch();

            if (StringUtils2.isEmptyString(appVersionMatches)) {
                AppLogger.error(true, "ue4", "appVersionMatch appVersionMatch isEmpty");
            } else {
                // Rules are comma-separated and tried in order until one matches. Example with app
                // version code 150 and rule "-100,120-200": "-100" gives 150 <= 100, false;
                // "120-200" gives 120 <= 150 <= 200, true, so this entry is returned. A part with
                // spaces or any other shape matches none of the patterns and is ignored.
                String[] appVersions = appVersionMatches.split(",");
                for (String appVersion : appVersions) {
                    // "-N"：不高于N；"N-"：不低于N；"M-N"：区间；"N"：等于N
                    long currentAppVersion = SecurityHelper.getAppVersionCode(AppContextHelper.getAppContext());
                    try {
                        // The leading-dash form accepts 0 or a number without leading zeros, while
                        // the other forms accept any digits. A number beyond the int range makes
                        // parseInt throw; that is logged and leaves this rule unmatched.
                        if (Pattern.matches("^-([0-9]|[1-9][0-9]+)$", appVersion)) {
                            long version = Integer.parseInt(appVersion.replace("-", ""));
                            isVersionMatches = currentAppVersion <= version;
                        } else if (Pattern.matches("^[0-9]+-$", appVersion)) {
                            long version = Integer.parseInt(appVersion.replace("-", ""));
                            isVersionMatches = currentAppVersion >= version;
                        } else if (Pattern.matches("^[0-9]+-[0-9]+$", appVersion)) {
                            // Example: "100-200" splits into "100" and "200", so app version codes
                            // 100 to 200 inclusive match.
                            String[] versionSplit = appVersion.split("-");
                            isVersionMatches = versionSplit.length > 1
                                    && currentAppVersion >= Integer.parseInt(versionSplit[0])
                                    && currentAppVersion <= Integer.parseInt(versionSplit[1]);
                        } else if (Pattern.matches("^[0-9]+$", appVersion)) {
                            long version = Integer.parseInt(appVersion);
                            isVersionMatches = currentAppVersion == version;
                        }
                    } catch (NumberFormatException unused) {
                        AppLogger.error(true, "ue4", "downloadDeviceConfig Exception");
                    }
                    if (isVersionMatches) {
                        break;
                    }
                }
            }
            if (isVersionMatches) {
                return versionInfoTable;
            }
        }
        return null;
    }

    public static String getDeviceDarkMode(String productId) {
        // A missing product id or a missing list entry gives "disable". Otherwise the entity's own
        // dark mode value is returned unchanged.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, "ue4", "getDeviceDarkMode get null productId");
            return "disable";
        }

        MainHelpEntity entity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (entity == null) {
            AppLogger.error(true, "ue4", "getDeviceDarkMode get null deviceConfig by productId ", productId);
            return "disable";
        }

        return entity.getDarkMode();
    }

    public static boolean supportMultipleVersion(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.error(true, "ue4", "supportMultipleVersion param invalid");
            return false;
        }

        MainHelpEntity entity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        // Only the exact flag value 1 selects the multi-version flow. A missing entity or any
        // other value keeps the single-version flow in downloadDeviceConfigFlow and
        // updateDeviceConfigsByVersion.
        return entity != null && entity.getSupportMultipleVersion() == 1;
    }

    public static String getDeviceVersion(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return "";
        }

        // Reads every stored version entry of the product and returns the version string of the
        // one getMatchedVersionInfoTable picks. An empty id, no match or a null version all give
        // "", never null.
        DeviceVersionInfoDataTableManager tableManager = new DeviceVersionInfoDataTableManager();
        List<DeviceVersionInfoTable> deviceVersionInfoTableList = tableManager.get(productId);
        DeviceVersionInfoTable deviceVersionInfoTable = getMatchedVersionInfoTable(deviceVersionInfoTableList);
        String version = "";
        if (deviceVersionInfoTable != null) {
            version = deviceVersionInfoTable.getVersion();
        }
        return version != null ? version : "";
    }

    public static synchronized void loadDeviceListInfos(boolean isCloudEdition) {
        // This supplementary load has its own marker, separate from DeviceInfoListVersionCode, so
        // it runs independently of the white list loaders. It is skipped on every call after an
        // insert has succeeded.
        String deviceInfoListVersionCodeForOther = DataBaseApi.getInternalStorage("DeviceInfoListVersionCodeForOther");
        AppLogger.info(true, "ue4", "loadDeviceListInfos .add local device list config version ", deviceInfoListVersionCodeForOther);
        // 有DeviceInfoListVersionCodeForOther标志位，说明有补充的数据
        if (!TextUtils.isEmpty(deviceInfoListVersionCodeForOther)) {
            return;
        }
        InputStream inputStream = null;
        try {
            if (isCloudEdition) {
                inputStream = AppContextHelper.getAppContext().getAssets().open(getCloudConfigFileName());
            } else {
                inputStream = AppContextHelper.getAppContext().getAssets().open("main_help.json");
            }
            // The asset is read the same way as in loadLocalConfigFile: available() gives the
            // buffer size, and reading stops when the buffer is full or read returns nothing. A
            // partial read stores nothing.
            byte[] bytes = new byte[inputStream.available()];
            int total = 0;
            int count;
            while (total < bytes.length && (count = inputStream.read(bytes, total, bytes.length - total)) > 0) {
                total += count;
            }
            // The insert is marked as cloud data, so insertDeviceEntities applies the
            // isGithubEdition filter rather than the global-region one. The nested String.valueOf
            // calls store the text 1001.
            if (total == bytes.length && insertDeviceEntities(JsonUtil3.parseArray(new String(bytes, "UTF-8"), MainHelpEntity.class), true)) {
                DataBaseApi.setInternalStorage("DeviceInfoListVersionCodeForOther", String.valueOf(String.valueOf(1001)));
            }
        } catch (IOException unused) {
            AppLogger.error(true, "ue4", "IOException");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused2) {
                    AppLogger.error(true, "ue4", "Other IOException error");
                }
            }
        }
    }

    /**
     * 更新设备配置文件
     *
     * @param isFromCloud 是否来自云端发现设备接口
     */
    public static synchronized void refreshDeviceConfig(boolean isFromCloud) {
        AppLogger.info(true, "ue4", "refreshDeviceConfig access, isFromCloud = ", isFromCloud);
        // Only non-global builds compare device lists. Global builds log and return without any
        // download or deletion.
        if (!CustCommUtil.isGlobalRegion()) {
            // 国内版本：对比设备列表，下载新增设备的配置并删除已移除设备的配置信息
            // 获取家庭设备列表
            BackgroundWorker.getInstance().getDevices(false, new BaseResultCallback() {
                @Override
                public void onResult(int resultCode, String resultMsg, Object obj) {
                    if (resultCode == 0) {
                        if (!(obj instanceof List)) {
                            return;
                        }
                        List<AiLifeDeviceEntity> aiLifeDeviceEntities = ListUtils.newList();
                        try {
                            aiLifeDeviceEntities = JsonUtils.castList(obj, AiLifeDeviceEntity.class);
                        } catch (ClassCastException unused) {
                            // ignore
                        }
                        if (aiLifeDeviceEntities == null) {
                            AppLogger.error(true, "ue4", "refreshDeviceConfigOnResult entities is null");
                            return;
                        }
                        // Product ids are collected from entities that have device info and a
                        // product id, and null entries are skipped. Duplicates are kept as they
                        // come.
                        ArrayList<String> newDeviceProductIds = new ArrayList<>(aiLifeDeviceEntities.size());
                        for (AiLifeDeviceEntity aiLifeDeviceEntity : aiLifeDeviceEntities) {
                            if (aiLifeDeviceEntity != null && aiLifeDeviceEntity.getDeviceInfo() != null
                                    && aiLifeDeviceEntity.getDeviceInfo().getProductId() != null) {
                                newDeviceProductIds.add(aiLifeDeviceEntity.getDeviceInfo().getProductId());
                            }
                        }

                        List<String> oldDeviceProductIds = DeviceConfigVersionStore.getProductIds();
                        // The next three lists give the kept, new and removed products. Example:
                        // home products [A, B] and stored [B, C] give keep [B], new [A] to
                        // download and old [C] to delete. removeAll drops every occurrence of a
                        // kept id, so a duplicate of a kept product never reaches the new list.
                        ArrayList<String> oldKeepList = new ArrayList<>(newDeviceProductIds.size());
                        for (String productId : newDeviceProductIds) {
                            for (String oldProductId : oldDeviceProductIds) {
                                if (TextUtils.equals(productId, oldProductId)) {
                                    oldKeepList.add(productId);
                                    break;
                                }
                            }
                        }

                        // 获取新增设备的productId列表
                        ArrayList<String> deviceNewProdIdList = new ArrayList<>(newDeviceProductIds.size());
                        deviceNewProdIdList.addAll(newDeviceProductIds);
                        deviceNewProdIdList.removeAll(oldKeepList);

                        // 获取需要删除的设备productId列表
                        ArrayList<String> deviceOldProdIdList = new ArrayList<>(oldDeviceProductIds.size());
                        deviceOldProdIdList.addAll(oldDeviceProductIds);
                        deviceOldProdIdList.removeAll(oldKeepList);

                        // 执行新设备下载配置文件
                        if (!deviceNewProdIdList.isEmpty()) {
                            // New products go through the same per-product flow as a full refresh,
                            // including the plugin checks.
                            downloadDeviceConfigVersionList(deviceNewProdIdList);
                        }

                        // 删除已移除设备的配置信息
                        if (deviceOldProdIdList.isEmpty()) {
                            AppLogger.warn(true, "ue4", "dealWithDeletedProductIdList  list is null or empty");
                            return;
                        }
                        AppLogger.info(true, "ue4", "has new delete device, delete config info, prodIdList = ", deviceOldProdIdList.toString());
                        // For each removed product the profile row and its cache entry are deleted
                        // first. Then an action_del_device_feed event carrying the product id is
                        // dispatched when the event has a bundle. Last, its rule entries, its
                        // stored config version and its version-info rows are deleted.
                        for (String productId : deviceOldProdIdList) {
                            DeviceProfileManager.deleteDeviceProfile(productId);
                            com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager.deleteDeviceProfileCacheMap(productId);
                            EventBus.Event2 event = new EventBus.Event2("action_del_device_feed");
                            Bundle bundle = event.bundle;
                            if (bundle != null) {
                                bundle.putString("key_device_prodid", productId);
                                EventBus.dispatch(event);
                            }
                            IftttRuleManager.getInstance().delete(productId);
                            DeviceConfigVersionStore.delete(productId);
                            new DeviceVersionInfoDataTableManager().delete(productId);
                        }
                    } else {
                        // Failures are logged and reported with the result code, and stored
                        // configs are left as they are.
                        AppLogger.warn(true, "ue4", "errcode = ", Integer.valueOf(resultCode));
                        ErrorLogger.report(true, "ue4", resultCode, " getHomeHilinkDevices fail");
                    }
                }
            });
        } else {
            AppLogger.info(true, "ue4", "oversea version do not refresh cloud version and config info");
        }
    }

    /**
     * 更新该productId列表下的所有设备版本信息
     *
     * @param productIdList 该productId列表下的所有设备版本
     */
    public static void downloadDeviceConfigVersionList(List<String> productIdList) {
        AppLogger.info(true, "ue4", "downloadDeviceConfigVersionList function access");
        // A null or empty list returns at once without any download or event.
        if (productIdList == null || productIdList.isEmpty()) {
            AppLogger.warn(true, "ue4", "downloadDeviceConfigVersionList param invalid");
            return;
        }
        AppLogger.info(true, "ue4", "check every device config has update");
        // 按映射后的productId去重
        HashSet<String> set = new HashSet<>();
        // Every product goes through downloadDeviceConfigFlow, and on global builds the rest of
        // the loop is skipped. Plugin setup and the plugin_info_changed_check event run once per
        // mapped product id: if P1 and P2 both map to X, only P1 triggers them. An empty mapped id
        // is never treated as seen, so every such product triggers them.
        boolean isGlobalEdition = CustCommUtil.isGlobalRegion();
        for (String productId : productIdList) {
            downloadDeviceConfigFlow(productId);
            if (isGlobalEdition) {
                continue;
            }
            String originalProductId = ProductUtils.mapProductIdIfNeed(productId);
            if (!TextUtils.isEmpty(originalProductId) && set.contains(originalProductId)) {
                continue;
            }
            set.add(originalProductId);
            LocalPluginUtil.initDefaultPluginInfo(productId);
            EventBus.dispatch(new EventBus.Event2("plugin_info_changed_check", productId));
        }
    }

    /**
     * 是否下载设备版本文件
     *
     * @param productId 商品Id
     * @param configName 配置名称
     * @return true：可以下载该版本的配置文件；false：不可以下载该版本的配置文件
     */
    public static boolean isDownloadConfig(String productId, String configName) {
        // Returns false for the ids global and network when isGithubEdition is false. Products for
        // which isRouterMbbDevice or isAccessory holds then pass without any capability check.
        if (!CustCommUtil.isGithubEdition()
                && (TextUtils.equals(productId, "global") || TextUtils.equals(productId, "network"))) {
            AppLogger.warn(true, "ue4", "isDownloadConfig github productId = ", productId);
            return false;
        }
        // mbb设备和配件直接允许下载
        if (ProductUtils.isRouterMbbDevice(productId) || ProductUtils.isAccessory(productId)) {
            return true;
        }

        // Other products are decided from the list entry's capability string. An empty configName
        // gives false. An empty or missing capability gives true only when isGithubEdition holds,
        // and the literal NULL gives false. The configName version gives true, and any other name
        // must equal one of the trimmed |-separated parts. Example: capability " card | profile "
        // with configName "profile" trims to "card | profile", splits into "card " and " profile",
        // and the second part trims to a match, so the result is true.
        String capability = "";
        MainHelpEntity deviceConfig = DeviceListManager.getMainHelpEntity(productId);
        if (deviceConfig != null) {
            capability = deviceConfig.getConfigCapability();
        }

        boolean hasMatched = false;
        boolean isGithub = CustCommUtil.isGithubEdition();
        if (TextUtils.isEmpty(configName)) {
            AppLogger.warn(true, "ue4", "isDownloadConfig config is empty!");
        } else {
            if (capability != null) {
                capability = capability.trim();
            }

            if (TextUtils.isEmpty(capability)) {
                return isGithub;
            }
            if (TextUtils.equals(capability, "NULL")) {
                return false;
            }

            if (TextUtils.equals(configName, "version")) {
                return true;
            }

            // The pipe is escaped because split takes a regular expression, where an unescaped |
            // would split between every character.
            List<String> capabilityList = Arrays.asList(capability.split("\\|"));
            for (String capacity : capabilityList) {
                if (!TextUtils.isEmpty(capacity) && TextUtils.equals(capacity.trim(), configName)) {
                    hasMatched = true;
                    break;
                }
            }
        }
        return hasMatched;
    }

    /**
     * 判断设备说明书是否支持当前语言
     *
     * @param productId 商品Id
     * @return true：支持说明书查看；false：不能支持说明书查看
     */
    public static boolean isSupportManual2(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, "ue4", "isSupportManual() productId invalid");
            return false;
        }

        // Manual languages are a comma list compared, after trimming, with the display language
        // tag. Example: "zh-CN, en-US" with tag en-US returns true. A missing entry, an empty list
        // or no exact match returns false.
        MainHelpEntity deviceConfig = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (deviceConfig != null) {
            String manualLanguage = deviceConfig.getManualLanguage();
            if (TextUtils.isEmpty(manualLanguage)) {
                return false;
            }
            String curLanguage = LocaleTagUtil.getDisplayLanguageTag();
            List<String> manualLanguageList = Arrays.asList(manualLanguage.split(","));
            for (String language : manualLanguageList) {
                if (language != null && TextUtils.equals(language.trim(), curLanguage)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 下载配置文件版本信息，调用云端接口
     *
     * @param configVersion 配置文件版本
     */
    public static void downloadConfigVersionDirect(final String configVersion) {
        // configVersion is the stored marker, captured for the asynchronous callback. It is
        // compared with the cloud version only when the request succeeds with a String result. On
        // failure DeviceInfoDownloadFlag is stored as "false" and nothing else changes.
        AppLogger.warn(true, "ue4", "downloadConfigVersion access");
        // 从云端获取当前最新配置文件版本
        ConnectionModeManager.getInstance().downloadConfigVersion(new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultMsg, Object obj) {
                if (resultCode == 0) {
                    if (!(obj instanceof String)) {
                        return;
                    }
                    try {
                        updateDeviceConfigsByVersion((String) obj, configVersion);
                    } catch (ClassCastException unused) {
                        AppLogger.error(true, "ue4", " ClassCastException error");
                    }
                } else {
                    DataBaseApi.setInternalStorage("DeviceInfoDownloadFlag", String.valueOf(false));
                    AppLogger.warn(true, "ue4", "get device list version info fail errCode=", Integer.valueOf(resultCode));
                }
            }
        });
    }

    /**
     * 更新指定设备配置文件
     *
     * @param productId 商品id
     */
    public static void downloadDeviceConfigFlow(String productId) {
        // There are two download flows per product: multi-version products fetch version info
        // first, and the others fetch a single config version. In both, the request is first
        // passed to RequestInterceptor with the product id, and the background task starts only
        // when the interceptor returns false.
        if (supportMultipleVersion(productId)) {
            AppLogger.info(true, "ue4", "downloadDeviceConfigFlow, supportMultipleVersion");
            // 支持多版本流程，先下载版本信息
            AppLogger.warn(true, "ue4", "config file update flow, down versionInfo");
            // 根据product下载配置版本信息
            ConnectionModeManager manager = ConnectionModeManager.getInstance();
            DeviceVersionInfoCallback callback = new DeviceVersionInfoCallback(productId);
            String taskTag = StringUtils2.concat("u04", "_021_downloadDeviceVersionInfo");
            if (!RequestInterceptor.interceptWithParams(taskTag, callback, new Object[]{productId})) {
                BackgroundTaskExecutor.execute(new DownloadDeviceVersionInfoTask(manager, productId, callback, taskTag));
            }
        } else {
            AppLogger.info(true, "ue4", "downloadDeviceConfigFlow, not supportMultipleVersion");
            AppLogger.warn(true, "ue4", "update device version, adapter old step");
            // 不支持多版本流程，使用老流程更新配置文件
            ConnectionModeManager manager = ConnectionModeManager.getInstance();
            DeviceConfigVersionCallback callback = new DeviceConfigVersionCallback(productId);
            String taskTag = StringUtils2.concat("u04", "_011_downloadDeviceConfigVersion");
            if (!RequestInterceptor.interceptWithParams(taskTag, callback, new Object[]{productId})) {
                BackgroundTaskExecutor.execute(new DownloadDeviceConfigVersionTask(manager, productId, callback, taskTag));
            }
        }
    }

    /**
     * 根据云侧配置文件版本更新本地设备配置
     *
     * @param content       云侧获取当前配置文件版本的返回结果
     * @param configVersion 本地存储的配置文件版本
     */
    public static void updateDeviceConfigsByVersion(String content, String configVersion) {
        boolean hasNewConfig = false;
        // A missing or unparsable response, or one without versionCode, leaves hasNewConfig false,
        // so the per-product checks below still run. When hasNewVersion returns true, it has
        // already started the full list download and related tasks.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                if (jsonObject.has("versionCode")) {
                    hasNewConfig = hasNewVersion(configVersion, jsonObject);
                }
            } catch (JSONException unused) {
                AppLogger.error(true, "ue4", "JSONException");
            } catch (NumberFormatException unused2) {
                AppLogger.error(true, "ue4", "NumberFormatException");
            }
        }

        // The stored product ids drive the work. A new list version refreshes all of them through
        // downloadDeviceConfigVersionList; otherwise each product is checked on its own against
        // its version-info rows.
        List<String> prodIdList = DeviceConfigVersionStore.getProductIds();
        if (prodIdList == null || prodIdList.isEmpty()) {
            AppLogger.warn(true, "ue4", "local device list is empty");
        } else {
            AppLogger.warn(true, "ue4", "updateKeepDeviceConfig, prodIdList = ", prodIdList.size());
            if (hasNewConfig) {
                // 白名单有更新，从云侧下载设备配置版本信息
                downloadDeviceConfigVersionList(prodIdList);
            } else {
                // 记录已处理的插件productId
                HashSet<String> updateProductSets = new HashSet<>();
                boolean isGlobalEdition = CustCommUtil.isGlobalRegion();
                // 循环判断本地存在的商品版本文件信息是否需要更新
                for (String productId : prodIdList) {
                    // A multi-version product with no version rows gets them through
                    // downloadDeviceConfigFlow. With rows present, the entry matching the app
                    // version is compared with the row flagged as matched in the table.
                    if (supportMultipleVersion(productId)) {
                        // 支持新流程，从文件中查找当前版本匹配的信息，如果是新版本信息则下载最新版本的商品配置文件（更新旧版本）
                        AppLogger.info(true, "ue4", "checkDeviceConfigForUpdate function access");
                        DeviceVersionInfoDataTableManager tableManager = new DeviceVersionInfoDataTableManager();
                        List<DeviceVersionInfoTable> deviceVersionInfoTableList = tableManager.get(productId);
                        // 版本文件信息
                        if (deviceVersionInfoTableList == null || deviceVersionInfoTableList.isEmpty()) {
                            AppLogger.warn(true, "ue4", "checkDeviceConfigForUpdate version info list not found");
                            // 通过新流程下载版本信息，然后确定是否需要更新
                            downloadDeviceConfigFlow(productId);
                        } else {
                            // 新版本文件信息
                            DeviceVersionInfoTable matchedVersionInfoTable = tableManager.getMatched(productId);
                            DeviceVersionInfoTable newVersionTable = getMatchedVersionInfoTable(deviceVersionInfoTableList);
                            if (newVersionTable == null) {
                                AppLogger.warn(true, "ue4", "checkDeviceConfigForUpdate matchedVersionTable is null");
                            } else {
                                boolean isNeedUpdate = false;
                                // Example: the flagged row has version code 3 and the newly chosen
                                // row has 5. The old row is unflagged and the new one flagged,
                                // both are saved, and the config is downloaded with the new row's
                                // version string. With no flagged row, the chosen one is flagged
                                // and downloaded. An equal or lower code only logs.
                                if (matchedVersionInfoTable == null) {
                                    // 有最新版本，更新所有版本文件信息表
                                    AppLogger.warn(true, "ue4", "has new version, but version info table is null, need update config file");
                                    newVersionTable.setMatched(1);
                                    tableManager.update(newVersionTable);
                                    isNeedUpdate = true;
                                } else if (newVersionTable.getVersionCode() > matchedVersionInfoTable.getVersionCode()) {
                                    // 修改为非最新版本
                                    matchedVersionInfoTable.setMatched(0);
                                    tableManager.update(matchedVersionInfoTable);
                                    // 修改为最新版本
                                    newVersionTable.setMatched(1);
                                    tableManager.update(newVersionTable);
                                    isNeedUpdate = true;
                                } else {
                                    AppLogger.warn(true, "ue4", "unExpected branch");
                                }
                                if (isNeedUpdate) {
                                    AppLogger.info(true, "ue4", "matched new version, update config file");
                                    // 更新商品配置文件
                                    downloadDeviceConfigInfo(productId, newVersionTable.getVersion());
                                }
                            }
                        }
                    }

                    // Global builds stop here for each product. Other builds also check product
                    // updates and, for extended products, run plugin setup once per mapped id, as
                    // in downloadDeviceConfigVersionList.
                    if (isGlobalEdition) {
                        continue;
                    }
                    HttpRequestManager.checkProductUpdate(productId);

                    if (DeviceHelper.isExtendedProduct(productId)) {
                        String originalProductId = ProductUtils.mapProductIdIfNeed(productId);
                        if (updateProductSets.contains(originalProductId)) {
                            continue;
                        }
                        updateProductSets.add(originalProductId);

                        // 初始化插件数据
                        LocalPluginUtil.initDefaultPluginInfo(productId);

                        // 通知检查插件更新
                        AppLogger.info(true, "ue4", "isPluginDevice update check productId : ", productId);
                        EventBus.dispatch(new EventBus.Event2("plugin_info_changed_check", productId));
                    }
                }
            }
        }

        // These two plugin checks are dispatched on every call, whether or not any product was
        // stored or updated.
        if (CustCommUtil.isGithubEdition()) {
            EventBus.dispatch(new EventBus.Event2("plugin_info_changed_check", "meetimePlugin"));
        }

        if (CustCommUtil.isGlobalRegion()) {
            EventBus.dispatch(new EventBus.Event2("plugin_info_changed_check", "smartAudioPlugin"));
        }
    }

    /**
     * 下载指定设备的配置文件信息
     *
     * @param productId     商品id
     * @param configVersion 配置文件版本
     */
    public static void downloadDeviceConfigInfo(final String productId, final String configVersion) {
        AppLogger.warn(true, "ue4", "begin to download device config info");
        // 下载设备图标
        if (!TextUtils.isEmpty(productId) && DataBaseApi.getSingleDeviceTable(productId) != null) {
            ArrayList<String> icons = new ArrayList<>(4);
            String iconRootPath = IotHostManager.getInstance().getCloudUrlRootPath();
            icons.add(iconRootPath + productId + "/iconA.png");
            icons.add(iconRootPath + productId + "/iconB.png");
            icons.add(iconRootPath + productId + "/iconD.png");
            icons.add(iconRootPath + productId + "/iconH.png");
            ThreadHelper.getInstance().executeInBackground(new IconDownloadTask(icons));
        }

        FeedDbAccess.updateFeed(productId, configVersion, false);
        DeviceResourceUpdater.updateCard(productId, configVersion);
        ConnectionModeManager.getInstance().downloadDeviceProfile(productId, new DeviceProfileCallback(productId, "", configVersion));
        DeviceResourceUpdater.updatePlugin(productId, configVersion, false);
    }

    /**
     * 下载灰度域名
     *
     * @param accessToken 用户token
     * @param phoneToken  手机标识
     * @param callback    结果回调
     */
    public static void downloadDomains(String accessToken, String phoneToken, GrsResultCallback callback) {
        ConnectionModeManager manager = ConnectionModeManager.getInstance();
        // Every path reports to callback when it is not null. It gets -1 for a failed request, a
        // non-String result, missing preferences, a parse error or a null iterator or editor, and
        // 0 after the domains are stored.
        BaseResultCallback baseObjCallback = new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String resultMsg, @Nullable Object obj) {
                if (resultCode == 0) {
                    if (!(obj instanceof String)) {
                        if (callback != null) {
                            callback.onResult(-1, "obj is null", null);
                        }
                        return;
                    }
                    AppLogger.info(true, "ue4", "get domain info success");
                    onDownloadDomainsSuccess((String) obj, callback);
                } else {
                    AppLogger.warn(true, "ue4", "get domains info fail, errCode = ", resultCode);
                    if (callback != null) {
                        callback.onResult(-1, "get domains info fail", null);
                    }
                }
            }

            private void onDownloadDomainsSuccess(String data, GrsResultCallback resultCallback) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Stubs are merged into the parsed object before anything is stored, so on
                    // builds where they apply they replace cloud values with the same key.
                    appendDomainStubs(jsonObject);
                    Iterator<String> iterator = jsonObject.keys();
                    ArrayList<InternalStorageTable> tables = new ArrayList<>(10);
                    SharedPreferences sharedPreferences = AppContextHelper.getAppContext()
                            .getSharedPreferences("ailife_domains", 0);
                    if (sharedPreferences == null) {
                        AppLogger.error(true, "ue4", "onDownloadDomainsSuccess, sp is null");
                        if (resultCallback != null) {
                            resultCallback.onResult(-1, "download somain, sp is null", null);
                        }
                        return;
                    }
                    // Each domain is written to the ailife_domains preferences and collected as a
                    // table row. The preference edits are applied before the table is emptied and
                    // refilled with the full set, and the in-memory cache receives the same rows,
                    // so all three hold only the latest response.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (iterator != null && editor != null) {
                        while (iterator.hasNext()) {
                            String domain = iterator.next();
                            // getString turns non-string values into text, so numbers and booleans
                            // are stored as strings.
                            String value = jsonObject.getString(domain);
                            InternalStorageTable table = new InternalStorageTable();
                            table.setKey(domain);
                            table.setValue(value);
                            editor.putString(domain, value);
                            tables.add(table);
                        }
                        editor.apply();
                        DomainTableManager.delete();
                        DomainTableManager.batchInsert(tables);
                        DomainConfig.getInstance().putDomainCache(tables);
                        if (resultCallback != null) {
                            resultCallback.onResult(0, "download domains success", null);
                        }
                        return;
                    }
                } catch (JSONException unused) {
                    AppLogger.error(true, "ue4", "json parse exception");
                }
                if (resultCallback != null) {
                    resultCallback.onResult(-1, "get domains info fail", null);
                }
            }
        };
        String taskTag = StringUtils2.concat("u04", "_062_downloadDomains");
        // The task starts only when RequestInterceptor.intercept returns false for this tag and
        // callback.
        if (!RequestInterceptor.intercept(taskTag, baseObjCallback)) {
            BackgroundTaskExecutor.execute(new DownloadDomainsTask(manager, accessToken, phoneToken, baseObjCallback, taskTag));
        }
    }

    /**
     * Applies only when isGithubEdition is false and the app is a debug build. It copies each stub
     * entry with a non-empty key and value into the response, replacing any existing key;
     * otherwise the object is left as it is.
     */
    public static void appendDomainStubs(JSONObject jsonObject) throws JSONException {
        if (!CustCommUtil.isGithubEdition() && AppBuildHelper.isDebugVersion(AppContextHelper.getAppContext())) {
            Map<String, String> stubMap = DomainConfig.getInstance().getDomainStubMap();
            if (stubMap.isEmpty()) {
                return;
            }

            for (Map.Entry<String, String> entry : stubMap.entrySet()) {
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * 判断全局配置文件是否有新版本
     *
     * @param oldVersion 当前本地版本
     * @param jsonObject 最新版本配置文件对象，可以判断里面versionCode
     * @return boolean true：有新版本；false：没有新版本
     * @throws JSONException         JSONException
     * @throws NumberFormatException NumberFormatException
     */
    public static boolean hasNewVersion(String oldVersion, JSONObject jsonObject)
            throws JSONException, NumberFormatException {
        if (jsonObject == null) {
            AppLogger.error(true, "ue4", "hasNewVersion jsonObject is null");
            return false;
        }
        // getInt throws JSONException when versionCode is missing or not a number, and
        // NumberFormatException is passed on to the caller as declared. An empty stored version
        // always counts as older. Example: a stored value converting to 100 with cloud code 105
        // counts as newer, while 105 against 105 returns false and starts nothing.
        int newVersion = jsonObject.getInt("versionCode");
        AppLogger.warn(true, "ue4", "white list oldVersionCode is ", oldVersion, ", newVersionCode is ", newVersion);
        // 判断旧配置文件版本是否小于新配置文件版本
        if (TextUtils.isEmpty(oldVersion) || ListUtils.stringToInt(oldVersion) < newVersion) {
            AppLogger.warn(true, "ue4", "global check, oldVersionCode < newVersionCode, should update config");
            // 白名单有更新或者本地没有白名单，从云侧下载当前白名单列表
            ConnectionModeManager manager = ConnectionModeManager.getInstance();
            // Returning true is not the only effect. The full list download starts here with the
            // new version code, and on non-global builds the product version parser is reset and
            // the global feed, health kit and npsConfig downloads start as well.
            MainHelpListCallback mainHelpListCallback = new MainHelpListCallback(newVersion);
            String mainHelpTaskTag = StringUtils2.concat("u04", "_010_downloadMainHelpList");
            BackgroundTaskExecutor.execute(new DownloadMainHelpListTask(manager, mainHelpListCallback, mainHelpTaskTag));

            if (!CustCommUtil.isGlobalRegion()) {
                ProductVersionParser.reset();
                ConnectionModeManager feedManager = ConnectionModeManager.getInstance();
                String feedTaskTag = StringUtils2.concat("u04", "_038_downloadGlobalFeed");
                BackgroundTaskExecutor.execute(new DownloadGlobalFeedTask(feedManager, feedTaskTag));
                downloadHealthKitConfig();
                ConnectionModeManager npsManager = ConnectionModeManager.getInstance();
                NpsConfigCallback npsConfigCallback = new NpsConfigCallback();
                String npsTaskTag = StringUtils2.concat("u04", "_013_downloadNpsConfig");
                BackgroundTaskExecutor.execute(new DownloadNpsConfigTask(npsManager, npsConfigCallback, npsTaskTag));
            }

            return true;
        }
        AppLogger.warn(true, "ue4", "global check, oldVersionCode >= newVersionCode");
        return false;
    }

    /**
     * 将设备信息放入设备列表信息表
     *
     * @param mainHelpEntityList 插入数据库的列表
     * @param isCloudEdition     true：表示云侧数据插入数据库，否则为本地数据插入数据库
     * @return boolean true：表示数据插入成功，否则表示数据没有更新成功
     */
    public static boolean insertDeviceEntities(List<MainHelpEntity> mainHelpEntityList, boolean isCloudEdition) {
        // Null or empty input returns false without touching the database. The given list is
        // changed in place (the built-in entry is appended, then the filters remove entries), so
        // callers must pass a list that can be modified.
        if (mainHelpEntityList == null || mainHelpEntityList.isEmpty()) {
            return false;
        }

        SecurityHelper.isSupported();
        // The built-in one-element JSON list is parsed on every call and appended to the incoming
        // entries before the filters run.
        List<MainHelpEntity> standardRouterEntities = JsonUtil3.parseArray("[{\"DeviceId\": \"XXXM\",\"DeviceModel\": \"BXXX-XXX\",\"DeviceName\": \"Mbb通用路由器\",\"DeviceNameEn\": \"Mbb Common\",\"DeviceNameSpreading\": \"\",\"DeviceNameSpreadingEn\": \"Mbb Common Spreading\",\"DeviceTypeId\": \"061\",\"DeviceTypeName\": \"LTE无线路由器\",\"DeviceTypeNameEn\": \"LTE CPE\",\"routerScore\": 500,\"ManufacturerFullName\": \"示例技术有限公司\",\"ManufacturerFullNameEn\": \"Example Technologies Co., Ltd.\",\"ManufacturerId\": \"001\",\"ManufacturerName\": \"示例\",\"ManufacturerNameEn\": \"Example\",\"desc\": \"\",\"deviceIcon\": \"XXXM/iconD.png\",\"deviceIcon1\": \"XXXM/iconA.png\",\"deviceSn\": \"\",\"deviceVersionCode\": \"11\",\"helpDesc\": \"mbb_default/help.html\",\"icon\": \"XXXM/iconB.png\",\"mac\": \"\",\"rssi\": 1,\"status\": 0,\"offlineIcon\": \"XXXM/iconE.png\",\"iconNew\": \"XXXM/iconH.png\",\"onlineIcon\": \"XXXM/iconF.png\",\"category\": \"NOT_SHOW\"}]",
                MainHelpEntity.class);
        if (standardRouterEntities != null) {
            AppLogger.info(true, "ue4", "insert history Router data");
            mainHelpEntityList.addAll(standardRouterEntities);
        }

        // 按版本只保留允许的设备类型
        if (isCloudEdition) {
            if (CustCommUtil.isGithubEdition()) {
                filterByAllowedTypes(mainHelpEntityList);
            }
        } else {
            if (CustCommUtil.isGlobalRegion()) {
                filterByAllowedTypes(mainHelpEntityList);
            }
        }
        CustCommUtil.checkEdition();
        // Null entries are skipped and stay in the list, and entries with an empty type id also
        // stay. Whatever HomeDataBaseApi returns is passed on, even when filtering has removed
        // every entry.
        List<String> excluded = Arrays.asList(excludedTypeIds);
        if (!mainHelpEntityList.isEmpty()) {
            for (Iterator<MainHelpEntity> iterator = mainHelpEntityList.iterator(); iterator.hasNext(); ) {
                MainHelpEntity mainHelpEntity = iterator.next();
                if (mainHelpEntity == null) {
                    continue;
                }
                String deviceTypeId = mainHelpEntity.getDeviceTypeId();
                if (!TextUtils.isEmpty(deviceTypeId) && excluded.contains(deviceTypeId)) {
                    iterator.remove();
                }
            }
        }
        return HomeDataBaseApi.insertDevice(mainHelpEntityList, isCloudEdition);
    }

    /**
     * Keeps only entries whose type id is in allowedTypeIds. Null entries are left in place, while
     * entries with an empty type id are removed. Removal goes through the iterator so the list can
     * be changed while it is walked.
     */
    public static void filterByAllowedTypes(List<MainHelpEntity> list) {
        List<String> allowed = Arrays.asList(allowedTypeIds);
        Iterator<MainHelpEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            MainHelpEntity next = iterator.next();
            if (next == null) {
                continue;
            }
            String deviceTypeId = next.getDeviceTypeId();
            if (!TextUtils.isEmpty(deviceTypeId) && allowed.contains(deviceTypeId)) {
                continue;
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * 更新设备配置文件信息
     *
     * @param productId          商品id
     * @param matchedVersionInfo 最新版本配置文件信息表对象
     * @param versionInfoList    所有版本配置文件信息表对象
     */
    public static void updateDeviceVersionInfo(
            String productId, DeviceVersionInfoTable matchedVersionInfo, List<DeviceVersionInfoTable> versionInfoList) {

        // matchedVersionInfo must not be null, since it is flagged before any check. The config is
        // downloaded only when no row is flagged yet or the flagged row has a lower version code.
        // Example: stored code 4 and new code 6 trigger the download; 6 and 6 do not.
        matchedVersionInfo.setMatched(1);
        DeviceVersionInfoDataTableManager tableManager = new DeviceVersionInfoDataTableManager();
        DeviceVersionInfoTable oldDeviceVersionInfo = tableManager.getMatched(productId);
        if (oldDeviceVersionInfo == null || oldDeviceVersionInfo.getVersionCode() < matchedVersionInfo.getVersionCode()) {
            AppLogger.warn(true, "ue4", "versionInfo, start update device config info");
            // Before the download starts, the stored version entry is replaced with a JSON object
            // whose versionCode holds the new version string.
            if (DeviceConfigVersionStore.get(productId) != null) {
                DeviceConfigVersionStore.delete(productId);
            }
            com.alibaba.fastjson.JSONObject jsonTemp = new com.alibaba.fastjson.JSONObject();
            jsonTemp.put("versionCode", matchedVersionInfo.getVersion());
            DeviceConfigVersionStore.put(productId, jsonTemp.toString());
            downloadDeviceConfigInfo(productId, matchedVersionInfo.getVersion());
        } else {
            AppLogger.warn(true, "ue4", "versionInfo, device config info not update");
        }

        // 刷新版本信息表单
        tableManager.delete(productId);
        // The product's rows are replaced on every call, whether or not a download ran. Old rows
        // are deleted and the full list is inserted, and the chosen row is updated after the
        // insert so its matched flag ends up in the new rows.
        tableManager.insert(versionInfoList);
        tableManager.update(matchedVersionInfo);
    }


    /**
     * 商品配置文件下载成功解析并保存起来
     *
     * @param obj                  结果
     * @param productId            商品id
     * @param needToUpdataUiMarker 从UI侧发起的更新，需要带标识更新ui
     */
    public static void downloadDeviceProfileSuccess(Object obj, String productId, String needToUpdataUiMarker) {
        // A non-String result or an empty product id returns before any storage or event. A String
        // that parses to null skips storage, but the profile refresh and the download event below
        // still happen.
        if (!(obj instanceof String) || TextUtils.isEmpty(productId)) {
            AppLogger.error(true, "ue4", "downloadDeviceProfileSuccess obj is null or obj don't instanceof String");
            return;
        }
        try {
            AppLogger.info(true, "ue4", "profile download success proId =", productId);

            DeviceProfileEntity deviceProfile = JsonUtil3.parseObject((String) obj, DeviceProfileEntity.class);
            if (deviceProfile != null) {
                AppLogger.info(true,
                        "ue4", "profile download success deviceName =", deviceProfile.getDeviceName());
                // Auto-upgrade support is set from the profile's autoUpdate flag, where only 1
                // means supported. The old profile row is deleted before the new one is inserted,
                // and the cache map entry for productId is refreshed afterwards.
                DeviceUpgradeHelper.setDeviceAutoUpgradeSupport(productId, deviceProfile.getAutoUpdate() == 1);
                // 先删除原来的profile再插入
                DeviceProfileManager.deleteDeviceProfile(deviceProfile.getProductId());
                DeviceProfileManager.insertDeviceProfile(deviceProfile);
                com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager.updateDeviceProfileCacheMap(productId);
            }
        } catch (ClassCastException unused) {
            //ignore
        }

        // 通知UI和插件刷新配置文件
        if (!TextUtils.isEmpty(productId)) {
            DeviceDataManager2.INSTANCE.refreshProfile(productId);
        }
        // Listeners receive the product id under KEY_DOWNLOAD_DEVICE_PROFILE. The flag key is
        // added only for a non-empty marker, and when the event has no bundle nothing is
        // dispatched at all.
        EventBus.Event2 event = new EventBus.Event2("ACTION_DOWNLOAD_DEVICE_PROFILE");
        Bundle bundle = event.bundle;
        if (bundle == null) {
            return;
        }
        bundle.putString("KEY_DOWNLOAD_DEVICE_PROFILE", productId);
        if (!TextUtils.isEmpty(needToUpdataUiMarker)) {
            bundle.putString("KEY_DOWNLOAD_DEVICE_PROFILE_FLAG", needToUpdataUiMarker);
        }
        EventBus.dispatch(event);
    }
}
