/*
 * Shows store and forum web pages in a WebView and manages navigation, account login, terms
 * consent, sharing and back handling around them. onCreate checks the terms on a worker thread.
 * The result reaches MainHandler, which either opens a notice activity or calls setIsAgree.
 * setIsAgree builds the WebView, registers the clients and bridges, and loads the URL that
 * parseIntent reads from the intent. VmallWebViewClient.handleUrlLoading decides for each URL
 * whether to load it in place, open another activity or app, or start the account login flow;
 * login results come back through ResultMessenger and the event bus as handler messages. Back
 * requests from the key, from page script and from login timeouts all go through dealWithBack and
 * goBackHistory, which skip login and payment steps in the history list.
 */
package com.huawei.smarthome.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cafebabe.AccountLoginHelper;
import cafebabe.SafeActivityStarter;
import cafebabe.ActivityStackManager;
import cafebabe.AppBarListener;
import cafebabe.AppContextHelper;
import cafebabe.BroadcastSender;
import cafebabe.CloudUrlConfig;
import cafebabe.CryptoTextUtil;
import cafebabe.DarkModeUtils;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceReporter;
import cafebabe.DrawListener;
import cafebabe.ErrorPageRunnable;
import cafebabe.ErrorReporter;
import cafebabe.EventBus;
import cafebabe.FileDownloadListener;
import cafebabe.GdprManager;
import cafebabe.HmsLoginService;
import cafebabe.HttpRequestManager;
import cafebabe.ImageLoader;
import cafebabe.InitTimeoutRunnable;
import cafebabe.JsTextRunnable;
import cafebabe.ListOps;
import cafebabe.Logger;
import cafebabe.LoginCallback;
import cafebabe.LoginDialogManager;
import cafebabe.MessageConverter;
import cafebabe.PageFinishedRunnable;
import cafebabe.PayUrlHandler;
import cafebabe.ProcessKiller;
import cafebabe.RequestCallback3;
import cafebabe.SecurityHelper;
import cafebabe.ShareConfigCallback;
import cafebabe.ShareConfigManager;
import cafebabe.ShareConfigRequest;
import cafebabe.SharedHelpers;
import cafebabe.SortPresenter;
import cafebabe.SortResultCallback;
import cafebabe.StatusBarHelper;
import cafebabe.SurveyUrlProvider;
import cafebabe.SyncCookieRunnable;
import cafebabe.TaskExecutor;
import cafebabe.UrlValidator;
import cafebabe.ViewHelper;
import cafebabe.WeakHandler;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.constants.UriConstants;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.model.VmallAdShareInfo;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.model.ShareBean;
import com.huawei.smarthome.local.faq.model.BaseConfig;
import com.huawei.smarthome.mine.ClubNoticeActivity;
import com.huawei.smarthome.vmall.activity.VmallBaseWebViewActivity;
import com.huawei.smarthome.vmall.activity.VmallNoticeActivity;
import com.huawei.smarthome.vmall.view.MyWebView;
import com.huawei.zhixuan.sapplibrary.ui.activity.CategoryActivity;
import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import cafebabe.SslHelper;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;

/**
 * 商城详情页
 */
@SuppressLint("SetJavaScriptEnabled")
public class VmallDetailActivity extends VmallBaseWebViewActivity {
    public static final String TAG = VmallDetailActivity.class.getSimpleName();
    public Context mContext;
    /**
     * Copied from mUrl once setIsAgree has parsed the intent. getCurrentUrl falls back to it when
     * the WebView has no URL, and handleUrlLoading checks it for the forum base to tell forum
     * sessions from store sessions.
     */
    public String mInitUrl;
    /**
     * Set when the hardware back key is pressed. It is cleared by the history branch of
     * dealWithBack, by resumeWebPage and by the login paths. It is read so that a finished or
     * timed-out login goes back instead of reloading.
     */
    public boolean mIsPressDeviceBack = false;
    /**
     * Set by dealWithMsgCasLoginSuccess and cleared when a web login starts in handleUrlLoading;
     * handler message 17 does nothing once it is true.
     */
    public boolean mIsCasLoginDone = false;
    public ShareBean mShareBean;
    /**
     * While true, getCurrentUrl returns mLastValidUrl instead of the WebView URL. goBackHistory
     * sets it, handleUrlLoading clears it when a connection exists, and onActivityResult sets it
     * when request 10001 returns without a network.
     */
    public boolean mNetworkError;
    /**
     * Login state read from DataBaseApi.getHmsLoginState; throughout this class only the value 1
     * is treated as logged in.
     */
    public int mHwAccountState;
    public LinearLayout mLoadingContent;
    /**
     * Seeded with the initial URL and updated by goBackHistory to the history entry it goes back
     * to, so getCurrentUrl can still name a page while mNetworkError is set.
     */
    public String mLastValidUrl;
    public WebViewClient mWebViewClient;
    /**
     * URL-to-duration map handed to DeviceReporter.reportEvent on navigation, on history back and
     * in onDestroy; it is created in onCreate, so it is null before then.
     */
    public HashMap<String, Long> mPageUrl;
    public ImageView mRightImageView;
    /**
     * Set in setIsAgree; handleUrlLoading calls it without a null check, so URL handling depends
     * on setIsAgree having run first.
     */
    public PayUrlHandler mPayUrlHandler;
    /**
     * Set in onPageStarted when a payment or login host is loaded, and reapplied as the
     * secure-screen flag in onResume, because onPause always clears that flag.
     */
    public boolean mIsPayment = false;

    /**
     * 未登录时是否允许跳转登出页
     */
    public boolean mAllowLogoutRedirect = true;

    /**
     * 主线程Handler
     */
    public MainHandler mMessageHandler = new MainHandler(this);

    /**
     * 重新登录次数
     */
    public int mReLoginCount = 0;

    /**
     * 本地页面
     */
    public boolean mIsNativePage = false;

    /**
     * 是否是论坛首页
     */
    public boolean mIsForum = false;

    /**
     * 是否是自动登录
     */
    public boolean mIsAutoLoginFlag = false;

    /**
     * 是否从推送打开club
     */
    public boolean mIsClubFromPush = false;

