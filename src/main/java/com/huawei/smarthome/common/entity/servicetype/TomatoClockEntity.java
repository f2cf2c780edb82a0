/*
 * Holds a tomato-clock service's enable flag, number and status as ints, with key constants that
 * name the JSON fields. parseJsonData updates them in place from an org.json object and returns
 * this same instance.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 定时番茄钟
 *
 */
public class TomatoClockEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -8849008345308166872L;

    /**
     * 配置关闭标识
     */
    public static final String TAG_NUMBER = "num";

    /**
     * 使能状态
     */
    public static final String TAG_ENABLE = "enable";

    /**
     * 定时番茄钟状态
     */
    public static final String TAG_STATUS = "status";

    /**
     * 配置关闭标识
     */
    public int mNumber;

    /**
     * 使能状态
     */
    public int mEnable;

    /**
     * 定时番茄钟状态
     */
    public int mStatus;

    /**
     * 获取配置关闭标识
     *
     * @return 配置关闭标识
     */
    public int getNumber() {
        return mNumber;
    }

    /**
     * 获取使能状态
     *
     * @return 使能状态
     */
    public int getEnable() {
        return mEnable;
    }

    /**
     * 获取定时番茄钟状态
     *
     * @return 定时番茄钟状态
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * 设置配置关闭标识
     *
     * @param number 配置关闭标识
     */
    public void setNumber(int number) {
        this.mNumber = number;
    }

    /**
     * 设置使能状态
     *
     * @param enable 使能状态
     */
    public void setEnable(int enable) {
        this.mEnable = enable;
    }

    /**
     * 设置定时番茄钟状态
     *
     * @param status 定时番茄钟状态
     */
    public void setStatus(int status) {
        this.mStatus = status;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // A null object leaves every field untouched and the method still returns this.
        if (jsonObject != null) {
            // Each optInt uses the field's current value as its fallback, so {"status":2} changes
            // only mStatus. The three reads are independent, so their order does not matter.
            mEnable = jsonObject.optInt(TAG_ENABLE, mEnable);
            mNumber = jsonObject.optInt(TAG_NUMBER, mNumber);
            mStatus = jsonObject.optInt(TAG_STATUS, mStatus);
        }
        return this;
    }
}
