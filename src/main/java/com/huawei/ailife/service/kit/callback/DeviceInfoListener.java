package com.huawei.ailife.service.kit.callback;

import com.huawei.ailife.service.kit.model.HiLinkDevice;

/**
 * DeviceInfoListener
 */
public interface DeviceInfoListener {
    /**
     * onDeviceInfoChange
     *
     * @param actionType action type
     * @param device ai life device
     */
    void onDeviceInfoChange(String actionType, HiLinkDevice device);
}
