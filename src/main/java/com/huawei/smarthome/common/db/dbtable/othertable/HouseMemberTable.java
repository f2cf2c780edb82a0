/*
 * Plain holder for one link between a house, a member and a user account, carrying role,
 * confirmation status, account id, nickname, image URL and a current-user flag. Each field has a
 * getter and setter that copy the value without checks, and toString prints every field.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * 家庭成员关联关系表
 */

public class HouseMemberTable {
    /**
     * Row id kept as a String; nothing here converts or validates it.
     */
    public String mId;

    /**
     * 家庭成员id
     */
    public String mMemberId;

    /**
     * 用户id
     */
    public String mUserId;

    /**
     * 家庭id
     */
    public String mHouseId;

    /**
     * 角色
     */
    public String mRole;

    /**
     * 确认状态
     */
    public String mConfirmStatus;

    /**
     * 账号id
     */
    public String mAccountId;

    /**
     * 家庭成员昵称
     */
    public String mMemberNickName;

    /**
     * 头像地址
     */
    public String mImageUrl;

    /**
     * 是否为当前用户
     */
    public boolean mIsCurrentUser;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMemberId() {
        return mMemberId;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getHouseId() {
        return mHouseId;
    }

    public void setHouseId(String houseId) {
        mHouseId = houseId;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String role) {
        mRole = role;
    }

    public String getConfirmStatus() {
        return mConfirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        mConfirmStatus = confirmStatus;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    public String getMemberNickName() {
        return mMemberNickName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public boolean isCurrentUser() {
        return mIsCurrentUser;
    }

    public void setCurrentUser(boolean currentUser) {
        mIsCurrentUser = currentUser;
    }

    public void setMemberNickName(String memberNickName) {
        mMemberNickName = memberNickName;
    }

    /**
     * id, role and confirmStatus are printed without quotes while the other strings are quoted; a
     * null field prints as the word null, for example houseId='null'.
     */
    @Override
    public String toString() {
        return "HouseMemberTable{" +
            "id=" + mId +
            ", memberId='" + mMemberId + '\'' +
            ", userId='" + mUserId + '\'' +
            ", houseId='" + mHouseId + '\'' +
            ", role=" + mRole +
            ", confirmStatus=" + mConfirmStatus +
            ", accountId='" + mAccountId + '\'' +
            ", memberNickName='" + mMemberNickName + '\'' +
            ", imageUrl='" + mImageUrl + '\'' +
            ", isCurrentUser=" + mIsCurrentUser +
            '}';
    }
}
