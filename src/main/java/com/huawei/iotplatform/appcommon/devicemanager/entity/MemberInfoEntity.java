/*
 * Describes one member of a home, mapped field by field to JSON through fastjson, with every value
 * kept as a string. equals, hashCode and compareTo rest on two things only. The first is the
 * display name, which is the name or, when that is empty, the account name; the second is the user
 * id. All other fields, including sort, are ignored by them. compareTo orders members by display
 * name and then user id, placing members without any display name last, and clone gives a
 * field-by-field copy.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.CompareUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;

/**
 * 成员信息提取类
 */
public class MemberInfoEntity implements Serializable, Cloneable, Comparable<MemberInfoEntity>{

    public static final long serialVersionUID = 5872348064097928801L;

    /**
     * Log tag used by equals and compareTo.
     */
    public static final String TAG = "MemberInfoEntity";

    /**
     * compareTo returns this to place the current member first, and its negation, 1, to place it
     * after.
     */
    public static final int COMPARE_RESULT_CODE_SMALL = -1;

    public static final int COMPARE_RESULT_CODE_EQUAL = 0;

    /**
     * Hash contribution of an empty display name or of a null user id.
     */
    public static final int DEFAULT_HASH_CODE = 0;

    @JSONField(name = "memberId")
    public String mMemberId;

