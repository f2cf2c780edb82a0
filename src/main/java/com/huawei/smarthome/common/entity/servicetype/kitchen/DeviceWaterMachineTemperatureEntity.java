/*
 * Holds six numbered water temperature slots, temp1 to temp6. Each slot starts at one of the
 * INIT_WORK_MODE constants and is overwritten by parseJsonData or its setter. Only keys present in
 * the JSON change a slot, so a fresh instance reports the constant defaults for any slot the
 * device has not sent.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * key - 设置制水温度
 *
 */
public class DeviceWaterMachineTemperatureEntity extends BaseServiceTypeEntity {
    /**
     * These are the starting values for the six slots, assigned in order from slot one to slot six
     * as 0, 3, 5, 6, 8 and 10.
     */
    public static final int INIT_WORK_MODE_ROOM = 0;
    public static final int INIT_WORK_MODE_HONEY = 3;
    public static final int INIT_WORK_MODE_LEMONADE = 5;
    public static final int INIT_WORK_MODE_GREEN_TEA = 6;
    public static final int INIT_WORK_MODE_COOFFE = 8;
    public static final int INIT_WORK_MODE_BLACK_TEA = 10;

    /**
     * These are the JSON keys read by parseJsonData; slot N is read from "tempN".
     */
    public static final String TEMPERATURE_ONE = "temp1";
    public static final String TEMPERATURE_TWO = "temp2";
    public static final String TEMPERATURE_THREE = "temp3";
    public static final String TEMPERATURE_FOUR = "temp4";
    public static final String TEMPERATURE_FIVE = "temp5";
    public static final String TEMPERATURE_SIX = "temp6";

    public static final long serialVersionUID = 2019031515394571684L;

    /**
     * Each slot begins at its matching constant rather than at zero, so a getter or toString on an
     * unparsed instance yields those defaults.
     */
    public int mTemperatureOne = INIT_WORK_MODE_ROOM;
    public int mTemperatureTwo = INIT_WORK_MODE_HONEY;
    public int mTemperatureThree = INIT_WORK_MODE_LEMONADE;
    public int mTemperatureFour = INIT_WORK_MODE_GREEN_TEA;
    public int mTemperatureFive = INIT_WORK_MODE_COOFFE;
    public int mTemperatureSix = INIT_WORK_MODE_BLACK_TEA;

    public int getTemperatureFive() {
        return mTemperatureFive;
    }

    public void setTemperatureFive(int temperatureFive) {
        mTemperatureFive = temperatureFive;
    }

    public int getTemperatureFour() {
        return mTemperatureFour;
    }

    public void setTemperatureFour(int temperatureFour) {
        mTemperatureFour = temperatureFour;
    }

    public int getTemperatureOne() {
        return mTemperatureOne;
    }

    public void setTemperatureOne(int temperatureOne) {
        mTemperatureOne = temperatureOne;
    }

    public int getTemperatureSix() {
        return mTemperatureSix;
    }

    public void setTemperatureSix(int temperatureSix) {
        mTemperatureSix = temperatureSix;
    }

    public int getTemperatureThree() {
        return mTemperatureThree;
    }

    public void setTemperatureThree(int temperatureThree) {
        mTemperatureThree = temperatureThree;
    }

    public int getTemperatureTwo() {
        return mTemperatureTwo;
    }

    public void setTemperatureTwo(int temperatureTwo) {
        mTemperatureTwo = temperatureTwo;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        // The fallback for each key is the slot's current value. For example, a new instance
        // parsing {"temp2":45} ends with slot one at 0 and slot two at 45, while the other slots
        // stay at 5, 6, 8 and 10.
        if (param != null) {
            mTemperatureOne = param.optInt(TEMPERATURE_ONE, mTemperatureOne);
            mTemperatureTwo = param.optInt(TEMPERATURE_TWO, mTemperatureTwo);
            mTemperatureThree = param.optInt(TEMPERATURE_THREE, mTemperatureThree);
            mTemperatureFour = param.optInt(TEMPERATURE_FOUR, mTemperatureFour);
            mTemperatureFive = param.optInt(TEMPERATURE_FIVE, mTemperatureFive);
            mTemperatureSix = param.optInt(TEMPERATURE_SIX, mTemperatureSix);
        }
        return this;
    }

    /**
     * The labels here spell out the slot names, not the JSON keys.
     */
    @Override
    public String toString() {
        return "DeviceWaterMachineTemperatureEntity{" + "temperatureOne=" + mTemperatureOne + ", temperatureTwo="
                + mTemperatureTwo + ", temperatureThree=" + mTemperatureThree + ", temperatureFour=" + mTemperatureFour
                + ", temperatureFive=" + mTemperatureFive + ", temperatureSix=" + mTemperatureSix + '}';
    }
}
