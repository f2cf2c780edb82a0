/*
 * Groups a home id, a member id and a list of Resource entries, plus a user id. fastjson can fill
 * the user id when parsing JSON but leaves it out when writing JSON.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 拒绝接收共享成员
 */
public class RefuseShareEntity implements Serializable {
    public static final long serialVersionUID = -4279660996052302749L;

    @JSONField(name = "homeId")
    public String mHomeId;

    /**
     * serialize = false keeps userId out of JSON output while still letting it be filled when
     * parsing. The same setting is repeated on both accessors, so the key stays excluded whichever
     * member fastjson binds to.
     */
    @JSONField(name = "userId", serialize = false)
    public String mUserId;

    @JSONField(name = "memberId")
    public String mMemberId;

    @JSONField(name = "resources")
    public List<Resource> mResources;

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "userId", serialize = false)
    public String getUserId() {
        return mUserId;
    }

    @JSONField(name = "userId", serialize = false)
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        this.mMemberId = memberId;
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
