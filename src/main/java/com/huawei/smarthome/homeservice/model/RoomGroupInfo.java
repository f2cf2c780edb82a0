/*
 * Holds one room's id, its name and the list of ItemDataInfo rows shown in it. It serializes
 * together with those rows.
 */
package com.huawei.smarthome.homeservice.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomGroupInfo implements Serializable {
    public static final long serialVersionUID = 5356714638300188822L;
    public ArrayList<ItemDataInfo> mItemDataInfos;
    /**
     * A long, unlike the string ids of devices. It defaults to 0 until set.
     */
    public long mRoomId;
    public String mRoomName;

    public String getRoomName() {
        return this.mRoomName;
    }

    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    public long getRoomId() {
        return this.mRoomId;
    }

    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    public ArrayList<ItemDataInfo> getItemDataInfos() {
        return this.mItemDataInfos;
    }

    /**
     * Named setItemDataInfo, while the getter is getItemDataInfos. Code that pairs accessors by
     * property name will not match the two.
     */
    public void setItemDataInfo(ArrayList<ItemDataInfo> itemDataInfos) {
        this.mItemDataInfos = itemDataInfos;
    }
}
