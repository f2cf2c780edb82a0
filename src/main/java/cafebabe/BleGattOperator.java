package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.UUID;

/**
 * The single GATT operations on one BLE device: connect, read a characteristic and switch its
 * notifications on. The results arrive at the callback given at creation.
 */
public class BleGattOperator {
    private static final String TAG = "BleGattOperator";

    /**
     * The client characteristic configuration descriptor, which switches notifications on.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;

    private final BluetoothGattCallback callback;

    private BluetoothAdapter adapter;

    private BluetoothGatt bluetoothGatt;

    public BleGattOperator(Context context, BluetoothGattCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Looks up the Bluetooth adapter; without one every operation fails.
     */
    public void init() {
        BluetoothManager manager = context == null ? null
            : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    /**
     * Connects over LE, first starting a bond when asked and the device has none. An earlier link
     * is closed.
     *
     * @return whether the connection was started
     */
    public boolean connect(String mac, boolean needBond) {
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            Log.error(true, TAG, "connect adapter or mac invalid");
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        if (needBond && device.getBondState() == BluetoothDevice.BOND_NONE) {
            device.createBond();
        }
        close();
        bluetoothGatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
        return bluetoothGatt != null;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public boolean readBleCharacteristicValue(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = bluetoothGatt;
        return gatt != null && characteristic != null && gatt.readCharacteristic(characteristic);
    }

    /**
     * Switches on the characteristic's notifications, as indications when the characteristic only
     * indicates.
     *
     * @param writeType the write type of the characteristic for the writes that follow
     */
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, int writeType) {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null || characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        characteristic.setWriteType(writeType);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            return true;
        }
        boolean isIndicateOnly = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
            && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        descriptor.setValue(isIndicateOnly ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    /**
     * Ends the link and frees it.
     */
    public void close() {
        BluetoothGatt gatt = bluetoothGatt;
        bluetoothGatt = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }
}
