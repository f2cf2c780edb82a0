/*
 * Keeps a process-wide cache of third-party service entries built from stored table rows, and
 * serves lookups, red-dot checks and the manager page launch from it. getThirdPartyInfoList loads
 * the cache lazily under LOCK, syncThirdPartyInfo replaces it under the same lock, and
 * initThirdPartyInfo turns rows into entries, dropping invalid or duplicate ones and resolving
 * handler class names from a static action-to-platform map. refreshThirdPartyInfo picks a request
 * language, asks for the service list and hands a successful body to a background merge task.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTableManager;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdPartManagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdPartyManager {
    public static final ThirdPartyManager INSTANCE = new ThirdPartyManager();

    /**
     * Language_country codes sent to the list request unchanged; any other locale is mapped in
     * refreshThirdPartyInfo.
     */
    public static final List<String> SUPPORTED_LANGUAGES = new ArrayList<>(Arrays.asList(
            "zh_CN",
            "en_UK",
            "zh_HK",
            "zh_TW",
            "bo_CN"));
    /**
     * Fallback from a bare language code to its default locale code, used when language plus
     * country is not supported.
     */
    public static final Map<String, String> LANGUAGE_PREFIXES;
    /**
     * Guards the lazy first load and each replacement made by syncThirdPartyInfo, so only one load
     * runs at a time.
     */
    public static final Object LOCK;
    /**
     * Volatile so the unlocked first check in getThirdPartyInfoList sees a finished load; once
     * true, the lazy load never runs again.
     */
    public static volatile boolean sInitialized;
    /**
     * Replaced by a newly built list rather than edited in place, so a caller iterating a list it
     * already holds is not affected by a reload.
     */
    public static volatile List<ThirdPartyInfo> sThirdPartyList;
    /**
     * Maps action, then platform, to the name of the class handling that action for that platform;
     * ACTION_NET_CONFIG has no entry.
     */
    public static volatile Map<ThirdPartyAction, Map<String, String>> sSpecialActionMap;

    static {
        LANGUAGE_PREFIXES = new HashMap<>(5);
        LOCK = new Object();
        sInitialized = false;
        sThirdPartyList = new ArrayList<>(5);
        sSpecialActionMap = new HashMap<>(5);

        LANGUAGE_PREFIXES.put("zh", "zh_CN");
        LANGUAGE_PREFIXES.put("en", "en_UK");
        LANGUAGE_PREFIXES.put("bo", "bo_CN");
        // 初始化授权的特殊处理
        Map<String, String> authMap = new HashMap<>(5);
        authMap.put("JDEco", SpecialAuthAction.class.getName());
        sSpecialActionMap.put(ThirdPartyAction.ACTION_AUTH, authMap);

        // 删除设备时需要特殊处理的服务
        Map<String, String> deviceDeleteMap = new HashMap<>(5);
        deviceDeleteMap.put("MideaEco", ThirdDeviceManager.class.getName());
        sSpecialActionMap.put(ThirdPartyAction.ACTION_DEVICE_DELETE, deviceDeleteMap);
    }

    /**
     * 获取第三方Action对应的className
     *
     * @param action                第三方Action枚举值
     * @param thirdPartyInfoTable 第三方信息
     * @return 第三方className
     */
    public static String getActionClassName(ThirdPartyAction action, ThirdPartyInfoTable thirdPartyInfoTable) {
        // A null row gives null, and authorization with auth type 0 always resolves to the OAuth
        // action whatever the platform. Anything else is looked up by action, then by platform.
        // Example: ACTION_AUTH for a type-1 row on JDEco gives SpecialAuthAction's name, while the
        // same row on another platform, or ACTION_NET_CONFIG for any row, gives null.
        if (thirdPartyInfoTable == null) {
            Logger2.warn(true, "de5", "getActionClassName thirdPartyInfoTable is null");
            return null;
        }
        if (action == ThirdPartyAction.ACTION_AUTH) {
            if (thirdPartyInfoTable.getAuthComType() == 0) {
                return OauthAuthAction.class.getName();
            }
        }
        // 特殊第三方处理
        if (sSpecialActionMap == null) {
            Logger2.warn(true, "de5", "getActionClassName sSpecialActionMap is null");
            return null;
        }
        Map<String, String> classMap = sSpecialActionMap.get(action);
        if (classMap == null) {
            Logger2.warn(true, "de5", "getActionClassName classMap is null");
            return null;
        }
        return classMap.get(thirdPartyInfoTable.getPlatform());
    }

    public static void clearThirdAccessTokens() {
        // Cancels authorization, with no callback, for each cached entry that still has a stored
        // third-party access token; reading the list may trigger the lazy load.
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            Logger2.info(true, "de5", "current feature not support and return.");
            return;
        }
        List<ThirdPartyInfo> thirdPartyInfoList = getThirdPartyInfoList();
        for (ThirdPartyInfo item : thirdPartyInfoList) {
            if (item == null) {
                continue;
            }
            String thirdAccessToken = MineDataBaseApi.getThirdAccessToken(item.getThirdPartyId());
            if (!TextUtils.isEmpty(thirdAccessToken)) {
                ThirdPartyDeviceManager.cancelAuthorization(item, null);
            }
        }
    }

    /**
     * 根据平台获取第三方信息
     *
     * @param platform 平台值
     * @return 第三方信息
     */
    public static ThirdPartyInfo getThirdPartyInfoByPlatform(String platform) {
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            Logger2.info(true, "de5", "current feature not support and return.");
            return null;
        }
        List<ThirdPartyInfo> thirdPartyList = getThirdPartyInfoList();
        for (ThirdPartyInfo item : thirdPartyList) {
            // Cached entries are never null because initThirdPartyInfo skips null rows; the first
            // entry with an equal platform wins.
            if (TextUtils.equals(item.getPlatform(), platform)) {
                return item;
            }
        }
        Logger2.info(true, "de5", "getThirdPartyInfoByPlatform fail : ", platform);
        return null;
    }

    /**
     * Connecting a third-party device starts in the third-party manager page.
     */
    public static void startConnectThird(Context context) {
        startThirdPartyManager(context);
    }

    /**
     * 是否第三方展示小红点
     *
     * @return boolean
     */
    public static boolean isThirdShowRedDot() {
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            Logger2.warn(true, "de5", "isThirdShowRedDot current feature not support and return.");
            return false;
        }
        List<ThirdPartyInfo> thirdList = getThirdPartyInfoList();
        for (ThirdPartyInfo item : thirdList) {
            if (shouldShowRedDot(item)) {
                Logger2.warn(true, "de5", "isThirdShowRedDot show red dot");
                return true;
            }
        }
        Logger2.info(true, "de5", "isThirdShowRedDot not show red dot");
        return false;
    }

    /**
     * 获取第三方信息列表是否为空
     *
     * @return true 表示为空，false表示不为空
     */
    public static boolean isThirdListEmpty() {
        List<ThirdPartyInfo> list = getThirdPartyInfoList();
        return list == null || list.isEmpty();
    }

    /**
     * 第三方是否支持换房间
     *
     * @param thirdPartyId 第三方Id
     * @return true 支持换房间，false不支持换房间
     */
    public static boolean isThirdSupportChangeRoom(String thirdPartyId) {
        // Change-room support defaults to allowed: an empty id or an id missing from the cache
        // gives true, and an entry's own flag is true unless its extended data sets it otherwise.
        if (TextUtils.isEmpty(thirdPartyId)) {
            Logger2.warn(true, "de5", "isThirdSupportChangeRoom thirdPartyId is empty");
            return true;
        }
        ThirdPartyInfo thirdPartyInfo = getThirdPartyInfoByThirdPartyId(thirdPartyId);
        if (thirdPartyInfo == null) {
            Logger2.warn(true, "de5", "isThirdSupportChangeRoom thirdPartyInfo is null");
            return true;
        } else {
            return thirdPartyInfo.isSupportChangeRoom;
        }
    }

    /**
     * 更新第三方缓存信息
     *
     * @param thirdList 新的列表
     */
    public static void syncThirdPartyInfo(List<ThirdPartyInfoTable> thirdList) {
        // 加锁，统一读写
        synchronized (LOCK) {
            // Marks the cache loaded even when the list is null and the old cache is kept, so the
            // lazy load will not run after this.
            initThirdPartyInfo(thirdList);
            sInitialized = true;
        }
    }

    public static boolean parseExtendBoolean(String extendData, String fieldName, boolean defaultValue) {
        // The default is returned when the data or field name is empty, the data does not parse to
        // an object, or the key is absent; otherwise fastjson's getBooleanValue reads the value.
        // Example: data {"isSupportChangeRoom":false} with default true gives false, while {}
        // gives true.
        if (TextUtils.isEmpty(extendData) || TextUtils.isEmpty(fieldName)) {
            Logger2.warn(true, "de5", "parseExtendData extendData is empty or fieldName is empty");
            return defaultValue;
        }
        JSONObject jsonObject = JsonUtils.parseObject(extendData);
        if (jsonObject == null) {
            Logger2.warn(true, "de5", "parseExtendData jsonObject is null");
            return defaultValue;
        }
        if (!jsonObject.containsKey(fieldName)) {
            Logger2.warn(true, "de5", "parseExtendData jsonObject no contain");
            return defaultValue;
        }
        return jsonObject.getBooleanValue(fieldName);
    }

    /**
     * The string under the key in the extend data, or "" when the data, the JSON or the key is missing.
     */
    public static String parseExtendString(String extendData, String fieldName) {
        JSONObject jsonObject = TextUtils.isEmpty(extendData) ? null : JsonUtils.parseObject(extendData);
        if (jsonObject == null || !jsonObject.containsKey(fieldName)) {
            return "";
        }
        String value = jsonObject.getString(fieldName);
        return value == null ? "" : value;
    }

    /**
     * 初始化第三方缓存信息
     *
     * @param thirdList 第三方服务信息列表表
     */
    public static void initThirdPartyInfo(List<ThirdPartyInfoTable> thirdList) {
        // A null list returns early and keeps the current cache; an empty list replaces it with an
        // empty one.
        if (thirdList == null) {
            Logger2.warn(true, "de5", "initThirdPartyInfo thirdList is null");
            return;
        }
        Logger2.info(true, "de5", "initThirdPartyInfo thirdList size : ", thirdList.size());
        ArrayList<ThirdPartyInfo> infoList = new ArrayList<>(thirdList.size());
        ArrayList<String> thirdIdList = new ArrayList<>(thirdList.size());
        for (ThirdPartyInfoTable item : thirdList) {
            if (item == null) {
                continue;
            }
            Logger2.info(true, "de5", "initThirdPartyInfo third : ",
                    item.getPlatform(), ", status : ", item.getThirdPartyStatus());
            ThirdPartyInfo thirdPartyInfo = new ThirdPartyInfo();
            thirdPartyInfo.infoTable = item;
            thirdPartyInfo.authActionClassName = getActionClassName(ThirdPartyAction.ACTION_AUTH, item);
            thirdPartyInfo.configNetClassName = getActionClassName(ThirdPartyAction.ACTION_NET_CONFIG, item);
            thirdPartyInfo.deleteDeviceClassName = getActionClassName(ThirdPartyAction.ACTION_DEVICE_DELETE, item);
            thirdPartyInfo.isSupportChangeRoom =
                    parseExtendBoolean(item.getExtData(), "isSupportChangeRoom", true);
            thirdPartyInfo.isSupportProdDisplay =
                    parseExtendBoolean(item.getExtData(), "isSupportProdsDisplay", false);
            thirdPartyInfo.showNewFlag = item.getNew();
            thirdPartyInfo.addDeviceUrl = parseExtendString(item.getExtData(), "addDeviceUrl");
            thirdPartyInfo.cloudId = parseExtendString(item.getExtData(), "cloudId");
            // A row is dropped when its status fails isStatusValid, or its id, brand name, app
            // name or logo is empty. It is also dropped when an auth type 0 row lacks its OAuth
            // URL, client id or redirect URL, or an auth type 1 row has no authorization class,
            // which in the static map only JDEco has.
            if (thirdPartyInfo.infoTable == null
                    || !ThirdPartyInfo.isStatusValid(thirdPartyInfo.infoTable.getThirdPartyStatus())
                    || TextUtils.isEmpty(thirdPartyInfo.infoTable.getThirdPartyId())
                    || TextUtils.isEmpty(thirdPartyInfo.infoTable.getBrandName())
                    || TextUtils.isEmpty(thirdPartyInfo.infoTable.getAppName())
                    || TextUtils.isEmpty(thirdPartyInfo.infoTable.getLogo())
                    || ((thirdPartyInfo.infoTable.getAuthComType() == 0
                    && (TextUtils.isEmpty(thirdPartyInfo.infoTable.getOauthUrl())
                    || TextUtils.isEmpty(thirdPartyInfo.infoTable.getClientId())
                    || TextUtils.isEmpty(thirdPartyInfo.infoTable.getRedirectUrl())))
                    || (thirdPartyInfo.infoTable.getAuthComType() == 1
                    && TextUtils.isEmpty(thirdPartyInfo.authActionClassName)))) {
                continue;
            }
            // Duplicate ids keep the first valid row; rows A (id 1), B (id 1) and C (id 2) cache A
            // and C.
            if (!thirdIdList.contains(thirdPartyInfo.getThirdPartyId())) {
                thirdIdList.add(thirdPartyInfo.getThirdPartyId());
                infoList.add(thirdPartyInfo);
            }
        }
        // The list is published only once fully built, so readers never see a partial list.
        sThirdPartyList = infoList;
        StringUtils2.logAndNotify(true, "de5", new Object[]{"initThirdPartyInfo cache size : ",
                sThirdPartyList.size()}, "refresh_third_red_dot_show");
    }

    /**
     * 根据第三方Id 获取第三方信息
     *
     * @param thirdPartyId 第三方Id
     * @return 第三方信息
     */
    public static ThirdPartyInfo getThirdPartyInfoByThirdPartyId(String thirdPartyId) {
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            Logger2.info(true, "de5", "current feature not support and return.");
            return null;
        }
        List<ThirdPartyInfo> thirdPartyList = getThirdPartyInfoList();
        for (ThirdPartyInfo item : thirdPartyList) {
            if (TextUtils.equals(item.getThirdPartyId(), thirdPartyId)) {
                return item;
            }
        }
        Logger2.info(true, "de5", "getThirdPartyInfo fail");
        return null;
    }

    public static ThirdPartyInfo getPlatformInfo(String platform) {
        return getThirdPartyInfoByPlatform(platform);
    }

    public static ThirdPartyInfo getThirdPartyInfo(String thirdPartyId) {
        return getThirdPartyInfoByThirdPartyId(thirdPartyId);
    }

    public static boolean hasThirdDeviceRedDot() {
        return isThirdShowRedDot();
    }

    /**
     * 获取第三方厂商信息
     *
     * @return 第三方厂商信息列表
     */
    public static List<ThirdPartyInfo> getThirdPartyInfoList() {
        // With the feature off, the cache is returned as it is without loading, so it stays empty
        // unless a sync already filled it.
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            Logger2.warn(true, "de5", "current feature not support and return.");
            return sThirdPartyList;
        }
        // The outer test skips the lock once loaded, and the inner test stops a thread that waited
        // on LOCK from loading a second time. If the stored rows come back null, the cache stays
        // empty but is still marked loaded.
        if (!sInitialized) {
            // 加锁，统一读写
            synchronized (LOCK) {
                if (!sInitialized) {
                    Logger2.info(true, "de5", "initThirdPartyInfo init");
                    initThirdPartyInfo(ThirdPartyInfoTableManager.get());
                    sInitialized = true;
                }
            }
        }
        return sThirdPartyList;
    }

    /**
     * 跳转至第三方管理
     *
     * @param context 上下文
     */
    public static void startThirdPartyManager(Context context) {
        // Needs the feature, a non-null context and a non-empty account access token; without a
        // token, a not-logged-in toast is shown instead.
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            Logger2.info(true, "de5", "current feature not support and return.");
            return;
        }
        if (context == null) {
            Logger2.warn(false, "de5", "startThirdPartManagerActivity invalid context");
            return;
        }
        String accessToken = DataBaseApi.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtil.show(R.string.smarthome_not_logged_in);
            return;
        }
        Intent intent = new Intent();
        // Explicit intent for the manager activity inside the caller's own package; a missing
        // activity is only logged.
        intent.setClassName(context.getPackageName(), ThirdPartManagerActivity.class.getName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Logger2.error(false, "de5", "startActivityWithTryCatch failed ");
        }
    }

    /**
     * 是否第三方展示小红点
     *
     * @param thirdPartyInfo 第三方信息
     * @return boolean
     */
    public static boolean shouldShowRedDot(ThirdPartyInfo thirdPartyInfo) {
        // The dot shows only when the feature is on, the entry is non-null, its row is flagged
        // new, no third-party access token is stored for its id, and its once-click record is not
        // the string "true".
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            Logger2.warn(true, "de5", "isThirdShowRedDot hp current feature not support and return.");
            return false;
        }
        if (thirdPartyInfo == null) {
            Logger2.warn(true, "de5", "isThirdShowRedDot hp thirdPartyInfo is null");
            return false;
        }
        boolean isNewThird = thirdPartyInfo.infoTable != null
                && thirdPartyInfo.infoTable.getNew();
        if (!isNewThird) {
            Logger2.warn(true, "de5", "isThirdShowRedDot hp is not show redDot");
            return false;
        }
        String accessToken = MineDataBaseApi.getThirdAccessToken(thirdPartyInfo.getThirdPartyId());
        if (!TextUtils.isEmpty(accessToken)) {
            Logger2.warn(true, "de5", "isThirdShowRedDot hp is not show redDot");
            return false;
        }
        return !TextUtils.equals(MineDataBaseApi.getThirdOnceClick(thirdPartyInfo.getThirdPartyId()), "true");
    }

    /**
     * 请求第三方列表信息
     *
     * @param callback 结果回调
     */
    public static void refreshThirdPartyInfo(final BaseResultCallback callback) {
        // The stored list version is cleared in two cases: the cache is empty while a version is
        // stored, or no first-show time can be read.
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            Logger2.warn(true, "de5", "current feature not support and return.");
            return;
        }
        Logger2.info(true, "de5", "refreshThirdPartyInfo entry");
        // 列表为空且缓存版本号不为空，则需强制刷新服务列表
        if (isThirdListEmpty() && !TextUtils.isEmpty(MineDataBaseApi.getThirdPartyVersion())) {
            // 清空版本号
            Logger2.warn(true, "de5", "isThirdListEmpty true, exist version, force refresh");
            MineDataBaseApi.setThirdPartyVersion("");
        }
        // 强制刷新，间隔清零
        String showTimeString = DataBaseApi.getInternalStorage("third_party_show_time");
        long showTime = 0L;
        try {
            // Long.parseLong throws NumberFormatException for a null or non-numeric value, so a
            // missing record also ends at 0.
            showTime = Long.parseLong(showTimeString);
        } catch (NumberFormatException exception) {
            showTime = 0L;
        }
        // The current time is stored here, so this reset of the ErrorMessages time and the version
        // runs only until a readable time exists.
        if (showTime == 0L) {
            DataBaseApi.setInternalStorage("third_party_show_time",
                    Long.toString(System.currentTimeMillis()));
            ErrorMessages.updateTime(0L);
            MineDataBaseApi.setThirdPartyVersion("");
        }
        String currentLanguage = AppLocale.language;
        String currentCountryAbbr = AppLocale.country;
        String languageLocation = StringUtils2.concat(currentLanguage, "_", currentCountryAbbr);
        Logger2.info(true, "de5", "languageLocation : ", languageLocation);
        // Example: zh with country SG gives zh_SG, which is unsupported, so the prefix map gives
        // zh_CN, and en_US becomes en_UK. A language missing from the prefix map becomes zh_CN if
        // LanguageUtil treats it as Chinese, and en_UK otherwise.
        if (!SUPPORTED_LANGUAGES.contains(languageLocation)) {
            if (LANGUAGE_PREFIXES.containsKey(currentLanguage)) {
                languageLocation = LANGUAGE_PREFIXES.get(currentLanguage);
            } else if (LanguageUtil.isChinese(languageLocation)) {
                languageLocation = "zh_CN";
            } else {
                languageLocation = "en_UK";
            }
        }
        // Failure and a non-string success body both report -1; a string body goes, with the
        // callback, to ThirdInfoMergeTask on BackgroundTaskExecutor, so nothing is reported here
        // in that case.
        ThirdPartyDeviceManager.requestThirdPartyList(languageLocation, new RequestCallback3() {
            @Override
            public void onRequestFailure(int errorCode, Object data) {
                Logger2.info(true, "de5", "refreshThirdPartyInfo fail, ", errorCode);
                ThirdPartyErrorUtil.handleRefreshFailure();
                invokeCallback(callback, -1);
            }

            @Override
            public void onRequestSuccess(int statusCode, Object data) {
                if (!(data instanceof String)) {
                    Logger2.warn(true, "de5", "refreshThirdPartyInfo invalid response");
                    invokeCallback(callback, -1);
                    return;
                }
                String bodyStr = (String) data;
                BaseResultCallback resultCallback = callback;
                BackgroundTaskExecutor.execute(new ThirdInfoMergeTask(bodyStr, resultCallback));
            }
        });
    }

    /**
     * A null callback is only logged; otherwise the code is reported with an empty message and no
     * data.
     */
    public static void invokeCallback(BaseResultCallback callback, int errorCode) {
        if (callback == null) {
            Logger2.warn(true, "de5", "response callback is null");
        } else {
            callback.onResult(errorCode, "", null);
        }
    }

    /**
     * 第三方行为类型
     */
    public enum ThirdPartyAction {
        ACTION_AUTH,

        ACTION_NET_CONFIG,

        ACTION_DEVICE_DELETE
    }
}
