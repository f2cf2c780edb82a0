/*
 * Base type for detail data read through fastjson, with the keys currentData, historyData, roomId
 * and status. Neither list is initialized here, so both start null and may hold null elements. The
 * wake-up details adapter replaces null lists with an empty one and skips null elements before
 * charting currentData.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 详情实体
 */
public class DetailsEntity {
    /**
     * When charted, each element's index is used as the bar's x position.
     */
    @JSONField(name ="currentData")
    public List<Integer> mCurrentData;

    @JSONField(name ="historyData")
    public List<Integer> mHistoryData;

    @JSONField(name ="roomId")
    public String mRoomId;

    @JSONField(name ="status")
    public String mStatus;

    @JSONField(name ="currentData")
    public List<Integer> getCurrentData() {
        return mCurrentData;
    }

    @JSONField(name ="historyData")
    public List<Integer> getHistoryData() {
        return mHistoryData;
    }

    @JSONField(name ="roomId")
    public String getRoomId() {
        return mRoomId;
    }

    @JSONField(name ="status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name ="currentData")
    public void setCurrentData(List<Integer> currentData) {
        mCurrentData = currentData;
    }

    @JSONField(name ="historyData")
    public void setHistoryData(List<Integer> historyData) {
        mHistoryData = historyData;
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
