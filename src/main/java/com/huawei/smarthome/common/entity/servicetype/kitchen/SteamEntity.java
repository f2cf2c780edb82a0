/*
 * Holds a steam device's reported state in twelve int fields, including the lackWater and
 * gateState values, and fills them from a device JSON object. parseJsonData writes a field only
 * when its key is present, so successive partial reports merge into one object instead of
 * replacing it. Getters and setters give direct access to the same public fields. toString prints
 * all twelve on one line for logging.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * steamentity
 *
 */
public class SteamEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 3861902313685566322L;

    /**
     * These are the JSON key names read by parseJsonData. This class has no seconds keys, so its
     * times go down only to minutes.
     */
    public static final String STATUS = "status";

    public static final String LIGHT = "light";

    public static final String COMMAND = "command";

    public static final String MODE = "mode";

    public static final String TIME_MINUTE = "timeMin";

    public static final String TIME_HOUR = "timeHour";

    public static final String PRESET_TIME_HOUR = "preTimeHour";

    public static final String PRESET_TIME_MINUTE = "preTimeMin";

    public static final String REMAIN_TIME_MINUTE = "remTimeMin";

    public static final String REMAIN_TIME_HOUR = "remTimeHour";

    public static final String LACK_WATER = "lackWater";

    public static final String GATE_STATE = "gateState";

    /**
     * All fields default to 0 before the first parse, setter call or direct assignment.
     */
    public int mCommand;

    public int mGateState;

    public int mLackWater;

    public int mLight;

    public int mMode;

    public int mPresetTimeHour;

    public int mPresetTimeMinute;

    public int mRemainTimeHour;

    public int mRemainTimeMinute;

    public int mStatus;

    public int mTimeHour;

    public int mTimeMinute;

    public int getCommand() {
        return mCommand;
    }

    public int getGateState() {
        return mGateState;
    }

    public int getLackWater() {
        return mLackWater;
    }

    public int getLight() {
        return mLight;
    }

    public int getMode() {
        return mMode;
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

    public int getStatus() {
        return mStatus;
    }

    public int getTimeHour() {
        return mTimeHour;
    }

    public int getTimeMinute() {
        return mTimeMinute;
    }

    /**
     * Merges the given JSON into this instance and returns the same instance. A null argument
     * leaves every field untouched.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return this;
        }
        // Each optInt uses the field's current value as its fallback, so a key that is missing or
        // not numeric keeps the previous state. For example, mLackWater 1 followed by a report
        // without lackWater still reads 1.
        mStatus = jsonObject.optInt(STATUS, mStatus);
        mLight = jsonObject.optInt(LIGHT, mLight);
        mCommand = jsonObject.optInt(COMMAND, mCommand);
        mMode = jsonObject.optInt(MODE, mMode);
        mTimeMinute = jsonObject.optInt(TIME_MINUTE, mTimeMinute);
        mTimeHour = jsonObject.optInt(TIME_HOUR, mTimeHour);
        mPresetTimeHour = jsonObject.optInt(PRESET_TIME_HOUR, mPresetTimeHour);
        mPresetTimeMinute = jsonObject.optInt(PRESET_TIME_MINUTE, mPresetTimeMinute);
        mRemainTimeMinute = jsonObject.optInt(REMAIN_TIME_MINUTE, mRemainTimeMinute);
        mRemainTimeHour = jsonObject.optInt(REMAIN_TIME_HOUR, mRemainTimeHour);
        mLackWater = jsonObject.optInt(LACK_WATER, mLackWater);
        mGateState = jsonObject.optInt(GATE_STATE, mGateState);
        return this;
    }

    /**
     * Setters assign the value without validation.
     */
    public void setCommand(int command) {
        mCommand = command;
    }

    public void setGateState(int gateState) {
        mGateState = gateState;
    }

    public void setLackWater(int lackWater) {
        mLackWater = lackWater;
    }

    public void setLight(int light) {
        mLight = light;
    }

    public void setMode(int mode) {
        mMode = mode;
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

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTimeHour(int timeHour) {
        mTimeHour = timeHour;
    }

    public void setTimeMinute(int timeMinute) {
        mTimeMinute = timeMinute;
    }

    /**
     * The labels follow the short JSON key style (mTimeMin, mRemTimeHour) rather than the field
     * names, so a log search for mTimeMinute or mRemainTimeHour will not match this output.
     */
    @Override
    public String toString() {
        return "SteamEntity{" + "mStatus=" + mStatus + ", mLight=" + mLight + ", mCommand=" + mCommand + ", mMode="
            + mMode + ", mTimeMin=" + mTimeMinute + ", mTimeHour=" + mTimeHour + ", mPreTimeHour="
            + mPresetTimeHour + ", mPreTimeMin=" + mPresetTimeMinute + ", mRemTimeMin=" + mRemainTimeMinute
            + ", mRemTimeHour=" + mRemainTimeHour + ", mLackWater=" + mLackWater + ", mGateState=" + mGateState + '}';
    }
}
