package com.jd.smartcloudmobilesdk.gateway;

import java.util.List;

/**
 * The sub-devices found by a gateway scan, and its end.
 */
public interface GatewayScanCallback {
    void onScan(List<GatewayScanDevice> devices);

    void onFinish();
}
