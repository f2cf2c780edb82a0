/*
 * Describes one shared device as a fastjson bean: home, room, gateway and device ids and names,
 * node type, status, role and registry time, all kept as strings. It also holds two nested beans,
 * a DeviceTags under "devTags" and a DeviceDetailBean under "devInfo". Every field and its getter
 * and setter carry the same JSON key, so fastjson builds the nested objects from the matching
 * sub-objects, and toString prints the whole tree in one line.
 */
package com.huawei.smarthome.common.entity.sharedevice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分享设备详情实体类
 *
 */
public class ShareDeviceDetailInfo {
    @JSONField(name = "homeId")
    public String mHomeId;
    @JSONField(name = "roomId")
    public String mRoomId;
    @JSONField(name = "devId")
    public String mDevId;
    @JSONField(name = "gatewayId")
    public String mGatewayId;
    @JSONField(name = "roomName")
    public String mRoomName;
    @JSONField(name = "devName")
    public String mDevName;
    @JSONField(name = "nodeType")
    public String mNodeType;
    @JSONField(name = "status")
    public String mStatus;
    /**
     * A nested object that fastjson builds from the "devTags" sub-object; it stays null when that
     * key is absent.
     */
    @JSONField(name = "devTags")
    public DeviceTags mDeviceTags;
    /**
     * A primitive boolean, so an absent key reads as false and cannot be told apart from an
     * explicit false.
     */
    @JSONField(name = "isPreRevoked")
    public boolean mIsPreRevoked;
    @JSONField(name = "role")
    public String mRole;
    /**
     * Filled from the "devInfo" sub-object as a full DeviceDetailBean; this is the same key name
     * that ShareMemberAndDeviceInfo uses for a list of ShareDeviceInfo, but each class binds it to
     * its own type.
     */
    @JSONField(name = "devInfo")
    public DeviceDetailBean mDeviceDetailBean;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a time.
     */
    @JSONField(name = "registryTime")
    public String mRegistryTime;

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "roomId")
    public String getRoomId() {
        return mRoomId;
    }

    @JSONField(name = "devId")
    public String getDevId() {
        return mDevId;
    }

    @JSONField(name = "gatewayId")
    public String getGatewayId() {
        return mGatewayId;
    }

    @JSONField(name = "roomName")
    public String getRoomName() {
        return mRoomName;
    }

    @JSONField(name = "devName")
    public String getDevName() {
        return mDevName;
    }

    @JSONField(name = "nodeType")
    public String getNodeType() {
        return mNodeType;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "devTags")
    public DeviceTags getDeviceTags() {
        return mDeviceTags;
    }

    /**
     * The getter starts with getIs, and the explicit annotation fixes the key as "isPreRevoked"
     * whatever name fastjson would infer from the method name.
     */
    @JSONField(name = "isPreRevoked")
    public boolean getIsPreRevoked() {
        return mIsPreRevoked;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    /**
     * Returns the nested bean itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    @JSONField(name = "devInfo")
    public DeviceDetailBean getDeviceDetailBean() {
        return mDeviceDetailBean;
    }

    @JSONField(name = "registryTime")
    public String getRegistryTime() {
        return mRegistryTime;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "roomId")
    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    @JSONField(name = "devId")
    public void setDevId(String devId) {
        this.mDevId = devId;
    }

    @JSONField(name = "gatewayId")
    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    @JSONField(name = "roomName")
    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    @JSONField(name = "devName")
    public void setDevName(String devName) {
        this.mDevName = devName;
    }

    @JSONField(name = "nodeType")
    public void setNodeType(String nodeType) {
        this.mNodeType = nodeType;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name = "devTags")
    public void setDeviceTags(DeviceTags tags) {
        this.mDeviceTags = tags;
    }

    @JSONField(name = "isPreRevoked")
    public void setIsPreRevoked(boolean isPreRevoked) {
        this.mIsPreRevoked = isPreRevoked;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "devInfo")
    public void setDeviceDetailBean(DeviceDetailBean bean) {
        this.mDeviceDetailBean = bean;
    }

    @JSONField(name = "registryTime")
    public void setRegistryTime(String registryTime) {
        this.mRegistryTime = registryTime;
    }

    /**
     * The nested mDeviceTags and mDeviceDetailBean are printed through their own toString methods,
     * so the output includes their fields inline; if either is null, the text null appears in its
     * place.
     */
    @Override
    public String toString() {
        return "ShareDeviceInfo{" +
            "mHomeId='" + mHomeId + '\'' +
            ", mRoomId='" + mRoomId + '\'' +
            ", mDevId='" + mDevId + '\'' +
            ", mGatewayId='" + mGatewayId + '\'' +
            ", mRoomName='" + mRoomName + '\'' +
            ", mDevName='" + mDevName + '\'' +
            ", mNodeType='" + mNodeType + '\'' +
            ", mStatus='" + mStatus + '\'' +
            ", mDeviceTags='" + mDeviceTags + '\'' +
            ", mIsPreRevoked='" + mIsPreRevoked + '\'' +
            ", mDeviceDetailBean='" + mDeviceDetailBean + '\'' +
            ", mRole='" + mRole + '\'' +
            ", registryTime='" + mRegistryTime + '\'' +
            '}';
    }
}
