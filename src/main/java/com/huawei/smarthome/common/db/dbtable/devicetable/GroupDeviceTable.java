/*
 * Plain holder of group membership and device details: user, group and member ids and nicknames,
 * room, device, gateway, node type, status, role and related flags. Every field is public and is
 * also reachable through a getter and setter that read or assign it without any check or
 * conversion. Status and role are kept as strings, and the two flags default to false until set.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

/**
 * 组成员设备关系操作对象
 *
 */
public class GroupDeviceTable {
    /**
     * Defaults to 0 until set; no code here assigns it automatically.
     */
    public int mId;
    public String mUserId;
    public String mGroupId;
    public String mMemberId;
    public String mUserNickname;
    public String mMemberNickname;
    public String mRoomId;
    public String mRoomName;
    public String mDeviceId;
    public String mDeviceName;
    public String mGatewayId;
    public String mNodeType;
    public String mStatus;
    /**
     * Defaults to false; read through getIsPreRevoked and written through setIsPreRevoked.
     */
    public boolean mIsPreRevoked;
    public String mRole;
    public String mThirdPartyId;
    /**
     * Defaults to false; its getter is named isCurrentUser while its setter is setIsCurrentUser.
     */
    public boolean mIsCurrentUser;
    public String mDeviceGroupId;
    public String mDeviceTags;
    public String mDeviceInfo;
    /**
     * Kept as a single string next to mDeviceId; no parsing or splitting happens in this class.
     */
    public String mDeviceIds;

    public String getDeviceGroupId() {
        return mDeviceGroupId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceIds() {
        return mDeviceIds;
    }

    public String getDeviceInfo() {
        return mDeviceInfo;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getDeviceTags() {
        return mDeviceTags;
    }

    public String getGatewayId() {
        return mGatewayId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public int getId() {
        return mId;
    }

    public boolean getIsPreRevoked() {
        return mIsPreRevoked;
    }

    public String getMemberId() {
        return mMemberId;
    }

    public String getMemberNickname() {
        return mMemberNickname;
    }

    public String getNodeType() {
        return mNodeType;
    }

    public String getRole() {
        return mRole;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getThirdPartyId() {
        return mThirdPartyId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserNickname() {
        return mUserNickname;
    }

    /**
     * Returns the field as stored, with no comparison against any other user id.
     */
    public boolean isCurrentUser() {
        return mIsCurrentUser;
    }

    public void setDeviceGroupId(String deviceGroupId) {
        mDeviceGroupId = deviceGroupId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setDeviceIds(String deviceIds) {
        mDeviceIds = deviceIds;
    }

    public void setDeviceInfo(String deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setDeviceTags(String deviceTags) {
        mDeviceTags = deviceTags;
    }

    public void setGatewayId(String gatewayId) {
        mGatewayId = gatewayId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setIsCurrentUser(boolean isCurrentUser) {
        mIsCurrentUser = isCurrentUser;
    }

    public void setIsPreRevoked(boolean isPreRevoked) {
        mIsPreRevoked = isPreRevoked;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    public void setMemberNickname(String memberNickname) {
        mMemberNickname = memberNickname;
    }

    public void setNodeType(String nodeType) {
        mNodeType = nodeType;
    }

    public void setRole(String role) {
        mRole = role;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setThirdPartyId(String thirdPartyId) {
        mThirdPartyId = thirdPartyId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUserNickname(String userNickname) {
        mUserNickname = userNickname;
    }

    @Override
    public String toString() {
        // Prints the fields with short labels such as devId and devName, and quotes isCurrentUser
        // while printing isPreRevoked unquoted. The output leaves out deviceTags, deviceInfo and
        // deviceIds.
        return "GroupDeviceTable{" +
                "id=" + mId +
                ", userId='" + mUserId + '\'' +
                ", groupId='" + mGroupId + '\'' +
                ", memberId='" + mMemberId + '\'' +
                ", userNickname='" + mUserNickname + '\'' +
                ", memberNickname='" + mMemberNickname + '\'' +
                ", roomId='" + mRoomId + '\'' +
                ", roomName='" + mRoomName + '\'' +
                ", devId='" + mDeviceId + '\'' +
                ", devName='" + mDeviceName + '\'' +
                ", gatewayId='" + mGatewayId + '\'' +
                ", nodeType='" + mNodeType + '\'' +
                ", status='" + mStatus + '\'' +
                ", isPreRevoked=" + mIsPreRevoked +
                ", role='" + mRole + '\'' +
                ", thirdPartyId='" + mThirdPartyId + '\'' +
                ", isCurrentUser='" + mIsCurrentUser + '\'' +
                ", deviceGroupId='" + mDeviceGroupId + '\'' +
                '}';
    }
}
