package com.huawei.ailife.service.kit.callback;

/**
 * 设备删除监听
 */
public interface DeviceDeleteListener {
    /**
     * 设备被删除
     *
     * @param deviceId 设备ID
     */
    void onDeviceDelete(String deviceId);
}
