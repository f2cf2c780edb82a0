/*
 * Drives one Bluetooth LE GATT connection through its setup steps and passes GATT events on to
 * listeners. A connected state posts service discovery to the main-thread handler after 100 ms. A
 * discovery result stores the services and posts the MTU request after another 100 ms. An MTU
 * result that arrives while still connected reports readiness and starts the data tasks. A
 * disconnect either reconnects, up to the configured count, or tears everything down and reports
 * failure. The callbacks cast this instance to BleDeviceConnector, so only that subclass can use
 * them, and stop() ends the connection along with its read and send tasks.
 */
package cafebabe;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleBaseCallback;
import com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleConnectCallback;
import com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleGattOperationCallback;
import com.huawei.iotplatform.appcommon.homebase.ble.common.openapi.BleConnectConfigEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 蓝牙连接抽象
 */
public abstract class BleBaseConnector {
    private static final String TAG = "oj1";

    /**
     * 重连次数
     */
    public AtomicInteger reconnectCount;

    /**
     * 服务列表
     */
    public List<BluetoothGattService> services;

    /**
     * 包接收任务
     */
    public BleDataReadTask dataReader;

    /**
     * 包发送任务
     */
    public BleDataPackageTask packageSender;

    /**
     * 连接配置
     */
    public BleConnectConfigEntity config;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 连接和服务发现判断
     */
    public volatile boolean connected;

    /**
     * 原子操作
     */
    public BleGattAtomicOperation gattOperator;

