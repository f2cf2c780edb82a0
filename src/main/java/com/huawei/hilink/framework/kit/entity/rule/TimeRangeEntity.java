/*
 * Holds a daily time window as start and end strings plus a comma-separated list of weekday
 * numbers, bound to JSON by fastjson. A new instance covers 00:00 to 00:00 on all seven days
 * listed in WEEK. Setters store whatever string they receive without parsing or validating it, so
 * a null or malformed value replaces these defaults unchanged.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TimeRangeEntity implements Serializable {
    /**
     * 默认时间00:00
     */
    public static final String DEFAULT_TIME = "00:00";

    /**
     * 星期周1-周7
     */
    public static final String WEEK = "2,3,4,5,6,7,1";

    public static final long serialVersionUID = -1238906529231916235L;

    /**
     * startTime. 默认开始时刻，具体时分秒以冒号分隔。默认值：00:00 (代表 0时0分)
     */
    @JSONField(name = "startTime")
    public String mStartTime = DEFAULT_TIME;

    /**
     * endTime. 默认结束时刻，具体时分秒以冒号分隔。默认值：00:00
     */
    @JSONField(name = "endTime")
    public String mEndTime = DEFAULT_TIME;

    /**
     * daysOfWeek. 星期集合，输入数字1到7, 数字之间用英文逗号分隔。 默认值：2,3,4,5,6,7,1
     */
    @JSONField(name = "daysOfWeek")
    public String mDaysOfWeek = WEEK;

    @JSONField(name = "daysOfWeek")
    public String getDaysOfWeek() {
        return mDaysOfWeek;
    }

    @JSONField(name = "endTime")
    public String getEndTime() {
        return mEndTime;
    }

    @JSONField(name = "startTime")
    public String getStartTime() {
        return mStartTime;
    }

    @JSONField(name = "daysOfWeek")
    public void setDaysOfWeek(String daysOfWeek) {
        mDaysOfWeek = daysOfWeek;
    }

    @JSONField(name = "endTime")
    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    @JSONField(name = "startTime")
    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    @Override
    public String toString() {
        // Labels the values with their JSON key names rather than the field names and quotes each
        // string, so a null prints as 'null'.
        return "TimeRangeEntity{" + "startTime='" + mStartTime + '\'' + ", endTime='" + mEndTime + '\''
                + ", daysOfWeek='" + mDaysOfWeek + '\'' + '}';
    }
}
