/*
 * Holds a security light's five int settings and merges them from a device JSON object in
 * parseJsonData, which writes a field only when its key is present. Getters and setters access the
 * same public fields directly, and no value is range-checked.
 */
package com.huawei.smarthome.common.entity.servicetype.securitygateway;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 安防灯光特征
 *
 */
public class HornLightEntity extends BaseServiceTypeEntity {
    /**
     * 灯光特征 brightness
     */
    public static final String BRIGHTNESS = "brightness";

    /**
     * 灯光特征 delayOff
     */
    public static final String DELAY_OFF = "delayOff";

    /**
     * 灯光特征 inductionEnable
     */
    public static final String INDUCTION_ENABLE = "inductionEnable";

    /**
     * 灯光特征 lightEnable
     */
    public static final String LIGHT_ENABLE = "lightEnable";

    /**
     * 灯光特征 lightLux
     */
    public static final String LIGHT_LUX = "lightLux";

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 3159827534796996550L;

    /**
     * 灯光特征 brightness
     */
    public int mBrightness;

    /**
     * 灯光特征 delayOff
     */
    public int mDelayOff;

    /**
     * 灯光特征 inductionEnable
     */
    public int mInductionEnable;

    /**
     * 灯光特征 lightEnable
     */
    public int mLightEnable;

    /**
     * 灯光特征 lightLux
     */
    public int mLightLux;

    /**
     * Each getter returns 0 until a parse, setter or direct assignment has stored a value.
     */
    public int getBrightness() {
        return mBrightness;
    }

    public int getDelayOff() {
        return mDelayOff;
    }

    public int getInductionEnable() {
        return mInductionEnable;
    }

    public int getLightEnable() {
        return mLightEnable;
    }

    public int getLightLux() {
        return mLightLux;
    }

    /**
     * Returns this same instance after merging, so callers can chain the call or ignore the
     * result.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // Null input leaves every field as it was.
        if (jsonObject == null) {
            return this;
        }
        // optInt keeps the current value when a key is missing or not numeric. For example, with
        // mBrightness 80, the report {"lightEnable":1} sets mLightEnable to 1 and leaves
        // mBrightness at 80.
        mInductionEnable = jsonObject.optInt(INDUCTION_ENABLE, mInductionEnable);
        mLightEnable = jsonObject.optInt(LIGHT_ENABLE, mLightEnable);
        mBrightness = jsonObject.optInt(BRIGHTNESS, mBrightness);
        mDelayOff = jsonObject.optInt(DELAY_OFF, mDelayOff);
        mLightLux = jsonObject.optInt(LIGHT_LUX, mLightLux);
        return this;
    }

    /**
     * Setters store the given value without bounds checks.
     */
    public void setBrightness(int brightness) {
        mBrightness = brightness;
    }

    public void setDelayOff(int delayOff) {
        mDelayOff = delayOff;
    }

    public void setInductionEnable(int inductionEnable) {
        mInductionEnable = inductionEnable;
    }

    public void setLightEnable(int lightEnable) {
        mLightEnable = lightEnable;
    }

    public void setLightLux(int lightLux) {
        mLightLux = lightLux;
    }
}
