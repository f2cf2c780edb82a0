/*
 * Groups rooms under one product, holding a product id and name and a list of RoomGroupInfo. Each
 * RoomGroupInfo in turn lists ItemDataInfo entries. All three classes are Serializable, so one
 * product serializes with its rooms and items.
 */
package com.huawei.smarthome.homeservice.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductGroupInfo implements Serializable {
    public static final long serialVersionUID = 5037714638300188822L;
    public String mProductId;
    public String mProductName;
    /**
     * Null until setRoomGroupInfos runs. The getter returns this same list, not a copy.
     */
    public ArrayList<RoomGroupInfo> mRoomGroupInfos;

    public String getProductName() {
        return this.mProductName;
    }

    public void setProductName(String productName) {
        this.mProductName = productName;
    }

    public String getProductId() {
        return this.mProductId;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public ArrayList<RoomGroupInfo> getRoomGroupInfos() {
        return this.mRoomGroupInfos;
    }

    public void setRoomGroupInfos(ArrayList<RoomGroupInfo> roomGroupInfos) {
        this.mRoomGroupInfos = roomGroupInfos;
    }
}
