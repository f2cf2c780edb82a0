/*
 * An abstract base that combines the JavaScript delivery of BaseJsCommonDataEntity with the scan
 * callbacks, which subclasses must implement.
 */
package com.huawei.smarthome.ble.jsentity;

import android.webkit.WebView;

import com.huawei.smarthome.ble.jscallback.IJsBleScanCallback;

/**
 * 扫描结果DataEntity
 *
 */
public abstract class BaseJsScanDataEntity<T> extends BaseJsCommonDataEntity<T>
    implements IJsBleScanCallback {
    public BaseJsScanDataEntity(WebView webView) {
        super(webView);
    }
}
