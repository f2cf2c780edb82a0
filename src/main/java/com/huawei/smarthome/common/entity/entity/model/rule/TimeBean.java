/*
 * Holds an hour, a minute and a today flag with plain getters and setters. A new bean reads 1, 8
 * and false until the setters change them.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

/**
 * Time bean
 */
public class TimeBean {
    public static final int DEFAULT_HOUR = 1;
    public static final int DEFAULT_MINUTES = 8;
    public int mHour = DEFAULT_HOUR;
    public int mMinute = DEFAULT_MINUTES;
    public boolean mIsToday = false;

    public TimeBean() {
    }

    public int getHour() {
        return mHour;
    }

    public int getMinute() {
        return mMinute;
    }

    public boolean isToday() {
        return mIsToday;
    }

    /**
     * Neither setter checks the range, so any int, including a negative one, is stored as given.
     */
    public void setHour(int hour) {
        mHour = hour;
    }

    public void setMinute(int minute) {
        mMinute = minute;
    }

    public void setToday(boolean today) {
        mIsToday = today;
    }
}
