/*
 * Holds one sub-lamp of a lamp group as an ID plus the ID of its gateway. Both are strings, bound
 * by fastjson to the JSON keys id and gatewayId. The Parcelable methods write and read these two
 * strings in the same order, id then gatewayId, so instances can be passed in a Parcel.
 */
package com.huawei.smarthome.common.entity.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 灯组子灯的信息
 *
 */
public class GroupSubDeviceBean implements Parcelable {
    /**
     * 用于进程间通讯的序列化
     */
    public static final Creator<GroupSubDeviceBean> CREATOR = new Creator<GroupSubDeviceBean>() {
        @Override
        public GroupSubDeviceBean createFromParcel(Parcel source) {
            return new GroupSubDeviceBean(source);
        }

        @Override
        public GroupSubDeviceBean[] newArray(int size) {
            // Zero or negative sizes give an empty array.
            if (size > 0) {
                return new GroupSubDeviceBean[size];
            } else {
                return new GroupSubDeviceBean[0];
            }
        }
    };

    /**
     * Here the id key holds a string, while GroupInfoBean maps its own id key to an int.
     */
    @JSONField(name = "id")
    public String mId;
    @JSONField(name = "gatewayId")
    public String mGatewayId;

    public GroupSubDeviceBean() {
    }

    /**
     * With a null Parcel both IDs stay null.
     */
    public GroupSubDeviceBean(Parcel source) {
        if (source == null) {
            return;
        }
        mId = source.readString();
        mGatewayId = source.readString();
    }

    /**
     * 获取灯组子灯的ID
     *
     * @return 灯组子灯的ID
     */
    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    /**
     * 设置灯组子灯的ID
     *
     * @param id 灯组子灯的ID
     */
    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * 获取网关ID
     *
     * @return 网关ID
     */
    @JSONField(name = "gatewayId")
    public String getGatewayId() {
        return mGatewayId;
    }

    /**
     * 设置网关ID
     *
     * @param gatewayId 网关ID
     */
    @JSONField(name = "gatewayId")
    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GroupSubDeviceBean{" + "id='" + mId + '\'' + ", gatewayId=" + mGatewayId + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination is skipped without writing anything.
        if (dest == null) {
            return;
        }
        dest.writeString(mId);
        dest.writeString(mGatewayId);
    }
}
