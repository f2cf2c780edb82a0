/*
 * Concrete controller that the base class casts to. It turns the base controller's events into
 * BleCallback listener calls: initialization result, connect timeout, incoming notifications and
 * link close. After the first MTU success it creates the BluetoothPackageSender that writes
 * through the write characteristic, and it tears that sender down in stop().
 */
package com.huawei.smarthome.overseable.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Message;

import cafebabe.BleCallback;
import cafebabe.BleConnectHelper;
import cafebabe.BluetoothPackageSender;
import cafebabe.AppLogger;

import org.eclipse.californium.elements.util.Bytes;

/**
 * 海外对接其他设备的设备发单处理类
 *
 */
public class BleOverseaDeviceController extends BleGattBaseController {
    public static final String TAG = "BleOverseaDeviceController";

    public BleCallback listener;

    public BluetoothPackageSender packageSender;

    public BleOverseaDeviceController(Context context) {
        super(context);
    }

    /**
     * The base stop runs first, halting the handler and the GATT, then the sender is stopped and
     * cleared so the next onInit builds a new one.
     */
    @Override
    public void stop() {
        super.stop();
        if (packageSender != null) {
            packageSender.stopPackageData();
            packageSender = null;
        }
    }

    @Override
    public void onInit() {
        AppLogger.info(true, TAG, "set mtu success.");
        if (handler != null) {
            handler.removeMessages(1006);
        }
        // The sender is created once per connection, bound to the GATT and write characteristic
        // current at the first MTU success. Later MTU successes reuse it.
        if (packageSender == null) {
            // The trailing 1 is passed to the sender as is.
            packageSender = new BluetoothPackageSender(gattManager.getGatt(), firstCharacteristic, 1);
        }
        if (listener != null) {
            listener.onInitBle(true);
        }
    }

    @Override
    protected void handleSendDataAndConnectTimeOut(Message msg) {
        AppLogger.info(false, TAG, "handleSendDataAndConnectTimeOut: " + msg.what);
        BleConnectHelper.getInstance().controllerCache.removeDevice(deviceInfo);
        stop();
    }

    /**
     * Results that arrive after stop() are dropped, because isHandling is then false.
     */
    protected void handleInit(boolean isSuccess) {
        if (listener != null && isHandling) {
            AppLogger.info(true, TAG, "onInit -> bleGattCallback");
            listener.onInitBle(isSuccess);
        }
    }

    protected void onConnectOvertime() {
        if (listener != null && isHandling) {
            AppLogger.warn(true, TAG, "onInitBle, connectOvertime");
            listener.onInitBle(false);
        }
    }

    /**
     * A null characteristic is delivered as an empty byte array rather than null. Data is passed
     * on only while a listener is set and handling is on.
     */
    protected void getFromDeviceNotify(BluetoothGattCharacteristic characteristic) {
        AppLogger.info(true, TAG, "handleDeviceNotify, mIsHandling : ", isHandling);
        if (listener != null && isHandling) {
            if (characteristic == null) {
                listener.onDataReceived(Bytes.EMPTY);
            } else {
                AppLogger.info(true, TAG, "onUpdate");
                listener.onDataReceived(characteristic.getValue());
            }
        }
    }

    /**
     * No isHandling check is needed here, because the handler only dispatches NOTIFY_CLOSE_CONNECT
     * while handling. onReady is the listener's close signal.
     */
    protected void notifyListenerCloseConnect() {
        if (listener != null) {
            AppLogger.info(true, TAG, "notifyCloseConnect");
            listener.onReady();
        }
    }
}
