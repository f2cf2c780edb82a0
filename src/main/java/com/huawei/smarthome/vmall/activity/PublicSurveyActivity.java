/*
 * Shows a survey web page inside the activity's layout and adapts it by injecting JavaScript.
 * onCreate builds and configures an ImmersiveWebview and attaches the nested WebViewClient,
 * WebChromeClient and JavaScript bridge. It loads the survey URL through a 4.5 s delayed handler
 * message and arms a 12 s message that replaces the page with a no-network view unless loading
 * reaches 80 % first. Load errors, the no-network view's buttons, onPause and the result from the
 * detail activity all go through switchContainerView, which swaps the web view and the placeholder
 * inside contentContainer and reloads. TimeoutHandler also carries bridge calls back from the
 * JavaScript thread, and onDestroy deactivates it before tearing the web view down.
 */
package com.huawei.smarthome.vmall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import cafebabe.SafeActivityStarter;
import cafebabe.LiveActivityStack;
import cafebabe.AccountLoginHelper;
import cafebabe.AccountStateCallback;
import cafebabe.CertificateUtil2;
import cafebabe.MallSurveyUrlConfig;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.PublicSurveyAppBarListener;
import cafebabe.RefreshCallback;
import cafebabe.ReloadCallback;
import cafebabe.NetworkRequestCallback;
import cafebabe.WeakHandler;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.SortPresenter;
import cafebabe.StringUtils2;
import cafebabe.SurveyUrlProvider;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.TermsLoadCallback;
import cafebabe.ViewHelper;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.ImmersiveWebview;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

import java.lang.ref.SoftReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import cafebabe.RestfulService;

/**
 * 用户调研界面
 */
public class PublicSurveyActivity extends BaseSmarthomeWebviewActivity {
    /**
     * Log tag used by the activity and by every nested class, including the static handler and
     * runnable.
     */
    public static final String TAG = PublicSurveyActivity.class.getSimpleName();

    /**
     * 超时消息处理
     */
    public static class TimeoutHandler extends WeakHandler<PublicSurveyActivity> {
        /**
         * Cleared in onDestroy: pending timeouts are then ignored.
         */
        public boolean isActive = true;

        /**
         * The activity passed here comes back as the first argument of handleMessage, where a null
         * value is ignored.
         */
        public TimeoutHandler(PublicSurveyActivity publicSurveyActivity) {
            super(publicSurveyActivity);
        }

