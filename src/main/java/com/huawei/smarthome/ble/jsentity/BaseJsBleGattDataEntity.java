/*
 * Base class for WebView data entities that listen to GATT events. Every IJsGattCallback method
 * has an empty body, so a subclass overrides only the events it reports to JavaScript. It inherits
 * JSON delivery to JavaScript from BaseJsCommonDataEntity and adds a slot for an unbind callback,
 * which a subclass can call with itself to leave the dispatcher's listener list.
 */
package com.huawei.smarthome.ble.jsentity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.webkit.WebView;

import com.huawei.smarthome.ble.jscallback.IJsGattCallback;
import com.huawei.smarthome.ble.jscallback.IJsUnbindCallback;

/**
 * Gatt回调DataEntity
 *
 */
public abstract class BaseJsBleGattDataEntity<T> extends BaseJsCommonDataEntity<T> implements IJsGattCallback {
    /**
     * JS 解绑事件通知
     */
    public IJsUnbindCallback<IJsGattCallback> mJsUnbindCallback;

    public BaseJsBleGattDataEntity(WebView webView) {
        super(webView);
    }

    /**
     * The callback is stored without any check; if it is null, the entity has no callback through
     * which to ask for its removal.
     */
    public void setBinderCallback(IJsUnbindCallback<IJsGattCallback> jsUnbindCallback) {
        mJsUnbindCallback = jsUnbindCallback;
    }

    /**
     * This is a default no-op, like every callback below it.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int newState, int status) {
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {

    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

    }

    @Override
    public void onHiLinkSvcConnectionStateChange(String deviceId, int newState, int status) {
    }

    @Override
    public void onHiLinkSvcCharacteristicChanged(String deviceId) {
    }

    @Override
    public void onHiLinkSvcCharacteristicRead(String deviceId) {
    }

    @Override
    public void onHiLinkSvcCharacteristicWrite(String deviceId) {
    }

    @Override
    public void onHiLinkSvcMtuChanged(int mtu, int status) {
    }

    @Override
    public void onHiLinkSvcServicesDiscovered(int status) {
    }
}
