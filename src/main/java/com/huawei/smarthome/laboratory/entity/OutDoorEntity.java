/*
 * Carries one out-door record as two strings that fastjson maps to the keys "status" and "time".
 * Both stay null until they are set or deserialized, and neither format is checked here.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * summary for out door
 *
 */

public class OutDoorEntity {
    @JSONField(name = "status")
    public String mStatus;

    @JSONField(name = "time")
    public String mTime;

    @JSONField(name = "status")
    public String getStatus() {
        return this.mStatus;
    }

    @JSONField(name = "time")
    public String getTime() {
        return this.mTime;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name = "time")
    public void setTime(String time) {
        this.mTime = time;
    }
}
