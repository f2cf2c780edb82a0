/*
 * Answers device queries for client packages. It builds control parameters, filters the device
 * list by attach record, client app and ability, and converts stored device entities into
 * HiLinkDevice results. Those results are merged with product help data, icons, quick menu text
 * and cached versions. The on* methods take the arguments of a DeviceMgrOpenApi query result and
 * feed them through the same filter-then-convert path. Results go back through a BaseCallback as a
 * code, a message and a payload, with an empty list or an empty HiLinkDevice on most failure
 * paths. One shared instance holds the retry interval, which grows when device fetches hit traffic
 * limiting.
 */
package cafebabe;

import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.ailife.service.openapi.model.HiLinkDevice;
import com.huawei.ailife.service.openapi.model.LocalHiLinkDevice;
import com.huawei.ailife.service.openapi.model.UserSettingDataEntity;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.LanguageUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.devicemanager.database.AttachInfoManager;
import com.huawei.iotplatform.appcommon.devicemanager.entity.AttachInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.QuickMenuShowEntity;
import com.huawei.iotplatform.appcommon.devicemanager.profile.entity.DeviceVersionEntity;
import com.huawei.iotplatform.appcommon.homebase.ble.base.entity.DeviceInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.db.store.AbilityHelpManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ServiceDataEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备查询类
 */
public class HiLinkDeviceService {
    /**
     * Shared instance, so the back-off that fetchDevicesWithPackage applies to retryIntervalMs
     * carries across every caller using it.
     */
    public static final HiLinkDeviceService instance = new HiLinkDeviceService();

    public long lastFetchTime = 0;

    /**
     * Starts at five minutes in milliseconds (300000). Each traffic-limit reply in
     * fetchDevicesWithPackage adds ten minutes, up to a cap of one hour.
     */
    public int retryIntervalMs = 5 * 60 * 1000;

    /**
     * Builds the parameter map for a device control request, with the request kind read from the
     * bundle's "type" (default "type_HiLink"). A bundle whose type is an empty string yields an
     * empty map. Example: a null bundle gives deviceId, type "type_HiLink", serviceId, a fresh
     * random uuid and the data map.
     */
    public final Map<String, Object> buildControlParams(String deviceId, String serviceId, Map<String, Object> data,
        Bundle bundle) {
        HashMap<String, Object> params = new HashMap<>();
        String type = bundle != null ? bundle.getString("type", "type_HiLink") : "type_HiLink";
        if (TextUtils.isEmpty(type)) {
            return params;
        }
        params.put("deviceId", deviceId);
        params.put("type", type);
        switch (type) {
            case "type_HiLink":
                params.put("serviceId", serviceId);
                if (bundle != null) {
                    // A uuid supplied in the bundle is reused; otherwise each call gets a new
                    // random one.
                    params.put("uuid", bundle.getString("uuid", UUID.randomUUID().toString()));
                } else {
                    params.put("uuid", UUID.randomUUID().toString());
                }
                params.put("data", data);
                break;
            // The "type_msdp" kind carries plugin, commandType and data as bundle strings, each
            // empty when absent, instead of serviceId, uuid and the data map. With a null bundle
            // only deviceId and type remain.
            case "type_msdp":
                if (bundle != null) {
                    params.put("plugin", bundle.getString("plugin", ""));
                    params.put("commandType", bundle.getString("commandType", ""));
                    params.put("data", bundle.getString("data", ""));
                }
                break;
            // Any other type keeps just deviceId and type.
            default:
                break;
        }
        return params;
    }

    /**
     * Returns the devices from DeviceMgrOpenApi whose id is a key in the package's stored attach
     * map, in the order of the full list. A package with no attach record gets an empty list, and
     * null devices are skipped.
     */
    public final List<HiLinkDeviceEntity> filterAttachedDevices(String pkgName) {
        List<HiLinkDeviceEntity> devices = DeviceMgrOpenApi.getDevices();
        AttachInfoManager attachInfoManager = AttachInfoManager.getInstance();
        AttachInfoEntity infoEntity = attachInfoManager.get(pkgName);
        if (infoEntity == null) {
            return ListUtil2.emptyList();
        }
        Map<String, AttachInfoEntity.AttachInfo> attachedMap = infoEntity.getAttachInfo();
        List<HiLinkDeviceEntity> attachDevices = new ArrayList<>();
        for (HiLinkDeviceEntity device : devices) {
            if (device == null) {
                continue;
            }
            if (attachedMap.containsKey(device.getDeviceId())) {
                attachDevices.add(device);
                continue;
            }
        }
        return attachDevices;
    }

