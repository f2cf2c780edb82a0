/*
 * Pairs one home member's info with the list of devices tied to that member, and is read from and
 * written to JSON by fastjson under the keys memberInfo and devInfos. Equality, hashing and
 * ordering look only at the member info: its display name, which is the name or, when that is
 * empty, the account name, plus the user id. The device list never takes part in them. compareTo
 * gives a sort order by display name, with the user id as the tie-breaker.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.CompareUtils;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 成员设备信息提取类
 */
public class MemberDeviceEntity implements Serializable, Comparable<MemberDeviceEntity> {
    /**
     * Log tag for the messages written by equals and compareTo.
     */
    public static final String TAG = "MemberDeviceEntity";

    public static final long serialVersionUID = 1247577004332801045L;

    /**
     * compareTo returns this to place the current entity first, and its negation, 1, to place it
     * after the other one.
     */
    public static final int COMPARE_RESULT_CODE_SMALL = -1;

    public static final int COMPARE_RESULT_CODE_EQUAL = 0;

    /**
     * Hash used when there is no member info or the display name is empty.
     */
    public static final int DEFAULT_HASH_CODE = 0;

    /**
     * Member whose display name and user id drive equals, hashCode and compareTo; when it is null,
     * equals is false and the entity sorts first.
     */
    @JSONField(name = "memberInfo")
    public MemberInfoEntity mMemberInfo;

    /**
     * Devices listed for the member; the setter keeps the caller's list rather than a copy, and
     * equals, hashCode and compareTo ignore it.
     */
    @JSONField(name = "devInfos")
    public List<HiLinkDeviceEntity> mDeviceInfos;

    /**
     * The accessors repeat the field's JSON key, so the property reads and writes as memberInfo
     * whichever member fastjson binds to.
     */
    @JSONField(name = "memberInfo")
    public MemberInfoEntity getMemberInfo() {
        return mMemberInfo;
    }

    @JSONField(name = "memberInfo")
    public void setMemberInfo(MemberInfoEntity memberInfo) {
        this.mMemberInfo = memberInfo;
    }

    @JSONField(name = "devInfos")
    public List<HiLinkDeviceEntity> getDevInfos() {
        return mDeviceInfos;
    }

    @JSONField(name = "devInfos")
    public void setDevInfos(List<HiLinkDeviceEntity> devInfos) {
        this.mDeviceInfos = devInfos;
    }

