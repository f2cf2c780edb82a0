/*
 * Holds the integer status of a memory-function switch, read from the JSON key "status", which is
 * written inline here rather than through a constant.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 记忆功能开关Entity
 */
public class MemoryFunctionEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -4465223792235868985L;

    public int mStatus;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }

        // An absent or non-numeric key keeps mStatus, and null input returns this.
        mStatus = properties.optInt("status", this.mStatus);
        return this;
    }
}
