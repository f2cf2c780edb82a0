package com.huawei.iotplatform.appcommon.homebase.db.table;

/**
 * Plain holder for per-product configuration strings; every field starts as null. The field behind
 * the chat menu accessors is spelled mChatMenuConetnt.
 */
public class DeviceConfigTable {
    public String mChatMenuConetnt;

    public String mFeedContent;

    public String mIftttContent;

    public String mLanguage;

    public String mProductId;

    public String mProfileContent;

    public String mVersionContent;

    public String getChatMenuContent() {
        return this.mChatMenuConetnt;
    }

    public String getFeedContent() {
        return this.mFeedContent;
    }

    public String getIftttContent() {
        return this.mIftttContent;
    }

    public String getLanguage() {
        return this.mLanguage;
    }

    public String getProductId() {
        return this.mProductId;
    }

    public String getProfileContent() {
        return this.mProfileContent;
    }

    public String getVersionContent() {
        return this.mVersionContent;
    }

    public void setChatMenuContent(String str) {
        this.mChatMenuConetnt = str;
    }

    public void setFeedContent(String str) {
        this.mFeedContent = str;
    }

    public void setIftttContent(String str) {
        this.mIftttContent = str;
    }

    public void setLanguage(String str) {
        this.mLanguage = str;
    }

    public void setProductId(String str) {
        this.mProductId = str;
    }

    public void setProfileContent(String str) {
        this.mProfileContent = str;
    }

    public void setVersionContent(String str) {
        this.mVersionContent = str;
    }
}
