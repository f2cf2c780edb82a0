package cafebabe;

import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.data.bean.deviceprofile.VirtualSubDeviceInfo;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.ControlQueue;
import com.huawei.smarthome.homeservice.manager.device.DeviceControlManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceControlWrap;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * Manages device listeners and device operations.
 */
public class BackgroundWorker {
    private static final String TAG = "jd4";

    /**
     * instance
     */
    public static BackgroundWorker instance;

    /**
     * instance mutex lock
     */
    public static final Object lock = new Object();

    /**
     * device listener, device Id
     */
    public Map<DeviceChangeCallback, String> deviceListeners = new HashMap<>(10);

    /**
     * home listener, home Id
     */
    public Map<HomeListener, String> homeListeners = new HashMap<>(10);

    /**
     * room listener, home Id
     */
    public Map<RoomListener, String> roomListeners = new HashMap<>(10);

    /**
     * request manager
     */
    public CloudServiceControl requestManager;

    /**
     * eventbus listener
     */
    public EventBus.EventListener2 eventListener;

    public boolean enabled;

    /**
     * current homeId
     */
    public String currentHomeId;

    /**
     * device control in queue
     */
    public ControlQueue<String> controlQueue;

    /**
     * delete device ID
     */
    public String pendingDeviceId;


    public DeviceControlWrap deviceControlWrap;

