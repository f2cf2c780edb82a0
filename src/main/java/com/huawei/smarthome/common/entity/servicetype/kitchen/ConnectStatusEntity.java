/*
 * Stores one connection status integer reported by a device, updated from the "status" key of a
 * JSON object.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 设备上报的连接状态
 *
 */
public class ConnectStatusEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -2050868343899854913L;
    public int mStatus;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        if (param != null) {
            // The value is zero until first set; an absent or non-numeric status keeps the
            // previous value.
            mStatus = param.optInt("status", mStatus);
        }
        return this;
    }
}
