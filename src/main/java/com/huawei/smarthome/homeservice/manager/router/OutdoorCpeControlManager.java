/*
 * Keeps a single locally detected device record in the static sDeviceInfo and builds the list
 * entities for it. saveOutdoorCpeInfo turns a DeviceInfoResponseEntityModel into a DeviceInfoTable
 * whose deviceInfo string holds the JSON of an AiLifeDeviceEntity, stores it and pushes it to
 * DeviceCache. getOutdoorCpeInfo, getOutdoorCpeHiLinkEntityInfo and getDeviceSn parse that JSON
 * back. The on... methods and updateOutdoorCpeDeviceStatus change status and id on the stored
 * table in place and push it again, while clearDeviceInfo drops it. Until a record is saved,
 * readers return empty strings, null or error code -1.
 */
package com.huawei.smarthome.homeservice.manager.router;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.AccountLoginHelper;
import cafebabe.CoapIpHelper;
import cafebabe.DeviceCache;
import cafebabe.DeviceDataManager2;
import cafebabe.DeviceEntityConverter;
import cafebabe.JsonUtil;
import cafebabe.Logger;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.Device;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * 管理outdoor cpe
 */
public class OutdoorCpeControlManager {
    /**
     * Passed to setIsShared in getDeviceInfoTable, so every table built here carries this value.
     */
    public static final int NOT_SHARED_BY_MYSELF = 0;

    public static final String TAG = OutdoorCpeControlManager.class.getSimpleName();

    /**
     * Role written into both the table from getDeviceInfoTable and the entity from
     * getHiLinkDeviceEntity.
     */
    public static final String ROLE = "owner";

    /**
     * 是否需要匹配和注册
     */
    public static boolean sIsNeedRegister;

    /**
     * 存储设备的动态信息
     */
    public static DeviceInfoTable sDeviceInfo;

    /**
     * 显示在设备列表的唯一标识
     */
    public static String getCardDeviceId(String deviceId) {
        // Null or empty ids fall back to the placeholder outdoor_cpe, e.g. "" gives outdoor_cpe
        // while "abc" stays "abc". onDeleteOutdoorCpe and onOfflineOutdoorCpe reset the id to the
        // same placeholder.
        return TextUtils.isEmpty(deviceId) ? "outdoor_cpe" : deviceId;
    }

    /**
     * 获取deviceInfo
     *
     * @return DeviceInfoTable
     */
    public static DeviceInfoTable getDeviceInfo() {
        // Returns the shared record itself, so callers that change it change the stored state.
        return sDeviceInfo;
    }

    /**
     * Copies identity and version fields into a new DeviceInfoEntity with fixed type 061. Model
     * and product id stay unset when the response has no Custinfo or SmartDevInfo.
     */
    public static DeviceInfoEntity getDeviceInfoEntity(DeviceInfoResponseEntityModel entify) {
        DeviceInfoEntity deviceInfoEntify = new DeviceInfoEntity();
        deviceInfoEntify.setDeviceType("061");
        deviceInfoEntify.setMac(entify.getMacAddress1());
        deviceInfoEntify.setSn(entify.getSerialNumber());
        deviceInfoEntify.setManu(entify.getManufacturerId());
        deviceInfoEntify.setHardwareVersion(entify.getHardwareVersion());
        deviceInfoEntify.setSoftwareVersion(entify.getSoftwareVersion());
        if (entify.getCustinfo() != null) {
            deviceInfoEntify.setModel(entify.getCustinfo().getCustDeviceType());
        }
        if (entify.getSmartDevInfo() != null) {
            deviceInfoEntify.setProductId(entify.getSmartDevInfo().getProdId());
        }
        return deviceInfoEntify;
    }

    /**
     * 获取deviceInfoEntify
     *
     * @param productId productId
     * @param deviceId deviceId
     * @return DeviceInfoTable
     */
    public static DeviceInfoTable getDeviceInfoTable(String productId, String deviceId) {
        String devId = deviceId;
        DeviceInfoTable deviceInfoTable = new DeviceInfoTable();
        // Always starts as online; saveOutdoorCpeInfo then overrides it with the real status
        // string.
        deviceInfoTable.setIsOnline(true);
        // The lookup key passed here is the product id; when nothing is found the device name
        // stays unset.
        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (mainHelpEntity != null) {
            deviceInfoTable.setDeviceName(mainHelpEntity.getDeviceName());
        }
        deviceInfoTable.setProductId(productId);
        deviceInfoTable.setDeviceType("061");
        deviceInfoTable.setDeviceId(getCardDeviceId(devId));
        deviceInfoTable.setRole(ROLE);
        // Fixed placeholder user and home ids, so the record is not tied to a real account.
        deviceInfoTable.setUserId("LocalDeviceUserId");
        deviceInfoTable.setHomeId("LocalDeviceHomeId");
        deviceInfoTable.setIsShared(NOT_SHARED_BY_MYSELF);
        return deviceInfoTable;
    }

