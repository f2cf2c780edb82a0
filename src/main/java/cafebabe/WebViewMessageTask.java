/*
 * Delivers a message from web content to React. It builds a web-view event for sourceView's URL
 * with eventData under "data". It then passes the event to reactView.a when webView.f is set, or
 * otherwise dispatches a WebViewEvent for sourceView's id.
 */
package cafebabe;

import android.webkit.WebView;

import com.facebook.react.bridge.WritableMap;
import com.reactnativecommunity.webview.RNCWebViewManager;

public class WebViewMessageTask implements Runnable {
    public final RNCWebViewManager.RNCWebView webView;
    public final WebView sourceView;
    public final String eventData;
    public final RNCWebViewManager.RNCWebView reactView;

    public WebViewMessageTask(RNCWebViewManager.RNCWebView webView, WebView sourceView, String eventData, RNCWebViewManager.RNCWebView reactView) {
        this.webView = webView;
        this.sourceView = sourceView;
        this.eventData = eventData;
        this.reactView = reactView;
    }

    @Override 
    public void run() {
        RNCWebViewManager.f client = webView.e;
        // Without webView.e no event can be built, so the message is dropped.
        if (client == null) {
            return;
        }
        WritableMap eventObject = client.createWebViewEvent(sourceView, sourceView.getUrl());
        eventObject.putString("data", eventData);
        if (webView.f != null) {
            reactView.a(eventObject);
        } else {
            RNCWebViewManager.dispatchEvent(sourceView, new WebViewEvent(sourceView.getId(), eventObject));
        }
    }
}
