package com.huawei.smarthome.content.speaker.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cafebabe.EventBus;

import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.network.SystemInfoReceiver;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeParsesUrlUtil;
import com.huawei.smarthome.content.speaker.ui.fragment.CommandFragment;
import com.huawei.smarthome.content.speaker.utils.DarkModeUtils;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 说明介绍-》新增音箱
 */
public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Prefix checked in shouldOverrideUrlLoading; matching links are handled natively instead of
     * loaded.
     */
    public static final String START_URL = "hilink://";

    public static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Text zoom is a percentage, so 100 renders page text at its unscaled size.
     */
    public static final int DEFAULT_TEXT_ZOOM = 100;

    public ImageView mBackImage;

    public TextView mTitle;

    public WebView mWebView;

    public WebSettings mWebViewSettings;

    /**
     * Stays null until onCreate reaches registerNetworkStateReceiver, which is the case
     * unRegisterNetworkStateReceiver checks for.
     */
    public SystemInfoReceiver mReceiver;

    public View mRootView;

    /**
     * 标记是否有错误发生
     */
    public boolean mErrorFlag = false;

    /**
     * 异常信息页面
     */
    public RelativeLayout mExceptionLayout;

    /**
     * 异常信息图片
     */
    public ImageView mExceptionIcon;

    /**
     * 异常信息文字
     */
    public TextView mExceptionText;

    /**
     * 注册网络状态监听器
     */
    private void registerNetworkStateReceiver() {
        // The receiver only gets ConnectivityManager.CONNECTIVITY_ACTION broadcasts because of the
        // filter built below.
        mReceiver = new SystemInfoReceiver();
        IntentFilter mFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, mFilter);
    }

    /**
     * 解注册网络状态监听器
     */
    private void unRegisterNetworkStateReceiver() {
        // With no receiver created, there is nothing to unregister, so this only logs and returns.
        if (mReceiver == null) {
            Log.warn(TAG, "unRegisterNetworkStateReceiver mReceiver is null");
            return;
        }
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Only back_img is handled: it pops one history entry while the WebView has one, and
        // otherwise closes the activity, matching onKeyDown.
        if (view.getId() == R.id.back_img) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_command);
        DarkModeUtils.setWindowTranslate(getWindow(), DarkModeUtils.isDarkMode());
        DensityUtils.setOrientation(this);
        mTitle = findViewById(R.id.title_wb);
        mBackImage = findViewById(R.id.back_img);
        mBackImage.setOnClickListener(this);
        mRootView = findViewById(R.id.webview_root);
        CommandFragment.adjustViewParams(mRootView, this, false);
        mWebView = findViewById(R.id.WV_Id);
        mExceptionLayout = findViewById(R.id.webview_exception_layout);
        mExceptionIcon = findViewById(R.id.webview_exception_icon);
        mExceptionText = findViewById(R.id.webview_exception_text);
        mWebViewSettings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded pages.
        mWebViewSettings.setJavaScriptEnabled(true);
        mWebViewSettings.setTextZoom(DEFAULT_TEXT_ZOOM);
        mWebViewSettings.setDomStorageEnabled(true);
        // 优先使用缓存，没有缓存时再从网络获取
        mWebViewSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 禁止访问本地文件
        mWebViewSettings.setAllowFileAccess(false);
        // 禁止访问content URL
        mWebViewSettings.setAllowContentAccess(false);
        // 禁用地理位置
        mWebViewSettings.setGeolocationEnabled(false);
        registerNetworkStateReceiver();

        // If isLegalUrl rejects this value, nothing is loaded, but the WebView is still made
        // visible below.
        String url = getIntent().getStringExtra("DirUrl");
        // Both clients are set before loadUrl, so the first navigation and its errors already go
        // through MyWebViewClient.
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        if (ReactNativeParsesUrlUtil.isLegalUrl(url)) {
            mWebView.loadUrl(url);
        }
        // Starting state: page visible, exception layout hidden.
        mWebView.setVisibility(View.VISIBLE);
        mExceptionLayout.setVisibility(View.GONE);
        // 网络重连后重新加载页面
        EventBus.register(event -> {
            mWebView.reload();
            // Marks the reload so the next onPageFinished hides the exception layout that
            // showWebError may have shown.
            mErrorFlag = true;
        }, 1, "reconnected");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        unRegisterNetworkStateReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while there is WebView history; otherwise the activity's
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner (non-static) class because it updates the activity's title, WebView, exception layout
     * and mErrorFlag and starts activities from it.
     */
    public class MyWebViewClient extends WebViewClient {
        private MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webview, String url) {
            super.onPageFinished(webview, url);
            // Callbacks with no URL or no WebView are ignored, which also leaves mErrorFlag
            // unchanged.
            if (TextUtils.isEmpty(url) || webview == null) {
                return;
            }
            String mTempTitle = webview.getTitle();
            if (!TextUtils.isEmpty(mTempTitle)) {
                // A title contained in the current URL, such as one that is only the host or path,
                // is skipped, and the bar keeps its previous text.
                if (!webview.getUrl().contains(mTempTitle)) {
                    mTitle.setText(mTempTitle);
                }
            }
            // A normal page finish leaves the views as they are; only a finish that follows a
            // reconnection reload restores the WebView and clears the flag.
            if (mErrorFlag) {
                mWebView.setVisibility(View.VISIBLE);
                mExceptionLayout.setVisibility(View.GONE);
                mErrorFlag = false;
            }
        }

        /**
         * 当页面开始加载时调用
         *
         * @param webview 被回调的WebView
         * @param url url
         * @param favicon icon
         */
        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            super.onPageStarted(webview, url, favicon);
        }

        /**
         * Stays in effect until onPageFinished runs with mErrorFlag set.
         */
        private void showWebError() {
            Log.info(TAG, "showWebError");
            mWebView.setVisibility(View.GONE);
            mExceptionLayout.setVisibility(View.VISIBLE);
        }

        /**
         * 处理网页加载失败时的操作
         *
         * @param webview 被回调的WebView
         * @param request 请求request
         * @param resourceError 资源错误
         */
        @Override
        public void onReceivedError(WebView webview, WebResourceRequest request, WebResourceError resourceError) {
            String baseUrl;
            if (webview == null || request == null || request.getUrl() == null || !request.isForMainFrame()) {
                return;
            }
            // Load errors for subresources and for pages under the domain_ailife_vmall address are
            // ignored; any other failing page is replaced with the exception layout.
            baseUrl = DomainConfig.getInstance().getProperty("domain_ailife_vmall");
            if (!request.getUrl().toString().startsWith(baseUrl)) {
                showWebError();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
            String baseUrl;
            // Returning false lets the WebView perform the navigation itself.
            if (webview == null || request == null || request.getUrl() == null) {
                return false;
            }
            String url = request.getUrl().toString();
            if (url == null) {
                return false;
            }
            if (url.startsWith(START_URL)) {
                // 如果是hilink://开头的命令，则跳转到DeviceCommandActivity
                Intent intent = new Intent(WebViewActivity.this, DeviceCommandActivity.class);
                startActivity(intent);
                return true;
            } else {
                // The domain is read from DomainConfig on every navigation, not cached.
                baseUrl = DomainConfig.getInstance().getProperty("domain_ailife_vmall");
                if (url.startsWith(baseUrl)) {
                    // If the helper returns true, the navigation is consumed and the WebView stays
                    // on the current page; if it returns false, the URL falls through and loads
                    // below.
                    if (JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(WebViewActivity.this, url)) {
                        Log.warn(TAG, "jumpToVmallDetailActivity fail");
                        return true;
                    }
                }
                // Every other URL is loaded explicitly in this WebView, and returning true stops
                // the original navigation from also going ahead.
                webview.loadUrl(url);
                return true;
            }
        }
    }

    /**
     * Static because it touches no activity state; both overrides only call super, and the title
     * bar is set in onPageFinished instead.
     */
    public static class MyWebChromeClient extends WebChromeClient {
        private MyWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
