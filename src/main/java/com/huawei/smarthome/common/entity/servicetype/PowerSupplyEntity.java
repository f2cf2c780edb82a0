/*
 * Holds two integer power-supply settings, a power light value and a memory switch value. They are
 * read from the "powerLight" and "memorySwitch" keys of a JSON object or set through the setters.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 供电参数设置Entity
 */
public class PowerSupplyEntity extends BaseServiceTypeEntity {
    /**
     * log 打印TAG
     */
    public static final String TAG = PowerSupplyEntity.class.getSimpleName();

    public static final String POWER_LIGHT = "powerLight";

    public static final String MEMORY_SWITCH = "memorySwitch";

    public static final long serialVersionUID = -4465223792235868985L;

    public int mPowerLight;

    public int mMemorySwitch;

    public int getPowerLight() {
        return mPowerLight;
    }

    public int getMemorySwitch() {
        return mMemorySwitch;
    }

    public void setPowerLight(int powerLight) {
        this.mPowerLight = powerLight;
    }

    public void setMemorySwitch(int memorySwitch) {
        this.mMemorySwitch = memorySwitch;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }

        // Each key keeps its field's old value when absent or non-numeric, so sending only
        // "memorySwitch" does not reset mPowerLight to 0.
        mPowerLight = properties.optInt(POWER_LIGHT, this.mPowerLight);

        mMemorySwitch = properties.optInt(MEMORY_SWITCH, this.mMemorySwitch);
        return this;
    }
}
