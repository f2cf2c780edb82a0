package com.huawei.smarthome.ble.jscallback;

import android.bluetooth.le.ScanResult;

import java.util.List;

/**
 * 蓝牙扫描回调接口
 *
 */
public interface IJsBleScanCallback {

    /**
     * 蓝牙扫描结果回调
     *
     * @param callbackType 扫描结果相关类型
     * @param result       扫描结果
     */
    void onScanResult(int callbackType, ScanResult result);

    /**
     * 蓝牙扫描批量结果回调
     *
     * @param results 扫描批量结果
     */
    void onBatchScanResults(List<ScanResult> results);

    /**
     * 扫描失败结果回调
     *
     * @param errorCode 错误码
     */
    void onScanFailed(int errorCode);
}
