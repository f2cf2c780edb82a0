/*
 * Holds one home's record for fastjson: identifying strings, a merged flag and two nested
 * Serializable types. Summary carries a member count and MergeInfo an owner home id. Fields and
 * accessors share JSONField keys, so the annotations, not the Java names, fix the wire names.
 * toString prints a short log view and is the only method beyond accessors.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;

public class HomeInfoEntity implements Serializable {
    /**
     * Java serialization checks this value when it reads back a stored instance, so changing it
     * makes previously serialized objects fail to load.
     */
    public static final long serialVersionUID = 5340831758441413791L;
    @JSONField(name = "confirmStatus")
    public String mConfirmStatus;
    @JSONField(name = "description")
    public String mDescription;
    @JSONField(name = "homeId")
    public String mHomeId;
    @JSONField(name = "name")
    public String mName;
    /**
     * A primitive boolean, so a missing merged key leaves it false; isMerged and setMerged bind to
     * the same key.
     */
    @JSONField(name = "merged")
    public boolean mIsMerged;
    @JSONField(name = "mergeInfo")
    public MergeInfo mMergeInfo;
    @JSONField(name = "role")
    public String mRole;
    @JSONField(name = "summary")
    public Summary mSummary;
    /**
     * This field has no annotation; the homeType accessors below carry the key, which matches the
     * bean name anyway.
     */
    public String mHomeType;

    @JSONField(name = "confirmStatus")
    public String getConfirmStatus() {
        return mConfirmStatus;
    }

    @JSONField(name = "description")
    public String getDescription() {
        return mDescription;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "merged")
    public boolean isMerged() {
        return mIsMerged;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "summary")
    public Summary getSummary() {
        return mSummary;
    }

    @JSONField(name = "confirmStatus")
    public void setConfirmStatus(String confirmStatus) {
        this.mConfirmStatus = confirmStatus;
    }

    @JSONField(name = "description")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "merged")
    public void setMerged(boolean merged) {
        this.mIsMerged = merged;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "summary")
    public void setSummary(Summary summary) {
        this.mSummary = summary;
    }

    @JSONField(name = "mergeInfo")
    public MergeInfo getMergeInfo() {
        return mMergeInfo;
    }

    @JSONField(name = "mergeInfo")
    public void setMergeInfo(MergeInfo mergeInfo) {
        this.mMergeInfo = mergeInfo;
    }

    @JSONField(name = "homeType")
    public void setHomeType(String homeType) {
        this.mHomeType = homeType;
    }

    @JSONField(name = "homeType")
    public String getHomeType() {
        return mHomeType;
    }

    /**
     * homeId goes through FuzzyData.fuzzy, while mergeInfo, summary and homeType are not printed.
     * isMerged prints as true or false wrapped in quotes like the string fields.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HomeInfoEntity{");
        sb.append("homeId='").append(FuzzyData.fuzzy(this.mHomeId)).append('\'');
        sb.append(", name='").append(mName).append('\'');
        sb.append(", isMerged='").append(mIsMerged).append('\'');
        sb.append(", description='").append(mDescription).append('\'');
        sb.append(", role='").append(mRole).append('\'');
        sb.append(", confirmStatus='").append(mConfirmStatus).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Nested object under the key summary; memberNum is a primitive int, so it reads 0 when that
     * key is absent.
     */
    public static class Summary implements Serializable {
        public static final long serialVersionUID = 4412104605831858437L;
        @JSONField(name = "memberNum")
        public int mMemberNum;

        @JSONField(name = "memberNum")
        public int getMemberNum() {
            return mMemberNum;
        }

        @JSONField(name = "memberNum")
        public void setMemberNum(int memberNum) {
            this.mMemberNum = memberNum;
        }
    }

    /**
     * Nested object under the key mergeInfo; it stays null on the parent when that key is missing,
     * so callers of getMergeInfo must check before reading ownerHomeId.
     */
    public static class MergeInfo implements Serializable {
        public static final long serialVersionUID = 5173139493181519096L;
        @JSONField(name = "ownerHomeId")
        public String mOwnerHomeId;

        @JSONField(name = "ownerHomeId")
        public String getOwnerHomeId() {
            return mOwnerHomeId;
        }

        @JSONField(name = "ownerHomeId")
        public void setOwnerHomeId(String homeId) {
            this.mOwnerHomeId = homeId;
        }
    }
}
