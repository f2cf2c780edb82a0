package cafebabe;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

/**
 * Receives the Bluetooth devices found or bonded. Implementers override one of the two names;
 * the result is delivered through onDeviceListResult, which hands it to onDevicesFound unless
 * overridden.
 */
public interface DeviceListCallback {
    default void onDeviceListResult(ArrayList<BluetoothDevice> devices) {
        onDevicesFound(devices);
    }

    default void onDevicesFound(ArrayList<BluetoothDevice> devices) {
    }
}
