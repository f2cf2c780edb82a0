package com.jd.smartcloudmobilesdk.confignet.ble.core;

import android.bluetooth.BluetoothDevice;
import android.util.SparseArray;

import java.util.Arrays;

/**
 * A device seen in a BLE scan, with its advertisement split into AD records by type.
 */
public class BluetoothLeDevice {
    public final BluetoothDevice device;

    public final int rssi;

    public final byte[] scanRecord;

    public final long timestamp;

    public final AdRecordStore adRecordStore;

    /**
     * The AD records of an advertisement, keyed by AD type (a later record of a type replaces an
     * earlier one).
     */
    public static class AdRecordStore {
        public final SparseArray<AdRecord> records = new SparseArray<>();

        AdRecordStore(byte[] scanRecord) {
            int index = 0;
            while (scanRecord != null && index < scanRecord.length) {
                int length = scanRecord[index] & 0xFF;
                if (length == 0 || index + length >= scanRecord.length) {
                    break;
                }
                int type = scanRecord[index + 1] & 0xFF;
                records.put(type, new AdRecord(type, Arrays.copyOfRange(scanRecord, index + 2, index + length + 1)));
                index += length + 1;
            }
        }
    }

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
        this.adRecordStore = new AdRecordStore(scanRecord);
    }
}
