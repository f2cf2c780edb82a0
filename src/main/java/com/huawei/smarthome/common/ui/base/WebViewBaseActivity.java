/*
 * Hosts one web page in a WebView inside a titled screen, showing a loading dialog while it loads
 * and an error panel when loading does not finish within a minute. The caller sets the URL and
 * title with the setters; onCreate registers a duplicate-login receiver that closes the screen,
 * initView configures the WebView and installs the three nested clients, and initComplete starts
 * the timeout timer and loads the page. The progress client sets mIsTimeOut when progress reaches
 * 100, and the timer's message, handled on the main thread by MyHandler, checks that flag.
 * Back-key state is shared between onKeyDown, the progress client and URL interception.
 */
package com.huawei.smarthome.common.ui.base;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cafebabe.AnalyticsReporter;
import cafebabe.AppContext2;
import cafebabe.BaseWebViewClient;
import cafebabe.BroadcastSender;
import cafebabe.ImageViewUtils;
import cafebabe.ListUtils;
import cafebabe.Logger2;
import cafebabe.LogMasker;
import cafebabe.NetworkStateHelper;
import cafebabe.ObjectHandler;
import cafebabe.PayUrlHandler;
import cafebabe.SslHelper;
import cafebabe.VerifyCallback;

import com.huawei.smarthome.common.entity.utils.RestfulServiceConfig;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.activity.CustomBaseActivity;
import com.huawei.smarthome.homecommon.ui.title.CustomTitle;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import android.webkit.URLUtil;

/**
 * webview基类
 *
 */
public class WebViewBaseActivity extends CustomBaseActivity {
    public static final String TAG = WebViewBaseActivity.class.getSimpleName();
    /**
     * Sixty seconds in milliseconds: the delay after which the timer posts
     * MSG_SHOW_LOADING_TIMEOUT.
     */
    public static final int LOADING_TIMEOUT = 60 * 1000;
    /**
     * Progress value WebChromeClient reports for a fully loaded page; reaching it dismisses the
     * loading dialog and sets mIsTimeOut.
     */
    public static final int MAX_PROGRESS = 100;
    /**
     * Fraction of the screen height used as top padding of the exception layout, e.g. a
     * 2000-pixel-tall display gives 2000 * 0.3 = 600 pixels.
     */
    public static final float PADDING_TOP_RATE = 0.3F;
    public static final int PADDING_RIGHT = 24;
    public static final int PADDING_LEFT = 24;
    public static final int PADDING_BOTTOM = 0;
    /**
     * Message codes dispatched by MyHandler: 2 leads to showLoadingTimeout, 3 to showErrorView.
     */
    public static final int MSG_SHOW_LOADING_TIMEOUT = 2;
    public static final int MSG_AEGIS_VERIFY_FAIL = 3;
    public static final String CHAR_SET = "UTF-8";
    /**
     * A failed request whose URL contains this name is ignored in onReceivedError, so a missing
     * page icon never counts as a page error.
     */
    public static final String FAVICON_ICON = "favicon.ico";

    public RelativeLayout mExceptionLayout;
    public WebView mWebView;
    public WebSettings mWebViewSettings;
    public ImageView mExceptionIv;
    public TextView mExceptionTv1;
    public TextView mExceptionTv2;
    public BroadcastReceiver mDuplicateLoginReceiver;
    public Timer mCheckLoadDataTimer;
    public Context mContext;
    public CustomTitle mTitle;
    /**
     * Set by every key press in onKeyDown and cleared by the next intercepted URL load; while
     * true, progress changes leave the loading dialog alone.
     */
    public boolean mIsClickKeyBack = false;
    /**
     * Time of the last back navigation; any URL load within 1000 ms of it is turned into another
     * goBack.
     */
    public long mClickBackKeyTime = 0L;
    public String mUrlString;
    public String mTitleName;
    /**
     * True once the page has reached full progress, which makes a later timeout message only stop
     * the timer.
     */
    public boolean mIsTimeOut = false;

    public PayUrlHandler mPayManager;
    /**
     * Per-URL timings handed to AnalyticsReporter for network URLs; created in onCreate with
     * initial capacity 1.
     */
    public HashMap<String, Long> mUrlDuration;

    /**
     * Aegis Verify Callback
     */
    public VerifyCallback mVerifyCallback = new VerifyCallback() {
        @Override
        public void onVerifyFailed() {
            // Routes the failure through mWebViewHandler, so showErrorView runs inside
            // handleMessage after its null and finishing checks.
            mWebViewHandler.sendEmptyMessage(MSG_AEGIS_VERIFY_FAIL);
        }
    };

