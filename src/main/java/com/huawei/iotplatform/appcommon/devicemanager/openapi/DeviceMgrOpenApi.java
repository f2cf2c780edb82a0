/*
 * Public static entry point for the app's device layer, where every method forwards to a
 * singleton, a local store or a one-shot task. start() runs the start-up sequence. Device control,
 * connection state and the single event-callback slot all live on SecurityMsgDispatcher.INSTANCE,
 * so registerEventCallback, unregisterEventCallback and reportEvent share one field. Cloud
 * operations build a task and call executeParallel, and the task's result reaches the caller only
 * through the BaseCallback passed in. Synchronous getters read the local DeviceManager and
 * ScenesManager stores, and the clear methods delete those stores.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi;

import android.text.TextUtils;

import cafebabe.AddDeviceToRoomTask;
import cafebabe.AddMemberTask;
import cafebabe.AppContext2;
import cafebabe.AuthConfig;
import cafebabe.CancelShareTask;
import cafebabe.CloudSyncManager;
import cafebabe.ConnectionManager;
import cafebabe.CreateRoomTask;
import cafebabe.CreateRuleTask;
import cafebabe.DeleteDeviceTask3;
import cafebabe.DeleteMemberTask;
import cafebabe.DeleteRoomTask;
import cafebabe.DeleteRuleTask;
import cafebabe.ExecuteRuleTask;
import cafebabe.GetAllMembersTask;
import cafebabe.GetCustomerDataTask;
import cafebabe.GetDeviceStatisticsTask;
import cafebabe.GetRoomsTask;
import cafebabe.GetRuleListTask;
import cafebabe.GetShareCodeTask;
import cafebabe.GetSingleRuleTask;
import cafebabe.HomeListTask;
import cafebabe.JoinFamilyTask;
import cafebabe.ListUtil2;
import cafebabe.LogoutTask;
import cafebabe.MemberInfoTask;
import cafebabe.ModifyDeviceNameTask;
import cafebabe.ModifyRoomTask;
import cafebabe.ModifyRuleTask;
import cafebabe.QuickMenuUtil;
import cafebabe.RefuseToAcceptTask;
import cafebabe.SceneManager;
import cafebabe.SecurityMsgDispatcher;
import cafebabe.ShareManager;
import cafebabe.ShareToMemberTask;
import cafebabe.StoreCustomerDataTask;
import cafebabe.TransferDeviceTask;
import cafebabe.UpdateMemberTask;
import cafebabe.ServiceGroupUpdateCallback;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.control.ControlChannelInterface;
import com.huawei.iotplatform.appcommon.devicemanager.database.DataBaseHelper;
import com.huawei.iotplatform.appcommon.devicemanager.database.MqttInfoManager;
import com.huawei.iotplatform.appcommon.devicemanager.database.ScenesManager;
import com.huawei.iotplatform.appcommon.devicemanager.entity.DeviceStatisticsDataEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.GetDeviceStatisticsDataEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MemberDeviceEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MemberInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.RefuseShareEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ShareCodeEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ShareInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.UnShareInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.DeviceDataChangeEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.QuickMenuShowEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.RoomCloudEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.device.DeviceCardItemEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.device.LogoutDeviceInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule.RuleInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.datacache.HostInfoManager;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.AbilityHelpManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.AbilityProfileManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.ServiceGroupManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.HomeInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile.QuickMenuInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields of its own; all state it touches is held by the singletons and stores it calls.
 */
public class DeviceMgrOpenApi {
    /**
     * Initializes the database with the application context before the refresh and the update
     * checks. The refresh and the ability-data checks get null, so start itself gives the caller
     * no result to wait on.
     */
    public static void start() {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        DataBaseHelper.init(AppContext2.context);
        AuthConfig.setCredentials("Jqqm7hzw2f2mmoDV11Nb=H3xqua6qu7co1", "Jqiu8slz9t0fjbIT10Gi=H2xqVOCkdbhwUMfMErCigju25");
        manager.refreshDevices((BaseCallback) null);
        ServiceGroupManager.getInstance().checkUpdate(new ServiceGroupUpdateCallback(manager, null));
        AbilityHelpManager.getInstance().checkUpdate(null);
        AbilityProfileManager.getInstance().checkUpdate(null);
    }

