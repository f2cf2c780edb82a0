/*
 * Shows a permission-setting guide page in a WebView, with a back arrow. onCreate sets the layout
 * and status bar color, finds the two views, configures and loads the page, then wires the arrow.
 * Back presses walk the WebView history before leaving the screen. Links tapped inside the page go
 * through the same URL check as the first load and open in the same WebView. SSL errors are passed
 * to CertificateUtil2, and onDestroy tears the WebView down.
 */
package com.huawei.smarthome.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cafebabe.BaseWebViewClient;
import cafebabe.CertificateUtil2;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.ViewHelper;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * HMS权限设置指导
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class HmsPermissionSettingGuideActivity extends BaseActivity {
    public static final String TAG = HmsPermissionSettingGuideActivity.class.getSimpleName();

    public WebView mWebView;

    public ImageView mBackButton;

    /**
     * Handles only the back image, and sends it to onBackPressed so the arrow behaves like the
     * system back key.
     */
    public View.OnClickListener mBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == null) {
                AppLogger.warn(true, TAG, "view is null");
                return;
            }
            switch (view.getId()) {
                case R.id.hms_guide_img_back:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // After onDestroy the field is null, so a back press at that point does nothing, not even
        // close the screen.
        if (mWebView == null) {
            AppLogger.warn(true, TAG, "onBackPressed, mWebView is null");
            return;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hms_permission_setting);
        changeAbStatusBar(ContextCompat.getColor(getApplicationContext(), R.color.common_title_action_bar));
        initView();
        initWebViewData();
        initListener();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Clearing the field afterwards makes later calls that test mWebView return early.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public String getSupportRegion() {
        // Overrides the base class with a fixed pipe-separated region list.
        return "ZH|FOREIGNCLOUD";
    }

    private void initView() {
        mBackButton = findViewById(R.id.hms_guide_img_back);
        mWebView = findViewById(R.id.main_web_view);
    }

    private void initWebViewData() {
        if (mWebView == null) {
            AppLogger.warn(true, TAG, "initWebViewData, mWebView is null");
            return;
        }
        GuideWebViewClient guideWebViewClient = new GuideWebViewClient();
        mWebView.setWebViewClient(guideWebViewClient);

        // Removes these three named JavaScript interfaces before JavaScript is enabled below, so
        // page scripts cannot call them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        WebSettings settings = mWebView.getSettings();
        // Turns off geolocation, content and file access, and password saving, but turns
        // JavaScript on. Pages are laid out in a single column.
        settings.setGeolocationEnabled(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSavePassword(false);

        // The address comes from SharedHelpers.appendProperty with a property key, an empty
        // builder and a fixed page path. If isValidUrl rejects the result, nothing is loaded and
        // the WebView stays blank.
        String url = SharedHelpers.appendProperty("domain_ailife_hms_guide", new StringBuilder(""),
            "/SmartHome_protect/EMUI9.0/C001B001/zh-CN/index.html");
        if (ViewHelper.isValidUrl(url)) {
            mWebView.loadUrl(url);
        }
    }

    private void initListener() {
        // The null case is only logged, so the screen is left without a working back arrow.
        if (mBackButton != null) {
            mBackButton.setOnClickListener(mBackClickListener);
        } else {
            AppLogger.warn(true, TAG, "init listener, mBackButton is null");
        }
    }

    /**
     * 用于显示web界面
     *
     */
    public class GuideWebViewClient extends BaseWebViewClient {
        /**
         * onPageFinished and onPageStarted add nothing here; both defer to BaseWebViewClient.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            AppLogger.error(true, TAG, "onReceivedSslError");
            // CertificateUtil2 decides how the handler continues. When error is null, this method
            // neither proceeds nor cancels the handler itself.
            if (error != null) {
                CertificateUtil2.verifyWebViewCertificate(handler, error, HmsPermissionSettingGuideActivity.this);
            }
        }

        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Turns the request into a URL string, or an empty string when the request or its URI
            // is missing, so both overloads follow one rule.
            String url = (request == null || request.getUrl() == null) ? "" : request.getUrl().toString();
            return shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false leaves the load to the WebView itself.
            if (view == null) {
                AppLogger.warn(true, TAG, "shouldOverrideUrlLoading view is null");
                return false;
            }
            // A valid URL is loaded in this view and reported as handled (true). Any other URL
            // returns false and goes to the WebView's default loading.
            if (ViewHelper.isValidUrl(url)) {
                AppLogger.info(true, TAG, "shouldOverrideUrlLoading");
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    }
}
