/*
 * Caches ability help definitions, keyed by ability name, in the AbilityHelp table of the shared
 * home base database, and uses them to turn live device service data into per-device summaries.
 * checkUpdate starts a task that compares the cloud versionCode with the version kept in shared
 * preferences. Only when the cloud version is newer does it download the list, store the new
 * version and write the entities through the inherited set method. getServiceData matches each
 * device against one ability's service configs and evaluates their rules, which either read one
 * service characteristic or apply a single integer operator to it. filterDevices narrows a device
 * list by product id or device type.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.ApiResult;
import cafebabe.AppContext2;
import cafebabe.LegacyDeviceChecker;
import cafebabe.ListUtil2;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;
import com.huawei.iotplatform.appcommon.homebase.db.BaseCache;
import com.huawei.iotplatform.appcommon.homebase.db.HomeBaseDbHelper;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.AbilityHelpEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ServiceDataEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ability help
 */
public class AbilityHelpManager extends BaseCache<AbilityHelpEntity> {
    public static final String ABILITY_BRANCH = "abilityHelp/202101";
    public static final String TAG = "AbilityHelpManager";
    public static final String TABLE_NAME = "AbilityHelp";
    /**
     * Service id and characteristic name read by getSwitchStatus.
     */
    public static final String SWITCH_SERVICE_ID = "switch";
    public static final String SWITCH_CHAR_NAME = "on";
    /**
     * Returned by getSwitchStatus whenever the switch value cannot be found or parsed.
     */
    public static final int UNKNOWN_SWITCH_STATUS = -1;
    /**
     * Shared preferences key holding the stored ability help version as a string.
     */
    public static final String ABILITY_HELP_VERSION = "ability_help_version";
    /**
     * Operators recognized right after the closing brace in getDataByRule; any other character
     * leaves the value unchanged.
     */
    public static final char OPERATOR_ADD = '+';
    public static final char OPERATOR_SUBTRACT = '-';
    public static final char OPERATOR_MULTIPLICATION = '*';
    public static final char OPERATOR_DIVISION = '/';

    /**
     * Private so that all access goes through getInstance.
     */
    private AbilityHelpManager() {
    }

