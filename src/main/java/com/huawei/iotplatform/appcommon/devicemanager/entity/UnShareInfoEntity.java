/*
 * Carries the lists of user ids, family member ids and shared resources for a cancel-sharing
 * request. Each field and each accessor is bound to the same fastjson key.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 用户取消共享的结构体
 */
public class UnShareInfoEntity implements Serializable
{
    public static final long serialVersionUID = -4279660996052302749L;

    /**
     * 用户列表
     */
    @JSONField(name = "userIds")
    public List<String> mUserIds;

    /**
     * 家庭成员列表
     */
    @JSONField(name = "memberIds")
    public List<String> mMemberIds;

    /**
     * 共享资源列表
     */
    @JSONField(name = "resources")
    public List<Resource> mResources;

    /**
     * The getters and setters repeat the fields' JSONField names, so fastjson uses the keys
     * userIds, memberIds and resources whether it binds by field or by accessor. None of them
     * copies the list, so callers share it.
     */
    @JSONField(name = "memberIds")
    public List<String> getMemberIds() {
        return mMemberIds;
    }

    @JSONField(name = "resources")
    public List<Resource> getResources() {
        return mResources;
    }

    @JSONField(name = "userIds")
    public List<String> getUserIds() {
        return mUserIds;
    }

    @JSONField(name = "memberIds")
    public void setMemberIds(List<String> memberIds) {
        this.mMemberIds = memberIds;
    }

    @JSONField(name = "resources")
    public void setResources(List<Resource> resources) {
        this.mResources = resources;
    }

    @JSONField(name = "userIds")
    public void setUserIds(List<String> userIds) {
        this.mUserIds = userIds;
    }
}
