/*
 * Declares one callback for each kind of home event an implementer can receive. These cover
 * profile and help updates, device changes, device groups, rules, rooms, shared devices, members,
 * service tokens and account state. Identifiers arrive as plain strings, and richer payloads
 * arrive as entity objects.
 */
package com.huawei.hilink.framework.kit.callback;

import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.RoomCloudEntity;
import com.huawei.hilink.framework.kit.entity.event.DeleteDeviceGroupMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.MemberInviteMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.MemberMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.OtherSharedDeviceMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.UpdateDeviceGroupMqttEntity;

import java.util.List;

public interface EventParseCallback {
    void onMainHelpUpdate();

    void onProfileUpdate(String userId);

    void onDeviceDataChange(DeviceDataChangeEntity deviceDataChangeEntity);

    void onDeviceAdd(HiLinkDeviceEntity deviceInfo);

    void onDeviceGroupCreate(HiLinkDeviceEntity deviceInfo);

    void onDeviceDelete(String deviceId);

    /**
     * Takes the device id first, then the room it left, then the room it moved to.
     */
    void onDeviceMoved(String deviceId, String sourceRoomId, String targetRoomId);

    void onDeviceStatusChange(String deviceId, String status);

    void onDeviceNameChange(String deviceId, String deviceName);

    void onDeviceGroupUpdate(UpdateDeviceGroupMqttEntity updateDeviceGroupMqttEntity);

    void onDeviceGroupDelete(DeleteDeviceGroupMqttEntity deleteDeviceGroupMqttEntity);

    void onRuleExecuted(String ruleId);

    void onRoomAdd(RoomCloudEntity roomCloudEntity);

    void onRoomDelete(String roomId);

    void onRoomNameChange(String roomId, String roomName);

    void onHomeDeviceShare(OtherSharedDeviceMqttEntity homeDeviceMqtt);

    void onHomeDeviceCancelShare(OtherSharedDeviceMqttEntity homeDeviceMqtt);

    void onHomeMemberAdd(MemberMqttEntity homeMemberMqtt);

    void onHomeMemberDelete(MemberMqttEntity homeMemberMqtt);

    /**
     * Receives only an int result code, not a token value.
     */
    void onServiceTokenUpdate(int resultCode);

    void onAccountUnsubscribe();

    void onAccountDenial();

    /**
     * Passes the huid tied to the duplicate login as given.
     */
    void onDuplicateLogin(String huid);

    /**
     * Delivers all invitations in one call rather than one call per member.
     */
    void onInviteMembers(List<MemberInviteMqttEntity> memberListMqtt);
}
