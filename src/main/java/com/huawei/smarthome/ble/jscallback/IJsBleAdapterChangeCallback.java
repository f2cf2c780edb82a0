package com.huawei.smarthome.ble.jscallback;

/**
 * 蓝牙适配器变化回调接口
 *
 */
public interface IJsBleAdapterChangeCallback {

    /**
     * 状态发生变化回调
     *
     * @param available   是否可用
     * @param discovering 是否正在查询
     * @param errCode     错误码
     */
    void onStateChanged(boolean available, boolean discovering, int errCode);
}
