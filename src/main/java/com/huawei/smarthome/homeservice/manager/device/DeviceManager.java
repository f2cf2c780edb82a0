/*
 * Keeps the state of one selected smart-home device in a process-wide singleton and turns app
 * requests for that device into calls on connection, control and storage helpers. The constructor
 * binds DeviceControlService, and until onServiceConnected stores the service, every path that
 * needs mControlService reports failure. setDeviceInfo or doSetHilinkDeviceInfo must run first to
 * fill the device, gateway and service ids, which property reads, timer writes, renames, deletes
 * and history queries then read from shared mutable fields. Timer writes build a map of action,
 * optional sid and a timer entry list and pass it to DeviceControlManager.modifyDeviceProperty.
 * Most failures reach the caller as onResult with code -1 and the message "fail".
 */
package com.huawei.smarthome.homeservice.manager.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.AppContext;
import cafebabe.BackgroundWorker;
import cafebabe.BaseResponseCallback;
import cafebabe.CloudConfigManager;
import cafebabe.ConnectionModeManager;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.DeviceEntityConverter;
import cafebabe.DeviceOperations;
import cafebabe.HilinkConstants;
import cafebabe.HilinkDeviceHelper;
import cafebabe.JsonUtils;
import cafebabe.LogMasker;
import cafebabe.Logger;
import cafebabe.ParamMapFactory;
import cafebabe.ResultCallback;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimerValueEntity;
import com.huawei.smarthome.common.entity.servicetype.ModifyDevicePropertyEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerParameterEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.service.DeviceControlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import cafebabe.AiLifeDeviceApi;

/**
 * 设备管理类
 *
 */
public class DeviceManager extends DeviceOperations {
    /**
     * Sent as the cookie of every real-time property request built in getDevicePropertyFromMqtt.
     */
    public static final int COOKIE_DEFAULT = 1;

    /**
     * Timer parameter that updateDeviceTimer falls back to when the caller gives an empty or null
     * one.
     */
    public static final String ALERTER_PARAMETER_DEFAULT_VALUE = "on";

    /**
     * 芯片定时器启用相关参数初始值
     */
    public static final String TIMER_PARA_RELATED_VALUE = "1";

    /**
     * Written as the enable flag of every entry that createDeviceTimers and updateDeviceTimer
     * send, so those timers go out enabled.
     */
    public static final int TIMER_ENABLE_RELATED_VALUE = 1;

    /**
     * Message passed with code -1 on most validation failures; the offline branch of
     * modifyDeviceName passes an empty message instead.
     */
    public static final String CALLBACK_RESULT_FAIL = "fail";

    public static final String EMPTY_VALUE = "";

    public static final int EMTPTY_LENGTH = 0;

    public static final int MINIMUM_WEEK = 127;

    /**
     * 定时器列表大小
     */
    public static final int DEVICE_TIMER_DELAY_VALUE_LIST_INITIAL_CAPACITY = 16;

    /**
     * The default map size.
     */
    public static final int DEFAULT_SIZE = 3;

    public static final String TAG = DeviceManager.class.getSimpleName();

    /**
     * Serves two roles: the service type matched when sorting a device's services, and the literal
     * service id that timer requests target when isNew is set.
     */
    public static final String SERVICE_TYPE_TIMER = "timer";

    /**
     * Only matched against service types; the id of the matching service lands in mDelayServiceId.
     */
    public static final String SERVICE_TYPE_DELAY = "delay";

    public static final String EMPTY_GATEWAY_ID = "";

    /**
     * Current device id, filled by setDeviceId or the two set-info methods and checked for
     * emptiness before most requests.
     */
    public String mDeviceId;

    /**
     * Gateway id of the current device, sent as gatewayId in property and timer queries; nothing
     * here checks it for emptiness.
     */
    public String mRegisterRouterId;

    /**
     * Id of the device's main service, chosen in the set-info methods from the device type;
     * getDeviceProperty refuses to run while it is empty.
     */
    public String mServiceId;

    /**
     * Timer service id taken from the device's service list; used by timer requests whose isNew
     * flag is false.
     */
    public String mTimerServiceId;

    public String mDelayServiceId;

    public String mProductId;

    public String mDeviceName;

    /**
     * Null until the bind started in the constructor connects; checkPara and the timer methods
     * test it before use.
     */
    public DeviceControlService mControlService;

    /**
     * Volatile so that the unlocked read in getInstance sees a fully built instance.
     */
    public static volatile DeviceManager sManager;

    public static final Object LOCK = new Object();

    /**
     * Last entity passed to a set-info method; deleteDevice reads its product id to decide on the
     * extra child cleanup.
     */
    public AiLifeDeviceEntity mDeviceEntity;

    // 设备控制指令队列
    public ControlQueue<String> mControlQueue = new ControlQueue<>();

    /**
     * Every construction sends its own bind request, so building this class directly rather than
     * through getInstance binds the service again.
     */
    public DeviceManager() {
        bindControlService();
    }

    /**
     * 获取设备管理实体
     *
     * @return 实体
     */
    public static DeviceManager getInstance() {
        // Double-checked locking: the unlocked test skips the lock once the instance exists, and
        // the second test inside the lock stops two threads that both saw null from each building
        // one.
        if (sManager == null) {
            synchronized (LOCK) {
                if (sManager == null) {
                    sManager = new DeviceManager();
                }
            }
        }
        return sManager;
    }

    /**
     * Maps a device type code to a service id by a fixed table: for example "01B", "046" and "04F"
     * all give "light" and "01D" gives "socket"; a null or unlisted code gives the empty string.
     */
    public static String convertDeviceTypeToServiceType(String deviceType) {
        if (deviceType == null) {
            Logger.error(true, TAG, "convertDeviceTypeToServiceType deviceType is null");
            return "";
        }

        String serviceType = "";
        switch (deviceType) {
            case "012":
                serviceType = "airCondition";
                break;
            case "01B":
                serviceType = "light";
                break;
            case "046":
                serviceType = "light";
                break;
            case "04F":
                serviceType = "light";
                break;
            case "013":
                serviceType = "airPurifier";
                break;
            case "01D":
                serviceType = "socket";
                break;
            case "01C":
                serviceType = "motorization";
                break;
            case "005":
                serviceType = "multiSwitch";
                break;
            case "01E":
                serviceType = "multiSocket";
                break;
            default:
                break;
        }

        return serviceType;
    }

