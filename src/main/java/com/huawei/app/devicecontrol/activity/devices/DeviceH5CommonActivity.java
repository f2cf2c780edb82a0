/*
 * Shows a device's web control page in a WebView and carries data both ways between that page and
 * the device. Device reports come in through onServiceDataReported, refreshServiceView and the
 * data-changed listener. They update cached state such as the power flag and the socket entities,
 * and are then published to the page as small JSON events. Page requests arrive as numbered
 * Messages on WebMessageHandler, which offers each one to four switch groups in a fixed order.
 * Requests that launch another screen (photo, gallery, crop, wallet, password check) or ask for a
 * permission store resultCallback and imageFilePath first, and onActivityResult or
 * onRequestPermissionsResult later read them to answer the page. init passes webView to the JS SDK
 * and the bridge, so it depends on initView having assigned that field first.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cafebabe.AccountLoginHelper;
import cafebabe.LiveActivityStack;
import cafebabe.CardOpenAnimator;
import cafebabe.AppContextHelper;
import cafebabe.BiReporter;
import cafebabe.BitmapUtils;
import cafebabe.CancelDialogListener;
import cafebabe.CloudServiceControl;
import cafebabe.ConnectionState;
import cafebabe.DeviceConfigManager;
import cafebabe.DeviceController;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceGroupHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceStatistic;
import cafebabe.DeviceWebBridge;
import cafebabe.DrawFinishListener;
import cafebabe.EventBus;
import cafebabe.DeviceChangeEvent;
import cafebabe.FaqFeedbackManager;
import cafebabe.FileStreamUtils;
import cafebabe.HmsLoginManager;
import cafebabe.JsonUtil3;
import cafebabe.Logger2;
import cafebabe.AppLogger;
import cafebabe.NetworkUtils;
import cafebabe.NpsCheckManager;
import cafebabe.OpenLocationListener;
import cafebabe.AppPermissionManager;
import cafebabe.BaseResultCallback;
import cafebabe.RoomCreateCallback;
import cafebabe.RoomInfoMapper;
import cafebabe.ScreenUtils;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;
import cafebabe.TimerDataManager;
import cafebabe.VoiceControlCallback;
import cafebabe.VoiceRecorder;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.OnDrawWebView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.hwcloudjs.JsClientApi;
import com.huawei.hwcloudjs.service.hms.HmsCoreApi;
import com.huawei.smarthome.ble.manager.BleJsManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.MemoryFunctionEntity;
import com.huawei.smarthome.common.entity.servicetype.PowerSupplyEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills in the hooks of BaseDeviceActivity for a page-driven device screen: the content view,
 * title, view setup, service entities, data callbacks and setting intent.
 */
public class DeviceH5CommonActivity extends BaseDeviceActivity {
    public static final String TAG = DeviceH5CommonActivity.class.getSimpleName();
    /**
     * init hides the title status line for every product whose ID is not in this list, so listed
     * products are the ones that keep it visible.
     */
    public static final List<String> NO_TITLE_PRODUCT_IDS = new ArrayList<>(
        Arrays.asList("100s", "104M", "101S", "101R",
            "1023", "100n", "1040", "100I", "103M",
            "103K", "104X", "105D", "105I", "100w", "104K",
            "101M", "104I"));
    /**
     * Package that message 29 targets with its password-verification intent; resolved once when
     * the class loads.
     */
    public static final String HWID_PACKAGE = SecurityHelper.getHmsPackageName();
    /**
     * Assigned in onResume from mWebViewManagerMap when the current product has an entry there,
     * then used for that resume's "onResume" callback.
     */
    public DeviceWebBridge currentWebViewManager;
    public BleJsManager mBleJsManager;
    /**
     * When true, sendDeviceJsonData tags events for any device other than the current one with a
     * deviceId field so the page can tell them apart.
     */
    public boolean isMultiDeviceMode;
    public OnDrawWebView webView;
    /**
     * Bridge to the page, created in init. onPause, onResume and onBackPressed call it without a
     * null check, so they rely on init having run.
     */
    public DeviceWebBridge mWebViewManager;
    public WebMessageHandler messageHandler;
    public ProgressBar progressBar;
    public RelativeLayout loadingLayout;
    public View noNetworkView;
    public FrameLayout contentLayout;
    public String h5Url;
    public CustomDialog permissionDialog;
    public View contentRootView;
    public FrameLayout spaceLayout;
    public TextView setInfoView;
    public TextView getInfoView;
    /**
     * Holds the status bar height in dp as used by initView: 12 on large tablets, otherwise
     * whatever SecurityHelper.getStatusBarHeightOf returned.
     */
    public int statusBar = 0;
    /**
     * Set by message 24 and handed back to the page by the title icon click listener, together
     * with the index of the icon that was tapped.
     */
    public String buttonClickValue;
    /**
     * Handle returned by JsClientApi.createApi in init; onDestroy passes it to destroyApi.
     */
    public String jsApiId;
    public PowerSupplyEntity powerSupplyEntity;
    public MemoryFunctionEntity memoryFunctionEntity;
    /**
     * Set in init from the profile services. It decides which settings activity opens, whether
     * message 25 does anything, and whether prepareSettingIntent adds extras.
     */
    public boolean isSocketDevice;
    /**
     * Name of the page's JavaScript callback for the pending photo, wallet or password request.
     * Only one is kept, so a new request overwrites the callback of any earlier one still in
     * flight.
     */
    public String resultCallback;
    /**
     * First holds the bare file name from the page, then the full ".jpg" path under the app's
     * "img" folder that camera, crop and the crop result all share.
     */
    public String imageFilePath;
    /**
     * Set by createRoomAndModify and read when the room change result arrives, to report the
     * elapsed time.
     */
    public long startTimeMillis;
    /**
     * Set to a short outcome word by the modifyDeviceRoom callback and sent with the report right
     * after.
     */
    public String modifyResult;
    /**
     * Bridges keyed by product ID; init puts in exactly one, mWebViewManager under mProductId.
     */
    public Map<String, DeviceWebBridge> mWebViewManagerMap;
    /**
     * True until the first load-progress, load-finished or load-error message reveals the root
     * view; cleared there so later loads do not replay the slide-in.
     */
    public boolean isFirstLoad = true;
    public boolean isLoadingVisible = true;
    /**
     * When true, back presses go to the page as "goBack" instead of WebView history or closing the
     * screen.
     */
    public boolean isBackPressedOverridden = false;
    /**
     * Set in onPause and cleared in onResume after the page is told "onResume". Another instance's
     * onPause also reads it to decide whether to pause WebView timers.
     */
    public boolean needResumeRefresh = false;
    /**
     * When true, the title settings button calls the page's "goSetting" handler instead of opening
     * device settings.
     */
    public boolean isSettingClickOverridden = false;
    public String mProductId = "";

    /**
     * Mirrors the device power state: true only when the switch or light service reports the value
     * 1.
     */
    public boolean isDeviceOn;
    public String deviceType = "";
    /**
     * Set once the page supplies its own title status text, so the load-finished message does not
     * clear it.
     */
    public boolean hasCustomTitleStatus = false;
    /**
     * Set in init when the profile lists a "timerID" service; notifyTimerService only refreshes
     * timer data when it is true.
     */
    public boolean hasTimerService = false;
    public boolean isBackEnabled = true;
    /**
     * Set once the page or updateTitleStyle has taken control of the title, after which message 36
     * no longer forces it visible.
     */
    public boolean isTitleSetByH5 = false;

    static {
        // Register the HMS core JS API for the web pages.
        JsClientApi.registerJsApi(HmsCoreApi.class);
    }

