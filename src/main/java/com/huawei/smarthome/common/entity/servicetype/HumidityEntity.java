/*
 * Holds the current and target humidity of a device as integers and updates either one from a JSON
 * properties object.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 湿度实体
 */
public class HumidityEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 5964159199165905750L;

    public int mCurrentHumidity;

    public int mTargetHumidity;

    public int getCurrentHumidity() {
        return mCurrentHumidity;
    }

    public int getTargetHumidity() {
        return mTargetHumidity;
    }

    public void setCurrentHumidity(int currentHumidity) {
        this.mCurrentHumidity = currentHumidity;
    }

    public void setTargetHumidity(int targetHumidity) {
        this.mTargetHumidity = targetHumidity;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }
        // The two keys are read independently, so a report carrying only "targetHumidity" updates
        // the target and keeps the last current reading. Null input returns this with nothing
        // changed.
        mCurrentHumidity = properties.optInt("currentHumidity", this.mCurrentHumidity);

        mTargetHumidity = properties.optInt("targetHumidity", this.mTargetHumidity);
        return this;
    }
}