        @Override
        public void handleMessage(PublicSurveyActivity batchCreateTask, Message message) {
            // onDestroy clears isActive, so delayed messages from onCreate (the 4.5 s first load
            // and the 12 s watchdog) and refresh timeouts do nothing once the web view is
            // destroyed.
            if (!isActive || batchCreateTask == null || message == null) {
                return;
            }
            switch (message.what) {
                case SOLVER_LOAD_TIMEOUT:
                    // 处理进度条超时消息
                    AppLogger.error(true, TAG, "Progress -timeout!");
                    break;
                // Sent 4 s after DelayedMessageRunnable runs from onActivityResult, so the
                // pull-to-refresh animation ends even if onPageFinished never comes.
                case REFRESH_TIMEOUT:
                    // 处理刷新超时消息
                    AppLogger.error(true, TAG, "Refresh timeout!");
                    if (batchCreateTask.refreshLayout != null) {
                        // 刷新超时时关闭下拉刷新
                        batchCreateTask.refreshLayout.startFinishRefreshingAnim();
                    }
                    if (batchCreateTask.webView != null) {
                        // resumeTimers for public survey web
                        batchCreateTask.webView.resumeTimers();
                    }
                    break;
                // Puts the web view back through switchContainerView(0), which reloads the page or
                // re-queries terms after five minutes.
                case INIT_EXCEPTION_TIMEOUT:
                    PublicSurveyActivity.setContainerState(batchCreateTask, 0);
                    break;
                // Reloads whatever page the web view currently shows.
                case 13:
                    if (batchCreateTask.webView != null) {
                        batchCreateTask.webView.reload();
                    }
                    break;
                // Watchdog armed in onCreate with a 12000 ms delay and removed by
                // onProgressChanged once progress reaches 80. It only acts when the refresh
                // layout, the placeholder and the web view all exist.
                case ACTIVITY_CREATE_INIT_EXCEPTION:
                    // 初始化超时处理
                    AppLogger.error(true, TAG, "init time out");
                    if (batchCreateTask.refreshLayout != null && batchCreateTask.noNetworkView2 != null) {
                        if (batchCreateTask.webView == null) {
                            return;
                        }
                        // The page is blanked before the web view is detached and the placeholder
                        // takes its place.
                        batchCreateTask.webView.loadUrl("about:blank");
                        batchCreateTask.contentContainer.removeView(batchCreateTask.webView);
                        // Removing the placeholder before adding it again keeps addView from
                        // getting a child that already has a parent, which Android rejects with an
                        // exception.
                        batchCreateTask.contentContainer.removeView(batchCreateTask.noNetworkView2);
                        batchCreateTask.contentContainer.addView(batchCreateTask.noNetworkView2);
                        // This flag tells onPause and NetworkChangeCallback that the placeholder
                        // is showing.
                        batchCreateTask.noNetworkShown = true;
                        // 重新展示无网时需要把Loading图标去掉
                        if (batchCreateTask.loadingProgress != null) {
                            batchCreateTask.loadingProgress.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Sent 4500 ms after the web view is attached in onCreate, so the first load of
                // the survey page happens here and not directly in onCreate.
                case ACTIVITY_CREATE_INIT_LOAD:
                    if (batchCreateTask.webView != null) {
                        // 延时加载调研页面
                        batchCreateTask.initialLoadPending = false;
                        String initUrl = SurveyUrlProvider.getSurveyUrl();
                        batchCreateTask.webView.loadUrl(initUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * SurveyWebViewClient
     */
    public class SurveyWebViewClient extends WebViewClient {
        public long lastClickTime = 0L;
        /**
         * Runs before content arrives. It turns off content, file and geolocation access again and
         * injects the prepared scripts. The scripts are built in onCreate right after this client
         * is attached, and the first page load only starts from the delayed handler message.
         */
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            if (webView == null) {
                return;
            }
            super.onPageStarted(webView, url, favicon);
            WebSettings settings = webView.getSettings();
            settings.setAllowContentAccess(false);
            settings.setAllowFileAccess(false);
            settings.setGeolocationEnabled(false);

            // The three scripts remove the breadcrumb and the first hr-40 divider and rebind the
            // publicGoing and publicPast buttons to the bridge. They run again on each progress
            // change and on finish, so they take effect once those elements exist.
            webView.loadUrl(topSurveyScript.toString());
            webView.loadUrl(goingBindScript.toString());
            webView.loadUrl(pastBindScript.toString());
        }

        /**
         * Hides the loading spinner for any reported error. handleLoadError then acts only when
         * the failing request is the survey URL itself, so a failed image or script leaves the
         * page on screen.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            if (error == null) {
                return;
            }
            if (loadingProgress != null && loadingProgress.getVisibility() == View.VISIBLE) {
                loadingProgress.setVisibility(View.GONE);
            }
            handleLoadError(PublicSurveyActivity.this, request);
        }

        /**
         * Any HTTP error status on the survey URL switches to the no-network view the same way;
         * errors on sub-resources are filtered out by the URL comparison in handleLoadError.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
            if (errorResponse == null) {
                return;
            }
            handleLoadError(PublicSurveyActivity.this, request);
        }

        /**
         * Returning true keeps the WebView from loading the URL, and returning false lets it load
         * the URL in place. The checks run in order: empty URL, no connection, the configured home
         * URLs, login, logout, a navigation with no hit target, double taps, and finally opening
         * the detail activity.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            String url = "";
            if (request != null && request.getUrl() != null) {
                url = request.getUrl().toString();
            }
            if (TextUtils.isEmpty(url)) {
                AppLogger.error(true, TAG, "shouldOverrideUrlLoading the url is null");
                return true;
            }
            // A connected type of -1 is treated as offline here and in switchContainerView; the
            // user gets a toast and the navigation is dropped.
            if (NetworkUtil.getConnectedType() == -1) {
                ToastUtil.showShortTip(context, getString(R.string.feedback_no_network_connection_prompt));
                return true;
            }
            String osaUrl = MallSurveyUrlConfig.INSTANCE.getOsaUrl();
            String urlHttps = MallSurveyUrlConfig.INSTANCE.getHttpsUrl();
            String vmallUrl = DomainConfig.getInstance().getProperty("domain_ailife_vmall_redirect_url");
            // Navigating to the configured HTTPS, OSA or redirect URL is swallowed so the survey
            // page stays where it is.
            if (urlHttps.equals(url) || osaUrl.equals(url) || vmallUrl.equals(url)) {
                return true;
            }
            // Also blocks the values concatPair builds from the same two URLs and "/".
            String urlHttpsAppend = SharedHelpers.concatPair(urlHttps, "/");
            String osaUrlAppend = SharedHelpers.concatPair(osaUrl, "/");
            if (urlHttpsAppend.equals(url) || osaUrlAppend.equals(url)) {
                return true;
            }
            // The HMS login state is read again on every navigation. For the applogin URL, any
            // state other than 1 starts the account login, and the navigation itself is always
            // consumed.
            loginState = DataBaseApi.getHmsLoginState();
            // applogin为登录的时候跳转地址
            if (url.contains("/account/applogin")) {
                if (loginState != 1) {
                    AccountLoginHelper.login(PublicSurveyActivity.this, true);
                }
                return true;
            }
            // logout为点击登出的跳转地址
            if (url.contains("/account/logout")) {
                return false;
            }
            SecurityHelper.maskSensitive(url);
            if (webView == null) {
                return false;
            }
            // When the WebView reports no hit target (type 0, HitTestResult.UNKNOWN_TYPE), the
            // navigation is loaded inside this WebView instead of opening a new screen.
            WebView.HitTestResult hitResult = webView.getHitTestResult();
            if (hitResult == null || hitResult.getType() == 0) {
                return false;
            }
            // Debounce using the elapsed-realtime clock. A tap at 5000 ms opens the page; a tap at
            // 5600 ms is dropped because 600 < 1000, and lastClickTime stays 5000; a tap at 6100
            // ms opens again.
            long clickTime = SystemClock.elapsedRealtime();
            if (clickTime - lastClickTime < 1000L) {
                AppLogger.info(true, TAG, "startSingleVmallDetail--click less than 1 second");
                return true;
            }
            lastClickTime = clickTime;
            Intent intent = new Intent();
            // The target activity class depends on the multi-process check. The URL travels in
            // extra_vmall_url, and request code 1001 makes onActivityResult refresh the open-test
            // list when the user comes back.
            if (LiveActivityStack.getInstance().isMultipleProcessOpened(context)) {
                intent.setClass(context, VmallDetailActivitySingleProcess.class);
            } else {
                intent.setClass(context, VmallDetailActivityMultipleProcess.class);
            }
            intent.putExtra("extra_vmall_url", url);
            startActivityForResult(intent, 1001);
            return true;
        }

        /**
         * Finishing a page ends the refresh animation, resumes WebView timers, turns image loading
         * back on if it was off, and reapplies the injected scripts.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            if (webView == null) {
                return;
            }
            if (refreshLayout != null) {
                refreshLayout.startFinishRefreshingAnim();
            }

            if (PublicSurveyActivity.this.webView != null) {
                // resumeTimers for public survey web
                PublicSurveyActivity.this.webView.resumeTimers();
            }
            WebSettings settings = webView.getSettings();
            settings.setAllowContentAccess(false);
            settings.setAllowFileAccess(false);
            settings.setGeolocationEnabled(false);
            // 设置网络图片自动加载

            boolean loadsImages = settings.getLoadsImagesAutomatically();
            if (!loadsImages) {
                settings.setLoadsImagesAutomatically(true);
            }

            webView.loadUrl(topSurveyScript.toString());
            webView.loadUrl(goingBindScript.toString());
            webView.loadUrl(pastBindScript.toString());
            // The test script only defines a page function, deleteUlTag. When called, it removes
            // every ul inside the first public-list element and calls the bridge's
            // onJsGetRecommend; loadOpenTestList invokes it.
            webView.loadUrl(test.toString());

            // On a pad in landscape the page body is painted white.
            if (DeviceLayoutUtils.isPadLandscape(context)) {
                webView.loadUrl("javascript:(function(){document.body.style.backgroundColor=\"#ffffff\";})()");
            }
            super.onPageFinished(webView, url);
        }

        /**
         * Whether to proceed or cancel is left to CertificateUtil2. A null error returns without
         * touching the handler.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            AppLogger.info(true, TAG, "onReceivedSslError");
            if (error == null) {
                return;
            }
            CertificateUtil2.verifyWebViewCertificate(handler, error, context);
        }
    }

    /**
     * SurveyChromeClient
     */
    public class SurveyChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
            return super.onJsAlert(webView, url, message, result);
        }

        /**
         * Called for every progress step, so the settings and scripts are applied again each time.
         * From 80 onward the load counts as done. For example, with steps 10, 45 and 80, the step
         * at 80 hides the spinner and cancels the 12 s watchdog, so the no-network swap never
         * happens.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view == null) {
                return;
            }
            super.onProgressChanged(view, newProgress);
            WebSettings settings = view.getSettings();
            settings.setAllowContentAccess(false);
            settings.setAllowFileAccess(false);
            settings.setGeolocationEnabled(false);
            view.loadUrl(topSurveyScript.toString());
            view.loadUrl(goingBindScript.toString());
            view.loadUrl(pastBindScript.toString());
            if (DeviceLayoutUtils.isPadLandscape(context)) {
                view.loadUrl("javascript:(function(){document.body.style.backgroundColor=\"#ffffff\";})()");
            }
            if (newProgress >= 80) {
                AppLogger.info(true, TAG, "  mLoadProgress =", newProgress);
                // 加载完成，隐藏进度条
                if (loadingProgress != null && loadingProgress.getVisibility() == View.VISIBLE) {
                    loadingProgress.setVisibility(View.GONE);
                }
                if (timeoutHandler != null && timeoutHandler.hasMessages(ACTIVITY_CREATE_INIT_EXCEPTION)) {
                    timeoutHandler.removeMessages(ACTIVITY_CREATE_INIT_EXCEPTION);
                }

                if (webView != null) {
                    // resumeTimers for public survey web
                    webView.resumeTimers();
                }
            }
        }
    }

    /**
     * Message codes handled by TimeoutHandler. They must stay different from each other and from
     * the literal 13 that the handler uses for a plain reload.
     */
    private static final int SOLVER_LOAD_TIMEOUT = 1;

    private static final int REFRESH_TIMEOUT = 2;

    private static final int INIT_EXCEPTION_TIMEOUT = 3;

    private static final int ACTIVITY_CREATE_INIT_EXCEPTION = 15;

    private static final int ACTIVITY_CREATE_INIT_LOAD = 16;

    /**
     * Holds either the web view or noNetworkView2 at index 0; switchContainerView and the init
     * watchdog swap between them.
     */
    public FrameLayout contentContainer;

    /**
     * True until the delayed ACTIVITY_CREATE_INIT_LOAD message performs the first load.
     */
    public boolean initialLoadPending = true;

    public HwSwipeRefreshLayout refreshLayout;

    public RelativeLayout loadingProgress;

    /**
     * Sets the first div on the page to display:block; injected when the bridge's onJsBottomSurver
     * is called.
     */
    public StringBuilder displayScript;

    /**
     * These script builders stay null if the web view could not be created. They are read by both
     * web clients and the bridge.
     */
    public StringBuilder topSurveyScript;

    public StringBuilder goingBindScript;

    public StringBuilder pastBindScript;

    public StringBuilder test;

    /**
     * Wall-clock time in ms of the last load done by switchContainerView, seeded in onCreate; it
     * drives the five-minute rule there.
     */
    public long lastLoadTime = 0L;

    // 设备SDK版本号
    public int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * True while noNetworkView2 occupies the container in place of the web view.
     */
    public boolean noNetworkShown = false;

    public PublicSurveyActivity.SurveyChromeClient chromeClient;

    /**
     * Inflated without a parent in onCreate and then attached to or detached from contentContainer
     * as needed.
     */
    public View noNetworkView2;

    public PublicSurveyActivity.SurveyWebViewClient webViewClient;

    public HwAppBar appBar;

    public View marginView;

    @Nullable
    public ImmersiveWebview webView;

    public Context context;

    public int loginState;

    /**
     * Number of open tests from the last successful loadOpenTestList. It stays 0 until then, and
     * onJsGetRecommend uses it to choose the page call.
     */
    public int openTestCount;

    public NetworkChangeCallback networkCallback;

    /**
     * Registered at the end of onCreate for two event names. An account change re-queries the
     * terms through AccountStateCallback, and a CAS login change reloads the survey URL.
     */
    public EventBus.EventListener eventListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null) {
                return;
            }
            String action = event.name;
            if (action == null) {
                AppLogger.error(true, TAG, "eventBusCall the action is null");
                return;
            }
            if ("hw_account_state_changed".equals(action)) {
                // 账号状态变化时重新查询条款
                AppLogger.info(true, TAG, "eventBusCall HW_ACCOUNT_STATE_CHANGED");
                SortPresenter.getInstance().queryTerms("terms_vmall",
                        new AccountStateCallback(PublicSurveyActivity.this));
            } else if ("calogin_state_changed".equals(action)) {
                AppLogger.info(true, TAG, "eventBusCall CAS_LOGIN_STATE_CHANGED");
                if (webView != null) {
                    String initUrl = SurveyUrlProvider.getSurveyUrl();
                    webView.loadUrl(initUrl);
                }
            } else {
                AppLogger.info(true, TAG, "no support action ", action);
            }
        }
    };

    public TimeoutHandler timeoutHandler;

    /**
     * The order matters. The handler and its 12 s watchdog come first, then the views, then the
     * web view and its clients and bridge. The first load is scheduled 4.5 s out, and the scripts
     * are built before any page can start. Pad layout, event and network registrations come last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_public_survey);
        // SDK 23及以上且为暗色模式时设置状态栏颜色
        if (sdkVersion >= Build.VERSION_CODES.M && DarkModeUtils2.isDarkMode()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.emui_color_bg));
        }
        lastLoadTime = System.currentTimeMillis();
        timeoutHandler = new TimeoutHandler(PublicSurveyActivity.this);
        timeoutHandler.sendEmptyMessageDelayed(ACTIVITY_CREATE_INIT_EXCEPTION, 12000L);
        appBar = findViewById(R.id.public_survey_appbar);
        appBar.setAppBarListener(new PublicSurveyAppBarListener(this));
        marginView = findViewById(R.id.public_survey_margin_view);

        noNetworkView2 = LayoutInflater.from(PublicSurveyActivity.this).inflate(R.layout.no_network_vmall, null);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setIsShowText(false);
        contentContainer = findViewById(R.id.swipe_refresh_content);
        refreshLayout.setNestedScrollingEnabled(false);
        refreshLayout.setContentView(contentContainer);
        updateRefreshLayoutWidth();

        loadingProgress = findViewById(R.id.public_survey_loading_progress);
        loadingProgress.setVisibility(View.VISIBLE);

        refreshLayout.setCallback(new RefreshCallback(this));

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        if (noNetworkView2 != null) {
            noNetworkView2.setLayoutParams(params);
            HwButton checkBtn = noNetworkView2.findViewById(R.id.check_network);
            noNetworkView2.setOnClickListener(this);
            checkBtn.setOnClickListener(this);
        }

        // The ImmersiveWebview constructor throws AndroidRuntimeException when no WebView package
        // is installed. finish() does not stop onCreate, so the code below checks webView for
        // null.
        try {
            webView = new ImmersiveWebview(context, 1);
        } catch (AndroidRuntimeException exception) {
            // 缺少WebView包时关闭界面
            AppLogger.error(true, TAG, "Missing WebView Package");
            finish();
        }
        if (webView != null) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                String url = SurveyUrlProvider.getSurveyUrl();
                // 允许设置WebView是否运行执行JS脚本
                if (url.startsWith("file://")) {
                    settings.setJavaScriptEnabled(false);
                } else {
                    settings.setJavaScriptEnabled(true);
                }
                // 此方法无论在本地还是网络环境下是否允许访问文件内容
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
                // 不允许保存密码
                settings.setSavePassword(false);
                // 此方法用于设置WebView的是否允许使用DOM存储API
                settings.setDomStorageEnabled(true);
                // 此方法用于设置WebView是否支持使用H5数据库存储API
                settings.setDatabaseEnabled(true);
                // 此方法用于设置是否启动WebView的H5离线缓存功能
                settings.setAppCacheEnabled(true);
                // 设置WebView是否不从网络上加载图片资源
                settings.setBlockNetworkImage(false);
                // 移除系统默认的jsInterface
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                // 此方法用于设置webveiew的页面布局优先级，优先加载屏幕内的页面呈现
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                // 此方法用于设置WebView缺省编码，改成默认UTF-8
                settings.setDefaultTextEncodingName("utf-8");
                // 此方法用于设置WebView是否支持使用屏幕控制缩放
                settings.setSupportZoom(false);
                // 此方法用于设置代表当前WebView应用的UserAgent
                settings.setUserAgentString("SmartPhone1.1");
                // 此方法用于设置是否支持Viewport
                settings.setUseWideViewPort(true);
                // 此方法用于设置是否允许Webview使用其加载页面的概述模式
                settings.setLoadWithOverviewMode(true);
                // 设置页面文字缩放比例
                settings.setTextZoom(100);
                // 此方法用于设置H5 application缓存容量的最大值
                settings.setAppCacheMaxSize(33554432L);
                // 不允许GPS定位
                settings.setGeolocationEnabled(false);
            }
            ViewHelper.setWebContentsDebuggingEnabled(true);
            webViewClient = new SurveyWebViewClient();
            webView.setWebViewClient(webViewClient);
            chromeClient = new SurveyChromeClient();
            webView.setWebChromeClient(chromeClient);
            // The page reaches this bridge as window.override_survey_btn_click. The scripts below
            // call its methods by that exact name, so both sides must change together.
            webView.addJavascriptInterface(new SurveyJsBridge(), "override_survey_btn_click");

            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
            contentContainer.addView(webView, 0);
            // First page load, delayed 4500 ms and carried out by TimeoutHandler.
            timeoutHandler.sendEmptyMessageDelayed(ACTIVITY_CREATE_INIT_LOAD, 4500L);
            SortPresenter.getInstance().queryTerms("terms_vmall", new TermsLoadCallback(this));
            // 提前将webview需要执行的js脚本准备好
            topSurveyScript = new StringBuilder("javascript:")
                .append("(function(){")
                .append("var bread=document.getElementsByClassName('breadcrumb')[0];")
                .append("bread.parentElement.removeChild(bread);")
                .append("var hr=document.getElementsByClassName('hr-40')[0];")
                .append("hr.parentElement.removeChild(hr);})()");
            displayScript = new StringBuilder("javascript:").append(
                "(function(){document.getElementsByTagName('div')[0].style.display=\"block\";})()");
            // The bound onclick handlers return false, which in JavaScript cancels the element's
            // default navigation, so only the bridge method runs.
            goingBindScript = new StringBuilder("javascript:").append(
               "(function(){document.getElementById('publicGoing').onclick=function(){window.")
               .append("override_survey_btn_click").append(".onJsBottomSurver();return false}})()");
            pastBindScript = new StringBuilder("javascript:").append(
               "(function(){document.getElementById('publicPast').onclick=function(){window.")
               .append("override_survey_btn_click").append(".onJsTopSurver();return false}})()");
            test = new StringBuilder("javascript:")
                    .append("function deleteUlTag(){")
                    .append("var element = document.getElementsByClassName('public-list');")
                    .append("var uls = element[0].querySelectorAll(\"ul\");")
                    .append("for (var i=0;i<uls.length;i++){")
                    .append("uls[i].parentNode.removeChild(uls[i]);}")
                    .append("window.")
                    .append("override_survey_btn_click")
                    .append(".onJsGetRecommend();}");
        }
        View rootView = findViewById(R.id.public_survey_root);
        updateRootViewMargin(marginView, 0, 0);
        String deviceCategory = DeviceLayoutUtils.getDeviceCategory(context);
        // -1 is MATCH_PARENT, which applies to any device category other than the two pad ones. In
        // pad landscape with a 1280 dp screen: (1280 - 96 - 132) / 12 ≈ 87.67 dp per unit, and the
        // width is 8 units plus 7 gaps of 12 dp, each converted to px. In pad portrait the
        // available width loses 32 dp on each side.
        int rootWidth = -1;
        if (StringUtils2.equalsNullSafe(deviceCategory, "pad_land")) {
            float blankWidth = (DeviceLayoutUtils.getScreenWidthDp(context) - 96 - 132) / 12.0F;
            rootWidth = (DeviceLayoutUtils.dpToPx(blankWidth)
                    * 8)
                    + (DeviceLayoutUtils.dpToPx(12.0F)
                    * (8 - 1));
        } else if (StringUtils2.equalsNullSafe(deviceCategory, "pad_port")) {
            rootWidth = DeviceLayoutUtils.getAvailableWidth(context)
                    - (DeviceLayoutUtils.dpToPx(32.0F) * 2);
        }
        ViewGroup.LayoutParams rootLayoutParams = rootView.getLayoutParams();
        rootLayoutParams.width = rootWidth;
        rootView.setLayoutParams(rootLayoutParams);
        DeviceLayoutUtils.applyPadding8(appBar);
        EventBus.register(eventListener, 2, "hw_account_state_changed", "calogin_state_changed");
        networkCallback = new NetworkChangeCallback();
        NetworkUtil.registerNetworkCallback(networkCallback);
        initScrollToTopReceiver();
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    /**
     * isActive is cleared first, so messages still queued on the handler are ignored. The web view
     * is then stopped, blanked, cleared and destroyed, and the event listener and status-bar
     * receiver are unregistered.
     */
    @Override
    public void onDestroy() {
        if (timeoutHandler != null) {
            timeoutHandler.isActive = false;
        }
        // The network callback is unregistered whether or not the web view was created.
        NetworkUtil.unNegisterNetworkCallback(networkCallback);
        networkCallback = null;
        if (webView != null) {
            chromeClient = null;
            webViewClient = null;
            if (webView != null) {
                webView.stopLoading();
                webView.loadUrl("about:blank");
                webView.clearSslPreferences();
                webView.clearMatches();
                webView.clearHistory();
                webView.clearCache(false);
                webView.clearView();
                webView.freeMemory();
                webView.setVisibility(View.INVISIBLE);
                webView.getSettings().setJavaScriptEnabled(false);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        }
        EventBus.unregister(eventListener);
        eventListener = null;
        unregisterStatusBarClickReceiver();
        super.onDestroy();
    }

    /**
     * If the lifecycle still reports RESUMED, WebView timers are resumed. Otherwise, when the
     * placeholder is showing and the network is available again, the web view is restored through
     * switchContainerView(0), which reloads.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            AppLogger.debug(true, TAG, "updateWebView : enter PublicSurveyActivity");
            if (webView != null) {
                AppLogger.debug(true, TAG, "updateWebView : resume timer");
                // resumeTimers for public survey web
                webView.resumeTimers();
            }
        } else {
            AppLogger.debug(true, TAG, "updateWebView : out PublicSurveyActivity");
            if (webView != null) {
                AppLogger.debug(true, TAG, "updateWebView : pause timer");
                if (noNetworkShown && NetworkUtil.isNetworkAvailable(context)) {
                    switchContainerView(0);
                }
            }
        }
    }

    /**
     * Request code 1001 comes from shouldOverrideUrlLoading. On return the refresh layout gets 24
     * dp horizontal padding and the open-test list is fetched. A REFRESH_TIMEOUT message is queued
     * through a background task, and it lands 4 s after that task runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(false, TAG, "onActivityResult requestCode =", requestCode);
        if (requestCode == 1001) {
            if (webView != null) {
                refreshLayout.setPadding(DeviceLayoutUtils.dpToPx(24.0F), 0,
                    DeviceLayoutUtils.dpToPx(24.0F), 0);
                loadOpenTestList();
                BackgroundTaskExecutor.execute(new DelayedMessageRunnable(this, REFRESH_TIMEOUT));
            }
        }
    }

    /**
     * Recomputes the refresh layout width for the new orientation and reapplies the app bar
     * padding.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateRefreshLayoutWidth();
        DeviceLayoutUtils.applyPadding8(appBar);
    }

    @Override
    public void handleScrollToTop() {
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }

    @Override
    public void onNetworkRetry() {
    }

    /**
     * The no-network view and its check_network button both route here. check_network opens the
     * wireless settings screen; the no_network_click branch restores the web view only when a
     * network is available, and otherwise shows a toast.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.error(true, TAG, "onClick the view is null");
            return;
        }
        int id = view.getId();
        if (id == R.id.check_network) {
            Intent networkIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            SafeActivityStarter.instance.startActivitySafely(this, networkIntent);
        } else if (id == R.id.no_network_click) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                switchContainerView(0);
            } else {
                ToastUtil.showShortTip(context, getString(R.string.feedback_no_network_connection_prompt));
            }
        }
    }

    /**
     * Requests a JSONP list with a timestamp parameter at the end. For a response of
     * Cb({"success":true,"openTestList":[a,b]}), the text between the first '(' and the last ')'
     * is parsed, openTestCount becomes 2, and deleteUlTag runs, which ends in a getList call. A
     * response with no parentheses makes substring(0, -1) throw, and that exception is caught.
     */
    public final void loadOpenTestList() {
        StringBuilder getOpenTestListUrl =
                new StringBuilder(10).append(MallSurveyUrlConfig.INSTANCE.getVmallBaseUrl())
                        .append("/mcp/product/queryOpenTestInfoList?")
                        .append("callback=OpenTestInfoListCallbackGoing&portal=2&lang=zh-CN&")
                        .append("country=CN&isPast=0&pageSize=50&pageNumber=1&_=")
                        .append(System.currentTimeMillis());
        RestfulService.get(getOpenTestListUrl.toString(), new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int rspCode, Object response) {
                if (response == null) {
                    AppLogger.error(true, TAG, "refreshDataFromCallJS the respnse is null");
                    return;
                }
                String resStr = response.toString();
                if (TextUtils.isEmpty(resStr)) {
                    AppLogger.error(true, TAG, "refreshDataFromCallJS the resStr is empty");
                    return;
                }
                try {
                    JSONObject eventJSONObject = new JSONObject(
                            resStr.substring(resStr.indexOf('(') + 1, resStr.lastIndexOf(')')));
                    boolean isSuccess = eventJSONObject.getBoolean("success");
                    if (isSuccess) {
                        JSONArray openTestList = eventJSONObject.getJSONArray("openTestList");
                        openTestCount = openTestList.length();
                        if (webView != null) {
                            webView.loadUrl("javascript:deleteUlTag();");
                        }
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    AppLogger.error(false, TAG, "StringIndexOutOfBoundsException");
                } catch (JSONException e) {
                    AppLogger.error(false, TAG, "JSONException e");
                }
            }

            @Override
            public void onRequestFailure(int responseCode, Object response) {
                AppLogger.info(false, TAG, "refreshDataForHttp onRequestFailure statusCode ==", responseCode);
            }
        });
    }

    /**
     * Acts only when the failing request is the current survey URL. It hides the spinner, stops
     * the refresh animation, blanks the page and shows the no-network view.
     */
    public static void handleLoadError(PublicSurveyActivity publicSurveyActivity, WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            return;
        }
        if (TextUtils.equals(SurveyUrlProvider.getSurveyUrl(), request.getUrl().toString())) {
            if (publicSurveyActivity.loadingProgress != null
                    && publicSurveyActivity.loadingProgress.getVisibility() == View.VISIBLE) {
                publicSurveyActivity.loadingProgress.setVisibility(View.GONE);
            }

            if (publicSurveyActivity.refreshLayout != null) {
                publicSurveyActivity.refreshLayout.startFinishRefreshingAnim();
            }
            if (publicSurveyActivity.webView != null) {
                publicSurveyActivity.webView.loadUrl("about:blank");
            }
            publicSurveyActivity.switchContainerView(-1);
        }
    }

    /**
     * Static entry point so the static TimeoutHandler can switch views.
     */
    public static void setContainerState(PublicSurveyActivity publicSurveyActivity, int flag) {
        publicSurveyActivity.switchContainerView(flag);
    }

    /**
     * Flag -1 shows the placeholder and flag 0 restores the web view and reloads it; any other
     * flag is only logged. Both views are removed first, so either one can be added at index 0
     * without a parent conflict.
     */
    public final void switchContainerView(int flag) {
        if (refreshLayout == null || webView == null || noNetworkView2 == null) {
            AppLogger.error(true, TAG,
                "resetContainerView : mRefreshLayout or mWebView or mNoNetworkView is null");
            return;
        }
        contentContainer.removeView(webView);
        contentContainer.removeView(noNetworkView2);
        if (flag == -1) {
            noNetworkShown = true;
            contentContainer.addView(noNetworkView2, 0);
        } else if (flag == 0) {
            noNetworkShown = false;
            contentContainer.addView(webView, 0);
            if (webView != null) {
                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    // Offline, only cached content is used, so a page stored earlier can still
                    // appear.
                    if (NetworkUtil.getConnectedType() == -1) {
                        // 无网, 使用缓存
                        settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                    } else {
                        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    }
                }
                // 超过5分钟重新获取条款信息
                long currentTime = System.currentTimeMillis();
                // Example: with lastLoadTime at 1,000,000 ms and the current time at 1,200,000,
                // 200,000 < 300,000, so the URL loads directly. At 1,400,000 the terms are queried
                // again through ReloadCallback. lastLoadTime is updated in both cases.
                if ((currentTime - lastLoadTime) >= 300000L) {
                    SortPresenter.getInstance().queryTerms("terms_vmall", new ReloadCallback(this));
                } else {
                    String initUrl = SurveyUrlProvider.getSurveyUrl();
                    webView.loadUrl(initUrl);
                }
                lastLoadTime = currentTime;
            }
            // The spinner is shown again and is hidden by onProgressChanged at 80 % or by an
            // error.
            if (loadingProgress != null && loadingProgress.getVisibility() != View.VISIBLE) {
                loadingProgress.setVisibility(View.VISIBLE);
            }
        } else {
            AppLogger.info(true, TAG, "no support flag ", flag);
        }
    }

