/*
 * Holds three flow settings of a water purifier (small, middle and big), merged from JSON keys and
 * printed by toString.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 净水器key：各型号流量调节
 *
 */
public class DeviceWaterWaterUsageEntity extends BaseServiceTypeEntity {
    /**
     * -- 小
     */
    public static final String USAGE_SMALL = "usageSamll";
    /**
     * -- 中
     */
    public static final String USAGE_MIDDLE = "usageMiddle";
    /**
     * -- 大
     */
    public static final String USAGE_BIG = "usageBig";
    public static final long serialVersionUID = 2018110816215624548L;
    /**
     * 小
     */
    public int mUsageSmall;
    /**
     * 中
     */
    public int mUsageMiddle;
    /**
     * 大
     */
    public int mUsageBig;

    public int getUsageBig() {
        return mUsageBig;
    }

    public int getUsageMiddle() {
        return mUsageMiddle;
    }

    public int getUsageSmall() {
        return mUsageSmall;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        // Each setting falls back to its current value, so {"usageBig":300} changes only
        // mUsageBig, and null input changes nothing. There are no setters, so parsing or direct
        // field access are the only ways to update these values.
        if (param != null) {
            mUsageSmall = param.optInt(USAGE_SMALL, mUsageSmall);
            mUsageMiddle = param.optInt(USAGE_MIDDLE, mUsageMiddle);
            mUsageBig = param.optInt(USAGE_BIG, mUsageBig);
        }
        return this;
    }

    @Override
    public String toString() {
        return "DeviceWaterWaterUsageEntity{" + "usageSmall=" + mUsageSmall + ", usageMiddle=" + mUsageMiddle
                + ", usageBig=" + mUsageBig + '}';
    }
}
