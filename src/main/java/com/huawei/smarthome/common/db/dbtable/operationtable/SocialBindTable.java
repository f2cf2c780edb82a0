/*
 * Plain data holder for one bind row, with public fields and matching getters and setters.
 * SocialBindManager fills it from query rows and reads it back when building values. Its strings
 * hold plain text, because encryption and decryption happen only in that manager. toString prints
 * every field.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

/**
 * 绑定表
 *
 */
public class SocialBindTable {
    /**
     * SocialBindManager's conversions neither read nor write this field, so it stays 0 unless set
     * directly.
     */
    public int mId;

    public String mSocialType;

    public String mSocialOpenId;

    public String mNickName;

    public String mHeadImageUrl;

    /**
     * Held as a single string, which SocialBindManager stores without encryption.
     */
    public String mSubscribeList;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getSocialType() {
        return mSocialType;
    }

    public void setSocialType(String socialType) {
        this.mSocialType = socialType;
    }

    public String getSocialOpenId() {
        return mSocialOpenId;
    }

    public void setSocialOpenId(String socialOpenId) {
        this.mSocialOpenId = socialOpenId;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public String getHeadImageUrl() {
        return mHeadImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.mHeadImageUrl = headImageUrl;
    }

    public String getSubscribeList() {
        return mSubscribeList;
    }

    public void setSubscribeList(String subscribeList) {
        this.mSubscribeList = subscribeList;
    }

    @Override
    public String toString() {
        return "SocialBindTable{" + " mId='" + mId + '\'' + ", mSocialType='" + mSocialType + '\''
            + ", mSocialOpenId='" + mSocialOpenId + '\'' + ", mNickName='" + mNickName + '\'' + ", mHeadImageUrl='"
            + mHeadImageUrl + '\'' + ", mSubscribeList='" + mSubscribeList + '\'' + '}';
    }
}
