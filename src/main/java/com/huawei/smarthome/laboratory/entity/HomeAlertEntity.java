/*
 * Maps an alert's messageCode and startTime JSON keys to strings, and the start time is kept as
 * received, with no parsing here. HomeAlertHistoryEntity extends it with an alert time.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 家居预警实体
 */
public class HomeAlertEntity {
    @JSONField(name ="messageCode")
    public String mMessageCode;

    @JSONField(name ="startTime")
    public String mStartTime;

    @JSONField(name ="messageCode")
    public String getMessageCode() {
        return mMessageCode;
    }

    @JSONField(name ="startTime")
    public String getStartTime() {
        return mStartTime;
    }

    @JSONField(name ="messageCode")
    public void setMessageCode(String messageCode) {
        mMessageCode = messageCode;
    }

    @JSONField(name ="startTime")
    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }
}
