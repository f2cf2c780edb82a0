/*
 * Describes one named slot with a type and a list of SlotValue entries, which fastjson maps to the
 * keys name, slotType and values.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SlotInfo {
    /**
     * Sets the initial capacity of the values list; it does not cap how many entries the list can
     * hold.
     */
    public static final int DEFAULT_COLLECTION_SIZE = 1;
    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "slotType")
    public String mSlotType;

    /**
     * Starts as an empty list, so getValues returns a non-null list on a new object, and adding to
     * that list adds to this slot. setValues can still replace it with null or with a caller's own
     * list.
     */
    @JSONField(name = "values")
    public List<SlotValue> mValues = new ArrayList<>(DEFAULT_COLLECTION_SIZE);

    public SlotInfo(String name, String slotType) {
        this.mName = name;
        this.mSlotType = slotType;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "slotType")
    public String getSlotType() {
        return mSlotType;
    }

    @JSONField(name = "values")
    public List<SlotValue> getValues() {
        return mValues;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "slotType")
    public void setSlotType(String slotType) {
        this.mSlotType = slotType;
    }

    @JSONField(name = "values")
    public void setValues(List<SlotValue> values) {
        this.mValues = values;
    }
}
