package cafebabe;

import android.bluetooth.BluetoothDevice;

/**
 * Small checks on a remote Bluetooth device.
 */
public class BluetoothDeviceUtils {
    private BluetoothDeviceUtils() {
    }

    public static boolean isPaired(BluetoothDevice device) {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }
}
