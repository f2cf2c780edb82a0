/*
 * Holds one device entry of a group table as a data record that fastjson fills from JSON and
 * writes back, and that Android can pass between components as a Parcelable. Each JSON key is
 * fixed by a JSONField annotation on the field and on its getter and setter, so Java names can
 * differ from wire names, for example devId maps to mDeviceId. The nested tag and device-info
 * objects and the list of sub-devices travel as their own beans. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.huawei.smarthome.common.entity.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组表中设备模型
 *
 */
public class GroupDeviceBean implements Parcelable {
    /**
     * Android finds this factory through a public static field named CREATOR and uses it to
     * rebuild beans from a Parcel.
     */
    public static final Creator<GroupDeviceBean> CREATOR = new Creator<GroupDeviceBean>() {
        @Override
        public GroupDeviceBean createFromParcel(Parcel source) {
            // Delegates to the parcel constructor, which reads values in the same sequence
            // writeToParcel wrote them.
            return new GroupDeviceBean(source);
        }

        @Override
        public GroupDeviceBean[] newArray(int size) {
            // A size of 0 or less yields a zero-length array, because new with a negative length
            // would throw NegativeArraySizeException; a size of 3 gives an array of three null
            // slots.
            if (size > 0) {
                return new GroupDeviceBean[size];
            }
            return new GroupDeviceBean[0];
        }
    };

    /**
     * 设备分组关联ID
     */
    @JSONField(name = "deviceGroupId")
    public String mDeviceGroupId;

    /**
     * 分组ID
     */
    @JSONField(name = "groupId")
    public String mGroupId;

    /**
     * 组成员ID
     */
    @JSONField(name = "memberId")
    public String mMemberId;

    /**
     * 用户昵称
     */
    @JSONField(name = "userNickname")
    public String mUserNickname;

    /**
     * 组成员昵称
     */
    @JSONField(name = "memberNickname")
    public String mMemberNickname;

    /**
     * 房间ID
     */
    @JSONField(name = "roomId")
    public String mRoomId;

    /**
     * 房间名
     */
    @JSONField(name = "roomName")
    public String mRoomName;

    /**
     * 设备deviceId
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * 设备名称
     */
    @JSONField(name = "devName")
    public String mDeviceName;

    /**
     * 所属网关
     */
    @JSONField(name = "gatewayId")
    public String mGatewayId;

    /**
     * 节点类型
     */
    @JSONField(name = "nodeType")
    public String mNodeType;

    /**
     * 设备的状态
     */
    @JSONField(name = "status")
    public String mStatus;

    /**
     * 设备标签, 表明设备是否属于分组
     * <p>
     * isSubDevice: 是否属于分组
     * isWholeHouse: 是否属于全房集控
     */
    @JSONField(name = "devTags")
    public GroupDeviceTagsBean mDeviceTags;

    /**
     * 是否被预撤销用户
     */
    @JSONField(name = "isPreRevoked")
    public boolean mIsPreRevoked;

    /**
     * 设备信息
     */
    @JSONField(name = "devInfo")
    public GroupDeviceInfoBean mDeviceInfo;

    /**
     * 组成员角色
     *
     */
    @JSONField(name = "role")
    public String mRole;

    /**
     * 第三方ID
     *
     */
    @JSONField(name = "thirdPartyId")
    public String mThirdPartyId;

    /**
     * 全房集控次级设备
     */
    @JSONField(name = "devIds")
    public List<GroupSubDeviceBean> mSubDeviceList;

    /**
     * 是否为头节点
     */
    @JSONField(name = "isTitle")
    public boolean mIsTitle;

    /**
     * 是否支持共享化分组
     */
    @JSONField(name = "isSupportShare")
    public boolean mIsSupportShare = Boolean.TRUE;

    /**
     * 是否为当前用户
     */
    @JSONField(name = "isCurrentUser")
    public boolean mIsCurrentUser;

    /**
     * 区分设备是否被选中
     */
    @JSONField(name = "isSelected")
    public boolean mIsSelected;

    /**
     * Used by fastjson and by callers building a bean by hand; references start null and booleans
     * false, except mIsSupportShare, which its initializer sets to true.
     */
    public GroupDeviceBean() {
    }

