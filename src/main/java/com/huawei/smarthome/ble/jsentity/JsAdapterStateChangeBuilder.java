/*
 * Reports adapter state changes to JavaScript by updating and sending its state entity.
 */
package com.huawei.smarthome.ble.jsentity;

import android.webkit.WebView;

import com.huawei.smarthome.ble.jscallback.IJsBleAdapterChangeCallback;

/**
 * 蓝牙适配器状态信息，获取完成后，通知给JS
 *
 */
public class JsAdapterStateChangeBuilder extends BaseJsCommonDataEntity<JsAdapterStateChangeInfo>
    implements IJsBleAdapterChangeCallback {
    /**
     * 构造函数
     *
     * @param webView webview
     */
    public JsAdapterStateChangeBuilder(WebView webView) {
        super(webView);
    }

    @Override
    public void onStateChanged(boolean available, boolean discovering, int errCode) {
        // Nothing is sent until an entity has been set. The error code is not stored, because the
        // info object holds only the two flags.
        if (mEntity == null) {
            return;
        }
        mEntity.setAvailable(available);
        mEntity.setDiscovering(discovering);

        setNativeInfo(mEntity);
        loadJsFunc(getJsFuncDataUrl());
    }
}
