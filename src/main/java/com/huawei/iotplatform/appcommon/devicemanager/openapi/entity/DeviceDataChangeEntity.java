/*
 * Carries a device data change payload mapped with fastjson: device id, name, gateway, room,
 * status and a list of service entries. Each field and its getter and setter carry the same
 * JSONField name, so the JSON key is the same whether fastjson reads the fields or the accessors;
 * for example the key "devId" always fills and reads mDeviceId. The class is Serializable with a
 * fixed version id.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;

import java.io.Serializable;
import java.util.List;

public class DeviceDataChangeEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable across builds as long as
     * the field layout stays compatible.
     */
    public static final long serialVersionUID = -1268241422024667458L;
    @JSONField(name = "devId")
    public String mDeviceId;
    @JSONField(name = "deviceName")
    public String mDeviceName;
    @JSONField(name = "gatewayId")
    public String mGatewayId;
    /**
     * Boxed Long so a payload without roomId leaves null rather than a misleading 0.
     */
    @JSONField(name = "roomId")
    public Long mRoomId;
    @JSONField(name = "roomName")
    public String mRoomName;
    @JSONField(name = "services")
    public List<ServiceEntity> mServices;
    @JSONField(name = "status")
    public String mStatus;

    @JSONField(name = "status")
    public String getStatus() {
        return this.mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return this.mDeviceName;
    }

    @JSONField(name = "deviceName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "gatewayId")
    public String getGatewayId() {
        return this.mGatewayId;
    }

    @JSONField(name = "gatewayId")
    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    @JSONField(name = "roomId")
    public Long getRoomId() {
        return this.mRoomId;
    }

    @JSONField(name = "roomId")
    public void setRoomId(Long roomId) {
        this.mRoomId = roomId;
    }

    @JSONField(name = "roomName")
    public String getRoomName() {
        return this.mRoomName;
    }

    @JSONField(name = "roomName")
    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    @JSONField(name = "services")
    public List<ServiceEntity> getServices() {
        return this.mServices;
    }

    @JSONField(name = "services")
    public void setServices(List<ServiceEntity> serviceEntityList) {
        this.mServices = serviceEntityList;
    }
}
