/*
 * Describes one user's membership in a lamp group as the server sends it: user and account IDs,
 * member UUID and ID, a current-user flag, a role, two nicknames, an anonymised account name, an
 * image link and an add type. fastjson binds each JSON key from the @JSONField annotations to the
 * matching field and accessor pair. The Parcelable methods copy all eleven values through a
 * Parcel. writeToParcel and the Parcel constructor list the fields in one fixed order, and a new
 * field must go into both at the same position, or every later value is read into the wrong field.
 */
package com.huawei.smarthome.common.entity.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 从服务器获取的设备灯组用户信息
 *
 */
public class GroupMemberInfoBean implements Parcelable {
    /**
     * readParcelable in GroupMemberDeviceWrapBean locates this CREATOR by reflection to rebuild
     * nested member info.
     */
    public static final Creator<GroupMemberInfoBean> CREATOR = new Creator<GroupMemberInfoBean>() {
        @Override
        public GroupMemberInfoBean createFromParcel(Parcel source) {
            return new GroupMemberInfoBean(source);
        }

        @Override
        public GroupMemberInfoBean[] newArray(int size) {
            // Non-positive sizes give an empty array.
            if (size > 0) {
                return new GroupMemberInfoBean[size];
            } else {
                return new GroupMemberInfoBean[0];
            }
        }
    };

    @JSONField(name = "userId")
    public String mUserId;

    @JSONField(name = "accountName")
    public String mAccountName;

    @JSONField(name = "memberUuid")
    public String mMemberUuid;

    @JSONField(name = "memberId")
    public String mMemberId;

