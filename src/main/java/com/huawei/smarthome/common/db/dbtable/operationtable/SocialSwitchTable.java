/*
 * Plain data holder for one switch row, with public fields, getters and setters;
 * SocialSwitchManager fills it and reads it, and toString prints all three fields.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

/**
 * 开关表
 *
 */
public class SocialSwitchTable {
    public int mId;

    public String mSocialType;

    /**
     * Kept as one string and stored as text without encryption; the manager never parses it.
     */
    public String mSubscribeSwitchList;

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

    public String getSubscribeSwitchList() {
        return mSubscribeSwitchList;
    }

    public void setSubscribeSwitchList(String subscribeSwitchList) {
        this.mSubscribeSwitchList = subscribeSwitchList;
    }

    @Override
    public String toString() {
        return "SocialSwitchTable{"
            + " mId='"
            + mId
            + '\''
            + ", mSocialType='"
            + mSocialType
            + '\''
            + ", mSubscribeSwitchList='"
            + mSubscribeSwitchList
            + '\''
            + '}';
    }
}
