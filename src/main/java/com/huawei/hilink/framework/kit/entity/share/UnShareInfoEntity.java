/*
 * Carries lists of member ids and user ids plus a list of Resource entries, the same shape as
 * ShareInfoEntity without an account id, bound to JSON by fastjson through matching @JSONField
 * names on fields and accessors.
 */
package com.huawei.hilink.framework.kit.entity.share;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class UnShareInfoEntity implements Serializable {
    public static final long serialVersionUID = -4279660996052302749L;

    /**
     * memberIds
     */
    @JSONField(name = "memberIds")
    public List<String> mMemberIds;

    /**
     * resources
     */
    @JSONField(name = "resources")
    public List<Resource> mResources;

    /**
     * userIds
     */
    @JSONField(name = "userIds")
    public List<String> mUserIds;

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

    /**
     * Setters keep the caller's list reference as it is, so null stays null and later changes to
     * the list show through the getters.
     */
    @JSONField(name = "memberIds")
    public void setMemberIds(List<String> memberIds) {
        mMemberIds = memberIds;
    }

    @JSONField(name = "resources")
    public void setResources(List<Resource> resources) {
        mResources = resources;
    }

    @JSONField(name = "userIds")
    public void setUserIds(List<String> userIds) {
        mUserIds = userIds;
    }
}
