package com.huawei.ailife.service.kit.model;

import com.huawei.iotplatform.appcommon.devicemanager.entity.AttachInfoEntity;

/**
 * 设备或网关的关联状态，字段与服务端下发的关联信息相同
 */
public class AttachInfo extends AttachInfoEntity.AttachInfo {
}
