package com.huawei.iotplatform.appcommon.homebase.ble.common.callback;

/**
 * 低功耗蓝牙连接状态回调
 */
public interface BleConnectCallback {
    /**
     * 回调连接状态
     * @param isConnect 返回数据
     */
    void onInitBle(boolean isConnect);
}
