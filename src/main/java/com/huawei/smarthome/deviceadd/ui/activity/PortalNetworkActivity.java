/*
 * Runs a WebView-based portal certification screen during device adding. onCreate configures the
 * WebView and its two clients, then registers a WebDataCallback wrapping a PortalManager in the
 * BleRegisterManager callback registry. On the manager's first initialization it also starts a
 * ProxyServer, ProxyTask, discoverer, BluetoothSender and ProbeManager on background executors.
 * PortalWebViewClient logs page events, serves a bundled empty favicon for sub-frame icon
 * requests, and routes resource-file requests through the manager's OkHttp client. It keeps one
 * per-host map of certificate-error approvals that both the SSL error callback and the OkHttp
 * hostname verifier read. Exiting stops the portal and returns to the scan page or the main page;
 * onDestroy tears down the WebView and releases the manager.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.LiveActivityStack;
import cafebabe.AppBarCallback;
import cafebabe.BleRegisterManager;
import cafebabe.BluetoothSender;
import cafebabe.CertificateUtil2;
import cafebabe.DeviceDiscoverer2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogHelper2;
import cafebabe.DialogParams;
import cafebabe.AppLogger;
import cafebabe.OkHttpProxy;
import cafebabe.PortalChromeClient;
import cafebabe.PortalInitRunnable;
import cafebabe.PortalManager;
import cafebabe.PortalStateHandler;
import cafebabe.ProbeManager;
import cafebabe.ProxyConfig;
import cafebabe.ProxyServer;
import cafebabe.ProxyTask;
import cafebabe.PortalRefreshClickListener;
import cafebabe.ResourceHeaderUtil;
import cafebabe.SecurityHelper;
import cafebabe.ServerStateHandler;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.ThreadHelper;
import cafebabe.WebDataCallback;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import cafebabe.PromptDialogParams;

public class PortalNetworkActivity extends AddDeviceBaseActivity {

    public static final String TAG = PortalNetworkActivity.class.getName();

    public HwAppBar appBar;

    public ProgressBar progressBar;

    public WebView webView;

    /**
     * Kept as a field so its per-host approval map lives as long as the activity's WebView.
     */
    public PortalWebViewClient webViewClient;

    public TextView urlText;

    /**
     * Filled from the "prodId" intent extra at the end of onCreate; stays null when the activity
     * has no intent.
     */
    public String prodId;

    /**
     * Wall-clock milliseconds captured near the end of onCreate, after portal initialization has
     * been queued.
     */
    public long startTime = 0L;

    /**
     * Created in onCreate and set to null in onDestroy, so the exit dialog listener and the
     * request interceptor both check it for null before use.
     */
    public PortalManager portalManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal_net_work);

        //配置webView
        webView = (WebView) findViewById(R.id.campus_network_webview);

        appBar = (HwAppBar) findViewById(R.id.portal_network_title);
        appBar.setTitle(getString(R.string.app_portal_certification));
        appBar.setRightIconImage(R.drawable.ic_help, getString(R.string.deviceadd_ui_sdk_look_help));
        appBar.setAppBarListener(new AppBarCallback(this));
        DeviceLayoutUtils.applyPaddingWithOffset(appBar);
        ((ImageView) findViewById(R.id.id_refresh)).setOnClickListener(new PortalRefreshClickListener(this));
        urlText = (TextView) findViewById(R.id.id_campus_url);
        progressBar = (ProgressBar) findViewById(R.id.campus_progress);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File, content and file-URL access are all turned off, so portal pages can reach only
        // network resources through this WebView.
        settings.setAllowFileAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Compatibility mode lets the WebView load some plain-HTTP subresources inside HTTPS
        // portal pages, following the platform's own rules.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 配置客户端
        webViewClient = new PortalWebViewClient();
        webView.setWebViewClient(webViewClient);

        // 配置客户端
        webView.setWebChromeClient(new PortalChromeClient(this));

        // portal配网初始化
        portalManager = new PortalManager(this, webView);
        // The manager holds the activity only through a weak reference, so this link alone does
        // not keep a destroyed activity reachable.
        portalManager.activityRef = new WeakReference<>(this);
        // 注册数据回调
        BleRegisterManager bleRegisterManager = BleRegisterManager.getInstance();
        WebDataCallback webDataCallback = new WebDataCallback(portalManager);
        BleRegisterManager.CallbackRegistry callbackRegistry = bleRegisterManager.callbackRegistry;
        // When the registry is null, the data callback is not registered and only the size log is
        // skipped with it.
        if (callbackRegistry != null) {
            callbackRegistry.callbacks.add(webDataCallback);
            AppLogger.info(true, "lv2", "callbacks size: ", callbackRegistry.callbacks.size());
        }
        AppLogger.info(true, "kx2", "start begin portal init");
        // Guards one-time startup per manager; onDestroy resets isInitialized to false when it
        // releases the manager.
        if (!portalManager.isInitialized) {
            portalManager.isInitialized = true;
            portalManager.localHost = "localhost";
            // Android 7.0 上取本机地址
            if (Build.VERSION.SDK_INT == 24) {
                portalManager.localHost = ProxyConfig.getLocalHost(portalManager.context);
            }
            if (TextUtils.isEmpty(portalManager.localHost)) {
                portalManager.localHost = "localhost";
            }
            // The server and the task each get a handler bound to the same manager, so their state
            // changes are reported to it.
            portalManager.proxyServer = new ProxyServer(new ServerStateHandler(portalManager));
            portalManager.proxyTask = new ProxyTask(new PortalStateHandler(portalManager));
            BackgroundTaskExecutor.execute(portalManager.proxyServer);
            BackgroundTaskExecutor.execute(portalManager.proxyTask);
            BackgroundTaskExecutor.execute(DeviceDiscoverer2.getInstance());
            BluetoothSender dataSender = new BluetoothSender();
            portalManager.dataSender = dataSender;
            AppLogger.info(true, BluetoothSender.TAG, "will start write data");
            // PENDING_DATA is static and shared across sender instances, so it is cleared before
            // this sender is submitted.
            if (!dataSender.isStarted) {
                dataSender.isStarted = true;
                BluetoothSender.PENDING_DATA.clear();
            }
            ThreadHelper.getInstance();
            BluetoothSender senderTask = portalManager.dataSender;
            // The sender is submitted rather than executed, so its Future is stored on the
            // manager; with a null sender the stored Future is null.
            portalManager.senderFuture = senderTask == null ? null : BackgroundTaskExecutor.getExecutor().submit(senderTask);
            ProbeManager probeManager = ProbeManager.getInstance();
            // ProbeManager is a singleton that outlives this activity, so its finished flag and
            // result list are reset before it is submitted again.
            probeManager.isFinished = false;
            probeManager.resultList.clear();
            ThreadHelper.getInstance();
            ProbeManager probeTask = ProbeManager.getInstance();
            portalManager.probeFuture = probeTask != null ? BackgroundTaskExecutor.getExecutor().submit(probeTask) : null;
            portalManager.probeManager = ProbeManager.getInstance();
            // The init runnable is queued last, after the proxy, discovery, sender and probe work
            // has been handed to the executor.
            BackgroundTaskExecutor.execute(new PortalInitRunnable(portalManager));
        }

        this.startTime = System.currentTimeMillis();
        Intent intent = getIntent();
        if (intent != null) {
            this.prodId = SharedHelpers.getSafeStringExtra(intent, "prodId");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info(true, TAG, "onDestroy");

        // clearCache(true) also removes disk cache files. The WebView is destroyed and the field
        // is set to null, so later client callbacks cannot reach it through this field.
        if (webView != null) {
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        PortalManager manager = this.portalManager;
        if (manager != null) {
            // After release, the manager's context is cleared and its initialized flag is reset,
            // so the manager no longer points at this activity.
            manager.release();
            manager.context = null;
            manager.isInitialized = false;
            this.portalManager = null;
        }
    }

    /**
     * 根据界面状态finish界面
     */
    public final void finishIfAlive() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    @Override
    public void onPause() {
        CommonLibUtil.setSecureScreenFlag(this, true);
        super.onPause();
    }

    @Override
    public void onResume() {
        CommonLibUtil.setSecureScreenFlag(this, true);
        super.onResume();
    }

    /**
     * Confirm and cancel texts come from the shared add-device quit strings; the confirm button is
     * drawn in the red dialog color.
     */
    public final void showExitDialog() {
        DialogParams dialogParams = new DialogParams(null, getString(R.string.str_cancel_portal));
        dialogParams.okText = getString(R.string.homecommon_sdk_add_device_quit_confirm_ok);
        dialogParams.setNegativeText(getString(R.string.homecommon_sdk_add_device_quit_confirm_cancel));
        dialogParams.okTextColor = ContextCompat.getColor(this, R.color.emui_dialog_red_text);
        DialogParams.ButtonClickListener buttonClickListener = new DialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                PortalManager manager = portalManager;
                if (manager != null) {
                    // Stops the portal before navigating away, so background portal work ends with
                    // the screen.
                    manager.stopPortal();
                }
                // 退出配网，返回扫描页面或首页
                Intent intent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // CLEAR_TOP with SINGLE_TOP reuses an existing target instance and removes
                // activities above it. The app returns to the scan page when that page is still in
                // the live stack; otherwise it opens the main activity by class name.
                boolean isDeviceAddActivity =
                        LiveActivityStack.getInstance().hasActivity(AddDeviceScanActivity.class.getName());
                if (isDeviceAddActivity) {
                    intent.setClassName(getPackageName(), AddDeviceScanActivity.class.getName());
                } else {
                    intent.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
                }
                startActivity(intent);
                finishIfAlive();
            }
        };

        DialogParams.CancelListener cancelListener = new DialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View view) {
                //  点击取消按钮，弹框消失
            }
        };
        dialogParams.confirmListener = buttonClickListener;
        dialogParams.cancelListener = cancelListener;

        DialogHelper2.show(this, dialogParams);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Intercepts WebView loading for the portal page. It also decides certificate errors per host
     * from the user's earlier choices.
     */
    public class PortalWebViewClient extends WebViewClient {
        /**
         * 可信任主机集合
         */
        public final Map<String, String> trustedHosts =
            Collections.synchronizedMap(new HashMap<String, String>(5));

        /**
         * Starts true and is set to false by the first SSL error this client receives.
         */
        public boolean sslPending = true;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A page start reported without a favicon skips both super and the log line.
            if (view == null || TextUtils.isEmpty(url) || favicon == null) {
                return;
            }
            super.onPageStarted(view, url, favicon);
            AppLogger
                .info(true, TAG, "onPageStarted-->>",
                    SecurityHelper.maskSensitive(url));
        }

        @Override
        @SuppressLint("NewApi")
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (view == null || request == null) {
                return false;
            }
            Uri uri = request.getUrl();
            if (uri != null) {
                AppLogger.info(true, TAG,
                    "shouldOverrideUrlLoading-->>",
                    SecurityHelper.maskSensitive(uri.toString()));
                // The address bar shows the full, unmasked URL. Returning super's result lets the
                // WebView load the URL itself.
                urlText.setText(uri.toString());
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view == null || TextUtils.isEmpty(url)) {
                return;
            }
            super.onPageFinished(view, url);
            AppLogger
                .info(true, TAG, "onPageFinished-->>",
                    SecurityHelper.maskSensitive(url));
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (view == null || TextUtils.isEmpty(url)) {
                return;
            }
            super.onLoadResource(view, url);
            AppLogger.info(true, TAG, "onLoadResource-->>", SecurityHelper.maskSensitive(url));
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            if (request == null || errorResponse == null) {
                return;
            }
            super.onReceivedHttpError(view, request, errorResponse);
            Uri url = request.getUrl();
            AppLogger.warn(true, TAG,
                "onReceivedHttpError statusCode=", errorResponse.getStatusCode(),
                " request Url ", SecurityHelper.maskSensitive(url == null ? "" : url.toString()));
        }

        @SuppressLint("NewApi")
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (view == null || request == null) {
                return null;
            }
            Uri uri = request.getUrl();
            String urlStr = uri == null ? "" : uri.toString();
            AppLogger.info(true, TAG, "shouldInterceptRequest: ", SecurityHelper.maskSensitive(urlStr));

            // 非主框架的图标请求直接返回本地图标
            if (!request.isForMainFrame() && "/favicon.ico".equals(request.getUrl().getPath())) {
                AppLogger.info(true, TAG, "set local favicon for the url:", SecurityHelper.maskSensitive(urlStr));
                WebResourceResponse localIconResponse = null;
                try {
                    localIconResponse = new WebResourceResponse("image/x-icon", null,
                        new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                } catch (IOException e) {
                    AppLogger.error(true, TAG, "local favicon process failed, occur ERROR");
                }
                return localIconResponse;
            }

            // 资源文件走okhttp代理
            if (ResourceHeaderUtil.isResourceFile(urlStr)
                && portalManager != null) {
                WebResourceResponse webResourceResponse = null;

                // 用户是否已信任该主机
                boolean isTrustedByUser = false;
                if (TextUtils.isEmpty(urlStr)) {
                    AppLogger.warn(true, TAG, "isUserTrusted input url is null.");
                } else if (!trustedHosts.isEmpty()) {
                    try {
                        URL url = new URL(urlStr);
                        String host = url.getHost();
                        isTrustedByUser = TextUtils.equals(trustedHosts.get(host), "agree");
                    } catch (MalformedURLException e) {
                        AppLogger.error(true, TAG, "isUserTrusted find unSupport protocol in the error url");
                    }
                }

                // okhttp3支持
                OkHttpProxy okHttpProxy = portalManager.okHttpProxy;
                // A client is required; without one this branch only logs and returns null.
                if (okHttpProxy.okHttpClient != null) {
                    OkHttpClient proxyClient;
                    // userTrusted is static and shared across proxies. The lock ensures that
                    // concurrent interceptor threads do not rebuild the client twice.
                    synchronized (okHttpProxy) {
                    // 信任状态变化时重建客户端
                    if (OkHttpProxy.userTrusted != isTrustedByUser) {
                        AppLogger.info(true, "ay2", "recreate client for user trust info change: ", isTrustedByUser);
                        OkHttpProxy.userTrusted = isTrustedByUser;
                        OkHttpClient.Builder builder = okHttpProxy.newClientBuilder();
                        HostnameVerifier hostnameVerifier;
                        if (OkHttpProxy.userTrusted) {
                            hostnameVerifier = userTrustedHostnameVerifier();
                        } else {
                            hostnameVerifier = CertificateUtil2.getHostnameVerifier();
                        }
                        if (hostnameVerifier != null) {
                            builder.hostnameVerifier(hostnameVerifier);
                        }
                        okHttpProxy.okHttpClient = builder.build();
                    }
                    // The client reference is read inside the lock, but the call below runs
                    // outside it, so network I/O does not block other interceptor threads.
                    proxyClient = okHttpProxy.okHttpClient;
                    }
                    try {
                        Request proxyRequest = okHttpProxy.buildRequest(request);
                        AppLogger.info(true, "ay2", "getProxyResponse request url:",
                            CommonLibUtil.processString(proxyRequest.url().toString()), " Connection ",
                            proxyRequest.header("Connection"));
                        // execute() blocks on the interceptor thread until the response arrives.
                        // An IOException leaves the response null, and the WebView then falls back
                        // to its own loading.
                        webResourceResponse = okHttpProxy.toWebResourceResponse(
                            proxyClient.newCall(proxyRequest).execute());
                    } catch (IOException e) {
                        AppLogger.error(true, "ay2", "getProxyResponse failed, happen ERROR.");
                    }
                } else {
                    AppLogger.warn(true, "ay2",
                        "okHttpClient is null or webResourceRequest is null, pls execute init method first then use");
                }

                if (webResourceResponse == null) {
                    AppLogger.warn(true, TAG,
                        "OkHttpClient get response failed, webView will process, url: ",
                        SecurityHelper.maskSensitive(urlStr));
                }
                return webResourceResponse;
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Builds a verifier that accepts any host the user approved. Other hosts go to
         * CertificateUtil2's verifier, or to the platform default when that one is null. The map
         * is read at verify time, so later approvals take effect without rebuilding the client.
         */
        private HostnameVerifier userTrustedHostnameVerifier() {
            HostnameVerifier verifier = CertificateUtil2.getHostnameVerifier();
            final HostnameVerifier defaultVerifier =
                verifier != null ? verifier : HttpsURLConnection.getDefaultHostnameVerifier();
            return new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    if (TextUtils.equals(trustedHosts.get(hostname), "agree")) {
                        return true;
                    }
                    return defaultVerifier.verify(hostname, session);
                }
            };
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (view == null || request == null || error == null) {
                return;
            }
            super.onReceivedError(view, request, error);
            Uri url = request.getUrl();
            AppLogger.warn(true, TAG,
                "onReceivedError errorCode:", error.getErrorCode(),
                " request Url ", SecurityHelper.maskSensitive(url == null ? "" : url.toString()));
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            if (view == null || handler == null || error == null) {
                return;
            }
            AppLogger.warn(true, TAG, "onReceivedSslError error ", error.getPrimaryError());
            // Any SSL error, approved or not, clears the pending flag.
            sslPending = false;
            URL url = null;
            try {
                // Hosts already approved proceed without a prompt; others wait on a dialog until
                // the user proceeds or cancels.
                url = new URL(error.getUrl());
                final String host = url.getHost();
                if (TextUtils.equals(trustedHosts.get(host), "agree")) {
                    handler.proceed();
                } else {
                    // 显示弹窗，提示证书异常
                    showSslErrorDialog(handler, host, error);
                }
            } catch (MalformedURLException e) {
                AppLogger.error(true, TAG,
                    "onReceivedSslError find unSupport protocol in the error url");
                // An unparsable error URL cancels the load and shows a toast instead of a prompt.
                handler.cancel();
                ToastUtil.showToast(PortalNetworkActivity.this,
                    getString(R.string.ssl_error_url_malformated_exception));
            }
        }

        public final void showSslErrorDialog(final SslErrorHandler handler, final String host, SslError error) {
            AppLogger.warn(true, TAG, "showSslErrorDialog ssl error: ", error.getPrimaryError());
            DialogParams dialogParams = new DialogParams(null,
                getString(R.string.ssl_error_certificate_tip));
            dialogParams.okText = getString(R.string.notification_error_ssl_cert_dlg_ok);
            dialogParams.okTextColor = ContextCompat.getColor(PortalNetworkActivity.this,
                R.color.emui_dialog_red_text);
            dialogParams.setNegativeText(getString(R.string.homecommon_sdk_add_device_quit_confirm_cancel));
            DialogParams.ButtonClickListener buttonClickListener = new DialogParams.ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    // The host is recorded before proceeding, so later SSL errors and proxied
                    // resource requests for it are accepted without asking again.
                    trustedHosts.put(host, "agree");
                    handler.proceed();
                }
            };

            DialogParams.CancelListener cancelListener = new DialogParams.CancelListener() {
                @Override
                public void onCancelButtonClick(View view) {
                    // 取消加载
                    handler.cancel();
                }
            };
            dialogParams.confirmListener = buttonClickListener;
            dialogParams.cancelListener = cancelListener;
            // The dialog is shown only while the activity is neither finishing nor destroyed.
            if (!isFinishing() && !isDestroyed()) {
                DialogHelper2.show(PortalNetworkActivity.this, dialogParams);
            }
        }
    }

    @Override
    public String getSupportRegion() {
        // This screen reports ZH as its only supported region.
        return "ZH";
    }

    @Override
    public void onGetPermissionSuccess() {
    }

    @Override
    public void onGetPermissionFailed() {
    }

    @Override
    public void onGetPermissionError() {
    }

    @Override
    public void onUserCancelRequest() {

    }

    public static void showHelpDialog(PortalNetworkActivity activity) {
        PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
        contentInfo.line1 = activity.getString(R.string.str_help_portal_content_one);
        contentInfo.line2 = activity.getString(R.string.str_help_portal_content_two);
        contentInfo.line3 = activity.getString(R.string.str_help_portal_content_three);
        PromptDialogParams dialogParams = new PromptDialogParams(activity.getString(R.string.str_portal_help), contentInfo);
        dialogParams.okText = activity.getString(R.string.hw_common_ui_custom_dialog_btn_i_know);
        // Not cancelable, so the help dialog closes only through its single acknowledge button.
        dialogParams.cancelable = false;
        DialogHelper2.show(activity, dialogParams);
    }

    /**
     * 功能描述:点击返回键后提示弹框
     *
     * @param activity PortalNetworkActivity
     */
    public static void confirmExit(PortalNetworkActivity activity) {
        activity.showExitDialog();
    }
}
