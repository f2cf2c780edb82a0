package cafebabe;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Listener of a BLE GATT link: the connect result, the close of the link by the device, and each
 * characteristic report (the raw characteristic, or its service id with the payload as text or bytes).
 */
public interface BleCharacteristicListener {
    void onConnectStatus(boolean isConnected);

    void onNotifyCloseConnect();

    void onCharacteristicReport(int status, BluetoothGattCharacteristic characteristic);

    void onCharacteristicReport(int status, String serviceId, String payload);

    void onCharacteristicReport(int status, String serviceId, byte[] payload);
}
