/*
 * Holds one name, key and value read from structured storage, which fastjson binds to the JSON
 * keys name, key and value through the annotated fields. The accessors carry no annotation and
 * follow bean naming, which yields those same keys. Values are stored and returned without any
 * checks.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 结构化存储读取实体类
 *
 */
public class StructuredStorageEntity {
    /**
     * 名称
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * key
     */
    @JSONField(name = "key")
    public String mKey;

    /**
     * 值
     */
    @JSONField(name = "value")
    public String mValue;

    /**
     * 获取名称
     *
     * @return mName 名称
     */
    public String getName() {
        return mName;
    }

    /**
     * 获取key
     *
     * @return key
     */
    public String getKey() {
        return mKey;
    }

    /**
     * 获取结构化存储值
     *
     * @return value
     */
    public String getValue() {
        return mValue;
    }

    /**
     * 设置名称
     *
     * @param name 名称
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * 设置key
     *
     * @param key key
     */
    public void setKey(String key) {
        mKey = key;
    }

    /**
     * 设置结构化存储值
     *
     * @param value 值
     */
    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        // Each value is wrapped in double quotes, so a null field prints as name="null" and cannot
        // be told apart from the text null; the value prints in full.
        stringBuilder.append("StructuredStorageEntity{").append("name=\"")
            .append(mName).append('"')
            .append(", key=\"").append(mKey).append('"')
            .append(", value=\"").append(mValue).append('"')
            .append('}');
        return stringBuilder.toString();
    }
}
