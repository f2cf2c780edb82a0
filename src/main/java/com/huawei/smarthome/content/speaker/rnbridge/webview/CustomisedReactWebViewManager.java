/*
 * Registers a WebView manager under "RNCWebView" that may replace an existing module of that name.
 * It gives each WebView a client that sends SSL errors to a static, replaceable
 * WebViewErrorHandler. That handler is shared by all WebViews and starts as
 * DefaultWebViewErrorHandler. If it is set to a value that ObjectUtils.isDenyEmpty rejects, the
 * client falls back to the base SSL handling.
 */
package com.huawei.smarthome.content.speaker.rnbridge.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.reactnativecommunity.webview.RNCWebViewManager;

/**
 * Customise common ReactWeb ViewManager
 *
 */
@ReactModule(name = CustomisedReactWebViewManager.REACT_CLASS)
public class CustomisedReactWebViewManager extends RNCWebViewManager {
    public static final String REACT_CLASS = "RNCWebView";

    /**
     * Because this field is static, calling setWebViewErrorHandler changes the behavior of every
     * WebView, including ones already created.
     */
    public static WebViewErrorHandler sWebViewErrorHandler = new DefaultWebViewErrorHandler();

    /**
     * set webview error handler
     *
     * @param errorHandler WebViewErrorHandler
     */
    public static void setWebViewErrorHandler(final WebViewErrorHandler errorHandler) {
        sWebViewErrorHandler = errorHandler;
    }

    @Override
    public boolean canOverrideExistingModule() {
        // Returning true lets React Native accept this manager even though another module already
        // uses the name "RNCWebView".
        return true;
    }

    @Override
    public void addEventEmitters(ThemedReactContext reactContext, WebView view) {
        super.addEventEmitters(reactContext, view);
        // The client is set after the base call, so it replaces any client that call installed.
        view.setWebViewClient(new CustomisedReactWebViewClient());
    }

    /**
     * CustomisedReactWebViewClient extends RNCWebViewClient
     *
     */
    public static class CustomisedReactWebViewClient extends RNCWebViewManager.RNCWebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            if (ObjectUtils.isDenyEmpty(sWebViewErrorHandler)) {
                sWebViewErrorHandler.handleSslError(webView, handler, sslError);
            } else {
                super.onReceivedSslError(webView, handler, sslError);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (view != null && request != null) {
                // The base client still runs, but its result is not used: false is returned in
                // every case, so the WebView goes on to load the URL itself.
                super.shouldOverrideUrlLoading(view, request);
            }
            return false;
        }
    }
}
