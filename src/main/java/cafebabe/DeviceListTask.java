/*
 * Fetches one home's device list from the cloud in a background task, keeps only devices whose
 * products are known locally, and rebuilds the shared device cache from them. doInBackground uses
 * one of two request paths. When PinSender reports the open API as enabled, it sends a POST built
 * by OpenApiRequestFactory. Otherwise it sends an authenticated GET, but only after checking that
 * the access token and homeId are non-empty. Both successful paths pass the raw JSON to
 * parseAndSaveDevices, then return code 0 with that JSON as data, and onPostExecute forwards code,
 * message and data to the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.LanguageUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SyncCloudApiUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.IotCloudOpenApiReqEntity;
import com.huawei.iotplatform.appcommon.homebase.ble.base.entity.DeviceInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.db.table.UserDeviceTable;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取家庭设备列表
 *
 */
public class DeviceListTask extends BaseTask {
    public static final String LOG_TAG = DeviceListTask.class.getSimpleName();

    /**
     * Read only on the GET path, where it is checked and used to build the request headers; the
     * open-API path never uses it.
     */
    public String homeId;
    /**
     * May be null, in which case onPostExecute drops the result silently.
     */
    public BaseCallback<Object> callback;

    /**
     * deviceListTask constructor
     *
     * @param homeId homeId
     * @param callback callback
     */
    public DeviceListTask(String homeId, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        ApiResult<Object> getAllDeviceResult;

        if (PinSender.isOpenApiEnabled()) {
            IotCloudOpenApiReqEntity iotCloudOpenApiReqEntity = OpenApiRequestFactory.createRequest("DeviceQuery", "", "");
            ApiResult<String> queryAllDevicesResult = HttpClient2.request(Method.POST, OpenApiRequestFactory.getRequestUrl(),
                iotCloudOpenApiReqEntity, 20000);
            // Runs on the response before its success flag is read, on every call down this path.
            OpenApiRequestFactory.checkResponse(iotCloudOpenApiReqEntity, queryAllDevicesResult);

            // On failure the cloud code and message pass straight through with no data, and the
            // device cache is left untouched.
            if (!queryAllDevicesResult.isSuccess()) {
                getAllDeviceResult = new ApiResult<>(queryAllDevicesResult.code, queryAllDevicesResult.message);
            } else {
                // Parsing runs here on the background path, so the cache is already rebuilt when
                // onPostExecute hands the result to the callback.
                parseAndSaveDevices(queryAllDevicesResult.data);
                getAllDeviceResult = new ApiResult<>(0, "getAllDeviceFromCloud success", queryAllDevicesResult.data);
            }
        } else {
            // The token is checked before homeId, so when both are empty the result carries code
            // -1 and the message "at is invalid".
            if (TextUtils.isEmpty(AppContextHolder.accessToken)) {
                getAllDeviceResult = StringUtils2.newLoggedIndexedValue(true, LOG_TAG, new Object[]{"at is invalid"},
                    -1, "at is invalid");
            } else if (TextUtils.isEmpty(homeId)) {
                getAllDeviceResult = StringUtils2.newLoggedIndexedValue(true, LOG_TAG, new Object[]{"homeId is invalid"},
                    -1, "homeId is invalid");
            } else {
                String url = StringUtils2.buildUrl(new StringBuilder(), "/smart-life/v2/devices");
                ApiResult<String> result = HttpClient2.requestWithHeaders(Method.GET, url, null,
                    SyncCloudApiUtil.genAiLifeHeaders(homeId), 10000);
                // Only this path guards against a null response; the open-API path reads the
                // result directly.
                if (result == null) {
                    getAllDeviceResult = new ApiResult<>(-1, "result is null");
                } else if (!result.isSuccess()) {
                    getAllDeviceResult = new ApiResult<>(result.code, result.message);
                } else {
                    parseAndSaveDevices(result.data);
                    getAllDeviceResult = new ApiResult<>(0, "getAllDeviceFromCloud success", result.data);
                }
            }
        }

        return getAllDeviceResult;
    }

