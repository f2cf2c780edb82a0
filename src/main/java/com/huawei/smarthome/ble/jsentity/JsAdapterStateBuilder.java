/*
 * Binds adapter state info to a WebView for delivery to JavaScript; it adds nothing to the base
 * entity.
 */
package com.huawei.smarthome.ble.jsentity;

import android.webkit.WebView;

/**
 * 蓝牙状态信息，获取完成后，加入到状态字典一起通知给JS
 *
 */
public class JsAdapterStateBuilder extends BaseJsCommonDataEntity<JsAdapterStateInfo> {
    /**
     * 构造函数
     *
     * @param webView webview
     */
    public JsAdapterStateBuilder(WebView webView) {
        super(webView);
    }
}
