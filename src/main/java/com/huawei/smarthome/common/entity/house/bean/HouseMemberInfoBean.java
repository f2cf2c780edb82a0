/*
 * Holds one member of a home, mapped to JSON by fastjson under fixed keys and passed between
 * Android components as a Parcelable. Each of the twelve values sits in a public field and also
 * has a getter and setter carrying the same JSON key, so the wire name holds whichever route the
 * serializer takes. writeToParcel and the Parcel constructor share one fixed value order, with the
 * current-user flag sent as a single byte, and CREATOR joins them for the framework. The
 * no-argument constructor passes null to the Parcel constructor, which leaves every field at its
 * Java default.
 */
package com.huawei.smarthome.common.entity.house.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 房间成员信息
 *
 */
public class HouseMemberInfoBean implements Parcelable {
    /**
     * Bound to the JSON key memberId. The matching getter and setter repeat this key, so renaming
     * it means editing the field and both accessors together.
     */
    @JSONField(name = "memberId")
    public String mMemberId;

    @JSONField(name = "userId")
    public String mUserId;

    /**
     * Role is kept as free text, and this class never checks or converts its value.
     */
    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "confirmStatus")
    public String mConfirmStatus;

    @JSONField(name = "accountId")
    public String mAccountId;

    /**
     * The JSON key here is name, not nickname. In a parcel this value travels fifth, before
     * accountId, although accountId is declared first.
     */
    @JSONField(name = "name")
    public String mMemberNickname;

    @JSONField(name = "icon")
    public String mImageUrl;

    /**
     * This is a primitive flag, so a JSON document without currentUser leaves it false.
     */
    @JSONField(name = "currentUser")
    public boolean mIsCurrentUser;

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "memberUuid")
    public String mMemberUuid;

    @JSONField(name = "accountName")
    public String mAccountName;

    @JSONField(name = "addMemberType")
    public String mAddMemberType;

    /**
     * A null parcel makes the Parcel constructor return at once, so this gives an instance with
     * all strings null and the flag false.
     */
    public HouseMemberInfoBean() {
        this(null);
    }

    /**
     * Parcel data carries no field names, so this reads values purely by position, in the order
     * writeToParcel writes them. If one side gains, drops or reorders a value, every later field
     * is read from the wrong slot.
     */
    public HouseMemberInfoBean(Parcel parcel) {
        // A null parcel is treated as having nothing to read, not as an error.
        if (parcel == null) {
            return;
        }
        mMemberId = parcel.readString();
        mUserId = parcel.readString();
        mRole = parcel.readString();
        mConfirmStatus = parcel.readString();
        // The nickname is read before accountId, mirroring the write at the same position in
        // writeToParcel.
        mMemberNickname = parcel.readString();
        mAccountId = parcel.readString();
        mImageUrl = parcel.readString();
        // Any nonzero byte counts as true, although writeToParcel only ever writes 0 or 1.
        mIsCurrentUser = parcel.readByte() != 0;
        mHomeId = parcel.readString();
        mMemberUuid = parcel.readString();
        mAccountName = parcel.readString();
        // This is the last read and matches the last write, so any new value must go after it on
        // both sides.
        mAddMemberType = parcel.readString();
    }

    /**
     * 属性“accountId”的getter方法
     *
     * @return 属性“accountId”的值
     */
    @JSONField(name = "accountId")
    public String getAccountId() {
        return mAccountId;
    }

    /**
     * 属性“accountName”的getter方法
     *
     * @return 属性“accountName”的值
     */
    @JSONField(name = "accountName")
    public String getAccountName() {
        return mAccountName;
    }

    /**
     * 属性“addMemberType”的getter方法
     *
     * @return 属性“addMemberType”的值
     */
    @JSONField(name = "addMemberType")
    public String getAddMemberType() {
        return mAddMemberType;
    }

    /**
     * 属性“confirmStatus”的getter方法
     *
     * @return 属性“confirmStatus”的值
     */
    @JSONField(name = "confirmStatus")
    public String getConfirmStatus() {
        return mConfirmStatus;
    }

    /**
     * 属性“homeId”的getter方法
     *
     * @return 属性“homeId”的值
     */
    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    /**
     * 属性“icon”的getter方法
     *
     * @return 属性“icon”的值
     */
    @JSONField(name = "icon")
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * 属性“memberId”的getter方法
     *
     * @return 属性“memberId”的值
     */
    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    /**
     * 属性“name”的getter方法
     *
     * @return 属性“name”的值
     */
    @JSONField(name = "name")
    public String getMemberNickname() {
        return mMemberNickname;
    }

    /**
     * 属性“memberUuid”的getter方法
     *
     * @return 属性“memberUuid”的值
     */
    @JSONField(name = "memberUuid")
    public String getMemberUuid() {
        return mMemberUuid;
    }

    /**
     * 属性“role”的getter方法
     *
     * @return 属性“role”的值
     */
    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    /**
     * 属性“userId”的getter方法
     *
     * @return 属性“userId”的值
     */
    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    /**
     * 属性“currentUser”的getter方法
     *
     * @return 属性“currentUser”的值
     */
    @JSONField(name = "currentUser")
    public boolean isCurrentUser() {
        return mIsCurrentUser;
    }

    /**
     * 属性“accountId”的setter方法
     *
     * @param accountId 属性“accountId”的值
     */
    @JSONField(name = "accountId")
    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    /**
     * 属性“accountName”的setter方法
     *
     * @param accountName 属性“accountName”的值
     */
    @JSONField(name = "accountName")
    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    /**
     * 属性“addMemberType”的setter方法
     *
     * @param addMemberType 属性“addMemberType”的值
     */
    @JSONField(name = "addMemberType")
    public void setAddMemberType(String addMemberType) {
        mAddMemberType = addMemberType;
    }

    /**
     * 属性“confirmStatus”的setter方法
     *
     * @param confirmStatus 属性“confirmStatus”的值
     */
    @JSONField(name = "confirmStatus")
    public void setConfirmStatus(String confirmStatus) {
        mConfirmStatus = confirmStatus;
    }

    /**
     * 属性“homeId”的setter方法
     *
     * @param homeId 属性“homeId”的值
     */
    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    /**
     * 属性“icon”的setter方法
     *
     * @param icon 属性“icon”的值
     */
    @JSONField(name = "icon")
    public void setImageUrl(String icon) {
        mImageUrl = icon;
    }

    /**
     * 属性“currentUser”的setter方法
     *
     * @param isCurrentUser 属性“currentUser”的值
     */
    @JSONField(name = "currentUser")
    public void setIsCurrentUser(boolean isCurrentUser) {
        mIsCurrentUser = isCurrentUser;
    }

    /**
     * 属性“memberId”的setter方法
     *
     * @param memberId 属性“memberId”的值
     */
    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    /**
     * 属性“name”的setter方法
     *
     * @param nickName 属性“name”的值
     */
    @JSONField(name = "name")
    public void setMemberNickName(String nickName) {
        // Pairs with getMemberNickname despite the different capitalization of Name, and both bind
        // to the JSON key name.
        mMemberNickname = nickName;
    }

    /**
     * 属性“memberUuid”的setter方法
     *
     * @param memberUuid 属性“memberUuid”的值
     */
    @JSONField(name = "memberUuid")
    public void setMemberUuid(String memberUuid) {
        mMemberUuid = memberUuid;
    }

    /**
     * 属性“role”的setter方法
     *
     * @param role 属性“role”的值
     */
    @JSONField(name = "role")
    public void setRole(String role) {
        mRole = role;
    }

    /**
     * 属性“userId”的setter方法
     *
     * @param userId 属性“userId”的值
     */
    @JSONField(name = "userId")
    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public String toString() {
        // Lists all twelve fields on one line. Null fields appear as the text null because
        // StringBuilder.append writes null that way.
        StringBuilder sb = new StringBuilder();
        sb.append("HouseMemberInfoBean{");
        sb.append("memberId='").append(mMemberId).append('\'');
        sb.append(", userId='").append(mUserId).append('\'');
        sb.append(", role='").append(mRole).append('\'');
        sb.append(", confirmStatus='").append(mConfirmStatus).append('\'');
        sb.append(", accountId='").append(mAccountId).append('\'');
        sb.append(", name='").append(mMemberNickname).append('\'');
        sb.append(", icon='").append(mImageUrl).append('\'');
        sb.append(", currentUser=").append(mIsCurrentUser).append('\'');
        sb.append(", homeId='").append(mHomeId).append('\'');
        sb.append(", memberUuid='").append(mMemberUuid).append('\'');
        sb.append(", accountName=").append(mAccountName).append('\'');
        sb.append(", addMemberType=").append(mAddMemberType).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are placed in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing and returns quietly instead of throwing.
        if (dest == null) {
            return;
        }
        dest.writeString(mMemberId);
        dest.writeString(mUserId);
        dest.writeString(mRole);
        dest.writeString(mConfirmStatus);
        dest.writeString(mMemberNickname);
        dest.writeString(mAccountId);
        dest.writeString(mImageUrl);
        // The flag is encoded as byte 1 or 0, which the constructor decodes with readByte() != 0.
        dest.writeByte((byte) (mIsCurrentUser ? 1 : 0));
        dest.writeString(mHomeId);
        dest.writeString(mMemberUuid);
        dest.writeString(mAccountName);
        dest.writeString(mAddMemberType);
    }

    /**
     * The Android Parcelable mechanism looks up this public static final field named CREATOR to
     * rebuild instances, so its name and modifiers must stay as they are.
     */
    public static final Creator<HouseMemberInfoBean> CREATOR = new Creator<HouseMemberInfoBean>() {
        @Override
        public HouseMemberInfoBean createFromParcel(Parcel parcel) {
            return new HouseMemberInfoBean(parcel);
        }

        @Override
        public HouseMemberInfoBean[] newArray(int size) {
            // Only a positive size allocates that many slots. Zero or a negative size gives an
            // empty array, because new with a negative length would throw
            // NegativeArraySizeException. For example, newArray(3) gives three null slots and
            // newArray(-2) gives length 0.
            if (size > 0) {
                return new HouseMemberInfoBean[size];
            }
            return new HouseMemberInfoBean[0];
        }
    };
}
