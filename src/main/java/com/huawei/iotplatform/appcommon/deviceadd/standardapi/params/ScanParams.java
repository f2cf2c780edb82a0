package com.huawei.iotplatform.appcommon.deviceadd.standardapi.params;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Device scanning parameters.
 */
public class ScanParams {
    /**
     * Device scanning type
     */
    @JSONField(name = "scanType")
    public int scanType = SCAN_ALL;

    /**
     * Scanning time of the Bluetooth devices
     */
    @JSONField(name = "bleScanTime")
    public int bleScanTime = 16000;

    /**
     * All modes are scanned.
     */
    public static final int SCAN_ALL = 0xff;

    /**
     * The Wi-Fi mode is scanned.
     */
    public static final int SCAN_WIFI = 1;

    /**
     * The Bluetooth mode is scanned.
     */
    public static final int SCAN_BLUETOOTH = 2;

    /**
     * The CoAP mode is scanned.
     */
    public static final int SCAN_COAP = 4;

    /**
     * The NAN mode is scanned.
     */
    public static final int SCAN_NAN = 8;

    /**
     * Obtains the device scanning type.
     *
     * @return scanning type
     */
    @JSONField(name = "scanType")
    public int getScanType() {
        // The scan type is a bit mask. SCAN_ALL is 0xff and sets every bit, so it covers Wi-Fi
        // (1), Bluetooth (2), CoAP (4) and NAN (8). For example, Wi-Fi plus CoAP is 1 | 4 = 5.
        return scanType;
    }

    /**
     * Sets the device scanning type.
     *
     * @param scanType Scanning type
     */
    @JSONField(name = "scanType")
    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    /**
     * Obtains the device scanning time.
     *
     * @return scanning time
     */
    @JSONField(name = "bleScanTime")
    public int getBleScanTime() {
        // The default of 16000 is used unless a caller or the parsed JSON sets another value.
        return bleScanTime;
    }

    /**
     * Set the device scanning time.
     *
     * @param bleScanTime Scanning time
     */
    @JSONField(name = "bleScanTime")
    public void setBleScanTime(int bleScanTime) {
        // The value is stored as given, with no check for zero or negative numbers.
        this.bleScanTime = bleScanTime;
    }
}
