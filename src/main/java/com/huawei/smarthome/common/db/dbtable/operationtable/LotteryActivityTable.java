/*
 * Holds one lottery activity row as public fields with getters and setters. LotteryActivityManager
 * fills it from query maps, narrowing stored Long counters to int, and writes it back as
 * ContentValues. toString builds its text from the label constants declared at the top of the
 * class.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

public class LotteryActivityTable {
    /**
     * Label fragments joined by toString. The ones ending in a quote open a quoted string value,
     * and TO_STRING_QUOTATION closes it.
     */
    public static final String TO_STRING_TABLE = "LotteryActivityTable{";
    public static final String TO_STRING_ID = "mId=";
    public static final String TO_STRING_ACTIVITY_TAG = ", mActivityTag='";
    public static final String TO_STRING_ACTIVITY_CODE = ", mActivityCode='";
    public static final String TO_STRING_CREDIT = ", mCredit=";
    public static final String TO_STRING_MAX_DAY_DRAW_COUNT = ", mMaxDayDrawCount=";
    public static final String TO_STRING_DAY_DRAWN_COUNT = ", mDayDrawnCount=";
    public static final String TO_STRING_ACTIVITY_INFO = ", mActivityInfo='";
    public static final String TO_STRING_QUOTATION = "'";
    public static final String TO_STRING_END = "}";
    /**
     * LotteryActivityManager never copies _id into this field, so entities it builds keep 0 here.
     */
    public int mId;
    public String mActivityTag;
    public String mActivityCode;
    /**
     * Filled from Long column values through intValue, so anything beyond int range wraps.
     */
    public int mCredit;
    public int mMaxDayDrawCount;
    public int mDayDrawnCount;
    public String mActivityInfo;

    public String getActivityCode() {
        return mActivityCode;
    }

    public String getActivityInfo() {
        return mActivityInfo;
    }

    public String getActivityTag() {
        return mActivityTag;
    }

    public int getCredit() {
        return mCredit;
    }

    public int getDayDrawnCount() {
        return mDayDrawnCount;
    }

    public int getId() {
        return mId;
    }

    public int getMaxDayDrawCount() {
        return mMaxDayDrawCount;
    }

    public void setActivityCode(String activityCode) {
        this.mActivityCode = activityCode;
    }

    public void setActivityInfo(String activityInfo) {
        this.mActivityInfo = activityInfo;
    }

    public void setActivityTag(String activityTag) {
        this.mActivityTag = activityTag;
    }

    public void setCredit(int credit) {
        this.mCredit = credit;
    }

    public void setDayDrawnCount(int dayDrawnCount) {
        this.mDayDrawnCount = dayDrawnCount;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setMaxDayDrawCount(int maxDayDrawCount) {
        this.mMaxDayDrawCount = maxDayDrawCount;
    }

    @Override
    public String toString() {
        // 10 is only the starting capacity; the builder grows as needed.
        StringBuilder stringBuilder = new StringBuilder(10);
        // For id 0, tag "a", code "b", credit 5, max 3, drawn 1 and info "x", the result is
        // LotteryActivityTable{mId=0, mActivityTag='a', mActivityCode='b', mCredit=5,
        // mMaxDayDrawCount=3, mDayDrawnCount=1, mActivityInfo='x'}. A null string field prints as
        // 'null'.
        stringBuilder.append(TO_STRING_TABLE)
                .append(TO_STRING_ID).append(this.mId)
                .append(TO_STRING_ACTIVITY_TAG).append(this.mActivityTag)
                .append(TO_STRING_QUOTATION).append(TO_STRING_ACTIVITY_CODE)
                .append(this.mActivityCode)
                .append(TO_STRING_QUOTATION).append(TO_STRING_CREDIT)
                .append(this.mCredit)
                .append(TO_STRING_MAX_DAY_DRAW_COUNT).append(this.mMaxDayDrawCount)
                .append(TO_STRING_DAY_DRAWN_COUNT).append(this.mDayDrawnCount)
                .append(TO_STRING_ACTIVITY_INFO).append(this.mActivityInfo)
                .append(TO_STRING_QUOTATION)
                .append(TO_STRING_END);
        return stringBuilder.toString();
    }
}
