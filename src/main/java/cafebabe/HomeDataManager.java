/*
 * Keeps the locally stored homes, members, rooms, groups and devices in step with the cloud and
 * with pushed events. The first getInstance call starts a handler thread and registers
 * DataEventCallback on the event bus. That callback filters incoming events, checks the entity in
 * each, and passes the work to the thread, either as a posted task or as a numbered, debounced
 * handler message. DataHandler turns numbered messages into cloud queries, and their callbacks
 * write results, publish change events and queue the next message. So a home query (0 or 14) leads
 * to the full refresh (1) or to home creation (3), and a device load (2) leads to the owner-name
 * sync (13). The handler, the lock and the flags are static, shared by all nested classes, and the
 * member, shared-device, room and online-status refresh methods hold the same lock that guards
 * getInstance.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.hilink.framework.kit.entity.event.MemberMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.OtherSharedDeviceMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.RoomMemberInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.GroupDatabaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.HouseDataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.HouseMemberTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.RoomMqttEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.startup.BootAction;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 服务端数据本地更新事件处理类
 *
 */
public class HomeDataManager {
    /**
     * dataManager 单例对象
     */
    public static volatile HomeDataManager instance = null;
    /**
     * Monitor for creating the single instance; the member, shared-device, room and online-status
     * refresh methods synchronize on it too, so those database updates never interleave with each
     * other or with a first getInstance call.
     */
    public static final Object lock = new Object();

    /**
     * Handler bound to the "DataManagerThread" looper, set once by the first getInstance call;
     * every numbered message and every task posted by DataEventCallback runs on that thread, one
     * at a time. Most static methods dereference it without a check, so getInstance has to run
     * before events or callbacks arrive.
     */
    public static Handler mHandler;

    /**
     * Remote proxy that gets "device_changed" after each successful device load; it is written
     * only from the constructor and only with a non-null value.
     */
    public static RemoteServiceProxy shareDeviceService;

    /**
     * 事件总线监听类
     */
    public static EventBus.EventListener2 eventCallback = new DataEventCallback();

    /**
     * 云端回调监听类
     */
    public static BaseResultCallback homeInfoCallback = new HomeInfoCallback();
    /**
     * Each callback field is one shared object reused for every request of its kind; this one
     * answers the createHome call made by message 3.
     */
    public static BaseResultCallback createHomeCallback = new CreateHomeCallback();
    /**
     * On success queues message 10001, which fetches the detail of the group stored as
     * "currentGroupId"; this is the path every group-list query takes to reach the detail query.
     */
    public static BaseResultCallback groupListCallback = new GroupListCallback();
    public static BaseResultCallback groupDetailCallback = new GroupDetailCallback();
    /**
     * allHomesCallback answers the background getAllHome calls of the multi-home handlers and
     * membersCallback answers the member query in refreshHomeDismissed; both only raise an event
     * on code 0 and log otherwise.
     */
    public static BaseResultCallback allHomesCallback = new AllHomesCallback();
    public static BaseResultCallback membersCallback = new HomeMembersCallback();
    /**
     * 家庭成员变化回调
     */
    public static BaseResultCallback memberChangedCallback = new BaseResultCallback() {
        @Override
        public void onResult(int errorCode, String errMsg, @Nullable Object data) {
            // Only the result code matters here: errMsg and data are ignored, and listeners hear
            // "members_changed" only when the code is 0.
            LogUtil.info(true, getLogTag(), "errorCode is ", errorCode);
            // 查询成功
            if (errorCode == 0) {
                SharedHelpers.sendEvent("members_changed");
            }
        }
    };

    /**
     * 更新家庭后的回调
     */
    public static BaseResultCallback updateHomeCallback = new UpdateHomeCallback();

    /**
     * 房间信息返回回调
     */
    public static BaseResultCallback roomInfoCallback = new RoomInfoCallback();

    /**
     * 设备信息返回回调
     */
    public static BaseResultCallback deviceInfoCallback = new DeviceInfoCallback();

    /**
     * Time in milliseconds of the last createHome request actually sent by message 3; a new
     * request less than 6000 ms after it is dropped.
     */
    public static long lastCreateHomeTime = 0;
    /**
     * Set after the first successful device load so the delayed boot task in DeviceInfoCallback is
     * posted only once while the class stays loaded.
     */
    public static boolean devicesInitDone = false;

    /**
     * 判断家庭是否创建成功
     */
    public static boolean homeCreated = false;

    /**
     * Only a non-null proxy replaces the stored one, so constructing with null keeps whatever
     * proxy is already held in the static field.
     */
    public HomeDataManager(RemoteServiceProxy shareDeviceService) {
        if (shareDeviceService != null) {
            HomeDataManager.shareDeviceService = shareDeviceService;
        }

    }

    /**
     * 获取DataManager实例化对象
     *
     * @return dataManager实例
     */
    public static HomeDataManager getInstance(RemoteServiceProxy remoteProxy) {
        // The whole creation runs under lock, so two threads calling at once get the same
        // instance, one handler thread and one bus registration; later calls return the stored
        // instance and ignore their remoteProxy argument, so a proxy passed after the first call
        // is never used.
        synchronized (lock) {
            if (instance == null) {
                instance = new HomeDataManager(remoteProxy);
                if (mHandler == null) {
                    // The thread is started before getLooper is read; DataHandler gets that looper
                    // and the new instance as its owner, which it later receives back as
                    // targetObj.
                    HandlerThread handlerThread = new HandlerThread("DataManagerThread");
                    handlerThread.start();
                    mHandler = new DataHandler(instance, handlerThread.getLooper());
                }

                // Registration happens only inside the first-creation branch, so the shared
                // listener is never registered twice even if getInstance is called many times.
                EventBus.register(eventCallback, 0, "scantype_changed", "device_Data_Changed",
                        "device_Status", "device_Deleted",
                        "mqttlogin_change", "get_devices_from_cloud",
                        "roomAdded", "roomNameUpdated", "roomDeleted", "deviceMoved",
                        "deviceNameUpdated", "addHomeMember", "deleteHomeMember",
                        "addHomeDevice", "deleteHomeDevice", "inviteEvent", "request_update_devices",
                        // 设备批量绑定
                        "batch_BindDevice",
                        // 设备数据批量上报
                        "batch_DeviceDataChanged",
                        // 设备状态批量上报
                        "batch_DeviceStatus",
                        // 分享组
                        "SNSDismissGroup", "SNSDelGroupMember", "SNSQuitGroup", "SNSInviteJoinGroup", "SNSAgreeJoinGroup",
                        "SNSRejectJoinGroup", "SNSAddGroupDevice", "SNSDelGroupDevice", "SNSApplyToJoinGroup", "SNSAllowJoinGroup",
                        "SNSUnallowJoinGroup",
                        // 多家庭
                        "multiHome_dismissHome",
                        "multiHome_inviteHomeMember",
                        "multiHome_agreeJoinHome",
                        "multiHome_disagreeJoinHome",
                        "multiHome_agreeJoinHomebyscan",
                        "multiHome_quitHome",
                        "multiHome_deleteMember",
                        "multiHome_addDevice",
                        "multiHome_deleteDevice",
                        "multiHome_applyJoinHomeBybroadcast",
                        "multiHome_allowJoinHomeByBroadcast",
                        "multiHome_disallowJoinHomeByBroadcast");
            }
            return instance;
        }
    }

    /**
     * Runs each numbered request on the handler thread; every case reads the current home id and
     * user id from storage when it runs, not when it was queued, so a delayed message acts on
     * whatever home is current at that moment.
     */
    public static class DataHandler extends WeakHandler {
        public DataHandler(HomeDataManager owner, Looper looper) {
            super(owner, looper);
        }

