/*
 * Chooses the channel for a device property change, sends the change over the local HiLink channel
 * and reports the result. getDeviceControlCheckNetworkType turns the incoming channel type into a
 * final one. Sensitive products get 0. Type 1 becomes a size-checked 2 only for devices under the
 * current gateway that are not direct cloud-activated. Type 2 is size-checked through
 * checkRequestStream against the gateway's limit. deviceControlByHilink marks the device as under
 * control, stores statistics keyed by uuid in shared ConfigUtils maps, and sends the request with
 * a NetworkHilinkDeviceControl callback. That callback retries on error -2 through
 * DeviceControlManager; otherwise it clears the control status, records the outcome and publishes
 * a "hilink_devices_changed" event.
 */
package com.huawei.smarthome.homeservice.manager.device;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.CloudServiceControl;
import cafebabe.ConfigUtils;
import cafebabe.DateFormatter;
import cafebabe.DeviceGroupChecker;
import cafebabe.ErrorLogger;
import cafebabe.EventBus;
import cafebabe.HiCarCryptoUtils;
import cafebabe.HiLinkRequestSender;
import cafebabe.JsonUtil;
import cafebabe.Logger;
import cafebabe.DeviceResponseCallback;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityHelper;
import cafebabe.StringUtil;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.ModifyDevicePropertyBuilder;
import com.huawei.smarthome.common.entity.servicetype.ModifyDevicePropertyEntity;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Map;

/**
 * 通过HiLink-local接口进行设备控制管理类
 *
 */
public class HiLinkDeviceControlManager {
    /**
     * 控制设备时通道类型为HiLink接口
     */
    public static final int CONNECT_TYPE_HILINK = 1;
    public static final int MAX_RETRY_COUNT = 3;
    /**
     * 标识本地请求超时
     */
    public static final int REQUEST_TIMEOUT_FLAG = 0;

    /**
     * 标识本地请求成功
     */
    public static final int REQUEST_SUCCESS_FLAG = 1;

    /**
     * 标识本地请求失败
     */
    public static final int REQUEST_FAIL_FLAG = 2;

    /**
     * RETURN_CODE (-10) is what checkRequestStream returns after it has already reported an error
     * to the caller's callback, so the caller should not send the request.
     */
    public static final String TAG = "HiLinkDeviceControlManager";
    public static final Object LOCK = new Object();
    public static final int RETURN_CODE = -10;
    /**
     * Fallback channel type returned when a request over 1KB cannot go to a gateway without 64KB
     * support.
     */
    public static final int CONTROL_TYPE_BY_HILINK = 0;
    public static final String ERROR = "Error";

    /**
     * Volatile so that getInstance's double-checked locking never publishes a partly built
     * instance to another thread.
     */
    public static volatile HiLinkDeviceControlManager sManager;