    /**
     * A pad in landscape gets a fixed 720 dp width; every other device fills the parent. The width
     * is only changed when the layout params are RelativeLayout params, but a new layout pass is
     * requested either way.
     */
    public final void updateRefreshLayoutWidth() {
        if (refreshLayout == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = refreshLayout.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams refreshParams = (RelativeLayout.LayoutParams) layoutParams;
            if (DeviceLayoutUtils.isPadLandscape(context)) {
                refreshParams.width = DeviceLayoutUtils.dpToPxWithContext(context, 720.0F);
            } else {
                refreshParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        refreshLayout.requestLayout();
    }

    /**
     * DelayedMessageRunnable
     */
    public static class DelayedMessageRunnable implements Runnable {
        /**
         * A soft reference, so this queued task does not keep the activity reachable; run() gives
         * up if the activity has already been collected.
         */
        public SoftReference<PublicSurveyActivity> activityRef;

        public int messageWhat;

        public DelayedMessageRunnable(PublicSurveyActivity activity, int messageWhat) {
            this.activityRef = new SoftReference<>(activity);
            this.messageWhat = messageWhat;
        }

        @Override
        public void run() {
            SoftReference<PublicSurveyActivity> publicSurveyFragmentSoftReference = activityRef;
            if (publicSurveyFragmentSoftReference == null) {
                AppLogger.error(true, TAG, "delayRunnable the ref is null");
                return;
            }
            PublicSurveyActivity publicSurveyFragment = publicSurveyFragmentSoftReference.get();
            if (publicSurveyFragment == null) {
                AppLogger.error(true, TAG, "delayRunnable the fragment is null");
                return;
            }
            // Sending to a Handler from the background executor's thread is allowed; the message
            // is delivered on the handler's own thread after 4000 ms.
            Message message = Message.obtain();
            message.what = messageWhat;
            if (publicSurveyFragment.timeoutHandler != null) {
                publicSurveyFragment.timeoutHandler.sendMessageDelayed(message, 4000L);
            }
        }
    }

    /**
     * NetworkChangeCallback
     */
    public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
        }

        /**
         * Only a network with NET_CAPABILITY_VALIDATED counts. The check runs on the UI thread of
         * whichever activity is currently on top and calls onNetworkRetry only while the
         * placeholder is showing.
         */
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            if (networkCapabilities == null) {
                AppLogger.info(true, TAG, "networkCapabilities is null");
                return;
            }
            boolean isNetworkAvailable = networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            if (!isNetworkAvailable) {
                AppLogger.info(true, TAG, "ConnectionChangeCallback isNetworkAvailable = false");
                return;
            }
            Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PublicSurveyActivity.this.noNetworkShown) {
                        PublicSurveyActivity.this.onNetworkRetry();
                    }
                }
            });
        }
    }

    /**
     * SurveyJsBridge
     */
    public class SurveyJsBridge {
        /**
         * 往期调研按钮点击回调
         */
        @JavascriptInterface
        public void onJsTopSurver() {
            // Bridge methods run on the JavaScript thread, so the loadUrl call is posted through
            // timeoutHandler. Calling this method runs the breadcrumb-removal script again.
            timeoutHandler.post(() -> {
                if (webView != null) {
                    webView.loadUrl(topSurveyScript.toString());
                }
            });
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 100L);
        }

        /**
         * 进行中调研按钮点击回调
         */
        @JavascriptInterface
        public void onJsBottomSurver() {
            // Called when the publicGoing element is clicked; it injects displayScript, which
            // makes the first div visible.
            timeoutHandler.post(() -> {
                if (webView != null) {
                    webView.loadUrl(displayScript.toString());
                }
            });
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 50L);
        }

        /**
         * 获取推荐调研列表
         */
        @JavascriptInterface
        public void onJsGetRecommend() {
            // deleteUlTag on the page calls this method. It uses the openTestCount from the last
            // list request: a count above 0 calls getList, and 0 calls getRecommend.
            timeoutHandler.post(() -> {
                if (webView != null) {
                    if (openTestCount > 0) {
                        webView.loadUrl("javascript:ecWap.publicTest.getList();");
                    } else {
                        webView.loadUrl("javascript:ecWap.publicTest.getRecommend();");
                    }
                }
            });
        }
    }
}
