/*
 * Turns a native value into a JavaScript call and runs that call in a WebView. The caller sets the
 * value with setNativeInfo and the function name with setJsCallbackFuncName, builds the URL with
 * getJsFuncDataUrl, and passes the URL to loadJsFunc, which posts the load to the main thread.
 */
package com.huawei.smarthome.ble.jsentity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

/**
 * JSDataEntity的简单实现
 *
 * @param <T> 回调数据类型，比如BluetoothGattCharacteristic等
 */
public class BaseJsCommonDataEntity<T> implements BaseJsDataEntity<T> {
    public WebView mWebView;

    /**
     * JS的回调方法名
     */
    public String mFuncName;

    public BaseJsCommonDataEntity(WebView webView) {
        this.mWebView = webView;
    }

    /**
     * 组建和JS的回调URL
     *
     * @return JS回调URL
     */
    @Override
    public String getJsFuncDataUrl() {
        // The entity is serialised with fastjson and passed as a single-quoted string argument.
        // For example, an entity that serialises to {"a":1}, with function name cb, gives
        // javascript:cb('{"a":1}'). Backslashes are escaped before quotes; the reverse order would
        // double the backslash just added before each quote.
        String jsonData = JSON.toJSONString(mEntity);
        // 转义反斜杠和单引号，避免数据跳出JS字符串字面量
        String escapedData = jsonData.replace("\\", "\\\\").replace("'", "\\'");
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:").append(mFuncName)
            .append("('").append(escapedData).append("')");
        return builder.toString();
    }

    /**
     * 和JS交互的实体对象
     */
    public T mEntity;

    /**
     * 向Webview请求相应的JS执行方法
     *
     * @param url JS调用的url
     */
    @Override
    public void loadJsFunc(final String url) {
        if (mWebView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // WebView calls must run on the main thread, so the load is posted there even when this is
        // called from a Bluetooth callback thread. The settings are tightened just before each
        // load.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.getSettings().setAllowFileAccess(false);
                mWebView.getSettings().setAllowContentAccess(false);
                mWebView.getSettings().setGeolocationEnabled(false);
                mWebView.loadUrl(url);
            }
        });
    }

    /**
     * 设置原生数据给JS
     *
     * @param entity 原生数据实体
     */
    @Override
    public void setNativeInfo(T entity) {
        this.mEntity = entity;
    }

    /**
     * 设置Callback名称
     *
     * @param funcName js储存的回调名称
     */
    @Override
    public void setJsCallbackFuncName(String funcName) {
        this.mFuncName = funcName;
    }
}
