/*
 * Callback for a device scan session: its id, batches of discovered devices, the end of discovery,
 * or a failure code.
 */
package com.huawei.ailife.service.kit.callback;

import com.huawei.iotplatform.appcommon.deviceadd.standardapi.result.DiscoveredDevice;

import java.util.List;

/**
 * 设备扫描回调
 */
public interface DeviceScanCallback {
    void onSessionCreated(String sessionId);

    void onDeviceDiscovered(List<DiscoveredDevice> devices);

    void onDeviceDiscoveryFinished();

    void onFailure(int errorCode);
}