        @Override
        public void handleMessage(Object targetObj, Message msg) {
            HomeDataManager dataManager = (HomeDataManager) targetObj;
            // The owner passed to the constructor arrives here as targetObj; if it or the message
            // is null the message is dropped after an error log.
            if (dataManager == null || msg == null) {
                LogUtil.error(false, getLogTag(), "data handle object or msg is null!");
                return;
            }
            LogUtil.warn(true, getLogTag(), "handleMessage msg.what ", msg.what);
            // 这里写获取数据具体代码
            switch (msg.what) {
                // Message 0: query the home list; HomeInfoCallback then chooses the current home
                // and queues message 1 (full refresh) or 3 (create a home).
                case 0:
                    CloudServiceControl.getInstance().getAllHomes(
                            true, homeInfoCallback, 3, true);
                    break;
                // Message 1: full refresh of the current home; the id is read once and reused for
                // home data, rooms and members, so all three requests target the same home even if
                // it changes meanwhile.
                case 1:
                    LogUtil.warn(true, getLogTag(), "doGetAllInfo start");
                    String homeId = DataBaseApi.getCurrentHomeId();
                    CloudAccountManager.Companion.getInstance().refreshHomeData(homeId, true,
                            new CloudAccountRefreshCallback(this, homeId));
                    CloudServiceControl.getInstance().getAllRooms(true,
                            homeId, roomInfoCallback, 3);
                    CloudServiceControl.getInstance().queryMembers(homeId, memberChangedCallback, 3);
                    // The rules event goes out at once, without waiting for any of the requests
                    // above to answer.
                    EventBus.dispatch(new EventBus.Event2("DataBaseApi_Rules_Insert_DB_Success"));
                    // 获取家庭的账号信息
                    CloudServiceControl.getInstance().queryAccountInfo(new AccountInfoCallback(this));
                    break;
                // Message 2: the cache is flagged not ready before the reload starts, and
                // DeviceInfoCallback handles the result, which on success queues message 13.
                case 2:
                    DeviceCacheApiImpl.INSTANCE.cacheReady = false;
                    // 获取全屋设备
                    DeviceCacheApiImpl.INSTANCE.loadDevices(DataBaseApi.getCurrentHomeId(), deviceInfoCallback, true);
                    break;
                // Message 14: the same home query as 0 but with the last flag false, followed by a
                // device reload (message 2, debounced to 1 s) and a network-type check.
                case 14:
                    CloudServiceControl.getInstance().getAllHomes(
                            true, homeInfoCallback, 3, false);

                    // 刷新设备信息
                    sendDelayedMessage(2);

                    // 检测当前网络类型
                    SmartConnectionManager.getInstance().startCheckNetworkType(null);
                    break;
                // Message 13: make the owner's member entry in the current home match the HW
                // nickname kept with the login info, sending an update to the cloud only when a
                // field had to change.
                case 13:
                    String ownerHomeId = DataBaseApi.getCurrentHomeId();
                    String memberUserId = DataBaseApi.getInternalStorage("last_id");
                    LoginInfoTable ownerLoginInfo = LoginInfoManager.get(memberUserId);
                    List<AiLifeMemberEntity> memberEntities = MemberConverter.toMemberEntities(
                            MineDataBaseApi.getMemberInfo(memberUserId, ownerHomeId));
                    // A missing login row, member list or current home id ends the sync quietly
                    // with no cloud call.
                    if (ownerLoginInfo == null || memberEntities == null || StringUtils2.isEmptyString(ownerHomeId)) {
                        break;
                    }
                    // 同步当前家庭owner成员的账号名和昵称
                    Iterator<AiLifeMemberEntity> memberIterator = memberEntities.iterator();
                    // Only the first entry with role "owner" in the current home is handled; after
                    // it handleMessage returns, so any later matching entries are left as they
                    // are.
                    while (memberIterator.hasNext()) {
                        MemberInfoEntity ownerEntity = memberIterator.next();
                        if (ownerEntity == null || !TextUtils.equals(ownerEntity.getRole(), "owner")
                                || !TextUtils.equals(ownerEntity.getHomeId(), ownerHomeId)) {
                            continue;
                        }
                        String accountName = ownerEntity.getAccountName();
                        String name = ownerEntity.getName();
                        String hwNickName = ownerLoginInfo.getHwNickName();
                        boolean isNeedUpdate;
                        // Trace: nickname "Ann", accountName "Bob", name "Bo" sets the account
                        // name to "Ann"; the second read of the nickname gives "Ann" again, which
                        // differs from "Bo", so the name also becomes "Ann" and isNeedUpdate ends
                        // true.
                        if (!TextUtils.isEmpty(hwNickName) && !TextUtils.equals(accountName, hwNickName)) {
                            ownerEntity.setAccountName(hwNickName);
                            isNeedUpdate = true;
                        } else {
                            isNeedUpdate = false;
                        }
                        String currentNickName = ownerLoginInfo.getHwNickName();
                        // With an empty nickname the name is only filled in when it is empty as
                        // well; a non-empty stored name is then kept.
                        if (TextUtils.isEmpty(currentNickName)) {
                            if (TextUtils.isEmpty(name)) {
                                ownerEntity.setName(hwNickName);
                                isNeedUpdate = true;
                            }
                        } else if (!TextUtils.equals(currentNickName, name)) {
                            ownerEntity.setName(currentNickName);
                            isNeedUpdate = true;
                        }
                        LogUtil.warn(true, getLogTag(), " ownerMember isNeedUpdate = ", isNeedUpdate);
                        if (StringUtils2.isEmptyString(ownerHomeId)) {
                            LogUtil.warn(true, getLogTag(), " tempEntity or homeId is null");
                            return;
                        }
                        // A fresh entity carrying only the account name and name is sent,
                        // addressed by the owner's member id; OwnerMemberUpdateCallback receives
                        // the result.
                        if (isNeedUpdate) {
                            AiLifeMemberEntity memberEntity = new AiLifeMemberEntity();
                            memberEntity.setAccountName(ownerEntity.getAccountName());
                            memberEntity.setName(ownerEntity.getName());
                            CloudServiceControl.getInstance().updateMemberInfo(ownerHomeId, ownerEntity.getMemberId(),
                                    memberEntity, new OwnerMemberUpdateCallback(dataManager), 3);
                        }
                        return;
                    }
                    break;
                // Message 4: rename the homes owned by this user whose stored name differs from
                // the HW nickname.
                case 4:
                    LogUtil.warn(true, getLogTag(), "data update home");
                    String userID = DataBaseApi.getInternalStorage("last_id");
                    final LoginInfoTable loginInfoTable = LoginInfoManager.get(userID);
                    // 所有家庭信息
                    List<AiLifeHomeEntity> aiLifeHomeEntities = HomeManageUtils.toEntityList(
                            DataBaseApi.getHomeInfo(userID));
                    if (loginInfoTable == null || aiLifeHomeEntities == null || aiLifeHomeEntities.isEmpty()) {
                        LogUtil.warn(true, getLogTag(), " loginInfo or homeInfoEntities is invalid");
                        return;
                    }

                    String hwLoginName = loginInfoTable.getHwNickName();
                    List<String> idList;
                    // An empty nickname gives an empty id list, which ends the case below without
                    // a cloud call.
                    if (StringUtils2.isEmptyString(hwLoginName)) {
                        idList = ListUtils.emptyList();
                    } else {
                        idList = new ArrayList<>(aiLifeHomeEntities.size());
                        // role不等于owner,或者owner ==角色昵称 的家庭都要移除出去，留下需要修改name的家庭id
                        Iterator<AiLifeHomeEntity> entityIterator = aiLifeHomeEntities.iterator();
                        // Trace: homes H1 (owner, "Old"), H2 (owner, "Ann") and H3 (family) with
                        // nickname "Ann" give idList [H1]; H2 and H3 are removed from the entity
                        // list, and null entries are skipped without removal.
                        while (entityIterator.hasNext()) {
                            AiLifeHomeEntity tempEntity = entityIterator.next();
                            if (tempEntity == null) {
                                continue;
                            }
                            // 是当前用户创建的家庭，但是存储的非当前角色昵称
                            if (TextUtils.equals("owner", tempEntity.getRole())
                                    && !TextUtils.equals(tempEntity.getName(), hwLoginName)) {
                                idList.add(tempEntity.getHomeId());
                            } else {
                                // owner ==角色昵称的家庭都要移除出去
                                entityIterator.remove();
                            }
                        }
                    }
                    // 如果不需要更新，直接返回
                    if (idList.isEmpty()) {
                        LogUtil.warn(true, getLogTag(), " homeIdList isEmpty");
                        return;
                    }
                    LogUtil.warn(true, getLogTag(), "data update home，homeIdList.size() = ", idList.size());

                    // 更新家庭名称
                    CloudServiceControl.getInstance().updateHomeNames(false,
                            DataBaseApi.getCurrentHomeId(), new HomeNameUpdateCallback(this, hwLoginName, idList), 3);
                    break;
                // Message 3: create a first home, named after the HW nickname or "home_one" when
                // there is no nickname or no login row.
                case 3:
                    // 调用接口创建家庭,单独创建家庭
                    AiLifeHomeEntity aiLifeHomeEntity = new AiLifeHomeEntity();
                    aiLifeHomeEntity.setHomeId("1000");
                    String userId = DataBaseApi.getInternalStorage("last_id");
                    // 使用HW昵称作为家庭的默认名字
                    LoginInfoTable loginInfo4CreateHome = LoginInfoManager.get(userId);
                    String homeName = "";
                    if (loginInfo4CreateHome != null) {
                        homeName = loginInfo4CreateHome.getHwNickName();
                    }
                    if (!TextUtils.isEmpty(homeName)) {
                        aiLifeHomeEntity.setName(homeName);
                    } else {
                        aiLifeHomeEntity.setName("home_one");
                    }

                    // Throttle: with the last request sent at 10 000 ms and now at 14 000 ms the
                    // gap is 4 000 < 6 000, so this request is only logged and not queued again;
                    // the timestamp moves only when a request really goes out.
                    if (System.currentTimeMillis() - lastCreateHomeTime < 6000L) {
                        LogUtil.info(true, getLogTag(), "create home the frequency is too high.");
                    } else {
                        lastCreateHomeTime = System.currentTimeMillis();
                        CloudServiceControl.getInstance().createHome(aiLifeHomeEntity, createHomeCallback, 3);
                    }
                    break;
                // Message 10001: fetch the detail of the group stored as "currentGroupId";
                // GroupListCallback queues it after each successful group-list query.
                case 10001:
                    // 分享组信息变化查询
                    GroupCloudApi.queryGroupDetail(DataBaseApi.getInternalStorage("currentGroupId"),
                            groupDetailCallback, 3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bus listener for the names registered in getInstance; it rejects most events when offline,
     * takes the entity from the intent's "entity_key" extra, and passes the work to mHandler as a
     * posted task or a debounced numbered message.
     */
    public static class DataEventCallback implements EventBus.EventListener2 {
        @Override
        public void onEvent(final EventBus.Event2 event) {
            if (event == null) {
                LogUtil.warn(true, getLogTag(), "DataEventBusCallback00 event is null");
                return;
            }
            final String action = event.name;
            LogUtil.warn(true, getLogTag(), " action = ", action);

            // 需要支持本地配置的action
            if (DataBaseApi.getNetworkType() == -1
                    && !isLocalControlAction(action)
                    && !StringUtils2.isEqual(action, "inviteEvent")
                    && !StringUtils2.isEqual(action, "SNSInviteJoinGroup")
                    && !StringUtils2.isEqual(action, "SNSApplyToJoinGroup")
                    && !StringUtils2.isEqual(action, "multiHome_inviteHomeMember")
                    && !StringUtils2.isEqual(action, "multiHome_applyJoinHomeBybroadcast")) {
                LogUtil.error(true, getLogTag(), "getNetworkType is NO_NETWORK, return!");
                // 若为mqtt登陆状态刷新，则依旧执行。
                if (!TextUtils.equals(action, "mqttlogin_change")) {
                    return;
                }
            }

            // A null intent leaves the entity null; the cases with an instanceof check stop there,
            // while the group and multi-home cases pass the null on to their handlers.
            Intent eventIntent = event.intent;
            final Serializable serializableObj;
            if (eventIntent != null) {
                serializableObj = SharedHelpers.getSerializableExtra(eventIntent, "entity_key");
            } else {
                serializableObj = null;
            }

            // Null or empty actions end here, before the switch, which would throw
            // NullPointerException on a null String.
            if (StringUtils2.isEmptyString(action)) {
                return;
            }
            switch (action) {
                // An MQTT login change re-queries both the home list and the group list, and this
                // runs even when the gate above found no network.
                case "mqttlogin_change":
                    CloudServiceControl.getInstance().getAllHomes(
                            true, homeInfoCallback, 3, true);
                    GroupCloudApi.queryGroupList(groupListCallback, 3);
                    break;
                case "get_devices_from_cloud":
                    sendDelayedMessage(2);
                    break;
                case "inviteEvent" :
                    // Only an ArrayList entity is accepted; it is placed in a new intent under the
                    // same key and sent on as "invite_home_member_to_family".
                    if (!(serializableObj instanceof ArrayList)) {
                        LogUtil.warn(true, getLogTag(), "DataEventBusCallback01 parameters is invalid ");
                        break;
                    }
                    Intent inviteEventIntent = new Intent();
                    inviteEventIntent.putExtra("entity_key", serializableObj);
                    SharedHelpers.sendEventWithIntent("invite_home_member_to_family", inviteEventIntent);
                    break;
                case "addHomeDevice":
                    // The device-list refresh (message 14) is queued even when the entity fails
                    // the check inside handleOtherSharedEvent.
                    handleOtherSharedEvent(serializableObj, action);
                    sendDelayedMessage(14);
                    break;
                case "deleteHomeDevice":
                    handleOtherSharedEvent(serializableObj, action);
                    break;
                case "device_Status":
                    if (!(serializableObj instanceof AiLifeDeviceEntity)) {
                        LogUtil.warn(true, getLogTag(), " DataEventBusCallback06 parameters is invalid ");
                        break;
                    }
                    final AiLifeDeviceEntity deviceEntity = (AiLifeDeviceEntity) serializableObj;
                    // 设备上下线状态变化刷新设备
                    mHandler.post(() -> refreshDeviceOnlineStatus(deviceEntity));
                    break;
                case "addHomeMember":
                case "deleteHomeMember":
                    if (!(serializableObj instanceof MemberMqttEntity)) {
                        LogUtil.warn(true, getLogTag(), " DataEventBusCallback03 parameters is invalid ");
                        break;
                    }
                    final MemberMqttEntity memberMqttEntity = (MemberMqttEntity) serializableObj;
                    mHandler.post(() -> refreshMemberInfo(memberMqttEntity, action));
                    break;
                case "roomAdded":
                case "roomNameUpdated":
                case "roomDeleted":
                    if (!(serializableObj instanceof RoomMqttEntity)) {
                        LogUtil.warn(true, getLogTag(), " DataEventBusCallback05 parameters is invalid ");
                        break;
                    }
                    final RoomMqttEntity roomMqttEntity = (RoomMqttEntity) serializableObj;
                    mHandler.post(() -> refreshRoomInfo(roomMqttEntity, action));
                    break;
                case "request_update_devices":
                    // CoapIpHelper is reset before the stereo data request; StereoUpdateCallback
                    // receives that result.
                    CoapIpHelper.reset();
                    SpeakerStereoManager.getInstance().getStereoData(3, null, new StereoUpdateCallback());
                    break;
                case "batch_BindDevice":
                case "batch_DeviceDataChanged":
                case "batch_DeviceStatus":
                    // Batch reports use a 3000 ms debounce instead of the 1000 ms one in
                    // sendDelayedMessage: twenty reports 500 ms apart give a single device reload
                    // 3 s after the last one.
                    if (mHandler == null) {
                        break;
                    }
                    mHandler.removeMessages(2);
                    mHandler.sendEmptyMessageDelayed(2, 3000L);
                    break;
                // These three only get the group handling on the handler thread; the group events
                // below also queue a device-list refresh through message 14.
                case "SNSAgreeJoinGroup":
                case "SNSRejectJoinGroup":
                case "SNSApplyToJoinGroup":
                    mHandler.post(() -> handleSnsGroupEvent(serializableObj, action));
                    break;
                case "SNSDismissGroup":
                case "SNSDelGroupMember":
                case "SNSQuitGroup":
                case "SNSInviteJoinGroup":
                case "SNSAddGroupDevice":
                case "SNSDelGroupDevice":
                case "SNSAllowJoinGroup":
                case "SNSUnallowJoinGroup":
                    mHandler.post(() -> handleSnsGroupEvent(serializableObj, action));
                    sendDelayedMessage(14);
                    break;
                case "multiHome_dismissHome":
                case "multiHome_agreeJoinHome":
                case "multiHome_agreeJoinHomebyscan":
                case "multiHome_quitHome":
                case "multiHome_deleteMember":
                case "multiHome_allowJoinHomeByBroadcast":
                    mHandler.post(() -> handleMultiHomeEvent(serializableObj, action));
                    break;
                case "device_Deleted":
                    // Device authorization is removed only when an entity arrives, but the reload
                    // (message 2) is queued in either case.
                    if (serializableObj instanceof AiLifeDeviceEntity) {
                        AiLifeDeviceEntity deviceTemptEntity = (AiLifeDeviceEntity) serializableObj;
                        SecurityGuardUtils.deleteDeviceAuth(deviceTemptEntity.getDeviceId());
                    }
                    sendDelayedMessage(2);
                    break;
                default:
                    break;
            }
        }

        /**
         * 无网络时仍需本地处理的事件
         *
         * @param action 事件名称
         * @return 是否为本地控制事件
         */
        private static boolean isLocalControlAction(String action) {
            // Only "device_Data_Changed" counts as a local-control action; a null or empty action
            // returns false.
            if (TextUtils.isEmpty(action)) {
                return false;
            }
            LogUtil.warn(true, getLogTag(), "isLocalControlAction action");
            return "device_Data_Changed".equals(action);
        }

        /**
         * 处理外部共享事件
         *
         * @param serializableObj 共享数据
         * @param action 事件名称
         */
        public final void handleOtherSharedEvent(Serializable serializableObj, final String action) {
            // Only an OtherSharedDeviceMqttEntity is accepted; the add or delete itself runs later
            // on the handler thread, under lock, through refreshOtherSharedDeviceInfo.
            if (!(serializableObj instanceof OtherSharedDeviceMqttEntity)) {
                LogUtil.warn(true, getLogTag(), " DataEventBusCallback02 parameters is invalid ");
                return;
            }
            final OtherSharedDeviceMqttEntity otherSharedDeviceMqttEntity = (OtherSharedDeviceMqttEntity) serializableObj;
            mHandler.post(() -> refreshOtherSharedDeviceInfo(otherSharedDeviceMqttEntity, action));
        }
    }

    /**
     * Tag shared by every log line of this class and its nested callbacks.
     */
    public static String getLogTag() {
        return "l84";
    }

    /**
     * Result of each home-list query (messages 0 and 14 and "mqttlogin_change"); it chooses the
     * current home and whether the next step is the full refresh (1) or creating a home (3).
     */
    public static class HomeInfoCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String errMsg, Object data) {
            // Starts at 1, so a failed query still runs message 1 for whatever current home is
            // already stored and still publishes "homes_changed".
            int msgType = 1;
            if (errorCode == 0) {
                LogUtil.info(false, getLogTag(), " getAllHome suc");
                List<? extends HomeInfoEntity> aiLifeHomeEntities =
                        JsonUtils.toList(data, AiLifeHomeEntity.class);
                // 需要判断这个list是否为空，为空可能没有家庭，那么需要创建一个家庭
                if (aiLifeHomeEntities == null || aiLifeHomeEntities.isEmpty()) {
                    LogUtil.info(true, getLogTag(), "get home success, but no homeinfo, need createhome");
                    msgType = 3;
                }
                // 设置当前家庭id
                else {
                    String homeId = "";
                    // The first entry with role "owner" and a non-empty id is the fallback home;
                    // entries with any other role are never chosen.
                    for (HomeInfoEntity aiLifeHomeEntity : aiLifeHomeEntities) {
                        if (aiLifeHomeEntity == null) {
                            LogUtil.warn(false, getLogTag(), "aiLifeHomeEntity is null");
                            continue;
                        }
                        if (TextUtils.equals("owner", aiLifeHomeEntity.getRole())
                                && !TextUtils.isEmpty(aiLifeHomeEntity.getHomeId())) {
                            homeId = aiLifeHomeEntity.getHomeId();
                            break;
                        }
                    }
                    // Trace: current "h3" with list [h1 family, h2 owner, h3 family] keeps "h3";
                    // current "h9", absent from the list, switches to "h2"; no current id sets
                    // "h2". A list with no owned home leads to creating one instead.
                    if (!TextUtils.isEmpty(homeId)) {
                        String currentHomeId = DataBaseApi.getCurrentHomeId();
                        if (TextUtils.isEmpty(currentHomeId)) {
                            DataBaseApi.setCurrentHomeId(homeId);
                        } else {
                            LogUtil.info(true, getLogTag(), "The home id has been set before.");
                            boolean isCurrentExit = false;
                            if (!TextUtils.isEmpty(currentHomeId)) {
                                for (HomeInfoEntity aiLifeHomeEntity : aiLifeHomeEntities) {
                                    if (aiLifeHomeEntity == null) {
                                        LogUtil.warn(false, getLogTag(), "aiLifeHomeEntity is null");
                                        continue;
                                    }
                                    if (TextUtils.equals(currentHomeId, aiLifeHomeEntity.getHomeId())) {
                                        isCurrentExit = true;
                                        break;
                                    }
                                }
                            } else {
                                LogUtil.warn(true, getLogTag(), "parameter invalid");
                            }
                            // 当前家庭不在家庭列表中时，更新当前家庭id
                            if (!isCurrentExit) {
                                DataBaseApi.setCurrentHomeId(homeId);
                            }
                        }
                    } else {
                        // 没有自己创建的家庭时需要创建家庭
                        msgType = 3;
                    }
                }
            } else {
                LogUtil.info(false, getLogTag(), " getAllHome fail");
            }

            LogUtil.info(true, getLogTag(), "homeInfoCallback enter --------- errCode : ", errorCode, "msgType:", msgType);
            // Creation is skipped once homeCreated is set, and an already pending message 3 is not
            // replaced, so repeated empty answers cannot stack up create requests; a new one is
            // queued with a 1000 ms delay.
            if (msgType == 3) {
                // 已创建过家庭时不再重复创建
                if (!homeCreated) {
                    if (!mHandler.hasMessages(3)) {
                        mHandler.sendEmptyMessageDelayed(3, 1000);
                    } else {
                        LogUtil.info(true, getLogTag(), "create home is sending");
                    }
                } else {
                    LogUtil.info(true, getLogTag(), "create home is success, skip!");
                }
            } else {
                // Removing first keeps at most one pending message of this type, and the new one
                // is sent without delay.
                mHandler.removeMessages(msgType);
                mHandler.sendEmptyMessage(msgType);
            }
            // 如果家庭查询成功
            if (msgType == 1) {
                publishEvent("homes_changed");
            } else {
                LogUtil.warn(true, getLogTag(), "GetAllHomeCallback msgType=: ", msgType);
            }
        }
    }

    /**
     * 创建家庭后的回调
     */
    public static class CreateHomeCallback implements BaseResultCallback {
        public CreateHomeCallback() {
        }

        @Override
        public void onResult(int errorCode, String errMsg, Object data) {
            // Result of the createHome request sent by message 3.
            LogUtil.warn(true, getLogTag(), "mCreateHomeCallback enter --------- errCode : ", errorCode);
            boolean needShowDialog = false;
            if (errorCode == 0 && data instanceof AiLifeHomeEntity) {
                ErrorLogger.log(true, getLogTag(), " createHome suc");
                AiLifeHomeEntity aiLifeHomeEntity = (AiLifeHomeEntity) data;
                String homeId = aiLifeHomeEntity.getHomeId();
                // A success with a non-empty id sets homeCreated, which blocks later create
                // attempts, makes the new home current and tells the owner side through
                // "create_home_success_to_owner".
                if (!TextUtils.isEmpty(homeId)) {
                    // 设置当前家庭id
                    homeCreated = true;
                    // The instance returned here is discarded; the call is made before the new
                    // home id is stored.
                    DeviceController.getInstance();
                    DataBaseApi.setCurrentHomeId(homeId);
                    LogUtil.warn(true, getLogTag(), "mCreateHomeCallback : home role = ", aiLifeHomeEntity.getRole());
                    publishEvent("create_home_success_to_owner");
                    needShowDialog = true;
                }
            } else {
                // Code 201803 re-queries homes after 2000 ms and returns before message 1, so the
                // full refresh then comes from that new query; every other failure falls through
                // and still runs message 1.
                if (errorCode == 201803) {
                    ErrorLogger.log(true, getLogTag(), " createHome fail,errCode= 201803");
                    mHandler.removeMessages(0);
                    // 两秒后重新查询家庭
                    mHandler.sendEmptyMessageDelayed(0, 2000);
                    return;
                }
                ErrorLogger.log(true, getLogTag(), " createHome fail,errCode= ", errorCode);
            }
            // Every path that gets here runs the full refresh at once for whatever home is
            // current, and "homes_changed" follows only after a successful create.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
            if (needShowDialog) {
                // 创建家庭成功后，要发送一下
                publishEvent("homes_changed");
            }
        }
    }

    /**
     * Result of a home update: a success carrying a home id publishes "homes_changed"; code 201803
     * re-queries homes after 2 s and reports "create_home_fail_to_owner"; other failures do
     * nothing.
     */
    private static class UpdateHomeCallback implements BaseResultCallback {

        @Override
        public void onResult(int errorCode, String errMsg, Object data) {
            LogUtil.warn(true, getLogTag(), "mUpdateHomeCallback enter --------- errCode : ", errorCode);

            if (errorCode == 0 && data instanceof AiLifeHomeEntity) {
                AiLifeHomeEntity aiLifeHomeEntity = (AiLifeHomeEntity) data;
                String homeId = aiLifeHomeEntity.getHomeId();
                if (!TextUtils.isEmpty(homeId)) {
                    publishEvent("homes_changed");
                }
            } else {
                if (errorCode == 201803) {
                    mHandler.removeMessages(0);
                    // 两秒后重新查询家庭
                    mHandler.sendEmptyMessageDelayed(0, 2000);

                    publishEvent("create_home_fail_to_owner");
                }
            }
        }
    }

    private static class RoomInfoCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String errMsg, Object data) {
            LogUtil.warn(true, getLogTag(), "mRoomInfoCallback enter --------- errCode : ", errorCode);
            // Code 202005 is handled like success for listeners, so "rooms_changed" is still
            // published; 201803 re-queries the home list after 2 s, and any other code is only
            // logged.
            if (errorCode == 0) {
                ErrorLogger.log(true, getLogTag(), " getAllRoom suc");
                publishEvent("rooms_changed");
            } else if (errorCode == 202005) {
                ErrorLogger.logWithCode(true, getLogTag(), errorCode, " getAllRoom fail");
                publishEvent("rooms_changed");
            } else if (errorCode == 201803) {
                ErrorLogger.logWithCode(true, getLogTag(), errorCode, " getAllHome fail");
                mHandler.removeMessages(0);
                // 两秒后重新查询家庭
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                ErrorLogger.logWithCode(true, getLogTag(), errorCode, " getAllRoom other");
            }
        }
    }

