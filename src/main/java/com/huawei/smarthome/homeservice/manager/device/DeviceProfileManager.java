/*
 * Stores and reads per-product device profiles in the DeviceProfileTable of the app database,
 * keyed by the prodId column. Writing goes from a DeviceProfileEntity through getContentValues and
 * putContentValues, which turn JSON-string fields and integer flags into a row that
 * insertDeviceProfile stores. Reading goes the other way: query rows come back as maps,
 * geDeviceProfileConfig parses their JSON strings into model lists and objects, and
 * getDeviceProfile returns the first parsed row. Status checks also consult the device list table,
 * to tell products that have no profile apart from products whose profile is absent from storage.
 */
package com.huawei.smarthome.homeservice.manager.device;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContext2;
import cafebabe.DatabaseOperator;
import cafebabe.DeviceNameHelper;
import cafebabe.JsonUtil3;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.SecurityGuardUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.AuthInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CallPushRule;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.QuickMenuInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.UriInfo;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceProfileEntity;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/** 设备配置 */
public class DeviceProfileManager {
    /**
     * Protocol type that lets getContentValues build a row even when the entity has no services.
     */
    public static final String BLE_DEVICE_PRO_TYPE = "BLE";
    /**
     * Status codes returned by getDeviceProfileStatus: -1 for bad input or a missing row, 1 when
     * the product has no profile to store, 2 when a stored profile row exists.
     */
    public static final int DOWNLOAD_PROFILE_ERROR = -1;
    public static final int DOWNLOAD_PROFILE_SUCCESS = 2;
    public static final int NO_HAVE_PROFILE = 1;
    /**
     * Value the supportHiCall column must equal for a match; isDeviceSupportHiCall passes the
     * literal "1" in its query.
     */
    public static final String SUPPORT_HICALL = "1";
    public static final String TAG = DeviceProfileManager.class.getSimpleName();

    /**
     * A null list gives the ListUtils.newZeroCapacityList() result instead of a new list. Rows that fail to convert
     * are dropped, so the output can be shorter than the input.
     */
    public static List<DeviceProfileConfig> convertToDeviceProfileConfig(List<Map<String, Object>> rows) {
        if (rows == null) {
            return ListUtils.newZeroCapacityList();
        }
        // The row count is an upper bound on the size, because rows that fail to convert are
        // skipped.
        ArrayList configs = new ArrayList(rows.size());
        for (Map<String, Object> map : rows) {
            DeviceProfileConfig geDeviceProfileConfig = geDeviceProfileConfig(map);
            if (geDeviceProfileConfig != null) {
                configs.add(geDeviceProfileConfig);
            }
        }
        return configs;
    }

    /**
     * Removes every row for one product; the deleted-row count is only logged.
     */
    public static void deleteDeviceProfile(String productId) {
        if (productId == null) {
            AppLogger.warnLog(true, TAG, new Object[]{"deleteDeviceProfile with null productId"});
            return;
        }
        AppLogger.warnLog(true, TAG, new Object[]{"Delete--->", productId});
        // The product id is passed as a bound argument to the where clause rather than joined into
        // the SQL text.
        int delete = AppContext2.appDatabaseOperator.delete("DeviceProfileTable", "prodId = ? ", new String[]{productId});
        AppLogger.warnLog(true, TAG, new Object[]{"deleteResult--->", Integer.valueOf(delete)});
    }

