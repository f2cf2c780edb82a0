/*
 * Forwards Bluetooth adapter state changes to every listener registered with
 * addJsAdapterStateListener, in the order they were added. removeAllListener empties the list, so
 * later changes reach no listener.
 */
package com.huawei.smarthome.ble.jscallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机蓝牙适配回调实现类
 *
 */
public class JsBleAdapterChangeCallback implements IJsBleAdapterChangeCallback {
    public static final String TAG = IJsBleAdapterChangeCallback.class.getSimpleName();

    /**
     * This is only the initial capacity of the listener list, which still grows past one entry.
     */
    public static final int CALLBACK_LIST_SIZE = 1;

    /**
     * 状态的监听List，以便多处监听并实现
     */
    public List<IJsBleAdapterChangeCallback> mJsAdapterStateListeners = new ArrayList<>(CALLBACK_LIST_SIZE);

    /**
     * 状态发生变化
     *
     * @param available   是否可用
     * @param discovering 是否正在查询
     * @param errCode     状态
     */
    @Override
    public void onStateChanged(boolean available, boolean discovering, int errCode) {
        for (IJsBleAdapterChangeCallback callback : mJsAdapterStateListeners) {
            callback.onStateChanged(available, discovering, errCode);
        }
    }

    /**
     * 添加应用蓝牙适配器状态变化监听器
     *
     * @param callback 应用蓝牙适配器状态变化处理回调
     */
    public void addJsAdapterStateListener(IJsBleAdapterChangeCallback callback) {
        // A null listener is dropped, so the loop in onStateChanged never calls through null. The
        // same listener added twice is kept twice and notified twice.
        if (callback != null) {
            mJsAdapterStateListeners.add(callback);
        }
    }

    /**
     * 移除所有适配器状态监听器
     */
    public void removeAllListener() {
        mJsAdapterStateListeners.clear();
    }
}
