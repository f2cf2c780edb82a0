/*
 * Pairs one MemberInfo with the list of ShareDeviceInfo entries for that member, bound to the JSON
 * keys "memberInfo" and "devInfo" on the fields and on both accessors. When fastjson parses it,
 * the builder creates the nested member object and one ShareDeviceInfo for each element of the
 * array.
 */
package com.huawei.smarthome.common.entity.sharedevice;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 分享成员及其设备实体类
 *
 */
public class ShareMemberAndDeviceInfo {
    /**
     * Null when the "devInfo" key is absent and empty for an empty array; the getter returns this
     * same list, so callers who change it change this object.
     */
    @JSONField(name = "devInfo")
    public List<ShareDeviceInfo> mShareDeviceInfoList;
    @JSONField(name = "memberInfo")
    public MemberInfo mMemberInfo;

    @JSONField(name = "memberInfo")
    public MemberInfo getMemberInfo() {
        return mMemberInfo;
    }


    @JSONField(name = "devInfo")
    public List<ShareDeviceInfo> getShareDeviceInfoList() {
        return mShareDeviceInfoList;
    }


    @JSONField(name = "memberInfo")
    public void setMemberInfo(MemberInfo memberInfo) {
        this.mMemberInfo = memberInfo;
    }

    @JSONField(name = "devInfo")
    public void setShareDeviceInfoList(List<ShareDeviceInfo> shareDeviceInfoList) {
        this.mShareDeviceInfoList = shareDeviceInfoList;
    }

    /**
     * The list prints through its own toString, which in turn calls each ShareDeviceInfo's
     * toString, so the text grows with the number of devices.
     */
    @Override
    public String toString() {
        return "ShareMemberAndDeviceInfo{" +
            "memberInfo='" + mMemberInfo + '\'' +
            ", devInfo='" + mShareDeviceInfoList + '\'' +
            '}';
    }
}
