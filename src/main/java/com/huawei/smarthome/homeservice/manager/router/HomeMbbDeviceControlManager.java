/*
 * Keeps one process-wide record of a locally reached router in static fields, builds a
 * DeviceInfoTable row plus an AiLifeDeviceEntity whose fastjson text is stored inside that row,
 * and pushes the entity into DeviceCache. setHomeMbbDeviceInfo is the entry point: it either runs
 * CoAP router detection through HistoryRouterCallback, uses a scanned local model, or fetches
 * device info with hilinkGet, and then saves the result either in memory under the id
 * "local_router" or in the database under a built id. Every save path that reaches its end records
 * "current_hilink_device_id", updates DeviceCache and then calls the caller's callback. Failure
 * paths differ: some report -1 and some only log without calling back. clearHomeMbbDeviceInfo
 * resets the shared fields. Bind and unbind events and status updates change the stored status and
 * re-cache the entity. Region checks combined with static flags decide which status a newly
 * configured device gets.
 */
package com.huawei.smarthome.homeservice.manager.router;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.ApScanSupport;
import cafebabe.EventBus;
import cafebabe.AccountLoginHelper;
import cafebabe.RouterApi;
import cafebabe.HiLinkClient;
import cafebabe.CoapIpHelper;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.DeviceEntityConverter;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.DeviceResponseCallback;
import cafebabe.BaseTask2;
import cafebabe.NetworkUtils;
import cafebabe.RequestManager;
import cafebabe.RequesterHolder;
import cafebabe.GlobalModuleRequester;
import cafebabe.GlobalModuleRequesterImpl;
import cafebabe.AppContextHelper;
import cafebabe.DeviceCache;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.Device;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;
import com.huawei.smarthome.homecommon.utils.hilink.HistoryRouterEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

/**
 * 设备功能控制
 *
 */
public class HomeMbbDeviceControlManager {
    /** tag */
    public static final String TAG = HomeMbbDeviceControlManager.class.getSimpleName();

    /**
     * 家用CPE未绑定状态
     */
    public static final String STATUS_UN_BIND = "un_bind";

    /**
     *  在线状态
     */
    public static final String STATUS_ONLINE = "online";

    /**
     *  离线状态
     */
    public static final String STATUS_OFFLINE = "offline";

    /**
     *  未配置状态
     */
    public static final String STATUS_UN_CONFIGURE = "un_configured";

    /**
     *  海外在线状态
     */
    public static final String STATUS_ONLINE_OVERSEA = "online_oversea";

    public static final String ADD_HOME_MBB = "add";

    public static final String DEL_HOME_MBB = "del";

    /**
     * Clear reasons are passed to clearHomeMbbDeviceInfo, which only logs them and does not branch
     * on their value.
     */
    public static final String CLEAR_REASON_HMS_LOGOUT = "HMS_LOGOUT";

    public static final String CLEAR_REASON_HMS_LOGIN = "HMS_LOGIN";

    public static final String CLEAR_REASON_WIFI = "WIFI_SWITCH";

    public static final String CLEAR_REASON_LOCAL_SAVE = "LOCAL_SAVE";

    /**
     * Written as the role of both the table row and the entity on every save path.
     */
    public static final String ROLE = "owner";

    /**
     * Written through setIsShared on every table this class builds.
     */
    public static final int NOT_SHARED_BY_MYSELF = 0;

    /**
     * Only set and read through setCurrentFragment and getCurrentFragment.
     */
    public static String sCurrentFragment = "";
    /**
     * Cleared by resetHomeMbbStatus and clearHomeMbbDeviceInfo.
     */
    public static boolean sIsMoveToHilinkMainActivityAfterHomeMbbLogin = false;
    public static boolean sIsShowCardAfterHomeMbbConfigured = false;
    /**
     * Set to "local_router" while an in-memory record exists, and reset to "" by
     * clearHomeMbbDeviceInfo. isHomeMbbDataExisted tests it for that exact value.
     */
    public static String sHomeMbbDeviceId = "";
    /**
     * Taken from SmartDevInfo.devId when that is non-empty. It is cleared by an unbind event,
     * which makes the next bind event fetch the id from the device again.
     */
    public static String sHomeMbbRealDeviceId = "";
    public static String sHomeMbbSsid = "";
    /**
     * In-memory row for the device. It is null until a memory save or detection fills it, and null
     * again after clearHomeMbbDeviceInfo.
     */
    public static DeviceInfoTable sHomeMbbDeviceInfo = null;

    /**
     * All three flags start true. clearHomeMbbDeviceInfo restores the first two to true but leaves
     * this third set of flags untouched.
     */
    public static boolean sIsEnableDomesticLocalManager = true;
    public static boolean sIsEnableCloudOverseaLocalManager = true;
    public static boolean sIsEnableOverseaCloudLocalManager = true;

