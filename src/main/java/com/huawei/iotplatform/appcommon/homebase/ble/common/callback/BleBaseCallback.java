package com.huawei.iotplatform.appcommon.homebase.ble.common.callback;

/**
 * 低功耗蓝牙回调
 */
public interface BleBaseCallback {

    /**
     * 回调特征值改变
     *
     * @param status 特征值改变
     */
    void onCharacteristicChanged(String status);

    /**
     * 回调特征值读取
     *
     * @param status 特征值读取
     */
    void onCharacteristicRead(String status);

    /**
     * 回调特征值写入
     *
     * @param status 特征值写入
     */
    void onCharacteristicWrite(String status);

    /**
     * 回调连接状态改变
     *
     * @param status 连接状态改变
     * @param state 连接状态id
     * @param result 连接状态结果
     */
    void onConnectionStateChange(String status, int state, int result);
    /**
     * 服务发现
     *
     * @param state 状态id
     */

    void onServicesDiscovered(int state);

    /**
     * 回调设置mtu
     *
     * @param mtu mtu
     * @param status 返回状态
     */
    void onMtuChanged(int mtu, int status);
}
