/*
 * Extends BaseWebViewClient for theme pages held by ThemeWebviewMng, reading the manager's
 * activity for both the scroll container and the error view. Link handling keeps the base behavior
 * but first schedules a scroll to the top for http links, and load failures are logged before
 * deciding whether to show the error view.
 */
package com.huawei.hiscenario;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.fragment.discovery.theme.ThemeWebviewMng;

/**
 * WebView client for theme pages; a main-frame load or HTTP error, or any SSL error, switches
 * the activity to its load-error view.
 */
public class ThemeWebViewClient extends BaseWebViewClient {
    public final ThemeWebviewMng themeWebviewMng;

    public ThemeWebViewClient(ThemeWebviewMng themeWebviewMng) {
        super();
        this.themeWebviewMng = themeWebviewMng;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Pure delegation; the override adds nothing beyond the base callback.
        super.onLoadResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Only http and https links, which the base lets the WebView load in place, reset the
        // scroll; other schemes go to an external activity without scrolling.
        if (url.startsWith("http") || url.startsWith("https")) {
            NestedScrollView nestedScrollViewLive = themeWebviewMng.activity.findViewById(R.id.sv_scrollbars);
            // scroll the container back to the top after a short delay
            nestedScrollViewLive.postDelayed(() -> nestedScrollViewLive.fullScroll(View.FOCUS_UP), 300);
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        ThemeWebviewMng.LOG.error("loadH5Error, can not connect to server.");
        // This runs for every failed resource request; only a main page failure shows the error view.
        if (webResourceRequest.isForMainFrame()) {
            themeWebviewMng.activity.showLoadError();
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        ThemeWebviewMng.LOG.error("loadH5Error, resp is not ok.");
        // Same rule as network errors: failing subresources are logged but leave the page visible.
        if (webResourceRequest.isForMainFrame()) {
            themeWebviewMng.activity.showLoadError();
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The base implementation cancels the request, so the page is not loaded over the failed
        // connection before the error view appears.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        ThemeWebviewMng.LOG.error("loadH5Error, ssl error.");
        // Unlike the two callbacks above, no frame check is made here; this callback receives no
        // request to test.
        themeWebviewMng.activity.showLoadError();
    }
}
