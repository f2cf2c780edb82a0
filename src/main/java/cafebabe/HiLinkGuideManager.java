/*
 * Runs a post-setup guide for router and mobile-broadband devices of type "061" or "001", turning
 * bus events into ordered steps on the main thread. startHiLinkGuide resets the flags, writes
 * "is_hilink_guiding" = "true" to internal storage, creates a GuideHandler on the main looper and
 * registers eventListener. Then, unless it was called from add-device loading, it either shows a
 * progress dialog and asks the plugin service for an auto login (type "061") or opens the router
 * guide page. eventListener turns each event name into a handler message code under handlerLock,
 * and GuideHandler runs the matching step: completing the guide and updating the device status,
 * handling a failure, or waiting 30 seconds for an account sign-in. finishGuide tears everything
 * down: it unregisters the listener, drops the handler with its pending messages, clears the flags
 * and storage keys and closes the dialogs.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.login.R;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

/**
 * 路由新品引导加入
 */
public class HiLinkGuideManager {
    /**
     * Cloud-region values compared against CustCommUtil.getCloudRegion() in GuideHandler; any
     * other region value falls to the no-op default of those switches.
     */
    private static final String ZH = "ZH";
    private static final String OVERSEA = "OVERSEA";
    private static final String FOREIGNCLOUD = "FOREIGNCLOUD";
    /**
     * Host screen for dialogs and launches; startHiLinkGuide only logs when it is null, and
     * showNotFinishDialog also requires it not to be finishing.
     */
    public Activity activity;
    public CustomDialog noFinishDialog;
    public CustomDialog pendingDialog;
    /**
     * Progress dialog for the "061" auto login, built on first use and shown again on later
     * guides.
     */
    public CustomDialog loadingDialog;
    /**
     * Set by handleGuideComplete when the guide had been running; message 10 opens
     * HandDeviceAddActivity only while this is true.
     */
    public boolean afterGuideToAdd = false;
    /**
     * Set on the handler's looper when the sign-in wait times out with an account logged in;
     * resetGuideState clears it under the class lock.
     */
    public volatile boolean loginTimedOut = false;
    /**
     * Gates messages 11 and 12: each acts only while this is true and clears it first, so a
     * repeated sign-in result has no effect.
     */
    public boolean signInPending = false;

    /**
     * Guards reading, creating and nulling guideHandler, so the listener cannot send to a handler
     * that finishGuide is discarding at the same moment.
     */
    public final Object handlerLock = new Object();

    /**
     * Null before startHiLinkGuide and after finishGuide; events that arrive then are logged and
     * dropped.
     */
    public volatile GuideHandler guideHandler;

