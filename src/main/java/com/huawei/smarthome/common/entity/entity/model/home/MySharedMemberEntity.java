/*
 * Pairs a list of device id strings with one MemberInfoEntity, bound by fastjson to the JSON keys
 * devIds and memberInfo through annotations on the fields and the accessors.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;

import java.util.List;

public class MySharedMemberEntity {
    @JSONField(name = "devIds")
    public List<String> mDeviceIds;

    /**
     * Both fields start as null, so a JSON object missing either key leaves the matching getter
     * returning null.
     */
    @JSONField(name = "memberInfo")
    public MemberInfoEntity mMemebrInfo;

    @JSONField(name = "devIds")
    public List<String> getDeviceIds() {
        return this.mDeviceIds;
    }

    @JSONField(name = "memberInfo")
    public MemberInfoEntity getMemberInfo() {
        return this.mMemebrInfo;
    }

    @JSONField(name = "devIds")
    public void setDeviceIds(List<String> deviceIds) {
        this.mDeviceIds = deviceIds;
    }

    @JSONField(name = "memberInfo")
    public void setMemberInfo(MemberInfoEntity memberEntity) {
        this.mMemebrInfo = memberEntity;
    }
}
