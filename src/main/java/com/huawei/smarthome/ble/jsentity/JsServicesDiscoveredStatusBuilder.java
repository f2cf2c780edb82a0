/*
 * Reports the result of service discovery to a JavaScript callback from either a GATT callback or
 * a HiLink service callback. The status is copied unchanged into the entity's error code, so 0
 * means success on the GATT path. With no entity set, nothing is sent.
 */
package com.huawei.smarthome.ble.jsentity;

import android.bluetooth.BluetoothGatt;
import android.webkit.WebView;

/**
 * JsServicesDiscoveredStatusBuilder class
 *
 */
public class JsServicesDiscoveredStatusBuilder extends BaseJsBleGattDataEntity<BaseErrcode> {
    public static final String TAG = JsServicesDiscoveredStatusBuilder.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param webView WebView
     */
    public JsServicesDiscoveredStatusBuilder(WebView webView) {
        super(webView);
    }

    @Override
    public void onHiLinkSvcServicesDiscovered(int status) {
        if (mEntity != null) {
            mEntity.setErrCode(status);
            setNativeInfo(mEntity);
            loadJsFunc(getJsFuncDataUrl());
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (mEntity != null) {
            mEntity.setErrCode(status);
            setNativeInfo(mEntity);
            loadJsFunc(getJsFuncDataUrl());
        }
    }
}
