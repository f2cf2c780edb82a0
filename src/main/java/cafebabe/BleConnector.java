package cafebabe;

import android.content.Context;

/**
 * The GATT connection of the BLE network config, as {@link BleGattConnector}: connected by address
 * only, and reset (disconnected and closed) before each new config.
 */
public class BleConnector extends BleGattConnector {
    public BleConnector(Context context, BleGattCallback callback) {
        super(context, callback);
    }

    public void connect(String macAddress) {
        connect(macAddress, 0);
    }

    public void reset() {
        disconnect();
        close();
    }
}
