/*
 * Connects a web page's Bluetooth calls to the Android Bluetooth stack and sends results back
 * through three page callbacks that are set beforehand. Scan, GATT, adapter-state and AiLifeProxy
 * events arrive on fixed listener fields, which forward them to whichever page callback is set at
 * that moment. When that callback is null, the event is dropped. One GATT client is held in
 * mBluetoothGatt: connect replaces it, and characteristic, subscription, MTU and priority calls
 * fail while it is null. mIsDiscovering is shared by the scan, timer and state-receiver paths, and
 * reset undoes the scan, connection, receiver and profile.
 */
package com.huawei.smarthome.ble.manager;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BleBaseCallback;
import com.huawei.smarthome.ble.jscallback.IJsBleAdapterChangeCallback;
import com.huawei.smarthome.ble.jscallback.IJsBleScanCallback;
import com.huawei.smarthome.ble.jscallback.IJsGattCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Bluetooth of a device web page: the adapter and its state, discovery, one GATT connection with
 * its characteristics, the A2DP profile, and the events of a device connected through the HiLink
 * service. Results go to the callbacks the page set.
 */
public class BleBluetoothManager {
    private static final String TAG = BleBluetoothManager.class.getSimpleName();
    /**
     * Codes returned by the int methods; FAIL is the same for every failure, so the caller cannot
     * tell the causes apart.
     */
    private static final int SUCCESS = 0;
    private static final int FAIL = 90001;
    /**
     * The standard Client Characteristic Configuration descriptor (0x2902); writing it tells the
     * remote device to start or stop pushing values.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Runs the timed stop of a scan on the main thread; stopBluetoothDevicesDiscovery clears every
     * pending post of this handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IJsBleScanCallback mScanCallback;
    private IJsGattCallback mGattCallback;
    private IJsBleAdapterChangeCallback mAdapterChangeCallback;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothA2dp mBluetoothA2dp;
    private BroadcastReceiver mStateReceiver;
    /**
     * The context the receiver was registered on, kept so that reset unregisters from the same
     * one.
     */
    private Context mReceiverContext;
    /**
     * Becomes true when a scan starts and false on stop, scan failure or any adapter state other
     * than on; it is reported to the page on each state change.
     */
    private boolean mIsDiscovering;
    /**
     * Read when setCharacteristicNotification runs, so a change affects later subscriptions only.
     */
    private boolean mIsIndication;

