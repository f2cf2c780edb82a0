/*
 * Holds one device-change record for fastjson. Each public field and its getter and setter carry
 * the same JSONField key, so JSON keys such as devId map onto the m-prefixed fields whichever way
 * fastjson reaches them. The class holds no logic and no shared state. The services list holds
 * nested ServiceEntity objects and roomId is a boxed Long, so either stays null when its key is
 * absent.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DeviceDataChangeEntity implements Serializable {
    /**
     * Java serialization checks this value when it reads back a stored instance, so changing it
     * makes previously serialized objects fail to load.
     */
    public static final long serialVersionUID = -1268241422024667458L;

    @JSONField(name = "devId")
    public String mDeviceId;
    /**
     * The key here is deviceName, whereas HiLinkDeviceEntity reads its name from devName, so the
     * two entities cannot share name JSON without mapping.
     */
    @JSONField(name = "deviceName")
    public String mDeviceName;
    @JSONField(name = "gatewayId")
    public String mGatewayId;
    @JSONField(name = "roomId")
    public Long mRoomId;
    @JSONField(name = "roomName")
    public String mRoomName;
    @JSONField(name = "services")
    public List<ServiceEntity> mServices;
    @JSONField(name = "status")
    public String mStatus;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "gatewayId")
    public String getGatewayId() {
        return mGatewayId;
    }

    @JSONField(name = "roomId")
    public Long getRoomId() {
        return mRoomId;
    }

    @JSONField(name = "roomName")
    public String getRoomName() {
        return mRoomName;
    }

    @JSONField(name = "services")
    public List<ServiceEntity> getServices() {
        return mServices;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "deviceName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "gatewayId")
    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    @JSONField(name = "roomId")
    public void setRoomId(Long roomId) {
        this.mRoomId = roomId;
    }

    @JSONField(name = "roomName")
    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    @JSONField(name = "services")
    public void setServices(List<ServiceEntity> services) {
        this.mServices = services;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }
}
