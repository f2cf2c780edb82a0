/*
 * Groups an account id, a list of member ids, a list of user ids and a list of Resource entries.
 * fastjson maps each of them to the JSON key of the same name.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 共享成员
 */
public class ShareInfoEntity implements Serializable {
    public static final long serialVersionUID = -4279660996052302749L;

    @JSONField(name = "accountId")
    public String mAccountId;

    /**
     * Member ids and user ids are separate lists; nothing here pairs them up or checks that their
     * lengths match.
     */
    @JSONField(name = "memberIds")
    public List<String> mMemberIds;

    @JSONField(name = "userIds")
    public List<String> mUserIds;

    /**
     * Each setter stores the caller's list itself rather than a copy, so changes the caller makes
     * later show through the getters.
     */
    @JSONField(name = "resources")
    public List<Resource> mResources;

    @JSONField(name = "accountId")
    public String getAccountId() {
        return mAccountId;
    }

    @JSONField(name = "accountId")
    public void setAccountId(String accountId) {
        this.mAccountId = accountId;
    }

    @JSONField(name = "memberIds")
    public List<String> getMemberIds() {
        return mMemberIds;
    }

    @JSONField(name = "memberIds")
    public void setMemberIds(List<String> memberIds) {
        this.mMemberIds = memberIds;
    }

    @JSONField(name = "userIds")
    public List<String> getUserIds() {
        return mUserIds;
    }

    @JSONField(name = "userIds")
    public void setUserIds(List<String> userIds) {
        this.mUserIds = userIds;
    }

    @JSONField(name = "resources")
    public List<Resource> getResources() {
        return mResources;
    }

    @JSONField(name = "resources")
    public void setResources(List<Resource> resources) {
        this.mResources = resources;
    }
}
