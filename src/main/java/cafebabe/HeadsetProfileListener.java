package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

/**
 * Receives the headset proxy once and seeds the headset slot of AccessoryBluetoothManager's
 * connection states with the devices already connected (see onProfileConnected), then closes the
 * proxy.
 */
public class HeadsetProfileListener implements BluetoothProfile.ServiceListener {
    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (proxy == null) {
            return;
        }
        AccessoryBluetoothManager.onProfileConnected(proxy);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.closeProfileProxy(profile, proxy);
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        AppLogger.logInfo(true, "sg3", new Object[] {"headset proxy disconnected"});
    }
}
