/*
 * Carries a per-room wake-up summary that fastjson maps from the keys "roomId", "status" and
 * "wakeCount". The accessors only read and write the public fields, so no value is checked. When a
 * key is missing from the JSON, the strings stay null and the count stays 0.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * summary for wake up
 *
 */

public class WakeUpSummaryEntity {
    @JSONField(name = "roomId")
    public String mRoomId;

    @JSONField(name = "status")
    public String mStatus;

    @JSONField(name = "wakeCount")
    public int mWakeCount;

    @JSONField(name = "roomId")
    public String getRoomId() {
        return this.mRoomId;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return this.mStatus;
    }

    @JSONField(name = "wakeCount")
    public int getWakeCount() {
        return this.mWakeCount;
    }

    @JSONField(name = "roomId")
    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name = "wakeCount")
    public void setWakeCount(int wakeCount) {
        this.mWakeCount = wakeCount;
    }
}
