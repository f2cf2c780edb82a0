// Stand-in for the vendor BtTwsWearDetectionEx (not served as a jar): only what this app calls.
package com.huawei.android.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, per earphone, whether the system's wear detection is on (1) or off (0).
 */
public final class BtTwsWearDetectionEx {
    private static final Map<String, Integer> SUPPORT = new ConcurrentHashMap<>();

    private BtTwsWearDetectionEx() {
    }

    public static int getTwsWearDetectionSupport(BluetoothDevice device) {
        Integer value = device == null ? null : SUPPORT.get(device.getAddress());
        return value == null ? 0 : value;
    }

    public static void setTwsWearDetectionSupport(BluetoothDevice device, int value) {
        if (device != null) {
            SUPPORT.put(device.getAddress(), value);
        }
    }
}
