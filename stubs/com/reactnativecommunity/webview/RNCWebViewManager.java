// Stand-in for react-native-webview's RNCWebViewManager (not served as a jar; the app calls some
// members by their short names): only what this app calls. The stand-in host runs no JavaScript, so
// events and messages for the page's script reach no listener.
package com.reactnativecommunity.webview;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.Event;

public class RNCWebViewManager extends SimpleViewManager<WebView> {
    @Override
    public String getName() {
        return "RNCWebView";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext reactContext) {
        return new RNCWebView(reactContext);
    }

    @Override
    protected void addEventEmitters(ThemedReactContext reactContext, WebView view) {
        RNCWebViewClient client = new RNCWebViewClient();
        if (view instanceof RNCWebView) {
            ((RNCWebView) view).e = client;
        }
        view.setWebViewClient(client);
    }

    /**
     * Hands an event to the JavaScript side, which does not exist in the stand-in host.
     */
    public static void dispatchEvent(WebView webView, Event event) {
    }

    /**
     * The web view client that builds the events of a page (the app names it by its short name).
     */
    public static class f extends WebViewClient {
        public WritableMap createWebViewEvent(WebView webView, String url) {
            WritableMap event = Arguments.createMap();
            event.putDouble("target", webView.getId());
            event.putString("url", url);
            event.putBoolean("loading", webView.getProgress() != 100);
            event.putString("title", webView.getTitle());
            event.putBoolean("canGoBack", webView.canGoBack());
            event.putBoolean("canGoForward", webView.canGoForward());
            return event;
        }
    }

    public static class RNCWebViewClient extends f {
    }

    public static class RNCWebView extends WebView {
        /**
         * The client set on this view.
         */
        public f e;

        /**
         * The JavaScript module that takes direct messages; none without JavaScript.
         */
        public JavaScriptModule f;

        public RNCWebView(Context context) {
            super(context);
        }

        /**
         * Sends a message straight to the JavaScript module; there is none in the stand-in host.
         */
        public void a(WritableMap message) {
        }
    }
}
