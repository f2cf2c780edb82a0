/*
 * Shows a 60-second countdown while a smart lock is being added, starts subdevice discovery and
 * shows the product's H5 help page in an embedded WebView. A CountDownTimer posts tick and timeout
 * messages to CountdownHandler. The handler updates the countdown text and, on timeout, opens
 * AddSmartLockFailureActivity for a result: retry restarts the timer and discovery, and cancel
 * leaves. EventBus device events for the same deviceId end the screen early by returning to the
 * main activity, either when a smartLock state other than 3 arrives or when the device goes
 * offline. The handler must exist before the timer and discovery start, because both post to it.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.LocaleList;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cafebabe.AppContext;
import cafebabe.BaseWebViewClient;
import cafebabe.DeviceImageLoader;
import cafebabe.EventBus;
import cafebabe.LogMasker;
import cafebabe.Logger;
import cafebabe.NetworkStateHelper;
import cafebabe.ObjectHandler;
import cafebabe.SslHelper;
import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.SmartLockEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.NewTitleView;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import cafebabe.BaseResultCallback;

public class AddSmartLockCountdownActivity extends BaseActivity {
    /**
     * Message codes handled by CountdownHandler: tick, timeout, discovery result, device offline
     * and lock state reported.
     */
    private static final int MSG_COUNT_DOWN = 1001;
    private static final int MSG_ADD_FAILURE = 1002;
    private static final int MSG_FINISH_ADD_SUCCESS_APPLET = 1003;
    private static final int MSG_FINISH_ADD_FAILURE = 1004;
    private static final int MSG_FINISH_ADD_SUCCESS = 1005;

    public static final String LOG_TAG = AddSmartLockCountdownActivity.class.getSimpleName();

    /**
     * Amount subtracted from the displayed seconds on each tick.
     */
    private static final int COUNT_DOWN_TIME_UNIT = 1;

    /**
     * Tick interval in milliseconds, also used to turn the total seconds into milliseconds.
     */
    private static final int COUNT_DOWN_MILESECOND = 1000;

    /**
     * Type argument passed to every BridgeDeviceManager.discoverSubclass call, both on first start
     * and on retry.
     */
    private static final int DISCOVER_SUBCLASS_TYPE = 1;

    // 总的倒计时时间
    private static final int COUNT_TOTAL_TIME = 60;

    // 倒计时定时器总时长（秒）
    private static final int ADD_DEVICE_TOTAL_TIME = 61;

    public RelativeLayout tipLayout;

    public ImageView animCircle;

    public ImageView iconImage;

    public TextView countdownText;

    public Button nextButton;

    public NewTitleView titleView;

    public WebView webView;

    /**
     * Created in onCreate and reused for the discovery request made on retry.
     */
    public BaseResultCallback discoveryCallback;

    public CountdownWebViewClient webViewClient;

    public LockHelpChromeClient webChromeClient;

    public DeviceManager deviceManager;

    public CountdownHandler handler;

    /**
     * Device passed in with the transfer_device extra. It is null when none was passed, and then
     * finishOrReturnHome opens the main activity instead of just finishing.
     */
    public AiLifeDeviceEntity deviceEntity;

    /**
     * Only device events carrying this id can end the screen.
     */
    public String deviceId;

    /**
     * Built in onCreate as cloud root, then productId, then /h5_lock_help/index.html. It is also
     * the first URL the WebView client treats as current.
     */
    public String helpPageUrl;

    /**
     * 智能门锁产品 ID
     */
    public String productId;

    /**
     * Registered in onCreate for device_Data_Changed and device_Status, and unregistered in
     * onDestroy.
     */
    public EventBus.EventListener eventListener = new DeviceEventListener();

    /**
     * Runs 61 seconds with one tick per second, one second longer than the 60 shown. Started in
     * onCreate, restarted from onActivityResult on retry and cancelled in onDestroy; onFinish
     * opens the failure screen through the handler.
     */
    public CountDownTimer rejectTimer = new CountDownTimer(ADD_DEVICE_TOTAL_TIME * COUNT_DOWN_MILESECOND, COUNT_DOWN_MILESECOND) {
        @Override
        public void onTick(long millisUntilFinished) {
            Logger.d(true, LOG_TAG, "mRejectTimer: onTick ");
            handler.sendEmptyMessage(MSG_COUNT_DOWN);
        }
        @Override
        public void onFinish() {
            Logger.d(true, LOG_TAG, "mRejectTimer: onFinish");
            handler.sendEmptyMessage(MSG_ADD_FAILURE);
        }
    };

    /**
     * Adds nothing to WebChromeClient; it only forwards progress to the base class.
     */
    public static class LockHelpChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Receives every message from the timer, the device event listener and the discovery callback.
     * countdownSeconds is the value shown on the next tick; onActivityResult resets it to 60
     * before a retry.
     */
    public static class CountdownHandler extends ObjectHandler {
        // count down 60 seconds
        public int countdownSeconds = COUNT_TOTAL_TIME;

        public CountdownHandler(AddSmartLockCountdownActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object ref, Message msg) {
            AddSmartLockCountdownActivity activity = (AddSmartLockCountdownActivity) ref;
            // The message is dropped when the passed activity or the message is null.
            if (activity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_COUNT_DOWN:
                    // Shows the value first, then decrements it, so the first tick after a start
                    // or retry displays 60 and the next displays 59.
                    activity.countdownText.setText(String.valueOf(countdownSeconds));
                    countdownSeconds -= COUNT_DOWN_TIME_UNIT;
                    break;
                case MSG_ADD_FAILURE:
                    startFailureActivity(activity);
                    break;
                case MSG_FINISH_ADD_FAILURE:
                // Lock state reports and offline status both leave through the main activity.
                case MSG_FINISH_ADD_SUCCESS:
                    returnToMainActivity(activity);
                    break;
                case MSG_FINISH_ADD_SUCCESS_APPLET:
                    // Every discovery result, whatever its error code, only clears the control sid
                    // here and does not stop the countdown.
                    activity.deviceManager.clearControlSid();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called from page script through the JavaScript interface and returns language and country
     * joined by a hyphen: zh and CN give zh-CN, an empty country gives zh-, and a null locale
     * gives null. From API 24 the first locale in the list is used, with config.locale as fallback
     * when the list is empty.
     */
    @JavascriptInterface
    public String getAppLanguageSync() {
        Configuration config = getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // api24
            LocaleList locales = config.getLocales();
            if (!locales.isEmpty()) {
                locale = locales.get(0);
            } else {
                locale = config.locale;
            }
        } else {
            locale = config.locale;
        }
        String language = null;
        if (locale != null) {
            language = locale.getLanguage() + "-" + locale.getCountry();
        }
        Logger.d(true, LOG_TAG, "language = ", language);
        return language;
    }

    // 字体缩放不为 1 时按应用配置重设资源
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res == null) {
            return res;
        }
        Configuration config = res.getConfiguration();
        if (config.fontScale == 1f) {
            return res;
        }
        // When LanguageUtil asks for adaptation, its adapted resources are returned and nothing
        // below runs.
        if (LanguageUtil.shouldAdaptResources()) {
            return LanguageUtil.adaptResources(super.getResources());
        }
        // Otherwise a fresh default configuration carries only the app font scale and the app
        // locale, with English when no app locale is set.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        configuration.fontScale = LanguageUtil.getFontScale();
        Locale locale = LanguageUtil.getAppLocale();
        if (locale == null) {
            locale = Locale.ENGLISH;
        }
        configuration.setLocale(locale);
        // Below API 25 the shared resources are updated in place; from API 25 on, the resources
        // of a configuration context are returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) { // sdk25
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        } else {
            res = createConfigurationContext(configuration).getResources();
        }
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come from AddSmartLockFailureActivity. It returns RESULT_OK for retry, back and
        // title back, and RESULT_CANCELED only for cancel; any request code is handled the same
        // way.
        if (resultCode == RESULT_OK) {
            // 重试
            if (rejectTimer != null && handler != null) {
                // Cancelling first stops the old countdown, and resetting the seconds makes the
                // next tick show 60 again. Discovery is then requested again with the same
                // callback.
                rejectTimer.cancel();
                handler.countdownSeconds = COUNT_TOTAL_TIME;
                rejectTimer.start();
                BridgeDeviceManager.discoverSubclass(discoveryCallback, DISCOVER_SUBCLASS_TYPE);
            }
        } else if (resultCode == RESULT_CANCELED) {
            // 取消
            finishOrReturnHome();
        } else {
            Logger.e(true, LOG_TAG, "unexpected resultCode");
        }
    }

    // 返回键关闭页面
    @Override
    public void onBackPressed() {
        // The back key takes the same path as the title back arrow and the next button.
        finishOrReturnHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceManager = DeviceManager.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = SharedHelpers.getSafeSerializableExtra(
                intent, "transfer_device");
            if (serializable instanceof AiLifeDeviceEntity) {
                deviceEntity = (AiLifeDeviceEntity) serializable;
            }
        }
        // Without a device entity, or one without device info, both ids come from DeviceManager's
        // current device.
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            deviceId = deviceManager.getDeviceId();
            productId = deviceManager.getProductId();
        }  else {
            deviceId = deviceEntity.getDeviceId();
            productId = deviceEntity.getDeviceInfo().getProductId();
        }
        // A productId that is not alphanumeric is logged and replaced with an empty string, so
        // both URLs built from it then hold only the root followed by the fixed path.
        if (!LogMasker.isAlphanumeric(productId)) {
            Logger.e(true, LOG_TAG, "productId is error ", productId);
            productId = "";
        }
        StringBuilder imgUrl = new StringBuilder();
        SharedHelpers.appendCloudRoot(imgUrl);
        imgUrl.append(productId).append("/h5_lock_help/index.html");
        helpPageUrl = imgUrl.toString();
        // The handler and callback must exist before discovery and the timer start, because both
        // post messages to the handler.
        handler = new CountdownHandler(this);
        discoveryCallback = new DiscoverResultCallback();
        BridgeDeviceManager.discoverSubclass(discoveryCallback, DISCOVER_SUBCLASS_TYPE);
        rejectTimer.start();
        EventBus.register(eventListener, 0, "device_Data_Changed", "device_Status");
        // The layout is set after the timer starts. The first onTick is delivered through
        // CountDownTimer's own handler, so it runs after initLayout has assigned countdownText.
        setContentView(R.layout.add_smart_lock_count_down_layout);
        initLayout();
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(eventListener);
        // Cancelling prevents later ticks and the timeout from opening the failure screen after
        // this page is gone.
        rejectTimer.cancel();
        if (webView != null) {
            // The WebView is detached from tipLayout before it is destroyed.
            tipLayout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    private void initLayout() {
        titleView = findViewById(R.id.add_smart_lock_count_down_title);
        animCircle = findViewById(R.id.anim_circle);
        iconImage = findViewById(R.id.add_smart_lock_count_down_image);
        countdownText = findViewById(R.id.add_smart_lock_count_down_text);
        nextButton = findViewById(R.id.add_smart_lock_count_down_btn_next);
        tipLayout = findViewById(R.id.add_smart_lock_count_down_tip_layout);
        // The title back arrow, the next button and the back key all end in finishOrReturnHome.
        titleView.setBackClickListener((view) -> closeActivity(AddSmartLockCountdownActivity.this));
        nextButton.setOnClickListener((view) -> {
            finishOrReturnHome();
        });
        // Product icon URL: cloud root, productId, then /icon_SL.png.
        StringBuilder imgUrl = new StringBuilder();
        SharedHelpers.appendCloudRoot(imgUrl);
        imgUrl.append(productId).append("/icon_SL.png");
        // The icon is loaded now but hidden at the end of this method; it becomes visible only
        // when the help page fails to load.
        DeviceImageLoader.loadSquareImage(iconImage, imgUrl.toString(), DeviceImageLoader.DEFAULT_ICON_RES_ID);
        animCircle = (ImageView) findViewById(R.id.anim_circle);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.scan_hilink_device_small);
        animCircle.setAnimation(rotate);
        // The WebView is built in code with the application context and placed in tipLayout, which
        // is where onReceivedError and onDestroy remove it from.
        webView = new WebView(AppContext.getAppContext());
        webViewClient = new CountdownWebViewClient(helpPageUrl);
        webChromeClient = new LockHelpChromeClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        NetworkStateHelper.setWebContentsDebuggingEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Script is needed for the image-resizing call made in onPageFinished and for the page to
        // call getAppLanguageSync.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(false);
        // Exposes this activity's @JavascriptInterface methods, here getAppLanguageSync, to page
        // script.
        webView.addJavascriptInterface(this, "hilink");
        // 去掉系统层漏洞
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // api23
            webView.setVerticalScrollbarOverlay(true);
        }
        webSettings.setSavePassword(false);
        // Text zoom 100 keeps page text at the page's own size whatever the system font scale.
        webSettings.setTextZoom(100);
        tipLayout.addView(webView);
        webView.loadUrl(helpPageUrl);
        iconImage.setVisibility(View.GONE);
    }

    public static void closeActivity(AddSmartLockCountdownActivity activity) {
        activity.finishOrReturnHome();
    }

    /**
     * With a device entity from the intent the screen simply finishes back to its caller.
     * Otherwise MainActivity is started with CLEAR_TOP and SINGLE_TOP, which clears the activities
     * above an existing MainActivity in the task instead of creating a new one.
     */
    public final void finishOrReturnHome() {
        if (deviceEntity != null) {
            finish();
        } else {
            Intent intent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
            startActivity(intent);
        }
    }

    /**
     * Used after a lock state report or offline status. Unlike finishOrReturnHome, it always goes
     * to MainActivity, even when a device entity was passed in.
     */
    public static void returnToMainActivity(AddSmartLockCountdownActivity activity) {
        Intent intent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        activity.startActivity(intent);
    }

    /**
     * Reads the device from the entity_key extra and routes it by event name. Events without a
     * name, an intent or a device entity are dropped.
     */
    public class DeviceEventListener implements EventBus.EventListener {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null) {
                return;
            }
            String type = event.name;
            if (TextUtils.isEmpty(type)) {
                return;
            }
            Intent intent = event.intent;
            if (intent == null) {
                return;
            }
            AiLifeDeviceEntity deviceEntity = null;
            Serializable serializable = SharedHelpers.getSafeSerializableExtra(
                intent, "entity_key");
            if (serializable instanceof AiLifeDeviceEntity) {
                deviceEntity = (AiLifeDeviceEntity) serializable;
            }
            switch (type) {
                case "device_Data_Changed":
                    if (deviceEntity != null) {
                        handleDeviceDataChanged(AddSmartLockCountdownActivity.this, deviceEntity);
                    }
                    break;
                case "device_Status":
                    if (deviceEntity != null) {
                        handleDeviceStatusChanged(AddSmartLockCountdownActivity.this, deviceEntity);
                    }
                    break;
                default:
                    break;
            }
            Logger.d(true, LOG_TAG, "service_device_control", ",action type : ", type);
        }
    }

    /**
     * 门锁帮助页面的 WebViewClient
     */
    public class CountdownWebViewClient extends BaseWebViewClient {
        /**
         * Updated on every page start, so it holds the page currently shown;
         * shouldOverrideUrlLoading compares link targets against it.
         */
        public String currentUrl;

        public CountdownWebViewClient(String url) {
            this.currentUrl = url;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // 记录当前页面URL
            currentUrl = url;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (webView != null) {
                // Defines showNormalSize in the page, then calls it.
                webView.loadUrl("javascript:function showNormalSize(){var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}}showNormalSize();");
            }
            super.onPageFinished(webView, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures are handled; errors for sub-resources such as images return
            // here, while a null request is handled like a main-frame one.
            if (request != null && !request.isForMainFrame()) {
                return;
            }
            if (error != null) {
                Logger.e(true, LOG_TAG, "onReceivedError ErrorCode = ", error.getErrorCode());
                switch (error.getErrorCode()) {
                    case ERROR_HOST_LOOKUP:
                    case ERROR_CONNECT:
                    case ERROR_TIMEOUT:
                    case ERROR_AUTHENTICATION:
                    case ERROR_FAILED_SSL_HANDSHAKE:
                    // For these network, TLS and file errors the WebView is removed and the
                    // product icon shown in its place. Other error codes leave the page as it is.
                    case ERROR_FILE_NOT_FOUND: {
                        if (tipLayout != null && iconImage != null) {
                            tipLayout.removeView(webView);
                            iconImage.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Logger.e(true, LOG_TAG, "WebResourceError is null");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.e(true, LOG_TAG, "onReceivedSslError");
            if (error != null) {
                // The decision on the certificate is handed to SslHelper, with this activity
                // passed in.
                SslHelper.verifyWebViewCertificate(handler, error, AddSmartLockCountdownActivity.this);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Null arguments return true, so the WebView loads nothing for them.
            if (view == null || request == null || request.getUrl() == null) {
                return true;
            }
            // A link to the page already shown reloads it; the base class still decides whether
            // the load itself is overridden.
            if (TextUtils.equals(currentUrl, request.getUrl().toString())) {
                view.reload();
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Opens the failure screen with request code 1; its result arrives in onActivityResult.
     */
    public static void startFailureActivity(AddSmartLockCountdownActivity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), AddSmartLockFailureActivity.class.getName());
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Ignores devices other than deviceId and devices without services. Scans for the first
     * smartLock service that parses to a SmartLockEntity and stops there: any state but 3 returns
     * to the main activity, while state 3 keeps the countdown running.
     */
    public static void handleDeviceDataChanged(AddSmartLockCountdownActivity activity, AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return;
        }
        List<ServiceEntity> serviceEntities = aiLifeDeviceEntity.getServices();
        if (serviceEntities == null) {
            return;
        }
        String deviceId = aiLifeDeviceEntity.getDeviceId();
        if (!TextUtils.equals(activity.deviceId, deviceId)) {
            return;
        }
        for (ServiceEntity serviceEntity : serviceEntities) {
            if (serviceEntity == null) {
                continue;
            }
            String serviceId = serviceEntity.getServiceId();
            if ("smartLock".equals(serviceId)) {
                BaseServiceTypeEntity aiLifeServiceEntity = new SmartLockEntity()
                    .parseJsonData(serviceEntity.getData());
                if (aiLifeServiceEntity instanceof SmartLockEntity) {
                    SmartLockEntity entity = (SmartLockEntity) aiLifeServiceEntity;
                    if (entity.getState() != 3) { // 状态不为 3 时返回首页
                        activity.handler.sendEmptyMessage(MSG_FINISH_ADD_SUCCESS);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only status offline for this deviceId ends the screen; any other status, or an empty one, is
     * ignored.
     */
    public static void handleDeviceStatusChanged(AddSmartLockCountdownActivity activity, AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return;
        }
        String status = aiLifeDeviceEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        String deviceId = aiLifeDeviceEntity.getDeviceId();
        if (!TextUtils.equals(activity.deviceId, deviceId)) {
            return;
        }
        if ("offline".equals(status)) {
            activity.handler.sendEmptyMessage(MSG_FINISH_ADD_FAILURE);
        }
    }

    /**
     * Receives the result of discoverSubclass. errCode is only logged, and every result posts the
     * same message.
     */
    public class DiscoverResultCallback implements BaseResultCallback {
        public DiscoverResultCallback() {
        }

        @Override
        public void onResult(int errCode, String errMsg, Object obj) {
            Logger.e(true, LOG_TAG, "errorCode ", errCode);
            handler.sendEmptyMessage(MSG_FINISH_ADD_SUCCESS_APPLET);
        }
    }
}
