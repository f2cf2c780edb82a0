/*
 * Holds one key, type and value string triple, mapped to the JSON keys key, type and value by
 * fastjson JSONField annotations repeated on both the fields and the accessors.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UserAssetEntity {
    /**
     * The fields are public, so code can write them directly instead of through the setters, and
     * both routes change the same value.
     */
    @JSONField(name = "key")
    public String mKey;

    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "value")
    public String mValue;

    @JSONField(name = "key")
    public String getKey() {
        return mKey;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "value")
    public String getValue() {
        return mValue;
    }

    @JSONField(name = "key")
    public void setKey(String key) {
        mKey = key;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    @JSONField(name = "value")
    public void setValue(String value) {
        mValue = value;
    }
}
