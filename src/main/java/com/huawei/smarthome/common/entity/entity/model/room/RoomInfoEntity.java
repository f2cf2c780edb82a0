/*
 * Wraps the room list found under the JSON key "rooms", with each element a RoomInfo. toString
 * prints the list through each RoomInfo's own toString, and prints null if the list is unset.
 */
package com.huawei.smarthome.common.entity.entity.model.room;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 房间列表实体类
 */
public class RoomInfoEntity {
    @JSONField(name = "rooms")
    public List<RoomInfo> mRooms;

    /**
     * 获取rooms
     *
     * @return rooms
     */
    @JSONField(name = "rooms")
    public List<RoomInfo> getRooms() {
        return mRooms;
    }

    /**
     * 设置 rooms
     *
     * @param rooms List<RoomInfo>
     */
    @JSONField(name = "rooms")
    public void setRooms(List<RoomInfo> rooms) {
        this.mRooms = rooms;
    }

    @Override
    public String toString() {
        return "RoomInfoEntity{" + "mRooms=" + mRooms + '}';
    }
}
