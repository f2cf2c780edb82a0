/*
 * Each device the A2DP proxy reports as connected gets index 1 of its two-slot array in the shared
 * connectionStates map set to connected, keeping index 0, and the manager then refreshes that
 * device from the stored array.
 */
package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

/**
 * Receives the A2DP proxy once and seeds the A2DP slot of AccessoryBluetoothManager's connection
 * states with the devices already connected, then closes the proxy.
 */
public class A2dpProfileListener implements BluetoothProfile.ServiceListener {
    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (proxy == null) {
            return;
        }
        for (BluetoothDevice device : proxy.getConnectedDevices()) {
            String address = device.getAddress();
            int[] states = AccessoryBluetoothManager.connectionStates.get(address);
            // A missing entry, or one not exactly two long, starts again as {0, 0}, which drops
            // any old index 0 value.
            if (states == null || states.length != 2) {
                states = new int[] {0, 0};
            }
            states[1] = BluetoothProfile.STATE_CONNECTED;
            AccessoryBluetoothManager.connectionStates.put(address, states);
            // Runs after the put, so the refresh reads the updated array.
            AccessoryBluetoothManager.refreshDeviceState(address);
        }
        // The proxy is released only after all connected devices are read.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.closeProfileProxy(profile, proxy);
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        AppLogger.logInfo(true, "sg3", new Object[] {"a2dp proxy disconnected"});
    }
}
