/*
 * Holds the power-on behaviour of a Sonoff-type switch, read from the "startup" key. parseJsonData
 * updates the field in place and returns this instance.
 */
package com.huawei.smarthome.common.entity.servicetype.energy;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 开机状态设备开关实体类
 *
 */
public class DeviceSonoffStartupEntity extends BaseServiceTypeEntity {
    public static final String STARTUP = "startup";

    public static final long serialVersionUID = 2019022815372545362L;

    /**
     * 开机状态：0 关闭，1：打开 2：开机前一个状态
     */
    public int mStartup;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // The value is stored without a range check, so anything other than 0, 1 or 2 is kept
            // as sent. A missing key keeps the previous value.
            mStartup = jsonData.optInt(STARTUP, mStartup);
        }
        return this;
    }

    /**
     * getStartup
     *
     * @return mStartup
     */
    public int getStartup() {
        return this.mStartup;
    }
}
