/*
 * Runs the countdown screen shown while sub-devices are added through a bridge device. It requests
 * the bridge's sub-device discovery, counts down a fixed window, and decides success from device
 * events. Bus events, timer ticks and discovery callbacks are all posted to the static
 * CountDownHandler, which passes them to the static handler methods. Those methods share the
 * activity's map and lists to follow one device across its add, online and data-changed events. A
 * product id of "0" switches to discover-all mode, where several devices may be counted. Otherwise
 * the first confirmed device ends the screen, and a timeout with nothing counted opens the failure
 * screen.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cafebabe.AddDeviceResultListener;
import cafebabe.AddLogRecord;
import cafebabe.AnalyticsReporter;
import cafebabe.AppContext2;
import cafebabe.BackClickListener;
import cafebabe.BackgroundWorker;
import cafebabe.BaseWebViewClient;
import cafebabe.BridgeCountDownCallback;
import cafebabe.BridgeRegisteredCallback;
import cafebabe.CancelClickListener;
import cafebabe.CloudConfigManager;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.DevicePropertyCallback;
import cafebabe.EventBus;
import cafebabe.LocaleTagUtil;
import cafebabe.Logger2;
import cafebabe.NetworkStateHelper;
import cafebabe.ObjectHandler;
import cafebabe.JsonUtils;
import cafebabe.BaseResultCallback;
import cafebabe.SslHelper;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionPushEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseConditionEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionDeviceDataEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.servicetype.DiscoveryEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cafebabe.AiLifeDeviceApi;

public class AddBridgeSubclassDeviceCountDownActivity extends BaseSmarthomeWebviewActivity {
    public static final String TAG = AddBridgeSubclassDeviceCountDownActivity.class.getSimpleName();
    /**
     * Message codes handled by CountDownHandler.handleMessage. Bus events map onto the add,
     * gathered, online and data-changed codes, and the timer maps onto the countdown and timeout
     * codes.
     */
    private static final int ADD_SUBCLASS_DEVICE = 1001;
    private static final int NEW_SUBCLASS_GATHERED = 1002;
    private static final int ADD_TOTAL_SECONDS_COUNTDOWN_MSG = 1003;
    private static final int ADD_SUBCLASS_DEVICE_PART_TIME_OUT_MSG = 1004;
    private static final int CLEAR_SID_RESULT_CODE = 1005;
    private static final int DEVICE_ONLINE_MESSAGE = 1006;
    private static final int DEVICE_DATA_CHANGED = 1007;
    private static final int REFRESH_DEVICE_LIST = 1008;
    private static final int GET_DEVICE_LIST = 1009;
    /**
     * Delay in milliseconds (50000, i.e. 50 s) before the one-off property query for devices still
     * waiting in deviceInfoMap. It is scheduled in onCreate and again on retry.
     */
    private static final int DELAY_TWENTY_TIME = 50000;
    /**
     * Countdown length in seconds. The timer runs (60 + 1) * 1000 = 61000 ms with a 1000 ms
     * interval, so the shown number can reach 0 before onFinish posts the timeout.
     */
    private static final int TOTAL_SECONDS = 60;
    private static final int RESULT_CODE = 1;
    /**
     * Share of the usable screen width given to the cancel button on a pad in full-window mode;
     * see updateButtonWidth.
     */
    private static final float BTN_WIDTH_PERCENT = 0.5f;
    /**
     * Number of leading device-id characters put in front of each rule name in buildRuleInfo.
     */
    private static final int FETCH_BRACKET = 8;
    /**
     * Both sizes are in dp. COUNT_TEXT makes the outer count layout 115 dp square, and
     * COUNT_LAYOUT_WIDTH_HEIGHT makes the count text and the animated circle inside it 65 dp
     * square.
     */
    private static final int COUNT_TEXT = 115;
    private static final int COUNT_LAYOUT_WIDTH_HEIGHT = 65;
    /**
     * Zero. It is the starting success count, the substring start in buildRuleInfo, and the second
     * discovery argument wherever the flow ends.
     */
    private static final int DEFAULT_SUCCESS_COUNT = 0;

    /**
     * Help page address: taken from the intent, or built from helpDesc in onCreate when the intent
     * has none.
     */
    public String helpUrl;
    public String deviceProdId;
    public String bridgeDeviceId;
    /**
     * User id read from internal storage and copied into every analytics record.
     */
    public String lastId;
    public String helpDeviceId;
    public String helpDesc;
    public String deviceName;
    /**
     * Number of distinct devices confirmed as added; checked at timeout and in finishWithResult.
     */
    public int successCount = DEFAULT_SUCCESS_COUNT;
    public WebView helpWebView;
    public BridgeWebViewClient webViewClient;
    public ProgressWebChromeClient chromeClient;
    public ProgressBar progressBar;
    public LinearLayout helpLayout;
    public LinearLayout errorLayout;
    public FrameLayout countLayout;
    public ImageView animCircle;
    public TextView countText;
    public RelativeLayout titleLayout;
    public HwButton cancelButton;
    public ImageView backButton;
    public TextView titleView;
    public TextView tipText;
    public BaseResultCallback discoveryCallback;
    /**
     * Entities cast from the message object. The online and data-changed handlers compare device
     * id, product id and serial number against them.
     */
    public List<AiLifeDeviceEntity> aiLifeDevices;
    /**
     * Static so the static ClearSidCallback, the timer and the listener can all post to it. Each
     * onCreate replaces it with a handler bound to the new activity.
     */
    public static CountDownHandler handler;
    /**
     * Devices reported by bind or added events, keyed by device id, that are waiting to be seen
     * online. An entry is removed once its online event passes the gateway and product checks.
     */
    public Map<String, DeviceInfoEntity> deviceInfoMap;
    /**
     * Ids of snapshot devices whose serial number appeared in the bridge's discovery data before
     * they came online. Their later online event counts as a success.
     */
    public List<String> excludedDeviceIds;
    /**
     * Serial numbers of snapshot devices that came online before the bridge listed them in its
     * discovery data. A later matching discovery entry counts as a success.
     */
    public List<String> pendingSns;
    /**
     * Ids already counted, so repeated events for one device do not raise successCount twice.
     */
    public List<String> addedDeviceIds;
    public MainHelpEntity mainHelpEntity;
    /**
     * True when the product id is "0". Discovery then runs without a product filter, analytics
     * reports are skipped, and a success does not end the screen early.
     */
    public boolean discoverAll = false;
    /**
     * Maps the four registered bus event names onto message codes and forwards the event intent to
     * the handler, so all event work happens in CountDownHandler. Events with no name, no intent
     * or another name are dropped.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String eventName = event.name;
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            Intent eventIntent = event.intent;
            if (eventIntent == null) {
                return;
            }
            int what;
            switch (eventName) {
                case "device_Added":
                    what = NEW_SUBCLASS_GATHERED;
                    break;
                case "bind_Device":
                    what = ADD_SUBCLASS_DEVICE;
                    break;
                case "device_Status":
                    what = DEVICE_ONLINE_MESSAGE;
                    break;
                case "device_Data_Changed":
                    what = DEVICE_DATA_CHANGED;
                    break;
                default:
                    what = -1;
                    break;
            }
            switch (what) {
                case ADD_SUBCLASS_DEVICE:
                    sendEventMessage(eventIntent, ADD_SUBCLASS_DEVICE);
                    break;
                case NEW_SUBCLASS_GATHERED:
                    sendEventMessage(eventIntent, NEW_SUBCLASS_GATHERED);
                    break;
                case DEVICE_ONLINE_MESSAGE:
                    sendEventMessage(eventIntent, DEVICE_ONLINE_MESSAGE);
                    break;
                case DEVICE_DATA_CHANGED:
                    sendEventMessage(eventIntent, DEVICE_DATA_CHANGED);
                    break;
                default:
                    break;
            }
        }

        // Attaches the intent as message.obj. The handler methods read the device entity back from
        // its "entity_key" extra.
        public final void sendEventMessage(Intent eventIntent, int type) {
            Message message = handler.obtainMessage(type);
            message.obj = eventIntent;
            message.sendToTarget();
        }
    };

    /**
     * Each tick posts a countdown message and the end posts the timeout message. The shown number
     * comes from CountDownHandler.remainingSeconds, not from the tick's remaining millis.
     */
    public CountDownTimer countDownTimer = new CountDownTimer((TOTAL_SECONDS + 1) * 1000, 1000) {
        @Override
        public void onTick(long seconds) {
            handler.sendEmptyMessage(ADD_TOTAL_SECONDS_COUNTDOWN_MSG);
        }

        @Override
        public void onFinish() {
            handler.sendEmptyMessage(ADD_SUBCLASS_DEVICE_PART_TIME_OUT_MSG);
        }
    };

    /**
     * Reads the bridge id, the help URL and the product help entity from the intent, then sets up
     * the tracking collections. It requests registered devices and discovery, starts the countdown
     * and the delayed device query, and registers for bus events. Only after that does it build
     * the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.error(true, TAG, "intent is empty");
            finish();
        } else {
            SafeIntent newIntent = new SafeIntent(intent);
            helpUrl = newIntent.getStringExtra("sendBridgeDeviceHelpDescUrl");
            bridgeDeviceId = newIntent.getStringExtra("sendBridgeDeviceIdKey");
            Serializable deviceInfo = newIntent.getSerializableExtra("sendBridgeDeviceInfoKey");
            if (deviceInfo instanceof MainHelpEntity) {
                // Both the product id and the help device id come from the entity's device id.
                mainHelpEntity = (MainHelpEntity) deviceInfo;
                deviceName = GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpEntity);
                deviceProdId = mainHelpEntity.getDeviceId();
                helpDeviceId = mainHelpEntity.getDeviceId();
                helpDesc = mainHelpEntity.getHelpDesc();
                // When no URL was passed: a help device id of "0" means helpDesc is the whole URL.
                // Otherwise helpDesc is treated as a path and appended to the cloud root.
                if (TextUtils.isEmpty(helpUrl)) {
                    if (TextUtils.equals(helpDeviceId, "0")) {
                        helpUrl = helpDesc;
                    } else {
                        StringBuilder urlBuilder = new StringBuilder();
                        StringUtils2.appendCloudRoot(urlBuilder);
                        helpUrl = urlBuilder.append(helpDesc).toString();
                    }
                }
            } else {
                Logger2.error(true, TAG, "intent serializable error");
                finish();
            }
        }

        // A "0" product id turns on discover-all mode, and discovery is then requested with an
        // empty product filter.
        if (TextUtils.equals(deviceProdId, "0")) {
            discoverAll = true;
        }
        // The handler must exist before the timer starts and the listener registers, because both
        // post to it.
        discoveryCallback = new ClearSidCallback();
        handler = new CountDownHandler(this);
        deviceInfoMap = new HashMap<>();
        excludedDeviceIds = new ArrayList<>();
        pendingSns = new ArrayList<>();
        addedDeviceIds = new ArrayList<>();
        lastId = DataBaseApi.getInternalStorage("last_id");
        BridgeDeviceManager.getBridgeSubclassRegisteredDevices(false, bridgeDeviceId, new BridgeRegisteredCallback(this),
            1);
        // Add-start analytics are sent only in single-product mode.
        if (!discoverAll) {
            AnalyticsReporter.reportAddStart(buildManualAddInfo());
        }
        // Discovery is requested only for a valid product id. The second argument is 1 here and 0
        // wherever the flow ends.
        if (!DeviceCapabilityChecker.isInvalid(deviceProdId)) {
            BridgeDeviceManager.discoverSubclass(discoveryCallback, 1, discoverAll ? "" : deviceProdId);
        }
        countDownTimer.start();
        // Schedules the one-off query for added devices that have not yet come online.
        handler.sendEmptyMessageDelayed(GET_DEVICE_LIST, DELAY_TWENTY_TIME);
        EventBus.register(eventListener, 0, "bind_Device", "device_Added", "device_Status", "device_Data_Changed");
        setContentView(R.layout.activity_add_bridge_device_count_down);
        titleLayout = findViewById(R.id.bridge_subclass_add_title);
        helpLayout = findViewById(R.id.bridge_subclass_device_help);
        errorLayout = findViewById(R.id.ll_et_work_error);
        progressBar = findViewById(R.id.bridge_subclass_device_pb);
        countLayout = findViewById(R.id.bridge_subclass_count_layout);
        backButton = titleLayout.findViewById(R.id.common_title_back);
        titleView = titleLayout.findViewById(R.id.common_title_text);
        cancelButton = findViewById(R.id.bridge_subclass_device_btn_cancel);
        // Sizes the cancel button for the current window; onConfigurationChanged repeats this.
        updateButtonWidth();
        countText = findViewById(R.id.bridge_subclass_count_text);
        if (!TextUtils.isEmpty(deviceName)) {
            titleView.setText(getString(R.string.add_device_guide_pre_title, deviceName));
        }
        animCircle = findViewById(R.id.anim_circle);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scan_hilink_device_small);
        animCircle.setAnimation(animation);
        tipText = findViewById(R.id.bridge_count_down_tip);
        if (TextUtils.equals(deviceProdId, "113L")) {
            tipText.setText(R.string.bridge_device_adding2);
        }
        progressBar.setVisibility(View.VISIBLE);
        helpLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        // Each of the three size overrides applies only when the parent layout is of the expected
        // type; otherwise the XML sizes stay.
        ViewGroup.LayoutParams layoutParams = countLayout.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams relativeLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            relativeLayoutParams.width = WindowUtils.dpToPxWithContext(this, COUNT_TEXT);
            relativeLayoutParams.height = WindowUtils.dpToPxWithContext(this, COUNT_TEXT);
        }
        ViewGroup.LayoutParams layoutParams2 = countText.getLayoutParams();
        if (layoutParams2 instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams relativeLayoutParams = (FrameLayout.LayoutParams) layoutParams2;
            relativeLayoutParams.width = WindowUtils.dpToPxWithContext(this, COUNT_LAYOUT_WIDTH_HEIGHT);
            relativeLayoutParams.height = WindowUtils.dpToPxWithContext(this, COUNT_LAYOUT_WIDTH_HEIGHT);
        }
        ViewGroup.LayoutParams layoutParams3 = animCircle.getLayoutParams();
        if (layoutParams3 instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams relativeLayoutParams = (FrameLayout.LayoutParams) layoutParams3;
            relativeLayoutParams.width = WindowUtils.dpToPxWithContext(this, COUNT_LAYOUT_WIDTH_HEIGHT);
            relativeLayoutParams.height = WindowUtils.dpToPxWithContext(this, COUNT_LAYOUT_WIDTH_HEIGHT);
        }
        // Only these three product ids get an embedded help page. For the rest helpWebView stays
        // null, and onNetworkRetry and onDestroy skip their web view steps.
        if (TextUtils.equals(deviceProdId, "113D") || TextUtils.equals(
            deviceProdId, "113C") || TextUtils.equals(
            deviceProdId, "113B")) {
            if (!TextUtils.isEmpty(helpUrl)) {
                // String.replace changes every occurrence of "help" in the URL, not only one path
                // segment.
                helpUrl = helpUrl.replace("help", "help2");
            }
            // Built on the application context and added to helpLayout in code, so onDestroy must
            // remove and destroy it.
            helpWebView = new WebView(AppContext2.getAppContext());
            webViewClient = new BridgeWebViewClient(helpUrl);
            chromeClient = new ProgressWebChromeClient();
            helpWebView.setWebViewClient(webViewClient);
            helpWebView.setWebChromeClient(chromeClient);
            WebSettings webSettings = helpWebView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // JavaScript is on and this activity is exposed as "hilink", so pages can call its
            // @JavascriptInterface methods getAppLanguageSync and isDarkMode. File and content
            // access are turned off.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);
            webSettings.setGeolocationEnabled(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            helpWebView.addJavascriptInterface(this, "hilink");
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            NetworkStateHelper.setWebContentsDebuggingEnabled(false);
            // Removes the named interfaces that older WebView versions register on their own.
            helpWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            helpWebView.removeJavascriptInterface("accessibility");
            helpWebView.removeJavascriptInterface("accessibilityTraversal");
            // The scrollbar overlay setting is applied only below API 23.
            if (Build.VERSION.SDK_INT < 23) {
                helpWebView.setVerticalScrollbarOverlay(true);
            }

            helpLayout.addView(helpWebView);
            // The page loads only when helpDesc ends in "/help.html" and starts with the help
            // device id, or when that id is "0". For example, helpDesc "X1/help.html" with id "X1"
            // loads; otherwise the web view stays empty.
            if (!TextUtils.isEmpty(helpDesc)) {
                boolean fromCloudForDoor = !TextUtils.isEmpty(helpDesc)
                    && helpDesc.trim().endsWith("/help.html")
                    && !TextUtils.isEmpty(helpDeviceId) && helpDesc.trim().startsWith(helpDeviceId);
                if (fromCloudForDoor || TextUtils.equals(helpDeviceId, "0")) {
                    helpWebView.loadUrl(helpUrl);
                }
            }
        }
        backButton.setOnClickListener(new BackClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Handles the flag returned by AddBridgeDeviceFailureActivity, which the timeout starts with
     * request code RESULT_CODE. Only RESULT_OK with data is acted on, and the request code itself
     * is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {
            String resultCodeString = data.getStringExtra("result_flag");
            if (TextUtils.equals(resultCodeString, "cancel")) {
                finishWithResult();
            } else if (TextUtils.equals(resultCodeString, "retry")) {
                // Retry restarts the whole window. It cancels the timer, resets the shown count to
                // 60, restarts the timer, reschedules the device query, requests discovery again
                // and reports a new add start.
                if (countDownTimer != null && handler != null) {
                    countDownTimer.cancel();
                    handler.remainingSeconds = TOTAL_SECONDS;
                    countDownTimer.start();
                    handler.sendEmptyMessageDelayed(GET_DEVICE_LIST, DELAY_TWENTY_TIME);
                    BridgeDeviceManager.discoverSubclass(discoveryCallback, 1, deviceProdId);
                    if (!discoverAll) {
                        AnalyticsReporter.reportAddStart(buildManualAddInfo());
                    }
                }
            } else if (TextUtils.equals(resultCodeString, "reset") || TextUtils.equals(
                resultCodeString, "config") || TextUtils.equals(resultCodeString,
                "restore")) {
                // reset, config and restore are handed back unchanged to this screen's caller with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("result_flag", resultCodeString);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Logger2.warn(true, TAG, "error result code");
            }
        }
    }

    /**
     * Ends discovery (argument 0) and reports CANCEL before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        BridgeDeviceManager.discoverSubclass(discoveryCallback, DEFAULT_SUCCESS_COUNT, deviceProdId);
        reportResult("CANCEL");
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateButtonWidth();
    }

    /**
     * Needs helpWebView and the base class's noNetworkView, otherwise it does nothing. It moves
     * the web view back out of the error state, hides the error layout and reloads. When
     * NetworkUtil reports no connected type (-1), the reload uses the cache first.
     */
    @Override
    public void onNetworkRetry() {
        if (helpLayout != null && helpWebView != null && noNetworkView != null) {
            // Removing before adding keeps each view attached at most once, because
            // ViewGroup.addView throws if the child already has a parent.
            helpLayout.removeView(helpWebView);
            errorLayout.removeView(noNetworkView);
            helpLayout.addView(helpWebView);
            errorLayout.setVisibility(View.GONE);
            WebSettings webSettings = helpWebView.getSettings();
            if (NetworkUtil.getConnectedType() == -1) {
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
            helpWebView.reload();
        }
    }

    /**
     * Tears down the web view and the error view, then unregisters the listener and cancels the
     * timer, so no further events or ticks are posted for this activity.
     */
    @Override
    public void onDestroy() {
        if (helpLayout != null) {
            if (helpWebView != null) {
                if (webViewClient != null) {
                    webViewClient = null;
                }
                if (chromeClient != null) {
                    chromeClient = null;
                }
                helpWebView.removeAllViews();
                helpWebView.destroy();
                helpWebView = null;
            }
            helpLayout.removeAllViews();
        }
        if (errorLayout != null) {
            if (noNetworkView != null) {
                noNetworkView = null;
            }
            errorLayout.removeAllViews();
        }
        EventBus.unregister(eventListener);
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * On a pad in full-window mode the button gets half of the screen width minus 32 dp. For
     * example, 1600 px wide at density 2 gives (1600 - 64) * 0.5 = 768 px; elsewhere the button
     * matches its parent.
     */
    public final void updateButtonWidth() {
        if (cancelButton == null) {
            Logger2.warn(true, TAG, "mButton == null");
            return;
        }
        ViewGroup.LayoutParams params = cancelButton.getLayoutParams();
        if (params == null) {
            return;
        }
        DisplayMetrics displayMetrics = WindowUtils.getRealDisplayMetrics(this);
        if (displayMetrics == null) {
            Logger2.warn(true, TAG, "displayMetrics == null");
            return;
        }
        if (WindowUtils.isPadFullWindow(this)) {
            params.width = (int) ((displayMetrics.widthPixels
                - WindowUtils.dpToPxWithContext(this, 32.0F))
                * (BTN_WIDTH_PERCENT));
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        cancelButton.setLayoutParams(params);
    }

    /**
     * Called from page JavaScript through the "hilink" interface; returns the app's language tag.
     */
    @Override
    @JavascriptInterface
    public String getAppLanguageSync() {
        return LocaleTagUtil.getLanguageTag();
    }

    /**
     * Lets the help page ask whether the app is in dark mode.
     */
    @JavascriptInterface
    public boolean isDarkMode() {
        return DarkModeUtils2.isDarkMode();
    }

    /**
     * Turns one rule object from the asset into a RuleInfoEntity for deviceId. Any input is first
     * round-tripped through JSON, but only a JSONObject gets the extra steps. Those set the author
     * to the current home id and prefix the name with the first 8 id characters ("ABCDEFGH1234"
     * and "Alarm" give "ABCDEFGHAlarm"). They also re-parse conditions and actions and point push
     * intents and device-data conditions at deviceId. deviceId needs at least 8 characters for the
     * substring.
     */
    public final <T> RuleInfoEntity buildRuleInfo(String deviceId, T ruleObject) {
        RuleInfoEntity ruleInfo = CloudConfigManager.INSTANCE.fromJson(JSON.toJSONString(ruleObject),
            RuleInfoEntity.class);
        if (ruleObject instanceof JSONObject && ruleInfo != null) {
            JSONObject object = (JSONObject) ruleObject;
            ruleInfo.setAuthor(DataBaseApi.getCurrentHomeId());
            ruleInfo.setName(deviceId.substring(DEFAULT_SUCCESS_COUNT, FETCH_BRACKET) + ruleInfo.getName());
            // 获取conditions 并复制给ruleInfo
            JSONArray conditionsObject = object.getJSONArray("conditions");
            // Elements are parsed as ConditionDeviceDataEntity. A missing array leaves conditions
            // null, and elements that parse to null are dropped.
            List<BaseConditionEntity> conditions = null;
            if (conditionsObject != null) {
                conditions = new ArrayList<>(conditionsObject.size());
                for (int i = 0; i < conditionsObject.size(); i++) {
                    ConditionDeviceDataEntity condition = JSON.parseObject(conditionsObject.getJSONObject(i)
                        .toJSONString(), ConditionDeviceDataEntity.class);
                    if (condition != null) {
                        conditions.add(condition);
                    }
                }
            }
            ruleInfo.setConditions(conditions);

            // 获取actions 并复制给ruleInfo
            JSONArray actionsObject = object.getJSONArray("actions");
            // Actions are parsed as ActionPushEntity, and only those with a push click parameter
            // get their intent replaced.
            List<BaseActionEntity> actions = null;
            if (actionsObject != null) {
                actions = new ArrayList<>(actionsObject.size());
                for (int i = 0; i < actionsObject.size(); i++) {
                    ActionPushEntity action = CloudConfigManager.INSTANCE.fromJson(actionsObject.getJSONObject(i)
                        .toJSONString(), ActionPushEntity.class);
                    if (action != null) {
                        if (action.getPushInfo() != null && action.getPushInfo().getClickAction() != null
                            && action.getPushInfo().getClickAction().getParameter() != null) {
                            // 替换intent中{deviceId}
                            String newIntent = "intent://push.vendor.example/push_data?action=jumpToDeviceActivity&para=deviceId&deviceId={deviceId}#Intent;scheme=smarthome;end"
                                .replace("{deviceId}", deviceId);
                            // The fixed template replaces whatever intent the asset held, so every
                            // push intent carries this deviceId.
                            action.getPushInfo().getClickAction().getParameter().setIntent(newIntent);
                        }
                        actions.add(action);
                    }
                }
            }
            ruleInfo.setActions(actions);

            // A null condition list returns early here, and the caller also skips such rules.
            if (ruleInfo.getConditions() == null) {
                return ruleInfo;
            }
            // conditions内容更新
            for (BaseConditionEntity condition : ruleInfo.getConditions()) {
                // Only device-data conditions carry a device to rebind; each one's device info
                // gets the new deviceId.
                if (!(condition instanceof ConditionDeviceDataEntity)) {
                    continue;
                }
                ConditionDeviceDataEntity deviceDataCondition = (ConditionDeviceDataEntity) condition;
                if (deviceDataCondition.getDeviceInfo() != null) {
                    deviceDataCondition.getDeviceInfo().setDeviceId(deviceId);
                }
            }
        }
        return ruleInfo;
    }

    /**
     * Start record for analytics, sent from onCreate and on retry when not in discover-all mode.
     */
    public final AddLogRecord buildManualAddInfo() {
        AddLogRecord record = new AddLogRecord();
        record.userId = lastId;
        record.productId = deviceProdId;
        if (mainHelpEntity != null) {
            record.deviceModel = mainHelpEntity.getDeviceModel();
            record.deviceType = mainHelpEntity.getDeviceTypeId();
        }
        record.addMode = "manual";
        record.failDescription = "";
        return record;
    }

    /**
     * Result record carrying the given cause code; this class passes CANCEL, TIMEOUT or SUCCESS.
     * Nothing is sent in discover-all mode.
     */
    public final void reportResult(String result) {
        if (!discoverAll) {
            AddLogRecord record = new AddLogRecord();
            record.userId = lastId;
            record.productId = deviceProdId;
            if (mainHelpEntity != null) {
                record.deviceModel = mainHelpEntity.getDeviceModel();
                record.deviceType = mainHelpEntity.getDeviceTypeId();
            }
            record.causeCode = result;
            record.addMode = "OTHTER";
            record.failDescription = "";
            AnalyticsReporter.reportAddResult(record);
        }
    }

    /**
     * Passes every message of this screen to the activity it was built with. remainingSeconds is
     * the value shown on the next tick and is reset to 60 on retry.
     */
    public static class CountDownHandler extends ObjectHandler {
        public int remainingSeconds = TOTAL_SECONDS;

        public CountDownHandler(AddBridgeSubclassDeviceCountDownActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            // ObjectHandler passes the activity as object; a null activity or message is ignored.
            AddBridgeSubclassDeviceCountDownActivity activity = (AddBridgeSubclassDeviceCountDownActivity) object;
            if (activity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case ADD_SUBCLASS_DEVICE:
                case NEW_SUBCLASS_GATHERED:
                    AddBridgeSubclassDeviceCountDownActivity.handleAddMessage(activity, msg);
                    break;
                // Shows the current value, then decrements it: the first tick shows 60, the next
                // 59, and so on.
                case ADD_TOTAL_SECONDS_COUNTDOWN_MSG:
                    activity.countText.setText(String.valueOf(remainingSeconds));
                    --remainingSeconds;
                    break;
                // Timeout with nothing counted ends discovery, reports TIMEOUT and opens the
                // failure screen, whose flag comes back to onActivityResult. With at least one
                // device counted, it finishes with the result instead.
                case ADD_SUBCLASS_DEVICE_PART_TIME_OUT_MSG:
                    if (activity.successCount == AddBridgeSubclassDeviceCountDownActivity.DEFAULT_SUCCESS_COUNT) {
                        BridgeDeviceManager.discoverSubclass(activity.discoveryCallback,
                            AddBridgeSubclassDeviceCountDownActivity.DEFAULT_SUCCESS_COUNT, activity.deviceProdId);
                        activity.reportResult("TIMEOUT");
                        Intent intent = new Intent();
                        intent.setClass(activity, AddBridgeDeviceFailureActivity.class);
                        intent.putExtra("sendAddingBridgeDeviceProdId", activity.deviceProdId);
                        activity.startActivityForResult(intent, RESULT_CODE);
                    } else {
                        activity.finishWithResult();
                    }
                    break;
                // Posted by ClearSidCallback after any discovery result.
                case CLEAR_SID_RESULT_CODE:
                    DeviceManager.getInstance().clearControlSid();
                    break;
                case DEVICE_ONLINE_MESSAGE:
                    AddBridgeSubclassDeviceCountDownActivity.handleOnlineMessage(activity, msg);
                    break;
                case DEVICE_DATA_CHANGED:
                    AddBridgeSubclassDeviceCountDownActivity.handleDeviceChangedMessage(activity, msg);
                    break;
                case REFRESH_DEVICE_LIST:
                    // Replaces the snapshot of known devices used to match online and discovery
                    // events. The list is filled by REFRESH_DEVICE_LIST messages; the online and
                    // data-changed handlers skip it while null.
                    activity.aiLifeDevices = JsonUtils.castList(msg.obj,
                        AiLifeDeviceEntity.class);
                    break;
                // Runs once, 50000 ms after start or retry, and finishWithResult removes it if
                // still pending. Each device left in deviceInfoMap gets a property query answered
                // through DevicePropertyCallback.
                case GET_DEVICE_LIST:
                    // 查询尚未上线的已添加设备
                    if (activity.deviceInfoMap != null && !activity.deviceInfoMap.isEmpty()) {
                        for (String deviceId : activity.deviceInfoMap.keySet()) {
                            BackgroundWorker.getInstance().getDeviceProperty(true, deviceId,
                                new DevicePropertyCallback(activity));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles bind and added events. It records the device's id and info in deviceInfoMap for the
     * later online check. For devices matching product "113L" it also renames the device to
     * deviceName and creates the rules from the bridge/lock_rule.json asset.
     */
    public static void handleAddMessage(AddBridgeSubclassDeviceCountDownActivity activity, Message msg) {
        if (msg == null) {
            Logger2.warn(true, TAG, "disposeBridgeSubclassAddMessage parameter error");
            return;
        }
        Object messageObj = msg.obj;
        if (messageObj instanceof Intent) {
            Intent intent = (Intent) messageObj;
            Serializable serializableExtra = StringUtils2.getSafeSerializableExtra(
                intent, "entity_key");
            if (!(serializableExtra instanceof AiLifeDeviceEntity)) {
                Logger2.warn(true, TAG, "serializableExtra parameter error");
                return;
            }
            AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) serializableExtra;
            // The entry is stored even when the device info is null; handleOnlineMessage then
            // reads a null product id for it.
            activity.deviceInfoMap.put(aiLifeDeviceEntity.getDeviceId(), aiLifeDeviceEntity.getDeviceInfo());
            if (aiLifeDeviceEntity.getDeviceInfo() != null && StringUtils2.matchesProductId(aiLifeDeviceEntity,
                "113L")) {
                String homeId = DataBaseApi.getCurrentHomeId();
                ModifyDeviceNameEntity modifyDeviceNameEntity = new ModifyDeviceNameEntity();
                modifyDeviceNameEntity.setName(activity.deviceName);
                AiLifeDeviceApi.modifyDeviceName(homeId, aiLifeDeviceEntity.getDeviceId(),
                    modifyDeviceNameEntity, new BridgeCountDownCallback(activity));
                InputStream inputStream = null;
                String deviceId = aiLifeDeviceEntity.getDeviceId();
                try {
                    inputStream = activity.getAssets().open("bridge/lock_rule.json");
                    // The whole asset is read into a buffer sized by available(). An empty asset is
                    // skipped, and a parse failure aborts all rules, not just one.
                    int available = inputStream.available();
                    if (available != 0) {
                        byte[] buffer = new byte[available];
                        int total = 0;
                        int count;
                        // read() may return fewer bytes than asked, so the loop keeps reading
                        // until the buffer is full or the stream ends. A short read leaves total
                        // below the length, and then no rule is created.
                        while (total < buffer.length && (count = inputStream.read(buffer, total, buffer.length - total)) > 0) {
                            total += count;
                        }
                        if (total == buffer.length) {
                            String result = new String(buffer, StandardCharsets.UTF_8);
                            JSONArray jsonArray = JSON.parseArray(result);
                            // A null parse result returns here, and the finally block still closes
                            // the stream.
                            if (jsonArray == null) {
                                return;
                            }
                            for (Object ruleObject : jsonArray) {
                                if (ruleObject == null) {
                                    continue;
                                }
                                RuleInfoEntity ruleInfo = activity.buildRuleInfo(deviceId, ruleObject);
                                // Rules without conditions are not sent.
                                if (ruleInfo != null && ruleInfo.getConditions() != null) {
                                    BackgroundWorker.getInstance().createRule(ruleInfo,
                                        new AddDeviceResultListener(activity));
                                }
                            }
                        }
                    }
                } catch (IOException | JSONException | NumberFormatException e) {
                    Logger2.error(true, TAG, "inputStream IOException");
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Logger2.error(true, TAG, "finally inputStream IOException");
                        }
                    }
                }
            }
        } else {
            Logger2.warn(true, TAG, "disposeBridgeSubclassAddMessage object parameter error");
        }
    }

    /**
     * Decides whether a status event confirms a device. An offline event matters only for the
     * bridge itself, which closes the screen. An online device counts if an add event recorded it
     * and it passes the gateway and product checks, or if it is in excludedDeviceIds. Otherwise a
     * matching snapshot device only has its serial number parked in pendingSns.
     */
    public static void handleOnlineMessage(AddBridgeSubclassDeviceCountDownActivity activity, Message msg) {
        if (msg == null) {
            Logger2.warn(true, TAG, "disposeBridgeSubclassOnlineMessage parameter error");
            return;
        }
        Object messageObj = msg.obj;
        if (messageObj instanceof Intent) {
            Intent intent = (Intent) messageObj;
            Serializable serializableExtra = StringUtils2.getSafeSerializableExtra(
                intent, "entity_key");
            if (serializableExtra instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) serializableExtra;
                if (TextUtils.equals(aiLifeDeviceEntity.getStatus(), "offline")) {
                    if (TextUtils.equals(activity.bridgeDeviceId, aiLifeDeviceEntity.getDeviceId())) {
                        activity.finish();
                    }
                    return;
                }
                boolean isAdded = false;
                if (activity.deviceInfoMap.containsKey(aiLifeDeviceEntity.getDeviceId())) {
                    DeviceInfoEntity recordedInfo = activity.deviceInfoMap.get(aiLifeDeviceEntity.getDeviceId());
                    String productId = recordedInfo == null ? null : recordedInfo.getProductId();
                    String gatewayId = aiLifeDeviceEntity.getGatewayId();
                    CommonLibUtil.fuzzyData(gatewayId);
                    // The gateway must pass checkGateWallId against the bridge id. In discover-all
                    // mode any recorded product passes the product check.
                    if (BridgeDeviceManager.checkGateWallId(activity.bridgeDeviceId, gatewayId)
                        && (TextUtils.equals(productId, activity.deviceProdId) || activity.discoverAll)) {
                        isAdded = true;
                    }
                    if (isAdded) {
                        activity.deviceInfoMap.remove(aiLifeDeviceEntity.getDeviceId());
                    }
                } else if (activity.excludedDeviceIds.contains(aiLifeDeviceEntity.getDeviceId())) {
                    activity.excludedDeviceIds.remove(aiLifeDeviceEntity.getDeviceId());
                    isAdded = true;
                } else if (activity.aiLifeDevices != null) {
                    for (AiLifeDeviceEntity entity : activity.aiLifeDevices) {
                        if (entity.getDeviceInfo() == null || !TextUtils.equals(entity.getDeviceId(),
                            aiLifeDeviceEntity.getDeviceId())) {
                            continue;
                        }
                        // The serial number is added only once; in discover-all mode any product
                        // qualifies.
                        if (((activity.deviceProdId.equals(entity.getDeviceInfo().getProductId())) || activity
                            .discoverAll) && !activity.pendingSns.contains(entity.getDeviceInfo().getSn())) {
                            activity.pendingSns.add(entity.getDeviceInfo().getSn());
                        }
                    }
                }
                // Counting is guarded by addedDeviceIds. Single-product mode finishes on the first
                // confirmed device, even one that was already counted.
                if (isAdded) {
                    if (!activity.addedDeviceIds.contains(aiLifeDeviceEntity.getDeviceId())) {
                        activity.addedDeviceIds.add(aiLifeDeviceEntity.getDeviceId());
                        activity.successCount++;
                    }
                    if (!activity.discoverAll) {
                        activity.finishWithResult();
                    }
                }
            }
        } else {
            Logger2.warn(true, TAG, "disposeBridgeSubclassOnlineMessage object parameter error");
        }
    }

    /**
     * Reacts only to data changes of the bridge itself and reads the serial number of each
     * "discovery" service entry. A serial already in pendingSns counts a success and is removed.
     * Otherwise, snapshot devices matched by that serial are put in excludedDeviceIds so their
     * later online event counts.
     */
    public static void handleDeviceChangedMessage(AddBridgeSubclassDeviceCountDownActivity activity, Message msg) {
        if (msg == null) {
            Logger2.warn(true, TAG, "handleDeviceChangedMessage parameter error");
            return;
        }
        Object messageObj = msg.obj;
        if (messageObj instanceof Intent) {
            Intent intent = (Intent) messageObj;
            Serializable serializableExtra = StringUtils2.getSafeSerializableExtra(
                intent, "entity_key");
            if (serializableExtra instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) serializableExtra;
                if (TextUtils.equals(aiLifeDeviceEntity.getDeviceId(), activity.bridgeDeviceId)) {
                    List<ServiceEntity> serviceEntityList = aiLifeDeviceEntity.getServices();
                    if (serviceEntityList != null) {
                        for (ServiceEntity serviceEntity : serviceEntityList) {
                            if (serviceEntity == null) {
                                continue;
                            }
                            if (TextUtils.equals(serviceEntity.getServiceId(), "discovery")) {
                                DiscoveryEntity discoveryEntity = new DiscoveryEntity();
                                discoveryEntity.parseJsonData(serviceEntity.getData());
                                if (TextUtils.isEmpty(discoveryEntity.getSn())) {
                                    continue;
                                }
                                if (activity.pendingSns.contains(discoveryEntity.getSn())) {
                                    if (!activity.addedDeviceIds.contains(aiLifeDeviceEntity.getDeviceId())) {
                                        activity.addedDeviceIds.add(aiLifeDeviceEntity.getDeviceId());
                                        activity.successCount++;
                                    }
                                    // The serial is removed after use, so one discovery entry
                                    // counts once.
                                    activity.pendingSns.remove(discoveryEntity.getSn());
                                    if (!activity.discoverAll) {
                                        activity.finishWithResult();
                                    }
                                } else if (activity.aiLifeDevices != null) {
                                    for (AiLifeDeviceEntity entity : activity.aiLifeDevices) {
                                        // && binds tighter than ||. An entry matches when its
                                        // serial and product match, or, in discover-all mode,
                                        // whenever its id is not yet excluded. In that second case
                                        // every snapshot device with device info is added.
                                        if (entity != null && entity.getDeviceInfo() != null && (TextUtils.equals(
                                            discoveryEntity.getSn(), entity.getDeviceInfo()
                                                .getSn()) && StringUtils2.isSameProductIdReversed(entity,
                                            activity.deviceProdId) || activity.discoverAll && !activity.excludedDeviceIds
                                            .contains(entity.getDeviceId()))) {
                                            activity.excludedDeviceIds.add(entity.getDeviceId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            Logger2.warn(true, TAG, "handleDeviceChangedMessage object parameter error");
        }
    }

    /**
     * Ends discovery, drops a pending device query and returns to the caller. Discover-all with
     * successes returns "success" plus the count, so three devices give count 3. Every other case
     * returns "cancel", after reporting SUCCESS when a single-product add succeeded.
     */
    public final void finishWithResult() {
        BridgeDeviceManager.discoverSubclass(discoveryCallback, DEFAULT_SUCCESS_COUNT, deviceProdId);
        if (handler.hasMessages(GET_DEVICE_LIST)) {
            handler.removeMessages(GET_DEVICE_LIST);
        }
        Intent intent = new Intent();
        if (discoverAll && successCount > DEFAULT_SUCCESS_COUNT) {
            intent.putExtra("result_flag", "success");
            intent.putExtra("count", successCount);
        } else {
            if (successCount > DEFAULT_SUCCESS_COUNT) {
                reportResult("SUCCESS");
            }
            intent.putExtra("result_flag", "cancel");
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    /**
     * Static, so it posts through the static handler. Any discovery result, whatever its error
     * code, leads to clearing the control sid.
     */
    public static class ClearSidCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String msg, Object object) {
            handler.sendEmptyMessage(CLEAR_SID_RESULT_CODE);
        }
    }

    /**
     * Tracks the page being loaded. A navigation request for that same URL reloads the page before
     * the base class decides.
     */
    public class BridgeWebViewClient extends BaseWebViewClient {
        public String currentUrl;

        public BridgeWebViewClient(String initUrl) {
            currentUrl = initUrl;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            currentUrl = url;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The script runs after each finished page and makes every img fill the width with
            // automatic height.
            if (webView != null) {
                // Defines showNormalSize in the page, then calls it.
                String jsStr = "javascript:function showNormalSize(){var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}}showNormalSize();";
                webView.loadUrl(jsStr);
            }
            super.onPageFinished(webView, url);
        }

        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // A missing request or web view returns true, so the WebView does not load it.
            if (request == null || webView == null) {
                Logger2.warn(true, TAG, "shouldOverrideUrlLoading param is empty");
                return true;
            }
            if (request.getUrl() != null && TextUtils.equals(currentUrl, request.getUrl().toString())) {
                webView.reload();
            }
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            if (error != null) {
                SslHelper.verifyWebViewCertificate(handler, error, AddBridgeSubclassDeviceCountDownActivity.this);
            }
        }

        @RequiresApi(api = 23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for sub-resources are ignored; only main-frame failures change the layout.
            if (request != null && !request.isForMainFrame()) {
                return;
            }
            if (error == null) {
                Logger2.warn(true, TAG, "resourceError is null");
                return;
            }
            int errorCode = error.getErrorCode();
            // Handshake, timeout, connect, authentication and host lookup failures swap the web
            // view for the no-network view. Any other error hides the error layout.
            switch (errorCode) {
                case ERROR_FAILED_SSL_HANDSHAKE:
                case ERROR_TIMEOUT:
                case ERROR_CONNECT:
                case ERROR_AUTHENTICATION:
                case ERROR_HOST_LOOKUP:
                    if (helpLayout != null && noNetworkView != null && errorLayout != null) {
                        helpLayout.removeView(helpWebView);
                        errorLayout.removeView(noNetworkView);
                        errorLayout.addView(noNetworkView);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    if (noNetworkView != null && errorLayout != null) {
                        errorLayout.removeView(noNetworkView);
                        errorLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Hides the bar from 80 percent on, so it can vanish before the page has fully loaded; below
     * that it shows the progress value.
     */
    public class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress >= 80) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
    }
}
