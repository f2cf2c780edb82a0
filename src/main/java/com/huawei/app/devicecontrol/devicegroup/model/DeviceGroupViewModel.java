/*
 * Drives a device-group screen: it builds create, update and delete requests for a cloud group API
 * and publishes each outcome through LiveData fields. It also listens on an event bus for device
 * data and status changes, which it turns into switch, online-state, gateway group and gateway
 * task updates. The constructor registers the event listener, and callers must call unsubscribe to
 * remove it, since nothing else in this class unregisters it. Create and update first fill a
 * request entity from the selected items and publish the cloud result in the callback. They then
 * send an analytics record whose member ids are encoded in place. All LiveData writes use
 * setValue, which Android only allows on the main thread, so the bus and cloud callbacks must
 * arrive there.
 */
package com.huawei.app.devicecontrol.devicegroup.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cafebabe.AnalyticsReporter;
import cafebabe.BackgroundWorker;
import cafebabe.DeviceGroupCloudApi;
import cafebabe.DeviceGroupHelper;
import cafebabe.EventBus;
import cafebabe.JsonUtils;
import cafebabe.LogMasker;
import cafebabe.Logger2;
import cafebabe.BaseResultCallback;
import cafebabe.RoomInfoMapper;
import cafebabe.SnEncoder;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.event.DeviceGroupMemberDeviceEntity;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;
import com.huawei.smarthome.common.entity.entity.model.DeviceGroupRegister;
import com.huawei.smarthome.common.entity.entity.model.DeviceGroupUpdateEntity;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;
import com.huawei.smarthome.mvvm.UniqueData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 设备群ViewModel
 */
public class DeviceGroupViewModel extends ViewModel {
    public static final String TAG = DeviceGroupViewModel.class.getSimpleName();

    /**
     * Published through mCreateGroupResult and mUpdateResult whenever input checks fail; create
     * also uses it for any nonzero cloud error code.
     */
    public static final int UNKNOW_ERROR = -1;

    /**
     * Interim status published just before the create request goes out, so observers can show
     * progress until the callback replaces it.
     */
    public static final int CREATEING = 1;

    /**
     * 创建群的返回状态数据:groupId、status
     */
    public MutableLiveData<CreateStatus> mCreateGroupResult = new MutableLiveData<>();

    /**
     * Carries the cloud error code, the edit action and a copy of the submitted items for each
     * update attempt.
     */
    public MutableLiveData<UpdateStatus> mUpdateResult = new MutableLiveData<>();

    /**
     * Raw error code from the delete callback; deleteDeviceGroup treats 0 as success.
     */
    public MutableLiveData<Integer> mDeleteResult = new MutableLiveData<>();

    /**
     * 当前某个设备的开关状态:deviceState
     */
    public MutableLiveData<ItemDataInfo> mSwitchChange = new UniqueData<>();

    /**
     * 当前某个设备的状态:onLine/offLine、deviceState
     */
    public MutableLiveData<ItemDataInfo> mStatusChange = new UniqueData<>();

    /**
     * Set only when a gateway event carried at least one groupN service; maps each group id to its
     * member sns for that gateway.
     */
    public MutableLiveData<GroupInfo> mGroupInfo = new MutableLiveData<>();

    /**
     * Set only from a groupManage service whose status field equals 2.
     */
    public MutableLiveData<GatewayTaskStatus> mGatewayTaskStatus = new MutableLiveData<>();

    /**
     * Kept as a field so unsubscribe can pass the same instance to EventBus.unregister.
     */
    public EventBus.EventListener2 mEventBusCall;

