/*
 * Holds a water device's fault status and fault code, merged from the "status" and "code" JSON
 * keys, with a toString that prints both.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 故障状态及故障代码
 *
 */
public class DeviceWaterBreakDownEntity extends BaseServiceTypeEntity {
    /**
     * 故障状态
     */
    public static final String STATUS = "status";
    /**
     * 故障代码
     */
    public static final String CODE = "code";
    public static final long serialVersionUID = 2018110816215624548L;
    public int mStatus = 0;
    public int mCode;

    public int getStatus() {
        return mStatus;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        // A null object leaves both fields unchanged. Each key missing from the object keeps that
        // field's last value rather than resetting it to zero.
        if (param != null) {
            mStatus = param.optInt(STATUS, mStatus);
            mCode = param.optInt(CODE, mCode);
        }
        return this;
    }

    @Override
    public String toString() {
        return "DeviceWaterBreakDownEntity{" + "status=" + mStatus + ", code=" + mCode + '}';
    }
}