    /**
     * Event names are mapped in two steps, name to a local code and code to a handler message,
     * e.g. "hilink_guide_complete" → 1 → message 0 and "hilink_home_guide_save_configuration" → 0
     * → message 14. Names outside the table become -1 and send nothing.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || TextUtils.isEmpty(event.name)) {
                AppLogger.warn(true, "pu4", new Object[]{" event is invalid"});
                return;
            }

            String action = event.name;
            AppLogger.info(true, "pu4", new Object[]{" event action = ", action});
            // The null check and the send happen under the same lock that finishGuide takes to
            // clear the handler.
            synchronized (handlerLock) {
                if (guideHandler == null) {
                    AppLogger.warn(true, "pu4", new Object[]{"mHandler is null"});
                    return;
                }
                int event2;
                switch (action) {
                    case "wifi_changed":
                        event2 = 8;
                        break;
                    case "hilink_guide_complete_no_hw_account":
                        event2 = 3;
                        break;
                    case "hilink_guide_fail":
                        event2 = 4;
                        break;
                    case "hilink_mbb_guide_complete":
                        event2 = 2;
                        break;
                    case "hms_get_sign_in_result_suc":
                        event2 = 5;
                        break;
                    case "hilink_add_end":
                        event2 = 7;
                        break;
                    case "hms_get_sign_in_result_fail":
                        event2 = 6;
                        break;
                    case "hilink_guide_complete":
                        event2 = 1;
                        break;
                    case "hilink_home_guide_save_configuration":
                        event2 = 0;
                        break;
                    default:
                        event2 = -1;
                        break;
                }
                // Message codes sent: 0→14, 1→0, 2→5, 3→13, 4→1, 7→7, 8→8; the two sign-in results
                // go through dispatchSignInResult instead.
                switch (event2) {
                    case 0:
                        guideHandler.sendEmptyMessage(14);
                        break;
                    case 1:
                        guideHandler.sendEmptyMessage(0);
                        break;
                    case 2:
                        guideHandler.sendEmptyMessage(5);
                        break;
                    case 3:
                        guideHandler.sendEmptyMessage(13);
                        break;
                    case 4:
                        guideHandler.sendEmptyMessage(1);
                        break;
                    case 5:
                    case 6:
                        // Runs while handlerLock is held and guideHandler has just been checked,
                        // so dispatchSignInResult can use manager.guideHandler without its own
                        // null check.
                        dispatchSignInResult(HiLinkGuideManager.this, action);
                        break;
                    case 7:
                        guideHandler.sendEmptyMessage(7);
                        break;
                    case 8:
                        if (TextUtils.isEmpty(action)) {
                            AppLogger.warn(true, "pu4", new Object[]{"action is empty"});
                        } else if (action.hashCode() == -2091854966 && action.equals("wifi_changed")) {
                            // GuideHandler has no branch of its own for message 8; it reaches the
                            // final branch, which only logs.
                            guideHandler.sendEmptyMessage(8);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Executes each guide step on the looper it was built with; handleMessage receives the manager
     * passed to the constructor as object and ignores the message when that is null.
     */
    public static class GuideHandler extends WeakHandler {
        /**
         * 构造方法
         *
         * @param instance 弱引用
         * @param looper   looper
         */
        public GuideHandler(HiLinkGuideManager instance, Looper looper) {
            super(instance, looper);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            HiLinkGuideManager instance = (HiLinkGuideManager) object;
            if (instance == null || msg == null) {
                return;
            }
            int what = msg.what;
            // Guide complete (0) and saved configuration (14) share one path: for the three known
            // cloud regions the guide moves to the add-device stage, and outside the global region
            // the home MBB show-card flag is cleared.
            if (what == 0 || what == 14) {
                String region = CustCommUtil.getCloudRegion();
                switch (region) {
                    case ZH:
                    case FOREIGNCLOUD:
                    case OVERSEA:
                        instance.handleGuideComplete();
                        break;
                    default:
                        break;
                }
                if (!CustCommUtil.isGlobalRegion() && HomeMbbDeviceControlManager.isShowCardAfterHomeMbbConfigured()) {
                    HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(false);
                }
            } else if (what == 1) {
                // A failure finishes the guide only while "is_hilink_guiding" is still "true", so
                // a failure reported after handleGuideComplete has cleared that key does not tear
                // the flow down.
                if (TextUtils.equals(DataBaseApi.getInternalStorage("is_hilink_guiding"), "true")) {
                    instance.finishGuide(false, false);
                }
                if (HomeMbbDeviceControlManager.isShowCardAfterHomeMbbConfigured()) {
                    HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(false);
                }
            } else if (what == 5) {
                // MBB guide complete (5): in ZH the status is updated only when the show-card flag
                // is set, while the overseas regions take the full handleGuideComplete path; the
                // flag is then cleared if set, whatever the region.
                String region = CustCommUtil.getCloudRegion();
                switch (region) {
                    case ZH:
                        if (HomeMbbDeviceControlManager.isShowCardAfterHomeMbbConfigured()) {
                            instance.updateHomeMbbStatus();
                        }
                        break;
                    case FOREIGNCLOUD:
                    case OVERSEA:
                        instance.handleGuideComplete();
                        break;
                    default:
                        break;
                }
                if (HomeMbbDeviceControlManager.isShowCardAfterHomeMbbConfigured()) {
                    HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(false);
                }
            } else if (what == 7) {
                // Add-device end (7) finishes with a background resume and a fresh network-type
                // check.
                instance.finishGuide(true, true);
            } else if (what == 10) {
                // Sign-in wait timed out (10, posted 30 s after startLoginWait). With an account
                // logged in, the MQTT login change is announced and, if the guide had reached the
                // add stage and a screen is available, the manual add page opens with the current
                // AddDeviceInfo; without an account the not-finished dialog is shown.
                AppLogger.info(true, "pu4", new Object[]{" handleLoginTimeoutAfterGuide()"});
                if (AccountLoginHelper.isHmsLoggedIn()) {
                    SharedHelpers.postNewEvent("mqttlogin_change");
                    instance.loginTimedOut = true;
                    if (instance.afterGuideToAdd && instance.loginTimedOut && instance.activity != null) {
                        instance.dismissDialogs();
                        AddDeviceInfo info = AddDeviceInfoProvider.getCurrentAddDeviceInfo();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("addScanDeviceInfoKey", info);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.putExtra("isOuth", true);
                        intent.setClassName(instance.activity.getPackageName(), HandDeviceAddActivity.class.getName());
                        instance.activity.startActivity(intent);
                        // Clearing afterGuideToAdd here keeps a later message 10 from opening the
                        // add page a second time.
                        instance.resetGuideState();
                    }
                } else {
                    instance.showNotFinishDialog(true);
                }
            } else if (what == 11) {
                // Sign-in success (11) restarts the 30 s wait and resumes or starts the login;
                // ignored unless a sign-in was pending.
                if (instance.signInPending) {
                    instance.signInPending = false;
                    instance.startLoginWait();
                }
            } else if (what == 12) {
                // Sign-in failure (12); abortGuideWaiting checks signInPending itself.
                instance.abortGuideWaiting();
            } else if (what == 13) {
                // Guide finished without an account (13) only records that fact in CommonLibUtil;
                // the guide state stays as it is.
                CommonLibUtil.setGuideCompleteNoAccount(true);
            } else {
                // Every other code lands here, including 8; only 1001 and 1005 start the sign-in
                // wait.
                AppLogger.info(true, "pu4", new Object[]{"Home&&Mbb handleMessageByLogin"});
                if (what == 1001 || what == 1005) {
                    instance.startLoginWait();
                }
            }
        }
    }

