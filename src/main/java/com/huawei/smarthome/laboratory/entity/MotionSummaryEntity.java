/*
 * Maps the JSON keys motionCount, roomId and status. The count is an int that stays 0 when never
 * set, while roomId and status are plain strings.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class MotionSummaryEntity {
    @JSONField(name ="motionCount")
    public int mMotionCount;

    /**
     * These are the same key names as roomId and status in DetailsEntity, though the two classes
     * are unrelated.
     */
    @JSONField(name ="roomId")
    public String mRoomId;

    @JSONField(name ="status")
    public String mStatus;

    @JSONField(name ="motionCount")
    public int getMotionCount() {
        return mMotionCount;
    }

    @JSONField(name ="roomId")
    public String getRoomId() {
        return mRoomId;
    }

    @JSONField(name ="status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name ="motionCount")
    public void setMotionCount(int motionCount) {
        mMotionCount = motionCount;
    }

    @JSONField(name ="roomId")
    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    @JSONField(name ="status")
    public void setStatus(String status) {
        mStatus = status;
    }
}
