/*
 * Plain entity for one feed item row. It holds an id, the item id and key, the feed payload as a
 * string, integer flags for expiry, validity and whether it has been reported, and ignore and
 * display times kept as strings. The constants give the 1/0 values those flags take.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

/**
 * feed流项目数据库
 *
 */
public class FeedDataTable {
    /**
     * 数值表示是否可用
     */
    public static final int VALIDITY_IS_TRUE = 1;

    /**
     * 数值表示是否不可用
     */
    public static final int VALIDITY_IS_FALSE = 0;

    /**
     * 数值表示是上报bi
     */
    public static final int REPORT_BI_IS_TRUE = 1;

    /**
     * 数值表示未上报bi
     */
    public static final int REPORT_BI_IS_FALSE = 0;

    /**
     * 数值表示过期
     */
    public static final int EXPIRED_IS_TRUE = 1;

    public int mId;

    public String mItemId;

    public String mFeedData;

    /**
     * Compared with EXPIRED_IS_TRUE. No constant is defined for the not-expired value.
     */
    public int mExpiredStatus;

    /**
     * Ignore and display times are plain strings, with no format enforced here.
     */
    public String mIgnoreTime;

    public String mDispalyTime;

    /**
     * Holds VALIDITY_IS_TRUE or VALIDITY_IS_FALSE. A new object starts at 0, the not-valid value.
     */
    public int mValidityFlag;

    public String mKey;

    /**
     * Holds REPORT_BI_IS_TRUE or REPORT_BI_IS_FALSE, starting at 0, the not-reported value.
     */
    public int mReportBiFlag;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public String getFeedData() {
        return mFeedData;
    }

    public void setFeedData(String feedData) {
        mFeedData = feedData;
    }

    /**
     * Returns the raw int status rather than a boolean, to be compared with EXPIRED_IS_TRUE.
     */
    public int getExpired() {
        return mExpiredStatus;
    }

    public void setExpired(int isExpired) {
        mExpiredStatus = isExpired;
    }

    public String getIgnoreTime() {
        return mIgnoreTime;
    }

    public void setIgnoreTime(String ignoreTime) {
        mIgnoreTime = ignoreTime;
    }

    public String getDispalyTime() {
        return mDispalyTime;
    }

    public void setDispalyTime(String dispalyTime) {
        mDispalyTime = dispalyTime;
    }

    public int getValidityFlag() {
        return mValidityFlag;
    }

    public void setValidityFlag(int validity) {
        mValidityFlag = validity;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public int getReportBiFlag() {
        return mReportBiFlag;
    }

    public void setReportBiFlag(int reportBiFlag) {
        mReportBiFlag = reportBiFlag;
    }

    @Override
    public String toString() {
        // The feed payload is left out of the text, and every other field is printed as stored.
        final StringBuilder sb = new StringBuilder("FeedDataTable{");
        sb.append("id=").append(mId);
        sb.append(", itemId='").append(mItemId).append('\'');
        sb.append(", isExpired='").append(mExpiredStatus).append('\'');
        sb.append(", ignoreTime='").append(mIgnoreTime).append('\'');
        sb.append(", dispalyTime='").append(mDispalyTime).append('\'');
        sb.append(", isValidity='").append(mValidityFlag).append('\'');
        sb.append(", key='").append(mKey).append('\'');
        sb.append(", isReportBI='").append(mReportBiFlag).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
