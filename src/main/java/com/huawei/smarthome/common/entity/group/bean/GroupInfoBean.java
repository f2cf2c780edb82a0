/*
 * Holds one lamp group as the server returns it: a numeric key, the owning user's ID, the group ID
 * and name, and the group's member entries, each a GroupMemberDeviceWrapBean. fastjson maps the
 * JSON keys named in the @JSONField annotations onto the fields and accessors. The Parcelable
 * methods copy the same data through a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in one order (id, userId, groupId, groupName, member list), because a Parcel
 * carries no field names.
 */
package com.huawei.smarthome.common.entity.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯组信息对象
 *
 */
public class GroupInfoBean implements Parcelable {
    public static final Creator<GroupInfoBean> CREATOR = new Creator<GroupInfoBean>() {
        @Override
        public GroupInfoBean createFromParcel(Parcel source) {
            return new GroupInfoBean(source);
        }

        @Override
        public GroupInfoBean[] newArray(int size) {
            // A zero or negative size yields an empty array, so a negative size never reaches new,
            // which would throw NegativeArraySizeException.
            if (size > 0) {
                return new GroupInfoBean[size];
            } else {
                return new GroupInfoBean[0];
            }
        }
    };

    @JSONField(name = "id")
    public int mId;

    @JSONField(name = "userId")
    public String mUserId;

    @JSONField(name = "groupId")
    public String mGroupId;

    @JSONField(name = "groupName")
    public String mGroupName;

    @JSONField(name = "groupMemberList")
    public List<GroupMemberDeviceWrapBean> mGroupMemberList;

    public GroupInfoBean() {
    }

    /**
     * A null Parcel leaves every field at its default: mId is 0 and the strings and the list are
     * null.
     */
    public GroupInfoBean(Parcel source) {
        if (source == null) {
            return;
        }
        mId = source.readInt();
        mUserId = source.readString();
        mGroupId = source.readString();
        mGroupName = source.readString();
        // readList appends into the list it is given, so a fresh empty list is created first, and
        // members come back in the order writeList stored them.
        mGroupMemberList = new ArrayList<>();
        source.readList(mGroupMemberList, GroupSubDeviceBean.class.getClassLoader());
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    /**
     * 设置用户ID
     *
     * @param userId 用户ID
     */
    @JSONField(name = "userId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * 获取群组id
     *
     * @return 组id
     */
    @JSONField(name = "groupId")
    public String getGroupId() {
        return mGroupId;
    }

    /**
     * 设置群组id
     *
     * @param groupId 群组id
     */
    @JSONField(name = "groupId")
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    /**
     * 获取群组名称
     *
     * @return 名称
     */
    @JSONField(name = "groupName")
    public String getGroupName() {
        return mGroupName;
    }

    /**
     * 设置群组名称
     *
     * @param groupName 名称
     */
    @JSONField(name = "groupName")
    public void setGroupName(String groupName) {
        this.mGroupName = groupName;
    }

    /**
     * 获取主键Id
     *
     * @return ID
     */
    @JSONField(name = "id")
    public int getId() {
        return mId;
    }

    /**
     * 设置主键ID
     *
     * @param id ID
     */
    @JSONField(name = "id")
    public void setId(int id) {
        this.mId = id;
    }

    /**
     * 获取组内设备
     *
     * @return 设备列表
     */
    @JSONField(name = "groupMemberList")
    public List<GroupMemberDeviceWrapBean> getGroupMemberList() {
        return mGroupMemberList;
    }

    /**
     * 设置组内设备
     *
     * @param groupMemberList 设备列表
     */
    @JSONField(name = "groupMemberList")
    public void setGroupMemberList(List<GroupMemberDeviceWrapBean> groupMemberList) {
        this.mGroupMemberList = groupMemberList;
    }

    @Override
    public String toString() {
        // The member list is left out of the printed form, so a logged group shows only its scalar
        // fields.
        return "GroupInfoBean{" + "Id=" + mId + ", userId='" + mUserId + '\'' + ", groupId='" + mGroupId + '\'' + ", groupName='" + mGroupName + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination is ignored and nothing is written.
        if (dest == null) {
            return;
        }
        dest.writeInt(mId);
        dest.writeString(mUserId);
        dest.writeString(mGroupId);
        dest.writeString(mGroupName);
        // writeList stores the element count and then each element with its type. A null list is
        // written as a count of -1, so the reading side ends up with the empty list created in the
        // constructor rather than null.
        dest.writeList(mGroupMemberList);
    }
}