    /**
     * 构造函数
     */
    public DeviceGroupViewModel() {
        mEventBusCall = new EventBus.EventListener2() {
            @Override
            public void onEvent(EventBus.Event2 event) {
                if (event == null) {
                    return;
                }
                String action = event.name;
                Logger2.info(true, TAG, new Object[]{"action = ", action});
                // The entity travels as a serializable intent extra under "entity_key". A missing
                // intent or an extra of another type leaves deviceEntity null, and each handler
                // below then logs and returns.
                Serializable serializable = event.intent != null
                        ? StringUtils2.getSafeSerializableExtra(event.intent, "entity_key") : null;
                AiLifeDeviceEntity deviceEntity =
                        serializable instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) serializable : null;

                // A data change can carry both switch services and gateway group services, so both
                // handlers run on the same entity; each ignores services it does not handle.
                if (TextUtils.equals(action, "device_Data_Changed")) {
                    // switch属性
                    handleSwitchEvent(deviceEntity);

                    // gateway属性
                    handleGatewayEvent(deviceEntity);
                } else if (TextUtils.equals(action, "device_Status")) {
                    // 当前某个设备的online/offline状态
                    handleStatusEvent(deviceEntity);
                } else {
                    Logger2.info(true, TAG, new Object[]{"other action!"});
                }
            }
        };
        // Only these two actions are subscribed, so the final else branch above only logs.
        EventBus.register(mEventBusCall, 1,
                "device_Data_Changed",
                "device_Status");
    }

    /**
     * Builds the update body with one member entry per item that has a non-empty device id, each
     * tagged with actionType (the caller's editType). Example: items [A, null, item with empty id]
     * give a single entry for A. If every item is skipped, an empty member list is still sent.
     */
    private DeviceGroupUpdateEntity createDeviceGroupUpdateEntity(List<ItemDataInfo> deviceList,
                                                                  int actionType) {
        ArrayList<DeviceGroupMemberDeviceEntity> deviceIds = new ArrayList<>(deviceList.size());
        for (ItemDataInfo info : deviceList) {
            if (info == null || TextUtils.isEmpty(info.getDeviceId())) {
                continue;
            }
            DeviceGroupMemberDeviceEntity groupMemberDevice = new DeviceGroupMemberDeviceEntity();
            groupMemberDevice.setId(info.getDeviceId());
            groupMemberDevice.setAction(actionType);
            deviceIds.add(groupMemberDevice);
        }

        DeviceGroupUpdateEntity deviceGroupUpdateEntity = new DeviceGroupUpdateEntity();
        deviceGroupUpdateEntity.setDeviceIds(deviceIds);

        return deviceGroupUpdateEntity;
    }

    /**
     * Builds the create body: every member is tagged with action 1, the group's services are
     * matched from the first member, device info is filled from the product table, and the room id
     * is stored as a string. If productId is empty or unknown to DeviceListManager, deviceInfo
     * gets no product id, and createDeviceGroup then rejects the register with UNKNOW_ERROR.
     */
    private DeviceGroupRegister createGroupCreateRegister(String deviceGroupType, String productId,
                                                          String deviceGroupProductId, List<ItemDataInfo> deviceList,
                                                          long roomId) {
        DeviceGroupRegister register = new DeviceGroupRegister();
        String firstDeviceId = null;
        // Unlike the update builder, only null items are skipped here, so items with empty ids
        // still become members.
        ArrayList<DeviceGroupMemberDeviceEntity> deviceIds = new ArrayList<>(deviceList.size());
        for (ItemDataInfo info : deviceList) {
            if (info == null) {
                continue;
            }
            // Keeps looking until it finds a non-empty id. For [null, item(""), item("A")],
            // firstDeviceId ends as "A", and that id is used to match services.
            if (TextUtils.isEmpty(firstDeviceId)) {
                firstDeviceId = info.getDeviceId();
            }
            DeviceGroupMemberDeviceEntity groupMemberDevice = new DeviceGroupMemberDeviceEntity();
            groupMemberDevice.setId(info.getDeviceId());
            groupMemberDevice.setAction(1);
            deviceIds.add(groupMemberDevice);
        }

        // The group name passed to createDeviceGroup arrives here as deviceGroupType and becomes
        // the register's device name.
        register.setDeviceName(deviceGroupType);
        register.setDeviceIds(deviceIds);

        // 群服务信息
        register.setServices(DeviceGroupHelper.getMatchedDeviceServices(firstDeviceId, deviceGroupProductId));

        // 群设备信息
        BleDeviceRegister.DeviceInfo deviceInfo = new BleDeviceRegister.DeviceInfo();
        if (TextUtils.isEmpty(productId)) {
            Logger2.warn(true, "u40", new Object[]{"invalid input."});
        } else {
            // Each call uses a fresh random UUID as the group's sn, so two creates for the same
            // devices get different sns.
            deviceInfo.setSn(UUID.randomUUID().toString());
            deviceInfo.setHiLinkVersion("1.0");
            deviceInfo.setFirmwareVersion("1.0");
            deviceInfo.setHardwareVersion("1.0");
            deviceInfo.setSoftwareVersion("1.0");
            // The entry is looked up by productId, but the register's product id comes from the
            // entry's support-group value, not from productId itself.
            MainHelpEntity helpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
            if (helpEntity == null) {
                Logger2.warn(true, "u40", new Object[]{"invalid object."});
            } else {
                deviceInfo.setProductId(helpEntity.getSupportGroup());
                deviceInfo.setModel(helpEntity.getDeviceModel());
                deviceInfo.setDeviceType(helpEntity.getDeviceTypeId());
                deviceInfo.setManufacturer(helpEntity.getManufacturerId());
                deviceInfo.setMac(helpEntity.getMac());
                deviceInfo.setProtType(1);
            }
        }
        register.setDeviceInfo(deviceInfo);

        // 群房间信息
        register.setRoomId(String.valueOf(roomId));
        return register;
    }

    /**
     * Reads the locally stored copy of the device, not the event payload. Returns the integer "on"
     * field of the first binarySwitch service whose data parses. Returns 0 when the record, its
     * services or such a service are missing; fastjson getIntValue also yields 0 when "on" is
     * absent.
     */
    private int getDeviceState(AiLifeDeviceEntity deviceEntity) {
        String deviceId = deviceEntity.getDeviceId();
        DeviceInfoTable deviceInfo = DataBaseApi.getSingleDevice(DataBaseApi.getInternalStorage("last_id"), "",
                deviceId);
        if (deviceInfo == null) {
            return 0;
        }
        String infoJsonString = deviceInfo.getDeviceInfo();
        // The stored info is JSON text; if parsing fails the result is null and the method returns
        // 0.
        HiLinkDeviceEntity deviceEntityOld = JsonUtils.fromJson(infoJsonString, AiLifeDeviceEntity.class);
        if (deviceEntityOld == null || deviceEntityOld.getServices() == null) {
            return 0;
        }
        List<ServiceEntity> serviceEntities = deviceEntityOld.getServices();
        int deviceState = 0;
        for (ServiceEntity serviceEntity : serviceEntities) {
            if (serviceEntity == null || serviceEntity.getData() == null) {
                continue;
            }
            String serviceType = serviceEntity.getServiceType();
            // 确定serviceType服务
            if (!TextUtils.equals(serviceType, "binarySwitch")) {
                continue;
            }
            JSONObject data = JsonUtils.parseJsonObject(serviceEntity.getData());
            if (data != null) {
                deviceState = data.getIntValue("on");
                break;
            }
        }
        return deviceState;
    }

    /**
     * Runs only when the reporting entity's device id equals its gateway id; events from other
     * devices return early.
     */
    private void handleGatewayEvent(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getServices() == null) {
            Logger2.warn(true, TAG, new Object[]{"handleSwitchEvent deviceEntity is null"});
            return;
        }
        if (!TextUtils.equals(deviceEntity.getDeviceId(), deviceEntity.getGatewayId())) {
            return;
        }
        boolean isGroupInfoChange = false;
        Logger2.info(true, TAG, new Object[]{"device gateway changed! ", LogMasker.maskSensitive(deviceEntity.getDeviceId())});
        // Collects groupId to sns across all groupN services of this one event, so the published
        // GroupInfo describes every group in the payload together.
        HashMap<String, List<String>> groupInfo = new HashMap<>();
        for (ServiceEntity serviceEntity : deviceEntity.getServices()) {
            if (serviceEntity == null || TextUtils.isEmpty(serviceEntity.getData())
                    || TextUtils.isEmpty(serviceEntity.getServiceId())) {
                Logger2.warn(true, TAG, new Object[]{"service is invalid"});
                continue;
            }
            JSONObject data = JsonUtils.parseJsonObject(serviceEntity.getData());
            // matches() requires the whole id to fit the pattern, so "group3" and "group12"
            // qualify while "group123" and "groupManage" do not.
            if (serviceEntity.getServiceId().matches("group\\d{1,2}")) {
                isGroupInfoChange = true;
                parseGroupN(data, groupInfo);
            } else if (TextUtils.equals(serviceEntity.getServiceId(), "groupManage")) {
                // groupManage is handled immediately and may publish mGatewayTaskStatus
                // independently of the group map.
                parseGroupManage(data, deviceEntity.getGatewayId());
            } else {
                Logger2.info(true, TAG, new Object[]{"other service ", serviceEntity.getServiceId()});
            }
        }
        // Publishes even if every parseGroupN call returned early, in which case the map is empty.
        if (isGroupInfoChange) {
            GroupInfo newGroupInfo = new GroupInfo(deviceEntity.getGatewayId());
            newGroupInfo.setGroupInfo(groupInfo);
            mGroupInfo.setValue(newGroupInfo);
        }
    }

    /**
     * Publishes online state from the event together with the switch state read from the database
     * through getDeviceState; the event's own services are not read here.
     */
    private void handleStatusEvent(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getStatus() == null) {
            Logger2.warn(true, TAG, new Object[]{"onEvent deviceEntity is null!"});
            return;
        }

        int deviceState = getDeviceState(deviceEntity);

        ItemDataInfo info = new ItemDataInfo();
        info.setDeviceId(deviceEntity.getDeviceId());
        // Any status other than exactly "online" counts as offline.
        info.setIsOnline(TextUtils.equals(deviceEntity.getStatus(), "online"));
        info.setDeviceState(deviceState);
        mStatusChange.setValue(info);
    }

    /**
     * Publishes at most one switch update per event: the first binarySwitch or switch service
     * whose data parses. Unlike getDeviceState, it reads the event payload directly.
     */
    private void handleSwitchEvent(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getServices() == null) {
            Logger2.warn(true, TAG, new Object[]{"handleSwitchEvent deviceEntity is null"});
            return;
        }
        Logger2.info(true, TAG, new Object[]{"switch changed!"});
        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        for (ServiceEntity serviceEntity : serviceEntities) {
            if (serviceEntity == null || TextUtils.isEmpty(serviceEntity.getData())) {
                continue;
            }
            String serviceType = serviceEntity.getServiceType();
            // 确定serviceType服务
            if (!TextUtils.equals(serviceType, "binarySwitch")
                    && !TextUtils.equals(serviceType, "switch")) {
                continue;
            }
            JSONObject data = JsonUtils.parseJsonObject(serviceEntity.getData());
            if (data == null) {
                continue;
            }
            ItemDataInfo info = new ItemDataInfo();
            info.setDeviceId(deviceEntity.getDeviceId());
            info.setDeviceState(data.getIntValue("on"));
            // Every event-driven switch update is published with this flag set to false.
            info.setIsDeviceControl(false);
            mSwitchChange.setValue(info);
            break;
        }
    }

    /**
     * Publishes a GatewayTaskStatus for the given gateway only when the service names a
     * virtualGroupID and its status field equals 2; other statuses are dropped. A missing status
     * reads as 0 through getIntValue.
     */
    private void parseGroupManage(JSONObject data, String gatewayId) {
        Logger2.info(true, TAG, new Object[]{"handle groupManage"});
        String groupId = data.getString("virtualGroupID");
        if (TextUtils.isEmpty(groupId)) {
            Logger2.warn(true, TAG, new Object[]{"service is invalid"});
            return;
        }
        Logger2.info(true, TAG, new Object[]{"groupManage parse ", LogMasker.maskSensitive(groupId)});
        GatewayTaskStatus status = new GatewayTaskStatus(gatewayId);
        int taskStatus = data.getIntValue("status");
        if (taskStatus == 2) {
            status.setStatus(taskStatus);
            status.setGroupId(groupId);
            mGatewayTaskStatus.setValue(status);
        }
    }

    /**
     * Adds one map entry for a groupN service: the virtualGroupID maps to the non-empty "sn"
     * values in the JSON array under groupDevList. Example: [{"sn":"a"},{},{"sn":"b"}] stores
     * ["a","b"]. A missing id or device list adds nothing, and an array with no usable sn stores
     * an empty list. A repeated group id overwrites the earlier entry.
     */
    private void parseGroupN(JSONObject data, Map<String, List<String>> groupInfo) {
        Logger2.info(true, TAG, new Object[]{"handle groupN"});
        String groupId = data.getString("virtualGroupID");
        if (TextUtils.isEmpty(groupId)) {
            Logger2.warn(true, TAG, new Object[]{"service is invalid"});
            return;
        }
        Logger2.info(true, TAG, new Object[]{"GroupN parse ", LogMasker.maskSensitive(groupId)});
        String deviceList = data.getString("groupDevList");
        if (TextUtils.isEmpty(deviceList)) {
            Logger2.warn(true, TAG, new Object[]{"service is invalid"});
            return;
        }
        List<JSONObject> deviceIds = JsonUtils.parseArray(deviceList, JSONObject.class);
        List<String> sns = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(deviceIds)) {
            for (JSONObject deviceInfo : deviceIds) {
                if (deviceInfo == null) {
                    continue;
                }
                String sn = deviceInfo.getString("sn");
                if (TextUtils.isEmpty(sn)) {
                    Logger2.warn(true, TAG, new Object[]{"sn is null"});
                    continue;
                }
                sns.add(sn);
            }
        }
        groupInfo.put(groupId, sns);
        Logger2.info(true, TAG, new Object[]{"GroupN parse end with sn size ", sns.size()});
    }

    /**
     * Sends a create record to analytics. The loop overwrites each member id in the passed list
     * with SnEncoder.encode, so afterwards the register's own device list holds encoded ids.
     */
    private void reportCreateResultToBi(int errorCode, String errorMsg, List<DeviceGroupMemberDeviceEntity> deviceIds,
                                        String productId, long roomId) {
        // The device type falls back to "" when productId has no table entry; the room name is
        // looked up by roomId and may be absent from the map.
        MainHelpEntity entity = DeviceListManager.getMainHelpEntity(productId);
        DeviceInfoTable deviceInfo = AnalyticsReporter.buildDeviceInfoTable(productId,
                entity == null ? "" : entity.getDeviceTypeId(), RoomInfoMapper.getRoomIdNameMap().get(roomId));
        for (DeviceGroupMemberDeviceEntity deviceId : deviceIds) {
            if (deviceId != null) {
                deviceId.setId(SnEncoder.encode(deviceId.getId()));
            }
        }

        AnalyticsReporter.reportDeviceGroupMgt("create", deviceInfo, JsonUtils.toJsonString(deviceIds), errorCode,
                errorMsg);
    }

    /**
     * Sends an update record tied to the stored group device. If the group id is not in the local
     * table, nothing is reported and the ids stay unencoded; otherwise the member ids are encoded
     * in place, as in reportCreateResultToBi.
     */
    private void reportUpdateResultToBi(List<DeviceGroupMemberDeviceEntity> deviceIds, int errorCode, String errorMsg,
                                        String deviceGroupId) {
        DeviceInfoTable deviceTable = DeviceInfoManager.getDevice(deviceGroupId);
        if (deviceTable == null) {
            Logger2.warn(true, TAG, new Object[]{"invalid device group id."});
            return;
        }
        for (DeviceGroupMemberDeviceEntity deviceId : deviceIds) {
            if (deviceId != null) {
                deviceId.setId(SnEncoder.encode(deviceId.getId()));
            }
        }

        AnalyticsReporter
                .reportDeviceGroupMgt("update", deviceTable, JsonUtils.toJsonString(deviceIds), errorCode, errorMsg);
    }

    /**
     * 创建群组
     *
     * @param groupName              群名称
     * @param productId              产品id
     * @param deviceGroupProductId   群productId
     * @param selectedItemList       设备列表
     * @param roomId                 房间id
     */
    public void createDeviceGroup(String groupName, String productId, String deviceGroupProductId,
                                  List<ItemDataInfo> selectedItemList, long roomId) {
        Logger2.info(true, TAG, new Object[]{"createDeviceGroup, deviceGroupProductId = ",
                deviceGroupProductId, "productId = ", productId});
        // Rejects a null or empty selection or an empty productId before any request is made,
        // publishing UNKNOW_ERROR.
        if (selectedItemList == null || selectedItemList.isEmpty() || TextUtils.isEmpty(productId)) {
            Logger2.warn(true, TAG, new Object[]{"mSelectedItemList is null"});
            mCreateGroupResult.setValue(new CreateStatus(UNKNOW_ERROR));
            return;
        }

        DeviceGroupRegister deviceGroupRegister =
                createGroupCreateRegister(groupName, productId, deviceGroupProductId, selectedItemList, roomId);

        // A register with no matched services or no product id (see createGroupCreateRegister)
        // fails locally with UNKNOW_ERROR and never reaches the cloud.
        if (StringUtils2.isListEmpty(deviceGroupRegister.getServices())
                || StringUtils2.isEmptyString(deviceGroupRegister.getDeviceInfo().getProductId())) {
            Logger2.warn(true, TAG, new Object[]{"service or productId error."});
            mCreateGroupResult.setValue(new CreateStatus(UNKNOW_ERROR));
            return;
        }

        // Observers see CREATEING first and then the status set in the callback.
        mCreateGroupResult.setValue(new CreateStatus(CREATEING));
        // The request targets the current home id from DataBaseApi.
        DeviceGroupCloudApi.createDeviceGroup(DataBaseApi.getCurrentHomeId(), deviceGroupRegister,
                new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
                Logger2.info(true, TAG, new Object[]{"errorCode=", errorCode});
                // Any nonzero error code becomes UNKNOW_ERROR, so the cloud's own code is not
                // passed to observers; this failure status carries deviceGroupProductId in its
                // group-id field.
                if (errorCode != 0) {
                    mCreateGroupResult.setValue(new CreateStatus(deviceGroupProductId, UNKNOW_ERROR));
                } else {
                    String groupId;
                    // On success, the result object is converted to a string, parsed as JSON, and
                    // the new group's id is read from its "devId" field. A null result gives an
                    // empty id with status 0.
                    if (obj != null) {
                        JSONObject jsonObject = JsonUtils.parseJsonObject(ObjectConvertUtil.convertToString(obj));
                        groupId = jsonObject.getString("devId");
                    } else {
                        Logger2.debug(false, "No groupId");
                        groupId = "";
                    }
                    mCreateGroupResult.setValue(new CreateStatus(groupId, errorCode));
                }

                // report result to BI
                reportCreateResultToBi(errorCode, errorMsg, deviceGroupRegister.getDeviceIds(), deviceGroupProductId,
                        roomId);
            }
        });
    }

    /**
     * 删除群
     *
     * @param deviceId 群设备id
     */
    public void deleteDeviceGroup(String deviceId) {
        // 记下Id
        BackgroundWorker.getInstance().pendingDeviceId = deviceId;
        // Before the request, the id is stored on the shared BackgroundWorker instance; its
        // enabled flag is set only when the delete returns 0.
        DeviceGroupCloudApi.deleteDeviceGroup(DataBaseApi.getCurrentHomeId(), deviceId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
                Logger2.info(true, TAG, new Object[]{"deleteDeviceGroup errorCode=", errorCode});
                // Published on success and failure alike; observers compare it with 0.
                mDeleteResult.setValue(errorCode);
                if (errorCode == 0) {
                    // 标记删除已成功
                    BackgroundWorker.getInstance().enabled = true;
                } else {
                    Logger2.info(true, TAG, new Object[]{"deleteDeviceGroup failed"});
                }
            }
        });
    }

    /**
     * 更新群组
     *
     * @param selectedItemList 设备队列
     * @param deviceGroupId    群设备id
     * @param editType         执行动作
     */
    public void updateDeviceGroup(List<ItemDataInfo> selectedItemList, String deviceGroupId, int editType) {
        // An empty selection or group id fails locally with UNKNOW_ERROR and the caller's
        // editType, and no cloud call is made.
        if (selectedItemList == null || selectedItemList.isEmpty() || TextUtils.isEmpty(deviceGroupId)) {
            Logger2.warn(true, TAG, new Object[]{"updateDeviceGroup mSelectedItemList is null"});
            mUpdateResult.setValue(new UpdateStatus(UNKNOW_ERROR, editType));
            return;
        }

        final DeviceGroupUpdateEntity updateEntity =
                createDeviceGroupUpdateEntity(selectedItemList, editType);
        DeviceGroupCloudApi.updateDeviceGroup(DataBaseApi.getCurrentHomeId(), deviceGroupId, updateEntity,
                new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
                Logger2.info(true, TAG, new Object[]{"updateGroupMemberDevice errorCode=", errorCode});
                // The status carries a copy of selectedItemList (see UpdateStatus), including
                // items the request skipped for having no id.
                mUpdateResult.setValue(new UpdateStatus(errorCode, editType, selectedItemList));

                // report result to BI
                reportUpdateResultToBi(updateEntity.getDeviceIds(), errorCode, errorMsg, deviceGroupId);
            }
        });
    }

    /**
     * 获取群结果
     *
     * @return 群结果
     */
    public MutableLiveData<CreateStatus> getCreateGroupResult() {
        return mCreateGroupResult;
    }

    /**
     * 获取更新结果
     *
     * @return 设备更新结果
     */
    public MutableLiveData<UpdateStatus> getUpdateResult() {
        return mUpdateResult;
    }

    /**
     * 获取删除结果
     *
     * @return 删除结果
     */
    public MutableLiveData<Integer> getDeleteResult() {
        return mDeleteResult;
    }

    /**
     * 获取通断信息
     *
     * @return 设备通断信息
     */
    public MutableLiveData<ItemDataInfo> getSwitchChange() {
        return mSwitchChange;
    }

    /**
     * 获取状态变化
     *
     * @return 设备状态变化
     */
    public MutableLiveData<ItemDataInfo> getStatusChange() {
        return mStatusChange;
    }

    /**
     * 获取群信息
     *
     * @return 群信息
     */
    public MutableLiveData<GroupInfo> getGroupInfo() {
        return mGroupInfo;
    }

    /**
     * 获取网关任务状态
     *
     * @return 网关任务状态
     */
    public MutableLiveData<GatewayTaskStatus> getGatewayTaskStatus() {
        return mGatewayTaskStatus;
    }

    /**
     * 注销监听
     */
    public void unsubscribe() {
        // Removes the listener registered in the constructor; after this, no switch, status, group
        // or gateway updates are published.
        EventBus.unregister(mEventBusCall);
    }

    /**
     * 小类CreateStatus
     */
    public static class CreateStatus {
        /**
         * For create: CREATEING, UNKNOW_ERROR, or the success code 0 from the cloud callback.
         */
        public int mStatus;

        /**
         * Empty unless a successful create returned a devId or the failure path stored
         * deviceGroupProductId.
         */
        public String mGroupId = "";

        /**
         * 构造函数
         */

        public CreateStatus(int status) {
            // Leaves the group id empty.
            this("", status);
        }

        public CreateStatus(String groupId, int status) {
            mStatus = status;
            mGroupId = groupId;
        }

        public String getGroupId() {
            return mGroupId;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setGroupId(String groupId) {
            mGroupId = groupId;
        }

        public void setStatus(int status) {
            mStatus = status;
        }
    }

    /**
     * 小类UpdateStatus
     */
    public static class UpdateStatus {
        /**
         * The cloud error code, or UNKNOW_ERROR when local checks failed.
         */
        public int mErrorCode;

        /**
         * The editType passed to updateDeviceGroup, returned so observers can tell which edit
         * finished.
         */
        public int mAction;

        public List<ItemDataInfo> mDeviceList;

        /**
         * 构造函数
         *
         * @param errorCode 错误码
         * @param action 执行动作
         */
        public UpdateStatus(int errorCode, int action) {
            // Local failures carry an empty device list.
            this(errorCode, action, new ArrayList<>());
        }

        public UpdateStatus(int errorCode, int action, List<ItemDataInfo> deviceList) {
            mErrorCode = errorCode;
            mAction = action;
            // Copies the list so later changes to the caller's list do not alter the published
            // status; setDeviceList below stores the given list without copying.
            mDeviceList = new ArrayList<>(deviceList);
        }

        public int getAction() {
            return mAction;
        }

        public List<ItemDataInfo> getDeviceList() {
            return mDeviceList;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public void setAction(int action) {
            mAction = action;
        }

        public void setDeviceList(List<ItemDataInfo> deviceList) {
            mDeviceList = deviceList;
        }

        public void setErrorCode(int errorCode) {
            mErrorCode = errorCode;
        }
    }

    /**
     * 小类GroupInfo
     */
    public static class GroupInfo {
        public String mGatewayId;

        /**
         * Maps each virtual group id to its member sns, as built by parseGroupN; null until
         * setGroupInfo is called.
         */
        public Map<String, List<String>> mGroupInfo;

        /**
         * 构造方法
         *
         * @param gatewayId 网关Id
         */
        public GroupInfo(String gatewayId) {
            // The map is left null here; handleGatewayEvent sets it right after construction.
            mGatewayId = gatewayId;
        }

        public String getGatewayId() {
            return mGatewayId;
        }

        public Map<String, List<String>> getGroupInfo() {
            return mGroupInfo;
        }

        public void setGatewayId(String gatewayId) {
            mGatewayId = gatewayId;
        }

        public void setGroupInfo(Map<String, List<String>> groupInfo) {
            mGroupInfo = groupInfo;
        }
    }

    /**
     * 小类GatewayTaskStatus
     */
    public static class GatewayTaskStatus {
        /**
         * The virtualGroupID from the groupManage service.
         */
        public String mGroupId;

        public String mGatewayId;

        /**
         * The status value from the service; parseGroupManage passes only the value 2 on to
         * observers.
         */
        public int mStatus;

        /**
         * GatewayTaskStatus构造函数
         *
         * @param gatewayId 网关Id
         */
        public GatewayTaskStatus(String gatewayId) {
            mGatewayId = gatewayId;
        }

        public String getGatewayId() {
            return mGatewayId;
        }

        public String getGroupId() {
            return mGroupId;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setGatewayId(String gatewayId) {
            mGatewayId = gatewayId;
        }

        public void setGroupId(String groupId) {
            mGroupId = groupId;
        }

        public void setStatus(int status) {
            mStatus = status;
        }
    }
}
