package com.huawei.ailife.service.kit.callback;

import com.huawei.ailife.service.kit.model.AttachInfo;

import java.util.List;

/**
 * 设备关联状态变化监听
 */
public interface DeviceAttachListener {
    /**
     * 关联状态变化，列表不为空
     *
     * @param attachInfos 变化的关联状态
     */
    void onDeviceAttachChange(List<AttachInfo> attachInfos);
}