    /**
     * The dispatcher holds one callback, so registering a second callback replaces the first
     * rather than adding to it.
     */
    public static void registerEventCallback(EventCallback<Object> eventCallback) {
        SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.eventCallback = eventCallback;
    }

    /**
     * After this, reportEvent finds no callback and drops every event without error.
     */
    public static void unregisterEventCallback() {
        SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.eventCallback = null;
    }

    public static QuickMenuShowEntity getQuickMenuStatus(HiLinkDeviceEntity deviceEntity) {
        return QuickMenuUtil.getQuickMenuShowEntity(deviceEntity);
    }

    public static boolean isSupportQuickControl(HiLinkDeviceEntity deviceInfo) {
        return QuickMenuUtil.isShowQuickMenu(deviceInfo);
    }

    /**
     * Looks up the switch info for the device's product id and lets handleDeviceOn fill the
     * property map. It then sends that map to the returned service through the dispatcher, which
     * answers through the same callback.
     */
    public static void quickControlDevice(HiLinkDeviceEntity deviceEntity, BaseCallback<Object> callback) {
        SecurityMsgDispatcher dispatcher = SecurityMsgDispatcher.INSTANCE;
        // Both arguments are required: with a null device or a null callback nothing is sent, only
        // a warning is logged, and a non-null callback is never called.
        if (callback != null && deviceEntity != null) {
            HashMap<String, Object> properties = new HashMap<>();
            QuickMenuInfo.SwitchInfo switchInfo = QuickMenuUtil.getDeviceQuickMenuInfo(QuickMenuUtil.getProductId(deviceEntity));
            String serviceId;
            if (switchInfo == null) {
                serviceId = null;
            } else {
                // fills the switch properties and returns the service to control
                serviceId = QuickMenuUtil.handleDeviceOn(deviceEntity, properties, switchInfo);
            }
            // isEmpty covers both cases: null when the product has no switch info, and an empty id
            // from handleDeviceOn. Either one reports code -1 instead of sending anything.
            if (TextUtils.isEmpty(serviceId)) {
                callback.onResult(-1, "quickControlDevice service is null", null);
            } else {
                dispatcher.modifyDeviceProperty(deviceEntity.getDeviceId(), serviceId, properties, callback);
            }
        } else {
            Log.warn(true, "DeviceControlImpl", new Object[]{"quickControlDevice param is null"});
        }
    }

