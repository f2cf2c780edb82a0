/*
 * Serializable, fastjson-bound record of one home, holding its id, name, merged flag, description,
 * role, confirmation status, merge info carrying the owner home id, home type, and a summary with
 * the member count. The nested MergeInfo and Summary also implement Serializable with their own
 * serialVersionUID, so the whole object graph can be serialized. toString prints only the six
 * fields from homeId to confirmStatus and leaves out mergeInfo, homeType and summary.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 获取全部家庭信息时使用
 *
 */
public class HomeInfoEntity implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances be read back across builds; changing it
     * makes previously serialized data fail to deserialize.
     */
    public static final long serialVersionUID = 5340831758441413791L;

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "name")
    public String mName;

    /**
     * A primitive boolean, so a missing merged key leaves it false rather than null.
     */
    @JSONField(name = "merged")
    public boolean mIsMerged;

    @JSONField(name = "description")
    public String mDescription;

    @JSONField(name = "role")
    public String mRole;

    // 用户对同一家庭下多份合同状态
    @JSONField(name = "confirmStatus")
    public String mConfirmStatus;

    // 合并家庭的owner信息
    @JSONField(name = "mergeInfo")
    public MergeInfo mMergeInfo;

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "merged")
    public boolean isMerged() {
        return mIsMerged;
    }

    @JSONField(name = "merged")
    public void setMerged(boolean merged) {
        mIsMerged = merged;
    }

    @JSONField(name = "description")
    public String getDescription() {
        return mDescription;
    }

    @JSONField(name = "description")
    public void setDescription(String description) {
        mDescription = description;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        mRole = role;
    }

    @JSONField(name = "confirmStatus")
    public String getConfirmStatus() {
        return mConfirmStatus;
    }

    @JSONField(name = "confirmStatus")
    public void setConfirmStatus(String confirmStatus) {
        mConfirmStatus = confirmStatus;
    }

    @JSONField(name = "mergeInfo")
    public MergeInfo getMergeInfo() {
        return mMergeInfo;
    }

    @JSONField(name = "mergeInfo")
    public void setMergeInfo(MergeInfo mergeInfo) {
        mMergeInfo = mergeInfo;
    }

    /**
     * Unlike the other fields, this one carries no annotation itself; the homeType key is declared
     * on its getter and setter instead.
     */
    public String mHomeType;

    @JSONField(name = "summary")
    public Summary mSummary;

    @JSONField(name = "homeType")
    public String getHomeType() {
        return mHomeType;
    }

    @JSONField(name = "homeType")
    public void setHomeType(String homeType) {
        mHomeType = homeType;
    }

    @JSONField(name = "summary")
    public Summary getSummary() {
        return mSummary;
    }

    @JSONField(name = "summary")
    public void setSummary(Summary summary) {
        mSummary = summary;
    }

    /**
     * ownerhomeid信息类
     *
     */
    public static class MergeInfo implements Serializable {
        /**
         * MergeInfo has its own serialVersionUID because it is serialized as part of
         * HomeInfoEntity.
         */
        public static final long serialVersionUID = 5173139493181519096L;

        /**
         * The owner's home id is kept as a string exactly as received.
         */
        @JSONField(name = "ownerHomeId")
        public String mOwnerHomeId;

        @JSONField(name = "ownerHomeId")
        public String getOwnerHomeId() {
            return mOwnerHomeId;
        }

        @JSONField(name = "ownerHomeId")
        public void setOwnerHomeId(String ownerHomeId) {
            mOwnerHomeId = ownerHomeId;
        }
    }

    /**
     * 家庭统计信息的包装类
     *
     */
    public static class Summary implements Serializable {
        public static final long serialVersionUID = 4412104605831858437L;

        // 成员数量
        @JSONField(name = "memberNum")
        public String mMemberNum;

        @JSONField(name = "memberNum")
        public String getMemberNum() {
            return mMemberNum;
        }

        @JSONField(name = "memberNum")
        public void setMemberNum(String memberNum) {
            mMemberNum = memberNum;
        }
    }

    @Override
    public String toString() {
        // Unset strings print as null, and merged is printed in quotes like the string fields even
        // though it is a boolean.
        return "HomeInfoEntity{"
                + "homeId='"
                + mHomeId
                + '\''
                + ", name='"
                + mName
                + '\''
                + ", isMerged='"
                + mIsMerged
                + '\''
                + ", description='"
                + mDescription
                + '\''
                + ", role='"
                + mRole
                + '\''
                + ", confirmStatus='"
                + mConfirmStatus
                + '\''
                + '}';
    }
}
