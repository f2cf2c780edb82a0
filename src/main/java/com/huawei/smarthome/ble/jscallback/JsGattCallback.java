/*
 * Dispatches GATT and HiLink service events to a copy-on-write list of listeners; each event goes
 * unchanged to every listener in registration order. Listeners join through addJsGattListener and
 * leave one at a time through onRemove, which lets this class serve as the unbind callback given
 * to data entities. Adding a JsCharacteristicValueChangeBuilder replaces the first one already
 * registered. removeAllJsScanListener keeps the first JsConnectionStateChangeBuilder, so
 * connection-state reporting continues after the reset.
 */
package com.huawei.smarthome.ble.jscallback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.huawei.smarthome.ble.jsentity.JsCharacteristicValueChangeBuilder;
import com.huawei.smarthome.ble.jsentity.JsConnectionStateChangeBuilder;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 连接状态回调
 *
 */
public class JsGattCallback implements IJsGattCallback, IJsUnbindCallback<IJsGattCallback> {
    public static final String TAG = "JsGattCallback";

    /**
     * 连接状态的监听List，以便多处监听并实现
     */
    public volatile List<IJsGattCallback> mJsGattListeners = new CopyOnWriteArrayList<>();

    /**
     * Removes the first element equal to item, if there is one; an item not in the list is
     * ignored.
     */
    @Override
    public void onRemove(IJsGattCallback item) {
        int originSize = mJsGattListeners.size();
        mJsGattListeners.remove(item);
    }

    /**
     * 当蓝牙连接状态变化
     *
     * @param gatt     gatt客户端
     * @param newState 新状态
     * @param status   操作状态
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int newState, int status) {
        // Listeners run on whichever thread delivers the event. The loop walks a snapshot of the
        // copy-on-write list, so an onRemove call made inside a callback does not change this
        // pass.
        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onConnectionStateChange(gatt, newState, status);
        }
    }

    /**
     * 发现服务
     *
     * @param gatt   gatt客户端
     * @param status 操作状态
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onServicesDiscovered(gatt, status);
        }
    }

    /**
     * 读取gatt特征
     *
     * @param gatt           gatt客户端
     * @param characteristic 特征
     * @param status         操作状态
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // With a null characteristic, dispatch ends early and no listener hears of the read,
        // whatever its status.
        if (characteristic == null) {
            return;
        }
        UUID readUuid = characteristic.getUuid();

        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onCharacteristicRead(gatt, characteristic, status);
        }
    }

    /**
     * 写入gatt特征
     *
     * @param gatt           gatt客户端
     * @param characteristic 特征
     * @param status         操作状态
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The same rule as for reads applies: without a characteristic, listeners receive no write
        // result.
        if (characteristic == null) {
            return;
        }
        UUID writeUUID = characteristic.getUuid();

        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onCharacteristicWrite(gatt, characteristic, status);
        }
    }

    /**
     * 当gatt特征发生变化
     *
     * @param gatt           gatt客户端
     * @param characteristic 特征
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            return;
        }
        // Notifications whose characteristic has no value are dropped before any listener sees
        // them, so listeners can assume getValue returns non-null.
        if (characteristic.getValue() == null) {
            return;
        }

        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onCharacteristicChanged(gatt, characteristic);
        }
    }

    /**
     * 当MTU发生变化
     *
     * @param gatt   gatt客户端
     * @param mtu    新的MTU
     * @param status 操作状态
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onMtuChanged(gatt, mtu, status);
        }
    }

    /**
     * HiLink service events carry no GATT object and are forwarded without any null checks, unlike
     * the characteristic callbacks above.
     */
    @Override
    public void onHiLinkSvcConnectionStateChange(String deviceId, int newState, int status) {
        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onHiLinkSvcConnectionStateChange(deviceId, newState, status);
        }
    }

    @Override
    public void onHiLinkSvcCharacteristicChanged(String deviceId) {
        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onHiLinkSvcCharacteristicChanged(deviceId);
        }
    }

    @Override
    public void onHiLinkSvcCharacteristicRead(String deviceId) {
        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onHiLinkSvcCharacteristicRead(deviceId);
        }
    }

    @Override
    public void onHiLinkSvcCharacteristicWrite(String deviceId) {
        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onHiLinkSvcCharacteristicWrite(deviceId);
        }
    }

    @Override
    public void onHiLinkSvcMtuChanged(int mtu, int status) {
        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onHiLinkSvcMtuChanged(mtu, status);
        }
    }

    @Override
    public void onHiLinkSvcServicesDiscovered(int status) {
        for (IJsGattCallback callback : mJsGattListeners) {
            callback.onHiLinkSvcServicesDiscovered(status);
        }
    }

    /**
     * 添加连接状态监听器
     *
     * @param callback gatt监听器
     */
    public void addJsGattListener(IJsGattCallback callback) {
        // A null listener is ignored. For a JsCharacteristicValueChangeBuilder, the first
        // registered instance of that class is removed before the new one is appended, so
        // registering again replaces the reporter instead of adding a second one. Listeners of
        // other types accumulate.
        if (callback == null) {
            return;
        }
        if (callback instanceof JsCharacteristicValueChangeBuilder) {
            IJsGattCallback builder = null;
            for (IJsGattCallback iJsGattCallback : mJsGattListeners) {
                if (iJsGattCallback instanceof JsCharacteristicValueChangeBuilder) {
                    builder = iJsGattCallback;
                    break;
                }
            }
            if (builder != null) {
                mJsGattListeners.remove(builder);
            }
        }

        mJsGattListeners.add(callback);
    }

    /**
     * 移除所有Gatt监听器，仅保留连接状态监听器
     */
    public void removeAllJsScanListener() {
        // The first JsConnectionStateChangeBuilder found is saved and added back after the clear,
        // so it becomes the only entry. Any further instances of that class are dropped.
        IJsGattCallback connector = null;

        // 移除前，保存需要保留的connector
        for (IJsGattCallback iJsGattCallback : mJsGattListeners) {
            if (iJsGattCallback instanceof JsConnectionStateChangeBuilder) {
                connector = iJsGattCallback;
                break;
            }
        }
        mJsGattListeners.clear();
        if (connector != null) {
            mJsGattListeners.add(connector);
        }
    }
}
