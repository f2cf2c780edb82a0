/*
 * Describes one member for fastjson: user id, account id, display name and icon, each bound to the
 * same JSON key on its field, getter and setter. It fills the "memberInfo" key of
 * ShareMemberAndDeviceInfo, and it sits next to that member's list of shared devices.
 */
package com.huawei.smarthome.common.entity.sharedevice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分享成员实体类
 *
 */
public class MemberInfo {
    /**
     * All four values are plain strings. Any key missing from the JSON leaves its field null, and
     * callers must handle that before using it.
     */
    @JSONField(name = "userId")
    public String mUserId;
    @JSONField(name = "accountId")
    public String mAccountId;
    @JSONField(name = "name")
    public String mName;
    @JSONField(name = "icon")
    public String mIcon;

    /**
     * Each accessor repeats its field's key, so reading and writing through accessors uses the
     * same JSON names as the fields.
     */
    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    @JSONField(name = "accountId")
    public String getAccountId() {
        return mAccountId;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    @JSONField(name = "userId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @JSONField(name = "accountId")
    public void setAccountId(String accountId) {
        this.mAccountId = accountId;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    @Override
    public String toString() {
        return "ShareDeviceInfo{" +
            "accountId='" + mUserId + '\'' +
            ", name='" + mAccountId + '\'' +
            ", name='" + mName + '\'' +
            ", icon='" + mIcon + '\'' +
            '}';
    }
}
