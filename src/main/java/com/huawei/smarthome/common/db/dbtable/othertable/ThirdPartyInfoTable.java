/*
 * Mutable holder for one third-party entry. It covers the entry's id and status, brand and app
 * display text, package, signature and platform, OAuth settings, and a few flags and a modify
 * time. Each field is public and has a plain getter and setter with no checks or conversion, so
 * values pass through unchanged. toString prints only some of the fields.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * 第三方信息表
 *
 */
public class ThirdPartyInfoTable {
    /**
     * Defaults to 0 until setId is called.
     */
    public int mId;
    public String mThirdPartyId;
    /**
     * Held as an int; toString wraps it in quotes, so a status of 1 prints as
     * thirdPartyStatus='1'.
     */
    public int mThirdPartyStatus;
    public String mBrandName;
    public String mAppName;
    /**
     * Primitive int, so it reads 0 until set; toString prints it quoted like a string.
     */
    public int mNetConfigSdk;

    /**
     * apk包名
     */
    public String mPackageName;

    /**
     * 应用签名
     */
    public String mAppSignature;

    /**
     * 应用平台类型
     */
    public String mPlatform;

    /**
     * Primitive int that reads 0 when never set.
     */
    public int mAuthComType;

    /**
     * Kept as a raw long; no unit conversion is applied here, and toString prints the number
     * inside quotes.
     */
    public long mModifyTime;

    /**
     * Read through isAppFlipEnabled and written through setAppFlipEnabled; defaults to false.
     */
    public boolean mIsAppFlipEnabled;

    /**
     * 品牌变量参数
     */
    public String mExtData;

    /**
     * 手机号
     */
    public String mPhoneNumber;

    /**
     * 品牌logo地址
     */
    public String mLogo;

    /**
     * 品牌副标题。
     */
    public String mBrandSubTitle;

    /**
     * 应用副标题。
     */
    public String mAppSubTitle;

    /**
     * 事件类型。
     */
    public String mEventType;

    /**
     * Read through getNew rather than an is-prefixed getter; defaults to false, and toString does
     * not print it.
     */
    public boolean mIsNew;

    /**
     * OAuth类型的clientId。
     */
    public String mClientId;

    /**
     * OAuth类型的认证服务器地址。
     */
    public String mOauthUrl;

    /**
     * OAuth类型的redirectUrl。
     */
    public String mRedirectUrl;

    /**
     * 描述。
     */
    public String mDescription;

    /**
     * 应用logo地址。
     */
    public String mAppLogo;

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getThirdPartyId() {
        return mThirdPartyId;
    }

    public void setThirdPartyId(String mThirdPartyId) {
        this.mThirdPartyId = mThirdPartyId;
    }

    public int getThirdPartyStatus() {
        return mThirdPartyStatus;
    }

    public void setThirdPartyStatus(int mThirdPartyStatus) {
        this.mThirdPartyStatus = mThirdPartyStatus;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public int getNetConfigSdk() {
        return mNetConfigSdk;
    }

    public void setNetConfigSdk(int mNetConfigSdk) {
        this.mNetConfigSdk = mNetConfigSdk;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String mPlatform) {
        this.mPlatform = mPlatform;
    }

    public String getAppSignature() {
        return mAppSignature;
    }

    public void setAppSignature(String mAppSignature) {
        this.mAppSignature = mAppSignature;
    }

    public int getAuthComType() {
        return mAuthComType;
    }

    public void setAuthComType(int mAuthComType) {
        this.mAuthComType = mAuthComType;
    }

    public long getModifyTime() {
        return mModifyTime;
    }

    public void setModifyTime(long mModifyTime) {
        this.mModifyTime = mModifyTime;
    }

    public boolean isAppFlipEnabled() {
        return mIsAppFlipEnabled;
    }

    /**
     * The parameter shadows the field name, so the this prefix is what makes the assignment reach
     * the field.
     */
    public void setAppFlipEnabled(boolean mIsAppFlipEnabled) {
        this.mIsAppFlipEnabled = mIsAppFlipEnabled;
    }

    public String getExtData() {
        return mExtData;
    }

    public void setExtData(String mExtData) {
        this.mExtData = mExtData;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String mLogo) {
        this.mLogo = mLogo;
    }

    public String getBrandSubTitle() {
        return mBrandSubTitle;
    }

    public void setBrandSubTitle(String mBrandSubTitle) {
        this.mBrandSubTitle = mBrandSubTitle;
    }

    public String getAppSubTitle() {
        return mAppSubTitle;
    }

    public void setAppSubTitle(String mAppSubTitle) {
        this.mAppSubTitle = mAppSubTitle;
    }

    public String getEventType() {
        return mEventType;
    }

    /**
     * Unlike most setters here, the parameter is named without the m prefix; the value is stored
     * unchanged.
     */
    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }

    /**
     * Returns the flag exactly as setNew left it, or false if setNew was never called.
     */
    public boolean getNew() {
        return mIsNew;
    }

    public void setNew(boolean isNew) {
        this.mIsNew = isNew;
    }

    public String getClientId() {
        return mClientId;
    }

    public void setClientId(String mClientId) {
        this.mClientId = mClientId;
    }

    public String getOauthUrl() {
        return mOauthUrl;
    }

    public void setOauthUrl(String mOauthUrl) {
        this.mOauthUrl = mOauthUrl;
    }

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

    public void setRedirectUrl(String mRedirectUrl) {
        this.mRedirectUrl = mRedirectUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getAppLogo() {
        return mAppLogo;
    }

    public void setAppLogo(String mAppLogo) {
        this.mAppLogo = mAppLogo;
    }

    /**
     * Builds a summary from part of the fields. Package name, signature, ext data, both logos,
     * both subtitles, the new flag, the OAuth settings and the description are left out, while the
     * phone number is included. Numbers and booleans are quoted like strings, but id and platform
     * are printed without quotes.
     */
    @Override
    public String toString() {
        return new StringBuilder().append("ThirdPartyInfoTable{")
            .append("id=").append(mId)
            .append(", thirdPartyId='").append(mThirdPartyId).append('\'')
            .append(", thirdPartyStatus='").append(mThirdPartyStatus).append('\'')
            .append(", brandName='").append(mBrandName).append('\'')
            .append(", appName='").append(mAppName)
            .append(", netConfigSdk='").append(mNetConfigSdk).append('\'')
            .append(", platform=").append(mPlatform)
            .append(", authComType='").append(mAuthComType).append('\'')
            .append(", modifyTime='").append(mModifyTime).append('\'')
            .append(", appFlipEnabled='").append(mIsAppFlipEnabled).append('\'')
            .append(", phoneNumber='").append(mPhoneNumber).append('\'')
            .append(", eventType='").append(mEventType).append('\'')
            .append('}').toString();
    }
}
