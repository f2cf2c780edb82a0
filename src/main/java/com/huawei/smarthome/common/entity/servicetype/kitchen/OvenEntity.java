/*
 * Holds an oven's reported state in fourteen int fields and fills them from a device JSON object.
 * parseJsonData copies each known key into its field. When a key is absent it leaves the field as
 * it was, so repeated calls merge partial reports into one object. Getters and setters read and
 * write the same public fields directly, with no checks, so a value set in code and a value parsed
 * from JSON look the same afterwards.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * ovenentity
 *
 */
public class OvenEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -282552945819356328L;

    /**
     * These are the wire key names read by parseJsonData. Several are shorter than the constant
     * name: TIME_MINUTE maps to timeMin and REMAIN_TIME_SECOND maps to remTimeSec. Changing a
     * constant's value changes which JSON key is read.
     */
    public static final String STATUS = "status";

    public static final String MODE = "mode";

    public static final String COMMAND = "command";

    public static final String PREHEAT = "preheat";

    public static final String TIME_HOUR = "timeHour";

    public static final String TIME_MINUTE = "timeMin";

    public static final String TIME_SECOND = "timeSec";

    public static final String REMAIN_TIME_HOUR = "remTimeHour";

    public static final String REMAIN_TIME_MINUTE = "remTimeMin";

    public static final String REMAIN_TIME_SECOND = "remTimeSec";

    public static final String LIGHT = "light";

    public static final String DEFAULT_VALUE = "defaultVal";

    public static final String PRESET_TIME_HOUR = "preTimeHour";

    public static final String PRESET_TIME_MINUTE = "preTimeMin";

    /**
     * Each field starts at 0 and keeps that value until a setter, a direct assignment or a JSON
     * report with the matching key writes it.
     */
    public int mCommand;

    public int mDefaultVal;

    public int mLight;

    public int mMode;

    public int mPreheat;

    public int mPresetTimeHour;

    public int mPresetTimeMinute;

    public int mRemainTimeHour;

    public int mRemainTimeMinute;

    public int mRemainTimeSecond;

    public int mStatus;

    public int mTimeHour;

    public int mTimeMinute;

    public int mTimeSecond;

    public int getCommand() {
        return mCommand;
    }

    public int getDefaultVal() {
        return mDefaultVal;
    }

    public int getLight() {
        return mLight;
    }

    public int getMode() {
        return mMode;
    }

    public int getPreheat() {
        return mPreheat;
    }

    public int getPresetTimeHour() {
        return mPresetTimeHour;
    }

    public int getPresetTimeMinute() {
        return mPresetTimeMinute;
    }

    public int getRemainTimeHour() {
        return mRemainTimeHour;
    }

    public int getRemainTimeMinute() {
        return mRemainTimeMinute;
    }

    public int getRemainTimeSecond() {
        return mRemainTimeSecond;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getTimeHour() {
        return mTimeHour;
    }

    public int getTimeMinute() {
        return mTimeMinute;
    }

    public int getTimeSecond() {
        return mTimeSecond;
    }

    /**
     * Updates this object in place and returns the same instance, so calls can be chained and the
     * result need not be stored.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // A null object changes no field.
        if (jsonObject == null) {
            return this;
        }
        // optInt falls back to the field's current value when the key is missing or its value
        // cannot be read as a number, so absent keys never reset state. A numeric string such as
        // "3" is read as 3, and a fraction such as 2.7 is cut to 2.
        mStatus = jsonObject.optInt(STATUS, mStatus);
        mMode = jsonObject.optInt(MODE, mMode);
        mCommand = jsonObject.optInt(COMMAND, mCommand);
        mPreheat = jsonObject.optInt(PREHEAT, mPreheat);
        // For example, with mTimeHour 1 and mTimeMinute 0, the report {"timeMin":30} leaves
        // mTimeHour at 1 and sets mTimeMinute to 30, which together read as 1 h 30 min.
        mTimeHour = jsonObject.optInt(TIME_HOUR, mTimeHour);
        mTimeMinute = jsonObject.optInt(TIME_MINUTE, mTimeMinute);
        mTimeSecond = jsonObject.optInt(TIME_SECOND, mTimeSecond);
        mRemainTimeHour = jsonObject.optInt(REMAIN_TIME_HOUR, mRemainTimeHour);
        mRemainTimeMinute = jsonObject.optInt(REMAIN_TIME_MINUTE, mRemainTimeMinute);
        mRemainTimeSecond = jsonObject.optInt(REMAIN_TIME_SECOND, mRemainTimeSecond);
        mLight = jsonObject.optInt(LIGHT, mLight);
        mPresetTimeHour = jsonObject.optInt(PRESET_TIME_HOUR, mPresetTimeHour);
        mPresetTimeMinute = jsonObject.optInt(PRESET_TIME_MINUTE, mPresetTimeMinute);
        mDefaultVal = jsonObject.optInt(DEFAULT_VALUE, mDefaultVal);
        return this;
    }

    /**
     * Setters store the value as given and enforce no range, so a minute of 75 or a negative hour
     * is kept unchanged.
     */
    public void setCommand(int command) {
        mCommand = command;
    }

    public void setDefaultVal(int defaultVal) {
        mDefaultVal = defaultVal;
    }

    public void setLight(int light) {
        mLight = light;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setPreheat(int preheat) {
        mPreheat = preheat;
    }

    public void setPresetTimeHour(int presetTimeHour) {
        mPresetTimeHour = presetTimeHour;
    }

    public void setPresetTimeMinute(int presetTimeMinute) {
        mPresetTimeMinute = presetTimeMinute;
    }

    public void setRemainTimeHour(int remainTimeHour) {
        mRemainTimeHour = remainTimeHour;
    }

    public void setRemainTimeMinute(int remainTimeMinute) {
        mRemainTimeMinute = remainTimeMinute;
    }

    public void setRemainTimeSecond(int remainTimeSecond) {
        mRemainTimeSecond = remainTimeSecond;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTimeHour(int timeHour) {
        mTimeHour = timeHour;
    }

    public void setTimeMinute(int timeMinute) {
        mTimeMinute = timeMinute;
    }

    public void setTimeSecond(int timeSecond) {
        mTimeSecond = timeSecond;
    }
}
