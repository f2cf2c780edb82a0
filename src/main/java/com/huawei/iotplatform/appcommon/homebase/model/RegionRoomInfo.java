/*
 * Pairs a region name with the RecommendRoomBean holding that region's room slots; both are
 * public, null until set, and passed through unchanged by the accessors.
 */
package com.huawei.iotplatform.appcommon.homebase.model;

/**
 * 添加房间推荐区域房间信息实体类
 */
public class RegionRoomInfo {
    public String mName;

    public RecommendRoomBean mRooms;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public RecommendRoomBean getRooms() {
        return mRooms;
    }

    public void setRooms(RecommendRoomBean rooms) {
        mRooms = rooms;
    }
}
