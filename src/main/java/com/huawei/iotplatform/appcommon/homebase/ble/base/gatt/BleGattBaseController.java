/*
 * Drives one GATT link to a BLE device through connection, service discovery, MTU setup and data
 * exchange, routing each BleGattCallback event to a handle method and timing each step with
 * delayed messages on a main-looper Handler. A connected state arms a connect timeout and
 * schedules discovery; finding both configured characteristics schedules MTU requests; an MTU
 * change marks init done, builds the packet sender and reports onInitBle(true). A disconnect
 * schedules either a reconnect or a full retry, and also a delayed close notice if init had
 * succeeded. The handler and four of the six callbacks do nothing while isHandling is false.
 * Several handlers cast this to BleOverseaDeviceController, so an instance must be of that
 * subclass.
 */
package com.huawei.iotplatform.appcommon.homebase.ble.base.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.BleConfigRequest;
import cafebabe.BleConnectHelper;
import cafebabe.BleGattCallback;
import cafebabe.BleGattConnector;
import cafebabe.BleGattControllerCache;
import cafebabe.BleTimeoutConfig;
import cafebabe.BluetoothPackageSender;
import cafebabe.DeviceCommandResultCallback;
import cafebabe.OverseaConnectCallback;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class BleGattBaseController {

    public Context context;

    /**
     * Supplies the MAC, connect mode, device ID and the two characteristic UUIDs. stop sets it to
     * null, so the handlers that read it rely on the isHandling check and on the purge of queued
     * messages.
     */
    public BleConfigRequest configRequest;

    /**
     * Supplies retryInterval and closeConnectDelay for the disconnect path; it must be set before
     * any disconnect event arrives.
     */
    public BleTimeoutConfig timeoutConfig;

    public BluetoothGattCharacteristic writeCharacteristic;

    public BleGattConnector gattConnector;

    /**
     * Volatile so a write from one thread, such as the one in stop, is seen by the main-looper
     * handler and by the GATT callbacks.
     */
    public volatile boolean isHandling;
    /**
     * A message that arrives while isHandling is false is consumed without running any step, so
     * timers still queued after stop do nothing.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (!isHandling) {
                return true;
            }
            int what = message.what;
            // 1002 connect timeout, 1003 discover services, 1004 set mtu, 1005 reconnect,
            // 1009/1010 send data or connect timeout, 1011 connect retry, 1012 close connect
            if (what == 1002) {
                BleGattBaseController.this.handleConnectOvertime();
            } else if (what == 1003) {
                BleGattBaseController.this.handleDiscoverService();
            } else if (what == 1004) {
                BleGattBaseController.this.handleSetMtu(message.arg1);
            } else if (what == 1005) {
                BleGattBaseController.this.handleReconnect();
            } else if (what == 1011) {
                BleGattBaseController.this.handleConnectRetry();
            } else if (what == 1012) {
                BleGattBaseController.this.notifyCloseConnect();
            } else if (what == 1009 || what == 1010) {
                BleGattBaseController.this.handleSendDataAndConnectTimeOut(what);
            }
            return false;
        }
    });
    /**
     * Both found flags are set only in handleServices and nothing shown clears them; once both are
     * true, later discovery results are rejected as a wrong state.
     */
    public boolean isWriteCharacteristicFound;
    public boolean isNotifyCharacteristicFound;
    /**
     * isConnected holds the last link state seen. isInitSuccess becomes true only when an MTU
     * change arrives while connected, and it decides whether a new connection reruns discovery and
     * whether a disconnect schedules the close notice.
     */
    public boolean isConnected;
    public boolean isInitSuccess;

    public BluetoothGattCharacteristic notifyCharacteristic;

    /**
     * Receives the outcome of each characteristic write; stop sets it to null, and after that
     * write results are only logged.
     */
    public DeviceCommandResultCallback writeDataResultCallback;
    public BleGattCallback gattCallback = new BleGattCallback() {
        public void onInit(boolean isSuccess) {
            BleGattBaseController.this.handleInit(isSuccess);
        }

        public void onConnectionState(int status, int newState) {
            BleGattBaseController.this.handleConnectionState(status, newState);
        }

        public void onServicesDiscovered(List<BluetoothGattService> list) {
            BleGattBaseController.this.handleServices(list);
        }

        public void onMtuChanged(int mtu) {
            BleGattBaseController.this.handleMtuChanged(mtu);
        }

        public void onNotify(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
            BleGattBaseController.this.handleDeviceNotify(bluetoothGattCharacteristic);
        }

        public void onCharacteristicWrite(BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
            BleGattBaseController.this.handleCharacteristicWrite(bluetoothGattCharacteristic, status);
        }
    };

    public BleGattBaseController(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
    }

    /**
     * Runs on message 1002, ten seconds after a connected state while init is unfinished. Every
     * message is removed first so no queued retry or discovery runs; onInitBle(false) is reported
     * only while still handling, and stop then tears the link down.
     */
    private void handleConnectOvertime() {
        Log.warn(true, "BleGattBaseController", "handleConnectOvertime");
        this.handler.removeCallbacksAndMessages(null);
        BleOverseaDeviceController overseaController = (BleOverseaDeviceController) this;
        if (overseaController.connectCallback != null && overseaController.isHandling) {
            Log.warn(true, "BleOverseaDeviceController", "onInitBle, connectOvertime");
            overseaController.connectCallback.onInitBle(false);
        }
        stop();
    }

    private void handleDiscoverService() {
        Log.info(true, "BleGattBaseController", "handleDiscoverService");
        this.gattConnector.discoverServices();
    }

    /**
     * MTU retry loop. The first message comes from handleServices with arg1 0; each run requests
     * the MTU and reposts 1004 with arg1 one higher after 1.5 s. With arg1 0, 1 and 2, three
     * requests go out, and arg1 3 logs the failure and stops. handleMtuChanged removes the pending
     * 1004, which ends the loop early.
     */
    private void handleSetMtu(int retryCount) {
        Log.info(true, "BleGattBaseController", "handleSetMtu scene 1");
        if (retryCount >= 3) {
            Log.warn(true, "BleGattBaseController", "set mtu fail.");
            return;
        }
        this.gattConnector.requestMtu();
        Message retryMessage = this.handler.obtainMessage(1004);
        retryMessage.arg1 = retryCount + 1;
        this.handler.sendMessageDelayed(retryMessage, 1500L);
    }

    private void handleReconnect() {
        Log.info(true, "BleGattBaseController", "handleReconnect ");
        this.gattConnector.reconnect();
    }

    /**
     * Full retry after a disconnect that came before the link counted as connected, or with status
     * 133. The old connection is disconnected and closed before a new connect with the request's
     * MAC and connect mode.
     */
    private void handleConnectRetry() {
        Log.info(true, "BleGattBaseController", "handleConnectRetry");
        this.gattConnector.disconnect();
        this.gattConnector.close();
        BleGattConnector connector = this.gattConnector;
        BleConfigRequest request = this.configRequest;
        connector.connect(request.mac, request.connectMode);
    }

    /**
     * Fires closeConnectDelay after a disconnect of an initialized link; a connected state before
     * then removes message 1012, so a quick reconnect reports no close.
     */
    private void notifyCloseConnect() {
        Log.info(true, "BleGattBaseController", "notifyCloseConnect");
        BleOverseaDeviceController overseaController = (BleOverseaDeviceController) this;
        if (overseaController.connectCallback != null) {
            Log.info(true, "BleOverseaDeviceController", "notifyCloseConnect");
            overseaController.connectCallback.onCloseConnect();
        }
    }

    /**
     * Removes this controller's entry from the shared BleConnectHelper cache and then stops. The
     * key is the MAC followed directly by the device ID, so MAC "AA:BB" and ID "7" give "AA:BB7".
     * If the request is null or the cache map is null or empty, the removal is skipped but stop
     * still runs.
     */
    private void handleSendDataAndConnectTimeOut(int what) {
        BleOverseaDeviceController overseaController = (BleOverseaDeviceController) this;
        Log.info("BleOverseaDeviceController", "handleSendDataAndConnectTimeOut: ", Integer.valueOf(what));
        BleGattControllerCache cache = BleConnectHelper.getInstance().controllerCache;
        BleConfigRequest request = overseaController.configRequest;
        LinkedHashMap deviceMap;
        if (request != null && (deviceMap = cache.controllers) != null && !deviceMap.isEmpty()) {
            Log.debug("dj1", "remove device");
            String key = request.mac + request.deviceId;
            cache.controllers.remove(key);
        } else {
            Log.error("dj1", "remove device is null");
        }
        overseaController.stop();
    }

    private void handleInit(boolean isSuccess) {
        BleOverseaDeviceController overseaController = (BleOverseaDeviceController) this;
        if (overseaController.connectCallback != null && overseaController.isHandling) {
            Log.info(true, "BleOverseaDeviceController", "onInit -> bleGattCallback");
            overseaController.connectCallback.onInitBle(isSuccess);
        }
    }

    private void handleConnectionState(int status, int newState) {
        Log.info(true, "BleGattBaseController", " handleConnectionState: ", Integer.valueOf(newState),
                "mIsConnected : ", Boolean.valueOf(this.isConnected), "isSuccess : ",
                Boolean.valueOf(this.isInitSuccess));
        if (!this.isHandling) {
            return;
        }
        if (newState != 0) {
            // 2 means connected
            if (newState == 2) {
                if (!this.isConnected) {
                    this.isConnected = true;
                }
                // Until init succeeds, each connected state restarts the flow: pending discovery,
                // MTU and timeout messages are replaced by a fresh 10 s timeout and by discovery
                // 500 ms later.
                if (!this.isInitSuccess) {
                    this.handler.removeMessages(1003);
                    this.handler.removeMessages(1004);
                    this.handler.removeMessages(1002);
                    this.handler.sendEmptyMessageDelayed(1002, 10000L);
                    this.handler.sendEmptyMessageDelayed(1003, 500L);
                }
                // Connected again, so any pending reconnect, full retry or close notice left by an
                // earlier disconnect is cancelled.
                this.handler.removeMessages(1005);
                this.handler.removeMessages(1011);
                this.handler.removeMessages(1012);
            }
        } else {
            // On a disconnect (state 0) of an initialized link, the close notice is delayed by
            // closeConnectDelay so that a reconnect in the meantime can cancel it.
            if (this.isInitSuccess) {
                this.handler.sendEmptyMessageDelayed(1012, this.timeoutConfig.closeConnectDelay);
            }
            // status 133 is a generic GATT error, retry the whole connection instead of reconnecting
            if (this.isConnected && status != 133) {
                this.handler.sendEmptyMessageDelayed(1005, this.timeoutConfig.retryInterval);
            } else {
                this.isConnected = false;
                this.handler.removeMessages(1011);
                this.handler.sendEmptyMessageDelayed(1011, this.timeoutConfig.retryInterval);
            }
        }
    }

    /**
     * Scans every discovered service for characteristics whose UUID string equals the configured
     * write or notify UUID, and turns on notifications for the notify one. UUID.toString gives
     * lowercase hex, so the configured strings must be lowercase to match.
     */
    private void handleServices(List<BluetoothGattService> services) {
        if (!this.isHandling) {
            return;
        }
        Log.info("BleGattBaseController", " handleServices");
        if (this.isWriteCharacteristicFound && this.isNotifyCharacteristicFound) {
            Log.warn("BleGattBaseController", " handleServices state is wrong");
            return;
        }
        // A null list or missing UUIDs return without scheduling another discovery, which leaves
        // the pending 1002 timeout to end the attempt.
        if (services == null) {
            Log.warn("BleGattBaseController", " handleServices gattServices is null");
            return;
        }
        BleConfigRequest request = this.configRequest;
        if (request == null || TextUtils.isEmpty(request.writeCharacteristicUuid)
                || TextUtils.isEmpty(this.configRequest.notifyCharacteristicUuid)) {
            Log.warn(true, "BleGattBaseController", "handleServices fail, ble device info is error.");
            return;
        }
        String writeUuid = this.configRequest.writeCharacteristicUuid;
        String notifyUuid = this.configRequest.notifyCharacteristicUuid;
        for (BluetoothGattService service : services) {
            if (service == null) {
                continue;
            }
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            if (characteristics == null) {
                continue;
            }
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                if (characteristic == null) {
                    continue;
                }
                String uuid = characteristic.getUuid().toString();
                if (writeUuid.equals(uuid)) {
                    this.writeCharacteristic = characteristic;
                    this.isWriteCharacteristicFound = true;
                }
                if (notifyUuid.equals(uuid)) {
                    this.notifyCharacteristic = characteristic;
                    this.gattConnector.setNotification(characteristic, true);
                    this.isNotifyCharacteristicFound = true;
                }
                if (this.isWriteCharacteristicFound && this.isNotifyCharacteristicFound) {
                    Log.info(true, "BleGattBaseController", "service init success");
                    break;
                }
            }
        }
        // Both paths replace any queued 1003 and 1004. On success the MTU step starts after 500
        // ms; otherwise discovery is retried every 500 ms until both characteristics are found or
        // the timeout fires.
        this.handler.removeMessages(1003);
        this.handler.removeMessages(1004);
        if (this.isWriteCharacteristicFound && this.isNotifyCharacteristicFound) {
            this.handler.sendEmptyMessageDelayed(1004, 500L);
        } else {
            Log.info(true, "BleGattBaseController", "init service failed, retry");
            this.handler.sendEmptyMessageDelayed(1003, 500L);
        }
    }

    /**
     * Ignored unless connected. Otherwise init is marked done, the connect timeout and MTU retries
     * are cancelled along with any pending 1006, a BluetoothPackageSender is built over the
     * connector's gatt and the found write characteristic, and onInitBle(true) is reported.
     */
    private void handleMtuChanged(int mtu) {
        Log.info(true, "BleGattBaseController", "onSetMtuSuccess mIsConnected ", Boolean.valueOf(this.isConnected));
        if (!this.isConnected) {
            return;
        }
        this.isInitSuccess = true;
        Handler baseHandler = this.handler;
        if (baseHandler != null) {
            baseHandler.removeMessages(1002);
        }
        BleOverseaDeviceController overseaController = (BleOverseaDeviceController) this;
        Log.info(true, "BleOverseaDeviceController", "set mtu success.");
        Handler overseaHandler = overseaController.handler;
        if (overseaHandler != null) {
            overseaHandler.removeMessages(1004);
            overseaController.handler.removeMessages(1006);
        }
        overseaController.packageSender = new BluetoothPackageSender(overseaController.gattConnector.getGatt(),
                overseaController.writeCharacteristic, 1);
        OverseaConnectCallback callback = overseaController.connectCallback;
        if (callback != null) {
            callback.onInitBle(true);
        }
    }

    private void handleDeviceNotify(BluetoothGattCharacteristic characteristic) {
        BleOverseaDeviceController overseaController = (BleOverseaDeviceController) this;
        Log.info(true, "BleOverseaDeviceController", "handleDeviceNotify, mIsHandling : ",
                Boolean.valueOf(overseaController.isHandling));
        // Passes the notified characteristic's value to onUpdate, or an empty array when the
        // characteristic is null, but only while a callback is set and the controller is handling.
        if (overseaController.connectCallback != null && overseaController.isHandling) {
            if (characteristic == null) {
                overseaController.connectCallback.onUpdate(CommonLibUtil.getEmptyByteArray());
            } else {
                Log.info(true, "BleOverseaDeviceController", "onUpdate");
                overseaController.connectCallback.onUpdate(characteristic.getValue());
            }
        }
    }

    private void handleCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
        Log.info(true, "BleGattBaseController", "handleCharacteristicWrite status: ", Integer.valueOf(status));
        // Status 0 (GATT success) maps to result 0 and any other status to -1; the two strings
        // passed are always empty.
        DeviceCommandResultCallback callback = this.writeDataResultCallback;
        if (callback == null) {
            Log.warn(true, "BleGattBaseController", "mWriteDataResultCallback is null.");
        } else if (status == 0) {
            callback.onResult(0, "", "");
        } else {
            callback.onResult(-1, "", "");
        }
    }

    /**
     * Clears the request and isHandling so that late callbacks and messages do nothing, then
     * disconnects, closes and drops the connector, removes every queued message and releases the
     * write callback. A second call finds the connector null and only clears the fields again.
     */
    public void stop() {
        Log.info(true, "BleGattBaseController", " stop");
        this.configRequest = null;
        this.isHandling = false;
        if (this.gattConnector != null) {
            this.gattConnector.disconnect();
            this.gattConnector.close();
            this.gattConnector = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.writeDataResultCallback = null;
    }
}
