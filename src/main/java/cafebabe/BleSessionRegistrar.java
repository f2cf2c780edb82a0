package cafebabe;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.Collections;

/**
 * The BLE scans of the add sessions: a low-latency scan for a callback until it is stopped, and
 * the session scan tasks run on the shared pool.
 */
public final class BleSessionRegistrar {
    private static final String TAG = "BleSessionRegistrar";

    private BleSessionRegistrar() {
    }

    /**
     * Scans for every device until {@link #stopScan} is called with the same callback.
     *
     * @return false when Bluetooth is off or has no LE scanner
     */
    @SuppressLint("MissingPermission")
    public static boolean startScan(ScanCallback callback) {
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null || callback == null) {
            Log.warn(true, TAG, "startScan: no scanner");
            return false;
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(Collections.emptyList(), settings, callback);
        return true;
    }

    @SuppressLint("MissingPermission")
    public static void stopScan(ScanCallback callback) {
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null || callback == null) {
            return;
        }
        scanner.stopScan(callback);
    }

    private static BluetoothLeScanner getScanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }
}
