package com.jd.smartcloudmobilesdk.devicecontrol;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

import sdk.internal.core.device.H5Page;

/**
 * Connects a device control page to native code: the page's calls reach the H5Page object under
 * the name "JDSmartBridge", and native events reach the page's window.onNativeEvent(name, data).
 */
public class WebViewJavascriptBridge {
    public static final String INTERFACE_NAME = "JDSmartBridge";

    public final Activity activity;

    public WebView webView;

    public WebViewJavascriptBridge(Activity activity) {
        this.activity = activity;
    }

    public void initData(String url, WebView webView, H5Page h5Page) {
        this.webView = webView;
        h5Page.bridge = this;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(h5Page, INTERFACE_NAME);
        webView.loadUrl(url);
    }

    public void callHandler(String handlerName, String data) {
        if (webView == null) {
            return;
        }
        String script = "javascript:window.onNativeEvent && window.onNativeEvent(" + JSONObject.quote(handlerName)
            + "," + JSONObject.quote(data) + ");";
        activity.runOnUiThread(() -> webView.loadUrl(script));
    }
}
