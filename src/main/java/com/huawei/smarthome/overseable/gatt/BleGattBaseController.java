/*
 * Runs a BLE GATT link to one device through a main-looper Handler. Connector events arrive
 * through gattCallback and post delayed messages, and handleMessage dispatches each message to
 * discovery, MTU request, reconnect, retry, timeout or close notice. Setup goes connect, then
 * service discovery every 500 ms until both the write and the notify characteristic are found,
 * then an MTU request 500 ms later, then onInit once the MTU succeeds while connected. The flags
 * isConnected, isMtuSet, isFirstCharReady and isSecondCharReady gate each step. Once isHandling is
 * false, every queued message and callback is ignored. The concrete subclass must be
 * BleOverseaDeviceController, because context() casts to it.
 */
package com.huawei.smarthome.overseable.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cafebabe.BleConfigRequest;
import cafebabe.BleConnectHelper;
import cafebabe.BleGattConnector;
import cafebabe.BleTimeoutConfig;
import cafebabe.AppLogger;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 海外gatt回调及消息队列实现类,初始化gatt及服务,并发单等
 *
 */
public abstract class BleGattBaseController {
    public static final String TAG = "BleGattBaseController";

    public static final String WRITE_CHARACTERISTIC_102_UUID = "00008e30-0000-1000-8000-00805f9b34fb";

    public static final String READ_CHARACTERISTIC_102_UUID = "00008e32-0000-1000-8000-00805f9b34fb";

    /**
     * Message codes for handler. ACK_DATA_TIME_OUT and PONG_TIME_OUT share one branch and are
     * handed to the subclass with the Message, so it can tell which one fired.
     */
    protected static final int TIME_OUT = 1002;

    protected static final int HANDLE_SERVICE_DISCOVERED = 1003;

    protected static final int HANDLE_MTU_CHANGED = 1004;

    protected static final int HANDLE_RECONNECT = 1005;

    protected static final int ACK_DATA_TIME_OUT = 1009;

    protected static final int PONG_TIME_OUT = 1010;

    private static final int CONNECT_RETRY = 1011;

    private static final int NOTIFY_CLOSE_CONNECT = 1012;

    public BleTimeoutConfig connectConfig;

    /**
     * 该设备对应的硬件信息
     */
    public BleConfigRequest deviceInfo;

    public BleGattConnector gattManager;

    /**
     * 第一个写服务
     */
    public BluetoothGattCharacteristic firstCharacteristic;

    public BluetoothGattCharacteristic notifyCharacteristic;

    /**
     * Counts timeout-driven reconnects and is compared with connectConfig.maxRetryCount. It must
     * be set before a TIME_OUT can fire, because handleConnectOvertime reads it without a null
     * check.
     */
    public AtomicInteger connectRetryCount;

    public boolean isFirstCharReady;

    public boolean isSecondCharReady;

    public Context context;

    /**
     * Volatile because it is read by the handler and GATT callbacks and cleared by stop(). While
     * false, handleMessage and the callbacks do nothing.
     */
    public volatile boolean isHandling;

    /**
     * Once true, a later STATE_CONNECTED skips rediscovery, and a later disconnect schedules the
     * close notice.
     */
    public boolean isMtuSet;

    public boolean isConnected;

