/*
 * Dispatches event-bus actions for the main activity: each action string either posts a what-code
 * on the shared handler, starts an activity, updates a manager, or inserts a home notice. The
 * constructor builds two listeners, each given this instance, and the two EventCallback fields
 * forward to them. The static handleEvent methods receive an instance explicitly and read its
 * shared state: handler, mDevId, mCondId and mIsGettingSession. A session request sets
 * mIsGettingSession through requestForHmsSession, and the later session or register-code result
 * clears it through reportTryDeviceForProperty or onHmsSessionFailed. The handler field is never
 * assigned here, so the owner must set it before messages can be posted.
 */
package cafebabe;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.adapter.MyFragmentPagerAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DevicePinTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.db.utils.VersionDiffUtils;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.SpeakerHostManager;
import com.huawei.smarthome.common.lib.base.App;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.activity.StartDeviceSettingGuideActivityIntent;
import com.huawei.smarthome.group.manager.GroupNotificationManager;
import com.huawei.smarthome.homepage.fragment.HomeMainFragment;
import com.huawei.smarthome.homepage.notice.HomeNotice;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

import cafebabe.EventBus.Event2;
import cafebabe.EventBus.EventListener2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 首页事件处理的类，根据EventId进行相对应的事件处理
 *
 */
public class MainEventHandler {
    public static int defaultTab = 3;

    /**
     * Receives every what-code this class posts (for example 17, 18, 66, 78, 85, 91, 92 and 9004
     * to 9007). Branches that test it for null drop their message while it is unset.
     */
    public Handler handler;

    /**
     * Device id checked by the check_devid_valid_success and check_devid_load_device_success
     * branches. An empty value sends those flows to their failure event. It is not set in this
     * class.
     */
    public String mDevId = "";

    /**
     * Condition id paired with mDevId. Both must be non-empty before jumpToIftttPage is attempted.
     */
    public String mCondId = "";

    /**
     * True while a session or register-code request is outstanding. requestForHmsSession sets it.
     * reportTryDeviceForProperty, onHmsSessionFailed and the sign-in success branch clear it. The
     * sign-in failure branch reposts hms_get_session_fail only while it is true.
     */
    public boolean mIsGettingSession = false;

    public MainActivity mMainActivity;

    /**
     * Used for tab switching, group and home notices, the share code, and choosing the message
     * type for the device-info message.
     */
    public HomeNoticeController mMainActivityHelper;

    /**
     * Its needTryIntercept flag decides whether session results post what-code 78. Its
     * canShowDialog(false) result is sent with what-code 17.
     */
    public DeviceDialogManager mDeviceDialogManager;

    public WifiAutoScanHelper mWifiAutoScanHelper;

    public PluginInstallHelper mPluginInstallHelper;

    /**
     * Listener behind subThreadCallback; built in the constructor with this instance.
     */
    public EventListener2 mEventListener_Callback;

    /**
     * Listener behind mainEventCallback; built in the constructor with this instance.
     */
    public EventListener2 mEventListener_LoginCallback;

    /**
     * The main-thread events MainActivity registers through EventRegistrar.
     */
    public final EventBus.EventCallback mainEventCallback = event -> mEventListener_LoginCallback.onEvent(event);

    /**
     * The device and network events MainActivity registers for its worker thread.
     */
    public final EventBus.EventCallback subThreadCallback = event -> mEventListener_Callback.onEvent(event);

    /**
     * Stores the collaborators first and creates the listeners last, so both listeners are given a
     * fully populated instance. The handler field is still null when the constructor returns.
     */
    public MainEventHandler(MainActivity mainActivity, HomeNoticeController mainActivityHelper,
        DeviceDialogManager deviceDialogManager, WifiAutoScanHelper wifiAutoScanHelper,
        PluginInstallHelper pluginInstallHelper) {
        mMainActivity = mainActivity;
        mMainActivityHelper = mainActivityHelper;
        mDeviceDialogManager = deviceDialogManager;
        mWifiAutoScanHelper = wifiAutoScanHelper;
        mPluginInstallHelper = pluginInstallHelper;
        mEventListener_Callback = new MainBusEventListener(this);
        mEventListener_LoginCallback = new MainFragmentEventHandler(this);
    }

    /**
     * Moves to tab 3 and, when the fragment at the current tab is a ScenarioFragment, forwards the
     * action to one of two static jumps. Any other action string only switches the tab. The switch
     * goes through mMainActivityHelper.mainActivity, while the fragment lookup reads
     * mMainActivity's pagerAdapter.
     */
    public final void jumpToScenarioPage(String action) {
        if (this.mMainActivity != null) {
            // currentTab is written before switchTab so that the lookup on the fragment a few
            // lines below reads index 3.
            mMainActivityHelper.mainActivity.currentTab = Integer.valueOf(3);
            mMainActivityHelper.mainActivity.switchTab(Integer.valueOf(3));
            MainActivity mainActivity = this.mMainActivity;
            MyFragmentPagerAdapter myFragmentPagerAdapter = mainActivity.pagerAdapter;
            if (myFragmentPagerAdapter != null) {
                // If the adapter is null or the fragment at that index is not a ScenarioFragment,
                // the tab change stands and no scenario sub-page is opened.
                if (myFragmentPagerAdapter.getFragment(mainActivity.currentTab.intValue()) instanceof ScenarioFragment) {
                    if ("jump_to_scenario_mine_fragment".equals(action)) {
                        ScenarioFragment.jumpToMineFragment();
                    } else if ("jump_to_scenario_discovery".equals(action)) {
                        ScenarioFragment.jumpToDiscoveryPage();
                    }
                }
            }
        }
    }

    /**
     * Indexes 0 to 3 pass the range check, and for every accepted value the switch passes the
     * constant 3. Values such as -1 or 4 leave the tab unchanged.
     */
    public final void selectTab(int tabIndex) {
        if (tabIndex >= 0 && tabIndex <= 3) {
            mMainActivityHelper.mainActivity.currentTab = Integer.valueOf(3);
            mMainActivityHelper.mainActivity.switchTab(Integer.valueOf(3));
        }
    }

