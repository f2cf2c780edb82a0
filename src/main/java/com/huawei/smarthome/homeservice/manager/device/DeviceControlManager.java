/*
 * Sends property-change commands to devices and reports how they went. modifyDeviceProperty checks
 * its inputs, loads the device row and refuses offline cloud devices and devices that are already
 * controlling or upgrading. It then builds a ModifyDevicePropertyEntity with a fresh UUID and a
 * retry budget of 3 and passes it to modifyDevicePropertyRetry. That method picks a channel and
 * sends the change either through AiLifeProxy, wrapped in DeviceControlCallback, or through
 * HiLinkDeviceControlManager. DeviceControlCallback resends on some error codes while the budget
 * lasts, resets the stored control status and runs BI and cloud event reporting on a background
 * executor. Upgrade actions and real-time property reads reuse the same path; the lazily built
 * singleton and several proxy calls share LOCK.
 */
package com.huawei.smarthome.homeservice.manager.device;

import android.content.Intent;
import android.text.TextUtils;

import cafebabe.ControlEventEntity;
import cafebabe.RequestSender;
import cafebabe.DeviceDataManager2;
import cafebabe.SecurityGuardUtils;
import cafebabe.BiEventReporter;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;
import cafebabe.AnalyticsReporter;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.FaultInfo;
import cafebabe.JsonUtils;
import cafebabe.DeviceCacheManager2;
import cafebabe.Logger2;
import cafebabe.RoomReportStat;
import cafebabe.BroadcastSender;
import cafebabe.LogMasker;
import cafebabe.ConnectionModeManager;
import cafebabe.ControlEventRecorder;
import cafebabe.ListUtils;
import cafebabe.BaseResponseCallback;
import cafebabe.AppContext2;
import cafebabe.DateFormatter;
import cafebabe.AppFileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bi.collector.CollectorEngine;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.DevicePropertyBuilder;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePropertyModel;
import com.huawei.smarthome.common.entity.entity.model.home.HiLinkDownBandModel;
import com.huawei.smarthome.common.entity.entity.model.home.HilinkDeviceCountEntityModel;
import com.huawei.smarthome.common.entity.servicetype.ModifyDevicePropertyEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.model.DevNewVersionInfo;

import java.text.Normalizer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import cafebabe.ErrorLogger;

public class DeviceControlManager {
    /**
     * Written as the event's timeoutType when a control result carries code -2 or 408.
     */
    public static final int DEVICE_CONTROL_REASON_MQTT_TIMEOUT = 2;
    /**
     * Compared with DeviceInfoTable.getControlStatus(); a stored value of 2 makes
     * modifyDeviceProperty answer -42 without sending.
     */
    public static final int DEVICE_STATUS_UPGRADING = 2;
    public static final String ERROR = "Error";
    public static final int INVALID_VALUE = -1;
    public static final String KEY_CHANNEL = "channel";
    public static final String PRODUCT_ID = "/productId/";
    public static final String SLASH = "/";
    public static final int REQUEST_TIMEOUT_FLAG = 0;
    public static final int REQUEST_SUCCESS_FLAG = 1;
    public static final int REQUEST_FAIL_FLAG = 2;
    /**
     * A finished control, except for the "devOta" service, writes this value back to the device
     * row through DataBaseApi.setDeviceControlStatus.
     */
    public static final int DEVICE_STATUS_FREE = 0;
    /**
     * A device row holding this status makes modifyDeviceProperty answer -41 so that two controls
     * never overlap on one device.
     */
    public static final int DEVICE_STATUS_CONTROLING = 1;
    /**
     * Message returned with code -1 when channel 2 is chosen while CustCommUtil reports a global
     * region.
     */
    public static final String OVERSEA_NOT_SUPPORT_HILINK = "NETWORK_HILINK not support on OverseaBranch";
    public static final String TAG = DeviceControlManager.class.getSimpleName();
    /**
     * volatile lets the double-checked locking in getInstance publish only a fully built instance
     * to threads that skip the lock.
     */
    public static volatile DeviceControlManager sManager = null;
    /**
     * Guards creation of the singleton and also serializes the proxy calls made in
     * setLampDeviceControlByMqtt and getDevicePropertyRealTime.
     */
    public static final Object LOCK = new Object();

    /**
     * When the network check yields RETURN_CODE, sending still goes ahead on proxy channel 0, but
     * only if NetworkUtil.getConnectedType() equals this value.
     */
    public static final int REMOTE_CONTROL_DEFAULT_TYPE = 1;

    /** RESULT CODE */
    public static final int RETURN_CODE = -10;

