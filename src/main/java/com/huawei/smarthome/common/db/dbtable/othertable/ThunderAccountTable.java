/*
 * Plain holder for one ThunderAccountList row, filled and read by ThunderAccountManager; after a
 * read, its token and name fields hold the values returned by aesDecrypt, not the stored ones.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * 账号表
 *
 */

public class ThunderAccountTable {
    /**
     * Stays 0 for objects built from queries, because the manager never copies _id.
     */
    public int mId;

    /**
     * String fields start as an empty string, so getters return non-null until a setter is given
     * null.
     */
    public String mHuaweiId = "";

    public String mAccessToken = "";

    public String mRefreshToken = "";

    public String mThunderUid = "";

    public String mThunderName = "";

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getHuaweiId() {
        return mHuaweiId;
    }

    public void setHuaweiId(String huaweiId) {
        mHuaweiId = huaweiId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    public String getThunderUid() {
        return mThunderUid;
    }

    public void setThunderUid(String thunderUid) {
        mThunderUid = thunderUid;
    }

    public String getThunderName() {
        return mThunderName;
    }

    public void setThunderName(String thunderName) {
        mThunderName = thunderName;
    }

    /**
     * huaweiId, thunderUid and thunderName print as held. The token masks depend only on null: an
     * empty access token prints '***' just like a real one, and a null one prints null.
     */
    @Override
    public String toString() {
        // The token values, plaintext after reading, are masked.
        return new StringBuilder()
            .append("ThunderAccountTable{")
            .append("id=")
            .append(mId)
            .append(", huaweiId='")
            .append(mHuaweiId)
            .append('\'')
            .append(", accessToken=")
            .append(mAccessToken == null ? "null" : "'***'")
            .append(", refreshToken=")
            .append(mRefreshToken == null ? "null" : "'***'")
            .append(", thunderUid'=")
            .append(mThunderUid)
            .append('\'')
            .append(", thunderName'=")
            .append(mThunderName)
            .append('\'')
            .append('}')
            .toString();
    }
}