    /**
     * Acts only when the activity was opened from a scan (isFromHivision). It parses qrCode into a
     * key map and picks one route: the direct add page, a router intent for type "061", a router
     * Wi-Fi intent for the router types or a repeater, a no-network toast, or the device setting
     * guide with pin and serial extras.
     */
    public void handleScanResult() {
        MainActivity mainActivity = this.mMainActivity;
        if (mainActivity.isFromHivision) {
            HashMap<String, String> hashMap = DeviceAddNavigator.parseQrCode(mainActivity.qrCode);
            // An empty or null map returns without clearing isFromHivision; only the
            // unsupported-device path below resets it.
            if (StringUtils2.isMapEmpty(hashMap)) {
                AppLogger.info(true, "m25", "handleHivison result is null and return ");
                return;
            }
            MainHelpEntity mainHelpEntity = DeviceAddNavigator.getMainHelpEntity(hashMap);
            // No matching device entry means the scan is unsupported. The user sees a toast and
            // the scan flag is cleared, so the same code is not handled twice.
            if (mainHelpEntity == null) {
                AppLogger.info(true, "m25", "handleHivison deviceTable is null");
                ToastUtil.showToastById(AppContext2.getAppContext(), R.string.scan_device_not_supported);
                this.mMainActivity.isFromHivision = false;
                return;
            }
            // The direct-jump check runs before any device type comparison, so a code that
            // qualifies skips every type-specific route.
            if (DeviceAddNavigator.needJumpDirectly(hashMap)) {
                DeviceAddNavigator.jumpToAddPage(hashMap, AppContext2.sContext);
            } else if (TextUtils.equals(mainHelpEntity.getDeviceTypeId(), "061")) {
                Bundle bundle = SharedHelpers.stringBundle("from_hand_activity", "true");
                Intent createRouterIntent = ActivityLauncher.createRouterIntent("qrcode_connect");
                createRouterIntent.putExtras(bundle);
                ActivityLauncher.startNewTask(this.mMainActivity, createRouterIntent);
            } else {
                // Type ids "001", "009" and "050", or any device that DeviceUtils reports as a
                // repeater, share the router Wi-Fi connection intent. prodId is taken from the
                // entity's device id.
                boolean isRouterType = TextUtils.equals(mainHelpEntity.getDeviceTypeId(), "001") || TextUtils.equals(mainHelpEntity.getDeviceTypeId(), "009") || TextUtils.equals(mainHelpEntity.getDeviceTypeId(), "050");
                if (isRouterType || DeviceUtils.isHuaweiRepeter(mainHelpEntity.getDeviceTypeId(), mainHelpEntity.getManufacturerId())) {
                    Bundle routerBundle = SharedHelpers.stringBundle("from_hand_activity", "true");
                    routerBundle.putString("prodId", mainHelpEntity.getDeviceId());
                    Intent connectWifiIntent = ActivityLauncher.createRouterIntent("router_connect_wifi");
                    connectWifiIntent.putExtras(routerBundle);
                    ActivityLauncher.startNewTask(this.mMainActivity, connectWifiIntent);
                } else if (NetworkUtil.getConnectedType() == -1) {
                    Activity activity = this.mMainActivity;
                    ToastUtil.showToastText(activity, activity.getString(R.string.vmall_net_not_connect));
                } else {
                    // The pin comes from key "n". A missing or empty value becomes "", a value of
                    // exactly 8 characters is kept, and any other length becomes null. For
                    // example, "1234567" gives null and "12345678" passes through.
                    String pinCode = hashMap.get("n");
                    String lastSn = "";
                    if (!TextUtils.isEmpty(pinCode)) {
                        AppLogger.debug(true, "m25", "QrCode scan pincode:", SecurityHelper.maskSensitive(pinCode));
                        if (pinCode.length() != 8) {
                            pinCode = null;
                        }
                    } else {
                        pinCode = "";
                    }
                    // The last character of key "u" becomes deviceLastSn. For example, "AB12"
                    // gives "2". An empty or missing value leaves lastSn empty, so the extra is
                    // not added below.
                    String uniqueId = hashMap.get("u");
                    if (!TextUtils.isEmpty(uniqueId)) {
                        try {
                            lastSn = uniqueId.substring(uniqueId.length() - 1);
                        } catch (StringIndexOutOfBoundsException ignored) {
                            AppLogger.info(true, "m25", "uniqueId error");
                        }
                    }
                    StartDeviceSettingGuideActivityIntent startDeviceSettingGuideActivityIntent = new StartDeviceSettingGuideActivityIntent(this.mMainActivity);
                    // The same flag value is used on the MainActivity intent in the device-deleted
                    // branch of handleEventWithIntent.
                    startDeviceSettingGuideActivityIntent.setFlags(603979776);
                    startDeviceSettingGuideActivityIntent.putDeviceExtras(mainHelpEntity);
                    startDeviceSettingGuideActivityIntent.putExtra("pinCode", pinCode);
                    if (!TextUtils.isEmpty(lastSn)) {
                        startDeviceSettingGuideActivityIntent.putExtra("deviceLastSn", lastSn);
                    }
                    this.mMainActivity.startActivity(startDeviceSettingGuideActivityIntent);
                }
            }
        }
    }

    /**
     * Marks a request as outstanding before anything else, so the result handlers can tell it
     * apart from unrelated sign-in events. When the login state is not 1, it posts the same
     * hms_get_session_fail event that handleEvent routes to onHmsSessionFailed.
     */
    public final void requestForHmsSession() {
        this.mIsGettingSession = true;
        if (DataBaseApi.getHmsLoginState() == 1) {
            AccountLoginHelper.getSignInResult();
        } else {
            SharedHelpers.postNewEvent("hms_get_session_fail");
        }
    }

    /**
     * Clears the outstanding flag. When an intercept is pending, any queued 78 is removed before a
     * new one is sent, so at most one 78 is waiting in the queue.
     */
    public final void onHmsSessionFailed() {
        this.mIsGettingSession = false;
        if (this.mDeviceDialogManager.needTryIntercept) {
            this.handler.removeMessages(78);
            this.handler.sendEmptyMessage(78);
        }
    }

