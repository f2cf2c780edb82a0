/*
 * Holds one family member's profile, every attribute kept as a string and mapped to a JSON key
 * with fastjson annotations on the field, getter and setter. Identity rests on two values: the
 * effective name, which is the name or, when that is null or empty, the account name, and the user
 * id. equals, hashCode and compareTo all read the fields directly rather than through getName. The
 * other attributes, such as home id, role or birthday, never affect comparison. compareTo orders
 * named members before unnamed ones, then by name, then by user id.
 */
package com.huawei.hilink.framework.kit.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.utils.ComparatorUtils;

import java.io.Serializable;

/**
 * 成员信息
 */
public class MemberInfoEntity implements Serializable, Cloneable, Comparable<MemberInfoEntity> {
    /**
     * log tag
     */
    public static final String TAG = "MemberInfoEntity";

    /**
     * 默认的hashcode
     */
    public static final int DEFAULT_HASH_CODE = 0;

    /**
     * 比较结果较小
     */
    public static final int COMPARE_RESULT_CODE_SMALL = -1;

    /**
     * 比较结果相等
     */
    public static final int COMPARE_RESULT_CODE_EQUAL = 0;

    /**
     * 序列化id
     */
    public static final long serialVersionUID = 5872348064097928801L;

    /**
     * 家户id
     */
    @JSONField(name = "homeId")
    public String mHomeId;

    /**
     * Member id, read and written under the JSON key memberId; it takes no part in equality,
     * hashing or ordering.
     */
    @JSONField(name = "memberId")
    public String mMemberId;

    /**
     * 成员名称
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * 成员角色
     */
    @JSONField(name = "role")
    public String mRole;

    /**
     * 成员图标
     */
    @JSONField(name = "icon")
    public String mIcon;

    /**
     * 用户id
     */
    @JSONField(name = "userId")
    public String mUserId;

    /**
     * 头像
     */
    @JSONField(name = "headPortrait")
    public String mHeadPortrait;

    /**
     * 身高
     */
    @JSONField(name = "height")
    public String mHeight;

    /**
     * 生日
     */
    @JSONField(name = "birthday")
    public String mBirthday;

    /**
     * 排序
     */
    @JSONField(name = "sort")
    public String mSort;

    /**
     * 成员uuid
     */
    @JSONField(name = "memberUUID")
    public String mMemberUuid;

    /**
     * 体重
     */
    @JSONField(name = "weight")
    public String mWeight;

    /**
     * 确认状态
     */
    @JSONField(name = "confirmStatus")
    public String mConfirmStatus;

    /**
     * 用户名
     */
    @JSONField(name = "accountName")
    public String mAccountName;

    /**
     * 性别
     */
    @JSONField(name = "sex")
    public String mSex;

    /**
     * 账号id
     */
    @JSONField(name = "accountId")
    public String mAccountId;

    /**
     * Getters other than getName return each field as stored, so a key missing from the parsed
     * JSON comes back as null.
     */
    @JSONField(name = "accountId")
    public String getAccountId() {
        return mAccountId;
    }

    @JSONField(name = "accountName")
    public String getAccountName() {
        return mAccountName;
    }

    @JSONField(name = "birthday")
    public String getBirthday() {
        return mBirthday;
    }

    @JSONField(name = "confirmStatus")
    public String getConfirmStatus() {
        return mConfirmStatus;
    }

    @JSONField(name = "headPortrait")
    public String getHeadPortrait() {
        return mHeadPortrait;
    }

