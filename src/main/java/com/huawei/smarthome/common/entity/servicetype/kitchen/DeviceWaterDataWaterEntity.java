/*
 * Holds the outlet water amount and outlet temperature of a water purifier. The fastjson
 * annotations bind both fields and their accessors to the "outWater" and "outTmp" keys, which are
 * the same keys parseJsonData reads with org.json. As a result, output written by fastjson uses
 * the names this parser accepts.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 净水器key：出水量，出水温度
 *
 */
public class DeviceWaterDataWaterEntity extends BaseServiceTypeEntity {
    /**
     * 出水量
     */
    public static final String OUT_WATER = "outWater";
    /**
     * 出水温度
     */
    public static final String OUT_TEMPERATURE = "outTmp";
    public static final long serialVersionUID = 2018110811617895415L;
    /**
     * 出水量
     */
    @JSONField(name = OUT_WATER)
    public int mOutWater;
    /**
     * 出水温度
     */
    @JSONField(name = OUT_TEMPERATURE)
    public int mOutWaterTemperature;

    /**
     * The annotation on each getter and setter repeats the field's key, so fastjson uses
     * "outWater" rather than a name derived from the method.
     */
    @JSONField(name = OUT_WATER)
    public int getOutWater() {
        return mOutWater;
    }

    @JSONField(name = OUT_WATER)
    public void setOutWater(int waterCount) {
        this.mOutWater = waterCount;
    }

    @JSONField(name = OUT_TEMPERATURE)
    public int getOutWaterTemperature() {
        return mOutWaterTemperature;
    }

    @JSONField(name = OUT_TEMPERATURE)
    public void setOutWaterTemperature(int outWaterTemperature) {
        this.mOutWaterTemperature = outWaterTemperature;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        // With {"outTmp":45}, only the temperature changes; mOutWater keeps its earlier value
        // because optInt falls back to it.
        if (param != null) {
            mOutWater = param.optInt(OUT_WATER, mOutWater);
            mOutWaterTemperature = param.optInt(OUT_TEMPERATURE, mOutWaterTemperature);
        }
        return this;
    }

    @Override
    public String toString() {
        return "DeviceWaterDataWaterEntity{" + "outWater=" + mOutWater + ", outTmp=" + mOutWaterTemperature + '}';
    }
}
