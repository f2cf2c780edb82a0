/*
 * Maps the JSON keys status and time to two strings, both kept as received, and neither is parsed
 * or checked here.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * InDoor实体
 */
public class InDoorEntity {
    @JSONField(name ="status")
    public String mStatus;

    @JSONField(name ="time")
    public String mTime;

    @JSONField(name ="status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name ="time")
    public String getTime() {
        return mTime;
    }

    @JSONField(name ="status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name ="time")
    public void setTime(String time) {
        this.mTime = time;
    }
}
