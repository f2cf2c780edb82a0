package com.jd.smartcloudmobilesdk.confignet.wifi;

import java.util.List;

/**
 * The devices found by one round of a Wi-Fi scan.
 */
public interface WiFiScanCallback {
    void onScan(List<WiFiScanDevice> devices);
}