    /**
     * Result of the device load started by message 2.
     */
    public static class DeviceInfoCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String errMsg, Object data) {
            LogUtil.warn(true, getLogTag(), "mDeviceInfoCallback enter --------- errCode : ", errorCode);
            if (errorCode == 0) {
                ErrorLogger.log(true, getLogTag(), " getAllReceiveDevices suc");
                publishEvent("devices_changed");
                // 设备查询成功需要通知设备列表页查询状态
                publishEvent("devices_update_success");
                // First success only: after 5000 ms a boot task is posted, picked by whether the
                // app is in the foreground; devicesInitDone is set only when the handler exists to
                // carry that task.
                if (!devicesInitDone) {
                    if (mHandler != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Context applicationCon = AppContextHelper.getAppContext();
                                if (AppContextHelper.isAppForeground(applicationCon, applicationCon.getPackageName())) {
                                    BootAction.postTask(3, BootAction.removeEvent(1));
                                } else {
                                    LogUtil.info(true, getLogTag(), "DeepLinkReached");
                                    BootAction.postEvent(1);
                                }
                            }
                        }, 5 * 1000);
                        devicesInitDone = true;
                    }
                }
                // 通知远程服务设备已变化
                try {
                    // A RemoteException from the proxy is logged and does not stop the message 13
                    // queued below.
                    if (HomeDataManager.shareDeviceService != null) {
                        HomeDataManager.shareDeviceService.notifyDataChanged("device_changed");
                    }
                } catch (RemoteException remoteException) {
                    LogUtil.error(false, getLogTag(), "GetAllShareDevices RemoteException ");
                }
                // The owner-name sync (message 13) follows each successful load by 2000 ms, and
                // repeated loads within that window collapse into one sync.
                if (mHandler != null) {
                    mHandler.removeMessages(13);
                    mHandler.sendEmptyMessageDelayed(13, 2000);
                }
            } else {
                // Code 201803 re-queries homes after 2 s without the "devices_update_failed"
                // notice that every other failure sends.
                if (errorCode == 201803) {
                    if (mHandler != null) {
                        mHandler.removeMessages(0);
                        // 两秒后重新查询家庭
                        mHandler.sendEmptyMessageDelayed(0, 2000);
                    }
                    ErrorLogger.logWithCode(true, getLogTag(), errorCode, " getAllReceiveDevices fail");
                } else {
                    ErrorLogger.logWithCode(true, getLogTag(), errorCode, " getAllReceiveDevices fail");
                    // 设备列表刷新失败时通知设备列表页
                    publishEvent("devices_update_failed");
                }
            }
            // The sync stage is reported on every result, success or failure.
            DeviceSyncManager.getInstance().notifyStage("app start");
        }
    }

    public static class AllHomesCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String errMsg, @Nullable Object data) {
            // Any non-zero code only logs; success tells listeners through
            // "multiHome_homesChanged".
            if (errorCode != 0) {
                LogUtil.warn(true, getLogTag(), "queryAllHomes fail");
                return;
            }
            SharedHelpers.sendEvent("multiHome_homesChanged");
        }
    }

    public static class HomeMembersCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String errMsg, @Nullable Object data) {
            // Any non-zero code only logs; success tells listeners through
            // "multiHome_homesMemberChanged".
            if (errorCode != 0) {
                LogUtil.warn(true, getLogTag(), "queryHomeMembers fail");
                return;
            }
            SharedHelpers.sendEvent("multiHome_homesMemberChanged");
        }
    }

    public static class GroupDetailCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String errMsg, @Nullable Object data) {
            // Any non-zero code only logs; success tells listeners through "SNSGroupsChanged".
            if (errorCode != 0) {
                LogUtil.warn(true, getLogTag(), "queryGroupDetail fail");
                return;
            }
            SharedHelpers.sendEvent("SNSGroupsChanged");
        }
    }

    public static class GroupListCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String errMsg, @Nullable Object data) {
            if (errorCode != 0) {
                LogUtil.warn(true, getLogTag(), "queryGroupList fail");
                return;
            }
            // Success queues 10001 at once, replacing any pending one, so several group-list
            // answers in a row end in a single detail query.
            mHandler.removeMessages(10001);
            mHandler.sendEmptyMessage(10001);
        }
    }

    /**
     * 发送事件通知
     *
     * @param event 事件名称
     */
    public static void publishEvent(String event) {
        // Wrapper over SharedHelpers.sendEvent, used for the change notices sent from this class.
        SharedHelpers.sendEvent(event);
    }

    /**
     * 定时刷新查询
     *
     * @param msg 类型
     */
    public static void sendDelayedMessage(int msg) {
        // Debounce: calls at 0, 400 and 800 ms leave one message that fires at 1800 ms; each call
        // needs getInstance to have run, since mHandler is used without a check.
        mHandler.removeMessages(msg);
        mHandler.sendEmptyMessageDelayed(msg, 1000L);
    }

    /**
     * Drops a device of another home (a shared one opened from outside the current home) from the
     * device cache; the devices of the current home stay.
     */
    public static void removeDeviceCache(String homeId, String deviceId) {
        // An empty deviceId also returns before touching the cache.
        if (TextUtils.isEmpty(deviceId) || TextUtils.equals(homeId, DataBaseApi.getCurrentHomeId())) {
            return;
        }
        DeviceCacheApiImpl.INSTANCE.removeDevice(deviceId);
    }

    /**
     * 重新拉取设备并刷新家庭成员
     *
     * @param homeId 家庭id
     */
    public static void updateHomeDevices(String homeId) {
        // Goes through the bus, so the device reload reaches DataEventCallback as
        // "get_devices_from_cloud", where it becomes a debounced message 2 and is subject to the
        // offline gate.
        EventBus.dispatch(new EventBus.Event2("get_devices_from_cloud"));
        // Same handling as memberChangedCallback, with a new callback object for each call.
        CloudServiceControl.getInstance().queryMembers(homeId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, @Nullable Object data) {
                LogUtil.info(true, getLogTag(), "errorCode is ", errorCode);
                if (errorCode == 0) {
                    SharedHelpers.sendEvent("members_changed");
                }
            }
        }, 3);
    }

    /**
     * 刷新家庭成员信息
     *
     * @param memberMqttEntity 家庭成员信息
     * @param type 事件类型
     */
    public static void refreshMemberInfo(MemberMqttEntity memberMqttEntity, String type) {
        synchronized (lock) {
            LogUtil.warn(true, getLogTag(), " refreshMemberInfo() type= ", type);
            // Any type other than add and delete is only logged; the whole branch runs while
            // holding lock.
            if (TextUtils.equals(type, "addHomeMember")) {
                onAddHomeMember(memberMqttEntity);
            } else if (TextUtils.equals(type, "deleteHomeMember")) {
                onDeleteHomeMember(memberMqttEntity);
            } else {
                LogUtil.warn(true, getLogTag(), "refreshMemberInfo --other");
            }
        }
    }

    public static void onAddHomeMember(MemberMqttEntity memberMqttEntity) {
        // A null entity or an empty home id ends the call before any write.
        if (memberMqttEntity == null || TextUtils.isEmpty(memberMqttEntity.getHomeId())) {
            LogUtil.error(false, getLogTag(), " publishAddHomeMember entity is null ");
            return;
        }

        // The event's home is recorded for the logged-in user with role "family", and the home row
        // also stores this entity as a JSON string in its info column.
        HomeInfoEntity homeInfoEntity = new AiLifeHomeEntity();
        homeInfoEntity.setHomeId(memberMqttEntity.getHomeId());
        homeInfoEntity.setName(memberMqttEntity.getName());
        homeInfoEntity.setRole("family");

        HomeInfoTable homeInfoTable = new HomeInfoTable();
        String userId = DataBaseApi.getInternalStorage("last_id");
        homeInfoTable.setUserId(userId);
        homeInfoTable.setHomeId(memberMqttEntity.getHomeId());
        homeInfoTable.setName(memberMqttEntity.getName());
        homeInfoTable.setRole("family");
        homeInfoTable.setHomeInfo(JSON.toJSONString(homeInfoEntity));
        HomeDataBaseApi.updateHomeInfo(homeInfoTable);

        AiLifeMemberEntity lifeMemberEntity = new AiLifeMemberEntity();
        lifeMemberEntity.setHomeId(memberMqttEntity.getHomeId());
        lifeMemberEntity.setMemberId(memberMqttEntity.getMemberId());
        lifeMemberEntity.setUserId(memberMqttEntity.getUserId());
        lifeMemberEntity.setRole(memberMqttEntity.getRole());
        lifeMemberEntity.setName(memberMqttEntity.getName());
        lifeMemberEntity.setAccountName(memberMqttEntity.getAccountName());
        // The member row is keyed by the current home id, not by the event's home id, and it is
        // marked as joined only when the converter returns a table.
        MemberInfoTable memberInfoTable = MemberConverter.toMemberTable(
                userId, DataBaseApi.getCurrentHomeId(), lifeMemberEntity);
        if (memberInfoTable != null) {
            memberInfoTable.setIsJoined(1);
        }
        MineDataBaseApi.updateMemberInfo(memberInfoTable);

        // Only events whose member role is "owner" are forwarded, as "add_home_member_to_family",
        // with the original MQTT entity under "entity_key".
        if (TextUtils.equals(memberMqttEntity.getRole(), "owner")) {
            Intent intent = new Intent();
            intent.putExtra("entity_key", memberMqttEntity);
            SharedHelpers.sendEventWithIntent("add_home_member_to_family", intent);
        }
    }

    public static void onDeleteHomeMember(MemberMqttEntity memberMqttEntity) {
        if (memberMqttEntity == null || TextUtils.isEmpty(memberMqttEntity.getHomeId())) {
            LogUtil.error(false, getLogTag(), " publishDeleteHomeMember entity is null ");
            return;
        }

        // What gets removed depends on the logged-in user's role in that home, read from the local
        // home row; with no row for it nothing happens at all.
        String userId = DataBaseApi.getInternalStorage("last_id");

        // 根据移除者，查询家庭角色（是owner或family）
        AiLifeHomeEntity aiLifeHomeEntity = HomeManageUtils.toEntity(
                HomeDataBaseApi.getHomeInfo(userId, memberMqttEntity.getHomeId()));
        if (aiLifeHomeEntity != null) {
            String role = aiLifeHomeEntity.getRole();

            LogUtil.info(true, getLogTag(), " refreshMemberInfo() role = ", role
                    , ",userId = ", LogMasker.mask(memberMqttEntity.getUserId()));

            // 角色为owner
            if (TextUtils.equals(role, "owner")) {
                // 家庭数据库中删除家庭成员
                MineDataBaseApi.deleteMember(
                        userId, memberMqttEntity.getHomeId(), memberMqttEntity.getMemberId());

                // 用户数据库中删除设备
                DataBaseApi.deleteDevice(memberMqttEntity.getUserId(),
                        memberMqttEntity.getHomeId(), 1);
                // Copied into a final local so the Runnable, which runs later, can read it.
                final String localUserId = memberMqttEntity.getUserId();
                BackgroundTaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        SecurityGuardUtils.deleteUserAuth(localUserId);
                    }
                });
                publishEvent("members_changed");

                Intent intent = new Intent();
                intent.putExtra("entity_key", memberMqttEntity);
                SharedHelpers.sendEventWithIntent("delete_home_member_to_owner", intent);
            } else if (TextUtils.equals(role, "family")) {
                // 角色为family，删除该家庭的家庭信息、成员和设备
                String homeId = memberMqttEntity.getHomeId();
                // Family side: the logged-in user is the one removed; the shared camera list and
                // this user's device rows are read before the deletes below remove those devices.
                ArrayList<AiLifeDeviceEntity> shareCameraDevices = AiLifeDeviceApi.toDeviceEntityList(
                        MineDataBaseApi.getDeletedShareCameraDevices(userId, homeId));
                Intent shareCameraDeviceIntent = new Intent();
                shareCameraDeviceIntent.putExtra("shareCameraDevices", shareCameraDevices);
                List<DeviceInfoTable> deviceInfoTables = DataBaseApi.getDeviceInfo(
                        DataBaseApi.getInternalStorage("last_id"), homeId);
                if (!StringUtils2.isEmptyList(deviceInfoTables)) {
                    LogUtil.info(true, getLogTag(), "deleteUserAuthInfo  userId = ", LogMasker.mask(userId)
                            , ",size = ", deviceInfoTables.size());
                    BackgroundTaskExecutor.execute(new DeleteUserAuthRunnable(deviceInfoTables, userId));
                }
                HomeDataBaseApi.deleteHomeInfo(userId, homeId);
                // The member deletion is keyed by the current home id, not by the event's home id.
                MineDataBaseApi.deleteMember(userId, DataBaseApi.getCurrentHomeId(),
                        memberMqttEntity.getMemberId(), 1);
                DataBaseApi.deleteDevice(userId, homeId);
                publishEvent("devices_changed");
                // 家庭成员MQTT事件分发
                shareCameraDeviceIntent.putExtra("entity_key", memberMqttEntity);
                // Both events carry the same intent, holding the camera list under
                // "shareCameraDevices" and the MQTT entity under "entity_key".
                EventBus.dispatch(new EventBus.Event2("delete_home_member_to_family",
                        shareCameraDeviceIntent));
                EventBus.dispatch(new EventBus.Event2("delete_share_device",
                        shareCameraDeviceIntent));
                // A device-list refresh (message 14) follows after 1000 ms, replacing any pending
                // one.
                mHandler.removeMessages(14);
                mHandler.sendEmptyMessageDelayed(14, 1000);
            }
        }
    }

    /**
     * 刷新其他共享设备信息
     *
     * @param otherSharedDeviceMqttEntity 共享设备信息
     * @param type 事件类型
     */
    public static void refreshOtherSharedDeviceInfo(OtherSharedDeviceMqttEntity otherSharedDeviceMqttEntity, String type) {
        synchronized (lock) {
            // Runs under lock; any type other than add and delete is only logged.
            if (TextUtils.equals(type, "addHomeDevice")) {
                onAddSharedDevice(otherSharedDeviceMqttEntity);
            } else if (TextUtils.equals(type, "deleteHomeDevice")) {
                onDeleteSharedDevice(otherSharedDeviceMqttEntity);
            } else {
                LogUtil.warn(true, getLogTag(), "refreshOtherSharedDeviceInfo type=", type);
            }
        }
    }

    public static void onAddSharedDevice(OtherSharedDeviceMqttEntity otherSharedDeviceMqttEntity) {
        if (otherSharedDeviceMqttEntity == null) {
            LogUtil.warn(true, getLogTag(), "refreshOtherSharedDeviceInfo --------- null");
            return;
        }

        List<AiLifeDeviceEntity> lifeDevices = CommonLibUtil.parseDevices(
                otherSharedDeviceMqttEntity.getDevices());
        // An empty parse result ends the call before any database write.
        if (lifeDevices.isEmpty()) {
            LogUtil.warn(true, getLogTag(), "refreshOtherSharedDeviceInfo --------- devices null");
            return;
        }

        String userId = DataBaseApi.getInternalStorage("last_id");
        String homeId = otherSharedDeviceMqttEntity.getHomeId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            LogUtil.warn(true, getLogTag(), "refreshOtherSharedDeviceInfo --------- userId || homeId isEmpty");
            return;
        }
        // Owner role: devices go under the logged-in user as shared, skipping ids DeviceListFilter
        // already knows; any other role stores them under the event's userId with isShared 1.
        if (TextUtils.equals(otherSharedDeviceMqttEntity.getRole(), "owner")) {
            for (AiLifeDeviceEntity lifeDevice : lifeDevices) {
                if (lifeDevice == null) {
                    continue;
                }
                if (!DeviceListFilter.isDeviceExist(lifeDevice.getDeviceId())) {
                    // The owner name falls back to the account name when the name is empty: name
                    // "" with accountName "acct1" gives "acct1".
                    String ownerName = TextUtils.isEmpty(otherSharedDeviceMqttEntity.getName()) ? otherSharedDeviceMqttEntity.getAccountName()
                            : otherSharedDeviceMqttEntity.getName();
                    lifeDevice.setFrom(homeId);
                    lifeDevice.setOwnerName(ownerName);
                    lifeDevice.setFrom(homeId);
                    DeviceInfoTable deviceInfoTable = AiLifeDeviceApi.toSharedDeviceTable(userId,
                            homeId, lifeDevice, true);
                    // 用户数据库中添加其他人共享过来的设备
                    DataBaseApi.updateDeviceInfo(deviceInfoTable);
                }
            }
            EventBus.dispatch(new EventBus.Event2("devices_changed"));
            EventBus.dispatch(new EventBus.Event2("device_shared"));
            // 重新获取全部设备
            mHandler.removeMessages(2);
            mHandler.sendEmptyMessage(2);
        } else {
            String tempuserId = otherSharedDeviceMqttEntity.getUserId();
            // Unlike the owner branch there is no existence check and no null check on entries;
            // only a null table from the converter is skipped.
            for (AiLifeDeviceEntity lifeDevice : lifeDevices) {
                DeviceInfoTable deviceInfoTable = AiLifeDeviceApi.toDeviceTable(
                        tempuserId, homeId, lifeDevice);
                if (deviceInfoTable == null) {
                    continue;
                }
                deviceInfoTable.setIsShared(1);
                // 用户数据库中添加其他人共享过来的设备
                DataBaseApi.updateDeviceInfo(deviceInfoTable);
            }
            // 发送设备分享事件
            SharedHelpers.sendEvent("device_shared");
        }
    }

    public static void onDeleteSharedDevice(OtherSharedDeviceMqttEntity otherSharedDeviceMqttEntity) {
        if (otherSharedDeviceMqttEntity == null) {
            LogUtil.warn(true, getLogTag(), "refreshOtherSharedDeviceInfo --------- null");
            return;
        }

        List<AiLifeDeviceEntity> lifeDevices = CommonLibUtil.parseDevices(
                otherSharedDeviceMqttEntity.getDevices());
        String userId = DataBaseApi.getInternalStorage("last_id");
        String homeId = otherSharedDeviceMqttEntity.getHomeId();

        // An empty device list, user id or home id ends the call before any deletion.
        if (lifeDevices.isEmpty() || TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(homeId)) {
            LogUtil.warn(true, getLogTag(), "onDeleteHomeDeviceRefresh devices userId homeId exits null");
            return;
        }

        String role = otherSharedDeviceMqttEntity.getRole();
        LogUtil.info(true, getLogTag(), "onDeleteHomeDeviceRefresh deleteHomeDevice role:", role,
                ",userId:", LogMasker.mask(otherSharedDeviceMqttEntity.getUserId()));
        if (TextUtils.equals(role, "owner")) {
            // owner权限,删除分享设备
            ArrayList<HiLinkDeviceEntity> mCameraDevices = new ArrayList<>(lifeDevices.size());
            for (AiLifeDeviceEntity lifeDevice : lifeDevices) {
                if (lifeDevice == null) {
                    continue;
                }
                // 删除分享设备后，清除其认证关系
                String deviceId = lifeDevice.getDeviceId();
                // Authorization is removed and the camera lookup made before the row is deleted,
                // because the lookup reads the row for the same user, home and device.
                SecurityGuardUtils.deleteDeviceAuth(deviceId);
                HiLinkDeviceEntity hiLinkDeviceEntity = AiLifeDeviceApi.toHiLinkDevice(
                        DataBaseApi.getDeviceInfo(userId, homeId, deviceId));
                if (hiLinkDeviceEntity != null
                        && PluginConfigHelper.getInstance().isCameraDevice(hiLinkDeviceEntity.getProdId())) {
                    mCameraDevices.add(hiLinkDeviceEntity);
                }
                DeviceInfoTable deviceTempInfoTable = AiLifeDeviceApi.toDeviceTable(
                        userId, homeId, lifeDevice);
                // 用户数据库中删除共享设备
                HomeDataBaseApi.deleteDeviceInfo(deviceTempInfoTable);
            }
            EventBus.dispatch(new EventBus.Event2("devices_changed"));
            EventBus.dispatch(new EventBus.Event2("device_shared_cancel"));
            // Only cameras need the extra "delete_share_device" event; with none the method ends
            // after the two general events.
            if (mCameraDevices.isEmpty()) {
                LogUtil.warn(true, getLogTag(), "entityList == null or entityList.size() <= 0");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("shareCameraDevices", mCameraDevices);
            SharedHelpers.sendEventWithIntent("delete_share_device", intent);
        } else {
            // family权限,删除分享设备
            String tempuserId = otherSharedDeviceMqttEntity.getUserId();
            for (AiLifeDeviceEntity lifeDevice : lifeDevices) {
                DeviceInfoTable deviceInfoTable = AiLifeDeviceApi.toDeviceTable(
                        tempuserId, homeId, lifeDevice);
                if (deviceInfoTable == null) {
                    continue;
                }
                deviceInfoTable.setIsShared(1);

                // 用户数据库中删除共享设备
                HomeDataBaseApi.deleteDeviceInfo(deviceInfoTable);
                // The member query is issued inside the loop, once for each device whose table
                // converts.
                CloudServiceControl.getInstance().queryMembers(homeId, memberChangedCallback, 3);
            }
            SharedHelpers.sendEvent("device_shared_cancel");
        }
    }

    /**
     * 刷新房间信息
     *
     * @param roomMqttEntity 房间信息
     * @param type           事件类型
     */
    public static void refreshRoomInfo(RoomMqttEntity roomMqttEntity, String type) {
        synchronized (lock) {
            // Null entity or empty type ends here; events for a home other than the current one
            // are ignored below.
            if (roomMqttEntity == null || TextUtils.isEmpty(type)) {
                LogUtil.warn(true, getLogTag(), "refreshRoomInfo --------- null");
                return;
            }

            String curHomeId = DataBaseApi.getCurrentHomeId();
            String homeId = roomMqttEntity.getHomeId();
            if (!TextUtils.equals(curHomeId, homeId)) {
                LogUtil.warn(true, getLogTag(), "refreshRoomInfo --------- !TextUtils.equals(curhomeID,homeId)");
                return;
            }

            List<RoomMemberInfo> roomMemberInfos = roomMqttEntity.getRoomMemberInfo();
            if (roomMemberInfos == null || roomMemberInfos.isEmpty()) {
                LogUtil.warn(true, getLogTag(), "refreshRoomInfo --------- roomMemberInfos is empty");
                return;
            }
            // Only the first room entry of the event is applied; any further entries are not read.
            RoomMemberInfo roomMemberInfo = ListUtils.getFirst(roomMemberInfos);
            if (roomMemberInfo == null) {
                LogUtil.warn(true, getLogTag(), "refreshRoomInfo --------- roomMemberInfo is null");
                return;
            }

            // If the room id is not a number, the entity already exists but its id, name and
            // description stay unset, and it is still handed on to toRoomTable.
            RoomCloudEntity roomCloudEntity = null;
            try {
                roomCloudEntity = new RoomCloudEntity();
                roomCloudEntity.setId(Long.valueOf(roomMemberInfo.getRoomId()));
                roomCloudEntity.setName(roomMemberInfo.getName());
                roomCloudEntity.setDescription(roomMemberInfo.getDescription());
            } catch (NumberFormatException ex) {
                LogUtil.error(true, getLogTag(), " refreshRoomInfo NumberFormatException ");
            }

            String userId = DataBaseApi.getInternalStorage("last_id");
            RoomInfoTable dbRoomTable = RoomUtil.toRoomTable(userId, curHomeId, roomCloudEntity, false);
            if (dbRoomTable == null) {
                return;
            }

            LogUtil.warn(true, getLogTag(), "refreshRoomInfo type", type);
            // "roomDeleted" deletes, "roomAdded" inserts or updates, and any other type, here
            // "roomNameUpdated", updates the stored row.
            if ("roomDeleted".equals(type)) {
                HomeDataBaseApi.deleteRoomInfo(dbRoomTable);
            } else if ("roomAdded".equals(type)) {
                HomeDataBaseApi.insertOrUpdateRoomInfo(dbRoomTable);
            } else {
                HomeDataBaseApi.updateRoomInfo(dbRoomTable);
            }
            // The same event name is sent again without an intent, so if DataEventCallback
            // receives it its entity is null and the instanceof check stops it instead of posting
            // another refresh.
            EventBus.dispatch(new EventBus.Event2(type));
        }
    }

    /**
     * 处理多家庭事件
     *
     * @param serializableObj 事件数据
     * @param multiHomeType 多家庭相关事件type
     */
    public static void handleMultiHomeEvent(Serializable serializableObj, String multiHomeType) {
        // Trace: payload {"homeId":"h1","feedNotification":true} gives isUpdateDataBase true; a
        // missing key or a null parse result gives false.
        JSONObject homeJsonObject = JsonUtil3.parseObject(JsonUtils.toJson(serializableObj));
        final boolean isUpdateDataBase = homeJsonObject != null && homeJsonObject.containsKey("feedNotification")
                ? homeJsonObject.getBooleanValue("feedNotification") : false;
        // multiHomeType must not be null, since a switch on a null String throws
        // NullPointerException; onEvent rules that out before posting.
        switch (multiHomeType) {
            case "multiHome_dismissHome":
                homeDismissRefreshDb(serializableObj);
                break;
            // Agree and quit only reload members and devices; dismiss also deletes the house row;
            // deleteMember and the two join routes depend on feedNotification.
            case "multiHome_agreeJoinHome":
                refreshHomeDismissed(serializableObj);
                break;
            case "multiHome_quitHome":
                refreshHomeDismissed(serializableObj);
                break;
            case "multiHome_deleteMember":
                deleteHomeMemberRefreshDb(serializableObj, isUpdateDataBase);
                break;
            case "multiHome_agreeJoinHomebyscan":
                addDeviceRefreshDb(serializableObj, isUpdateDataBase);
                break;
            case "multiHome_allowJoinHomeByBroadcast":
                addDeviceRefreshDb(serializableObj, isUpdateDataBase);
                break;
            default:
                break;
        }
    }

    /**
     * 处理分享组事件
     *
     * @param serializable 分享组信息
     * @param groupType    分享组事件类型
     */
    public static void handleSnsGroupEvent(Serializable serializable, String groupType) {
        // The raw event object is carried under "entity_key" in every event forwarded from here.
        Intent intent = new Intent();
        intent.putExtra("entity_key", serializable);
        switch (groupType) {
            case "SNSDismissGroup":
                GroupDatabaseApi.clearCurrentData();
                EventBus.dispatch(new EventBus.Event2("SNSDismissGroupToFamily", intent));
                break;
            case "SNSDelGroupMember":
                JSONObject deleteGroupMemberJsonObject = JsonUtil3.parseObject(JsonUtils.toJson(serializable));
                // Unlike handleMultiHomeEvent, a missing "feedNotification" here defaults to true,
                // so the local group data is cleared and the family side told.
                boolean isUpdateDataBase = true;
                if (deleteGroupMemberJsonObject != null && deleteGroupMemberJsonObject.containsKey("feedNotification")) {
                    isUpdateDataBase = deleteGroupMemberJsonObject.getBooleanValue("feedNotification");
                }
                if (isUpdateDataBase) {
                    GroupDatabaseApi.clearCurrentData();
                    EventBus.dispatch(new EventBus.Event2("SNSDelGroupMemberToFamily", intent));
                } else {
                    GroupCloudApi.queryGroupList(groupListCallback, 3);
                }
                break;
            case "SNSQuitGroup":
                // The member named by "memberId" is removed from the group stored as
                // "currentGroupId"; the owner is notified whether or not that key was present.
                String userId = DataBaseApi.getInternalStorage("last_id");
                String groupId = DataBaseApi.getInternalStorage("currentGroupId");
                JSONObject quitGroupJsonObject = JsonUtil3.parseObject(JsonUtils.toJson(serializable));
                if (quitGroupJsonObject != null && quitGroupJsonObject.containsKey("memberId")) {
                    String memberId = quitGroupJsonObject.getString("memberId");
                    GroupDatabaseApi.deleteGroupMember(userId, groupId, memberId);
                }
                SharedHelpers.sendEventWithIntent("SNSQuitGroupToOwner", intent);
                break;
            case "SNSRejectJoinGroup":
                SharedHelpers.sendEventWithIntent("SNSRejectGroupToOwner", intent);
                break;
            case "SNSAgreeJoinGroup":
                GroupCloudApi.queryGroupList(groupListCallback, 3);
                EventBus.dispatch(new EventBus.Event2("SNSAcceptGroupToOwner", intent));
                break;
            case "SNSInviteJoinGroup":
            case "SNSAllowJoinGroup":
                GroupCloudApi.queryGroupList(groupListCallback, 3);
                EventBus.dispatch(new EventBus.Event2("SNSAddGroupMemberToFamily", intent));
                break;
            case "SNSUnallowJoinGroup":
                SharedHelpers.sendEventWithIntent("SNSUnallowJoinGroupToMember", intent);
                break;
            case "SNSApplyToJoinGroup":
                GroupCloudApi.queryGroupList(groupListCallback, 3);
                EventBus.dispatch(new EventBus.Event2("SNSGroupMemberApplyToJoinGroup", intent));
                break;
            case "SNSDelGroupDevice":
                JSONObject deviceDeletedJsonObject = JsonUtil3.parseObject(JsonUtils.toJson(serializable));
                if (deviceDeletedJsonObject != null && deviceDeletedJsonObject.containsKey("devIds")) {
                    List<String> allDevIds = JSON.parseArray(
                            deviceDeletedJsonObject.getJSONArray("devIds").toJSONString(), String.class);
                    if (allDevIds == null) {
                        LogUtil.warn(true, getLogTag(), "allDevIds is null");
                    } else {
                        ArrayList<String> deleteDevIds = new ArrayList<>();
                        // Trace: devIds ["d1","d2"] where getGroupDevice("d2") is non-null removes
                        // only "d1" from the device cache; the group list is re-queried in every
                        // case, even without a "devIds" key.
                        for (String devId : allDevIds) {
                            if (DeviceGroupChecker.getGroupDevice(devId) == null) {
                                deleteDevIds.add(devId);
                            }
                        }
                        DeviceCacheApiImpl.INSTANCE.removeDevices(deleteDevIds);
                    }
                }
                GroupCloudApi.queryGroupList(groupListCallback, 3);
                break;
            case "SNSAddGroupDevice":
                GroupCloudApi.queryGroupList(groupListCallback, 3);
                // Adding a device also reloads devices through message 2 after a 1 s debounce.
                sendDelayedMessage(2);
                break;
            default:
                break;
        }
    }

    private static void homeDismissRefreshDb(Serializable serializable) {
        // The home-list query runs on a background executor while the house row is deleted here;
        // without a "homeId" key only that query happens.
        BackgroundTaskExecutor.execute(() -> HomeApi2.getAllHome(1, allHomesCallback, true));
        JSONObject homeDismissJsonObject = JsonUtil3.parseObject(JsonUtils.toJson(serializable));
        if (homeDismissJsonObject != null && homeDismissJsonObject.containsKey("homeId")) {
            String jsonHomeId = homeDismissJsonObject.getString("homeId");
            String userId = DataBaseApi.getInternalStorage("last_id");
            HouseDataBaseApi.deleteHouse(userId, jsonHomeId);
            // 重新拉取所有设备
            updateHomeDevices(jsonHomeId);
        }
    }

    private static void deleteHomeMemberRefreshDb(Serializable serializable, boolean isUpdateDataBase) {
        // With feedNotification false this falls back to refreshHomeDismissed, which reloads
        // members and devices but removes no rows.
        if (isUpdateDataBase) {
            BackgroundTaskExecutor.execute(() -> HomeApi2.getAllHome(1, allHomesCallback, true));
            // houseId
            JSONObject homeMemberJsonObject = JsonUtil3.parseObject(JsonUtils.toJson(serializable));
            if (homeMemberJsonObject != null && homeMemberJsonObject.containsKey("homeId")) {
                String jsonHomeId = homeMemberJsonObject.getString("homeId");

                String userId = DataBaseApi.getInternalStorage("last_id");
                HouseMemberTableManager.getInstance().delete(userId, jsonHomeId);
                // 重新拉取所有设备
                updateHomeDevices(jsonHomeId);
            }
        } else {
            refreshHomeDismissed(serializable);
        }
    }

    private static void addDeviceRefreshDb(Serializable serializable, boolean isUpdateDataBase) {
        // Same shape as deleteHomeMemberRefreshDb but nothing is deleted; a "homeId" only triggers
        // the device and member reload.
        if (isUpdateDataBase) {
            BackgroundTaskExecutor.execute(() -> HomeApi2.getAllHome(1, allHomesCallback, true));
            JSONObject addHomeJsonObject = JsonUtil3.parseObject(JsonUtils.toJson(serializable));
            if (addHomeJsonObject != null && addHomeJsonObject.containsKey("homeId")) {
                String homeId = addHomeJsonObject.getString("homeId");
                // 重新拉取所有设备
                updateHomeDevices(homeId);
            }
        } else {
            refreshHomeDismissed(serializable);
        }
    }

    /**
     * 重新拉取家庭成员和设备
     *
     * @param serializable   家庭事件信息
     */
    public static void refreshHomeDismissed(Serializable serializable) {
        // houseId
        JSONObject homeJsonObject = JsonUtil3.parseObject(JsonUtils.toJson(serializable));
        // Without a parsed "homeId" nothing is queried.
        if (homeJsonObject == null || !homeJsonObject.containsKey("homeId")) {
            return;
        }
        String jsonHomeId = homeJsonObject.getString("homeId");

        // 重新拉取家庭成员
        EventDispatcher3.queryHomeMembers(membersCallback, 3, jsonHomeId);
        // 重新拉取所有设备
        updateHomeDevices(jsonHomeId);
    }

    /**
     * 根据MQTT上报的设备状态刷新数据库和内存中的设备
     *
     * @param aiLifeDeviceEntity 上报的状态
     */
    public static void refreshDeviceOnlineStatus(AiLifeDeviceEntity aiLifeDeviceEntity) {
        LogUtil.warn(true, getLogTag(), "refreshDeviceOnlineOfflineStatus enter --------- ");
        if (aiLifeDeviceEntity == null) {
            return;
        }
        // Both a device id and a status are required; without either the report is dropped.
        if (TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId())
                || TextUtils.isEmpty(aiLifeDeviceEntity.getStatus())) {
            return;
        }
        LogUtil.info(true, getLogTag(), "status=", aiLifeDeviceEntity.getStatus());
        synchronized (lock) {
            String userId = DataBaseApi.getInternalStorage("last_id");
            DeviceInfoTable deviceInfoTable = null;
            // An empty home id looks the device up with "" as the home.
            if (!TextUtils.isEmpty(aiLifeDeviceEntity.getHomeId())) {
                deviceInfoTable = DataBaseApi.getSingleDevice(userId,
                        aiLifeDeviceEntity.getHomeId(), aiLifeDeviceEntity.getDeviceId());
            } else {
                deviceInfoTable = DataBaseApi.getSingleDevice(userId,
                        "", aiLifeDeviceEntity.getDeviceId());
            }
            // Unknown device: download its profile if missing and pull the device, and its gateway
            // when the ids differ, from the cloud instead of writing the status; an empty gateway
            // id is passed on and refreshSingleDevice returns at its deviceId check.
            if (deviceInfoTable == null) {
                // 本地没有该设备，从云端刷新
                if (!DeviceProfileManager.hasDeviceProfile(aiLifeDeviceEntity.getProdId())) {
                    DeviceConfigManager.downloadProfile(aiLifeDeviceEntity.getProdId());
                }
                refreshSingleDevice(aiLifeDeviceEntity.getHomeId(), aiLifeDeviceEntity.getDeviceId());
                // 查询网关也需要刷新.
                if (!TextUtils.equals(aiLifeDeviceEntity.getDeviceId(), aiLifeDeviceEntity.getGatewayId())) {
                    refreshSingleDevice(aiLifeDeviceEntity.getHomeId(), aiLifeDeviceEntity.getGatewayId());
                }
                return;
            }
            AiLifeDeviceEntity entityDb = JsonUtil3.parseBean(
                    deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
            // A stored row whose JSON does not parse is handled like a missing one.
            if (entityDb == null) {
                if (!DeviceProfileManager.hasDeviceProfile(aiLifeDeviceEntity.getProdId())) {
                    DeviceConfigManager.downloadProfile(aiLifeDeviceEntity.getProdId());
                }
                // 本地设备信息无效，从云端刷新
                refreshSingleDevice(aiLifeDeviceEntity.getHomeId(), aiLifeDeviceEntity.getDeviceId());
                // 查询网关也需要刷新.
                if (!TextUtils.equals(aiLifeDeviceEntity.getDeviceId(), aiLifeDeviceEntity.getGatewayId())) {
                    refreshSingleDevice(aiLifeDeviceEntity.getHomeId(), aiLifeDeviceEntity.getGatewayId());
                }
                return;
            }
            // 这里只有status不相等才需要更新.
            if (!TextUtils.equals(entityDb.getStatus(), aiLifeDeviceEntity.getStatus())) {
                entityDb.setStatus(aiLifeDeviceEntity.getStatus());
                deviceInfoTable.setDeviceInfo(JSON.toJSONString(entityDb));
                // 刷新设备列表
                deviceInfoTable.setIsOnline(DeviceHelper.getOnlineState(entityDb));
                deviceInfoTable.setStatus(DeviceHelper.getStatusValue(entityDb));
                DataBaseApi.updateDeviceInfo(deviceInfoTable);
                // 是当前家庭，则刷新内存中的设备在线状态
                if (!TextUtils.isEmpty(aiLifeDeviceEntity.getHomeId())
                        && HomeDataBaseApi.isCurrentHome(aiLifeDeviceEntity.getHomeId())) {
                    DeviceCache.INSTANCE.updateDevice(entityDb);
                }
            }
        }
    }

    /**
     * 刷新单个设备
     *
     * @param homeId 家庭id
     * @param deviceId 设备id
     */
    public static void refreshSingleDevice(String homeId, final String deviceId) {
        // The home id falls back to the current home; an empty result is only logged and the
        // request still goes out.
        String thisHomeId = homeId;
        if (TextUtils.isEmpty(thisHomeId)) {
            thisHomeId = DataBaseApi.getCurrentHomeId();
        }
        if (TextUtils.isEmpty(thisHomeId)) {
            LogUtil.info(true, getLogTag(), "thisHomeId is empty");
        }
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        LogUtil.info(true, getLogTag(), "refresh getSingleDevice");
        AiLifeDeviceApi.getSingleDevice(1, thisHomeId, deviceId,
                new BaseResultCallback() {
                    @Override
                    public void onResult(int errorCode,
                                         String errTip,
                                         @Nullable Object data) {
                        LogUtil.info(true, getLogTag(), "errorCode =", errorCode);
                        // errorCode is only logged; anything other than an AiLifeDeviceEntity in
                        // data is ignored, and device groups are skipped.
                        if (data instanceof AiLifeDeviceEntity) {
                            AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) data;
                            if (DeviceGroupChecker.isDeviceGroup(aiLifeDeviceEntity)) {
                                LogUtil.info(true, getLogTag(), "getSingleDevice is device group!");
                                return;
                            }
                            // 若设备名称不存在,或者当前名称为默认推广名称时，使用推广名称
                            String deviceName = aiLifeDeviceEntity.getDeviceName();
                            MainHelpEntity mainHelpEntity = DeviceListManager.getMainHelpEntity(
                                    aiLifeDeviceEntity.getProdId());
                            // Trace: an empty name, or one equal to the localized or English
                            // promotional name, is replaced by
                            // GetDeviceInfoUtils.getDeviceNameSpreading; a null MainHelpEntity
                            // never counts as a default name.
                            boolean isDeviceDefaultName = mainHelpEntity == null ? false : (TextUtils
                                    .equals(deviceName, mainHelpEntity.getDeviceNameSpreading())
                                    || TextUtils.equals(deviceName, mainHelpEntity
                                    .getDeviceNameSpreadingEn()));
                            if (TextUtils.isEmpty(deviceName) || isDeviceDefaultName) {
                                aiLifeDeviceEntity.setDeviceName(GetDeviceInfoUtils
                                        .getDeviceNameSpreading(mainHelpEntity));
                            }
                            if (!TextUtils.isEmpty(aiLifeDeviceEntity.getHomeId())
                                    && HomeDataBaseApi.isCurrentHome(aiLifeDeviceEntity
                                    .getHomeId())) {
                                //  刷新内存
                                DeviceCache deviceCache = DeviceCache.INSTANCE;
                                if (TextUtils.isEmpty(deviceId)) {
                                    LogUtil.warn(true, getLogTag(), "deviceId is empty");
                                } else {
                                    // 缓存中没有设备
                                    if (DeviceCacheApiImpl.INSTANCE.getDevice(deviceId) == null) {
                                        LogUtil.warn(true, getLogTag(), "getDevice is null");
                                    } else {
                                        // Five fields of the fresh entity are copied onto the
                                        // cached one, which then stands in for it, so the cached
                                        // entity's other fields survive; with no cached device the
                                        // fresh entity goes into the cache as it is.
                                        AiLifeDeviceEntity localEntity = DeviceCacheApiImpl.INSTANCE.getDevice(deviceId)
                                                .getDeviceEntity();
                                        if (localEntity == null) {
                                            LogUtil.warn(true, getLogTag(), "localEntity is null");
                                        } else {
                                            localEntity.setServices(aiLifeDeviceEntity.getServices());
                                            localEntity.setStatus(aiLifeDeviceEntity.getStatus());
                                            localEntity.setDeviceName(aiLifeDeviceEntity.getDeviceName());
                                            localEntity.setDeviceInfo(aiLifeDeviceEntity.getDeviceInfo());
                                            localEntity.setDeviceId(aiLifeDeviceEntity.getDeviceId());
                                            aiLifeDeviceEntity = localEntity;
                                            LogUtil.info(true, getLogTag(), "mergeEntity");
                                        }
                                    }
                                }
                                // Reached only for devices of the current home; others are fetched
                                // but not cached.
                                deviceCache.updateDevice(aiLifeDeviceEntity);
                            }
                        }
                    }
                }, 0);
    }
}
