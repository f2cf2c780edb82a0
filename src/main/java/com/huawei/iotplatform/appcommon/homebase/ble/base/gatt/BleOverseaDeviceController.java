/*
 * Adds the connection callback and the packet sender that the base controller's handlers fill in
 * and call, and extends stop so that it also tears the sender down.
 */
package com.huawei.iotplatform.appcommon.homebase.ble.base.gatt;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import cafebabe.BluetoothPackageSender;
import cafebabe.OverseaConnectCallback;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

public class BleOverseaDeviceController extends BleGattBaseController {
    public OverseaConnectCallback connectCallback;
    public BluetoothPackageSender packageSender;

    public BleOverseaDeviceController(Context context) {
        super(context);
    }

    /**
     * The base teardown runs first. Then the sender's characteristic and gatt references are
     * cleared, its handler's queued work is removed and the handler dropped, and its thread is
     * asked to quit safely; the sender itself stays assigned.
     */
    @Override
    public void stop() {
        super.stop();
        BluetoothPackageSender bluetoothPackageSender = this.packageSender;
        if (bluetoothPackageSender != null) {
            Log.info(true, "ij1", "stopPackageData");
            bluetoothPackageSender.characteristic = null;
            bluetoothPackageSender.gatt = null;
            Handler handler = bluetoothPackageSender.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                bluetoothPackageSender.handler = null;
            }
            HandlerThread handlerThread = bluetoothPackageSender.handlerThread;
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }
        }
    }
}