    /**
     * Rebuilds a bean from a parcel produced by writeToParcel. A Parcel stores no field names, so
     * the reads must mirror the writes one to one; a single shifted read would assign every later
     * value to the wrong field.
     */
    public GroupDeviceBean(Parcel in) {
        // With a null parcel the bean keeps its defaults, so mIsSupportShare stays true and every
        // other field is null or false.
        if (in == null) {
            return;
        }
        // mGroupId and mMemberId are read before mDeviceGroupId, which differs from the field
        // declaration order but matches the write side.
        mGroupId = in.readString();
        mMemberId = in.readString();
        mDeviceGroupId = in.readString();
        mUserNickname = in.readString();
        mMemberNickname = in.readString();
        mRoomId = in.readString();
        mRoomName = in.readString();
        mDeviceId = in.readString();
        mDeviceName = in.readString();
        mGatewayId = in.readString();
        mNodeType = in.readString();
        mStatus = in.readString();
        // The nested bean's class loader is passed so the parcel can resolve that class when
        // unflattening; a null written by writeParcelable reads back as null.
        mDeviceTags = in.readParcelable(GroupDeviceTagsBean.class.getClassLoader());
        // Booleans travel as one byte each; any non-zero byte reads as true, and writeToParcel
        // writes only 1 or 0.
        mIsPreRevoked = in.readByte() != 0;
        mDeviceInfo = in.readParcelable(GroupDeviceInfoBean.class.getClassLoader());
        mRole = in.readString();
        mThirdPartyId = in.readString();
        // readList fills a list it is given rather than returning one, so an empty list is created
        // first.
        mSubDeviceList = new ArrayList<>();
        in.readList(mSubDeviceList, GroupSubDeviceBean.class.getClassLoader());
        mIsTitle = in.readByte() != 0;
        // Overwrites the true default of mIsSupportShare with whatever byte was written, so a
        // false value survives the round trip.
        mIsSupportShare = in.readByte() != 0;
        mIsCurrentUser = in.readByte() != 0;
        mIsSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing flattened here is a file descriptor or other special object
        // that the Parcelable contract asks to flag.
        return 0;
    }

    /**
     * 获取分组关联id
     *
     * @return 分组关联id
     */
    @JSONField(name = "deviceGroupId")
    public String getDeviceGroupId() {
        return mDeviceGroupId;
    }

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    @JSONField(name = "devInfo")
    public GroupDeviceInfoBean getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    @JSONField(name = "devName")
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 获取设备标签
     *
     * @return 设备标签
     */
    @JSONField(name = "devTags")
    public GroupDeviceTagsBean getDeviceTags() {
        return mDeviceTags;
    }

    /**
     * 获取网关id
     *
     * @return 网关id
     */
    @JSONField(name = "gatewayId")
    public String getGatewayId() {
        return mGatewayId;
    }

    /**
     * 获取分组id
     *
     * @return 分组id
     */
    @JSONField(name = "groupId")
    public String getGroupId() {
        return mGroupId;
    }

    /**
     * 获取成员id
     *
     * @return 成员id
     */
    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    /**
     * 获取成员昵称
     *
     * @return 成员昵称
     */
    @JSONField(name = "memberNickname")
    public String getMemberNickname() {
        return mMemberNickname;
    }

    /**
     * 获取节点类型
     *
     * @return 节点类型
     */
    @JSONField(name = "nodeType")
    public String getNodeType() {
        return mNodeType;
    }

    /**
     * 获取角色
     *
     * @return 角色
     */
    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    /**
     * 获取房间id
     *
     * @return 房间id
     */
    @JSONField(name = "roomId")
    public String getRoomId() {
        return mRoomId;
    }

    /**
     * 获取房间名称
     *
     * @return 房间名称
     */
    @JSONField(name = "roomName")
    public String getRoomName() {
        return mRoomName;
    }

    /**
     * 获取状态
     *
     * @return 状态
     */
    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    /**
     * 获取次级设备列表
     *
     * @return 次级设备列表
     */
    @JSONField(name = "devIds")
    public List<GroupSubDeviceBean> getSubDeviceList() {
        // Returns the field itself, not a copy, so changes the caller makes to the list show in
        // this bean.
        return mSubDeviceList;
    }

    /**
     * 获取第三方id
     *
     * @return 第三方id
     */
    @JSONField(name = "thirdPartyId")
    public String getThirdPartyId() {
        return mThirdPartyId;
    }

