/*
 * Holds a PM2.5 sensor's value, level and exceed flag, parsed from the "pm2p5Value", "pm2p5Level"
 * and "pm2p5Exceed" JSON keys. Each parse overwrites only the keys that are present, so the fields
 * start at 0 and otherwise keep their last received value.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * Pm2.5传感器
 *
 */
public class Pm25Entity extends BaseServiceTypeEntity {
    /**
     * The keys spell PM2.5 as "pm2p5", and JSONObject matches keys exactly, so a payload using
     * "pm25Value" would not update anything.
     */
    public static final String PM25_VALUE = "pm2p5Value";
    public static final String PM25_LEVEL = "pm2p5Level";
    public static final String PM25_EXCEED = "pm2p5Exceed";

    public static final long serialVersionUID = -5077762118074153960L;
    public int mPm25Value;
    public int mPm25Level;
    public int mPm25Exceed;

    /**
     * Pm2.5值是否超标
     *
     * @return 值是否超标
     */
    public int getPm25Exceed() {
        return mPm25Exceed;
    }

    /**
     * 获取Pm2.5等级
     *
     * @return Pm2.5等级
     */
    public int getPm25Level() {
        return mPm25Level;
    }

    /**
     * pm2.5值
     *
     * @return pm2.5值
     */
    public int getPm25Value() {
        return mPm25Value;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt keeps the current value for a missing or non-numeric key and truncates
            // decimals, so {"pm2p5Value":35.8} stores 35.
            mPm25Value = jsonObject.optInt(PM25_VALUE, mPm25Value);
            mPm25Level = jsonObject.optInt(PM25_LEVEL, mPm25Level);
            mPm25Exceed = jsonObject.optInt(PM25_EXCEED, mPm25Exceed);
        }
        // Returns the same instance, not a copy.
        return this;
    }

    /**
     * 设置Pm2.5值是否超标
     *
     * @param pm25Exceed Pm2.5值是否超标
     */
    public void setPm25Exceed(int pm25Exceed) {
        mPm25Exceed = pm25Exceed;
    }

    /**
     * 设置Pm2.5等级
     *
     * @param pm25Level Pm2.5等级
     */
    public void setPm25Level(int pm25Level) {
        mPm25Level = pm25Level;
    }

    /**
     * 设置Pm2.5值
     *
     * @param pm25Value pm2.5值
     */
    public void setPm25Value(int pm25Value) {
        mPm25Value = pm25Value;
    }
}
