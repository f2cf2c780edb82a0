/*
 * Links a device id to a home id and a member id as a fastjson bean, each bound to its JSON key on
 * the field and on both accessors. ShareMemberAndDeviceInfo holds a list of these under its
 * "devInfo" key, one entry for each device shared with that member.
 */
package com.huawei.smarthome.common.entity.sharedevice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分享设备实体类
 *
 */
public class ShareDeviceInfo {
    /**
     * All three ids are strings that pass through unchanged; a key missing from the JSON leaves
     * its field null.
     */
    @JSONField(name = "devId")
    public String mDevId;
    @JSONField(name = "homeId")
    public String mHomeId;
    @JSONField(name = "memberId")
    public String mMemberId;

    @JSONField(name = "devId")
    public String getDevId() {
        return mDevId;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    @JSONField(name = "devId")
    public void setDevId(String devId) {
        this.mDevId = devId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        this.mMemberId = memberId;
    }

    @Override
    public String toString() {
        return "ShareDeviceInfo{" +
            "devId='" + mDevId + '\'' +
            ", homeId='" + mHomeId + '\'' +
            ", memberId='" + mMemberId + '\'' +
            '}';
    }
}
