/*
 * Holds one measured value with its unit and unit type, and TemperatureEntity uses it for both its
 * metric and its imperial reading.
 */
package com.huawei.smarthome.common.entity.entity.weather;

/**
 * 测量值实体类，包含单位、单位类型和数值
 *
 */

public class MetricEntity {

    public String mUnit;

    public int mUnitType;

    public float mValue;

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    /**
     * Returns the int unit type widened to float.
     */
    public float getUnitType() {
        return mUnitType;
    }

    public void setUnitType(int unitType) {
        mUnitType = unitType;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
    }

    /**
     * Prints no class name, only the braces and the three values.
     */
    @Override
    public String toString() {
        return "{"
                + "Unit='" + mUnit + '\''
                + ", UnitType='" + mUnitType + '\''
                + ", Value=" + mValue + '}';
    }
}