    /**
     * Applies a change event to the device in place and returns the same object. A null argument
     * or differing device ids leave it unchanged, and a null device comes back as null.
     */
    public static HiLinkDeviceEntity mergerDeviceEntity(HiLinkDeviceEntity deviceEntity, DeviceDataChangeEntity changeEntity) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        if (changeEntity != null && deviceEntity != null) {
            if (!TextUtils.equals(deviceEntity.getDeviceId(), changeEntity.getDeviceId())) {
                Log.error(true, "DeviceUtil", new Object[]{"device Id not match"});
            } else {
                // Empty strings in the change never overwrite a field. roomId is different: it is
                // copied whenever it is non-null, so an empty room id does overwrite.
                if (!TextUtils.isEmpty(changeEntity.getStatus())) {
                    deviceEntity.setStatus(changeEntity.getStatus());
                }
                if (!TextUtils.isEmpty(changeEntity.getDeviceName())) {
                    deviceEntity.setDeviceName(changeEntity.getDeviceName());
                }
                if (!TextUtils.isEmpty(changeEntity.getGatewayId())) {
                    deviceEntity.setGatewayId(changeEntity.getGatewayId());
                }
                if (changeEntity.getRoomId() != null) {
                    deviceEntity.setRoomId(changeEntity.getRoomId());
                }
                if (!TextUtils.isEmpty(changeEntity.getRoomName())) {
                    deviceEntity.setRoomName(changeEntity.getRoomName());
                }
                // Copies the change's list, so a list stored on the device below is not the change
                // entity's own list.
                List<ServiceEntity> changedServices = null;
                if (changeEntity.getServices() != null) {
                    changedServices = new ArrayList<>(changeEntity.getServices());
                }
                if (changedServices != null && !changedServices.isEmpty()) {
                    List<ServiceEntity> services = deviceEntity.getServices();
                    // With no existing services, the copied list is stored as is, including null
                    // entries or entries without data. The merge branch below would skip those.
                    if (services == null) {
                        deviceEntity.setServices(changedServices);
                    } else {
                        // This is a shallow copy, so setData and setTimeStamp below change the
                        // same ServiceEntity objects that the device's current list holds.
                        ArrayList<ServiceEntity> mergedServices = new ArrayList<>(services);
                        ArrayList<ServiceEntity> newServices = new ArrayList<>(changedServices);
                        ArrayList<ServiceEntity> addedServices = new ArrayList<>(newServices.size());
                        for (ServiceEntity newService : newServices) {
                            if (newService == null) {
                                continue;
                            }
                            String data = newService.getData();
                            String serviceId = newService.getServiceId();
                            // New entries missing data or a service id are dropped and never
                            // added.
                            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(serviceId)) {
                                boolean isMatched = false;
                                // The loop does not break on a match, so every old entry with the
                                // same service id gets the new data merged in.
                                for (ServiceEntity oldService : mergedServices) {
                                    if (oldService == null || !TextUtils.equals(oldService.getServiceId(), serviceId)) {
                                        continue;
                                    }
                                    String oldData = oldService.getData();
                                    // The merge result is used only when the old data is
                                    // non-empty. With empty old data, the new data replaces it
                                    // directly. If the merge yields nothing, the old data is kept
                                    // and an error is logged.
                                    String mergedData = JsonUtil.mergerJsonString(oldData, data);
                                    if (TextUtils.isEmpty(oldData)) {
                                        oldService.setData(data);
                                    } else if (!TextUtils.isEmpty(mergedData)) {
                                        oldService.setData(mergedData);
                                    } else {
                                        Log.error(true, "DeviceUtil",
                                                new Object[]{"sourceData and serviceData is empty"});
                                    }
                                    // The timestamp moves forward only when the change carries
                                    // one; otherwise the old timestamp stays.
                                    if (!TextUtils.isEmpty(newService.getTimeStamp())) {
                                        oldService.setTimeStamp(newService.getTimeStamp());
                                    }
                                    isMatched = true;
                                }
                                // Unmatched services are appended after all existing ones, so the
                                // order holds. Example: old [A, B] and new [B', C] give [A, B
                                // merged with B', C].
                                if (!isMatched) {
                                    addedServices.add(newService);
                                }
                            }
                        }
                        if (!addedServices.isEmpty()) {
                            mergedServices.addAll(addedServices);
                        }
                        // The list can only be empty when the device had an empty list and no new
                        // entry qualified. In that case the existing empty list is left in place.
                        if (!mergedServices.isEmpty()) {
                            deviceEntity.setServices(mergedServices);
                        }
                    }
                }
            }
        }
        return deviceEntity;
    }

    /**
     * Returns null for a null device, otherwise builds a new card from the device's fields.
     */
    public static DeviceCardItemEntity convertHiLinkEntityToCardItemEntity(HiLinkDeviceEntity deviceEntity) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        DeviceCardItemEntity cardItemEntity = null;
        if (deviceEntity != null) {
            cardItemEntity = new DeviceCardItemEntity();
            cardItemEntity.setDeviceId(deviceEntity.getDeviceId());
            cardItemEntity.setDeviceName(deviceEntity.getDeviceName());
            cardItemEntity.setRoomName(deviceEntity.getRoomName());
            // The room id string is parsed to a long, with 0 passed as the fallback value.
            cardItemEntity.setRoomId(ListUtil2.parseLong(deviceEntity.getRoomId(), 0L));
            cardItemEntity.setQuickMenuInfo(QuickMenuUtil.getQuickMenuShowEntity(deviceEntity));
            cardItemEntity.setStatus(deviceEntity.getStatus());
            // The icon URL is looked up from the product id through CloudSyncManager rather than
            // taken from the device.
            cardItemEntity.setDeviceIconUrl(manager.getDeviceIconUrl(deviceEntity.getProdId()));
            cardItemEntity.setProductId(deviceEntity.getProdId());
            cardItemEntity.setRole(deviceEntity.getRole());
            cardItemEntity.setHomeId(deviceEntity.getHomeId());
        }
        return cardItemEntity;
    }

    public static void reportEvent(String eventType, String eventKey, Object eventData) {
        // Reads the slot once into a local, so an unregister between the null check and the call
        // cannot cause a NullPointerException.
        EventCallback<Object> eventCallback = SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.eventCallback;
        if (eventCallback != null) {
            eventCallback.onResult(eventType, eventKey, eventData);
        }
    }

    public static void modifyDeviceProperty(String deviceId, String serviceId, Map<String, ? extends Object> properties, BaseCallback<Object> callback) {
        SecurityMsgDispatcher.INSTANCE.modifyDeviceProperty(deviceId, serviceId, properties, callback);
    }

    /**
     * Closes the connection manager first, then closes the dispatcher's message channel.
     */
    public static void disconnect() {
        SecurityMsgDispatcher dispatcher = SecurityMsgDispatcher.INSTANCE;
        ConnectionManager.getInstance().disconnect();
        dispatcher.messageChannel.close();
    }

    public static void connect(BaseCallback<Object> callback) {
        SecurityMsgDispatcher.INSTANCE.connect(callback);
    }

    public static boolean isConnected() {
        return SecurityMsgDispatcher.INSTANCE.isConnected();
    }

    /**
     * Asynchronous cloud fetch of rules for a home; the overload without homeId reads only the
     * local store.
     */
    public static void getRules(String homeId, int type, BaseCallback<List<RuleInfoEntity>> callback) {
        SceneManager manager = SceneManager.INSTANCE;
        new GetRuleListTask(homeId, type, callback).executeParallel();
    }

    /**
     * A null callback stops the call: only an error is logged and no task runs.
     */
    public static void modifyRule(String rule, BaseCallback<Object> callback) {
        SceneManager manager = SceneManager.INSTANCE;
        if (callback == null) {
            Log.error(true, "SceneManagerImpl", new Object[]{"createRule : callback is null"});
        } else {
            new ModifyRuleTask(rule, callback).executeParallel();
        }
    }

    /**
     * Synchronous read of the locally stored rules; nothing is fetched from the cloud.
     */
    public static List<RuleInfoEntity> getRules(int type) {
        SceneManager manager = SceneManager.INSTANCE;
        List<RuleInfoEntity> rules = ScenesManager.getInstance().get();
        // type 2 returns every rule, other types are filtered by reserved1
        if (type != 2) {
            ArrayList<RuleInfoEntity> filteredRules = new ArrayList<>();
            for (RuleInfoEntity rule : rules) {
                // A rule whose reserved1 is null matches no type and is skipped.
                if (rule == null || rule.getReserved1() == null || rule.getReserved1().intValue() != type) {
                    continue;
                }
                filteredRules.add(rule);
            }
            rules = filteredRules;
        }
        return rules;
    }

    /**
     * Looks up one rule by id in the local store only.
     */
    public static RuleInfoEntity getRules(String ruleId) {
        return ScenesManager.getInstance().get(ruleId);
    }

    /**
     * Unlike create, modify, execute and getSingleRule, there is no null-callback guard here, so
     * the task runs with whatever callback is given.
     */
    public static void deleteRule(String ruleId, BaseCallback<Object> callback) {
        SceneManager manager = SceneManager.INSTANCE;
        new DeleteRuleTask(ruleId, callback).executeParallel();
    }

    /**
     * A null callback stops the call: only an error is logged and the rule is not executed.
     */
    public static void executeRule(String ruleId, BaseCallback<Object> callback) {
        SceneManager manager = SceneManager.INSTANCE;
        if (callback == null) {
            Log.error(true, "SceneManagerImpl", new Object[]{"executeScene : callback is null"});
        } else {
            new ExecuteRuleTask(ruleId, callback).executeParallel();
        }
    }

    /**
     * Same guard as executeRule: without a callback, no task is started.
     */
    public static void getSingleRule(String ruleId, BaseCallback<RuleInfoEntity> callback) {
        SceneManager manager = SceneManager.INSTANCE;
        if (callback == null) {
            Log.error(true, "SceneManagerImpl", new Object[]{"executeScene : callback is null"});
        } else {
            new GetSingleRuleTask(ruleId, callback).executeParallel();
        }
    }

    public static void getDevices(String deviceIds, BaseCallback<List<HiLinkDeviceEntity>> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        // a JSON array string is treated as a list of device ids
        if (!TextUtils.isEmpty(deviceIds) && deviceIds.startsWith("[") && deviceIds.endsWith("]")) {
            List<String> deviceIdList = JsonUtil.parseArray(deviceIds, String.class);
            manager.queryDevices((code, message, data) -> CloudSyncManager.onDevicesQueried(deviceIdList, callback, code, message, data));
        } else {
            manager.queryDevices((code, message, data) -> CloudSyncManager.onDevicesQueried(deviceIds, callback, code, message, data));
        }
    }

    /**
     * Queries the devices, then hands the query result and the id list to onDevicesQueried, which
     * answers the callback.
     */
    public static void getDevices(List<String> deviceIds, BaseCallback<List<HiLinkDeviceEntity>> callback) {
        CloudSyncManager.INSTANCE.queryDevices((code, message, data) -> CloudSyncManager.onDevicesQueried(deviceIds, callback, code, message, data));
    }

    public static void getDeviceProperty(String homeId, String deviceId, BaseCallback<HiLinkDeviceEntity> callback) {
        CloudSyncManager.INSTANCE.getDeviceProperty(homeId, deviceId, callback);
    }

    /**
     * Reads all devices from the local DeviceManager store, with no network call.
     */
    public static List<HiLinkDeviceEntity> getDevices() {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        return DeviceManager.getInstance().get();
    }

    /**
     * Looks up one device by id in the local store only.
     */
    public static HiLinkDeviceEntity getDevice(String deviceId) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        return DeviceManager.getInstance().get(deviceId);
    }

    /**
     * Note the argument order here: callback first, then homeId.
     */
    public static void getHomes(BaseCallback<List<HomeInfoEntity>> callback, String homeId) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new HomeListTask(callback, homeId).executeParallel();
    }

    public static void getRooms(String homeId, BaseCallback<List<RoomCloudEntity>> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new GetRoomsTask(homeId, callback).executeParallel();
    }

    public static void createRoom(String homeId, String roomName, BaseCallback<List<RoomCloudEntity>> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new CreateRoomTask(homeId, roomName, callback).executeParallel();
    }

    public static void modifyRoom(String homeId, String roomId, String roomName, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new ModifyRoomTask(homeId, roomId, roomName, callback).executeParallel();
    }

    public static void deleteRoom(String homeId, String roomId, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new DeleteRoomTask(homeId, roomId, callback).executeParallel();
    }

    public static void addDeviceToRoom(String homeId, String roomId, List<String> deviceIds, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new AddDeviceToRoomTask(homeId, roomId, deviceIds, callback).executeParallel();
    }

    public static void modifyDeviceName(String homeId, String deviceId, String deviceName, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new ModifyDeviceNameTask(homeId, deviceId, deviceName, callback).executeParallel();
    }

    public static void deleteDevice(String homeId, String deviceId, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new DeleteDeviceTask3(homeId, deviceId, callback).executeParallel();
    }

    /**
     * Packs the four arguments into one Params object, because the task takes its inputs that way.
     */
    public static void transferDevice(String homeId, String targetHomeId, List<String> deviceIds, String targetRoomId, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        TransferDeviceTask.Params params = new TransferDeviceTask.Params();
        params.homeId = homeId;
        params.targetHomeId = targetHomeId;
        params.deviceIds = deviceIds;
        params.targetRoomId = targetRoomId;
        new TransferDeviceTask(params, callback).executeParallel();
    }

    public static void getAllMembers(String homeId, BaseCallback<List<MemberInfoEntity>> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new GetAllMembersTask(homeId, callback).executeParallel();
    }

    public static void addMember(String homeId, MemberInfoEntity memberInfoEntity, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new AddMemberTask(homeId, memberInfoEntity, callback).executeParallel();
    }

    /**
     * Stores a key/value pair through a task; getCustomerData reads it back by the same key as a
     * JSONObject.
     */
    public static void storeCustomerData(String key, String value, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new StoreCustomerDataTask(key, value, callback).executeParallel();
    }

    public static void getCustomerData(String key, BaseCallback<JSONObject> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new GetCustomerDataTask(key, callback).executeParallel();
    }

    public static void deleteMember(String homeId, String memberId, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new DeleteMemberTask(homeId, memberId, callback).executeParallel();
    }

    public static void logout(LogoutDeviceInfoEntity logoutDeviceInfoEntity, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new LogoutTask(logoutDeviceInfoEntity, callback).executeParallel();
    }

    /**
     * Queries the devices and passes the result, together with the package name, to
     * onPackageDevicesQueried, which answers the callback.
     */
    public static void getDevicesWithPackage(String packageName, BaseCallback<List<HiLinkDeviceEntity>> callback) {
        CloudSyncManager.INSTANCE.queryDevices((code, message, data) -> CloudSyncManager.onPackageDevicesQueried(packageName, callback, code, message, data));
    }

    public static void getDeviceStatisticsData(String deviceId, GetDeviceStatisticsDataEntity getDeviceStatisticsDataEntity, BaseCallback<List<DeviceStatisticsDataEntity>> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new GetDeviceStatisticsTask(deviceId, getDeviceStatisticsDataEntity, callback).executeParallel();
    }

    /**
     * A null callback stops the call: only an error is logged and no rule is created.
     */
    public static void createRule(String rule, BaseCallback<Object> callback) {
        SceneManager manager = SceneManager.INSTANCE;
        if (callback == null) {
            Log.error(true, "SceneManagerImpl", new Object[]{"createRule : callback is null"});
        } else {
            new CreateRuleTask(rule, callback).executeParallel();
        }
    }

    public static void getMemberInfo(String homeId, BaseCallback<List<MemberDeviceEntity>> callback) {
        ShareManager manager = ShareManager.INSTANCE;
        new MemberInfoTask(homeId, callback).executeParallel();
    }

    public static void updateMember(String homeId, String memberId, MemberInfoEntity memberInfoEntity, BaseCallback<Object> callback) {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        new UpdateMemberTask(homeId, memberId, memberInfoEntity, callback).executeParallel();
    }

    public static void getShareCode(String homeId, Object shareData, BaseCallback<ShareCodeEntity> callback) {
        ShareManager manager = ShareManager.INSTANCE;
        new GetShareCodeTask(homeId, shareData, callback).executeParallel();
    }

    public static void joinFamily(String shareCode, Object extraInfo, BaseCallback<Object> callback) {
        ShareManager manager = ShareManager.INSTANCE;
        new JoinFamilyTask(shareCode, extraInfo, callback).executeParallel();
    }

    public static void shareToMember(String homeId, ShareInfoEntity shareInfoEntity, int shareType, BaseCallback<Object> callback) {
        ShareManager manager = ShareManager.INSTANCE;
        new ShareToMemberTask(homeId, shareInfoEntity, shareType, callback).executeParallel();
    }

    public static void cancelShareFromMember(String homeId, UnShareInfoEntity unShareInfoEntity, BaseCallback<Object> callback) {
        ShareManager manager = ShareManager.INSTANCE;
        new CancelShareTask(homeId, unShareInfoEntity, callback).executeParallel();
    }

    public static void refuseToAccept(String homeId, List<RefuseShareEntity> refuseList, BaseCallback<Object> callback) {
        ShareManager manager = ShareManager.INSTANCE;
        new RefuseToAcceptTask(homeId, refuseList, callback).executeParallel();
    }

    /**
     * Deletes the stored devices, host info, MQTT info and rules. Host info is also deleted by
     * clearAccountData.
     */
    public static void clearHomeData() {
        CloudSyncManager manager = CloudSyncManager.INSTANCE;
        DeviceManager.getInstance().delete();
        HostInfoManager.instance.delete();
        MqttInfoManager.getInstance().delete();
        SceneManager sceneManager = SceneManager.INSTANCE;
        ScenesManager.getInstance().delete();
    }

    public static void clearAccountData() {
        HostInfoManager.instance.delete();
    }

    /**
     * Runs the home cleanup first and then the account cleanup, so host info is deleted twice.
     */
    public static void clear() {
        clearHomeData();
        clearAccountData();
    }

    /**
     * The dispatcher holds one control channel, so each registration replaces the one before it.
     */
    public static void registerNanControlChannel(ControlChannelInterface controlChannelInterface) {
        SecurityMsgDispatcher.INSTANCE.controlChannel = controlChannelInterface;
    }

    public static String getDeviceIconUrl(String productId) {
        return CloudSyncManager.INSTANCE.getDeviceIconUrl(productId);
    }
}
