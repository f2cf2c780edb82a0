/*
 * Keeps a fan's eleven integer settings, from mode and speed to the swaying, cleaning and beep
 * switches, filled from the JSON keys named by the constants. parseJsonData merges the keys that
 * are present into the fields and leaves the rest, which start at 0. Only angle, mode, speed and
 * beep have getters, and only angle, mode and speed have setters. The other fields are reached
 * through their public declarations.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 风扇
 *
 */
public class FanEntity extends BaseServiceTypeEntity {
    public static final String MODE = "mode";
    public static final String SPEED = "speed";
    public static final String DURATION = "duration";
    public static final String ANGLE = "angle";
    public static final String SWAY_LEFT_RIGHT = "swayLeftRight";
    public static final String SWAY_UP_DOWN = "swayUpDown";
    public static final String CLEAN_REMIND = "cleanRemind";
    public static final String ON_OFF_BEEP = "onOffBeep";
    public static final String ON_OFF_CLEAN = "onOffClean";
    public static final String ON_OFF_ICONS = "onOffIons";
    public static final String ON_OFF_PLASMA = "onOffPlasma";

    public static final long serialVersionUID = 5078635474961250521L;
    public int mMode;
    public int mSpeed;
    public int mDuration;
    public int mAngle;
    public int mSwayLeftRight;
    public int mSwayUpDown;
    public int mCleanRemind;
    public int mOnOffBeep;
    public int mOnOffClean;
    public int mOnOffIons;
    public int mOnOffPlasma;

    public int getAngle() {
        return mAngle;
    }

    public int getMode() {
        return mMode;
    }

    public int getOnOffBeep() {
        return mOnOffBeep;
    }

    public int getSpeed() {
        return mSpeed;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // A null object changes nothing. Otherwise every optInt falls back to the field's current
        // value, so {"speed":3} on a fresh fan sets the speed to 3 and leaves the other ten fields
        // at 0.
        if (jsonObject != null) {
            mMode = jsonObject.optInt(MODE, mMode);
            mSpeed = jsonObject.optInt(SPEED, mSpeed);
            mDuration = jsonObject.optInt(DURATION, mDuration);
            mAngle = jsonObject.optInt(ANGLE, mAngle);
            mSwayLeftRight = jsonObject.optInt(SWAY_LEFT_RIGHT, mSwayLeftRight);
            mSwayUpDown = jsonObject.optInt(SWAY_UP_DOWN, mSwayUpDown);
            mCleanRemind = jsonObject.optInt(CLEAN_REMIND, mCleanRemind);
            mOnOffBeep = jsonObject.optInt(ON_OFF_BEEP, mOnOffBeep);
            mOnOffClean = jsonObject.optInt(ON_OFF_CLEAN, mOnOffClean);
            // The key read here is the constant's value, "onOffIons", so the payload must use that
            // exact spelling to update mOnOffIons.
            mOnOffIons = jsonObject.optInt(ON_OFF_ICONS, mOnOffIons);
            mOnOffPlasma = jsonObject.optInt(ON_OFF_PLASMA, mOnOffPlasma);
        }
        return this;
    }

    public void setAngle(int angle) {
        mAngle = angle;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }
}
