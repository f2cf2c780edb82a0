/*
 * Stores a fault status and a fault code, both starting at 0, and updates them from the "status"
 * and "code" keys of a JSON object.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 故障检测参数实体
 */
public class FaultDetectionEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 6162187229171146268L;

    public static final String STATUS = "status";

    public static final String CODE = "code";

    public int mStatus = 0;

    public int mCode = 0;

    public int getCode() {
        return mCode;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setCode(int code) {
        mCode = code;
    }

    /**
     * A key that is absent or not numeric keeps the current value, so a report with only "code"
     * leaves mStatus untouched. Null input returns this unchanged.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }
        mStatus = properties.optInt(STATUS, mStatus);

        mCode = properties.optInt(CODE, mCode);
        return this;
    }
}
