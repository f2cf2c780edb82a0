/*
 * Holds one bath heater's reported state as plain int fields and fills them from a JSONObject
 * whose keys are the string constants declared here. parseJsonData uses each field's current value
 * as the fallback, so successive calls merge partial reports instead of resetting missing fields.
 * The getters and setters only read or write those same fields.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

public class BathHeaterEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -1598480069676329490L;

    /**
     * 打开
     */
    public static final String ON = "on";

    /**
     * GEAR, WORK_TIME, TIME_LEFT and TEMPERATURE are JSON keys read by parseJsonData in the same
     * way as the documented keys.
     */
    public static final String GEAR = "gear";

    /**
     * 工作模式
     */
    public static final String MODE = "mode";

    /**
     * 氛围灯
     */
    public static final String LIGHT = "light";

    /**
     * 暖风对流方向
     */
    public static final String SWING = "swing";

    /**
     * 强档
     */
    public static final String STRONG = "strong";

    /**
     * 目标温度
     */
    public static final String TEMP_TARGET = "tempTarget";

    public static final String WORK_TIME = "workTime";

    public static final String TIME_LEFT = "timeLeft";

    public static final String TEMPERATURE = "temperature";
    /**
     * All ten fields start at 0 and stay 0 until a parse or a setter supplies a value, so a key
     * that never arrives reads as 0.
     */
    public int mTemperature;
    public int mOn;
    public int mGear;
    public int mMode;
    public int mLight;
    public int mSwing;
    public int mStrong;
    public int mTempTarget;
    public int mWorkTime;
    public int mTimeLeft;

    public int getGear() {
        return mGear;
    }

    public int getLight() {
        return mLight;
    }

    public int getMode() {
        return mMode;
    }

    public int getOn() {
        return mOn;
    }

    public int getStrong() {
        return mStrong;
    }

    public int getSwing() {
        return mSwing;
    }

    public int getTempTarget() {
        return mTempTarget;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public int getTimeLeft() {
        return mTimeLeft;
    }

    public int getWorkTime() {
        return mWorkTime;
    }

    /**
     * optInt keeps the current value when a key is absent or not numeric. Example: after
     * {"on":1,"gear":2}, a second call with {"gear":3} leaves mOn at 1 and sets mGear to 3. A null
     * object changes nothing and returns this.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data != null) {
            mOn = data.optInt(ON, mOn);
            mGear = data.optInt(GEAR, mGear);
            mMode = data.optInt(MODE, mMode);
            mLight = data.optInt(LIGHT, mLight);
            mSwing = data.optInt(SWING, mSwing);
            mStrong = data.optInt(STRONG, mStrong);
            mTempTarget = data.optInt(TEMP_TARGET, mTempTarget);
            mWorkTime = data.optInt(WORK_TIME, mWorkTime);
            mTimeLeft = data.optInt(TIME_LEFT, mTimeLeft);
            mTemperature = data.optInt(TEMPERATURE, mTemperature);
        }
        return this;
    }

    /**
     * A value set here persists across later parses whose JSON omits the matching key.
     */
    public void setGear(int mGear) {
        this.mGear = mGear;
    }

    public void setLight(int mLight) {
        this.mLight = mLight;
    }

    public void setMode(int mMode) {
        this.mMode = mMode;
    }

    public void setOn(int mOn) {
        this.mOn = mOn;
    }

    public void setStrong(int mStrong) {
        this.mStrong = mStrong;
    }

    public void setSwing(int mSwing) {
        this.mSwing = mSwing;
    }

    public void setTempTarget(int mTempTarget) {
        this.mTempTarget = mTempTarget;
    }

    public void setTemperature(int mTemperature) {
        this.mTemperature = mTemperature;
    }

    public void setTimeLeft(int mTimeLeft) {
        this.mTimeLeft = mTimeLeft;
    }

    public void setWorkTime(int mWorkTime) {
        this.mWorkTime = mWorkTime;
    }
}