    /**
     * Maps a sign-in result name to message 11 (success) or 12 (failure) in the shape of a
     * compiled String switch: hashCode picks the candidate, equals confirms it, and c stays 65535
     * (the char form of -1) when neither name matches, in which case nothing is sent.
     * manager.guideHandler must be non-null.
     */
    public static void dispatchSignInResult(HiLinkGuideManager manager, String action) {
        if (TextUtils.isEmpty(action)) {
            AppLogger.warn(true, "pu4", new Object[]{"action is empty"});
            return;
        }
        char c = 65535;
        int hashCode = action.hashCode();
        if (hashCode != -116996527) {
            if (hashCode == 667668750 && action.equals("hms_get_sign_in_result_fail")) {
                c = 1;
            }
        } else if (action.equals("hms_get_sign_in_result_suc")) {
            c = 0;
        }
        if (c == 0) {
            manager.guideHandler.sendEmptyMessage(11);
        } else if (c == 1) {
            manager.guideHandler.sendEmptyMessage(12);
        }
    }

    public HiLinkGuideManager(Activity activity2) {
        this.activity = activity2;
    }

    /**
     * 创建一个HiLinkGuideManager实例
     *
     * @param activity activity
     * @return HiLinkGuideManager实例
     */
    public static HiLinkGuideManager create(Activity activity) {
        // Each call returns a new manager and nothing is cached, so a guide must be finished on
        // the same instance that started it.
        synchronized (HiLinkGuideManager.class) {
            if (activity != null) {
                activity.getClass().getName();
            }
            return new HiLinkGuideManager(activity);
        }
    }

