package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.huawei.smarthome.overseable.gatt.BleGattBaseController;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The GATT link of an overseas BLE device: connects by address and passes the link's events
 * (connection state, services, MTU, notifications) to the controller's callback.
 */
public class BleMessageHandler {
    private static final String TAG = "BleMessageHandler";

    private static final int MTU_SIZE = 512;

    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;

    public final BleGattBaseController.GattCallback callback;

    private volatile BluetoothGatt gatt;

    private String address;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
            callback.onConnectionStateChanged(status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
            List<BluetoothGattService> services = status == BluetoothGatt.GATT_SUCCESS
                ? bluetoothGatt.getServices() : Collections.<BluetoothGattService>emptyList();
            callback.onServiceDiscovered(services);
        }

        @Override
        public void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onSetMtuSuccess(mtu);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
            callback.onCharacteristicReceived(characteristic);
        }
    };

    public BleMessageHandler(Context context, BleGattBaseController.GattCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void connect(String macAddress) {
        connect(macAddress, false);
    }

    /**
     * Connects over LE; with autoConnect the system connects as soon as the device is in range.
     */
    public void connect(String macAddress, boolean autoConnect) {
        address = macAddress;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (context == null || adapter == null || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            Logger3.warn(true, TAG, "connect: no adapter or invalid address");
            callback.onInitialize(false);
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        gatt = device.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            callback.onInitialize(false);
        }
    }

    public void reconnect() {
        BluetoothGatt current = gatt;
        if (current == null) {
            connect(address, false);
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

    public void setMtu() {
        BluetoothGatt current = gatt;
        if (current != null) {
            current.requestMtu(MTU_SIZE);
        }
    }

    /**
     * Turns the characteristic's notifications on or off, locally and in its client config.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean isEnabled) {
        BluetoothGatt current = gatt;
        if (current == null || characteristic == null) {
            return;
        }
        current.setCharacteristicNotification(characteristic, isEnabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor != null) {
            descriptor.setValue(isEnabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            current.writeDescriptor(descriptor);
        }
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }
}
