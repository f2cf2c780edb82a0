/*
 * Tracks one GATT link through two flags: connected and connecting are set by connection-state
 * events and cleared by close(). When the link comes up, the pending deadline message is dropped
 * and service discovery starts; handleServices then picks the two characteristics, switches
 * notifications on and reports readiness through onInitBle. Each failure path reports
 * onInitBle(false): the deadline passing while unconnected, a disconnect while connecting, or
 * missing service, GATT or request data. Notified bytes go to both callbacks, and the deadline
 * runs on the main looper.
 */
package com.huawei.iotplatform.appcommon.deviceadd.connect.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import cafebabe.BleConfigSessionCallback;
import cafebabe.BleConfigRequest;
import cafebabe.BleConnector;
import cafebabe.BleGattCallback;
import cafebabe.ConfigStepCallback;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleNetConfig;

import java.util.List;
import java.util.UUID;

/**
 * GATT link of the BLE network configuration: BleConfigApi connects it, the connection events
 * come back through {@link #connectCallback}, the write characteristic named by the request takes
 * the messages sent, and what the device notifies goes to {@link #msgCallback} (Base64) and to the
 * configuration callback. Message 1002 is the connect deadline.
 */
public class BleDeviceController implements BleController {
    private static final String TAG = "BleDeviceController";

    /**
     * The handler acts only on this message; close() clears it along with every other pending
     * message.
     */
    private static final int MSG_CONNECT_OVERTIME = 1002;

    /**
     * The standard Client Characteristic Configuration descriptor that switches notifications on.
     */
    private static final UUID NOTIFY_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;

    /**
     * Source of the BluetoothGatt; while it is null, getGatt yields null and discovery,
     * notification setup and close skip every GATT call.
     */
    public BleConnector connector;

    public BleNetConfig netConfig;

    /**
     * Supplies the two UUID strings handleServices matches; if it is unset or either string is
     * empty when services arrive, init is reported as failed.
     */
    public BleConfigRequest configRequest;

    public BleConfigInfo configInfo;

    /**
     * Each use checks for null, so events are dropped quietly while it is unset.
     */
    public BleConfigSessionCallback configCallback;

    /**
     * Hears the device's reply to the last message sent.
     */
    public ConfigStepCallback msgCallback;

    /**
     * The write characteristic, found once the services are discovered.
     */
    public BluetoothGattCharacteristic characteristic;

    /**
     * True from STATE_CONNECTED until a disconnect or close(); while it is true, the deadline
     * message does nothing.
     */
    public boolean connected;

    /**
     * Only cleared in this class; a disconnect that arrives while it is still set is what reports
     * init failure.
     */
    public boolean connecting;

    public boolean regMessageStarted;

    /**
     * Bound to the main looper, so the deadline handling runs on the main thread whichever thread
     * posted the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_CONNECT_OVERTIME) {
                handleConnectOvertime();
                return true;
            }
            // Any other message returns false, so it is left to the Handler's own handleMessage.
            return false;
        }
    });

    public final BleGattCallback connectCallback = new BleGattCallback() {
        // Only a failed init is reported here; success is reported later, once the services are
        // found.
        public void onInit(boolean isSuccess) {
            Log.info(true, TAG, "onInit ", Boolean.valueOf(isSuccess));
            if (!isSuccess && configCallback != null) {
                configCallback.onInitBle(false);
            }
        }

        public void onConnectionState(int status, int newState) {
            handleConnectionState(status, newState);
        }

        public void onServicesDiscovered(List<BluetoothGattService> services) {
            handleServices(services);
        }

        public void onMtuChanged(int mtu) {
            Log.info(true, TAG, "onMtuChanged ", Integer.valueOf(mtu));
        }

        public void onNotify(BluetoothGattCharacteristic notifyCharacteristic) {
            handleNotify(notifyCharacteristic);
        }

        public void onCharacteristicWrite(BluetoothGattCharacteristic writeCharacteristic, int status) {
            Log.info(true, TAG, "onCharacteristicWrite status: ", Integer.valueOf(status));
            // A failed write gets no reply, so the sender hears the failure here.
            if (status != 0 && msgCallback != null) {
                msgCallback.onResult("write fail", -1);
            }
        }
    };

    public BleDeviceController(Context context) {
        this.context = context;
    }

    private BluetoothGatt getGatt() {
        return connector == null ? null : connector.getGatt();
    }

    /**
     * A deadline that fires after the link came up is stale and ignored. Otherwise failure is
     * reported first and close() then drops the GATT and every pending message.
     */
    private void handleConnectOvertime() {
        if (connected) {
            return;
        }
        Log.warn(true, TAG, "connect overtime");
        connecting = false;
        if (configCallback != null) {
            configCallback.onInitBle(false);
        }
        close();
    }

