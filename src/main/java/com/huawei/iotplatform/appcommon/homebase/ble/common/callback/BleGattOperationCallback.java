package com.huawei.iotplatform.appcommon.homebase.ble.common.callback;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

/**
 * 低功耗蓝牙操作回调
 */
public interface BleGattOperationCallback {

    /**
     * 回调特征值改变
     *
     * @param characteristic 特征值改变
     */
    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic);

    /**
     * 回调特征值读取
     * 
     * @param characteristic 特征值读取
     */
    void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status);

    /**
     * 回调特征值写入
     * 
     * @param characteristic 特征值写入
     */
    void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status);

    /**
     * 回调连接状态改变
     * 
     * @param mac 连接状态改变
     * @param status 连接状态改变结果
     * @param newState 连接状态改变id
     */
    void onConnectionState(String mac, int status, int newState);

    /**
     * 回调服务是否连接
     * 
     * @param service 是否连接
     * @param status 是否连接
     */
    void onServiceDiscoverSuccess(List<BluetoothGattService> service, int status);

    /**
     * 回调ble是否被初始化
     * 
     * @param isBleEnable ble是否被初始化
     */
    void onInitBle(boolean isBleEnable);

    /**
     * 回调设置mtu
     * 
     * @param mtu mtu
     * @param status mtu
     */
    void onSetMtuSuccess(int mtu,int status);
}
