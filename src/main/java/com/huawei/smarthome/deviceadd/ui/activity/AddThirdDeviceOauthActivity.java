/*
 * Shows a third-party device's help page in a WebView and, when the page asks through its
 * JavaScript bridge, registers the device and waits for it to be bound. onCreate reads the device
 * model from the intent, builds the help URL, picks a page type from its file name and loads the
 * page. The page then calls registerThirdDevice, which hands control to MainHandler. The handler
 * runs at most three register requests under one 30-second timeout. A matching bind or add event
 * from EventBus leads to the main screen, while a timeout opens a failure screen whose result
 * finishes this screen or asks the page to retry.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cafebabe.EventBus;
import cafebabe.ObjectHandler;
import cafebabe.StringUtils2;
import cafebabe.BackgroundWorker;
import cafebabe.Logger2;
import cafebabe.BaseResponseCallback;
import cafebabe.ThirdDeviceOauthBackListener;
import cafebabe.WindowUtils;
import cafebabe.NextClickListener;
import cafebabe.SslHelper;
import cafebabe.JsExecutor;
import cafebabe.AppContext2;
import cafebabe.BaseWebViewClient;
import cafebabe.NetworkStateHelper;
import cafebabe.DeviceRegister;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginAddEntityModel;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeDeviceFailureActivity;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.io.Serializable;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

public class AddThirdDeviceOauthActivity extends BaseSmarthomeWebviewActivity {
    public static final String TAG = AddThirdDeviceOauthActivity.class.getSimpleName();
    /**
     * Message codes read by MainHandler. registerThirdDevice, requestRegister, startRegistration,
     * handleEvent and handleBindDeviceResult post the same values as plain numbers, so a constant
     * changed here without those literals splits the two apart.
     */
    private static final int MSG_DO_REGISTER = 0;
    private static final int MSG_RETRY_REGISTER = 1;
    private static final int MSG_VERIFY_ACTIVITY = 2;
    private static final int MSG_BIND_DEVICE_CALLBACK = 4;
    private static final int MSG_BIND_DEVICE_SUCCESS_DELAY_ENTRY = 5;
    private static final int MSG_ADD_DEVICE_COMPLETED = 6;
    private static final int MSG_ADD_DEVICE_TIMEOUT = 7;
    /**
     * Delay in milliseconds between a matched bind event and leaving for the main screen.
     */
    private static final int DELAY_SUCCESS_ENTRY = 1000;
    private static final int DIALOG_ACTION_PULL = 2;
    /**
     * Page types set by checkUrlIsAccess from the help page's file name: help.html gives type_old,
     * help_A.html gives type_normal, help_B.html gives type_para. Only the last two hide the next
     * button and get the retry call from onActivityResult.
     */
    private static final String PAGE_TYPE_OLD = "type_old";
    private static final String PAGE_TYPE_NORMAL = "type_normal";
    private static final String PAGE_TYPE_PARAM = "type_para";
    /**
     * Values of the result_flag extra that onActivityResult acts on; any other value is only
     * logged.
     */
    private static final String ACTION_RESULT_CANCEL = "cancel";
    private static final String ACTION_RESULT_RETRY = "retry";
    private static final String ACTION_RESULT_CODE_FLAG = "result_flag";

    public ImageView mBackBtn;
    public TextView mTitleNameText;
    public LinearLayout mHelpDesc;
    public WebView mWebView;
    public ProgressChromeClient mChromeClient;
    public ThirdDeviceWebViewClient mWebViewClient;
    public Button mNextBtn;
    public String mHelpDescStr;
    public String mDeviceId;
    public String mHelpUrl;
    /**
     * Stays empty unless checkUrlIsAccess matched one of the three file names; an empty type keeps
     * the next button visible.
     */
    public String mPageType = "";
    /**
     * Set in onCreate together with mDialog and the event listener; while it is null, registration
     * calls return at once.
     */
    public DevicePluginAddEntityModel mThirdDevice;
    /**
     * Register requests sent in the current flow; startRegistration resets it to 0 and
     * requestRegister stops once it reaches 3.
     */
    public int mRegisterCount = 0;
    public ProgressBar mProgressBar;
    public String mDeviceName = "";
    public CustomDialog mDialog;
    public MainHandler mHandler;
    /**
     * Registered in onCreate for bind_Device and device_Added and unregistered in onDestroy; every
     * event goes through handleEvent to handler message 4.
     */
    public EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event2) {
            handleEvent(event2);
        }
    };

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onNetworkRetry() {
        if (noNetworkView == null) {
            return;
        }
        mHelpDesc.removeView(mWebView);
        mHelpDesc.removeView(noNetworkView);
        mHelpDesc.addView(mWebView);
        WebSettings settings = mWebView.getSettings();
        if (settings == null) {
            Logger2.warn(true, TAG, new Object[]{"settings is null"});
            return;
        }
        // With no connected network (type -1) the cache mode is 1, which lets the WebView serve
        // cached content even when stale; otherwise -1 restores the default mode.
        if (NetworkUtil.getConnectedType() == -1) {
            settings.setCacheMode(1);
        } else {
            settings.setCacheMode(-1);
        }
        mWebView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The request code is not checked, so any OK result carrying
        // result_flag is handled here.
        if (resultCode == -1 && data != null) {
            String resultFlag = data.getStringExtra(ACTION_RESULT_CODE_FLAG);
            if (TextUtils.equals(resultFlag, ACTION_RESULT_CANCEL)) {
                finish();
            } else if (TextUtils.equals(resultFlag, ACTION_RESULT_RETRY)) {
                // Only type_normal and type_para pages get their retry() script run; on an
                // old-style page the result does nothing and the user stays on it.
                if (TextUtils.equals(PAGE_TYPE_NORMAL, mPageType) || TextUtils.equals(PAGE_TYPE_PARAM, mPageType)) {
                    runOnUiThread(new JsExecutor(this, "javascript:retry ()"));
                }
            } else {
                Logger2.warn(true, TAG, new Object[]{"other resultCode"});
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateDialog(mDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else so registerThirdDevice and handleEvent always have a
        // handler to post to.
        if (this.mHandler == null) {
            this.mHandler = new MainHandler(this);
        }

        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warn(true, TAG, new Object[]{"initData getIntent returns null."});
        } else {
            // All registration state hangs on this extra: without a DevicePluginAddEntityModel,
            // mThirdDevice, mDialog and the event listener stay unset, mHelpDescStr stays null and
            // no page is loaded.
            Serializable object = StringUtils2.getSafeSerializableExtra(intent, "sendThirdDeviceInfoKey");
            if (object instanceof DevicePluginAddEntityModel) {
                mThirdDevice = (DevicePluginAddEntityModel) object;
                // Help data is looked up by product id; when none is found the name, id and help
                // description keep their defaults and the page is not loaded.
                MainHelpEntity entityModel = BackgroundWorker.getSingleDevice(mThirdDevice.getProductId());
                if (entityModel != null) {
                    mDeviceName = GetDeviceInfoUtils.getDeviceNameSpreading(entityModel);
                    mDeviceId = entityModel.getDeviceId();
                    mHelpDescStr = entityModel.getHelpDesc();
                }
                StringBuilder url = new StringBuilder();
                // With device id 0 the help description is used as the URL unchanged; any other id
                // gets the cloud root prepended, so id abc with abc/help_A.html loads the cloud
                // root followed by abc/help_A.html.
                if (TextUtils.equals(mDeviceId, "0")) {
                    mHelpUrl = mHelpDescStr;
                } else {
                    StringUtils2.appendCloudRoot(url);
                    url.append(mHelpDescStr);
                    mHelpUrl = url.toString();
                }
                // Non-cancelable progress dialog, shown by startRegistration and dismissed by
                // messages 6 and 7 or in onDestroy.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.style = CustomDialog.Style.PROGRESS;
                builder.cancelable = false;
                builder.setTitle(R.string.add_third_device_configuring);
                mDialog = builder.create();
                EventBus.register(mEventListener, 0, "bind_Device", "device_Added");
            }
        }
        setContentView(R.layout.activity_device_bridge_subclass_add);
        RelativeLayout titleView = findViewById(R.id.bridge_subclass_add_title);
        mBackBtn = titleView.findViewById(R.id.common_title_back);
        mTitleNameText = titleView.findViewById(R.id.common_title_text);
        mHelpDesc = findViewById(R.id.bridge_subclass_device_help);
        mProgressBar = findViewById(R.id.bridge_subclass_device_pb);
        mNextBtn = findViewById(R.id.bridge_subclass_device_btn_next);
        // The title is formatted only when a device name was found; the page can still replace it
        // later through setTitle.
        if (!TextUtils.isEmpty(mDeviceName)) {
            mTitleNameText.setText(String.format(LanguageUtil.getLocale(), getString(R.string.add_device_guide_pre_title),
                    mDeviceName));
            mTitleNameText.setTextColor(ContextCompat.getColor(this, R.color.handaddtitle));
        }
        // Built on the application context, and added to mHelpDesc only when the help URL passes
        // the checks below.
        mWebView = new WebView(AppContext2.getAppContext());
        mWebViewClient = new ThirdDeviceWebViewClient(mHelpUrl);
        mChromeClient = new ProgressChromeClient();
        NetworkStateHelper.setWebContentsDebuggingEnabled(true);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mChromeClient);
        WebSettings webSettings = mWebView.getSettings();
        if (webSettings == null) {
            Logger2.warn(true, TAG, new Object[]{"settings is null"});
        } else {
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setCacheMode(-1);
            // File and content access stay off while JavaScript is on and this activity is exposed
            // as hilink, through which the page calls init, registerThirdDevice and setTitle; the
            // three other bridge names are removed.
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);
            webSettings.setGeolocationEnabled(false);
            webSettings.setJavaScriptEnabled(true);
            mWebView.addJavascriptInterface(this, "hilink");
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
            if (Build.VERSION.SDK_INT < 23) {
                mWebView.setVerticalScrollbarOverlay(true);
            }
        }
        if (!TextUtils.isEmpty(mHelpDescStr)) {
            // checkUrlIsAccess must run before the page-type test because it is what sets
            // mPageType. For id abc and abc/help_B.html it returns true with type_para, so the
            // next button is hidden and the WebView fills the screen. With id 0 the page loads
            // even when the check fails, and the empty type keeps the next button shown.
            boolean isUrlValid = checkUrlIsAccess(mHelpDescStr);
            if (isUrlValid || TextUtils.equals(mDeviceId, "0")) {
                if (TextUtils.equals(PAGE_TYPE_NORMAL, mPageType) || TextUtils.equals(PAGE_TYPE_PARAM, mPageType)) {
                    // 隐藏下一步按钮，网页铺满
                    mNextBtn.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    mWebView.setLayoutParams(params);
                } else {
                    mNextBtn.setVisibility(View.VISIBLE);
                }
                mHelpDesc.addView(mWebView);
                mWebView.loadUrl(mHelpUrl);
            }
        }
        mBackBtn.setOnClickListener(new ThirdDeviceOauthBackListener(this));
        mNextBtn.setOnClickListener(new NextClickListener(this));
    }

    /**
     * 校验帮助页地址，并根据页面名称确定页面类型
     *
     * @param url 帮助页地址
     * @return 地址可用时返回 true
     */
    private boolean checkUrlIsAccess(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger2.warn(true, TAG, new Object[]{"url is empty"});
            return false;
        }
        String trimUrl = url.trim();
        if (TextUtils.isEmpty(trimUrl)) {
            Logger2.warn(true, TAG, new Object[]{"trimUrl is empty"});
            return false;
        }
        if (TextUtils.isEmpty(mDeviceId)) {
            Logger2.warn(true, TAG, new Object[]{"mDeviceId is empty"});
            return false;
        }
        // The help description must begin with the device id: id abc accepts abc/help.html but
        // rejects xyz/help.html. Every false return leaves mPageType unchanged.
        if (!trimUrl.startsWith(mDeviceId)) {
            return false;
        }
        if (trimUrl.endsWith("/help.html")) {
            mPageType = PAGE_TYPE_OLD;
        } else if (trimUrl.endsWith("/help_A.html")) {
            mPageType = PAGE_TYPE_NORMAL;
        } else if (trimUrl.endsWith("/help_B.html")) {
            mPageType = PAGE_TYPE_PARAM;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and its container cleared before the dialog is dismissed and
        // the listener unregistered, all before super.onDestroy.
        mWebViewClient = null;
        mChromeClient = null;
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        mHelpDesc.removeAllViews();
        if (mDialog != null) {
            mDialog.dismiss();
        }
        EventBus.unregister(mEventListener);
        super.onDestroy();
    }

    @JavascriptInterface
    public void init(String param1) {
    }

    /**
     * 由页面调用，开始注册第三方设备
     *
     * @param thirdDeviceInfo 注册参数，为空时不设置
     */
    @JavascriptInterface
    public void registerThirdDevice(String thirdDeviceInfo) {
        if (this.mThirdDevice == null) {
            return;
        }
        if (!TextUtils.isEmpty(thirdDeviceInfo)) {
            mThirdDevice.setParam(thirdDeviceInfo);
        }
        this.mHandler.removeCallbacksAndMessages(null);
        this.mHandler.sendEmptyMessage(0);
    }

    @JavascriptInterface
    public void setTitle(final String title) {
        // Called from the page's JavaScript thread, so the view update is posted to the UI thread;
        // an empty title is ignored.
        if (!TextUtils.isEmpty(title)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTitleNameText.setText(title);
                    mTitleNameText.setTextColor(ContextCompat.getColor(AddThirdDeviceOauthActivity.this, R.color.handaddtitle));
                }
            });
        }
    }

    /**
     * Sends one register request and schedules the next step from its reply. With only failing
     * replies: attempt 1 at 0 s, attempt 2 at about 5 s, attempt 3 at about 10 s, and the call at
     * about 15 s sees count 3 and posts message 7 at once, ahead of the 30-second timer.
     */
    public final void requestRegister() {
        if (this.mThirdDevice == null) {
            Logger2.warn(true, TAG, new Object[]{"mThirdDevice is null!"});
            return;
        }

        if (this.mRegisterCount >= 3) {
            Logger2.warn(true, TAG, new Object[]{"mRegisterCount >= MAX_REGISTER_COUNT"});
            this.mHandler.removeMessages(7);
            this.mHandler.sendEmptyMessage(7);
            return;
        }

        this.mRegisterCount += 1;
        DeviceRegister.register(this.mThirdDevice, new BaseResponseCallback() {
            @Override
            public void onResponse(BaseEntityModel entity) {
                // A pending message 7 means the 30-second window is still open; once message 7 has
                // run it clears all messages, so a late reply finds none and is dropped.
                if (!AddThirdDeviceOauthActivity.this.mHandler.hasMessages(7)) {
                    Logger2.warn(true, AddThirdDeviceOauthActivity.TAG, new Object[]{"timeout, return!"});
                    return;
                }

                if (entity == null) {
                    Logger2.warn(true, AddThirdDeviceOauthActivity.TAG, new Object[]{"response is null!"});
                    AddThirdDeviceOauthActivity.this.mHandler.removeMessages(1);
                    AddThirdDeviceOauthActivity.this.mHandler.sendEmptyMessageDelayed(1, 5000L);
                    return;
                }

                int resultCode = entity.errorCode;
                Logger2.info(true, AddThirdDeviceOauthActivity.TAG, new Object[]{"statusCode ", Integer.valueOf(resultCode)});
                // Code 0 posts message 2, 100003 waits 10 s before the next attempt, and any other
                // code or a null reply waits 5 s. Each removeMessages before posting keeps at most
                // one retry queued.
                if (resultCode == 0) {
                    AddThirdDeviceOauthActivity.this.mHandler.removeMessages(2);
                    AddThirdDeviceOauthActivity.this.mHandler.sendEmptyMessage(2);
                } else if (resultCode == 100003) {
                    AddThirdDeviceOauthActivity.this.mHandler.removeMessages(1);
                    AddThirdDeviceOauthActivity.this.mHandler.sendEmptyMessageDelayed(1, 10000L);
                } else {
                    AddThirdDeviceOauthActivity.this.mHandler.removeMessages(1);
                    AddThirdDeviceOauthActivity.this.mHandler.sendEmptyMessageDelayed(1, 5000L);
                }
            }
        });
    }

    /**
     * Runs the registration steps for the activity given to its constructor, which reaches
     * handleMessage as object. 0 starts a flow, 1 retries, 2 follows a success reply, 4 checks a
     * bind event, 5 clears everything and schedules 6, 6 ends in success and 7 ends in timeout.
     */
    public static class MainHandler extends ObjectHandler {
        public MainHandler(AddThirdDeviceOauthActivity object) {
            super(object);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            AddThirdDeviceOauthActivity activity = (AddThirdDeviceOauthActivity) object;
            if (activity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case AddThirdDeviceOauthActivity.MSG_RETRY_REGISTER /* 1 */:
                    AddThirdDeviceOauthActivity.retryRegistration(activity);
                    break;
                case AddThirdDeviceOauthActivity.MSG_VERIFY_ACTIVITY /* 2 */:
                    AddThirdDeviceOauthActivity.verifyActivity(activity);
                    break;
                case AddThirdDeviceOauthActivity.MSG_DO_REGISTER /* 0 */:
                    AddThirdDeviceOauthActivity.startRegistration(activity);
                    break;
                case AddThirdDeviceOauthActivity.MSG_BIND_DEVICE_CALLBACK /* 4 */:
                    AddThirdDeviceOauthActivity.handleBindDeviceResult(activity, msg);
                    break;
                case AddThirdDeviceOauthActivity.MSG_BIND_DEVICE_SUCCESS_DELAY_ENTRY /* 5 */:
                    // Clearing all messages cancels the pending timeout and any retry, so after a
                    // matched bind the flow can only end in success.
                    activity.mHandler.removeCallbacksAndMessages(null);
                    activity.mHandler.sendEmptyMessageDelayed(MSG_ADD_DEVICE_COMPLETED, DELAY_SUCCESS_ENTRY);
                    break;
                case AddThirdDeviceOauthActivity.MSG_ADD_DEVICE_COMPLETED /* 6 */:
                    // mDialog exists whenever this message arrives, because events are only
                    // received after onCreate created the dialog with mThirdDevice.
                    if (activity.mDialog.isShowing() && !activity.isFinishing()) {
                        activity.mDialog.dismiss();
                    }
                    // Opens the main screen by class name, finishes this one and then shows the
                    // success toast.
                    Intent intent = StringUtils2.flaggedIntent(603979776);
                    intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
                    activity.startActivity(intent);
                    activity.finish();
                    ToastUtil.showToast(activity, R.string.add_device_success_title);
                    break;
                case AddThirdDeviceOauthActivity.MSG_ADD_DEVICE_TIMEOUT /* 7 */:
                    // Clearing every message stops any retry and makes later register replies be
                    // dropped; the failure screen is opened with request code 1 and its result
                    // comes back through onActivityResult.
                    activity.mHandler.removeCallbacksAndMessages(null);
                    if (activity.mDialog.isShowing() && !activity.isFinishing()) {
                        activity.mDialog.dismiss();
                    }
                    Intent timeout = new Intent();
                    timeout.setClassName(activity.getPackageName(), AddBridgeDeviceFailureActivity.class.getName());
                    activity.startActivityForResult(timeout, 1);
                    break;
            }
        }
    }

    /**
     * Starts a flow: shows the dialog unless finishing, resets the attempt counter, arms one
     * 30-second timeout as message 7 and sends the first request. Retries do not re-arm the timer,
     * so 30 s bounds the whole flow.
     */
    private static void startRegistration(AddThirdDeviceOauthActivity host) {
        if (!host.isFinishing()) {
            WindowUtils.setWindowLayout(host.mDialog.getWindow(), host.mDialog.getContext(), DIALOG_ACTION_PULL);
            host.mDialog.show();
        }
        host.mRegisterCount = 0;
        host.mHandler.removeMessages(7);
        host.mHandler.sendEmptyMessageDelayed(7, 30000L);
        host.requestRegister();
    }

    private static void retryRegistration(AddThirdDeviceOauthActivity host) {
        host.requestRegister();
    }

    private static void verifyActivity(AddThirdDeviceOauthActivity host) {

    }

    /**
     * Accepts only an Intent carrying an AiLifeDeviceEntity under entity_key whose product id
     * equals the one being added. Events for other devices are dropped and the timeout keeps
     * running. host.mThirdDevice is non-null here because the listener is registered only after it
     * is set.
     */
    private static void handleBindDeviceResult(AddThirdDeviceOauthActivity host, Message msg) {
        if (msg == null || !(msg.obj instanceof Intent)) {
            Logger2.warn(true, TAG, new Object[]{"bindDeviceCallback parameter error"});
            return;
        }
        Intent targetIntent = (Intent) msg.obj;
        Serializable serializable = StringUtils2.getSafeSerializableExtra(targetIntent, "entity_key");
        if (serializable == null || !(serializable instanceof AiLifeDeviceEntity)) {
            return;
        }
        AiLifeDeviceEntity entity = (AiLifeDeviceEntity) serializable;
        DeviceInfoEntity infoEntity = entity.getDeviceInfo();
        if (infoEntity == null || !TextUtils.equals(infoEntity.getProductId(), host.mThirdDevice.getProductId())) {
            return;
        }
        host.mHandler.removeMessages(5);
        host.mHandler.sendEmptyMessage(5);
    }

    /**
     * Only validates the event and forwards its intent as message 4, so the matching runs in
     * MainHandler; events with no name or no intent are logged and dropped.
     */
    private void handleEvent(EventBus.Event2 event2) {
        if (event2 == null) {
            Logger2.warn(true, TAG, new Object[]{"handleEventCallback event is null"});
            return;
        }
        String action = event2.name;
        if (TextUtils.isEmpty(action)) {
            Logger2.warn(true, TAG, new Object[]{"handleEventCallback action is empty"});
            return;
        }
        Intent intent = event2.intent;
        if (intent == null) {
            Logger2.warn(true, TAG, new Object[]{"handleEventCallback intent is null"});
            return;
        }
        Logger2.info(true, TAG, new Object[]{"handleEventCallback", action});
        if (TextUtils.equals("bind_Device", action) || TextUtils.equals("device_Added", action)) {
            Message message = this.mHandler.obtainMessage(4);
            if (message != null) {
                message.obj = intent;
                message.sendToTarget();
            }
        }
    }

    /**
     * Tracks the URL being loaded, resizes images once each page finishes, passes SSL errors to
     * SslHelper and swaps in the no-network view on main-frame load errors.
     */
    public class ThirdDeviceWebViewClient extends BaseWebViewClient {
        public String mCurrentUrl;

        public ThirdDeviceWebViewClient(String url) {
            mCurrentUrl = url;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated on every page start, so shouldOverrideUrlLoading compares against the page
            // now showing rather than the first help URL.
            mCurrentUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view != null) {
                // Defines a function that makes images full width, then calls it.
                String jsString = "javascript:function showNormalSize(){"
                        + "var imgs = document.getElementsByTagName('img');"
                        + "for(var i = 0; i<imgs.length; i++){"
                        + "imgs[i].style.width = '100%';"
                        + "imgs[i].style.height = 'auto';"
                        + "}"
                        + "}"
                        + "showNormalSize();";
                view.loadUrl(jsString);
            }
            super.onPageFinished(view, url);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger2.warn(true, TAG, new Object[]{"onReceivedSslError"});
            // With a null error the handler is left untouched, neither proceeded nor cancelled.
            if (error == null) {
                Logger2.warn(true, TAG, new Object[]{"sslError is null"});
                return;
            }
            SslHelper.verifyWebViewCertificate(handler, error, AddThirdDeviceOauthActivity.this);
        }

        @Override
        @RequiresApi(api = 23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors from sub-resources such as images are ignored; a null request is handled as
            // if it were the main frame.
            if (request != null && !request.isForMainFrame()) {
                return;
            }
            if (error == null) {
                Logger2.warn(true, TAG, new Object[]{"onReceivedError error is null"});
                return;
            }
            int errCode = error.getErrorCode();
            Logger2.warn(true, TAG, new Object[]{"onReceivedError ErrorCode = ", errCode});
            // For these five WebView error codes the WebView is replaced by the base class's
            // no-network view, which onNetworkRetry swaps back later; other codes leave the page
            // as it is.
            if (errCode == -11 || errCode == -8 || errCode == -6 || errCode == -4 || errCode == -2) {
                if (noNetworkView != null) {
                    mHelpDesc.removeView(mWebView);
                    mHelpDesc.removeView(noNetworkView);
                    mHelpDesc.addView(noNetworkView);
                }
            }
        }

        @Override
        @RequiresApi(api = 21)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true when the view or request is null stops the load.
            if (view == null) {
                return true;
            }
            if (request == null) {
                return true;
            }
            Uri url = request.getUrl();
            if (url == null) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            String targetUrl = url.toString();
            // Navigating to the URL already shown reloads it, and the base class still decides the
            // return value.
            if (TextUtils.equals(mCurrentUrl, targetUrl)) {
                view.reload();
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Shows progress only below 80 percent: 45 shows the bar at 45, while 80 or more hides
            // it, so the bar goes away before the page has fully loaded.
            if (newProgress < 80) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }
}
