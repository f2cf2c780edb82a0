// Stand-in for the secure-android SafeWebView (not served as a jar): only what this app calls.
package com.huawei.secure.android.common.webview;

import android.content.Context;
import android.util.AttributeSet;

public class SafeWebView extends android.webkit.WebView {
    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
