/*
 * Holds one timer entry mapped by fastjson from the keys id, enable, week, start, end, para, sid
 * and paraValue, with -1 marking int fields not yet set. Entries sort by start time, then by end
 * time. compareTo reads both strings through getCompareTime, and compare turns each one into a
 * shifted integer with getIntegerTime before subtracting. Entries with no start sort after entries
 * that have one. equals and hashCode cover all eight mapped fields, and clone gives a
 * field-by-field copy.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import android.text.TextUtils;

import cafebabe.AppLogger;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 定时配置信息
 */
public class DeviceTimerValueEntity implements Cloneable, Comparable<DeviceTimerValueEntity> {
    public static final int ARRAY_END_TIME_INDEX = 1;
    public static final int INTEGER_INVALID_VALUE = -1;
    public static final int COMPARE_BIGGER = 1;
    public static final int TIME_INDEX_COUNT = 2;
    public static final int ARRAY_START_TIME_INDEX = 0;
    public static final int HASH_BASE_VALUE = 31;
    /**
     * Both constants work on a time string's first six characters read as one integer, so they are
     * added to or compared with that parsed number.
     */
    public static final int EIGHT_HOURS_STRING_DISPLAY = 80000;
    public static final int TWENTY_FOUR_HOURS_STRING_DISPLAY = 240000;
    public static final int TIME_LENGTH = 6;
    public static final String TAG = DeviceTimeDelayValueEntity.class.getSimpleName();

    @JSONField(name = "id")
    public int mId = INTEGER_INVALID_VALUE;

    @JSONField(name = "enable")
    public int mEnable = INTEGER_INVALID_VALUE;

    @JSONField(name = "week")
    public int mWeek = INTEGER_INVALID_VALUE;

    @JSONField(name = "start")
    public String mStart;

    @JSONField(name = "end")
    public String mEnd;

    @JSONField(name = "para")
    public String mParameter;

    @JSONField(name = "sid")
    public String mServiceId;

    @JSONField(name = "paraValue")
    public String mParameterValue;

    /**
     * Puts start into slot 0 and end into slot 1 of a new two-slot array. A null entity or a null
     * field leaves its slot null, and the returned array itself is never null.
     */
    private String[] getCompareTime(DeviceTimerValueEntity deviceTimerValueEntity) {
        String[] time = new String[TIME_INDEX_COUNT];
        if (deviceTimerValueEntity == null) {
            return time;
        }
        if (deviceTimerValueEntity.mStart != null) {
            time[ARRAY_START_TIME_INDEX] = deviceTimerValueEntity.mStart;
        }
        if (deviceTimerValueEntity.mEnd != null) {
            time[ARRAY_END_TIME_INDEX] = deviceTimerValueEntity.mEnd;
        }
        return time;
    }

    /**
     * Parses the first six characters, adds 80000 and wraps once at 240000. So "230000" gives
     * 310000, then 70000, and "120000" gives 200000. Null input, input shorter than six
     * characters, or non-numeric input yields -1. When parseInt throws, time keeps -1 because the
     * assignment never happens. Characters after the sixth are ignored.
     */
    private int getIntegerTime(String timeStr) {
        int time = INTEGER_INVALID_VALUE;
        if (timeStr == null || timeStr.length() < TIME_LENGTH) {
            return time;
        }
        try {
            time = Integer.parseInt(timeStr.substring(0, TIME_LENGTH)) + EIGHT_HOURS_STRING_DISPLAY;
            // Only one subtraction is done, so parsed values up to 399999 end below 240000, while
            // larger ones stay at or above it.
            if (time >= TWENTY_FOUR_HOURS_STRING_DISPLAY) {
                time -= TWENTY_FOUR_HOURS_STRING_DISPLAY;
            }
        } catch (NumberFormatException numberFormatException) {
            AppLogger.warnLog(true, TAG, "getIntegerTime number format error");
        }
        return time;
    }

    /**
     * Returns the difference of the two shifted values, and its sign gives the order. A missing or
     * unparsable string counts as -1, so it sorts before any time parsed from plain digits, since
     * those give results of at least 0.
     */
    private int compare(String currentTimeStr, String endTimeStr) {
        int currentTime = getIntegerTime(currentTimeStr);
        int endTime = getIntegerTime(endTimeStr);
        return currentTime - endTime;
    }

