/*
 * Holds two flags for a grouped device, whether it is already in a group and whether it belongs to
 * whole-house control, read from the JSON keys groupStatus and wholeHouse. The flags are parcelled
 * as two bytes, first groupStatus and then wholeHouse, and read back in that order.
 */
package com.huawei.smarthome.common.entity.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分组表中设备标签模型
 *
 */
public class GroupDeviceTagsBean implements Parcelable {
    /**
     * GroupDeviceTagsBean Creator
     */
    public static final Creator<GroupDeviceTagsBean> CREATOR = new Creator<GroupDeviceTagsBean>() {
        @Override
        public GroupDeviceTagsBean createFromParcel(Parcel source) {
            return new GroupDeviceTagsBean(source);
        }

        @Override
        public GroupDeviceTagsBean[] newArray(int size) {
            if (size > 0) {
                return new GroupDeviceTagsBean[size];
            }
            return new GroupDeviceTagsBean[0];
        }
    };

    /**
     * 设备是否已纳入分组
     */
    @JSONField(name = "groupStatus")
    public boolean mIsSubDevice;

    /**
     * 设备是否已纳入全房集控
     */
    @JSONField(name = "wholeHouse")
    public boolean mIsWholeHouse;

    public GroupDeviceTagsBean() {
    }

    /**
     * A null parcel leaves both flags false; otherwise each non-zero byte reads as true.
     */
    public GroupDeviceTagsBean(Parcel in) {
        if (in == null) {
            return;
        }
        mIsSubDevice = in.readByte() != 0;
        mIsWholeHouse = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 判断是否为分组设备
     *
     * @return 是否为分组设备
     */
    @JSONField(name = "groupStatus")
    public boolean isSubDevice() {
        // The getter is bound to the key groupStatus, so the JSON name and the Java name differ.
        return mIsSubDevice;
    }

    /**
     * 判断是否为全屋集控
     *
     * @return 是否为全屋集控
     */
    @JSONField(name = "wholeHouse")
    public boolean isWholeHouse() {
        return mIsWholeHouse;
    }

    /**
     * 设置是否为分组设备
     *
     * @param isSubDevice 是否为分组设备
     */
    @JSONField(name = "groupStatus")
    public void setIsSubDevice(boolean isSubDevice) {
        // The annotation ties this setter to the key groupStatus, which does not follow from the
        // method name.
        mIsSubDevice = isSubDevice;
    }

    /**
     * 设置是否为全屋集控
     *
     * @param isWholeHouse 是否为全屋集控
     */
    @JSONField(name = "wholeHouse")
    public void setIsWholeHouse(boolean isWholeHouse) {
        mIsWholeHouse = isWholeHouse;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("GroupDeviceTagsBean{").append("groupStatus=").append(mIsSubDevice)
                .append(", wholeHouse=").append(mIsWholeHouse).append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            return;
        }
        // The order must match the constructor's reads: the first byte is groupStatus and the
        // second is wholeHouse, each written as 1 or 0.
        dest.writeByte((byte) (mIsSubDevice ? 1 : 0));
        dest.writeByte((byte) (mIsWholeHouse ? 1 : 0));
    }
}