    /**
     * Applies the client-app filter first and then the ability filter to its output, so a device
     * must pass both. An empty package name returns an empty list, and an empty ability returns
     * the client-filtered list unchanged.
     */
    public final List<HiLinkDeviceEntity> filterByClientAndAbility(String pkgName, String ability,
        List<HiLinkDeviceEntity> devices) {
        if (TextUtils.isEmpty(pkgName)) {
            return ListUtil2.emptyList();
        }

        List<HiLinkDeviceEntity> frameworkList = ClientAppManager.getInstance().filterDevices(pkgName, devices);
        if (TextUtils.isEmpty(ability)) {
            return frameworkList;
        }

        return AbilityHelpManager.getInstance().filterDevices(ability, frameworkList);
    }

    /**
     * Converts each entity in order and leaves out those that convert to null, which are the null
     * entities. A null input gives an empty list.
     */
    public List<HiLinkDevice> convertDevices(List<HiLinkDeviceEntity> devices) {
        if (devices == null) {
            return ListUtil2.emptyList();
        }

        List<HiLinkDevice> result = new ArrayList<>(devices.size());
        for (HiLinkDeviceEntity entity : devices) {
            HiLinkDevice device = convertToHiLinkDevice(entity);
            if (device != null) {
                result.add(device);
            }
        }

        return result;
    }

    /**
     * Builds the outward HiLinkDevice from an entity. Gaps are filled from the product's
     * MainHelpStore record, looked up by product id. The icon comes from CloudSyncManager and the
     * meta version from DeviceConfigCache. A null entity returns null.
     */
    public HiLinkDevice convertToHiLinkDevice(HiLinkDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return null;
        }

