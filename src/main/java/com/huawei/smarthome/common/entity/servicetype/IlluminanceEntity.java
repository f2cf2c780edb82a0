/*
 * Stores one integer illuminance reading, taken from the "illuminance" key of a JSON object or set
 * through the setter.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 光照度service
 */
public class IlluminanceEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 2391840817009540046L;

    public int mIlluminance;

    public int getIlluminance() {
        return mIlluminance;
    }

    public void setIlluminance(int illuminance) {
        this.mIlluminance = illuminance;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }
        // Without that key, or with a non-numeric value, the previous reading stays, and it is 0
        // before the first update.
        mIlluminance = properties.optInt("illuminance", this.mIlluminance);
        return this;
    }
}
