/*
 * One cleaning record of a sweeping device: its duration, time and area. The record can be filled
 * two ways. fastjson uses the JSONField names on the fields and accessors. parseJsonData reads the
 * same keys with org.json. CleanRecordsEntity builds a list of these from its "cleanRecord"
 * string.
 */
package com.huawei.smarthome.common.entity.servicetype.clean;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 清扫记录实体类
 *
 */
public class CleanRecordEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -1625422699183610105L;

    /**
     * 清扫时长
     */
    @JSONField(name = "duration")
    public int mDuration;

    /**
     * 清扫时间
     */
    @JSONField(name = "time")
    public String mTime;

    /**
     * 清扫面积
     */
    @JSONField(name = "area")
    public int mArea;


    /**
     * The JSONField name on each accessor matches the one on its field, so both sides map to the
     * same key. Renaming one alone would split them.
     */
    @JSONField(name = "duration")
    public int getDuration() {
        return this.mDuration;
    }

    @JSONField(name = "duration")
    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    @JSONField(name = "time")
    public String getTime() {
        return this.mTime;
    }

    @JSONField(name = "time")
    public void setTime(String time) {
        this.mTime = time;
    }

    @JSONField(name = "area")
    public int getArea() {
        return this.mArea;
    }

    @JSONField(name = "area")
    public void setArea(int area) {
        this.mArea = area;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // Each key falls back to the current value. An object without "time" keeps the earlier
            // mTime, which stays null on a new instance.
            mArea = jsonData.optInt("area", mArea);
            mTime = jsonData.optString("time", mTime);
            mDuration = jsonData.optInt("duration", mDuration);
        }
        return this;
    }
}
