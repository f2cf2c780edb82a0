/*
 * A client-side facade that forwards home, room, member, rule, device, scan and sharing requests
 * to a remote IAiLifeCoreService binder fetched from AiLifeProxyServiceManager on each call. Most
 * public methods take the same path: return quietly on a null callback, check the arguments and
 * report -4, fetch the binder and report -1 if it is absent, turn entity arguments into JSON with
 * JsonUtil, then call the binder with an ICommCallback.Stub or LargeCallback. The reply's JSON is
 * parsed back into entities before the caller's callback runs, and a RemoteException from the call
 * becomes a -1 result. Some calls are gated on the service version, and transferDevice needs an
 * exact version match. One instance, created eagerly, is shared through getInstance.
 */
package com.huawei.hilink.framework.kit.inner;

import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hilink.framework.aidl.IAiLifeCoreService;
import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.LargeCallback;
import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.hilink.framework.kit.constants.ApiConstants;
import com.huawei.hilink.framework.kit.entity.DeviceCardItemEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.MemberDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.hilink.framework.kit.entity.RefuseShareEntity;
import com.huawei.hilink.framework.kit.entity.RoomCloudEntity;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.OwnerInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.Resource;
import com.huawei.hilink.framework.kit.entity.share.ShareCodeEntity;
import com.huawei.hilink.framework.kit.entity.share.ShareInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.UnShareInfoEntity;
import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.utils.CompatUtils;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.hilink.framework.kit.utils.RuleParseUtil;
import com.huawei.hilink.framework.kit.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The instance field mServiceVersion is the only per-instance state; each request otherwise keeps
 * its data in locals and in the anonymous callback it creates. So a request's reply cannot mix
 * with another request's reply unless the remote side mixes them.
 */
public class AiLifeProxyDeviceManager {
    /**
     * JSON key that modifyRoom uses for the new room name in the object it sends to the service.
     */
    public static final String ROOM_NAME_STRING = "name";

    /**
     * JSON key that modifyRoom uses for the room description, sent next to the name key in the
     * same object.
     */
    public static final String ROOM_DESCRIPTION_STRING = "description";

    public static final String CREATE_ROOMS_STRING = "rooms";

    public static final String MOVE_DEVICES_STRING = "devices";

    /**
     * Log tag passed to every Log call in this class, so all of its messages can be filtered under
     * one tag.
     */
    public static final String TAG = "AiLifeProxy";

    public static final String MOVE_DEVICE_ID_STRING = "devId";

    public static final String DEVICE_HOMES = "device_home_list";

    /**
     * Key under which getShareCode wraps the resource list, so the service receives an object
     * holding the list rather than a bare array.
     */
    public static final String SHARECODE_RESOURCES_STRING = "resources";

    /**
     * Built when the class is initialised, so getInstance needs no locking or lazy creation and
     * returns this same object to every caller.
     */
    public static AiLifeProxyDeviceManager sDeviceManager = new AiLifeProxyDeviceManager();

    /**
     * Holds the version that transferDevice last read from the service. In this class only
     * transferDevice writes it: first back to -1, then to the reported version. A failed version
     * query therefore leaves -1 and not a value from an earlier call.
     */
    public int mServiceVersion = -1;

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static AiLifeProxyDeviceManager getInstance() {
        return sDeviceManager;
    }

    /**
     * Checks transferDevice's arguments in a fixed order and stops at the first failure. Apart
     * from a null callback, each failure is reported through the callback with code -4, so the
     * caller only has to return when this gives false. A null callback yields false with only a
     * log line, because nothing can be told to the caller.
     */
    private boolean isParameterValid(String homeId, String transferFrom, List<String> ids, String transferTo,
        BaseCallback<String> callback) {
        // Checked first because every later branch calls onResult on it.
        if (callback == null) {
            Log.warn(true, TAG, "callback is null");
            return false;
        }
        if (!StringUtil.checkParamIsLegal(homeId, 40)) {
            Log.warn(true, TAG, "invalid parameter");
            callback.onResult(-4, "invalid parameter", null);
            return false;
        }
        if (!StringUtil.checkParamIsLegal(transferFrom, 40)) {
            Log.warn(true, TAG, "invalid parameter");
            callback.onResult(-4, "invalid parameter", null);
            return false;
        }
        // The null check must come before the size check, or ids.size() below would throw a
        // NullPointerException.
        if (ids == null) {
            Log.warn(true, TAG, "invalid parameter");
            callback.onResult(-4, "invalid parameter", null);
            return false;
        }
        // Caps a transfer at 100 ids: a list of 100 passes, and a list of 101 is refused with the
        // more specific message. An empty list is not refused here, so transferDevice may send
        // zero ids to the service.
        if (ids.size() > 100) {
            Log.warn(true, TAG, "exceeded the maximum transfer numbers");
            callback.onResult(-4, "exceeded the maximum transfer numbers", null);
            return false;
        }
        // Checked last, so with both a bad homeId and a bad transferTo, only the first failure
        // reaches the caller; the message is the same for both.
        if (!StringUtil.checkParamIsLegal(transferTo, 40)) {
            Log.warn(true, TAG, "invalid parameter");
            callback.onResult(-4, "invalid parameter", null);
            return false;
        }
        return true;
    }

