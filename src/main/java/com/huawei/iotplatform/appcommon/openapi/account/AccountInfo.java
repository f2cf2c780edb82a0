/*
 * Serializable holder for the account data that AccountPresenter hands back through BaseCallback,
 * made of plain string fields with matching getters and setters and no validation.
 */
package com.huawei.iotplatform.appcommon.openapi.account;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible; change it only when making an incompatible change.
     */
    public static final long serialVersionUID = 3749165845766497346L;

    /**
     * The fields are public as well as reachable through accessors, so code can change them
     * without going through the setters.
     */
    public String mUid;

    public String mAccessToken;

    public String mDisplayName;

    public String mAgeRange;

    public String mRegion;

    public String mServerAuthCode;

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getAgeRange() {
        return mAgeRange;
    }

    public void setAgeRange(String ageRange) {
        mAgeRange = ageRange;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        this.mRegion = region;
    }

    public String getServerAuthCode() {
        return mServerAuthCode;
    }

    public void setServerAuthCode(String serverAuthCode) {
        this.mServerAuthCode = serverAuthCode;
    }
}