    /**
     * get instance
     *
     * @return AbilityHelpManager
     */
    public static AbilityHelpManager getInstance() {
        // The holder class is initialized the first time this runs, and JVM class initialization
        // makes that creation happen once even across threads.
        return AbilityHelpManagerHolder.INSTANCE;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Class<AbilityHelpEntity> getDataClass() {
        return AbilityHelpEntity.class;
    }

    @Override
    public String getKeyField(AbilityHelpEntity abilityHelpEntity) {
        // A null entity maps to an empty key.
        if (abilityHelpEntity == null) {
            return "";
        }
        return abilityHelpEntity.getAbilityName();
    }

    @Override
    public SQLiteDatabase getDatabase() {
        Context context = AppContext2.appContext;
        if (context == null) {
            Log.error(true, TAG, "base appcontext is null");
            return null;
        }
        try {
            // Each successful call increments the helper's open counter, and the connection stays
            // open until a matching closeDatabase.
            return HomeBaseDbHelper.getInstance(context).getDatabase();
        } catch (SQLiteException dbException) {
            Log.error(true, TAG, "getDatabase error");
        }
        return null;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * check update
     *
     * @param callback callback
     */
    public void checkUpdate(BaseCallback<Boolean> callback) {
        // The version check and download run in the task's doInBackground, and the outcome reaches
        // callback through onPostExecute.
        UpdateAbilityHelpTask updateAbilityHelpTask = new UpdateAbilityHelpTask(callback);
        updateAbilityHelpTask.executeParallel();
    }

    /**
     * get version
     *
     * @return int version
     */
    public int getVersion() {
        String version = SharedPreferencesUtil.getString(ABILITY_HELP_VERSION, "");
        // The version is stored as text and converted with ListUtil2.parseInt.
        return ListUtil2.parseInt(version);
    }

    public void setVersion(int version) {
        // Written as a string to match what getVersion reads.
        SharedPreferencesUtil.setString(ABILITY_HELP_VERSION, String.valueOf(version));
    }

    /**
     * get service data list
     *
     * @param abilityName       ability name
     * @param hiLinkDeviceList hiLinkDeviceList
     * @return List ServiceDataEntity.
     */
    public List<ServiceDataEntity> getServiceData(String abilityName, List<HiLinkDeviceEntity> hiLinkDeviceList) {
        // An empty ability name or an empty or null device list returns at once without reading
        // the cache.
        if (TextUtils.isEmpty(abilityName) || hiLinkDeviceList == null || hiLinkDeviceList.isEmpty()) {
            return ListUtil2.emptyList();
        }
        AbilityHelpEntity abilityHelpEntity = get(abilityName);
        if (abilityHelpEntity == null) {
            return ListUtil2.emptyList();
        }
        List<AbilityHelpEntity.AbilityData> abilityDataList = abilityHelpEntity.getAbilityData();
        if (abilityDataList == null || abilityDataList.isEmpty()) {
            return ListUtil2.emptyList();
        }
        // Devices for which no ability data could be evaluated are left out, so the result can be
        // shorter than the input; three devices with one lacking matching services give two
        // entries.
        List<ServiceDataEntity> serviceDataList = new ArrayList<>();
        for (HiLinkDeviceEntity item : hiLinkDeviceList) {
            if (item == null) {
                continue;
            }
            ServiceDataEntity serviceDataEntity = getServiceData(item, abilityDataList);
            if (serviceDataEntity != null) {
                serviceDataList.add(serviceDataEntity);
            }
        }
        return serviceDataList;
    }

    /**
     * filter devices
     *
     * @param abilityName      ability name
     * @param hiLinkDeviceList hiLinkDeviceList
     * @return List HiLinkDeviceEntity
     */
    public List<HiLinkDeviceEntity> filterDevices(String abilityName, List<HiLinkDeviceEntity> hiLinkDeviceList) {
        AbilityHelpEntity abilityHelpEntity = get(abilityName);
        if (abilityHelpEntity == null) {
            return ListUtil2.emptyList();
        }
        AbilityHelpEntity.SupportDevice supportDevice = abilityHelpEntity.getSupportDevices();
        if (supportDevice == null) {
            return ListUtil2.emptyList();
        }
        if (hiLinkDeviceList == null) {
            return ListUtil2.emptyList();
        }
        // Unlike isDeviceSupport, null or empty lists here match nothing, so an ability whose
        // support lists are both empty filters out every device.
        List<String> productIds = supportDevice.getProductIds();
        List<String> deviceTypeIds = supportDevice.getDeviceTypIds();
        List<HiLinkDeviceEntity> deviceList = new ArrayList<>();
        for (HiLinkDeviceEntity item : hiLinkDeviceList) {
            // A device needs both a product id and a device type to be considered, even when only
            // one of the lists would match it.
            if (item == null || TextUtils.isEmpty(item.getProdId()) || TextUtils.isEmpty(item.getDeviceType())) {
                continue;
            }
            if ((productIds != null && productIds.contains(item.getProdId()))
                    || (deviceTypeIds != null && deviceTypeIds.contains(item.getDeviceType()))) {
                deviceList.add(item);
            }
        }
        return deviceList;
    }

    /**
     * clear ability help
     */
    public void clear() {
        // Removes the stored version as well as the cached rows.
        SharedPreferencesUtil.removeString(ABILITY_HELP_VERSION);
        delete();
    }

    private ServiceDataEntity getServiceData(HiLinkDeviceEntity hiLinkDeviceEntity,
                                             List<AbilityHelpEntity.AbilityData> abilityDataList) {
        if (hiLinkDeviceEntity == null || abilityDataList == null || abilityDataList.isEmpty()) {
            return null;
        }
        // Keys are ability data names; each value is the first non-null rule result for that name.
        JSONObject dataJson = new JSONObject();
        for (AbilityHelpEntity.AbilityData item : abilityDataList) {
            if (item == null) {
                continue;
            }
            List<AbilityHelpEntity.ServiceConfig> serviceConfigList = item.getServiceConfigs();
            if (serviceConfigList == null || serviceConfigList.isEmpty()) {
                continue;
            }
            Object abilityData = null;
            // Configs are tried in order; the first one that supports the device and whose rule
            // yields a value wins, and later configs are ignored.
            for (AbilityHelpEntity.ServiceConfig serviceConfigEntity : serviceConfigList) {
                if (serviceConfigEntity == null) {
                    continue;
                }
                AbilityHelpEntity.SupportDevice supportDevice = serviceConfigEntity.getSupportDevice();
                if (!isDeviceSupport(hiLinkDeviceEntity, supportDevice)) {
                    continue;
                }
                abilityData = getData(hiLinkDeviceEntity, serviceConfigEntity.getRule());
                if (abilityData != null) {
                    break;
                }
            }
            if (abilityData != null) {
                dataJson.put(item.getName(), abilityData);
            }
        }

        // A device with no evaluated values gives null, which the caller drops.
        if (dataJson.isEmpty()) {
            return null;
        }
        ServiceDataEntity entity = new ServiceDataEntity();
        entity.setDeviceId(hiLinkDeviceEntity.getDeviceId());
        entity.setDeviceName(hiLinkDeviceEntity.getDeviceName());
        // The room id is stored as its string form.
        entity.setRoomId(String.valueOf(hiLinkDeviceEntity.getRoomId()));
        entity.setRoomName(hiLinkDeviceEntity.getRoomName());
        entity.setData(dataJson);
        entity.setRole(hiLinkDeviceEntity.getRole());
        entity.setStatus(hiLinkDeviceEntity.getStatus());
        entity.setSwitchStatus(getSwitchStatus(hiLinkDeviceEntity));
        return entity;
    }

    private boolean isDeviceSupport(HiLinkDeviceEntity hiLinkDeviceEntity,
                                    AbilityHelpEntity.SupportDevice supportDevice) {
        if (hiLinkDeviceEntity == null) {
            return false;
        }
        // A missing support device, or one with both lists empty, means every device is supported.
        if (supportDevice == null) {
            return true;
        }
        List<String> productIds = supportDevice.getProductIds();
        List<String> deviceTypeIds = supportDevice.getDeviceTypIds();
        if ((productIds == null || productIds.isEmpty())
                && (deviceTypeIds == null || deviceTypeIds.isEmpty())) {
            return true;
        }
        return (productIds != null && productIds.contains(hiLinkDeviceEntity.getProdId()))
                || (deviceTypeIds != null && deviceTypeIds.contains(hiLinkDeviceEntity.getDeviceType()));
    }

    private Object getData(HiLinkDeviceEntity hiLinkDeviceEntity, String rule) {
        if (hiLinkDeviceEntity == null || TextUtils.isEmpty(rule)) {
            return null;
        }
        // Braces select the arithmetic form "{serviceId/char}op number"; otherwise the rule is
        // read as a plain "serviceId/char".
        if (rule.contains("{") && rule.contains("}")) {
            return getDataByRule(hiLinkDeviceEntity, rule);
        } else {
            return getDataByServiceId(hiLinkDeviceEntity, rule);
        }
    }

    /**
     * Example rule：{service01/on}+10
     */
    private Object getDataByRule(HiLinkDeviceEntity hiLinkDeviceEntity, String rule) {
        if (hiLinkDeviceEntity == null || TextUtils.isEmpty(rule)) {
            return null;
        }
        int rightBracketIndex = rule.indexOf("}");
        if (rightBracketIndex < 0) {
            return null;
        }
        // Taking from index 1 relies on the opening brace being the first character.
        String serviceIdAndCharName = rule.substring(1, rightBracketIndex);
        // If nothing follows "}", the service data is returned without an operator.
        if (rightBracketIndex + 1 >= rule.length()) {
            return getDataByServiceId(hiLinkDeviceEntity, serviceIdAndCharName);
        }
        // Example: for "{service01/on}+10" the brace closes at index 13, the operator is '+' at 14
        // and the value is "10" from 15, so num is 10 and a service value of 40 becomes 50.
        char operator = rule.charAt(rightBracketIndex + 1);
        String value = rule.substring(rightBracketIndex + 2);
        int num = ListUtil2.parseInt(value);
        Object serviceData = getDataByServiceId(hiLinkDeviceEntity, serviceIdAndCharName);
        // Non-integer values, including null, are returned without the operator applied.
        if (!(serviceData instanceof Integer)) {
            return serviceData;
        }
        int result = (Integer) serviceData;
        switch (operator) {
            case OPERATOR_ADD:
                result = result + num;
                break;
            case OPERATOR_SUBTRACT:
                result = result - num;
                break;
            case OPERATOR_MULTIPLICATION:
                result = result * num;
                break;
            case OPERATOR_DIVISION:
                // Example: 7 / 2 gives 3.5, which rounds to 4; a divisor of 0 leaves the value
                // unchanged.
                if (num != 0) {
                    result = Math.round((float) result / num);
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Example rule：service01/on
     */
    private Object getDataByServiceId(HiLinkDeviceEntity hiLinkDeviceEntity, String rule) {
        if (hiLinkDeviceEntity == null || TextUtils.isEmpty(rule)) {
            return null;
        }
        // The rule must split into exactly two parts, so "a/b/c" or "a" yields null.
        String[] ruleList = rule.split("/");
        if (ruleList == null || ruleList.length != 2) {
            return null;
        }
        String serviceId = ruleList[0];
        List<ServiceEntity> serviceEntityList = hiLinkDeviceEntity.getServices();
        if (serviceEntityList == null || serviceEntityList.isEmpty()) {
            return null;
        }
        // Only the first service with a matching id is consulted, and its lookup result is
        // returned even when null.
        for (ServiceEntity service : serviceEntityList) {
            if (service == null) {
                continue;
            }
            if (!TextUtils.equals(service.getServiceId(), serviceId)) {
                continue;
            }
            String data = service.getData();
            return JsonUtil.getObject(data, ruleList[1]);
        }
        return null;
    }

    private int getSwitchStatus(HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null) {
            return UNKNOWN_SWITCH_STATUS;
        }
        List<ServiceEntity> serviceEntityList = hiLinkDeviceEntity.getServices();
        if (serviceEntityList == null || serviceEntityList.isEmpty()) {
            return UNKNOWN_SWITCH_STATUS;
        }
        for (ServiceEntity serviceEntity : serviceEntityList) {
            if (serviceEntity == null) {
                continue;
            }
            // The first service with the switch id decides the result; later ones are not checked.
            if (TextUtils.equals(SWITCH_SERVICE_ID, serviceEntity.getServiceId())) {
                String json = serviceEntity.getData();
                JSONObject switchStatusData = JSON.parseObject(json);
                if (switchStatusData == null) {
                    return UNKNOWN_SWITCH_STATUS;
                }
                Object switchStatus = switchStatusData.get(SWITCH_CHAR_NAME);
                if (switchStatus == null) {
                    Log.warn(true, TAG, "getSwitchStatus switchObj is null");
                    return UNKNOWN_SWITCH_STATUS;
                }
                String switchStatusString = switchStatus.toString();
                if (TextUtils.isEmpty(switchStatusString)) {
                    return UNKNOWN_SWITCH_STATUS;
                }
                // Example: data {"on":1} gives 1, while {"on":true} gives "true", which fails to
                // parse and falls through to -1.
                try {
                    return Integer.parseInt(switchStatusString);
                } catch (NumberFormatException e) {
                    Log.error(true, TAG, "getSwitchStatus parse switch failed");
                }
                return UNKNOWN_SWITCH_STATUS;
            }
        }
        return UNKNOWN_SWITCH_STATUS;
    }

    /**
     * Runs the cloud version check and download for checkUpdate and reports the outcome to its
     * callback.
     */
    public static class UpdateAbilityHelpTask extends BaseTask<Boolean> {
        public static final String TAG = UpdateAbilityHelpTask.class.getSimpleName();
        /**
         * May be null, in which case the result is dropped.
         */
        public BaseCallback<Boolean> mCallback;

        private UpdateAbilityHelpTask(BaseCallback<Boolean> callback) {
            this.mCallback = callback;
        }

        @Override
        public ApiResult<Boolean> doInBackground() {
            return loadCloudAbilityHelp();
        }

        @Override
        public void onPostExecute(ApiResult<Boolean> result) {
            if (mCallback != null && result != null) {
                mCallback.onResult(result.errorCode, result.msg, result.data);
            }
        }

        private ApiResult<Boolean> loadCloudAbilityHelp() {
            // The configured branch is passed to both the version request and the download.
            String abilityBranch = HwIotSdk.getConfig().branch;
            ApiResult<String> versionRet = LegacyDeviceChecker.getAbilityHelpVersion(abilityBranch);
            if (!versionRet.isSuccess()) {
                Log.warn(true, TAG, "get ability help version failed:", versionRet.msg);
                // Every failure path returns errorCode -1 with data true, so callers have to tell
                // outcomes apart by errorCode.
                return new ApiResult<>(-1, "Get ability help version fail", true);
            }
            String localVersionModel = versionRet.data;
            // -1 is the fallback passed for a versionCode that cannot be read, and it is treated
            // as a failure below.
            int cloudVersion = JsonUtil.getInt(localVersionModel, "versionCode", -1);
            if (cloudVersion == -1) {
                Log.info(true, TAG, "get ability help version fail");
                return new ApiResult<>(-1, "Get ability help version fail.", true);
            }
            int localVersion = AbilityHelpManager.getInstance().getVersion();
            // Example: local 5 and cloud 5 return code 0 without downloading; cloud 6 goes on to
            // fetch the list.
            if (cloudVersion <= localVersion) {
                Log.info(true, TAG, "no need to update ability help, local:", localVersion, " cloud: ",
                        cloudVersion);
                return new ApiResult<>(0, "No need to update ability help.", true);
            }

            ApiResult<String> ret = LegacyDeviceChecker.getAbilityHelp(abilityBranch);
            if (!ret.isSuccess()) {
                Log.warn(true, TAG, "get ability help failed:", ret.msg);
                return new ApiResult<>(-1, "get ability help fail", true);
            }
            // The success result carries the download's own errorCode and message.
            saveToDatabase(cloudVersion, ret.data);
            return new ApiResult<>(ret.errorCode, ret.msg, true);
        }

        private void saveToDatabase(int version, String abilityHelpString) {
            long startTime = System.currentTimeMillis();
            List<AbilityHelpEntity> abilityHelpList = JsonUtil.parseArray(abilityHelpString, AbilityHelpEntity.class);
            // An empty or unparsable payload returns before setVersion, so the stored version
            // stays old and the next check downloads again.
            if (abilityHelpList == null || abilityHelpList.isEmpty()) {
                Log.warn(true, TAG, "save ability help to db, abilityHelpList is null");
                return;
            }
            // The new version is stored before the entities are written.
            AbilityHelpManager.getInstance().setVersion(version);
            AbilityHelpManager.getInstance().set(abilityHelpList);
            Log.info(TAG, "parseArray and set cost: ", SharedHelpers.costTime(startTime));
        }
    }

    /**
     * Initialization-on-demand holder for the singleton returned by getInstance.
     */
    public static class AbilityHelpManagerHolder {
        public static final AbilityHelpManager INSTANCE = new AbilityHelpManager();
    }
}
