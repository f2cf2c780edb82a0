/*
 * Reads device profile configurations from DeviceProfileTable rows and caches them in memory per
 * product ID. getDeviceProfile checks the static concurrent map sDeviceProfileConfigMap first and
 * queries the table only on a miss, caching any non-null result. updateDeviceProfileCacheMap
 * forces a fresh read from the table. deleteDeviceProfileCacheMap evicts an entry so the next
 * lookup goes back to the database. Each row arrives as a column-name map, and
 * geDeviceProfileConfig builds a DeviceProfileConfig from it by parsing several JSON text columns
 * into lists or objects.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cafebabe.JsonUtils;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.ListUtils;
import cafebabe.AppContextHelper;

import com.huawei.hilink.framework.kit.entity.deviceprofile.AuthInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CallPushRule;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.QuickMenuInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.UriInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * foundation 单设备实体的 manager
 */
public class DeviceProfileManager {
    /**
     * DeviceProfileManager TAG
     */
    public static final String TAG = DeviceProfileManager.class.getSimpleName();

    /**
     * 默认声控
     */
    public static final int DEFAULT_VOICE_CONTROL = 0;

    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "DeviceProfileTable";

    /**
     * DeviceProfileConfig Hashmap, key: 产品ID
     */
    public static Map<String, DeviceProfileConfig> sDeviceProfileConfigMap =
            new ConcurrentHashMap<>(16);

    /**
     * 错误产品 ID
     */
    public static final String ERROR_PRODUCT_ID = "0";

    /**
     * deviceInfoList must not be null, because size() is called on it before any check. Null maps
     * are skipped, and the remaining configs keep the query's row order.
     */
    public static List<DeviceProfileConfig> convertToDeviceProfileConfig(
            List<Map<String, Object>> deviceInfoList) {
        int size = deviceInfoList.size();
        List<DeviceProfileConfig> deviceProfileConfigList = new ArrayList<>(size);
        for (Map<String, Object> deviceInfo : deviceInfoList) {
            if (deviceInfo == null) {
                continue;
            }
            deviceProfileConfigList.add(geDeviceProfileConfig(deviceInfo));
        }
        return deviceProfileConfigList;
    }

    /**
     * 构建DeviceProfileConfig类
     *
     * @param deviceInfo 数据库中的一条记录
     * @return device profileConfig
     */
    public static DeviceProfileConfig geDeviceProfileConfig(Map<String, Object> deviceInfo) {
        // Each column value is turned into a String with JsonUtils.toStringValue. The JSON columns
        // are then parsed by JsonUtil3, into a list for parseArray or a single object for
        // parseObject.
        String callPushRulesJson =
                JsonUtils.toStringValue(deviceInfo.get("callPushRulesJson"));
        String profileJson = JsonUtils.toStringValue(deviceInfo.get("profileJson"));

        // 声控，无数据时使用默认值
        Object voiceControl = deviceInfo.get("voiceControl");
        // The default is used unless the stored value is a Long. A stored 1 read as 1L gives 1,
        // while a missing column or any other type gives DEFAULT_VOICE_CONTROL, which is 0.
        int voiceControlResult = DEFAULT_VOICE_CONTROL;
        if (voiceControl instanceof Long) {
            voiceControlResult = ((Long) voiceControl).intValue();
        }

        // The quickmenuJson column holds the array that becomes the QuickMenuInfo list.
        String otherJson = JsonUtils.toStringValue(deviceInfo.get("quickmenuJson"));
        DeviceProfileConfig deviceProfileConfig = new DeviceProfileConfig();
        deviceProfileConfig.setCallPushRule(JsonUtil3.parseArray(callPushRulesJson,
                CallPushRule.class));
        deviceProfileConfig.setServices(JsonUtil3.parseArray(profileJson, ServiceInfo.class));
        deviceProfileConfig.setQuickmenu(JsonUtil3.parseArray(otherJson, QuickMenuInfo.class));
        deviceProfileConfig.setUiType(JsonUtils.toStringValue(deviceInfo.get("uiType")));

        String uriInfoJson = JsonUtils.toStringValue(deviceInfo.get("uriInfo"));
        String authInfoJson = JsonUtils.toStringValue(deviceInfo.get("authInfo"));
        deviceProfileConfig.setOfferingCode(
                JsonUtils.toStringValue(deviceInfo.get("offeringCode")));
        deviceProfileConfig.setUriInfo(JsonUtil3.parseObject(uriInfoJson, UriInfo.class));
        deviceProfileConfig.setAuthInfo(JsonUtil3.parseObject(authInfoJson, AuthInfo.class));

        deviceProfileConfig.setVoiceControl(voiceControlResult);

        // 支持断网控制
        int supportOfflineControl =
                ListUtils.toInt(deviceInfo.get("supportOfflineControl"));
        // The integer flags here and below are converted with ListUtils.toInt rather than by the
        // Long check used for voiceControl.
        deviceProfileConfig.setSupportOfflineControl(supportOfflineControl);

        // 支持HAG
        int supportHagAbility =
                ListUtils.toInt(deviceInfo.get("supportHagAbility"));
        deviceProfileConfig.setSupportHagAbility(supportHagAbility);

        // 支持可视对讲
        int supportHiCallAbility =
                ListUtils.toInt(deviceInfo.get("supportHiCall"));
        deviceProfileConfig.setSupportHiCall(supportHiCallAbility);

        Object deviceStereoObj = deviceInfo.get("supportStereo");
        // Unlike the integer support flags around it, supportStereo is kept as a string.
        deviceProfileConfig.setSupportStereo(JsonUtils.toStringValue(deviceStereoObj));

        // 支持的设备类型
        String supportDevType =
                JsonUtils.toStringValue(deviceInfo.get("supportDevType"));
        // The supportDevType column holds a JSON array of strings.
        deviceProfileConfig.setSupportDevType(JsonUtil3.parseArray(supportDevType,
                String.class));

        // 蓝牙名
        deviceProfileConfig.setDeviceBluetoothName(
                JsonUtils.toStringValue(deviceInfo.get("deviceBluetoothName")));

        // 设备独立调研
        int independentSurvey =
                ListUtils.toInt(deviceInfo.get("independentSurvey"));
        deviceProfileConfig.setIndependentSurvey(independentSurvey);

        // 销售信息版本
        deviceProfileConfig.setSaleInfoVersion(
                JsonUtils.toStringValue(deviceInfo.get("saleInfoVersion")));

        // 插件名
        deviceProfileConfig.setPluginTag(
                JsonUtils.toStringValue(deviceInfo.get("pluginTag")));

        return deviceProfileConfig;
    }