    @Override
    public DeviceTimerValueEntity clone() {
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException exception) {
            AppLogger.errorLog(true, TAG, "class not support");
        }
        if (!(clone instanceof DeviceTimerValueEntity)) {
            return new DeviceTimerValueEntity();
        }
        return (DeviceTimerValueEntity) clone;
    }

    @Override
    public int compareTo(DeviceTimerValueEntity deviceTimerValueEntity) {
        if (deviceTimerValueEntity == null) {
            AppLogger.warnLog(true, TAG, "deviceTimerValueEntity is null");
            // 这里返回大，是为了把null 排列到数组后面去
            return COMPARE_BIGGER;
        }
        String[] currentTimeArray = getCompareTime(this);
        // When this entity has no start, end times are never consulted.
        if (currentTimeArray == null || currentTimeArray[ARRAY_START_TIME_INDEX] == null) {
            AppLogger.warnLog(true, TAG, "timeArray is null");
            // 这里返回大，是为了把null排列到数组后面去
            // Two entities without a start compare as equal.
            return getCompareTime(deviceTimerValueEntity)[ARRAY_START_TIME_INDEX] == null ? 0 : COMPARE_BIGGER;
        }
        String[] endTimeArray = getCompareTime(deviceTimerValueEntity);
        if (endTimeArray[ARRAY_START_TIME_INDEX] == null) {
            AppLogger.warnLog(true, TAG, "entity compareStr is null");
            // 这里返回小，是为了把null排列到数组后面去
            return -COMPARE_BIGGER;
        }
        // Because of the shift, "170000" (10000) sorts before "090000" (170000). A tie on start
        // falls through to end, where a null end counts as -1.
        int compare = compare(currentTimeArray[ARRAY_START_TIME_INDEX],
                endTimeArray[ARRAY_START_TIME_INDEX]);
        if (compare == 0) {
            compare = compare(currentTimeArray[ARRAY_END_TIME_INDEX], endTimeArray[ARRAY_END_TIME_INDEX]);
        }
        return compare;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeviceTimerValueEntity)) {
            return false;
        }
        DeviceTimerValueEntity that = (DeviceTimerValueEntity) object;
        if (mId != that.mId) {
            return false;
        }
        if (mEnable != that.mEnable) {
            return false;
        }
        if (mWeek != that.mWeek) {
            return false;
        }
        if (!TextUtils.equals(mStart, that.mStart)) {
            return false;
        }
        if (!TextUtils.equals(mEnd, that.mEnd)) {
            return false;
        }
        if (!TextUtils.equals(mParameter, that.mParameter)) {
            return false;
        }
        if (!TextUtils.equals(mServiceId, that.mServiceId)) {
            return false;
        }
        return TextUtils.equals(mParameterValue, that.mParameterValue);
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields that equals checks with the 31 multiplier. Mapping -1 to 0
        // keeps equal entities' hashes equal, and it also makes -1 and 0 hash alike.
        int result = mId == INTEGER_INVALID_VALUE ? 0 : mId;
        result = HASH_BASE_VALUE * result + (mEnable == INTEGER_INVALID_VALUE ? 0 : mEnable);
        result = HASH_BASE_VALUE * result + (mWeek == INTEGER_INVALID_VALUE ? 0 : mWeek);
        result = HASH_BASE_VALUE * result + (mStart != null ? mStart.hashCode() : 0);
        result = HASH_BASE_VALUE * result + (mEnd != null ? mEnd.hashCode() : 0);
        result = HASH_BASE_VALUE * result + (mParameter != null ? mParameter.hashCode() : 0);
        result = HASH_BASE_VALUE * result + (mServiceId != null ? mServiceId.hashCode() : 0);
        result = HASH_BASE_VALUE * result + (mParameterValue != null ? mParameterValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceTimeDelayValueEntity{");
        sb.append("id=").append(mId);
        sb.append(", enable=").append(mEnable);
        sb.append(", week=").append(mWeek);
        sb.append(", start='").append(mStart).append('\'');
        sb.append(", end='").append(mEnd).append('\'');
        sb.append(", para='").append(mParameter).append('\'');
        sb.append(", sid='").append(mServiceId).append('\'');
        sb.append(", paraValue='").append(mParameterValue).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * The accessors repeat the field JSON keys, so fastjson uses the same names whether it goes
     * through fields or through getters and setters.
     */
    @JSONField(name = "id")
    public int getId() {
        return mId;
    }

    @JSONField(name = "id")
    public void setId(Integer id) {
        this.mId = id;
    }

    @JSONField(name = "enable")
    public int getEnable() {
        return mEnable;
    }

    @JSONField(name = "enable")
    public void setEnable(int enable) {
        this.mEnable = enable;
    }

    @JSONField(name = "week")
    public int getWeek() {
        return mWeek;
    }

    @JSONField(name = "week")
    public void setWeek(Integer week) {
        this.mWeek = week;
    }

    @JSONField(name = "start")
    public String getStart() {
        return mStart;
    }

    @JSONField(name = "start")
    public void setStart(String start) {
        this.mStart = start;
    }

    @JSONField(name = "end")
    public String getEnd() {
        return mEnd;
    }

    @JSONField(name = "end")
    public void setEnd(String end) {
        this.mEnd = end;
    }

    @JSONField(name = "para")
    public String getParameter() {
        return mParameter;
    }

    @JSONField(name = "para")
    public void setParameter(String para) {
        this.mParameter = para;
    }

    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "sid")
    public void setServiceId(String sid) {
        this.mServiceId = sid;
    }

    @JSONField(name = "paraValue")
    public String getParameterValue() {
        return mParameterValue;
    }

    @JSONField(name = "paraValue")
    public void setParameterValue(String parameterValue) {
        this.mParameterValue = parameterValue;
    }
}
