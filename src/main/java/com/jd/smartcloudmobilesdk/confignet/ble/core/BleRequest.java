package com.jd.smartcloudmobilesdk.confignet.ble.core;

import app.ble.gatt.GattCharacteristicWrapper;

/**
 * One queued GATT operation on a device: what to do, on which address, and for characteristic
 * operations the characteristic and the text to write.
 */
public class BleRequest {
    public final RequestType type;

    public final String address;

    public final GattCharacteristicWrapper characteristic;

    public final String data;

    public enum RequestType {
        CONNECT_GATT, DISCOVER_SERVICE, CHARACTERISTIC_NOTIFICATION, CHARACTERISTIC_INDICATION,
        CHARACTERISTIC_STOP_NOTIFICATION, READ_CHARACTERISTIC, WRITE_CHARACTERISTIC
    }

    public BleRequest(RequestType type, String address) {
        this(type, address, null, null);
    }

    public BleRequest(RequestType type, String address, GattCharacteristicWrapper characteristic) {
        this(type, address, characteristic, null);
    }

    public BleRequest(RequestType type, String address, GattCharacteristicWrapper characteristic, String data) {
        this.type = type;
        this.address = address;
        this.characteristic = characteristic;
        this.data = data;
    }
}
