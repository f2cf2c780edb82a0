// Stand-in for the secure-android SafeWebView (not served as a jar): only what this app calls.
package com.huawei.secure.android.common.webview;

import android.content.Context;
import android.util.AttributeSet;

public class SafeWebView extends android.webkit.WebView {
    private String[] whitelist;

    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Once set, loadUrl only loads addresses that begin with one of these entries.
     */
    public void setWhitelist(String[] whitelist) {
        this.whitelist = whitelist;
    }

    @Override
    public void loadUrl(String url) {
        if (whitelist != null) {
            boolean allowed = false;
            for (String entry : whitelist) {
                if (url != null && entry != null && url.startsWith(entry)) {
                    allowed = true;
                    break;
                }
            }
            if (!allowed) {
                return;
            }
        }
        super.loadUrl(url);
    }
}