    /**
     * 启动HiLink引导加入设备
     *
     * @param type                   类型
     * @param productId              产品ID
     * @param isFromAddDeviceLoading 是否是加设备
     */
    public void startHiLinkGuide(String type, String productId, boolean isFromAddDeviceLoading) {
        // Only types "061" and "001" are accepted; anything else is logged and ignored, with no
        // state changed.
        if (!TextUtils.equals(type, "061") && !TextUtils.equals(type, "001")) {
            AppLogger.warn(true, "pu4", new Object[]{"is not home mbb type"});
        } else if (this.activity != null) {
            // Flags are reset and the storage key set before anything is registered, so
            // handleGuideComplete and message 1 see a running guide.
            resetGuideState();
            DataBaseApi.setInternalStorage("is_hilink_guiding", "true");
            DataBaseApi.setInternalStorage("is_after_hilink_guide_to_add", "");
            synchronized (this.handlerLock) {
                // An existing handler is reused when an earlier guide was not finished; it exists
                // before the listener is registered, so the first delivered event already finds
                // it.
                if (this.guideHandler == null) {
                    this.guideHandler = new GuideHandler(this, Looper.getMainLooper());
                }
            }
            EventBus.register(this.eventListener, 0, "hilink_guide_complete",
                    "hilink_guide_fail", "hilink_guide_complete_no_hw_account",
                    "hilink_add_end", "wifi_changed",
                    "hms_get_sign_in_result_suc", "hms_get_sign_in_result_fail",
                    "hilink_mbb_guide_complete", "hilink_home_guide_save_configuration");
            // Called from add-device loading, the handler and listener are set up but no page,
            // dialog or login is started here.
            if (isFromAddDeviceLoading) {
                AppLogger.info(true, "pu4", new Object[]{"Not start DiagnoseGuideActivity, isFromAddDeviceLoading = true"});
            } else if (TextUtils.equals(type, "061")) {
                if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
                    AppLogger.warn(false, "pu4", new Object[]{"showNewRouterDialog: Activity has been destroy or finishing"});
                } else {
                    if (this.loadingDialog == null) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(this.activity);
                        builder.cancelable = false;
                        builder.setMessage(R.string.IDS_plugin_wifi_close_time_login_watting);
                        builder.style = CustomDialog.Style.PROGRESS;
                        this.loadingDialog = builder.create();
                    }
                    // show() can throw when the screen's window is gone; the exception is logged
                    // and the login request still goes out.
                    try {
                        this.loadingDialog.show();
                    } catch (IllegalArgumentException e) {
                        AppLogger.warn(false, "pu4", new Object[]{"showLoadingDialog() IllegalArgumentException:"});
                    } catch (WindowManager.BadTokenException e2) {
                        AppLogger.warn(false, "pu4", new Object[]{"showLoadingDialog() WindowManager.BadTokenException:"});
                    }
                }
                View anchorView = ActivityCleaner.clickedView;
                AutoLoginCallback callback = new AutoLoginCallback(this, anchorView);
                // When sPluginService is null only an error is logged; a RemoteException from
                // startLogin is logged the same way.
                if (PluginServiceManager.sPluginService != null) {
                    JSONObject request = PluginServiceManager.createRequest("guideAutoLogin");
                    request.put("type", Integer.valueOf(1));
                    try {
                        PluginServiceManager.sPluginService.startLogin(request.toJSONString(),
                                new LoginCallbackWrapper(callback));
                    } catch (RemoteException e) {
                        AppLogger.error(true, "go3", new Object[]{"pluginService startLogin error!"});
                    }
                } else {
                    AppLogger.error(true, "go3", new Object[]{"sPluginService or callback is null"});
                }
            } else {
                // Type "001" opens the router guide page with the product id, marked as launched
                // from this manager.
                Intent intent = ActivityLauncher.createRouterIntent("router_guide");
                intent.putExtra("key_device_product_id", productId);
                intent.putExtra("is_from_hilinkguideaddmanager", true);
                // 805306368 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP (0x10000000 |
                // 0x20000000).
                intent.addFlags(805306368);
                SafeActivityStarter.instance.startActivitySafely(this.activity, intent);
            }
        } else {
            AppLogger.error(true, "pu4", new Object[]{"startHiLinkGuideToAddDevice mActivity == null!"});
        }
    }

    /**
     * Finds the add info registered for the entity's product id and stamps the entity's device id
     * on it; an unknown product opens nothing.
     */
    public void moveToAddRouterByProduct(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            AppLogger.warn(true, "pu4", new Object[]{"entity or entity.getDeviceInfo is null"});
            return;
        }
        AddDeviceInfo info = AddDeviceInfoProvider.getAddDeviceInfoByProductId(deviceEntity.getDeviceInfo().getProductId());
        if (info != null) {
            info.setDeviceId(deviceEntity.getDeviceId());
            moveToAddRouterLoginActivity2(this.activity, info);
        }
    }

    /**
     * Like moveToAddRouterByProduct, but starts from the add info currently in progress instead of
     * a product lookup.
     */
    public void moveToAddRouterOauth(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            AppLogger.warn(true, "pu4", new Object[]{"moveToAddRouterOauthActivity entity is null"});
            return;
        }
        AddDeviceInfo info = AddDeviceInfoProvider.getCurrentAddDeviceInfo();
        if (info != null) {
            info.setDeviceId(deviceEntity.getDeviceId());
            moveToAddRouterLoginActivity2(this.activity, info);
        }
    }

    /**
     * Opens the shared router login page for deviceInfo, which must be non-null since its device
     * id is read, passing it as JSON plus feature switches. The device table is chosen in order:
     * the connected outdoor CPE, else an AP device's existing table, else the home MBB table; when
     * the chosen source has none, nothing is opened.
     */
    public final void moveToAddRouterLoginActivity2(Context context, AddDeviceInfo deviceInfo) {
        if (context == null) {
            AppLogger.warn(true, "pu4", new Object[]{"moveToAddRouterLoginActivity() context is null."});
            return;
        }
        Intent intent = ActivityLauncher.createRouterIntent("public_login");
        intent.putExtra("addScanDeviceInfoKey", JSON.toJSONString(deviceInfo));
        intent.putExtra("isMoveToMain", HomeMbbDeviceControlManager.isMoveToHilinkMainActivityAfterHomeMbbLogin());
        intent.putExtra("isNeedRegister", OutdoorCpeControlManager.isNeedRegister());
        intent.putExtra("isEnableLocalManager", HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager());
        DeviceInfoTable deviceInfoTable = null;
        String deviceId = deviceInfo.getDeviceId();
        if (OutdoorCpeControlManager.isConnectThisDevice(deviceId)) {
            deviceInfoTable = OutdoorCpeControlManager.getDeviceInfo();
        } else if (ApScanSupport.isApDevice(deviceId)) {
            deviceInfoTable = ApScanSupport.getExistingTable();
        } else {
            deviceInfoTable = HomeMbbDeviceControlManager.getHomeMbbDeviceInfo();
        }
        if (deviceInfoTable == null) {
            AppLogger.error(true, "pu4", new Object[]{"deviceInfoTable is null"});
            return;
        }
        intent.putExtra("transfer_device_info_flag", deviceInfoTable.getDeviceInfo());
        // For the connected outdoor CPE the page also gets its domain and the current token and
        // session, with is_need_login set to false.
        if (OutdoorCpeControlManager.isConnectThisDevice(deviceInfoTable.getDeviceId())) {
            intent.putExtra("domain", DataBaseApi.getOutdoorCpeDomain());
            intent.putExtra("is_need_login", false);
            intent.putExtra("token", OutdoorCpeSession.token);
            intent.putExtra("session", OutdoorCpeSession.session);
        }
        // setFlags replaces any earlier flags with FLAG_ACTIVITY_NEW_TASK (268435456), which the
        // platform requires when context is not an Activity.
        intent.setFlags(268435456);
        SafeActivityStarter.instance.startActivitySafely(context, intent);
        ActivityCleaner.clear();
    }

    /**
     * Clears the three in-memory flags only; storage keys are left to the callers. loginTimedOut
     * is written under the class lock, not handlerLock.
     */
    public final void resetGuideState() {
        this.afterGuideToAdd = false;
        synchronized (HiLinkGuideManager.class) {
            this.loginTimedOut = false;
        }
        this.signInPending = false;
    }

    /**
     * Checks run in order: with an account logged in, the status is stored and the save callback
     * finishes; logged out in the global or domestic region, the status is stored and the guide
     * finished at once; otherwise, only when a home MBB device id exists, the local status is
     * updated and the app switches to home, and else nothing happens. Example: logged out in the
     * domestic region, finishGuide runs now and may run again from the save callback, which then
     * finds the handler already null.
     */
    public final void updateHomeMbbStatus() {
        String status = HomeMbbDeviceControlManager.getStatusAfterHomeMbbConfigured();
        if (AccountLoginHelper.isHmsLoggedIn()) {
            setDeviceInfoAfterGuide(status);
        } else if (CustCommUtil.isGlobalRegion()) {
            setDeviceInfoAfterGuide(status);
            finishGuide(false, false);
        } else if (CustCommUtil.isDomesticRegion()) {
            setDeviceInfoAfterGuide(status);
            finishGuide(false, false);
        } else if (!TextUtils.isEmpty(HomeMbbDeviceControlManager.getDeviceId())) {
            if (CustCommUtil.isGlobalRegion()) {
                HomeMbbDeviceControlManager.updateHomeMbbDeviceStatus(status, false);
                finishGuide(false, false);
                return;
            }
            HomeMbbDeviceControlManager.updateHomeMbbDeviceStatus(status, false);
            switchToHomeAndFinish();
        }
    }

    /**
     * Skipped when the device-utils extender check is true; otherwise the status and current
     * network info are saved, and the callback, whatever errorCode it gets, announces an overseas
     * device change and finishes in the global region, or switches to home and finishes elsewhere.
     */
    public final void setDeviceInfoAfterGuide(String status) {
        if (DeviceUtils.isHuaweiWiFiExTender()) {
            AppLogger.warn(true, "pu4", new Object[]{"Home&&Mbb setHomeMbbDeviceInfo extender"});
            return;
        }
        HomeMbbDeviceControlManager.setHomeMbbDeviceInfo(status,
                NetworkUtils.getCurrentNetworkInfo(AppContextHelper.getAppContext()), new BaseResultCallback() {
                    @Override
                    public void onResult(int errorCode, String result, @Nullable Object object) {
                        if (CustCommUtil.isGlobalRegion()) {
                            SharedHelpers.postNewEvent("oversea_Device_Change");
                            HiLinkGuideManager.this.finishGuide(false, false);
                            return;
                        }
                        HiLinkGuideManager.this.switchToHomeAndFinish();
                        AppLogger.info(true, "pu4", new Object[]{"Home&&Mbb setDeviceInfoAfterHiLinkGuideComplete() success"});
                    }
                }, true);
    }

    /**
     * Posts a switch to the home tab only when another fragment is current, then finishes the
     * guide without resume or rescan.
     */
    public final void switchToHomeAndFinish() {
        String currentFragment = HomeMbbDeviceControlManager.getCurrentFragment();
        if (!TextUtils.equals(currentFragment, "fragment_tag_home")) {
            SharedHelpers.postNewEvent("change_to_home_fragment");
        }
        finishGuide(false, false);
    }

    /**
     * A second call finds the handler already null and just clears again. The listener is
     * unregistered first so no new messages arrive, and removeCallbacksAndMessages drops the
     * pending ones, including a queued 30 s timeout, before the handler is released.
     * finishActivity resumes BackgroundResumeManager; restartScan starts a new network-type check.
     */
    public final synchronized void finishGuide(boolean finishActivity, boolean restartScan) {
        EventBus.unregister(this.eventListener);
        synchronized (this.handlerLock) {
            if (this.guideHandler != null) {
                this.guideHandler.removeCallbacksAndMessages(null);
                this.guideHandler = null;
            }
        }
        resetGuideState();
        DataBaseApi.setInternalStorage("is_hilink_guiding", "");
        DataBaseApi.setInternalStorage("is_after_hilink_guide_to_add", "");
        dismissDialogs();
        if (finishActivity) {
            BackgroundResumeManager.getInstance().resume();
        }
        if (restartScan) {
            SmartConnectionManager.getInstance().startCheckNetworkType(null);
        }
    }

    /**
     * The dialog is non-cancelable, so the guide stays registered until OK, which finishes it with
     * a rescan and with finishActivity as given. Flags are reset and older dialogs closed before
     * it is built.
     */
    public final void showNotFinishDialog(final boolean finishActivity) {
        if (this.activity != null && !this.activity.isFinishing()) {
            resetGuideState();
            dismissDialogs();
            String message = this.activity.getResources().getString(R.string.hilink_add_no_finish);
            CustomDialog.Builder builder = new CustomDialog.Builder(this.activity);
            builder.cancelable = false;
            builder.message = message;
            builder.setPositiveButton(R.string.hw_common_ui_custom_dialog_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HiLinkGuideManager.this.finishGuide(finishActivity, true);
                }
            });
            this.noFinishDialog = builder.create();
            this.noFinishDialog.show();
        }
    }

    /**
     * removeMessages before the delayed send keeps a single timeout: two calls 10 s apart fire
     * message 10 once, 30 s after the second call. Then the app resumes if an account is already
     * logged in, otherwise the login page opens.
     */
    public final void startLoginWait() {
        synchronized (this.handlerLock) {
            if (this.guideHandler != null) {
                this.guideHandler.removeMessages(10);
                this.guideHandler.sendEmptyMessageDelayed(10, 30000L);
            } else {
                AppLogger.error(true, "pu4", new Object[]{"mHandler is null"});
            }
        }
        if (AccountLoginHelper.isHmsLoggedIn()) {
            BackgroundResumeManager.getInstance().resume();
        } else {
            AccountLoginHelper.login(this.activity, true);
        }
    }

    /**
     * Does nothing unless a sign-in was pending; otherwise the timeout is cancelled so message 10
     * cannot also show the dialog, and the not-finished dialog is shown.
     */
    public final void abortGuideWaiting() {
        if (this.signInPending) {
            this.signInPending = false;
            synchronized (this.handlerLock) {
                if (this.guideHandler != null) {
                    this.guideHandler.removeMessages(10);
                }
            }
            showNotFinishDialog(true);
        }
    }

    /**
     * Moves the storage and in-memory flags from guiding to after-guide-to-add only the first
     * time, because it clears "is_hilink_guiding"; a second completion skips that part but still
     * updates the device status.
     */
    public final void handleGuideComplete() {
        if (TextUtils.equals(DataBaseApi.getInternalStorage("is_hilink_guiding"), "true")) {
            DataBaseApi.setInternalStorage("is_after_hilink_guide_to_add", "true");
            DataBaseApi.setInternalStorage("is_hilink_guiding", "");
            this.afterGuideToAdd = true;
            CommonLibUtil.isAfterHiLinkGuideToAdd = true;
        }
        updateHomeMbbStatus();
    }

    /**
     * References are dropped after dismissing so the next dialog is built fresh; the login dialog
     * held by LoginDialogManager is closed too.
     */
    public final void dismissDialogs() {
        if (this.noFinishDialog != null) {
            if (this.noFinishDialog.isShowing()) {
                this.noFinishDialog.dismiss();
            }
            this.noFinishDialog = null;
        }
        if (this.pendingDialog != null) {
            if (this.pendingDialog.isShowing()) {
                this.pendingDialog.dismiss();
            }
            this.pendingDialog = null;
        }
        LoginDialogManager.getInstance().dismissLoginDialog();
    }
}