        HiLinkDevice hiLinkDevice = new HiLinkDevice();
        hiLinkDevice.setDeviceId(deviceEntity.getDeviceId());
        String deviceName = deviceEntity.getDeviceName();
        MainHelpEntity mainHelp = MainHelpStore.getInstance().get(deviceEntity.getProdId());
        // An entity without a name takes the name from the product's help record, or an empty
        // string when there is no help record.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = mainHelp != null ? mainHelp.getDeviceName() : "";
        }

        hiLinkDevice.setDeviceName(deviceName);
        hiLinkDevice.setRoomName(deviceEntity.getRoomName());
        // A missing room id becomes -1.
        hiLinkDevice.setRoomId(deviceEntity.getRoomId() == null ? -1 : deviceEntity.getRoomId());
        hiLinkDevice.setStatus(deviceEntity.getStatus());
        hiLinkDevice.setDeviceIconUrl(CloudSyncManager.INSTANCE.getDeviceIconUrl(deviceEntity.getProdId()));
        hiLinkDevice.setProductId(deviceEntity.getProdId());
        hiLinkDevice.setRole(deviceEntity.getRole());
        hiLinkDevice.setHomeId(deviceEntity.getHomeId());
        QuickMenuShowEntity quickMenuEntity = QuickMenuUtil.getQuickMenuEntity(deviceEntity);
        if (quickMenuEntity != null) {
            hiLinkDevice.setQuickMenuText(quickMenuEntity.getText());
        }
        // With a non-empty language, the current locale picks the Chinese or the English spreading
        // name. Otherwise the language compared with "zh-CN" is empty or null, so the English name
        // is used. No help record gives an empty string.
        String deviceNameSpreading = mainHelp == null ? ""
            : !TextUtils.isEmpty(AppContext.getLanguage())
            ? LanguageUtil.isChineseLocale() ? mainHelp.getDeviceNameSpreading() : mainHelp.getDeviceNameSpreadingEn()
            : TextUtils.equals("zh-CN", AppContext.getLanguage()) ? mainHelp.getDeviceNameSpreading()
            : mainHelp.getDeviceNameSpreadingEn();
        hiLinkDevice.setDeviceSpreadingName(deviceNameSpreading);
        String deviceType = mainHelp == null ? "" : mainHelp.getDeviceTypeId();
        hiLinkDevice.setDeviceType(deviceType);
        String manufacturerId = mainHelp == null ? "" : mainHelp.getManufacturerId();
        hiLinkDevice.setManufacturerId(manufacturerId);
        DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
        // The serial number is empty when the entity has no device info.
        hiLinkDevice.setSn(deviceInfoEntity != null ? deviceInfoEntity.getSn() : "");
        String prodId = deviceEntity.getProdId();
        DeviceConfigCache configCache = DeviceConfigCache.INSTANCE;
        DeviceVersionEntity versionEntity = configCache.getVersionByProdId(prodId);
        // The meta version stays unset when the cache holds no version for this product.
        if (versionEntity != null) {
            hiLinkDevice.setMetaVersion(versionEntity.getVersionCodeNumber());
        }
        return hiLinkDevice;
    }

    /**
     * Handles a query result that carries attach-device JSON strings. Code 9104 ends without
     * calling back, and so does a nonzero code with no attach entries. Code 0 reports an empty
     * list. Otherwise the local list is built, after first refreshing the package's devices when
     * loadAllDev is set.
     */
    public void onDevicesLoaded(BaseCallback callback, AtomicBoolean loadAllDev,
        String pkgName, int errorCode, String msg, List<String> initiativeAttachDevices) {
        if (errorCode == 9104) {
            return;
        }
        if (errorCode == 0) {
            List<HiLinkDevice> deviceList = ListUtil2.emptyList();
            callback.onResult(errorCode, msg, deviceList);
            return;
        }
        if (initiativeAttachDevices == null || initiativeAttachDevices.isEmpty()) {
            return;
        }
        if (loadAllDev.get()) {
            // The refresh clears loadAllDev only on success, but the list is built and sent either
            // way. The outer errorCode and msg are reported, not the refresh result.
            DeviceMgrOpenApi.getDevicesWithPackage(pkgName, (errorCode1, msg1, devices) -> {
                if (errorCode1 == 0) {
                    loadAllDev.set(false);
                }
                List<LocalHiLinkDevice> deviceList = buildLocalDeviceList(pkgName, initiativeAttachDevices);
                callback.onResult(errorCode, msg, deviceList);
            });
            return;
        }

        List<LocalHiLinkDevice> deviceList = buildLocalDeviceList(pkgName, initiativeAttachDevices);
        callback.onResult(errorCode, msg, deviceList);
    }

    /**
     * Each entry is a JSON string whose deviceId must name a device known to DeviceMgrOpenApi and
     * present in the package's attach map. A match becomes a LocalHiLinkDevice copied from the
     * converted device, with the raw JSON as its data. Entries failing any check are dropped, and
     * the attach record is fetched again for each entry.
     */
    public final List<LocalHiLinkDevice> buildLocalDeviceList(String pkgName, List<String> initiativeAttachDevices) {
        ArrayList<LocalHiLinkDevice> localDevices = new ArrayList<>();
        for (String deviceInfo : initiativeAttachDevices) {
            String deviceId = JsonUtil.getString(deviceInfo, "deviceId");
            if (TextUtils.isEmpty(deviceId)) {
                continue;
            }
            LocalHiLinkDevice localDevice = null;
            HiLinkDeviceEntity hiLinkDeviceEntity = DeviceMgrOpenApi.getDevice(deviceId);
            if (hiLinkDeviceEntity != null) {
                AttachInfoManager attachInfoManager = AttachInfoManager.getInstance();
                AttachInfoEntity infoEntity = attachInfoManager.get(pkgName);
                if (infoEntity != null) {
                    Map<String, AttachInfoEntity.AttachInfo> attachMap = infoEntity.getAttachInfo();
                    if (attachMap != null && attachMap.containsKey(hiLinkDeviceEntity.getDeviceId())) {
                        HiLinkDevice linkDevice = convertToHiLinkDevice(hiLinkDeviceEntity);
                        localDevice = new LocalHiLinkDevice();
                        localDevice.copy(linkDevice);
                        localDevice.setData(deviceInfo);
                    }
                }
            }
            if (localDevice != null) {
                localDevices.add(localDevice);
            }
        }
        Log.info(true, "wl", new Object[]{
            SharedHelpers.newBuilderFrom("local scan device size:").append(localDevices.size()).toString()});
        return localDevices;
    }

    /**
     * Runs the login check, then asks DeviceMgrOpenApi for the package's devices. On success the
     * reply is client-filtered and converted; on error the code is returned with an empty list.
     * Nothing is reported when callback is null.
     */
    public final void fetchDevicesWithPackage(String pkgName, BaseCallback<List<HiLinkDevice>> callback) {
        HomeManager.Holder.INSTANCE.syncCheckHmsLogin();
        DeviceMgrOpenApi.getDevicesWithPackage(pkgName, (errCode, msg, devices) -> {
            if (callback == null) {
                return;
            }
            if (errCode == 503) {
                Log.info(true, "wl", "receive traffic limit");
                // Back-off example: from the initial 5 minutes, successive replies raise it to 15,
                // 25, 35, 45 and 55, then to the 60-minute cap.
                retryIntervalMs += 10 * 60 * 1000;
                if (retryIntervalMs > 60 * 60 * 1000) {
                    retryIntervalMs = 60 * 60 * 1000;
                }
                callback.onResult(errCode, msg, ListUtil2.emptyList());
                return;
            }
            if (errCode != 0) {
                callback.onResult(errCode, msg, ListUtil2.emptyList());
                return;
            }
            callback.onResult(errCode, "success", convertDevices(ClientAppManager.getInstance().filterDevices(pkgName, devices)));
        });
    }

    /**
     * Runs synchronously from local attach data and reports code 0 with the converted list
     * whenever callback is non-null.
     */
    public final void fetchHiLinkDevices(String pkgName, BaseCallback<List<HiLinkDevice>> callback) {
        List<HiLinkDeviceEntity> devices = filterAttachedDevices(pkgName);
        List<HiLinkDevice> hiLinkDevices = convertDevices(devices);
        if (callback != null) {
            callback.onResult(0, "success", hiLinkDevices);
        }
    }

    /**
     * Blocks the calling thread for up to 5 seconds while two customer-data queries fill in the
     * family name and the room sort; the latch counts down once per query. After the wait, whether
     * both replied, it timed out or the thread was interrupted, it reports code 0 "success" with
     * whatever was filled in. Each query's own code is stored on the entity.
     */
    public static void fetchUserInfo(BaseCallback<UserSettingDataEntity> callback) {
        HomeManager.Holder.INSTANCE.syncCheckHmsLogin();
        CountDownLatch countDownLatch = new CountDownLatch(2);
        UserSettingDataEntity userInfo = new UserSettingDataEntity();
        userInfo.setAccountName(AppContext.accountName);
        userInfo.setIsLogin(!TextUtils.isEmpty(AppContext.loginUserId));
        DeviceMgrOpenApi.getCustomerData("familynamekey", (errCode, msg, customerData) -> {
            if (errCode == 0 && customerData != null) {
                // Only a String value under the key is used; any other type leaves the name unset.
                Object data = customerData.get("familynamekey");
                if (data instanceof String) {
                    userInfo.setSmartHomeName((String) data);
                }
            }
            userInfo.setSmartHomeNameErrorCode(errCode);
            countDownLatch.countDown();
        });
        DeviceMgrOpenApi.getCustomerData("categorySort", (errCode, msg, customerData) -> {
            if (errCode == 0 && customerData != null) {
                Object data = customerData.get("seq");
                if (data instanceof String) {
                    userInfo.setRoomSort((String) data);
                }
            }
            userInfo.setRoomSortErrorCode(errCode);
            countDownLatch.countDown();
        });
        try {
            countDownLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.error(true, "wl", "getUserInfo countdown exception");
        }

        if (callback != null) {
            callback.onResult(0, "success", userInfo);
        }
    }

    /**
     * Requires a non-null callback. An empty homeId reports -1 "no home" without running a query.
     * Otherwise a successful reply with a property object reports its services, and any other
     * reply logs a warning and returns the code with an empty list.
     */
    public static void fetchDeviceProperty(BaseCallback callback, String deviceId, int action,
                                           String resultMsg, String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            callback.onResult(-1, "no home", ListUtil2.emptyList());
            return;
        }

        DeviceMgrOpenApi.getDeviceProperty(homeId, deviceId, (errCode, msg, deviceProperty) -> {
            if (errCode == 0 && deviceProperty != null) {
                callback.onResult(0, msg, deviceProperty.getServices());
                return;
            }

            Log.warn(true, "wl", "getDeviceProperty fail: ", msg);
            callback.onResult(errCode, msg, ListUtil2.emptyList());
        });
    }

    /**
     * Handled the same way as onAttachDeviceResult, since both defer to findDeviceAndRespond.
     */
    public void onDeviceFoundResult(String deviceId, BaseCallback<HiLinkDevice> callback, int errorCode, String msg,
        List<HiLinkDevice> devices) {
        findDeviceAndRespond(errorCode, msg, deviceId, devices, callback);
    }

    /**
     * Takes a device-list query result. A null callback does nothing, and an error returns its
     * code with an empty list. On success the devices pass through the client and ability filters
     * before conversion.
     */
    public void onFilteredDevices(BaseCallback callback, String pkgName, String ability, int errCode, String msg,
        List<HiLinkDeviceEntity> devices) {
        if (callback == null) {
            return;
        }

        if (errCode != 0) {
            callback.onResult(errCode, msg, ListUtil2.emptyList());
            return;
        }

        callback.onResult(errCode, "success", convertDevices(filterByClientAndAbility(pkgName, ability, devices)));
    }

    public void onAttachDeviceResult(String deviceId, BaseCallback<HiLinkDevice> callback, int errCode, String msg,
                                     List<HiLinkDevice> devices) {
        findDeviceAndRespond(errCode, msg, deviceId, devices, callback);
    }

    /**
     * Requires a non-null callback. Errors pass through with an empty HiLinkDevice, and an empty
     * list or no id match reports -1 "device not found". The scan does not stop at a match, so
     * among duplicates the last one wins: for ids [A, B, A] the third entry is returned.
     */
    public final void findDeviceAndRespond(int errCode, String msg, String deviceId,
                                           List<HiLinkDevice> devices, BaseCallback<HiLinkDevice> callback) {
        if (errCode != 0) {
            callback.onResult(errCode, msg, new HiLinkDevice());
            return;
        }

        if (devices == null || devices.isEmpty()) {
            callback.onResult(-1, "device not found", new HiLinkDevice());
            return;
        }

        HiLinkDevice targetDevice = null;
        for (HiLinkDevice device : devices) {
            if (device == null) {
                continue;
            }

            if (TextUtils.equals(deviceId, device.getDeviceId())) {
                targetDevice = device;
            }
        }

        if (targetDevice == null) {
            callback.onResult(-1, "device not found", new HiLinkDevice());
            return;
        }


        callback.onResult(0, "success", targetDevice);
    }

    /**
     * Success with a non-null list filters by client and ability, then fetches service data for
     * the ability. Any other case reports the code with an empty list. The callback must be
     * non-null.
     */
    public void dispatchServiceData(BaseCallback callback, String pkgName, String ability, int errCode, String msg, List<HiLinkDeviceEntity> devices) {
        if (errCode == 0 && devices != null) {
            List<HiLinkDeviceEntity> filterDevices = filterByClientAndAbility(pkgName, ability, devices);
            List<ServiceDataEntity> serviceDataEntities = getServiceDataForDevices(ability, filterDevices);
            callback.onResult(0, msg, serviceDataEntities);
            return;
        }
        callback.onResult(errCode, msg, ListUtil2.emptyList());
    }

    /**
     * An empty ability returns an empty list, even though filterByClientAndAbility would pass the
     * client-filtered devices through.
     */
    public final List<ServiceDataEntity> getServiceDataForDevices(String ability, List<HiLinkDeviceEntity> filterDevices) {
        if (TextUtils.isEmpty(ability) || filterDevices == null || filterDevices.isEmpty()) {
            return ListUtil2.emptyList();
        }

        return AbilityHelpManager.getInstance().getServiceData(ability, filterDevices);
    }

    /**
     * Treats deviceHomeId as the status. A nonzero value, or an empty deviceId, forwards
     * deviceHomeId and deviceName as the code and message with an empty result; otherwise it
     * reports 0 with deviceId.
     */
    public static void onDeviceHomeId(BaseCallback<String> callback, int deviceHomeId, String deviceName, String deviceId) {
        if (deviceHomeId != 0 || TextUtils.isEmpty(deviceId)) {
            Log.warn(true, "wl", "getDeviceHomeId fail, ", deviceName);
            callback.onResult(deviceHomeId, deviceName, "");
            return;
        }
        callback.onResult(0, "", deviceId);
    }

    /**
     * Builds a JSON list with one default attach entry (values 0 and 0L) per id, in input order;
     * unlike getAttachInfoJson, it keeps empty ids. Empty or null input gives an empty string.
     */
    public final String buildAttachInfoJson(List<String> deviceIdList) {
        if (deviceIdList == null || deviceIdList.isEmpty()) {
            return "";
        }

        ArrayList<AttachInfoEntity.AttachInfo> attachList = new ArrayList<>();
        for (String deviceId : deviceIdList) {
            AttachInfoEntity.AttachInfo attachInfo = new AttachInfoEntity.AttachInfo(deviceId, 0, 0L);
            attachList.add(attachInfo);
        }
        return JsonUtil.toJsonString(attachList);
    }

    /**
     * For each non-empty id, reuses the package's stored attach entry when present and adds a
     * default one otherwise, keeping input order. With no stored record, or an empty map, every id
     * gets a default entry through buildAttachInfoJson.
     */
    public String getAttachInfoJson(String pkgName, List<String> deviceIdList) {
        if (TextUtils.isEmpty(pkgName)) {
            return "";
        }
        if (deviceIdList == null || deviceIdList.isEmpty()) {
            return "";
        }
        AttachInfoManager attachInfoManager = AttachInfoManager.getInstance();
        AttachInfoEntity infoEntity = attachInfoManager.get(pkgName);
        if (infoEntity == null) {
            return buildAttachInfoJson(deviceIdList);
        }

        Map<String, AttachInfoEntity.AttachInfo> attachInfoMap = infoEntity.getAttachInfo();
        if (attachInfoMap == null || attachInfoMap.isEmpty()) {
            return buildAttachInfoJson(deviceIdList);
        }

        ArrayList<AttachInfoEntity.AttachInfo> attachList = new ArrayList<>();
        for (String deviceId : deviceIdList) {
            if (TextUtils.isEmpty(deviceId)) {
                continue;
            }

            AttachInfoEntity.AttachInfo attachInfo = attachInfoMap.get(deviceId);
            if (attachInfo != null) {
                attachList.add(attachInfo);
            } else {
                attachList.add(new AttachInfoEntity.AttachInfo(deviceId, 0, 0L));
            }
        }

        return JsonUtil.toJsonString(attachList);
    }

    /**
     * The package name comes from the Binder calling uid, so this must run inside the incoming
     * binder call to name the remote caller. An empty id list or an unresolved package reports -4
     * "parameter invalid" when a callback is given. Otherwise the login check runs and an
     * AttachInfoSubscribeTask carries on the work in parallel.
     */
    public void queryPackageDevices(List<String> deviceIdList, int appType, BaseCallback<String> callback) {
        if (deviceIdList == null || deviceIdList.isEmpty()) {
            if (callback != null) {
                callback.onResult(-4, "parameter invalid", "");
            }
            return;
        }

        String pkgName = PackageUtil.getPackageNameByUid(Binder.getCallingUid());
        if (TextUtils.isEmpty(pkgName)) {
            if (callback != null) {
                callback.onResult(-4, "parameter invalid", "");
            }
            return;
        }

        HomeManager.Holder.INSTANCE.syncCheckHmsLogin();
        AttachInfoSubscribeTask attachInfoSubscribeTask = new AttachInfoSubscribeTask(deviceIdList, pkgName, appType, callback);
        attachInfoSubscribeTask.executeParallel();
    }
}