    /**
     * While the loading dialog is showing, back on the dialog cancels loading and steps back in
     * page history, or closes the screen if there is none; returning false leaves the event to the
     * dialog's own handling.
     */
    public DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (isShowLoadingDialog()) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 点击后退键取消加载,返回上一个Activity
                    dismissLoadingDialog();
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }
            }
            return false;
        }
    };

    /**
     * Target of both the timeout TimerTask and the certificate verify callback.
     */
    public Handler mWebViewHandler = new MyHandler(this);

    @Override
    public void handleWifiDisConnected() {
        super.handleWifiDisConnected();
        hideFloatHint();
    }

    @Override
    public void handleSendLoginStatus(int nResultCode) {
        super.handleSendLoginStatus(nResultCode);
        hideFloatHint();
    }

    /**
     * 处理加载超时和校验失败消息
     *
     */
    public static class MyHandler extends ObjectHandler<WebViewBaseActivity> {
        /**
         * Private, so the only instance is the one created for mWebViewHandler.
         */
        private MyHandler(WebViewBaseActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(WebViewBaseActivity activity, Message msg) {
            if (msg == null || activity == null) {
                Logger2.info(false, TAG, new Object[]{"message or activity is null"});
                return;
            }
            // Messages arriving while the screen closes are dropped, so a late timer tick does not
            // change views being torn down.
            if (activity.isFinishing()) {
                Logger2.info(false, TAG, new Object[]{"activity is finishing"});
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_LOADING_TIMEOUT:
                    activity.showLoadingTimeout();
                    break;
                case MSG_AEGIS_VERIFY_FAIL:
                    activity.showErrorView();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.webview_base_layout);
        mContext = this;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // 获取屏幕参数
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A zero height makes the exception layout fall back to centering instead of proportional
        // padding.
        int height = displayMetrics.heightPixels;

        // 显示加载对话框
        showLoadingDialog(false);

        // 设置标题
        mTitle = (CustomTitle) findViewById(R.id.custom_title);
        // mTitleName must already be set through setTitleName, since the label is applied here
        // once.
        mTitle.setTitleLabel(mTitleName);

        mWebView = (WebView) findViewById(R.id.web_view);
        mExceptionLayout = (RelativeLayout) findViewById(R.id.webview_exception_layout);
        // 加载异常提示图片
        mExceptionIv = (ImageView) findViewById(R.id.webview_exception_iv);
        // 加载异常提示文字1
        mExceptionTv1 = (TextView) findViewById(R.id.webview_exception_tv1);
        // 加载异常提示文字2
        mExceptionTv2 = (TextView) findViewById(R.id.webview_exception_tv2);
        if (height != 0) {
            // Example: heightPixels 1920 gives 1920 * 0.3 = 576 pixels of top padding.
            int paddingTop = ObjectConvertUtil.doubleToInt(height * PADDING_TOP_RATE);
            mExceptionLayout.setPadding(PADDING_LEFT, paddingTop, PADDING_RIGHT, PADDING_BOTTOM);
        } else {
            mExceptionLayout.setGravity(RelativeLayout.CENTER_IN_PARENT);
        }
        // 设置返回键背景
        mTitle.setBackBtnBackgroundResource(R.drawable.back_btn_arr);
        // 获取WebView当前配置
        mWebViewSettings = mWebView.getSettings();
        // WebView打开url网址需要和外部交互，需要启动javascript
        mWebViewSettings.setJavaScriptEnabled(true);
        // 启用或禁用DOM储存API
        mWebViewSettings.setDomStorageEnabled(true);
        // 启动或禁用所有窗口使用的JavaScript的自动打开
        mWebViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 重写缓存的使用的方式
        mWebViewSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 启用或禁用WebView支线内容的访问
        mWebViewSettings.setAllowFileAccess(false);
        // Together with the previous line, file and content URLs are refused inside the page.
        mWebViewSettings.setAllowContentAccess(false);

        CommonLibUtil.processStringValue(mUrlString);
        // 设置对话框按键监听器
        if (mLoadingDialog != null) {
            // mLoadingDialog comes from the base class and exists only after showLoadingDialog;
            // the null check covers the case where it was not created.
            mLoadingDialog.setOnKeyListener(mKeyListener);
        }
        NetworkStateHelper.setWebContentsDebuggingEnabled(true);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setDownloadListener(new MyWebViewDownloadListener());
        // Initial state: page visible, error panel hidden; showWebError swaps both.
        mWebView.setVisibility(View.VISIBLE);
        mExceptionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();

        mPayManager = PayUrlHandler.getInstance();
        mUrlDuration = new HashMap<>(1);
    }

    @Override
    public void initComplete() {
        // Starts loading, so it relies on mWebView already being set up by initView.
        initWebData();
    }

    /**
     * 初始化webview数据
     */
    private void initWebData() {
        // 初始化超时状态
        mIsTimeOut = false;

        // 设置加载超时,显示加载图标
        this.checkLoadDataTimerOut();
        // 移除辅助功能接口
        mWebView.removeJavascriptInterface("accessibility");
        // 移除辅助功能遍历接口
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // 移除搜索框JavaBridge
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        // With an empty URL nothing is loaded, but the timer is already running, so the error
        // panel appears after a minute unless progress reaches 100.
        if (!TextUtils.isEmpty(mUrlString)) {
            try {
                // Round-trips the text through UTF-8 bytes; UTF-8 is a charset every Java runtime
                // must support, so the catch below is not expected to run.
                String url = new String(mUrlString.getBytes(CHAR_SET), CHAR_SET);
                mWebView.loadUrl(url);
            } catch (UnsupportedEncodingException unsupport) {
                Logger2.error(false, TAG, new Object[]{"UnsupportedEncodingException"});
            }
        }
    }

    public class MyWebViewClient extends BaseWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Reports a fixed app-state code before the base class handles page completion.
            AppContext2.getInstance().notifyAppStateChanged(210002);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            Logger2.warn(true, TAG, "webView onReceivedSslError");
            if (error != null) {
                // Hands the decision on the SSL handler to SslHelper with mVerifyCallback, so a
                // failed check ends in showErrorView through MyHandler.
                SslHelper.verifyWebViewCertificateWithCallback(handler, error, WebViewBaseActivity.this, mVerifyCallback);
            }
        }

        @Override
        @RequiresApi(api = VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Reduces the request to its URL string so both overloads share one path; a missing
            // request or URL becomes an empty string.
            if (request != null && request.getUrl() != null) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
            return shouldOverrideUrlLoading(view, "");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL load ends the back-key state, so later progress updates drive the loading
            // dialog again.
            mIsClickKeyBack = false;
            long currentTime = System.currentTimeMillis();
            // Example: back pressed at t and a redirect at t + 400 ms gives 400 < 1000, so the
            // redirect is dropped and history steps back again instead of returning to the page
            // just left.
            if (currentTime - mClickBackKeyTime < 1000) {
                mWebView.goBack();
                return true;
            }

            // 打开支付链接
            if (mPayManager.openPayUrl(WebViewBaseActivity.this, mWebView, url)) {
                return true;
            }

            // 判断是否需要上报webview中的网址
            if (URLUtil.isNetworkUrl(url)) {
                AnalyticsReporter.reportH5Page(url, mUrlDuration, true);
                return false;
            }

            // Any other scheme is handed to the system as a VIEW intent; if no app handles it,
            // false lets the WebView try it instead.
            try {
                CommonLibUtil.processStringValue(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                WebViewBaseActivity.this.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException activityNotFound) {
                Logger2.error(false, TAG, new Object[]{"--ActivityNotFoundException"});
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String url = "";
            // A null request gives no URL to inspect, so it is treated as a page error.
            if (request == null) {
                showErrorView();
                return;
            }

            if (request.getUrl() != null) {
                url = request.getUrl().toString();
            }

            // Example: a failed request for a URL ending in favicon.ico is ignored, while an empty
            // URL or any other URL reaches showErrorView and the base class.
            if (TextUtils.isEmpty(url) || !url.contains(FAVICON_ICON)) {
                showErrorView();
                super.onReceivedError(view, request, error);
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Skipped right after a key press, so back navigation does not reopen the loading
            // dialog.
            if (!mIsClickKeyBack) {
                if (newProgress == MAX_PROGRESS) {
                    // Marks the load as finished so the pending timeout message only stops the
                    // timer.
                    mIsTimeOut = true;
                    dismissLoadingDialog();
                } else {
                    // Reopens the dialog for later loads, such as link navigations after the first
                    // page.
                    if (!isShowLoadingDialog()) {
                        showLoadingDialog();
                    }
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    public class MyWebViewDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimeType, long contentLength) {
            // Hands the download URL to the system as a VIEW intent; when no app can take it the
            // failure is only logged.
            try {
                CommonLibUtil.processStringValue(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                WebViewBaseActivity.this.startActivity(intent);
            } catch (ActivityNotFoundException activityNotFound) {
                Logger2.error(false, TAG, new Object[]{"--ActivityNotFoundException"});
            }
        }
    }

    /**
     * checkLoadDataTimerOut
     */
    private void checkLoadDataTimerOut() {
        // 启动定时器
        mCheckLoadDataTimer = new Timer();
        // 1分钟后执行
        mCheckLoadDataTimer.schedule(new TimerTask() {
            // TimerTask runs on the Timer's background thread, so it posts a message instead of
            // touching views directly.
            @Override
            public void run() {
                // 设置向main线程发送消息
                mWebViewHandler.sendEmptyMessage(MSG_SHOW_LOADING_TIMEOUT);
            }
        }, LOADING_TIMEOUT);
    }

    /**
     * 显示WebView加载超时
     */
    private void showLoadingTimeout() {
        // The page already reached full progress, so the timeout is stale and only the timer is
        // stopped.
        if (mIsTimeOut) {
            // 停止定时器
            stopLoadDataTimer();
            return;
        }
        // Stops the timer before replacing the page with the error panel.
        stopLoadDataTimer();
        dismissLoadingDialog();
        // 显示加载失败提示
        showWebError();
    }

    /**
     * 显示WebView加载失败
     */
    private void showWebError() {
        // Hides the page and shows the panel with the failure image and the second text line; the
        // first text line stays hidden.
        mWebView.setVisibility(View.GONE);
        mExceptionLayout.setVisibility(View.VISIBLE);
        // 加载异常提示图片
        ImageViewUtils.setImageResource(mExceptionIv, R.drawable.get_data_fail);
        // 加载异常提示文字1
        mExceptionTv1.setVisibility(View.GONE);
        // 加载异常提示文字2
        mExceptionTv2.setText(mContext.getString(R.string.IDS_plugin_pluginhtml_fail_tip));
        mExceptionTv2.setVisibility(View.VISIBLE);
    }

    /**
     * 停止检测加载数据定时器
     */
    private void stopLoadDataTimer() {
        // Clearing the field makes a second call, e.g. from showLoadingTimeout and then onDestroy,
        // do nothing.
        if (mCheckLoadDataTimer != null) {
            mCheckLoadDataTimer.cancel();
            mCheckLoadDataTimer = null;
        }
    }

    private void showErrorView() {
        // Every error path here, from verify failure and onReceivedError alike, only logs a
        // warning; the visible error panel comes from showWebError on timeout.
        Logger2.warn(true, TAG, "webView receive error");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // pauseTimers and resumeTimers act on JavaScript timers of all WebViews in the
            // process, so they are paired across onPause and onResume.
            mWebView.resumeTimers();
        }
        hideFloatHint();
        // Notifies the page through ListUtils.callWebJs with the name onResume and no argument.
        ListUtils.callWebJs(mWebView, "onResume", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.pauseTimers();
            ListUtils.callWebJs(mWebView, "onPause", null);
        }
    }

    private void registerReceiver() {
        // 注册重复登录广播
        String receiverPermission = CustCommUtil.getPermission(".permission.DUPLICATE_LOGIN");
        // With an empty permission the receiver is never created, so mDuplicateLoginReceiver stays
        // null and unregisterReceiver does nothing.
        if (TextUtils.isEmpty(receiverPermission)) {
            Logger2.info(true, TAG, "receiverPermission is empty");
            return;
        }
        IntentFilter duplicateLoginFilter = new IntentFilter("com.huawei.smarthome.action.duplicate.login");
        mDuplicateLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any matching broadcast closes the screen.
                finish();
            }
        };
        // The permission goes along with the filter, tying delivery to that permission.
        BroadcastSender.register(this, mDuplicateLoginReceiver, duplicateLoginFilter, receiverPermission);
    }

    private void unregisterReceiver() {
        if (mDuplicateLoginReceiver != null) {
            // Uses mContext from initView; clearing the field afterwards makes repeated calls do
            // nothing.
            BroadcastSender.unregister(mContext, mDuplicateLoginReceiver);
            mDuplicateLoginReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialogs, stops the timer and removes the receiver so none outlives the
        // screen.
        this.dismissConfirmDialogBase();
        this.dismissLoadingDialog();
        stopLoadDataTimer();
        unregisterReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Set for every key, not only back, which pauses loading-dialog updates until the next URL
        // load.
        mIsClickKeyBack = true;
        // 如果WebView加载的页面是本地页面，则交给父类处理，否则返回上一个页面
        String strNetLanIP = RestfulServiceConfig.getIp();
        boolean bIsLocalURL = false;
        // A URL counts as local when it contains the IP from RestfulServiceConfig; such pages go
        // straight to the base class instead of stepping back in history.
        if (!TextUtils.isEmpty(strNetLanIP) && mWebView.getUrl() != null) {
            bIsLocalURL = mWebView.getUrl().contains(strNetLanIP);
        }
        CommonLibUtil.processStringValue(strNetLanIP);
        LogMasker.maskSensitive(mWebView.getUrl());
        // Back on a non-local page with history records the time used by shouldOverrideUrlLoading,
        // steps back and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack() && !bIsLocalURL) {
            mClickBackKeyTime = System.currentTimeMillis();
            mWebView.goBack();
            return true;
        }
        // Other keys, local pages or an empty history fall through to the base class.
        return super.onKeyDown(keyCode, event);
    }

    public void setUrl(String url) {
        // Read by initWebData, so it must be set before initComplete runs.
        mUrlString = url;
    }

    public void setTitleName(String titleName) {
        // Applied to the title bar in initView, so it must be set before then.
        mTitleName = titleName;
    }

}