    /**
     * Runs on the main looper, so discovery (1003) and MTU (1004) requests go out from the main
     * thread in the order they were posted. Returning false lets the Handler's own handleMessage
     * run as well. A null message is swallowed by returning true, and other codes are ignored.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                Log.error(true, TAG, "handleMessage isHandling false");
                return true;
            }
            Log.info(true, TAG, "mMainHandler what ", msg.what);
            switch (msg.what) {
                case 1003:
                    handleDiscoverService();
                    break;
                case 1004:
                    handleSetMtu();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Receives GATT events and forwards each one to the BleDeviceConnector view of this object.
     * Read, write and change events go to notifyCharacteristic, each with a different operation
     * code. Connection, discovery and MTU events first update this class's own state, then reach
     * every non-null listener in callbacks.
     */
    public BleGattOperationCallback gattCallback = new BleGattOperationCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
            BleDeviceConnector connector = (BleDeviceConnector) BleBaseConnector.this;
            Log.info(true, "pj1", "updateCharacteristicChanged");
            connector.notifyCharacteristic(characteristic, 2, 2);
        }

        @Override
        public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status) {
            BleDeviceConnector connector = (BleDeviceConnector) BleBaseConnector.this;
            Log.info(true, "pj1", "updateCharacteristicRead");
            connector.notifyCharacteristic(characteristic, 0, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
            BleDeviceConnector connector = (BleDeviceConnector) BleBaseConnector.this;
            Log.info(true, "pj1", "updateCharacteristicWrite");
            connector.notifyCharacteristic(characteristic, 1, status);
        }

        @Override
        public void onConnectionState(String address, int status, int newState) {
            // State is handled before listeners are told, so they see a reconnect or teardown that
            // has already started.
            handleConnection(address, status, newState);
            BleDeviceConnector connector = (BleDeviceConnector) BleBaseConnector.this;
            Log.info(true, "pj1", "updateConnectionState mCallbacks size : ", connector.callbacks.size());
            for (Map.Entry<String, BleBaseCallback> entry : connector.callbacks.entrySet()) {
                if (entry == null) {
                    continue;
                }
                BleBaseCallback value = entry.getValue();
                if (value != null) {
                    value.onConnectionStateChange(address, status, newState);
                }
            }
        }

        @Override
        public void onInitBle(boolean success) {
            BleDeviceConnector connector = (BleDeviceConnector) BleBaseConnector.this;
            Log.info(true, "pj1", "handleInitBle isSuccess : ", success);
            BleConnectCallback connectCallback = connector.connectCallback;
            if (connectCallback != null) {
                connectCallback.onInitBle(success);
            }
        }

        @Override
        public void onServiceDiscoverSuccess(List<BluetoothGattService> gattServices, int status) {
            // Services are stored first, so a listener that asks for a characteristic during
            // onServicesDiscovered finds the new list.
            handleDiscoverSuccess(gattServices);
            BleDeviceConnector connector = (BleDeviceConnector) BleBaseConnector.this;
            Log.info(true, "pj1", "updateServiceDiscoverStates mCallbacks size : ", connector.callbacks.size());
            for (Map.Entry<String, BleBaseCallback> entry : connector.callbacks.entrySet()) {
                if (entry == null) {
                    continue;
                }
                BleBaseCallback value = entry.getValue();
                if (value != null) {
                    value.onServicesDiscovered(status);
                }
            }
        }

        @Override
        public void onSetMtuSuccess(int mtu, int status) {
            Log.info(true, TAG, "onSetMtuSuccess mIsConnected ", connected);
            // A result that arrives after stop() has cleared connected is dropped, so no readiness
            // report or data tasks follow a stop.
            if (!connected) {
                return;
            }
            BleDeviceConnector connector = (BleDeviceConnector) BleBaseConnector.this;
            Log.info(true, "pj1", "handleSetMtuSuccess");
            BleConnectCallback connectCallback = connector.connectCallback;
            if (connectCallback != null) {
                // Readiness is reported here, after the MTU step, not at the connected state.
                connectCallback.onInitBle(true);
            }
            Log.info(true, "pj1", "updateMtuStatus mCallbacks size : ", connector.callbacks.size());
            for (Map.Entry<String, BleBaseCallback> entry : connector.callbacks.entrySet()) {
                if (entry == null) {
                    continue;
                }
                BleBaseCallback value = entry.getValue();
                if (value != null) {
                    value.onMtuChanged(mtu, status);
                }
            }
            // Data tasks start last, after every listener has been given the new MTU.
            connector.startDataTasks();
        }
    };

    /**
     * Second delayed setup step, posted 100 ms after discovery succeeds. Without an operator it
     * only logs, and setup goes no further.
     */
    private void handleSetMtu() {
        Log.info(true, TAG, "handleSetMtu scene 2");
        if (gattOperator == null) {
            Log.error(true, TAG, "handleSetMtu mBleGattAtomicOperation is null");
            return;
        }
        gattOperator.requestMtu();
    }

    /**
     * First delayed step after the link comes up. Its result arrives in onServiceDiscoverSuccess.
     */
    private void handleDiscoverService() {
        Log.info(true, TAG, "handleDiscoverService");
        if (gattOperator == null) {
            Log.error(true, TAG, "handleDiscoverService mBleGattAtomicOperation is null");
            return;
        }
        gattOperator.discoverServices();
    }

    private void handleDiscoverSuccess(List<BluetoothGattService> gattServices) {
        Log.info(true, TAG, "handleDiscoverSuccess");
        services = gattServices;
        // Posted with a delay rather than called directly, so the MTU request runs later on the
        // main thread, outside the discovery callback.
        mainHandler.sendEmptyMessageDelayed(1004, 100L);
    }

    /**
     * reconnectCount and config must be set before this runs. Example: with a limit of 2 and
     * connected still false, the first two disconnects raise the count to 1 and then 2 and
     * reconnect each time; the third finds 2 < 2 false and calls bleDisConnected. Once connected
     * is true, any disconnect goes straight to bleDisConnected, since only stop() clears it.
     * States other than connected or disconnected change nothing.
     */
    private void handleConnection(String address, int status, int newState) {
        Log.info(true, TAG, " handleConnection status: ", status, "newState",
                newState, " mIsConnected : ", connected);
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Drops pending discovery and MTU steps so they cannot run against the closed GATT.
            mainHandler.removeCallbacksAndMessages(null);
            if (gattOperator != null) {
                gattOperator.disconnect();
                gattOperator.close();
            }
            int reconnectNum = reconnectCount.get();
            if (!connected && reconnectNum < config.getReConnectCount()) {
                reconnectCount.set(reconnectNum + 1);
                if (gattOperator != null) {
                    gattOperator.connect(null, config.isNeedBond());
                }
            } else {
                bleDisConnected();
            }
        } else if (newState == BluetoothProfile.STATE_CONNECTED) {
            connected = true;
            mainHandler.sendEmptyMessageDelayed(1003, 100L);
        }
    }

    /**
     * Tears down in order: the send task, the read task, then the subclass's connection release.
     * Last, it tells the connect callback that setup failed, with onInitBle(false).
     */
    private void bleDisConnected() {
        BleDeviceConnector connector = (BleDeviceConnector) this;
        Log.info(true, TAG, "bleDisConnected");
        connector.stopPackageSender();
        connector.stopReadTask();
        connector.releaseConnection();
        BleConnectCallback connectCallback = connector.connectCallback;
        if (connectCallback != null) {
            connectCallback.onInitBle(false);
        }
    }

    /**
     * Returns the first service whose UUID equals the target (compareTo returns 0), skipping null
     * services and null UUIDs. A null list or no match gives null.
     */
    private BluetoothGattService getSupportedGattService(List<BluetoothGattService> serviceList, UUID targetUuid) {
        if (serviceList != null) {
            for (BluetoothGattService tempService : serviceList) {
                if (tempService != null && tempService.getUuid() != null
                    && tempService.getUuid().compareTo(targetUuid) == 0) {
                    Log.info(true, TAG, "get support service");
                    return tempService;
                }
            }
        }
        Log.info(true, TAG, "get support service failed");
        return null;
    }

    /**
     * 停止连接
     */
    public void stop() {
        // Clears connected first, so MTU results still in flight are ignored. Then it stops both
        // tasks and removes pending setup steps before disconnecting and closing. With no
        // operator, only the disconnect and close are skipped.
        Log.info(true, TAG, "stop");
        connected = false;
        stopPackageSender();
        stopReadTask();
        // 删除要处理的消息
        mainHandler.removeCallbacksAndMessages(null);
        if (gattOperator == null) {
            Log.error(true, TAG, "stop mBleGattAtomicOperation is null");
            return;
        }
        gattOperator.disconnect();
        gattOperator.close();
    }

    /**
     * 获取GATT的Characteristic，需要校验服务是否符合要求
     *
     * @param serviceUUID         服务ID
     * @param characteristicsUUID 特征ID
     * @return 特征，获取失败为null
     */
    public BluetoothGattCharacteristic getGattCharacteristic(
            String serviceUUID, String characteristicsUUID) {
        Log.info(true, TAG, "getSupportedGattService");
        // A malformed UUID string makes the parse throw IllegalArgumentException instead of
        // returning null.
        UUID uuid = ParcelUuid.fromString(serviceUUID).getUuid();
        // Uses the services cached by discovery, or the GATT object's own list if none is stored.
        // The list is empty when neither exists.
        List<BluetoothGattService> supportedServices = getSupportedGattServices();
        BluetoothGattService tempService = getSupportedGattService(supportedServices, uuid);
        if (tempService == null) {
            Log.error(true, TAG, "getGattCharacteristic service is null");
            return null;
        }

        Log.info(true, TAG, "getGattCharacteristic");
        UUID characteristicUuid = ParcelUuid.fromString(characteristicsUUID).getUuid();
        List<BluetoothGattCharacteristic> characteristics = tempService.getCharacteristics();
        if (characteristics == null || characteristics.isEmpty()) {
            Log.warn(true, TAG, "find gatt characteristic failed");
            return null;
        }
        // When several characteristics share a UUID, the first match wins.
        for (BluetoothGattCharacteristic tempCharacteristic : characteristics) {
            if (tempCharacteristic != null && tempCharacteristic.getUuid() != null
                    && tempCharacteristic.getUuid().compareTo(characteristicUuid) == 0) {
                Log.info(true, TAG, "find gatt characteristic success");
                return tempCharacteristic;
            }
        }
        Log.warn(true, TAG, "find gatt characteristic failed");
        return null;
    }

    /**
     * Removes queued work, then quits the thread with quitSafely. Nulling the handler and the task
     * makes a repeat call do nothing.
     */
    public final void stopReadTask() {
        if (dataReader != null) {
            Log.info(true, "BleDataReadTask", "stopReadBleData");
            Handler readHandler = dataReader.mHandler;
            if (readHandler != null) {
                readHandler.removeCallbacksAndMessages(null);
                dataReader.mHandler = null;
            }
            HandlerThread readThread = dataReader.mHandlerThread;
            if (readThread != null) {
                readThread.quitSafely();
            }
            dataReader = null;
        }
    }

    /**
     * Clears the callback and pending data before stopping the handler, so the task holds neither
     * once stopped. Nulling the field makes a second call a no-op.
     */
    public final void stopPackageSender() {
        if (packageSender != null) {
            Log.info(true, "mj1", "stopPackageData");
            packageSender.packageCallback = null;
            packageSender.packageData = null;
            Handler sendHandler = packageSender.handler;
            if (sendHandler != null) {
                sendHandler.removeCallbacksAndMessages(null);
                packageSender.handler = null;
            }
            HandlerThread sendThread = packageSender.handlerThread;
            if (sendThread != null) {
                sendThread.quitSafely();
            }
            packageSender = null;
        }
    }

    /**
     * A stored empty list is returned as it is; only null falls back to the GATT object.
     */
    private List<BluetoothGattService> getSupportedGattServices() {
        List<BluetoothGattService> tempServices = services;
        if (tempServices == null) {
            if (gattOperator == null) {
                Log.error(true, TAG, "getSupportedGattServices mBleGattAtomicOperation is null");
                return new ArrayList<>(0);
            }
            BluetoothGatt gatt = gattOperator.getBluetoothGatt();
            if (gatt == null) {
                return new ArrayList<>(0);
            }
            tempServices = gatt.getServices();
        }
        return tempServices;
    }
}
