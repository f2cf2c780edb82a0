/*
 * Holds one group member as public fields with plain getters and setters that do no checks or
 * copying: ids for the row, user, group and member, a flag marking the current user, a role, two
 * nicknames, an account string and an image URL.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * group member info
 *
 */
public class GroupMemberTable {
    /**
     * An int that stays 0 until setId is called.
     */
    public int mId;

    public String mUserId;

    public String mGroupId;

    public String mMemberId;

    /**
     * Defaults to false; read through getIsCurrentUser rather than an is-prefixed getter.
     */
    public boolean mIsCurrentUser;

    public String mRole;

    public String mUserNickname;

    public String mMemberNickname;

    public String mAccountAnonymous;

    public String mImageUrl;

    public String getAccountAnonymous() {
        return mAccountAnonymous;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * Returns the flag exactly as last set, false if it was never set.
     */
    public boolean getIsCurrentUser() {
        return mIsCurrentUser;
    }

    public String getMemberId() {
        return mMemberId;
    }

    public String getMemberNickname() {
        return mMemberNickname;
    }

    public String getRole() {
        return mRole;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserNickname() {
        return mUserNickname;
    }

    public void setAccountAnonymous(String accountAnonymous) {
        mAccountAnonymous = accountAnonymous;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setIsCurrentUser(boolean isCurrentUser) {
        mIsCurrentUser = isCurrentUser;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    public void setMemberNickname(String memberNickname) {
        mMemberNickname = memberNickname;
    }

    public void setRole(String role) {
        mRole = role;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUserNickname(String userNickname) {
        mUserNickname = userNickname;
    }

    /**
     * Writes every field, null ones as the text null; string fields and the boolean are wrapped in
     * single quotes while id is not, e.g. id 3 with no role gives "id=3" and "role='null'".
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GroupMemberTable{")
            .append("id=")
            .append(mId)
            .append(",userId='")
            .append(mUserId)
            .append('\'')
            .append(", groupId='")
            .append(mGroupId)
            .append('\'')
            .append(", memberId='")
            .append(mMemberId)
            .append('\'')
            .append(", currentUser='")
            .append(mIsCurrentUser)
            .append('\'')
            .append(", role='")
            .append(mRole)
            .append('\'')
            .append(", userNickname='")
            .append(mUserNickname)
            .append('\'')
            .append(", memberNickName='")
            .append(mMemberNickname)
            .append('\'')
            .append(", accountAnonymous='")
            .append(mAccountAnonymous)
            .append('\'')
            .append(", imageUrl='")
            .append(mImageUrl)
            .append('\'')
            .append('}');
        return stringBuilder.toString();
    }
}
