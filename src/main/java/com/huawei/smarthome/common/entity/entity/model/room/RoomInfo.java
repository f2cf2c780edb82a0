/*
 * Describes one room by name, description and an internationalisation key, mapped from the JSON
 * keys "name", "description" and "i18nkey". RoomInfoEntity holds a list of these. toString prints
 * all three values.
 */
package com.huawei.smarthome.common.entity.entity.model.room;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 房间信息实体类
 */
public class RoomInfo {
    @JSONField(name = "name")
    public String mName;
    @JSONField(name = "description")
    public String mDescription;
    /**
     * The field and accessors are named InitializeKey while the JSON key stays "i18nkey", so code
     * reaches this value through getInitializeKey.
     */
    @JSONField(name = "i18nkey")
    public String mInitializeKey;

    /**
     * 获取description
     *
     * @return description
     */
    @JSONField(name = "description")
    public String getDescription() {
        return mDescription;
    }

    /**
     * 获取i18nkey
     *
     * @return i18nkey
     */
    @JSONField(name = "i18nkey")
    public String getInitializeKey() {
        return mInitializeKey;
    }

    /**
     * 获取name
     *
     * @return name
     */
    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    /**
     * 设置description
     *
     * @param description description
     */
    @JSONField(name = "description")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * 设置i18nkey
     *
     * @param i18nKey i18nKey
     */
    @JSONField(name = "i18nkey")
    public void setInitializeKey(String i18nKey) {
        this.mInitializeKey = i18nKey;
    }

    /**
     * 设置name
     *
     * @param name name
     */
    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @Override
    public String toString() {
        // Labels use the Java field names, not the JSON keys.
        return "RoomInfo{" + "mName='" + mName + '\'' + ", mDescription='" +
                mDescription + '\'' + ", mInitializeKey='" + mInitializeKey + '\'' + '}';
    }
}