    @Override
    public String toString() {
        // Renders both fields between quotes; the member info shows through its own toString, and
        // a null field appears as null.
        final StringBuilder sb = SharedHelpers.newBuilder("MemberDeviceEntity{", "mMemberInfo='");
        sb.append(mMemberInfo).append('\'');
        sb.append(", mDevInfos='").append(mDeviceInfos).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {

        // this == obj
        if (this == obj) {
            Log.debug(true, TAG, "this == obj");
            return true;
        }

        // obj为空
        if (obj == null) {
            Log.error(true, TAG, "equals obj is null");
            return false;
        }

        // this.mMemberInfo为空
        if (mMemberInfo == null) {
            // An entity without member info equals nothing but itself, even another entity whose
            // member info is also null.
            Log.error(true, TAG, "equals mMemberInfo is null");
            return false;
        }

        // Objects of any other type fall through to false.
        if (obj instanceof MemberDeviceEntity) {
            // 赋值对象
            MemberInfoEntity memberInfoEntity = ((MemberDeviceEntity) obj).mMemberInfo;

            //其中一个为空
            if (memberInfoEntity == null) {
                Log.error(true, TAG, "equals memberInfoEntity is null");
                return false;
            }

            String objectName;
            // Display name: the name, or the account name when the name is empty; getName turns a
            // null name into an empty string, so an unset name falls back too.
            if (TextUtils.isEmpty(mMemberInfo.getName())) {
                objectName = mMemberInfo.getAccountName();
            } else {
                objectName = mMemberInfo.getName();
            }
            // 传入参
            String paramObjectName;
            if (TextUtils.isEmpty(memberInfoEntity.getName())) {
                paramObjectName = memberInfoEntity.getAccountName();
            } else {
                paramObjectName = memberInfoEntity.getName();
            }
            // When the other display name is empty, a match needs this one empty as well and equal
            // user ids; for example, two members with neither name nor account name and user id u1
            // each are equal.
            if (TextUtils.isEmpty(paramObjectName)) {
                return TextUtils.isEmpty(objectName)
                    && CompareUtils.compare(mMemberInfo.getUserId(), memberInfoEntity.getUserId()) == 0;
            } else {
                // Otherwise the display names and the user ids must both compare as equal, so two
                // members shown as Ann but with different user ids are not equal.
                return CompareUtils.compare(objectName, paramObjectName) == 0
                    && CompareUtils.compare(mMemberInfo.getUserId(), memberInfoEntity.getUserId()) == 0;
            }
        }

        return false;
    }

    /**
     * This hashes only the display name, so objects that equals treats as the same hash alike.
     */
    @Override
    public int hashCode() {
        // 计算hash值
        int result = DEFAULT_HASH_CODE;
        // Without member info, or with an empty display name, the hash stays 0, so all such
        // entities share one bucket.
        if (mMemberInfo != null) {
            String objectName = TextUtils.isEmpty(mMemberInfo.getName())
                ? mMemberInfo.getAccountName() : mMemberInfo.getName();
            result = TextUtils.isEmpty(objectName) ? DEFAULT_HASH_CODE : objectName.hashCode();
        }

        return result;
    }

    /**
     * Orders by display name (name, else account name), then by user id. An entity with missing
     * member info sorts first.
     */
    @Override
    public int compareTo(@NonNull MemberDeviceEntity another) {
        // A null member info on this side sorts first, returning 0 only when the other side's
        // member info is null as well.
        if (mMemberInfo == null) {
            Log.error(true, TAG, "compareTo mMemberInfo is null");
            return (another != null && another.mMemberInfo == null)
                ? COMPARE_RESULT_CODE_EQUAL : COMPARE_RESULT_CODE_SMALL;
        }

        // A null argument also places this entity first.
        if (another == null) {
            Log.error(true, TAG, "compareTo object is null");
            return COMPARE_RESULT_CODE_SMALL;
        }

        MemberInfoEntity otherMemberInfoEntity = another.mMemberInfo;

        // The other entity lacks member info, so this one goes after it and the method returns 1.
        if (otherMemberInfoEntity == null) {
            Log.error(true, TAG, "compareTo otherMemberInfoEntity is null");
            return -COMPARE_RESULT_CODE_SMALL;
        }

        String objectName;
        if (TextUtils.isEmpty(mMemberInfo.getName())) {
            objectName = mMemberInfo.getAccountName();
        } else {
            objectName = mMemberInfo.getName();
        }
        // 传入参
        String paramObjectName;
        if (TextUtils.isEmpty(otherMemberInfoEntity.getName())) {
            paramObjectName = otherMemberInfoEntity.getAccountName();
        } else {
            paramObjectName = otherMemberInfoEntity.getName();
        }
        // Empty display names go last. If both are empty, the user ids decide; otherwise the
        // entity that has a name comes first, so Ann against a member with neither name nor
        // account name returns -1.
        if (TextUtils.isEmpty(paramObjectName)) {
            if (TextUtils.isEmpty(objectName)) {

                return CompareUtils.compare(mMemberInfo.getUserId(), otherMemberInfoEntity.getUserId());

            } else {
                return COMPARE_RESULT_CODE_SMALL;
            }
        } else {
            // This display name is empty but the other one is not, so this entity goes after it.
            if (TextUtils.isEmpty(objectName)) {
                return -COMPARE_RESULT_CODE_SMALL;
            }
            // Display names decide first; the user ids order the two only when the names tie.
            return CompareUtils.compare(objectName, paramObjectName) == COMPARE_RESULT_CODE_EQUAL
                ? CompareUtils.compare(mMemberInfo.getUserId(), otherMemberInfoEntity.getUserId())
                : CompareUtils.compare(objectName, paramObjectName);
        }
    }
}
