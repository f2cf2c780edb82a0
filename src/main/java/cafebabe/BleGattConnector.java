/*
 * Wraps one Android GATT connection to a device address and forwards each platform GATT event to
 * the BleGattCallback given at construction. connect opens the link and stores the address and
 * mode. reconnect then either reuses the live BluetoothGatt or starts over once close has cleared
 * it. Every operation reads the shared gatt field into a local first, so a close that nulls the
 * field between the check and the call does not leave the method holding null. Service discovery,
 * MTU and notification setup are only requested here; their results come back through the
 * callback.
 */
package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * One GATT connection to a BLE device by its MAC address. Every GATT event goes to the
 * {@link BleGattCallback} given at creation; a connection that cannot be started is reported as
 * onInit(false).
 */
public class BleGattConnector {
    private static final String TAG = "BleGattConnector";
    private static final int MTU_SIZE = 512;
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;
    public final BleGattCallback callback;
    private volatile BluetoothGatt gatt;
    private String mac;
    private int connectMode;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
            callback.onConnectionState(status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
            // A failed discovery is passed on as an empty list instead of being dropped, so the
            // controller still gets an answer.
            List<BluetoothGattService> services = status == BluetoothGatt.GATT_SUCCESS
                ? bluetoothGatt.getServices() : Collections.emptyList();
            callback.onServicesDiscovered(services);
        }

        @Override
        public void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int status) {
            // Only a successful MTU change is forwarded; a failed request produces no callback at
            // all.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onMtuChanged(mtu);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
            callback.onNotify(characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic,
            int status) {
            callback.onCharacteristicWrite(characteristic, status);
        }
    };

    public BleGattConnector(Context context, BleGattCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Connects over LE to the device at this address; the mode is kept for {@link #reconnect}.
     */
    public void connect(String macAddress, int mode) {
        // Address and mode are stored before they are checked, so a later reconnect retries with
        // these same values even when this attempt fails.
        mac = macAddress;
        connectMode = mode;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no context, no adapter or a malformed address, onInit(false) is reported at once
        // and no connection is attempted.
        if (context == null || adapter == null || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            AppLogger.warn(true, TAG, "connect: no adapter or invalid address");
            callback.onInit(false);
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        // autoConnect false makes this a direct attempt, and TRANSPORT_LE forces BLE on dual-mode
        // devices.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            callback.onInit(false);
        }
    }

    public void reconnect() {
        // A null here means close ran or connect never produced a link, so a full connect with the
        // stored address and mode follows; otherwise the existing object reconnects.
        BluetoothGatt current = gatt;
        if (current == null) {
            connect(mac, connectMode);
        } else {
            current.connect();
        }
    }

    public void disconnect() {
        BluetoothGatt current = gatt;
        if (current != null) {
            current.disconnect();
        }
    }

    public void close() {
        BluetoothGatt current = gatt;
        // Clearing the field before closing means later calls see null, so reconnect builds a
        // fresh connection instead of reusing a closed one.
        gatt = null;
        if (current != null) {
            current.close();
        }
    }

    public void discoverServices() {
        BluetoothGatt current = gatt;
        if (current != null) {
            current.discoverServices();
        }
    }

    public void requestMtu() {
        BluetoothGatt current = gatt;
        if (current != null) {
            // 512 is only a request; the negotiated size, which may be smaller, arrives through
            // onMtuChanged.
            current.requestMtu(MTU_SIZE);
        }
    }

    /**
     * Turns the characteristic's notifications on or off, locally and in its client config.
     */
    public void setNotification(BluetoothGattCharacteristic characteristic, boolean isEnabled) {
        BluetoothGatt current = gatt;
        if (current == null || characteristic == null) {
            return;
        }
        // The local flag only lets this side deliver notifications; the descriptor write asks the
        // device to send them. Without the descriptor, only the local flag changes.
        current.setCharacteristicNotification(characteristic, isEnabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor != null) {
            descriptor.setValue(isEnabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            // The write's result is not checked here; its completion is not forwarded either,
            // since the GATT callback above has no descriptor-write handler.
            current.writeDescriptor(descriptor);
        }
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }
}
