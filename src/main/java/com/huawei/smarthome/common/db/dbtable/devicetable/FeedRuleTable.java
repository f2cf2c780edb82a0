/*
 * Holds one feed rule as plain mutable fields with getters and setters, the shape that
 * FeedRuleTableManager reads from and writes to its table columns. toString renders every field,
 * masks the id through SecurityHelper.maskSensitive and wraps most text values in single quotes.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import cafebabe.SecurityHelper;

/**
 * Feed规则数据
 *
 */
public class FeedRuleTable {
    public static final int IGNORE_TRUE = 1;
    public static final int IGNORE_FALSE = 0;
    /**
     * The single quote character that closes each quoted value in toString.
     */
    public static final char SPLIT = '\'';
    /**
     * The fields are public as well as exposed by accessors, so callers can set them either way.
     * Nothing here checks them, and they start at Java's defaults of null and 0.
     */
    public String mProductId;
    public int mId;
    public String mServiceType;
    public String mIcon;
    public String mStatus;
    public String mLogic;
    public String mVersion;
    public String mStart;
    public int mIgnore;
    public String mIgnoreTime;
    public int mDisappear;
    public int mPriority;
    public int mDuration;
    public String mKey;
    public String mCondition;
    public String mFormat;

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getLogic() {
        return mLogic;
    }

    public void setLogic(String logic) {
        mLogic = logic;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public String getStart() {
        return mStart;
    }

    public void setStart(String start) {
        mStart = start;
    }

    public int getIgnore() {
        return mIgnore;
    }

    public void setIgnore(int ignore) {
        mIgnore = ignore;
    }

    public String getIgnoreTime() {
        return mIgnoreTime;
    }

    public void setIgnoreTime(String ignoreTime) {
        mIgnoreTime = ignoreTime;
    }

    public int getDisappear() {
        return mDisappear;
    }

    public void setDisappear(int disappear) {
        mDisappear = disappear;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * Returns mKey. The manager stores this value in the keys column, and setKeys writes the same
     * field.
     */
    public String getKeys() {
        return mKey;
    }

    public void setKeys(String keys) {
        mKey = keys;
    }

    /**
     * Reads mCondition, which the manager stores in the conditions column.
     */
    public String getConditions() {
        return mCondition;
    }

    public void setConditions(String conditions) {
        mCondition = conditions;
    }

    public String getFormat() {
        return mFormat;
    }

    public void setFormat(String format) {
        mFormat = format;
    }

    @Override
    public String toString() {
        // Appends the fields in a fixed order. The id is turned into text and passed through
        // maskSensitive, so its raw value is not printed. Other values are appended as they are,
        // and a null shows as "null".
        StringBuilder builder = new StringBuilder("FeedRuleTable{");
        builder.append("version='").append(mVersion).append(SPLIT);
        builder.append(", id=").append(SecurityHelper.maskSensitive(mId + ""));
        builder.append(", serviceType=").append(mServiceType).append(SPLIT);
        builder.append(", icon='").append(mIcon).append(SPLIT);
        builder.append(", status='").append(mStatus).append(SPLIT);
        builder.append(", logic='").append(mLogic).append(SPLIT);
        builder.append(", start='").append(mStart).append(SPLIT);
        builder.append(", disappear=").append(mDisappear);
        builder.append(", priority=").append(mPriority);
        builder.append(", duration=").append(mDuration);
        builder.append(", conditions='").append(mCondition).append(SPLIT);
        builder.append(", keys='").append(mKey).append(SPLIT);
        builder.append(", format='").append(mFormat).append(SPLIT);
        builder.append(", prodId='").append(mProductId).append(SPLIT);
        builder.append(", ignore=").append(mIgnore);
        builder.append(", ignoreTime='").append(mIgnoreTime).append(SPLIT).append('}');
        return builder.toString();
    }
}
