/*
 * Carries the data of one signed-in account: identifiers, display name and photo link, access,
 * service and refresh tokens with a refresh time, the granted HMS Scope set, and status, gender,
 * site and device values. Every field is public and also reachable through a getter and setter
 * pair that stores or returns the value as given, with no checks or conversion. Beyond that,
 * toString is the only behavior, and it masks three of the token fields.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Set;

/**
 * 登录信息表
 */
public class HmsLoginInfoTable {
    /**
     * Defaults to 0 until setId is called; nothing in this class assigns it.
     */
    public int mId;
    public String mUid;
    public String mOpenId;
    public String mDisplayName;
    public String mPhotoUrl;
    /**
     * Public like every other field, so it can be read or overwritten without the setter; only the
     * text from toString hides its value.
     */
    public String mAccessToken;
    public int mStatus;
    public int mGender;
    public String mServiceCountryCode;
    /**
     * Stored and returned by reference: setGrantedScopes keeps the caller's set and
     * getGrantedScopes hands out that same set, so a change made through either is seen by this
     * object.
     */
    public Set<Scope> mGrantedScopes;
    public String mServerAuthCode;
    public String mUnionId;
    public String mAccountName;
    public String mServiceToken;
    public int mSiteId;
    public String mDeviceId;
    public String mDeviceType;
    public String mRefreshToken;
    /**
     * Kept as a plain long beside mRefreshToken; neither field appears in the text from toString.
     */
    public long mRefreshTokenTime;

    public long getRefreshTokenTime() {
        return mRefreshTokenTime;
    }

    public void setRefreshTokenTime(long refreshTokenTime) {
        this.mRefreshTokenTime = refreshTokenTime;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public void setAccountName(String mAccountName) {
        this.mAccountName = mAccountName;
    }

    public String getServiceToken() {
        return mServiceToken;
    }

    public void setServiceToken(String mServiceToken) {
        this.mServiceToken = mServiceToken;
    }

    public int getSiteId() {
        return mSiteId;
    }

    public void setSiteId(int mSiteId) {
        this.mSiteId = mSiteId;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String mUid) {
        this.mUid = mUid;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String mOpenId) {
        this.mOpenId = mOpenId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public void setPhotoUrl(String mPhotoUrl) {
        this.mPhotoUrl = mPhotoUrl;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String mAccessToken) {
        this.mAccessToken = mAccessToken;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getGender() {
        return mGender;
    }

    public void setGender(int mGender) {
        this.mGender = mGender;
    }

    public String getServiceCountryCode() {
        return mServiceCountryCode;
    }

    public void setServiceCountryCode(String mServiceCountryCode) {
        this.mServiceCountryCode = mServiceCountryCode;
    }

    public Set<Scope> getGrantedScopes() {
        return mGrantedScopes;
    }

    public void setGrantedScopes(Set<Scope> mGrantedScopes) {
        this.mGrantedScopes = mGrantedScopes;
    }

    public String getServerAuthCode() {
        return mServerAuthCode;
    }

    public void setServerAuthCode(String mServerAuthCode) {
        this.mServerAuthCode = mServerAuthCode;
    }

    public String getUnionId() {
        return mUnionId;
    }

    public void setUnionId(String mUnionId) {
        this.mUnionId = mUnionId;
    }

    @Override
    public String toString() {
        // Access token, server auth code and service token print as *** when set and as null when
        // unset, so a log shows whether each exists but not its value; a set access token gives
        // accessToken='***'. The scope set prints through its own toString, and siteId is quoted
        // though it is an int.
        return "HmsLoginInfoTable{"
            + "id=" + mId
            + ", uid='" + mUid + '\''
            + ", openId='" + mOpenId + '\''
            + ", displayName='" + mDisplayName + '\''
            + ", photoUrl='" + mPhotoUrl + '\''
            + ", accessToken='" + (mAccessToken == null ? null : "***") + '\''
            + ", status=" + mStatus
            + ", gender=" + mGender
            + ", serviceCountryCode='" + mServiceCountryCode + '\''
            + ", grantedScopes=" + mGrantedScopes
            + ", serverAuthCode='" + (mServerAuthCode == null ? null : "***") + '\''
            + ", unionId='" + mUnionId + '\''
            + ", accountName='" + mAccountName + '\''
            + ", serviceToken='" + (mServiceToken == null ? null : "***") + '\''
            + ", siteId='" + mSiteId + '\''
            + ", deviceId='" + mDeviceId + '\''
            + ", deviceType='" + mDeviceType + '\''
            + '}';
    }
}
