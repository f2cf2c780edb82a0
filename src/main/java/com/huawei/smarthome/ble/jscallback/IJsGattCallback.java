package com.huawei.smarthome.ble.jscallback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * 蓝牙Gatt操作相关回调接口,包括蓝牙以及HiLinkSDK
 *
 */
public interface IJsGattCallback {
    /**
     * when the gatt connection state changes.
     *
     * @param gatt      gattClient回调
     * @param newState  新的连接状态
     * @param status    操作结果
     */
    void onConnectionStateChange(BluetoothGatt gatt, int newState, int status);

    /**
     * when services discovered.
     *
     * @param gatt      gattClient回调
     * @param status    操作结果
     */
    void onServicesDiscovered(BluetoothGatt gatt, int status);

    /**
     * when characteristic read.
     *
     * @param gatt              gattClient回调
     * @param characteristic    蓝牙特征对象
     * @param status            操作结果
     */
    void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    /**
     * when characteristic write.
     *
     * @param gatt             gattClient回调
     * @param characteristic   蓝牙特征对象
     * @param status           操作结果
     */
    void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    /**
     * when characteristic changed.
     *
     * @param gatt              gattClient回调
     * @param characteristic    蓝牙特征对象
     */
    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    /**
     * when MTU changed
     *
     * @param gatt      gattClient回调
     * @param mtu       修改后的MTU
     * @param status    操作结果
     */
    void onMtuChanged(BluetoothGatt gatt, int mtu, int status);

    /**
     * HiLinkSDK连接状态发生变化
     *
     * @param deviceId          设备id
     * @param newState          新的连接状态
     * @param status            结果状态
     */
    void onHiLinkSvcConnectionStateChange(String deviceId, int newState, int status);

    /**
     * HiLinkSDK服务发现结果
     *
     * @param status            操作结果
     */
    void onHiLinkSvcServicesDiscovered(int status);

    /**
     * HiLinkSDK特征读取结果
     *
     * @param deviceId  设备id
     */
    void onHiLinkSvcCharacteristicRead(String deviceId);

    /**
     * HiLinkSDK特征写入结果
     *
     * @param deviceId  设备id
     */
    void onHiLinkSvcCharacteristicWrite(String deviceId);

    /**
     * HiLinkSDK特征变化回调结果
     *
     * @param deviceId  设备id
     */
    void onHiLinkSvcCharacteristicChanged(String deviceId);

    /**
     * HiLinkSDK  MTU变化回调结果
     *
     * @param mtu      修改后的MTU
     * @param status   操作结果
     */
    void onHiLinkSvcMtuChanged(int mtu, int status);
}
