/*
 * Holds one daily sign-in record as public mutable fields with getters and setters, and is
 * Serializable so instances can be written and read back whole. Text that comes in two languages
 * is kept in paired Cn/En fields. getTitle, getDescription and getCurrentImageUrl each pick one
 * field of a pair through LanguageUtil.isChineseLanguageInUse() on every call, so the result
 * follows the language in use at call time, not when the fields were set. toString joins all
 * fields in a fixed order from the TO_STRING_* prefixes for logging.
 */
package com.huawei.smarthome.common.db.table;

import com.huawei.smarthome.common.lib.base.LanguageUtil;

import java.io.Serializable;

/**
 * Fields are public as well as exposed through accessors, so writes can bypass the setters.
 * serialVersionUID is fixed, so changing its value makes instances serialized earlier unreadable.
 */
public class DailySignInfoTable implements Serializable {
    /**
     * Every prefix after the first starts with a comma and space, and each one for a quoted value
     * ends with an opening quote that toString closes by appending a single quote after the value.
     */
    public static final String TO_STRING_ACTION = ", mAction='";

    public static final String TO_STRING_CREDIT = ", mCredit='";

    public static final String TO_STRING_DAILY_SIGN_ID = "mDailySignId=";

    public static final String TO_STRING_DAY_TIME = ", mDayTime='";

    public static final String TO_STRING_DESCRIPTION_CN = ", mDescriptionCn='";

    public static final String TO_STRING_DESCRIPTION_EN = ", mDescriptionEn='";

    public static final String TO_STRING_END = "}";

    public static final String TO_STRING_IMAGE_URL = ", mImageUrl='";

    public static final String TO_STRING_IMAGE_URL_EN = ", mImageUrlEn='";

    public static final String TO_STRING_LABEL_TYPE = ", mLabelType='";

    public static final String TO_STRING_QUOTATION = "'";

    public static final String TO_STRING_TABLE = "DailySignTable{";

    public static final String TO_STRING_TASK_ID = ", mTaskId='";

    public static final String TO_STRING_TITLE_CN = ", mTitleCn='";

    public static final String TO_STRING_TITLE_EN = ", mTitleEn='";

    /**
     * 序列化版本
     */
    public static final long serialVersionUID = -3942305734601705187L;

    public String mAction;

    /**
     * mCredit is a long that stays 0 until set, and toString prints it inside quotes like the
     * string fields.
     */
    public long mCredit;

    /**
     * mDailySignId is the only field toString prints first and without quotes.
     */
    public long mDailySignId;

    public String mDayTime;

    public String mDescriptionCn;

    public String mDescriptionEn;

    public String mImageUrl;

    public String mImageUrlEn;

    public String mLabelType;

    public String mTaskId;

    public String mTitleCn;

    public String mTitleEn;

    public String getAction() {
        return mAction;
    }

    public long getCredit() {
        return mCredit;
    }

    /**
     * Chooses the Cn image URL when LanguageUtil.isChineseLanguageInUse() is true and the En one otherwise; either may
     * be null, and there is no fallback to the other language.
     */
    public String getCurrentImageUrl() {
        return LanguageUtil.isChineseLanguageInUse() ? mImageUrl : mImageUrlEn;
    }

    public long getDailySignId() {
        return mDailySignId;
    }

    public String getDayTime() {
        return mDayTime;
    }

    /**
     * Picks mDescriptionCn when Chinese is in use and mDescriptionEn otherwise, with no fallback
     * when the chosen field is null; callers that need a fixed language use getDescriptionCn or
     * getDescriptionEn.
     */
    public String getDescription() {
        return LanguageUtil.isChineseLanguageInUse() ? mDescriptionCn : mDescriptionEn;
    }

    public String getDescriptionCn() {
        return mDescriptionCn;
    }

    public String getDescriptionEn() {
        return mDescriptionEn;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getImageUrlEn() {
        return mImageUrlEn;
    }

    public String getLabelType() {
        return mLabelType;
    }

    public String getTaskId() {
        return mTaskId;
    }

    /**
     * Returns mTitleCn or mTitleEn by LanguageUtil.isChineseLanguageInUse(); a null in the chosen field is returned as
     * is.
     */
    public String getTitle() {
        return LanguageUtil.isChineseLanguageInUse() ? mTitleCn : mTitleEn;
    }

    public String getTitleCn() {
        return mTitleCn;
    }

    public String getTitleEn() {
        return mTitleEn;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public void setCredit(long credit) {
        this.mCredit = credit;
    }

    public void setDailySignId(long dailySignId) {
        this.mDailySignId = dailySignId;
    }

    public void setDayTime(String dayTime) {
        this.mDayTime = dayTime;
    }

    public void setDescriptionCn(String descriptionCn) {
        this.mDescriptionCn = descriptionCn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.mDescriptionEn = descriptionEn;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setImageUrlEn(String imageUrlEn) {
        this.mImageUrlEn = imageUrlEn;
    }

    public void setLabelType(String labelType) {
        this.mLabelType = labelType;
    }

    public void setTaskId(String taskId) {
        this.mTaskId = taskId;
    }

    public void setTitleCn(String titleCn) {
        this.mTitleCn = titleCn;
    }

    public void setTitleEn(String titleEn) {
        this.mTitleEn = titleEn;
    }

    @Override
    public String toString() {
        // Capacity 10 is only a starting size: the builder grows as all twelve fields are
        // appended, and a null field prints as the text null.
        StringBuilder sb = new StringBuilder(10);
        sb.append(TO_STRING_TABLE);
        // With mDailySignId 7, mLabelType "a" and every other string null, the output begins
        // DailySignTable{mDailySignId=7, mDayTime='null', mLabelType='a' and ends with
        // mDescriptionEn='null'}.
        sb.append("mDailySignId=");
        sb.append(this.mDailySignId);
        sb.append(TO_STRING_DAY_TIME);
        sb.append(this.mDayTime);
        sb.append("'");
        sb.append(TO_STRING_LABEL_TYPE);
        sb.append(this.mLabelType);
        sb.append("'");
        sb.append(TO_STRING_IMAGE_URL);
        sb.append(this.mImageUrl);
        sb.append("'");
        sb.append(TO_STRING_IMAGE_URL_EN);
        sb.append(this.mImageUrlEn);
        sb.append("'");
        sb.append(TO_STRING_ACTION);
        sb.append(this.mAction);
        sb.append("'");
        sb.append(TO_STRING_TASK_ID);
        sb.append(this.mTaskId);
        sb.append("'");
        sb.append(TO_STRING_CREDIT);
        sb.append(this.mCredit);
        sb.append("'");
        sb.append(TO_STRING_TITLE_CN);
        sb.append(this.mTitleCn);
        sb.append("'");
        sb.append(TO_STRING_TITLE_EN);
        sb.append(this.mTitleEn);
        sb.append("'");
        sb.append(TO_STRING_DESCRIPTION_CN);
        sb.append(this.mDescriptionCn);
        sb.append("'");
        sb.append(TO_STRING_DESCRIPTION_EN);
        sb.append(this.mDescriptionEn);
        sb.append("'");
        // This closing brace matches the opening brace carried by TO_STRING_TABLE.
        sb.append("}");
        return sb.toString();
    }
}