    /**
     * Registered in init for "device_Data_Changed" and removed in onDestroy. It ignores events
     * without a name, an intent or a device entity, and events for other devices.
     */
    public EventBus.EventListener2 deviceDataListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String name = event.name;
            Intent intent = event.intent;
            if (TextUtils.isEmpty(name) || intent == null) {
                return;
            }
            // The device arrives as a Serializable under "entity_key"; anything that is not an
            // AiLifeDeviceEntity, null included, is dropped by the check below.
            Serializable serializable =
                SharedHelpers.getSafeSerializableExtra(
                    intent, "entity_key");
            if (!(serializable instanceof AiLifeDeviceEntity)) {
                return;
            }
            AiLifeDeviceEntity device = (AiLifeDeviceEntity)
                serializable;
            // Only events for the device this screen shows go further.
            if (!TextUtils.equals(getCurrentDeviceId(), device.getDeviceId())) {
                return;
            }
            // Only this event name leads to a timer refresh, which notifyTimerService sends as
            // message 28.
            if (TextUtils.equals(name, "device_Data_Changed")) {
                notifyTimerService(DeviceH5CommonActivity.this, device);
            }
        }
    };

    /**
     * Static entry point that forwards to modifyDeviceRoom for callers that hold only the activity
     * reference.
     */
    public static void callModifyDeviceRoom(DeviceH5CommonActivity activity, String roomName, long roomId,
        String callback) {
        activity.modifyDeviceRoom(roomName, roomId, callback);
    }

    /**
     * get animation helper for load url fail
     *
     * @param activity current activity
     * @return result
     */
    public static CardOpenAnimator getAnimationHelperForFail(DeviceH5CommonActivity activity) {
        // All three getters return the same mAnimationHelper. The message handler reads null as
        // having no card-open animation and then slides the root view in itself.
        return activity.mAnimationHelper;
    }

    /**
     * get animation helper for load url
     *
     * @param activity current activity
     * @return result
     */
    public static CardOpenAnimator getAnimationHelperForLoad(DeviceH5CommonActivity activity) {
        return activity.mAnimationHelper;
    }

    /**
     * get animation helper for load url successfully
     *
     * @param activity current activity
     * @return result
     */
    public static CardOpenAnimator getAnimationHelperForShow(DeviceH5CommonActivity activity) {
        return activity.mAnimationHelper;
    }

    /**
     * Called by the load-error message before the error page is shown, so each failed load is
     * reported with its URL and device.
     */
    public static void reportLoadErrorRecord(DeviceH5CommonActivity activity) {
        Logger2.info(true, TAG, "reportH5LoadErrorRecord");
        BiReporter.reportLoadError(activity.h5Url, activity.deviceEntity);
    }

    @Override
    public View createContentView() {
        // Inflated once and reused; initView looks up all its child views in contentRootView, so
        // this method must have run before it.
        if (contentRootView == null) {
            contentRootView = LayoutInflater.from(this).inflate(
                R.layout.activity_device_h5_comm, null);
        }
        return contentRootView;
    }

    /**
     * Tells the page the current network type. For example, a type of 1 becomes
     * loadJs("javascript:onNetworkChanged('1')"). Nothing is sent before init has created the
     * bridge.
     */
    public void notifyNetworkChanged() {
        if (mWebViewManager != null) {
            int netType = CloudServiceControl.getInstance().getCommNetType();
            mWebViewManager
                .loadJs(buildJsCallback("onNetworkChanged", "" + netType));
        }
    }

    /**
     * Destroys the bridge, drops any queued message 10 so no error toast shows after release, and
     * resets the BLE manager.
     */
    @Override
    public void releaseResources() {
        if (mWebViewManager != null) {
            mWebViewManager.destroy();
        }
        if (messageHandler != null) {
            messageHandler.removeMessages(10);
        }
        if (mBleJsManager != null) {
            mBleJsManager.reset(DeviceH5CommonActivity.this);
        }
    }

    /**
     * Builds the page path, relative unless the profile supplies a full one; later rules override
     * earlier ones. Without a profile the result is "<productId>/h5_001/index.html". A page type
     * "TEMPLATE_x" gives "<deviceType>/template/x/index.html", and a non-empty Android URI
     * replaces either. A non-empty launch extend param is then appended as "?extendParam=<value>",
     * as is and without encoding.
     */
    public String buildH5Url() {
        String url = new StringBuilder(mProductId).append("/h5_001/index.html").toString();
        if (profileConfig == null) {
            Logger2.warn(true, TAG, "mProfileConfig == null");
            return url;
        }
        if (profileConfig.getPageType() != null) {
            // Splits on underscores. "TEMPLATE" alone gives one part and "TEMPLATE_a_b" gives
            // three; both fall back to "/template/index.html", and only exactly two parts pick a
            // named template.
            String[] pageType = profileConfig.getPageType().split("_");
            if (TextUtils.equals(pageType[0], "TEMPLATE")) {
                StringBuilder builder =
                    new StringBuilder(deviceType);
                if (pageType.length == 2) {
                    builder.append("/template/").append(
                        pageType[1])
                        .append("/index.html");
                } else {
                    builder.append("/template/index.html");
                }
                url = builder.toString();
            }
        }
        if (profileConfig.getUriInfo() != null) {
            String ua = profileConfig.getUriInfo().getUriAndroid();
            if (!TextUtils.isEmpty(ua)) {
                url = ua;
            }
        }
        if (launcherData != null) {
            String extend = launcherData.getExtendParam();
            if (!TextUtils.isEmpty(extend)) {
                url = new StringBuilder(url).append("?extendParam=")
                    .append(extend).toString();
                Logger2.info(true, TAG,
                    SharedHelpers.concatPair("extendParam = ", extend));
            }
        }
        return url;
    }

    /**
     * Reads product ID and device type from the device entity. profileConfig is replaced only when
     * the product ID is non-null, so otherwise it keeps whatever it held before.
     */
    public void loadDeviceProfile() {
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            mProductId = deviceEntity.getDeviceInfo().getProductId();
            deviceType = deviceEntity.getDeviceInfo().getDeviceType();
            if (mProductId != null) {
                profileConfig =
                    DeviceProfileManager.getDeviceProfileConfig(mProductId);
            }
        }
    }

    /**
     * Builds an empty entity for the four service IDs it knows and returns null for any other.
     * refreshServiceData depends on "switch" being one of them.
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(
        @NonNull String serviceId) {
        if (serviceId == null) {
            return null;
        }
        switch (serviceId) {
            case "switch":
                return new BinarySwitchEntity();
            case "delay":
                return new DelayEntity();
            case "timer":
                return new TimerEntity();
            case "faultDetection":
                return new FaultDetectionEntity();
            default:
                break;
        }
        return null;
    }

    /**
     * Runs the setup that needs the profile: it registers the data listener, loads the profile,
     * sets up title icons, creates the message handler and the JS SDK, scans services, picks the
     * page URL and creates the bridge.
     */
    @Override
    public void init() {
        // Registered before anything else, so data-changed events can arrive once setup starts.
        EventBus.register(deviceDataListener, 0,
            "device_Data_Changed");
        loadDeviceProfile();

        // mProductId comes from loadDeviceProfile just above; when the device has no product ID
        // the field stays "" and the status line is hidden.
        if (!NO_TITLE_PRODUCT_IDS.contains(mProductId)) {
            setTitleStatusVisibility(View.GONE);
        }
        if (NewCustomTitle.Style.STATUS == titleBuilder.style &&
            titleView != null) {
            titleView.setIconVisible(View.GONE);
        }
        setTitleIconVisibility(View.VISIBLE);
        // Must exist before the bridge is built, because the bridge posts page requests to this
        // handler.
        messageHandler = new WebMessageHandler(DeviceH5CommonActivity.this);

        // The SDK is bound to webView with the auth dialog turned on; its ID is kept so onDestroy
        // can release it.
        JsClientApi.SdkOpt opt = new JsClientApi.SdkOpt.Builder()
                    .setShowAuthDlg(true).build();
        jsApiId = JsClientApi.createApi(webView, opt);
        JsClientApi.setJsUrl(DomainConfig.getInstance()
            .getDeviceRequestDomain("domain_ailife_jssdk_gateway"));

        // Walks the profile services. A "powerSupply" service with a "memorySwitch"
        // characteristic, or a "memorySwitch" service, marks the device as a socket. A "timerID"
        // service turns on timer support and fetches timer data at once.
        if (profileConfig != null) {
            List<ServiceInfo> services = profileConfig.getServices();
            if (services != null && !services.isEmpty()) {
                for (ServiceInfo serviceInfo : services) {
                    if (TextUtils.equals(serviceInfo.getServiceId(),
                        "powerSupply")) {
                        List<CharacteristicInfo> characteristicInfos =
                            serviceInfo.getCharacteristics();
                        if (characteristicInfos != null && !characteristicInfos.isEmpty()) {
                            for (CharacteristicInfo characteristicInfo : characteristicInfos) {
                                if (characteristicInfo == null) {
                                    continue;
                                }
                                if (TextUtils.equals(
                                    characteristicInfo.getCharacteristicName(),
                                    "memorySwitch")) {
                                    isSocketDevice = true;
                                    // Only ends the characteristic loop; the outer loop goes on to
                                    // the remaining services.
                                    break;
                                }
                            }
                        }
                    } else if (TextUtils.equals(serviceInfo.getServiceId(),
                        "memorySwitch")) {
                        isSocketDevice = true;
                    } else if (TextUtils.equals(serviceInfo.getServiceId(),
                        "timerID")) {
                        hasTimerService = true;
                        TimerDataManager.fetchExtendData(this, getCurrentDeviceId(),
                            "timerID", null);
                    }
                }
            }
        }

        mBleJsManager = new BleJsManager(this);
        mBleJsManager.bindWeb(webView, "blehilink");
        mBleJsManager.setHilinkDeviceEntity(deviceEntity);
        // The stored debug URL is used only when the network is connected and the value is
        // non-empty; offline, the cloud host plus buildH5Url is always used.
        String debugH5Url = DataBaseApi.getInternalStorage(
            "key_h5_url");
        if (!NetworkUtils.isNetworkConnected(this)
            || TextUtils.isEmpty(debugH5Url)) {
            h5Url = new StringBuilder(IotHostManager.getInstance()
                .getCloudUrlH5()).append(buildH5Url()).toString();
        } else {
            h5Url = debugH5Url;
        }
        // The bridge loads h5Url into webView and sends page requests back through messageHandler,
        // which is how WebMessageHandler receives them.
        mWebViewManager =
            new DeviceWebBridge(DeviceH5CommonActivity.this, webView,
                h5Url, messageHandler);
        // Capacity 1, matching the single product entry stored right after.
        mWebViewManagerMap = new HashMap<>(1);
        mWebViewManagerMap.put(mProductId, mWebViewManager);

        // Starts voice-control binding for the device only when the profile supports multi-device
        // voice control, and logs instead when there is no device entity.
        if (profileConfig != null && profileConfig.isSupportMultiVoiceControl()) {
            if (deviceEntity == null) {
                Logger2.warn(true, TAG, "mDeviceInfo is null");
            } else {
                String deviceId = deviceEntity.getDeviceId();
                DeviceController.getInstance().startDeviceBind(deviceId,
                    new VoiceControlCallback(this, deviceId));
            }
        }
        // Asks the cloud for product abilities as the last step of setup, after the bridge exists.
        getProductAbilitiesFromCloud();
    }

    /**
     * Reads deviceEntity.getDeviceInfo() without a null check, so a device entity must be set
     * before this runs. Product "115J" gets the NORMAL title style and every other product gets
     * STATUS, whose icon init then hides.
     */
    @Override
    public NewCustomTitle initTitleView() {
        titleBuilder = new NewCustomTitle.Builder(DeviceH5CommonActivity.this);

        if (deviceEntity.getDeviceInfo() != null &&
            SharedHelpers.isSameProductId(deviceEntity, "115J")) {
            titleBuilder.style = NewCustomTitle.Style.NORMAL;
        } else {
            titleBuilder.style = NewCustomTitle.Style.STATUS;
        }

        return titleBuilder.build();
    }

    @Override
    public void initView() {
        // Without an animation helper the root starts hidden, and the load messages reveal it with
        // a slide or directly; with one it is visible at once.
        if (mAnimationHelper == null) {
            rootView.setVisibility(View.INVISIBLE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        // Kept invisible here; updateTitleStyle makes it visible again when it rebuilds the title.
        titleContainer.setVisibility(View.INVISIBLE);

        webView = contentRootView.findViewById(R.id.device_h5_comm_wbv);
        progressBar = contentRootView.findViewById(R.id.device_h5_comm_processbar);
        loadingLayout = contentRootView.findViewById(R.id.device_h5_comm_loading_progress);
        // Inflated without a parent so that the load-error message can add it to contentLayout.
        noNetworkView = getLayoutInflater().inflate(R.layout.no_network_h5, null);
        contentLayout = (FrameLayout) contentRootView.findViewById(R.id.device_h5_framelayout);
        spaceLayout = contentRootView.findViewById(R.id.device_h5_space);
        // Timers start paused and history is cleared; onResume calls resumeTimers.
        webView.pauseTimers();
        webView.clearHistory();
        webView.removeAllViews();
        webView.setOnDrawFinishListener(new DrawFinishListener(this));
        // An empty value or "disable" keeps the fixed non-dark background and loading-text
        // colours. Any other value uses the common themed background and leaves the loading text
        // colour alone.
        String isWhite = DeviceConfigManager.getDarkModeSetting(deviceEntity.getProdId());
        if (TextUtils.isEmpty(isWhite) ||
            TextUtils.equals(isWhite, "disable")) {
            webView.setBackgroundColor(
                ContextCompat.getColor(this, R.color.device_control_background_no_dark));
            spaceLayout.setBackgroundColor(
                ContextCompat.getColor(this, R.color.device_control_background_no_dark));
            TextView loadingText = findViewById(R.id.device_h5_comm_loading_text);
            loadingText.setTextColor(
                ContextCompat.getColor(this, R.color.h5_loading_text_color_no_dark));
        } else {
            webView.setBackgroundColor(
                ContextCompat.getColor(this, R.color.common_emui_background_color));
            spaceLayout.setBackgroundColor(
                ContextCompat.getColor(this, R.color.common_emui_background_color));
        }
        spaceLayout.setVisibility(View.VISIBLE);
        // Created only for its side effect: its constructor attaches the layout listener that
        // resizes the content when the keyboard opens.
        new KeyboardLayoutHelper(DeviceH5CommonActivity.this);
        titleView.setStyle(1);
        setTitleVisibility(View.VISIBLE);

        deviceTipFrame.setVisibility(View.GONE);
        setTitleStatus(getString(R.string.IDS_common_loading_label));

        // The debug panel and its two text views are set up only when the stored flag is exactly
        // "true". Otherwise the views stay null and messages 11 and 12 do nothing.
        String isDebugH5 =
            DataBaseApi.getInternalStorage("is_h5_debug_info");
        if (TextUtils.equals(isDebugH5, "true")) {
            findViewById(R.id.debug_info_LL).setVisibility(View.VISIBLE);
            setInfoView = findViewById(R.id.set_info_tv);
            getInfoView = findViewById(R.id.get_info_tv);
        }
        // Products "101M" and "116V" lose both the title status line and the settings entry,
        // whatever the earlier visibility calls did.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            String productId = deviceEntity.getDeviceInfo().getProductId();
            if (TextUtils.equals(productId, "101M")
                || TextUtils.equals(productId, "116V")) {
                setTitleStatusVisibility(View.GONE);
                titleView.setTitleSetting(View.GONE);
            }
        }
        // Tablets use a fixed status bar height.
        if (DeviceLayoutUtils.isTabletDevice() && DeviceLayoutUtils.isLargeScreen(this)) {
            // Tablets use 12 dp, converted to pixels for the top margin.
            statusBar = 12;
            int statusHeight = AppLogger.dipToPx(this, statusBar);
            Logger2.info(true, TAG, "is pad set StatusBarHeight : ", statusBar);
            setContentTopMargin(statusHeight);
        } else {
            int statusStat = ScreenUtils.getStatusBarHeight();
            // The assignment stores the helper's result in statusBar, and the margin is applied
            // only when it exceeds 20. For example, a result of 24 applies a margin of statusStat
            // pixels, while 20 applies none. The margin uses the raw statusStat, not the returned
            // value.
            if ((statusStat >= 0) && ((statusBar = SecurityHelper.getStatusBarHeightOf(this,
                statusStat)) > 20)) {
                setContentTopMargin(statusStat);
            }
        }
    }

    /**
     * Keeps the page above the software keyboard by splitting the window height between
     * contentLayout, which gets the visible part, and spaceLayout, which gets the part the
     * keyboard covers.
     */
    public static class KeyboardLayoutHelper {
        /**
         * Starts at 0, so the first layout pass always sets both heights.
         */
        public int lastBottom;

        public DeviceH5CommonActivity host;

        public View contentView;

        public KeyboardLayoutHelper(DeviceH5CommonActivity activity) {
            host = activity;
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            // The activity's own root view; with no child, no listener is registered and the
            // keyboard is not handled.
            contentView = content.getChildAt(0);
            if (contentView == null) {
                return;
            }

            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Get the currently visible frame, which excludes the keyboard.
                        Rect r = new Rect();
                        contentView.getWindowVisibleDisplayFrame(r);

                        // Acts only when the visible bottom has moved. requestLayout triggers
                        // another global layout pass, and this check keeps that pass from changing
                        // anything again.
                        if (r.bottom != lastBottom) {
                            // Get total size.
                            int rootViewHeight = contentView.getRootView().getHeight();
                            // Height taken by the keyboard.
                            int keyboardHeight = rootViewHeight - r.bottom;
                            DeviceH5CommonActivity deviceH5CommonActivity = host;
                            // For example, a 2340 px root with the visible frame ending at 1500
                            // gives contentLayout 1500 px and spaceLayout 840 px. When the
                            // keyboard closes and the bottom returns to the root height, the space
                            // shrinks to 0.
                            deviceH5CommonActivity.contentLayout.getLayoutParams().height =
                                r.bottom;
                            deviceH5CommonActivity.contentLayout.requestLayout();
                            deviceH5CommonActivity.spaceLayout.getLayoutParams().height =
                                keyboardHeight;
                            deviceH5CommonActivity.spaceLayout.requestLayout();
                            lastBottom = r.bottom;
                        }
                    }
                });
        }
    }

    /**
     * H5 传递的各种Event
     */
    public static class WebMessageHandler extends WeakHandler {
        /**
         * 构造函数
         *
         * @param activity 外部Activity实例
         */
        public WebMessageHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object mgr, Message msg) {
            Activity host = (Activity) mgr;
            if (!(host instanceof DeviceH5CommonActivity) || msg == null) {
                Logger2.warn(true, TAG, "Param is wrong");
                return;
            }

            DeviceH5CommonActivity activity = (DeviceH5CommonActivity) host;
            if (handleCommandMessage(activity, msg)) {
                return;
            } else if (handlePropertyMessage(activity, msg)) {
                return;
            } else if (handleDebugMessage(activity, msg)) {
                return;
            } else {
                handleResidualMessage(activity, msg);
            }
        }

        /**
         * Validates the page's file name and stores it with its callback. It resolves the path
         * "<external files>/img/<name>.jpg", then opens the gallery (request 1003) or the camera
         * writing to that path (request 1001). Both results lead to startCropImage and then to
         * request 1004.
         */
        public final void handleImageRequest(final DeviceH5CommonActivity activity,
            Message msg, boolean isLibrary) {
            if (msg.obj instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) msg.obj;
                String fileName = jsonObject.getString("fileName");
                if (TextUtils.isEmpty(fileName)) {
                    Logger2.warn(true, TAG, "fileName is empty");
                    return;
                }
                // Accepts only a bare name: "a/b" has the last segment "b", which differs, so
                // names with directory parts are rejected before any path is built.
                if (!TextUtils.equals(new File(fileName).getName(), fileName)) {
                    Logger2.warn(true, TAG, "fileName is invalid");
                    return;
                }
                activity.imageFilePath = fileName;
                activity.resultCallback = jsonObject.getString("resultCallback");
                try {
                    File logFilesDir = null;
                    // The external "img" folder is used only when storage is mounted or not
                    // removable. When it is null, the method returns without answering the page.
                    if ("mounted".equals(Environment.getExternalStorageState())
                        || !Environment.isExternalStorageRemovable()) {
                        logFilesDir = activity.getExternalFilesDir("img");
                    }
                    if (logFilesDir == null) {
                        return;
                    }
                    if (!logFilesDir.exists() && !logFilesDir.mkdirs()) {
                        Logger2.warn(true, TAG, "File mkdirs failed");
                        return;
                    }
                    // Replaces the bare name in imageFilePath with the full path, which camera,
                    // crop and the crop result all read.
                    activity.imageFilePath = new StringBuilder(logFilesDir.getCanonicalPath())
                        .append(File.separator).append(fileName).append(".jpg").toString();
                    if (isLibrary) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        activity.startActivityForResult(intent, 1003);
                    } else {
                        Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra("mime_type", "image/jpeg");
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(FileStreamUtils.getFile(activity.imageFilePath)));
                        activity.startActivityForResult(intent, 1001);
                    }
                } catch (IOException exception) {
                    Logger2.error(true, TAG, "get logFilesDir error");
                }
            }
        }

        /**
         * Handles room, rename, profile, close, timer, account, camera and gallery requests that
         * the other three groups do not claim.
         */
        private void handleResidualMessage(DeviceH5CommonActivity activity, Message msg) {
            switch (msg.what) {
                // The page picks a room by name; createRoomAndModify uses the existing room or
                // creates it, then reports through the given callback.
                case 17:
                    if (msg.obj instanceof JSONObject) {
                        JSONObject jsonRoom = (JSONObject) msg.obj;
                        String chooseRoomName = jsonRoom.getString("chooseRoomName");
                        String nameCallback = jsonRoom.getString("resultCallback");
                        createRoomAndModify(activity, chooseRoomName, nameCallback);
                    }
                    break;
                case 19:
                    if (activity.deviceEntity == null) {
                        return;
                    }
                    if (msg.obj instanceof String) {
                        String newDeviceName = (String) msg.obj;
                        // Renaming to the current name does nothing. Otherwise the cached entity
                        // is updated first, so the change event and the shortcut carry the new
                        // name.
                        if (!TextUtils.equals(newDeviceName, activity.deviceEntity.getDeviceName())) {
                            ModifyDeviceSettingInfo deviceSettingInfo = new ModifyDeviceSettingInfo();
                            deviceSettingInfo.setHasModified(true);
                            deviceSettingInfo.setDeviceName(newDeviceName);
                            activity.deviceEntity.setDeviceName(newDeviceName);
                            deviceSettingInfo.setDeviceInfo(activity.deviceEntity);
                            postDeviceChangeEvent(activity, deviceSettingInfo);
                            if (DeviceSettingActivity.shortcutHelper != null) {
                                DeviceSettingActivity.shortcutHelper.updateShortcutName(activity,
                                    newDeviceName, "device_type", activity.deviceEntity.getDeviceId());
                            }
                        }
                    }
                    break;
                // Sends the whole profile config as JSON to the callback named in msg.obj; without
                // a profile nothing is sent.
                case 23:
                    if (activity.profileConfig != null && msg.obj instanceof String) {
                        String callback = activity.buildJsCallback((String) msg.obj,
                            JSON.toJSONString(activity.profileConfig));
                        activity.mWebViewManager.loadJs(callback);
                    }
                    break;
                case 16:
                    // setModifyResult runs before finish, while the activity is still whole.
                    activity.setModifyResult();
                    activity.finish();
                    break;
                // Sent by notifyTimerService when timer data changed; fetches the timer extend
                // data again.
                case 28:
                    TimerDataManager.fetchExtendData(activity, activity.getCurrentDeviceId(),
                        "timerID", null);
                    break;
                // With no account app installed, a login starts and the request ends. Otherwise
                // the password check opens with request 3, and onActivityResult reports 1 for OK
                // and -1 for anything else to resultCallback.
                case 29:
                    if (msg.obj != null) {
                        activity.resultCallback = msg.obj.toString();
                        if (!AccountLoginHelper.isHuaweiIdInstalled(
                            AppContextHelper.getAppContext())) {
                            HmsLoginManager.getInstance().login(activity);
                            HmsLoginManager.Holder.INSTANCE.setIsNeedTokenRefresh(false);
                            break;
                        }
                        Uri passwordUri =
                            Uri.parse("hwid://com.huawei.hwid/VerifyPassword");
                        Intent passwordIntent = new Intent(Intent.ACTION_VIEW, passwordUri);
                        passwordIntent.setPackage(HWID_PACKAGE);
                        passwordIntent.putExtra(
                            "VERIFY_PASSWORD_TYPE", 0);
                        activity.startActivityForResult(passwordIntent, 3);
                    }
                    break;
                case 30:
                    // The camera permission check runs only when isActivityValid returns false,
                    // and only above API 22. When a request was actually issued, the file name and
                    // callback are stored and the photo waits for result 1002 in
                    // onRequestPermissionsResult.
                    if (!DeviceStatistic.isActivityValid(activity)) {
                        boolean isPermissionRequested;
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            isPermissionRequested = false;
                        } else {
                            isPermissionRequested = realRequestCameraPermission(activity);
                        }
                        if (isPermissionRequested) {
                            if (msg.obj instanceof JSONObject) {
                                JSONObject photoJson = (JSONObject) msg.obj;
                                activity.imageFilePath = photoJson.getString("fileName");
                                activity.resultCallback = photoJson.getString("resultCallback");
                            }
                            return;
                        }
                    }
                    // Reached when no permission request was issued; goes straight to the camera
                    // through handleImageRequest.
                    handleImageRequest(activity, msg, false);
                    break;
                case 31:
                    handleImageRequest(activity, msg, true);
                    break;
                default:
                    Logger2.warn(true, TAG, "handleResidualMessage unknown message");
            }
        }

        /**
         * Returns true only when a camera permission request was actually issued, with code 1002.
         * It returns false when the permission is already granted or the activity is null.
         */
        private boolean realRequestCameraPermission(DeviceH5CommonActivity activity) {
            if (activity == null) {
                return false;
            }
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            String realPermission = permissions[0];
            if (TextUtils.isEmpty(realPermission)) {
                return false;
            }
            int permissionGranted = activity.checkSelfPermission(
                Manifest.permission.CAMERA);
            if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, 1002);
                return true;
            }
            return false;
        }

        /**
         * Handles title colour, status text, loading dialog, progress bar and title visibility
         * requests.
         */
        private boolean handlePropertyMessage(DeviceH5CommonActivity activity, Message msg) {
            boolean handled = true;
            switch (msg.what) {
                // Both keys must be present. A white background sets title style 2 and passes
                // false as the second status bar argument; any other background sets style 1.
                case 3:
                    if (msg.obj instanceof JSONObject) {
                        JSONObject color = (JSONObject) msg.obj;
                        Boolean isWhite = color.getBoolean("isWhite");
                        String selectColor = color.getString("color");
                        if (isWhite != null && selectColor != null) {
                            activity.setStatusBarStyle(0, !isWhite, false);
                            if (isWhite) {
                                activity.titleView.setStyle(2);
                            } else {
                                activity.titleView.setStyle(1);
                            }
                        }
                    }
                    break;
                case 4:
                    if (msg.obj instanceof String) {
                        activity.setTitleStatus((String) msg.obj);
                        // Marks the status as page-owned, so the load-finished message will not
                        // clear it.
                        activity.hasCustomTitleStatus = true;
                    }
                    break;
                case 5:
                    activity.showLoadingDialog();
                    break;
                case 6:
                    activity.dismissLoadingDialog();
                    break;
                // Needs an Integer payload; hideProgressBar hides the bar whatever the number.
                case 7:
                    if (msg.obj instanceof Integer) {
                        activity.hideProgressBar((int) msg.obj);
                    }
                    break;
                case 13:
                    if (msg.obj instanceof JSONObject) {
                        JSONObject isEnable = (JSONObject) msg.obj;
                        Boolean switchTitleEnable = isEnable.getBoolean("enable");
                        if (switchTitleEnable != null) {
                            activity.titleView.setTitleEnable(switchTitleEnable);
                        }
                    }
                    break;
                case 14:
                    // Set even when the payload is missing or malformed, so message 36 stops
                    // forcing the title visible from then on.
                    activity.isTitleSetByH5 = true;
                    if (msg.obj instanceof JSONObject) {
                        JSONObject visible = (JSONObject) msg.obj;
                        Boolean isVisible = visible.getBoolean("visible");
                        if (isVisible != null) {
                            activity.setTitleVisibility(isVisible ? View.VISIBLE : View.GONE);
                        }
                    }
                    break;
                case 36:
                    if (!activity.isTitleSetByH5) {
                        activity.setTitleVisibility(View.VISIBLE);
                    }
                    break;
                // Forwards the style value; updateTitleStyle only rebuilds the title for the
                // EMUI_TEEN value.
                case 47:
                    if (msg.obj instanceof Integer) {
                        activity.updateTitleStyle((Integer) msg.obj);
                    }
                    break;
                default:
                    handled = false;
                    break;
            }
            return handled;
        }

        /**
         * Handles page-load progress, success and failure, error toasts, title icons, the voice
         * guide and the debug panel.
         */
        private boolean handleDebugMessage(DeviceH5CommonActivity activity, Message msg) {
            boolean handled = true;
            switch (msg.what) {
                case 8:
                    // The single-instance subclass can hide its WebView; it is shown again once
                    // loading finishes.
                    if (activity instanceof DeviceH5SingleInstanceActivity) {
                        if (activity.webView != null && activity.webView.getVisibility() == View.INVISIBLE) {
                            activity.webView.setVisibility(View.VISIBLE);
                        }
                    }
                    activity.hideProgressBar(100);
                    // Clears the "loading" status text set in initView, unless the page already
                    // set its own status.
                    if (!activity.hasCustomTitleStatus && activity.titleView != null) {
                        activity.titleView.setTitleStatusValue("");
                    }
                    if (activity.loadingLayout != null
                        && activity.loadingLayout.getVisibility() == View.VISIBLE) {
                        activity.loadingLayout.setVisibility(View.GONE);
                    }
                    // The first reveal happens here or in the progress or error message, whichever
                    // comes first. Without a connection the root just appears. With one and no
                    // animation helper it slides in over 2000 ms, and with a helper nothing is
                    // done here.
                    if (activity.isFirstLoad && activity.rootView != null) {
                        if (!ConnectionState.getInstance().isConnected()) {
                            activity.rootView.setVisibility(View.VISIBLE);
                        } else if (getAnimationHelperForShow(activity) == null) {
                            TranslateAnimation rootAnim = activity.createSlideAnimation(0.0f);
                            rootAnim.setDuration(2000L);
                            activity.rootView.setAnimation(rootAnim);
                            activity.rootView.setVisibility(View.VISIBLE);
                        }
                        activity.isFirstLoad = false;
                    }
                    // Every finished load pulls fresh device status, not only the first.
                    activity.refreshDeviceStatus(null);
                    Logger2.info(true, TAG, "first device Detail the end time");
                    break;
                case 9:
                    // Only the first progress message after start does anything.
                    if (!activity.isFirstLoad) {
                        break;
                    }
                    if (activity.loadingLayout != null
                        && activity.loadingLayout.getVisibility() == View.GONE) {
                        activity.loadingLayout.setVisibility(View.VISIBLE);
                    }
                    if (!ConnectionState.getInstance().isConnected()) {
                        activity.rootView.setVisibility(View.VISIBLE);
                    } else if (getAnimationHelperForLoad(activity) == null) {
                        TranslateAnimation rootAnim = activity.createSlideAnimation(0.0f);
                        rootAnim.setDuration(200);
                        activity.rootView.setAnimation(rootAnim);
                        activity.rootView.setVisibility(View.VISIBLE);
                    }
                    activity.isFirstLoad = false;
                    activity.isLoadingVisible = false;
                    // Without an animation helper, message 35 comes one second later and shows the
                    // voice-control guide.
                    if (activity.mAnimationHelper == null) {
                        this.sendEmptyMessageDelayed(35, 1000L);
                    }
                    break;
                case -1:
                    reportLoadErrorRecord(activity);
                    // Nothing is shown when the views are missing, but the failure has already
                    // been reported.
                    if (activity.contentLayout == null || activity.noNetworkView == null) {
                        return handled;
                    }
                    // Removed first, because adding a view that already has a parent throws, and a
                    // second error message would otherwise crash.
                    activity.contentLayout.removeView(activity.noNetworkView);

                    if (activity.progressBar != null) {
                        activity.progressBar.setVisibility(View.GONE);
                    }
                    if (activity.webView != null) {
                        activity.webView.setVisibility(View.GONE);
                    }
                    // Index 1 puts the error view above the first child of contentLayout, with the
                    // WebView and progress bar hidden.
                    activity.contentLayout.addView(activity.noNetworkView, 1);
                    // Switches to the EMUI_TEEN title, which also sets isTitleSetByH5 and shows
                    // the title container.
                    activity.updateTitleStyle(NewCustomTitle.Style.EMUI_TEEN.getValue());
                    if (activity.isFirstLoad) {
                        if (!ConnectionState.getInstance().isConnected()) {
                            activity.rootView.setVisibility(View.VISIBLE);
                        } else if (getAnimationHelperForFail(activity) == null) {
                            TranslateAnimation rootAnim = activity.createSlideAnimation(0.0f);
                            rootAnim.setDuration(200);
                            activity.rootView.setAnimation(rootAnim);
                            activity.rootView.setVisibility(View.VISIBLE);
                        }
                        activity.isFirstLoad = false;
                        activity.isLoadingVisible = false;
                    }
                    break;
                case 10:
                    if (msg.obj instanceof Integer) {
                        int errorCode = (int) msg.obj;
                        // Code 0 means success and shows nothing.
                        if (errorCode == 0) {
                            break;
                        }
                        if (errorCode == -2) {
                            ToastUtil
                                .showShortToast(AppContextHelper.getAppContext(), R.string.device_control_fail);
                        } else if (errorCode == -3) {
                            // -3 shows the login-failure toast once network init has finished, and
                            // otherwise the initial-network toast.
                            if (DataBaseApi.getNetworkInitState()) {
                                ToastUtil.showShortToast(AppContextHelper.getAppContext(),
                                    R.string.msg_cloud_login_fail);
                            } else {
                                ToastUtil.showShortToast(AppContextHelper.getAppContext(),
                                    R.string.device_control_initial_network);
                            }
                        } else if (errorCode == -41) {
                            ToastUtil.showShortToast(AppContextHelper.getAppContext(),
                                R.string.device_is_controling);
                        } else if (errorCode == -42) {
                            ToastUtil.showShortToast(AppContextHelper.getAppContext(),
                                R.string.device_is_upgrading);
                        } else {
                            // For product "116V" other codes are only logged, with no toast.
                            if (activity.deviceEntity != null && activity.deviceEntity.getDeviceInfo() != null
                                && SharedHelpers.isSameProductId(
                                activity.deviceEntity, "116V")) {
                                Logger2.info(true, TAG,
                                    "Modify fail : errorCode = ", errorCode);
                            } else if (activity instanceof DeviceH5ReadingLampActivity) {
                                DeviceH5ReadingLampActivity readingLampActivity =
                                    (DeviceH5ReadingLampActivity) activity;
                                // The reading-lamp screen reacts only to codes 10 and 11; its
                                // other codes show nothing. For example, MAC "AA:BB" becomes
                                // "AABB", and an SN that contains "AABB" after NFKC normalisation
                                // gets the reset toast instead of the rename-failure toast.
                                if (errorCode == 10 || errorCode == 11) {
                                    boolean isSpecialVersion = false;
                                    if (readingLampActivity.deviceEntity != null
                                        && readingLampActivity.deviceEntity.getDeviceInfo() != null) {
                                        String macInHuaweiID = readingLampActivity.deviceEntity
                                            .getDeviceInfo().getMac();
                                        String snInHuaweiID = readingLampActivity.deviceEntity
                                            .getDeviceInfo().getSn();
                                        if (!TextUtils.isEmpty(macInHuaweiID)
                                            && !TextUtils.isEmpty(snInHuaweiID)) {
                                            macInHuaweiID = macInHuaweiID.replaceAll(":", "");
                                            snInHuaweiID = Normalizer.normalize(
                                                snInHuaweiID, Normalizer.Form.NFKC);
                                            if (snInHuaweiID.contains(macInHuaweiID)) {
                                                isSpecialVersion = true;
                                            }
                                        }
                                    }
                                    Logger2.warn(true,
                                        DeviceH5ReadingLampActivity.TAG,
                                        "isSpecialVersion = ", isSpecialVersion);
                                    if (isSpecialVersion) {
                                        ToastUtil.showShortToast(AppContextHelper.getAppContext(),
                                            R.string.hw_otherdevices_setting_reading_lamp_reset);
                                    } else {
                                        ToastUtil.showShortToast(AppContextHelper
                                                .getAppContext(),
                                            R.string.hw_otherdevices_setting_modify_name_fail);
                                    }
                                }
                            } else if (DeviceController.getInstance().enabled) {
                                // A set enabled flag on the controller is cleared here and
                                // replaces any toast for this error.
                                DeviceController.getInstance().enabled = false;
                                Logger2.info(true, TAG,
                                    "Delete DeviceGroup Success!");
                            } else if (errorCode == -1
                                && !NetworkUtils.isNetworkAvailable(
                                    AppContextHelper.getAppContext())) {
                                // -1 with no network available shows the no-network toast; any
                                // other code falls through to the generic rename failure.
                                ToastUtil.showShortToast(AppContextHelper.getAppContext(), R.string.msg_no_network);
                            } else {
                                showModifyNameFailToast(activity);
                            }
                        }
                    }
                    break;
                case 15:
                    if (msg.obj instanceof JSONObject) {
                        JSONObject titleStatusObj = (JSONObject) msg.obj;
                        Boolean isVisible = titleStatusObj.getBoolean("visible");
                        if (isVisible != null) {
                            activity.setTitleStatusVisibility(isVisible ? View.VISIBLE : View.GONE);
                        }
                    }
                    break;
                // Reads the title icon settings from the Bundle, not msg.obj. A missing "visible"
                // defaults to false, so the icons are hidden.
                case 24:
                    Bundle data = msg.getData();
                    if (data == null) {
                        Logger2.warn(true, TAG, "data == null");
                    } else {
                        activity.buttonClickValue = data.getString("buttonClick", "");
                        String url = data.getString("url", "");
                        String url2 = data.getString("url2", "");
                        boolean isVisible = data.getBoolean("visible");
                        if (activity.titleView != null) {
                            activity.titleView.setTitleIconUrl(url, url2);
                            activity.setTitleIconVisibility(isVisible ? View.VISIBLE : View.GONE);
                        }
                    }
                    break;
                // Sent after the load-progress message when there is no animation helper.
                case 35:
                    activity.showVoiceControlGuide();
                    break;
                // Messages 11 and 12 write to the debug panel; its views are null unless debug
                // mode was on in initView, and then nothing is shown.
                case 11:
                    if (activity.setInfoView != null) {
                        activity.setInfoView
                            .setText(new StringBuilder(activity.getString(R.string.debug_h5_info_set))
                                .append(msg.obj).toString());
                    }
                    break;
                case 12:
                    if (activity.getInfoView != null) {
                        activity.getInfoView
                            .setText(new StringBuilder(activity.getString(R.string.debug_h5_info_get))
                                .append(msg.obj).toString());
                    }
                    break;
                default:
                    handled = false;
                    break;
            }
            return handled;
        }

        /**
         * Handles requests that open other screens or dialogs, plus the wallet jump.
         */
        private boolean handleCommandMessage(DeviceH5CommonActivity activity, Message msg) {
            boolean handled = true;
            switch (msg.what) {
                case 1:
                    activity.openTimerList();
                    break;

                case 2:
                    activity.openDelayDialog();
                    break;

                case 18:
                    Intent intent = new Intent(activity, DeviceInfoActivity.class);
                    intent.putExtra("otherDevice", activity.deviceEntity);
                    activity.startActivity(intent);
                    break;

                case 20:
                    intent = new Intent(activity, DeviceNetInfoActivity.class);
                    intent.putExtra("transfer_device", activity.deviceEntity);
                    activity.startActivity(intent);
                    break;

                // Opened by class name, so the target only has to exist in the app at run time.
                case 21:
                    intent = new Intent();
                    intent.putExtra("transfer_device", activity.deviceEntity);
                    intent.setClassName(activity,
                        "com.huawei.smarthome.deviceadd.subdevice.activity.AddSmartLockCountdownActivity");
                    activity.startActivity(intent);
                    break;

                case 22:
                    activity.openDeviceSetting();
                    break;

                // Only socket devices open socket settings; request 0 comes back to
                // onActivityResult.
                case 25:
                    if (activity.isSocketDevice) {
                        intent = new Intent(activity.getApplicationContext(),
                            SocketSettingActivity.class);
                        intent.putExtra("otherDevice", activity.deviceEntity);
                        intent.putExtra("user_experience_flag", activity.userExperienceFlag);
                        intent.putExtra("device_control_profile_config", activity.profileConfig);
                        intent.putExtra("device_socket_power_supply", activity.powerSupplyEntity);
                        intent.putExtra("device_socket_memory_switch",
                            activity.memoryFunctionEntity);
                        activity.startActivityForResult(intent, 0);
                    }
                    break;

                case 26:
                    intent = new Intent();
                    intent.setClassName(activity,
                        "com.huawei.smarthome.about.DeviceUpgradeActivity");
                    activity.startActivity(intent);
                    break;

                case 27:
                    intent = new Intent();
                    intent.setClassName(activity,
                        "com.huawei.smarthome.mine.SettingsActivity");
                    activity.startActivity(intent);
                    break;

                case 33:
                    FaqFeedbackManager faq = FaqFeedbackManager.getInstance();
                    faq.start();
                    break;

                // Returns handled even when nothing opens, so a null device does not fall through
                // to the other groups.
                case 34:
                    if (activity.deviceEntity == null) {
                        return handled;
                    }
                    String prodId = activity.deviceEntity.getProdId();
                    intent = new Intent(activity, DeviceVoiceControlActivity.class);
                    intent.putExtra("key_device_prodid", prodId);
                    activity.startActivity(intent);
                    break;

                case 39:
                    DeviceGroupHelper.startGatewayCategoryManage(activity, activity.deviceEntity);
                    break;
                case 40:
                    activity.showUpgradeDialog();
                    break;
                case 41:
                    DeviceGroupHelper.startDeviceGroupList(activity, activity.deviceEntity);
                    break;
                case 49:
                    intent = new Intent();
                    intent.setClassName(activity.getPackageName(), AfterSalesServiceActivity.class.getName());
                    intent.putExtra("transfer_device", activity.deviceEntity);
                    activity.startActivity(intent);
                    break;
                // Stores the callback before any check. An empty callback ends without a reply,
                // and a missing operation or pass type answers -1. The operation is mapped to a
                // fixed wallet URI with the pass type appended; for example, the add-card action
                // with pass type "p" ends in "...addcard&passtype=p".
                case 37:
                    if (activity.mWebViewManager == null) {
                        Logger2.warn(true, TAG, "mWebViewManager is null");
                        return handled;
                    }
                    if (msg.obj instanceof JSONObject) {
                        JSONObject walletJson = (JSONObject) msg.obj;
                        String callback = walletJson.getString("resultCallback");
                        activity.resultCallback = callback;
                        if (StringUtils2
                            .isEmptyString(callback)) {
                            Logger2.warn(true, TAG, "jumpToWalletApp resultCallback is empty");
                            return handled;
                        }
                        String operationType = walletJson.getString("operationType");
                        String passType = walletJson.getString("passType");
                        if (StringUtils2.isEmptyString(operationType)
                            || StringUtils2.isEmptyString(passType)) {
                            Logger2.warn(true, TAG,
                                "jumpToWalletApp operationType or passType is empty");
                            activity.mWebViewManager.callbackResult(-1, activity.resultCallback);
                            return handled;
                        }
                        // Stays -1 for an unknown operation, which leaves uri empty and answers -1
                        // below.
                        int operateType = -1;
                        switch (operationType) {
                            case "com.huawei.wallet.action.swipecard":
                                operateType = 0;
                                break;
                            case "com.huawei.wallet.action.detailcard":
                                operateType = 1;
                                break;
                            case "com.huawei.wallet.action.addcard":
                                operateType = 2;
                                break;
                            case "com.huawei.wallet.action.openwallet":
                                operateType = 3;
                                break;
                            default:
                                Logger2.warn(true, TAG, "Unknown operation type");
                                break;
                        }
                        String uri = "";
                        switch (operateType) {
                            case 1:
                                uri = "wallet://com.huawei.wallet/thirdopenwallet?action=com.huawei.wallet.action.detailcard&passtype=";
                                break;
                            case 2:
                                uri = "wallet://com.huawei.wallet/thirdopenwallet?action=com.huawei.wallet.action.addcard&passtype=";
                                break;
                            case 3:
                                uri = "wallet://com.huawei.wallet/thirdopenwallet?action=com.huawei.wallet.action.openwallet&passtype=";
                                break;
                            case 0:
                                uri = "wallet://com.huawei.wallet/thirdopenwallet?action=com.huawei.wallet.action.swipecard&passtype=";
                                break;
                            default:
                                break;
                        }
                        if (!StringUtils2.isEmptyString(uri)) {
                            uri = SharedHelpers.concatPair(uri, passType);
                        }
                        if (StringUtils2.isEmptyString(uri)) {
                            Logger2.warn(true, TAG, "Wallet uri is empty");
                            activity.mWebViewManager.callbackResult(-1, activity.resultCallback);
                        } else {
                            Uri parse = Uri.parse(uri);
                            intent = new Intent(Intent.ACTION_VIEW, parse);
                            try {
                                // The page is told 0 as soon as the wallet opens; request 1006
                                // later sends the wallet's own result code to the same callback.
                                activity.startActivityForResult(intent, 1006);
                                activity.mWebViewManager.callbackResult(0, activity.resultCallback);
                            } catch (ActivityNotFoundException exception) {
                                // No app handles the wallet URI, so the page gets -1.
                                Logger2.error(true, TAG, "Jump to Wallet error");
                                activity.mWebViewManager
                                    .callbackResult(-1, activity.resultCallback);
                            }
                        }
                    }
                    break;
                // Reuses the page's intent, extras included, and only points it at the share
                // screen inside this app.
                case 38:
                    if (msg.obj instanceof Intent) {
                        intent = (Intent) msg.obj;
                        intent.setClassName(activity.getPackageName(), DeviceInfoShareActivity.class.getName());
                        activity.startActivity(intent);
                    }
                    break;
                default:
                    handled = false;
                    break;
            }
            return handled;
        }
    }

    /**
     * Does nothing until the title and its status view exist.
     */
    public void setTitleStatusVisibility(int visibility) {
        if (titleView != null && titleView.mStatus != null) {
            titleView.mStatus.setVisibility(visibility);
        }
    }

    public void setTitleIconVisibility(int visibility) {
        if (titleView != null) {
            titleView.setIconVisible(visibility);
        }
    }

    @Override
    public void setTranslucentWindows() {
        setStatusBarStyle(0, true, false);
    }

    /**
     * Fixed to false for this screen.
     */
    public boolean isDarkStatusBar() {
        return false;
    }

    @Override
    public boolean isH5Style() {
        return true;
    }

    /**
     * The percent is not used; any call hides the bar.
     */
    public void hideProgressBar(int loadingPercent) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onServiceUpdated() {
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    /**
     * Marks the title as page-controlled for any style. Only EMUI_TEEN rebuilds it: a new title
     * view gets the text and listeners again and replaces the old one in a container fixed at 56
     * dp.
     */
    public void updateTitleStyle(int style) {
        isTitleSetByH5 = true;
        if (style == NewCustomTitle.Style.EMUI_TEEN.getValue()) {
            titleBuilder.style = NewCustomTitle.Style.EMUI_TEEN;
            titleView = titleBuilder.build();
            updateTitle();
            initTitleListeners();
            titleContainer.removeAllViews();
            titleContainer.getLayoutParams().height = DeviceLayoutUtils.dipToPx(56.0F);
            titleContainer.addView(titleView);
            titleContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Socket devices open socket settings, which prepareSettingIntent feeds with the cached
     * profile and entities.
     */
    @Override
    public Class<? extends DeviceSettingActivity> getSettingActivityClass() {
        if (isSocketDevice) {
            return SocketSettingActivity.class;
        } else {
            return DeviceSettingActivity.class;
        }
    }

    /**
     * Back goes through onBackPressed so page overrides and WebView history apply, and settings go
     * to the page when isSettingClickOverridden is set. Devices that support groups get settings
     * disabled. Both tip icons share one listener that reports index 0 or 1.
     */
    @Override
    public void initTitleListeners() {
        super.initTitleListeners();

        if (DeviceGroupChecker.isSupportedGroup(deviceEntity)) {
            titleView.setSetttingEnabled(false);
        }
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        };
        titleView.setBackClickListener(backListener);
        View.OnClickListener onSettingClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSettingClickOverridden) {
                    openDeviceSetting();
                } else {
                    mWebViewManager.callbackJsResult("goSetting", "");
                }
            }
        };
        titleView.setSettingClickListener(onSettingClickListener);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == null) {
                    return;
                }
                // The view ID picks the index: the first tip icon sends 0 and the second sends 1.
                if (view.getId() == R.id.hw_otherdevice_title_tip_icon1) {
                    mWebViewManager.onTitleIconClick(buttonClickValue, 0);
                } else if (view.getId() == R.id.hw_otherdevice_title_tip_icon2) {
                    mWebViewManager.onTitleIconClick(buttonClickValue, 1);
                }
            }
        };
        ImageView tipIcon1 = titleView.mTipIcon1;
        if (tipIcon1 != null) {
            tipIcon1.setOnClickListener(clickListener);
        }
        ImageView tipIcon2 = titleView.mTipIcon2;
        if (tipIcon2 != null) {
            tipIcon2.setOnClickListener(clickListener);
        }
    }

    /**
     * Sends message 28 at most once per event, and only when the screen has timer support and the
     * event contains a "timer" service. Null entries are skipped.
     */
    public static void notifyTimerService(DeviceH5CommonActivity activity,
        AiLifeDeviceEntity event) {
        List<ServiceEntity> services = event.getServices();
        if (services == null || services.isEmpty()) {
            return;
        }
        for (ServiceEntity service : services) {
            if (service == null) {
                continue;
            }
            if (TextUtils.equals(service.getServiceId(), "timer")
                && activity.hasTimerService) {
                activity.messageHandler.sendEmptyMessage(28);
                return;
            }
        }
    }

    /**
     * Updates the cached state first, even when the bridge is missing, then wraps the data. For
     * example, service "switch" with data {"on":1} gives {"sid":"switch","data":{"on":1}}. In
     * multi-device mode, data for device "d2" becomes {"sid":"switch",
     * "deviceId":"d2","data":{"on":1}}. The ID strings are inserted without escaping, and the data
     * must already be JSON.
     */
    public void sendDeviceJsonData(String deviceId, String serviceId,
        String deviceJsonData) {
        if (!TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(deviceJsonData)) {
            refreshServiceData(serviceId, deviceJsonData);
        }
        if (mWebViewManager == null) {
            Logger2.warn(true, TAG,
                "deviceJsonDataWithDeviceId mWebViewManager == null");
            return;
        }

        StringBuilder stringBuilder = SharedHelpers.newBuilderFromPair(
            "{\"sid\":\"", serviceId);

        if (isMultiDeviceMode && !TextUtils.equals(deviceId, getCurrentDeviceId())) {
            stringBuilder.append("\", \"deviceId\":\"").append(deviceId);
        }
        SharedHelpers.appendThreeStrings(stringBuilder,
            "\",\"data\":", deviceJsonData, "}");
        mWebViewManager.publishDeviceEvent(stringBuilder.toString());
    }

    /**
     * Builds a JavaScript URL such as "javascript:cb('x')" for callback "cb" and payload "x"; the
     * payload goes between single quotes as is. An empty callback name gives "", which is then
     * what callers pass to loadJs.
     */
    public String buildJsCallback(String resultCallback, String deviceJson) {
        if (TextUtils.isEmpty(resultCallback)) {
            Logger2.warn(true, TAG, "resultCallback == null");
            return "";
        }
        return "javascript:" + resultCallback + "(\'" + deviceJson + "\')";
    }

    /**
     * Keeps the cached state in step with reported data. The switch entity is parsed into the
     * cached or a new entity and stored back. light and switch set isDeviceOn, and powerSupply and
     * memorySwitch update their lazily created entities. An unknown service ID is only logged.
     */
    public final void refreshServiceData(String serviceId, String deviceJsonData) {
        if (TextUtils.equals(serviceId, "switch")) {
            Map<String, BaseServiceTypeEntity> entityMap = currentPropertyMap;
            if (entityMap == null) {
                Logger2.warn(true, TAG, "refresh switch service deviceEntityMap == null");
                return;
            }
            BaseServiceTypeEntity baseServiceTypeEntity =
                entityMap.get("switch");
            if (baseServiceTypeEntity == null) {
                baseServiceTypeEntity = createServiceEntity("switch");
                if (baseServiceTypeEntity == null) {
                    Logger2.warn(true, TAG, "refresh switch service entity == null");
                    return;
                }
            }
            // parseJsonData's return value is what gets stored, so the map holds whatever entity
            // it returns.
            baseServiceTypeEntity = baseServiceTypeEntity.parseJsonData(deviceJsonData);
            entityMap.put("switch", baseServiceTypeEntity);
            if (baseServiceTypeEntity instanceof BinarySwitchEntity) {
                isDeviceOn =
                    ((BinarySwitchEntity) baseServiceTypeEntity).getPowerSwitchOnState() == 1;
            }
        } else if (TextUtils.equals(serviceId, "light")) {
            JSONObject jsonObject = JsonUtil3.parseObject(deviceJsonData);
            if (jsonObject == null) {
                Logger2.warn(true, TAG, "refresh light service jsonObject == null");
                return;
            }
            // Only an Integer counts: in this JSON library a small whole number parses as Integer,
            // so 1 sets the flag, while "1" or 1.5 leave it unchanged.
            Object status = jsonObject.get("on");
            if (status instanceof Integer) {
                isDeviceOn = (int) status == 1;
            }
        } else if (TextUtils.equals(serviceId, "powerSupply")) {
            JSONObject jsonObject = JsonUtil3.parseObject(deviceJsonData);
            if (jsonObject == null) {
                Logger2.warn(true, TAG, "refresh powerSupply service jsonObject == null");
                return;
            }
            Object status = jsonObject.get("memorySwitch");
            if (status instanceof Integer) {
                if (powerSupplyEntity == null) {
                    powerSupplyEntity = new PowerSupplyEntity();
                }
                powerSupplyEntity.setMemorySwitch((Integer) status);
            }
        } else if (TextUtils.equals(serviceId, "memorySwitch")) {
            JSONObject jsonObject = JsonUtil3.parseObject(deviceJsonData);
            if (jsonObject == null) {
                Logger2.warn(true, TAG, "refresh memorySwitch service jsonObject == null");
                return;
            }
            Object status = jsonObject.get("status");
            if (status instanceof Integer) {
                if (memoryFunctionEntity == null) {
                    memoryFunctionEntity = new MemoryFunctionEntity();
                }
                memoryFunctionEntity.setStatus((Integer) status);
            }
        } else {
            Logger2.warn(true, TAG, "serviceId = ", serviceId);
        }
    }

    /**
     * Like sendDeviceJsonData but adds the timestamp as a quoted string and never adds a deviceId.
     * For example, ("switch", {"on":0}, "17") publishes
     * {"sid":"switch","data":{"on":0},"ts":"17"}.
     */
    @Override
    public void onServiceDataReported(String serviceId, String deviceJsonData,
        String timeStamp) {
        if (!TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(deviceJsonData)) {
            refreshServiceData(serviceId, deviceJsonData);
        }
        if (mWebViewManager != null) {
            mWebViewManager
                .publishDeviceEvent("{\"sid\":\"" + serviceId + "\",\"data\":" + deviceJsonData
                    + ",\"ts\":\"" + timeStamp + "\"}");
        }
    }

    /**
     * Sends data for the current device, so no deviceId field is added.
     */
    public void onDeviceDataChanged(String serviceId, String deviceJsonData) {
        sendDeviceJsonData(getCurrentDeviceId(), serviceId, deviceJsonData);
    }

    /**
     * Caches the switch, powerSupply and memorySwitch entities, then sends the page a device
     * object for the current device. It holds a single service whose data is the entity as a JSON
     * string, stamped with the current time in milliseconds. Without an entity or device it
     * returns before either step.
     */
    @Override
    public void refreshServiceView(String serviceId,
        BaseServiceTypeEntity baseServiceTypeEntity) {
        if (baseServiceTypeEntity == null || deviceEntity == null) {
            Logger2.warn(true, TAG, "entity or mDeviceInfo == null! ");
            return;
        }
        if (TextUtils.equals(serviceId, "switch")) {
            if (baseServiceTypeEntity instanceof BinarySwitchEntity) {
                isDeviceOn =
                    ((BinarySwitchEntity) baseServiceTypeEntity).getPowerSwitchOnState() == 1;
            }
        } else if (TextUtils.equals(serviceId, "powerSupply")) {
            if (baseServiceTypeEntity instanceof PowerSupplyEntity) {
                powerSupplyEntity = (PowerSupplyEntity) baseServiceTypeEntity;
            }
        } else if (TextUtils.equals(serviceId, "memorySwitch")) {
            if (baseServiceTypeEntity instanceof MemoryFunctionEntity) {
                memoryFunctionEntity = (MemoryFunctionEntity) baseServiceTypeEntity;
            }
        }

        if (mWebViewManager != null) {
            ServiceEntity serviceEntity = new ServiceEntity();
            serviceEntity.setServiceType(serviceId);
            serviceEntity.setTimeStamp(String.valueOf(System.currentTimeMillis()));
            serviceEntity.setServiceId(serviceId);
            serviceEntity.setData(JSON.toJSONString(baseServiceTypeEntity));
            List<ServiceEntity> services = new ArrayList<>(1);
            services.add(serviceEntity);
            AiLifeDeviceEntity deviceEvent = new AiLifeDeviceEntity();
            deviceEvent.setDeviceId(deviceEntity.getDeviceId());
            deviceEvent.setGatewayId(deviceEntity.getGatewayId());
            deviceEvent.setServices(services);
            deviceEvent.toString();
            mWebViewManager.callbackJsResult(
                "deviceEventCallback", JSON.toJSONString(deviceEvent));
        }
    }

    @Override
    public void onDeviceNetworkChanged(String status) {
        // The status is stored before the null check, so it is kept even without a device entity.
        deviceStatus = status;

        if (deviceEntity == null) {
            return;
        }

        deviceEntity.setStatus(status);
        // Only product "116V" forwards the status to the page. For example, status "online"
        // publishes an event with sid "curStatus" and data {"curStatus":"online"}.
        if (deviceEntity.getDeviceInfo() != null
            && SharedHelpers.isSameProductId(deviceEntity, "116V")) {
            Map<String, String> properties =
                SharedHelpers.newSizedMap(1, "curStatus", status);

            Map<String, Object> serviceMap = new HashMap<>(2);
            serviceMap.put("sid", "curStatus");
            serviceMap.put("data", properties);

            String deviceJsonData = JSON.toJSONString(serviceMap);
            mWebViewManager.publishDeviceEvent(deviceJsonData);
        }
    }

    /**
     * Broadcasts a "devicechange" event with the changed settings, such as the rename in message
     * 19.
     */
    public static void postDeviceChangeEvent(DeviceH5CommonActivity activity,
        ModifyDeviceSettingInfo deviceSettingInfo) {
        DeviceChangeEvent message = new DeviceChangeEvent("devicechange", deviceSettingInfo);
        EventBus.dispatch(message);
    }

    public static void createRoomAndModify(
        DeviceH5CommonActivity activity, String roomName, String resultCallback) {
        // Set before the lookup, so the cost that modifyDeviceRoom reports is measured from this
        // point.
        activity.startTimeMillis = System.currentTimeMillis();
        long roomId = RoomInfoMapper.getRoomIdByName(roomName);
        // -1 means no room by that name, so one is created through the controller and
        // RoomCreateCallback instead of moving the device at once.
        if (roomId != -1L) {
            Logger2.warn(true, TAG, "Room already created!");
            activity.modifyDeviceRoom(roomName, roomId, resultCallback);
        } else {
            Logger2.warn(true, TAG, "Room not created, start creating!");
            String homeId = DataBaseApi.getCurrentHomeId();
            DeviceController.getInstance()
                .queryDeviceInHome(homeId, roomName,
                    new RoomCreateCallback(activity, resultCallback, roomName));
        }
    }

    /**
     * Moves the current device to roomId, passed as a decimal string in a one-item list. The
     * result goes to the page's callback and updates modifyResult, and a report with the time
     * since startTimeMillis follows.
     */
    public final void modifyDeviceRoom(
        final String roomName, long roomId, final String callback) {
        if (deviceEntity == null) {
            Logger2.warn(true, TAG, "mDeviceInfo is null");
            return;
        }
        String deviceId = deviceEntity.getDeviceId();
        List<String> deviceList = Arrays.asList(deviceId);
        String line = Long.toString(roomId);
        DeviceController.getInstance().modifyDeviceLocation(
            deviceList, line, new BaseResultCallback() {
                @Override
                public void onResult(final int errorCode, String msg, Object obj) {
                    Logger2.info(true, TAG,
                        "Modify finish,errorCode = ", errorCode);
                    if (deviceEntity == null) {
                        return;
                    }

                    if (errorCode == 0) {
                        // A category change event is posted only when the new room name differs
                        // from the one cached on the entity.
                        if (!TextUtils.equals(roomName, deviceEntity.getRoomName())) {
                            SharedHelpers.postNewEvent("category_change");
                        }
                        mWebViewManager.callbackResult(0, callback);
                        modifyResult = "SUCCESS";
                    } else {
                        mWebViewManager.callbackResult(errorCode, callback);
                        // -2 and -3 both count as "TIMEOUT" and show their own toasts; any other
                        // failure shows the rename-failure toast.
                        if (errorCode == -2) {
                            ToastUtil.showShortToast(AppContextHelper.getAppContext(), R.string.device_control_fail);
                            modifyResult = "TIMEOUT";
                        } else if (errorCode == -3) {
                            if (DataBaseApi.getNetworkInitState()) {
                                ToastUtil.showShortToast(AppContextHelper.getAppContext(),
                                    R.string.msg_cloud_login_fail);
                            } else {
                                ToastUtil.showShortToast(AppContextHelper.getAppContext(),
                                    R.string.device_control_initial_network);
                            }
                            modifyResult = "TIMEOUT";
                        } else {
                            showModifyNameFailToast(DeviceH5CommonActivity.this);
                            modifyResult = "OTHTER";
                        }
                    }
                    // Runs once the result has arrived, so the reported modifyResult matches it.
                    // Cost is in whole seconds: 2500 ms gives 2.
                    int costTime = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000L);
                    BiReporter.report(
                        BiReporter.buildTipInfo("mod_dev_place", modifyResult, null, null, costTime),
                        deviceEntity);
                }
            });
    }

    public static void showModifyNameFailToast(DeviceH5CommonActivity activity) {
        // No toast once the activity is finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ToastUtil.showShortToast(
            AppContextHelper.getAppContext(), R.string.hw_otherdevices_setting_modify_name_fail);
    }

    /**
     * Adds the profile and the cached power-supply and memory-switch entities only for socket
     * devices, matching what message 25 sends.
     */
    @Override
    public void prepareSettingIntent(Intent intent) {
        if (isSocketDevice && intent != null) {
            intent.putExtra("device_control_profile_config", profileConfig);
            intent.putExtra("device_socket_power_supply", powerSupplyEntity);
            intent.putExtra("device_socket_memory_switch",
                memoryFunctionEntity);
        }
    }

    /**
     * Routes each request code to the page's callback. The base class then always sees the result,
     * except when request 1006 arrives with no bridge and returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 0 is the one message 25 uses to open socket settings.
            case 0:
                if (mBleJsManager == null) {
                    Logger2.warn(true, TAG,
                        "onHandlePermissionResult mBleJsManager is null");
                    break;
                }
                if (requestCode == 1005) {
                    if (AppPermissionManager.getInstance().hasAllPermissions()) {
                        mBleJsManager.startBluetoothDevicesDiscoveryAgain();
                    } else {
                        finish();
                        Logger2.warn(true, TAG,
                            "user didn't grant the app location permission");
                    }
                    break;
                }
                if (requestCode == 1002) {
                    if (mBleJsManager.isLocationSwitchEnable()) {
                        mBleJsManager.startBluetoothDevicesDiscoveryAgain();
                    } else {
                        finish();
                        Logger2.warn(true, TAG,
                            "user didn't grant the setting location permission");
                    }
                    break;
                }
                Logger2.warn(true, TAG, "other resultCode, do nothing");
                break;
            // A picked image goes on to cropping; a cancel or missing data answers -1.
            case 1003:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    startCropImage(data.getData());
                } else {
                    mWebViewManager.callbackResult(-1, resultCallback);
                }
                break;
            // Reads the cropped file at imageFilePath, decodes it and sends it to the page as
            // base64. A missing file or an empty result answers -1, and the stream is closed in
            // every case.
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    String base64 = "";
                    InputStream inputStream = null;
                    try {
                        inputStream = getContentResolver()
                            .openInputStream(Uri.fromFile(
                                FileStreamUtils.getFile(imageFilePath)));
                        if (inputStream != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            base64 = BitmapUtils.toBase64(bitmap);
                        }
                    } catch (FileNotFoundException exception) {
                        Logger2.error(true, TAG, "File not found");
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException exception) {
                                Logger2.error(true, TAG,
                                    "REQUEST_CODE_CROP_PICTURE exception");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(base64)) {
                        mWebViewManager
                            .loadJs(buildJsCallback(resultCallback, base64));
                    } else {
                        mWebViewManager.callbackResult(-1, resultCallback);
                    }
                } else {
                    mWebViewManager.callbackResult(-1, resultCallback);
                }
                break;
            // The wallet's result code is passed through unchanged. Activity.RESULT_OK is -1 and
            // RESULT_CANCELED is 0, so a success arrives as -1 after the 0 sent when the wallet
            // opened.
            case 1006:
                if (mWebViewManager == null) {
                    Logger2.warn(true, TAG, "mWebViewManager is null");
                    return;
                }
                mWebViewManager.callbackResult(resultCode, resultCallback);
                break;
            // The camera wrote to imageFilePath, so that file is what gets cropped.
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = Uri.fromFile(FileStreamUtils.getFile(imageFilePath));
                    startCropImage(uri);
                } else {
                    mWebViewManager.callbackResult(-1, resultCallback);
                }
                break;
            // Without a stored callback the result is dropped; otherwise OK becomes "1" and
            // anything else "-1".
            case 3:
                if (!TextUtils.isEmpty(resultCallback)) {
                    if (resultCode == Activity.RESULT_OK) {
                        mWebViewManager
                            .callbackJsResult(resultCallback, String.valueOf(1));
                    } else {
                        mWebViewManager
                            .callbackJsResult(resultCallback, String.valueOf(-1));
                    }
                }
                break;
            // Codes not used here go to the JS SDK, which may have started the activity itself.
            default:
                JsClientApi.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the system cropper for a square 800 by 800 JPEG written back to imageFilePath. Because
     * "return-data" is false, request 1004 reads the result from that file rather than from the
     * intent.
     */
    public final void startCropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
            Uri.fromFile(FileStreamUtils.getFile(imageFilePath)));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 1004);
    }

    /**
     * The argument sets the ending X offset as a fraction of the view's own width, and Y stays at
     * 0 throughout. Callers pass 0, so the view slides in from one full width to the right.
     */
    public final TranslateAnimation createSlideAnimation(float fromY) {
        TranslateAnimation translateAnimation =
            new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        return translateAnimation;
    }

    @Override
    public void onDestroy() {
        // The SDK handle is released before the base class tears down.
        JsClientApi.destroyApi(jsApiId);
        super.onDestroy();
        // Unregistered and nulled, so no data-changed event reaches this screen after destroy.
        EventBus.unregister(deviceDataListener);
        deviceDataListener = null;
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Tells the page it is paused. WebView timers are shared by every WebView in the process, so
     * they are left running when the previous activity is another of these screens that has not
     * been paused, or when this is the single-instance subclass. Voice recording stops on every
     * pause.
     */
    @Override
    public void onPause() {
        mWebViewManager.callbackJsResult("onPause", "");
        super.onPause();
        Activity preActivity = LiveActivityStack.getInstance().getPreviousActivity();
        boolean needGoBack = true;
        if (preActivity instanceof DeviceH5CommonActivity && preActivity != this) {
            needGoBack = ((DeviceH5CommonActivity) preActivity).needResumeRefresh;
        }
        if (needGoBack && !(this instanceof DeviceH5SingleInstanceActivity)) {
            webView.pauseTimers();
        }

        // Makes the next onResume collapse the keyboard space and send "onResume" to the page.
        needResumeRefresh = true;

        VoiceRecorder.instance.stopRecord(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always resumes the process-wide timers, even when onPause left them running.
        webView.resumeTimers();
        if (needResumeRefresh) {
            spaceLayout.getLayoutParams().height = 0;
            spaceLayout.requestLayout();

            // The map holds mWebViewManager under mProductId from init, so in that flow both
            // branches reach the same bridge.
            if (mWebViewManagerMap.get(mProductId) != null) {
                currentWebViewManager = mWebViewManagerMap.get(mProductId);
                currentWebViewManager.callbackJsResult("onResume", "");
            } else {
                mWebViewManager.callbackJsResult("onResume", "");
            }
            needResumeRefresh = false;
        }
    }

    public boolean isBackEnabled() {
        return isBackEnabled;
    }

    /**
     * Dismisses any open check prompt first. The WebView goes back in its history only while it is
     * visible; on the error page it is hidden, so back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        NpsCheckManager.getInstance().dismissWithCallback();
        if (!isBackPressedOverridden) {
            if (webView.canGoBack() && webView.getVisibility() == View.VISIBLE) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            mWebViewManager.callbackJsResult("goBack", "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request 1000 asks for location permission for BLE scanning. All granted restarts
            // discovery. If the system would show a rationale for both fine and coarse location,
            // the screen closes. Otherwise a dialog offering the location settings opens, unless
            // one is already showing.
            case 1000:
                if (AppPermissionManager.getInstance().areAllGranted(grantResults)) {
                    mBleJsManager.startBluetoothDevicesDiscoveryAgain();
                } else {
                    Logger2.warn(true, TAG, "not all right permission are granted");
                    // shouldShowRequestPermissionRationale is false after a denial with "don't ask
                    // again", which leads to the settings dialog instead of closing.
                    boolean shouldShowRequestLocation = ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                    boolean shouldShowRequestCoarse = shouldShowRequestLocation
                        && ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (shouldShowRequestLocation && shouldShowRequestCoarse) {
                        Logger2.warn(true, TAG,
                            "not all right permission are granted, do nothing");
                        finish();
                    } else if (permissionDialog == null || !permissionDialog.isShowing()) {
                        String logInfo =
                            getResources().getString(R.string.app_permission_location_reason);
                        CustomDialog.Builder builder = new CustomDialog.Builder(this);
                        builder.style = CustomDialog.Style.NORMAL_NEW;
                        builder.title = getResources().getString(R.string.app_permission_location_title);
                        builder.canceledOnTouchOutside = false;
                        builder.message = logInfo;
                        builder.setNegativeButton(R.string.hw_common_ui_custom_dialog_btn_cancle,
                            new CancelDialogListener(DeviceH5CommonActivity.this));
                        builder.setPositiveButton(R.string.open_location_permission,
                            new OpenLocationListener(this));
                        permissionDialog = builder.create();
                        permissionDialog.show();
                    }
                }
                break;
            case 1002:
                // Request 1002 is the camera permission from message 30. A grant takes the photo
                // with the stored path and callback, and a denial or an empty result answers 12.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mWebViewManager.takePhoto(imageFilePath, resultCallback);
                } else {
                    mWebViewManager.callbackResult(12, resultCallback);
                }
                break;
            default:
                // Other codes go to the JS SDK, which may have made the request itself.
                JsClientApi.handleActivityPermissionResult(requestCode, permissions, grantResults);
        }
        // The base class always sees the result, after this screen has handled it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
