package com.jd.smartcloudmobilesdk.confignet.ble.base;

/**
 * A device found by a BLE scan.
 */
public interface BleScanCallback {
    void onScan(BleDevice device);
}