    /**
     * 获取 deviceProfile
     *
     * @param productId String
     * @return DeviceProfileConfig 数据
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Nullable
    public static DeviceProfileConfig getDeviceProfile(String productId) {
        // The error product ID "0" is rejected together with null, before the cache is touched. An
        // empty string is not rejected here.
        if (productId == null || TextUtils.equals(ERROR_PRODUCT_ID, productId)) {
            AppLogger.warn(true, TAG, "getDeviceProfile with null prodId");
            return null;
        }
        // A cache hit returns the cached object without reading the table. Changes written to the
        // table afterwards are not seen until updateDeviceProfileCacheMap or
        // deleteDeviceProfileCacheMap is called for this product.
        if (sDeviceProfileConfigMap.containsKey(productId)) {
            AppLogger.info(true, TAG, "getDeviceProfile sDeviceProfileConfigMap.containsKey(productId)", productId);
            return sDeviceProfileConfigMap.get(productId);
        }
        AppLogger.info(true, TAG, "getDeviceProfile sDeviceProfileConfigMap not containsKey(productId)", productId);
        DeviceProfileConfig deviceProfileConfig = getDeviceProfileToDb(productId);
        // Only a non-null result is cached, since ConcurrentHashMap does not accept null values.
        // As a result, a product with no row is queried again on every call.
        if (deviceProfileConfig != null) {
            AppLogger.info(true, TAG, "getDeviceProfile deviceProfileConfig is not null");
            sDeviceProfileConfigMap.put(productId, deviceProfileConfig);
        }
        // Reads back from the map, so the result is null when the table had no matching row.
        return sDeviceProfileConfigMap.get(productId);
    }

    /**
     * 从数据库获取 deviceProfile
     *
     * @param productId String
     * @return DeviceProfileConfig 数据
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static DeviceProfileConfig getDeviceProfileToDb(String productId) {
        // The column list is null. If several rows share this prodId, all of them are converted
        // and only the first config is returned.
        List<Map<String, Object>> deviceProfileConfigList = AppContextHelper.databaseOperator.query(
                DATABASE_TABLE,
                null,
                "prodId = ? ",
                new String[] {productId});
        return ListUtils.getFirstElement(convertToDeviceProfileConfig(deviceProfileConfigList));
    }

    /**
     * 更新 DeviceProfileTable 缓存 Map
     *
     * @param productId 产品id
     */
    public static void updateDeviceProfileCacheMap(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // Replaces the cached entry with a fresh read. If the row is gone, the old cached entry
        // stays in place.
        DeviceProfileConfig deviceProfileConfig = getDeviceProfileToDb(productId);
        if (deviceProfileConfig != null) {
            sDeviceProfileConfigMap.put(productId, deviceProfileConfig);
        }
    }

    /**
     * 删除 DeviceProfileTable 缓存 Map
     *
     * @param productId 产品id
     */
    public static void deleteDeviceProfileCacheMap(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, "deleteDeviceProfileCacheMap productId is empty");
            return;
        }
        // Only the in-memory entry is removed. The table is left unchanged.
        sDeviceProfileConfigMap.remove(productId);
    }
}
