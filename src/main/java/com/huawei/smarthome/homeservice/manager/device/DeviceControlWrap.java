/*
 * Wraps device operations for callers: the constructor binds a local control service through the
 * global context, and the connection callback stores that service once its binder arrives, so
 * methods that need it fail with -1 until then. History reads go to a cloud API for the current
 * home. Real-time property reads and property writes each build a ModifyDevicePropertyEntity with
 * a fresh random UUID and cookie 1. Early input failures are reported through the callback as -1
 * with "fail", while a null callback only produces a warning log. Writes then route to MQTT or
 * WebSocket according to the current communication channel.
 */
package com.huawei.smarthome.homeservice.manager.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import cafebabe.AiLifeDeviceApi;
import cafebabe.AppContext2;
import cafebabe.ConfigUtils;
import cafebabe.ConnectionModeManager;
import cafebabe.DeviceConverter;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.servicetype.ModifyDevicePropertyEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.service.DeviceControlService;

import java.text.Normalizer;
import java.util.Map;
import java.util.UUID;

/**
 * 设备控制管理
 *
 */
public class DeviceControlWrap {
    /**
     * Same value as the literal cookie 1 that each request entity below is given.
     */
    public static final int COOKIE_SEND = 1;
    /**
     * Matches the "fail" message that the early-failure callbacks pass as literals.
     */
    public static final String MSG_FAILED = "fail";
    public static final String TAG = DeviceControlWrap.class.getSimpleName();
    /**
     * Set only by the connection callback, so it stays null until the asynchronous bind completes.
     */
    public DeviceControlService mControlService;
    /**
     * Connection object handed to bindService; its callbacks fill in mControlService.
     */
    public ServiceConnection mControlServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The instanceof check guards the cast; a binder of any other type leaves
            // mControlService unchanged.
            if (service instanceof DeviceControlService.LocalBinder) {
                DeviceControlWrap.this.mControlService = ((DeviceControlService.LocalBinder) service).getService();
                AppLogger.infoLog(true, DeviceControlWrap.TAG, new Object[]{"bind DeviceControlService success"});
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; mControlService keeps its last reference after a disconnect.
            AppLogger.infoLog(true, DeviceControlWrap.TAG, new Object[]{"disconnect DeviceControlService"});
        }
    };

    /**
     * Binding starts here, but the connection arrives later, so calls made right after
     * construction can still see a null service.
     */
    public DeviceControlWrap() {
        bindControlService();
    }

    private void bindControlService() {
        Context context = AppContext2.getGlobalContext();
        // Without an application context no bind is attempted, and the service-dependent methods
        // keep failing with -1.
        if (context == null) {
            return;
        }
        Intent intent = SharedHelpers.newIntentWithLog(true, TAG, new Object[]{"bind DeviceControlService"});
        // An explicit component in this app's own package targets the control service.
        intent.setClassName(context.getPackageName(), DeviceControlService.class.getName());
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not already
        // running.
        AppContext2.getGlobalContext().bindService(intent, this.mControlServiceConnection, 1);
    }

    /**
     * Needs only the device id, not the bound service; the read goes through the cloud API, keyed
     * by the current home id.
     */
    public void getDeviceHistory(AiLifeDeviceEntity entity, GetDeviceHistoryDataEntity getDeviceHistoryDataEntity, BaseResultCallback resultCallback) {
        if (resultCallback == null) {
            AppLogger.warnLog(true, TAG, new Object[]{"get device history call back can not be null"});
        } else if (entity == null) {
            resultCallback.onResult(-1, "fail", "");
        } else if (TextUtils.isEmpty(entity.getDeviceId())) {
            resultCallback.onResult(-1, "fail", "");
        } else {
            // A null query entity is replaced with a default-constructed one, so callers may omit
            // filters.
            if (getDeviceHistoryDataEntity == null) {
                getDeviceHistoryDataEntity = new GetDeviceHistoryDataEntity();
            }
            AiLifeDeviceApi.getDeviceHistory(DataBaseApi.getCurrentHomeId(), entity.getDeviceId(), getDeviceHistoryDataEntity,
                resultCallback);
        }
    }

    /**
     * Checks run in order: callback and service id, network, bound service, entity, device id. The
     * first failure wins, so with no network a toast is shown even when the service is also
     * unbound.
     */
    public void getDevicePropertyFromMqtt(AiLifeDeviceEntity entity, BaseResultCallback resultCallback, String serviceId) {
        if (resultCallback == null || TextUtils.isEmpty(serviceId)) {
            AppLogger.warnLog(true, TAG, new Object[]{"getDevicePropertyFromMqtt can not be null \uff0cserviceId can not be null"});
        } else if (DeviceManager.checkNetworkState() == -10) {
            ToastUtil.showShortNotice(AppContext2.getGlobalContext(), R.string.feedback_no_network_connection_prompt);
            resultCallback.onResult(-1, "fail", "");
        } else if (this.mControlService == null) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warnLog(true, TAG, new Object[]{"getDevicePropertyFromMqtt, ControlService can not be NULL"});
        } else if (entity == null) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warnLog(true, TAG, new Object[]{"getDevicePropertyFromMqtt device null"});
        } else {
            if (TextUtils.isEmpty(entity.getDeviceId())) {
                resultCallback.onResult(-1, "fail", "");
                AppLogger.warnLog(true, TAG, new Object[]{"getDevicePropertyFromMqtt device real info error\uff0cDeviceId can not be null"});
                return;
            }
            // The request carries the gateway id, a random UUID per call, the device id and the
            // service to read; the manager singleton sends it, not the bound service.
            ModifyDevicePropertyEntity modifyDevicePropertyEntity = new ModifyDevicePropertyEntity();
            modifyDevicePropertyEntity.setGatewayId(entity.getGatewayId());
            modifyDevicePropertyEntity.setCookie(1);
            modifyDevicePropertyEntity.setUuid(UUID.randomUUID().toString());
            modifyDevicePropertyEntity.setDeviceId(entity.getDeviceId());
            modifyDevicePropertyEntity.setServiceId(serviceId);
            DeviceControlManager.getInstance().getDevicePropertyRealTime(modifyDevicePropertyEntity, resultCallback);
        }
    }

    /**
     * Like getDevicePropertyFromMqtt, the no-network branch shows a toast and the callback still
     * gets a failure. It also requires a non-empty product id
     * from the device info.
     */
    public void getDevicePropertyFromMqttWithProdId(AiLifeDeviceEntity entity, BaseResultCallback resultCallback, String serviceId) {
        // Returns before the network check, so in this case the callback is never invoked.
        if (resultCallback == null || TextUtils.isEmpty(serviceId)) {
            AppLogger.warnLog(true, TAG, new Object[]{"getDevicePropertyFromMqttWithProdId can not be NULL\uff0cserviceId can not be null"});
            return;
        }
        if (DeviceManager.checkNetworkState() == -10) {
            ToastUtil.showShortNotice(AppContext2.getGlobalContext(), R.string.feedback_no_network_connection_prompt);
            resultCallback.onResult(-1, "fail", "");
        } else if (this.mControlService == null) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warnLog(true, TAG, new Object[]{"getDevicePropertyFromMqttWithProdId get device real info error\uff0cControlService can not be NULL"});
        } else if (entity == null) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warnLog(true, TAG, new Object[]{"getDevicePropertyFromMqttWithProdId device null"});
        } else {
            // The product id comes from the nested device info, so a null device info fails before
            // the id checks.
            DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
            if (deviceInfo == null) {
                resultCallback.onResult(-1, "fail", "");
                AppLogger.warnLog(true, TAG, new Object[]{"getDevicePropertyFromMqttWithProdId deviceInfoEntity null"});
            } else if (TextUtils.isEmpty(entity.getDeviceId()) || TextUtils.isEmpty(deviceInfo.getProductId())) {
                resultCallback.onResult(-1, "fail", "");
                AppLogger.warnLog(true, TAG, new Object[]{"getDevicePropertyFromMqttWithProdId error\uff0cDeviceId or mProdId can not be null"});
            } else {
                ModifyDevicePropertyEntity modifyDevicePropertyEntity = new ModifyDevicePropertyEntity();
                modifyDevicePropertyEntity.setGatewayId(entity.getGatewayId());
                modifyDevicePropertyEntity.setCookie(1);
                modifyDevicePropertyEntity.setUuid(UUID.randomUUID().toString());
                modifyDevicePropertyEntity.setDeviceId(entity.getDeviceId());
                modifyDevicePropertyEntity.setServiceId(serviceId);
                // Apart from the product id and the manager method called, this request is built
                // exactly as in getDevicePropertyFromMqtt.
                modifyDevicePropertyEntity.setProductId(deviceInfo.getProductId());
                DeviceControlManager.getInstance().getDevicePropertyRealTimeWithProId(modifyDevicePropertyEntity, resultCallback);
            }
        }
    }

    /**
     * Despite its name, this method takes a callback and reports every outcome through it; the
     * properties map is checked only after the request entity is built.
     */
    public void setDeviceControlWithoutCallback(AiLifeDeviceEntity entity, String targetServiceId, Map<String, Object> properties, BaseResultCallback resultCallback) {
        if (resultCallback == null) {
            AppLogger.warnLog(true, TAG, new Object[]{"set device control with out call back be null"});
        } else if (this.mControlService == null) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warnLog(true, TAG, new Object[]{"set device control with out call back control service be null"});
        } else if (entity == null) {
            resultCallback.onResult(-1, "fail", "");
        } else if (TextUtils.isEmpty(entity.getDeviceId())) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warnLog(true, TAG, new Object[]{"set device control with out call back\uff0cDeviceId be null"});
        } else if (TextUtils.isEmpty(targetServiceId)) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warnLog(true, TAG, new Object[]{"set device control with out call back\uff0cserviceId be null"});
        } else {
            // A new trace id is assigned for each control attempt, before the request is built.
            ConfigUtils.assignTraceId(UUID.randomUUID().toString());
            ModifyDevicePropertyEntity modifyDevicePropertyEntity = new ModifyDevicePropertyEntity();
            modifyDevicePropertyEntity.setGatewayId(entity.getGatewayId());
            modifyDevicePropertyEntity.setCookie(1);
            modifyDevicePropertyEntity.setUuid(UUID.randomUUID().toString());
            modifyDevicePropertyEntity.setDeviceId(entity.getDeviceId());
            modifyDevicePropertyEntity.setServiceId(targetServiceId);
            modifyDevicePropertyEntity.setMap(properties);
            // Unlike the read paths, the request also carries the property map and the device
            // type.
            modifyDevicePropertyEntity.setDeviceType(entity.getDeviceType());
            DeviceControlService deviceControlService = this.mControlService;
            String uuid = modifyDevicePropertyEntity.getUuid();
            String deviceId = modifyDevicePropertyEntity.getDeviceId();
            String serviceId = modifyDevicePropertyEntity.getServiceId();
            // Device id and service id were already checked above, so here only a null properties
            // map fails, with message "Error" and the request UUID instead of an empty string.
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(serviceId) || modifyDevicePropertyEntity.getMap() == null) {
                resultCallback.onResult(-1, "Error", uuid);
                SecurityHelper.maskValue(uuid);
                return;
            }
            // The channel is read before the database lookup; values 0, 1 and 2 select the routing
            // below, and any other value fails with -3.
            int mode = ConnectionModeManager.getInstance().getCommChannel();
            SecurityHelper.maskValue(modifyDevicePropertyEntity.getGatewayId());
            SecurityHelper.maskValue(uuid);
            SecurityHelper.maskValue(deviceId);
            // Looks the device up in the local table under the stored "last_id" value; a missing
            // row fails with "Error device".
            DeviceInfoTable singleDevice = DataBaseApi.getSingleDevice(DataBaseApi.getInternalStorage("last_id"), "", deviceId);
            if (singleDevice == null) {
                resultCallback.onResult(-1, "Error device", uuid);
            } else if (singleDevice.getControlStatus() == 2) {
                resultCallback.onResult(-42, "Error", uuid);
                SecurityHelper.maskValue(uuid);
            } else {
                // NFKC normalization folds compatibility characters, such as full-width letters,
                // to their plain forms. The product id is derived from the device id before
                // dispatch.
                String normalize = Normalizer.normalize(serviceId, Normalizer.Form.NFKC);
                String productId = DeviceConverter.getProductId(deviceId);
                modifyDevicePropertyEntity.setServiceId(normalize);
                modifyDevicePropertyEntity.setProductId(productId);
                // Routing: channel 0 always uses MQTT; 1 prefers WebSocket and falls back to MQTT;
                // 2 uses WebSocket only and fails with -3 when it is unsupported. For example,
                // mode 1 with no WebSocket support goes to setLampDeviceControlByMqtt.
                if (mode == 0) {
                    DeviceControlManager.getInstance().setLampDeviceControlByMqtt(modifyDevicePropertyEntity, resultCallback);
                } else if (mode != 1) {
                    if (mode != 2) {
                        resultCallback.onResult(-3, "Error", modifyDevicePropertyEntity.getUuid());
                    } else if (deviceControlService.supportsWsControl()) {
                        deviceControlService.setDeviceControlByWebSocket(modifyDevicePropertyEntity, resultCallback);
                    } else {
                        resultCallback.onResult(-3, "Error", modifyDevicePropertyEntity.getUuid());
                    }
                } else if (deviceControlService.supportsWsControl()) {
                    deviceControlService.setDeviceControlByWebSocket(modifyDevicePropertyEntity, resultCallback);
                } else {
                    DeviceControlManager.getInstance().setLampDeviceControlByMqtt(modifyDevicePropertyEntity, resultCallback);
                }
            }
        }
    }
}