    /**
     * Parses the JSON array, keeps the entries whose product is a custom NFC product or has a
     * MainHelpStore record, and replaces the whole contents of UserDeviceCache.userDevices with
     * one UserDeviceTable row per kept device. A device's display name is rebuilt from the
     * locale's spreading name when the stored name starts with a known spreading name.
     */
    public final void parseAndSaveDevices(String jsonStr) {
        List<HiLinkDeviceEntity> allDevices = JsonUtil.parseArray(jsonStr, HiLinkDeviceEntity.class);
        // A null parse result becomes an empty list, so the cache is still cleared below and ends
        // up empty.
        if (allDevices == null) {
            allDevices = new ArrayList<>();
        }
        Log.info(true, LOG_TAG, new Object[]{"getAllDeviceFromCloud, size:", allDevices.size()});

        List<HiLinkDeviceEntity> needAddList = new ArrayList<>();

        // Null entries and entries with unknown product ids are logged and dropped; only the
        // entries that pass reach the cache.
        for (HiLinkDeviceEntity entity : allDevices) {
            if (entity == null) {
                Log.warn(true, LOG_TAG, new Object[]{"entity is null"});
            } else if (CommonLibUtil.isCustomNfcDevice(entity.getProdId())
                || MainHelpStore.getInstance().isExist(entity.getProdId())) {
                needAddList.add(entity);
            } else {
                Log.warn(true, LOG_TAG, new Object[]{"MainHelpStore not exist, productId:", entity.getProdId()});
            }
        }

        UserDeviceCache userDeviceCache = UserDeviceCache.instance;
        // Clearing before refilling removes devices that are missing from the latest cloud list.
        userDeviceCache.userDevices.clear();

        String currentUserId = AppContextHolder.userId;
        for (HiLinkDeviceEntity device : needAddList) {
            String deviceHomeId = device.getHomeId();
            // The status change is made on the entity itself, so the JSON stored at the
            // serialization step below also carries "online".
            if (device.getDeviceInfo() != null && TextUtils.equals(device.getDeviceInfo().getProtType(), "4")) {
                device.setStatus("online");
            }

            String userId = TextUtils.isEmpty(currentUserId) ? AppContextHolder.userId : currentUserId;

            UserDeviceTable deviceTable = new UserDeviceTable();
            deviceTable.setUserId(userId);
            // The room id is parsed from the entity's string, with 0 passed as the fallback value.
            deviceTable.setRoomId(ListUtil2.parseLong(device.getRoomId(), 0L));
            deviceTable.setRoomName(device.getRoomName());
            deviceTable.setDeviceId(device.getDeviceId());

            String defaultHomeId = device.getHomeId();
            // The device's own home id is used when present; otherwise
            // AppContextHolder.defaultHomeId is used.
            if (TextUtils.isEmpty(deviceHomeId)) {
                if (TextUtils.isEmpty(defaultHomeId)) {
                    defaultHomeId = AppContextHolder.defaultHomeId;
                    Log.debug(true, "a", new Object[]{"use db home id", CommonLibUtil.fuzzyData(defaultHomeId)});
                }
                deviceTable.setHomeId(defaultHomeId);
            } else {
                deviceTable.setHomeId(deviceHomeId);
            }

            // 非家人角色一律按主人处理
            String role = "family";
            // Any other value, including null or empty, fails the equality check and so becomes
            // "owner".
            if (!TextUtils.equals(device.getRole(), role)) {
                role = "owner";
            }
            deviceTable.setRole(role);

            DeviceInfoEntity deviceInfoEntity = device.getDeviceInfo();
            // A device with no info is still stored, but with an empty name and with no device
            // type or product id.
            if (deviceInfoEntity == null) {
                Log.error("a", new Object[]{"devInfo is null"});
            }

            String baseName = "", tempName = "";
            if (deviceInfoEntity != null) {
                // The record is looked up by the device info's product id, not by the entity's
                // prodId that the filter above used.
                MainHelpEntity deviceListTable = MainHelpStore.getInstance().get(deviceInfoEntity.getProductId());
                if (deviceListTable == null) {
                    tempName = device.getDeviceName();
                    Log.debug(true, "a", new Object[]{"deviceListTable is null"});
                } else {
                    tempName = device.getDeviceName();
                    boolean isWrongName = true;

                    // 名称取值处理逻辑
                    if (!TextUtils.isEmpty(tempName)) {
                        // Example: with the English spreading name "Lamp" and a stored name "Lamp
                        // 2", baseName becomes "Lamp", the suffix is " 2", and the name is rebuilt
                        // below as the locale's spreading name plus " 2".
                        if (userDeviceCache.isNamePrefixed(deviceListTable.getDeviceNameSpreading(), tempName)) {
                            baseName = deviceListTable.getDeviceNameSpreading();
                            isWrongName = true;
                        } else if (userDeviceCache.isNamePrefixed(deviceListTable.getDeviceNameSpreadingEn(), tempName)) {
                            baseName = deviceListTable.getDeviceNameSpreadingEn();
                            isWrongName = true;
                        } else {
                            isWrongName = false;
                        }
                        // When neither prefix matched, baseName is still "", so substring(0) keeps
                        // the whole name.
                        tempName = tempName.substring(baseName.length());
                    } else {
                        // For an empty name isWrongName stays true, so the name becomes the
                        // locale's spreading name alone.
                        tempName = "";
                    }

                    // 修正名称处理逻辑
                    if (isWrongName) {
                        baseName = "";
                        // With a non-empty language, isChineseLocale decides between the Chinese
                        // and English spreading names.
                        if (!TextUtils.isEmpty(com.huawei.smarthome.common.lib.base.LanguageUtil.getLanguage())) {
                            if (LanguageUtil.isChineseLocale()) {
                                baseName = deviceListTable.getDeviceNameSpreading();
                            } else {
                                baseName = deviceListTable.getDeviceNameSpreadingEn();
                            }
                        } else if (TextUtils.equals("zh-CN", com.huawei.smarthome.common.lib.base.LanguageUtil.getLanguage())) {
                            baseName = deviceListTable.getDeviceNameSpreading();
                        } else {
                            baseName = deviceListTable.getDeviceNameSpreadingEn();
                        }
                        Log.debug(true, "a", new Object[]{"getDeviceNameSpreading= ", baseName});
                        StringBuilder deviceName = new StringBuilder();
                        deviceName.append(baseName);
                        deviceName.append(tempName);
                        tempName = deviceName.toString();
                    } else {
                        tempName = device.getDeviceName();
                    }
                    // The corrected name is written back to the entity before it is serialized, so
                    // the stored JSON matches the deviceName column.
                    device.setDeviceName(tempName);
                    Log.debug(true, "a", new Object[]{"getDeviceName success"});
                }
            }
            deviceTable.setDeviceName(tempName);

            // Serialized after the status and name changes above, so it reflects both.
            deviceTable.setDeviceInfo(JSON.toJSONString(device));
            if (deviceInfoEntity != null) {
                deviceTable.setDeviceType(deviceInfoEntity.getDeviceType());
                deviceTable.setProductId(deviceInfoEntity.getProductId());
            }

            deviceTable.setGatewayId(device.getGatewayId());
            // Keyed by device id, so if a device id repeats, the last entry wins.
            userDeviceCache.userDevices.put(device.getDeviceId(), deviceTable);
        }
        // This counts the filtered list, which can exceed the cache size when device ids repeat.
        Log.info(true, LOG_TAG, new Object[]{"getAllDeviceFromCloud, after main help filter size:", needAddList.size()});
    }

    @Override
    public void onPostExecute(Object taskResult) {
        // The callback runs only when both the callback and the result are non-null.
        ApiResult<Object> result = (ApiResult<Object>) taskResult;
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
