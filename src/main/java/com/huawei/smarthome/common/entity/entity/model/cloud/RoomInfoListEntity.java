/*
 * Wraps the list of room entries that fastjson binds to the JSON key rooms, with both accessors on
 * that same key.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;

import java.util.List;

/**
 * 房间信息实体类
 *
 */
public class RoomInfoListEntity {
    @JSONField(name = "rooms")
    public List<RoomCloudEntity> mRooms;

    @JSONField(name = "rooms")
    public List<RoomCloudEntity> getRooms() {
        return mRooms;
    }

    @JSONField(name = "rooms")
    public void setRooms(List<RoomCloudEntity> rooms) {
        // The list is stored by reference, so later changes the caller makes to it show through
        // here.
        mRooms = rooms;
    }

    @Override
    public String toString() {
        // The label printed is RoomInfoEntity, and each room prints through its own toString; an
        // unset list shows as null.
        return "RoomInfoEntity{" + "rooms=" + mRooms + '}';
    }
}
