/*
 * Each GATT event is fanned out to every callback subscribed under a tag, and the link events are
 * turned into a single init result for mConnectCallback. A connected state starts service
 * discovery, and either the discovery status or a disconnect becomes onInitBle. Subscribing and
 * disconnect are keyed by the same tags, so a tag's callback is dropped when its hold is released.
 * The GATT operator must be set before getCharacteristic or the last disconnect can reach a live
 * BluetoothGatt; until then they return null or skip the close.
 */
package cafebabe;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleBaseCallback;
import com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleConnectCallback;
import com.huawei.iotplatform.appcommon.homebase.ble.common.openapi.BleConnectConfigEntity;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One BLE device's connection, shared by the callers that hold it under their tags: the GATT
 * operator and its read and send tasks, and the subscribers told of the device's GATT events.
 * The connection is reported up once its services are discovered, and closed when the last tag
 * lets it go.
 */
public class BleConnectImpl {
    private static final String TAG = "BleConnectImpl";

    /**
     * Because this is a set, adding the same tag twice counts once, so a single disconnect per tag
     * releases its hold.
     */
    public final Set<String> mConnectTags = new CopyOnWriteArraySet<>();

    /**
     * Subscribers keyed by tag; subscribing again under the same tag replaces the earlier
     * callback.
     */
    public final Map<String, BleBaseCallback> mCallbackMap = new ConcurrentHashMap<>();

    public Context mContext;

    public BleConnectConfigEntity mConfigEntity;

    public BleGattOperator mBleGattAtomicOperation;

    public BleConnectCallback mConnectCallback;

    public BleDataReadTask mReadTask;

    public BleDataSendTask mDeviceBluetoothTask;

    /**
     * Operations done on the current connection.
     */
    public AtomicInteger mConnectCount = new AtomicInteger();

    /**
     * Each handler forwards the event to all subscribers, in the map's iteration order, before
     * acting on the connection itself.
     */
    public final BluetoothGattCallback mGattOperationCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A gatt without a device is reported with "" as its mac.
            String mac = gatt.getDevice() == null ? "" : gatt.getDevice().getAddress();
            for (BleBaseCallback callback : mCallbackMap.values()) {
                callback.onConnectionStateChange(mac, status, newState);
            }
            // Subscribers hear the state change before discovery starts or the failure reaches the
            // connect callback.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                notifyConnect(false);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            for (BleBaseCallback callback : mCallbackMap.values()) {
                callback.onServicesDiscovered(status);
            }
            // For example, status GATT_SUCCESS (0) gives onInitBle(true), and any other status
            // gives onInitBle(false).
            notifyConnect(status == BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value is converted to hex text once, and the same string goes to every
            // subscriber.
            String value = CommonLibUtil.parseByte2HexStr(characteristic.getValue());
            for (BleBaseCallback callback : mCallbackMap.values()) {
                callback.onCharacteristicChanged(value);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String value = CommonLibUtil.parseByte2HexStr(characteristic.getValue());
            for (BleBaseCallback callback : mCallbackMap.values()) {
                callback.onCharacteristicRead(value);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String value = CommonLibUtil.parseByte2HexStr(characteristic.getValue());
            for (BleBaseCallback callback : mCallbackMap.values()) {
                callback.onCharacteristicWrite(value);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            for (BleBaseCallback callback : mCallbackMap.values()) {
                callback.onMtuChanged(mtu, status);
            }
        }
    };

    private void notifyConnect(boolean isConnected) {
        // The field is read once into a local, so a change between the null check and the call
        // cannot make it null.
        BleConnectCallback callback = mConnectCallback;
        if (callback != null) {
            callback.onInitBle(isConnected);
        }
    }

    /**
     * Lets the connection go for this tag.
     *
     * @return true when no tag holds it any more and it was closed
     */
    public boolean disconnect(String tag) {
        mConnectTags.remove(tag);
        // The null check matters because ConcurrentHashMap rejects a null key and would throw.
        if (tag != null) {
            mCallbackMap.remove(tag);
        }
        // With tags {"a","b"}, disconnect("a") leaves {"b"} and returns false, and the link stays
        // open.
        if (!mConnectTags.isEmpty()) {
            return false;
        }
        Log.info(true, TAG, "close connection");
        // Without an operator there is nothing to close, but the result is still true.
        if (mBleGattAtomicOperation != null) {
            mBleGattAtomicOperation.close();
        }
        return true;
    }

    /**
     * The characteristic of the connected device's service, or null when either is not there.
     */
    public BluetoothGattCharacteristic getCharacteristic(String serviceUuid, String characteristicUuid) {
        // With no operator, or an operator with no gatt yet, the lookup ends at null.
        BluetoothGatt gatt = mBleGattAtomicOperation == null ? null : mBleGattAtomicOperation.getBluetoothGatt();
        if (gatt == null) {
            return null;
        }
        try {
            // A malformed UUID string throws IllegalArgumentException, which is caught below and
            // turned into null.
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        } catch (IllegalArgumentException e) {
            Log.error(true, TAG, "uuid invalid");
            return null;
        }
    }

    /**
     * Counts an operation done on the connection.
     */
    public void afterOperation() {
        // The count only grows; nothing in this class resets it.
        int count = mConnectCount.incrementAndGet();
        Log.info(true, TAG, "operation count ", count);
    }

    public boolean subscribeDataChangeEvent(String tag, BleBaseCallback callback) {
        // Null tags and callbacks are refused because ConcurrentHashMap accepts neither.
        if (tag == null || callback == null) {
            return false;
        }
        mCallbackMap.put(tag, callback);
        return true;
    }
}
