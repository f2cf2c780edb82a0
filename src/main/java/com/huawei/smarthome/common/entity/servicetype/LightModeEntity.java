/*
 * Holds a light's integer mode, read from the "mode" key of a JSON properties object or set
 * directly through the setter.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 灯光模式Entity
 */
public class LightModeEntity extends BaseServiceTypeEntity {
    /**
     * log 打印TAG
     */
    public static final String TAG = LightModeEntity.class.getSimpleName();

    public static final long serialVersionUID = 6216878376378838802L;

    public static final String TAG_MODE = "mode";

    public int mMode;

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }

        // An absent or non-numeric "mode" keeps the current value, and null properties return this
        // unchanged.
        mMode = properties.optInt(TAG_MODE, this.mMode);
        return this;
    }
}
