/*
 * Hosts one web page in a WebView for third-party authorization screens, while subclasses supply
 * the title, extra data setup, link handling and the secure-screen choice. onCreate reads the
 * "url" intent extra and accepts it only if isTrustedUrl matches it by prefix against the cloud
 * root path, the base domain or a registered third-party OAuth URL. It then runs the subclass's
 * initData before wiring the views and loading the page. Page navigations from both
 * shouldOverrideUrlLoading variants go to the abstract handleUrl. Load errors and taps on the
 * no-network panel both end in a WebViewVisibilityTask built from the current connectivity, and
 * both client classes show and hide the shared mProgressBar.
 */
package com.huawei.smarthome.mine.thirdparty.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cafebabe.SafeActivityStarter;
import cafebabe.AppBarBackListener;
import cafebabe.DarkModeUtils;
import cafebabe.Logger;
import cafebabe.LogMasker;
import cafebabe.SslHelper;
import cafebabe.ThirdPartyInfo;
import cafebabe.ThirdPartyManager;
import cafebabe.DomainManager;
import cafebabe.WebViewVisibilityTask;
import cafebabe.NetworkUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.mine.thirdparty.ui.NoActionWebView;

/**
 * Subclasses must implement getTitleString, initData, isSecureScreen and handleUrl; the activity
 * registers itself as the click listener for the no-network views.
 */
