/*
 * Turns pushed event messages into calls on an EventParseCallback. parseEventMessage filters by
 * event name: two names call the callback directly, and a fixed set of cloud notification names go
 * to parseMqttEventMessage. That method parses the JSON into a ControlResponse and routes its body
 * by the header's notifyType through handleNotifyType, and then through handleOtherNotify for
 * types not matched there. Most deal methods parse the body with JsonUtil into an entity, stop
 * with a log line when that parse gives null, and otherwise call at most one callback method. No
 * state is kept between calls.
 */
package com.huawei.hilink.framework.kit.utils;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.callback.EventParseCallback;
import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.RoomCloudEntity;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.event.DeleteDeviceGroupMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.MemberInviteMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.MemberMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.MqttResHeaderEntity;
import com.huawei.hilink.framework.kit.entity.event.OtherSharedDeviceMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.RoomMemberInfo;
import com.huawei.hilink.framework.kit.entity.event.RoomMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.UpdateDeviceGroupMqttEntity;
import com.huawei.hilink.framework.kit.log.Log;

import java.util.List;

/**
 * 事件消息处理工具类
 */
public class EventUtil {
    /**
     * 获取客户端Id参数key
     */
    public static final String FIELD_NAME_MQTT_CLIENT_ID = "mqttClientid";

    public static final String TAG = "EventUtil";

