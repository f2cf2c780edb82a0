/*
 * Offers the public BLE entry points (connect, disconnect, subscribe, notify, read and write),
 * each keyed by device MAC address. Every call looks up a per-device controller in the map held by
 * the shared callback registry. Only connectBle and subscribeBleEvent create that controller; the
 * other calls log and give up when the MAC has no entry. Callers share one link through string
 * tags recorded on the controller. Reads and writes are not run inline but posted as messages to
 * per-controller task handlers, after which the controller's afterOperation is called.
 */
package com.huawei.iotplatform.appcommon.homebase.ble.common.openapi;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;

import cafebabe.BleConnectImpl;
import cafebabe.BleDataReadTask;
import cafebabe.BleDataSendTask;
import cafebabe.BleGattOperator;
import cafebabe.BleSupportUtil;
import cafebabe.CallbackRegistry;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleBaseCallback;
import com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleConnectCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 低功耗蓝牙
 */
public class BleControlApi {
    public static final String TAG = "BleControlApi";

    /**
     * Created eagerly at class load, so getInstance never returns null and all callers work on the
     * same controller map.
     */
    public static BleControlApi sInstance = new BleControlApi();

    /**
     * Shared registry whose handlers map holds one connection controller per MAC address string.
     */
    public CallbackRegistry mBleManager = CallbackRegistry.INSTANCE;

    /**
     * 获取单例
     *
     * @return 蓝牙单例
     */
    public static BleControlApi getInstance() {
        return sInstance;
    }

    /**
     * 连接低功耗蓝牙
     *
     * @param context 应用上下文
     * @param tag 连接标志
     * @param mac 连接设备地址
     * @param configEntity 配置
     * @param bleConnectCallback 返回回调
     * @return 是否连接
     */
    public boolean connectBle(Context context, String tag, String mac, BleConnectConfigEntity configEntity,
        BleConnectCallback bleConnectCallback) {
        // A null callback is the one failure reported only by the return value; each later
        // validation failure also calls onInitBle(false) before returning false.
        if (bleConnectCallback == null) {
            Log.error(true, "qj1", "callback is null");
            return false;
        }
        if (context == null || !BleSupportUtil.isSupportBle(context)) {
            Log.error(true, "qj1", "is not Support Ble");
            bleConnectCallback.onInitBle(false);
            return false;
        }
        if (configEntity == null) {
            Log.error(true, "qj1", "configEntity is null");
            bleConnectCallback.onInitBle(false);
            return false;
        }
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(tag)) {
            Log.error(true, "qj1", "mac or tag is empty");
            bleConnectCallback.onInitBle(false);
            return false;
        }

        // Reuses the controller already registered for this MAC, including one created by
        // subscribeBleEvent, or registers a new one.
        BleConnectImpl controller = null;
        if (mBleManager.handlers.containsKey(mac)) {
            controller = mBleManager.handlers.get(mac);
        }
        if (controller == null) {
            controller = new BleConnectImpl();
            mBleManager.handlers.put(mac, controller);
        }
        // The latest caller's callback replaces any earlier one, so only the most recent
        // connectBle caller's callback is kept on the controller.
        controller.mConnectCallback = bleConnectCallback;
        // An empty tag list means no caller holds the link yet, so this branch starts a real GATT
        // connection. It stores the context and config, creates the operator only once,
        // initialises it, connects with the bond flag and resets the connect counter. Returning
        // true here only means the request was issued.
        if (controller.mConnectTags.isEmpty()) {
            Log.info(true, "pj1", "start new connect");
            controller.mConnectTags.add(tag);
            if (TextUtils.isEmpty(mac)) {
                Log.error(true, "oj1", "mac or config is null");
                bleConnectCallback.onInitBle(false);
                return true;
            }
            controller.mContext = context;
            controller.mConfigEntity = configEntity;
            if (controller.mBleGattAtomicOperation == null) {
                controller.mBleGattAtomicOperation =
                    new BleGattOperator(controller.mContext, controller.mGattOperationCallback);
            }
            controller.mBleGattAtomicOperation.init();
            controller.mBleGattAtomicOperation.connect(mac, controller.mConfigEntity.isNeedBond());
            controller.mConnectCount = new AtomicInteger();
            return true;
        }