    /**
     * 获取设备序列号deviceSN
     *
     * @return String
     */
    public static String getDeviceSn() {
        // Every failure path returns an empty string rather than null, so callers cannot tell a
        // missing record from a missing serial.
        if (sDeviceInfo == null) {
            Logger.error(true, TAG, "getOutdoorCpeInfo DeviceInfoTable is null");
            return "";
        }
        String deviceInfo = sDeviceInfo.getDeviceInfo();
        if (TextUtils.isEmpty(deviceInfo)) {
            Logger.error(true, TAG, "getOutdoorCpeInfo deviceInfo is null");
            return "";
        }
        // deviceInfo holds the JSON written by saveOutdoorCpeInfo; the null check covers text that
        // parses to nothing.
        AiLifeDeviceEntity hiLinkDeviceEntity = JsonUtil.parseObject(deviceInfo, AiLifeDeviceEntity.class);
        if (hiLinkDeviceEntity == null) {
            Logger.error(true, TAG, "getOutdoorCpeInfo HiLinkDeviceEntity is null");
            return "";
        }
        Device device = hiLinkDeviceEntity.getDevice();
        if (device != null) {
            return device.getSerialNumber();
        }
        return "";
    }

    /**
     * Builds the entity that saveOutdoorCpeInfo serializes. The name prefers the catalog name
     * found by product id and falls back to the friendly name when SmartDevInfo or the catalog
     * entry is missing.
     */
    public static AiLifeDeviceEntity getHiLinkDeviceEntity(DeviceInfoResponseEntityModel deviceInfoResponseEntityModel) {
        String devId = "";
        AiLifeDeviceEntity deviceEntity = new AiLifeDeviceEntity();
        deviceEntity.setDeviceId(deviceInfoResponseEntityModel.getSerialNumber());
        DeviceInfoResponseEntityModel.SmartDevInfo smartDevInfo  =
            deviceInfoResponseEntityModel.getSmartDevInfo();
        if (smartDevInfo != null) {
            MainHelpEntity mainHelpEntity =
                DeviceListManager.getDeviceListTableByDeviceId(smartDevInfo.getProdId());
            if (mainHelpEntity != null) {
                deviceEntity.setDeviceName(mainHelpEntity.getDeviceName());
            } else {
                deviceEntity.setDeviceName(deviceInfoResponseEntityModel.getFriendlyName());
            }

            devId = smartDevInfo.getDevId();
        } else {
            deviceEntity.setDeviceName(deviceInfoResponseEntityModel.getFriendlyName());
        }
        deviceEntity.setIsLocalDevice(true);
        deviceEntity.setDeviceInfo(getDeviceInfoEntity(deviceInfoResponseEntityModel));
        deviceEntity.setRole(ROLE);
        // The final id is the SmartDevInfo dev id, or outdoor_cpe when SmartDevInfo is absent or
        // its id is empty. This replaces the serial number set at the start.
        deviceEntity.setDeviceId(getCardDeviceId(devId));
        return deviceEntity;
    }

    /**
     * 获取实体 AiLifeDeviceEntity
     *
     * @return AiLifeDeviceEntity
     */
    @Nullable
    public static AiLifeDeviceEntity getOutdoorCpeHiLinkEntityInfo() {
        // Reads the static field once, so every check and the status copy use the same record even
        // if sDeviceInfo is replaced meanwhile.
        DeviceInfoTable deviceInfoTable = sDeviceInfo;
        if (deviceInfoTable == null) {
            Logger.warn(true, TAG, "OutdoorCpe:sDeviceInfo is null");
            return null;
        }
        String deviceInfo = deviceInfoTable.getDeviceInfo();
        if (TextUtils.isEmpty(deviceInfo)) {
            Logger.warn(true, TAG, "OutdoorCpe:deviceInfo is empty");
            return null;
        }
        AiLifeDeviceEntity entity = JsonUtil.parseObject(deviceInfo, AiLifeDeviceEntity.class);
        if (entity == null) {
            Logger.warn(true, TAG, "OutdoorCpe:entity is null");
            return null;
        }
        // Status comes from the table because updateOutdoorCpeDeviceStatus and the on... methods
        // change only the table, leaving the status inside the JSON stale.
        entity.setStatus(deviceInfoTable.getStatus());
        return entity;
    }

