/*
 * Mutable row object for the home table, filled by HomeInfoManager.getHomeInfoTable on read and
 * turned into ContentValues by getContentValues on write. Name and home info hold decrypted text
 * here; encryption happens only in the manager. getHomeInfoTable never sets the id, so rows read
 * through the manager keep mId at 0.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;

/**
 * 家庭表类
 *
 */
public class HomeInfoTable {
    public int mId;
    public String mUserId;
    public String mHomeId;
    public String mName;
    public String mRole;
    /**
     * Maps to the merged column, which the manager writes as a boolean and reads back as true only
     * for the number 1.
     */
    public boolean mIsMerged;
    /**
     * Stored as JSON text; a null value is written as "" and read back as null.
     */
    public HomeInfoEntity.MergeInfo mMergeInfo;
    public HomeInfoEntity.Summary mSummary;
    public String mHomeType;
    public String mHomeInfo;

    public int getId() {
        return mId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public String getName() {
        return mName;
    }

    public String getRole() {
        return mRole;
    }

    public boolean isMerged() {
        return mIsMerged;
    }

    public HomeInfoEntity.MergeInfo getMergeInfo() {
        return mMergeInfo;
    }

    public HomeInfoEntity.Summary getSummary() {
        return mSummary;
    }

    public String getHomeType() {
        return mHomeType;
    }

    public String getHomeInfo() {
        return mHomeInfo;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    public void setHomeInfo(String homeInfo) {
        this.mHomeInfo = homeInfo;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setRole(String role) {
        this.mRole = role;
    }

    public void setMerged(boolean merged) {
        this.mIsMerged = merged;
    }

    public void setMergeInfo(HomeInfoEntity.MergeInfo mergeInfo) {
        this.mMergeInfo = mergeInfo;
    }

    public void setSummary(HomeInfoEntity.Summary summary) {
        this.mSummary = summary;
    }

    public void setHomeType(String homeType) {
        this.mHomeType = homeType;
    }

    @Override
    public String toString() {
        // Includes only id, merge flag, user id, home id and home info; name, role, summary and
        // type are left out.
        return "HomeInfoTable{" + "ID=" + mId + ", isMerged=" + mIsMerged + ", userid='" + mUserId + '\''
            + ", homeid='" + mHomeId + '\'' + ", homeinfo='" + mHomeInfo + '\'' + '}';
    }
}
