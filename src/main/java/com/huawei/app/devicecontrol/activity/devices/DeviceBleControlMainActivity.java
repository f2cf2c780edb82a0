/*
 * Hosts a Bluetooth device's control page in a WebView. init builds the page URL from the cloud H5
 * host plus a product template path, a profile URI or a debug-only stored override, configures the
 * WebView and its JS bridges, then loads the page; it relies on initView having already found the
 * webView. The web and chrome clients report load start, progress, finish and errors to
 * MainHandler as numbered messages. MainHandler reveals the root view, shows the no-network view
 * or restores the title. Events from the page and other screens arrive over EventBus and go
 * through handleBridgeEvent, which navigates, restyles the title bar or sets goBackInWeb.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cafebabe.AppContext2;
import cafebabe.ConnectionState;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceListRefresher;
import cafebabe.DeviceNameHelper;
import cafebabe.EventBus;
import cafebabe.ImageViewUtils;
import cafebabe.LogMasker;
import cafebabe.Logger2;
import cafebabe.AppLogger;
import cafebabe.NetworkStateHelper;
import cafebabe.NetworkUtils2;
import cafebabe.NpsCheckManager;
import cafebabe.ObjectHandler;
import cafebabe.AppPermissionManager;
import cafebabe.SslHelper;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.OnDrawWebView;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.UriInfo;
import com.huawei.hwcloudjs.JsClientApi;
import com.huawei.hwcloudjs.service.hms.HmsCoreApi;
import com.huawei.smarthome.ble.manager.BleBluetoothManager;
import com.huawei.smarthome.ble.manager.BleJsManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import cafebabe.ScreenUtils;
import cafebabe.AccessoryBluetoothManager;

/**
 * The page state lives in public fields. The static MainHandler, LayoutResizer, BackClickListener
 * and handleBridgeEvent read and write these fields directly instead of going through methods.
 */
public class DeviceBleControlMainActivity extends BaseDeviceActivity {
    public static final String TAG6 = DeviceBleControlMainActivity.class.getSimpleName();

    static {
        // Runs once when the class loads, so HmsCoreApi is registered before any instance calls
        // JsClientApi.createApi in init.
        JsClientApi.registerJsApi(HmsCoreApi.class);
    }

    /**
     * isBackPressedSupported returns false for these product ids. For those products,
     * onBackPressed finishes right away instead of stepping back through WebView history.
     */
    public static final List<String> noBackProducts = Arrays.asList("107G", "107I", "108O", "108Z", "108W", "112G");

    // 是否第一次加载
    public boolean firstLoad = true;

    /**
     * Set in init together with chromeClient. releaseResources nulls both references before it
     * destroys the WebView.
     */
    public H5WebViewClient webViewClient;

    public ProgressChromeClient chromeClient;

    /**
     * Created in init. It is bound to webView, given messageHandler as its device handler and,
     * when device info exists, given the current device. It is reset in releaseResources.
     */
    public BleJsManager bleJsManager;

    /**
     * Returned by JsClientApi.createApi in init and passed back to JsClientApi.destroyApi in
     * onDestroy.
     */
    public String jsApiId;

    // 是否在web中返回, 主要用于忽略系统返回
    public boolean goBackInWeb = false;

    /**
     * Filled by initView from the device info. It stays null when the entity or its info is
     * missing, and the template-product checks then receive null.
     */
    public String productId;

    /**
     * On a landscape pad this holds 12, a dp value that is converted separately. Otherwise it
     * holds the status bar height converted by LogMasker.dpToPx. Only a converted value above 20
     * applies the phone top margin.
     */
    public int statusBarHeight2 = 0;

    /**
     * Main-looper handler. onRequestPermissionsResult uses it to defer creating and showing the
     * location permission dialog.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    public OnDrawWebView webView;

    public View contentView2;

    public ProgressBar progressBar;

    public RelativeLayout loadingLayout;

    public View noNetworkView;

    /**
     * Created in init. Its handleMessage reacts to codes -1, 8, 9, 35, 36 and 49; other codes are
     * ignored.
     */
    public MainHandler messageHandler;

    public CustomDialog customDialog;

    /**
     * Recreated and started on every onPageStarted. If a successful onPageFinished does not cancel
     * it first, it posts message 9.
     */
    public CountDownTimer pageTimer;

    /**
     * Set when progress passes 80 without an error page or a page-chosen title, or when a failed
     * page finishes. After that, progress values of 80 or less no longer touch the bar.
     */
    public boolean progressFinished = false;

    /**
     * Set by message -1 and by a failed onPageFinished. While true, onProgressChanged leaves the
     * title style alone.
     */
    public boolean noNetworkShown = false;

    /**
     * Bottom spacer under contentFrame2. LayoutResizer gives it whatever root height lies below
     * the visible window frame.
     */
    public FrameLayout spaceView;

    public FrameLayout contentFrame2;

    /**
     * Set by onReceivedError. handleLoadError clears it for non-main URLs, and onPageFinished
     * always resets it, so it only describes the load that just ended.
     */
    public boolean pageError = false;

    /**
     * Main document URL. handleLoadError compares each failing request URL with it by exact string
     * equality to tell a main-page failure from a subresource failure.
     */
    public String h5Url;

    // 是否等待首次绘制完成
    public boolean drawPending = true;

    /**
     * Set by a BLE_MODIFY_TITLE_BAR event. From then on, onProgressChanged no longer switches the
     * title to style 2 or marks progress finished.
     */
    public boolean customTitleSet = false;

