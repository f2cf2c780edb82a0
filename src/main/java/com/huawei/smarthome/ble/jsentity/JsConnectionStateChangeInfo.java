/*
 * Holds the device id and connected flag sent to JavaScript on a connection state change.
 */
package com.huawei.smarthome.ble.jsentity;

/**
 * js Connection State Change
 *
 */
public class JsConnectionStateChangeInfo {
    public String mDeviceId;

    /**
     * True only when the reported state is BluetoothProfile.STATE_CONNECTED.
     */
    public boolean mIsConnected;

    public String getDeviceId() {
        return mDeviceId;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    public void setConnected(boolean isConnected) {
        this.mIsConnected = isConnected;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }
}