    public Handler handler =
            new Handler(
                    Looper.getMainLooper(),
                    new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // Returning true marks the message as consumed, so messages still
                            // queued after stop, or before handling starts, are dropped.
                            if (!isHandling) {
                                return true;
                            }
                            switch (msg.what) {
                                case TIME_OUT:
                                    handleConnectOvertime();
                                    break;
                                case HANDLE_SERVICE_DISCOVERED:
                                    handleDiscoverService();
                                    break;
                                case HANDLE_MTU_CHANGED:
                                    handleSetMtu();
                                    break;
                                case HANDLE_RECONNECT:
                                    handleReconnect();
                                    break;
                                case ACK_DATA_TIME_OUT:
                                case PONG_TIME_OUT:
                                    handleSendDataAndConnectTimeOut(msg);
                                    break;
                                case CONNECT_RETRY:
                                    handleConnectRetry();
                                    break;
                                case NOTIFY_CLOSE_CONNECT:
                                    notifyCloseConnect();
                                    break;
                                default:
                                    return false;
                            }
                            return false;
                        }
                    });

    /**
     * Events of the GATT link that the connection manager reports to this controller.
     */
    public interface GattCallback {
        void onServiceDiscovered(List<BluetoothGattService> list);

        void onConnectionStateChanged(int status, int newState);

        void onCharacteristicReceived(BluetoothGattCharacteristic characteristic);

        void onInitialize(boolean isSuccess);

        void onSetMtuSuccess(int mtu);
    }

    public GattCallback gattCallback =
            new GattCallback() {
                @Override
                public void onServiceDiscovered(List<BluetoothGattService> list) {
                    if (isHandling) {
                        // Discovery only runs until both characteristics are found. After that,
                        // repeated onServiceDiscovered calls schedule nothing.
                        if (!isFirstCharReady || !isSecondCharReady) {
                            if (list == null) {
                                return;
                            }
                            for (BluetoothGattService bluetoothGattService : list) {
                                if (bluetoothGattService == null) {
                                    continue;
                                }
                                List<BluetoothGattCharacteristic> characteristicList =
                                        bluetoothGattService.getCharacteristics();
                                if (characteristicList == null) {
                                    continue;
                                }
                                for (BluetoothGattCharacteristic characteristic : characteristicList) {
                                    if (characteristic == null) {
                                        continue;
                                    }
                                    final String uuid = characteristic.getUuid().toString();
                                    if (WRITE_CHARACTERISTIC_102_UUID.equals(uuid)) {
                                        firstCharacteristic = characteristic;
                                        isFirstCharReady = true;
                                    } else if (READ_CHARACTERISTIC_102_UUID.equals(uuid)) {
                                        notifyCharacteristic = characteristic;
                                        // Notifications are switched on as soon as the read
                                        // characteristic is seen, before the write one is
                                        // necessarily found.
                                        gattManager.setNotification(notifyCharacteristic, true);
                                        isSecondCharReady = true;
                                    } else {
                                        AppLogger.warn(false, TAG, "unknown uuid");
                                    }
                                    if (isFirstCharReady && isSecondCharReady) {
                                        AppLogger.info(true,
                                            TAG, "service init success");
                                        // This break exits only the characteristic loop. The
                                        // service loop keeps going, but both flags stay true.
                                        break;
                                    }
                                }
                            }
                            // Clearing both codes first leaves exactly one follow-up queued. For
                            // example, if only the write characteristic is found, discovery is
                            // retried in 500 ms, repeating until found or until the 10 s TIME_OUT
                            // fires.
                            handler.removeMessages(HANDLE_SERVICE_DISCOVERED);
                            handler.removeMessages(HANDLE_MTU_CHANGED);
                            boolean serviceInitSuccess = isFirstCharReady && isSecondCharReady;
                            if (serviceInitSuccess) {
                                handler.sendEmptyMessageDelayed(HANDLE_MTU_CHANGED, 500);
                            } else {
                                AppLogger.info(true,
                                    TAG, "init service failed, retry");
                                handler.sendEmptyMessageDelayed(HANDLE_SERVICE_DISCOVERED, 500);
                            }
                        }
                    }
                }

                @Override
                public void onConnectionStateChanged(int status, int newState) {
                    handleConnectionState(status, newState);
                }

                @Override
                public void onCharacteristicReceived(BluetoothGattCharacteristic characteristic) {
                    handleDeviceNotify(characteristic);
                }

                @Override
                public void onInitialize(boolean isSuccess) {
                    // Forwards to the subclass, which reports the result to the listener only
                    // while handling.
                    context().handleInit(isSuccess);
                }

                @Override
                public void onSetMtuSuccess(int mtu) {
                    handleMtuSuccess();
                }
            };

    public BleGattBaseController(Context context) {
        this.context = context;
    }

    /**
     * isHandling is cleared before the GATT is torn down, so callbacks raised by disconnect() are
     * ignored. Afterwards handler and deviceInfo are null and no further step can be scheduled.
     */
    public void stop() {
        AppLogger.info(true, TAG, " stop");
        deviceInfo = null;
        isHandling = false;
        if (gattManager != null) {
            gattManager.disconnect();
            gattManager.close();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Throws ClassCastException if the concrete class is not BleOverseaDeviceController.
     */
    protected BleOverseaDeviceController context() {
        return (BleOverseaDeviceController) this;
    }

    protected void handleConnectionState(int status, int newState) {
        AppLogger.info(true,
            TAG,
            " handleConnectionState: ",
            newState,
            "mIsConnected : ",
            isConnected,
            "isSuccess : ",
            isMtuSet);
        if (!isHandling) {
            return;
        }

        // States other than connected and disconnected, such as connecting, are ignored.
        switch (newState) {
            case BluetoothProfile.STATE_CONNECTED:
                if (!isConnected) {
                    isConnected = true;
                }
                // Before the MTU is set, each connect restarts setup: any pending discovery or MTU
                // step is cancelled, a fresh 10 s overall TIME_OUT is armed, and discovery starts
                // in 500 ms.
                if (!isMtuSet) {
                    handler.removeMessages(HANDLE_SERVICE_DISCOVERED);
                    handler.removeMessages(HANDLE_MTU_CHANGED);
                    handler.removeMessages(TIME_OUT);
                    handler.sendEmptyMessageDelayed(TIME_OUT, 10000);
                    handler.sendEmptyMessageDelayed(HANDLE_SERVICE_DISCOVERED, 500);
                }
                // A successful connect cancels pending reconnects, retries and the close notice. A
                // link that comes back within connectConfig.connectTimeout therefore never reports
                // closing to the listener.
                handler.removeMessages(HANDLE_RECONNECT);
                handler.removeMessages(CONNECT_RETRY);
                handler.removeMessages(NOTIFY_CLOSE_CONNECT);
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                // Only a link that finished setup schedules the close notice, delayed by
                // connectTimeout so a reconnect in that window can cancel it.
                if (isMtuSet) {
                    handler.sendEmptyMessageDelayed(NOTIFY_CLOSE_CONNECT, connectConfig.connectTimeout);
                }
                // A link that was up and dropped without GATT_ERROR is reconnected at once. An
                // error, or a drop before connecting, instead closes the GATT and opens a fresh
                // connection, with only one retry queued. 133 is the stack's GATT_ERROR status
                // (not a public BluetoothGatt constant).
                if (isConnected && status != 133) {
                    handler.sendEmptyMessage(HANDLE_RECONNECT);
                } else {
                    isConnected = false;
                    handler.removeMessages(CONNECT_RETRY);
                    handler.sendEmptyMessage(CONNECT_RETRY);
                }
                break;
        }
    }

    protected void handleMtuSuccess() {
        AppLogger.info(true,
            TAG, "onSetMtuSuccess mIsConnected ", isConnected);
        // 链路已断开时忽略设置mtu回调
        if (!isConnected) {
            return;
        }
        // The MTU success ends setup, so the overall TIME_OUT is cancelled before the subclass
        // initializes.
        isMtuSet = true;
        if (handler != null) {
            handler.removeMessages(TIME_OUT);
        }
        onInit();
    }

    // 设置mtu成功后的初始化
    public abstract void onInit();

    /**
     * Clears every queued message first, so no stale discovery, MTU or retry step runs against the
     * old GATT. With maxRetryCount 3, counts 0, 1 and 2 reconnect and raise the count, and the
     * fourth timeout, at count 3, gives up. The controller is then dropped from the cache and
     * stopped. TIME_OUT is re-armed before connect() so a connect that never completes is still
     * caught.
     */
    private void handleConnectOvertime() {
        AppLogger.warn(true, TAG, "handleConnectOvertime");
        handler.removeCallbacksAndMessages(null);
        int count = connectRetryCount.get();
        if (count >= connectConfig.maxRetryCount) {
            AppLogger.warn(true,
                TAG, "handleConnectOvertime failed count : " + count);
            // 还回调给业务侧
            context().onConnectOvertime();
            BleConnectHelper.getInstance().controllerCache.removeDevice(deviceInfo);
            stop();
        } else {
            AppLogger.info(true,
                TAG, "handleConnectOvertime count " + count);
            isConnected = false;
            connectRetryCount.set(count + 1);
            gattManager.disconnect();
            gattManager.close();
            handler.sendEmptyMessageDelayed(TIME_OUT, connectConfig.connectTimeout);
            gattManager.connect(deviceInfo.mac, deviceInfo.connectMode);
        }
    }

    /**
     * Posted 500 ms after connect, and again after each discovery that misses a characteristic.
     * Results return through gattCallback.onServiceDiscovered.
     */
    private void handleDiscoverService() {
        AppLogger.info(true, TAG, "handleDiscoverService");
        gattManager.discoverServices();
    }

    /**
     * Posted 500 ms after both characteristics are found. Success returns through onSetMtuSuccess
     * to handleMtuSuccess.
     */
    private void handleSetMtu() {
        AppLogger.info(true, TAG, "handleSetMtu");
        gattManager.requestMtu();
    }

    /**
     * Used when an established link drops without status 133. Unlike handleConnectRetry, it does
     * not close the GATT here.
     */
    private void handleReconnect() {
        AppLogger.info(true, TAG, "handleReconnect ");
        gattManager.reconnect();
    }

    /**
     * These retries do not change connectRetryCount. Only the TIME_OUT path counts attempts.
     */
    private void handleConnectRetry() {
        AppLogger.info(true, TAG, "handleConnectRetry");
        // 断开连接并关闭gatt后重新连接
        gattManager.disconnect();
        gattManager.close();
        gattManager.connect(deviceInfo.mac, deviceInfo.connectMode);
    }

    private void handleDeviceNotify(BluetoothGattCharacteristic characteristic) {
        context().getFromDeviceNotify(characteristic);
    }

    /**
     * Called for both ACK_DATA_TIME_OUT and PONG_TIME_OUT, with the original Message, so msg.what
     * tells which timeout fired.
     */
    protected abstract void handleSendDataAndConnectTimeOut(android.os.Message msg);

    /**
     * Reached only when a set-up link stays disconnected for connectTimeout without a successful
     * reconnect.
     */
    private void notifyCloseConnect() {
        AppLogger.info(true, TAG, "notifyCloseConnect");
        context().notifyListenerCloseConnect();
    }
}
