/*
 * Holds a type string and a data string that fastjson maps to and from the JSON keys "type" and
 * "data", with the fields and accessors all carrying the same key. toString prints the type but
 * never the data value.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

public class ExtendDataEntity {
    @JSONField(name = "type")
    public String mType;
    @JSONField(name = "data")
    public String mData;

    /**
     * get data
     *
     * @return data
     */
    @JSONField(name = "data")
    public String getData() {
        return mData;
    }

    /**
     * get type
     *
     * @return type
     */
    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    /**
     * set data
     *
     * @param data data
     */
    @JSONField(name = "data")
    public void setData(String data) {
        this.mData = data;
    }

    /**
     * set type
     *
     * @param type type
     */
    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ExtendDataEntity{");
        sb.append("type='").append(mType).append('\'');
        // The data value is replaced by a single asterisk, whether it is null or not.
        sb.append(", data='").append("*").append('}');
        return sb.toString();
    }
}
