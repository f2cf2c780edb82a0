/*
 * Extends SearchDataBaseEntity with one loose JSONObject value alongside its collector id, type
 * name, times and type.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import com.alibaba.fastjson.JSONObject;

public class SearchDataEntity extends SearchDataBaseEntity {
    public JSONObject mValue;

    public JSONObject getValue() {
        return mValue;
    }

    public void setValue(JSONObject value) {
        this.mValue = value;
    }
}