    /**
     * 获取户外路由器设备
     *
     * @param callback BaseResultCallback
     */
    public static void getOutdoorCpeInfo(BaseResultCallback callback) {
        // Without a callback it only logs. Every other path calls onResult exactly once: -1 with a
        // message on failure, 0 with the entity on success.
        if (callback == null) {
            Logger.error(true, TAG, "getOutdoorCpeInfo is null");
            return;
        }
        DeviceInfoTable deviceInfoTable = sDeviceInfo;
        if (deviceInfoTable == null) {
            callback.onResult(-1, "sDeviceInfo is null", null);
            return;
        }
        String deviceInfo = deviceInfoTable.getDeviceInfo();
        if (TextUtils.isEmpty(deviceInfo)) {
            Logger.error(true, TAG, "getOutdoorCpeInfo deviceInfo is null");
            callback.onResult(-1, "getOutdoorCpeInfo is null", null);
            return;
        }
        AiLifeDeviceEntity entity = JsonUtil.parseObject(deviceInfo, AiLifeDeviceEntity.class);
        if (entity == null) {
            callback.onResult(-1, "hiLinkDeviceEntity is null", null);
            return;
        }
        // Local flag and live table status are set before DeviceEntityConverter.convert runs, so
        // the conversion sees them.
        entity.setIsLocalDevice(true);
        entity.setStatus(deviceInfoTable.getStatus());
        DeviceEntityConverter.convert(entity);
        callback.onResult(0, "getOutdoorCpeInfo succeed", entity);
    }

    /**
     * 当前设备是否正连接
     *
     * @param deviceId deviceId
     * @return 结果
     */
    public static boolean isConnectThisDevice(String deviceId) {
        // Returns false when no record is stored or the id is null or empty, so an empty id never
        // matches.
        return sDeviceInfo != null && !TextUtils.isEmpty(deviceId)
            && TextUtils.equals(sDeviceInfo.getDeviceId(), deviceId);
    }

    /**
     * Card是否能够隐藏
     *
     * @return bool
     */
    public static boolean isNeedHide() {
        // No record gives true. A record whose status is not exactly online gives false. An online
        // record gives the result of AccountLoginHelper.isHmsLoggedIn. E.g. an offline record
        // returns false whatever the login state.
        if (sDeviceInfo == null) {
            return true;
        }

        if (!TextUtils.equals(sDeviceInfo.getStatus(), "online")) {
            return false;
        }
        return AccountLoginHelper.isHmsLoggedIn();
    }

    /**
     * 是否需要匹配和注册
     *
     * @return true 需要注册，false 不需要注册
     */
    public static boolean isNeedRegister() {
        // Starts false and changes only through setIsNeedRegisterFlag.
        return sIsNeedRegister;
    }

    /**
     * 添加设备成功后，更新DeviceInfoTable信息
     *
     * @param deviceId deviceId
     */
    public static void onAddCpeSucceed(String deviceId) {
        if (sDeviceInfo != null) {
            sDeviceInfo.setStatus("online");
            sDeviceInfo.setDeviceId(deviceId);
        }
        // Called even when no record is stored, in which case updateCpeDevice receives null.
        DeviceCache.getInstance().updateCpeDevice(sDeviceInfo);
    }

    /**
     * 清理deviceInfo
     */
    public static void clearDeviceInfo() {
        // Does nothing when no record is stored, so repeated calls have no further effect.
        if (sDeviceInfo != null) {
            Logger.info(true, TAG, "clearDeviceInfo,productId:", sDeviceInfo.getProductId());
            // The id is captured before the field is nulled because the cache deletion after it
            // needs it.
            String deviceId = sDeviceInfo.getDeviceId();
            sDeviceInfo = null;
            DeviceCache.getInstance().deleteCpeDevice(deviceId);
            DeviceDataManager2.INSTANCE.refreshAllDevices();
            // The change event is posted only in the global region.
            if (CustCommUtil.isGlobalRegion()) {
                SharedHelpers.postNewEvent("oversea_Device_Change");
            }
        }
    }

