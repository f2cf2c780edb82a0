/*
 * Full-screen authorization page built in code: a title bar with a cancel button, a one-pixel
 * divider and a WebView filling the rest. onCreate builds the views, reads the launch parameters
 * from intent extras, configures the WebView with the auth clients, then loads the authorize URL
 * built from those parameters. Back presses walk the page history before closing, and onDestroy
 * tears the WebView down.
 */
package com.jd.smartcloudmobilesdk.authorize;

import sdk.internal.core.auth.AuthUtils;
import sdk.internal.core.auth.AuthWebChromeClient;
import sdk.internal.core.auth.AuthWebViewClient;
import sdk.internal.core.auth.CancelClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AuthorizeActivity extends Activity {

    /**
     * Launch parameters copied from intent extras of the same names; each stays null when the
     * extra or the intent itself is missing.
     */
    public String appKey;
    public String redirectUri;
    public String state;
    public String loginType;
    public String phoneNumber;
    public String screenMatch;

    /**
     * Created in onCreate and released in onDestroy; loadUrl and back handling leave it alone when
     * it is null.
     */
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Set the Activity layout
         */
        LinearLayout parentView = new LinearLayout(this);
        parentView.setBackgroundColor(0xFFEDF0F2);
        parentView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        parentView.setLayoutParams(lp);

        RelativeLayout title = new RelativeLayout(this);
        parentView.setBackgroundColor(0xFFFFFFFF);
        // Converts 56 dp to pixels, adding 0.5 so the cast rounds instead of truncating; at
        // density 2.0 this gives 112.5, cast to 112.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int) (56 * getResources().getDisplayMetrics().density + 0.5f));
        title.setLayoutParams(params);

        TextView titleText = new TextView(this);
        titleText.setText("用户授权");
        titleText.setTextSize(18);
        titleText.setTextColor(0xFF4A4A4A);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.addView(titleText, textParams);

        TextView cancel = new TextView(this);
        // Same rounding for a 16 dp padding: at density 3.0, 48.5 becomes 48 pixels.
        int padding = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setTextColor(0xFF4A4A4A);
        cancel.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        title.addView(cancel, cancelParams);
        cancel.setOnClickListener(new CancelClickListener(this));

        View bottomLine = new View(this);
        bottomLine.setBackgroundColor(0xFFD5D5D5);
        LinearLayout.LayoutParams bottomLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1);
        bottomLine.setLayoutParams(bottomLineParams);

        webView = new WebView(this);
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        webView.setLayoutParams(webViewParams);

        // The order of adding sets the vertical stack: title, divider, then the WebView taking the
        // remaining height.
        parentView.addView(title);
        parentView.addView(bottomLine);
        parentView.addView(webView);

        setContentView(parentView);

        /**
         * Get the parameters from intent
         */
        Intent intent = getIntent();
        if (intent != null) {
            appKey = intent.getStringExtra("appKey");
            redirectUri = intent.getStringExtra("redirectUri");
            state = intent.getStringExtra("state");
            loginType = intent.getStringExtra("loginType");
            phoneNumber = intent.getStringExtra("phoneNumber");
            screenMatch = intent.getStringExtra("screenMatch");
        }

        /**
         * Set the WebView init parameters
         */
        if (webView != null) {
            // Setup and both clients are attached before the first load so they apply to the
            // initial page.
            AuthUtils.setupWebView(webView);
            webView.setWebViewClient(new AuthWebViewClient(this));
            webView.setWebChromeClient(new AuthWebChromeClient(this));
        }

        // Runs even when the intent was null; the URL is then built from null parameters, and
        // loadUrl skips it only if the result is empty.
        loadUrl(AuthUtils.buildAuthorizeUrl(appKey, redirectUri, state, loginType, phoneNumber, screenMatch));
    }

    public final void loadUrl(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back inside the web page history first, so back only closes the activity once no
        // earlier page remains.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Detaches the WebView from its parent before destroying it, so the layout no longer
            // holds a destroyed view.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }

        super.onDestroy();
    }
}
