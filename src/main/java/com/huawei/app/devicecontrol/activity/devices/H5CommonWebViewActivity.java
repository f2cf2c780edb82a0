/*
 * Hosts an http or https page, taken from the intent data, in a WebView, with a loading overlay, a
 * no-network page and full-screen video support. Each loadUrl schedules a 12-second timeout
 * message on the TimeoutHandler. Reaching 60% progress or any reported load error cancels it; if
 * it expires, the web view is swapped for the no-network layout, and clicking that layout retries
 * through onNetworkRetry. The back key first leaves full-screen video if one is shown, then walks
 * web history past entries matching the current URL before finishing. A secure-screen flag follows
 * whether the current page URL contains "login", and it is cleared while paused.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cafebabe.CertificateUtil2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.H5NetworkRetryClickListener;
import cafebabe.StatusBarHelper;
import cafebabe.ViewHelper;
import cafebabe.WeakHandler;

import com.huawei.smarthome.common.lib.constants.UriConstants;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.text.Normalizer;

/**
 * 设备H5通用页面
 *
 */
public class H5CommonWebViewActivity extends BaseSmarthomeWebviewActivity {
    public static final String TAG = H5CommonWebViewActivity.class.getSimpleName();

    /**
     * Set in onCreate and nulled in onDestroy; the key handler, the retry path and the progress
     * callback check it for null before use.
     */
    public WebView webView = null;
    public CustomWebChromeClient webChromeClient;
    public CustomWebViewClient webViewClient;
    public FrameLayout fullVideoContainer;
    public LinearLayout loadingLayout;
    public LinearLayout noNetworkLayout;

    /**
     * Non-null exactly while a full-screen custom view from the page is attached to
     * fullVideoContainer; the back key and onShowCustomView branch on it.
     */
    public View mCustomView;
    public WebChromeClient.CustomViewCallback mCustomViewCallback;

    public StatusBarHelper statusBarHelper;

    /**
     * Created together with the activity at field initialisation; it carries the pending timeout
     * message, whose what is 15.
     */
    public TimeoutHandler timeoutHandler = new TimeoutHandler(this);

    // 用于记录当前是否不处于登录页，默认不处于登录页
    public boolean isNotLoginPage = true;

    /**
     * Intent data string, kept so that onNetworkRetry can reload the same address; it stays null
     * when the activity has no intent or no data.
     */
    public String url;

    /**
     * Static so that the static TimeoutHandler can switch the overlay on the activity it receives.
     */
    public static void setLoadingVisible(H5CommonWebViewActivity activity, boolean visible) {
        if (visible) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The no-network layout and the web view are shown one at a time; here the web view becomes
     * GONE, unlike the INVISIBLE used for full-screen video.
     */
    public static void setNoNetworkVisible(H5CommonWebViewActivity activity, boolean visible) {
        if (visible) {
            activity.noNetworkLayout.setVisibility(View.VISIBLE);
            activity.webView.setVisibility(View.GONE);
        } else {
            activity.noNetworkLayout.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
        }
    }

    public final void loadUrl(String url) {
        // An empty URL or a missing web view only logs, so no timeout is scheduled and the loading
        // overlay keeps its current state.
        if (TextUtils.isEmpty(url) || webView == null) {
            AppLogger.info(true, TAG, "url is null");
            return;
        }
        // NFKC folds compatibility characters before loading; for example, fullwidth "ｈｔｔｐ"
        // becomes "http".
        String normalizeUrl = Normalizer.normalize(url, Normalizer.Form.NFKC);
        webView.loadUrl(normalizeUrl);
        // 12秒内未加载出页面则显示无网络页
        timeoutHandler.removeMessages(15);
        // Because any pending timeout is removed just before, at most one is outstanding, so a
        // retry restarts the 12-second window rather than adding a second expiry.
        timeoutHandler.sendEmptyMessageDelayed(15, 12000L);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkRetry() {
        // noNetworkView is inherited from the base activity; it is not the noNetworkLayout field
        // that the rest of this class uses.
        if (webView == null || noNetworkView == null) {
            AppLogger.info(true, TAG, "reContainWebView mFrameLayout == null");
            return;
        }

        WebSettings webSettings = webView.getSettings();
        // When getConnectedType returns -1, the page is served from cache only; for any other
        // value, cached copies are preferred and the network is the fallback.
        if (NetworkUtil.getConnectedType() == -1) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // The no-network page is hidden first; loadUrl then shows the loading overlay again and
        // restarts the timeout.
        setNoNetworkVisible(this, false);
        loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        statusBarHelper = new StatusBarHelper();
        // On a landscape pad, the status bar helper is attached and applied; elsewhere the
        // application theme is set instead. onDestroy repeats the same check to decide whether to
        // detach.
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            statusBarHelper.attach(this, true);
            statusBarHelper.apply(this);
        } else {
            setTheme(getApplicationInfo().theme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_webview);
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.info(true, TAG, "parseIntent getIntent() is null");
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            // Without data the activity finishes, but setup below still runs with url null, which
            // loadUrl rejects.
            if (safeIntent.getData() == null) {
                AppLogger.info(true, TAG, "parseIntent data is null");
                finish();
            } else {
                url = safeIntent.getData().toString();
                // Only addresses starting with the http or https prefix from UriConstants are
                // accepted; anything else finishes the activity and skips all view setup.
                if (TextUtils.isEmpty(url)
                        || (!url.startsWith(UriConstants.getUrlHttp()) && !url.startsWith(UriConstants.getHttpsProtocol()))) {
                    AppLogger.info(true, TAG, "parseIntent not http url");
                    finish();
                    return;
                }
            }
        }

        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_bg));
        updateRootViewMargin(findViewById(R.id.common_web_view_root), 0, 0);