    /**
     * 解析框架的事件处理逻辑
     *
     * @param eventName    事件名称
     * @param jsonBody     事件内容
     * @param eventCallback 事件回调接口
     */
    public static void parseEventMessage(String eventName, String jsonBody, EventParseCallback eventCallback) {
        // Any empty argument ends the call silently, so every handler reached from here gets a
        // non-null callback.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(jsonBody) || eventCallback == null) {
            return;
        }
        switch (eventName) {
            case "deviceProfileUpdate":
                // The raw JSON is passed on unparsed.
                eventCallback.onProfileUpdate(jsonBody);
                break;
            case "mainHelpUpdate":
                eventCallback.onMainHelpUpdate();
                break;
            case "bindDevice":
            case "deviceAdded":
            case "deviceDeleted":
            case "duplicateLogin":
            case "serviceTokenUpdated":
            case "ruleExecuted":
            case "deviceNameUpdated":
            case "deviceMoved":
            case "roomAdded":
            case "roomDeleted":
            case "roomNameUpdated":
            case "denial":
            case "unsubscribe":
            case "addHomeMember":
            case "deleteHomeMember":
            case "addHomeDevice":
            case "deleteHomeDevice":
            case "InviteEvent":
            case "deviceStatus":
            case "deviceDataChanged":
            case "createDevGroup":
            case "deleteDevGroup":
            case "updateDevGroup":
                // The event name only admits the message; the handler is chosen afterwards from
                // the header notifyType. So a "deviceAdded" event whose header says
                // "deviceDeleted" is handled as a deletion. Names not listed here are ignored.
                parseMqttEventMessage(jsonBody, eventCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 解析云端推送的事件处理逻辑
     *
     * @param jsonBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void parseMqttEventMessage(String jsonBody, EventParseCallback eventCallback) {
        // A body that parses to null, or one without a header, is dropped without a log line,
        // unlike an empty notifyType below.
        ControlResponse response = JsonUtil.parseObject(jsonBody, ControlResponse.class);
        if (response == null) {
            return;
        }
        MqttResHeaderEntity headerEntity = response.getHeader();
        if (headerEntity == null) {
            return;
        }
        String notifyType = headerEntity.getNotifyType();
        if (TextUtils.isEmpty(notifyType)) {
            Log.warn(true, TAG, "handleNotifyType notifyType is null");
            return;
        }
        // Only the response body is forwarded; the header is used solely for routing.
        handleNotifyType(notifyType, response.getBody(), eventCallback);
    }

    /**
     * 单点登录处理
     *
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealDuplicateLogin(String eventBody, EventParseCallback eventCallback) {
        // Reads the "mqttClientid" field of the body. Like the other public deal methods, this one
        // uses eventCallback without a null check, so direct callers must pass one.
        String localClientId = JsonUtil.getString(eventBody, FIELD_NAME_MQTT_CLIENT_ID);
        if (TextUtils.isEmpty(localClientId)) {
            Log.warn(true, TAG, "dealDuplicateLogin entity is null");
            return;
        }
        eventCallback.onDuplicateLogin(localClientId);
    }

    /**
     * 添加设备处理
     *
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealDeviceAdd(String eventBody, EventParseCallback eventCallback) {
        HiLinkDeviceEntity device = JsonUtil.parseObject(eventBody, HiLinkDeviceEntity.class);
        if (device == null) {
            Log.warn(true, TAG, "dealDeviceAdd entity is null");
            return;
        }
        eventCallback.onDeviceAdd(device);
    }

    /**
     * 删除设备处理
     *
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealDeviceDelete(String eventBody, EventParseCallback eventCallback) {
        DeviceDataChangeEntity device = JsonUtil.parseObject(eventBody, DeviceDataChangeEntity.class);
        if (device == null) {
            Log.warn(true, TAG, "dealDeviceDelete entity is null");
            return;
        }
        // Only the device id is forwarded; the rest of the parsed entity is discarded.
        eventCallback.onDeviceDelete(device.getDeviceId());
    }

    /**
     * 设备属性变更处理
     *
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealDeviceDataChange(String eventBody, EventParseCallback eventCallback) {
        DeviceDataChangeEntity device = JsonUtil.parseObject(eventBody, DeviceDataChangeEntity.class);
        if (device == null) {
            Log.warn(true, TAG, "dealDeviceDataChange entity is null");
            return;
        }
        eventCallback.onDeviceDataChange(device);
    }

    /**
     * 设备状态变化处理
     *
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealDeviceStatusChange(String eventBody, EventParseCallback eventCallback) {
        DeviceDataChangeEntity device = JsonUtil.parseObject(eventBody, DeviceDataChangeEntity.class);
        if (device == null) {
            Log.warn(true, TAG, "dealDeviceStatusChange entity is null");
            return;
        }
        // Only the id and status reach the callback.
        eventCallback.onDeviceStatusChange(device.getDeviceId(), device.getStatus());
    }

    /**
     * 设备房间变化处理
     *
     * @param notifyType   事件通知类型
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealDeviceRoomOrNameChanged(String notifyType, String eventBody, EventParseCallback eventCallback) {
        RoomMqttEntity roomMqttEntity = JsonUtil.parseObject(eventBody, RoomMqttEntity.class);
        if (roomMqttEntity == null) {
            Log.warn(true, TAG, "dealDeviceMoved roomMqttEntity is null");
            return;
        }
        List<RoomMemberInfo> roomMemberInfoList = roomMqttEntity.getRoomMemberInfo();
        // Walks from the entity to its first room info and then to that room's first member. Each
        // missing level logs a warning and returns, and any further room infos or members are
        // ignored.
        if (roomMemberInfoList == null || roomMqttEntity.getRoomMemberInfo().isEmpty()) {
            Log.warn(true, TAG, "dealDeviceMoved roomMemberInfoList is null");
            return;
        }
        RoomMemberInfo roomMemberInfo = CompatUtils.getFirstElement(roomMemberInfoList);
        if (roomMemberInfo == null) {
            Log.warn(true, TAG, "dealDeviceMoved roomMemberInfo is null");
            return;
        }
        List<RoomMemberInfo.Members> memberList = roomMemberInfo.getMembers();
        if (memberList == null || memberList.isEmpty()) {
            Log.warn(true, TAG, "dealDeviceMoved members is null");
            return;
        }
        RoomMemberInfo.Members members = CompatUtils.getFirstElement(memberList);
        if (members == null) {
            Log.warn(true, TAG, "dealDeviceMoved member is null");
            return;
        }
        // notifyType must be non-null, because a switch on a null String throws
        // NullPointerException; handleNotifyType only passes non-empty values. Any other type
        // falls through without a callback.
        switch (notifyType) {
            case "deviceMoved":
                // The device id comes from the member, while the room id and name come from the
                // enclosing room info.
                eventCallback.onDeviceMoved(members.getDeviceId(), roomMemberInfo.getRoomId(), roomMemberInfo.getName());
                break;
            case "deviceNameUpdated":
                eventCallback.onDeviceNameChange(members.getDeviceId(), members.getDeviceName());
                break;
            default:
                break;
        }
    }

    /**
     * 房间事件处理
     *
     * @param notifyType   事件通知类型
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealRoomNameChange(String notifyType, String eventBody, EventParseCallback eventCallback) {
        RoomMqttEntity roomMqttEntity = JsonUtil.parseObject(eventBody, RoomMqttEntity.class);
        if (roomMqttEntity == null) {
            Log.warn(true, TAG, "dealRoomNameChange entity is null");
            return;
        }
        List<RoomMemberInfo> roomMemberInfoList = roomMqttEntity.getRoomMemberInfo();
        if (roomMemberInfoList == null || roomMqttEntity.getRoomMemberInfo().isEmpty()) {
            Log.warn(true, TAG, "dealRoomNameChange roomMemberInfoList is null");
            return;
        }
        // Only the first room info is used, so a body that lists several rooms reports just one.
        RoomMemberInfo roomMemberInfo = CompatUtils.getFirstElement(roomMemberInfoList);
        if (roomMemberInfo == null) {
            Log.warn(true, TAG, "dealRoomNameChange roomMemberInfo is null");
            return;
        }
        switch (notifyType) {
            case "roomAdded":
                // On a non-numeric roomId the catch logs the error and onRoomAdd is not called.
                // A null roomId throws NumberFormatException the same way.
                RoomCloudEntity room = null;
                try {
                    room = new RoomCloudEntity();
                    // The id text is parsed to a long, so "12" becomes 12L, while roomDeleted and
                    // roomNameUpdated pass the id string unparsed.
                    room.setId(Long.valueOf(roomMemberInfo.getRoomId()));
                    room.setName(roomMemberInfo.getName());
                    room.setDescription(roomMemberInfo.getDescription());
                } catch (NumberFormatException numberException) {
                    Log.error(true, TAG, " dealRoomAdd NumberFormatException ");
                    // Returning here means onRoomAdd is never called with a partly filled room.
                    return;
                }
                eventCallback.onRoomAdd(room);
                break;
            case "roomDeleted":
                eventCallback.onRoomDelete(roomMemberInfo.getRoomId());
                break;
            case "roomNameUpdated":
                eventCallback.onRoomNameChange(roomMemberInfo.getRoomId(), roomMemberInfo.getName());
                break;
            default:
                break;
        }
    }

    /**
     * 联动规则执行事件处理
     *
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealRuleExecuted(String eventBody, EventParseCallback eventCallback) {
        // The body goes to the callback unparsed and without an empty check.
        eventCallback.onRuleExecuted(eventBody);
    }

    /**
     * 家庭成员变更事件处理
     *
     * @param notifyType   事件通知类型
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealHomeMemberChange(String notifyType, String eventBody, EventParseCallback eventCallback) {
        MemberMqttEntity memberMqttEntity = JsonUtil.parseObject(eventBody, MemberMqttEntity.class);
        if (memberMqttEntity == null) {
            Log.error(true, TAG, "dealHomeMemberChange memberMqttEntity is null");
            return;
        }
        switch (notifyType) {
            case "addHomeMember":
                // The same parsed entity serves both add and delete; notifyType alone picks the
                // callback.
                eventCallback.onHomeMemberAdd(memberMqttEntity);
                break;
            case "deleteHomeMember":
                eventCallback.onHomeMemberDelete(memberMqttEntity);
                break;
            default:
                break;
        }
    }

    /**
     * 邀请家庭成员事件处理
     *
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealInviteMembers(String eventBody, EventParseCallback eventCallback) {
        List<MemberInviteMqttEntity> inviteMqttEntityList = JsonUtil.parseArray(eventBody, MemberInviteMqttEntity.class);
        // Only null stops the call; an empty parsed list is still forwarded.
        if (inviteMqttEntityList == null) {
            Log.debug(true, TAG, " dealInviteMembers inviteMqttEntityList is null");
            return;
        }
        eventCallback.onInviteMembers(inviteMqttEntityList);
    }

    /**
     * 分享设备事件处理
     *
     * @param notifyType   事件通知类型
     * @param eventBody    事件内容
     * @param eventCallback 事件回调接口
     */
    public static void dealHomeDeviceShare(String notifyType, String eventBody, EventParseCallback eventCallback) {
        OtherSharedDeviceMqttEntity sharedDeviceMqttEntity = JsonUtil.parseObject(eventBody, OtherSharedDeviceMqttEntity.class);
        if (sharedDeviceMqttEntity == null) {
            Log.debug(true, TAG, " dealHomeDeviceShare sharedDeviceMqttEntity is null");
            return;
        }
        // addHomeDevice reports a share and deleteHomeDevice reports its cancellation, both with
        // the same entity type.
        switch (notifyType) {
            case "addHomeDevice":
                eventCallback.onHomeDeviceShare(sharedDeviceMqttEntity);
                break;
            case "deleteHomeDevice":
                eventCallback.onHomeDeviceCancelShare(sharedDeviceMqttEntity);
                break;
            default:
                break;
        }
    }

    /**
     * 根据 msg 处理具体的事件
     *
     * @param msg 事件通知类型
     * @param body json 字符串
     * @param eventCallback 事件回调处理
     */
    public static void handleNotifyType(String msg, String body, EventParseCallback eventCallback) {
        // msg must be non-null for the switch below; parseMqttEventMessage always supplies a
        // non-empty value.
        Log.info(true, TAG, SharedHelpers.concatPair("handleNotifyType msg : ", msg));
        switch (msg) {
            case "deviceDataChanged":
                dealDeviceDataChange(body, eventCallback);
                break;
            case "deviceDeleted":
                dealDeviceDelete(body, eventCallback);
                break;
            case "deviceStatus":
                dealDeviceStatusChange(body, eventCallback);
                break;
            case "deviceNameUpdated":
            case "deviceMoved":
                dealDeviceRoomOrNameChanged(msg, body, eventCallback);
                break;
            case "roomAdded":
            case "roomDeleted":
            case "roomNameUpdated":
                dealRoomNameChange(msg, body, eventCallback);
                break;
            case "deviceAdded":
            case "bindDevice":
                dealDeviceAdd(body, eventCallback);
                break;
            case "ruleExecuted":
                dealRuleExecuted(body, eventCallback);
                break;
            case "addHomeMember":
            case "deleteHomeMember":
                dealHomeMemberChange(msg, body, eventCallback);
                break;
            case "InviteEvent":
                dealInviteMembers(body, eventCallback);
                break;
            case "addHomeDevice":
            case "deleteHomeDevice":
                dealHomeDeviceShare(msg, body, eventCallback);
                break;
            default:
                // Anything not matched here is tried once more in handleOtherNotify, which also
                // ignores types it does not know.
                handleOtherNotify(msg, body, eventCallback);
                break;
        }
    }

    /**
     * 根据 notifyType处理其他事件
     *
     * @param notifyType 事件通知类型
     * @param body json 字符串
     * @param eventCallback 事件回调处理
     */
    public static void handleOtherNotify(String notifyType, String body, EventParseCallback eventCallback) {
        Log.info(true, TAG, SharedHelpers.concatPair("handleOtherNotify notifyType : ", notifyType));
        switch (notifyType) {
            case "serviceTokenUpdated":
                // The scene id is read as an int from "sceneId", with -1 passed as the default.
                eventCallback.onServiceTokenUpdate(JsonUtil.getInt(body, "sceneId", -1));
                break;
            case "denial":
                // Denial and unsubscribe pass no payload to the callback.
                eventCallback.onAccountDenial();
                break;
            case "unsubscribe":
                eventCallback.onAccountUnsubscribe();
                break;
            case "duplicateLogin":
                dealDuplicateLogin(body, eventCallback);
                break;
            case "createDevGroup":
            case "deleteDevGroup":
            case "updateDevGroup":
                dealDeviceGroupNotify(notifyType, body, eventCallback);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards device group create, delete and update notifications, each parsed into its own
     * entity type. It checks its own arguments for emptiness, so direct calls with an empty type,
     * an empty body or a null callback return without effect.
     */
    public static void dealDeviceGroupNotify(String notifyType, String body, EventParseCallback eventCallback) {
        if (TextUtils.isEmpty(notifyType) || TextUtils.isEmpty(body) || eventCallback == null) {
            return;
        }
        switch (notifyType) {
            case "createDevGroup":
                // The parse result goes to the callback without the null check that the other
                // handlers apply.
                eventCallback.onDeviceGroupCreate(JsonUtil.parseObject(body, HiLinkDeviceEntity.class));
                break;
            case "deleteDevGroup":
                eventCallback.onDeviceGroupDelete(JsonUtil.parseObject(body, DeleteDeviceGroupMqttEntity.class));
                break;
            case "updateDevGroup":
                eventCallback.onDeviceGroupUpdate(JsonUtil.parseObject(body, UpdateDeviceGroupMqttEntity.class));
                break;
            default:
                // This branch is reached only on direct calls, since handleOtherNotify passes only
                // the three group types.
                Log.warn(true, TAG, "invalid notifyType ", notifyType);
                break;
        }
    }
}
