/*
 * Plain entity for one CONFIG row: a text key, the stored JSON value (possibly encrypted), the
 * class name used to parse it back, and a flag for encryption.
 */
package com.huawei.smarthome.content.speaker.db.table;

/**
 * 配置表实体
 *
 */
public class Config implements Cloneable {
    /**
     * KEY
     */
    public String key;

    /**
     * VALUE
     */
    public String value;

    /**
     * TYPE
     */
    public String type;

    /**
     * SAFE
     */
    public boolean safe;

    /**
     * Used by ConfigDao when reading rows, with the arguments in column order.
     */
    public Config(String key, String value, String type, boolean safe) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.safe = safe;
    }

    public Config() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getSafe() {
        return this.safe;
    }

    public void setSafe(boolean safe) {
        this.safe = safe;
    }

    /**
     * 克隆对象
     *
     * @return 克隆的copy
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone gives a shallow copy; with only String and boolean fields, setters on the
        // copy never affect the original.
        return super.clone();
    }
}
