/*
 * Lets the WebView load http and https links itself and hands every other URL scheme to the system
 * as a VIEW intent.
 */
package com.huawei.hiscenario;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("http") || url.startsWith("https")) {
            return super.shouldOverrideUrlLoading(webView, url);
        } else {
            // Returning true below tells the WebView not to load this URL itself.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            ActivityLauncher.safeStartActivity(webView.getContext(), intent);
            return true;
        }
    }
}
