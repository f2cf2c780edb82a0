/*
 * Carries a water outlet request made up of work mode, brewing mode, target water amount and
 * target temperature. It is filled only from JSON and read through getters.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 设置出水 setWater
 *
 */
public class DeviceWaterSetUpWaterEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 2018110815394571684L;

    /**
     * 工作模式
     */
    public int mWorkMode;

    /**
     * 冲泡模式
     */
    public int mWaterMode;

    /**
     * 出水量
     */
    public int mAimOutWater;

    /**
     * 出水温度
     */
    public int mAimOutTemperature;

    public int getAimOutTemperature() {
        return mAimOutTemperature;
    }

    public int getAimOutWater() {
        return mAimOutWater;
    }

    public int getWaterMode() {
        return mWaterMode;
    }

    public int getWorkMode() {
        return mWorkMode;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        // The keys read are "workMode", "waterMode", "aimOutWater" and "aimOutTmp", and the last
        // one maps to mAimOutTemperature. Any missing key keeps that field's earlier value, and a
        // null object changes nothing.
        if (param != null) {
            mWorkMode = param.optInt("workMode", mWorkMode);
            mWaterMode = param.optInt("waterMode", mWaterMode);
            mAimOutWater = param.optInt("aimOutWater", mAimOutWater);
            mAimOutTemperature = param.optInt("aimOutTmp", mAimOutTemperature);
        }
        return this;
    }

    /**
     * The toString labels use the JSON key names.
     */
    @Override
    public String toString() {
        return "DeviceWaterSetUpWaterEntity{" + "workMode=" + mWorkMode + ", waterMode=" + mWaterMode + ", aimOutWater="
                + mAimOutWater + ", aimOutTmp=" + mAimOutTemperature + '}';
    }
}