    /**
     * androidSdk版本
     */
    public int mSdkVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Registered in setIsAgree for exactly the two event names handled below and unregistered in
     * onDestroy; a login-state change is treated as a completed web login.
     */
    public EventBus.EventCallback mEventBusCall = new EventBus.EventCallback() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null) {
                Logger.logError(true, TAG, "onEvent event is null");
                return;
            }
            String eventName = event.name;
            if (!TextUtils.isEmpty(eventName)) {
                Logger.logWarn(true, "github", "mEventBusCall, action = ", eventName);
                switch (eventName) {
                    case "calogin_state_changed":
                        Logger.logInfo(false, TAG,
                                "EventBusMsgType.App.CAS_LOGIN_STATE_CHANGED ———————————————————— ");
                        dealWithMsgCasLoginSuccess();
                        break;
                    case "remove_vmall_state_timeout":
                        // 收到新状态时移除初始化超时消息
                        if (mMessageHandler != null && mMessageHandler.hasMessages(15)) {
                            Logger.logInfo(false, TAG, "removeMessages MSG_STATE_TIMEOUT");
                            mMessageHandler.removeMessages(15);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * Share data keyed by getCurrentUrl, so URLs that differ only by their fragment share one
     * entry. Entries are added by ShareImageTask only after the thumbnail bitmap arrives, and the
     * presence of a key is what enables the share button.
     */
    public Map<String, ShareBean> mShareBeanMap = new ConcurrentHashMap<>(16);
    public boolean mIsJsBackPressed = false;
    public boolean mIsFromOnNewIntent = false;
    /**
     * Starts true, so onCreate and onResume do not load the page before the terms check has
     * finished; it is set to false only when a notice activity reports a signature, and again in
     * onDestroy.
     */
    public boolean mIsShowingNotice = true;
    /**
     * Login-result callback passed to AccountLoginHelper.bindLoginService; it holds the activity
     * weakly and forwards results as handler messages.
     */
    public ResultMessenger mIpcCallback = new ResultMessenger(this);

    /**
     * When mUrl is a coupon list page, runs the prepared coupon script through loadUrl. A missing
     * script becomes an empty string, which loadUrl receives unchanged.
     */
    public void reloadCouponPage() {
        String url = mUrl;
        if (url != null && url.contains("/member/couponPrd/list?batchCode=")) {
            WebView webView = mWebView;
            StringBuilder script = jsScripts.couponScript;
            webView.loadUrl(script == null ? "" : script.toString());
        }
    }

    public void loadBlankPage() {
        // The check stops a page that is already blank from being loaded again, which would add
        // another blank entry to the back history.
        if (!TextUtils.equals(mWebView.getUrl(), "about:blank")) {
            Logger.logInfo(true, TAG, "loadBlankPage about:blank");
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    /**
     * Called from the no-network view. The WebView is hidden first. If the error view is showing,
     * it is swapped back for the WebView on the handler. The cache mode is then reset for the
     * current connectivity. A blank page is left behind by the init timeout, and reloading it
     * would show nothing, so in that case the user is taken back instead.
     */
    @Override
    public void onNetworkRetry() {
        Logger.logInfo(true, TAG, "reContainWebView");
        if (webContainer == null || mWebView == null || noNetworkView == null) {
            Logger.logWarn(true, TAG, "reContainWebView webContainer == null");
            return;
        }
        mWebView.setVisibility(View.INVISIBLE);
        if (mIsErrorPage) {
            if (mMessageHandler != null) {
                mMessageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webContainer.removeView(mWebView);
                        webContainer.removeView(noNetworkView);
                        webContainer.addView(mWebView);
                    }
                });
            }
            mIsErrorPage = false;
        }
        setWebCacheMode();
        if (TextUtils.equals(mWebView.getUrl(), "about:blank")) {
            dealWithBack();
        } else {
            mWebView.reload();
        }
    }

    /**
     * Dispatches on message.what: 11 finishes a web login, 21 hides the loading view, 110 and 134
     * open the forum or store notice (request codes 3999 and 3777), 1003 starts the login intent
     * from ResultMessenger, 2000 rechecks the sign dialog, 10001 builds and resumes the page after
     * consent, 15 is the init timeout, 16 retries the account login and 17 is the web-login
     * timeout.
     */
    public static class MainHandler extends WeakHandler {
        public MainHandler(VmallDetailActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            VmallDetailActivity activity = (VmallDetailActivity) object;
            if (message == null || activity == null) {
                return;
            }
            switch (message.what) {
                case 11:
                    Logger.logInfo(false, TAG, "MESSAGE LOCAL_TO_CART");
                    activity.dealWithMsgCasLoginSuccess();
                    break;
                case 21:
                    activity.mLoadingContent.setVisibility(View.GONE);
                    break;
                case 110:
                    activity.mIsShowingNotice = true;
                    Intent clubIntent = new Intent();
                    clubIntent.setClassName(activity.getPackageName(), ClubNoticeActivity.class.getName());
                    // The result comes back to onActivityResult with request code 3999, where 3997
                    // means signed and 3998 means declined.
                    activity.startActivityForResult(clubIntent, 3999);
                    break;
                case 134:
                    activity.mIsShowingNotice = true;
                    Intent intent = new Intent();
                    intent.setClassName(activity.getPackageName(), VmallNoticeActivity.class.getName());
                    // The result comes back to onActivityResult with request code 3777, where 3887
                    // means signed and 3888 means declined.
                    activity.startActivityForResult(intent, 3777);
                    break;
                case 1003:
                    Object obj = message.obj;
                    if (obj instanceof Intent) {
                        // The intent carried in message.obj comes from ResultMessenger for status
                        // 1003; its result is handled under request code 1003 in onActivityResult.
                        activity.startActivityForResult((Intent) obj, 1003);
                    }
                    break;
                case 2000:
                    activity.checkSignDialog();
                    break;
                case 10001:
                    // Sent by checkTermsType when no dialog is needed: setIsAgree builds the
                    // WebView and loads the URL, then resumeWebPage resets the back flags.
                    activity.setIsAgree();
                    activity.resumeWebPage();
                    break;
                case 15:
                    Logger.logError(true, TAG, "init time out");
                    // Fires 12 seconds after setIsAgree unless the timeout event removed it. The
                    // page is blanked and hidden, InitTimeoutRunnable is posted, and mIsErrorPage
                    // is set so that onNetworkRetry later puts the WebView back.
                    if (activity.webContainer != null && activity.noNetworkView != null) {
                        if (activity.mWebView != null) {
                            activity.mWebView.loadUrl("about:blank");
                            activity.mWebView.setVisibility(View.INVISIBLE);
                            if (activity.mMessageHandler != null) {
                                activity.mMessageHandler.post(new InitTimeoutRunnable(activity));
                            }
                            activity.mIsErrorPage = true;
                        }
                    }
                    break;
                case 16:
                    // loginHwAccount reposts this message every 200 ms until the login service
                    // connection is bound.
                    activity.loginHwAccount();
                    break;
                case 17:
                    // Scheduled 8 seconds after a web login starts. With mReLoginCount at 0 it
                    // rechecks the sign dialog, waits another 8 seconds and increments the count.
                    // On the second firing it resets the count, dismisses the dialog, shows a
                    // timeout toast and finishes only if a back press was pending, so the total
                    // wait is 16 seconds.
                    if (activity.mIsCasLoginDone) {
                        break;
                    }
                    int reLoginCount = activity.mReLoginCount;
                    if (reLoginCount < 1) {
                        Logger.logInfo(false, TAG, "reLoginCount", reLoginCount);
                        activity.checkSignDialog();
                        activity.mMessageHandler.sendEmptyMessageDelayed(17, 8000L);
                        activity.mReLoginCount++;
                        break;
                    }
                    activity.mReLoginCount = 0;
                    LoginDialogManager.getInstance().dismissLoginDialog();
                    ToastUtil.showToastById(R.string.IDS_plugin_remote_Conn_TimeOut);
                    if (activity.mWebView != null) {
                        if (activity.mIsJsBackPressed || activity.mIsPressDeviceBack) {
                            activity.finish();
                            activity.mIsPressDeviceBack = false;
                        } else {
                            Logger.logWarn(false, TAG, "time out，executed reload()");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Notice results: signing records the terms and continues through setIsAgree, and
        // declining closes the page. Any other result code only gets logged, both here and by the
        // final else branch further down.
        if (requestCode == 3777) {
            if (resultCode == 3887) {
                mIsShowingNotice = false;
                GdprManager.getInstance().signTerms("terms_vmall", null);
                setIsAgree();
                return;
            }
            if (resultCode == 3888) {
                finish();
                return;
            }
            Logger.logInfo(true, TAG, "resultCode = ", resultCode);
        }
        if (requestCode == 3999) {
            if (resultCode == 3997) {
                mIsShowingNotice = false;
                GdprManager.getInstance().signTerms("terms_club", null);
                setIsAgree();
                return;
            }
            if (resultCode == 3998) {
                finish();
                return;
            }
            Logger.logInfo(true, TAG, "resultCode = ", resultCode);
        }
        // The result of the login intent started for message 1003: success fetches the sign-in
        // result, and any other code is treated as a back press.
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.logWarn(true, TAG, "onActivityResult, 1003");
                AccountLoginHelper.getSignInResult();
            } else {
                dealWithBack();
            }
        } else if (requestCode == 10001) {
            int networkStatus = NetworkUtil.getConnectedType();
            if (networkStatus == -1) {
                mNetworkError = true;
            }
        } else if (requestCode == 9) {
            if (mUploadMessageArray == null && mUploadMessage == null) {
                return;
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Logger.logInfo(false, TAG, "result = ", "resultcancel");
                if (mUploadMessageArray != null) {
                    mUploadMessageArray.onReceiveValue(null);
                }
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                }
            } else if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                SafeIntent result = new SafeIntent(data);
                if (mUploadMessage != null) {
                    if (result.getData() == null) {
                        return;
                    }
                    String path = result.getData().getPath();
                    Uri pathUri = Uri.fromFile(new File(path));
                    mUploadMessage.onReceiveValue(pathUri);
                    mUploadMessage = null;
                } else if (mUploadMessageArray != null) {
                    Uri[] results = null;
                    String dataString = result.getDataString();
                    ClipData clipData = result.getClipData();

                    // Several picked files arrive as clip items, so picking two images makes an
                    // array of length 2; a non-empty data string then replaces that with a
                    // one-element array.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    if (!TextUtils.isEmpty(dataString)) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }

                    if (results != null) {
                        mUploadMessageArray.onReceiveValue(results);
                    }
                    mUploadMessageArray = null;
                } else {
                    Logger.logInfo(false, TAG, "add photo request, result ok, but do not other thing");
                }
            } else {
                Logger.logInfo(false, TAG, "add photo request, resultCode = ", resultCode);
            }
        } else {
            Logger.logWarn(false, TAG, "requestCode = ", requestCode, ", resultCode = ", resultCode);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adaptLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a landscape tablet, pages other than the forum home pages open with the status bar
        // styling and the foreground broadcast, unless the intent sets the extra to false. The
        // theme is chosen before super.onCreate and setContentView so it applies to the inflated
        // layout.
        if (isNotClubHomeUrl() && DeviceLayoutUtils.isPadLandscape(this)) {
            boolean isShowDialog = true;
            Intent intent = getIntent();
            if (intent == null) {
                Logger.logWarn(true, TAG, "intent is null");
            } else {
                SafeIntent safeIntent = new SafeIntent(intent);
                isShowDialog = safeIntent.getBooleanExtra("jump_vmall_detail_pad_dialog_flag", true);
            }
            if (isShowDialog) {
                StatusBarHelper statusBarHelper = new StatusBarHelper();
                statusBarHelper.applyStatusBar(this, true, true, false);
                sendForegroundBroadcast("add_foreground");
            } else {
                setTheme(getApplicationInfo().theme);
            }
        } else {
            setTheme(getApplicationInfo().theme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vmall_webview);
        mLoadingContent = (LinearLayout) findViewById(R.id.loading_content);
        mContext = this;
        mPageUrl = new HashMap<String, Long>(16);
        // Forum pages and pushed forum pages check the forum terms and all other pages the store
        // terms; the WebView is only created after this asynchronous check reports back.
        if (mIsClubFromPush) {
            checkTermsType("terms_club");
        } else {
            if (isClubUrl()) {
                checkTermsType("terms_club");
            } else {
                checkTermsType("terms_vmall");
            }
        }
        // Margins for the root view are set once here; onConfigurationChanged only reruns
        // adaptLayout.
        updateRootViewMargin(findViewById(R.id.vmall_detail_web_view_root), 0, 0);
        // 沉浸式适配
        if (mSdkVersion >= Build.VERSION_CODES.M && DarkModeUtils.isDarkMode()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.emui_color_bg));
        }
        Logger.logInfo(true, TAG, "onCreate mIsShowingNotice = ", mIsShowingNotice);
        if (!mIsShowingNotice) {
            setIsAgree();
        }
        isNeedAnimator(true);
    }

    @Override
    public void onDestroy() {
        Logger.logInfo(true, TAG, "onDestroy");
        // Unregisters the callback from the static login service connection and unbinds it from
        // the application context it was bound with; both calls catch their exceptions because the
        // connection may already be gone. The static field is then cleared so the next page binds
        // again.
        AccountLoginHelper.HmsServiceConnection connection = AccountLoginHelper.sServiceConnection;
        if (connection != null) {
            HmsLoginService service = connection.loginService;
            if (service != null) {
                try {
                    service.unregisterCallback(connection.serviceCallback);
                } catch (RemoteException e) {
                    Logger.logWarn(true, "k94", "unbindService exception");
                }
            }
            Context context = AppContextHelper.getAppContext();
            if (context != null) {
                try {
                    context.unbindService(AccountLoginHelper.sServiceConnection);
                } catch (IllegalArgumentException e) {
                    Logger.logWarn(true, "k94", "context.unbindService exception");
                }
            }
        }
        AccountLoginHelper.sServiceConnection = null;
        if (mIpcCallback != null) {
            mIpcCallback = null;
        }
        if (mMessageHandler != null) {
            // Removing all messages keeps the pending init and login timeouts from touching this
            // activity after it is destroyed.
            mMessageHandler.removeCallbacksAndMessages(null);
        }

        // Pairs with the add_foreground broadcast that onCreate sends on landscape tablets.
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            sendForegroundBroadcast("remove_foreground");
        }
        mWebChromeClient = null;
        mWebViewClient = null;
        // Tears the WebView down in order: stop loading, blank it, clear state, disable script,
        // detach child views, then destroy it and drop the reference, which later code guards
        // against by checking for null.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.loadUrl("about:blank");
            mWebView.clearSslPreferences();
            mWebView.clearMatches();
            mWebView.clearHistory();
            mWebView.setVisibility(View.INVISIBLE);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        SortPresenter.getInstance().resultListener = null;
        Logger.logInfo(false, TAG, "BI reportPageDuration 52 ");
        // Reports the collected page durations with a null URL, closing out the last visited page.
        DeviceReporter.reportEvent(null, mPageUrl);
        mIsFromOnNewIntent = false;
        mIsNativePage = false;
        mIsShowingNotice = false;
        EventBus.unregister(mEventBusCall);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.logInfo(true, TAG, "onKeyDown KEYCODE_BACK");
            // A null WebView or a null URL becomes an empty string before toWebPath, so the
            // contains check below runs on a non-null path.
            ListOps<String> urlOps = ListOps.of(mWebView).map(WebView::getUrl);
            String webPath = CloudUrlConfig.toWebPath((urlOps.value == null ? ListOps.of("") : urlOps).value);

            // On the cashier page the key runs the page's own back script instead of navigating,
            // and the key is consumed even when no script is available.
            if (webPath.contains(CloudUrlConfig.Urls.getCashierBase() + "/cashier/m/index.htm")) {
                String back = jsScripts.cashierScript != null ? jsScripts.cashierScript.toString() : "";
                if (mWebView != null && !TextUtils.isEmpty(back)) {
                    mWebView.loadUrl(back);
                }
                return true;
            }
            // The flag tells login handling that a back was requested while a login was under way.
            mIsPressDeviceBack = true;
            if (webContainer != null && mWebView != null) {
                if (TextUtils.equals(mWebView.getUrl(), "about:blank")) {
                    dealWithBack();
                }
                dealWithBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logInfo(true, TAG, "onNewIntent");
        // Only records the new intent; resumeWebPage reparses it and loads the URL on the next
        // resume, once mIsShowingNotice is false.
        setIntent(intent);
        mIsFromOnNewIntent = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the secure-screen flag whenever the page leaves the foreground; onResume sets it
        // again from mIsPayment.
        CommonLibUtil.setSecureScreenFlag(this, false);
    }

    @Override
    public void onResume() {
        Logger.logInfo(true, TAG, "onResume mIsShowingNotice = ", mIsShowingNotice);
        // Before the terms are handled the page is not resumed; the notice result path runs
        // setIsAgree instead.
        if (!mIsShowingNotice) {
            resumeWebPage();
        }
        super.onResume();
        CommonLibUtil.setSecureScreenFlag(this, mIsPayment);
    }

    @Override
    public void onStop() {
        Logger.logInfo(true, TAG, "onStop");
        super.onStop();
    }

    /**
     * Central back handling. A fullscreen custom view is closed first and the orientation
     * restored. Otherwise, when history exists, the current URL is compared with mUrl. Equal means
     * the user is on the entry page, so the activity finishes; any other page goes through
     * goBackHistory.
     */
    public final void dealWithBack() {
        if (customView != null) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onHideCustomView();
            }
            AppContextHelper.safeSetOrientation(this, 1);
            return;
        }
        // Clears the order-creation flag that shouldInterceptRequest sets and that makes tel:
        // links go back instead of dialling.
        mIsLoading = false;

        if (mWebView != null && mWebView.canGoBack()) {
            boolean isEqualUrl = true;
            if (mWebView != null) {
                // 支付回调页与支付宝安全页直接关闭
                if (mWebView.getUrl() == null
                    || (!mWebView.getUrl().startsWith(CloudUrlConfig.Urls.getPayBase() + "/payment/callback")
                    && !mWebView.getUrl().startsWith(UriConstants.getAlipaySafeProtected()))) {
                    String newUrl = null;
                    String temp1 = null;
                    boolean isValidIndex = true;
                    int index = -1;
                    if (mWebView.getUrl() != null) {
                        index = mWebView.getUrl().indexOf("://");
                    }
                    // 因为前面有HTTP://或HTTPS://
                    if (index > 0) {
                        temp1 = mWebView.getUrl().substring(index);
                        // 是否以#结尾
                        if (temp1.endsWith("#")) {
                            int endIndex = temp1.indexOf("#");
                            if (endIndex < 0) {
                                Logger.logInfo(true, TAG, "endIndex invalid");
                                isValidIndex = false;
                            } else {
                                temp1 = temp1.substring(0, endIndex);
                            }
                        }
                        newUrl = temp1;
                    } else {
                        newUrl = mWebView.getUrl();
                    }
                    if (isValidIndex) {
                        index = mUrl.indexOf("://");
                        String oldUrl = null;
                        // 因为前面有HTTP://或HTTPS://
                        if (index > 0) {
                            oldUrl = mUrl.substring(index);
                        } else {
                            oldUrl = mUrl;
                        }

                        // Trailing slashes are trimmed on both sides so that "://h/p/" and
                        // "://h/p" compare as the same page.
                        if (oldUrl.endsWith("/")) {
                            oldUrl = SharedHelpers.substringTrimEnd(oldUrl, 1, 0);
                        }

                        if (!TextUtils.isEmpty(newUrl) && newUrl.endsWith("/")) {
                            newUrl = SharedHelpers.substringTrimEnd(newUrl, 1, 0);
                        }
                        isEqualUrl = TextUtils.equals(newUrl, oldUrl);
                    } else {
                        isEqualUrl = false;
                    }
                }
            } else {
                isEqualUrl = false;
            }
            if (isEqualUrl) {
                finish();
            } else {
                mIsJsBackPressed = false;
                mIsPressDeviceBack = false;
                goBackHistory();
            }
        } else {
            finish();
        }
    }

    public String getCurrentUrl() {
        String url = null;
        if (mNetworkError) {
            url = mLastValidUrl;
        } else if (mWebView != null && !TextUtils.isEmpty(mWebView.getUrl())) {
            url = mWebView.getUrl();
        } else {
            url = mInitUrl;
        }

        if (url == null) {
            url = "";
        }
        if (url.contains("#")) {
            String[] urlSplit = url.split("#");
            url = urlSplit[0];
        }

        return url;
    }

    /**
     * Reads extra_vmall_url and tries to decrypt it; an empty decryption result means the extra is
     * used as given. isClubUrl, isNotClubHomeUrl and setShareState call this again each time, so
     * each call decrypts again.
     */
    public final String getExtraUrl() {
        Intent intent = this.getIntent();
        if (intent == null) {
            Logger.logWarn(true, TAG, "getExtraUrl intent == null");
            return null;
        }
        String extraUrl = intent.getStringExtra("extra_vmall_url");
        if (extraUrl == null) {
            Logger.logWarn(true, TAG, "getExtraUrl extraUrl == null");
            return null;
        }
        String url = CryptoTextUtil.decryptUrl(extraUrl);
        if (!TextUtils.isEmpty(url)) {
            Logger.logInfo(true, TAG, "!TextUtils.isEmpty(decryptUrl)");
            return url;
        } else {
            return extraUrl;
        }
    }

    public final void resumeWebPage() {
        // After onNewIntent, the new intent is parsed with loading enabled, so its URL replaces
        // the current page.
        if (mIsFromOnNewIntent) {
            Logger.logInfo(true, TAG, "onResume : push : not for the first time to pull up the page");
            parseIntent(mIsFromOnNewIntent);
            mIsFromOnNewIntent = false;
        }
        mIsJsBackPressed = false;
        mIsPressDeviceBack = false;
        // A page resumed on the payment wait screen is moved back through history so that screen
        // is not shown again.
        if (mWebView != null && mWebView.getUrl() != null
            && mWebView.getUrl().contains(CloudUrlConfig.Urls.getPayBase() + "/payment/wait")) {
            goBackHistory();
        }
    }

    public final void adaptLayout() {
        // The forum home pages get device-specific margins and no vertical scrollbar. Other pages
        // lose their title padding only on landscape tablets and get compact padding elsewhere.
        if (!isNotClubHomeUrl()) {
            DeviceLayoutUtils.setMarginsByDevice(webContainer, 1);
            DeviceLayoutUtils.applyCompactPadding(titleLayout);
            if (mWebView != null) {
                mWebView.setVerticalScrollBarEnabled(false);
            }
        } else {
            String deviceCategory = DeviceLayoutUtils.getDeviceCategory(this);
            if (titleLayout != null && TextUtils.equals(deviceCategory, "pad_land")) {
                titleLayout.setPadding(0, 0, 0, 0);
            } else {
                DeviceLayoutUtils.applyCompactPadding(titleLayout);
            }
        }
    }

    /**
     * Builds the page after consent. The order matters: the login service is bound, the intent is
     * parsed, the 12-second init timeout is started, the share config is requested, and then the
     * WebView is created, configured and loaded. The event bus registration comes last, or in the
     * catch when creation fails.
     */
    public final void setIsAgree() {
        AccountLoginHelper.bindLoginService(mIpcCallback);
        Logger.logInfo(true, TAG, "setIsAgree");
        mIsFromOnNewIntent = false;
        mHwAccountState = DataBaseApi.getHmsLoginState();
        mPayUrlHandler = PayUrlHandler.getInstance();
        // The flag was cleared on the line above, so parseIntent only sets mUrl here; the WebView
        // that would load it is created further down.
        parseIntent(mIsFromOnNewIntent);
        mMessageHandler.sendEmptyMessageDelayed(15, 12000L);
        mShareBean = new ShareBean();
        mShareBean.setTitle(getString(R.string.default_vmall_share_title));
        mShareBean.setDescription(getString(R.string.default_vmall_share_source));
        mShareBean.setUrl(mUrl);
        String urlPath = mUrl;
        ShareConfigManager shareConfigManager = ShareConfigManager.getInstance();
        ShareConfigCallback callback = new ShareConfigCallback(this);
        // The share config is fetched for the current path; ShareConfigCallback receives it, and
        // onPageStarted later looks up share info in the same manager.
        String shareConfigUrl = CloudUrlConfig.Urls.getShareConfigBase() + "/vmall/share/shareConfig.json";
        HttpRequestManager.getInstance().get(shareConfigUrl,
            new ShareConfigRequest(shareConfigManager, urlPath, callback));
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_bg));
        webContainer = (FrameLayout) findViewById(R.id.webContainer);
        progressBar = (ProgressBar) findViewById(R.id.loading_web_top_pb);
        try {
            mWebView = new MyWebView(mContext);
            // Starts at 50 percent scale; the wide viewport and overview mode below then fit the
            // page to the screen width.
            mWebView.setInitialScale(50);
        } catch (AndroidRuntimeException e) {
            Logger.logError(true, TAG, "Missing WebView Package");
            finish();
            EventBus.register(mEventBusCall, 2, "calogin_state_changed", "remove_vmall_state_timeout");
            return;
        }
        mWebView.setOnDrawListener(new DrawListener(this));
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = mWebView.getSettings();
        if (mSdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some http content load on https pages on API 21 and later.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        if (mUrl != null) {
            if (mUrl.startsWith("file://")) {
                webSettings.setJavaScriptEnabled(false);
            } else {
                webSettings.setJavaScriptEnabled(true);
            }
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // File and content access stay off here and are turned off again on every navigation in
        // handleUrlLoading.
        webSettings.setAllowFileAccess(false);
        // 防止恶意代码使用file:域特权访问受限文件，设置不允许跨域读取文件内容
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setTextZoom(100);
        webSettings.setAllowContentAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(false);
        webSettings.setSavePassword(false);
        webSettings.setUserAgentString(MessageConverter.buildUserAgent(webSettings));
        // 删除JavaScript的默认Bridge
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        ViewHelper.setWebContentsDebuggingEnabled(false);
        mWebViewClient = new VmallWebViewClient();
        mWebView.setWebViewClient(mWebViewClient);
        mWebChromeClient = new CustomWebChromeClient(this);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setDownloadListener(new FileDownloadListener());
        // Page script reaches JsBridge as override_back_btn_click and the no-op VmallAndroidBridge
        // as vmallAndroid.
        mWebView.addJavascriptInterface(new JsBridge(), "override_back_btn_click");
        mWebView.addJavascriptInterface(new VmallAndroidBridge(), "vmallAndroid");
        setWebCacheMode();
        webContainer.addView(mWebView);
        mInitUrl = mUrl;
        // An empty URL here also covers parseIntent rejecting the URL, which sets mUrl to "" and
        // has already called finish.
        if (TextUtils.isEmpty(mInitUrl)) {
            Logger.logError(true, TAG, "mInitUrl is null");
            finish();
        } else {
            // A logged-out forum session loads the forum logout URL first; onPageFinished then
            // loads mUrl once that page has finished.
            if (mInitUrl.contains(CloudUrlConfig.Urls.getForumBase())) {
                if (DataBaseApi.getHmsLoginState() == 1) {
                    Logger.logInfo(true, TAG, "initWebView loadUrl CLUB");
                    mWebView.loadUrl(mUrl);
                } else {
                    Logger.logInfo(true, TAG, "initWebView loadUrl URL_FORUM_LOGOUT");
                    mWebView.loadUrl(CloudUrlConfig.Urls.getForumLogoutUrl());
                }
            } else {
                mWebView.loadUrl(mUrl);
            }
            this.mLastValidUrl = mInitUrl;
        }
        titleLayout = (LinearLayout) findViewById(R.id.activity_vmall_head);
        mAppBar = (HwAppBar) findViewById(R.id.vmall_head_title);
        if (isClubUrl()) {
            mAppBar.setRightIconImage(R.drawable.club_icon_more);
        } else {
            mAppBar.setRightIconImage(R.drawable.ic_share);
        }

        TextView textView = mAppBar.getTitleTextView();
        if (textView != null) {
            textView.setSingleLine(true);
        }

        mRightImageView = mAppBar.getRightImageView();
        mAppBar.setAppBarListener(new AppBarListener(this));
        // The share button starts dimmed and unclickable until ShareImageTask stores share data
        // for the current URL.
        setShareState(false);
        adaptLayout();

        if (webContainer != null) {
            String model = BaseConfig.getModel();
            // On device models starting with either prefix, the product, cart and address pages
            // get 16 dp of padding at the bottom.
            if (model.startsWith("NEY") || model.startsWith("ELS")) {
                // 产品界面，购物车界面和地址栏界面底部预留高度
                if (mUrl.startsWith(CloudUrlConfig.Urls.getPayBase() + "/product")
                    || mUrl.startsWith(CloudUrlConfig.Urls.getPayBase() + "/cart")
                    || mUrl.startsWith(CloudUrlConfig.Urls.getPayBase() + "/address/manager")) {
                    webContainer.setPadding(0, 0, 0, DeviceLayoutUtils.dpToPx(16.0F));
                }
            }
        }

        EventBus.register(mEventBusCall, 2, "calogin_state_changed", "remove_vmall_state_timeout");
    }

    public final boolean isClubUrl() {
        String url = getExtraUrl();
        return JumpVmallDetailUtil.getInstance().isClubUrl(url);
    }

    /**
     * Returns false only when the extra URL equals one of the six forum pages on the forum host;
     * any other value, including null, gives true.
     */
    public final boolean isNotClubHomeUrl() {
        String clubUrl = getExtraUrl();
        if (TextUtils.equals(clubUrl, MessageConverter.getForumHost() + "/forum-4336-1.html")
            || TextUtils.equals(clubUrl, MessageConverter.getForumHost() + "/forum-4264-1.html")
            || TextUtils.equals(clubUrl, MessageConverter.getForumHost() + "/forum-4312-1.html")
            || TextUtils.equals(clubUrl, MessageConverter.getForumHost() + "/forum-3396-1.html")
            || TextUtils.equals(clubUrl, MessageConverter.getForumHost() + "/forum-760-1.html")
            || TextUtils.equals(clubUrl, MessageConverter.getForumHost() + "/forum-3671-1.html")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Moves back through history while skipping login, payment and form steps. Setting
     * mNetworkError makes getCurrentUrl report mLastValidUrl until the next navigation clears it.
     */
    public final void goBackHistory() {
        if (mWebView == null) {
            return;
        }
        mNetworkError = true;

        WebBackForwardList copylist = mWebView.copyBackForwardList();
        if (copylist == null) {
            return;
        }
        int currentIndex = copylist.getCurrentIndex();
        WebHistoryItem currentItem = copylist.getCurrentItem();
        if (currentItem == null) {
            return;
        }
        String currentUrl = currentItem.getUrl();
        if (currentUrl == null) {
            return;
        }

        // 查找与当前页面相同（忽略参数）的最早历史记录
        int steps = 0;
        String previousTemp = currentUrl;
        for (int i = 0; i < currentIndex; i++) {
            WebHistoryItem item = copylist.getItemAtIndex(i);
            if (item == null) {
                continue;
            }
            String url = item.getUrl();
            int end = url.indexOf("?");
            if (end > 0) {
                url = url.substring(0, end);
            } else {
                end = url.indexOf("#");
                if (end > 0) {
                    url = url.substring(0, end);
                }
            }
            end = currentUrl.indexOf("?");
            if (end > 0) {
                previousTemp = currentUrl.substring(0, end);
            } else {
                end = currentUrl.indexOf("#");
                if (end > 0) {
                    previousTemp = currentUrl.substring(0, end);
                }
            }

            boolean equalUrl = TextUtils.equals(previousTemp, url);
            if (!equalUrl) {
                continue;
            }
            if (mWebView.canGoBackOrForward(i - currentIndex)) {
                steps = currentIndex - i;
            } else {
                finish();
            }
            break;
        }

        // With nothing before the current entry there is nothing to go back to, so the activity
        // finishes.
        if (currentIndex <= 0) {
            finish();
            return;
        }

        int offset;
        // Each pass first checks that the WebView can go back by the steps counted so far, then
        // examines the entry one step further back. Cashier pages reload the entry URL,
        // intermediate pages are skipped, and the first other page that differs from the current
        // one ends the walk. If the history runs out, the activity finishes.
        while (true) {
            offset = -steps;
            if (!mWebView.canGoBackOrForward(offset)) {
                finish();
                return;
            }
            steps++;
            int index = currentIndex - steps;
            WebHistoryItem item = copylist.getItemAtIndex(index);
            if (item == null) {
                continue;
            }
            final String loadUrl = item.getUrl();
            if (loadUrl == null) {
                continue;
            }

            // 返回到收银台相关页面时重新加载初始页面
            if (loadUrl.contains(CloudUrlConfig.toWebPath(DomainConfig.getInstance()
                .getProperty("domain_ailife_vmall_payment_callback")) + "/cashier/")
                || loadUrl.contains(CloudUrlConfig.Urls.getCashierBase() + "/cashier/m/callback")
                || loadUrl.contains(CloudUrlConfig.Urls.getPayBase() + "/payment/ipsCallback")
                || loadUrl.contains(CloudUrlConfig.Urls.getCashierBase() + "/cashier/m/index.htm")
                || loadUrl.contains(CloudUrlConfig.Urls.getCashierBase() + "/cashier/m/mbCallback.htm")) {
                mWebView.loadUrl(mUrl);
                return;
            }

            // 跳过登录、支付、下单等中间页面
            if (loadUrl.contains("about:blank")
                || loadUrl.contains(CloudUrlConfig.Urls.getCasBase() + "/CAS/mobile/stLogin.html")
                || loadUrl.contains(CloudUrlConfig.Urls.getCasBase() + "/CAS/stRemoteLogin")
                || loadUrl.contains(UriConstants.getCmbchinaNetpay())
                || loadUrl.contains(CloudUrlConfig.Urls.getPayBase() + "/payment/wait")
                || loadUrl.contains(UriConstants.getAlipayExterfaceAssign())
                || loadUrl.equals(CloudUrlConfig.Urls.getPayBase() + "/order/confirm")
                || loadUrl.contains(CloudUrlConfig.Urls.getPayBase() + "/address/select")
                || loadUrl.equals(CloudUrlConfig.Urls.getPayBase() + "/order/invoice/select")
                || loadUrl.equals(CloudUrlConfig.Urls.getPayBase() + "/order/openTest/confirm")
                || loadUrl.equals(CloudUrlConfig.Urls.getPayBase() + "/address/add")
                || loadUrl.equals(CloudUrlConfig.Urls.getPayBase() + "/address/update")) {
                continue;
            }
            WebHistoryItem lastItem = copylist.getItemAtIndex(index);
            if (lastItem != null) {
                mLastValidUrl = lastItem.getUrl();
            }
            String currentItemUrl = currentItem.getUrl();
            if (!TextUtils.equals(this.mLastValidUrl, currentItemUrl)) {
                break;
            }
        }
        // offset is one step short of the counted steps, so offset - 1 lands on the chosen entry.
        // For example, with history [A, B, login, D] and D current, the login entry is skipped, B
        // is chosen with steps 2, and the WebView goes back by 2.
        int backSteps = offset - 1;
        if (mWebView.canGoBackOrForward(backSteps)) {
            mWebView.goBackOrForward(backSteps);
            Logger.logInfo(false, TAG, "BI reportPageDuration 53 ");
            DeviceReporter.reportEvent(mLastValidUrl, mPageUrl);
        } else {
            Logger.logInfo(false, TAG, "WebView can not GoBackOrForward ");
        }
    }

    public final void setWebCacheMode() {
        WebSettings settings = mWebView.getSettings();
        int connectType = NetworkUtil.getConnectedType();
        // A connected type of -1 means no network, so pages are served from cache only; otherwise
        // the normal cache rules apply.
        if (connectType == -1) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }

    public final void checkSignDialog() {
        String term = null;
        if (isClubUrl()) {
            term = "terms_club";
        } else {
            term = "terms_vmall";
        }
        SortPresenter presenter = SortPresenter.getInstance();
        // The shared presenter posts its outcome to this activity's handler; onDestroy clears the
        // presenter's result listener.
        presenter.handler = mMessageHandler;
        GdprManager.getInstance().checkSignDialog(term, new SortResultCallback(presenter));
    }

    /**
     * Methods called by page script. WebView calls them on a background thread, so each one that
     * touches views or the WebView posts its work to the UI thread.
     */
    public class JsBridge {
        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Marking the back as script-driven lets handleUrlLoading and the login paths
                    // treat the next navigation as part of going back.
                    mIsJsBackPressed = true;
                    dealWithBack();
                }
            });
        }

        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsCart() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int connectType = NetworkUtil.getConnectedType();
                    // Only reports the missing connection; with a network present nothing happens.
                    if (connectType == -1) {
                        ToastUtil.showToast(getString(R.string.feedback_no_network_connection_prompt));
                    }
                }
            });
        }

        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsBackShop() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsCancle() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dealWithBack();
                }
            });
        }

        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsShowLiveProductList() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView == null) {
                        return;
                    }
                    mWebView.loadUrl(CloudUrlConfig.Urls.getLiveBase() + "/smarthomelive.html");
                }
            });
        }

        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsGetShareMessage(String imageUrl, String title, String description) {
            if (imageUrl != null && imageUrl.startsWith("file://")) {
                Logger.logWarn(false, TAG, "warn:access file:", SecurityHelper.maskSensitive(imageUrl));
            } else {
                // 切换到主线程执行
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.logInfo(true, TAG, " jsGetShareMessage url =", SecurityHelper.maskSensitive(imageUrl));
                        loadShareInfo(title, description, imageUrl, getCurrentUrl());
                    }
                });
            }
        }

        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsShare() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The share data may still be missing if the thumbnail has not loaded yet; in
                    // that case the lookup returns null and that null is passed on.
                    ShareBean bean = mShareBeanMap.get(getCurrentUrl());
                    ErrorReporter.getInstance().share(bean, mContext);
                }
            });
        }

        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsFeedbackTextClick() {
            if (mWebView == null) {
                return;
            }
            // Waits 400 ms, checks again that the WebView still exists, injects the survey script
            // and scrolls to the feedback offset.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mWebView == null) {
                        return;
                    }
                    mWebView.loadUrl(
                        jsScripts.surveyScript != null ? jsScripts.surveyScript.toString() : "");
                    mWebView.scrollTo(0,
                        AppContextHelper.getAppContext().getResources()
                            .getDimensionPixelSize(R.dimen.vmall_feedback_offset_top));
                    Logger.logInfo(true, TAG, "scrollTo top");
                }
            }, 400L);
        }

        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsMobileOrEmailClickTextClick() {
            // The script text is taken now, but JsTextRunnable runs it 400 ms later on the
            // WebView's thread.
            String script =
                jsScripts.mobileScript != null ? jsScripts.mobileScript.toString() : "";
            if (mWebView != null) {
                mWebView.postDelayed(new JsTextRunnable(VmallDetailActivity.this, script), 400L);
            }
        }

        @JavascriptInterface
        @SuppressLint("SetJavaScriptEnabled")
        public void jsSurveryVerifyTextClick() {
            String script =
                jsScripts.hasExtraScriptText != null ? jsScripts.hasExtraScriptText.toString() : "";
            if (mWebView != null) {
                mWebView.postDelayed(new JsTextRunnable(VmallDetailActivity.this, script), 400L);
            }
        }
    }

    /**
     * Reached from the login-state event and from message 11. It cancels the pending login timeout
     * (message 17). A pending back press then continues backwards; otherwise the page reloads so
     * it picks up the new login.
     */
    public void dealWithMsgCasLoginSuccess() {
        Logger.logInfo(true, TAG, "dealWithMsgCasLoginSuccess()");
        mIsCasLoginDone = true;
        mMessageHandler.removeMessages(17);
        LoginDialogManager.getInstance().dismissLoginDialog();
        if (mWebView != null) {
            Logger.logInfo(false, TAG, "mIsPressDeviceBack : ", mIsPressDeviceBack);
            if (mIsJsBackPressed || mIsPressDeviceBack) {
                dealWithBack();
                mIsPressDeviceBack = false;
            } else {
                Logger.logInfo(false, TAG, "=============Executed reload()===========", mIsJsBackPressed, " : ",
                    mIsPressDeviceBack);
                mWebView.reload();
            }
        }
    }

    public final void loginHwAccount() {
        boolean isAuthAccountBinded = false;
        AccountLoginHelper.HmsServiceConnection connection = AccountLoginHelper.sServiceConnection;
        if (connection != null && connection.loginService != null) {
            isAuthAccountBinded = true;
        } else {
            isAuthAccountBinded = false;
        }
        // The login call needs a bound service; until then the method reposts itself as message 16
        // every 200 ms.
        if (isAuthAccountBinded) {
            AccountLoginHelper.login(this, true);
        } else {
            mMessageHandler.sendEmptyMessageDelayed(16, 200L);
        }
    }

    /**
     * Both shouldOverrideUrlLoading overloads pass their URL to handleUrlLoading, and a true
     * result means the WebView does not load that URL itself.
     */
    public class VmallWebViewClient extends WebViewClient {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlLoading(view, getRequestUrl(request));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrlLoading(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // WebView calls this off the UI thread. It only marks that an order is being created,
            // which changes how tel: links behave, and lets the request go through unchanged.
            if (getRequestUrl(request).startsWith(CloudUrlConfig.Urls.getPayBase() + "/order/create.json")) {
                mIsLoading = true;
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Works through the rules in order, and the first matching rule decides the result. Back
         * requests and offline checks come first, then redirects to activities, the logout
         * rewrite, host rewrites, the home page, forum login, web login, logout, the market and
         * pay handlers, and the scheme handling.
         */
        public final boolean handleUrlLoading(WebView view, String url) {
            Logger.logInfo(true, TAG, "isShouldOverrideUrlLoading");
            if (url == null) {
                return true;
            }
            // A script back request uses up the next navigation. On API 26 and later, and for the
            // payment ipsCallback page, that navigation is cancelled and the page goes back
            // instead; the ipsCallback page gets one extra back step. On older APIs the navigation
            // loads.
            if (mIsJsBackPressed) {
                mIsJsBackPressed = false;
                if (mSdkVersion >= Build.VERSION_CODES.O || url.contains(CloudUrlConfig.Urls.getPayBase()
                    + "/payment/ipsCallback")) {
                    if (url.contains(CloudUrlConfig.Urls.getPayBase() + "/payment/ipsCallback")) {
                        dealWithBack();
                    }
                    dealWithBack();
                    return true;
                } else {
                    return false;
                }
            }
            // Offline, the user sees a toast; the navigation is cancelled on API 26 and later and
            // allowed on older APIs. When online, the saved-URL mode of getCurrentUrl is switched
            // off.
            if (NetworkUtil.getConnectedType() == -1) {
                ToastUtil.showToast(getString(R.string.feedback_no_network_connection_prompt));
                if (mSdkVersion >= Build.VERSION_CODES.O) {
                    return true;
                }
                return false;
            } else {
                mNetworkError = false;
            }
            // In the personal-account mode set by the intent extra, opening the personal page
            // closes this activity.
            if (mHasExtraScript
                && TextUtils.equals(CloudUrlConfig.Urls.getPayBase() + "/personal", url)) {
                finish();
                return false;
            }
            WebSettings settings = view.getSettings();
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            settings.setGeolocationEnabled(false);

            // Search and category open native activities, invoice pages load in place, and one
            // help category opens in an external browser; each of these consumes the URL.
            boolean dealWithUrl = false;
            if (url.contains("/search/index")) {
                dealWithUrl = true;
                Intent intent = new Intent(VmallDetailActivity.this, SearchActivity.class);
                VmallDetailActivity.this.startActivity(intent);
            } else if (url.contains("/category/view") && mWebView != null) {
                dealWithUrl = true;
                Intent intent = new Intent(VmallDetailActivity.this, CategoryActivity.class);
                VmallDetailActivity.this.startActivity(intent);
            } else if (url.contains("invoice")) {
                view.loadUrl(url);
                dealWithUrl = true;
            } else if (url.contains("help/category-49")) {
                loadUrlWithBrowser(url);
                dealWithUrl = true;
            }
            if (dealWithUrl) {
                return true;
            }
            // This scheme is also handed to the browser, but handling then carries on through the
            // rules below.
            if (url.startsWith("cmblife://pay")) {
                loadUrlWithBrowser(url);
            }
            // For a logged-out user, the first product URL under the shop base is rewritten to the
            // logout endpoint. The part of the URL from a fixed offset after the shop base is
            // passed in its url parameter. The flag is cleared so that this rewrite happens at
            // most once per page.
            if (mAllowLogoutRedirect) {
                mHwAccountState = DataBaseApi.getHmsLoginState();
                if (mHwAccountState != 1) {
                    int urlIndex = url.indexOf(CloudUrlConfig.Urls.getShopBase() + "/product");
                    int startIndex = url.indexOf(CloudUrlConfig.Urls.getShopBase()) + 11;
                    if (urlIndex != -1 && startIndex < url.length()) {
                        String finalUriString = CloudUrlConfig.Urls.getPayBase()
                            + "/account/logout?url=" + url.substring(startIndex);
                        mWebView.loadUrl(finalUriString);
                        mAllowLogoutRedirect = false;
                        return true;
                    }
                }
            }

            // URLs with the share-intercept prefix are swallowed without loading anything.
            if (url.startsWith(UriConstants.getWeiboShareIntercept())) {
                return true;
            }
            // Product pages on the product host are loaded from the shop base instead; other
            // product-host URLs load the index with ?nojump, which the home-page rule below leaves
            // alone, and then carry on.
            if (url.contains(
                CloudUrlConfig.toHostPart(CloudUrlConfig.Urls.getProductBase()) + "/product")) {
                view.loadUrl(url.replace(
                    CloudUrlConfig.toHostPart(CloudUrlConfig.Urls.getProductBase()),
                    CloudUrlConfig.Urls.getShopBase()));
                return true;
            }
            if (url.contains(CloudUrlConfig.toHostPart(CloudUrlConfig.Urls.getProductBase()))) {
                String productUrl = CloudUrlConfig.Urls.getPayBase() + "/index";
                view.loadUrl(productUrl + "?nojump");
            }

            boolean isIndexUrl = url.contains(CloudUrlConfig.Urls.getShopBase() + "/index")
                || url.equals(CloudUrlConfig.Urls.getPayBase() + "/")
                || url.equals(CloudUrlConfig.Urls.getPayBase());

            // 商城首页跳转到应用主界面
            if ((!isIndexUrl && url.contains(CloudUrlConfig.toWebPath(DomainConfig.getInstance()
                .getProperty("domain_ailife_sapp_vmall_url")) + "/index"))
                || (isIndexUrl && !url.contains(CloudUrlConfig.Urls.getShopBase() + "/index/index?nojump"))) {
                Bundle bundle = SharedHelpers.intBundle("pageNo", 1);
                ActivityStackManager.getInstance()
                    .jumpActivity(mContext, MainActivity.class.getName(), bundle);
                finish();
                return true;
            }

            // The forum login link is replaced by a remote login URL whose return address is
            // URL-encoded once and, nested inside it, encoded twice. The forum page to return to
            // is the last path segment of mUrl without its query; for example,
            // ".../forum-760-1.html?x=1" gives "forum-760-1.html", and forum-3396-1.html is used
            // when no segment is found.
            if (url.contains(MessageConverter.getForumHost() + "/member.php?mod=logging&action=login")) {
                Logger.logInfo(true, TAG, "show login club dialog");
                WebView webView = mWebView;
                String path = "";
                // 判断是否club主页面
                if (!TextUtils.isEmpty(mUrl) && JumpVmallDetailUtil.getInstance().isClubUrl(mUrl)) {
                    String clubUrl = mUrl;
                    if (clubUrl.contains("?")) {
                        int endInex = mUrl.indexOf("?");
                        if (endInex > 0) {
                            clubUrl = mUrl.substring(0, endInex);
                        }
                    }
                    if (clubUrl.contains("/")) {
                        int startIndex = clubUrl.lastIndexOf("/");
                        if ((startIndex != -1) && (startIndex + 1 <= clubUrl.length())) {
                            path = clubUrl.substring(startIndex + 1);
                        } else {
                            Logger.logError(true, TAG, "getClubSuffixUrl : parameter exception");
                            path = "";
                        }
                    } else {
                        path = "";
                    }
                }
                if (TextUtils.isEmpty(path)) {
                    path = "forum-3396-1.html";
                }
                StringBuilder builder = new StringBuilder(10);
                builder.append(CloudUrlConfig.Urls.getCasBase())
                    .append("/CAS/remoteLogin?loginChannel=22000000&")
                    .append("reqClientType=22&service=")
                    .append(DomainConfig.getInstance().getHttpsTag())
                    .append("%3A%2F%2F")
                    .append(CloudUrlConfig.Urls.getForumBase())
                    .append("%2Fplugin.php%3Fid%3Dhwlogin%3Avalidate%26ru%3D")
                    .append(DomainConfig.getInstance().getHttpsTag())
                    .append("%253A%252F%252F")
                    .append(CloudUrlConfig.Urls.getForumBase())
                    .append("%252F")
                    .append(path)
                    .append("%253Forderby%253Ddateline&loginUrl=")
                    .append(DomainConfig.getInstance().getHttpsTag())
                    .append("%3A%2F%2F")
                    .append(CloudUrlConfig.toHostPart(CloudUrlConfig.Urls.getCasBase()))
                    .append("%2FCAS%2Fportal%2FloginAuth.html&mobile=2");
                String urlClubBase = builder.toString();
                webView.loadUrl(urlClubBase);
                dealWithUrl = true;
            } else if (TextUtils.equals(url, MessageConverter.getForumHost() + "/?mobile=2")) {
                mIsForum = true;
                Logger.logInfo(true, TAG, "forum home url : redirect to forum default url");
                view.loadUrl(mUrl);
                dealWithUrl = true;
            } else {
                int state = DataBaseApi.getHmsLoginState();
                // A forum page opened from a push while logged out is reloaded from mUrl instead
                // of following the link.
                if (mIsClubFromPush && state != 1) {
                    view.loadUrl(mUrl);
                    dealWithUrl = true;
                }
            }

            if (dealWithUrl) {
                Logger.logInfo(true, TAG, " isShouldOverrideUrlLoading dealWithClubUrl");
                return true;
            }

            // Web login pages in store sessions are taken over. When the presenter does not handle
            // them, a logged-out user is sent to the account login. A logged-in user gets the
            // cache cleared, cookies synced, the sign dialog checked and the 8-second timeout
            // (message 17) started.
            if (!mInitUrl.contains(CloudUrlConfig.Urls.getForumBase())) {
                boolean isWebUrlLogin = url.contains("/account/applogin")
                    || url.contains("CAS/portal/loginAuth")
                    || url.contains("/CAS/mobile/standard");
                if (isWebUrlLogin) {
                    Logger.logInfo(true, TAG, " isShouldOverrideUrlLoading isWebUrlLogin");
                    if (SortPresenter.getInstance().handleAccountAction(VmallDetailActivity.this)) {
                        return true;
                    }
                    int hwAccountLoginState = DataBaseApi.getHmsLoginState();
                    Logger.logInfo(false, TAG, "hwAccountLoginState == ", hwAccountLoginState);
                    if (hwAccountLoginState != 1) {
                        AesCryptUtils.cleanKey();
                        loginHwAccount();
                        return true;
                    }
                    boolean isVmallProcessAlive =
                        ProcessKiller.isProcessAlive(mContext, "com.huawei.smarthome:vmall");
                    // When the named store process is not running and a back was pending, the
                    // activity closes; the login steps below still run.
                    if (!isVmallProcessAlive && (mIsPressDeviceBack || mIsJsBackPressed)) {
                        Logger.logInfo(false, TAG, "=================isVmallProcessAlive============ ",
                            isVmallProcessAlive);
                        finish();
                    }
                    mWebView.clearCache(true);
                    Logger.logInfo(false, TAG, "=================syncWebViewCookie============ ");
                    runOnUiThread(new SyncCookieRunnable(this));
                    checkSignDialog();
                    mIsCasLoginDone = false;
                    mMessageHandler.sendEmptyMessageDelayed(17, 8000L);
                    return true;
                }
            }

            if (url.contains("/account/logout")) {
                if (SortPresenter.getInstance().handleAccountAction(VmallDetailActivity.this)) {
                    return true;
                }
                AccountLoginHelper.logout();
            } else {
                // market: links are opened as a browsable VIEW intent with component and selector
                // cleared, so only the URI decides which app opens it; the page then reloads and
                // handling carries on to the pay handler.
                if (url.startsWith("market")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        VmallDetailActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Logger.logError(false, TAG, "Activity Not Found");
                    }
                    view.reload();
                }
                if (mPayUrlHandler.openPayUrl(VmallDetailActivity.this, mWebView, url)) {
                    return true;
                }

                // http, https and vmall: URLs are reported and left to the WebView by returning
                // false.
                if (url.startsWith(UriConstants.getUrlHttp())
                    || url.startsWith(UriConstants.getHttpsProtocol())
                    || url.startsWith("vmall:")) {
                    Logger.logInfo(false, TAG, "BI reportPageDuration 6 ");
                    DeviceReporter.reportEvent(url, mPageUrl);
                } else if (url.startsWith("tel:")) {
                    // While an order is being created, a tel: link goes back instead of opening
                    // the dialer.
                    if (mIsLoading) {
                        dealWithBack();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SafeActivityStarter.INSTANCE.startActivitySafely(VmallDetailActivity.this, intent);
                    }
                    return true;
                } else {
                    // Any other scheme is opened in another app only when it parses with scheme,
                    // host and path; it is consumed either way, so the WebView never tries to load
                    // it.
                    Uri uri = Uri.parse(url);
                    if (uri != null && uri.getScheme() != null && uri.getHost() != null
                        && uri.getPath() != null) {
                        Logger.logInfo(true, TAG, "dealWithWebUrl() start dump to other application");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        try {
                            VmallDetailActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Logger.logError(false, TAG, "Activity Not Found");
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        public final void loadUrlWithBrowser(String url) {
            if (StringUtils2.isEmptyString(url)) {
                return;
            }
            Intent mainIntent = SharedHelpers.actionIntent(Intent.ACTION_VIEW);
            mainIntent.setData(Uri.parse(url));
            // Resolving the intent first avoids starting an activity that does not exist. NEW_TASK
            // is needed because the start goes through the application context.
            if (mainIntent.resolveActivity(AppContextHelper.getAppContext().getPackageManager()) != null) {
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SafeActivityStarter.INSTANCE.startActivityDirect(AppContextHelper.getAppContext(), mainIntent);
            } else {
                Logger.logError(true, TAG, "=========loadUrlWithBrowser-componentName========== null");
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (error != null) {
                Logger.logError(true, TAG, "onReceivedError errorCode = ", error.getErrorCode());
            }
            // On API 23 and later any resource error goes through onErrorCode, which shows the
            // error page only when the failed URL is the current page or the invoice selection
            // page; the older overload below shows no error page.
            onErrorCode(request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.logInfo(true, TAG, "onPageStarted");
            super.onPageStarted(view, url, favicon);
            if (url == null || titleLayout == null) {
                return;
            }
            // Pages with share=true show the title bar and enable sharing from cached data, or
            // load share data from the share config when none is cached yet.
            if (url.trim().contains("share=true")) {
                titleLayout.setVisibility(View.VISIBLE);
                if (mShareBeanMap.containsKey(getCurrentUrl())) {
                    setShareState(true);
                } else {
                    setShareState(false);
                    VmallAdShareInfo shareInfo = ShareConfigManager.getInstance().getShareInfo(url);
                    if (shareInfo != null) {
                        loadShareInfo(shareInfo.getShareTitle(), shareInfo.getShareContent(),
                            shareInfo.getSharePic(), getCurrentUrl());
                    }
                }
            } else if (url.contains("forum.example")) {
                titleLayout.setVisibility(View.VISIBLE);
                // The forum logout page shows the loading view until onPageFinished loads the real
                // forum page.
                if (url.contains(CloudUrlConfig.Urls.getForumLogoutUrl())) {
                    mLoadingContent.setVisibility(View.VISIBLE);
                }
            } else if (url.contains(CloudUrlConfig.Urls.getPayBase() + "/member/privilege")) {
                titleLayout.setVisibility(View.VISIBLE);
            } else {
                // Other pages hide the title bar. Payment and login hosts turn on the
                // secure-screen flag and record it in mIsPayment so onResume can reapply it.
                titleLayout.setVisibility(View.GONE);
                if (VmallDetailActivity.this.getWindow() == null) {
                    return;
                }
                String alipayUrl = DomainConfig.getInstance()
                    .getDomainHost("domain_ailife_alipay_url");
                String unionPayUrl = DomainConfig.getInstance()
                    .getDomainHost("domain_ailife_union_pay_url");
                String icbcPayUrl = DomainConfig.getInstance()
                    .getDomainHost("domain_ailife_icbc_pay_url");
                String casUrl = CloudUrlConfig.toHostPart(CloudUrlConfig.Urls.getCasBase());
                if (url.contains(alipayUrl) || url.contains(unionPayUrl)
                    || url.contains(icbcPayUrl) || url.contains(casUrl)) {
                    CommonLibUtil.setSecureScreenFlag(VmallDetailActivity.this, true);
                    mIsPayment = true;
                } else {
                    CommonLibUtil.setSecureScreenFlag(VmallDetailActivity.this, false);
                    mIsPayment = false;
                }
            }
        }

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public void onPageFinished(WebView view, String url) {
            Logger.logInfo(true, TAG, "onPageFinished");
            if (view == null) {
                return;
            }
            // After a page finishes, PageFinishedRunnable runs one second later and the feedback
            // script is injected right away; an empty script string is passed to loadUrl as it is.
            view.postDelayed(new PageFinishedRunnable(this, view), 1000L);
            view.loadUrl(jsScripts.feedbackScript != null ? jsScripts.feedbackScript.toString() : "");
            view.getSettings().setBlockNetworkImage(false);
            mHwAccountState = DataBaseApi.getHmsLoginState();
            if (url == null) {
                url = "";
            }
            Logger.logInfo(true, TAG, "onPageFinished mHwAccountState = ", mHwAccountState);
            // When logged in and the terms check found no dialog needed, the auto-login URL is
            // loaded. mIsAutoLoginFlag is not cleared here, so this repeats on each finished page.
            if (mHwAccountState == 1) {
                String urlAutoLogin = MessageConverter.getAutoLoginUrl();
                if (mIsAutoLoginFlag && !TextUtils.isEmpty(urlAutoLogin) && mWebView != null) {
                    Logger.logInfo(true, TAG, "auto login");
                    mWebView.loadUrl(urlAutoLogin);
                }
            } else {
                // Logged out, the forum logout page leads to mUrl and sets mIsForum. The default
                // forum page without mobile=2 loads mUrl once, until mIsForum is set. Every other
                // page just hides the loading view.
                if (url.contains(CloudUrlConfig.Urls.getForumLogoutUrl())) {
                    mIsForum = true;
                    view.loadUrl(mUrl);
                } else if (url.contains(MessageConverter.getForumHost() + "/forum-3396-1.html")
                    && !url.endsWith("?mobile=2")) {
                    if (!mIsForum) {
                        view.loadUrl(mUrl);
                    } else {
                        mLoadingContent.setVisibility(View.GONE);
                    }
                } else {
                    mLoadingContent.setVisibility(View.GONE);
                }
            }
            view.getSettings().setSavePassword(false);
            super.onPageFinished(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse webResponse) {
            super.onReceivedHttpError(view, request, webResponse);
            if (webResponse != null) {
                Logger.logInfo(true, TAG, "onReceivedHttpError StatusCode = ", webResponse.getStatusCode(),
                    " ReasonPhrase :", webResponse.getReasonPhrase());
                // 优惠券页面返回405或403时不显示错误页
                if ((webResponse.getStatusCode() == HttpURLConnection.HTTP_BAD_METHOD
                    || webResponse.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN)
                    && getRequestUrl(request).startsWith(SurveyUrlProvider.getVmallCouponUrl())) {
                    Logger.logWarn(true, TAG, "onReceivedHttpError VmallCouponUrl return");
                    return;
                }
            }
            onErrorCode(request);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Logger.logWarn(true, TAG, "onReceivedSslError");
            if (sslError != null) {
                // The certificate decision is handed to SslHelper with this activity as context;
                // the handler is not touched here.
                SslHelper.verifyWebViewCertificate(sslErrorHandler, sslError, VmallDetailActivity.this);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            Logger.logInfo(true, TAG, "doUpdateVisitedHistory isReload =", isReload);
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        /**
         * Never returns null: a missing request or URL gives "", so callers can call startsWith on
         * the result directly.
         */
        public final String getRequestUrl(WebResourceRequest request) {
            String requestUrl = "";
            if (request != null) {
                Uri url = request.getUrl();
                if (url != null) {
                    requestUrl = url.toString();
                }
            }
            return requestUrl;
        }
    }

    /**
     * Registered as vmallAndroid so page scripts can call these two names; both methods do
     * nothing.
     */
    public static class VmallAndroidBridge {
        @JavascriptInterface
        public void addItemCallback(String callbackName) {
            // 页面脚本回调，无需处理
        }

        @JavascriptInterface
        public void shareCallback(String callbackName) {
            // 页面脚本回调，无需处理
        }
    }

    public final void parseIntent(boolean isLoadUrl) {
        Logger.logInfo(true, TAG, "parseIntent : isFromOnNewIntent = ", mIsFromOnNewIntent);
        Intent intent = getIntent();
        if (intent == null) {
            Logger.logError(true, TAG, "parseIntent getIntent() is null");
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        try {
            // The extra URL is normalised first: a URL starting with the product base and /product
            // gets that prefix replaced by the pay base, so "<productBase>/product/1.html" becomes
            // "<payBase>/product/1.html".
            mUrl = getExtraUrl();
            String initShopUrl = CloudUrlConfig.Urls.getProductBase() + "/product";
            String finalShopUrl = CloudUrlConfig.Urls.getPayBase() + "/product";
            if (mUrl != null && mUrl.startsWith(initShopUrl)) {
                mUrl = mUrl.replace(initShopUrl, finalShopUrl);
            }
            mHasExtraScript = safeIntent.getBooleanExtra("extra_myvmall_flag", false);
            mIsNativePage = safeIntent.getBooleanExtra("extra_mall_native_page_flag", false);
            mIsClubFromPush = safeIntent.getBooleanExtra("isClubFromPush", false);
            Logger.logInfo(true, TAG, "parseIntent : mIsNativePage = ", mIsNativePage);

            // The URL has to pass at least one of the four path categories. Otherwise the user
            // sees a toast, mUrl becomes "", and the activity finishes before anything loads.
            // Accepted URLs for web pages, but not native pages, are HTML-escaped.
            if (mUrl != null) {
                if (!UrlValidator.isAllowedPath(mUrl, 1001)
                    && !UrlValidator.isAllowedPath(mUrl, 1003)
                    && !UrlValidator.isAllowedPath(mUrl, 1002)
                    && !UrlValidator.isAllowedPath(mUrl, 1004)) {
                    Logger.logInfo(true, TAG, "parseIntent Toast smarthome_page_error_tip");
                    ToastUtil.showToastById(R.string.smarthome_page_error_tip);
                    mUrl = "";
                    finish();
                    return;
                } else {
                    if (!mIsNativePage) {
                        mUrl = escapeHtml(mUrl);
                    }
                }
            } else {
                Logger.logInfo(true, TAG, "parseIntent mVmallWebPath == null");
                mUrl = CloudUrlConfig.Urls.getPayBase();
            }
        } catch (ClassCastException e) {
            Logger.logError(true, TAG, "cast Exception");
            mUrl = CloudUrlConfig.Urls.getPayBase();
        }

        if (isLoadUrl) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Null and blank values are returned unchanged. A space becomes "&nbsp;", so "a b" turns into
     * "a&nbsp;b".
     */
    public static String escapeHtml(String value) {
        if ((null == value) || (TextUtils.equals(value.trim(), ""))) {
            return value;
        } else {
            StringBuilder sbuilder = new StringBuilder(64 + 1);
            int distance = value.length();
            for (int i = 0; i < distance; i++) {
                char character = value.charAt(i);
                // Each special character is replaced by its entity, so "<a&b>" becomes
                // "&lt;a&amp;b&gt;" and all other characters are copied unchanged.
                switch (character) {
                    case '<':
                        sbuilder.append("&lt;");
                        break;
                    case '>':
                        sbuilder.append("&gt;");
                        break;
                    case '&':
                        sbuilder.append("&amp;");
                        break;
                    case '"':
                        sbuilder.append("&quot;");
                        break;
                    case ' ':
                        sbuilder.append("&nbsp;");
                        break;
                    default:
                        sbuilder.append(character);
                }
            }
            return sbuilder.toString();
        }
    }

    /**
     * 检查是否需要弹出协议签署框
     *
     * @param terms 协议类型
     */
    public final void checkTermsType(String terms) {
        // 隐私弹窗检查前，先显示加载页面
        if (mLoadingContent != null) {
            mLoadingContent.setVisibility(View.VISIBLE);
        }
        final String termsType = terms;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The check runs on TaskExecutor and replies through the handler. Result 0 means a
                // dialog is needed, so the loading view is hidden and the matching notice activity
                // opens. Any other result sets the auto-login flag and sends 10001, which builds
                // and loads the page.
                GdprManager.getInstance().checkSignDialog(termsType, new BaseResultCallback() {
                    @Override
                    public void onResult(int resultCode, String resultMsg, @Nullable Object object) {
                        if (resultCode == 0) {
                            if (TextUtils.equals(termsType, "terms_vmall")) {
                                mMessageHandler.sendEmptyMessage(21);
                                mMessageHandler.sendEmptyMessage(134);
                            } else if (TextUtils.equals(termsType, "terms_club")) {
                                mMessageHandler.sendEmptyMessage(21);
                                mMessageHandler.sendEmptyMessage(110);
                            } else {
                                Logger.logWarn(true, TAG, "checkIsShowSignDialog() terms type invalid");
                            }
                        } else {
                            mIsAutoLoginFlag = true;
                            mMessageHandler.sendEmptyMessage(10001);
                            mMessageHandler.sendEmptyMessage(21);
                        }
                    }
                });
            }
        };
        TaskExecutor.execute(runnable);
    }

    public final void sendForegroundBroadcast(String type) {
        // The broadcast is protected by the app's full foreground permission name; without that
        // name nothing is sent.
        String permission = CustCommUtil.getFullPermissionName(".permission.foreground.broadcast");
        if (TextUtils.isEmpty(permission)) {
            Logger.logWarn(true, TAG, "receiverPermission is empty");
            return;
        }
        Intent intent = new Intent(permission);
        intent.putExtra("foreground_type", type);
        BroadcastSender.sendBroadcast(AppContextHelper.getAppContext(), intent, permission);
    }

    /**
     * 分享
     *
     * @param shareTitle       分享标题
     * @param shareDescription 分享描述
     * @param shareIcon        分享图标
     * @param currentUrl       当前页面url
     */
    public void loadShareInfo(String shareTitle, String shareDescription, String shareIcon, String currentUrl) {
        // Share data is built at most once per URL: a URL already in the map is skipped. The
        // bean's URL is taken at this moment, while the map key is the currentUrl argument.
        if (mShareBeanMap.get(currentUrl) != null) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(shareTitle);
        shareBean.setDescription(shareDescription);
        shareBean.setUrl(getCurrentUrl());
        shareBean.setThumb(null);
        // The image loader is created on first use, and the thumbnail is fetched asynchronously;
        // ShareImageCallback stores the bean only after a bitmap arrives.
        if (ImageLoader.picassoInstance == null) {
            DeviceImageLoader.initPicasso();
        }
        ShareImageCallback callback = new ShareImageCallback(this, shareBean, currentUrl);
        DeviceImageLoader.getBitmapFromUrl(this, shareIcon, callback);
    }

    /**
     * 错误页面
     *
     * @param request {@link WebResourceRequest}
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onErrorCode(WebResourceRequest request) {
        if (request.getUrl() == null) {
            Logger.logWarn(true, TAG, "onErrorCode request.getUrl() == null");
            return;
        }
        String url = request.getUrl().toString();

        // Only a failure of the page itself, or of the invoice selection page, replaces the
        // WebView with the error view; failed sub-resources of other pages are ignored.
        // mIsErrorPage tells onNetworkRetry to put the WebView back.
        if (TextUtils.equals(getCurrentUrl(), url)
            || TextUtils.equals(CloudUrlConfig.Urls.getPayBase() + "/order/invoice/select", url)) {
            if (webContainer != null && noNetworkView != null) {
                if (mWebView != null) {
                    mWebView.setVisibility(View.INVISIBLE);
                    if (mMessageHandler != null) {
                        mMessageHandler.post(new ErrorPageRunnable(this));
                    }
                    mIsErrorPage = true;
                }
            }
        }
    }

    /**
     * 是否允许分享
     *
     * @param isAllowShare 允许分享
     */
    public final void setShareState(boolean isAllowShare) {
        Logger.logInfo(true, TAG, "Current top sharing status：", isAllowShare);
        if (mRightImageView == null) {
            return;
        }
        // On forum pages the right icon is the menu icon, so its state is left as it is.
        if (isClubUrl()) {
            Logger.logInfo(true, TAG, "setShareState() club url do not share");
            return;
        }
        if (isAllowShare) {
            mRightImageView.setClickable(true);
            mRightImageView.setAlpha(1.0f);
        } else {
            mRightImageView.setClickable(false);
            mRightImageView.setAlpha(0.5f);
        }
    }

    /**
     * Login results arrive from the bound service through this callback. Holding the activity
     * weakly lets the activity be collected while the service still holds the callback. Status
     * 1003 (with its intent) and 2000 are forwarded as handler messages of the same number; other
     * codes are dropped.
     */
    public static class ResultMessenger extends LoginCallback.Base {
        public WeakReference<VmallDetailActivity> mActivity;

        public ResultMessenger(VmallDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onLoginResult(int statusCode, Intent errorIntent) throws RemoteException {
            VmallDetailActivity activity = mActivity.get();
            if (activity == null || activity.mMessageHandler == null) {
                return;
            }
            switch (statusCode) {
                case 1003:
                    Message message = Message.obtain();
                    message.what = 1003;
                    message.obj = errorIntent;
                    activity.mMessageHandler.sendMessage(message);
                    break;
                case 2000:
                    message = Message.obtain();
                    message.what = 2000;
                    activity.mMessageHandler.sendMessage(message);
                    break;
                default:
                    break;
            }
        }
    }

    public static class ShareImageTask implements Runnable {
        private final ShareImageCallback callback;
        private final Object result;

        public ShareImageTask(ShareImageCallback callback, Object object) {
            this.callback = callback;
            this.result = object;
        }

        @Override
        public void run() {
            // The image may arrive after the page was closed; a finishing or destroyed activity
            // ignores it.
            if (this.callback.activity.isFinishing() || this.callback.activity.isDestroyed()) {
                return;
            }
            if (this.result instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) this.result;
                this.callback.bean.setThumb(bitmap);
                // The bean is stored under the URL it was requested for, but the button is enabled
                // only when that key matches the page shown now, since the user may have navigated
                // away in the meantime.
                this.callback.activity.mShareBeanMap.put(this.callback.key, this.callback.bean);
                if (callback.activity.mShareBeanMap.containsKey(callback.activity.getCurrentUrl())) {
                    callback.activity.setShareState(true);
                }
            } else {
                Logger.logError(false, TAG, "Failed to share image resource");
            }
        }
    }

    public static class ShareImageCallback implements RequestCallback3 {
        private final VmallDetailActivity activity;
        private final ShareBean bean;
        private final String key;

        public ShareImageCallback(VmallDetailActivity activity, ShareBean shareBean, String key) {
            this.activity = activity;
            this.bean = shareBean;
            this.key = key;
        }

        @Override
        public void onRequestSuccess(int resultCode, Object result) {
            // The loader may report from another thread, so the result is handled on the UI
            // thread, where mShareBeanMap and the share button are updated.
            this.activity.runOnUiThread(new ShareImageTask(this, result));
        }

        @Override
        public void onRequestFailure(int resultCode, Object error) {
            Logger.logError(false, TAG, "Failed to share image resource");
        }
    }
}
