/*
 * Gives the kit its own type for device data change events and adds no fields of its own.
 */
package com.huawei.ailife.service.kit.model;

import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;

/**
 * 设备数据变化事件的内容，字段与 deviceDataChanged 事件的数据相同
 */
public class ProfileDataChangeEntity extends DeviceDataChangeEntity {
    private static final long serialVersionUID = 1L;
}