    /**
     * The Java name mMemberUuid maps to the JSON key memberUUID, spelled in capitals.
     */
    @JSONField(name = "memberUUID")
    public String mMemberUuid;

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "icon")
    public String mIcon;

    /**
     * Sort value kept as a string; compareTo does not read it.
     */
    @JSONField(name = "sort")
    public String mSort;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "confirmStatus")
    public String mConfirmStatus;

    @JSONField(name = "headPortrait")
    public String mHeadPortrait;

    @JSONField(name = "birthday")
    public String mBirthday;

    /**
     * Height and weight stay strings; nothing here parses them into numbers.
     */
    @JSONField(name = "height")
    public String mHeight;

    @JSONField(name = "weight")
    public String mWeight;

    @JSONField(name = "sex")
    public String mSex;

    @JSONField(name = "accountId")
    public String mAccountId;

    /**
     * Fallback display name for equals, hashCode and compareTo whenever the name is empty.
     */
    @JSONField(name = "accountName")
    public String mAccountName;

    /**
     * Second key of identity: members with the same display name are told apart by this id.
     */
    @JSONField(name = "userId")
    public String mUserId;

    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        this.mMemberId = memberId;
    }

    @JSONField(name = "memberUUID")
    public String getMemberUuid() {
        return mMemberUuid;
    }

    @JSONField(name = "memberUUID")
    public void setMemberUuid(String memberUuid) {
        this.mMemberUuid = memberUuid;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    @JSONField(name = "sort")
    public String getSort() {
        return mSort;
    }

    @JSONField(name = "sort")
    public void setSort(String sort) {
        this.mSort = sort;
    }

    @JSONField(name = "name")
    public String getName() {
        // Returns an empty string instead of null, so callers never get null here; equals,
        // hashCode and compareTo read the field directly instead of calling this.
        return mName == null ? "" : mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "confirmStatus")
    public String getConfirmStatus() {
        return mConfirmStatus;
    }

    @JSONField(name = "confirmStatus")
    public void setConfirmStatus(String confirmStatus) {
        this.mConfirmStatus = confirmStatus;
    }

    @JSONField(name = "headPortrait")
    public String getHeadPortrait() {
        return mHeadPortrait;
    }

    @JSONField(name = "headPortrait")
    public void setHeadPortrait(String headPortrait) {
        this.mHeadPortrait = headPortrait;
    }

    @JSONField(name = "birthday")
    public String getBirthday() {
        return mBirthday;
    }

    @JSONField(name = "birthday")
    public void setBirthday(String birthday) {
        this.mBirthday = birthday;
    }

    @JSONField(name = "height")
    public String getHeight() {
        return mHeight;
    }

    @JSONField(name = "height")
    public void setHeight(String height) {
        this.mHeight = height;
    }

    @JSONField(name = "weight")
    public String getWeight() {
        return mWeight;
    }

    @JSONField(name = "weight")
    public void setWeight(String weight) {
        this.mWeight = weight;
    }

    @JSONField(name = "sex")
    public String getSex() {
        return mSex;
    }

    @JSONField(name = "sex")
    public void setSex(String sex) {
        this.mSex = sex;
    }

    @JSONField(name = "accountId")
    public String getAccountId() {
        return mAccountId;
    }

    @JSONField(name = "accountId")
    public void setAccountId(String accountId) {
        this.mAccountId = accountId;
    }

    @JSONField(name = "accountName")
    public String getAccountName() {
        return mAccountName;
    }

    @JSONField(name = "accountName")
    public void setAccountName(String accountName) {
        this.mAccountName = accountName;
    }

    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    @JSONField(name = "userId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @Override
    public boolean equals(Object obj) {

        // this == obj
        if (this == obj) {
            // Identity short-circuits before any field is read.
            Log.error(true, TAG, "equals this == object");
            return true;
        }

        // obj为空
        if (obj == null) {
            Log.error(true, TAG, "object is null");
            return false;
        }

        // Only another MemberInfoEntity can be equal; other types fall through to false.
        if (obj instanceof MemberInfoEntity) {
            // 赋值对象
            MemberInfoEntity memberInfoEntity = ((MemberInfoEntity) obj);

            String objectName;
            // Display name: the name, or the account name when the name is null or empty.
            if (TextUtils.isEmpty(mName)) {
                objectName = mAccountName;
            } else {
                objectName = mName;
            }
            // 传入参
            String paramObjectName;
            if (TextUtils.isEmpty(memberInfoEntity.mName)) {
                paramObjectName = memberInfoEntity.mAccountName;
            } else {
                paramObjectName = memberInfoEntity.mName;
            }
            // An empty display name on the other side matches only an empty one here with equal
            // user ids; otherwise names and user ids must both compare equal. For example, {name
            // Ann, userId u1} and {name empty, accountName Ann, userId u1} are both compared by
            // display name Ann and user id u1.
            if (TextUtils.isEmpty(paramObjectName)) {
                return TextUtils.isEmpty(objectName)
                    && CompareUtils.compare(mUserId, memberInfoEntity.mUserId) == 0;
            } else {
                return CompareUtils.compare(objectName, paramObjectName) == 0
                    && CompareUtils.compare(mUserId, memberInfoEntity.mUserId) == 0;
            }
        }

        return false;
    }

    /**
     * This hashes the display name and the user id, the same fields that equals uses.
     */
    @Override
    public int hashCode() {

        // 计算hash值
        String displayName = TextUtils.isEmpty(mName) ? mAccountName : mName;
        // Example: name null, accountName bob and userId u7 give 31 * "bob".hashCode() +
        // "u7".hashCode(), and int arithmetic wraps on overflow; an empty display name contributes
        // 0 instead.
        int result = (TextUtils.isEmpty(displayName) ? DEFAULT_HASH_CODE : displayName.hashCode());
        result = 31 * result + (mUserId != null ? mUserId.hashCode() : DEFAULT_HASH_CODE);

        return result;
    }

    @Override
    public MemberInfoEntity clone() throws CloneNotSupportedException {
        // Object.clone copies each field into a new instance, and every field is an immutable
        // string, so the copy shares nothing mutable with the original. The class implements
        // Cloneable, so this call does not raise the declared exception.
        return (MemberInfoEntity) super.clone();
    }

    @Override
    public int compareTo(@NonNull MemberInfoEntity another) {
        // A null argument places this member first.
        if (another == null) {
            Log.error(true, TAG, "compareTo object is null");
            return COMPARE_RESULT_CODE_SMALL;
        }

        String objectName;
        if (TextUtils.isEmpty(mName)) {
            objectName = mAccountName;
        } else {
            objectName = mName;
        }

        // 排序参数
        String paramObjectName;
        if (TextUtils.isEmpty(another.mName)) {
            paramObjectName = another.mAccountName;
        } else {
            paramObjectName = another.mName;
        }

        // Members with an empty display name go last: two such members are ordered by user id, and
        // a member with a name comes before one without.
        if (TextUtils.isEmpty(paramObjectName)) {
            if (TextUtils.isEmpty(objectName)) {

                return CompareUtils.compare(mUserId, another.mUserId);

            } else {
                return COMPARE_RESULT_CODE_SMALL;
            }
        } else if (TextUtils.isEmpty(objectName)) {
            return -COMPARE_RESULT_CODE_SMALL;
        } else {
            // When both have names, the display names decide and only a tie falls back to the user
            // ids, so two members both shown as Ann are ordered by user id alone.
            return CompareUtils.compare(objectName, paramObjectName) == COMPARE_RESULT_CODE_EQUAL
                ? CompareUtils.compare(mUserId, another.mUserId)
                : CompareUtils.compare(objectName, paramObjectName);
        }
    }
}