    private void handleConnectionState(int status, int newState) {
        Log.info(true, TAG, "connection state: ", Integer.valueOf(newState), " status: ", Integer.valueOf(status));
        // 2 is BluetoothProfile.STATE_CONNECTED, 0 STATE_DISCONNECTED.
        if (newState == 2) {
            connected = true;
            connecting = false;
            // Stops the deadline from later tearing down a link that is now up.
            handler.removeMessages(MSG_CONNECT_OVERTIME);
            BluetoothGatt gatt = getGatt();
            if (gatt != null) {
                // Discovery answers through onServicesDiscovered, which leads to handleServices.
                gatt.discoverServices();
            }
        } else if (newState == 0) {
            // Read before the reset below clears it; otherwise the failure check could never pass.
            boolean wasConnecting = connecting;
            connected = false;
            connecting = false;
            // Clears the write target so nothing is sent over a link that is gone.
            characteristic = null;
            // A link lost before it was set up ends the attempt.
            if (wasConnecting && configCallback != null) {
                handler.removeMessages(MSG_CONNECT_OVERTIME);
                configCallback.onInitBle(false);
            }
        }
    }

    /**
     * Finds the write and notify characteristics the request names (UUID.toString() form, lower
     * case) and switches the notifications on; the link is ready when both are there.
     */
    private void handleServices(List<BluetoothGattService> services) {
        // Local copies, so the checks and the loop see the same request and GATT.
        BleConfigRequest request = configRequest;
        BluetoothGatt gatt = getGatt();
        if (services == null || gatt == null || request == null || TextUtils.isEmpty(request.writeCharacteristicUuid)
                || TextUtils.isEmpty(request.notifyCharacteristicUuid)) {
            Log.warn(true, TAG, "handleServices fail, ble device info is error.");
            if (configCallback != null) {
                configCallback.onInitBle(false);
            }
            return;
        }
        BluetoothGattCharacteristic notifyCharacteristic = null;
        for (BluetoothGattService service : services) {
            if (service == null || service.getCharacteristics() == null) {
                continue;
            }
            for (BluetoothGattCharacteristic item : service.getCharacteristics()) {
                // A null item gets an empty UUID, which can match neither request string because
                // both were checked as non-empty.
                String uuid = item == null ? "" : item.getUuid().toString();
                // If several services hold a matching UUID, the last one found wins.
                if (request.writeCharacteristicUuid.equals(uuid)) {
                    characteristic = item;
                }
                if (request.notifyCharacteristicUuid.equals(uuid)) {
                    notifyCharacteristic = item;
                }
            }
        }
        if (notifyCharacteristic != null) {
            // This switches notifications on only locally; the descriptor write below also asks
            // the device to send them. Without the descriptor, only the local switch is set.
            gatt.setCharacteristicNotification(notifyCharacteristic, true);
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(NOTIFY_DESCRIPTOR_UUID);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }
        // Readiness depends only on both characteristics being found, not on whether the
        // descriptor was present or its write has finished.
        boolean isReady = characteristic != null && notifyCharacteristic != null;
        Log.info(true, TAG, "service init: ", Boolean.valueOf(isReady));
        if (configCallback != null) {
            configCallback.onInitBle(isReady);
        }
    }

    private void handleNotify(BluetoothGattCharacteristic notifyCharacteristic) {
        // A null characteristic or value drops the event without calling either callback.
        byte[] value = notifyCharacteristic == null ? null : notifyCharacteristic.getValue();
        if (value == null) {
            return;
        }
        if (msgCallback != null) {
            // NO_WRAP keeps the text on one line; 0 marks a received reply, while a failed write
            // is reported with -1.
            msgCallback.onResult(Base64.encodeToString(value, Base64.NO_WRAP), 0);
        }
        if (configCallback != null) {
            configCallback.onDataReceived(value);
        }
    }

    @Override
    public void close() {
        Log.info(true, TAG, "close");
        // A null token removes every message and callback, so a pending deadline cannot fire after
        // close.
        handler.removeCallbacksAndMessages(null);
        connected = false;
        connecting = false;
        characteristic = null;
        BluetoothGatt gatt = getGatt();
        // disconnect() ends the link and close() then releases the GATT client.
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }
}
