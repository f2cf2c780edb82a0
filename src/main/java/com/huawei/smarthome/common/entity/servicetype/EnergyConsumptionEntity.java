/*
 * Holds the five integer energy readings of a device service (power, voltage, current, consumption
 * and saved consumption) and fills them from a JSON properties object through parseJsonData. Each
 * reading can also be read or written through its getter and setter, so parsed values and manually
 * set values share the same public fields.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 智能设备能耗统计service
 */
public class EnergyConsumptionEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 8481291464147286158L;

    public int mPower;

    public int mVoltage;

    public int mCurrent;

    public int mConsumption;

    public int mSavedConsumption;

    /**
     * 获取功率
     *
     * @return 功率
     */
    public int getPower() {
        return mPower;
    }

    /**
     * 获取电压
     *
     * @return 电压
     */
    public int getVoltage() {
        return mVoltage;
    }

    /**
     * 获取电流
     *
     * @return 电流
     */
    public int getCurrent() {
        return mCurrent;
    }

    /**
     * 获取耗电量
     *
     * @return 耗电量
     */
    public int getConsumption() {
        return mConsumption;
    }

    /**
     * 获取节省耗电量
     *
     * @return 节省耗电量
     */
    public int getSavedConsumption() {
        return mSavedConsumption;
    }

    /**
     * 设置功率
     *
     * @param power 功率
     */
    public void setPower(int power) {
        this.mPower = power;
    }

    /**
     * 设置电压
     *
     * @param voltage 电压
     */
    public void setVoltage(int voltage) {
        this.mVoltage = voltage;
    }

    /**
     * 设置电流
     *
     * @param current 电流
     */
    public void setCurrent(int current) {
        this.mCurrent = current;
    }

    /**
     * 设置耗电量
     *
     * @param consumption 耗电量
     */
    public void setConsumption(int consumption) {
        this.mConsumption = consumption;
    }

    /**
     * 设置节省耗电量
     *
     * @param savedConsumption 节省耗电量
     */
    public void setSavedConsumption(int savedConsumption) {
        this.mSavedConsumption = savedConsumption;
    }

    /**
     * Merges a partial report into the current state: each optInt call uses the field's present
     * value as its fallback, so a key that is missing or not numeric leaves that field as it was.
     * For example, parsing {"power":5} and then {"voltage":220} ends with power 5 and voltage 220.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        // A null object changes nothing and still returns this, so chained calls keep working.
        if (properties == null) {
            return this;
        }
        // A fractional number is cut to its int part, so 12.9 becomes 12.
        mPower = properties.optInt("power", mPower);

        mVoltage = properties.optInt("voltage", mVoltage);

        mCurrent = properties.optInt("current", mCurrent);

        mConsumption = properties.optInt("consumption", mConsumption);

        mSavedConsumption = properties.optInt("savedConsumption", mSavedConsumption);
        return this;
    }
}