    /**
     * Static dispatcher for actions that may carry an Intent, an extra Serializable or a device
     * entity. The branches are exclusive string matches, and an action with no match does nothing.
     */
    public static void handleEventWithIntent(MainEventHandler mainEventHandler, String action, Intent intent, Serializable extraData, Serializable serializable) {
        String productId = null;
        // arg1 carries the add-device flag as 1 or 0 and obj carries the product id. With a null
        // intent, the message still goes out with 0 and a null product id.
        if ("wlan_loading_to_hilink_guide".equals(action)) {
            int isFromAddDevice;
            if (intent != null) {
                isFromAddDevice = intent.getBooleanExtra("key_from_add_device", false) ? 1 : 0;
                productId = intent.getStringExtra("key_device_product_id");
            } else {
                isFromAddDevice = 0;
            }
            AppLogger.debug(true, "m25", "wlan_loading_to_hilink_guide isFromAddDevice =", Boolean.valueOf(isFromAddDevice != 0), "&prodId =", productId);
            Handler handler = mainEventHandler.handler;
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.arg1 = isFromAddDevice;
                message.obj = productId;
                message.what = 85;
                mainEventHandler.handler.sendMessage(message);
            }
        } else if ("delete_all_feed_data".equals(action)) {
            // Feeds are deleted only when the notice layout is ready. Each feed on display is
            // passed to GlobalFeedManager; an empty or null list is only logged.
            HomeNoticeManager homeNoticeManager = HomeNoticeManager.getInstance();
            if (homeNoticeManager.isLayoutReady()) {
                List<FeedInfo> displayFeed = homeNoticeManager.messageLayout.getDisplayFeed();
                if (displayFeed != null && displayFeed.size() != 0) {
                    for (FeedInfo feedInfo : displayFeed) {
                        GlobalFeedManager.getInstance().deleteFeedData(feedInfo);
                    }
                } else {
                    AppLogger.info(true, "hw3", "deleteAllFeedData feedInfollist is null or size is 0");
                }
            }
        } else if ("check_app_update".equals(action)) {
            AppLogger.info(true, "m25", " CHECK_APP_UPDATE");
            Handler handler = mainEventHandler.handler;
            if (handler != null) {
                handler.sendEmptyMessage(66);
            }
        } else if ("get_home_rules_when_device_deleted".equals(action)) {
            AppLogger.info(true, "m25", "EventBusMsgType.GET_HOME_RULES_WHEN_DEVICE_DELETED");
            // MainActivity is restarted at pageNo 0 only when a DeviceSettingActivity is on the
            // stack and its device name equals the intent's delete_device_name. This returns to
            // the home page after the open device is removed.
            Activity activity = ActivityStackManager.getInstance().getActivityByName(DeviceSettingActivity.class.getName());
            if (intent != null && mainEventHandler.mMainActivity != null && activity instanceof DeviceSettingActivity
                    && TextUtils.equals(intent.getStringExtra("delete_device_name"),
                    DeviceUiHelper.getDeviceNameOrEmpty(((DeviceSettingActivity) activity).deviceEntity))) {
                Bundle bundle = SharedHelpers.intBundle("pageNo", 0);
                Intent mainIntent = new Intent();
                mainIntent.putExtras(bundle);
                mainIntent.addFlags(603979776);
                mainIntent.setClass(mainEventHandler.mMainActivity, MainActivity.class);
                mainEventHandler.mMainActivity.startActivity(mainIntent);
            }
        } else if ("check_devid_valid_success".equals(action)) {
            // Both the current home id and mDevId must be non-empty. The device load then reports
            // back through DeviceLoadCallback; otherwise check_devid_load_device_fail is posted at
            // once.
            if (!TextUtils.isEmpty(DataBaseApi.getCurrentHomeId()) && !TextUtils.isEmpty(mainEventHandler.mDevId)) {
                String currentHomeId = DataBaseApi.getCurrentHomeId();
                DeviceCacheApiImpl.INSTANCE.loadHomeDevices(currentHomeId, new DeviceLoadCallback(mainEventHandler), false);
            } else {
                SharedHelpers.logAndPostEvent(true, "m25", new Object[]{"CHECK_DEVID_VALID_SUCCESS : homeid or devId is empty"},
                        "check_devid_load_device_fail");
            }
        } else if ("check_devid_load_device_success".equals(action)) {
            AppLogger.info(true, "m25", "CHECK_DEVICE_ID_LOAD_DEVICE_SUCCESS");
            // With both ids present, the result of jumpToIftttPage chooses the next event:
            // check_devid_skip_page_success on true, check_devid_valid_fail on false. A missing id
            // posts check_devid_load_device_fail.
            if (!TextUtils.isEmpty(mainEventHandler.mDevId) && !TextUtils.isEmpty(mainEventHandler.mCondId)) {
                SecurityHelper.maskSensitive(mainEventHandler.mDevId);
                boolean isSkipSuccess = IftttSkipHelper.jumpToIftttPage(mainEventHandler.mCondId, mainEventHandler.mDevId);
                AppLogger.info(true, "CHECK_DEVICE_ID_LOAD_DEVICE_SUCCESS : isSkipSuccess = ", Boolean.valueOf(isSkipSuccess));
                if (isSkipSuccess) {
                    SharedHelpers.postNewEvent("check_devid_skip_page_success");
                } else {
                    SharedHelpers.logAndPostEvent(true, "m25", new Object[]{"CHECK_DEVICE_ID_LOAD_DEVICE_SUCCESS : User information is invalid"},
                            "check_devid_valid_fail");
                }
            } else {
                SharedHelpers.logAndPostEvent(true, "m25", new Object[]{"CHECK_DEVICE_ID_LOAD_DEVICE_SUCCESS : DevId or CondId is empty"},
                        "check_devid_load_device_fail");
            }
        } else if ("handling_of_agreed_services_or_agreements".equals(action)) {
            // The authority flag is set before the login check. The follow-up event is the success
            // event when already logged in, and a new sign-in request otherwise. GRS
            // initialisation is added only for the global region.
            GdprManager.getInstance().setAuthorityAgreed(true);
            boolean isLogin = AccountLoginHelper.isLogin();
            AppLogger.info(true, "m25", "handleGdprAuthority isLogin = ", Boolean.valueOf(isLogin));
            if (isLogin) {
                SharedHelpers.postNewEvent("hms_get_sign_in_result_suc");
            } else {
                SharedHelpers.postNewEvent("hms_get_sign_in_result");
            }
            if (CustCommUtil.isGlobalRegion()) {
                GrsUrlManager.initGlobalGrs();
            }
        } else if ("delete_share_device".equals(action)) {
            // The extra data becomes obj of what-code 91. A null payload or an unset handler drops
            // the event.
            if (mainEventHandler.handler != null && extraData != null) {
                Message message = Message.obtain();
                message.what = 91;
                message.obj = extraData;
                mainEventHandler.handler.sendMessage(message);
            }
        } else if ("task_status_changed".equals(action)) {
            TaskStatusManager taskStatusManager = TaskStatusManager.getInstance();
            taskStatusManager.queryTaskStatus(AppContextHelper.getAppContext(), new TaskStatusCallback(taskStatusManager));
        } else if (TextUtils.equals(action, "device_Data_Changed")) {
            AppLogger.debug(true, "m25", "handleDeviceDataChange()");
            HiLinkDeviceEntity entity;
            // Only an AiLifeDeviceEntity payload with a device id is considered. Anything else is
            // logged as a null entity.
            if (serializable instanceof AiLifeDeviceEntity) {
                entity = (AiLifeDeviceEntity) serializable;
            } else {
                entity = null;
            }
            if (entity != null && !TextUtils.isEmpty(entity.getDeviceId())) {
                HiLinkDeviceEntity cachedEntity = DeviceGroupChecker.getDevice(entity.getDeviceId());
                if (cachedEntity != null && (TextUtils.equals(cachedEntity.getDeviceType(), "008")
                        || TextUtils.equals(cachedEntity.getDeviceType(), "099"))) {
                    PluginServiceNotifier sender = PluginServiceNotifier.getInstance();
                    String deviceId = entity.getDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        AppLogger.info(true, "pj5", "deviceId is empty");
                    } else {
                        List<ServiceEntity> services = entity.getServices();
                        AiLifeDeviceEntity localDevice = DeviceGroupChecker.getDevice(deviceId);
                        if (services != null && localDevice != null) {
                            for (ServiceEntity service : services) {
                                // A service is skipped when it is null, or when its type is not
                                // "devOta" and its id is also not "update". Matching either one is
                                // enough to be processed.
                                if (service == null || !TextUtils.equals(service.getServiceType(), "devOta")
                                        && !TextUtils.equals(service.getServiceId(), "update")) {
                                    continue;
                                }
                                String data = service.getData();
                                // A null data string or unparsable JSON returns from the whole
                                // method, so any later matching services on the same device are
                                // not examined.
                                if (data == null) {
                                    AppLogger.info(true, "pj5", "serviceData is null");
                                    return;
                                }
                                JSONObject jsonObject = JsonUtil3.parseObject(data);
                                if (jsonObject == null) {
                                    AppLogger.info(true, "pj5", "jsonObject is null");
                                    return;
                                }
                                // progress defaults to -1 when absent, so missing progress counts
                                // the same as zero. Only a progress of 0 or less leads to a plugin
                                // notification; a running upgrade (progress above 0) is ignored.
                                int progress = JsonUtil3.getInt(jsonObject, "progress", -1);
                                String version = jsonObject.getString("version");
                                String introduction = jsonObject.getString("introduction");
                                AppLogger.debug(true, "pj5", "deviceName:", "introduction:", "version:", "process:",
                                        localDevice.getDeviceName(), introduction, version, Integer.valueOf(progress));
                                if (progress <= 0) {
                                    DeviceUpgradeItem upgradeItem = DeviceUpgradeHelper.toUpgradeItem(localDevice);
                                    // A notification needs a version string and a device upgrade
                                    // item that is not already upgrading.
                                    if (version != null && upgradeItem != null && !upgradeItem.isUpgrading()) {
                                        String prodId = localDevice.getProdId();
                                        String vendorDeviceId = sender.getVendorDeviceId(localDevice);
                                        AppLogger.debug(true, "pj5", "notifyPluginNewVersion()");
                                        // An empty vendor device id skips only this service; the
                                        // loop continues with the next one.
                                        if (TextUtils.isEmpty(vendorDeviceId)) {
                                            AppLogger.info(true, "pj5", " vendorDeviceId is empty");
                                            continue;
                                        }
                                        JSONObject notifyData = new JSONObject();
                                        String changeLog;
                                        String versionName;
                                        // A blank version such as "  " sends empty versionName and
                                        // changeLog. Otherwise ProductVersionParser derives both
                                        // from the product id, raw version and introduction.
                                        if (version.trim().length() > 0) {
                                            AppLogger.debug(true, "pj5", "notifyPluginNewVersion, version = ", version);
                                            HashMap<String, Object> versionInfo = (HashMap) ProductVersionParser.parseVersionInfo(prodId, version, introduction);
                                            versionName = ObjectConvertUtil.convertToString(versionInfo.get("version"));
                                            changeLog = ObjectConvertUtil.convertToString(versionInfo.get("introduction"));
                                            AppLogger.debug(true, "pj5", "versionName is", versionName, "changeLog is", changeLog);
                                        } else {
                                            versionName = "";
                                            changeLog = "";
                                        }
                                        notifyData.put("functionName", "checkNewFirmwareData");
                                        notifyData.put("version", versionName);
                                        notifyData.put("updateIntroduction", changeLog);
                                        notifyData.put("vendorDeviceId", vendorDeviceId);
                                        AppLogger.debug(true, "pj5", "notifyPluginNewVersion getAppVirtualSamePluginInfoTable");
                                        // The plugin to notify is the installed app-virtual plugin
                                        // for the product id. Without one, this service is
                                        // skipped.
                                        PluginInfoTable table = AppPluginManager.getInstalledAppVirtualPluginInfo(prodId);
                                        if (table == null) {
                                            AppLogger.info(true, "pj5", "notifyPluginNewVersion installedPluginInfoTable is null");
                                            continue;
                                        }
                                        String packageName = table.getPackageName();
                                        String binderAction = table.getBinderAction();
                                        // The plugin is bound and sent the checkNewFirmwareData
                                        // payload only when both the package name and binder
                                        // action are present. lastNotifyTime records each send.
                                        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(binderAction)) {
                                            sender.bindPluginService(packageName, binderAction, notifyData, null);
                                            sender.lastNotifyTime = System.currentTimeMillis();
                                            continue;
                                        }
                                        AppLogger.info(true, "pj5", "pluginPackageName or binderAction is null");
                                    }
                                }
                            }
                            // After the loop the method returns, so the log below is reached only
                            // when services or the local device entity is null.
                            return;
                        }
                        AppLogger.info(true, "pj5", "services or localDeviceEntity is null");
                    }
                }
            } else {
                AppLogger.info(true, "m25", "entity is NULL");
            }
        } else if ("msg_show_agreement".equals(action)) {
            Handler handler = mainEventHandler.handler;
            if (handler != null) {
                // Removing the pending 9004 before the 2000 ms delayed send debounces the event.
                // Repeated events within two seconds restart the delay, and one message arrives
                // two seconds after the last event.
                handler.removeMessages(9004);
                mainEventHandler.handler.sendEmptyMessageDelayed(9004, 2000L);
            }
        } else if ("msg_show_privacy".equals(action)) {
            Handler handler = mainEventHandler.handler;
            if (handler != null) {
                // Same two-second debounce as the agreement branch, using what-code 9005.
                handler.removeMessages(9005);
                mainEventHandler.handler.sendEmptyMessageDelayed(9005, 2000L);
            }
        } else if ("msg_show_agreement_privacy".equals(action)) {
            AppLogger.info(true, "m25", " EventBusMsgType.App.MSG_SHOW_AGREEMENT_AND_PRIVACY");
            Handler handler = mainEventHandler.handler;
            if (handler != null) {
                // Same two-second debounce, using what-code 9006 for the combined agreement and
                // privacy prompt.
                handler.removeMessages(9006);
                mainEventHandler.handler.sendEmptyMessageDelayed(9006, 2000L);
            }
        }
    }

    /**
     * Static dispatcher for plain actions. It has two separate if-chains: the first covers logout
     * re-initialisation and account state changes, and the second, starting at the
     * iot_cloud_login_success check, covers cloud login and session events. Because the action
     * strings differ, at most one branch runs for a given action.
     */
    public static void handleEvent(MainEventHandler mainEventHandler, Event2 event, String action) {
        // This is the only comparison here that ignores case.
        if ("action_logout_reinitialize".equalsIgnoreCase(action)) {
            // Re-initialisation runs only when GRS logic is allowed for the stored account service
            // country code. It re-creates the GRS SDK, sets both domain states to 1001, reloads
            // each domain group, and enables reporting unless the cloud is foreign, then clears
            // local cloud data.
            if (AddDeviceHelper.isGrsLogicAllowed(DataBaseApi.getInternalStorage("current_hw_account_service_country_code"))) {
                GrsUrlManager.initGrsSdk(mainEventHandler.mMainActivity);
                DomainConfig.getInstance().setDownloadState(1001);
                DomainConfig.getInstance().setInitState(1001);
                GrsDomainManager.loadDomainsFromGrsAndCloud();
                GrsDomainManager.loadKnowledgeDomainFromGrs();
                GrsDomainManager.loadHaDomainFromGrs();
                GrsDomainManager.loadHotaDomainsFromGrs();
                AnalyticsHelper.reportSwitch = !AnalyticsHelper.isForeignCloud(AppContext2.getAppContext());
                BiEventReporter.getInstance(AppContext2.getAppContext()).setUploadEnabled(true);
                CloudDataCleaner.clearLocalData();
            }
        } else if ("hilink_local_login_done".equals(action)) {
            AppLogger.info(true, "m25", "HILINK_LOCAL_LOGIN_DONE !!! ");
        } else if ("hw_account_state_changed".equals(action)) {
            AppLogger.debug(true, "m25", "sendBroadcastPermission");
            // The sync_login_state broadcast is sent only with a non-empty full permission string,
            // so only holders of that permission receive it.
            String permission = CustCommUtil.getFullPermission(".permission.SYNC_WAP_STATE");
            if (TextUtils.isEmpty(permission)) {
                AppLogger.info(true, "m25", "receiverPermission is empty");
            } else {
                BroadcastSender.sendBroadcast(AppContext2.getAppContext(), new Intent("sync_login_state"), permission);
            }
            VersionDiffUtils.refreshBiConfigByArea();
            AppLogger.info(true, "m25", "EventBusMsgType.AiLifeApp.HW_ACCOUNT_STATE_CHANGED");
            // Both flags default to -1 when the event has no intent.
            int loginFlag = event.intent != null ? event.intent.getIntExtra("dialog_login_flag", -1) : -1;
            int logoutFlag = event.intent != null ? event.intent.getIntExtra("account_logout_flag", -1) : -1;
            Handler handler = mainEventHandler.handler;
            // Everything below, including the login bookkeeping and the PIN data handling, runs
            // only when the handler is set.
            if (handler != null) {
                // Login flag 82 sends what-code 18 with arg1 82 and skips the logout handling. Any
                // other value sends a plain 18 and then checks the logout flag.
                if (loginFlag == 82) {
                    Message message = Message.obtain();
                    message.what = 18;
                    message.arg1 = 82;
                    mainEventHandler.handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(18);
                    // Logout flags -7, -6 and -5 clear the access-id map and walk every installed
                    // plugin. Other values, including the default -1, skip the plugin walk.
                    if (logoutFlag == -7 || logoutFlag == -6 || logoutFlag == -5) {
                        AppLogger.debug(true, "m25", "account logout, notice plugin clear data, flag:", Integer.valueOf(logoutFlag));
                        AppLogger.debug(true, "ij5", "account logout, notice plugin");
                        PluginUtil.clearAccessIdDataMap();
                        List<PluginInfoTable> allInstalledInfo = PluginInfoTableManager.getInstance().getAllInstalledInfo();
                        if (allInstalledInfo != null && !allInstalledInfo.isEmpty()) {
                            for (PluginInfoTable table : allInstalledInfo) {
                                if (table == null) {
                                    continue;
                                }
                                String productId = table.getProductId();
                                AppLogger.debug(true, "ij5", "accountLogout getAppVirtualSamePluginInfoTable");
                                // Plugins without an app-virtual counterpart are skipped before
                                // any token is cleared.
                                if (AppPluginManager.getAppVirtualSamePluginInfoTable(productId, table) == null) {
                                    AppLogger.info(true, "ij5", "appVirtualSamePluginInfoTable is null");
                                    continue;
                                }
                                // The third-party token is cleared for every qualifying plugin.
                                // The logout message is sent only to plugins whose config sets
                                // isAccountLogoutNotify, or to product "131F".
                                PluginUtil.clearThirdPartyAccessTokenInfoFromDatabase(productId);
                                if (!PluginConfigHelper.getInstance().getPluginBaseConfigBoolean(productId, "isAccountLogoutNotify")
                                        && !TextUtils.equals(productId, "131F")) {
                                    continue;
                                }
                                JSONObject jsonObject = SharedHelpers.jsonOf("functionName", "deviceDataChanged", "deviceDataType",
                                        "huaweiAccountLogout");
                                PluginServiceNotifier.getInstance().bindPluginService(table.getPackageName(), table.getBinderAction(), jsonObject, null);
                            }
                        } else {
                            AppLogger.info(true, "ij5", "installedPluginInfoTables is null or empty");
                        }
                    }
                }
                // State 1 is the logged-in state used throughout this class. Logged in, the device
                // list is reported and the data is refreshed with the stored last_id. Logged out,
                // the uid is cleared and sync_login_state is broadcast again after the earlier
                // broadcast.
                if (DataBaseApi.getHmsLoginState() == 1) {
                    AppLogger.info(true, "m25", "Login Success!");
                    AppLogger.info(true, "m25", "msgno=", Long.valueOf(7001L), "| hwaccount login sucess ");
                    HiCarCryptoUtils.dispatchLongEvent(7001L, 0L);
                    DeviceReporter.reportDeviceList(mainEventHandler.mMainActivity);
                    // The home page refresh is posted only when the stored phone permission check
                    // is exactly "true".
                    if ("true".equals(DataBaseApi.getInternalStorage("permission_phone_has_checked"))) {
                        mainEventHandler.mMainActivityHelper.postHomePageRefresh();
                    }
                    JumpVmallDetailUtil.getInstance().refreshVmallData("uid", DataBaseApi.getInternalStorage("last_id"));
                } else {
                    JumpVmallDetailUtil.getInstance().refreshVmallData("uid", "");
                    String syncPermission = CustCommUtil.getFullPermission(".permission.SYNC_WAP_STATE");
                    if (!TextUtils.isEmpty(syncPermission)) {
                        AppLogger.info(true, "m25", "receiverPermission success");
                        BroadcastSender.sendBroadcast(AppContext2.getAppContext(), new Intent("sync_login_state"), syncPermission);
                    }
                }
                // Cached device PIN data is kept only while HMS is logged in. The reload runs off
                // the calling thread through BackgroundTaskExecutor.
                if (DataBaseApi.getHmsLoginState() != 1) {
                    DevicePinTableManager.delete();
                    AppLogger.debug(true, "m25", "dealDevicePinData hms not login");
                } else {
                    BackgroundTaskExecutor.execute(new DevicePinDataTask(mainEventHandler));
                }
            }
        }
        if ("iot_cloud_login_success".equals(action)) {
            AppLogger.debug(true, "m25", "handleMqttCloudLoginSuccess enter");
            HomeNoticeController homeNoticeController = mainEventHandler.mMainActivityHelper;
            // The home rename task runs only until homeNameUpdated is set. After cloud login, the
            // pending scan result and share code are handled, and then cloud data is cleared.
            if (!homeNoticeController.homeNameUpdated) {
                HomeManageUtils.execute(new HomeRenameTask(homeNoticeController));
            }
            mainEventHandler.handleScanResult();
            mainEventHandler.mMainActivityHelper.handleShareCode();
            CloudDataCleaner.clear();
        } else if ("iot_cloud_login_fail".equals(action)) {
            CloudLoginRetryManager.getInstance().onLoginFailed();
        } else if ("msg_hms_disconnect".equals(action)) {
            ScoreDataManager.getInstance().refresh();
            AccountLoginHelper.signOut();
        } else if ("msg_again_authorizate".equals(action)) {
            GdprManager.getInstance().reAuthorizeAgree();
            // Re-authorisation is applied first. A login is started only when the state is not 1,
            // so an existing session is left alone.
            int hmsLoginState = DataBaseApi.getHmsLoginState();
            AppLogger.info(true, "m25", " MSG_AGAIN_OAUTH ------ hwAccountState = ", Integer.valueOf(hmsLoginState));
            if (hmsLoginState != 1) {
                AccountLoginHelper.login(mainEventHandler.mMainActivity, false);
            }
        } else if (TextUtils.equals(action, "msg_show_user_agreement") || TextUtils.equals(action, "denial")) {
            AppLogger.info(true, "m25", " EventBusMsgType.DENIAL");
            if (mainEventHandler.handler != null) {
                mainEventHandler.handler.sendEmptyMessage(67);
            }
        } else if (TextUtils.equals(action, "msg_reshow_notice")) {
            AppLogger.debug(true, "m25", " EventBusMsgType.MSG_SHOW_NOTICE_AGIN");
            if (mainEventHandler.handler != null) {
                // Two-second debounce of what-code 9007, matching the agreement and privacy
                // branches.
                mainEventHandler.handler.removeMessages(9007);
                mainEventHandler.handler.sendEmptyMessageDelayed(9007, 2000L);
            }
        } else if ("unsubscribe".equals(action)) {
            AppLogger.info(true, "m25", " EventBusMsgType.UNSUBSCRIBE");
            if (mainEventHandler.handler != null) {
                mainEventHandler.handler.sendEmptyMessage(68);
            }
        } else if ("hms_get_sign_in_result_suc".equals(action)) {
            // The UI task is queued on the main thread and runs independently of the session
            // handling below.
            mainEventHandler.mMainActivity.runOnUiThread(new LoginSuccessUiTask(mainEventHandler));
            AppLogger.info(true, "m25", " HMS_GET_SIGN_IN_RESULT_SUC | mIsGettingSession = ", Boolean.valueOf(mainEventHandler.mIsGettingSession));
            // Only a sign-in that follows requestForHmsSession continues with device info; the
            // flag is cleared at once, so a second success event skips this block.
            if (mainEventHandler.mIsGettingSession) {
                mainEventHandler.mIsGettingSession = false;
                HiLinkDeviceEntity deviceEntity = DeviceGroupChecker.getDeviceEntity(DeviceManager.getInstance().getDeviceId());
                SecurityHelper.maskSensitive(DeviceManager.getInstance().getDeviceId());
                boolean isMessageSent = false;
                if (deviceEntity != null) {
                    DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
                    if (deviceInfo != null) {
                        String hardwareVersion = deviceInfo.getHardwareVersion();
                        // With a non-empty hardware version in the cached entity, a message of the
                        // helper's chosen type carries it under "hwv". Otherwise, isMessageSent
                        // stays false and the device info is queried from the cloud for the
                        // current home.
                        if (!TextUtils.isEmpty(hardwareVersion) && mainEventHandler.handler != null) {
                            Message obtainMessage = mainEventHandler.handler.obtainMessage(mainEventHandler.mMainActivityHelper.getMessageType(deviceInfo));
                            Bundle bundle = new Bundle();
                            bundle.putString("hwv", hardwareVersion);
                            obtainMessage.setData(bundle);
                            obtainMessage.sendToTarget();
                            isMessageSent = true;
                        }
                    }
                }
                if (!isMessageSent) {
                    AppLogger.info(true, "m25", " needs to get value from cloud");
                    HomeNoticeController homeNoticeController = mainEventHandler.mMainActivityHelper;
                    String deviceId = DeviceManager.getInstance().getDeviceId();
                    String currentHomeId = DataBaseApi.getCurrentHomeId();
                    CloudServiceControl.getInstance().queryDeviceInfo(false, currentHomeId, deviceId, new NoticeDeviceInfoCallback(homeNoticeController), 3);
                }
            }
            // These refreshes run after every sign-in success, whether or not a session was
            // requested.
            ScoreDataManager.getInstance().refresh();
            NetworkStateHelper.refresh();
        } else if ("hms_get_sign_in_result_fail".equals(action)) {
            // A sign-in failure is turned into hms_get_session_fail only while a request is
            // outstanding, so unrelated sign-in failures do not trigger intercept handling.
            if (mainEventHandler.mIsGettingSession) {
                SharedHelpers.postNewEvent("hms_get_session_fail");
            }
        } else if ("hms_get_session".equals(action)) {
            // Session and register-code requests share one entry point and therefore the same
            // outstanding flag.
            mainEventHandler.requestForHmsSession();
        } else if ("hms_get_register_code".equals(action)) {
            mainEventHandler.requestForHmsSession();
        } else if ("hms_get_session_suc".equals(action)) {
            // Argument 0 selects the cloud session parameters and 1 selects the register code with
            // the speaker URL; both failure actions go to onHmsSessionFailed.
            mainEventHandler.reportTryDeviceForProperty(0);
        } else if ("hms_get_session_fail".equals(action)) {
            mainEventHandler.onHmsSessionFailed();
        } else if ("hms_get_register_code_suc".equals(action)) {
            mainEventHandler.reportTryDeviceForProperty(1);
        } else if ("hms_get_register_code_fail".equals(action)) {
            mainEventHandler.onHmsSessionFailed();
        } else if ("hms_start_login_account".equals(action)) {
            AppLogger.info(true, "m25", "handleHmsStartLoginAccount");
            if (mainEventHandler.handler != null) {
                mainEventHandler.handler.sendEmptyMessage(19);
            }
        } else if ("domain_refreshded".equals(action)) {
            // After the domains refresh, login is restarted, the server config is refreshed, and
            // the scenario context is initialised before the scenario callback is installed on the
            // registry config.
            AccountLoginHelper.login(mainEventHandler.mMainActivity, false);
            GrsDomainManager.refreshServerConfig();
            App instance = App.getInstance();
            ScenarioContextHolder.INSTANCE.init(instance);
            HiScenarioInitializer.INSTANCE.init();
            ScenarioServiceRegistry.sInstance.config.callback = new ScenarioCallbackImpl(HiScenarioInitializer.INSTANCE);
        } else if ("hw_account_st_faild_retry".equals(action)) {
            int hmsLoginState = DataBaseApi.getHmsLoginState();
            AppLogger.info(true, "m25", " HW_ACCOUNT_ST_FAILED_RETRY ------ hwAccountState = ", Integer.valueOf(hmsLoginState));
            // Unlike msg_again_authorizate, this retry logs in only when the state is already 1.
            if (hmsLoginState == 1) {
                AccountLoginHelper.login(mainEventHandler.mMainActivity, false);
            }
        }
    }

    /**
     * Static dispatcher for actions with a device payload or event data. An unknown action logs
     * "other event".
     */
    public static void handleEventWithData(MainEventHandler mainEventHandler, Event2 event, String action, Serializable serializable) {
        if ("bind_Device".equals(action)) {
            // The bind handling applies only outside the global region and only to router MBB
            // device types. A device already reported as "online" is left unchanged; otherwise its
            // status is set to "online".
            if (CustCommUtil.isGlobalRegion()) {
                AppLogger.info(true, "m25", "bindEvent is not domestic region");
            } else if (!(serializable instanceof AiLifeDeviceEntity)) {
                AppLogger.info(true, "m25", "bindEvent data instanceof false");
            } else {
                HiLinkDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) serializable;
                if (!ProductUtils.isRouterMbbDeviceByType(aiLifeDeviceEntity.getDeviceType())) {
                    AppLogger.info(true, "m25", "bindEvent is not specified data type");
                } else if (TextUtils.equals(HomeMbbDeviceControlManager.getHomeMbbStatus(), "online")) {
                    AppLogger.info(true, "m25", "bindEvent is online status, refresh data");
                } else {
                    String deviceId = aiLifeDeviceEntity.getDeviceId();
                    AppLogger.debug(true, "m25", "bindEvent try update status, deviceId: ", SecurityHelper.maskSensitive(deviceId), ", productId: ", aiLifeDeviceEntity.getProdId());
                    HomeMbbDeviceControlManager.updateHomeMbbStatusForBindAndUnbindEvent(deviceId, "online");
                }
            }
        } else if ("account_not_login_router_configure_or_login".equals(action)) {
            if (mainEventHandler.mMainActivityHelper == null) {
                AppLogger.error(true, "m25", "mMainActivityHelper is null");
            } else if (serializable == null || !(serializable instanceof AiLifeDeviceEntity)) {
                AppLogger.error(true, "m25", "serializableExtra is abnormal");
            } else {
                // Local state is disabled as soon as the payload is a device entity, before the
                // device-info check. An entity without device info therefore changes that state
                // but posts nothing.
                LocalStateManager.setEnabled(false);
                HiLinkDeviceEntity deviceEntity = (AiLifeDeviceEntity) serializable;
                if (deviceEntity.getDeviceInfo() != null) {
                    if (mainEventHandler.handler != null) {
                        // Any queued 92 is replaced, so only the newest device entity waits in the
                        // queue.
                        mainEventHandler.handler.removeMessages(92);
                        Message obtainMessage = mainEventHandler.handler.obtainMessage(92);
                        obtainMessage.obj = deviceEntity;
                        mainEventHandler.handler.sendMessage(obtainMessage);
                    } else {
                        AppLogger.error(true, "m25", "handler is null");
                    }
                }
            }
        } else if ("create_home_mbb_card".equals(action)) {
            mainEventHandler.notifySmartConnectionChanged();
        } else if ("save_home_mbb_card".equals(action)) {
            Object data = event.data;
            // Non-String event data is passed on as an empty string.
            HomeMbbDeviceControlManager.saveDataAfterLoginSuccess(data instanceof String ? (String) data : "");
        } else if ("clear_home_mbb_info".equals(action)) {
            String homeMbbDeviceId = HomeMbbDeviceControlManager.getHomeMbbDeviceId();
            String internalStorage = DataBaseApi.getInternalStorage("is_hilink_guiding");
            AppLogger.info(true, "m25", "HOME&&MBB clearHomeMbbInfo deviceId: ", SecurityHelper.maskSensitive(homeMbbDeviceId), ", guiding: ", internalStorage);
            // The MBB info and the local_router cache are kept while is_hilink_guiding is "true".
            // Any other stored value, including empty, clears them with reason WIFI_SWITCH.
            if (!TextUtils.equals(internalStorage, "true")) {
                AppLogger.info(true, "m25", "HOME&&MBB del home&&mbb info CLEAR_REASON_WIFI");
                HomeMbbDeviceControlManager.clearHomeMbbDeviceInfo("WIFI_SWITCH");
                CloudAccountManager.Companion.getInstance().removeDeviceCache("local_router");
            }
        } else {
            AppLogger.error(true, "m25", "other event");
        }
    }

    /**
     * Posts what-code 17 with a bundle recording whether the custom dialog may be shown, as
     * reported by canShowDialog(false) at send time.
     */
    public final void notifySmartConnectionChanged() {
        AppLogger.info(true, "m25", "Smart connection changed");
        if (this.handler != null) {
            Message obtain = Message.obtain();
            obtain.what = 17;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEnableCustomDialog", this.mDeviceDialogManager.canShowDialog(false));
            obtain.setData(bundle);
            this.handler.sendMessage(obtain);
        }
    }

    /**
     * Clears the outstanding session flag, and does nothing more unless an intercept is pending.
     * The parameters are either the register code with the speaker server URL (i == 1) or the
     * cloud session parameters (any other value). They are written to the device as the
     * "hwaccount" property.
     */
    public final void reportTryDeviceForProperty(int i) {
        this.mIsGettingSession = false;
        if (this.mDeviceDialogManager.needTryIntercept) {
            HashMap<String, Object> hashMap = new HashMap<>(2);
            if (i == 1) {
                hashMap.put("registerCode", DataBaseApi.getRegisterCode());
                hashMap.put("serverUrl", SpeakerHostManager.getInstance().getSpeakerDeviceUrl());
            } else {
                // The session map replaces the two-entry map, so an empty result from
                // getSessionParams skips the property write below.
                hashMap = CloudSessionHelper.getSessionParams();
            }
            // The control sid is cleared before the emptiness check, so it is cleared even when no
            // property write follows.
            DeviceManager.getInstance().clearControlSid();
            if (!hashMap.isEmpty()) {
                DeviceController.getInstance().modifyDeviceProperty(DeviceManager.getInstance().getDeviceEntity(), "hwaccount", hashMap, new BaseResultCallback() {
                    @Override
                    public void onResult(int i, String str, @Nullable Object obj) {
                        AppLogger.info(true, "m25", " modifyDeviceProperty errCode = ", Integer.valueOf(i));
                        // Codes 0 and 1 reschedule 78 twenty seconds later; any other code sends
                        // 78 at once. Both paths remove a pending 78 first, so only one is ever
                        // queued.
                        if (i == 0 || i == 1) {
                            MainEventHandler.this.handler.removeMessages(78);
                            MainEventHandler.this.handler.sendEmptyMessageDelayed(78, 20000L);
                            return;
                        }
                        MainEventHandler.this.handler.removeMessages(78);
                        MainEventHandler.this.handler.sendEmptyMessage(78);
                    }
                });
            }
        }
    }

    /**
     * Handles group and multi-home messages in two switches over the same string. Group names
     * match only in the first switch and multiHome names only in the second. A null or empty
     * string skips both, which also avoids switching on null.
     */
    public static void handleEventWithExtra(MainEventHandler mainEventHandler, String str, Serializable serializable) {
        HomeNoticeController homeNoticeController = mainEventHandler.mMainActivityHelper;
        if (!TextUtils.isEmpty(str)) {
            switch (str) {
                case "SNSDismissGroupToFamily":
                    // A group dismissal is shown whenever a payload exists. Most other group
                    // messages also require isFeedNotificationEnabled for that payload.
                    homeNoticeController.showGroupNotice(serializable, serializable != null, R.string.group_owner_dismiss_group);
                    break;
                case "SNSDelGroupMemberToFamily":
                    homeNoticeController.showGroupNotice(serializable, serializable != null && homeNoticeController.isFeedNotificationEnabled(serializable), R.string.group_owner_remove_member);
                    break;
                case "SNSQuitGroupToOwner":
                    homeNoticeController.showGroupNotice(serializable, serializable != null && homeNoticeController.isFeedNotificationEnabled(serializable), R.string.group_msg_member_exit);
                    break;
                case "SNSGroupMemberApplyToJoinGroup": {
                    String groupCode = homeNoticeController.getGroupOrHomeCode(serializable);
                    // A join request needs the home fragment, a payload and a group code; without
                    // them, neither a notification nor a notice is created.
                    if (homeNoticeController.mainActivity.pagerAdapter.homeFragment == null || serializable == null || TextUtils.isEmpty(groupCode)) {
                        break;
                    }
                    String groupNickName = homeNoticeController.getGroupNickName(serializable);
                    Fragment fragment = homeNoticeController.mainActivity.pagerAdapter.getFragment(0);
                    // Only push a system notification when the home page is not in the foreground
                    if (!(fragment instanceof HomeMainFragment
                            && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)) {
                        homeNoticeController.groupNotificationManager = new GroupNotificationManager(homeNoticeController.mainActivity);
                        IntentFilter filter = SharedHelpers.intentFilterOf("smarthome_group_invite_notification_agree",
                                "smarthome_group_invite_notification_refuse");
                        // The previous invite receiver is unregistered before a new one is created
                        // for this group code and nickname, so only one stays registered.
                        if (homeNoticeController.groupInviteReceiver != null) {
                            BroadcastSender.unregisterReceiver(homeNoticeController.mainActivity, homeNoticeController.groupInviteReceiver);
                            homeNoticeController.groupInviteReceiver = null;
                        }
                        homeNoticeController.groupInviteReceiver = new GroupInviteReceiver(homeNoticeController, groupCode, groupNickName);
                        String permission = CustCommUtil.getFullPermission(".permission.GROUP_NOTIFICATION");
                        BroadcastSender.register(homeNoticeController.mainActivity, homeNoticeController.groupInviteReceiver, filter, permission);
                        String notificationText = homeNoticeController.mainActivity.getString(R.string.group_wechat_agree_join, groupNickName);
                        GroupNotificationManager notificationManager = homeNoticeController.groupNotificationManager;
                        // The notification needs the stored NEW_PUSH_AGREEMENT value "true" and
                        // non-empty text. Otherwise only the in-app notice is added.
                        if ("true".equals(DataBaseApi.getInternalStorage("NEW_PUSH_AGREEMENT"))
                                && !TextUtils.isEmpty(notificationText)) {
                            Object systemService = AppContext2.getAppContext().getSystemService("notification");
                            if (!(systemService instanceof NotificationManager)) {
                                AppLogger.info(true, "GroupNotificationManager",
                                        "sendNotificationMessage instanceof NotificationManager is false");
                            } else {
                                NotificationManager manager = notificationManager.notificationManager = (NotificationManager) systemService;
                                Notification.Builder builder;
                                if (notificationManager.context == null) {
                                    builder = null;
                                } else {
                                    // From API 26 the builder needs a channel, so one is created
                                    // with vibration enabled before the builder is made for it; on
                                    // older releases the builder takes no channel id.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        NotificationChannel channel = new NotificationChannel("smarthome_group_invitation",
                                                "FamilyGroup", 4);
                                        channel.enableVibration(true);
                                        manager.createNotificationChannel(channel);
                                        builder = new Notification.Builder(AppContext2.getAppContext(), "smarthome_group_invitation");
                                    } else {
                                        builder = new Notification.Builder(AppContext2.getAppContext());
                                    }
                                    // The refuse and agree actions broadcast the same two actions
                                    // the invite receiver filters on, limited to this package by
                                    // setPackage.
                                    Intent refuseIntent = new Intent("smarthome_group_invite_notification_refuse");
                                    refuseIntent.setPackage(notificationManager.context.getPackageName());
                                    builder.addAction(notificationManager.buildAction(PendingIntent.getBroadcast(AppContext2.getAppContext(), 0, refuseIntent, 67108864),
                                            notificationManager.context.getString(com.huawei.smarthome.family.R.string.app_refuse)));
                                    Intent agreeIntent = new Intent("smarthome_group_invite_notification_agree");
                                    agreeIntent.setPackage(notificationManager.context.getPackageName());
                                    builder.addAction(notificationManager.buildAction(PendingIntent.getBroadcast(AppContext2.getAppContext(), 0, agreeIntent, 67108864),
                                            notificationManager.context.getString(com.huawei.smarthome.family.R.string.user_permission_ok)));
                                    Context context = notificationManager.context;
                                    // Tapping the notification launches the context's own class as
                                    // a MAIN/LAUNCHER intent within this package.
                                    Intent launchIntent = new Intent(context, context.getClass());
                                    launchIntent.setPackage(notificationManager.context.getPackageName());
                                    launchIntent.setAction("android.intent.action.MAIN");
                                    launchIntent.addCategory("android.intent.category.LAUNCHER");
                                    launchIntent.setFlags(270532608);
                                    builder.setContentIntent(PendingIntent.getActivity(AppContext2.getAppContext(), 0, launchIntent,
                                            67108864));
                                    builder.setStyle(new Notification.BigTextStyle().bigText(notificationText));
                                    builder.setSmallIcon(com.huawei.smarthome.family.R.drawable.app_logo);
                                }
                                // The builder is null only when the manager has no context, and
                                // then nothing is posted.
                                if (builder == null) {
                                    AppLogger.info(true, "GroupNotificationManager",
                                            "sendNotificationMessage builder is null");
                                } else {
                                    Notification notification = builder.build();
                                    // A fixed tag and id 0 mean each new invite notification
                                    // replaces the previous one.
                                    notificationManager.notificationManager.notify("smarthome_group_tag", 0, notification);
                                }
                            }
                        }
                    }
                    // The apply notice is built from the same string resource as the notification
                    // text and inserted whenever the early checks passed.
                    String noticeText = homeNoticeController.mainActivity.getString(R.string.group_wechat_agree_join, groupNickName);
                    HomeNotice applyNotice = new HomeNotice(homeNoticeController.mainActivity.getString(R.string.home_share_noticetitle), noticeText,
                            HomeNotice.Type.GROUP_APPLY, null, groupCode);
                    HomeNoticeManager.getInstance().insertNoticeItem(applyNotice);
                    break;
                }
                case "SNSAddGroupMemberToFamily": {
                    String groupOrHomeCode = homeNoticeController.getGroupOrHomeCode(serializable);
                    // With a payload and a code, a GROUP_INVITE notice carries the code. Without a
                    // code, a generic HOME_SHARE notice is shown only if feed notifications are
                    // enabled; otherwise it is only logged.
                    if (serializable != null && !TextUtils.isEmpty(groupOrHomeCode)) {
                        String groupNickName = homeNoticeController.getGroupNickName(serializable);
                        HomeNotice homeNotice = new HomeNotice(homeNoticeController.mainActivity.getString(R.string.home_share_noticetitle), homeNoticeController.mainActivity.getString(R.string.group_memeber_invitation, groupNickName), HomeNotice.Type.GROUP_INVITE, null, groupOrHomeCode);
                        HomeNoticeManager.getInstance().insertNoticeItem(homeNotice);
                        break;
                    }
                    if (homeNoticeController.isFeedNotificationEnabled(serializable)) {
                        HomeNoticeManager.getInstance().insertNoticeItem(new HomeNotice(homeNoticeController.mainActivity.getString(R.string.home_share_noticetitle), homeNoticeController.mainActivity.getString(R.string.group_notice_member_join), HomeNotice.Type.HOME_SHARE));
                        break;
                    }
                    AppLogger.debug(false, "q05", "not show feed");
                    break;
                }
                case "SNSAcceptGroupToOwner":
                    homeNoticeController.showGroupNotice(serializable, serializable != null && homeNoticeController.isFeedNotificationEnabled(serializable), R.string.group_member_agree_join_to_owner);
                    // Acceptance also refreshes member devices from the cloud, whether or not a
                    // notice was shown.
                    HomeMemberManager.getInstance().refreshDevicesFromCloud();
                    break;
                case "SNSRejectGroupToOwner":
                    homeNoticeController.showGroupNotice(serializable, serializable != null && homeNoticeController.isFeedNotificationEnabled(serializable), R.string.group_member_reject_join_to_owner);
                    break;
                case "SNSUnallowJoinGroupToMember":
                    homeNoticeController.showGroupNotice(serializable, serializable != null && homeNoticeController.isFeedNotificationEnabled(serializable), R.string.group_owner_unallow_apply);
                    break;
                default:
                    break;
            }
        }
        HomeNoticeController homeController = mainEventHandler.mMainActivityHelper;
        if (!TextUtils.isEmpty(str)) {
            switch (str) {
                case "multiHome_dismissHome":
                    // A home dismissal is shown whenever a payload exists, without the
                    // feed-notification check.
                    homeController.showHomeNotice(serializable, serializable != null, R.string.house_admin_dismiss);
                    break;
                case "multiHome_inviteHomeMember":
                    // Invitations and broadcast applications pass their action name along, so one
                    // helper handles both kinds.
                    homeController.dealHomeMemberInviteOrApplyNotice(serializable, "multiHome_inviteHomeMember");
                    break;
                case "multiHome_agreeJoinHome":
                    homeController.showHomeNotice(serializable, serializable != null && homeController.isFeedNotificationEnabled(serializable), R.string.house_member_join_success);
                    break;
                case "multiHome_disagreeJoinHome":
                    homeController.showHomeNotice(serializable, serializable != null && homeController.isFeedNotificationEnabled(serializable), R.string.house_admin_rejected_by_member);
                    break;
                case "multiHome_agreeJoinHomebyscan":
                case "multiHome_allowJoinHomeByBroadcast": {
                    // Both join-allowed actions require a payload with feed notifications enabled.
                    // The payload is read as JSON, and a notice is added only when it has a
                    // homeName key; a null homeName is shown as "".
                    if (!(serializable != null && homeController.isFeedNotificationEnabled(serializable))) {
                        break;
                    }
                    JSONObject jsonObject = JsonUtil3.parseObject(ObjectConvertUtil.convertToString(serializable));
                    if (jsonObject == null) {
                        AppLogger.info(true, "q05", "dealAllowJoinMessage, msgBean is null");
                        break;
                    }
                    if (jsonObject.containsKey("homeName")) {
                        String homeName = jsonObject.getString("homeName") == null ? "" : jsonObject.getString("homeName");
                        String noticeText = homeController.mainActivity.getString(R.string.house_member_accept_account_invite, homeName);
                        if (!TextUtils.isEmpty(noticeText)) {
                            HomeNoticeManager.getInstance().insertNoticeItem(new HomeNotice(homeController.mainActivity.getString(R.string.home_share_noticetitle), noticeText, HomeNotice.Type.HOME_SHARE));
                        }
                    }
                    break;
                }
                case "multiHome_quitHome":
                    homeController.showHomeNotice(serializable, serializable != null && homeController.isFeedNotificationEnabled(serializable), R.string.house_member_quit_to_others);
                    break;
                case "multiHome_deleteMember":
                    homeController.showHomeNotice(serializable, serializable != null && homeController.isFeedNotificationEnabled(serializable), R.string.house_member_removed_to_self);
                    break;
                case "multiHome_applyJoinHomeBybroadcast":
                    homeController.dealHomeMemberInviteOrApplyNotice(serializable, "multiHome_applyJoinHomeBybroadcast");
                    break;
                case "multiHome_disallowJoinHomeByBroadcast":
                    homeController.showHomeNotice(serializable, serializable != null && homeController.isFeedNotificationEnabled(serializable), R.string.house_admin_reject_wechat_apply_to_member);
                    break;
                default:
                    break;
            }
        }
    }
}