    /**
     * Returns null only for a null map; any other row yields a new config, whatever its columns
     * hold. Integer columns go through ListUtils.toIntOrZero, and JSON columns are parsed by
     * JsonUtil3.
     */
    public static DeviceProfileConfig geDeviceProfileConfig(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        String callPushRulesJson = ObjectConvertUtil.convertToString(map.get("callPushRulesJson"));
        String profileJson = ObjectConvertUtil.convertToString(map.get("profileJson"));
        // The column key is lowercase "quickmenuJson", matching the key that putContentValues
        // writes.
        String quickMenuJson = ObjectConvertUtil.convertToString(map.get("quickmenuJson"));
        String uiType = ObjectConvertUtil.convertToString(map.get("uiType"));
        String uriInfo = ObjectConvertUtil.convertToString(map.get("uriInfo"));
        String authInfo = ObjectConvertUtil.convertToString(map.get("authInfo"));
        String offeringCode = ObjectConvertUtil.convertToString(map.get("offeringCode"));
        int voiceControl = ListUtils.toIntOrZero(map.get("voiceControl"));
        int allowToDetail = ListUtils.toIntOrZero(map.get("allowToDetail"));
        int upgradeDialog = ListUtils.toIntOrZero(map.get("upgradeDialog"));
        DeviceProfileConfig deviceProfileConfig = new DeviceProfileConfig();
        // Call push rules, services and quick menu are parsed as JSON arrays into lists, while
        // uriInfo and authInfo are parsed as single JSON objects.
        deviceProfileConfig.setCallPushRule(JsonUtil3.parseModelList(callPushRulesJson, CallPushRule.class));
        deviceProfileConfig.setServices(JsonUtil3.parseModelList(profileJson, ServiceInfo.class));
        deviceProfileConfig.setQuickmenu(JsonUtil3.parseModelList(quickMenuJson, QuickMenuInfo.class));
        deviceProfileConfig.setUiType(uiType);
        deviceProfileConfig.setUriInfo(JsonUtil3.parseModel(uriInfo, UriInfo.class));
        deviceProfileConfig.setAuthInfo(JsonUtil3.parseModel(authInfo, AuthInfo.class));
        deviceProfileConfig.setVoiceControl(voiceControl);
        deviceProfileConfig.setOfferingCode(offeringCode);
        deviceProfileConfig.setAllowToDetail(allowToDetail);
        deviceProfileConfig.setUpgradeDialog(upgradeDialog);
        deviceProfileConfig.setSupportOfflineControl(ListUtils.toIntOrZero(map.get("supportOfflineControl")));
        deviceProfileConfig.setSupportHagAbility(ListUtils.toIntOrZero(map.get("supportHagAbility")));
        deviceProfileConfig.setSupportHiCall(ListUtils.toIntOrZero(map.get("supportHiCall")));
        deviceProfileConfig.setSupportStereo(ObjectConvertUtil.convertToString(map.get("supportStereo")));
        // supportDevType is stored as a JSON array of strings and parsed back into a string list.
        deviceProfileConfig.setSupportDevType(JsonUtil3.parseModelList(ObjectConvertUtil.convertToString(map.get("supportDevType")), String.class));
        deviceProfileConfig.setDeviceBluetoothName(ObjectConvertUtil.convertToString(map.get("deviceBluetoothName")));
        deviceProfileConfig.setIndependentSurvey(ListUtils.toIntOrZero(map.get("independentSurvey")));
        deviceProfileConfig.setSaleInfoVersion(ObjectConvertUtil.convertToString(map.get("saleInfoVersion")));
        deviceProfileConfig.setPluginTag(ObjectConvertUtil.convertToString(map.get("pluginTag")));
        return deviceProfileConfig;
    }

    /**
     * Returns null for a missing entity or product id. It also returns null for a non-BLE profile
     * with no services, unless the device is Bluetooth, MBB or wearable; those exceptions still
     * get a row, with an empty profileJson.
     */
    public static ContentValues getContentValues(DeviceProfileEntity deviceProfileEntity) {
        if (deviceProfileEntity == null || deviceProfileEntity.getProductId() == null) {
            return null;
        }
        // A BLE protocol type skips the services check entirely, so its row may carry an empty
        // profileJson.
        if (BLE_DEVICE_PRO_TYPE.equals(deviceProfileEntity.getProtocolType())) {
            AppLogger.infoLog(true, TAG, new Object[]{"ble device protocolType is BLE"});
        } else if (deviceProfileEntity.getServices() == null && !DeviceNameHelper.isBluetoothDevice(deviceProfileEntity.getDeviceTypeId(), deviceProfileEntity.getProductId()) && !DeviceTypeUtils.isMbbDevice() && !DeviceNameHelper.isWearable(deviceProfileEntity.getDeviceTypeId())) {
            return null;
        }
        ContentValues contentValues = new ContentValues();
        putContentValues(deviceProfileEntity, contentValues);
        return contentValues;
    }