    @Nullable
    public static AiLifeDeviceEntity getHomeMbbHiLinkEntityInfo() {
        // Reading the field once into a local keeps the null check and the later calls on the same
        // object even if the field is reset in between.
        DeviceInfoTable homeMbbDeviceInfo = sHomeMbbDeviceInfo;
        if (homeMbbDeviceInfo == null) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:homeMbbDeviceInfo is null"));
            return null;
        }
        String deviceInfoEntityJson = homeMbbDeviceInfo.getDeviceInfo();
        if (TextUtils.isEmpty(deviceInfoEntityJson)) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:deviceInfo is empty"));
            return null;
        }
        // A null result is treated the same as missing JSON and yields null.
        AiLifeDeviceEntity entity = JsonUtil3.fromJson(deviceInfoEntityJson,
            AiLifeDeviceEntity.class);
        if (entity == null) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:entity is null"));
            return null;
        }
        // The table's status column wins over the status inside the JSON.
        // updateHomeMbbDeviceStatus changes only the column and never rewrites the JSON.
        entity.setStatus(homeMbbDeviceInfo.getStatus());
        return entity;
    }

    /**
     * Handed to CoapIpHelper.detectRouter by detectHistoryRouter. It carries the caller's
     * callback, the wanted status and the ssid until detection answers, and it always stores the
     * result in memory, never in the database.
     */
    public static class HistoryRouterCallback implements BaseResultCallback {

        public BaseResultCallback mCallback;

        public String mStatus;

        public String mSsid;

        public HistoryRouterCallback(BaseResultCallback callback, String status, String ssid) {
            mCallback = callback;
            mStatus = status;
            mSsid = ssid;
        }

        @Override
        public void onResult(int errorCode, String reason, Object object) {
            AppLogger.logInfo(true, TAG, ("errorCode: "), errorCode);
            // Any other result is only logged, and the outer callback is never called.
            if (!(object instanceof HistoryRouterEntity)) {
                AppLogger.logError(true, TAG, ("get history router basicInfo fail"));
                return;
            }
            sHomeMbbDeviceId = "local_router";
            HistoryRouterEntity historyRouterEntity = (HistoryRouterEntity) object;
            // This replaces sHomeMbbDeviceInfo with a filled table, so the null checks further
            // down find a record.
            setDeviceInfoTable(historyRouterEntity, mStatus);
            Device device = new Device();
            device.setIsLocal(true);
            // A synthetic model that carries only the fixed product id is built. The entity
            // therefore gets its name and product data from that id instead of from a real device
            // response.
            DeviceInfoResponseEntityModel deviceInfoResponseEntityModel = new DeviceInfoResponseEntityModel();
            deviceInfoResponseEntityModel.setSmartDevInfo(new DeviceInfoResponseEntityModel.SmartDevInfo());
            deviceInfoResponseEntityModel.getSmartDevInfo().setProdId("XXXM");
            device.setDeviceInfo(deviceInfoResponseEntityModel);
            // With isLocalRouter true the entity id becomes "local_router". The name looked up
            // from the product id is then replaced by the name the router reported. The JSON
            // status is STATUS_ONLINE, while the table holds mStatus.
            AiLifeDeviceEntity aiLifeDeviceEntity = getHiLinkDeviceEntity(deviceInfoResponseEntityModel,
                true, HomeMbbDeviceControlManager.STATUS_ONLINE);
            aiLifeDeviceEntity.setDeviceName(historyRouterEntity.getDeviceName());
            aiLifeDeviceEntity.setDevice(device);
            if (sHomeMbbDeviceInfo != null) {
                sHomeMbbDeviceInfo.setDeviceInfo(JSON.toJSONString(aiLifeDeviceEntity));
            }
            if (deviceInfoResponseEntityModel.getSmartDevInfo() != null &&
                !TextUtils.isEmpty(deviceInfoResponseEntityModel.getSmartDevInfo().getDevId())) {
                sHomeMbbRealDeviceId = deviceInfoResponseEntityModel.getSmartDevInfo().getDevId();
            }
            sHomeMbbSsid = mSsid;
            if (sHomeMbbDeviceInfo != null) {
                DataBaseApi.setInternalStorage("current_hilink_device_id", sHomeMbbDeviceInfo.getDeviceId());
            }
            // Reading back through the table makes the cached entity carry mStatus rather than the
            // STATUS_ONLINE in the JSON. For example, mStatus "un_bind" caches as "un_bind". The
            // read-back also passes the entity through DeviceEntityConverter.
            DeviceCache.INSTANCE.updateMbbDevice(getHomeMbbHiLinkEntityInfo(sHomeMbbDeviceInfo));
            if (mCallback != null) {
                mCallback.onResult(0,"setHomeMbbDeviceInfo", null);
            }
        }

        /**
         * An existing in-memory table is reused, so fields not set here, such as product id or
         * stored JSON, keep their old values.
         */
        private void setDeviceInfoTable(HistoryRouterEntity info, String status) {
            DeviceInfoTable deviceInfoTable = getHomeMbbDeviceInfo();
            if (deviceInfoTable == null) {
                deviceInfoTable = new DeviceInfoTable();
            }
            deviceInfoTable.setStatus(status);
            deviceInfoTable.setDeviceId("local_router");
            deviceInfoTable.setIsOnline(true);
            deviceInfoTable.setDeviceName(info.getDeviceName());
            deviceInfoTable.setDeviceType("061");
            deviceInfoTable.setRole(ROLE);
            deviceInfoTable.setUserId("LocalDeviceUserId");
            deviceInfoTable.setHomeId("LocalDeviceHomeId");
            deviceInfoTable.setIsShared(NOT_SHARED_BY_MYSELF);
            sHomeMbbDeviceInfo = deviceInfoTable;
        }
    }

    /**
     *重置状态
     */
    public static void resetHomeMbbStatus() {
        // Clears only the two UI flags and leaves the device record and ids alone.
        setShowCardAfterHomeMbbConfigured(false);
        setMoveToHilinkMainActivityAfterHomeMbbLogin(false);
    }

    /**
     * 保存homeMbb相关信息到数据库
     */
    public static void saveHomeMbbDeviceInfo(String deviceId) {
        // Skips saving when not logged in in a region whose customization requires login.
        if (!AccountLoginHelper.isHmsLoggedIn() && CustCommUtil.isHmsRequired()) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb setHomeMbbDeviceInfo hms not login"));
            return;
        }
        if (DeviceUtils.isHuaweiWiFiExTender()) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb setHomeMbbDeviceInfo extender"));
            return;
        }
        // Only the id "local_router" leads to a save. Any other id, empty or null, ends the method
        // with no effect beyond the log line.
        boolean isNeedSaveToDatabase = !TextUtils.isEmpty(deviceId)
            && deviceId.equals("local_router");
        AppLogger.logInfo(true, TAG, ("Home&&Mbb setHomeMbbDeviceInfo after login, isNeedSaveToDb "),
            isNeedSaveToDatabase);
        if (isNeedSaveToDatabase) {
            String ssid = NetworkUtils.getSsid(AppContextHelper.getAppContext());
            // Passing extern true steers saveRouterInfoWithHiLinkInfo to the database path. The
            // status comes from getStatusAfterHomeMbbConfigured and is "" outside the regions it
            // recognizes.
            setHomeMbbDeviceInfo(getStatusAfterHomeMbbConfigured(), ssid, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String reason, Object object) {
                    // On the database insert path the event carries the new AiLifeDeviceEntity.
                    // The other paths call back with a null object.
                    AppLogger.logInfo(true, TAG, ("Home&&Mbb setHomeMbbDeviceInfo after login success"));
                    // 通知列表刷新
                    EventBus.dispatch(
                            new EventBus.Event2("plugin_info_device_download_changed", object));
                }
            }, true);
            return;
        }
    }

    /**
     * 清除homeMbb缓存信息
     *
     * @param reason  清除reason类型
     */
    public static void clearHomeMbbDeviceInfo(String reason) {
        AppLogger.logInfo(true, TAG, ("Home&&Mbb:clearHomeMbbDeviceInfo: "), reason);
        // The cache entry is removed under the current id before that id is wiped. When no id is
        // set, nothing is removed from DeviceCache.
        if (!TextUtils.isEmpty(sHomeMbbDeviceId)) {
            DeviceCache.INSTANCE.deleteMbbDevice(sHomeMbbDeviceId);
        }
        sHomeMbbDeviceId = "";
        // With the table gone, getHomeMbbStatus returns "" and updateHomeMbbDeviceStatus does
        // nothing until a new save.
        sHomeMbbDeviceInfo = null;
        sHomeMbbRealDeviceId = "";
        sHomeMbbSsid = "";
        setMoveToHilinkMainActivityAfterHomeMbbLogin(false);
        setShowCardAfterHomeMbbConfigured(false);
        HomeMbbDeviceControlManager.sIsEnableDomesticLocalManager = true;
        HomeMbbDeviceControlManager.sIsEnableCloudOverseaLocalManager = true;
        // Other components learn of the removal only through this posted event name.
        SharedHelpers.postNewEvent("DataBaseApi_DEL_HOME_MBB");
    }

    /**
     * 设置cpe当前状态
     *
     * @param status  cpe配置状态
     * @param ssid ssid
     * @param callback callback
     * @param extern 是否需要保存到数据库
     */
    public static void setHomeMbbDeviceInfo(String status, String ssid, BaseResultCallback callback, boolean extern) {
        // A null callback stops everything, so none of the detection or save paths run.
        if (callback == null) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:setHomeMbbDeviceInfo callback is null"));
            return;
        }
        AppLogger.logInfo(true, TAG, ("Home&&Mbb:setHomeMbbDeviceInfo enter"));
        // The product id stored under "key_router_prodid" picks the CoAP detection path. That path
        // ignores extern and always saves in memory.
        String proId = DataBaseApi.getInternalStorage("key_router_prodid");
        if (SecurityHelper.isXxxmModel(proId)) {
            detectHistoryRouter(callback, status, ssid);
        } else {
            // A scanned local model is saved right away. Without one, device info is requested and
            // the save happens later in the response callback.
            DeviceInfoResponseEntityModel info = ApScanSupport.getLocalModel();
            if (info != null) {
                saveRouterInfoWithHiLinkInfo(status, ssid, callback, extern, info);
            } else {
                saveRouterInfoWithoutHiLinkInfo(status, ssid, callback, extern);
            }
        }
        // Posted as soon as the work is started, so on the asynchronous paths it arrives before
        // the save has finished.
        if (CustCommUtil.isGlobalRegion()) {
            SharedHelpers.postNewEvent("oversea_Device_Change");
        }
    }

    public static void saveRouterInfoWithoutHiLinkInfo(String status, String ssid, BaseResultCallback callback,
                                                        boolean extern) {
        // On a successful DeviceInfoResponseEntityModel it continues with the same arguments. Any
        // error or other type is only logged, and the caller's callback is never invoked.
        DeviceResponseCallback configCallback = new DeviceResponseCallback() {
            @Override
            public void onResponse(BaseEntityModel baseEntityModel) {
                if (baseEntityModel instanceof DeviceInfoResponseEntityModel && baseEntityModel.errorCode == 0) {
                    DeviceInfoResponseEntityModel info = (DeviceInfoResponseEntityModel) baseEntityModel;
                    saveRouterInfoWithHiLinkInfo(status, ssid, callback, extern, info);
                } else {
                    AppLogger.logWarn(true, TAG, ("requestDeviceInfoAndSaveToDatabase error "),
                        baseEntityModel != null ? baseEntityModel.errorCode : null);
                }
            }
        };
        RequesterHolder holder = RequesterHolder.INSTANCE;
        RequestManager.INSTANCE
            .hilinkGet(new DeviceInfoBuilder(), configCallback);
    }

    public static void saveRouterInfoWithHiLinkInfo(String status, String ssid, BaseResultCallback callback,
                                                     boolean extern, DeviceInfoResponseEntityModel entity) {
        // An existing database row forces the database path even when extern is false, and that
        // path updates the row instead of inserting one.
        boolean isExisted = ApScanSupport.getExistingTable() != null;
        int connectType = DataBaseApi.getConnectType();
        AppLogger.logInfo(true, TAG, ("Home&&Mbb:setHomeMbbDeviceInfo isSave "), extern,
                ", isExisted ", isExisted,
                ", connectType ", connectType);
        // For example, extern false with no existing row keeps the record only in memory. Either
        // extern true or an existing row writes to the database.
        if (extern || isExisted) {
            saveNewRouterInfoToDatabase(status, ssid, entity, callback, isExisted);
        } else {
            saveNewRouterInfoToInternalStorage(status, ssid, entity, callback);
        }
    }

    public static void saveNewRouterInfoToInternalStorage(String status, String ssid,
                                                           DeviceInfoResponseEntityModel entityModel, BaseResultCallback callback) {
        // A null model returns without calling back. An unsupported product reports -1.
        if (entityModel == null) {
            AppLogger.logWarn(true, TAG, ("DeviceInfoResponseEntityModel is null"));
            return;
        }
        if (isUnsupportedDevice(entityModel)) {
            AppLogger.logWarn(true, TAG, ("isUnsupportedDevice"));
            callback.onResult(-1, "isUnsupportedDevice", null);
            return;
        }
        // The id is set before the table is filled, so callers see "local_router" as soon as a
        // memory record exists.
        sHomeMbbDeviceId = "local_router";
        if (sHomeMbbDeviceInfo == null) {
            AppLogger.logWarn(true, TAG, ("saveNewRouterInfoToInternalStorage sHomeMbbDeviceInfo is null "));
            sHomeMbbDeviceInfo = new DeviceInfoTable();
        }
        // isLocal true fixes the table id to "local_router" and refreshes status, type, name and
        // product id.
        setDeviceInfoTable(sHomeMbbDeviceInfo, entityModel, status, true);
        // sHomeMbbDeviceInfo was just made non-null above, so this is the same object that was
        // filled in the previous step.
        DeviceInfoTable deviceInfoTable = getHomeMbbDeviceInfo();
        if (deviceInfoTable == null) {
            deviceInfoTable = new DeviceInfoTable();
        }
        Device device = new Device();
        setDeviceLocal(device, entityModel);
        // isLocalRouter true gives the entity the same "local_router" id as the table.
        AiLifeDeviceEntity aiLifeDeviceEntity = getHiLinkDeviceEntity(entityModel, true, status);
        aiLifeDeviceEntity.setDevice(device);

        // 存缓存
        deviceInfoTable.setDeviceInfo(JSON.toJSONString(aiLifeDeviceEntity));
        // The read-back applies the table status and DeviceEntityConverter before the entity is
        // cached.
        AiLifeDeviceEntity homeMbbHiLinkEntity = getHomeMbbHiLinkEntityInfo(deviceInfoTable);
        DeviceCache.INSTANCE.updateMbbDevice(homeMbbHiLinkEntity);
        // An empty or missing devId keeps the previous real id instead of clearing it.
        if (entityModel.getSmartDevInfo() != null &&
            !TextUtils.isEmpty(entityModel.getSmartDevInfo().getDevId())) {
            sHomeMbbRealDeviceId = entityModel.getSmartDevInfo().getDevId();
        }
        sHomeMbbSsid = ssid;
        // 记下当前iLife设备id
        DataBaseApi.setInternalStorage("current_hilink_device_id", deviceInfoTable.getDeviceId());
        // The product id is read here only to be logged.
        String productId = "";
        if (entityModel.getSmartDevInfo() != null) {
            productId = entityModel.getSmartDevInfo().getProdId();
            AppLogger.logInfo(true, TAG, ("saveNewRouterInfo devType: "),
                deviceInfoTable.getDeviceType(),
                ", status:", status, ", productId: ", productId);
            AppLogger.logInfo(true, TAG, ("Home&&Mbb request success: devId: "),
                SecurityHelper.maskSensitive(entityModel.getSmartDevInfo().getDevId()),
                ", homeMbbRealDeviceId: ", SecurityHelper.maskSensitive(sHomeMbbRealDeviceId),
                ", ssid: ", SecurityHelper.maskSensitive(sHomeMbbSsid));
        }
        if (callback != null) {
            callback.onResult(0, "setHomeMbbDeviceInfo", null);
        }
    }

    public static void saveNewRouterInfoToDatabase(String status, String ssid, DeviceInfoResponseEntityModel entity,
                                                    BaseResultCallback callback, boolean isExisted) {
        // Unlike the in-memory save, a null entity is reported to the callback with -1.
        if (entity == null) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:saveNewRouterInfoToDatabase entity is null"));
            callback.onResult(-1, "entity is null", null);
            return;
        }
        if (isUnsupportedDevice(entity)) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:saveNewRouterInfoToDatabase isUnsupportedDevice"));
            callback.onResult(-1, "isUnsupportedDevice", null);
            return;
        }
        // 清除缓存标记，可能之前保存在内存里
        clearHomeMbbDeviceInfo(CLEAR_REASON_LOCAL_SAVE);
        // The clear has already removed any in-memory record and its cache entry under
        // "local_router". This prevents a memory copy and a database copy of the device from both
        // being present.
        if (isExisted) {
             // 更新状态
            updateRouterInfoToDatabase(status, callback, entity);
        } else {
            saveRouterInfoToDatabase(status, ssid, entity, callback);
        }
    }

    public static void updateRouterInfoToDatabase(String status, BaseResultCallback callback,
                                                   DeviceInfoResponseEntityModel entity) {
        // The row is built from the response by ApScanSupport. A null row returns without calling
        // back.
        DeviceInfoTable deviceInfoTable = ApScanSupport.buildTable(entity);
        if (deviceInfoTable == null) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:updateRouterInfoToDatabase deviceInfoTable is null"));
            return;
        }
        AppLogger.logInfo(true, TAG, ("Home&&Mbb:updateRouterInfoToDatabase from "),
            deviceInfoTable.getStatus(),
            ", to ", status);
        // 主要是状态更新
        String deviceInfoEntityJson = deviceInfoTable.getDeviceInfo();
        // The new status is written into the stored JSON as well as the column, so the two agree
        // after the update.
        if (!TextUtils.isEmpty(deviceInfoEntityJson)) {
            AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.fromJson(deviceInfoEntityJson,
                    AiLifeDeviceEntity.class);
            if (aiLifeDeviceEntity != null) {
                aiLifeDeviceEntity.setStatus(status);
                deviceInfoTable.setDeviceInfo(JSON.toJSONString(aiLifeDeviceEntity));
            }
        }
        deviceInfoTable.setStatus(status);
        deviceInfoTable.setIsOnline(true);
        // The row is persisted first, and the cache is then refreshed from the same row through
        // the status-applying read-back.
        DataBaseApi.updateDeviceInfo(deviceInfoTable);
        AiLifeDeviceEntity homeMbbHiLinkEntity = getHomeMbbHiLinkEntityInfo(deviceInfoTable);
        DeviceCache.INSTANCE.updateMbbDevice(homeMbbHiLinkEntity);
        callback.onResult(0, "updateRouterInfoToDatabase", null);
    }

    public static void saveRouterInfoToDatabase(String status, String ssid, DeviceInfoResponseEntityModel entity,
                                                 BaseResultCallback callback) {
        DeviceInfoTable deviceInfoTable = new DeviceInfoTable();
        DeviceInfoResponseEntityModel.SmartDevInfo smartDevInfo = entity.getSmartDevInfo();
        // A non-empty devId other than "local_router" forces STATUS_ONLINE whatever status was
        // passed in. For example, "un_bind" with devId "abc" is saved as "online".
        if (smartDevInfo != null && !TextUtils.isEmpty(smartDevInfo.getDevId()) &&
                !"local_router".equals(smartDevInfo.getDevId())) {
            // 云端配置
            status = STATUS_ONLINE;
        }
        // isLocal false leaves the table id unset until the built id is assigned below.
        setDeviceInfoTable(deviceInfoTable, entity, status, false);
        int snType = entity.getSnHashType();
        AppLogger.logInfo(true, TAG, ("Home&&Mbb:saveRouterInfoToDatabase productId "),
            deviceInfoTable.getProductId(),
            "，snType ", snType,
            ", sn ", SecurityHelper.maskSensitive(entity.getSerialNumber()),
            ", deviceType ", deviceInfoTable.getDeviceType(),
            ", ssid ", SecurityHelper.maskSensitive(ssid));
        // The id depends on the entity and on the device type chosen in setDeviceInfoTable. When
        // it is empty, nothing is cached or stored and the callback is not called.
        String deviceId = ApScanSupport.buildDeviceId(entity, deviceInfoTable.getDeviceType());
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:saveNewRouterInfoToDatabase deviceId is empty"));
            return;
        }
        deviceInfoTable.setDeviceId(deviceId);

        Device device = new Device();
        setDeviceLocal(device, entity);
        // With isLocalRouter false the entity id would be the serial number. It is overwritten
        // with the built id so that the table and the entity share one id.
        AiLifeDeviceEntity aiLifeDeviceEntity = getHiLinkDeviceEntity(entity, false, status);
        aiLifeDeviceEntity.setDevice(device);
        aiLifeDeviceEntity.setDeviceId(deviceId);
        AppLogger.logInfo(true, TAG, ("Home&&Mbb:saveRouterInfoToDatabase deviceId "),
            SecurityHelper.maskSensitive(deviceId));
        deviceInfoTable.setDeviceInfo(JSON.toJSONString(aiLifeDeviceEntity));
        // The entity is cached directly and not through getHomeMbbHiLinkEntityInfo, so no
        // DeviceEntityConverter pass happens on this path.
        DeviceCache.INSTANCE.updateMbbDevice(aiLifeDeviceEntity);
        DataBaseApi.setInternalStorage("current_hilink_device_id", deviceInfoTable.getDeviceId());
        // 保存到数据库
        DataBaseApi.updateDeviceInfo(deviceInfoTable);
        // The saved entity is returned so that listeners, such as saveHomeMbbDeviceInfo's event,
        // can use it.
        callback.onResult(0, "saveRouterInfoToDatabase",
            aiLifeDeviceEntity);
    }

    public static void setDeviceInfoTable(DeviceInfoTable deviceInfoTable,
                                           DeviceInfoResponseEntityModel entity, String status, boolean isLocal) {
        // The status is set as given. The table id is set only for local saves, and database saves
        // assign their id later.
        deviceInfoTable.setStatus(status);
        if (isLocal) {
            deviceInfoTable.setDeviceId("local_router");
        }
        deviceInfoTable.setIsOnline(true);
        // The device type is reset to "" first, so a product id missing from the device list
        // leaves it empty.
        String deviceType = "";
        deviceInfoTable.setDeviceType(deviceType);
        if (entity != null && entity.getSmartDevInfo() != null) {
            String productId = entity.getSmartDevInfo().getProdId();
            MainHelpEntity mQueryDeviceBean = DeviceListManager.getDeviceListTableByDeviceId(productId);
            if (mQueryDeviceBean != null) {
                deviceInfoTable.setDeviceName(GetDeviceInfoUtils.getDeviceNameSpreading(mQueryDeviceBean));
                // The type is "001" only when the device list entry has type id "001", and "061"
                // for any other listed type. For example, type id "005" maps to "061".
                if (TextUtils.equals("001", mQueryDeviceBean.getDeviceTypeId())) {
                    deviceType = "001";
                } else {
                    deviceType = "061";
                }
                deviceInfoTable.setDeviceType(deviceType);
            }
            // The product id is stored even when the device list has no entry for it.
            deviceInfoTable.setProductId(productId);
        }
        deviceInfoTable.setRole(ROLE);
        deviceInfoTable.setUserId("LocalDeviceUserId");
        deviceInfoTable.setHomeId("LocalDeviceHomeId");
        deviceInfoTable.setIsShared(NOT_SHARED_BY_MYSELF);
        // Any earlier fault code is cleared, because each save describes a freshly reached device.
        deviceInfoTable.setFaultCode("");
    }

    public static void setDeviceLocal(Device device, DeviceInfoResponseEntityModel entity) {
        // The raw response is attached as the device's info, and the entity later serializes it as
        // part of its JSON.
        device.setIsLocal(true);
        device.setDeviceInfo(entity);
    }

    /**
     * 设置网络类型为hilink
     */
    public static void setNetworkTypeToHilink() {
        DataBaseApi.setNetworkType(2);
    }

    public static DeviceInfoEntity getDeviceInfoEntity(DeviceInfoResponseEntityModel entity) {
        // Copies the identifying fields of the response. The model is filled only when custinfo is
        // present.
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        deviceInfoEntity.setMac(entity.getMacAddress1());
        deviceInfoEntity.setSn(entity.getSerialNumber());
        deviceInfoEntity.setManu(entity.getManufacturerId());
        deviceInfoEntity.setHardwareVersion(entity.getHardwareVersion());
        deviceInfoEntity.setSoftwareVersion(entity.getSoftwareVersion());
        if (entity.getCustinfo() != null) {
            deviceInfoEntity.setModel(entity.getCustinfo().getCustDeviceType());
        }
        if (entity.getSmartDevInfo() != null) {
            String productId = entity.getSmartDevInfo().getProdId();
            AppLogger.logInfo(true, TAG, ("smartDeviceInfo productId: "), productId);
            // Side effect: the product id is also written onto the shared in-memory table when one
            // exists.
            if (sHomeMbbDeviceInfo != null) {
                sHomeMbbDeviceInfo.setProductId(productId);
            }
            deviceInfoEntity.setProductId(entity.getSmartDevInfo().getProdId());
            MainHelpEntity mQueryDeviceBean = DeviceListManager.getDeviceListTableByDeviceId(productId);
            if (mQueryDeviceBean != null) {
                deviceInfoEntity.setDeviceType(mQueryDeviceBean.getDeviceTypeId());
            }
        }
        return deviceInfoEntity;
    }

    /**
     * 根据设备信息生成本地设备实体
     *
     * @param entity 设备信息
     * @param isLocalRouter 是否使用本地路由器设备id
     * @param status 设备状态
     * @return 设备实体
     */
    public static AiLifeDeviceEntity getHiLinkDeviceEntity(DeviceInfoResponseEntityModel entity,
                                                           boolean isLocalRouter, String status) {
        // A null input yields an empty entity with no id, name or status.
        AiLifeDeviceEntity aiLifeDeviceEntity = new AiLifeDeviceEntity();
        if (entity == null) {
            AppLogger.logWarn(true, TAG, ("getHiLinkDeviceEntity entity is null "));
            return aiLifeDeviceEntity;
        }
        // The serial number is the default id and is replaced by "local_router" when isLocalRouter
        // is true.
        aiLifeDeviceEntity.setDeviceId(entity.getSerialNumber());
        DeviceInfoResponseEntityModel.SmartDevInfo smartDevInfo = entity.getSmartDevInfo();
        // With SmartDevInfo the name comes from the device list entry for the product id. Without
        // it, the response's friendly name is used.
        if (smartDevInfo != null) {
            aiLifeDeviceEntity.setDeviceName(GetDeviceInfoUtils.getDeviceNameSpreading(
                    DeviceListManager.getDeviceListTableByDeviceId(smartDevInfo.getProdId())));
        } else {
            aiLifeDeviceEntity.setDeviceName(entity.getFriendlyName());
        }
        aiLifeDeviceEntity.setStatus(status);
        aiLifeDeviceEntity.setIsLocalDevice(true);
        aiLifeDeviceEntity.setRole(ROLE);
        aiLifeDeviceEntity.setDeviceInfo(getDeviceInfoEntity(entity));
        if (isLocalRouter) {
            aiLifeDeviceEntity.setDeviceId("local_router");
        }
        return aiLifeDeviceEntity;
    }

    public static void setHomeMbbRealDeviceId(String deviceId) {
        sHomeMbbRealDeviceId = deviceId;
    }

    /**
     * 获取当前homeMbb状态
     *
     * @return homeMbb状态
     */
    public static String getHomeMbbStatus() {
        // Returns "" when no in-memory record exists.
        DeviceInfoTable homeMbbDeviceInfo = sHomeMbbDeviceInfo;
        if (homeMbbDeviceInfo != null) {
            return homeMbbDeviceInfo.getStatus();
        }
        return "";
    }

    /**
     * 获取登录成功后设置homeMbb状态
     *
     * @return status homeMbb状态
     */
    public static String getStatusAfterHomeMbbConfigured() {
        // The domestic check comes first, so a "ZH" region with its flag set always gives
        // "un_bind". Otherwise an enabled "FOREIGNCLOUD" region or any global region gives
        // "online_oversea", and every other case gives "".
        String status = "";
        if (isEnableDomesticLocalManager()) {
            status = STATUS_UN_BIND;
        } else if (isEnableOverseaCloudLocalManager() || (CustCommUtil.isGlobalRegion())) {
            status = STATUS_ONLINE_OVERSEA;
        }
        return status;
    }

    /**
     * 记录从哪里进入到登录界面
     *
     * @param currentFragment  fragment名称
     */
    public static void setCurrentFragment(String currentFragment) {
        sCurrentFragment = currentFragment;
    }

    /**
     * 获取当前fragment的名称
     */
    public static String getCurrentFragment() {
        return sCurrentFragment;
    }

    /**
     * 返回设备id
     */
    public static String getDeviceId() {
        // Returns the same field as getHomeMbbDeviceId.
        return sHomeMbbDeviceId;
    }

    /**
     * 设置登录成功后是否转到hilink主界面
     *
     * @param isMove true:登录成功后转到hilink主界面
     */
    public static void setMoveToHilinkMainActivityAfterHomeMbbLogin(boolean isMove) {
        sIsMoveToHilinkMainActivityAfterHomeMbbLogin = isMove;
    }

    /**
     * 是否登录成功后转到hilink主界面
     */
    public static boolean isMoveToHilinkMainActivityAfterHomeMbbLogin() {
        return sIsMoveToHilinkMainActivityAfterHomeMbbLogin;
    }

    public static void setShowCardAfterHomeMbbConfigured(boolean isShow) {
        sIsShowCardAfterHomeMbbConfigured = isShow;
    }

    public static boolean isShowCardAfterHomeMbbConfigured() {
        return sIsShowCardAfterHomeMbbConfigured;
    }

    /**
     * 返回homeMbb的ssid
     */
    public static String getHomeMbbSsid() {
        return sHomeMbbSsid;
    }

    public static void detectHistoryRouter(BaseResultCallback callback, String status, String ssid) {
        // The stored product id is read again here only for logging, and detection itself does not
        // receive it.
        String proId = DataBaseApi.getInternalStorage("key_router_prodid");
        HistoryRouterCallback historyRouterCallback = new HistoryRouterCallback(callback, status, ssid);
        AppLogger.logInfo(true, TAG, ("detectHistoryRouter proId "), proId);
        CoapIpHelper.detectRouter(historyRouterCallback);
    }

    /**
     * 是否显示国内家用CPE登录，需要判断CPE相关功能是否开启
     */
    public static boolean isEnableDomesticLocalManager() {
        // Needs an exact "ZH" region and the flag. Either one being false disables the domestic
        // path.
        return TextUtils.equals(CustCommUtil.getRegion(), "ZH")
            && sIsEnableDomesticLocalManager;
    }

    /**
     * 是否显示云端海外CPE登录，需要判断CPE相关功能是否开启
     */
    public static boolean isEnableCloudOverseaLocalManager() {
        return TextUtils.equals(CustCommUtil.getRegion(), "MY") &&
                sIsEnableCloudOverseaLocalManager;
    }

    /**
     * 是否显示非中国大陆海外CPE登录，需要判断CPE相关功能是否开启
     */
    public static boolean isEnableOverseaCloudLocalManager() {
        return TextUtils.equals(CustCommUtil.getRegion(), "FOREIGNCLOUD") &&
            sIsEnableOverseaCloudLocalManager;
    }

    /**
     * 是否显示CPE相关功能
     */
    public static boolean isEnableHomeMbbLocalManager() {
        // The "MY" cloud-oversea check is not part of this combination.
        return isEnableDomesticLocalManager() || isEnableOverseaCloudLocalManager();
    }

    /**
     * 处理家用CPE绑定和解绑事件
     *
     * @param homeMbbRealDeviceId 家用CPE真实设备id
     * @param deviceId  设备id
     * @param status 登录状态
     */
    public static void handleHomeMbbBindAndUnbindEvent(String homeMbbRealDeviceId, String deviceId, String status) {
        // TextUtils.equals also treats two nulls as equal, so a null real id matches a null event
        // id. "online" marks the device online, and any other status marks it unbound and clears
        // the real id.
        if (TextUtils.equals(homeMbbRealDeviceId, deviceId)) {
            AppLogger.logInfo(true, TAG, ("handleHomeMbbBindAndUnbindEvent set: "), status);
            if (TextUtils.equals(STATUS_ONLINE, status)) {
                // 显示在线
                updateHomeMbbDeviceStatus(STATUS_ONLINE, false);
            } else {
                // 显示未绑定
                updateHomeMbbDeviceStatus(STATUS_UN_BIND, false);
                setHomeMbbRealDeviceId("");
            }
        } else {
            AppLogger.logWarn(true, TAG, ("updateHomeMbbStatusForBindAndUnbindEvent devid is empty"));
        }
    }

    /**
     * 家用CPE绑定和解绑事件的状态更新
     *
     * @param deviceId  设备id
     * @param status 登录状态
     */
    public static void updateHomeMbbStatusForBindAndUnbindEvent(String deviceId, String status) {
        AppLogger.logWarn(true, TAG, ("Home&&Mbb updateHomeMbbStatusForBindAndUnbindEvent set: "), status);
        // With no cached real id, the device is queried and its reported devId is compared
        // instead. That devId is not stored in sHomeMbbRealDeviceId here.
        if (TextUtils.isEmpty(sHomeMbbRealDeviceId)) {
            AppLogger.logWarn(true, TAG,
                ("Home&&Mbb updateHomeMbbStatusForBindAndUnbindEvent homeMbbRealDeviceId is empty"));
            // 从设备获取devId
            DeviceResponseCallback callback = new DeviceResponseCallback() {
                @Override
                public void onResponse(BaseEntityModel baseEntityModel) {
                    if (baseEntityModel instanceof DeviceInfoResponseEntityModel
                        && baseEntityModel.errorCode == 0) {
                        DeviceInfoResponseEntityModel entity = (DeviceInfoResponseEntityModel) baseEntityModel;
                        if (entity.getSmartDevInfo() == null) {
                            AppLogger.logWarn(true, TAG,
                                ("updateHomeMbbStatusForBindAndUnbindEvent smartDevInfo is null"));
                            return;
                        }
                        handleHomeMbbBindAndUnbindEvent(entity.getSmartDevInfo().getDevId(), deviceId, status);
                    } else {
                        AppLogger.logWarn(true, TAG, ("updateHomeMbbStatusForBindAndUnbindEvent error "),
                            baseEntityModel != null ? baseEntityModel.errorCode : null);
                    }
                }
            };
            RequesterHolder holder = RequesterHolder.INSTANCE;
            RequestManager.INSTANCE.hilinkGet(new DeviceInfoBuilder(), callback);
            return;
        }
        handleHomeMbbBindAndUnbindEvent(sHomeMbbRealDeviceId, deviceId, status);
    }

    /**
     * 获取家用CPE deviceInfoTable信息
     */
    public static DeviceInfoTable getHomeMbbDeviceInfo() {
        return sHomeMbbDeviceInfo;
    }

    /**
     * 获取家用CPE设备实体并通过回调返回
     *
     * @param deviceId 设备id
     * @param callback 回调
     */
    public static void setHomeMbbHiLinkEntityInfo(String deviceId, BaseResultCallback callback) {
        if (callback == null || TextUtils.isEmpty(deviceId)) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb parameter abnormal"));
            return;
        }
        DeviceInfoTable deviceInfoTable = getHomeMbbDeviceInfo();
        // 本地卡片
        if (deviceId.contains("local-card-")) {
            AppLogger.logInfo(true, TAG, ("Home&&Mbb:local card"));
            deviceInfoTable = DeviceInfoManager.getDevice(deviceId);
        }
        if (deviceInfoTable == null) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:deviceInfoTable is null"));
            callback.onResult(-1, "deviceInfoTable is null", null);
            return;
        }
        String deviceInfoEntityJson = deviceInfoTable.getDeviceInfo();
        if (TextUtils.isEmpty(deviceInfoEntityJson)) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:deviceInfo is empty"));
            // The existing row's JSON is used only when that row's id matches the requested id.
            DeviceInfoTable existingTable = ApScanSupport.getExistingTable();
            if (existingTable != null && TextUtils.equals(existingTable.getDeviceId(), deviceId)) {
                // 使用已存在记录的设备信息
                deviceInfoEntityJson = existingTable.getDeviceInfo();
            }
        }
        if (TextUtils.isEmpty(deviceInfoEntityJson)) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb deviceInfo is empty"));
            callback.onResult(-1, "deviceInfo is empty", null);
            return;
        }

        AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.fromJson(deviceInfoEntityJson,
                AiLifeDeviceEntity.class);
        if (aiLifeDeviceEntity == null) {
            callback.onResult(-1, "Home&&Mbb updateHomeMbbGroupBeanInfo is null", null);
            return;
        }
        // The entity is marked local, converted, and synced with the table through ApScanSupport
        // before being returned with code 0.
        aiLifeDeviceEntity.setIsLocalDevice(true);
        DeviceEntityConverter.convert(aiLifeDeviceEntity);
        ApScanSupport.updateEntityInfo(deviceInfoTable, aiLifeDeviceEntity);
        callback.onResult(0, "Home&&Mbb updateHomeMbbGroupBeanInfo", aiLifeDeviceEntity);
    }

    @Nullable
    public static AiLifeDeviceEntity getHomeMbbHiLinkEntityInfo(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:deviceInfoTable is null"));
            return null;
        }
        String deviceInfoEntityJson = deviceInfoTable.getDeviceInfo();
        if (TextUtils.isEmpty(deviceInfoEntityJson)) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:getHomeMbbHiLinkEntityInfo null"));
            return null;
        }
        AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.fromJson(deviceInfoEntityJson,
                AiLifeDeviceEntity.class);
        if (aiLifeDeviceEntity == null) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:entity is null"));
            return null;
        }
        String status = deviceInfoTable.getStatus();
        if (TextUtils.isEmpty(status)) {
            AppLogger.logWarn(true, TAG, ("Home&&Mbb:status is null"));
            return null;
        }
        aiLifeDeviceEntity.setStatus(status);
        DeviceEntityConverter.convert(aiLifeDeviceEntity);
        return aiLifeDeviceEntity;
    }

    public static void saveDataAfterLoginSuccess(String deviceId) {
        // Moves the save work onto the background executor, with TAG as the task identity.
        BackgroundTaskExecutor.execute(new BaseTask2() {
            @Override
            public void doRun() {
                saveHomeMbbDeviceInfo(deviceId);
            }

            @Override
            public String getIdentify() {
                return TAG;
            }
        });
    }

    public static boolean isUnsupportedDevice(DeviceInfoResponseEntityModel smartDevInfoEntity) {
        // A response without SmartDevInfo is treated as supported. Only a product id that
        // HomeDataBaseApi rejects counts as unsupported.
        DeviceInfoResponseEntityModel.SmartDevInfo smartDevInfo = smartDevInfoEntity.getSmartDevInfo();
        if (smartDevInfo == null) {
            return false;
        }
        if (HomeDataBaseApi.isUnsupportedDevice(smartDevInfo.getProdId())) {
            AppLogger.logInfo(true, TAG, ("Home&&Mbb:isUnsupportedDevice "), smartDevInfo.getProdId());
            return true;
        }
        return false;
    }

    /**
     * 是否已经有cpe相关数据
     */
    public static boolean isHomeMbbDataExisted() {
        // A memory record counts only while a HiLink Wi-Fi connection is present, whereas a
        // database record counts on its own.
        boolean isHiLinkWifiConnected = isHiLinkWifiConnected();
        boolean isHasMemoryCard = TextUtils.equals(sHomeMbbDeviceId, "local_router");
        boolean isHasDatabaseCard = !DataBaseApiBase.getHomeMbbLocalDevice().isEmpty();
        AppLogger.logInfo(true, TAG, ("isHiLinkWifiConnected: "), isHiLinkWifiConnected,
            ", isHasMemoryCard: ", isHasMemoryCard, ", isHasDatabaseCard: ", isHasDatabaseCard);
        return (isHiLinkWifiConnected && isHasMemoryCard) || isHasDatabaseCard;
    }

    /**
     * 检查当前是否已连接到华为Wifi
     */
    public static boolean isHiLinkWifiConnected() {
        boolean isWifiConnected =
                NetworkUtils.isWifiConnected(AppContextHelper.getAppContext());
        boolean isHmsLogin = AccountLoginHelper.isHmsLoggedIn();
        // Flag 1 always means not a HiLink router, and flag 3 also does when logged in. For
        // example, flag 3 while logged out still counts as a HiLink router.
        int isRegister = RouterApi.getRequestFlag();
        boolean isHiLinkRouter;
        if (isHmsLogin == true) {
            isHiLinkRouter = isRegister != 1
                && isRegister != 3;
        } else {
            isHiLinkRouter = isRegister != 1;
        }
        AppLogger.logInfo(true, TAG, ("isWifiConnected: "), isWifiConnected,
            ", isHiLinkRouter: ", isHiLinkRouter,
            ", isHmsLogin ", isHmsLogin, ", isRegister ", isRegister);
        return (isWifiConnected && isHiLinkRouter);
    }

    /**
     * 初始化家用CPE设备信息
     *
     * @param entity 设备实体
     */
    public static void homeMbbDeviceManagerInit(AiLifeDeviceEntity entity) {
        if (entity == null) {
            AppLogger.logWarn(true, TAG, ("homeMbbDeviceManagerInit entity is null"));
            return;
        }
        // Everything below runs only when the entity carries a Device, including the hand-off to
        // DeviceManager.
        Device device = entity.getDevice();
        if (device != null) {
            // Capabilities are cleared, the friendly name is set from the entity name, and the MAC
            // is set from the current Wi-Fi BSSID.
            device.setDeviceCapability(null);
            device.setDeviceSecondCapability(null);
            DeviceInfoResponseEntityModel deviceInfoModel = device.getDeviceInfo();
            if (deviceInfoModel != null) {
                deviceInfoModel.setFriendlyName(entity.getDeviceName());
            }
            DeviceInfoEntity deviceInfoEntity = entity.getDeviceInfo();
            if (deviceInfoEntity != null) {
                deviceInfoEntity.setMac(getHomeMbbMacAddress());
            }
            if (!DeviceUtils.isHuaweiWiFiExTender()) {
                if (HiLinkClient.getInstance() == null) {
                    throw null;
                }
                JSON.toJSONString(device);
            }
            DeviceManager.getInstance().setHilinkDeviceInfo(entity);
        }
    }

    /**
     * 获取当前cpe的全局模块能力
     */
    public static void getCurrentMbbDeviceCapability() {
        // The shared requester is cast to its implementation to reach getGlobalModuleSwitch, and a
        // null response is only logged.
        GlobalModuleRequester requester = RequesterHolder.GLOBAL_MODULE_REQUESTER;
        DeviceResponseCallback callback = new DeviceResponseCallback() {
            @Override
            public void onResponse(BaseEntityModel baseEntityModel) {
                if (baseEntityModel == null) {
                    AppLogger.logWarn(true, TAG, ("getGlobalModuleSwitch response is null"));
                    return;
                }
                parseCapabilityResponse(baseEntityModel);
            }
        };
        ((GlobalModuleRequesterImpl) requester).getGlobalModuleSwitch(callback);
    }

    public static void parseCapabilityResponse(BaseEntityModel baseEntityModel) {
        // The outcome is logged by error code and response type.
        int errorCode = baseEntityModel.errorCode;
        if (errorCode == 0) {
            AppLogger.logInfo(true, TAG, ("getGlobalModuleSwitch success"));
            if (baseEntityModel instanceof GlobalModuleSwitchEntityModel) {
                GlobalModuleSwitchEntityModel switchEntityModel = (GlobalModuleSwitchEntityModel) baseEntityModel;
            } else {
                AppLogger.logWarn(true, TAG, ("getGlobalModuleSwitch instanceof false"));
            }
        } else {
            AppLogger.logWarn(true, TAG, ("getGlobalModuleSwitch fail "), errorCode);
        }
    }

    /**
     * 清除当前cpe能力信息
     */
    public static void clearCurrentMbbDeviceCapability() {
    }

    /**
     * 更新家用CPE设备状态
     */
    public static void updateHomeMbbDeviceStatus(String status, boolean isLocalStatus) {
        // Does nothing when no in-memory record exists.
        if (sHomeMbbDeviceInfo == null) {
            return;
        }
        // isLocalStatus chooses the local-status column. The read-back below uses the main status,
        // so a local-status change re-caches the entity with its main status unchanged.
        if (isLocalStatus) {
            sHomeMbbDeviceInfo.setLocalStatus(status);
        } else {
            sHomeMbbDeviceInfo.setStatus(status);
        }
        AiLifeDeviceEntity homeMbbHiLinkEntity = getHomeMbbHiLinkEntityInfo(sHomeMbbDeviceInfo);
        DeviceCache.INSTANCE.updateMbbDevice(homeMbbHiLinkEntity);
    }

    public static boolean isConnectThisDevice(String deviceId) {
        DeviceInfoTable homeMbbDeviceInfo = sHomeMbbDeviceInfo;
        // An empty id or a missing record gives false.
        if (homeMbbDeviceInfo == null || TextUtils.isEmpty(deviceId)) {
            AppLogger.logWarn(true, TAG, ("sHomeMbbDeviceInfo is null"));
            return false;
        }
        return TextUtils.equals(homeMbbDeviceInfo.getDeviceId(), deviceId);
    }

    public static boolean isHomeMbbDeviceByType(String deviceType) {
        // The same two type literals that setDeviceInfoTable assigns.
        if ("061".equals(deviceType) || "001".equals(
            deviceType)) {
            return true;
        }
        return false;
    }

    /**
     * 获取华为wifi的mac地址
     */
    public static String getHomeMbbMacAddress() {
        String macAddress = "";
        // The BSSID of the current Wi-Fi connection, or "" when no manager or connection info is
        // available.
        WifiManager wifiManager = AppContextHelper.getWifiManager();
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                macAddress = info.getBSSID();
                AppLogger.logWarn(true, TAG, ("homeMbbDeviceManagerInit mac: "),
                    SecurityHelper.maskSensitive(macAddress));
            }
        }
        return macAddress;
    }

    /**
     * 获取homeMbb的设备id
     */
    public static String getHomeMbbDeviceId() {
        return sHomeMbbDeviceId;
    }

    /**
     * 获取设备真实id
     */
    public static String getHomeMbbRealDeviceId() {
        return sHomeMbbRealDeviceId;
    }

    /**
     * 清除homeMbb信息并通知创建homeMbb卡片
     */
    public static void tryToSetHomeMbbInfo(String reason) {
        // The record is cleared first, so the create-card event is handled with no old device
        // state left.
        clearHomeMbbDeviceInfo(reason);
        EventBus.dispatch(new EventBus.Event2("create_home_mbb_card"));
    }
}
