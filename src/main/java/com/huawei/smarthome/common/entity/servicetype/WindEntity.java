/*
 * Holds a wind service's direction and speed, which start at direction 1 and speed QUIET_MODE (5)
 * until parseJsonData overwrites them from an org.json object. The class has getters but no
 * setters.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 风服务
 *
 */
public class WindEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 5713716296292548952L;

    /**
     * 风方向
     */
    public static final String WIND_DIRECTION = "windDirection";

    /**
     * 风速
     */
    public static final String WIND_SPEND = "windSpeed";

    /**
     * 安静模式风速
     */
    public static final int QUIET_MODE = 5;

    /**
     * 风方向
     */
    public int mWindDirection = 1;

    /**
     * 风速
     */
    public int mWindSpeed = QUIET_MODE;

    /**
     * 获取风方向
     *
     * @return 风方向
     */
    public int getWindDirection() {
        return mWindDirection;
    }

    /**
     * 获取风速
     *
     * @return 风速
     */
    public int getWindSpeed() {
        return mWindSpeed;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            mWindDirection = jsonObject.optInt(WIND_DIRECTION, mWindDirection);
            // Missing or non-numeric keys keep the current values, so an empty object leaves a new
            // instance at direction 1 and speed 5.
            mWindSpeed = jsonObject.optInt(WIND_SPEND, mWindSpeed);
        }
        return this;
    }
}
