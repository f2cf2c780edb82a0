/*
 * Pairs one lamp-group member's user details, held in a GroupMemberInfoBean, with the list of
 * GroupDeviceBean entries that belong to that member, as fastjson parses them from the server's
 * JSON. The same two values travel through a Parcel: writeToParcel puts the member info first and
 * the device list second, and the Parcel constructor reads them back in that order.
 */
package com.huawei.smarthome.common.entity.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 从服务器获取到的灯组设备信息
 *
 */
public class GroupMemberDeviceWrapBean implements Parcelable {
    /**
     * 用于进程间通讯的序列化
     */
    public static final Creator<GroupMemberDeviceWrapBean> CREATOR = new Creator<GroupMemberDeviceWrapBean>() {
        @Override
        public GroupMemberDeviceWrapBean createFromParcel(Parcel source) {
            return new GroupMemberDeviceWrapBean(source);
        }

        @Override
        public GroupMemberDeviceWrapBean[] newArray(int size) {
            // Sizes of zero or less give an empty array instead of reaching new with a negative
            // length.
            if (size > 0) {
                return new GroupMemberDeviceWrapBean[size];
            } else {
                return new GroupMemberDeviceWrapBean[0];
            }
        }
    };

    @JSONField(name = "memberInfo")
    public GroupMemberInfoBean mMemberInfo;
    @JSONField(name = "deviceList")
    public List<GroupDeviceBean> mDeviceList;

    public GroupMemberDeviceWrapBean() {
    }

    /**
     * With a null Parcel both fields stay null.
     */
    public GroupMemberDeviceWrapBean(Parcel source) {
        if (source == null) {
            return;
        }
        // readParcelable uses the class name that writeParcelable stored to rebuild the nested
        // object. A null mMemberInfo is written as a null name and read back as null.
        mMemberInfo = source.readParcelable(GroupMemberInfoBean.class.getClassLoader());
        mDeviceList = new ArrayList<>();
        source.readList(mDeviceList, GroupDeviceBean.class.getClassLoader());
    }

    /**
     * 获取灯组成员信息
     *
     * @return 灯组成员信息
     */
    @JSONField(name = "memberInfo")
    public GroupMemberInfoBean getMemberInfo() {
        return mMemberInfo;
    }

    /**
     * 设置灯组成员信息
     *
     * @param memberInfo 灯组成员信息
     */
    @JSONField(name = "memberInfo")
    public void setMemberInfo(GroupMemberInfoBean memberInfo) {
        this.mMemberInfo = memberInfo;
    }

    /**
     * 获取设备列表
     *
     * @return 设备列表
     */
    @JSONField(name = "deviceList")
    public List<GroupDeviceBean> getDeviceList() {
        return mDeviceList;
    }

    /**
     * 设置设备列表
     *
     * @param deviceList 设备列表
     */
    @JSONField(name = "deviceList")
    public void setDeviceList(List<GroupDeviceBean> deviceList) {
        this.mDeviceList = deviceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            return;
        }
        // flags are passed through, so the nested member info is written with the same context as
        // this object.
        dest.writeParcelable(mMemberInfo, flags);
        dest.writeList(mDeviceList);
    }
}
