package com.huawei.smarthome.ble.jsentity;

import android.webkit.WebView;

/**
 * JS Callback Ble Devices Builder
 *
 */
public class JsBleDevicesBuilder extends BaseJsCommonDataEntity<JsBleDevicesInfo> {
    /**
     * JsBleDevicesBuilder
     *
     * @param webView WebView Object
     */
    public JsBleDevicesBuilder(WebView webView) {
        super(webView);
    }
}