    /**
     * 移除成员
     *
     * @param homeId 家庭ID
     * @param deleteMemberId 待删除的成员id
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void deleteMember(String homeId, String deleteMemberId, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "deleteMember callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(homeId, 40) || !StringUtil.checkParamIsLegal(deleteMemberId, 40)) {
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        // The binder is looked up after validation, so bad input reports -4 even when the service
        // is not connected.
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "deleteMember, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        try {
            // The anonymous stub keeps the caller's callback, so the result is delivered whenever
            // the service calls back. If the service lives in another process, that call arrives
            // on a binder thread rather than the caller's thread.
            aiLifeServiceBinder.deleteMember(homeId, deleteMemberId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            // A RemoteException here means the call did not reach the service, so the caller gets
            // -1 and not a service code.
            callback.onResult(-1, "deleteMember exception");
        }
    }

    /**
     * 获取房间列表
     *
     * @param homeId 家庭ID
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getRooms(String homeId, BaseCallback<List<RoomCloudEntity>> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getRooms callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(homeId, 40)) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getRooms, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getRooms(homeId, new LargeCallback() {
                @Override
                public void onResult(int code, String msg, String data) {
                    callback.onResult(code, msg, JsonUtil.parseArray(data, RoomCloudEntity.class));
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getRooms exception", null);
        }
    }

    /**
     * 删除房间
     *
     * @param homeId 家庭ID
     * @param roomId 房间Id
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void deleteRoom(String homeId, String roomId, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "deleteRoom callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(homeId, 40) || !StringUtil.checkParamIsLegal(roomId, 40)) {
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "deleteRoom, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        try {
            aiLifeServiceBinder.deleteRoom(homeId, roomId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "deleteRoom exception");
        }
    }

    /**
     * 修改房间
     *
     * @param homeId 家庭ID
     * @param roomId 房间Id
     * @param roomName 房间名
     * @param description 房间描述信息
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void modifyRoom(String homeId, String roomId, String roomName, String description,
        BaseCallback<RoomCloudEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "modifyRoom callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(homeId, 40)
            || !StringUtil.checkParamIsLegal(roomId, 40)
            || !StringUtil.checkParamIsLegal(roomName, ApiConstants.CODE_18)) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "modifyRoom, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        // Builds an object with the two keys, so renaming "Kitchen" with description "north wall"
        // sends one JSON object holding both values instead of two separate arguments.
        Map<String, Object> info = new HashMap<>();
        info.put(ROOM_NAME_STRING, roomName);
        info.put(ROOM_DESCRIPTION_STRING, description);
        String jsonObject = JsonUtil.toJsonString(info);
        try {
            aiLifeServiceBinder.modifyRoom(homeId, roomId, jsonObject, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    // The reply is read as a single RoomCloudEntity, unlike createRoom, whose
                    // reply is read as an array.
                    RoomCloudEntity roomCloud = JsonUtil.parseObject(data, RoomCloudEntity.class);
                    callback.onResult(code, msg, roomCloud);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "modifyRoom exception", null);
        }
    }

    /**
     * 创建房间
     *
     * @param homeId 家庭ID
     * @param roomName 房间信息
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void createRoom(String homeId, String roomName, BaseCallback<RoomCloudEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "createRoom callback is null");
            return;
        }
        // 房间名最大长度限制为18
        if (!StringUtil.checkParamIsLegal(homeId, 40)
            || !StringUtil.checkParamIsLegal(roomName, ApiConstants.CODE_18)) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "createRoom, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.createRoom(homeId, roomName, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    // Three outcomes: empty data gives the service code with a null room; data
                    // that parses to no rooms gives -1; otherwise the first room is delivered with
                    // the service's code.
                    if (!TextUtils.isEmpty(data)) {
                        List<RoomCloudEntity> tempObject = JsonUtil.parseArray(data, RoomCloudEntity.class);
                        // This branch replaces the service's own code. A reply with code 0 whose
                        // data parses to null or to an empty list still reaches the caller as -1
                        // with "no room info".
                        if (tempObject == null || tempObject.isEmpty()) {
                            callback.onResult(-1, "no room info", null);
                            return;
                        }
                        // Only the first room is used. If the service returned several, the rest
                        // are dropped without a log line.
                        RoomCloudEntity roomCloud = tempObject.get(0);
                        callback.onResult(code, msg, roomCloud);
                    }
                    else {
                        callback.onResult(code, msg, null);
                    }
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "createRoom exception", null);
        }
    }

    /**
     * 将设备加入到指定房间
     *
     * @param homeId 家庭ID
     * @param toRoomId 房间ID
     * @param deviceIds 待加入房间的设备ID集合
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void moveDevices(String homeId, String toRoomId, List<String> deviceIds, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "moveDevices callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(homeId, 40)
            || !StringUtil.checkParamIsLegal(toRoomId, 40) || deviceIds == null
            || deviceIds.isEmpty()) {
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "moveDevices, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        // The whole id list is turned into one JSON string, because the binder method takes the
        // devices as a single string argument.
        String jsonObject = JsonUtil.toJsonString(deviceIds);
        try {
            aiLifeServiceBinder.moveDevices(homeId, toRoomId, jsonObject, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "moveDevices exception");
        }
    }

    /**
     * 获取联动列表
     *
     * @param ruleCategory 联动类型
     * @param containId 包含ID
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getRules(ApiConstants.RuleCategory ruleCategory, String containId,
        BaseCallback<List<RuleInfoEntity>> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getRules callback is null");
            return;
        }
        if (ruleCategory == null || !StringUtil.checkParamIsLegal(containId, 40)) {
            Log.warn(true, TAG, "getRules params is invalid, pls check");
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getRules, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getRules(ruleCategory.getRuleCategory(), containId, new LargeCallback() {
                @Override
                public void onResult(int code, String msg, String data) {
                    // A non-zero code skips parsing and delivers null, so RuleParseUtil only sees
                    // payloads from successful replies.
                    if (code != 0) {
                        callback.onResult(code, msg, null);
                        return;
                    }
                    // Rule lists are parsed with RuleParseUtil rather than JsonUtil.parseArray,
                    // unlike the other list queries in this class.
                    List<RuleInfoEntity> retList = RuleParseUtil.parseJsonStr2RuleEntity(data);
                    callback.onResult(code, msg, retList);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getRules exception", null);
        }
    }

    /**
     * 创建联动
     *
     * @param ruleInfo 规则信息
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void createRule(RuleInfoEntity ruleInfo, BaseCallback<RuleInfoEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "createRule callback is null");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "createRule, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        if (ruleInfo == null) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        // The whole entity is turned into JSON here, and no field of it is checked on this side.
        String strRuleInfo = JsonUtil.toJsonString(ruleInfo);
        try {
            aiLifeServiceBinder.createRule(strRuleInfo, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    // The created rule is parsed with JsonUtil.parseObject, while modifyRule and
                    // getSingleRule parse the same entity type with
                    // RuleParseUtil.parseStringToRuleInfo.
                    RuleInfoEntity ruleInfoEntity = JsonUtil.parseObject(data, RuleInfoEntity.class);
                    callback.onResult(code, msg, ruleInfoEntity);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "createRule exception", null);
        }
    }

    /**
     * 修改联动
     *
     * @param ruleInfo 规则信息，{@link RuleInfoEntity}
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void modifyRule(RuleInfoEntity ruleInfo, BaseCallback<RuleInfoEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "modifyRule callback is null");
            return;
        }
        if (ruleInfo == null) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "modifyRule, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        final String ruleStr = JsonUtil.toJsonString(ruleInfo);
        try {
            aiLifeServiceBinder.modifyRule(ruleStr, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    // The reply goes through RuleParseUtil whatever the code is, and the result,
                    // possibly null, is passed on with the service's code and message.
                    RuleInfoEntity resInfo = RuleParseUtil.parseStringToRuleInfo(data);
                    callback.onResult(code, msg, resInfo);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "modifyRule exception", null);
        }
    }

    /**
     * 删除单条联动
     *
     * @param ruleId 规则Id，String
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void deleteRule(String ruleId, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "deleteRule callback is null");
            return;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(ApiConstants.VERSION_CODE_6)) {
            Log.warn(true, TAG, "deleteRule version not match");
            callback.onResult(-5, "version is not support");
            return;
        }
        if (!StringUtil.checkParamIsLegal(ruleId, 40)) {
            Log.warn(true, TAG, "deleteRule ruleId is invalid");
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "deleteRule, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        try {
            aiLifeServiceBinder.deleteRule(ruleId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            // Unlike most methods here, the RemoteException is logged as an error before -1 is
            // reported.
            Log.error(true, TAG, "deleteRule exception");
            callback.onResult(-1, "deleteRule exception");
        }
    }

    /**
     * 执行一次联动
     *
     * @param ruleId 联动Id
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void executeRule(String ruleId, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "executeRule callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(ruleId, 40)) {
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "executeRule, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        try {
            aiLifeServiceBinder.executeRule(ruleId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "executeRule exception");
        }
    }

    /**
     * 获取单条规则
     *
     * @param ruleId 规则Id
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getSingleRule(String ruleId, BaseCallback<RuleInfoEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getSingleRule callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(ruleId, 40)) {
            Log.warn(true, TAG, "getSingleRule params is invalid, pls check");
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getSingleRule, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getSingleRule(ruleId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    RuleInfoEntity ruleInfo = RuleParseUtil.parseStringToRuleInfo(data);
                    callback.onResult(code, msg, ruleInfo);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getSingleRule exception", null);
        }
    }

    /**
     * 查询在线状态
     *
     * @param deviceId 设备ID
     * @return 设备是否离线，参数非法或调用失败时返回false
     */
    public boolean checkDeviceOffline(String deviceId) {
        if (!StringUtil.checkParamIsLegal(deviceId, 40)) {
            Log.warn(true, TAG, "checkDeviceOffline invalid parameter");
            return false;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "checkDeviceOffline, aiLifeService is null");
            return false;
        }
        try {
            // Runs on the caller's thread and waits for the service to answer.
            return aiLifeServiceBinder.checkDeviceOffline(deviceId);
        }
        catch (RemoteException e) {
            Log.warn(true, TAG, "checkDeviceOffline exception");
            return false;
        }
    }

    /**
     * 获取设备Feed信息
     * deviceId 设备ID
     * callback 操作结果回调，参考 {@link BaseCallback}
     */

    public void getDeviceFeed(String deviceId, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceFeed callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(deviceId, ApiConstants.CODE_32)) {
            Log.warn(true, TAG, "getDeviceFeed params is invalid, pls check");
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getDeviceFeed, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getDeviceFeed(deviceId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getDeviceFeed exception", null);
        }
    }

    /**
     * 获取设备联动列表
     * deviceId 设备ID
     * callback 操作结果回调，参考 {@link BaseCallback}
     */

    public void getDeviceIfttt(String deviceId, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceIfttt callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(deviceId, ApiConstants.CODE_32)) {
            Log.warn(true, TAG, "getDeviceIfttt params is invalid, pls check");
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getDeviceIfttt, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getDeviceIfttt(deviceId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getDeviceIfttt exception", null);
        }
    }

    /**
     * 获取设备属性值
     *
     * @param deviceId 设备ID
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getDeviceProperty(String deviceId, BaseCallback<HiLinkDeviceEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceProperty callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(deviceId, 40)) {
            Log.warn(true, TAG, "getDeviceProperty invalid parameter");
            callback.onResult(-4, "invalid parameter", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getDeviceProperty, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getDeviceProperty("", deviceId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    HiLinkDeviceEntity retDeviceInfo = JsonUtil.parseObject(data, HiLinkDeviceEntity.class);
                    callback.onResult(code, msg, retDeviceInfo);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getDeviceProperty exception", null);
        }
    }

    /**
     * 修改设备属性值
     *
     * @param deviceId 设备ID
     * @param serviceId 服务ID
     * @param map 要修改的属性的属性和值键值对，Map
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void modifyDeviceProperty(String deviceId, String serviceId, Map<String, ? extends Object> map,
        BaseCallback<ControlResponse> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "modifyDeviceProperty callback is null");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "modifyDeviceProperty, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        // Unlike the true-flagged warnings elsewhere, these warnings use the Log overload without
        // the leading boolean.
        if (!StringUtil.checkParamIsLegal(deviceId, 40)) {
            Log.warn(TAG, "modifyDeviceProperty deviceId is invalid");
            callback.onResult(-4, "deviceId is invalid", null);
            return;
        }
        // With a non-null serviceId, a length of ApiConstants.CODE_128 passes and one character
        // more is refused with -4.
        if (serviceId != null && serviceId.length() > ApiConstants.CODE_128) {
            Log.warn(TAG, "modifyDeviceProperty serviceId is invalid");
            callback.onResult(-4, "serviceId is invalid", null);
            return;
        }
        try {
            aiLifeServiceBinder.modifyDeviceProperty(deviceId, serviceId, JsonUtil.toJsonString(map),
                new ICommCallback.Stub() {
                    @Override
                    public void onResult(String requestId, int code, String msg, String data) {
                        // The service reply is read as a ControlResponse and not as a device
                        // entity, despite the variable name.
                        ControlResponse deviceInfo = JsonUtil.parseObject(data, ControlResponse.class);
                        callback.onResult(code, msg, deviceInfo);
                    }
                });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "modifyDeviceProperty exception", null);
        }
    }

    /**
     * 发送指令控制设备
     *
     * @param sn 指令，k-v键值类型，String->Object
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void sendLocalCommand(Map<String, Object> sn, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "sendLocalCommand callback is null");
            return;
        }
        if (sn == null || sn.isEmpty()) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "sendLocalCommand, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.sendLocalCommand(JsonUtil.toJsonString(sn), new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "sendLocalCommand exception", null);
        }
    }

    /**
     * 开始扫描本地设备
     *
     * @param params 参考 {@link ApiConstants.LocalScanConstant#DEVICE_TYPE}k-v键值类型，String->Object
     * @param callback 包含设备discover消息的设备信息回调，参考 {@link BaseCallback}
     */
    public void startLocalScan(Map<String, Object> params, BaseCallback<List<String>> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "startLocalScan callback is null");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "startLocalScan, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.startLocalScan(JsonUtil.toJsonString(params), new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    // Starts from an empty list so that an empty reply gives the caller an empty
                    // list rather than null.
                    List<String> result = CompatUtils.emptyList();
                    if (!TextUtils.isEmpty(data)) {
                        result = JsonUtil.parseArray(data, String.class);
                    }
                    callback.onResult(code, msg, result);
                }
            });
        }
        catch (RemoteException e) {
            // On a RemoteException the caller gets null, not the empty list used above, so callers
            // must handle both.
            callback.onResult(-1, "startLocalScan exception", null);
        }
    }

    /**
     * 停止扫描本地设备
     *
     * @param deviceType 设备类型
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void stopLocalScan(String deviceType, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "stopLocalScan callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(deviceType, 40)) {
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "stopLocalScan, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        try {
            aiLifeServiceBinder.stopLocalScan(deviceType, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "stopLocalScan exception");
        }
    }

    /**
     * 获取家庭信息
     *
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getHomes(BaseCallback<List<HomeInfoEntity>> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getHomes callback is null");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getHomes, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getHomes(new LargeCallback() {
                @Override
                public void onResult(int code, String msg, String data) {
                    List<HomeInfoEntity> retList = JsonUtil.parseArray(data, HomeInfoEntity.class);
                    callback.onResult(code, msg, retList);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getHomes exception", null);
        }
    }

    /**
     * 获取设备主控页信息
     *
     * @param deviceId 设备ID
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */

    public void getDeviceMainHelp(String deviceId, BaseCallback<MainHelpEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceMainHelp callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(deviceId, ApiConstants.CODE_32)) {
            Log.warn(true, TAG, "getDeviceMainHelp params is invalid, pls check");
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getDeviceMainHelp, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getDeviceMainHelp(deviceId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    MainHelpEntity mainHelpInfo = JsonUtil.parseObject(data, MainHelpEntity.class);
                    callback.onResult(code, msg, mainHelpInfo);
                }
            });
        }
        catch (RemoteException e) {
            // The failure message reads "getMainHelp exception", not the method's full name, which
            // matters when searching logs or matching messages.
            callback.onResult(-1, "getMainHelp exception", null);
        }
    }

    /**
     * 获取设备信息
     *
     * @param idsJson deviceId列表
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getDevices(ApiConstants.Source source, String idsJson,
        BaseCallback<List<HiLinkDeviceEntity>> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDevices callback is null");
            return;
        }
        if (source == null) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getDevices, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getDevices(source.getSource(), idsJson, new LargeCallback() {
                @Override
                public void onResult(int code, String msg, String data) {
                    // A non-zero code delivers null without parsing; on code 0 the data is parsed
                    // into HiLinkDeviceEntity objects.
                    if (code != 0) {
                        callback.onResult(code, msg, null);
                        return;
                    }
                    List<HiLinkDeviceEntity> ret = JsonUtil.parseArray(data, HiLinkDeviceEntity.class);
                    callback.onResult(code, msg, ret);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getDevices exception", null);
        }
    }

    /**
     * Turns the id list into JSON and hands it to the String overload, so all checks, including
     * the null-callback check, happen there after serialisation.
     */
    public void getDevices(ApiConstants.Source source, List<String> ids,
        BaseCallback<List<HiLinkDeviceEntity>> callback) {
        String jsonObject = JsonUtil.toJsonString(ids);
        getDevices(source, jsonObject, callback);
    }

    /**
     * 获取设备卡片信息
     *
     * @param deviceId 设备ID
     * @return 设备对应的DeviceCardItemEntity实例
     */
    public DeviceCardItemEntity getDeviceCardEntity(String deviceId) {
        if (!StringUtil.checkParamIsLegal(deviceId, 40)) {
            Log.warn(TAG, "getDeviceCardEntity, productId is invalid");
            return null;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(TAG, "getDeviceCardEntity, aiLifeService is null");
            return null;
        }
        // Starts as an empty string so that a RemoteException falls through to the emptiness check
        // below and returns null instead of parsing nothing.
        String jsonString = "";
        try {
            jsonString = aiLifeServiceBinder.getDeviceCardEntity(deviceId);
        }
        catch (RemoteException e) {
            Log.error(TAG, "getDeviceCardEntity has exception");
        }
        if (TextUtils.isEmpty(jsonString)) {
            Log.warn(TAG, "getDeviceCardEntity, jsonString is null");
            return null;
        }
        return JsonUtil.parseObject(jsonString, DeviceCardItemEntity.class);
    }

    /**
     * 获取设备卡片信息
     *
     * @param source 接收方、数据提供方 {@link ApiConstants.Source#APP}
     * @param idsJson procudutId列表对应的json字符串
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getDeviceCardEntityList(final ApiConstants.Source source, String idsJson,
        final BaseCallback<List<DeviceCardItemEntity>> callback) {
        if (callback == null) {
            Log.warn(TAG, "getDeviceCardEntityList, callback is null");
            return;
        }
        if (source == null) {
            Log.warn(TAG, "getDeviceCardEntityList, invalid params");
            callback.onResult(-4, "invalid params", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getDeviceCardEntityList, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getDeviceCardEntityList(source.getSource(), idsJson, new LargeCallback() {
                @Override
                public void onResult(int code, String msg, String data) {
                    // An empty reply becomes an empty list, while a non-empty one is parsed, so
                    // the caller does not get null from a successful empty answer.
                    List<DeviceCardItemEntity> ret =
                        TextUtils.isEmpty(data) ? CompatUtils.emptyList() : JsonUtil.parseArray(data,
                            DeviceCardItemEntity.class);
                    callback.onResult(code, msg, ret);
                }
            });
        }
        catch (RemoteException e) {
            Log.error(TAG, "getDeviceCardEntityList exception");
            callback.onResult(-1, "getDeviceCardEntityList exception", null);
        }
    }

    /**
     * 获取设备卡片信息
     *
     * @param source 接收方、数据提供方 {@link ApiConstants.Source#APP}
     * @param ids procudutId列表
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getDeviceCardEntityList(final ApiConstants.Source source, List<String> ids,
        final BaseCallback<List<DeviceCardItemEntity>> callback) {
        // Turns the id list into JSON and delegates, so a null callback is only noticed after the
        // list has been serialised.
        String jsonObject = JsonUtil.toJsonString(ids);
        getDeviceCardEntityList(source, jsonObject, callback);
    }

    /**
     * 获取家庭成员详细信息
     *
     * @param homeId 家庭ID
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getMemberInfo(String homeId, BaseCallback<List<MemberDeviceEntity>> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getMemberInfo callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(homeId, 40)) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getMemberInfo, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getMemberInfo(homeId, new LargeCallback() {
                @Override
                public void onResult(int code, String msg, String data) {
                    List<MemberDeviceEntity> retList = JsonUtil.parseArray(data, MemberDeviceEntity.class);
                    callback.onResult(code, msg, retList);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getMemberInfo exception", null);
        }
    }

    /**
     * 获取分享二维码
     *
     * @param deviceId 设备ID
     * @param resources 分享的资源列表，List
     * @param callback 包含分享码信息的回调，参考 {@link BaseCallback}
     */

    public void getShareCode(String deviceId, List<Resource> resources, BaseCallback<ShareCodeEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getShareCode callback is null");
            return;
        }
        if (resources == null || !StringUtil.checkParamIsLegal(deviceId, 40)) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getShareCode, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        // With two resources the service receives an object whose single key holds an array of
        // both, not the bare array.
        Map<String, Object> params = new HashMap<>();
        params.put(SHARECODE_RESOURCES_STRING, resources);
        String jsonObject = JsonUtil.toJsonString(params);
        try {
            aiLifeServiceBinder.getShareCode(deviceId, jsonObject, new ICommCallback.Stub() {
                // The stub's third parameter is named result here, but it plays the same part as
                // msg in the other callbacks and is passed through as the message.
                @Override
                public void onResult(String requestId, int code, String result, String data) {
                    ShareCodeEntity shareCodeEntity = JsonUtil.parseObject(data, ShareCodeEntity.class);
                    callback.onResult(code, result, shareCodeEntity);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getShareCode exception", null);
        }
    }

    /**
     * 获取设备Profile
     *
     * @param productId 设备ProductId
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getDeviceProfile(String productId, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceProfile callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(productId, ApiConstants.CODE_32)) {
            Log.warn(true, TAG, "getDeviceProfile params is invalid, pls check");
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getDeviceProfile, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getDeviceProfile(productId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getDeviceProfile exception", null);
        }
    }

    /**
     * 共享设备
     *
     * @param homeId 家庭ID
     * @param info 共享信息
     * @param shareType 共享类型
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void shareDevices(String homeId, ShareInfoEntity info, ApiConstants.ShareType shareType,
        RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "shareDevices callback is null");
            return;
        }
        if (info == null || shareType == null || !StringUtil.checkParamIsLegal(homeId, 40)) {
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "shareDevices, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        String shareInfoJson = JsonUtil.toJsonString(info);
        try {
            aiLifeServiceBinder.shareDevices(homeId, shareInfoJson, shareType.getShareType(), new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "shareDevices exception");
        }
    }

    /**
     * 取消共享
     *
     * @param homeId 家庭ID
     * @param unShareInfo 取消共享信息
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void unshareDevices(String homeId, UnShareInfoEntity unShareInfo, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "unshareDevices callback is null");
            return;
        }
        if (unShareInfo == null || !StringUtil.checkParamIsLegal(homeId, 40)) {
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "unshareDevices, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        String unShareInfoJson = JsonUtil.toJsonString(unShareInfo);
        try {
            aiLifeServiceBinder.unshareDevices(homeId, unShareInfoJson, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "unshareDevices exception");
        }
    }

    /**
     * 添加成员
     *
     * @param homeId 家庭ID
     * @param addMemberInfo 待添加的成员信息
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void addMember(String homeId, MemberInfoEntity addMemberInfo, BaseCallback<MemberInfoEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "addMember callback is null");
            return;
        }
        if (addMemberInfo == null || !StringUtil.checkParamIsLegal(homeId, 40)) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "addMember, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        String addMemberInfoJson = JsonUtil.toJsonString(addMemberInfo);
        try {
            aiLifeServiceBinder.addMember(homeId, addMemberInfoJson, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    MemberInfoEntity addShareMemberInfo = JsonUtil.parseObject(data, MemberInfoEntity.class);
                    callback.onResult(code, msg, addShareMemberInfo);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "addMember exception", null);
        }
    }

    /**
     * 修改成员
     *
     * @param homeId 家庭ID
     * @param memberId 分享成员id
     * @param updateMemberInfo 待修改的成员信息
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void modifyMember(String homeId, String memberId, MemberInfoEntity updateMemberInfo,
        BaseCallback<MemberInfoEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "modifyMember callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(homeId, 40)
            || !StringUtil.checkParamIsLegal(memberId, 40) || updateMemberInfo == null) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "modifyMember, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        String jsonObject = JsonUtil.toJsonString(updateMemberInfo);
        try {
            aiLifeServiceBinder.modifyMember(homeId, memberId, jsonObject, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    MemberInfoEntity updateMember = JsonUtil.parseObject(data, MemberInfoEntity.class);
                    callback.onResult(code, msg, updateMember);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "modifyMember exception", null);
        }
    }

    /**
     * 删除设备
     *
     * @param deviceId 设备ID
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void deleteDevice(String deviceId, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "deleteDevice callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(deviceId, 40)) {
            Log.warn(true, TAG, "deleteDevice invalid parameter");
            callback.onResult(-4, "invalid parameter");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "deleteDevice, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        try {
            aiLifeServiceBinder.deleteDevice("", deviceId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "deleteDevice exception");
        }
    }

    /**
     * 修改设备别名
     *
     * @param deviceId 设备ID
     * @param deviceName 设备别名
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void modifyDeviceName(String deviceId, String deviceName, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "modifyDeviceName callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(deviceId, 40)
            || !StringUtil.checkParamIsLegal(deviceName, ApiConstants.CODE_64)) {
            Log.warn(true, TAG, "modifyDeviceName invalid parameter");
            callback.onResult(-4, "invalid parameter");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "modifyDeviceName, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        try {
            aiLifeServiceBinder.modifyDeviceName("", deviceId, deviceName, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "modifyDeviceName exception");
        }
    }

    /**
     * 快捷控制设备
     *
     * @param deviceId 设备ID
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */

    public void quickControlDevice(String deviceId, BaseCallback<ControlResponse> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "quickControlDevice callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(deviceId, 40)) {
            Log.warn(true, TAG, "quickControlDevice params is invalid");
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "quickControlDevice, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.quickControlDevice(deviceId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    ControlResponse deviceInfo = JsonUtil.parseObject(data, ControlResponse.class);
                    callback.onResult(code, msg, deviceInfo);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "quickControlDevice exception", null);
        }
    }

    /**
     * 获取产品配置版本
     *
     * @param productId 设备ProductId
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getProductConfigVersion(String productId, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getProductConfigVersion callback is null");
            return;
        }

        if (!StringUtil.checkParamIsLegal(productId, ApiConstants.CODE_32)) {
            Log.warn(true, TAG, "getProductConfigVersion params is invalid, pls check");
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }

        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getProductConfigVersion, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }

        // Calls isServiceSupport with ApiConstants.VERSION_CODE_9. The raw data string is passed
        // back unparsed when the gate passes.
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(ApiConstants.VERSION_CODE_9)) {
            Log.warn(true, TAG, "getProductConfigVersion version not match");
            callback.onResult(-5, "version is not support", null);
            return;
        }

        try {
            aiLifeServiceBinder.getProductConfigVersion(productId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getProductConfigVersion exception", null);
        }
    }

    /**
     * 获取指定家庭的成员列表
     *
     * @param homeId 家庭ID
     * @param callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void getAllMembers(String homeId, BaseCallback<List<MemberInfoEntity>> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getAllMembers callback is null");
            return;
        }
        if (!StringUtil.checkParamIsLegal(homeId, 40)) {
            callback.onResult(-4, "params is invalid, pls check", null);
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "getAllMembers, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }
        try {
            aiLifeServiceBinder.getAllMembers(homeId, new LargeCallback() {
                @Override
                public void onResult(int code, String msg, String data) {
                    List<MemberInfoEntity> retList = JsonUtil.parseArray(data, MemberInfoEntity.class);
                    callback.onResult(code, msg, retList);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "getAllMembers exception", null);
        }
    }

    /**
     * 拒绝共享
     *
     * @param homeId 拒绝的家庭ID
     * @param refuseShared 拒绝共享对象
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void refuseShared(String homeId, List<RefuseShareEntity> refuseShared, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "refuseShared callback is null");
            return;
        }
        if (refuseShared == null || !StringUtil.checkParamIsLegal(homeId, 40)) {
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "refuseShared, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        String refuseSharedJson = JsonUtil.toJsonString(refuseShared);
        try {
            aiLifeServiceBinder.refuseShared(homeId, refuseSharedJson, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "refuseShared exception");
        }
    }

    /**
     * 加入家庭
     *
     * @param homeId 家庭ID
     * @param ownerInfo 家拥有者信息
     * @param callback 操作结果回调，参考 {@link RequestCallback}
     */
    public void joinFamily(String homeId, OwnerInfoEntity ownerInfo, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "joinFamily callback is null");
            return;
        }
        if (ownerInfo == null || !StringUtil.checkParamIsLegal(homeId, 40)) {
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "joinFamily, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        String ownerInfoJson = JsonUtil.toJsonString(ownerInfo);
        try {
            aiLifeServiceBinder.joinFamily(homeId, ownerInfoJson, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "joinFamily exception");
        }
    }

    /**
     * transfer device info from old to new.
     *
     * @param homeId home id
     * @param transferFrom transfer from
     * @param ids devices
     * @param transferTo transfer to
     * @param callback return devices.
     */
    public void transferDevice(String homeId, String transferFrom, List<String> ids, String transferTo,
        BaseCallback<String> callback) {
        // isParameterValid already reported the failure, except for a null callback, where this
        // returns with nothing reported.
        if (!isParameterValid(homeId, transferFrom, ids, transferTo, callback)) {
            return;
        }

        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }

        // Reset before the query so that an exception below leaves -1 in the shared field rather
        // than a version from an earlier call.
        mServiceVersion = -1;
        int version;
        try {
            version = aiLifeServiceBinder.getVersion();
            mServiceVersion = version;
        }
        catch (RemoteException e) {
            // Failing to read the version is treated like an old service and reported as code 2,
            // not -1.
            Log.error(true, TAG, "RemoteException: getVersion failed, service need upgrade");
            callback.onResult(2, "service need upgrade", null);
            return;
        }

        // Example: a service reporting one above ApiConstants.VERSION_CODE_25 yields code 1, one
        // below yields code 2, and only an equal value reaches the transfer.
        if (version > ApiConstants.VERSION_CODE_25) {
            Log.warn(true, TAG, "client need upgrade");
            callback.onResult(1, "client need upgrade", null);
            return;
        }

        if (version < ApiConstants.VERSION_CODE_25) {
            Log.warn(true, TAG, "service need upgrade");
            callback.onResult(2, "service need upgrade", null);
            return;
        }

        Log.info(true, TAG, "client version is equals to service");
        try {
            // ids go over the binder as a List, not as a JSON string as in moveDevices, and the
            // service's data is passed back raw.
            aiLifeServiceBinder.transferDevice(homeId, transferFrom, ids, transferTo, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        }
        catch (RemoteException e) {
            callback.onResult(-1, "transferDevice exception", null);
        }
    }

    /**
     * jump to FA of Harmony structure.
     *
     * @param bundleName the name of bundle.
     * @param abilityName the name of harmony FA.
     * @param data with extra params of FA.
     */
    public void jumpToFa(String bundleName, String abilityName, String data) {
        if (TextUtils.isEmpty(bundleName) || TextUtils.isEmpty(abilityName)) {
            Log.warn(true, TAG, "bundleName or abilityName is null.");
            return;
        }

        if (data == null) {
            Log.warn(true, TAG, "data is null.");
            return;
        }

        // The version gate runs before the binder lookup, so an old service is logged as a
        // mismatch even when the binder is also missing.
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(ApiConstants.VERSION_CODE_8)) {
            Log.warn(true, TAG, "jump to FA version not match.");
            return;
        }

        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "jump to FA fail, aiLifeService is null");
            return;
        }

        try {
            Log.info(true, TAG, "jump to FA in AiLifeProxy.");
            aiLifeServiceBinder.jumpToFa(bundleName, abilityName, data);
        }
        catch (RemoteException e) {
            Log.error(true, TAG, "jump to FA cause remote exception.");
        }
    }

    /**
     * 接收HiLink手机管家透传的通知
     *
     * containId 待处理的包含ID
     * callback 操作结果回调，参考 {@link BaseCallback}
     */
    public void processHiLinkMessenger(final int containId, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "processHiLinkMessenger: callback is null.");
            return;
        }
        // Calls isServiceSupport with ApiConstants.VERSION_CODE_23. Unlike the other gated
        // methods, it reports a mismatch as -1 rather than -5.
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(ApiConstants.VERSION_CODE_23)) {
            Log.warn(true, TAG, "processHiLinkMessenger: version not match");
            callback.onResult(-1, "Failure", "processHiLinkMessenger: version not match");
            return;
        }
        IAiLifeCoreService aiLifeServiceBinder = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeServiceBinder == null) {
            Log.warn(true, TAG, "processHiLinkMessenger: aiLifeService is null");
            callback.onResult(-1, "Failure", "processHiLinkMessenger: aiLifeService is null");
            return;
        }
        try {
            Log.info(true, TAG, "processHiLinkMessenger: process in AiLifeProxy");
            aiLifeServiceBinder.processHiLinkMessenger(containId, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        }
        catch (RemoteException e) {
            Log.error(true, TAG, "processHiLinkMessenger: RemoteException");
            callback.onResult(-1, "Failure", "processHiLinkMessenger: RemoteException");
        }
    }
}
