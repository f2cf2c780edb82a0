/*
 * Extends the framework's cloud room entity with a home ID and the list of devices in the room,
 * mapped to the JSON keys "homeId" and "devices". The class has the same simple name as its
 * superclass, so the parent is written with its fully qualified name.
 */
package com.huawei.smarthome.common.entity.entity.model.room;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * 云侧房间
 */
public class RoomCloudEntity extends com.huawei.hilink.framework.kit.entity.RoomCloudEntity {
    @JSONField(name = "homeId")
    public String mHomeId;
    /**
     * The setter stores the given list itself, so later changes to that list show through
     * getDevices. The field is null when the key is absent.
     */
    @JSONField(name = "devices")
    public List<AiLifeDeviceEntity> mDevices;

    /**
     * 获取devices
     *
     * @return devices
     */
    @JSONField(name = "devices")
    public List<AiLifeDeviceEntity> getDevices() {
        return mDevices;
    }

    /**
     * 获取homeId
     *
     * @return homeId
     */
    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    /**
     * 设置devices
     *
     * @param devices List<AiLifeDeviceEntity>
     */
    @JSONField(name = "devices")
    public void setDevices(List<AiLifeDeviceEntity> devices) {
        this.mDevices = devices;
    }

    /**
     * 设置homeId
     *
     * @param homeId String
     */
    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }
}
