/*
 * Implemented by the caller to follow a device scan: session id, batches of found devices,
 * discovery end, or an error code.
 */
package com.huawei.hilink.framework.kit.callback.deviceadd;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

import java.util.List;

/**
 * 设备扫描回调
 */
public interface DeviceScanCallback {
    void onSessionCreated(String sessionId);

    void onDeviceDiscovered(List<AddDeviceInfo> addDeviceInfos);

    void onDeviceDiscoveryFinished();

    void onFailure(int errorCode);
}