    /**
     * Shared callback for the download step of an upgrade. Any nonzero errCode broadcasts an
     * upgrade-status intent with result and state 5, the error code, and the uuid taken from
     * object when it is a String, otherwise empty. On success nothing is broadcast here.
     */
    public static BaseResultCallback sDownloadUpgradeCallback = new BaseResultCallback() {
        @Override
        public void onResult(int errCode, String errorCode, Object object) {
            Logger2.info(true, TAG, new Object[]{"handleIntent errCode = ", Integer.valueOf(errCode)});
            if (errCode != 0) {
                Intent intentError = new Intent("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
                intentError.putExtra("result", 5);
                intentError.putExtra("state", 5);
                intentError.putExtra("errorCode", errCode);
                intentError.putExtra("uuid",
                        object instanceof String ? (String) object : "");
                BroadcastSender.send(AppContext2.getContext(), intentError);
            }
        }
    };

    /**
     * Callback for the version-check step, bound to one device id. Only a positive errCode
     * broadcasts state and result 1, carrying a DevNewVersionInfo JSON that marks the device as
     * having no new version. Zero or negative codes send nothing.
     */
    public static class HilinkUpgradeCheckVersionCallback implements BaseResultCallback {
        public String mDeviceId;

        public HilinkUpgradeCheckVersionCallback(String deviceId) {
            mDeviceId = deviceId;
        }

        @Override
        public void onResult(int errCode, String errorCode, Object object) {
            Logger2.info(true, TAG, new Object[]{"handleIntent errCode = ", Integer.valueOf(errCode)});
            if (errCode > 0) {
                Intent intent1 = new Intent("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
                intent1.putExtra("state", 1);
                intent1.putExtra("result", 1);
                DevNewVersionInfo devNewVersionInfo = new DevNewVersionInfo();
                devNewVersionInfo.deviceId = mDeviceId;
                devNewVersionInfo.hasNewVersion = false;
                intent1.putExtra("content", JSON.toJSONString(devNewVersionInfo));
                BroadcastSender.send(AppContext2.getContext(), intent1);
            }
        }
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside LOCK stops two threads from each creating an instance.
     */
    public static DeviceControlManager getInstance() {
        if (sManager == null) {
            synchronized (LOCK) {
                if (sManager == null) {
                    sManager = new DeviceControlManager();
                }
            }
        }
        return sManager;
    }

    /**
     * BI control reports are skipped for the "timer", "delay" and "switch" services and for
     * devices whose profile UI type is "Ecological".
     */
    private boolean isNeedReportControlBi(String serviceId, String productId) {
        return !(TextUtils.equals(serviceId, "timer") ||
                TextUtils.equals(serviceId, "delay") ||
                TextUtils.equals(serviceId, "switch")) && !isEcologicDevice(
                productId);
    }

    private boolean isEcologicDevice(String productId) {
        // A product with no profile config counts as not ecological, so its controls are still
        // reported.
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
        if (deviceProfileConfig != null) {
            return TextUtils.equals(deviceProfileConfig.getUiType(), "Ecological");
        }
        return false;
    }

    /**
     * Strips a "/productId/" suffix from a service id. Empty input gives "", and an id without the
     * marker is returned unchanged.
     */
    public String getTrueServiceId(String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return "";
        }
        if (!serviceId.contains(PRODUCT_ID)) {
            return serviceId;
        }
        // Cuts at the first slash, which normally opens the marker; for example
        // "switch/productId/abc" becomes "switch", and an id that starts with "/productId/"
        // becomes "".
        int slashIndex = serviceId.indexOf(SLASH);
        if (slashIndex == INVALID_VALUE) {
            return "";
        } else {
            String strValue = StringUtils2.substring(serviceId, 0, slashIndex);
            LogMasker.mask(strValue);
            LogMasker.mask(serviceId);
            return strValue;
        }
    }

    /**
     * Looks up the device and sends the property change, retrying on timeouts.
     *
     * @param deviceId device id
     * @param serviceId service id
     * @param productId product id appended to the service id, may be empty
     * @param value properties to set
     * @param resultCallback resultCallback
     */
    public void modifyDeviceProperty(String deviceId, String serviceId, String productId, Map<String, ?> value,
                                     BaseResultCallback resultCallback) {
        // Only the callback and the device id are checked here. A null callback makes the method
        // return without any report, and an empty device id is reported as -1.
        if (isParameterInvalid(deviceId, serviceId, resultCallback)) {
            return;
        }
        // A device missing from the local table is reported as code 10 with message "mqtt", before
        // any network work is done.
        DeviceInfoTable singleDevice = DataBaseApiBase.getSingleDevice(deviceId);
        if (singleDevice == null) {
            Logger2.error(true, TAG, "modifyDeviceProperty deviceInfoTable is null");
            resultCallback.onResult(10, "mqtt", "");
            return;
        }
        // A cloud device whose product is not available is refused with code 11 instead of being
        // sent a command.
        if (DeviceDataManager2.isCloudDevice(deviceId)
                && !DeviceDataManager2.isProductAvailable(singleDevice.getProductId())) {
            ErrorLogger.log(true, TAG, 11, "service_device_control-cloud device offline");
            resultCallback.onResult(11, "mqtt", "");
            return;
        }
        // Runs after the row lookup, so the busy check reads the control status of the row that
        // was just loaded.
        if (isDeviceControlingOrUpdating(resultCallback, singleDevice)) {
            return;
        }
        // The suffix is removed first and then rebuilt from productId. For example serviceId
        // "switch/productId/old" with productId "new" becomes "switch/productId/new"; a null or
        // empty productId leaves just "switch".
        String trueServiceId = getTrueServiceId(serviceId);
        if (!TextUtils.isEmpty(productId)) {
            trueServiceId = StringUtils2.concat(trueServiceId, PRODUCT_ID, productId);
        }
        ModifyDevicePropertyEntity modifyDevicePropertyEntity = new ModifyDevicePropertyEntity();
        modifyDevicePropertyEntity.setProductId(singleDevice.getProductId());
        modifyDevicePropertyEntity.setGatewayId(singleDevice.getGatewayId());
        modifyDevicePropertyEntity.setUserId(singleDevice.getUserId());
        modifyDevicePropertyEntity.setHomeId(singleDevice.getHomeId());
        // One UUID per call. Retries resend this same entity, so every attempt and its event
        // reports share the request id.
        modifyDevicePropertyEntity.setUuid(UUID.randomUUID().toString());
        // Counts resends, not attempts: with 3 a timing-out command is sent at most four times
        // before the error reaches the caller.
        modifyDevicePropertyEntity.setRetryCount(3);
        modifyDevicePropertyEntity.setDeviceId(deviceId);
        modifyDevicePropertyEntity.setServiceId(trueServiceId);
        modifyDevicePropertyEntity.setMap(value);
        modifyDevicePropertyEntity.setDeviceType(singleDevice.getDeviceType());
        modifyDevicePropertyRetry(modifyDevicePropertyEntity, resultCallback);
    }

    /**
     * The callback is checked first so that an empty device id can be reported through it with
     * code -1.
     */
    private boolean isParameterInvalid(String deviceId, String albumId, BaseResultCallback resultCallback) {
        if (resultCallback == null) {
            Logger2.error(true, TAG, "modifyDevicePropertyWithDevId callback is null");
            return true;
        } else if (TextUtils.isEmpty(deviceId)) {
            resultCallback.onResult(-1, "fail", "");
            Logger2.error(true, TAG, "modifyDevicePropertyWithDevId, DeviceId or mProdId is null");
            return true;
        }
        return false;
    }

    /**
     * Returns true after it has already answered the callback: INVALID_VALUE for a missing row,
     * -41 while controlling and -42 while upgrading, with the literal "uuid" as the result object.
     */
    private boolean isDeviceControlingOrUpdating(BaseResultCallback resultCallback,
                                                 DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            resultCallback.onResult(INVALID_VALUE, "deviceInfoTable is null", null);
            Logger2.error(true, TAG, "deviceInfoTable is null");
            return true;
        }
        if (deviceInfoTable.getControlStatus() == DEVICE_STATUS_CONTROLING) {
            resultCallback.onResult(-41, "error", "uuid");
            Logger2.info(true, TAG, " setDeviceControl() controling return !");
            return true;
        }
        if (deviceInfoTable.getControlStatus() == DEVICE_STATUS_UPGRADING) {
            resultCallback.onResult(-42, "error", "uuid");
            Logger2.info(true, TAG, " setDeviceControl() upgrading return !");
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null row; otherwise parses the JSON held in the row's device-info column.
     */
    public static AiLifeDeviceEntity deviceTableToEntity(DeviceInfoTable aiLifeDeviceTable) {
        if (aiLifeDeviceTable == null) {
            return null;
        } else {
            return JsonUtils.parseObject(aiLifeDeviceTable.getDeviceInfo(), AiLifeDeviceEntity.class);
        }
    }

    /**
     * Sends the property change over the channel chosen for the current network.
     *
     * @param modifyDevicePropertyEntity modifyDevicePropertyEntity
     * @param resultCallback resultCallback
     */
    private void modifyDevicePropertyRetry(ModifyDevicePropertyEntity modifyDevicePropertyEntity,
                                           BaseResultCallback resultCallback) {
        if (resultCallback == null) {
            Logger2.error(true, TAG, "modifyDevicePropertyRetry callback is null");
            return;
        }
        if (modifyDevicePropertyEntity == null) {
            Logger2.error(true, TAG, "modifyDevicePropertyRetry entity is null");
            resultCallback.onResult(-1, "modifyDevicePropertyRetry entity is null", null);
            return;
        }

        // The connection manager proposes a channel, which HiLinkDeviceControlManager then refines
        // using the entity. That call also receives the result callback.
        int connectType = ConnectionModeManager.getInstance().getCommChannel();
        HiLinkDeviceControlManager hiLinkDeviceControlManager = HiLinkDeviceControlManager.getInstance();
        connectType = hiLinkDeviceControlManager.getDeviceControlCheckNetworkType(modifyDevicePropertyEntity,
                resultCallback, connectType);
        // RETURN_CODE turns into proxy channel 0 only when the connected type equals
        // REMOTE_CONTROL_DEFAULT_TYPE; otherwise the caller gets -1 and nothing is sent.
        if (connectType == RETURN_CODE) {
            if (NetworkUtil.getConnectedType() != REMOTE_CONTROL_DEFAULT_TYPE) {
                resultCallback.onResult(-1, ERROR, "");
                Logger2.error(true, TAG, "connectType is RETURN_CODE");
                return;
            }
            connectType = 0;
        }
        // Each send, including each retry, gets a new callback with its own start time, so the
        // reported cost covers only the last attempt.
        DeviceControlCallback deviceControlCallback =
                new DeviceControlCallback(modifyDevicePropertyEntity, System.currentTimeMillis(), resultCallback);
        Logger2.info(true, TAG, "modifyDeviceProperty start connectType = ", connectType);
        // Channel 2 is the local path, 0 goes through the proxy, and any other value is refused
        // with -3 and the entity's uuid.
        switch (connectType) {
            case 2:
                if (CustCommUtil.isGlobalRegion()) {
                    resultCallback.onResult(-1, OVERSEA_NOT_SUPPORT_HILINK, modifyDevicePropertyEntity.getUuid());
                } else {
                    // Center-control devices go through the proxy even on channel 2. Other devices
                    // go to HiLinkDeviceControlManager with the caller's raw callback, so
                    // DeviceControlCallback's retries, status reset and reporting do not apply
                    // there.
                    if (SecurityGuardUtils.isCenterControlDevice(modifyDevicePropertyEntity.getDeviceId())) {
                        Logger2.info(true, TAG, "modifyDeviceProperty center control");
                        modifyDevicePropertyByAiLifeProxy(modifyDevicePropertyEntity, deviceControlCallback);
                    } else {
                        hiLinkDeviceControlManager.deviceControlByHilink(modifyDevicePropertyEntity, resultCallback,
                                modifyDevicePropertyEntity.getServiceId());
                    }
                }
                break;
            case 0:
                modifyDevicePropertyByAiLifeProxy(modifyDevicePropertyEntity, deviceControlCallback);
                break;
            default:
                resultCallback.onResult(-3, ERROR, modifyDevicePropertyEntity.getUuid());
                break;
        }
    }

    /**
     * Non-static so that it can call the outer modifyDevicePropertyRetry,
     * handleDeviceControlResponse and isNeedReportControlBi. It holds the entity, so retries
     * change the shared retry count.
     */
    public class DeviceControlCallback implements BaseCallback<ControlResponse> {
        public BaseResultCallback mCallback;

        public ModifyDevicePropertyEntity mDevicePropertyEntity;

        /**
         * Wall-clock milliseconds when this attempt was sent; both reports subtract it from the
         * end time.
         */
        public long mBiOperateStartTime;

        public DeviceControlCallback(ModifyDevicePropertyEntity entity, long operateStartTime,
                                     BaseResultCallback callback) {
            mCallback = callback;
            mDevicePropertyEntity = entity;
            mBiOperateStartTime = operateStartTime;
        }

        /**
         * Reads the "channel" field of the result message. For example {"channel":"3"} gives 3,
         * while an empty message, a missing key, bad JSON or a non-numeric value all give 1.
         */
        private int getControlChannelType(String msg) {
            // default channel type when msg carries no parsable "channel" value.
            final int deFaultCode = 1;
            if (TextUtils.isEmpty(msg)) {
                return deFaultCode;
            }
            try {
                JSONObject jsonObject = JSON.parseObject(msg);
                if (jsonObject == null || !jsonObject.containsKey(KEY_CHANNEL)) {
                    return deFaultCode;
                }
                return Integer.parseInt(jsonObject.getString(KEY_CHANNEL));
            } catch (JSONException | NumberFormatException exception) {
                // maybe throw JSONException and NumberFormatException,but choose ignore.
                return deFaultCode;
            }
        }

        @Override
        public void onResult(int errorCode, String msg, ControlResponse controlResponse) {
            Logger2.info(true, TAG, "onResult errorCode = ", errorCode);
            if (isResultParameterInvalid(controlResponse, errorCode)) {
                return;
            }
            String body = controlResponse.getBody();
            ErrorLogger.log(true, TAG, "DeviceControl result msg = ", LogMasker.mask(msg),
                    ", deviceId = ", LogMasker.mask(mDevicePropertyEntity.getDeviceId()));
            // Codes -2, 401 and 408 resend while the count is positive and do not call the
            // caller's callback yet. Starting from 3, the fourth such result sees 0 and falls
            // through to the failure branch. Reporting still runs for each retried attempt.
            if ((errorCode == -2 || errorCode == 401
                    || errorCode == 408)
                    && mDevicePropertyEntity.getRetryCount() > 0) {
                int retryCount = mDevicePropertyEntity.getRetryCount();
                Logger2.info(true, TAG, "DeviceControlCallback do retry, count = ", retryCount);
                mDevicePropertyEntity.setRetryCount(retryCount - 1);
                ErrorLogger.log(true, TAG, "DeviceControl Mqtt timeout retryCount = ",
                        Integer.valueOf(retryCount - 1), ", deviceId = ",
                        LogMasker.mask(mDevicePropertyEntity.getDeviceId()));
                modifyDevicePropertyRetry(mDevicePropertyEntity, mCallback);
            } else if (errorCode == 0) {
                mCallback.onResult(0, "", body);
                // The status is cleared for the last signed-in user once the command finishes; the
                // "devOta" service keeps its status, since an upgrade is still running.
                String lastUserId = DataBaseApi.getInternalStorage("last_id");
                if (!TextUtils.equals("devOta", mDevicePropertyEntity.getServiceId())) {
                    DataBaseApi.setDeviceControlStatus(lastUserId, "", mDevicePropertyEntity.getDeviceId(), 0);
                }
                ErrorLogger.log(true, TAG, "msgno=", 4004L, "| modifyDeviceProperty success ");
                Logger2.info(true, TAG, "service_device_control sending success");
            } else if (errorCode == Integer.MIN_VALUE) {
                handleDeviceControlResponse(body, mCallback);
            } else {
                mCallback.onResult(errorCode, "", body);
                String lastUserId = DataBaseApi.getInternalStorage("last_id");
                if (!TextUtils.equals("devOta", mDevicePropertyEntity.getServiceId())) {
                    DataBaseApi.setDeviceControlStatus(lastUserId, "", mDevicePropertyEntity.getDeviceId(), 0);
                }
                ErrorLogger.log(true, TAG, "msgno=", 4004L, "| modifyDeviceProperty fail ");
                Logger2.info(true, TAG, "service_device_control sending fail");
            }
            // The end time is taken on the callback thread before the hand-off, so queueing delay
            // on the executor does not inflate the cost.
            long operateEndTime = System.currentTimeMillis();
            BackgroundTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    modifyDeviceBiReport(errorCode, msg, operateEndTime);
                    reportEventLogToCloud(errorCode, msg, operateEndTime);
                }
            });
        }

        /**
         * Maps code 0 to "SUCCESS", -2 to "TIMEOUT" and everything else to "OTHTER", the literal
         * sent as it stands. The message is passed on as the error text, and the payload is a
         * one-element array holding an object whose key is the service id and whose value is the
         * property map.
         */
        private void modifyDeviceBiReport(int code, String errorCode, long operateEndTime) {
            if (mDevicePropertyEntity == null) {
                return;
            }
            DeviceInfoEntity deviceInfoEntity = getDeviceInfoEntityByDeviceId(mDevicePropertyEntity.getDeviceId());
            if (deviceInfoEntity != null && isNeedReportControlBi(mDevicePropertyEntity.getServiceId(),
                    deviceInfoEntity.getProductId())) {
                final int reportRequestSuccessFlag = 1;
                final int reportRequestTimeoutFlag = 0;
                final int reportRequestFailFlag = 2;
                int requestFlag = reportRequestFailFlag;
                if (code == 0) {
                    requestFlag = reportRequestSuccessFlag;
                } else if (code == -2) {
                    requestFlag = reportRequestTimeoutFlag;
                }
                JSONArray jsonArray = new JSONArray();
                JSONObject messageJson = new JSONObject();
                Object mapObject = JSON.toJSON(mDevicePropertyEntity.getMap());
                messageJson.put(mDevicePropertyEntity.getServiceId(), mapObject);
                jsonArray.add(messageJson);
                // Elapsed milliseconds between send and result, turned into an int by
                // ListUtils.toInt for the report.
                int operateTime = ListUtils.toInt(operateEndTime - mBiOperateStartTime);
                AnalyticsReporter
                        .reportDeviceControl(deviceInfoEntity,
                                requestFlag == 1 ? "SUCCESS" : (requestFlag == 0 ? "TIMEOUT" : "OTHTER"),
                                errorCode, operateTime, jsonArray);
            }
        }

        /**
         * A null caller callback makes the result be dropped silently. A null entity or response
         * is passed on with the original code and the message "entity is null".
         */
        private boolean isResultParameterInvalid(ControlResponse controlResponse, int errorCode) {
            if (mCallback == null) {
                Logger2.info(true, TAG, "isResultParameterInvalid mCallback is null");
                return true;
            } else if (mDevicePropertyEntity == null || controlResponse == null) {
                mCallback.onResult(errorCode, "entity is null", null);
                Logger2.info(true, TAG, "isResultParameterInvalid mDevicePropertyEntity or entity is null");
                return true;
            }
            return false;
        }

        /**
         * Walks row, then device-info JSON, then DeviceInfoEntity, then firmware version, and
         * returns "" at the first missing step so the caller can just skip the field.
         */
        private String getDeviceFirmwareVersion(String deviceId) {
            if (TextUtils.isEmpty(deviceId)) {
                return "";
            }
            DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
            if (deviceInfoTable == null) {
                return "";
            }
            String deviceInfo = deviceInfoTable.getDeviceInfo();
            if (TextUtils.isEmpty(deviceInfo)) {
                return "";
            }
            AiLifeDeviceEntity deviceEntity = JsonUtils.parseObject(deviceInfo, AiLifeDeviceEntity.class);
            if (deviceEntity == null) {
                return "";
            }
            DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
            if (deviceInfoEntity == null) {
                return "";
            }
            String firmwareVersion = deviceInfoEntity.getFirmwareVersion();
            return TextUtils.isEmpty(firmwareVersion) ? "" : firmwareVersion;
        }

        /**
         * Builds the timeout parameters, adding product id, service id and firmware version only
         * when they are not empty, plus the cost in milliseconds. It sends them to BI and then
         * uploads a JSON event that also carries the request uuid and the time it happened.
         */
        private void modifyDevicePropertyTimeoutEvent(int operateTime) {
            Logger2.info(true, TAG, "modifyDevicePropertyTimeoutEvent ");
            final String key1 = "devtypeid";
            final String key2 = "serviceid";
            // LinkedHashMap keeps the parameters in insertion order for both the BI collector and
            // the serialized event.
            LinkedHashMap<String, String> rptMap = new LinkedHashMap<>();
            String productId = mDevicePropertyEntity.getProductId();
            if (!TextUtils.isEmpty(productId)) {
                rptMap.put(key1, productId);
            }
            String serviceId = mDevicePropertyEntity.getServiceId();
            if (!TextUtils.isEmpty(serviceId)) {
                rptMap.put(key2, serviceId);
            }
            String firmwareVersion = getDeviceFirmwareVersion(mDevicePropertyEntity.getDeviceId());
            if (!TextUtils.isEmpty(firmwareVersion)) {
                rptMap.put("currdevfwv", firmwareVersion);
            }
            rptMap.put("timecost", String.valueOf(operateTime));
            reportControlTimeoutToBi(rptMap);
            final String eventId = "eventid";
            final String failCode = "980000008";
            final String eType = "etype";
            final String static0 = "statics";
            Map<String, Object> bigAnalysisJson = StringUtils2.newHashMap(eventId, failCode, eType, static0);

            final String reqId = "requestid";
            final String happenTime = "happentime";
            String uuid = mDevicePropertyEntity.getUuid();
            if (!TextUtils.isEmpty(uuid)) {
                bigAnalysisJson.put(reqId, uuid);
            }
            String time = DateFormatter.getCurrentTime();
            if (!TextUtils.isEmpty(time)) {
                bigAnalysisJson.put(happenTime, time);
            }
            // The event nests the same parameter map under "param" that was given to the BI
            // collector.
            bigAnalysisJson.put("param", rptMap);
            String jsonReport = JsonUtil.toJsonString(bigAnalysisJson);
            DeviceCacheManager2.uploadEventJson(jsonReport);
        }

        /**
         * When BI reporting is enabled, the reporter's cached FaultInfo gets a new fault id and is
         * passed to the collector engine together with the parameters and the fixed fault code. A
         * null engine skips the collector.
         */
        private void reportControlTimeoutToBi(LinkedHashMap<String, String> rptMap) {
            final String failCode = "980000008";
            if (!CustCommUtil.isBiReportEnabled()) {
                BiEventReporter.getCachedInstance();
            } else {
                BiEventReporter biEventReporter = BiEventReporter.getInstance(AppContext2.getContext());
                String faultId = AppFileUtils.getSafeId();
                FaultInfo faultInfo = biEventReporter.cache;
                faultInfo.faultId = faultId;
                CollectorEngine collectorEngine = biEventReporter.collectorEngine;
                if (collectorEngine != null) {
                    collectorEngine.a(rptMap, faultInfo, failCode);
                }
            }
        }

        /**
         * Result type 0 is a timeout (-2 or 408), which also fires the timeout event; 1 is success
         * and 2 is anything else. The record then gets its cost and the channel parsed from the
         * message, is recorded locally and is uploaded.
         */
        private void reportEventLogToCloud(int errorCode, String msg, long operateMsg) {
            if (mDevicePropertyEntity == null) {
                return;
            }
            ControlEventEntity controlEventEntity = new ControlEventEntity();
            controlEventEntity.uuid = mDevicePropertyEntity.getUuid();
            controlEventEntity.productId = mDevicePropertyEntity.getProductId();
            controlEventEntity.deviceId = mDevicePropertyEntity.getDeviceId();
            controlEventEntity.eventType = 1;
            int operateTime = ListUtils.toInt(operateMsg - mBiOperateStartTime);
            if (errorCode == -2 || errorCode == 408) {
                controlEventEntity.resultType = 0;
                controlEventEntity.timeoutType = DEVICE_CONTROL_REASON_MQTT_TIMEOUT;
                modifyDevicePropertyTimeoutEvent(operateTime);
            } else if (errorCode == 0) {
                controlEventEntity.resultType = 1;
            } else {
                controlEventEntity.resultType = 2;
            }
            controlEventEntity.flag = 1;
            controlEventEntity.resultCode = String.valueOf(errorCode);
            controlEventEntity.retry = 0;
            controlEventEntity.extra = 0;
            controlEventEntity.costTime = operateTime;
            int channelType = getControlChannelType(msg);
            controlEventEntity.channelType = channelType;
            controlEventEntity.extra2 = -1;
            controlEventEntity.extra3 = -1;
            ControlEventRecorder.record(controlEventEntity);
            DeviceCacheManager2.uploadControlEvent(true, controlEventEntity);
        }
    }

