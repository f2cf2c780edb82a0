/*
 * Carries the home id, member id and resource list for refusing a share, each under its JSON key.
 * The user id is marked serialize = false on field, getter and setter, so it is left out of JSON
 * output. It can still be set by hand or, since deserialization is not disabled, read from
 * incoming JSON.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.share.Resource;

import java.util.List;

/**
 * 拒绝分享
 */
public class RefuseShareEntity {
    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "memberId")
    public String mMemberId;

    @JSONField(name = "resources")
    public List<Resource> mResources;

    @JSONField(name = "userId", serialize = false)
    public String mUserId;

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    @JSONField(name = "resources")
    public List<Resource> getResources() {
        return mResources;
    }

    @JSONField(name = "userId", serialize = false)
    public String getUserId() {
        return mUserId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        this.mMemberId = memberId;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    @JSONField(name = "resources")
    public void setResources(List<Resource> resources) {
        this.mResources = resources;
    }

    @JSONField(name = "userId", serialize = false)
    public void setUserId(String userId) {
        this.mUserId = userId;
    }
}