public abstract class ThirdBaseWebActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ThirdBaseWebActivity.class.getSimpleName();
    /**
     * Stays null until isInitDataSuccess reads the "url" extra; initWebView receives whatever
     * value it holds after initData has run.
     */
    public String mWebUrl;
    public NoActionWebView mWebView;
    /**
     * Null until onCreate looks it up, so the client callbacks test it before use.
     */
    public ProgressBar mProgressBar = null;
    public LinearLayout mNoNetworkLayout;
    public HwAppBar mHwAppBar;
    /**
     * Both clients are created with the activity but only take effect once initWebView installs
     * them.
     */
    public WebViewClient mWebViewClient = new CustomWebViewClient();
    public WebChromeClient mWebChromeClient = new CustomWebChromeClient();

    /**
     * Declared as an inner class so its callbacks can reach the activity's progress bar and its
     * handleUrl.
     */
    public class CustomWebViewClient extends WebViewClient {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true cancels the navigation, so a null request is blocked; otherwise
            // handleUrl's result decides, and true means the WebView does not load the link
            // itself.
            if (request == null) {
                Logger.warn(true, TAG, "CustomWebViewClient shouldOverrideUrlLoading request is null");
                return true;
            }
            return handleUrl(request.getUrl());

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The string-based callback used on older platforms follows the same rule: an empty
            // URL is blocked, and any other URL is parsed and passed to handleUrl.
            if (TextUtils.isEmpty(url)) {
                Logger.warn(true, TAG, "CustomWebViewClient shouldOverrideUrlLoading url is empty");
                return true;
            }
            return handleUrl(Uri.parse(url));
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // The error code is logged only when an error object exists and the platform is at
            // least M, where getErrorCode is available.
            if (error == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Logger.warn(true, TAG, "CustomWebViewClient onReceivedError");
            } else {
                Logger.warn(true, TAG, "CustomWebViewClient onReceivedError error : ", error.getErrorCode());
            }
            // Any reported load error triggers a connectivity re-check, which may switch the
            // screen to the no-network layout.
            refreshNetworkState(ThirdBaseWebActivity.this);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.info(true, TAG, "CustomWebViewClient onReceivedError errorCode : ", errorCode);
            refreshNetworkState(ThirdBaseWebActivity.this);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP status errors are only logged; unlike load errors they do not re-check the
            // network.
            if (errorResponse == null) {
                Logger.warn(true, TAG, "CustomWebViewClient onReceivedHttpError");
            } else {
                Logger.warn(true, TAG, "CustomWebViewClient onReceivedHttpError StatusCode = ",
                    errorResponse.getStatusCode());
            }
        }

        /**
         * super is not called, so the WebView's default handling does not run here; SslHelper
         * receives the handler together with the error.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
            Logger.info(true, TAG, "CustomWebViewClient onReceivedSslError");
            if (error != null) {
                SslHelper.verifyWebViewCertificate(sslErrorHandler, error, ThirdBaseWebActivity.this);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar becomes visible at the start of each page load, which lets onProgressChanged
            // update it again.
            super.onPageStarted(view, url, favicon);
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            Logger.info(true, TAG, "CustomWebViewClient onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar once loading finishes, even if the progress callback has not hidden it
            // yet.
            super.onPageFinished(view, url);
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            Logger.info(true, TAG,"CustomWebViewClient onPageFinished");
        }
    }

    /**
     * Reports load progress into the shared progress bar and logs page titles.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Logger.info(true, TAG, "CustomWebChromeClient onProgressChanged : ", newProgress);
            super.onProgressChanged(view, newProgress);
            if (mProgressBar == null) {
                Logger.warn(true, TAG, "updateProgress mProgressBar is null");
            } else {
                // Above 80 the bar is hidden early instead of waiting for onPageFinished. For
                // example, 85 hides it, while 50 only sets the progress if the bar is still
                // visible, so a lower value arriving later cannot bring it back before the next
                // onPageStarted.
                if (newProgress > 80) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.VISIBLE) {
                        mProgressBar.setProgress(newProgress);
                    }
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.info(true, TAG, "CustomWebChromeClient onReceivedTitle : ", title);
        }
    }

    /**
     * 刷新用户网络状态
     *
     * @param dashBoardWebViewActivity ThirdBaseWebActivity
     */
    public static void refreshNetworkState(final ThirdBaseWebActivity dashBoardWebViewActivity) {
        // Shows a toast when the device is offline, then always runs the visibility task with the
        // result. runOnUiThread runs it at once on the UI thread and otherwise posts it there.
        boolean isNetworkConnect = NetworkUtils.isNetworkAvailable(dashBoardWebViewActivity);
        if (!isNetworkConnect) {
            ToastUtil.showToast(dashBoardWebViewActivity, R.string.feedback_no_network_connection_prompt);
        }
        dashBoardWebViewActivity.runOnUiThread(new WebViewVisibilityTask(dashBoardWebViewActivity, isNetworkConnect));
    }

    /**
     * Pages can call this through the "hilink" JavaScript bridge that initWebView registers.
     */
    @JavascriptInterface
    public boolean isDarkMode()
    {
        return DarkModeUtils.isDarkMode();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getSupportRegion() {
        // Returns the fixed region code "ZH".
        return "ZH";
    }

    /**
     * 获取标题
     *
     * @return String
     */
    public abstract String getTitleString();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the data check, but on failure finish returns before any view
        // is looked up, so mWebView stays null and the lifecycle methods skip it.
        setContentView(R.layout.activity_third_auth);
        boolean isSuccess = isInitDataSuccess();
        if (!isSuccess) {
            finish();
            return;
        }
        // The views are wired only after the URL and the subclass data have passed, and
        // updateViewMargin runs last, once everything is bound.
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        mHwAppBar = findViewById(R.id.third_device_auth_bar);
        mHwAppBar.setTitle(getTitleString());
        mHwAppBar.setAppBarListener(new AppBarBackListener(this));

        mProgressBar = findViewById(R.id.loading_web_top_pb);
        mWebView = findViewById(R.id.webView);
        mNoNetworkLayout = findViewById(R.id.no_network_layout);
        mNoNetworkLayout.setOnClickListener(this);
        findViewById(R.id.check_network).setOnClickListener(this);
        updateRootViewMarginDefault(findViewById(R.id.activity_third_auth));
        initWebView(mWebUrl);
        updateViewMargin(mHwAppBar);
    }

    /**
     * Applies three gates in order: an intent must exist, it must carry a "url" extra, and that
     * URL must pass isTrustedUrl. Only then is initData called, so subclasses can rely on mWebUrl
     * already being set.
     */
    private boolean isInitDataSuccess() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger.warn(true, TAG, "isInitDataSuccess intent is null");
            return false;
        }
        mWebUrl = intent.getStringExtra("url");
        if (mWebUrl == null) {
            Logger.warn(true, TAG, "isInitDataSuccess mWebPath is null");
            return false;
        }
        if (!isTrustedUrl(mWebUrl)) {
            Logger.warn(true, TAG, "isInitDataSuccess invalid url");
            return false;
        }
        return initData();
    }

    /**
     * 校验地址是否属于云端根地址、基础域名或已登记的第三方授权地址
     *
     * @param url 待校验地址
     * @return boolean
     */
    private static boolean isTrustedUrl(String url) {
        // Every URL must first pass DomainManager; none of the prefix checks below are reached
        // otherwise.
        if (!DomainManager.getInstance().isValidUrl(url)) {
            return false;
        }
        String cloudUrlRootPath = IotHostManager.getInstance().getCloudUrlRootPath();
        // The cloud root path is used only when it is non-empty and passes DomainManager.isValidUrl.
        // Without the emptiness check, an empty prefix would match every URL through startsWith.
        if (DomainManager.getInstance().isValidUrl(cloudUrlRootPath) && !TextUtils.isEmpty(cloudUrlRootPath)
                && url.startsWith(cloudUrlRootPath)) {
            return true;
        }
        // The base domain property is checked under the same rule as the cloud root: it must be
        // valid, non-empty and a prefix of the URL.
        String baseUrl = DomainConfig.getInstance().getProperty("domain_ailife_base_url_http");
        if (DomainManager.getInstance().isValidUrl(baseUrl) && !TextUtils.isEmpty(baseUrl) && url.startsWith(baseUrl)) {
            return true;
        }
        // Null entries and entries without a table are skipped, and an empty OAuth URL never
        // matches. The match is a plain string prefix, so an OAuth URL "abc" accepts both "abc/x"
        // and "abcd".
        for (ThirdPartyInfo thirdPartyInfo : ThirdPartyManager.getThirdPartyInfoList()) {
            if (thirdPartyInfo == null) {
                continue;
            }
            ThirdPartyInfoTable infoTable = thirdPartyInfo.infoTable;
            String oauthUrl = infoTable == null ? "" : infoTable.getOauthUrl();
            if (!TextUtils.isEmpty(oauthUrl) && url.startsWith(oauthUrl)) {
                return true;
            }
        }
        // No configured prefix matched, so the caller finishes the activity.
        return false;
    }

    /**
     * 初始化数据
     *
     * @return boolean
     */
    public abstract boolean initData();

    /**
     * WebView初始化操作
     *
     * @param loadUrl 浏览器打开地址
     */
    protected void initWebView(String loadUrl) {
        // The whole setup, including the load, is skipped when the layout has no WebView.
        if (mWebView != null) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(false);
            // JavaScript and DOM storage are enabled for the page, while file and content access
            // are turned off.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUserAgentString("SmartPhone1.1");
            // Together with clearCache below, this makes each load fetch from the network instead
            // of a stored copy.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setGeolocationEnabled(false);
            webSettings.setBlockNetworkImage(false);
            // HTTP resources are never loaded into an HTTPS page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // This is a static setting, so it applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(false);
            mWebView.setWebChromeClient(mWebChromeClient);
            mWebView.setWebViewClient(mWebViewClient);
            mWebView.clearCache(true);
            // 添加js监听
            mWebView.addJavascriptInterface(this, "hilink");

            // 去除searchBoxJavaBridge_接口漏洞
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            // These interface names are removed the same way as the one above, after "hilink" has
            // been added.
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
            // Runs before loadUrl, so its effect is already in place for the first request.
            LogMasker.clearWebCookies();
            mWebView.loadUrl(loadUrl);
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Clears the WebView cache before the base class tears down the activity.
            mWebView.clearCache(true);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // pauseTimers acts on all WebViews in the process, so it is paired with resumeTimers
            // in onResume.
            mWebView.pauseTimers();
        }
        // The secure flag is set while the activity is resumed and cleared on pause, and only for
        // subclasses that ask for it.
        if (isSecureScreen()) {
            CommonLibUtil.setSecureScreenFlag(this, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.resumeTimers();
        }
        if (isSecureScreen()) {
            CommonLibUtil.setSecureScreenFlag(this, true);
        }
    }

    /**
     * Returning true keeps the secure-screen flag set while this screen is in the foreground.
     */
    public abstract boolean isSecureScreen();

    @Override
    public void onClick(View view) {
        if (view != null) {
            final int checkNetWork = R.id.check_network;
            final int noNetworkLayoutId = R.id.no_network_layout;
            switch (view.getId()) {
                case checkNetWork:
                    // The check-network button opens the system Wi-Fi settings through
                    // SafeActivityStarter.
                    Intent intentSettings = new Intent("android.settings.WIFI_SETTINGS");
                    SafeActivityStarter.INSTANCE.startBaseActivity(this, intentSettings);
                    break;
                case noNetworkLayoutId:
                    Logger.info(true, TAG, "no_network_click");
                    // Repeats the logic of refreshNetworkState inline: a toast when offline, then
                    // the visibility task with the current state.
                    boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(this);
                    if (!isNetworkConnected) {
                        ToastUtil.showToast(this, R.string.feedback_no_network_connection_prompt);
                    }
                    runOnUiThread(new WebViewVisibilityTask(this, isNetworkConnected));
                    break;
                default:
                    break;
            }
        } else {
            Logger.warn(true, TAG, "onClick view is null");
        }
    }

    /**
     * 页面跳转拦截回调方法
     *
     * @param uri 跳转url
     * @return boolean
     */
    public abstract boolean handleUrl(Uri uri);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins depend on the configuration, so they are recomputed here as well as at the end
        // of onCreate.
        updateViewMargin(mHwAppBar);
    }
}