    /**
     * Registered in initView for the eleven event names listed there and unregistered in
     * releaseResources. Null events are dropped before routing.
     */
    public EventBus.EventListener2 bridgeListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            DeviceBleControlMainActivity.handleBridgeEvent(DeviceBleControlMainActivity.this, event);
        }
    };

    /**
     * Set by the title-visibility event and by every setTitleStyle call. Once true, message 36 no
     * longer forces the default title visible.
     */
    public boolean titleBarCustomized = false;

    @Override
    public boolean isH5Style() {
        return true;
    }

    /**
     * Routes an event name in two stages. The first switch handles navigation and flag events and
     * always returns. Only names it does not know fall through to the bundle, and a missing bundle
     * ends processing before the title switch. For example, device_ble_activity_back with data
     * Boolean.TRUE sets goBackInWeb. BLE_MODIFY_TITLE_BAR maps to -1 in the first switch, then to
     * title type 2.
     */
    public static void handleBridgeEvent(DeviceBleControlMainActivity activity, EventBus.Event2 event) {
        String name = event.name;
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int eventType;
        switch (name) {
            case "ble_device_inner_h5_is_h5_back":
                eventType = 0;
                break;
            case "device_ble_setting_activity_finish":
                eventType = 3;
                break;
            case "com.huawei.smarthome.deviceSettingActivity":
                eventType = 1;
                break;
            case "com.huawei.smarthome.deviceBleUpgradeActivity":
                eventType = 2;
                break;
            case "device_ble_activity_back":
                eventType = 4;
                break;
            case "com.huawei.smarthome.DeviceInfoShareActivity":
                eventType = 5;
                break;
            default:
                eventType = -1;
                break;
        }
        Bundle bundle;
        switch (eventType) {
            case 0: {
                // Page-side back only acts while this window has focus. It steps back through
                // history when the WebView exists, is visible and has history; otherwise it
                // finishes.
                if (activity.hasWindowFocus()) {
                    if ((activity.webView != null) && (activity.webView.getVisibility() == View.VISIBLE)
                            && (activity.webView.canGoBack())) {
                        activity.webView.goBack();
                    } else {
                        activity.finish();
                    }
                }
                return;
            }
            case 1: {
                activity.openDeviceSetting();
                return;
            }
            case 2: {
                // Upgrade needs Bluetooth switched on. Otherwise a toast gives the reason and
                // nothing opens.
                if (!AccessoryBluetoothManager.isBluetoothEnabled()) {
                    Logger2.info(true, TAG6, new Object[]{"blueTooth is not Enabled"});
                    ToastUtil.showToast(R.string.app_permission_bt_reason);
                    return;
                }
                Intent intent = new Intent();
                // The upgrade screen receives the current device entity under the otherDevice key.
                intent.putExtra("otherDevice", activity.deviceEntity);
                intent.setClassName(activity.getPackageName(), DeviceBleUpgradeActivity.class.getName());
                activity.startActivity(intent);
                return;
            }
            case 3: {
                activity.lockOrientationIfPhone();
                activity.finish();
                return;
            }
            case 4: {
                // Data that is not a Boolean is ignored and leaves goBackInWeb unchanged. True
                // routes later back presses and title back taps to the page's goBack script.
                if (event.data instanceof Boolean) {
                    activity.goBackInWeb = (boolean) event.data;
                }
                return;
            }
            case 5: {
                // Reuses the intent supplied by the event, retargeted to DeviceInfoShareActivity
                // in this package. A null intent does nothing.
                Intent shareIntent = event.intent;
                if (shareIntent != null) {
                    shareIntent.setClassName(activity.getPackageName(), DeviceInfoShareActivity.class.getName());
                    activity.startActivity(shareIntent);
                    return;
                } else {
                    return;
                }
            }
            default: {
                bundle = event.bundle;
            }
        }

        // Title events carry their values in the bundle. Without a bundle, nothing changes,
        // including for names neither switch knows.
        if (bundle == null) {
            return;
        }

        int titleEventType;
        switch (event.name) {
            case "ble_device_native_title_bar_is_visible":
                titleEventType = 0;
                break;
            case "ble_device_native_title_bar_name_is_visible":
                titleEventType = 1;
                break;
            case "device_ble_change_title_style":
                titleEventType = 3;
                break;
            case "BLE_MODIFY_TITLE_BAR":
                titleEventType = 2;
                break;
            case "ble_setting_button_visible":
                titleEventType = 4;
                break;
            default: {
                titleEventType = -1;
            }
        }

        switch (titleEventType) {
            case 0: {
                activity.titleBarCustomized = true;
                // A missing isTitleVisible key reads as false, so the title becomes GONE. Setting
                // titleBarCustomized also stops message 36 from showing it again.
                activity.setTitleVisibility(bundle.getBoolean("isTitleVisible", false) ? View.VISIBLE : View.GONE);
                break;
            }
            case 1: {
                // A missing isTitleNameVisible key hides the device name.
                activity.setDeviceNameVisibility(bundle.getBoolean("isTitleNameVisible", false)
                        ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: {
                // The flag is set before the color check. So even an event with no color stops
                // onProgressChanged from restyling the title.
                activity.customTitleSet = true;
                boolean titleIsWhite = bundle.getBoolean("isWhite");
                String color = bundle.getString("color");
                if (color == null) {
                    return;
                }
                // The status bar style receives the inverse of isWhite as its second flag. It is
                // applied before the titleView null check, so it runs even when there is no title
                // view.
                activity.setStatusBarStyle(0, !titleIsWhite, false);
                if (activity.titleView == null) {
                    return;
                }
                // A color of "0" swaps the back and setting icons to the selector drawables. Any
                // other non-null color keeps the current icons, and in both cases the style is set
                // below.
                if (TextUtils.equals(color, "0")) {
                    // 设置点击后的返回图标（与DeviceSettingActivity一致）
                    ImageView backBtnView = activity.titleView.findViewById(R.id.iv_back_img);
                    ImageView settingViewImage = activity.titleView.findViewById(R.id.hw_otherdevice_title_setting);
                    if (backBtnView != null) {
                        ImageViewUtils.setImage(backBtnView, R.drawable.selector_title_back_new);
                    }
                    if (settingViewImage != null) {
                        ImageViewUtils.setImage(settingViewImage, R.drawable.selector_icon_setting_new);
                    }
                }
                // isWhite selects style 2, otherwise style 1. These are the same two values
                // initView and onProgressChanged use.
                if (titleIsWhite) {
                    activity.titleView.setStyle(2);
                } else {
                    activity.titleView.setStyle(1);
                }
                break;
            }
            case 3: {
                // A missing titleStyle reads as 0. setTitleStyle marks the title customized for
                // any value but only rebuilds it when the value equals EMUI_TEEN's value.
                int style = bundle.getInt("titleStyle", 0);
                activity.setTitleStyle(style);
                break;
            }
            case 4: {
                // A missing key means the button is shown. Shown maps to 1 and hidden to 3, the
                // same 3 that initView and message -1 use for template products.
                boolean showBtn = bundle.getBoolean("isSettingButtonVisible", true);
                activity.titleView.setSettingVisibility(showBtn ? 1 : 3);
            }
        }
    }

    @Override
    public View createContentView() {
        // Inflated once and cached. initView finds the WebView, spacer, progress bar, loading
        // layout and frame inside this same view, so a second inflation would detach them.
        if (contentView2 == null) {
            contentView2 = LayoutInflater.from(this).inflate(R.layout.activity_device_h5_comm, null);
        }
        return contentView2;
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String tabId) {
        // No service entity is built for any tab id.
        return null;
    }

    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onServiceUpdated() {
    }

    @Override
    public void refreshServiceView(String tabId, BaseServiceTypeEntity serviceTypeEntity) {
    }

    /**
     * The page is blanked and its history cleared before the WebView is detached from its parent
     * and destroyed. Nulling the field afterwards makes the null checks in onPause, onResume and
     * the bridge back handler skip it. The EventBus listener is then unregistered and the BLE
     * manager reset with this activity.
     */
    @Override
    public void releaseResources() {
        if (this.webView != null) {
            if (webViewClient != null) {
                webViewClient = null;
            }
            if (chromeClient != null) {
                chromeClient = null;
            }
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.removeAllViews();
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        EventBus.unregister(bridgeListener);
        if (bleJsManager != null) {
            bleJsManager.reset(this);
        }
    }

    /**
     * Does nothing on a landscape pad or before init creates bleJsManager. Otherwise it passes
     * false to the manager's setRequestedOrientation. Every finish path in back handling calls it
     * first.
     */
    public final void lockOrientationIfPhone() {
        if (!WindowUtils.isPadLandscape(DeviceBleControlMainActivity.this)) {
            if (bleJsManager != null) {
                bleJsManager.setRequestedOrientation(false);
            }
        }
    }

    /**
     * Linear scan of noBackProducts using TextUtils.equals, so a null or unlisted id returns true.
     * For example, "108Z" returns false and "108A" returns true.
     */
    public static boolean isBackPressedSupported(String productId) {
        for (String itemProductId : noBackProducts) {
            if (TextUtils.equals(itemProductId, productId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the activity through ObjectHandler. It runs on whatever looper that base class uses
     * and reads and writes the activity's public fields directly.
     */
    public static class MainHandler extends ObjectHandler {
        public MainHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object owner, Message msg) {
            // Messages are ignored when the owner is not this activity type or the message is
            // null.
            if (!(owner instanceof DeviceBleControlMainActivity) || msg == null) {
                return;
            }
            DeviceBleControlMainActivity activity = (DeviceBleControlMainActivity) owner;
            switch (msg.what) {
                // No-network path. It hides the loading views and the WebView, shows the
                // no-network view at index 1 of contentFrame2, and switches to the EMUI_TEEN
                // title. If the frame, WebView, no-network view or progress bar is missing, it
                // only logs.
                case -1: {
                    Logger2.info(true, TAG6, new Object[]{"handleMessage Constants.NO_NETWORK"});
                    FrameLayout frameLayout = activity.contentFrame2;
                    WebView webView = activity.webView;
                    if (frameLayout == null || webView == null) {
                        Logger2.error(true, TAG6, new Object[]{"frameLayout or webView null"});
                    } else {
                        View noNetwork = activity.noNetworkView;
                        ProgressBar loadingProgress = activity.progressBar;
                        if (noNetwork == null || loadingProgress == null) {
                            Logger2.error(true, TAG6, new Object[]{"noNetworkView or loadingProgress null"});
                        } else {
                            if (activity.loadingLayout != null && activity.loadingLayout.getVisibility() == View.VISIBLE) {
                                activity.loadingLayout.setVisibility(View.GONE);
                            }
                            // Removing the view before adding it keeps repeated -1 messages from
                            // adding it twice. addView throws for a view that already has a
                            // parent.
                            frameLayout.removeView(noNetwork);
                            loadingProgress.setVisibility(View.GONE);
                            webView.setVisibility(View.GONE);
                            frameLayout.addView(noNetwork, 1);
                            activity.noNetworkShown = true;
                            // setTitleStyle rebuilds the title bar with a BackClickListener and
                            // marks the title customized. After that, message 36 will not restore
                            // the default title over the error page.
                            activity.setTitleStyle(NewCustomTitle.Style.EMUI_TEEN.getValue());

                            // When the first load fails, the root is revealed here. Clearing
                            // drawPending makes a later draw-finished callback return early, so
                            // the slide-in does not run a second time.
                            if (activity.firstLoad) {
                                // With an animation helper, initView already made the root
                                // visible. So only the no-helper case reveals it here.
                                if (activity.mAnimationHelper == null) {
                                    View root = activity.rootView;

                                    if (!activity.isAnimationEnabled()) {
                                        root.setVisibility(View.VISIBLE);
                                    } else {
                                        // Slides the root in from one full width to the right to
                                        // its resting place over 200 ms.
                                        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                            Animation.RELATIVE_TO_SELF, 0.0f);
                                        anim.setDuration(200);
                                        root.setAnimation(anim);
                                        root.setVisibility(View.VISIBLE);
                                    }
                                }
                                activity.firstLoad = false;
                                activity.drawPending = false;
                            }
                        }
                    }
                    // Template products keep the setting button hidden (3) on the rebuilt
                    // error-page title. This runs even when the view checks above failed.
                    if (DeviceNameHelper.isH5TemplateProduct(activity.productId)) {
                        activity.titleView.setSettingVisibility(3);
                    }
                    break;
                }
                // Successful load, posted 20 ms after onPageFinished. It hides the loading layout,
                // reveals the root on the first load, shows the title 500 ms later through 36, and
                // checks health status for the device.
                case 8: {
                    RelativeLayout loadingLayout = activity.loadingLayout;
                    if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                    // Unlike -1 and 9, this path leaves drawPending set. The first-draw listener
                    // can therefore still run its own reveal and post 35.
                    if (activity.firstLoad) {
                        if (activity.mAnimationHelper == null) {
                            View root = activity.rootView;

                            if (!activity.isAnimationEnabled()) {
                                root.setVisibility(View.VISIBLE);
                            } else {
                                Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f);
                                anim.setDuration(200);
                                root.setAnimation(anim);
                                root.setVisibility(View.VISIBLE);
                            }
                        }
                        activity.firstLoad = false;
                    }
                    activity.messageHandler.sendEmptyMessageDelayed(36, 500);
                    activity.checkHealthKitStatus(activity.deviceEntity);
                    break;
                }
                // Posted by pageTimer about 100 ms after a load starts, unless onPageFinished
                // removed it. It acts only on the first load, where it shows the loading layout
                // and reveals the root early.
                case 9: {
                    if (activity.firstLoad) {
                        RelativeLayout loadingLayout = activity.loadingLayout;
                        if (loadingLayout != null && loadingLayout.getVisibility() == View.GONE) {
                            loadingLayout.setVisibility(View.VISIBLE);
                        }
                        if (activity.mAnimationHelper == null) {
                            View root = activity.rootView;

                            if (!activity.isAnimationEnabled()) {
                                root.setVisibility(View.VISIBLE);
                            } else {
                                Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f);
                                anim.setDuration(200);
                                root.setAnimation(anim);
                                root.setVisibility(View.VISIBLE);
                            }
                        }
                        activity.firstLoad = false;
                        activity.drawPending = false;
                        if (activity.mAnimationHelper == null) {
                            // drawPending was just cleared, so the draw listener will no longer
                            // post 35. Without a helper, the voice guide is scheduled here
                            // instead, one second later.
                            sendEmptyMessageDelayed(35, 1000);
                        }
                    }
                    break;
                }
                case 35: {
                    activity.showVoiceControlGuide();
                    break;
                }
                // Shows the default title after a successful load, unless an event or
                // setTitleStyle has taken control of the title.
                case 36: {
                    if (!activity.titleBarCustomized) {
                        activity.setTitleVisibility(View.VISIBLE);
                    }
                    break;
                }
                // Opens after-sales service for the current device. StringUtils2.logNewIntent logs
                // and returns the intent, which is then retargeted to AfterSalesServiceActivity.
                case 49: {
                    Intent afterSalesServiceIntent = StringUtils2
                        .logNewIntent(true, TAG6, new Object[]{"NetworkHandler JUMP_AFTER_SALES= ", 49});
                    afterSalesServiceIntent.setClassName(activity.getPackageName(), AfterSalesServiceActivity.class.getName());
                    afterSalesServiceIntent.putExtra("transfer_device", activity.deviceEntity);
                    activity.startActivity(afterSalesServiceIntent);
                    break;
                }
            }
        }
    }

    @Override
    public NewCustomTitle initTitleView() {
        // Keeps the builder in titleBuilder. setTitleStyle rebuilds from it with EMUI_TEEN, and
        // onProgressChanged reads its style.
        titleBuilder = new NewCustomTitle.Builder(this);
        titleBuilder.style = NewCustomTitle.Style.NORMAL;
        return titleBuilder.build();
    }

    /**
     * Finds and colors the page views, installs the layout resizer, registers for bridge events,
     * sets the top margin and applies template-product title rules. It depends on deviceEntity
     * being non-null when it reads the dark-mode setting.
     */
    @Override
    public void initView() {
        // Without an animation helper, the root stays invisible until the first draw, message 8 or
        // 9, or message -1 reveals it. The title container stays hidden until 36 or setTitleStyle
        // shows it.
        if (mAnimationHelper == null) {
            rootView.setVisibility(View.INVISIBLE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        titleContainer.setVisibility(View.INVISIBLE);

        webView = contentView2.findViewById(R.id.device_h5_comm_wbv);
        // First-draw callback, guarded by drawPending so it acts once. It reveals the root and
        // then posts the voice guide message 35 after 500 ms, using the messageHandler created in
        // init.
        webView.setOnDrawFinishListener(new OnDrawWebView.OnDrawFinishListener() {
            @Override
            public void onFinished() {
                if (!drawPending) {
                    return;
                }
                drawPending = false;
                // With animations off the root is simply shown. With a helper present, the root is
                // left as initView set it.
                if (!isAnimationEnabled()) {
                    rootView.setVisibility(View.VISIBLE);
                } else if (mAnimationHelper == null) {
                    rootView.setVisibility(View.INVISIBLE);
                    rootView.clearAnimation();
                    Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                    anim.setDuration(200);
                    // A 20 ms start offset delays the 200 ms slide from the first frame.
                    anim.setStartOffset(20);
                    rootView.setAnimation(anim);
                    rootView.setVisibility(View.VISIBLE);
                }
                // The 500 ms delay lets the 20 ms offset and the 200 ms slide finish before the
                // guide appears.
                messageHandler.sendEmptyMessageDelayed(35, 500);
            }
        });
        spaceView = contentView2.findViewById(R.id.device_h5_space);
        spaceView.setVisibility(View.VISIBLE);
        // An empty or "disable" dark-mode value selects the non-dark background and loading-text
        // color. Any other value selects the common theme background for both views.
        String darkMode = DeviceListRefresher.getDeviceDarkMode(deviceEntity.getProdId());
        if (TextUtils.isEmpty(darkMode) || TextUtils.equals(darkMode, "disable")) {
            webView.setBackgroundColor(ContextCompat
                    .getColor(DeviceBleControlMainActivity.this, R.color.device_control_background_no_dark));
            spaceView.setBackgroundColor(ContextCompat
                    .getColor(DeviceBleControlMainActivity.this, R.color.device_control_background_no_dark));
            TextView loadingTitle = findViewById(R.id.device_h5_comm_loading_text);
            loadingTitle.setTextColor(ContextCompat
                    .getColor(DeviceBleControlMainActivity.this, R.color.h5_loading_text_color_no_dark));
        } else {
            webView.setBackgroundColor(ContextCompat
                    .getColor(DeviceBleControlMainActivity.this, R.color.common_emui_background_color));
            spaceView.setBackgroundColor(ContextCompat
                    .getColor(DeviceBleControlMainActivity.this, R.color.common_emui_background_color));
        }
        // The resizer hooks the content root's global layout. Its callback reads contentFrame2,
        // which is assigned a few lines below, before any layout pass can run on this thread.
        new LayoutResizer(this);

        progressBar = contentView2.findViewById(R.id.device_h5_comm_processbar);
        loadingLayout = contentView2.findViewById(R.id.device_h5_comm_loading_progress);
        // Inflated without a parent. Message -1 inserts it into contentFrame2 only when a load
        // fails.
        noNetworkView = getLayoutInflater().inflate(R.layout.no_network_h5, null);
        contentFrame2 = contentView2.findViewById(R.id.device_h5_framelayout);

        // 监听ble_device_native_title_bar_is_visible的广播
        EventBus.register(bridgeListener, 2,
                "ble_device_native_title_bar_is_visible",
                "ble_device_native_title_bar_name_is_visible",
                "device_ble_setting_activity_finish",
                "ble_device_inner_h5_is_h5_back",
                "BLE_MODIFY_TITLE_BAR",
                "com.huawei.smarthome.deviceSettingActivity",
                "com.huawei.smarthome.deviceBleUpgradeActivity",
                "device_ble_change_title_style",
                "device_ble_activity_back",
                "ble_setting_button_visible",
                "com.huawei.smarthome.DeviceInfoShareActivity");

        // Starts with style 1 on a transparent title background. onProgressChanged may switch it
        // to style 2 once loading passes 80.
        this.titleView.setStyle(1);
        setTitleBackgroundColor(Color.TRANSPARENT);

        deviceTipFrame.setVisibility(View.GONE);
        // Landscape pads get a fixed top margin converted from 12 dp. Phones use the status bar
        // height.
        if (WindowUtils.isPadDevice() && WindowUtils.isPadLandscape(this)) {
            statusBarHeight2 = 12;
            int statusHeight = AppLogger.dpToPx(this, statusBarHeight2);
            Logger2.info(true, TAG6, new Object[]{"is pad set StatusBarHeight : ", statusBarHeight2});
            setContentTopMargin(statusHeight);
        } else {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            if (statusBarHeight >= 0) {
                statusBarHeight2 = LogMasker.dpToPx(this, statusBarHeight);
                // Only a converted height above 20 applies the margin. If the helper converts 24
                // to 72, 72 > 20, so the content gets a top margin of 24.
                if (statusBarHeight2 > 20) {
                    setContentTopMargin(statusBarHeight);

                    // 设置进度条ProgressBar的位置
                    ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                    // Places the progress bar below a 48 dp title plus the raw status bar height,
                    // but only when its parent is a RelativeLayout.
                    if (params instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
                        relativeParams.topMargin = WindowUtils
                                .dpToPxWithContext(this, 48) + statusBarHeight;
                        progressBar.setLayoutParams(relativeParams);
                    }
                }
            }
        }

        HiLinkDeviceEntity deviceEntity = this.deviceEntity;
        if (deviceEntity != null) {
            DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
            if (deviceInfoEntity != null) {
                productId = deviceInfoEntity.getProductId();
            }
            Logger2.info(true, TAG6, new Object[]{"initView mProductId = ", productId});

            // Template products hide the setting button (3) and use the custom title color.
            // Message -1 repeats the hiding after rebuilding the title.
            if (DeviceNameHelper.isH5TemplateProduct(productId)) {
                Logger2.info(true, TAG6, new Object[]{"initView Setting is gone"});
                this.titleView.setSettingVisibility(3);
                this.titleView.setTitleColor(ContextCompat
                        .getColor(this, R.color.custom_title_color));
            }
        } else {
            Logger2.error(true, TAG6, new Object[]{"initView mDeviceInfo is null"});
        }
    }

    /**
     * Builds h5Url, wires the BLE bridge to the WebView and handler, configures the WebView
     * settings and clients, and creates the JsApi. It then loads h5Url and fetches product
     * abilities.
     */
    @Override
    public void init() {
        // 获取h5的url
        String h5UrlRaw = DataBaseApi.getInternalStorage("key_h5_url");
        // A stored URL replaces the computed one only in debug mode and only when it is non-empty.
        if (NetworkUtils2.isDebugMode(this) && !TextUtils.isEmpty(h5UrlRaw)) {
            this.h5Url = h5UrlRaw;
        } else {
            // 获取h5的url
            StringBuilder stringBuilder = new StringBuilder(128)
                    .append(IotHostManager.getInstance().getCloudUrlH5());
            // 拼接终端模板URL,并在每个URL后面拼接extendParam参数
            {
                // A template product yields prodId/h5_001/index.html, any other product yields
                // prodId/template/1.0/index.html, and a missing id yields an empty path. For
                // example, non-template id X1 gives host + X1/template/1.0/index.html.
                StringBuilder uriBuilder = new StringBuilder(64);

                HiLinkDeviceEntity hiLinkDeviceEntity = this.deviceEntity;
                DeviceInfoEntity deviceInfo = hiLinkDeviceEntity != null
                        ? hiLinkDeviceEntity.getDeviceInfo() : null;

                // 获取产品ID，作为模板拼接URL的一部分
                String prodId = deviceInfo != null ? deviceInfo.getProductId() : "";
                if (!TextUtils.isEmpty(prodId)) {
                    if (DeviceNameHelper.isH5TemplateProduct(prodId)) {
                        uriBuilder.append(prodId).append("/h5_001/index.html");
                    } else {
                        uriBuilder.append(prodId).append("/template/1.0/index.html");
                    }
                }

                // 拼接H5的URL, 从profile获取uri
                DeviceProfileConfig profileConfig = this.profileConfig;
                UriInfo uriInfo = profileConfig != null ? profileConfig.getUriInfo() : null;
                String temUri = uriInfo != null ? uriInfo.getUri() : "";
                // A non-empty profile URI replaces the product path entirely.
                // StringUtils2.newBuilder starts a new builder from the URI and index.html.
                if (!TextUtils.isEmpty(temUri)) {
                    // 从profile获取uri，替换模板URL
                    uriBuilder = StringUtils2.newBuilder(64, temUri, "index.html");
                }

                // 拼接extendParam参数
                LauncherDataEntity launcherDataEntity = this.launcherData;
                String extendParam = launcherDataEntity != null ? launcherDataEntity.getExtendParam() : "";
                if (!TextUtils.isEmpty(extendParam)) {
                    // extendParam is appended unencoded as the only query parameter, whichever
                    // path was chosen. For example: host +
                    // X1/template/1.0/index.html?extendParam=abc.
                    uriBuilder.append("?extendParam=");
                    uriBuilder.append(extendParam);
                    Logger2.info(true, TAG6, new Object[]{
                        StringUtils2.concatPair("extendParam = ", extendParam)});
                }
                stringBuilder
                    .append(uriBuilder.toString());
            }
            this.h5Url = stringBuilder.toString();
        }

        // The handler is created before bleJsManager so it can be passed as the device handler.
        // The clients set below also post to it.
        this.messageHandler = new MainHandler(this);

        this.bleJsManager = new BleJsManager(this);
        this.bleJsManager.bindWeb(webView);
        this.bleJsManager.setDeviceHandler(messageHandler);

        HiLinkDeviceEntity hiLinkDeviceEntity = this.deviceEntity;
        // Device binding needs both the entity and its info. Otherwise the manager keeps no
        // registered device and only an error is logged.
        if (hiLinkDeviceEntity != null && hiLinkDeviceEntity.getDeviceInfo() != null) {
            this.bleJsManager.setCurrentRegisteredDevice(this.deviceEntity);
            this.bleJsManager.setHilinkDeviceEntity(this.deviceEntity);
        } else {
            Logger2.error(true, TAG6, new Object[]{"initWebSettings mac or mDeviceInfo is null"});
        }

        WebSettings settings = webView.getSettings();
        // Mixed content, file, content and geolocation access and password saving are off.
        // JavaScript, DOM storage, databases and the app cache are on, and zoom is off.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Pinning text zoom at 100 stops the system font scale from changing the page layout.
        settings.setTextZoom(100);
        webView.setVerticalScrollbarOverlay(true);
        settings.setSavePassword(false);

        // Removes these three named JavaScript interfaces before the first page load.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webViewClient = new H5WebViewClient();
        chromeClient = new ProgressChromeClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        // Remote debugging of web contents follows the same debug-mode check as the URL override.
        NetworkStateHelper.setWebContentsDebuggingEnabled(NetworkUtils2.isDebugMode(this));

        HiLinkDeviceEntity deviceEntity = this.deviceEntity;
        if (deviceEntity != null) {
            // 先默认关闭深色模式，当其中配置了深色模式时才打开
            String darkMode = DeviceListRefresher.getDeviceDarkMode(deviceEntity.getProdId());
            // Force dark is set to 0 for every dark-mode value except webViewDark. A null
            // deviceEntity skips this step.
            if (!TextUtils.equals(darkMode, "webViewDark")) {
                DarkModeUtils2.setForceDark(settings, 0);
            }
        }

        // JsApi注册
        JsClientApi.SdkOpt sdkOpt = new JsClientApi.SdkOpt.Builder()
                .setShowAuthDlg(true).build();
        // 利用上面对象创建 JsApi 对象
        jsApiId = JsClientApi.createApi(webView, sdkOpt);

        // The JS SDK gateway URL is taken from the domain config for the named key. It is set
        // after createApi and before the page loads.
        JsClientApi.setJsUrl(DomainConfig.getInstance()
                .getDeviceRequestDomain("domain_ailife_jssdk_gateway"));

        // 加载h5页面
        webView.loadUrl(h5Url);

        getProductAbilitiesFromCloud();
    }

    /**
     * Hides the progress bar and switches the title to style 2 once loading passes 80 percent.
     * Alerts keep the default WebChromeClient behaviour.
     */
    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Above 80 the bar is hidden, and this method returns even when a title is set. The
            // title becomes style 2 only without an error page, a page-chosen title, EMUI_TEEN or
            // a template product. For example, 85 percent on a normal product gives style 2.
            if (newProgress > 80 && progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
                if (!noNetworkShown && !customTitleSet) {
                    if (titleBuilder.style != NewCustomTitle.Style.EMUI_TEEN
                            && !DeviceNameHelper.isH5TemplateProduct(productId)) {
                        titleView.setStyle(2);
                    }
                    progressFinished = true;
                }
                return;
            }

            // At 80 or below, before finishing, the bar stays GONE while its value is still
            // updated.
            if (progressBar != null && !progressFinished) {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(newProgress);
            }
        }
    }

    /**
     * Turns load events into handler messages. Start arms a timer that posts 9, success cancels it
     * and posts 8 after 20 ms, and a failed main page posts -1.
     */
    public class H5WebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.GONE);
            // Total time is 100 ms with a 1000 ms tick interval, so onFinish fires after about 100
            // ms with no ticks in between. An earlier timer is replaced without being cancelled.
            pageTimer = new CountDownTimer(100, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    messageHandler.sendEmptyMessage(9);
                }
            };
            pageTimer.start();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // pageError was set by onReceivedError for this load and kept by handleLoadError
            // because the main URL failed. The error page is shown through -1.
            if (pageError) {
                noNetworkShown = true;
                progressFinished = true;
                messageHandler.sendEmptyMessage(-1);
            } else {
                if (pageTimer != null) {
                    pageTimer.cancel();
                }
                // Drops a 9 the timer may already have queued, so a fast load does not show the
                // loading layout after it has finished.
                messageHandler.removeMessages(9);
                messageHandler.sendEmptyMessageDelayed(8, 20);
            }
            // Cleared in both branches, so the next load starts without an error.
            pageError = false;
        }

        /**
         * Only network-level errors set pageError, which makes onPageFinished take the error
         * branch. Both kinds of error go through handleLoadError.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger2.error(true, TAG6, new Object[]{"onReceivedError"});
            pageError = true;
            handleLoadError(request);
        }

        /**
         * HTTP status errors do not set pageError. A main-URL failure still posts -1 directly from
         * handleLoadError.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Logger2.error(true, TAG6, new Object[]{"onReceivedHttpError"});
            handleLoadError(request);
        }

        /**
         * Geolocation is turned off on any failing request. After that, only a request whose URL
         * string equals h5Url exactly counts as a main-page failure.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public final void handleLoadError(WebResourceRequest request) {
            Logger2.error(true, TAG6, new Object[]{"onErrorCode"});
            if (webView != null) {
                // 请求失败时关闭定位
                webView.getSettings().setGeolocationEnabled(false);
            }
            // On a main-page failure the WebView loads about:blank and -1 is posted. Any other URL
            // clears pageError so subresource failures do not show the error page, and a URL
            // differing by even a trailing slash counts as another URL.
            if (TextUtils.equals(request.getUrl().toString(), h5Url)) {
                if (webView != null) {
                    webView.loadUrl("about:blank");
                }
                messageHandler.sendEmptyMessage(-1);
            } else {
                // 如果是子网页的错误，则忽略处理
                pageError = false;
            }
        }

        /**
         * A null error returns without calling the handler. Otherwise
         * SslHelper.verifyWebViewCertificate decides whether to proceed or cancel.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger2.error(true, TAG6, new Object[]{"onReceivedSslError"});
            if (error == null) {
                return;
            }
            SslHelper.verifyWebViewCertificate(handler, error, DeviceBleControlMainActivity.this);
        }
    }

    /**
     * Tracks the window's visible frame and splits the screen between contentFrame2 and spaceView.
     * contentFrame2 gets the visible bottom as its height, and spaceView gets the rest of the root
     * height.
     */
    public static class LayoutResizer {
        public View contentChild;

        public int lastVisibleBottom;

        public DeviceBleControlMainActivity activityRef;

        public LayoutResizer(DeviceBleControlMainActivity activity) {
            this.activityRef = activity;

            FrameLayout content = activity.findViewById(android.R.id.content);
            contentChild = content.getChildAt(0);

            ViewTreeObserver treeObserver = contentChild.getViewTreeObserver();
            // Example: with a root height of 2400 px and a visible bottom of 1500 px, the content
            // gets 1500 and the spacer 900.
            treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect tempRect = new Rect();
                    contentChild.getWindowVisibleDisplayFrame(tempRect);
                    int subVisibleBottom = tempRect.bottom;
                    // lastVisibleBottom starts at 0, so the first layout pass always applies.
                    // Later passes do nothing until the bottom moves.
                    if (subVisibleBottom != lastVisibleBottom) {
                        int rootInvisibleHeight = contentChild.getRootView().getHeight() - subVisibleBottom;
                        DeviceBleControlMainActivity activity = activityRef;
                        ViewGroup.LayoutParams contentParams = activity.contentFrame2.getLayoutParams();
                        ViewGroup.LayoutParams spaceParams = activity.spaceView.getLayoutParams();
                        // Heights change only when both views have RelativeLayout params.
                        // lastVisibleBottom is updated either way, so a skipped pass is not
                        // retried for the same bottom.
                        if (contentParams instanceof RelativeLayout.LayoutParams
                            && spaceParams instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) contentParams).height = subVisibleBottom;
                            ((RelativeLayout.LayoutParams) spaceParams).height = rootInvisibleHeight;
                            activity.contentFrame2.requestLayout();
                            activity.spaceView.requestLayout();
                        }
                        lastVisibleBottom = subVisibleBottom;
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one. The BLE manager is told to pause as well.
        if (this.webView != null) {
            this.webView.pauseTimers();
            this.bleJsManager.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Before base teardown, a device reported as connected (status 1) is unsubscribed from BLE
        // events and disconnected through the shared AiLifeProxy. The device info's serial number
        // is passed as the address.
        if (bleJsManager != null) {
            if (deviceEntity != null && bleJsManager.getBluetoothConnectionStatus(deviceEntity.getDeviceId()) == 1) {
                Logger2.info(true, TAG6, new Object[]{"destroy ble page disconnect hilink service ble"});
                DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
                if (deviceInfo != null) {
                    Logger2.info(true, TAG6, new Object[]{"start disconnect ble"});
                    String mac = deviceInfo.getSn();
                    AiLifeProxy proxy = AppContext2.aiLifeProxy;
                    if (proxy != null) {
                        proxy.unSubscribeBleEvent(BleBluetoothManager.class.getSimpleName(), mac);
                        String moduleName = "HilinkSvcBleConnect";
                        proxy.disconnectBle(moduleName, mac);
                    }
                }
            }
        }

        // The JsApi is destroyed after the base teardown, and any permission dialog that is still
        // open is dismissed.
        super.onDestroy();
        JsClientApi.destroyApi(jsApiId);
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the process-wide JavaScript timers paused in onPause and tells the BLE manager
        // to resume.
        if (this.webView != null) {
            this.webView.resumeTimers();
            this.bleJsManager.onResume();
        }
    }

    @Override
    public void openDeviceSetting() {
        super.openDeviceSetting();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A null configuration returns before the base call. Only landscape adds extra window
        // flags, and each reflection failure is just logged, leaving the window unchanged.
        if (newConfig == null) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 竖屏的时候，不用校正。
            if (AppContext2.isXiaomiDevice()) {
                // Window.addExtraFlags is not in the platform SDK, so it is looked up at runtime.
                // The OR-ed bits are passed through as they are.
                try {
                    Method method = Window.class.getMethod("addExtraFlags", int.class);
                    method.invoke(DeviceBleControlMainActivity.this.getWindow(), 0x00000400 | 0x00000100);
                } catch (NoSuchMethodException e) {
                    Logger2.warn(true, TAG6, new Object[]{"Window addExtraFlags : NoSuchMethodException"});
                } catch (IllegalAccessException e) {
                    Logger2.warn(true, TAG6, new Object[]{"Window addExtraFlags : IllegalAccessException"});
                } catch (InvocationTargetException e) {
                    Logger2.warn(true, TAG6, new Object[]{"Window addExtraFlags : InvocationTargetException"});
                }

            } else if (AppContext2.isHuaweiDevice()) {
                // Wraps the live window attributes in LayoutParamsEx, found by name, and calls
                // addHwFlags on the wrapper. No later setAttributes call follows here.
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                try {
                    Class classType = Class.forName("com.huawei.android.view.LayoutParamsEx");
                    Constructor con = classType.getConstructor(WindowManager.LayoutParams.class);
                    Object layoutParamsExObj = con.newInstance(attrs);
                    Method method = classType.getMethod("addHwFlags", int.class);
                    method.invoke(layoutParamsExObj, 0x00010000 /*LayoutParamsEx.FLAG_NOTCH_SUPPORT*/);
                } catch (ClassNotFoundException e) {
                    Logger2.warn(true, TAG6, new Object[]{"LayoutParamsEx addHwFlags : ClassNotFoundException"});
                } catch (NoSuchMethodException e) {
                    Logger2.warn(true, TAG6, new Object[]{"LayoutParamsEx addHwFlags : NoSuchMethodException"});
                } catch (InstantiationException e) {
                    Logger2.warn(true, TAG6, new Object[]{"LayoutParamsEx addHwFlags : InstantiationException"});
                } catch (IllegalAccessException e) {
                    Logger2.warn(true, TAG6, new Object[]{"LayoutParamsEx addHwFlags : IllegalAccessException"});
                } catch (InvocationTargetException e) {
                    Logger2.warn(true, TAG6, new Object[]{"LayoutParamsEx addHwFlags : InvocationTargetException"});
                }
            }

        }
    }

    /**
     * Checks run in order. goBackInWeb hands back to the page first. Missing device info or a
     * no-back product then finishes outright. Next comes WebView history, and last the default
     * back. Each finishing path calls lockOrientationIfPhone first.
     */
    @Override
    public void onBackPressed() {
        NpsCheckManager.getInstance().dismissWithCallback();
        if (goBackInWeb) {
            webView.loadUrl("javascript:goBack()");
            return;
        }
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            Logger2.error(true, TAG6, new Object[]{"onBackPressed mDeviceInfo error"});
            lockOrientationIfPhone();
            finish();
            return;
        }
        if (!isBackPressedSupported(deviceEntity.getDeviceInfo().getProductId())) {
            Logger2.error(true, TAG6, new Object[]{"not support backPressed device"});
            lockOrientationIfPhone();
            finish();
            return;
        }

        // History is used only while the WebView is visible. On the no-network page the WebView is
        // GONE, so back leaves the activity.
        if (webView != null && webView.canGoBack() && webView.getVisibility() == View.VISIBLE) {
            webView.goBack();
        } else {
            lockOrientationIfPhone();
            super.onBackPressed();
        }
    }

    /**
     * Always marks the title as customized. Only the EMUI_TEEN value rebuilds the title: a new
     * view from titleBuilder, updateTitle, base listeners plus BackClickListener, then it replaces
     * the container's child at 56 dp height and shows the container.
     */
    public void setTitleStyle(int style) {
        this.titleBarCustomized = true;
        if (style == NewCustomTitle.Style.EMUI_TEEN.getValue()) {
            titleBuilder.style = NewCustomTitle.Style.EMUI_TEEN;
            this.titleView = titleBuilder.build();
            updateTitle();
            // Calls the base listener setup rather than this class's override, then sets
            // BackClickListener right after, which gives the same result as the override.
            super.initTitleListeners();
            BackClickListener backClickListener = new BackClickListener(this);
            titleView.setBackClickListener(backClickListener);
            titleContainer.removeAllViews();
            titleContainer.getLayoutParams().height = WindowUtils.dpToPxWithContext(this, 56);
            titleContainer.addView(titleView);
            titleContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whether the page slides in; subclasses may turn it off.
     */
    public boolean isAnimationEnabled() {
        return ConnectionState.getInstance().isAnimationEnabled();
    }

    @Override
    public Class<? extends DeviceSettingActivity> getSettingActivityClass() {
        return DeviceBleSettingActivity.class;
    }

    /**
     * Base listeners are installed first, then BackClickListener is set on the back button so
     * title back taps follow goBackInWeb.
     */
    @Override
    public void initTitleListeners() {
        super.initTitleListeners();
        BackClickListener backClickListener = new BackClickListener(this);
        titleView.setBackClickListener(backClickListener);
    }

    @Override
    public void setTranslucentWindows() {
        setStatusBarStyle(0, true, false);
    }

    /**
     * The JS client sees every permission result first, then the base class. Only request 1000
     * gets more handling here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        JsClientApi.handleActivityPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Full grant restarts Bluetooth discovery. A partial grant finishes when rationale would
        // be shown for both location permissions; otherwise it shows a location dialog.
        if (requestCode == 1000) {
            if (!AppPermissionManager.getInstance().isAllGranted(grantResults)) {
                Logger2.error(true, TAG6, new Object[]{"not all right permission are granted"});
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Logger2.error(true, TAG6, new Object[]{"not all right permission are granted, do nothing"});
                    finish();
                } else {
                    // 弹窗设置权限
                    if (customDialog != null && customDialog.isShowing()) {
                        // If a dialog is already open, no second one is built.
                        return;
                    }
                    String message = getResources().getString(R.string.app_permission_location_reason);
                    final CustomDialog.Builder builder = new CustomDialog.Builder(this);
                    builder.style = CustomDialog.Style.NORMAL_NEW;
                    builder.title = getResources().getString(R.string.app_permission_location_title);
                    builder.cancelable = false;
                    builder.message = message;
                    builder.setNegativeButton(R.string.hw_common_ui_custom_dialog_btn_cancle,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (customDialog != null) {
                                        customDialog.dismiss();
                                    }
                                    Logger2.info(true, TAG6, new Object[]{
                                        "setPermission SYSTEM_PERMISSION_LOCATION dialog cancel"});
                                    finish();
                                }
                            });
                    // The positive button dismisses the dialog, finishes this activity, then
                    // requests location permission with this activity passed in.
                    builder.setPositiveButton(R.string.open_location_permission,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (customDialog != null) {
                                        customDialog.dismiss();
                                    }
                                    finish();
                                    AppPermissionManager.getInstance().requestLocationPermission(null,
                                            DeviceBleControlMainActivity.this);
                                }
                            });
                    // Creation and show are posted to the main looper. setCancelable(true) after
                    // create overrides the builder's cancelable=false, and the window type is set
                    // to TYPE_BASE_APPLICATION before showing.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            customDialog = builder.create();
                            // 点击其他区域，不消失。点击返回键，消失。
                            customDialog.setCancelable(true);
                            customDialog.setCanceledOnTouchOutside(false);
                            if (customDialog.getWindow() != null) {
                                customDialog.getWindow()
                                        .setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
                            }
                            customDialog.show();
                        }
                    });
                }
            } else {
                bleJsManager.startBluetoothDevicesDiscoveryAgain();
            }
        }
    }

    /**
     * The JS client and the base class see every result first. After that, only RESULT_CANCELED
     * returns for requests 1001 and 1002 are acted on, and any other combination just logs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JsClientApi.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1001 rechecks app location permission and request 1002 rechecks the location
        // switch. Each restarts discovery when the check passes and finishes the activity
        // otherwise.
        if (resultCode == RESULT_CANCELED && requestCode == 1001) {
            boolean allPermissionsGranted = AppPermissionManager.getInstance().hasLocationPermission();
            if (allPermissionsGranted) {
                bleJsManager.startBluetoothDevicesDiscoveryAgain();
            } else {
                Logger2.error(true, TAG6, new Object[]{"user didn't grant the app location permission"});
                finish();
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 1002) {
            boolean isLocationEnable = bleJsManager.isLocationSwitchEnable();
            if (isLocationEnable) {
                bleJsManager.startBluetoothDevicesDiscoveryAgain();
            } else {
                Logger2.error(true, TAG6, new Object[]{"user didn't grant the setting location permission"});
                finish();
            }
        } else {
            Logger2.error(true, TAG6, new Object[]{"other resultCode, do nothing"});
        }
    }
}
