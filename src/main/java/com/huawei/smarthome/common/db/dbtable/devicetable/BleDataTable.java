/*
 * Plain holder for one stored entry: the user id, product id, key, string value and a recorded
 * size, with a getter and setter for each. BleDataManager fills it from query rows and turns it
 * into ContentValues.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

/**
 * 追加数据数据库表
 */
public class BleDataTable {
    /**
     * 用户id
     */
    public String mHwUserId;

    /**
     * 产品id
     */
    public String mProductId;

    /**
     * 字符串长度
     */
    public long mSize;

    /**
     * 项目数据名称key
     */
    public String mKey;

    /**
     * 字符串数据内容
     */
    public String mValue;

    public String getHwUserId() {
        return mHwUserId;
    }

    public void setHwUserId(String hwUserId) {
        this.mHwUserId = hwUserId;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }
}