    /**
     * The same instance is passed to both startScan and stopScan, because stopScan identifies the
     * scan by its callback object.
     */
    private final ScanCallback mLeScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (mScanCallback != null) {
                mScanCallback.onScanResult(callbackType, result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if (mScanCallback != null) {
                mScanCallback.onBatchScanResults(results);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan is no longer running, so later state reports must not claim discovery.
            mIsDiscovering = false;
            if (mScanCallback != null) {
                mScanCallback.onScanFailed(errorCode);
            }
        }
    };

    private final BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Service discovery starts as soon as the link is up, so onServicesDiscovered
                // follows without a request from the page.
                gatt.discoverServices();
            }
            if (mGattCallback != null) {
                // newState is passed before status here, the reverse of the platform callback's
                // order.
                mGattCallback.onConnectionStateChange(gatt, newState, status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (mGattCallback != null) {
                mGattCallback.onServicesDiscovered(gatt, status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
            int status) {
            if (mGattCallback != null) {
                mGattCallback.onCharacteristicRead(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
            int status) {
            if (mGattCallback != null) {
                mGattCallback.onCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (mGattCallback != null) {
                mGattCallback.onCharacteristicChanged(gatt, characteristic);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (mGattCallback != null) {
                mGattCallback.onMtuChanged(gatt, mtu, status);
            }
        }
    };

    /**
     * Events of devices connected through AiLifeProxy, identified by deviceId rather than by a
     * BluetoothGatt; they go to the same page callback as direct GATT events.
     */
    private final BleBaseCallback mHiLinkSvcCallback = new BleBaseCallback() {
        @Override
        public void onCharacteristicChanged(String deviceId) {
            if (mGattCallback != null) {
                mGattCallback.onHiLinkSvcCharacteristicChanged(deviceId);
            }
        }

        @Override
        public void onCharacteristicRead(String deviceId) {
            if (mGattCallback != null) {
                mGattCallback.onHiLinkSvcCharacteristicRead(deviceId);
            }
        }

        @Override
        public void onCharacteristicWrite(String deviceId) {
            if (mGattCallback != null) {
                mGattCallback.onHiLinkSvcCharacteristicWrite(deviceId);
            }
        }

        @Override
        public void onConnectionStateChange(String deviceId, int status, int newState) {
            if (mGattCallback != null) {
                mGattCallback.onHiLinkSvcConnectionStateChange(deviceId, newState, status);
            }
        }

        @Override
        public void onServicesDiscovered(int state) {
            if (mGattCallback != null) {
                mGattCallback.onHiLinkSvcServicesDiscovered(state);
            }
        }

        @Override
        public void onMtuChanged(int mtu, int status) {
            if (mGattCallback != null) {
                mGattCallback.onHiLinkSvcMtuChanged(mtu, status);
            }
        }
    };

    /**
     * Each setter replaces the earlier callback; setting null silences that kind of event without
     * stopping the underlying scan or connection.
     */
    public void setBleScanCallback(IJsBleScanCallback callback) {
        mScanCallback = callback;
    }

    public void setBluetoothGattCallback(IJsGattCallback callback) {
        mGattCallback = callback;
    }

    public void setAdapterChangeCallback(IJsBleAdapterChangeCallback callback) {
        mAdapterChangeCallback = callback;
    }

    /**
     * Indications instead of notifications for the next characteristic subscriptions.
     *
     * @param enable true for indications
     */
    public void setEnableIndication(boolean enable) {
        mIsIndication = enable;
    }

    /**
     * Returns null for a null context or when the system has no BluetoothManager, which every
     * caller treats as failure.
     */
    public BluetoothAdapter getBluetoothAdapter(Context context) {
        if (context == null) {
            return null;
        }
        Object service = context.getSystemService(Context.BLUETOOTH_SERVICE);
        return service instanceof BluetoothManager ? ((BluetoothManager) service).getAdapter() : null;
    }

    /**
     * 0 when the adapter is on, else 90001.
     */
    public int openBluetoothAdapter(Context context) {
        // Only reports whether Bluetooth is already on; it never turns the adapter on.
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        return adapter != null && adapter.isEnabled() ? SUCCESS : FAIL;
    }

    /**
     * Ends discovery and the connection; 0 when there was an adapter.
     */
    public int closeBluetoothAdapter(Context context) {
        // The return value below reflects only whether an adapter exists, even when nothing was
        // scanning or connected.
        stopBluetoothDevicesDiscovery(context);
        disconnect(context);
        return getBluetoothAdapter(context) != null ? SUCCESS : FAIL;
    }

    /**
     * Tells the page of every change of the adapter's state.
     */
    public void registerStateChangeBroadcast(Context context) {
        // A second call while a receiver is registered does nothing, which avoids registering
        // twice.
        if (context == null || mStateReceiver != null) {
            return;
        }
        mStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                if (intent == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    return;
                }
                // A missing extra counts as off.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                // Transitional states such as turning on or turning off also clear the flag,
                // because scanning cannot continue through them.
                if (state != BluetoothAdapter.STATE_ON) {
                    mIsDiscovering = false;
                }
                if (mAdapterChangeCallback != null) {
                    // The code is always SUCCESS; the page learns the state only through the two
                    // booleans.
                    mAdapterChangeCallback.onStateChanged(state == BluetoothAdapter.STATE_ON, mIsDiscovering,
                        SUCCESS);
                }
            }
        };
        // The application context outlives a single screen, so the receiver stays valid until
        // reset.
        mReceiverContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mReceiverContext.registerReceiver(mStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Scans for devices offering one of the services, for the given time in milliseconds (0 scans
     * until stopped).
     *
     * @return 0 when the scan started, else 90001
     */
    public int startBluetoothDevicesDiscovery(Context context, String[] serviceUuids, int discoveryTime) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        // The LE scanner is only taken from an enabled adapter, so a switched-off adapter returns
        // FAIL.
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            return FAIL;
        }
        // Null or empty entries are skipped; if none remain the filter list is empty and every
        // advertising device is reported.
        List<ScanFilter> filters = new ArrayList<>();
        if (serviceUuids != null) {
            for (String uuid : serviceUuids) {
                if (!TextUtils.isEmpty(uuid)) {
                    try {
                        filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(uuid)).build());
                    } catch (IllegalArgumentException e) {
                        AppLogger.warn(true, TAG, new Object[]{"startBluetoothDevicesDiscovery invalid uuid"});
                        // One malformed UUID fails the whole call before scanning starts, even
                        // when the other entries are valid.
                        return FAIL;
                    }
                }
            }
        }
        // Low-latency mode finds devices fastest, at the highest power cost.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(filters, settings, mLeScanCallback);
        mIsDiscovering = true;
        // With discoveryTime 5000, the stop runs 5 s later on the main thread; 0 or a negative
        // value posts nothing, so the scan runs until stopped.
        if (discoveryTime > 0) {
            mHandler.postDelayed(() -> stopBluetoothDevicesDiscovery(context), discoveryTime);
        }
        return SUCCESS;
    }

    public int stopBluetoothDevicesDiscovery(Context context) {
        // Cancels a pending timed stop so that it cannot fire later.
        mHandler.removeCallbacksAndMessages(null);
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        // Cleared before the scanner check, so the flag is false even when the adapter is already
        // off and FAIL is returned.
        mIsDiscovering = false;
        if (scanner == null) {
            return FAIL;
        }
        scanner.stopScan(mLeScanCallback);
        return SUCCESS;
    }

    public BluetoothDevice getRemoteDevice(Context context, String address) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        // checkBluetoothAddress needs the uppercase colon form such as 00:11:22:AA:BB:CC;
        // lowercase or null addresses return null here.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return adapter.getRemoteDevice(address);
    }

    /**
     * Opens a GATT connection to the device, ending the one before.
     *
     * @return whether the connection was started
     */
    public boolean connect(Context context, String address) {
        BluetoothDevice device = getRemoteDevice(context, address);
        if (device == null) {
            return false;
        }
        // Only one GATT client is kept; the old one is disconnected and closed before the new one
        // is made.
        closeGatt();
        // autoConnect false connects directly now instead of waiting for the device; TRANSPORT_LE
        // forces LE on dual-mode devices.
        mBluetoothGatt = device.connectGatt(context, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
        // True means only that the attempt started; the outcome arrives later through
        // onConnectionStateChange.
        return mBluetoothGatt != null;
    }

    /**
     * Connects and asks for a connection priority: 0 balanced, 1 high, 2 low power.
     */
    public boolean connect(Context context, String address, int priority) {
        if (!connect(context, address)) {
            return false;
        }
        // Asked right after the attempt starts; its result is ignored, and true is returned once
        // the connection was started.
        requestConnectionPriority(priority);
        return true;
    }

    public void disconnect(Context context) {
        closeGatt();
    }

    private void closeGatt() {
        if (mBluetoothGatt != null) {
            // close after disconnect releases the client; without it the stack keeps a client slot
            // in use.
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            // Cleared so that later read, write, MTU and priority calls fail fast instead of using
            // a closed client.
            mBluetoothGatt = null;
        }
    }

    public int requestConnectionPriority(int priority) {
        // FAIL when there is no client or the stack refuses the request.
        return mBluetoothGatt != null && mBluetoothGatt.requestConnectionPriority(priority) ? SUCCESS : FAIL;
    }

    public boolean requestMtu(int mtu) {
        // True only means the request was sent; the size the device granted arrives through
        // onMtuChanged.
        return mBluetoothGatt != null && mBluetoothGatt.requestMtu(mtu);
    }

    /**
     * The characteristic of the connected device, null when not found.
     */
    public BluetoothGattCharacteristic getGattCharacteristic(String serviceId, String characteristicId) {
        if (mBluetoothGatt == null || TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(characteristicId)) {
            return null;
        }
        try {
            // getService finds nothing until service discovery has finished, so before that the
            // result is null.
            BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(serviceId));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicId));
        } catch (IllegalArgumentException e) {
            AppLogger.warn(true, TAG, new Object[]{"getGattCharacteristic invalid uuid"});
            return null;
        }
    }

    public boolean readCharacteristic(Context context, BluetoothGattCharacteristic characteristic) {
        // Read and write return true when the request is queued; the value or outcome comes
        // through onCharacteristicRead or onCharacteristicWrite. The Android GATT client takes one
        // request at a time, so a call made while another is pending returns false.
        return mBluetoothGatt != null && characteristic != null && mBluetoothGatt.readCharacteristic(characteristic);
    }

    public boolean writeCharacteristic(Context context, BluetoothGattCharacteristic characteristic) {
        return mBluetoothGatt != null && characteristic != null && mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * Turns the characteristic's notifications (or indications) on or off, locally and on the
     * device.
     */
    public boolean setCharacteristicNotification(Context context, BluetoothGattCharacteristic characteristic,
        boolean enable) {
        // Local routing of value changes is switched first; if that fails, the device is never
        // written.
        if (mBluetoothGatt == null || characteristic == null
            || !mBluetoothGatt.setCharacteristicNotification(characteristic, enable)) {
            return false;
        }
        // Without the configuration descriptor only the local switch is made, and true is
        // returned.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            return true;
        }
        // Disabling always writes the disable value; enabling writes the indication value when
        // mIsIndication is set, else the notification value.
        byte[] value = !enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            : mIsIndication ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        descriptor.setValue(value);
        // The result reflects only whether the descriptor write was queued on the client.
        return mBluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * Follows the events of a device connected through the HiLink service.
     */
    public boolean subscribleBleEvent(String deviceId) {
        // The proxy comes from a static field and may be null, which gives false.
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        // TAG is the subscriber key; unsubscribleBleEvent passes the same key so that it removes
        // this subscription.
        return proxy != null && proxy.subscribeBleEvent(TAG, deviceId, mHiLinkSvcCallback);
    }

    public boolean unsubscribleBleEvent(String deviceId) {
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        return proxy != null && proxy.unSubscribeBleEvent(TAG, deviceId);
    }

    /**
     * Gets the A2DP profile of the adapter for classic audio connections.
     */
    public void setBluetoothA2dp(Context context) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        // Once a profile is held, no second proxy is requested; until onServiceConnected runs,
        // getBluetoothA2dp returns null.
        if (adapter == null || mBluetoothA2dp != null) {
            return;
        }
        // The proxy arrives asynchronously through this listener, not as a return value.
        adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.A2DP && proxy instanceof BluetoothA2dp) {
                    // Other profiles or proxy types are ignored, so the field holds only a
                    // BluetoothA2dp.
                    mBluetoothA2dp = (BluetoothA2dp) proxy;
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                if (profile == BluetoothProfile.A2DP) {
                    // The proxy is no longer usable once its service disconnects.
                    mBluetoothA2dp = null;
                }
            }
        }, BluetoothProfile.A2DP);
    }

    public BluetoothA2dp getBluetoothA2dp() {
        return mBluetoothA2dp;
    }

    /**
     * Sets the device's A2DP connection priority through the profile's hidden setPriority.
     */
    public void setA2dpPriority(BluetoothDevice device, int priority) {
        if (mBluetoothA2dp == null || device == null) {
            return;
        }
        try {
            // getMethod finds public methods only; where the platform hides the method, the lookup
            // throws and the call is only logged.
            Method method = BluetoothA2dp.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            method.invoke(mBluetoothA2dp, device, priority);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            AppLogger.warn(true, TAG, new Object[]{"setA2dpPriority failed"});
        }
    }

    /**
     * Ends discovery and the connection and releases the receiver and the A2DP profile.
     */
    public void reset(Context context) {
        // The scan is stopped first, which also cancels any timed stop, so no later post acts on
        // released state.
        stopBluetoothDevicesDiscovery(context);
        closeGatt();
        if (mStateReceiver != null && mReceiverContext != null) {
            // Cleared so that a later registerStateChangeBroadcast registers again.
            mReceiverContext.unregisterReceiver(mStateReceiver);
            mStateReceiver = null;
        }
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        if (adapter != null && mBluetoothA2dp != null) {
            // The proxy is returned to the adapter and cleared so that setBluetoothA2dp can
            // request a new one.
            adapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);
            mBluetoothA2dp = null;
        }
    }
}
