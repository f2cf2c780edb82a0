package com.jd.smartcloudmobilesdk.confignet.ble.core;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.IBinder;

import app.ble.gatt.ApiRequest;
import app.ble.gatt.ConfigListener;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.UUID;

/**
 * Runs the GATT operations of BLE configuration one at a time: a request waits in the queue until
 * the one before it is reported processed, as GATT allows a single operation in flight.
 */
public class BleService extends Service {
    /**
     * The client characteristic configuration descriptor that switches notifications on and off.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public ConfigListener configListener;

    public BleRequest currentRequest;

    public ApiRequest apiRequest;

    private final ArrayDeque<BleRequest> requests = new ArrayDeque<>();

    @Override
    public void onCreate() {
        super.onCreate();
        apiRequest = new ApiRequest(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public synchronized void addBleRequest(BleRequest request) {
        requests.add(request);
        if (currentRequest == null) {
            processNextRequest();
        }
    }

    /**
     * Called when the GATT callback for a request arrives; the next request then starts.
     */
    public synchronized void requestProcessed(String address, BleRequest.RequestType type, boolean success) {
        if (currentRequest != null && currentRequest.type == type && currentRequest.address.equals(address)) {
            currentRequest = null;
            processNextRequest();
        }
    }

    /**
     * Drops everything queued for a device that went away.
     */
    public synchronized void onDeviceDisconnected(BluetoothDevice device) {
        String address = device.getAddress();
        for (Iterator<BleRequest> it = requests.iterator(); it.hasNext();) {
            if (it.next().address.equals(address)) {
                it.remove();
            }
        }
        if (currentRequest != null && currentRequest.address.equals(address)) {
            currentRequest = null;
            processNextRequest();
        }
    }

    public void bleNotSupported() {
        stopSelf();
    }

    public void noBluetoothAdapter() {
        stopSelf();
    }

    private void processNextRequest() {
        while (currentRequest == null && !requests.isEmpty()) {
            BleRequest request = requests.poll();
            currentRequest = request;
            if (!start(request)) {
                currentRequest = null;
            }
        }
    }

    private boolean start(BleRequest request) {
        switch (request.type) {
            case CONNECT_GATT:
                return apiRequest.connect(request.address);
            case DISCOVER_SERVICE:
                return apiRequest.discoverServices(request.address);
            case CHARACTERISTIC_NOTIFICATION:
            case CHARACTERISTIC_INDICATION:
            case CHARACTERISTIC_STOP_NOTIFICATION:
                return apiRequest.setNotification(request.address, request.characteristic);
            case READ_CHARACTERISTIC:
                return apiRequest.readCharacteristic(request.address, request.characteristic);
            case WRITE_CHARACTERISTIC:
                request.characteristic.gattCharacteristic.setValue(request.data);
                return apiRequest.writeCharacteristic(request.address, request.characteristic);
            default:
                return false;
        }
    }
}
