/*
 * Holds one int alarm value for a motion sensor and updates it from a device JSON object. There is
 * no getter or setter, so callers read the public field.
 */
package com.huawei.smarthome.common.entity.servicetype.securitygateway;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 安防移动检测特征
 *
 */
public class HornMotionSensorEntity extends BaseServiceTypeEntity {
    /**
     * 移动检测 alarm
     */
    public static final String ALARM = "alarm";

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 2944322162007932659L;

    /**
     * 移动检测 alarm
     */
    public int mAlarm;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return this;
        }
        // Keeps the previous value when alarm is missing or not numeric. Null input is ignored.
        mAlarm = jsonObject.optInt(ALARM, mAlarm);
        return this;
    }
}