    @JSONField(name = "height")
    public String getHeight() {
        return mHeight;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    @JSONField(name = "memberUUID")
    public String getMemberUuid() {
        return mMemberUuid;
    }

    /**
     * Returns an empty string instead of null, so callers such as MemberDeviceEntity can treat a
     * missing name like an empty one with a single isEmpty test.
     */
    @JSONField(name = "name")
    public String getName() {
        return mName == null ? "" : mName;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "sex")
    public String getSex() {
        return mSex;
    }

    @JSONField(name = "sort")
    public String getSort() {
        return mSort;
    }

    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    @JSONField(name = "weight")
    public String getWeight() {
        return mWeight;
    }

    /**
     * Setters store values without checks. Changing the name, account name or user id changes
     * equality, hash and order, so do not change them while the entity sits in a HashSet, HashMap
     * key or sorted collection.
     */
    @JSONField(name = "accountId")
    public void setAccountId(String accountId) {
        this.mAccountId = accountId;
    }

    @JSONField(name = "accountName")
    public void setAccountName(String accountName) {
        this.mAccountName = accountName;
    }

    @JSONField(name = "birthday")
    public void setBirthday(String birthday) {
        this.mBirthday = birthday;
    }

    @JSONField(name = "confirmStatus")
    public void setConfirmStatus(String confirmStatus) {
        this.mConfirmStatus = confirmStatus;
    }

    @JSONField(name = "headPortrait")
    public void setHeadPortrait(String headPortrait) {
        this.mHeadPortrait = headPortrait;
    }

    @JSONField(name = "height")
    public void setHeight(String height) {
        this.mHeight = height;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        this.mMemberId = memberId;
    }

    @JSONField(name = "memberUUID")
    public void setMemberUuid(String memberUuid) {
        this.mMemberUuid = memberUuid;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "sex")
    public void setSex(String sex) {
        this.mSex = sex;
    }

    @JSONField(name = "sort")
    public void setSort(String sort) {
        this.mSort = sort;
    }

    @JSONField(name = "userId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @JSONField(name = "weight")
    public void setWeight(String weight) {
        this.mWeight = weight;
    }

    /**
     * Hashes the effective name and the user id, the same fields that equals compares.
     */
    @Override
    public int hashCode() {
        String name = TextUtils.isEmpty(mName) ? mAccountName : mName;
        int result = TextUtils.isEmpty(name) ? DEFAULT_HASH_CODE : name.hashCode();
        // Folds in the user id with the usual 31 multiplier; for example name "" with account name
        // "amy" and user id "u1" gives 31 * "amy".hashCode() + "u1".hashCode(), and a null user id
        // adds 0.
        result = 31 * result + (mUserId != null ? mUserId.hashCode() : DEFAULT_HASH_CODE);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            Log.error(true, TAG, "equals this == object");
            return true;
        }

        if (object == null) {
            Log.error(true, TAG, "object is null");
            return false;
        }

        // Only another MemberInfoEntity can match; any other type returns false.
        if (object instanceof MemberInfoEntity) {
            MemberInfoEntity objectMemberInfo = (MemberInfoEntity) object;
            String thisName = "";
            if (TextUtils.isEmpty(this.mName)) {
                thisName = this.mAccountName;
            } else {
                thisName = this.mName;
            }

            String objName = "";
            if (TextUtils.isEmpty(objectMemberInfo.mName)) {
                objName = objectMemberInfo.mAccountName;
            } else {
                objName = objectMemberInfo.mName;
            }

            // When the other effective name is empty, a match needs this one empty too and equal
            // user ids; otherwise both names and user ids must compare equal. For example "Amy"/u1
            // equals a member with name null, account name "Amy" and user id u1, since the account
            // name stands in for the missing name.
            if (TextUtils.isEmpty(objName)) {
                if (TextUtils.isEmpty(thisName)
                        && ComparatorUtils.compare(this.mUserId, objectMemberInfo.mUserId) == 0) {
                    return true;
                }
            } else {
                if (ComparatorUtils.compare(thisName, objName) == 0
                        && ComparatorUtils.compare(this.mUserId, objectMemberInfo.mUserId) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Object.clone copies every field by reference; since all fields are strings, the copy shares
     * those immutable values with the original. The class implements Cloneable, so super.clone
     * does not throw the declared exception here.
     */
    @Override
    public MemberInfoEntity clone() throws CloneNotSupportedException {
        return (MemberInfoEntity) super.clone();
    }

    @Override
    public int compareTo(MemberInfoEntity objectMemberInfo) {
        // A null argument returns -1, placing this entry before it.
        if (objectMemberInfo == null) {
            Log.error(true, TAG, "compareTo object is null");
            return COMPARE_RESULT_CODE_SMALL;
        }
        String thisName = "";
        if (TextUtils.isEmpty(this.mName)) {
            thisName = this.mAccountName;
        } else {
            thisName = this.mName;
        }

        String objName = "";
        if (TextUtils.isEmpty(objectMemberInfo.mName)) {
            objName = objectMemberInfo.mAccountName;
        } else {
            objName = objectMemberInfo.mName;
        }

        // When only this side is unnamed, it sorts after the named one; when both are unnamed,
        // the user id alone decides.
        if (TextUtils.isEmpty(objName)) {
            if (!TextUtils.isEmpty(thisName)) {
                return COMPARE_RESULT_CODE_SMALL;
            }
        } else if (TextUtils.isEmpty(thisName)) {
            return -COMPARE_RESULT_CODE_SMALL;
        } else if (ComparatorUtils.compare(thisName, objName) != COMPARE_RESULT_CODE_EQUAL) {
            // Different names return ComparatorUtils' result for the names unchanged. When that
            // result is 0 the user ids are compared next, so "Amy"/u2 against "Amy"/u1 is decided
            // by "u2" against "u1".
            return ComparatorUtils.compare(thisName, objName);
        }

        return ComparatorUtils.compare(this.mUserId, objectMemberInfo.mUserId);
    }
}