    /**
     * 单例 HiLinkDeviceControlManager 实例
     *
     * @return HiLinkDeviceControlManager实例
     */
    public static HiLinkDeviceControlManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (sManager == null) {
            synchronized (LOCK) {
                if (sManager == null) {
                    sManager = new HiLinkDeviceControlManager();
                }
            }
        }
        return sManager;
    }

    /**
     * Returns controlType unchanged when the request passes, CONTROL_TYPE_BY_HILINK when it must
     * fall back, or RETURN_CODE after calling the callback with an error. val true means the
     * channel may not fall back. A null entity or callback returns controlType with no checks.
     * Example: a 1500-byte request to a gateway reporting hiv "1.0" returns 0 when val is false;
     * when val is true, the callback gets -46 and -10 is returned.
     */
    private int checkRequestStream(ModifyDevicePropertyEntity entity, BaseResultCallback callback, boolean val,
        int controlType) {
        int finalControlType = controlType;
        if (entity == null || callback == null) {
            return finalControlType;
        }
        DeviceInfoTable currentGatewayDevice =
            DataBaseApiBase.getSingleDevice(DataBaseApi.getInternalStorage("current_gateway_id"));
        // With no stored current gateway the request is rejected with -1 whatever val is, before
        // any size check.
        if (currentGatewayDevice == null) {
            Logger.warn(true, TAG, " checkRequestStream() currentGatewayDevice == null!");
            callback.onResult(-1, ERROR, entity.getUuid());
            return RETURN_CODE;
        }
        String requestStream = new ModifyDevicePropertyBuilder(entity.getDeviceId(), entity.getServiceId(),
            entity.getMap()).makeRequestStream();
        // 检测请求数据是否超过64KB
        boolean isTooManyCharOver64Kb = StringUtil.isOver64KbUtf8(requestStream);
        // Over 64KB is rejected with -47 even when the gateway supports 64KB, so the 1KB check
        // below only matters for smaller requests.
        if (isTooManyCharOver64Kb) {
            Logger.warn(true, TAG, " checkRequestStream() isTooManyCharOver64kb");
            callback.onResult(-47, ERROR, entity.getUuid());
            return RETURN_CODE;
        }

        // 检测请求数据的UTF-8字节数是否超过1KB
        boolean isTooManyCharOver1Kb = false;
        if (!TextUtils.isEmpty(requestStream)) {
            try {
                // Counts UTF-8 bytes, not characters, so 400 Chinese characters (3 bytes each,
                // 1200 bytes) already exceed 1024. An encoding exception leaves the flag false and
                // lets the request through.
                byte[] bytes = requestStream.getBytes("UTF-8");
                if (bytes != null && bytes.length > 1024) {
                    isTooManyCharOver1Kb = true;
                }
            } catch (UnsupportedEncodingException error) {
                Logger.error(true, "pe2", "isTooManyCharOver1Kb error");
            }
        }
        // The 1KB limit applies only when the gateway lacks 64KB support; otherwise the original
        // controlType is kept.
        if (isTooManyCharOver1Kb && !isCurrentHilinkSupport64Kb(currentGatewayDevice)) {
            Logger.warn(true, TAG, " checkRequestStream() isTooManyCharOver1Kb , isPersistHilink = ", val);
            if (val) {
                // 大于1k且网关不支持64K，必须走HiLink时直接返回错误。
                callback.onResult(-46, ERROR, entity.getUuid());
                return RETURN_CODE;
            }
            // 大于1k且网关不支持64K，回退为CONTROL_TYPE_BY_HILINK。
            finalControlType = CONTROL_TYPE_BY_HILINK;
        }
        return finalControlType;
    }

    /**
     * 判断网关是否支持64k
     *
     * @param gatewayDevice 网关设备信息
     * @return 网关是否支持64k
     */
    private boolean isCurrentHilinkSupport64Kb(DeviceInfoTable gatewayDevice) {
        if (gatewayDevice == null) {
            return false;
        }
        AiLifeDeviceEntity aiLifeDeviceEntity =
            JsonUtil.parseObject(gatewayDevice.getDeviceInfo(), AiLifeDeviceEntity.class);
        if (aiLifeDeviceEntity == null) {
            return false;
        }
        com.huawei.hilink.framework.kit.entity.DeviceInfoEntity deviceInfoEntity =
            aiLifeDeviceEntity.getDeviceInfo();
        if (deviceInfoEntity == null) {
            return false;
        }
        String hiLinkVersionStr = deviceInfoEntity.getHiv();
        if (!TextUtils.isEmpty(hiLinkVersionStr)) {
            try {
                // HiLink版本不低于1.2时支持64KB
                if (Float.valueOf(hiLinkVersionStr) >= 1.2F) {
                    return true;
                }
            } catch (NumberFormatException numberFormatException) {
                Logger.error(true, TAG, "NumberFormatException");
            }
        }
        return false;
    }

    /**
     * HiLink-local封装类，用于处理HiLink-local控制端侧回调
     */
    public static class NetworkHilinkDeviceControl implements DeviceResponseCallback {
        public ModifyDevicePropertyEntity mEntity;
        public BaseResultCallback mCallback;
        public String mUserId;
        public String mHomeId;
        public String mUuid;
        public String mDeviceId;
        public String mServiceId;
        /**
         * Starts from the entity's retry count and is decremented on each -2 response in
         * onResponse.
         */
        public int mRetryCount;

        /**
         *  HiLink-local控制端侧 NetworkHilinkDeviceControl类构造器
         *
         * @param entity 设备控制参数实体类
         * @param callback 请求回调
         */
        public NetworkHilinkDeviceControl(ModifyDevicePropertyEntity entity, BaseResultCallback callback) {
            mEntity = entity;
            mCallback = callback;
            if (entity != null) {
                mUserId = entity.getUserId();
                mHomeId = entity.getHomeId();
                mUuid = entity.getUuid();
                mDeviceId = entity.getDeviceId();
                mServiceId = entity.getServiceId();
                mRetryCount = entity.getRetryCount();
            }
        }

        /**
         * Handles a null response model. It clears the control status set before sending, reports
         * -1 with source "restful" to the callback and records the uuid as REQUEST_FAIL_FLAG.
         */
        private void dealResponseFail() {
            Logger.warn(true, TAG, " hilink end control | uuid = ", SecurityHelper.mask(mUuid), " deviceId = ",
                SecurityHelper.mask(mDeviceId));
            outputHiViewRunLog(mUuid, CONNECT_TYPE_HILINK, Integer.toString(-1));
            DataBaseApi.setDeviceControlStatus(mUserId, mHomeId, mDeviceId, 0);
            mCallback.onResult(-1, "restful", mUuid);
            ErrorLogger.logWithErrorCode(true, TAG, -99, "msgno=", 2019L,
                "| NetworkHilinkDeviceControl failed. response is null", " deviceId = ",
                DateFormatter.format(mDeviceId));
            HiCarCryptoUtils.dispatchLongEvent(2019L, -1L);
            ConfigUtils.recordResult(mUuid, REQUEST_FAIL_FLAG);
        }

        @Override
        public void onResponse(BaseEntityModel model) {
            if (model != null) {
                // The pre-decrement means a starting count of 3 retries on the first two -2
                // responses, and the third is reported as a timeout. A retry returns early, so no
                // control status is cleared, no result is recorded and no change event is
                // published for this attempt.
                if (model.errorCode == -2 && (--mRetryCount) > 0) {
                    Logger.warn(true, TAG, " hilink end control | uuid = ", SecurityHelper.mask(mUuid),
                        " deviceId = ", SecurityHelper.mask(mDeviceId), " retryCount = ", mRetryCount);
                    ConfigUtils.recordRetry(mUuid);
                    // The retry goes back through DeviceControlManager with the same caller
                    // callback, so the caller sees only the final attempt's result.
                    DeviceControlManager.getInstance()
                        .modifyDeviceProperty(mEntity.getDeviceId(),
                            mEntity.getServiceId(), null, mEntity.getMap(), mCallback);
                    return;
                }
                // Closes the timing record opened by ConfigUtils.startRecord in
                // deviceControlByHilink.
                ConfigUtils.endRecord(mUuid);
                // 记录HiLink-local请求已返回。
                if (mUuid != null) {
                    if (ConfigUtils.isLogEnabled) {
                        SecurityHelper.mask(mUuid);
                    }
                    // Marks that a response arrived for this uuid, whatever its errorCode; the
                    // outcome itself is stored by recordResult below.
                    ConfigUtils.localResponseMap.put(mUuid, REQUEST_SUCCESS_FLAG);
                }
                String trueServiceId = DeviceControlManager.getInstance().getTrueServiceId(mServiceId);
                // Matches requestStartSetStatus, which never sets the control status for devOta,
                // so there is nothing to clear for it.
                if (!TextUtils.equals("devOta", trueServiceId)) {
                    DataBaseApi.setDeviceControlStatus(mUserId, mHomeId, mDeviceId, 0);
                }
                Logger.warn(true, TAG, " hilink end control | uuid = ", SecurityHelper.mask(mUuid), " deviceId = ",
                    SecurityHelper.mask(mDeviceId));
                // The callback receives the device's raw errorCode, 0 on success.
                mCallback.onResult(model.errorCode, "restful", mUuid);
                HiCarCryptoUtils.dispatchLongEvent(2019L, model.errorCode);
                if (model.errorCode == 0) {
                    ErrorLogger.log(true, TAG, "msgno=", 2019L, "| NetworkHilinkDeviceControl success ");
                    ConfigUtils.recordResult(mUuid, REQUEST_SUCCESS_FLAG);
                } else {
                    ErrorLogger.logWithErrorCode(true, TAG, model.errorCode, "msgno=", 2019L,
                        "| NetworkHilinkDeviceControl failed. ", " deviceId = ", DateFormatter.format(mDeviceId));
                    HiLinkDeviceControlManager.outputHiViewRunLog(mUuid, 1, Integer.toString(model.errorCode));
                    // A -2 that survives all retries is recorded as a timeout. Any other nonzero
                    // code is recorded as a failure, and its text is kept in errorCodeMap under
                    // the uuid.
                    if (model.errorCode == -2) {
                        ConfigUtils.recordResult(mUuid, REQUEST_TIMEOUT_FLAG);
                    } else {
                        ConfigUtils.recordResult(mUuid, REQUEST_FAIL_FLAG);
                        String errorCodeStr = Integer.toString(model.errorCode);
                        if (mUuid != null) {
                            if (ConfigUtils.isLogEnabled) {
                                SecurityHelper.mask(mUuid);
                            }
                            if (errorCodeStr != null) {
                                ConfigUtils.errorCodeMap.put(mUuid, errorCodeStr);
                            }
                        }
                    }
                }
            } else {
                dealResponseFail();
            }
            // 控制完成，发送广播设备状态改变
            Intent intent = new Intent();
            intent.putExtra("hilink_request_id", mUuid);
            EventBus.publish(new EventBus.Event("hilink_devices_changed", intent));
        }
    }

    /**
     * 通过HiLink-local接口进行设备控制
     *
     * @param entity 设备控制参数实体类
     * @param callback 请求回调
     * @param serviceId 服务ID
     */
    public void deviceControlByHilink(ModifyDevicePropertyEntity entity, BaseResultCallback callback, String serviceId) {
        if (entity == null) {
            return;
        }
        String trueServiceId = DeviceControlManager.getInstance().getTrueServiceId(serviceId);
        String uuid = entity.getUuid();
        String deviceId = entity.getDeviceId();
        ErrorLogger.log(true, TAG, "msgno=", 3005L, "from HiLink-local begin control prodId = ",
            entity.getProductId(), " uuid = ", SecurityHelper.mask(uuid), " deviceId = ",
            SecurityHelper.mask(deviceId), " serviceId = ", trueServiceId);
        HiCarCryptoUtils.dispatchObjectEvent(3005L, entity.getProductId(), 0L);
        requestStartSetStatus(entity.getUserId(), entity.getHomeId(), entity.getDeviceId(), trueServiceId);
        // 读取当前网关的型号和软件版本
        String currentGatewayId = DataBaseApi.getInternalStorage("current_gateway_id");
        // Caches the current gateway's model and software version for this request. If there is no
        // gateway or no parsed info, the values cached by an earlier request are used instead.
        if (!TextUtils.isEmpty(currentGatewayId)) {
            com.huawei.hilink.framework.kit.entity.DeviceInfoEntity info =
                getDeviceInfoEntityByDeviceId(currentGatewayId);
            if (info != null) {
                String typeId = info.getModel();
                String swv = info.getSoftwareVersion();
                ConfigUtils.setRouterTypeId(typeId);
                if (swv != null) {
                    ConfigUtils.routerSwvMap.put("routerswv", swv);
                }
            }
        }

        SecurityHelper.mask(uuid);
        ConfigUtils.startRecord(uuid);
        if (uuid != null) {
            if (ConfigUtils.isLogEnabled) {
                SecurityHelper.mask(uuid);
            }
            ConfigUtils.localControlMap.put(uuid, 1);
        }

        // 按uuid记录本次控制的统计信息
        String groupId = DeviceGroupChecker.getGroupId(deviceId);
        String entityServiceId = entity.getServiceId();
        Map map = entity.getMap();
        if (uuid != null) {
            SecurityHelper.mask(uuid);
            if (groupId != null) {
                ConfigUtils.groupIdMap.put(uuid, groupId);
            }
            SecurityHelper.mask(uuid);
            if (deviceId != null) {
                ConfigUtils.deviceIdMap.put(uuid, deviceId);
            }
            SecurityHelper.mask(uuid);
            String routerTypeId = "";
            // Reads the value cached under the fixed "routertypeid" key, defaulting to an empty
            // string when absent, and copies it under this request's uuid.
            if (ConfigUtils.routerTypeIdMap.containsKey("routertypeid")) {
                routerTypeId = ConfigUtils.routerTypeIdMap.get("routertypeid");
            }
            if (routerTypeId != null) {
                ConfigUtils.routerTypeIdMap.put(uuid, routerTypeId);
            }
            SecurityHelper.mask(uuid);
            String routerSwv = "";
            if (ConfigUtils.routerSwvMap.containsKey("routerswv")) {
                routerSwv = ConfigUtils.routerSwvMap.get("routerswv");
            }
            if (routerSwv != null) {
                ConfigUtils.routerSwvMap.put(uuid, routerSwv);
            }
            SecurityHelper.mask(uuid);
            // The retry counter starts at 0 for each new request uuid; ConfigUtils.recordRetry is
            // called on each retry.
            ConfigUtils.retryCountMap.put(uuid, 0);
            SecurityHelper.mask(uuid);
            if (entityServiceId != null) {
                ConfigUtils.serviceIdMap.put(uuid, entityServiceId);
            }
            SecurityHelper.mask(uuid);
            if (map != null) {
                ConfigUtils.propertyMap.put(uuid, map);
            }
        }

        Map requestMap = entity.getMap();
        // The request is built with the resolved trueServiceId, while serviceIdMap keeps the
        // entity's own serviceId.
        HiLinkRequestSender.sendRequest(new ModifyDevicePropertyBuilder(deviceId, trueServiceId, requestMap), -1,
            new NetworkHilinkDeviceControl(entity, callback));
    }

    /**
     * 控制前根据设备和请求数据确定控制通道类型
     *
     * @param entity 设备控制参数实体类
     * @param callback 请求回调
     * @param networkType 检查前的通道类型
     * @return 检查后的通道类型
     */
    public int getDeviceControlCheckNetworkType(ModifyDevicePropertyEntity entity, BaseResultCallback callback,
        int networkType) {
        if (entity != null && DeviceListManager.isSensitiveDevice(entity.getProductId())) {
            Logger.info(true, TAG, "sensitive device");
            return 0;
        }
        int finalNetworkType = networkType;
        ErrorLogger.log(true, TAG, "check device networkType before", networkType);
        if (networkType == 1) {
            if (entity != null && isCurrentGateway(entity.getGatewayId())
                && !ProductUtils.isDirectActivateCloudDevice(entity.getProductId())) {
                // Passes 2 with val false, so a type 1 request that passes the checks leaves as
                // type 2 but may still fall back to 0.
                finalNetworkType = checkRequestStream(entity, callback, false, 2);
            } else {
                finalNetworkType = 0;
            }
        } else if (networkType == 2) {
            finalNetworkType = checkRequestStream(entity, callback, true, networkType);
        }
        ErrorLogger.log(true, TAG, "check device networkType after", finalNetworkType);
        return finalNetworkType;
    }

    /**
     * 根据设备Id从数据库获取设备信息
     *
     * @param deviceId 设备ID
     * @return 设备信息，不存在时返回null
     */
    public static DeviceInfoEntity getDeviceInfoEntityByDeviceId(String deviceId) {
        DeviceInfoTable deviceInfo = DataBaseApi
            .getDeviceInfo(DataBaseApi.getInternalStorage("last_id"), "", deviceId);
        HiLinkDeviceEntity deviceEntity = deviceTableToEntity(deviceInfo);
        if (deviceEntity != null) {
            return deviceEntity.getDeviceInfo();
        } else {
            return null;
        }
    }

    /**
     * 将数据表信息转换为设备实体类
     *
     * @param deviceInfoTable 设备信息表
     * @return 设备实体类
     */
    public static AiLifeDeviceEntity deviceTableToEntity(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return null;
        }
        return JsonUtil.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
    }

    /**
     * Sets status 1 to mark the device as being controlled; NetworkHilinkDeviceControl sets it
     * back to 0 when the response arrives.
     */
    private void requestStartSetStatus(String userId, String homeId, String deviceId, String trueServiceId) {
        // 记录是否正在控制设备。OTA不需要记录控制状态。
        if (!TextUtils.equals("devOta", trueServiceId)) {
            DataBaseApi.setDeviceControlStatus(userId, homeId, deviceId, 1);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null gatewayId matches when no current
     * gateway is stored.
     */
    public boolean isCurrentGateway(String deviceGatewayId) {
        String currentGatewayId = DataBaseApi.getInternalStorage("current_gateway_id");
        ErrorLogger.log(true, TAG, "device gatewayId:", SecurityHelper.mask(deviceGatewayId),
            " -- currentGatewayId:", SecurityHelper.mask(currentGatewayId));
        return TextUtils.equals(deviceGatewayId, currentGatewayId);
    }

    /**
     * 输出设备控制失败的运行日志
     *
     * @param uuid 上报使用的uuid码
     * @param controlWay 控制方式
     * @param errorCode 错误码
     */
    public static void outputHiViewRunLog(String uuid, int controlWay, String errorCode) {
        String prodID = ConfigUtils.getProductIdByUuid(uuid);
        String deviceID = ConfigUtils.getDeviceIdByUuid(uuid);
        ErrorLogger.log(true, TAG, "DeviceControl Fail, errorCode= ", errorCode, " connectType = ", controlWay,
            " productId = ", prodID, ", uuid = ", SecurityHelper.mask(uuid), ", deviceId = ",
            SecurityHelper.mask(deviceID));

        // 平台错误码时补充记录账号信息并查询云端设备状态
        if (isReportPlatformErrorCode(errorCode)) {
            ErrorLogger.log(true, TAG, "DeviceControl At Fail, errorCode= ", errorCode, ", At = ",
                SecurityHelper.mask(DataBaseApi.getAccessToken()), " userId = ",
                SecurityHelper.mask(DataBaseApi.getInternalStorage("last_id")), " homeId = ",
                SecurityHelper.mask(DataBaseApi.getCurrentHomeId()));
            DeviceInfoTable deviceInfoTable =
                DataBaseApi.getSingleDevice(DataBaseApi.getInternalStorage("last_id"), "", deviceID);
            if (deviceInfoTable == null) {
                return;
            }
            BaseResultCallback callback = new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String data, @Nullable Object obj) {
                    if (obj instanceof AiLifeDeviceEntity) {
                        AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) obj;
                        String productId = "";
                        if (aiLifeDeviceEntity.getDeviceInfo() != null) {
                            productId = aiLifeDeviceEntity.getDeviceInfo().getProductId();
                        }
                        ErrorLogger.log(true, TAG, "DeviceControl Fail getCloudSingleDevice, productID = ",
                            SecurityHelper.mask(productId), ", deviceID = ",
                            SecurityHelper.mask(aiLifeDeviceEntity.getDeviceId()), ", deviceStatus = ",
                            aiLifeDeviceEntity.getStatus());
                    }
                }
            };
            CloudServiceControl.getInstance()
                .queryCloudSingleDevice(true, deviceInfoTable.getHomeId(), deviceID, callback, 3);
        }
    }

    /**
     * Exact string match, so callers must pass the code as Integer.toString gives it; "9999"
     * matches but " 9999" does not.
     */
    public static boolean isReportPlatformErrorCode(String errorCode) {
        return Arrays.asList(new String[]{"9999", "200201", "500000401", "500000500"}).contains(errorCode);
    }
}