    /**
     * Runs the upgrade step named by the action on the device of the entity.
     *
     * @param aiLifeDeviceModel entity of the device to upgrade
     * @param upgradeAction upgrade action name
     */
    public void handleUpgradeAction(ModifyDevicePropertyEntity aiLifeDeviceModel, String upgradeAction) {
        if (aiLifeDeviceModel == null || TextUtils.isEmpty(upgradeAction)) {
            return;
        }
        String devId = aiLifeDeviceModel.getDeviceId();
        Logger2.info(true, TAG, "handleUpgradeAction = ", upgradeAction);
        if (TextUtils.isEmpty(devId)) {
            return;
        }
        switch (upgradeAction) {
            case "HILINK_UPGRADE_CHECK_VERSION":
                modifyDeviceProperty(aiLifeDeviceModel.getDeviceId(), aiLifeDeviceModel.getServiceId(),
                        null, aiLifeDeviceModel.getMap(),
                        new HilinkUpgradeCheckVersionCallback(devId));
                break;
            case "HILINK_UPGRADE_DOWNLOAD_FILE":
                modifyDeviceProperty(aiLifeDeviceModel.getDeviceId(), aiLifeDeviceModel.getServiceId(),
                        null, aiLifeDeviceModel.getMap(), sDownloadUpgradeCallback);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true whenever the entity and action are present, even when handleUpgradeAction then
     * ignores the action.
     */
    public boolean sendUpgradeAction(ModifyDevicePropertyEntity entity, String upgradeAction) {
        Logger2.info(true, TAG, "sendUpgradeAction", upgradeAction);
        if (entity == null || TextUtils.isEmpty(upgradeAction)) {
            return false;
        }
        handleUpgradeAction(entity, upgradeAction);
        return true;
    }

    /**
     * Only channel 1 is resolved: it becomes 2 when the gateway id is the current gateway,
     * otherwise 0. Other values pass through unchanged.
     */
    private int checkNetworkType(int connectType, String gwId) {
        int type = connectType;
        if (connectType == 1) {
            if (HiLinkDeviceControlManager.getInstance().isCurrentGateway(gwId)) {
                type = 2;
            } else {
                type = 0;
            }
        }
        return type;
    }

    /**
     * Sends straight through the proxy, with no busy check, retries, status reset or event
     * reporting. If the proxy is null, the callback is never called.
     */
    public void setLampDeviceControlByMqtt(ModifyDevicePropertyEntity entity, final BaseResultCallback resultcallback) {
        if (entity == null || resultcallback == null) {
            return;
        }
        ErrorLogger.log(true, TAG, "msgno=", 4004L, "DeviceControlWithoutCallback by mqtt  ",
                "deviceId =", LogMasker.mask(entity.getDeviceId()));
        // Marks the start of the operation for room statistics under the same message number used
        // in the log above.
        RoomReportStat.recordStart(4004L, entity.getProductId(), 0L);
        BaseCallback<ControlResponse> baseCallback = new BaseCallback<ControlResponse>() {
            @Override
            public void onResult(int errorCode, String message, ControlResponse entity) {
                Logger2.info(true, TAG, "setLampDeviceControlByMqtt errorCode = ", errorCode);
                resultcallback.onResult(errorCode, message, entity);
            }
        };
        // Holding LOCK stops this send from running at the same time as the locked sends in
        // getDevicePropertyRealTime.
        synchronized (LOCK) {
            AiLifeProxy aiLifeProxy = AppContext2.aiLifeProxy;
            if (aiLifeProxy != null) {
                aiLifeProxy.modifyDeviceProperty(entity.getDeviceId(), entity.getServiceId(),
                        entity.getMap(), baseCallback);
            }
        }
    }

    public void getDevicePropertyRealTime(ModifyDevicePropertyEntity entity, BaseResultCallback callback) {
        if (entity == null || callback == null) {
            return;
        }
        String uuid = entity.getUuid();
        String devId = entity.getDeviceId();
        if (TextUtils.isEmpty(devId) || TextUtils.isEmpty(entity.getServiceId())) {
            callback.onResult(-1, ERROR, uuid);
            return;
        }
        // NFKC normalization folds compatibility characters before getTrueServiceId searches for
        // the marker and the slash.
        String serviceId = Normalizer.normalize(entity.getServiceId(), Normalizer.Form.NFKC);
        String trueServiceId = getTrueServiceId(serviceId);
        // Here the channel comes from the gateway check, not from HiLinkDeviceControlManager as in
        // modifyDevicePropertyRetry.
        int connectType = checkNetworkType(ConnectionModeManager.getInstance().getCommChannel(),
                entity.getGatewayId());
        switch (connectType) {
            case 2:
                if (SecurityGuardUtils.isCenterControlDevice(entity.getDeviceId())) {
                    synchronized (LOCK) {
                        // The proxy path reuses modifyDeviceProperty with the full normalized id
                        // and a null product id, so the suffix is stripped and not added back.
                        modifyDeviceProperty(devId, serviceId, null,
                                entity.getMap(), callback);
                    }
                } else {
                    // Non-center devices on channel 2 are queried with a restful request for the
                    // bare service id; NetworkHilinkDeviceProperty turns the reply into a result
                    // for the caller.
                    NetworkHilinkDeviceProperty callBack = new NetworkHilinkDeviceProperty(callback);
                    RequestSender.sendRequest(2,
                            new DevicePropertyBuilder(devId, trueServiceId), callBack);
                }
                break;
            case 0:
                synchronized (LOCK) {
                    modifyDeviceProperty(devId, serviceId, null,
                            entity.getMap(), callback);
                }
                break;
            default:
                callback.onResult(-3, ERROR, "");
                break;
        }
    }

    /**
     * Requires device, service and product ids and reports -1 with the uuid when any is empty. It
     * then rewrites the entity's service id in place before delegating.
     */
    public void getDevicePropertyRealTimeWithProId(ModifyDevicePropertyEntity entity, BaseResultCallback callback) {
        if (entity == null || callback == null) {
            return;
        }
        if (TextUtils.isEmpty(entity.getDeviceId()) || TextUtils.isEmpty(entity.getServiceId())
                || TextUtils.isEmpty(entity.getProductId())) {
            callback.onResult(-1, ERROR, entity.getUuid());
            return;
        }
        // For example service "switch" with product "abc" becomes "switch/productId/abc".
        String serviceName = entity.getServiceId() + PRODUCT_ID + entity.getProductId();
        entity.setServiceId(serviceName);
        getDevicePropertyRealTime(entity, callback);
    }

    // 中心控制
    private void modifyDevicePropertyByAiLifeProxy(
            ModifyDevicePropertyEntity entity, DeviceControlCallback deviceControlCallback) {
        Logger2.info(true, TAG, "modifyDevicePropertyByAiLifeProxy");
        AiLifeProxy aiLifeProxy = AppContext2.aiLifeProxy;
        // Without a proxy the caller's callback is answered directly with -1, so no retry or
        // reporting happens.
        if (aiLifeProxy == null) {
            deviceControlCallback.mCallback.onResult(-1, "proxy is empty", "");
            return;
        }
        aiLifeProxy.modifyDeviceProperty(entity.getDeviceId(), entity.getServiceId(), entity.getMap(),
                deviceControlCallback);
        ErrorLogger.log(true, TAG, "msgno=", 4004L, "modifyDeviceProperty Proxy  ", "deviceId =",
                LogMasker.mask(entity.getDeviceId()));
    }

    /**
     * Passes the device property data of a restful response to the callback.
     */
    public static class NetworkHilinkDeviceProperty implements BaseResponseCallback {
        public static final String MESSAGE = "restful";
        public BaseResultCallback mCallback;

        public NetworkHilinkDeviceProperty(BaseResultCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onResponse(BaseEntityModel baseEntityModel) {
            if (mCallback == null) {
                return;
            }
            if (baseEntityModel instanceof DevicePropertyModel) {
                DevicePropertyModel devicePropertyEntityModel = (DevicePropertyModel) baseEntityModel;
                if (!TextUtils.isEmpty(devicePropertyEntityModel.getData())) {
                    mCallback.onResult(0, MESSAGE, devicePropertyEntityModel.getData());
                    return;
                }
            }
            mCallback.onResult(-1, MESSAGE, "");
        }
    }

    /**
     * The body is converted to a string and tested for keywords in a fixed order, and the first
     * match picks the model to parse. A body with no known keyword is returned with -1, and a null
     * conversion gives -1 with "".
     */
    private void handleDeviceControlResponse(Object object, BaseResultCallback callback) {
        String body = ObjectConvertUtil.convertToGenerics(object, String.class);
        if (body == null) {
            callback.onResult(-1, ERROR, "");
            return;
        }
        if (body.contains("ActiveDeviceNumbers")) {
            HilinkDeviceCountEntityModel deviceCountEntityModel = JsonUtils
                    .parseObject(body, HilinkDeviceCountEntityModel.class);
            callback.onResult(0, "", deviceCountEntityModel);
            Logger2.info(true, TAG, "service_device_control sending activeDeviceNumbers");
        } else if (body.contains("DownBandwidth")) {
            HiLinkDownBandModel hiLinkDownBandModel = JsonUtils
                    .parseObject(body, HiLinkDownBandModel.class);
            callback.onResult(0, "", hiLinkDownBandModel);
            Logger2.info(true, TAG, "service_device_control sending downBandwidth is");
        } else if (body.contains("SoftwareCapability")) {
            GlobalModuleSwitchEntityModel globalModuleSwitchEntityModel = JsonUtils
                    .parseObject(body, GlobalModuleSwitchEntityModel.class);
            callback.onResult(0, "", globalModuleSwitchEntityModel);
            Logger2.info(true, TAG, "service_device_control sending WifiTimeSwitch");
        } else {
            Logger2.info(true, TAG, "service_device_control unknown msg");
            callback.onResult(-1, ERROR, body);
        }
    }

    /**
     * Reads the device info of the given device of the last user from the database.
     *
     * @param deviceId deviceId
     * @return DeviceInfoEntity, or null if not found
     */
    public static DeviceInfoEntity getDeviceInfoEntityByDeviceId(String deviceId) {
        // The user id comes from the stored "last_id" value, so the lookup only finds devices of
        // the last signed-in user; a missing row or unparsable JSON gives null.
        String userId = DataBaseApi.getInternalStorage("last_id");
        DeviceInfoTable deviceInfoTable = DataBaseApi.getDeviceInfo(userId, "", deviceId);
        AiLifeDeviceEntity aiLifeDeviceEntity = deviceTableToEntity(deviceInfoTable);
        if (aiLifeDeviceEntity != null) {
            return aiLifeDeviceEntity.getDeviceInfo();
        } else {
            return null;
        }
    }
}
