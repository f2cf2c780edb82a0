package com.huawei.ailife.service.kit.callback;

import com.huawei.ailife.service.kit.model.HiLinkDevice;

/**
 * DeviceAddListener
 */
public interface DeviceAddListener {
    /**
     * on device add
     *
     * @param deviceInfo hilink device
     */
    void onDeviceAdd(HiLinkDevice deviceInfo);
}
