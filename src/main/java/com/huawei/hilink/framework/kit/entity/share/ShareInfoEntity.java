/*
 * Describes a share for fastjson binding: an account id, lists of member ids and user ids, and a
 * list of Resource entries. Lists are stored by reference with no copying or null checks, so a
 * list passed to a setter and later changed by the caller changes this object too.
 * UnShareInfoEntity has the same fields except accountId.
 */
package com.huawei.hilink.framework.kit.entity.share;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ShareInfoEntity implements Serializable {
    /**
     * Java serialization checks this value against the one in the stream; changing it makes
     * earlier serialized instances unreadable.
     */
    public static final long serialVersionUID = -4279660996052302749L;

    /**
     * accountId
     */
    @JSONField(name = "accountId")
    public String mAccountId;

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

    /**
     * default constructor
     */
    public ShareInfoEntity() {
    }

    @JSONField(name = "accountId")
    public String getAccountId() {
        return this.mAccountId;
    }

    @JSONField(name = "memberIds")
    public List<String> getMemberIds() {
        return this.mMemberIds;
    }

    @JSONField(name = "resources")
    public List<Resource> getResources() {
        return this.mResources;
    }

    @JSONField(name = "userIds")
    public List<String> getUserIds() {
        return this.mUserIds;
    }

    @JSONField(name = "accountId")
    public void setAccountId(String accountId) {
        this.mAccountId = accountId;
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