        // 已有连接时只记录标志并直接回调成功
        if (controller.mConnectTags.contains(tag)) {
            Log.warn(true, "pj1", "this connect tag has exist");
        } else {
            // A tag that is already present is only logged, so each tag appears in the list at
            // most once.
            controller.mConnectTags.add(tag);
        }
        // On this path onInitBle(true) is delivered synchronously, before connectBle returns.
        controller.mConnectCallback.onInitBle(true);
        return true;
    }

    /**
     * 断开低功耗蓝牙连接
     *
     * @param tag 断开标志
     * @param mac 断开设备地址
     * @return 是否断开成功
     */
    public boolean disconnectBle(String tag, String mac) {
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(tag)) {
            Log.error(true, "qj1", "disconnect mac or tag is empty");
            return false;
        }
        if (!mBleManager.handlers.containsKey(mac)) {
            Log.error(true, "qj1", "disConnect don't find controller");
            return false;
        }
        BleConnectImpl controller = mBleManager.handlers.get(mac);
        // When controller.disconnect(tag) returns true, the MAC's controller is removed from the
        // map; otherwise it stays registered. The method returns true whenever the map had an
        // entry for the MAC, whatever disconnect reported.
        if (controller != null && controller.disconnect(tag)) {
            Log.info(true, "qj1", "this controller need to clear");
            mBleManager.handlers.remove(mac);
        }
        return true;
    }

    /**
     * 通知特征值改变
     *
     * @param mac 连接设备地址
     * @param serviceUuid 服务uuid
     * @param characteristicUuid 特征值uuid
     * @param writeType 写入方式
     * @return 是否通知特征值改变成功
     */
    public boolean notifyBleCharacteristicValueChange(String mac, String serviceUuid, String characteristicUuid,
        int writeType) {
        Log.info(true, "qj1", "readBleCharacteristicValue");
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(serviceUuid) || TextUtils.isEmpty(characteristicUuid)) {
            Log.error(true, "qj1", "parameter invalid");
            return false;
        }
        if (!mBleManager.handlers.containsKey(mac)) {
            Log.error(true, "qj1", "notifyBleCharacteristicValueChange, can't find controller");
            return false;
        }
        BleConnectImpl controller = mBleManager.handlers.get(mac);
        Log.info(true, "oj1", "notifyBleCharacteristicValueChange");
        BluetoothGattCharacteristic characteristic = controller.getCharacteristic(serviceUuid, characteristicUuid);
        // If the controller cannot resolve the characteristic, a fallback is built from the
        // characteristic UUID alone with fixed property and permission flags.
        // ParcelUuid.fromString throws IllegalArgumentException when the UUID text is malformed.
        if (characteristic == null) {
            characteristic =
                new BluetoothGattCharacteristic(ParcelUuid.fromString(characteristicUuid).getUuid(), 16, 16);
        }
        BleGattOperator gattOperation = controller.mBleGattAtomicOperation;
        if (gattOperation == null) {
            Log.info(true, "oj1", "notifyBleCharacteristicValueChange mBleGattAtomicOperation is null");
            return false;
        }
        // The result is exactly what the operator reports for enabling notification, with
        // writeType passed through unchanged.
        boolean isSuccess = gattOperation.setCharacteristicNotification(characteristic, writeType);
        Log.info(true, "oj1", "notifyBleCharacteristicValueChange : ", isSuccess);
        return isSuccess;
    }

    /**
     * 读取特征值
     *
     * @param mac 连接设备地址
     * @param serviceUuid 服务uuid
     * @param characteristicUuid 特征值uuid
     */
    public void readBleCharacteristicValue(String mac, String serviceUuid, String characteristicUuid) {
        Log.info(true, "qj1", "readBleCharacteristicValue");
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(serviceUuid) || TextUtils.isEmpty(characteristicUuid)) {
            Log.error(true, "qj1", "parameter invalid");
            return;
        }
        Log.info(true, "qj1", "mControllerMap size : ", mBleManager.handlers.size());
        if (!mBleManager.handlers.containsKey(mac)) {
            Log.error(true, "qj1", "readBleCharacteristicValue, can't find controller");
            return;
        }
        BleConnectImpl controller = mBleManager.handlers.get(mac);
        Log.info(true, "oj1", "readBleCharacteristicValue");
        BluetoothGattCharacteristic characteristic = controller.getCharacteristic(serviceUuid, characteristicUuid);
        if (characteristic == null) {
            characteristic =
                new BluetoothGattCharacteristic(ParcelUuid.fromString(characteristicUuid).getUuid(), 2, 1);
        }
        if (controller.mBleGattAtomicOperation == null) {
            Log.info(true, "oj1", "readBleCharacteristicValue mBleGattAtomicOperation is null");
            return;
        }
        // The read task is created once per controller, bound to the operator present at that
        // moment, and reused by later reads.
        if (controller.mReadTask == null) {
            controller.mReadTask = new BleDataReadTask(controller.mBleGattAtomicOperation);
        }
        // The characteristic is posted as message code 2 and handled later by the task's handler,
        // so this method returns before any value is read. Results are not returned here.
        controller.mReadTask.mHandler.obtainMessage(2, characteristic).sendToTarget();
        // afterOperation runs right after posting, not after the read completes; the early returns
        // above skip it.
        controller.afterOperation();
    }

    /**
     * 订阅蓝牙事件
     *
     * @param tag 订阅标志符
     * @param mac 连接设备地址
     * @param bleBaseCallback 返回的蓝牙数据
     * @return 是否订阅成功
     */
    public boolean subscribeBleEvent(String tag, String mac, BleBaseCallback bleBaseCallback) {
        Log.info(true, "qj1", "subscribeBleDataChangeEvent");
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(tag)) {
            Log.error(true, "qj1", "mac or tag invalid");
            return false;
        }
        if (bleBaseCallback == null) {
            Log.error(true, "qj1", "bleDataChangeCallback is null");
            return false;
        }
        // With a controller present, the result is whatever that controller's
        // subscribeDataChangeEvent returns.
        if (mBleManager.handlers.containsKey(mac)) {
            return mBleManager.handlers.get(mac).subscribeDataChangeEvent(tag, bleBaseCallback);
        }
        // With no controller yet, one is registered for the MAC holding only this subscription,
        // and a later connectBle for the same MAC reuses it. This path still returns false.
        BleConnectImpl controller = new BleConnectImpl();
        mBleManager.handlers.put(mac, controller);
        controller.subscribeDataChangeEvent(tag, bleBaseCallback);
        Log.error(true, "qj1", "notifyBleCharacteristicValueChange, can't find controller");
        return false;
    }

    /**
     * 取消订阅蓝牙事件
     *
     * @param tag 订阅标志符
     * @param mac 连接设备地址
     * @return 是否取消订阅成功
     */
    public boolean unSubscribeBleEvent(String tag, String mac) {
        Log.info(true, "qj1", "unSubscribeBleDataChangeEvent");
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(tag)) {
            Log.error(true, "qj1", "mac invalid");
            return false;
        }
        if (!mBleManager.handlers.containsKey(mac)) {
            Log.error(true, "qj1", "notifyBleCharacteristicValueChange, can't find controller");
            return false;
        }
        BleConnectImpl controller = mBleManager.handlers.get(mac);
        if (TextUtils.isEmpty(tag)) {
            Log.error(true, "pj1", "tag invalid");
            return false;
        }
        // Removes only the callback stored under this tag and leaves the connection and its tag
        // list untouched; false means the tag had no subscription.
        if (controller.mCallbackMap.containsKey(tag)) {
            controller.mCallbackMap.remove(tag);
            Log.info(true, "pj1", "unSubscribeBleDataChangeEvent success");
            return true;
        }
        Log.error(true, "pj1", "unSubscribeBleDataChangeEvent failed");
        return false;
    }

    /**
     * 写入数据
     *
     * @param mac 连接设备地址
     * @param serviceUuid 服务uuid
     * @param characteristicUuid 特征值uuid
     * @param data 十六进制数据
     */
    public void writeBleCharacteristicValue(String mac, String serviceUuid, String characteristicUuid, String data) {
        Log.info(true, "qj1", "sendData.");
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(serviceUuid) || TextUtils.isEmpty(characteristicUuid)) {
            Log.error(true, "qj1", "parameter invalid");
            return;
        }
        if (TextUtils.isEmpty(data)) {
            Log.error("qj1", "data input is null");
            return;
        }
        if (!mBleManager.handlers.containsKey(mac)) {
            Log.error(true, "qj1", "writeBleCharacteristicValue, can't find controller");
            return;
        }
        BleConnectImpl controller = mBleManager.handlers.get(mac);
        Log.info(true, "oj1", "writeBleCharacteristicValue.");
        ArrayList<byte[]> packages;
        if (TextUtils.isEmpty(data)) {
            Log.error(true, "oj1", "data string is empty");
            packages = null;
        } else {
            // 按每包最多170字节分包
            byte[] bytes = CommonLibUtil.parseHexStr2Byte(data);
            int length = bytes.length;
            // The package count is a ceiling division. For example, 400 bytes gives 400 / 170 = 2
            // with remainder 60, so 3 packages of 170, 170 and 60 bytes, while 340 bytes gives
            // exactly 2.
            int packageSize = length / 170;
            if (length % 170 != 0) {
                packageSize++;
            }
            Log.info(true, "oj1", "packageSize is ", packageSize);
            packages = new ArrayList<>(10);
            for (int index = 0; index < packageSize; index++) {
                int packageLength;
                // Only the last package may be shorter; its length is whatever remains after the
                // full 170-byte packages before it.
                if (index == packageSize - 1) {
                    packageLength = length - index * 170;
                } else {
                    packageLength = 170;
                }
                // The length check keeps empty arrays out of the list. With zero parsed bytes,
                // packageSize is 0 and the list stays empty, so nothing is queued but
                // afterOperation still runs.
                if (packageLength > 0) {
                    byte[] packageBytes = new byte[packageLength];
                    System.arraycopy(bytes, index * 170, packageBytes, 0, packageLength);
                    packages.add(packageBytes);
                }
            }
        }
        if (packages == null) {
            Log.error("oj1", "sendOverseaSpeakerControlData, input is null");
        } else {
            BluetoothGattCharacteristic characteristic =
                controller.getCharacteristic(serviceUuid, characteristicUuid);
            // As with reads, an unresolved characteristic falls back to one built from the UUID
            // with fixed flags.
            if (characteristic == null) {
                characteristic =
                    new BluetoothGattCharacteristic(ParcelUuid.fromString(characteristicUuid).getUuid(), 8, 16);
            }
            if (controller.mBleGattAtomicOperation == null) {
                Log.info(true, "oj1", "writeBleCharacteristicValue mBleGattAtomicOperation is null");
                return;
            }
            // The send task is built once per controller from the operator's BluetoothGatt at that
            // moment and reused for later writes.
            if (controller.mDeviceBluetoothTask == null) {
                controller.mDeviceBluetoothTask =
                    new BleDataSendTask(controller.mBleGattAtomicOperation.getBluetoothGatt());
            }
            Log.info("oj1", "mDeviceBluetoothTask. ", packages.size());
            BleDataSendTask sendTask = controller.mDeviceBluetoothTask;
            // The characteristic is set on the shared task before queuing, so every package of
            // this write targets it; each package is then posted in order as message code 1.
            sendTask.mCharacteristic = characteristic;
            // If the task has no handler, no package is queued, yet afterOperation below still
            // runs.
            if (sendTask.mHandler != null) {
                for (byte[] packageBytes : packages) {
                    Message message = sendTask.mHandler.obtainMessage(1, packageBytes);
                    if (message != null) {
                        message.sendToTarget();
                    }
                }
            }
        }
        controller.afterOperation();
    }

}