    /**
     * 获取用户昵称
     *
     * @return 用户昵称
     */
    @JSONField(name = "userNickname")
    public String getUserNickname() {
        return mUserNickname;
    }

    /**
     * 判断是否为当前用户
     *
     * @return 是否为当前用户
     */
    @JSONField(name = "isCurrentUser")
    public boolean isCurrentUser() {
        return mIsCurrentUser;
    }

    /**
     * 判断是否为预撤销用户
     *
     * @return 是否为预撤销用户
     */
    @JSONField(name = "isPreRevoked")
    public boolean isPreRevoked() {
        return mIsPreRevoked;
    }

    /**
     * 判断是否选择
     *
     * @return 是否选择
     */
    @JSONField(name = "isSelected")
    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * 判断是否支持分享
     *
     * @return 是否支持分享
     */
    @JSONField(name = "isSupportShare")
    public boolean isSupportShare() {
        return mIsSupportShare;
    }

    /**
     * 获取是否为头节点
     *
     * @return 是否为头节点
     */
    @JSONField(name = "isTitle")
    public boolean isTitle() {
        return mIsTitle;
    }

    /**
     * 设置分组关联id
     *
     * @param deviceGroupId 分组关联id
     */
    @JSONField(name = "deviceGroupId")
    public void setDeviceGroupId(String deviceGroupId) {
        mDeviceGroupId = deviceGroupId;
    }

