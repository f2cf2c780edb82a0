package com.huawei.smarthome.ble.jscallback;

/**
 * 蓝牙解绑回调接口
 *
 */
@FunctionalInterface
public interface IJsUnbindCallback<T> {

    /**
     * on remove item
     *
     * @param item item
     */
    void onRemove(T item);
}
