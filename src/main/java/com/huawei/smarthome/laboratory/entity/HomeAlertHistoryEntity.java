/*
 * Adds an alertTime string to the inherited messageCode and startTime mappings, and it is also
 * stored unparsed.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 家居预警历史实体
 */
public class HomeAlertHistoryEntity extends HomeAlertEntity {
    @JSONField(name ="alertTime")
    public String mAlertTime;

    @JSONField(name ="alertTime")
    public String getAlertTime() {
        return mAlertTime;
    }

    @JSONField(name ="alertTime")
    public void setAlertTime(String alertTime) {
        mAlertTime = alertTime;
    }
}