    /**
     * Constructor
     */
    public BackgroundWorker() {
        // Runs for each bus event of the five actions registered below. A missing event, a null
        // intent or a missing "entity_key" extra drops the event before the action is read, so
        // even "devices_changed" and "network_changed", which never use the entity, need that
        // extra to reach their listeners.
        eventListener = event -> {
            AppLogger.info(false, TAG, "pid: ", Process.myPid(),
                    ", tid: ", Process.myTid());
            if (event == null) {
                return;
            }
            Serializable serializableExtra = null;
            Intent intent = event.intent;
            if (intent != null) {
                serializableExtra = SharedHelpers.getSafeSerializableExtra(intent, "entity_key");
            }
            if (serializableExtra == null) {
                AppLogger.warn(true, TAG, "serializableExtra is null!");
                return;
            }
            String action = event.name;
            if (TextUtils.isEmpty(action)) {
                AppLogger.warn(true, TAG, "eventbus, action = ", action);
                return;
            }

            // device-related events
            switch (action) {
                case "device_Status":
                    if (serializableExtra instanceof AiLifeDeviceEntity) {
                        AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) serializableExtra;
                        notifyDeviceChanged(aiLifeDeviceEntity);
                    }
                    break;
                case "device_Data_Changed":
                    if (serializableExtra instanceof AiLifeDeviceEntity) {
                        AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) serializableExtra;
                        // Returning here leaves the whole lambda, not only the switch. The same
                        // applies to the other early returns inside the switch.
                        if (deviceListeners.isEmpty()) {
                            return;
                        }
                        for (Map.Entry<DeviceChangeCallback, String> entry : deviceListeners.entrySet()) {
                            DeviceChangeCallback key = entry.getKey();
                            String value = entry.getValue();
                            // A device listener's value is compared with both the device ID and
                            // the gateway ID. So a listener keyed to a gateway also hears data
                            // changes from its sub devices, while status and delete events in
                            // notifyDeviceChanged match the device ID only.
                            if (StringUtils2.equalsNullSafe(value, aiLifeDeviceEntity.getDeviceId())) {
                                key.onDeviceUpdated(aiLifeDeviceEntity);
                            } else if (BridgeDeviceManager.checkGateWallId(value, aiLifeDeviceEntity.getGatewayId())) {
                                key.onDeviceUpdated(aiLifeDeviceEntity);
                            }
                        }
                    }
                    break;
                case "device_Deleted":
                    if (serializableExtra instanceof AiLifeDeviceEntity) {
                        AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) serializableExtra;
                        // The entity is flagged as deleted before it goes out, so status listeners
                        // can tell a removal from an ordinary status change through the same
                        // onDeviceRemoved callback.
                        aiLifeDeviceEntity.setDeleted(true);
                        notifyDeviceChanged(aiLifeDeviceEntity);
                    }
                    break;
                case "devices_changed":
                    if (homeListeners.isEmpty()) {
                        return;
                    }
                    for (Map.Entry<HomeListener, String> entry : homeListeners.entrySet()) {
                        // Entries from a HashMap iteration are never null, so this branch only
                        // logs.
                        if (entry == null) {
                            AppLogger.warn(true, TAG, "entry is null!");
                        } else {
                            entry.getKey().onDevicesChanged();
                        }
                    }
                    break;
                case "network_changed":
                    if (deviceListeners.isEmpty()) {
                        return;
                    }
                    for (Map.Entry<DeviceChangeCallback, String> entry : deviceListeners.entrySet()) {
                        entry.getKey().onRefresh();
                    }
                    break;
                default:
                    break;
            }
        };

        // Registration happens once, in the constructor, so getInstance must be the only creator
        // or each extra instance adds another bus listener.
        EventBus.register(eventListener, 2, "device_Data_Changed", "device_Status",
                "device_Deleted", "devices_changed", "network_changed");

        controlQueue = new ControlQueue<>();
        deviceControlWrap = new DeviceControlWrap();
        requestManager = CloudServiceControl.getInstance();

    }

    /**
     * Internal check
     *
     * @param deviceId device Id
     * @return true if the device has the special product ID
     */
    public final boolean isSpecialDevice(String deviceId) {
        HiLinkDeviceEntity deviceInfoTable = DeviceGroupChecker.getDevice(deviceId);
        // Returns false when the device is not found locally. Only devices with this product ID
        // get their bound slave IDs added on location moves.
        return deviceInfoTable != null && TextUtils.equals("107J", deviceInfoTable.getProdId());
    }

    /**
     * Retrieve the singleton instance
     *
     * @return BackgroundWorker
     */
    public static BackgroundWorker getInstance() {
        // Creation and return happen under the same lock, so concurrent first calls share one
        // instance and register one event listener.
        synchronized (lock) {
            if (instance == null) {
                instance = new DeviceController();
            }
            return instance;
        }
    }

    /**
     * Retrieve whether the control is in the queue
     *
     * @return service ID under control
     */
    public String getControlingServiceId() {
        // Reads the service ID currently held in the control queue. It stays set from a successful
        // add until the control result callback clears it.
        return controlQueue.get();
    }

    /**
     * Used to modify device name
     *
     * @param deviceId device ID
     * @param deviceName device new name
     * @param entityModelCallback call back
     */
    public void modifyDeviceName(String deviceId, String deviceName,
        final BaseResultCallback entityModelCallback) {
        // A null callback ends the call silently. Every other failure below is reported through
        // the callback.
        if (entityModelCallback == null) {
            AppLogger.warn(true, TAG, "modifyDeviceName callback is null");
            return;
        }
        // Any non-zero network state fails at once with code -1 and an empty tag, before the
        // device ID is even checked.
        if (DeviceManager.checkNetworkState() != 0) {
            entityModelCallback.onResult(-1, "", "");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "modifyDeviceName deviceId is null");
            entityModelCallback.onResult(-1, "fail", "");
            return;
        }
        ModifyDeviceNameEntity modifyDeviceNameEntity = new ModifyDeviceNameEntity();
        modifyDeviceNameEntity.setName(deviceName);
        HomeCloudManager.modifyDeviceName(DeviceHelper.getHomeIdFor(deviceId), deviceId, modifyDeviceNameEntity,
                entityModelCallback);
    }

    /**
     * Get the internal list of sub bridges
     *
     * @param isLocalLog   Indicates whether the branch status is refreshed through instructions
     * @param bridgeId     HomeId of the device
     * @param objCallback  callback
     * @param type query type
     */
    public static void getSubclassDevices(boolean isLocalLog, String bridgeId,
        BaseResultCallback objCallback, int type) {
        BridgeDeviceManager.getBridgeSubclassRegisteredDevices(isLocalLog, bridgeId, objCallback, type);
    }

    public static void getSubclassRegisteredDevices(boolean isLocalLog, String bridgeId,
        BaseResultCallback objCallback, int type) {
        getSubclassDevices(isLocalLog, bridgeId, objCallback, type);
    }

    /**
     * Get all devices under this user in deviceId
     *
     * @param isRefersh      determines whether to refresh, true refresh
     * @param entityCallback Returns device information callback
     */
    public void getDevices(boolean isRefersh, BaseResultCallback entityCallback) {
        if (entityCallback == null) {
            AppLogger.warn(true, TAG, "getDevices is fail callback is null");
            return;
        }
        requestManager.getDevices(entityCallback);
    }

    /**
     * Retrieve the devices in home
     *
     * @param isRefersh                determines whether to refresh, true refresh
     * @param entityModelCallback only Returns data deviceId callback
     */
    public void getHomeDevices(boolean isRefersh, BaseResultCallback entityModelCallback) {
        CloudServiceControl.getInstance().getHomeDevices(isRefersh, getCurrentHomeId(), entityModelCallback, 3);
    }

    /**
     * Retrieve the current home ID from the database
     *
     * @return Home Id
     */
    public String getCurrentHomeId() {
        currentHomeId = DataBaseApi.getCurrentHomeId();
        return currentHomeId;
    }

    /**
     * Start device binding
     *
     * @param homeId    home Id of the device
     * @param productId product ID
     * @param callback callback
     */
    public void startSubDeviceBind(String homeId, String productId, BaseResultCallback callback) {
        SubDeviceManager subDeviceManager = SubDeviceManager.getInstance();
        if (subDeviceManager == null) {
            throw null;
        }
        // With an empty product or home ID, nothing is bound and the callback is never called.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(homeId)) {
            subDeviceManager.homeId = homeId;
            subDeviceManager.callback = callback;
            subDeviceManager.productId = productId;
            subDeviceManager.runTask(new SubDeviceBindTask(subDeviceManager));
        }
    }

    /**
     * Start device binding
     *
     * @param homeId   home Id of the device
     * @param callback callback
     */
    public void startDeviceBind(String homeId, BaseResultCallback callback) {
        SubDeviceManager subDeviceManager = SubDeviceManager.getInstance();
        if (subDeviceManager == null) {
            throw null;
        }
        // Nothing is reported here either. A null callback or empty home ID simply returns.
        if (callback == null || TextUtils.isEmpty(homeId)) {
            return;
        }
        subDeviceManager.homeId = homeId;
        subDeviceManager.callback = callback;
        // Device info is loaded first because the product query below reads the manager's prodId.
        subDeviceManager.loadDeviceInfo();
        AiLifeDeviceApi.downloadVirtualSubDeviceFile(subDeviceManager.prodId, new HubSubDeviceFileCallback(subDeviceManager));
    }

    /**
     * Setting device properties and remove control queues
     *
     * @param aiLifeDeviceEntity HomeData
     * @param serviceId         service Id
     * @param map          map key
     * @param callback   call back
     */
    public void modifyDevicePropertyWithoutCallback(AiLifeDeviceEntity aiLifeDeviceEntity, String serviceId,
        Map<String, Object> map, BaseResultCallback callback) {
        // Unlike modifyDeviceProperty2, this path never touches the control queue, so it is not
        // refused while another control is in progress.
        if (callback == null) {
            AppLogger.warn(true, TAG, "modifyDevicePropertyWithoutCallback callback is null");
            return;
        }
        if (aiLifeDeviceEntity == null || TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId())) {
            callback.onResult(-1, "fail", "");
            AppLogger.warn(true, TAG, "modifyDevicePropertyWithoutCallback deviceId is null");
            return;
        }
        if (TextUtils.isEmpty(serviceId)) {
            callback.onResult(-1, "fail", "");
            AppLogger.warn(true, TAG, "modifyDevicePropertyWithoutCallback serviceId is null");
            return;
        }
        deviceControlWrap.setDeviceControlWithoutCallback(aiLifeDeviceEntity, serviceId, map, callback);
    }

    /**
     * Set the device attributes
     *
     * @param aiLifeDeviceEntity provide device information
     * @param serviceId service Id
     * @param keyValue mapping key
     * @param resultCallback Returns the operation result call
     */
    public void modifyDeviceProperty2(AiLifeDeviceEntity aiLifeDeviceEntity, String serviceId,
        Map<String, ?> keyValue, BaseResultCallback resultCallback) {
        if (resultCallback == null) {
            AppLogger.warn(true, TAG, "modify device property failed \uff0ccallback is null");
            return;
        }
        // The intercept check runs before argument checks, so an intercepted call fails with -1
        // even when the arguments are valid.
        if (CloudOperateInterceptUtil.interceptOperate(AppContextHelper.getAppContext(), true)) {
            AppLogger.warn(true, TAG, "CloudOperateInterceptUtil : interceptOperate");
            resultCallback.onResult(-1, "fail", "");
            return;
        }
        if (aiLifeDeviceEntity == null || TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId())) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warn(true, TAG, "modify device property failed \uff0cdevice or device id is null");
            return;
        }
        // An empty key-value map returns without calling the callback, so a caller waiting on it
        // gets no answer.
        if (keyValue == null || keyValue.isEmpty()) {
            AppLogger.warn(true, TAG, "modify device property failed \uff0ckeyValue is null");
            return;
        }
        // An empty service ID is replaced by the service type derived from the device type. If the
        // device info is also null, the else branch queues and sends the empty service ID
        // unchanged.
        if (TextUtils.isEmpty(serviceId) && aiLifeDeviceEntity.getDeviceInfo() != null) {
            String devType = aiLifeDeviceEntity.getDeviceInfo().getDeviceType();
            AppLogger.info(true, TAG, "devType = ", devType);
            String serviceType = DeviceManager.convertDeviceTypeToServiceType(devType);
            // The control queue admits one control at a time. A refused add is reported as -41,
            // which means a control is already under way.
            if (!controlQueue.add(serviceType)) {
                AppLogger.warn(true, TAG, "under control");
                resultCallback.onResult(-41, "fail", "");
                return;
            }
            DeviceControlManager.getInstance().modifyDeviceProperty(
                    aiLifeDeviceEntity.getDeviceId(),
                    serviceType,
                    null,
                    keyValue,
                    (code, tag1, result) -> {
                        // The queue is cleared before the caller's callback runs, so the caller
                        // may start the next control from inside that callback.
                        controlQueue.clear();
                        resultCallback.onResult(code, tag1, result);
                    });
        } else {
            if (!controlQueue.add(serviceId)) {
                AppLogger.warn(true, TAG, "under control");
                resultCallback.onResult(-41, "fail", "");
                return;
            }
            DeviceControlManager.getInstance().modifyDeviceProperty(aiLifeDeviceEntity.getDeviceId(), serviceId, null,
                    keyValue, (code, tag1, result) -> {
                        controlQueue.clear();
                        resultCallback.onResult(code, tag1, result);
                    });
        }
    }

    /**
     * Set device property, with product ID
     *
     * @param aiLifeDeviceEntity provide device information
     * @param serviceId service Id
     * @param keyValue mapping key
     * @param resultCallback result callback
     */
    public void modifyDevicePropertyWithProdId(AiLifeDeviceEntity aiLifeDeviceEntity, String serviceId,
        Map keyValue, BaseResultCallback resultCallback) {
        if (resultCallback == null) {
            AppLogger.warn(true, TAG, "modify device property failed \uff0ccallback is null");
            return;
        }
        if (aiLifeDeviceEntity == null || TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId())) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warn(true, TAG, "modify device property failed \uff0cdevice or device id is null");
            return;
        }
        if (StringUtils2.isMapEmpty(keyValue)) {
            AppLogger.warn(true, TAG, "modify device property failed \uff0ckeyValue is null");
            return;
        }
        if (TextUtils.isEmpty(serviceId)) {
            resultCallback.onResult(-1, "fail", "");
            AppLogger.warn(true, TAG, "modifyDevicePropertyWithProdId, serviceId is null");
            return;
        }
        // The add result is taken first and only acted on after the speaker check. For speaker
        // product "X003" the queue is cleared straight away, so its controls never block later
        // ones, but a refused add is still rejected below.
        boolean isAdd = controlQueue.add(serviceId);
        if (aiLifeDeviceEntity.getDeviceInfo() != null) {
            String prodId = aiLifeDeviceEntity.getProdId();
            if (!TextUtils.isEmpty(prodId)
                    && ProductUtils.isSmartSpeaker(aiLifeDeviceEntity.getDeviceType(),
                        aiLifeDeviceEntity.getDeviceInfo().getManu())) {
                if (TextUtils.equals(prodId, "X003")) {
                    controlQueue.clear();
                }
            }
        }
        if (!isAdd) {
            AppLogger.warn(true, TAG, "under control");
            resultCallback.onResult(-41, "fail", "");
            return;
        }
        DeviceControlManager.getInstance().modifyDeviceProperty(
                aiLifeDeviceEntity.getDeviceId(),
                serviceId,
                aiLifeDeviceEntity.getProdId(),
                keyValue,
                (code, tag1, result) -> {
                    // Here the caller is told first and the queue is cleared afterwards. A new
                    // control started inside that callback is therefore still refused with -41.
                    resultCallback.onResult(code, tag1, result);
                    controlQueue.clear();
                });
    }

    /**
     * Delete device
     *
     * @param deviceId device ID
     * @param callback callback
     */
    public void deleteDevice(String deviceId, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, TAG, "deleteDevice callback is null");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "deleteDevice deviceId is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        AppLogger.info(true, TAG, "deleteDevice delete device...");
        // The pending ID is recorded before the request is queued. If the request parameters fail
        // the guard, it stays set even though nothing is sent.
        pendingDeviceId = deviceId;
        CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
        if (cloudServiceControl == null) {
            throw null;
        }
        String concatPair = SharedHelpers.concatPair("o04", "_070_deleteDevice");
        // When the guard rejects the request, only a warning is logged here. Whether the callback
        // hears about it is left to the guard.
        if (RequestGuard.isInvalidParameters(concatPair, callback)) {
            AppLogger.warn(true, "o04", "deleteDevice isInvalidParameters");
        } else {
            BackgroundTaskExecutor.execute(new QueuedDeviceDeleteTask(cloudServiceControl, deviceId, callback, concatPair));
        }
    }

    /**
     * Query one device of the current user by its id
     *
     * @param isFromCloud true to read it from the cloud, false to answer from the database when stored
     * @param deviceId device ID
     * @param callback gets the AiLifeDeviceEntity
     */
    public void queryDevice(boolean isFromCloud, String deviceId, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, TAG, "queryDevice callback is null");
            return;
        }
        requestManager.getDevice(isFromCloud, deviceId, callback, 3);
    }

    /**
     * Get the device information of a device as a JSON text
     *
     * @param aiLifeDeviceEntity the device of the page; its id is used when deviceId is empty
     * @param callback gets the device information JSON (a String) on success
     * @param deviceId device ID
     * @param isCloudData true to read it from the cloud, false to answer from the database when stored
     */
    public void getHiLinkDeviceInfo(AiLifeDeviceEntity aiLifeDeviceEntity, final BaseResultCallback callback,
        String deviceId, boolean isCloudData) {
        if (callback == null) {
            AppLogger.warn(true, TAG, "getHiLinkDeviceInfo callback is null");
            return;
        }
        String queryId = deviceId;
        if (TextUtils.isEmpty(queryId) && aiLifeDeviceEntity != null) {
            queryId = aiLifeDeviceEntity.getDeviceId();
        }
        if (TextUtils.isEmpty(queryId)) {
            callback.onResult(-1, "fail", "");
            return;
        }
        requestManager.getDevice(isCloudData, queryId, (errorCode, msg, data) -> {
            if (errorCode == 0 && data instanceof HiLinkDeviceEntity) {
                callback.onResult(0, msg, JsonUtil3.toJsonString(data));
            } else {
                callback.onResult(errorCode == 0 ? -1 : errorCode, msg, "");
            }
        }, 3);
    }

    /**
     * Get device by device Id
     *
     * @param deviceId device ID
     * @return MainHelpEntity
     */
    public static MainHelpEntity getSingleDevice(String deviceId) {
        if (StringUtils2.isEmptyString(deviceId)) {
            AppLogger.warn(true, TAG, "invalid argument");
            return null;
        }
        return DataBaseApi.getSingleDeviceTable(deviceId);
    }

    /**
     * Query rule by ruleId
     *
     * @param ruleId   rule ID
     * @param callback calback
     */
    public void queryRule(String ruleId, BaseResultCallback callback) {
        RuleInfoEntity ruleInfoEntity = new RuleInfoEntity();
        ruleInfoEntity.setRuleId(ruleId);
        CloudServiceControl.getInstance().queryRule(ruleInfoEntity, callback);
    }

    /**
     * Modify rule information
     *
     * @param ruleInfoEntity rule information
     * @param resultCallback call back after received result
     */
    public void updateRule(RuleInfoEntity ruleInfoEntity, BaseResultCallback resultCallback) {
        CloudServiceControl.getInstance().updateRule(ruleInfoEntity, resultCallback);
    }

    /**
     * Modify rule active or deactive
     *
     * @param ruleId   rule ID
     * @param active rule active status
     * @param h         callback
     */
    public void activateRule(String ruleId, String active, BaseResultCallback h) {
        CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
        if (cloudServiceControl == null) {
            throw null;
        } else {
            String concatPair = SharedHelpers.concatPair("u04", "_030_controlRuleActive");
            // Invalid parameters drop the request without any log or direct callback from here.
            if (!RequestGuard.isInvalidParameters(concatPair, h, ruleId, active)) {
                BackgroundTaskExecutor.execute(new IdentifiableTask(cloudServiceControl, ruleId, active, h, concatPair));
            }
        }
    }

    /**
     * Add rule
     *
     * @param ruleInfoEntity rule info to add
     * @param resultCallback call back
     */
    public void addRule(RuleInfoEntity ruleInfoEntity, BaseResultCallback resultCallback) {
        CloudServiceControl.getInstance().addRule(ruleInfoEntity, resultCallback);
    }

    public void createRule(RuleInfoEntity ruleInfoEntity, BaseResultCallback resultCallback) {
        addRule(ruleInfoEntity, resultCallback);
    }

    /**
     * Execute device control event
     *
     * @param deviceId deviceId
     * @param method method
     * @param serviceData serviceDate
     * @param afterControl after control data
     * @param controlPriority control priority
     */
    public static void sendDeviceCommand(String deviceId, String method, String serviceData, String afterControl,
        int controlPriority) {
        // The page's "timerID" command: the device's timer list in its extend data gets the timer id
        // with its recommended scene id and new tag (TimerDataManager.addTimerId).
        TimerDataManager.addTimerId(deviceId, method, serviceData, afterControl, controlPriority);
    }

    /**
     * Get the device history data
     *
     * @param deviceId device ID
     * @param historyDataEntity history query parameters
     * @param callback callback
     */
    public void getDeviceHistory(String deviceId, GetDeviceHistoryDataEntity historyDataEntity,
        BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, TAG, "getDeviceHistory callback is null");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            callback.onResult(-1, "fail", "");
            AppLogger.warn(true, TAG, "getDeviceHistory, deviceId is NULL");
            return;
        }
        // A null query entity is replaced with a default one, so the cloud call always gets a
        // request object.
        GetDeviceHistoryDataEntity requestEntity =
                historyDataEntity == null ? new GetDeviceHistoryDataEntity() : historyDataEntity;
        CloudServiceControl.getInstance().getDeviceHistory(DeviceHelper.getHomeIdFor(deviceId), deviceId,
                requestEntity, callback);
    }

    /**
     * Preferentially obtain the attributes of sub devices locally, and then access the cloud to synchronize them
     *
     * @param isGatewayIds   Whether to query cloud data, true: query cloud data
     * @param deviceId deviceId
     * @param callback      The callback layer of cloud notifications or local query data
     */
    public void getDeviceProperty(boolean isGatewayIds, String deviceId,
        final BaseResultCallback callback) {

        getDevicePropertyInHome(isGatewayIds, DeviceHelper.getHomeIdFor(deviceId), deviceId, callback);
    }

    /**
     * Obtain the sub device's attributes
     *
     * @param isGatewayIds   Whether to query cloud data, true: query cloud data
     * @param homeId         home Id
     * @param deviceId       deviceId
     * @param objectCallback The callback layer of cloud notifications or local query data
     */
    public void getDevicePropertyInHome(boolean isGatewayIds, String homeId, String deviceId,
        BaseResultCallback objectCallback) {
        // Empty home or device IDs return without calling the callback. The device-ID form above
        // passes on whatever home ID lookup yields, so an unknown device ends here silently.
        if (TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, TAG, "getDeviceProperty, homeid is null");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "getDeviceProperty, deviceid is null");
            return;
        }
        CloudServiceControl.getInstance().getDeviceProperty(isGatewayIds, homeId, deviceId, objectCallback, 3);
    }

    /**
     * Obtain sub device from mqtt message
     *
     * @param aiLifeDeviceEntity provide device information
     * @param objCallback callback
     * @param serviceId service ID
     * @param isProductId is product type
     */
    public void getDevicePropertyFromMqtt(AiLifeDeviceEntity aiLifeDeviceEntity, BaseResultCallback objCallback,
        String serviceId, boolean isProductId) {
        if (objCallback == null) {
            AppLogger.warn(true, TAG, "getDevicePropertyFromMqtt, callback is null");
            return;
        }
        if (aiLifeDeviceEntity == null) {
            AppLogger.warn(true, TAG, "getDevicePropertyFromMqtt, device is null");
            objCallback.onResult(-1, "error", "");
            return;
        }
        if (!isProductId) {
            deviceControlWrap.getDevicePropertyFromMqtt(aiLifeDeviceEntity, objCallback, serviceId);
        } else {
            deviceControlWrap.getDevicePropertyFromMqttWithProdId(aiLifeDeviceEntity, objCallback, serviceId);
        }
    }

    /**
     * Add virtual sub device
     *
     * @param homeId             home Id
     * @param virtualSubDeviceInfo subDevice data
     * @param resultCallback     callback
     */
    public void addVirtualSubDevice(String homeId, VirtualSubDeviceInfo virtualSubDeviceInfo,
        BaseResultCallback resultCallback) {
        SubDeviceManager subDeviceManager = SubDeviceManager.getInstance();
        // The callback is set before validation so the error result below can go through the
        // manager.
        subDeviceManager.callback = resultCallback;
        if (TextUtils.isEmpty(homeId) || virtualSubDeviceInfo == null) {
            subDeviceManager.notifyResult(-1, "Error", null);
            return;
        }
        subDeviceManager.homeId = homeId;
        subDeviceManager.virtualSubDeviceInfo = virtualSubDeviceInfo;
        subDeviceManager.parseVirtualSubDeviceInfo();
        if (subDeviceManager.isVirtualSubDeviceInfoInvalid()) {
            AppLogger.warn(true, "s34", "virtualSubDevice information error.");
            subDeviceManager.notifyResult(-1, "Error", null);
            return;
        }
        subDeviceManager.loadDeviceInfo();
        // When the hub device or its info cannot be loaded, the call returns without any result.
        if (subDeviceManager.hiLinkDevice == null || subDeviceManager.hiLinkDevice.getDeviceInfo() == null) {
            return;
        }
        JSONObject devInfoJson = new JSONObject();
        devInfoJson.put("model", subDeviceManager.hiLinkDevice.getDeviceInfo().getModel());
        devInfoJson.put("devType", "051");
        devInfoJson.put("manu", subDeviceManager.hiLinkDevice.getDeviceInfo().getManu());
        devInfoJson.put("prodId", subDeviceManager.prodId);
        devInfoJson.put("hiv", "1.0");
        devInfoJson.put("mac", "1.0");
        devInfoJson.put("fwv", "1.0");
        devInfoJson.put("hwv", "1.0");
        devInfoJson.put("swv", "1.0");
        String sn = subDeviceManager.hiLinkDevice.getDeviceInfo().getSn();
        // One registration is sent per requested device. Each gets the hub's serial number with
        // the index appended; for example serial "AB" and a count of 3 gives "AB0", "AB1" and
        // "AB2". A count of zero or less sends nothing and reports nothing.
        for (int index = 0; index < subDeviceManager.deviceCount; index++) {
            // The same JSON object is reused and its "sn" overwritten each round. The string for
            // the request is taken right away, but the task shares the object itself, so it can
            // see a later serial number.
            devInfoJson.put("sn", sn + index);
            JSONObject requestJson = new JSONObject();
            requestJson.put("devInfo", devInfoJson);
            String deviceInfo = requestJson.toString();
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            InfraredSubDeviceTask infraredSubDeviceTask = new InfraredSubDeviceTask(
                    subDeviceManager, devInfoJson);
            CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
            if (cloudServiceControl == null) {
                throw null;
            }
            String concatPair = SharedHelpers.concatPair("u04", "_022_regiterInfraredHubDevice");
            if (!RequestGuard.isInvalidParameters(concatPair, infraredSubDeviceTask,
                    currentHomeId, deviceInfo)) {
                BackgroundTaskExecutor.execute(new RegisterInfraredHubTask(cloudServiceControl,
                        currentHomeId, deviceInfo, infraredSubDeviceTask, concatPair));
            }
        }
    }

    /**
     * Moves the hub's registered virtual sub-devices (see {@link SubDeviceManager}) into the room.
     * The callback gets -1 when the hub has none.
     *
     * @param deviceId     hub device id
     * @param roomName     room name
     * @param callback     callback
     */
    public void updateVirtualSubDeviceRoom(String deviceId, String roomName, BaseResultCallback callback) {
        SubDeviceManager subDeviceManager = SubDeviceManager.getInstance();
        subDeviceManager.homeId = deviceId;
        subDeviceManager.loadDeviceInfo();
        List<String> subDeviceIds = subDeviceManager.findVirtualSubDeviceIds();
        if (subDeviceIds.isEmpty()) {
            AppLogger.warn(true, TAG, "updateVirtualSubDeviceRoom: no virtual sub device");
            if (callback != null) {
                callback.onResult(-1, "Error", null);
            }
            return;
        }
        modifyDeviceLocation(subDeviceIds, roomName, callback);
    }

    /**
     * Moves the devices that the device's extend data binds to it (its "list" of device ids) into
     * the room. The callback gets -1 when the extend data names none.
     *
     * @param deviceId device id
     * @param roomName room name
     * @param callback callback
     */
    public void updateDeviceExtendDataWithRoom(String deviceId, String roomName, BaseResultCallback callback) {
        List<String> boundIds = getStereoSlaveIds(deviceId);
        if (boundIds.isEmpty()) {
            AppLogger.warn(true, TAG, "updateDeviceExtendDataWithRoom: no bound device");
            if (callback != null) {
                callback.onResult(-1, "Error", null);
            }
            return;
        }
        modifyDeviceLocation(boundIds, roomName, callback);
    }

    /**
     * Move devices.
     *
     * @param homeId        Current home Id
     * @param originHomeId  Original home Id
     * @param deviceIdsList List of device Ids
     * @param roomName      Room name
     * @param callback      Move result
     */
    public void transferDevice(String homeId, String originHomeId, List<String> deviceIdsList, String roomName,
        BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, TAG, "callback is null");
            return;
        }
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(originHomeId) || TextUtils.isEmpty(roomName)
                || deviceIdsList == null || deviceIdsList.isEmpty()) {
            AppLogger.warn(true, TAG, "invalid parameters");
            callback.onResult(-1, "transferDevice", "invalid parameters");
            return;
        }
        List<String> stereoMainIDList;
        // This branch never runs, because an empty list has already been rejected above.
        if (deviceIdsList.isEmpty()) {
            AppLogger.warn(true, TAG, "deviceIds is null or empty");
            stereoMainIDList = Collections.emptyList();
        } else {
            stereoMainIDList = new ArrayList<>();
            for (String deviceId : deviceIdsList) {
                if (!TextUtils.isEmpty(deviceId)) {
                    // Only devices that are the main unit of a stereo pair go forward. Their
                    // paired slaves are looked up below.
                    if (DeviceUriCommUtils.isMainDeviceInStereo(deviceId)) {
                        stereoMainIDList.add(deviceId);
                    }
                }
            }
        }
        List<String> stereoSlaveIDList;
        if (SpeakerStereoManager.getInstance() == null) {
            throw null;
        }
        Map<String, String> stereoMap = SpeakerStereoManager.stereoMap;
        if (stereoMap == null || stereoMap.isEmpty()) {
            AppLogger.warn(true, TAG, "stereoMap is null or empty");
            stereoSlaveIDList = Collections.emptyList();
        } else if (stereoMainIDList == null || stereoMainIDList.isEmpty()) {
            AppLogger.warn(true, TAG, "deviceIds is null or empty");
            stereoSlaveIDList = Collections.emptyList();
        } else {
            stereoSlaveIDList = new ArrayList<>();
            for (String stereoMainID : stereoMainIDList) {
                if (TextUtils.isEmpty(stereoMainID)) {
                    continue;
                }
                String stereoSlaveId = stereoMap.get(stereoMainID);
                if (!TextUtils.isEmpty(stereoSlaveId)) {
                    stereoSlaveIDList.add(stereoSlaveId);
                }
            }
        }
        if (stereoSlaveIDList != null && !stereoSlaveIDList.isEmpty()) {
            AppLogger.info(true, TAG, "add slave stereo device");
            // The slave IDs are appended to the caller's own list, which must be mutable, so after
            // the call the caller's list also holds them.
            deviceIdsList.addAll(stereoSlaveIDList);
        }
        AppLogger.info(true, TAG, "transfer device");
        CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
        if (cloudServiceControl == null) {
            throw null;
        }
        String concatPair = SharedHelpers.concatPair("o04", "_070_transferDevice");
        if (RequestGuard.isInvalidParameters(concatPair, callback)) {
            AppLogger.warn(true, "o04", "transferDevice isInvalidParameters");
        } else {
            BackgroundTaskExecutor.execute(new TransferDeviceTask(
                    cloudServiceControl, homeId, originHomeId, deviceIdsList, roomName, callback, concatPair));
        }
    }

    /**
     * delete listener
     *
     * @param object listener
     */
    public void unregisterListener(Object object) {
        if (object instanceof DeviceChangeCallback) {
            deviceListeners.remove(object);
        } else if (object instanceof RoomListener) {
            roomListeners.remove(object);
        } else if (object instanceof HomeListener) {
            homeListeners.remove(object);
        }
    }

    /**
     * add listener
     *
     * @param type listener type
     * @param homeId home Id
     * @param object listener
     */
    public void registerListener(String type, String homeId, Object object) {
        SecurityHelper.maskSensitive(homeId);
        // Any other pairing of type and listener class is ignored. The value stored is a home ID
        // under the string compare, yet events match it against device or gateway IDs.
        if ("DEVICE".equals(type) && (object instanceof DeviceChangeCallback)) {
            // A put is skipped only when the same listener already holds an equal value.
            // Registering again with a different value replaces the old one, so each listener
            // keeps one entry.
            String registeredId = deviceListeners.get(object);
            if (registeredId == null || !registeredId.equals(homeId)) {
                DeviceChangeCallback deviceListener = (DeviceChangeCallback) object;
                deviceListener.getClass();
                deviceListeners.put(deviceListener, homeId);
            } else {
                ((DeviceChangeCallback) object).getClass();
            }
        } else if ("ROOM".equals(type) && (object instanceof RoomListener)) {
            String registeredId = roomListeners.get(object);
            if (registeredId == null || !registeredId.equals(homeId)) {
                RoomListener roomListener = (RoomListener) object;
                roomListener.getClass();
                roomListeners.put(roomListener, String.valueOf(homeId));
            } else {
                ((RoomListener) object).getClass();
            }
        } else if ("HOME".equals(type) && (object instanceof HomeListener)) {
            String registeredId = homeListeners.get(object);
            if (registeredId == null || !registeredId.equals(homeId)) {
                HomeListener homeListener = (HomeListener) object;
                homeListener.getClass();
                homeListeners.put(homeListener, homeId);
            } else {
                ((HomeListener) object).getClass();
            }
        }
    }

    /**
     * notify listener, device changed
     *
     * @param aiLifeDeviceEntity device
     */
    public final void notifyDeviceChanged(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // The entity must not be null when listeners exist, since its device ID is read for each
        // entry.
        if (deviceListeners.isEmpty()) {
            return;
        }
        for (Map.Entry<DeviceChangeCallback, String> entry : deviceListeners.entrySet()) {
            DeviceChangeCallback key = entry.getKey();
            if (StringUtils2.equalsNullSafe(entry.getValue(), aiLifeDeviceEntity.getDeviceId())) {
                key.onDeviceRemoved(aiLifeDeviceEntity);
            }
        }
    }

    /**
     * Creates the room of that name in the home (every caller adds a room this way and reads the
     * created room's id from the answer, as DeviceController.createRoom does)
     *
     * @param homeId home id
     * @param roomName room name
     * @param callback callback
     */
    public void queryDeviceInHome(String homeId, String roomName, BaseResultCallback callback) {
        CloudServiceControl.getInstance().createRoom(homeId, RoomUtil.createRoomInfoEntity(homeId, roomName),
                callback, 3);
    }

    /**
     *
     * modifyDeviceLocationWithRoom
     *
     * @param homeId home id
     * @param deviceIdList device id list
     * @param roomName room name
     * @param entityModelCallback call back
     */
    public void modifyDeviceLocationWithRoom(String homeId, List<String> deviceIdList,
        String roomName, BaseResultCallback entityModelCallback) {
        // Invalid arguments return without calling the callback.
        if (StringUtils2.isListEmpty(deviceIdList) || roomName == null || entityModelCallback == null) {
            AppLogger.warn(true, TAG, "modify device location with room name failed \uff0cinvalid argument");
            return;
        }
        ArrayList arrayList = new ArrayList(deviceIdList.size());
        arrayList.addAll(deviceIdList);
        // add bound device IDs from the extend data
        if (arrayList.size() > 0 && arrayList.size() == 1 && isSpecialDevice((String)arrayList.get(0))) {
            arrayList.addAll(getStereoSlaveIds((String)arrayList.get(0)));
        }

        CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
        if (cloudServiceControl == null) {
            throw null;
        } else {
            String concatPair = SharedHelpers.concatPair("o04", "_071_modifyDeviceLocation");
            if (!RequestGuard.isInvalidParameters(concatPair, entityModelCallback)) {
                System.currentTimeMillis();
                String roomId = roomName;
                // If the home has a room named "Default" and the target is the default room's
                // display name, "Default" is sent in its place.
                DeviceOperations.modifyDeviceLocationIfExistRoom(homeId,
                        RoomUtil.findUserRoomInHome(homeId, "Default") != null
                                && TextUtils.equals(roomId, RoomUtil.getDefaultRoomName()) ? "Default" : roomId,
                        arrayList, entityModelCallback);
                System.currentTimeMillis();
            }
        }
    }

    /**
     * get device extend data
     *
     * @param deviceId device id
     * @return device id list from the extend data
     */
    public final List<String> getStereoSlaveIds(String deviceId) {
        List<String> stereoSlaveIDList = new ArrayList<>(10);
        ExtendDataManager extendDataManager = new ExtendDataManager();
        ExtendDataTable extendDataTable = extendDataManager.get(deviceId);
        if (extendDataTable == null) {
            return stereoSlaveIDList;
        }
        String data = extendDataTable.getData();
        AppLogger.info(true, TAG, "getDeviceExtendData:");
        JSONObject jsonObject = CloudConfigManager.INSTANCE.parseObject(data);
        if (jsonObject == null) {
            AppLogger.warn(true, TAG, "jsonObject is null");
            return stereoSlaveIDList;
        }
        // The extend data holds JSON whose "data" field is itself a JSON string. The IDs come from
        // the "list" array inside that second layer.
        String dataStr = ObjectConvertUtil.convertToGenerics(jsonObject.get("data"), String.class);
        JSONObject dataObj = CloudConfigManager.INSTANCE.parseObject(dataStr);
        if (dataObj == null) {
            AppLogger.warn(true, TAG, "dataObj is null");
            return stereoSlaveIDList;
        }
        JSONArray jsonArray = CloudConfigManager.INSTANCE.getJsonArray(dataObj, "list");
        if (jsonArray == null) {
            AppLogger.warn(true, TAG, "jsonArray is null");
            return stereoSlaveIDList;
        }
        // Array items that are not objects, or that lack a string "devId", are skipped. Any parse
        // failure yields an empty, mutable list.
        for (Object obj : jsonArray) {
            JSONObject jsonDevice = ObjectConvertUtil.convertToGenerics(obj, JSONObject.class);
            if (jsonDevice != null) {
                if (!jsonDevice.containsKey("devId")) {
                    continue;
                }
                String devId = ObjectConvertUtil.convertToGenerics(jsonDevice.get("devId"), String.class);
                if (devId == null) {
                    continue;
                }
                stereoSlaveIDList.add(devId);
            }
        }
        return stereoSlaveIDList;
    }

    /**
     * modify device location
     *
     * @param deviceIdList device Id
     * @param roomName room name
     * @param entityModelCallback callback
     */
    public void modifyDeviceLocation(List<String> deviceIdList, String roomName,
        BaseResultCallback entityModelCallback) {
        if (StringUtils2.isListEmpty(deviceIdList) || roomName == null || entityModelCallback == null) {
            AppLogger.warn(true, TAG, "modify device location failed \uff0cinvalid argument");
            return;
        }
        ArrayList deviceIds = new ArrayList(deviceIdList.size());
        deviceIds.addAll(deviceIdList);
        // add bound device IDs from the extend data
        if (deviceIds.size() > 0 && deviceIds.size() == 1 && isSpecialDevice((String)deviceIds.get(0))) {
            deviceIds.addAll(getStereoSlaveIds((String)deviceIds.get(0)));
        }
        // The IDs are resolved through the local table before sending, and the current home is
        // read fresh from the database.
        CloudServiceControl.getInstance().modifyDeviceLocation(getCurrentHomeId(), roomName,
                getListData(deviceIds), entityModelCallback);
    }

    /**
     * get list data
     *
     * @param deviceIdList device id list
     * @return result data list
     */
    private List<String> getListData(List<String> deviceIdList) {
        List<String> resultList = new ArrayList(deviceIdList.size());
        for (Iterator<String> iterator = deviceIdList.iterator(); iterator.hasNext();) {
            String deviceId = iterator.next();
            // IDs missing from the local table are dropped, unless the list holds only one ID;
            // then it is sent unchanged. Because of that, an empty result only happens when
            // several IDs were given.
            DeviceInfoTable singleDevice = DataBaseApiBase.getSingleDevice(deviceId);
            if (singleDevice != null) {
                resultList.add(singleDevice.getDeviceId());
            } else if (deviceIdList.size() == 1) {
                resultList.add(deviceId);
            }
        }
        return resultList;
    }
}
