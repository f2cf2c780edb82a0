/*
 * One group of missing devices as fastjson maps it, with num as an int and productIds as a list of
 * strings. Nothing ties num to the list size, and num stays 0 if never set.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 设备丢失实体
 */
public class DevicesMissingEntity {
    @JSONField(name ="num")
    public int mNumber;

    @JSONField(name ="productIds")
    public List<String> mProductIds;

    @JSONField(name ="num")
    public int getNumber() {
        return mNumber;
    }

    @JSONField(name ="productIds")
    public List<String> getProductIds() {
        return mProductIds;
    }

    @JSONField(name ="num")
    public void setNumber(int number) {
        mNumber = number;
    }

    @JSONField(name ="productIds")
    public void setProductIds(List<String> productIds) {
        mProductIds = productIds;
    }
}
