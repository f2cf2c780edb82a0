/*
 * Holds a user-profile record that is mapped to and from JSON. Every field except mUnionId carries
 * the same JSONField key as its getter and setter, so the field and its accessors agree on the
 * key. @Keep stops code shrinking from removing or renaming these members. LoginInfoAccount reads
 * the avatar, nickname, service country and user id from this record.
 */
package com.huawei.hiscenario.smarthome;

import androidx.annotation.Keep;

@Keep
public class GetUserInfoResponseEntity {
    /**
     * The JSON key ageGroupFlag differs from the field name. Int fields such as this one stay 0
     * when never set.
     */
    @JSONField(name = "ageGroupFlag")
    public int mAgeRange;

    @JSONField(name = "gender")
    public int mGender;

    /**
     * The key is spelled headPictureURL, with a capital URL. LoginInfoAccount returns this value
     * as the avatar URI string.
     */
    @JSONField(name = "headPictureURL")
    public String mHeadPictureUrl;

    @JSONField(name = "loginUserName")
    public String mLoginUserName;

    @JSONField(name = "nationalCode")
    public String mNationalCode;

    /**
     * LoginInfoAccount returns this value as the nickname, as is, with no fallback when it is
     * empty.
     */
    @JSONField(name = "nickName")
    public String mNickName;

    @JSONField(name = "openId")
    public String mOpenId;

    /**
     * Key "srvNationalCode" is the service country, separate from nationalCode;
     * IAuthHuaweiId.LoginInfoAccount reports this one as the service country code.
     */
    @JSONField(name = "srvNationalCode")
    public String mServiceNationalCode;

    @JSONField(name = "siteId")
    public int mSiteId;

    /**
     * The only field without a JSONField key, unlike its neighbours.
     */
    public String mUnionId;

    /**
     * IAuthHuaweiId.LoginInfoAccount uses this as the uid.
     */
    @JSONField(name = "userId")
    public String mUserId;

    @JSONField(name = "userState")
    public int mUserState;

    @JSONField(name = "ageGroupFlag")
    public int getAgeRange() {
        return mAgeRange;
    }

    @JSONField(name = "gender")
    public int getGender() {
        return mGender;
    }

    @JSONField(name = "headPictureURL")
    public String getHeadPictureUrl() {
        return mHeadPictureUrl;
    }

    @JSONField(name = "loginUserName")
    public String getLoginUserName() {
        return mLoginUserName;
    }

    @JSONField(name = "nationalCode")
    public String getNationalCode() {
        return mNationalCode;
    }

    @JSONField(name = "nickName")
    public String getNickName() {
        return mNickName;
    }

    @JSONField(name = "openId")
    public String getOpenId() {
        return mOpenId;
    }

    @JSONField(name = "srvNationalCode")
    public String getServiceNationalCode() {
        return mServiceNationalCode;
    }

    @JSONField(name = "siteId")
    public int getSiteId() {
        return mSiteId;
    }

    /**
     * Unannotated like mUnionId, so no explicit key applies to this getter.
     */
    public String getUnionId() {
        return mUnionId;
    }

    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    @JSONField(name = "userState")
    public int getUserState() {
        return mUserState;
    }

    @JSONField(name = "ageGroupFlag")
    public void setAgeRange(int ageRange) {
        mAgeRange = ageRange;
    }

    @JSONField(name = "gender")
    public void setGender(int gender) {
        mGender = gender;
    }

    @JSONField(name = "headPictureURL")
    public void setHeadPictureUrl(String headPictureUrl) {
        mHeadPictureUrl = headPictureUrl;
    }

    @JSONField(name = "loginUserName")
    public void setLoginUserName(String loginUserName) {
        mLoginUserName = loginUserName;
    }

    @JSONField(name = "nationalCode")
    public void setNationalCode(String nationalCode) {
        mNationalCode = nationalCode;
    }

    @JSONField(name = "nickName")
    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    @JSONField(name = "openId")
    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /**
     * Writes the srvNationalCode value, not the nationalCode one; the two are kept in separate
     * fields.
     */
    @JSONField(name = "srvNationalCode")
    public void setServiceNationalCode(String serverNationalCode) {
        mServiceNationalCode = serverNationalCode;
    }

    @JSONField(name = "siteId")
    public void setSiteId(int siteId) {
        mSiteId = siteId;
    }

    /**
     * The setter has no key either, so all three unionId members stay unannotated.
     */
    public void setUnionId(String unionId) {
        mUnionId = unionId;
    }

    @JSONField(name = "userId")
    public void setUserId(String userId) {
        mUserId = userId;
    }

    @JSONField(name = "userState")
    public void setUserState(int userState) {
        mUserState = userState;
    }
}
