/*
 * Reports connection state changes to a JavaScript callback from either a GATT callback or a
 * HiLink service callback. Each path sets the device id and a connected flag on the shared entity,
 * then calls setNativeInfo and loads the callback URL. The status argument is not used.
 */
package com.huawei.smarthome.ble.jsentity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.webkit.WebView;

/**
 * JsConnectionStateChangeBuilder class
 *
 */
public class JsConnectionStateChangeBuilder extends BaseJsBleGattDataEntity<JsConnectionStateChangeInfo> {
    public static final String TAG = JsConnectionStateChangeBuilder.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param webView WebView
     */
    public JsConnectionStateChangeBuilder(WebView webView) {
        super(webView);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int newState, int status) {
        if (mEntity == null) {
            return;
        }
        // The device id comes from the GATT device address, so a missing gatt or device ends the
        // call.
        if (null == gatt || null == gatt.getDevice()) {
            return;
        }
        mEntity.setDeviceId(gatt.getDevice().getAddress());
        // Only STATE_CONNECTED counts as connected; connecting, disconnecting and disconnected all
        // report false.
        boolean isConnected = (newState == BluetoothProfile.STATE_CONNECTED);
        mEntity.setConnected(isConnected);
        setNativeInfo(mEntity);
        loadJsFunc(getJsFuncDataUrl());
    }

    @Override
    public void onHiLinkSvcConnectionStateChange(String deviceId, int newState, int status) {
        if (mEntity == null) {
            return;
        }
        mEntity.setDeviceId(deviceId);
        boolean isConnected = (newState == BluetoothProfile.STATE_CONNECTED);
        mEntity.setConnected(isConnected);
        setNativeInfo(mEntity);
        loadJsFunc(getJsFuncDataUrl());
    }
}