    /**
     * Rejects null and the product id "0", but an empty string passes and is queried.
     */
    public static DeviceProfileConfig getDeviceProfile(String productId) {
        if (productId == null || TextUtils.equals(productId, "0")) {
            AppLogger.warnLog(true, TAG, new Object[]{"getDeviceProfile with null productId"});
            return null;
        }
        // Rows are parsed and only the first config in the result is returned.
        return ListUtils.firstElement(convertToDeviceProfileConfig(AppContext2.appDatabaseOperator.query("DeviceProfileTable", null, "prodId = ? ", new String[]{productId})));
    }

    /**
     * Repeats the null check of getDeviceProfile but logs it at error level.
     */
    public static DeviceProfileConfig getDeviceProfileConfig(String productId) {
        if (productId == null) {
            AppLogger.errorLog(true, TAG, new Object[]{"getDeviceProfileConfig with Null productId"});
            return null;
        }
        return getDeviceProfile(productId);
    }

    /**
     * Worked cases: productId "0" gives -1; a device-list entry with an empty profile gives 1;
     * type "001" or "24FH" with a profile gives 1 without querying; otherwise the result is 2 if
     * DeviceProfileTable has a row for the id, else -1.
     */
    public static int getDeviceProfileStatus(String productId) {
        List<Map<String, Object>> query;
        if (TextUtils.isEmpty(productId) || TextUtils.equals(productId, "0")) {
            AppLogger.warnLog(true, TAG, new Object[]{"hasDeviceProfile with null productId"});
            return -1;
        }
        AppLogger.warnLog(true, TAG, new Object[]{"get device profile, productId = ", productId});
        // The device-list lookup is keyed by the product id passed in.
        MainHelpEntity deviceListTableByDeviceId = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (deviceListTableByDeviceId == null) {
            AppLogger.warnLog(true, TAG, new Object[]{"getDeviceProfileStatus, deviceListTable is null"});
            return -1;
        } else if (TextUtils.isEmpty(deviceListTableByDeviceId.getProfile())) {
            // A product row read back from the table holds "" where it has no profile.
            return 1;
        } else {
            // These two device type ids count as having no stored profile even when their list
            // entry carries one.
            if (TextUtils.equals(deviceListTableByDeviceId.getDeviceTypeId(), "001") || TextUtils.equals(deviceListTableByDeviceId.getDeviceTypeId(), "24FH")) {
                return 1;
            }
            // Only the existence of a row matters here; the rows are not parsed.
            query = AppContext2.appDatabaseOperator.query("DeviceProfileTable", null, "prodId = ? ", new String[]{productId});
            if (query.isEmpty()) {
                AppLogger.warnLog(true, TAG, new Object[]{"getDeviceProfileStatus, list is empty"});
                return -1;
            }
            return 2;
        }
    }

    /**
     * True for statuses 1 and 2, so a product whose list entry has no profile also counts; only -1
     * gives false.
     */
    public static boolean hasDeviceProfile(String productId) {
        int deviceProfileStatus = getDeviceProfileStatus(productId);
        AppLogger.warnLog(true, TAG, new Object[]{"device profile flag = ", Integer.valueOf(deviceProfileStatus)});
        return deviceProfileStatus == 1 || deviceProfileStatus == 2;
    }

    /**
     * Does nothing when getContentValues rejects the entity; the insert result is only logged.
     */
    public static void insertDeviceProfile(DeviceProfileEntity deviceProfileEntity) {
        if (deviceProfileEntity == null) {
            return;
        }
        ContentValues contentValues = getContentValues(deviceProfileEntity);
        DatabaseOperator databaseOperator = AppContext2.appDatabaseOperator;
        if (contentValues != null) {
            long insert = databaseOperator.insert("DeviceProfileTable", null, contentValues);
            AppLogger.warnLog(true, TAG, new Object[]{"insertUri--->success", " result:", Long.valueOf(insert), " prodId:", contentValues.get("prodId")});
        }
    }

    /**
     * Empty or null ids return false without a query; otherwise the result is whether any row for
     * this product has supportHiCall equal to "1".
     */
    public static boolean isDeviceSupportHiCall(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        return !AppContext2.appDatabaseOperator.query("DeviceProfileTable", new String[]{"supportHiCall"}, "supportHiCall = ? and prodId = ? ", new String[]{"1", productId}).isEmpty();
    }

