/*
 * Holds a screen-sleep setting: an integer enable flag plus start and end times kept as strings.
 * The setting is parsed from JSON and printed by toString with the times in single quotes.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 屏幕休眠配置Entity
 */
public class ScreenSleepSettingEntity extends BaseServiceTypeEntity {

    public static final long serialVersionUID = -4337481776687426271L;

    public static final String ENABLE = "enable";

    public static final String START_TIME = "startTime";

    public static final String END_TIME = "endTime";

    public int mEnable;

    public String mStartTime;

    public String mEndTime;

    public int getEnable() {
        return mEnable;
    }

    public void setEnable(int enable) {
        this.mEnable = enable;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    /**
     * Null times print as 'null', so an unparsed object shows ScreenSleepSettingEntity{enable=0,
     * startTime='null', endTime='null'}.
     */
    @Override
    public String toString() {
        return "ScreenSleepSettingEntity{"
                + "enable=" + mEnable
                + ", startTime='" + mStartTime + '\''
                + ", endTime='" + mEndTime + '\''
                + '}';
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }
        mEnable = properties.optInt(ENABLE, this.mEnable);

        // The times are stored as whatever text the JSON gives, with no format check. A number
        // value becomes its text form, and a missing key keeps the old string.
        mStartTime = properties.optString(START_TIME, this.mStartTime);

        mEndTime = properties.optString(END_TIME, this.mEndTime);
        return this;
    }
}
