/*
 * Maps one asset capability attribute as three strings under the JSON keys key, type and value,
 * with matching annotated accessors.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述：描述资产类能力属性的实体类.
 */
public class AssetEntity {
    @JSONField(name = "key")
    public String mKey;

    @JSONField(name = "type")
    public String mType;

    /**
     * value stays a string whatever type says. Any conversion is left to the caller.
     */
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
        this.mKey = key;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    @JSONField(name = "value")
    public void setValue(String value) {
        this.mValue = value;
    }
}
