/*
 * A plain holder of five string fields with matching getters and setters; nothing is checked or
 * copied, so any field may be null, and because the fields are public, code may change them
 * without going through the setters.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

/**
 * 客户数据Table: one row of CustomerDataManager, a value stored per device id, name, key and home.
 */
public class CustomerDataTable {
    public String mId;

    public String mName;

    public String mKey;

    public String mValue;

    public String mHomeId;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }
}