    /**
     * 设置设备id
     *
     * @param deviceId 设备id
     */
    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * 设置设备信息
     *
     * @param deviceInfo 设备信息
     */
    @JSONField(name = "devInfo")
    public void setDeviceInfo(GroupDeviceInfoBean deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    /**
     * 设置设备名称
     *
     * @param deviceName 设备名称
     */
    @JSONField(name = "devName")
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    /**
     * 设置设备标签
     *
     * @param deviceTags 设备标签
     */
    @JSONField(name = "devTags")
    public void setDeviceTags(GroupDeviceTagsBean deviceTags) {
        mDeviceTags = deviceTags;
    }

    /**
     * 设置网关id
     *
     * @param gatewayId 网关id
     */
    @JSONField(name = "gatewayId")
    public void setGatewayId(String gatewayId) {
        mGatewayId = gatewayId;
    }

    /**
     * 设置分组id
     *
     * @param groupId 分组id
     */
    @JSONField(name = "groupId")
    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    /**
     * 设置是否为当前用户
     *
     * @param isCurrentUser 是否为当前用户
     */
    @JSONField(name = "isCurrentUser")
    public void setIsCurrentUser(boolean isCurrentUser) {
        // The annotation ties this setter to the key isCurrentUser, the same key as the
        // isCurrentUser getter, which the two method names would not agree on by themselves.
        mIsCurrentUser = isCurrentUser;
    }

    /**
     * 设置是否为预撤回用户
     *
     * @param isPreRevoked 是否为预撤回用户
     */
    @JSONField(name = "isPreRevoked")
    public void setIsPreRevoked(boolean isPreRevoked) {
        mIsPreRevoked = isPreRevoked;
    }

    /**
     * 设置是否为选择
     *
     * @param isSelected 是否选择
     */
    @JSONField(name = "isSelected")
    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    /**
     * 设置是否支持分享
     *
     * @param isSupportShare 是否支持分享
     */
    @JSONField(name = "isSupportShare")
    public void setIsSupportShare(boolean isSupportShare) {
        // Replaces the default of true; fastjson calls this only when the key isSupportShare is
        // present, so JSON without that key leaves the flag true.
        mIsSupportShare = isSupportShare;
    }

    /**
     * 设置是否为头节点
     *
     * @param isTitle 是否为头节点
     */
    @JSONField(name = "isTitle")
    public void setIsTitle(boolean isTitle) {
        mIsTitle = isTitle;
    }

    /**
     * 设置成员id
     *
     * @param memberId 成员id
     */
    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    /**
     * 设置成员昵称
     *
     * @param memberNickname 成员昵称
     */
    @JSONField(name = "memberNickname")
    public void setMemberNickname(String memberNickname) {
        mMemberNickname = memberNickname;
    }

    /**
     * 设置节点类型
     *
     * @param nodeType 节点类型
     */
    @JSONField(name = "nodeType")
    public void setNodeType(String nodeType) {
        mNodeType = nodeType;
    }

    /**
     * 设置角色
     *
     * @param role 角色
     */
    @JSONField(name = "role")
    public void setRole(String role) {
        mRole = role;
    }

    /**
     * 设置房间Id
     *
     * @param roomId 房间id
     */
    @JSONField(name = "roomId")
    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    /**
     * 设置房间名称
     *
     * @param roomName 房间名
     */
    @JSONField(name = "roomName")
    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    @JSONField(name = "status")
    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * 设置次级设备列表
     *
     * @param subDeviceList 次级设备列表
     */
    @JSONField(name = "devIds")
    public void setSubDeviceList(List<GroupSubDeviceBean> subDeviceList) {
        // Stores the given list by reference, so later changes the caller makes to it show in this
        // bean.
        mSubDeviceList = subDeviceList;
    }

    /**
     * 设置第三方id
     *
     * @param thirdPartyId 第三方id
     */
    @JSONField(name = "thirdPartyId")
    public void setThirdPartyId(String thirdPartyId) {
        mThirdPartyId = thirdPartyId;
    }

    /**
     * 设置用户昵称
     *
     * @param userNickname 用户昵称
     */
    @JSONField(name = "userNickname")
    public void setUserNickname(String userNickname) {
        mUserNickname = userNickname;
    }

    @Override
    public String toString() {
        // Builds one line of debug text with the ids, names, status and flags; the nested tags,
        // device info and sub-device list are not included.
        return new StringBuilder().append("GroupDeviceBean{").append(", groupId='").append(mGroupId).append('\'')
                .append(", memberId='").append(mMemberId).append('\'').append(", userNickname='")
                .append(mUserNickname).append('\'').append(", memberNickname='").append(mMemberNickname)
                .append('\'').append(", roomId='").append(mRoomId).append('\'').append(", roomName=")
                .append(mRoomName).append('\'').append(", devId='").append(mDeviceId).append('\'')
                .append(", devName='").append(mDeviceName).append('\'').append(", gatewayId='")
                .append(mGatewayId).append('\'').append(", nodeType='").append(mNodeType).append('\'')
                .append(", status='").append(mStatus).append('\'').append(", isPreRevoked=")
                .append(mIsPreRevoked).append(", role='").append(mRole).append('\'').append(", thirdPartyId='")
                .append(mThirdPartyId).append('\'').append(", isTitle=").append(mIsTitle)
                .append(", isSupportShare=").append(mIsSupportShare).append(", isCurrentUser=")
                .append(mIsCurrentUser).append(", isSelected=").append(mIsSelected).append(", deviceGroupId='")
        .append(mDeviceGroupId).append('\'').append('}').toString();
    }

    /**
     * Flattens the bean in a fixed sequence that the parcel constructor reads back in the same
     * order; adding, removing or moving a write needs the identical change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing and returns without error.
        if (dest == null) {
            return;
        }
        dest.writeString(mGroupId);
        dest.writeString(mMemberId);
        dest.writeString(mDeviceGroupId);
        dest.writeString(mUserNickname);
        dest.writeString(mMemberNickname);
        dest.writeString(mRoomId);
        dest.writeString(mRoomName);
        dest.writeString(mDeviceId);
        dest.writeString(mDeviceName);
        dest.writeString(mGatewayId);
        dest.writeString(mNodeType);
        dest.writeString(mStatus);
        // writeParcelable records the nested bean's class name before its content so
        // readParcelable knows which type to build; flags are passed on to the nested bean.
        dest.writeParcelable(mDeviceTags, flags);
        dest.writeByte((byte) (mIsPreRevoked ? 1 : 0));
        dest.writeParcelable(mDeviceInfo, flags);
        dest.writeString(mRole);
        dest.writeString(mThirdPartyId);
        // writeList stores the element count and then each element with a type marker, which
        // readList decodes into the list the constructor allocates.
        dest.writeList(mSubDeviceList);
        dest.writeByte((byte) (mIsTitle ? 1 : 0));
        // Writes 1 or 0 so the reader's non-zero test restores the same flag.
        dest.writeByte((byte) (mIsSupportShare ? 1 : 0));
        dest.writeByte((byte) (mIsCurrentUser ? 1 : 0));
        dest.writeByte((byte) (mIsSelected ? 1 : 0));
    }
}
