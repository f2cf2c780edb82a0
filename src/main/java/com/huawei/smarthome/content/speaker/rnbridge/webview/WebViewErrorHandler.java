package com.huawei.smarthome.content.speaker.rnbridge.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * WebViewErrorHandler interface
 *
 */
public interface WebViewErrorHandler {
    /**
     * handleSslError When the webView's https connection fails
     *
     * @param webView WebView
     * @param handler SslErrorHandler
     * @param sslError SslError
     */
    void handleSslError(WebView webView, SslErrorHandler handler, SslError sslError);
}
