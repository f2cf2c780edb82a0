/*
 * Holds one JSON entry keyed code, content, day, level, name, status and updatetime, which
 * fastjson reads and writes through the matching key on each field and accessor. Only the day pair
 * does more than pass a value through: getDay and setDay each copy the Date, so the stored date
 * and a caller's Date never share one mutable object. A WeatherInfoDetail keeps a list of these
 * under liveInfos.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class LiveInfo {
    @JSONField(name = "code")
    public String mCode;

    @JSONField(name = "content")
    public String mContent;

    @JSONField(name = "day")
    public Date mDay;

    @JSONField(name = "level")
    public int mLevel;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "status")
    public String mStatus;

    @JSONField(name = "updatetime")
    public long mUpdateTime;

    @JSONField(name = "code")
    public String getCode() {
        return mCode;
    }

    @JSONField(name = "content")
    public String getContent() {
        return mContent;
    }

    /**
     * Returns a clone rather than mDay itself, so a caller that calls setTime on the result leaves
     * this object unchanged. A null mDay yields null.
     */
    @JSONField(name = "day")
    public Date getDay() {
        if (mDay != null) {
            Object obj = mDay.clone();
            if (obj instanceof  Date) {
                return (Date) obj;
            }
        }
        return null;
    }

    @JSONField(name = "level")
    public int getLevel() {
        return mLevel;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "updatetime")
    public long getUpdateTime() {
        return mUpdateTime;
    }

    @JSONField(name = "code")
    public void setCode(String code) {
        this.mCode = code;
    }

    @JSONField(name = "content")
    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * Stores a clone of the given Date, so later changes to the caller's Date do not reach mDay.
     * Passing null clears the field.
     */
    @JSONField(name = "day")
    public void setDay(Date day) {
        if (day != null) {
            Object obj = day.clone();
            if (obj instanceof  Date) {
                this.mDay = (Date) obj;
            }
        } else {
            this.mDay = null;
        }
    }

    @JSONField(name = "level")
    public void setLevel(int level) {
        this.mLevel = level;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name = "updatetime")
    public void setUpdateTime(long updateTime) {
        this.mUpdateTime = updateTime;
    }
}
