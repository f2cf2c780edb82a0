/*
 * Holds one color temperature value read from the "colorTemperature" key, keeping the old value
 * when the key is absent.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

public class ColorTemperatureEntity extends BaseServiceTypeEntity {
    /**
     * This TAG hides the base class field; the logging in
     * BaseServiceTypeEntity.parseJsonData(String) still uses the base TAG, since a static field is
     * resolved through the class that names it.
     */
    public static final String TAG = ColorTemperatureEntity.class.getSimpleName();
    public static final long serialVersionUID = 7449964073636092521L;

    /**
     * 色温值
     */
    public int mColorTemperature;

    /**
     * getColorTemperature
     *
     * @return colorTemperature int
     */
    public int getColorTemperature() {
        return mColorTemperature;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data == null) {
            return this;
        }

        mColorTemperature = data.optInt("colorTemperature", mColorTemperature);
        return this;
    }

    /**
     * setColorTemperature
     *
     * @param colorTemperature colorTemperature
     */
    public void setColorTemperature(int colorTemperature) {
        mColorTemperature = colorTemperature;
    }
}
