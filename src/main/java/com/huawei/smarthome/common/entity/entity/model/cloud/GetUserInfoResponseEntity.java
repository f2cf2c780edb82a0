package com.huawei.smarthome.common.entity.entity.model.cloud;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取用户信息的Response的数据类
 */
@Keep
public class GetUserInfoResponseEntity {
    /**
     * Profile reply. Several Java names differ from their keys, so search by key when tracing:
     * mAgeRange is "ageGroupFlag", mServiceNationalCode is "srvNationalCode", and mHeadPictureUrl
     * is "headPictureURL" with capital URL. There is no toString override, so printing the object
     * shows none of these fields.
     */
    @JSONField(name = "openId")
    public String mOpenId;

    @JSONField(name = "nickName")
    public String mNickName;

    /**
     * The int fields here read 0 when their key is missing, so an absent value cannot be told
     * apart from a sent 0.
     */
    @JSONField(name = "gender")
    public int mGender;

    @JSONField(name = "headPictureURL")
    public String mHeadPictureUrl;

    @JSONField(name = "nationalCode")
    public String mNationalCode;

    @JSONField(name = "srvNationalCode")
    public String mServiceNationalCode;

    @JSONField(name = "ageGroupFlag")
    public int mAgeRange;

    @JSONField(name = "loginUserName")
    public String mLoginUserName;

    @JSONField(name = "userState")
    public int mUserState;

    @JSONField(name = "siteId")
    public int mSiteId;

    @JSONField(name = "userId")
    public String mUserId;

    public String mUnionId;

    /**
     * get open id
     *
     * @return open id
     */
    @JSONField(name = "openId")
    public String getOpenId() {
        return mOpenId;
    }

    /**
     * get age range
     *
     * @return age range
     */
    @JSONField(name = "ageGroupFlag")
    public int getAgeRange() {
        return mAgeRange;
    }

    /**
     * get gender
     *
     * @return gender
     */
    @JSONField(name = "gender")
    public int getGender() {
        return mGender;
    }

    /**
     * get head picture url
     *
     * @return head picture url
     */
    @JSONField(name = "headPictureURL")
    public String getHeadPictureUrl() {
        return mHeadPictureUrl;
    }

    /**
     * get login user name
     *
     * @return login user name
     */
    @JSONField(name = "loginUserName")
    public String getLoginUserName() {
        return mLoginUserName;
    }

    /**
     * get national code
     *
     * @return national code
     */
    @JSONField(name = "nationalCode")
    public String getNationalCode() {
        return mNationalCode;
    }

    /**
     * get nick name
     *
     * @return nick name
     */
    @JSONField(name = "nickName")
    public String getNickName() {
        return mNickName;
    }

    /**
     * get service national code
     *
     * @return service national code
     */
    @JSONField(name = "srvNationalCode")
    public String getServiceNationalCode() {
        return mServiceNationalCode;
    }

    /**
     * get site id
     *
     * @return site id
     */
    @JSONField(name = "siteId")
    public int getSiteId() {
        return mSiteId;
    }

    /**
     * get union id
     *
     * @return union id
     */
    public String getUnionId() {
        return mUnionId;
    }

    /**
     * get user id
     *
     * @return user id
     */
    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    /**
     * get user state
     *
     * @return user state
     */
    @JSONField(name = "userState")
    public int getUserState() {
        return mUserState;
    }

    /**
     * set age range
     *
     * @param ageRange age range
     */
    @JSONField(name = "ageGroupFlag")
    public void setAgeRange(int ageRange) {
        this.mAgeRange = ageRange;
    }

    /**
     * set gender
     *
     * @param gender gender
     */
    @JSONField(name = "gender")
    public void setGender(int gender) {
        this.mGender = gender;
    }

    /**
     * set head picture url
     *
     * @param headPictureUrl head picture url
     */
    @JSONField(name = "headPictureURL")
    public void setHeadPictureUrl(String headPictureUrl) {
        this.mHeadPictureUrl = headPictureUrl;
    }

    /**
     * set login user name
     *
     * @param loginUserName login user name
     */
    @JSONField(name = "loginUserName")
    public void setLoginUserName(String loginUserName) {
        this.mLoginUserName = loginUserName;
    }

    /**
     * set national code
     *
     * @param nationalCode national code
     */
    @JSONField(name = "nationalCode")
    public void setNationalCode(String nationalCode) {
        this.mNationalCode = nationalCode;
    }

    /**
     * set open id
     *
     * @param openId open id
     */
    @JSONField(name = "openId")
    public void setOpenId(String openId) {
        this.mOpenId = openId;
    }

    /**
     * set nick name
     *
     * @param nickName nick name
     */
    @JSONField(name = "nickName")
    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    /**
     * set service national code
     *
     * @param serviceNationalCode service national code
     */
    @JSONField(name = "srvNationalCode")
    public void setServiceNationalCode(String serviceNationalCode) {
        this.mServiceNationalCode = serviceNationalCode;
    }

    /**
     * set site id
     *
     * @param siteId site id
     */
    @JSONField(name = "siteId")
    public void setSiteId(int siteId) {
        this.mSiteId = siteId;
    }

    /**
     * set union id
     *
     * @param unionId union id
     */
    public void setUnionId(String unionId) {
        this.mUnionId = unionId;
    }

    /**
     * set user id
     *
     * @param userId user id
     */
    @JSONField(name = "userId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * set user state
     *
     * @param userState user state
     */
    @JSONField(name = "userState")
    public void setUserState(int userState) {
        this.mUserState = userState;
    }
}
