package com.huawei.iotplatform.appcommon.deviceadd.connect.gatt;

/**
 * A GATT link to one device being configured, kept by the controller manager under the device id.
 */
public interface BleController {
    /**
     * Drops the link; the controller is not used again afterwards.
     */
    void close();
}
