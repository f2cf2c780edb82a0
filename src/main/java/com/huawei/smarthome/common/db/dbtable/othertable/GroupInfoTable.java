/*
 * Mutable holder for one group record: an integer id plus user id, group id and group name
 * strings, reachable both as public fields and through getters and setters.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

public class GroupInfoTable {
    public int mId;

    public String mUserId;

    public String mGroupId;

    public String mGroupName;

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

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        this.mGroupName = groupName;
    }

    @Override
    public String toString() {
        // Prints the three strings in quotes and the id without quotes.
        return "GroupInfoTable{" + "id=" + mId + ", userId='" + mUserId + '\'' + ", groupId='" + mGroupId + '\''
            + ", groupName='" + mGroupName + '\'' + '}';
    }
}