    /**
     * The JSON key currentUser has no "is" prefix while the field does, and the annotation keeps
     * the two linked.
     */
    @JSONField(name = "currentUser")
    public boolean mIsCurrentUser;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "userNickname")
    public String mUserNickname;

    /**
     * This field is separate from mUserNickname and is stored under the short key mbNickName.
     */
    @JSONField(name = "mbNickName")
    public String mMemberNickname;

    @JSONField(name = "accountAnonymous")
    public String mAccountAnonymous;

    @JSONField(name = "imageURL")
    public String mImageUrl;

    @JSONField(name = "addMemberType")
    public String mAddMemberType;

    public GroupMemberInfoBean() {
    }

    /**
     * A null Parcel leaves every string null and mIsCurrentUser false.
     */
    public GroupMemberInfoBean(Parcel source) {
        if (source == null) {
            return;
        }
        // Reads follow the write order exactly: userId, accountName, memberUuid and memberId, then
        // the flag byte, then the six remaining strings.
        mUserId = source.readString();
        mAccountName = source.readString();
        mMemberUuid = source.readString();
        mMemberId = source.readString();
        // The flag travels as a byte. Any non-zero byte counts as true, and writeToParcel only
        // ever writes 1 or 0.
        mIsCurrentUser = source.readByte() != 0;
        mRole = source.readString();
        mUserNickname = source.readString();
        mMemberNickname = source.readString();
        mAccountAnonymous = source.readString();
        mImageUrl = source.readString();
        mAddMemberType = source.readString();
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    /**
     * 设置用户ID
     *
     * @param userId 用户ID
     */
    @JSONField(name = "userId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * 获取账号名
     *
     * @return 账号名
     */
    @JSONField(name = "accountName")
    public String getAccountName() {
        return mAccountName;
    }

    /**
     * 设置账号名
     *
     * @param accountName 账号名
     */
    @JSONField(name = "accountName")
    public void setAccountName(String accountName) {
        this.mAccountName = accountName;
    }

    /**
     * 获取用户的灯组分配UUID
     *
     * @return memberuuid
     */
    @JSONField(name = "memberUuid")
    public String getMemberUuid() {
        return mMemberUuid;
    }

    /**
     * 设置用户的灯组分配UUID
     *
     * @param memberUuid memberuuid
     */
    @JSONField(name = "memberUuid")
    public void setMemberUuid(String memberUuid) {
        this.mMemberUuid = memberUuid;
    }

    /**
     * 获取成员ID
     *
     * @return 成员ID
     */
    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    /**
     * 设置成员ID
     *
     * @param memberId 成员ID
     */
    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        this.mMemberId = memberId;
    }

    /**
     * 判断是否为当前用户
     *
     * @return 是否当前用户
     */
    @JSONField(name = "currentUser")
    public boolean isCurrentUser() {
        return mIsCurrentUser;
    }

    /**
     * 设置是否为当前用户
     *
     * @param isCurrentUser 是否当前用户
     */
    @JSONField(name = "currentUser")
    public void setIsCurrentUser(boolean isCurrentUser) {
        this.mIsCurrentUser = isCurrentUser;
    }

    /**
     * 获取角色
     *
     * @return 角色
     */
    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    /**
     * 设置角色
     *
     * @param role 角色
     */
    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    /**
     * 获取用户昵称
     *
     * @return 昵称
     */
    @JSONField(name = "userNickname")
    public String getUserNickName() {
        return mUserNickname;
    }

    /**
     * 设置用户昵称
     *
     * @param userNickName 昵称
     */
    @JSONField(name = "userNickname")
    public void setUserNickName(String userNickName) {
        this.mUserNickname = userNickName;
    }

    /**
     * 获取成员nick name
     *
     * @return 成员nick name
     */
    @JSONField(name = "mbNickName")
    public String getMemberNickname() {
        return mMemberNickname;
    }

    /**
     * 设置成员nick name
     *
     * @param memberNickname 成员nick name
     */
    @JSONField(name = "mbNickName")
    public void setMemberNickName(String memberNickname) {
        this.mMemberNickname = memberNickname;
    }

    /**
     * 获取用户名匿名
     *
     * @return 用户名匿名
     */
    @JSONField(name = "accountAnonymous")
    public String getAccountAnonymous() {
        return mAccountAnonymous;
    }

    /**
     * 设置用户名匿名
     *
     * @param accountAnonymous 用户名匿名
     */
    @JSONField(name = "accountAnonymous")
    public void setAccountAnonymous(String accountAnonymous) {
        this.mAccountAnonymous = accountAnonymous;
    }

    /**
     * 获取图片地址
     *
     * @return 图片地址
     */
    @JSONField(name = "imageURL")
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * 设置图片地址
     *
     * @param imageUrl 图片地址
     */
    @JSONField(name = "imageURL")
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    /**
     * 获取添加类型
     *
     * @return 添加类型
     */
    @JSONField(name = "addMemberType")
    public String getAddMemberType() {
        return mAddMemberType;
    }

    /**
     * 设置添加类型
     *
     * @param addMemberType 添加类型
     */
    @JSONField(name = "addMemberType")
    public void setAddMemberType(String addMemberType) {
        this.mAddMemberType = addMemberType;
    }

    @Override
    public String toString() {
        // userId and accountName are not printed, while the other nine fields are.
        return "GroupMemberInfoBean{" + "memberId='" + mMemberId + '\'' + ", memberUuid='" + mMemberUuid + '\'' + ", currentUser=" + mIsCurrentUser + ", role='" + mRole + '\'' + ", userNickname='" + mUserNickname + '\'' + ", mbNickName='" + mMemberNickname + '\'' + ", accountAnonymous='" + mAccountAnonymous + '\'' + ", imageURL='" + mImageUrl + '\'' + ", addMemberType='" + mAddMemberType + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination is ignored and nothing is written.
        if (dest == null) {
            return;
        }
        dest.writeString(mUserId);
        dest.writeString(mAccountName);
        dest.writeString(mMemberUuid);
        dest.writeString(mMemberId);
        // true becomes 1 and false becomes 0, which matches the non-zero test in the Parcel
        // constructor.
        dest.writeByte((byte) (mIsCurrentUser ? 1 : 0));
        dest.writeString(mRole);
        dest.writeString(mUserNickname);
        dest.writeString(mMemberNickname);
        dest.writeString(mAccountAnonymous);
        dest.writeString(mImageUrl);
        dest.writeString(mAddMemberType);
    }
}
