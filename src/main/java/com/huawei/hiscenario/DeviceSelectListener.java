package com.huawei.hiscenario;

/**
 * 设备选择监听器
 */
public interface DeviceSelectListener {
}
