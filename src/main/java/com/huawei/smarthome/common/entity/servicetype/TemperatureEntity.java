/*
 * Holds current and target temperatures as ints. They are filled either by parseJsonData from an
 * org.json object or by fastjson through the annotated fields and accessors. The key constants and
 * the @JSONField names spell the same two keys, so both paths read identical JSON.
 */
package com.huawei.smarthome.common.entity.servicetype;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

public class TemperatureEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 7725854948643242993L;

    public static final String CURRENT_TEMPERATURE = "currentTemperature";

    public static final String TARGET_TEMPERATURE = "targetTemperature";

    /**
     * 当前温度
     */
    @JSONField(name = "currentTemperature")
    public int mCurrentTemperature;

    /**
     * 目标温度
     */
    @JSONField(name = "targetTemperature")
    public int mTargetTemperature;

    @JSONField(name = "currentTemperature")
    public int getCurrentTemperature() {
        return mCurrentTemperature;
    }

    @JSONField(name = "targetTemperature")
    public int getTargetTemperature() {
        return mTargetTemperature;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Each optInt keeps the present value when its key is missing or not numeric, and a
            // fractional value such as 21.5 is truncated to 21.
            mCurrentTemperature = jsonObject.optInt(CURRENT_TEMPERATURE, mCurrentTemperature);
            mTargetTemperature = jsonObject.optInt(TARGET_TEMPERATURE, mTargetTemperature);
        }
        return this;
    }

    @JSONField(name = "currentTemperature")
    public void setCurrentTemperature(int currentTemperature) {
        this.mCurrentTemperature = currentTemperature;
    }

    @JSONField(name = "targetTemperature")
    public void setTargetTemperature(int targetTemperature) {
        this.mTargetTemperature = targetTemperature;
    }
}
