/*
 * Holds one slot value as two strings under origin and real, plus a nested ExtendValue object
 * under extendValue; SlotInfo keeps a list of these.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class SlotValue {

    @JSONField(name = "extendValue")
    public ExtendValue mExtendValue;

    @JSONField(name = "origin")
    public String mOrigin;

    @JSONField(name = "real")
    public String mReal;

    /**
     * Returns the nested object as stored, not a copy, and null when it was never set.
     */
    @JSONField(name = "extendValue")
    public ExtendValue getExtendValue() {
        return mExtendValue;
    }

    @JSONField(name = "origin")
    public String getOrigin() {
        return mOrigin;
    }

    @JSONField(name = "real")
    public String getReal() {
        return mReal;
    }

    @JSONField(name = "extendValue")
    public void setExtendValue(ExtendValue extendValue) {
        this.mExtendValue = extendValue;
    }

    @JSONField(name = "origin")
    public void setOrigin(String origin) {
        this.mOrigin = origin;
    }

    @JSONField(name = "real")
    public void setReal(String real) {
        this.mReal = real;
    }
}