    /**
     * Null callPushRules and offeringCode leave their columns out entirely. Null services, quick
     * menu, uiType, uriInfo and authInfo are written as empty strings. The remaining values are
     * put as returned.
     */
    public static void putContentValues(DeviceProfileEntity deviceProfileEntity, ContentValues contentValues) {
        contentValues.put("prodId", deviceProfileEntity.getProductId());
        if (deviceProfileEntity.getCallPushRules() != null) {
            contentValues.put("callPushRulesJson", deviceProfileEntity.getCallPushRules());
        }
        if (deviceProfileEntity.getServices() != null) {
            // For product "131F", extra service JSON is spliced in before the last character of
            // the services text. For example, "[A]" becomes "[A", then the inserted text, then
            // "]"; no comma is added here.
            if (!TextUtils.equals(deviceProfileEntity.getProductId(), "131F")) {
                contentValues.put("profileJson", deviceProfileEntity.getServices());
            } else {
                StringBuilder sb = new StringBuilder(deviceProfileEntity.getServices());
                int length = sb.length() - 1;
                sb.replace(length, length, SecurityGuardUtils.getE2eCtrlServiceJson());
                contentValues.put("profileJson", sb.toString());
            }
        } else {
            // An empty string rather than null, so the profileJson column is always present in the
            // values.
            contentValues.put("profileJson", "");
        }
        if (deviceProfileEntity.getQuickMenu() != null) {
            contentValues.put("quickmenuJson", deviceProfileEntity.getQuickMenu());
        } else {
            contentValues.put("quickmenuJson", "");
        }
        contentValues.put("uiType", deviceProfileEntity.getUiType() != null ? deviceProfileEntity.getUiType() : "");
        contentValues.put("uriInfo", deviceProfileEntity.getUriInfo() != null ? deviceProfileEntity.getUriInfo() : "");
        contentValues.put("authInfo", deviceProfileEntity.getAuthInfo() != null ? deviceProfileEntity.getAuthInfo() : "");
        if (deviceProfileEntity.getOfferingCode() != null) {
            contentValues.put("offeringCode", deviceProfileEntity.getOfferingCode());
        }
        contentValues.put("voiceControl", Integer.valueOf(deviceProfileEntity.getVoiceControl()));
        contentValues.put("allowToDetail", Integer.valueOf(deviceProfileEntity.getAllowToDetail()));
        contentValues.put("upgradeDialog", Integer.valueOf(deviceProfileEntity.getUpgradeDialog()));
        contentValues.put("supportOfflineControl", Integer.valueOf(deviceProfileEntity.getSupportOfflineControl()));
        contentValues.put("supportHagAbility", Integer.valueOf(deviceProfileEntity.getSupportHagAbility()));
        contentValues.put("supportHiCall", Integer.valueOf(deviceProfileEntity.getSupportHiCall()));
        contentValues.put("supportStereo", deviceProfileEntity.getSupportStereo());
        contentValues.put("supportDevType", deviceProfileEntity.getSupportDevType());
        contentValues.put("deviceBluetoothName", deviceProfileEntity.getDeviceBluetoothName());
        contentValues.put("independentSurvey", Integer.valueOf(deviceProfileEntity.getIndependentSurvey()));
        contentValues.put("saleInfoVersion", deviceProfileEntity.getSaleInfoVersion());
        contentValues.put("pluginTag", deviceProfileEntity.getPluginTag());
    }

    /**
     * Resolves the product id from the entity's device info and delegates to the String overload;
     * a null entity and a null device info log the same message and both return null.
     */
    public static DeviceProfileConfig getDeviceProfileConfig(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            AppLogger.errorLog(true, TAG, new Object[]{"getDeviceProfileConfig with Null entity"});
            return null;
        }
        DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
        if (deviceInfo == null) {
            AppLogger.errorLog(true, TAG, new Object[]{"getDeviceProfileConfig with Null entity"});
            return null;
        }
        return getDeviceProfileConfig(deviceInfo.getProductId());
    }

    /**
     * A null where clause and null arguments delete every row in the table.
     */
    public static void deleteDeviceProfile() {
        int delete = AppContext2.appDatabaseOperator.delete("DeviceProfileTable", null, null);
        AppLogger.warnLog(true, TAG, new Object[]{"deleteResult--->", Integer.valueOf(delete)});
    }
}
