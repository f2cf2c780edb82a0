/*
 * Plain data holder for one member row, which MemberInfoManager reads and writes through the
 * getters and setters below; the fields are also public. The joined flag takes one of the two
 * constants declared here, and the manager rejects any other value.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

public class MemberInfoTable {
    /**
     * The only values MemberInfoManager.checkIfIsJoinedIllegal accepts for mIsJoined.
     */
    public static final int IS_JOINED_TRUE = 1;
    public static final int IS_JOINED_DEAULT = 0;

    public int mId;
    public String mUserId;
    public String mHomeId;
    public String mMemberId;
    public String mMemberInfo;
    /*
     * 0 unshared, 1 shared.
     */
    public int mIsJoined;
    /**
     * Maps to the shareDevNum column. It defaults to 0, and MemberInfoManager leaves negative
     * values out when writing.
     */
    public int mMemberDevNum;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }


    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }


    public String getMemberId() {
        return mMemberId;
    }

    public void setMemberId(String memberId) {
        this.mMemberId = memberId;
    }


    public String getMemberInfo() {
        return mMemberInfo;
    }

    public void setMemberInfo(String memberInfo) {
        this.mMemberInfo = memberInfo;
    }

    public int getIsJoined() {
        return mIsJoined;
    }

    public void setIsJoined(int isJoined) {
        mIsJoined = isJoined;
    }

    public int getMemberDevNum() {
        return mMemberDevNum;
    }

    public void setMemberDevNum(int childNum) {
        mMemberDevNum = childNum;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    /**
     * Leaves out mMemberInfo, so the member info text never appears in this string.
     */
    @Override
    public String toString() {
        StringBuilder toStringBuilder = new StringBuilder();
        toStringBuilder.append("MemberInfoTable{");
        toStringBuilder.append("Id=");
        toStringBuilder.append(mId);
        toStringBuilder.append(", userId='");
        toStringBuilder.append(mUserId);
        toStringBuilder.append('\'');
        toStringBuilder.append(", homeId='");
        toStringBuilder.append(mHomeId);
        toStringBuilder.append('\'');
        toStringBuilder.append(", memberId='");
        toStringBuilder.append(mMemberId);
        toStringBuilder.append('\'');
        toStringBuilder.append(", isJoined='");
        toStringBuilder.append(mIsJoined);
        toStringBuilder.append('\'');
        toStringBuilder.append(", memberDevNum='");
        toStringBuilder.append(mMemberDevNum);
        toStringBuilder.append('\'');
        toStringBuilder.append('}');
        return toStringBuilder.toString();
    }
}