    /**
     * 删除户外cpe，更新DeviceInfoTable
     */
    public static void onDeleteOutdoorCpe() {
        if (sDeviceInfo != null) {
            Logger.info(true, TAG, "onDeleteOutdoorCpe");
            // Unbinding keeps the record but resets its id to the outdoor_cpe placeholder, unlike
            // clearDeviceInfo, which drops it.
            sDeviceInfo.setStatus("un_bind");
            sDeviceInfo.setDeviceId("outdoor_cpe");
        }
        DeviceCache.getInstance().updateCpeDevice(sDeviceInfo);
    }

    /**
     * 户外cpe离线
     */
    public static void onOfflineOutdoorCpe() {
        if (sDeviceInfo != null) {
            // The record stays but the id becomes the placeholder, so isConnectThisDevice no
            // longer matches the old id.
            sDeviceInfo.setStatus("offline");
            sDeviceInfo.setDeviceId("outdoor_cpe");
        }
        DeviceCache.getInstance().updateCpeDevice(sDeviceInfo);
    }

    /**
     * 保存户外路由器设备
     *
     * @param response 获取的路由器
     * @param deviceStatus 设备状态
     */
    public static void saveOutdoorCpeInfo(DeviceInfoResponseEntityModel response, String deviceStatus) {
        String prodId;
        // A missing response, SmartDevInfo or status counts as no device: any stored record is
        // cleared rather than kept.
        if (response == null || response.getSmartDevInfo() == null || TextUtils.isEmpty(deviceStatus)) {
            Logger.error(true, TAG, "input error");
            clearDeviceInfo();
            return;
        }

        prodId = response.getSmartDevInfo().getProdId();
        // A product the database reports as unsupported also clears the stored record.
        if (HomeDataBaseApi.isUnsupportedDevice(prodId)) {
            Logger.warn(true, TAG, "unsupported device:", prodId);
            clearDeviceInfo();
            return;
        }

        // getDeviceInfoTable marks the table online; the given status overrides that straight
        // away.
        DeviceInfoTable deviceInfo = getDeviceInfoTable(prodId, response.getSmartDevInfo().getDevId());
        deviceInfo.setStatus(deviceStatus);

        // The raw response is wrapped in a local Device inside the entity, and the entity's JSON
        // becomes the deviceInfo string that the read methods parse back.
        Device device = new Device();
        device.setIsLocal(true);
        device.setDeviceInfo(response);
        AiLifeDeviceEntity aiLifeDeviceEntity = getHiLinkDeviceEntity(response);
        aiLifeDeviceEntity.setStatus(deviceStatus);
        aiLifeDeviceEntity.setDevice(device);
        deviceInfo.setDeviceInfo(JSON.toJSONString(aiLifeDeviceEntity));
        // The device id is passed through fuzzyData before it is logged.
        Logger.info(true, TAG,
            "saveOutdoorCpeInfo, productId:", prodId, ", deviceStatus:",
            deviceStatus, " deviceId:", CommonLibUtil.fuzzyData(deviceInfo.getDeviceId()));
        // The shared record is replaced only once fully built. It is then pushed to the cache and
        // announced with the entity JSON as the event payload.
        sDeviceInfo = deviceInfo;
        DeviceCache.getInstance().updateCpeDevice(sDeviceInfo);
        CoapIpHelper.postEvent("outdoor_cpe_check_success_has_config", "eventBusType",
            JSON.toJSONString(aiLifeDeviceEntity));
    }

    /**
     * 设置是否需要匹配和注册
     *
     * @param flag true 代表需要注册
     */
    public static void setIsNeedRegisterFlag(boolean flag) {
        sIsNeedRegister = flag;
    }

    /**
     * 户外cpe动态更新状态deviceStatus
     *
     * @param deviceStatus deviceStatus
     * @param isLocal isLocal
     */
    public static void updateOutdoorCpeDeviceStatus(String deviceStatus, boolean isLocal) {
        // With no record, nothing is updated or pushed. isLocal selects localStatus instead of
        // status. isNeedHide and the read methods look only at status, so a local update does not
        // change their results.
        if (sDeviceInfo != null) {
            if (isLocal) {
                sDeviceInfo.setLocalStatus(deviceStatus);
            } else {
                sDeviceInfo.setStatus(deviceStatus);
            }
            DeviceCache.getInstance().updateCpeDevice(sDeviceInfo);
        }
    }
}
