/*
 * Plain holder for seven strings tied to one product id and language, including chat menu, feed,
 * IFTTT, profile and version content. Each getter and setter copies its value in or out unchanged,
 * and every field starts null.
 */
package com.huawei.iotplatform.appcommon.homebase.db.table;

public class DeviceConfigTable {
    /**
     * getChatMenuContent and setChatMenuContent read and write this field, although the field name
     * is spelled differently. Code that refers to the field directly must use the name as written.
     */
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

    public void setChatMenuContent(String chatMenuContent) {
        this.mChatMenuConetnt = chatMenuContent;
    }

    public void setFeedContent(String feedContent) {
        this.mFeedContent = feedContent;
    }

    public void setIftttContent(String iftttContent) {
        this.mIftttContent = iftttContent;
    }

    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public void setProfileContent(String profileContent) {
        this.mProfileContent = profileContent;
    }

    public void setVersionContent(String versionContent) {
        this.mVersionContent = versionContent;
    }
}
