/*
 * Holds a motor's integer mode, favorite limit and direction, updated from JSON. It has no
 * accessors, so the public fields carry the state.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 电机实体
 */
public class MotorEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -1285469661254302680L;

    public static final String MODE = "mode";

    public int mMode;

    public int mFavoriteLimit;

    public int mDirection;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }
        // Each key falls back to its field's current value, so a partial report updates only the
        // keys it carries.
        mMode = properties.optInt(MODE, this.mMode);

        mFavoriteLimit = properties.optInt("favoriteLimit", this.mFavoriteLimit);

        mDirection = properties.optInt("direction", this.mDirection);
        return this;
    }
}
