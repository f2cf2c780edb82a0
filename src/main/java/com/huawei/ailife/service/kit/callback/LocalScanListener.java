/*
 * Receives local scan results in batches, plus a finish notice or a failure carrying an error
 * code.
 */
package com.huawei.ailife.service.kit.callback;

import com.huawei.ailife.service.kit.model.LocalHiLinkDevice;

import java.util.List;

/**
 * 本地设备扫描监听
 */
public interface LocalScanListener {
    /**
     * 发现新设备，每批回调一次
     *
     * @param devices 本批发现的设备
     */
    void onScanNewDevice(List<LocalHiLinkDevice> devices);

    void onScanFinish();

    void onScanFailed(int errorCode);
}
