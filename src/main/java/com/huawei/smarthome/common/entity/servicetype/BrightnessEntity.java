/*
 * Holds a single brightness level that parseJsonData reads from the key "brightness", keeping the
 * old value when the key is absent; the field, getter and setter share that name through
 * @JSONField for fastjson.
 */
package com.huawei.smarthome.common.entity.servicetype;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

public class BrightnessEntity extends BaseServiceTypeEntity {

    public static final String BRIGHTNESS = "brightness";
    public static final long serialVersionUID = 5251543719905149631L;

    @JSONField(name = BRIGHTNESS)
    public int mBrightness;

    @JSONField(name = BRIGHTNESS)
    public int getBrightness() {
        return mBrightness;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data != null) {
            mBrightness = data.optInt(BRIGHTNESS, mBrightness);
        }
        return this;
    }

    @JSONField(name = BRIGHTNESS)
    public void setBrightness(int brightness) {
        mBrightness = brightness;
    }
}
