/*
 * Pairs one family member's info with that member's device list, each bound to a JSON key
 * (memberInfo, devInfos) on both the field and its accessors. Equality, hashing and ordering look
 * only at the member info. They use its display name, which is the name or, when that is empty,
 * the account name, together with the user id. The device list never takes part in these checks,
 * so two entries for the same member with different devices are equal. compareTo places entries
 * with no member info first.
 */
package com.huawei.hilink.framework.kit.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.utils.ComparatorUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 获取家庭成员设备实体类
 */
public class MemberDeviceEntity implements Serializable, Comparable<MemberDeviceEntity> {
    /**
     * log tag
     */
    public static final String TAG = "MemberDeviceEntity";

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
    public static final long serialVersionUID = 1247577004332801045L;

    /**
     * 成员信息
     */
    @JSONField(name = "memberInfo")
    public MemberInfoEntity mMemberInfo;

    /**
     * 设备信息
     */
    @JSONField(name = "devInfos")
    public List<HiLinkDeviceEntity> mDeviceInfos;

    /**
     * The JSON key on each accessor repeats the one on its field, so fastjson maps devInfos and
     * memberInfo the same way whether it goes through the field or the method.
     */
    @JSONField(name = "devInfos")
    public List<HiLinkDeviceEntity> getDevInfos() {
        return mDeviceInfos;
    }

    @JSONField(name = "memberInfo")
    public MemberInfoEntity getMemberInfo() {
        return mMemberInfo;
    }

    @JSONField(name = "devInfos")
    public void setDevInfos(List<HiLinkDeviceEntity> mDeviceInfos) {
        this.mDeviceInfos = mDeviceInfos;
    }

    @JSONField(name = "memberInfo")
    public void setMemberInfo(MemberInfoEntity mMemberInfo) {
        this.mMemberInfo = mMemberInfo;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MemberDeviceEntity{");
        sb.append("mMemberInfo='").append(mMemberInfo).append('\'');
        sb.append(", mDevInfos='").append(this.mDeviceInfos).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Hashes only the display name, which equals also compares along with the user id, so keep
     * both in mind when changing either one.
     */
    @Override
    public int hashCode() {
        if (mMemberInfo == null) {
            return DEFAULT_HASH_CODE;
        }
        String displayName = getDisplayName(mMemberInfo);
        return TextUtils.isEmpty(displayName) ? DEFAULT_HASH_CODE : displayName.hashCode();
    }

    /**
     * Returns the name when it is non-empty, else the account name, which may itself be null or
     * empty; for example name "" with account name "amy" gives "amy". getName never returns null,
     * so only the empty test matters here.
     */
    private static String getDisplayName(MemberInfoEntity info) {
        return TextUtils.isEmpty(info.getName()) ? info.getAccountName() : info.getName();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            Log.error(true, TAG, "equals obj is null");
            return false;
        }

        if (this == obj) {
            Log.debug(true, TAG, "this == obj");
            return true;
        }
        // Past the identity check, a null member info on this side makes every other object
        // unequal, so such an entry equals only itself.
        if (mMemberInfo == null) {
            Log.error(true, TAG, "equals mMemberInfo is null");
            return false;
        }
        // Any other type falls through to false. Both display names are worked out as in
        // getDisplayName, and the device lists are never compared.
        if (obj instanceof MemberDeviceEntity) {
            MemberInfoEntity memberInfoEntity = ((MemberDeviceEntity) obj).mMemberInfo;
            if (memberInfoEntity == null) {
                Log.error(true, TAG, "equals memberInfoEntity is null");
                return false;
            }
            String thisName = "";
            if (TextUtils.isEmpty(this.mMemberInfo.getName())) {
                thisName = this.mMemberInfo.getAccountName();
            } else {
                thisName = this.mMemberInfo.getName();
            }

            String objName = "";
            if (TextUtils.isEmpty(memberInfoEntity.getName())) {
                objName = memberInfoEntity.getAccountName();
            } else {
                objName = memberInfoEntity.getName();
            }

            // An empty name on the other side matches only an empty name here plus equal user ids;
            // otherwise names and user ids must both compare equal. For example "Amy"/u1 and
            // "Amy"/u2 are unequal, while two unnamed members with user id u1 are equal.
            if (TextUtils.isEmpty(objName)) {
                if (TextUtils.isEmpty(thisName)
                        && ComparatorUtils.compare(this.mMemberInfo.getUserId(), memberInfoEntity.getUserId()) == 0) {
                    return true;
                }
            } else {
                if (ComparatorUtils.compare(thisName, objName) == 0
                        && ComparatorUtils.compare(this.mMemberInfo.getUserId(), memberInfoEntity.getUserId()) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An entry with a null member info sorts first, and two such entries compare equal; a null
     * argument returns -1.
     */
    @Override
    public int compareTo(MemberDeviceEntity o) {
        if (mMemberInfo == null) {
            Log.error(true, TAG, "compareTo mMemberInfo is null");
            return (o != null && o.mMemberInfo == null)
                    ? COMPARE_RESULT_CODE_EQUAL : COMPARE_RESULT_CODE_SMALL;
        }

        if (o == null) {
            Log.error(true, TAG, "compareTo object is null");
            return COMPARE_RESULT_CODE_SMALL;
        }

        MemberInfoEntity objMemberInfo = o.mMemberInfo;
        // When only the other side lacks member info this returns 1, keeping entries without
        // member info ahead of all others.
        if (objMemberInfo == null) {
            Log.error(true, TAG, "compareTo otherMemberInfoEntity is null");
            return -COMPARE_RESULT_CODE_SMALL;
        }

        String thisName = "";
        if (TextUtils.isEmpty(this.mMemberInfo.getName())) {
            thisName = this.mMemberInfo.getAccountName();
        } else {
            thisName = this.mMemberInfo.getName();
        }

        String objName = "";
        if (TextUtils.isEmpty(objMemberInfo.getName())) {
            objName = objMemberInfo.getAccountName();
        } else {
            objName = objMemberInfo.getName();
        }

        // A named entry sorts before an unnamed one when the unnamed one is the argument. When the
        // argument is named, names decide through ComparatorUtils, and only equal names, or two
        // unnamed entries, fall through to the user id.
        if (TextUtils.isEmpty(objName)) {
            if (!TextUtils.isEmpty(thisName)) {
                return COMPARE_RESULT_CODE_SMALL;
            }
        } else if (ComparatorUtils.compare(thisName, objName) != COMPARE_RESULT_CODE_EQUAL) {
            return ComparatorUtils.compare(thisName, objName);
        }

        // Last tie-breaker: for example "Amy"/u2 against "Amy"/u1 is ordered by comparing "u2"
        // with "u1".
        return ComparatorUtils.compare(this.mMemberInfo.getUserId(), objMemberInfo.getUserId());
    }
}