        loadingLayout = findViewById(R.id.loading_content);

        noNetworkLayout = findViewById(R.id.no_network);
        noNetworkLayout.setOnClickListener(new H5NetworkRetryClickListener(this));

        fullVideoContainer = findViewById(R.id.full_video);
        webView = findViewById(R.id.web_view);
        webViewClient = new CustomWebViewClient();
        webChromeClient = new CustomWebChromeClient();
        WebSettings webSettings = webView.getSettings();
        // 开启javaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 通过设置WebSettings，打开对Web Storage的支持
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(false);
        // 接受JS弹出
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否自动显示图片
        webSettings.setLoadsImagesAutomatically(true);
        // setUseWideViewPort用来设置是否使用一般宽画面模式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setVerticalScrollBarEnabled(true);

        // Removes these three named JavaScript interfaces from the web view, so page scripts
        // cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        ViewHelper.setWebContentsDebuggingEnabled(true);
        // The first load and its timeout start only after both clients are installed, so progress
        // and error callbacks are in place to cancel the timeout.
        loadUrl(url);

    }

    @Override
    public void onDestroy() {
        AppLogger.debug(true, TAG, "onDestroy");
        // Dropping all queued messages keeps a pending timeout from touching views after teardown.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            statusBarHelper.detach();
        }
        webChromeClient = null;
        webViewClient = null;
        if (null != webView) {
            // Teardown order: stop and blank the page, clear stored state, disable JavaScript and
            // remove child views before destroy, because a destroyed WebView accepts no further
            // calls. The field is then nulled so later checks see no view.
            webView.stopLoading();
            webView.loadUrl("about:blank");
            webView.clearSslPreferences();
            webView.clearMatches();
            webView.clearHistory();
            webView.setVisibility(View.INVISIBLE);
            // 停用JavaScript
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView == null) {
            return super.onKeyDown(keyCode, event);
        }

        // While full-screen video is shown, any key, not only back, leaves full screen, forces
        // portrait and is consumed.
        if (mCustomView != null) {
            if (webChromeClient != null) {
                webChromeClient.onHideCustomView();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // Back with history: the list snapshot is scanned backwards for the first entry whose
            // original URL and URL both do not contain the current URL.
            if (webView.getVisibility() == View.VISIBLE && webView != null) {
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                if (webBackForwardList == null) {
                    finish();
                } else {
                    // Example: history A, B, B with the current index 2 on B. Step -1 finds B and
                    // continues; step -2 finds A and goes back two entries. If no such entry
                    // exists, or the current index is 0, the activity finishes.
                    int moveSteps = -1;
                    int currentIndex = webBackForwardList.getCurrentIndex();
                    if (currentIndex > 0) {
                        // 回退到第一个与当前页面地址不同的历史页面
                        while (webView.canGoBackOrForward(moveSteps)) {
                            // Items are read from the snapshot taken above, at the current index
                            // plus the negative step count.
                            WebHistoryItem item = webBackForwardList.getItemAtIndex(currentIndex + moveSteps);
                            if (item != null) {
                                String originalUrl = item.getOriginalUrl();
                                String itemUrl = item.getUrl();
                                if (originalUrl != null && itemUrl != null
                                        && !originalUrl.contains(webView.getUrl()) && !itemUrl.contains(webView.getUrl())) {
                                    webView.goBackOrForward(moveSteps);
                                    return true;
                                }
                            }
                            moveSteps--;
                        }
                    }
                    // nothing to go, just finish
                    finish();
                }
                // Back is consumed whether the page moved back or the activity finished.
                return true;
            }
        }
        // Other keys, back with no history, and back on a hidden web view all go to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The secure-screen flag is cleared while paused; onResume re-applies it from
        // isNotLoginPage.
        CommonLibUtil.setSecureScreenFlag(this, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonLibUtil.setSecureScreenFlag(this, !isNotLoginPage);
    }

    /**
     * Receives the activity given at construction as an Object, which may be null. Only message
     * 15, the load timeout, is acted on: it replaces the loading overlay with the no-network page.
     */
    public static class TimeoutHandler extends WeakHandler {
        public TimeoutHandler(H5CommonWebViewActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object activityObject, Message msg) {
            H5CommonWebViewActivity activity = (H5CommonWebViewActivity) activityObject;
            if (msg != null) {
                if (activity != null && msg.what == 15) {
                    // 超时，页面打开失败
                    setLoadingVisible(activity, false);
                    setNoNetworkVisible(activity, true);
                }
            }
        }
    }

    /**
     * Tracks page load state: a finished page hides the loading overlay, a started page sets the
     * login-page flag, and any error cancels the timeout.
     */
    public class CustomWebViewClient extends WebViewClient {
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(WebView view, String url) {
            AppLogger.debug(true, TAG, "onPageFinished");
            super.onPageFinished(view, url);
            // The timeout is not cancelled here; that happens at 60% progress or on an error.
            setLoadingVisible(H5CommonWebViewActivity.this, false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLogger.debug(true, TAG, "onPageStarted");
            super.onPageStarted(view, url, favicon);
            // Any URL containing "login" counts as a login page, for example a path ending in
            // /login?next=x, and turns the secure-screen flag on; every other URL, including an
            // empty one, turns it off.
            if (TextUtils.isEmpty(url) || !url.contains("login")) {
                isNotLoginPage = true;
                CommonLibUtil.setSecureScreenFlag(H5CommonWebViewActivity.this, false);
            } else {
                isNotLoginPage = false;
                CommonLibUtil.setSecureScreenFlag(H5CommonWebViewActivity.this, true);
            }
        }

        /**
         * Only a host-lookup failure for the main frame blanks the page and shows the no-network
         * layout; subresource errors and other codes are only logged. Every call, including one
         * with a null error, cancels the pending timeout.
         */
        @RequiresApi(api = 23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (error != null) {
                AppLogger.error(true, TAG, "onReceivedError errorCode = ", error.getErrorCode());
                if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP && request != null
                        && request.isForMainFrame()) {
                    if (view != null) {
                        // 打开空页面
                        view.loadUrl("about:blank");
                    }

                    setLoadingVisible(H5CommonWebViewActivity.this, false);
                    setNoNetworkVisible(H5CommonWebViewActivity.this, true);
                }
            }
            timeoutHandler.removeMessages(15);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            AppLogger.info(true, TAG, "onReceivedSslError");
            if (error != null) {
                // The decision to proceed or cancel on this SSL error is handed to
                // CertificateUtil2, together with the handler and this activity.
                CertificateUtil2.verifyWebViewCertificate(handler, error, H5CommonWebViewActivity.this);
            }
        }
    }

    /**
     * Uses load progress to end the timeout, and handles full-screen video by moving the page's
     * custom view into fullVideoContainer.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 进度达到60时，取消超时提示并恢复WebView定时器
            if (newProgress >= 60) {
                // Any progress of 60 or more, for example 60 or 100, cancels the timeout and hides
                // the loading overlay; later progress calls repeat the same steps.
                timeoutHandler.removeMessages(15);
                setLoadingVisible(H5CommonWebViewActivity.this, false);
                if (null != webView) {
                    // resumeTimers restarts the WebView JavaScript timers, which are shared by all
                    // WebViews in the process.
                    webView.resumeTimers();
                }
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            AppLogger.debug(false, TAG, "Turn on full screen");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            setWebViewVisible(false);

            // A second custom view arriving while one is shown is refused by telling its own
            // callback it is hidden; the first view stays in place.
            if (mCustomView != null) {
                if (null != callback) {
                    callback.onCustomViewHidden();
                }
            } else {
                // The view and its callback are kept so that onHideCustomView can remove the view
                // and notify the page.
                mCustomView = view;
                mCustomViewCallback = callback;
                // addView到全屏容器
                if (fullVideoContainer != null) {
                    fullVideoContainer.addView(mCustomView);
                }
                // 先让全屏容器显示出
                setFullVideoVisible(true);
                // 进入全屏后，让当前activity处于全屏状态
                View decorView = getWindow().getDecorView();
                if (decorView != null) {
                    // 隐藏状态栏和导航栏，获取完整屏幕尺寸
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            AppLogger.debug(false, TAG, "Exit Full Screen");
            // Nothing to undo if no custom view was accepted.
            if (mCustomView == null) {
                return;
            }
            // 退出全屏后，将当前activity设置成非全屏状态
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mCustomView.setVisibility(View.GONE);
            if (fullVideoContainer != null) {
                fullVideoContainer.removeView(mCustomView);
            }
            mCustomView = null;

            // The page is told the view is gone only after the view has been removed from the
            // container and the field cleared.
            mCustomViewCallback.onCustomViewHidden();
            setFullVideoVisible(false);
            setWebViewVisible(true);

            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                // Only the layout-fullscreen flag is kept, so the status and navigation bars
                // reappear.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        public final void setFullVideoVisible(boolean visible) {
            if (visible) {
                fullVideoContainer.setVisibility(View.VISIBLE);
            } else {
                fullVideoContainer.setVisibility(View.GONE);
            }
        }

        /**
         * Uses INVISIBLE rather than GONE, so the web view keeps its layout size while video is
         * full screen.
         */
        public final void setWebViewVisible(boolean visible) {
            if (visible) {
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
