/*
 * Carries only a device group's member list under devIds, the same key DeviceGroupRegister uses,
 * so a membership list can be read or written without the other registration keys.
 */
package com.huawei.smarthome.common.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.event.DeviceGroupMemberDeviceEntity;

import java.util.List;

/**
 * 设备组更新实体类
 */
public class DeviceGroupUpdateEntity {

    @JSONField(name = "devIds")
    public List<DeviceGroupMemberDeviceEntity> mDeviceIds;

    @JSONField(name = "devIds")
    public List<DeviceGroupMemberDeviceEntity> getDeviceIds() {
        return mDeviceIds;
    }

    @JSONField(name = "devIds")
    public void setDeviceIds(List<DeviceGroupMemberDeviceEntity> deviceEntities) {
        this.mDeviceIds = deviceEntities;
    }
}
