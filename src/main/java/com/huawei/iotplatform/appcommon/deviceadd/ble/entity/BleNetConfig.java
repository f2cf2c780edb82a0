/*
 * Mutable holder of two int timings, each reachable as a public field or through its accessors.
 */
package com.huawei.iotplatform.appcommon.deviceadd.ble.entity;

/**
 * Connection timing of the BLE network configuration, in milliseconds.
 */
public class BleNetConfig {
    /**
     * Neither value is checked here; a field never set reads as 0.
     */
    public int connectOvertime;

    public int reconnectInterval;

    public int getConnectOvertime() {
        return connectOvertime;
    }

    public void setConnectOvertime(int connectOvertime) {
        this.connectOvertime = connectOvertime;
    }

    public int getReconnectInterval() {
        return reconnectInterval;
    }

    public void setReconnectInterval(int reconnectInterval) {
        this.reconnectInterval = reconnectInterval;
    }
}
