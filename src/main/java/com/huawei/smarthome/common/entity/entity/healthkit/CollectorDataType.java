/*
 * Pairs a data type name with the list of Field entries, each a name and a format; both members
 * are public and set through plain accessors.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import java.util.List;

public class CollectorDataType {
    public List<Field> mField;
    public String mName;

    public List<Field> getField() {
        return mField;
    }

    public void setField(List<Field> field) {
        this.mField = field;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
