/*
 * Wraps a single member UUID for JSON only. Unlike the other group beans it is not Parcelable, and
 * its JSON key is memberUUID in capitals, not the memberUuid key that GroupMemberInfoBean uses.
 */
package com.huawei.smarthome.common.entity.group.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 灯组设备UUID
 *
 */
public class GroupMemberUuidBean {
    @JSONField(name = "memberUUID")
    public String mMemberUuid;

    /**
     * 获取灯组设备UUID
     *
     * @return 灯组设备UUID
     */
    @JSONField(name = "memberUUID")
    public String getMemberUuid() {
        return mMemberUuid;
    }

    /**
     * 设置灯组设备UUID
     *
     * @param memberUuid 灯组设备UUID
     */
    @JSONField(name = "memberUUID")
    public void setMemberUuid(String memberUuid) {
        this.mMemberUuid = memberUuid;
    }

    @Override
    public String toString() {
        return "GroupMemberUuidBean{" + "memberUUID='" + mMemberUuid + '\'' + '}';
    }
}