    /**
     * Without an application context no bind is attempted, so mControlService stays null and the
     * service-dependent methods keep failing.
     */
    private void bindControlService() {
        Context applicationContext = AppContext.getAppContext();
        if (applicationContext == null) {
            return;
        }

        Intent intent = StringUtils2.logNewIntent(true, TAG, "bind DeviceControlService");
        intent.setClassName(applicationContext.getPackageName(), DeviceControlService.class.getName());
        applicationContext.bindService(intent, mControlServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Bind callbacks; a successful connection publishes the local service into mControlService,
     * which the hilink and timer paths depend on.
     */
    public ServiceConnection mControlServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // When the cast yields null, mControlService is left unchanged and no capability event
            // is posted.
            DeviceControlService.LocalBinder binder = JsonUtils.castBinder(service, DeviceControlService.LocalBinder.class);
            if (binder != null) {
                mControlService = binder.getService();
                Logger.info(true, TAG, "bind DeviceControlService success");
                // The "get_device_capability" event is posted only in the global region, and only
                // once the service is available.
                if (CustCommUtil.isGlobalRegion()) {
                    StringUtils2.postNewEvent("get_device_capability");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Disconnection only logs; mControlService keeps its earlier reference.
            Logger.info(true, TAG, "disconnect DeviceControlService");
        }
    };

    /**
     * 删除指定设备
     *
     * @param callback 结果回调
     */
    public void deleteDevice(ResultCallback callback) {
        String curHomeId = getHomeId();
        if (callback == null) {
            Logger.warn(true, TAG, "deleteDevice call back is null");
            return;
        }
        if (TextUtils.isEmpty(mDeviceId)) {
            Logger.warn(true, TAG, "deleteDevice，deviceId is null");
            callback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return;
        }

        // For a current entity with product id "107J", the child devices are sent for deletion
        // first; those deletes run on their own, their results are only logged, and the delete
        // below does not wait for them.
        if (mDeviceEntity != null && StringUtils2.isSameProductId(mDeviceEntity, "107J")) {
            deleteHubDeviceAllDevices(curHomeId, mDeviceId);
        }

        // The device itself is deleted through BackgroundWorker, and only this result reaches the
        // caller's callback.
        BackgroundWorker.getInstance().deleteDevice(mDeviceId, callback);
    }

    /**
     * 修改设备名称
     *
     * @param modName  设备名称
     * @param callback 结果回调
     */
    public void modifyDeviceName(String modName, ResultCallback callback) {
        if (callback == null) {
            Logger.warn(true, TAG, "modifyDeviceName call back is null");
            return;
        }
        // Renaming needs checkNetworkState to return 0; with no connection (-10) or no channel
        // (-11) the callback gets -1 with an empty message rather than "fail".
        if (checkNetworkState() == 0) {
            String curHomeId = getHomeId();
            if (TextUtils.isEmpty(curHomeId) || TextUtils.isEmpty(mDeviceId)) {
                Logger.warn(true, TAG, "modifyDeviceName，homeId or devId is null");
                callback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
                return;
            }

            // The new name is passed as given, with no check for empty or null.
            ModifyDeviceNameEntity modifyDeviceNameEntity = new ModifyDeviceNameEntity();
            modifyDeviceNameEntity.setName(modName);

            AiLifeDeviceApi.modifyDeviceName(curHomeId, mDeviceId, modifyDeviceNameEntity, callback);
        } else {
            callback.onResult(-1, EMPTY_VALUE, EMPTY_VALUE);
        }
    }

    /**
     * 获取设备属性
     *
     * @param isCache  是否实时数据
     * @param callback 结果回调
     */
    public void getDeviceProperty(boolean isCache, ResultCallback callback) {
        // Checks run callback, device id, then service id; a null callback ends the call with
        // nothing reported.
        if (callback == null) {
            Logger.warn(true, TAG, "getDeviceProperty callback is null");
            return;
        }

        if (TextUtils.isEmpty(mDeviceId)) {
            callback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            Logger.warn(true, TAG, "getDeviceProperty, deviceId is null");
            return;
        }

        if (TextUtils.isEmpty(mServiceId)) {
            callback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            Logger.warn(true, TAG, "getDeviceProperty, serviceId is null");
            return;
        }

        // The gateway id goes in unchecked and may be null, and the home id comes from getHomeId,
        // so it is the current home whenever the device's stored row has none.
        Map<String, String> hilinkMap = ParamMapFactory.createParamMap();
        hilinkMap.put("gatewayId", mRegisterRouterId);
        hilinkMap.put("homeId", getHomeId());
        hilinkMap.put("deviceId", mDeviceId);
        hilinkMap.put("serviceId", mServiceId);
        ConnectionModeManager.getInstance().getDeviceProperty(isCache, hilinkMap, callback, 3);
    }

    /**
     * 获取多模设备属性
     *
     * @param callback 回调
     * @param devId    设备ID
     * @param sid      服务类型
     */
    public void getDevicePropertyFromMqtt(final BaseResultCallback callback, String devId, String sid) {
        // Unlike getDeviceProperty, the device and service ids come from the arguments and are not
        // checked; only the gateway is taken from the stored state.
        if (callback == null) {
            Logger.warn(true, TAG, "getDevicePropertyFromMqtt param is null");
            return;
        }

        // Only a missing network shows a toast, and the callback still gets a failure. The -11
        // state falls through and the request proceeds.
        if (checkNetworkState() == -10) {
            ToastUtil.showToast(AppContext.getAppContext(), R.string.feedback_no_network_connection_prompt);
            callback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return;
        }

        // The bound service is tested even though the request itself goes through
        // DeviceControlManager, so an unbound service also fails this path.
        if (mControlService == null) {
            callback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            Logger.warn(true, TAG, "getDevicePropertyFromMqtt，ControlService is null");
            return;
        }

        ModifyDevicePropertyEntity mdpe = new ModifyDevicePropertyEntity();
        mdpe.setGatewayId(mRegisterRouterId);
        mdpe.setCookie(COOKIE_DEFAULT);
        // Each call builds a new entity with its own random UUID.
        mdpe.setUuid(UUID.randomUUID().toString());
        mdpe.setDeviceId(devId);
        mdpe.setServiceId(sid);

        DeviceControlManager.getInstance().getDevicePropertyRealTime(mdpe, callback);

    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 设置设备名称
     */
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 设置设备ID
     *
     * @param deviceId 需要设置的字符串
     */
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * 设置注册路由ID
     *
     * @param registerRouterId 注册路由ID
     */
    public void setRegisterRouterId(String registerRouterId) {
        this.mRegisterRouterId = registerRouterId;
    }

    /**
     * 获取服务ID
     *
     * @return 服务ID
     */
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * 设置服务ID
     *
     * @param serviceId 服务ID
     */
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    /**
     * Returns the empty string for both null and empty, so callers get no null from this getter.
     */
    public String getTimerServiceId() {
        if (TextUtils.isEmpty(mTimerServiceId)) {
            return EMPTY_VALUE;
        }
        return mTimerServiceId;
    }

    public void setTimerServiceId(String timerServiceId) {
        this.mTimerServiceId = timerServiceId;
    }

    /**
     * Same null-to-empty rule as getTimerServiceId.
     */
    public String getDelayServiceId() {
        if (TextUtils.isEmpty(mDelayServiceId)) {
            return EMPTY_VALUE;
        }
        return mDelayServiceId;
    }

    public void setDelayServiceId(String delayServiceId) {
        this.mDelayServiceId = delayServiceId;
    }

    // 产品ID
    public String getProductId() {
        return this.mProductId;
    }

    // 产品ID
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    /**
     * 获取HomeId
     *
     * @return HomeId
     */
    public String getHomeId() {
        // Resolves the home in two steps. With "last_id" holding gateway G and a stored row for G
        // and the current device id that carries home H, the result is H; if "last_id" is empty,
        // no row matches or the row's home is empty, the current home from DataBaseApi is returned
        // instead.
        String gatewayId = DataBaseApi.getInternalStorage("last_id");
        String homeId = EMPTY_VALUE;
        if (!TextUtils.isEmpty(gatewayId)) {
            DeviceInfoTable deviceInfo =
                    DataBaseApi.getDeviceInfo(gatewayId, EMPTY_VALUE, getDeviceId());
            if (deviceInfo != null) {
                homeId = deviceInfo.getHomeId();
            }
        }
        if (TextUtils.isEmpty(homeId)) {
            homeId = DataBaseApi.getCurrentHomeId();
        }
        return homeId;
    }

    /**
     * hilink平台post操作
     *
     * @param devInfoBuilder builder信息
     * @param callback       响应的回调
     */
    public void hilinkPost(BaseBuilder devInfoBuilder, BaseResponseCallback callback) {
        // Sends with timeout -1 and the default service id; when checkPara fails, the callback has
        // already received an error entity, or nothing if it was null.
        int ret = checkPara(devInfoBuilder, callback);
        if (ret == 0) {
            mControlService.hilinkPost(devInfoBuilder, callback::onResponse, -1, HilinkConstants.DEFAULT_SERVICE_ID);
        }
    }

    /**
     * hilink平台post操作
     *
     * @param devInfoBuilder    builder信息
     * @param hilinkTimeoutSece 超时时间
     * @param callback          响应的回调
     * @param serviceType       服务类型
     */
    public void hilinkPost(BaseBuilder devInfoBuilder, int hilinkTimeoutSece, BaseResponseCallback callback,
            String serviceType) {
        // Like the two-argument form, but the caller's timeout and service type are passed
        // straight through with no check on either.
        int ret = checkPara(devInfoBuilder, callback);
        if (ret == 0) {
            mControlService.hilinkPost(devInfoBuilder, callback::onResponse, hilinkTimeoutSece, serviceType);
        }
    }

    /**
     * hilink平台post操作
     *
     * @param devInfoBuilder builder信息
     * @param callback       结果回调
     * @param serviceType    服务类型
     */
    public void hilinkPost(BaseBuilder devInfoBuilder, BaseResponseCallback callback, String serviceType) {
        int ret = checkPara(devInfoBuilder, callback);
        // An empty service type stops the call after checkPara passes and the callback is not
        // invoked; a null service type still goes through, since EMPTY_VALUE.equals(null) is
        // false.
        if (ret == 0 && (!EMPTY_VALUE.equals(serviceType))) {
            mControlService.hilinkPost(devInfoBuilder, callback::onResponse, -1, serviceType);
        }
    }

    /**
     * hilink平台get操作
     *
     * @param devInfoBuilder builder信息
     * @param callback       响应的回调
     */
    public void hilinkGet(BaseBuilder devInfoBuilder, BaseResponseCallback callback) {
        // Reads through hilinkGet3 with the default service id.
        int ret = checkPara(devInfoBuilder, callback);
        if (ret == 0) {
            mControlService.hilinkGet3(devInfoBuilder, callback::onResponse, HilinkConstants.DEFAULT_SERVICE_ID);
        }
    }

    /**
     * hilink平台get操作
     *
     * @param devInfoBuilder builder信息
     * @param callback       响应的回调
     * @param SerivceID      服务ID
     */
    public void hilinkGet(BaseBuilder devInfoBuilder, BaseResponseCallback callback, String SerivceID) {
        int ret = checkPara(devInfoBuilder, callback);
        // Same empty-string rule as the three-argument hilinkPost: "" skips the call with no
        // callback, null goes through.
        if (ret == 0 && (!EMPTY_VALUE.equals(SerivceID))) {
            mControlService.hilinkGet3(devInfoBuilder, callback::onResponse, SerivceID);
        }
    }

    /**
     * 检查参数
     *
     * @param devInfoBuilder builder信息
     * @param callback       响应的回调
     */
    public int checkPara(BaseBuilder devInfoBuilder, BaseResponseCallback callback) {
        // Returns 0 when the call may proceed and -1 otherwise. The callback is checked first
        // because the later failures are reported through it, each as a BaseEntityModel with
        // errorCode -1; a null callback just returns -1 with nothing reported.
        if (null == callback) {
            Logger.error(true, TAG, "checkPara callback is null");
            return -1;
        }

        BaseEntityModel entity = new BaseEntityModel();
        entity.errorCode = -1;
        if (mControlService == null) {
            callback.onResponse(entity);
            Logger.error(true, TAG, "checkPara mControlService is null");
            return -1;
        }

        if (null == devInfoBuilder) {
            callback.onResponse(entity);
            Logger.error(true, TAG, "checkPara builder is null");
            return -1;
        }

        return 0;
    }

    /**
     * Returns -10 when NetworkUtil reports no connected type, -11 when connected but the
     * connection manager's comm channel is -1, and 0 otherwise. The connection test comes first,
     * so with no network the result is -10 whatever the channel; a null manager counts as 0.
     */
    public static int checkNetworkState() {
        int result;
        if (NetworkUtil.getConnectedType() == -1) {
            result = -10;
        } else {
            ConnectionModeManager manager = ConnectionModeManager.getInstance();
            result = (manager != null && manager.getCommChannel() == -1)
                    ? -11 : 0;
        }
        return result;
    }

    /**
     * 设置HiLink下HomeID、DeviceID、设备Name
     *
     * @param hilinkDevInfoEntity hilink下设备实体
     */
    public void setHilinkDeviceInfo(AiLifeDeviceEntity hilinkDevInfoEntity) {
        // Only serializes the entity with fastjson and stores the text under "HilinkDeviceEntity";
        // none of the in-memory ids change, unlike doSetHilinkDeviceInfo.
        HilinkDeviceHelper helper = HilinkDeviceHelper.INSTANCE;
        String aiLifeDeviceEntityJsonStr = JSON.toJSONString(hilinkDevInfoEntity);
        DataBaseApi.setInternalStorage("HilinkDeviceEntity", aiLifeDeviceEntityJsonStr);
    }

    /**
     * 获取HiLink下HomeID、DeviceID、设备Name
     *
     * @return AiLifeDeviceEntity
     */
    public AiLifeDeviceEntity getDeviceEntity() {
        return mDeviceEntity;
    }

    /**
     * 设置设备ID
     *
     * @param deviceEntity 设备实体类
     */
    public void doSetHilinkDeviceInfo(AiLifeDeviceEntity deviceEntity) {
        // A null entity is ignored, leaving all current ids as they were.
        if (deviceEntity == null) {
            Logger.error(true, TAG, "doSetHilinkDeviceInfo deviceEntity is null");
            return;
        }

        mDeviceEntity = deviceEntity;
        mDeviceId = deviceEntity.getDeviceId();
        mRegisterRouterId = deviceEntity.getGatewayId();

        // When the service list or device info is missing, the method returns after setting the
        // entity, device id and gateway, and the main, timer and delay service ids keep the values
        // of any device set before.
        List<ServiceEntity> serviceList = deviceEntity.getServices();
        if (serviceList == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }

        String devType = deviceEntity.getDeviceInfo().getDeviceType();
        Logger.warn(true, TAG, "devType = ", devType);
        // Matches the mapped value against service ids here, while setDeviceInfo matches it
        // against service types. Example: device type "013" yields "airPurifier", so a service
        // whose id is "airPurifier" becomes mServiceId.
        String serviceId = convertDeviceTypeToServiceType(devType);
        for (ServiceEntity service : serviceList) {
            if (service == null) {
                continue;
            }
            // The else-if chain gives each service at most one role; if several services fit the
            // same role, the last one in the list wins.
            if (TextUtils.equals(service.getServiceId(), serviceId)) {
                Logger.warn(true, TAG, "serviceId，serviceId");
                mServiceId = service.getServiceId();
            } else if (TextUtils.equals(service.getServiceType(), SERVICE_TYPE_TIMER)) {
                mTimerServiceId = service.getServiceId();
            } else if (TextUtils.equals(service.getServiceType(), SERVICE_TYPE_DELAY)) {
                mDelayServiceId = service.getServiceId();
            } else {
                Logger.error(true, TAG, "doSetHilinkDeviceInfo service.serviceType is not enable");
            }
        }
    }

    /**
     * 设置设备ID
     *
     * @param deviceEntity 设备实体类
     */
    public void setDeviceInfo(AiLifeDeviceEntity deviceEntity) {
        // Same flow as doSetHilinkDeviceInfo, including the early return that keeps earlier
        // service ids.
        if (deviceEntity == null) {
            Logger.error(true, TAG, "setDeviceInfo deviceEntity is null");
            return;
        }

        mDeviceEntity = deviceEntity;
        mDeviceId = deviceEntity.getDeviceId();
        mRegisterRouterId = deviceEntity.getGatewayId();

        List<ServiceEntity> serviceList = deviceEntity.getServices();
        if (serviceList == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }

        String devType = deviceEntity.getDeviceInfo().getDeviceType();
        Logger.warn(true, TAG, "deviceType = ", devType);
        String serviceId = convertDeviceTypeToServiceType(devType);
        for (ServiceEntity service : serviceList) {
            if (service == null) {
                continue;
            }
            // The service whose type equals the mapped value becomes the main service; for device
            // type "01C" that is a service of type "motorization".
            if (TextUtils.equals(service.getServiceType(), serviceId)) {
                Logger.warn(true, TAG, "serviceId，serviceId");
                mServiceId = service.getServiceId();
            } else if (TextUtils.equals(service.getServiceType(), SERVICE_TYPE_TIMER)) {
                mTimerServiceId = service.getServiceId();
            } else if (TextUtils.equals(service.getServiceType(), SERVICE_TYPE_DELAY)) {
                mDelayServiceId = service.getServiceId();
            } else {
                Logger.error(true, TAG, "setDeviceInfo service.serviceType is not enable");
            }
        }
    }

    /**
     * 初始化获取设备创建定时的参数信息
     *
     * @param isNew          true使用timer服务创建定时器，false使用设备自带的定时器serviceId创建定时器
     * @param timerParameter timerParameter
     * @param resultCallback resultCallback
     */
    private void createDeviceTimers(boolean isNew, TimerParameterEntity timerParameter, ResultCallback resultCallback) {
        // With isNew the request targets the literal "timer" service and carries the parameter's
        // own service id inside the entry; without it the request targets mTimerServiceId and adds
        // it as "sid" in the map. Example: isNew false, mTimerServiceId "t", week 127 gives
        // {action: 1, sid: "t", timer: [one entry]} sent to service "t".
        if (timerParameter == null) {
            return;
        }
        String serviceId;
        if (isNew) {
            serviceId = SERVICE_TYPE_TIMER;
        } else {
            serviceId = mTimerServiceId;
        }
        //  参数检验
        if (resultCallback == null) {
            Logger.warn(true, TAG, "createDeviceTimers callback is null");
            return;
        } else if (mControlService == null) {
            Logger.warn(true, TAG, "createDeviceTimers, ControlService is NULL");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return;
        } else if (executeEmptyParameterCallbackResult(timerParameter, resultCallback, serviceId)) {
            return;
        }

        // Week must lie in 0 through 127 inclusive; -1 or 128 both fail with "fail". This runs
        // only after the emptiness checks have passed.
        if (timerParameter.getWeek() < 0 || timerParameter.getWeek() > 127) {
            Logger.warn(true, TAG, "createDeviceTimers, week error", timerParameter.getWeek());
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return;
        }

        Map<String, Object> createValueMap = new HashMap<>(DEFAULT_SIZE);
        // Action 1 marks a create; updateDeviceTimer and setTimerState send 0 in a map of the same
        // shape.
        createValueMap.put("action", 1);
        if (!isNew) {
            createValueMap.put("sid", mTimerServiceId);
        }

        // 芯片层默认值
        DeviceTimerValueEntity timerValueEntity = new DeviceTimerValueEntity();
        setDeviceTimerRelatedValue(timerValueEntity, timerParameter);
        if (isNew) {
            timerValueEntity.setServiceId(timerParameter.getServiceId());
        }
        // 定时器列表
        List<Object> deviceTimerValueEntityList = new ArrayList<>(DEVICE_TIMER_DELAY_VALUE_LIST_INITIAL_CAPACITY);
        deviceTimerValueEntityList.add(timerValueEntity);

        createValueMap.put("timer", deviceTimerValueEntityList);
        // The third argument is null, and the result of the modify call goes straight to the
        // caller's callback.
        DeviceControlManager.getInstance().modifyDeviceProperty(mDeviceId, serviceId, null, createValueMap,
                resultCallback);
    }

    /**
     * Validation for updateDeviceTimer; returns true after reporting -1 "fail" when the service is
     * unbound, the device id or sid is empty, both start and end are empty, or week lies outside 0
     * through 127. It calls resultCallback without a null check, so the caller must pass a
     * non-null one.
     */
    private boolean executeCallbackResult(int week, String start, String end, ResultCallback resultCallback, String sid) {
        if (mControlService == null) {
            Logger.warn(true, TAG, "updateDeviceTimer, ControlService is NULL");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return true;
        }

        if (TextUtils.isEmpty(mDeviceId)) {
            Logger.warn(true, TAG, "updateDeviceTimer, DeviceId is null");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return true;
        }

        if (TextUtils.isEmpty(sid)) {
            Logger.warn(true, TAG, "updateDeviceTimer, serviceId is null");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return true;
        }

        if (((TextUtils.isEmpty(start)) && (TextUtils.isEmpty(end))) || week < 0 || week > 127) {
            Logger.warn(true, TAG, "updateDeviceTimer, start and end is null, week = ", week);
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return true;
        }
        return false;
    }

    /**
     * Create-side validation. A null timerParameter returns true without touching the callback,
     * while the other failures report -1 "fail". It checks neither the week nor the bound service,
     * which createDeviceTimers tests on its own.
     */
    private boolean executeEmptyParameterCallbackResult(TimerParameterEntity timerParameter, ResultCallback resultCallback, String sid) {
        if (timerParameter == null) {
            Logger.warn(true, TAG, "executeEmptyParameterCallbackResult, timerParameter is null");
            return true;
        }

        if (TextUtils.isEmpty(mDeviceId)) {
            Logger.warn(true, TAG, "executeEmptyParameterCallbackResult, DeviceId is null");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return true;
        }

        // With sid set to the literal "timer" this check passes; it only catches an empty
        // mTimerServiceId.
        if (TextUtils.isEmpty(sid)) {
            Logger.warn(true, TAG, "executeEmptyParameterCallbackResult, serviceId is null");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return true;
        }

        // Only one of start and end is needed; both empty fails.
        if (((TextUtils.isEmpty(timerParameter.getStartTime())) && (TextUtils.isEmpty(timerParameter.getEndTime())))) {
            Logger.warn(true, TAG, "executeEmptyParameterCallbackResult, start end is null");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return true;
        }
        return false;
    }

    /**
     * 芯片层默认值
     *
     * @param timerValueEntity timerValueEntity
     * @param timerParameter   timerParameter
     */
    private void setDeviceTimerRelatedValue(DeviceTimerValueEntity timerValueEntity, TimerParameterEntity timerParameter) {
        // Fills a create entry from the caller's week, start, end, parameter and timer id, with
        // enable fixed at 1 and the parameter value fixed at "1". A null argument leaves the entry
        // untouched.
        if (timerValueEntity == null || timerParameter == null) {
            Logger.warn(true, TAG, "setDeviceTimerRelatedValue, timerValue or timerParameter is NULL");
            return;
        }

        // 当前默认启用
        timerValueEntity.setEnable(TIMER_ENABLE_RELATED_VALUE);
        // 每周
        timerValueEntity.setWeek(timerParameter.getWeek());
        // 设置开始时间
        timerValueEntity.setStart(timerParameter.getStartTime());
        // 设置结束时间
        timerValueEntity.setEnd(timerParameter.getEndTime());
        // 设置动作
        timerValueEntity.setParameter(timerParameter.getParameter());
        // 设置值
        timerValueEntity.setParameterValue(TIMER_PARA_RELATED_VALUE);

        timerValueEntity.setId(timerParameter.getTimerId());
    }

    /**
     * 修改设备定时器
     *
     * @param timerParameter timerParameter
     * @param resultCallback resultCallback
     */
    private void updateDeviceTimer(TimerParameterEntity timerParameter, ResultCallback resultCallback) {
        // A null parameter or callback ends the call silently, which is what lets
        // executeCallbackResult skip its own callback check.
        if (timerParameter == null || resultCallback == null) {
            return;
        }
        String serviceId;
        // Same service choice as createDeviceTimers: isNew uses the literal "timer", otherwise
        // mTimerServiceId.
        if (timerParameter.getIsNew()) {
            // 服务id
            serviceId = SERVICE_TYPE_TIMER;
        } else {
            serviceId = mTimerServiceId;
        }
        //  参数检验
        if (executeCallbackResult(timerParameter.getWeek(), timerParameter.getStartTime(), timerParameter.getEndTime(),
                resultCallback, serviceId)) {
            return;
        }
        String parameter = timerParameter.getParameter();
        if (TextUtils.isEmpty(parameter)) {
            parameter = ALERTER_PARAMETER_DEFAULT_VALUE;
        }
        Map<String, Object> updateValueMap = new HashMap<>(DEFAULT_SIZE);
        // Action 0 marks an update.
        updateValueMap.put("action", 0);
        if (!timerParameter.getIsNew()) {
            updateValueMap.put("sid", mTimerServiceId);
        }
        // 芯片层默认值
        DeviceTimeDelayValueEntity timerValueEntity = new DeviceTimeDelayValueEntity();
        // 当前默认启用
        timerValueEntity.setEnable(TIMER_ENABLE_RELATED_VALUE);
        timerValueEntity.setId(timerParameter.getTimerId());
        // Start and end below are copied only when non-empty, so an update that gives only an end
        // time sends no start value rather than a blank one.
        timerValueEntity.setWeek(timerParameter.getWeek());
        //<br> 设置开始时间
        if (!TextUtils.isEmpty(timerParameter.getStartTime())) {
            timerValueEntity.setStart(timerParameter.getStartTime());
        }
        //<br> 设置结束时间
        if (!TextUtils.isEmpty(timerParameter.getEndTime())) {
            timerValueEntity.setEnd(timerParameter.getEndTime());
        }
        //<br> 设置动作
        timerValueEntity.setPara(parameter);

        // The service id sits inside the entry for isNew and in the map's "sid" key otherwise, not
        // in both.
        if (timerParameter.getIsNew()) {
            timerValueEntity.setSid(timerParameter.getServiceId());
        }
        // 定时器列表
        List<Object> deviceTimerValueEntityList = new ArrayList<>(DEVICE_TIMER_DELAY_VALUE_LIST_INITIAL_CAPACITY);
        deviceTimerValueEntityList.add(timerValueEntity);

        updateValueMap.put("timer", deviceTimerValueEntityList);
        DeviceControlManager.getInstance().modifyDeviceProperty(mDeviceId, serviceId, null, updateValueMap,
                resultCallback);
    }

    /**
     * Takes the isNew path of createDeviceTimers; a null parameter returns without calling the
     * callback.
     */
    public void createDeviceTimerNews(TimerParameterEntity timerParameter, ResultCallback resultCallback) {
        if (timerParameter == null) {
            return;
        }

        createDeviceTimers(true, timerParameter, resultCallback);
    }

    /**
     * Sets isNew on the caller's object, which stays changed after the call, and so routes the
     * update to the literal "timer" service.
     */
    public void updateDeviceTimerNew(TimerParameterEntity timerParameter, ResultCallback resultCallback) {
        if (timerParameter == null) {
            return;
        }
        timerParameter.setIsNew(true);
        updateDeviceTimer(timerParameter, resultCallback);
    }

    /**
     * Closes one timer: its id becomes a one-element id array, isNew is set to true and isEnable
     * to false, and setTimerState then sends a single entry with enable 0. The caller's object is
     * modified in place.
     */
    public void closeDeviceTimerNew(TimerParameterEntity timerParameter, ResultCallback resultCallback) {
        if (timerParameter == null) {
            return;
        }
        int[] timerId = {timerParameter.getTimerId()};
        timerParameter.setTimerIds(timerId);
        timerParameter.setIsNew(true);
        timerParameter.setIsEnable(false);
        setTimerState(timerParameter, resultCallback);
    }

    /**
     * Builds one setTimerState entry: enable is 1 when isEnable is true and 0 otherwise, and
     * start, end, parameter and week are copied even when empty, unlike in updateDeviceTimer.
     */
    private void setTimerDelayValue(TimerParameterEntity timerParameter, int id, DeviceTimeDelayValueEntity timerValueEntity) {
        if (timerParameter == null || timerValueEntity == null) {
            return;
        }
        timerValueEntity.setId(id);
        int enable = (timerParameter.getIsEnable()) ? 1 : 0;
        timerValueEntity.setEnable(enable);
        timerValueEntity.setStart(timerParameter.getStartTime());
        timerValueEntity.setEnd(timerParameter.getEndTime());
        timerValueEntity.setPara(timerParameter.getParameter());
        timerValueEntity.setWeek(timerParameter.getWeek());
        if (timerParameter.getIsNew()) {
            timerValueEntity.setSid(timerParameter.getServiceId());
        }
    }

    /**
     * Enables or disables every id in the parameter's timer id list with one request. Checks run
     * in order: callback, then service, parameter and device id, then the chosen sid, then the id
     * count.
     */
    private void setTimerState(TimerParameterEntity timerParameter, ResultCallback resultCallback) {
        //  参数检验
        if (resultCallback == null) {
            Logger.warn(true, TAG, "setTimerState callback is null");
            return;
        } else if (mControlService == null || timerParameter == null || TextUtils.isEmpty(mDeviceId)) {
            Logger.warn(true, TAG, "setTimerState, mControlService or timerParameter or DeviceId is null");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return;
        }

        String serviceId;
        if (timerParameter.getIsNew()) {
            serviceId = SERVICE_TYPE_TIMER;
        } else {
            serviceId = mTimerServiceId;
        }
        if (TextUtils.isEmpty(serviceId)) {
            Logger.warn(true, TAG, "setTimerState, serviceId is null");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return;
        }

        if (timerParameter.getTimerIds().length == 0) {
            Logger.warn(true, TAG, "setTimerState, ids is null");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            return;
        }

        if (timerParameter.getTimerIds().length > 0) {
            // 定时器参数封装
            Map<String, Object> geTimerValueMap = new HashMap<>(DEFAULT_SIZE);
            geTimerValueMap.put("action", 0);

            if (!timerParameter.getIsNew()) {
                geTimerValueMap.put("sid", mTimerServiceId);
            }

            List<Object> timerDelayValueList = new ArrayList<>(timerParameter.getTimerIds().length);
            // Every entry shares the same start, end, week and parameter and differs only by id;
            // ids {3, 5} with isEnable false give two entries, id 3 and id 5, both with enable 0.
            for (int id : timerParameter.getTimerIds()) {
                DeviceTimeDelayValueEntity timerValueEntity = new DeviceTimeDelayValueEntity();
                setTimerDelayValue(timerParameter, id, timerValueEntity);
                timerDelayValueList.add(timerValueEntity);
            }

            geTimerValueMap.put("timer", timerDelayValueList);
            // 修改设备定时器
            DeviceControlManager.getInstance().modifyDeviceProperty(mDeviceId, serviceId, null,
                    geTimerValueMap, resultCallback);
        }
    }

    /**
     * 查询芯片内部定时器属性值
     *
     * @param isNew          true:使用设备自带的定时器服务 false:使用timer服务
     * @param resultCallback resultCallback
     */
    public void getDeviceTimerInfo(boolean isNew, ResultCallback resultCallback) {
        // Here isNew selects mTimerServiceId and false selects the literal "timer", the reverse of
        // the mapping in the create, update and state methods.
        String sid;
        if (isNew) {
            sid = mTimerServiceId;
        } else {
            sid = SERVICE_TYPE_TIMER;
        }

        if (resultCallback == null) {
            Logger.warn(true, TAG, "getDeviceTimerInfo，callback is null");
            return;
        }

        if (TextUtils.isEmpty(mDeviceId)) {
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            Logger.warn(true, TAG, "getDeviceTimerInfo，DeviceId is null");
            return;
        }

        if (TextUtils.isEmpty(sid)) {
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            Logger.warn(true, TAG, "getDeviceTimerInfo, serviceId is null");
            return;
        }

        Map<String, String> hilinkMap = ParamMapFactory.createParamMap();
        hilinkMap.put("gatewayId", mRegisterRouterId);
        hilinkMap.put("homeId", getHomeId());
        hilinkMap.put("deviceId", mDeviceId);
        hilinkMap.put("serviceId", sid);
        // Always requests with isCache false, passing 3 as getDeviceProperty does.
        ConnectionModeManager.getInstance().getDeviceProperty(false, hilinkMap, resultCallback, 3);
    }


    /**
     * 清除控制队列内容
     */
    public void clearControlSid() {
        mControlQueue.clear();
    }

    /**
     * Deletes the listed child devices of the home that no other "107J" device claims. Rows come
     * from the database for the "last_id" gateway and the given home, so devices stored under
     * another gateway are not considered.
     */
    public void deleteHubDeviceAllDevices(String homeId, String hubDeviceId) {
        String gatewayId = DataBaseApi.getInternalStorage("last_id");
        ArrayList<DeviceInfoTable> deviceInfoTableList = DataBaseApi.getDeviceInfo(gatewayId, homeId);
        LogMasker.maskSensitive(gatewayId);
        if (deviceInfoTableList == null) {
            Logger.error(true, TAG, "deleteHubDeviceAllDevices deviceInfoTableList is null");
            return;
        }

        Logger.warn(true, TAG, "deleteHubDeviceAllDevices getHomeHilinkDevices from database");
        List<AiLifeDeviceEntity> aiLifeDeviceEntityList = DeviceEntityConverter.toAiLifeDevices(deviceInfoTableList);
        List<String> hubDevIdList = new LinkedList<>();
        List<String> reservedHubDevIdList = new LinkedList<>();
        // Each entity goes to at most one branch: a listed product id is tested before product
        // "107J".
        for (AiLifeDeviceEntity entity : aiLifeDeviceEntityList) {
            if (entity == null) {
                continue;
            }

            DeviceInfoEntity devInfo = entity.getDeviceInfo();
            // Virtual devices (the hub's children, products of DeviceCapabilityChecker's list) are
            // queued for deletion; the product check of the hubs comes after it.
            if (DeviceCapabilityChecker.hasListedProductId(entity)) {
                hubDevIdList.add(entity.getDeviceId());
            } else if (devInfo != null && TextUtils.equals(devInfo.getProductId(), "107J")) {
                // 判断productID是Hub网关
                getVirtualDeviceList(hubDeviceId, reservedHubDevIdList, entity);
            } else {
                Logger.error(true, TAG, "deleteHubDeviceAllDevices productId is not enable");
            }
        }

        // The children that other hubs list as their own are kept, whether or not each of them is
        // a supported child in the delete list.
        if (!reservedHubDevIdList.isEmpty()) {
            // Example: deleting hub A while hub B lists c2 in its extended data, with listed
            // devices c1 and c2 present, gives delete list [c1, c2] and reserved [c2], so only c1
            // is deleted. removeAll drops every matching entry, duplicates included.
            hubDevIdList.removeAll(reservedHubDevIdList);
        }

        if (!hubDevIdList.isEmpty()) {
            Logger.warn(true, TAG, "hubDevIdList.size = ", hubDevIdList.size());
            for (String hubDevId : hubDevIdList) {
                if (hubDevId != null) {
                    // Each child is deleted by its own call whose result is only logged, so child
                    // failures do not reach the caller.
                    ConnectionModeManager.getInstance().deleteDevice(homeId, hubDevId, new ResultCallback() {
                        @Override
                        public void onResult(int errorCode, String msg, @Nullable Object response) {
                            Logger.warn(true, TAG, "deleteHubDeviceAllDevices hubDevIdList errCode");
                        }
                    });
                }
            }
        }
    }

    /**
     * 获取虚拟设备列表
     * @param hubDeviceId          Hub网关设备ID
     * @param reservedHubDevIdList 需保留的设备ID列表
     * @param aiLifeDeviceEntity   Hub网关设备实体
     */
    private void getVirtualDeviceList(String hubDeviceId, List<String> reservedHubDevIdList, AiLifeDeviceEntity aiLifeDeviceEntity) {
        // Adds the "devId" of each object in the hub's extended-data list to reservedHubDevIdList,
        // unless this hub is the one being deleted. The stored text is parsed in two levels: the
        // outer object's "data" value is parsed again as an object whose "list" array holds the
        // entries. A missing level logs and adds nothing.
        if (reservedHubDevIdList == null || aiLifeDeviceEntity == null) {
            Logger.error(true, TAG, "getVirtualDeviceList reservedHubDevIdList or entity is null");
            return;
        }
        ExtendDataTable extendDataTable = new ExtendDataManager().get(aiLifeDeviceEntity.getDeviceId());
        if (extendDataTable == null) {
            Logger.error(true, TAG, "getVirtualDeviceList table is null");
            return;
        }
        String dataStr = extendDataTable.getData();
        JSONObject jsonObj = CloudConfigManager.JSON_HELPER.parseJsonObject(dataStr);
        if (jsonObj == null) {
            Logger.error(true, TAG, "getVirtualDeviceList jsonObject is null");
            return;
        }
        String tableJsonStr = jsonObj.getString("data");

        JSONObject tableListDataObj = CloudConfigManager.JSON_HELPER.parseJsonObject(tableJsonStr);
        if (tableListDataObj == null) {
            Logger.error(true, TAG, "getVirtualDeviceList dataObj is null");
            return;
        }

        JSONArray jsonArray = CloudConfigManager.JSON_HELPER.parseJsonArray(tableListDataObj, "list");
        if (jsonArray == null) {
            Logger.error(true, TAG, "getVirtualDeviceList jsonArray is null");
            return;
        }

        for (Object object : jsonArray) {
            if (!(object instanceof JSONObject)) {
                continue;
            }
            JSONObject jsonObject = (JSONObject) object;
            // Non-object entries and objects without "devId" are skipped; a key that is present
            // with a null value still adds null.
            if (jsonObject.containsKey("devId")) {
                String devId = jsonObject.getString("devId");
                // 判断非主网关
                if (!TextUtils.equals(aiLifeDeviceEntity.getDeviceId(), hubDeviceId)) {
                    reservedHubDevIdList.add(devId);
                }
            }
        }
    }

    /**
     * 删除指定设备
     *
     * @param deviceId       deviceId
     * @param resultCallback result
     */
    public void deleteDevice(String deviceId, ResultCallback resultCallback) {
        // Unlike the one-argument deleteDevice, this takes the id from the caller, deletes through
        // ConnectionModeManager and does no child cleanup; an empty home or device id reports -1
        // "fail".
        String curHomeId = getHomeId();
        if (resultCallback == null) {
            Logger.warn(true, TAG, "deleteDevice callback is null");
            return;
        }
        if (!TextUtils.isEmpty(curHomeId) && !TextUtils.isEmpty(deviceId)) {
            ConnectionModeManager manager = ConnectionModeManager.getInstance();
            manager.deleteDevice(curHomeId, deviceId, resultCallback);
        } else {
            Logger.warn(true, TAG, "deleteDevice ，homeId or deviceId is null");
            resultCallback.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
        }
    }

    /**
     * 获取历史数据
     *
     * @param historyDataEntity 请求实体
     * @param resultCallback2   回调
     */
    public void getDeviceHistory(GetDeviceHistoryDataEntity historyDataEntity, BaseResultCallback resultCallback2) {
        // Needs a callback and a current device id; a null request entity is replaced by a default
        // one so the query still goes out.
        if (resultCallback2 == null) {
            Logger.warn(true, TAG, "getDeviceHistory callback is null");
            return;
        }
        if (TextUtils.isEmpty(mDeviceId)) {
            resultCallback2.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            Logger.warn(true, TAG, "getDeviceHistory, deviceId is NULL");
            return;
        }
        if (historyDataEntity == null) {
            historyDataEntity = new GetDeviceHistoryDataEntity();
        }
        ConnectionModeManager.getInstance().getDeviceHistory(getHomeId(), mDeviceId, historyDataEntity, resultCallback2);
    }

    /**
     * 获取历史数据
     *
     * @param deviceId          设备ID
     * @param historyDataEntity 请求实体
     * @param resultCallback2   回调
     */
    public void getDeviceHistory(String deviceId, GetDeviceHistoryDataEntity historyDataEntity, BaseResultCallback resultCallback2) {
        // Same as the other overload but for the given device id. The home still comes from
        // getHomeId, which resolves it from the stored current device's row, not from deviceId's.
        if (resultCallback2 == null) {
            Logger.warn(true, TAG, "getDeviceHistory callback is null");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            resultCallback2.onResult(-1, CALLBACK_RESULT_FAIL, EMPTY_VALUE);
            Logger.warn(true, TAG, "getDeviceHistory, deviceId is NULL");
            return;
        }
        if (historyDataEntity == null) {
            historyDataEntity = new GetDeviceHistoryDataEntity();
        }
        ConnectionModeManager.getInstance().getDeviceHistory(getHomeId(), deviceId, historyDataEntity, resultCallback2);
    }
}
