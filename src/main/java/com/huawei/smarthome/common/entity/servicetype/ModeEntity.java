/*
 * Holds one integer mode parsed from the "mode" key of a JSON object and prints it as
 * ModeEntity{mode=N}.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 模式Entity
 */
public class ModeEntity extends BaseServiceTypeEntity {
    /**
     * 序列版本ID
     */
    public static final long serialVersionUID = 8298603026762819185L;

    public static final String MODE = "mode";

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

        // The current mode is the fallback, so a report without "mode", or with a non-numeric
        // value, leaves it unchanged.
        mMode = properties.optInt(MODE, this.mMode);
        return this;
    }

    @Override
    public String toString() {
        return "ModeEntity{"
                + "mode=" + mMode
                + '}';
    }
}
