/*
 * Describes a timer condition made of a time string and a days string, mapped to JSON keys "time"
 * and "daysOfWeek". Equality and hashing use only these two fields, so conditions with different
 * id, type or push message still match if time and days agree. mDaysOfWeek defaults to
 * "1,2,3,4,5,6,7" and keeps that value unless set or present in the JSON.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * ConditionDailyTimerEntity Class
 */
public class ConditionDailyTimerEntity extends BaseConditionEntity implements Cloneable {
    public static final long serialVersionUID = 2572827377090055883L;

    /**
     * time
     */
    @JSONField(name = "time")
    public String mTime;

    /**
     * daysOfWeek
     */
    @JSONField(name = "daysOfWeek")
    public String mDaysOfWeek = "1,2,3,4,5,6,7";

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Rejects null and other types but accepts subclasses.
        if (!(object instanceof ConditionDailyTimerEntity)) {
            return false;
        }
        ConditionDailyTimerEntity target = (ConditionDailyTimerEntity) object;
        // TextUtils.equals treats two nulls as equal, so two conditions with no time set still
        // match when their days agree.
        return TextUtils.equals(mTime, target.getTime()) && TextUtils.equals(mDaysOfWeek, target.getDaysOfWeek());
    }

    @Override
    public int hashCode() {
        // A null field adds 0; with a null time and the default days, the hash is just that of
        // "1,2,3,4,5,6,7". Equal fields give equal hashes, matching equals.
        int dailyTimerTimehashCode = mTime == null ? 0 : mTime.hashCode();
        int dailyTimerDaysOfWeekhashCode = mDaysOfWeek == null ? 0 : mDaysOfWeek.hashCode();
        return dailyTimerTimehashCode + dailyTimerDaysOfWeekhashCode;
    }

    /**
     * Get daysOfWeek
     *
     * @return daysOfWeek
     */
    @JSONField(name = "daysOfWeek")
    public String getDaysOfWeek() {
        return mDaysOfWeek;
    }

    /**
     * Get time
     *
     * @return time
     */
    @JSONField(name = "time")
    public String getTime() {
        return mTime;
    }

    /**
     * Set daysOfWeek
     *
     * @param daysOfWeek daysOfWeek
     */
    @JSONField(name = "daysOfWeek")
    public void setDaysOfWeek(String daysOfWeek) {
        this.mDaysOfWeek = daysOfWeek;
    }

    /**
     * Set time
     *
     * @param time time
     */
    @JSONField(name = "time")
    public void setTime(String time) {
        this.mTime = time;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ConditionDailyTimerEntity{");
        builder.append("type='");
        builder.append(getType());
        builder.append('\'');
        builder.append(", id='");
        builder.append(getId());
        builder.append('\'');
        builder.append(", mTime='");
        builder.append(mTime);
        builder.append('\'');
        builder.append(", mDaysOfWeek='");
        builder.append(mDaysOfWeek);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    @Override
    public ConditionDailyTimerEntity clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy; the String fields are shared. The guarded cast
        // returns null instead of throwing if the copy is of another type.
        Object clone = super.clone();
        if (!(clone instanceof ConditionDailyTimerEntity)) {
            return null;
        }
        return (ConditionDailyTimerEntity) clone;
    }
}
