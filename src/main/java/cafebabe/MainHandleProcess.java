/*
 * Routes the numbered Message codes that the main activity receives to the dialog, Wi-Fi scan,
 * plugin and device-control helpers, and runs the follow-up work for each code. MainHandleProcess
 * holds the activity and its four helpers and builds one ProcessHandler that reads them back
 * through mHandleProcess. ProcessHandler.handleMessage switches on message.what and then hands the
 * same message to handleCommonMessage, except for code 3 and the null guard, which return first.
 * Discovery data from codes 3 and 71 is turned into an AddDeviceInfo and posted again as code 8,
 * so both sources reach the auto-scan dialog through one path. The static sAuthorizeDevices list
 * and sAuthorizeIndex cursor are shared across calls: code 77 builds the list once, codes 77 and
 * 78 advance it through onAuthorizeResult, and code 140 resets it.
 */
package cafebabe;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hms.pay.R;
import com.huawei.smarthome.about.AgreementActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginEntityModel;
import com.huawei.smarthome.common.entity.entity.model.remote.HiLinkNewDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;
import com.huawei.smarthome.hilink.entity.entity.model.WiFiAbfaOutputEntityModel;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Container for the main activity and its helper objects. Its only behaviour is the handler it
 * creates, which reaches every helper through the public fields below, so those fields must stay
 * set for as long as messages can arrive.
 */
public class MainHandleProcess {

    /**
     * 日志前缀
     */
    private static final String TAG = "d35";

    /**
     * Queue of devices still to be walked after an authorization succeeds. It is static, so it
     * outlives any one MainHandleProcess. Null means the queue has not been built: code 77 fills
     * it once from the database, and code 140 clears it and sets it back to null.
     */
    public static ArrayList<AiLifeDeviceEntity> sAuthorizeDevices = null;
    /**
     * Position of the next device in sAuthorizeDevices to examine. onAuthorizeResult moves it
     * forward past each device it looks at, and code 140 puts it back to 0 whenever it drops a
     * non-null list.
     */
    public static int sAuthorizeIndex = 0;

    /**
     * 处理消息handler
     */
    public ProcessHandler mHandler;

    /**
     * The same handler, under the name MainActivity reads.
     */
    public ProcessHandler handler;

    /**
     * MainActivity引用
     */
    public MainActivity mMainActivity;

    /**
     * 设备相关界面处理控制类
     */
    public HomeNoticeController mDeviceProcess;

    /**
     * Dialog helper used for almost every prompt the handler shows. Most handler cases dereference
     * it without a null check, so it must be non-null before any message is delivered.
     */
    public DeviceDialogManager mDialogHelper;

    /**
     * 自动扫描配网助手类
     */
    public WifiAutoScanHelper mWifiHelper;

    /**
     * third device助手类
     */
    public PluginInstallHelper mPluginHelper;

    /**
     * Stores the helpers first and creates the handler last. The handler keeps a reference to this
     * object and reads the helper fields while handling messages, so every helper must already be
     * assigned when the handler exists.
     */
    public MainHandleProcess(MainActivity mainActivity, HomeNoticeController deviceProcess,
                             DeviceDialogManager dialogHelper, WifiAutoScanHelper wifiHelper,
                             PluginInstallHelper pluginHelper) {
        mMainActivity = mainActivity;
        mDeviceProcess = deviceProcess;
        mDialogHelper = dialogHelper;
        mWifiHelper = wifiHelper;
        mPluginHelper = pluginHelper;
        // One handler per process object. It receives the activity for the handleMessage callback
        // and this object for reaching the helpers.
        mHandler = new ProcessHandler(mMainActivity, this);
        // Points both handler fields at the same instance. Messages sent through either field
        // reach the same queue and the same handleMessage.
        handler = mHandler;
    }

    /**
     * Exposes the log prefix that the handler's log lines use.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * mainactivity 消息处理
     *
     */
    public static class ProcessHandler extends WeakHandler<MainActivity> {
        /**
         * 上次GET_SESSION使用的授权码
         */
        public String mLastAuthCode = null;

        public MainHandleProcess mHandleProcess;

        /**
         * Passes the activity to the WeakHandler base, which supplies it as the first argument of
         * handleMessage, and keeps the process object for reaching the helpers.
         */
        public ProcessHandler(MainActivity mainActivity, MainHandleProcess process) {
            super(mainActivity);
            mHandleProcess = process;
        }

        /**
         * 结果处理
         */
        public final void onAuthorizeResult(boolean isAuthorize) {
            // Runs for both success and failure. The common dialog is closed and needTryIntercept
            // is cleared whether or not authorization worked, and only the success path goes on to
            // walk the device queue.
            mHandleProcess.mDialogHelper.dismissCommDialog();
            mHandleProcess.mDialogHelper.needTryIntercept = false;
            // The current device entity is used for the log line only. A null entity skips the log
            // but does not stop the queue walk below.
            HiLinkDeviceEntity entity = DeviceManager.getInstance().getDeviceEntity();
            if (entity != null) {
                AppLogger.info(true, TAG, entity.getDeviceName(), "authorize success is ", isAuthorize);
            }

            // 授权success , 逐次获取服务端数据是否都需要授权
            if (isAuthorize && sAuthorizeDevices != null && !sAuthorizeDevices.isEmpty()) {
                // Walks the queue from sAuthorizeIndex and stops at the first device whose
                // hwaccount service reports a non-zero activeState. For example, with the list [A,
                // B, C] and index 0: if A's product does not need authorization, the index becomes
                // 1; if B has activeState 2, an event for B is posted, the index becomes 2 and the
                // method returns. The next success message resumes at C.
                while (sAuthorizeIndex < sAuthorizeDevices.size()) {
                    AiLifeDeviceEntity device = sAuthorizeDevices.get(sAuthorizeIndex);
                    // Defaults to skipping the device. Only a non-zero activeState inside an
                    // hwaccount service turns this off, so null devices, devices without info,
                    // products that need no authorization and devices without that service are all
                    // passed over.
                    boolean isContinueAuthorize = true;
                    if (device != null && device.getDeviceInfo() != null) {
                        // The product-level check comes first. A device whose prodId does not need
                        // authorization is only logged and passed over, and its services are not
                        // read.
                        if (!DeviceUtils.isDeviceNeedAuthorize(device.getProdId())) {
                            AppLogger.warn(true, TAG, "device is not authorization device");
                        } else {
                            List<ServiceEntity> services = device.getServices();
                            if (services != null) {
                                for (ServiceEntity service : services) {
                                    if (service == null) {
                                        continue;
                                    }
                                    // Only the first service with the id hwaccount decides the
                                    // outcome, because the break below ends the service loop after
                                    // it, whatever its activeState.
                                    if (TextUtils.equals(service.getServiceId(), "hwaccount")) {
                                        // Unparseable or null service data continues to the next
                                        // service instead of breaking, so a later hwaccount entry
                                        // in the same list can still decide the outcome.
                                        JSONObject serviceData = JsonUtil3.parseObject(service.getData());
                                        if (serviceData == null) {
                                            continue;
                                        }
                                        // 检查授权方式
                                        Integer activeState = serviceData.getInteger("activeState");
                                        // A missing activeState or a value of 0 leaves
                                        // isContinueAuthorize true. For example, activeState 0
                                        // lets the loop move on, while activeState 1 stops the
                                        // walk at this device.
                                        if (activeState != null && activeState != 0) {
                                            isContinueAuthorize = false;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Both branches advance the index. The device that stops the walk is not
                    // examined again when the walk resumes.
                    if (isContinueAuthorize) {
                        ++sAuthorizeIndex;
                    } else {
                        AppLogger.info(true, TAG, " next authorize device is ", device.getDeviceName());
                        Intent intent = new Intent();
                        // The device is sent in the intent under key_hilink_device_entity, and the
                        // event is posted under device_authorize_change for any listener to
                        // handle.
                        intent.putExtra("key_hilink_device_entity", device);
                        SharedHelpers.postIntentEvent("device_authorize_change", intent);
                        ++sAuthorizeIndex;
                        return;
                    }
                }
            }
        }

        /**
         * 处理剩余的消息
         *
         * @param message message
         */
        public final void handleCommonMessage(Message message) {
            // Handles the codes that handleMessage's own switch does not list. The two switches
            // share no code, so each code is processed by exactly one of them. handleMessage calls
            // this after its switch for every message except code 3 and null input.
            switch (message.what) {
                case 140:
                    // Drops the authorization queue so that the next code 77 rebuilds it from the
                    // database. When the list is already null, nothing changes.
                    if (sAuthorizeDevices != null) {
                        sAuthorizeDevices.clear();
                        sAuthorizeDevices = null;
                        sAuthorizeIndex = 0;
                    }
                    break;
                case 91: {
                    // message.obj is parsed into device entities. Only a non-empty result is
                    // reported as deleted; a null or empty list is only logged.
                    List<AiLifeDeviceEntity> entityList =
                            DeviceStatistic.parseList(message.obj, AiLifeDeviceEntity.class);
                    if (entityList != null && !entityList.isEmpty()) {
                        PluginServiceNotifier.getInstance().notifyDevicesDeleted(entityList);
                        break;
                    }
                    AppLogger.warn(true, "q05", "deleteShareDevicesCall entityList is null");
                    break;
                }
                case 93:
                    AppLogger.warn(true, TAG, "handleMessage: MSG_TRY_TO_CREATE_HOME_MBB_CARD");
                    // Rejects any obj that is not an AddDeviceInfo, including null, before the
                    // cast below.
                    if (!(message.obj instanceof AddDeviceInfo)) {
                        AppLogger.warn(true, TAG, "msg obj type is not AddDeviceInfo");
                        break;
                    }
                    // The dialog helper is only null-checked here and is not used by the call
                    // inside. The card info is set from the device's own source type together with
                    // the device.
                    if (mHandleProcess != null && mHandleProcess.mDialogHelper != null) {
                        final AddDeviceInfo addDeviceInfo = (AddDeviceInfo) message.obj;
                        AddDeviceHelper.tryToSetHomeMbbCardInfoByRegion(addDeviceInfo.getSourceType(),
                                addDeviceInfo);
                    } else {
                        AppLogger.warn(true, TAG, "handler or dialog helper is null");
                    }
                    break;
                case 92: {
                    // Type and local-manager checks return early. This is the end of the method
                    // anyway, so a return has the same effect as a break.
                    if (!(message.obj instanceof AiLifeDeviceEntity)) {
                        AppLogger.warn(true, TAG, "Home&&Mbb handleHomeMbbClickEvent msg is abnormal");
                        return;
                    }
                    if (!HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()) {
                        AppLogger.debug(true, TAG, "Home&&Mbb handleHomeMbbClickEvent local manage is not enable");
                        return;
                    }

                    AiLifeDeviceEntity device = (AiLifeDeviceEntity) message.obj;
                    // Devices that ApScanSupport reports as outdoor CPE take their own branch and
                    // never reach the connect-type logic below.
                    if (ApScanSupport.isOutdoorCpe(device.getDeviceId())) {
                        // 户外型路由器登录
                        if (mHandleProcess == null || mHandleProcess.mDeviceProcess == null) {
                            AppLogger.warn(true, TAG, "inpull is null");
                            return;
                        }
                        // 获取户外型路由器当前状态
                        String status = device.getStatus();
                        AppLogger.info(true, TAG, "handleOutdoorCpeClickEvent, status:", status);
                        // Status decides the action: un_configured starts the guide; un_bind with
                        // an account login and the domestic version shows the register dialog; any
                        // other status clears the register flag and logs in to the device.
                        if (TextUtils.equals(status, "un_configured")) {
                            AppLogger.info(true, "q05", "startOutdoorCpeGuide");
                            OutdoorCpeGuideHelper.startGuide(mHandleProcess.mDeviceProcess.mActivity);
                            break;
                        }
                        // All three conditions must hold. For example, un_bind while logged out
                        // falls through to the direct login below, not to the register dialog.
                        if (AccountLoginHelper.isHmsLoggedIn()
                                && TextUtils.equals(status, "un_bind")
                                && CustCommUtil.isDomesticVersion()) {
                            if (mHandleProcess != null && mHandleProcess.mDialogHelper != null) {
                                AppLogger.info(true, TAG, "showOutdoorCpeRegisterDialog");
                                mHandleProcess.mDialogHelper.showHomeMbbRegisterDialog2(device);
                            }
                            break;
                        }
                        // Clears the register flag before logging in, so the login path does not
                        // treat this device as one that still needs registering.
                        OutdoorCpeControlManager.setIsNeedRegisterFlag(false);
                        mHandleProcess.mDeviceProcess.loginOutdoorCpe(device);
                        break;
                    }

                    // getDeviceInfo() is dereferenced without a null check here and twice more
                    // below, so a device entity reaching this point must carry device info.
                    String deviceTypeId = device.getDeviceInfo().getDeviceType();
                    int connectType = DataBaseApi.getConnectType();
                    AppLogger.warn(true, TAG, "Home&&Mbb handleHomeMbbClickEvent: connectype: ",
                            connectType, ", isRegister= ", String.valueOf(RouterApi.getRequestFlag()));
                    // The repeater check uses both the device type and the manufacturer. A device
                    // that passes it goes to the router branch even when its type id is not 001.
                    boolean isHuaweiRepeter = DeviceUtils.isHuaweiRepeter(
                            device.getDeviceInfo().getDeviceType(), device.getDeviceInfo().getManu());
                    // Two branches: any type other than 001 that is not a repeater goes to the MBB
                    // branch, which acts only on type 061 and logs everything else; type 001 and
                    // repeaters go to the router branch further below.
                    if (!"001".equals(deviceTypeId) && !isHuaweiRepeter) {
                        // 处理mbb
                        if ("061".equals(deviceTypeId)) {
                            if (mHandleProcess == null || mHandleProcess.mDeviceProcess == null) {
                                AppLogger.warn(true, TAG, "Home&&Mbb handleMbbDevice handler is abnormal");
                                return;
                            }
                            boolean userLoginValue = AccountLoginHelper.isHmsLoggedIn();
                            // Connect type is read from DataBaseApi before this branch. Values 2,
                            // 3, 4 and 5 have cases and any other value is only logged.
                            switch (connectType) {
                                // 未配网的情况，进行配网动作
                                case 2:
                                    AppLogger.warn(true, TAG, "Home&&Mbb handleMbbDevice start MBB configure");
                                    // Local-manage products skip the normal configure flow and the
                                    // show-card flag that is set below.
                                    if (LocalManagerUtil.isLocalManageProduct(device.getProdId())) {
                                        MbbDeviceHelper.startLocalManage(device.getProdId(),
                                                mHandleProcess.mDeviceProcess.mActivity);
                                        break;
                                    }
                                    // The flag is set before configuring starts, so it is already
                                    // in place when the configure flow begins.
                                    HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(true);
                                    mHandleProcess.mDeviceProcess.startConfigureMbb(true);
                                    break;
                                // 已配网的情况，登录已绑定的路由器
                                case 3:
                                case 5:
                                    AppLogger.warn(true, TAG, "Home&&Mbb handleMbbDevice start login bind MBB router");
                                    // Login to the bound router happens only when the account is
                                    // not logged in. A logged-in account is just logged here and
                                    // no login is attempted.
                                    if (!userLoginValue) {
                                        HomeMbbDeviceControlManager.setNetworkTypeToHilink();
                                        mHandleProcess.mDeviceProcess.loginConfiguredRouter(device);
                                    } else {
                                        AppLogger.warn(true, TAG, "Home&&Mbb handleMbbDevice device is online status");
                                    }
                                    break;
                                // 按区域登录已配置的路由器
                                case 4:
                                    // Order of checks: logged out logs in directly; logged in with
                                    // a stored router prodid that passes isHistoryRouter also logs
                                    // in; otherwise the region decides: ZH shows the register
                                    // prompt, FOREIGNCLOUD logs in, and any other region is only
                                    // logged.
                                    String homeMbbRegion = CustCommUtil.getRegion();
                                    AppLogger.warn(true, TAG, "Home&&Mbb handleMbbDevice start login configured HOME router, region: ",
                                            homeMbbRegion);
                                    if (!userLoginValue) {
                                        HomeMbbDeviceControlManager.setNetworkTypeToHilink();
                                        mHandleProcess.mDeviceProcess.loginConfiguredRouter(device);
                                    } else if (SecurityHelper.isHistoryRouter(
                                            DataBaseApi.getInternalStorage("key_router_prodid"))) {
                                        AppLogger.info(true, TAG, "Home&&Mbb handleMbbDevice history router process");
                                        mHandleProcess.mDeviceProcess.loginConfiguredRouter(device);
                                    } else if (TextUtils.equals(homeMbbRegion, "ZH")) {
                                        showHomeMbbRegisterPrompt(device);
                                    } else if (TextUtils.equals(homeMbbRegion, "FOREIGNCLOUD")) {
                                        mHandleProcess.mDeviceProcess.loginConfiguredRouter(device);
                                    } else {
                                        AppLogger.warn(true, TAG, "Home&&Mbb handleMbbDevice region is oversea common");
                                    }
                                    break;
                                default:
                                    AppLogger.warn(true, TAG, "Home&&Mbb handleMbbDevice connectType is other type");
                            }
                        } else {
                            AppLogger.warn(true, TAG, "Home&&Mbb handleHomeMbbClickEvent: is not Home Mbb");
                        }
                    } else {
                        if (mHandleProcess == null || mHandleProcess.mDeviceProcess == null) {
                            AppLogger.warn(true, TAG, "Home&&Mbb handleHomeRouter handler is abnormal");
                            return;
                        }
                        boolean loginValue = AccountLoginHelper.isHmsLoggedIn();
                        // Differs from the MBB branch: cases 3, 4 and 5 first initialise
                        // HomeMbbDeviceControlManager with the device; there is no local-manage
                        // shortcut or history-router check; and case 5 logs in even when the
                        // account is logged in.
                        switch (connectType) {
                            // 未配网的情况，进行配网动作
                            case 2:
                                AppLogger.warn(true, TAG, "Home&&Mbb handleHomeRouter start HOME configure");
                                HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(true);
                                mHandleProcess.mDeviceProcess.configConnectRouter(device.getProdId(), false);
                                break;
                            // 已配网的情况，初始化HomeMbbDeviceControlManager并登录
                            case 3:
                            case 5:
                                HomeMbbDeviceControlManager.homeMbbDeviceManagerInit(device);
                                AppLogger.warn(true, TAG, "Home&&Mbb handleHomeRouter start login bind HOME router");
                                if (!loginValue) {
                                    HomeMbbDeviceControlManager.setNetworkTypeToHilink();
                                    mHandleProcess.mDeviceProcess.loginConfiguredRouter(device);
                                } else {
                                    AppLogger.warn(true, TAG, "Home&&Mbb handleHomeRouter device is online status");
                                    // Connect type 5 logs in whether or not the account is logged
                                    // in, while type 3 with a logged-in account only logs a
                                    // message.
                                    if (connectType == 5) {
                                        HomeMbbDeviceControlManager.setNetworkTypeToHilink();
                                        mHandleProcess.mDeviceProcess.loginConfiguredRouter(
                                                device);
                                    }
                                }
                                break;
                            // 按区域登录已配置的路由器
                            case 4:
                                // The manager is initialised before the region check, so it is set
                                // up even when the region leads to no login.
                                HomeMbbDeviceControlManager.homeMbbDeviceManagerInit(device);
                                String region = CustCommUtil.getRegion();
                                AppLogger.warn(true, TAG, "Home&&Mbb handleHomeRouter start login configured HOME router");
                                if (!loginValue) {
                                    HomeMbbDeviceControlManager.setNetworkTypeToHilink();
                                    mHandleProcess.mDeviceProcess.loginConfiguredRouter(device);
                                } else if (TextUtils.equals(region, "ZH")) {
                                    showHomeMbbRegisterPrompt(device);
                                } else if (TextUtils.equals(region, "FOREIGNCLOUD")) {
                                    mHandleProcess.mDeviceProcess.loginConfiguredRouter(device);
                                } else {
                                    AppLogger.warn(true, TAG, "Home&&Mbb handleHomeRouter region is oversea common");
                                }
                                break;
                            default:
                                AppLogger.warn(true, TAG, "Home&&Mbb handleHomeRouter connectType is other type");
                        }
                    }
                    break;
                }
                // Codes 9004 to 9006 pass their own code to showDialogByCode, which picks the
                // agreement dialog from it.
                case 9004:
                    showDialogByCode(9004);
                    break;
                case 9005:
                    showDialogByCode(9005);
                    break;
                case 9006:
                    showDialogByCode(9006);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void handleMessage(MainActivity activity, Message message) {
            // A null activity or message returns before the switch and before handleCommonMessage,
            // so nothing in either switch runs.
            if (activity == null || message == null) {
                AppLogger.warn(true, TAG, "handleMessage return");
                return;
            }
            switch (message.what) {
                // Returns instead of breaking, so handleCommonMessage is skipped for this code. It
                // has no case for code 3, so nothing is lost.
                case 3:
                    handleFindNewDevice(message);
                    return;
                case 33:
                    AppLogger.warn(true, TAG, "handleMessage: MSG_SHOW_LOCATION_DIALOG ");
                    mHandleProcess.mDialogHelper.showLocationDialog();
                    break;
                case 17: {
                    AppLogger.warn(true, TAG, "handleMessage: MSG_CONNECTTION_CHANGED");
                    // Bundle.getBoolean gives false when the key is absent, so a message without
                    // this extra is handled as if custom dialogs were disabled.
                    boolean isEnableCustomDialog = message.getData().getBoolean("isEnableCustomDialog");
                    LauncherDeepLinkHandler.getInstance().handleDeepLinkByRegion(this, TAG, isEnableCustomDialog);
                    break;
                }
                case 4:
                    AppLogger.info(true, TAG, "handleMessage: MSG_FIND_NEW_DEVICE_VERSION show red tips");
                    // The new-version state is passed as the string "true" for the red tip.
                    DeviceUpgradeHelper.setDeviceHasNewVersion2("true");
                    break;
                case 14: {
                    AppLogger.info(true, TAG,
                            "handleMessage: MSG_FIND_NEW_DEVICE_VERSION_ROUTER show red tips -> shwo dialog");
                    // A null or non-String obj is ignored. After that, three exits: a version
                    // equal to the one already shown is dropped; a version arriving while another
                    // dialog is showing is queued again; otherwise a non-empty version is shown.
                    if (!(message.obj instanceof String)) {
                        break;
                    }
                    String routerVersion = (String) message.obj;
                    if (TextUtils.equals(mHandleProcess.mDialogHelper.mRouterAutoCheckNewVerText, routerVersion)) {
                        AppLogger.warn(true, TAG, "showRouterAutoCheckVersionDialog: return has been showed");
                        break;
                    } else if (mHandleProcess.mDialogHelper.isDialogShowing()) {
                        // The queued copy is a fresh code 14 message with the same version, handed
                        // to the dialog helper's queue rather than sent at once.
                        Handler handler = mHandleProcess.mHandler;
                        if (handler != null) {
                            // add dialog message
                            Message msgTemp = handler.obtainMessage(14, routerVersion);
                            mHandleProcess.mDialogHelper.addDialogMsg2(msgTemp);
                        }
                    } else if (!TextUtils.isEmpty(routerVersion)) {
                        DeviceDialogManager dialogHelper = mHandleProcess.mDialogHelper;
                        MainActivity dialogActivity = dialogHelper.mActivity;
                        // The dialog is built only while the activity is not destroyed and not
                        // finishing. Otherwise only a warning is logged and the version text is
                        // not recorded.
                        if (!dialogActivity.hasDestroyed && !dialogActivity.isFinishing()) {
                            AppLogger.warn(true, "t05", "showRouterAutoCheckVersionDialog()");
                            // Records the version before the dialog is posted, so a repeat code 14
                            // carrying the same text is dropped by the equality check above.
                            dialogHelper.mRouterAutoCheckNewVerText = routerVersion;
                            dialogHelper.dismissCommDialog();
                            CustomDialog.Builder builder = new CustomDialog.Builder(dialogHelper.mActivity);
                            builder.title = dialogHelper.mActivity.getString(R.string.app_name)
                                    + dialogHelper.mActivity.getString(com.huawei.smarthome.R.string.update);
                            builder.message = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getSystemLocale(),
                                    dialogHelper.mActivity.getString(
                                            com.huawei.smarthome.R.string.update_new_version_dialog_message_router),
                                    routerVersion);
                            builder.cancelable = false;
                            builder.setPositiveButton(com.huawei.smarthome.R.string.update_new_version_ok,
                                    new RouterUpdateOkListener(dialogHelper));
                            builder.setNegativeButton(com.huawei.smarthome.R.string.IDS_common_cancel,
                                    new RouterUpdateCancelListener(dialogHelper));
                            // The dialog is shown by a task posted to the shared main handler and
                            // not directly, so showing happens in a later step after this case
                            // returns.
                            DeviceDialogManager.sMainHandler.post(new RouterUpdateDialogShowTask(dialogHelper, builder));
                        } else {
                            AppLogger.warn(true, "t05",
                                    "showRouterAutoCheckVersionDialog: Activity has been destroy/pause or finishing");
                        }
                    }
                    break;
                }
                case 7: {
                    AppLogger.warn(true, TAG, "handleMessage: MSG_SHOW_APP_AUTO_CHECK_VERSION_DIALOG");
                    if (!(message.obj instanceof String)) {
                        break;
                    }
                    // Unlike code 14, no duplicate check and no queuing is done here. An empty
                    // version name is the only value filtered out.
                    String versionName = (String) message.obj;
                    if (TextUtils.isEmpty(versionName)) {
                        break;
                    }
                    DeviceDialogManager dialogHelper = mHandleProcess.mDialogHelper;
                    MainActivity dialogActivity = dialogHelper.mActivity;
                    // When the activity is destroyed or finishing, the case ends silently with no
                    // log line.
                    if (!dialogActivity.hasDestroyed && !dialogActivity.isFinishing()) {
                        AppLogger.warn(true, "t05", "showAppAutoCheckVersionDialog()");
                        dialogHelper.dismissCommDialog();
                        CustomDialog.Builder builder = new CustomDialog.Builder(dialogHelper.mActivity);
                        builder.title = dialogHelper.mActivity.getString(R.string.app_name)
                                + dialogHelper.mActivity.getString(com.huawei.smarthome.R.string.update);
                        builder.message = String.format(com.huawei.smarthome.common.lib.base.LanguageUtil.getSystemLocale(),
                                dialogHelper.mActivity.getString(
                                        com.huawei.smarthome.R.string.update_new_version_dialog_message),
                                versionName);
                        builder.cancelable = false;
                        builder.setPositiveButton(com.huawei.smarthome.R.string.update_new_version_ok,
                                new AppUpdateOkListener(dialogHelper));
                        builder.setNegativeButton(com.huawei.smarthome.R.string.IDS_common_cancel,
                                new AppUpdateCancelListener(dialogHelper));
                        // Posts the show step to the shared main handler, the same way as the
                        // router update dialog.
                        DeviceDialogManager.sMainHandler.post(new AppUpdateDialogShowTask(dialogHelper, builder));
                    }
                    break;
                }
                case 71: {
                    Object bundleEntity = message.obj;
                    AddDeviceInfo bundleAddDeviceInfo = null;

                    // handle bundle data
                    if (bundleEntity instanceof DevicePluginEntityModel) {
                        DevicePluginEntityModel entityModel = (DevicePluginEntityModel) bundleEntity;
                        List<DevicePluginEntityModel.Devices> deviceList = entityModel.getDevices();
                        if (deviceList != null && deviceList.size() > 0) {
                            AddDeviceInfoFactory addDeviceInfoFactory = AddDeviceInfoFactory.getInstance();
                            bundleAddDeviceInfo = addDeviceInfoFactory.createFromPlugin(deviceList.get(0),
                                    entityModel.getPkgName(), entityModel.getStatus());
                        }
                    }
                    // handle dialog display
                    int networkType = DataBaseApi.getNetworkType();
                    // The intercept flag is worked out from the info, which may be null, and is
                    // then used to ask the dialog helper whether a dialog may be shown.
                    boolean isNeedTryInterceptBundle = NetworkStateUtil.isNeedTryIntercept(bundleAddDeviceInfo);
                    boolean isEnableCustomDialogBundle =
                            mHandleProcess.mDialogHelper.canShowDialog(isNeedTryInterceptBundle);
                    AppLogger.warn(true, TAG, "handleMessage: MSG_FIND_NEW_BUNDLE, networkType ", networkType,
                            ", isNeedTryIntercept ", isNeedTryInterceptBundle, ", isEnableCustomDialog ",
                            isEnableCustomDialogBundle);
                    // 设备的ssid没有被拒绝，才弹窗
                    if (isEnableCustomDialogBundle && bundleAddDeviceInfo != null
                            && !AutoScanDeviceService.isSsidRejected(bundleAddDeviceInfo.getSsid())
                            && networkType == 1) {
                        AppLogger.warn(true, TAG, "handleMessage: MSG_FIND_NEW_BUNDLE show auto scan dialog");
                        // Posts the info again as code 8 when all four tests pass: the dialog is
                        // allowed, the info exists, its SSID is not rejected and the network type
                        // is 1. Bundle discovery then follows the same dialog path as code 3.
                        sendMessage(obtainMessage(8, bundleAddDeviceInfo));
                    }
                    break;
                }
                case 8: {
                    AppLogger.warn(true, TAG, "handleMessage: MSG_SHOW_AUTO_SCAN_DIALOG");

                    // 获取设备的显示类型，展示弹窗
                    if (!(message.obj instanceof AddDeviceInfo)) {
                        AppLogger.warn(false, TAG, "do not handle auto scan dialog, msg obj type is not AddDeviceInfo");
                        break;
                    }
                    final AddDeviceInfo infoEntity = (AddDeviceInfo) message.obj;
                    String sourceType = infoEntity.getSourceType();
                    AppLogger.info(true, TAG, "ssid ", SecurityHelper.fuzzyData(infoEntity.getSsid()), ",sourceType ",
                            sourceType);
                    // Every source type except unconfig_router is dropped while NetworkStateUtil
                    // reports auto-scan as limited.
                    if (!"unconfig_router".equals(sourceType)) {
                        if (NetworkStateUtil.isAutoScanLimited(AppContextHelper.getAppContext())) {
                            break;
                        }
                    }
                    if (mHandleProcess == null || mHandleProcess.mDialogHelper == null) {
                        AppLogger.warn(true, TAG, "mHandleProcess.mDialogHelper is null");
                        break;
                    }

                    // 判断是否有定位开关 && 是否有定位权限
                    if (DeviceInfoUtil2.isLocationEnabled(activity, null)
                            && AppPermissionManager.getInstance().hasLocationPermission()) {
                        // With location on and permission granted, the checks run in this order:
                        // slave router, type 061, type 001 or a repeater not found over coap,
                        // third_device, and then the generic auto-scan. The first match wins, so a
                        // slave router never reaches the type-id tests.
                        if (AddDeviceInfoFactory.isSlaveRouter(infoEntity.getDeviceTypeId())) {
                            AppLogger.warn(true, TAG, "add slave router dialog show");
                            mHandleProcess.mDialogHelper.showUnconfigRouterDialog(infoEntity, 1);
                        } else if (TextUtils.equals(infoEntity.getDeviceTypeId(), "061")) {
                            AppLogger.info(true, TAG, "handleShowMbbDialog");
                            mHandleProcess.mDialogHelper.showUnconfigRouterDialog(infoEntity, 2);
                        } else if (TextUtils.equals(infoEntity.getDeviceTypeId(), "001")
                            || (DeviceUtils.isHuaweiRepeter(infoEntity.getDeviceTypeId(), infoEntity.getFactoryId())
                            && !TextUtils.equals(infoEntity.getSourceType(), "coap"))) {
                            AppLogger.warn(true, TAG, "handleShowRouterDialog");
                            AppLogger.info(true, TAG, "handleShowRouterDialog, productId:", infoEntity.getProductId());
                            // A true result from handleSpecialProduct means the product was dealt
                            // with there, so no router dialog is shown here.
                            if (!SpecialProductChecker.handleSpecialProduct(activity, infoEntity)) {
                                // The dialog type depends on the source: inbox_router uses 1 and
                                // any other source uses 2.
                                if (TextUtils.equals(infoEntity.getSourceType(), "inbox_router")) {
                                    AppLogger.info(true, TAG, "find by inbox");
                                    mHandleProcess.mDialogHelper.showUnconfigRouterDialog(infoEntity, 1);
                                } else {
                                    AppLogger.info(true, TAG, "find by others");
                                    mHandleProcess.mDialogHelper.showUnconfigRouterDialog(infoEntity, 2);
                                }
                            }
                        } else if (TextUtils.equals("third_device", infoEntity.getSourceType())) {
                            AppLogger.info(true, TAG, "handleShowThirdDevice");
                            int pluginStatus = infoEntity.getStatus();
                            // Plugin status 2 installs the plugin by product id and package name,
                            // status 1 goes straight to auto-scan, and any other status is only
                            // logged.
                            if (pluginStatus == 2) {
                                AppLogger.info(true, TAG, " new plugin :productId:", infoEntity.getProductId(),
                                        " pkgName:", infoEntity.getPkgname());
                                mHandleProcess.mPluginHelper.installPlugin(infoEntity.getProductId(),
                                        infoEntity.getPkgname());
                            } else if (pluginStatus == 1) {
                                AppLogger.info(true, TAG, " third device plugin has been installed, find new device");
                                mHandleProcess.mDialogHelper.startAutoScan(infoEntity);
                            } else {
                                AppLogger.info(true, TAG, "other plugin status ", pluginStatus);
                            }
                        } else {
                            // A repeater found over coap reaches the generic scan only when the
                            // local connect type is 1 and the build is not the oversea version;
                            // otherwise the case ends without a dialog.
                            if (DeviceUtils.isHuaweiRepeter(infoEntity.getDeviceTypeId(), infoEntity.getFactoryId())
                                && TextUtils.equals(infoEntity.getSourceType(), "coap")) {
                                int localConnectType = DataBaseApi.getConnectType();
                                if (localConnectType != 1 || CustCommUtil.isOverseaVersion()) {
                                    AppLogger.warn(true, TAG, "current is wifi Repeater and scan type is coap,return ");
                                    break;
                                }
                            }
                            mHandleProcess.mDialogHelper.startAutoScan(infoEntity);
                        }
                    } else {
                        AppLogger.info(true, TAG, "location switch is off or no location permission");
                        // Without location, only unconfig_router items still get the router
                        // dialog. All other items are dropped after the log line.
                        if (TextUtils.equals(sourceType, "unconfig_router")) {
                            mHandleProcess.mDialogHelper.showUnconfigRouterDialog(infoEntity, 2);
                        }
                    }
                    break;
                }
                case 9: {
                    // 路由器新设备弹窗，先判断定位开关和定位权限
                    if (!(DeviceInfoUtil2.isLocationEnabled(activity, null)
                          && AppPermissionManager.getInstance().hasLocationPermission())) {
                        AppLogger.warn(true, TAG, "location switch is off or no location permission");
                        break;
                    }
                    if (mHandleProcess == null || mHandleProcess.mDeviceProcess == null) {
                        AppLogger.warn(true, TAG, "handleMessage: handleHowNewRouterDialog handler is null");
                        break;
                    }
                    if (mHandleProcess.mDialogHelper == null) {
                        AppLogger.warn(true, TAG, "mHandleProcess.mDialogHelper is null");
                        break;
                    }
                    if (!(message.obj instanceof AddDeviceInfo)) {
                        break;
                    }
                    final AddDeviceInfo addDeviceInfo = (AddDeviceInfo) message.obj;
                    // Outdoor CPE devices go straight to the dialog with type 2 and skip the
                    // network and deep-link checks below.
                    if (ApScanSupport.isOutdoorCpe(addDeviceInfo.getDeviceId())) {
                        AppLogger.info(true, TAG, "showUnconfigRouterDialog, productId:",
                                addDeviceInfo.getProductId());
                        mHandleProcess.mDialogHelper.showUnconfigRouterDialog(addDeviceInfo, 2);
                        break;
                    }
                    // Read before the network state and used together with it below: a true value
                    // blocks the add dialog even when the network type is 0.
                    boolean isAfterHilinkGuidToAdd = mHandleProcess.mDeviceProcess.isAfterHilinkGuideToAdd();

                    // 获取当前路由器状态
                    int networkType = DataBaseApi.getNetworkType();
                    int connType = DataBaseApi.getConnectType();
                    AppLogger.warn(true, TAG, "handleMessage: MSG_SHOW_NEW_ROUTER_DIALOG isAfterHiLinkGuidToAdd: ",
                            isAfterHilinkGuidToAdd, ", networkType: ", networkType, ", connType: ", connType);

                    // A deep-link type of 1 is reset to 0 whatever the connect type is, so the
                    // shortcut applies to one message only. With connect type 4 the add dialog
                    // opens at once and the other checks are skipped.
                    if (activity.deepLinkType == 1) {
                        activity.deepLinkType = 0;
                        if (connType == 4) {
                            mHandleProcess.mDialogHelper.showRouterAddDialog(addDeviceInfo);
                            break;
                        }
                    }
                    // Nothing happens unless the network type is 0 and the device was not added
                    // after the guide. For example, network type 1 ends the case with no dialog.
                    if (networkType == 0 && !isAfterHilinkGuidToAdd) {
                        // With the local manager enabled, the SSID is passed on only while HiLink
                        // Wi-Fi is connected, and the result comes back through
                        // RouterDialogResultHandler. Without the local manager, the add dialog is
                        // shown directly.
                        if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()) {
                            if (HomeMbbDeviceControlManager.isHiLinkWifiConnected()) {
                                String hwSsid = addDeviceInfo.getSsid();
                                AppLogger.warn(true, TAG,
                                        "Home&&Mbb handleHowNewRouterDialog connectType: ", connType,
                                        ", addDeviceInfo ssid: ", SecurityHelper.fuzzyData(hwSsid));
                                HomeMbbDeviceControlManager.setHomeMbbDeviceInfo(
                                        HomeMbbDeviceControlManager.getStatusAfterHomeMbbConfigured(), hwSsid,
                                        new RouterDialogResultHandler(this), false);
                            } else {
                                AppLogger.warn(true, TAG, "Home&&Mbb handleHowNewRouterDialog is not hilink wifi");
                            }
                        } else {
                            mHandleProcess.mDialogHelper.showRouterAddDialog(addDeviceInfo);
                            AppLogger.warn(true, TAG, "Home&&Mbb handleHowNewRouterDialog domestic process");
                        }
                    }
                    break;
                }
                case 15:
                    AppLogger.warn(true, TAG, "MSG_NETWORK_CHECK", "network changed");
                    // A network change only starts a fresh network-type check and passes no
                    // callback.
                    SmartConnectionManager.getInstance().startCheckNetworkType(null);
                    break;
                case 18: {
                    // Login state 1 refreshes dots, syncs GDPR data, posts a sign-in event and
                    // reports usage. Any other state clears the access token and the grouped
                    // notification. The login state is read again afterwards for the re-login
                    // check.
                    if (DataBaseApi.getHmsLoginState() == 1) {
                        // With upgrades enabled, dots are refreshed at once and the upgrade dialog
                        // appears only when the user is not subscribed. Otherwise the refresh
                        // waits for login while the device list is not ready.
                        if (ApkUpgradeUtils.isUpgradeEnabled()) {
                            mHandleProcess.mDeviceProcess.refreshRedDots();
                            boolean isSubscribe = ApkUpgradeUtils.isUpgradeSubscribed(activity);
                            if (!isSubscribe) {
                                mHandleProcess.mDialogHelper.showAppUpgradeDialog(activity, false);
                            }
                        } else {
                            if (DeviceInfoUtils.isDeviceListReady()) {
                                mHandleProcess.mDeviceProcess.refreshRedDots();
                            } else {
                                mHandleProcess.mDeviceProcess.refreshRedDotsAfterLogin();
                            }
                        }
                        GdprManager.getInstance().initData2(true);
                        // The event name follows the account login check, which is separate from
                        // the stored login state tested above.
                        if (AccountLoginHelper.isHmsLoggedIn()) {
                            SharedHelpers.postNewEvent("hms_get_sign_in_result_suc");
                        } else {
                            SharedHelpers.postNewEvent("hms_get_sign_in_result");
                        }
                        AppLogger.warn(true, "q05", "BI reportStartApp");
                        DeviceReporter.reportDeviceUsage(mHandleProcess.mDeviceProcess.mActivity);
                    } else {
                        // The token is set to an empty string, and the dismiss event is posted
                        // only when no last user id is stored.
                        DataBaseApi.setAccessToken("");
                        String lastId = DataBaseApi.getInternalStorage("last_id");
                        if (TextUtils.isEmpty(lastId)) {
                            SharedHelpers.postNewEvent("dismiss_dialog_when_hw_account_logout");
                        }
                        Object notificationService = AppContextHelper.getAppContext()
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        // The notification service is type-checked before the cast, so an
                        // unexpected service object is skipped without an error.
                        if (notificationService instanceof NotificationManager) {
                            ((NotificationManager) notificationService).cancel("smarthome_group_tag", 0);
                        }
                    }
                    int hmsLoginState = DataBaseApi.getHmsLoginState();
                    AppLogger.warn(true, TAG, " showDialogByHwAccountStateChanged() hwAccountState = ", hmsLoginState);
                    // Only state -5 shows the re-login dialog. Any open common dialog is closed
                    // first, and the new dialog needs a live activity.
                    if (hmsLoginState == -5) {
                        DeviceDialogManager dialogHelper = mHandleProcess.mDialogHelper;
                        Dialog commDialog = dialogHelper.commDialog;
                        if (commDialog != null && commDialog.isShowing()) {
                            dialogHelper.commDialog.dismiss();
                        }
                        MainActivity dialogActivity = dialogHelper.mActivity;
                        if (!dialogActivity.hasDestroyed && !dialogActivity.isFinishing()) {
                            dialogHelper.dismissCommDialog();
                            String reLoginText = dialogHelper.mActivity.getResources()
                                    .getString(com.huawei.smarthome.R.string.login_st_auth_failed_relogin);
                            CustomDialog.Builder builder = new CustomDialog.Builder(dialogHelper.mActivity);
                            builder.cancelable = false;
                            builder.message = reLoginText;
                            builder.setPositiveButton(com.huawei.smarthome.R.string.hw_common_ui_custom_dialog_btn_ok,
                                    new AuthFailedOkListener(dialogHelper));
                            // The re-login dialog cannot be cancelled and has only a positive
                            // button. It is shown through a task posted to the shared main
                            // handler.
                            DeviceDialogManager.sMainHandler.post(new AuthFailedDialogShowTask(dialogHelper, builder));
                        }
                    }
                    break;
                }
                case 32: {
                    if (message.obj instanceof AiLifeDeviceEntity) {
                        AiLifeDeviceEntity addEntity = (AiLifeDeviceEntity) message.obj;
                        DeviceDialogManager dialogHelper = mHandleProcess.mDialogHelper;
                        if (addEntity != null) {
                            Dialog commDialog = dialogHelper.commDialog;
                            // The common dialog is closed only when it belongs to the same device
                            // id. In every case, the device's queued authorisation dialog is
                            // dropped from mAuthDevices.
                            if (commDialog != null && commDialog.isShowing()
                                    && TextUtils.equals(dialogHelper.lastDeviceId, addEntity.getDeviceId())) {
                                dialogHelper.commDialog.dismiss();
                                // The reference is cleared after dismissal, so later checks of
                                // commDialog see that no dialog is open.
                                dialogHelper.commDialog = null;
                            }
                            AddDeviceHelper.removeDeviceDialogMessage(addEntity, dialogHelper.mAuthDevices);
                        }
                    }
                    break;
                }
                case 40:
                    AppLogger.warn(true, TAG, "handleMessage: MSG_DEVICE_STOP_MQTT");
                    // Stops the MQTT event receiver. No other state changes here.
                    MqttEventReceiver.unregister();
                    break;
                case 11: {
                    // The scan restarts only when a scan listener exists and the scan activity is
                    // on top. The restart itself also needs Wi-Fi to be enabled.
                    WifiAutoScanHelper wifiHelper = mHandleProcess.mWifiHelper;
                    if (!(wifiHelper.mScanListener != null
                            && AddDeviceHelper.isActivityTop((Activity) wifiHelper.mActivity))) {
                        AppLogger.warn(true, "f05", "startAutoScanbyWifiStatus isTopDialog false");
                    } else {
                        Activity scanActivity = wifiHelper.mActivity;
                        if (scanActivity != null) {
                            // The string "wifi" is the platform's Wi-Fi service name. A result
                            // that is not a WifiManager is treated as null and the scan is left
                            // alone.
                            Object systemService = scanActivity.getApplicationContext().getSystemService("wifi");
                            WifiManager wifiManager;
                            if (systemService instanceof WifiManager) {
                                wifiManager = (WifiManager) systemService;
                            } else {
                                wifiManager = null;
                            }
                            if (wifiManager != null) {
                                boolean isWifiEnabled = wifiManager.isWifiEnabled();
                                AppLogger.warn(false, "f05", "startAutoScanbyWifiStatus isWifiEnabled ", isWifiEnabled);
                                if (isWifiEnabled) {
                                    // Stops the running scan before starting a new one, so the
                                    // restart begins from a stopped state.
                                    wifiHelper.stopAutoScan();
                                    wifiHelper.startAutoScan(true);
                                }
                            }
                        }
                    }
                    break;
                }
                case 19:
                    // Re-syncs GDPR data with the same call used on login in code 18.
                    GdprManager.getInstance().initData2(true);
                    break;
                case 56:
                    // Asks the activity itself to exit the app.
                    activity.exitApp();
                    break;
                case 65:
                    AppLogger.warn(true, TAG, " App jump to MainActivity");
                    // Returns to MainActivity through the activity stack by class name.
                    ActivityStackManager.getInstance().backToActivity(MainActivity.class.getName());
                    break;
                case 811:
                    // The block page opens only for a WiFiAbfaOutputEntityModel. An empty device
                    // id picks the call without a device id, and a non-empty one passes it on.
                    if (message.obj instanceof WiFiAbfaOutputEntityModel) {
                        WiFiAbfaOutputEntityModel wiFiAbfaOutputEntityModel =
                                (WiFiAbfaOutputEntityModel) message.obj;
                        AppLogger.warn(true, TAG, " WIFI is notification and deviceId is --->>",
                                TextUtils.isEmpty(wiFiAbfaOutputEntityModel.getDeviceId()));
                        if (TextUtils.isEmpty(wiFiAbfaOutputEntityModel.getDeviceId())) {
                            PluginInstaller.openBlockDevicePage(activity, wiFiAbfaOutputEntityModel.getBlockMac(), 8);
                        } else {
                            PluginInstaller.openBlockDevicePage(activity, wiFiAbfaOutputEntityModel.getBlockMac(), 8,
                                    wiFiAbfaOutputEntityModel.getDeviceId());
                        }
                    }
                    break;
                case 3001: {
                    if (message.obj instanceof EventBus.Event2) {
                        HomeNoticeController deviceProcess = mHandleProcess.mDeviceProcess;
                        EventBus.Event2 event = (EventBus.Event2) message.obj;
                        if (event == null) {
                            AppLogger.warn(false, "q05", "event is invalid");
                        } else if (event instanceof DeviceChangeEvent) {
                            // A DeviceChangeEvent passes its settingInfo on. Other event types are
                            // ignored.
                            deviceProcess.onModifyDeviceSetting(((DeviceChangeEvent) event).settingInfo);
                        } else if (event instanceof DeviceSettingHelper.SettingChangeEvent) {
                            DeviceSettingHelper.SettingChangeEvent settingEvent =
                                    (DeviceSettingHelper.SettingChangeEvent) event;
                            // A setting change event refreshes with null setting info. Only
                            // DeviceChangeEvent carries the changed settings.
                            deviceProcess.onModifyDeviceSetting((ModifyDeviceSettingInfo) null);
                        }
                    }
                    break;
                }
                case 84: {
                    // Passes the custom-dialog extra and this handler to the deep-link handler, as
                    // code 17 does.
                    boolean isEnableCustomDialog = message.getData().getBoolean("isEnableCustomDialog");
                    LauncherDeepLinkHandler.getInstance().checkToShowUnconfigRouterDialog(this, TAG,
                            isEnableCustomDialog);
                    break;
                }
                case 85: {
                    // A non-String obj sends a null id, and arg1 equal to 1 marks the device as a
                    // Matter device; any other arg1 value means false.
                    String id = message.obj instanceof String ? (String) message.obj : null;
                    boolean isMatterDevice = message.arg1 == 1;
                    mHandleProcess.mDeviceProcess.configConnectRouter(id, isMatterDevice);
                    break;
                }
                case 124:
                    // On the plugin download timeout, the progress dialog is closed before the
                    // install error is shown.
                    mHandleProcess.mDialogHelper.dismissCommDialog();
                    mHandleProcess.mPluginHelper.showInstallError(activity.getString(
                            com.huawei.smarthome.R.string.smarthome_plugin_error_message_install_error));
                    AppLogger.warn(true, "MainActivity_plugin", "download plugin timeout");
                    break;
                case 123:
                    // Only closes the common dialog. The log text says the success dialog closes
                    // after 2s, but the delay is not set here.
                    mHandleProcess.mDialogHelper.dismissCommDialog();
                    AppLogger.debug(true, "MainActivity_plugin",
                            "plugin install success dialog will dismiss after 2s");
                    break;
                case 9007: {
                    Intent intent = new Intent(activity, AgreementActivity.class);
                    // The isShowAgain extra is set to true for the agreement screen.
                    intent.putExtra("isShowAgain", true);
                    activity.startActivity(intent);
                    break;
                }
                case 66:
                    AppLogger.info(true, TAG, " MSG_CHECK_APP_UPDATE ");
                    // Customisation config is loaded before the update check, which runs with the
                    // application context.
                    CustCommUtil.initCustConfig();
                    ApkUpgradeUtils.checkAppUpdate(AppContextHelper.getAppContext());
                    break;
                case 67:
                    AppLogger.warn(true, TAG, " MSG_DENIAL ");
                    // A missing resource while building the re-login dialog is caught and logged
                    // at debug level, so the handler keeps running.
                    try {
                        mHandleProcess.mDialogHelper.showReLoginDialog();
                    } catch (Resources.NotFoundException e) {
                        AppLogger.debug(true, TAG, " MSG_DENIAL show NotFoundException");
                    }
                    break;
                case 68: {
                    AppLogger.warn(true, TAG, " MSG_UNSUBSCRIBE ");
                    DeviceDialogManager dialogHelper = mHandleProcess.mDialogHelper;
                    MainActivity dialogActivity = dialogHelper.mActivity;
                    // Shows the unsubscribe prompt with login and cancel buttons only while the
                    // activity is alive. The dialog cannot be cancelled.
                    if (!dialogActivity.hasDestroyed && !dialogActivity.isFinishing()) {
                        dialogHelper.dismissCommDialog();
                        String reLoginText = dialogHelper.mActivity.getResources()
                                .getString(com.huawei.smarthome.R.string.login_account_unsubscribe_relogin);
                        CustomDialog.Builder builder = new CustomDialog.Builder(dialogHelper.mActivity);
                        builder.cancelable = false;
                        builder.message = reLoginText;
                        builder.setPositiveButton(com.huawei.smarthome.R.string.Login,
                                new UnsubscribeLoginListener(dialogHelper));
                        builder.setNegativeButton(com.huawei.smarthome.R.string.hw_common_ui_custom_dialog_btn_cancle,
                                new UnsubscribeCancelListener(dialogHelper));
                        DeviceDialogManager.sMainHandler.post(new UnsubscribeDialogShowTask(dialogHelper, builder));
                    }
                    break;
                }
                case 82: {
                    // A session request runs only when the server auth code differs from the last
                    // one used. The code is recorded before the device checks, so it is consumed
                    // even when no request is sent. For example, two code 82 messages with the
                    // same auth code send at most one request.
                    if (!TextUtils.equals(mLastAuthCode, DataBaseApi.getServerAuthCode())) {
                        mLastAuthCode = DataBaseApi.getServerAuthCode();
                        // 已转到后台子线程进行
                        HiLinkDeviceEntity deviceEntity = DeviceManager.getInstance().getDeviceEntity();
                        // A missing device entity or an empty product id only logs. The product id
                        // is then read again from the manager for the request.
                        if (deviceEntity == null || TextUtils.isEmpty(deviceEntity.getProdId())) {
                            AppLogger.warn(true, TAG, "handleGetRegisterCode() deviceEntity is null");
                        } else {
                            String productId = DeviceManager.getInstance().getDeviceEntity().getProdId();
                            CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
                            String deviceId = DeviceManager.getInstance().getDeviceId();
                            String accessToken = DataBaseApi.getAccessToken();
                            String serverAuthCode = DataBaseApi.getServerAuthCode();
                            GetSessionCallback callback = new GetSessionCallback(this);
                            // Codes 82 and 81 build the same request key. RequestGuard checks it
                            // with the callback and ids before a task is queued on the background
                            // executor.
                            String requestKey = SharedHelpers.buildRequestKey("o04", "_079_getSession");
                            if (!RequestGuard.isDuplicateRequest(requestKey, callback, deviceId, accessToken)) {
                                // The session request runs on the background executor and reports
                                // back through GetSessionCallback, which holds this handler.
                                BackgroundTaskExecutor.execute(new GetSessionTask(cloudServiceControl, deviceId, accessToken,
                                        serverAuthCode, productId, callback, requestKey));
                            }
                        }
                    }
                    break;
                }
                case 81: {
                    AppLogger.info(true, TAG, " MSG_GET_SESSION_NEW ");
                    // The hwv value comes from the message's bundle. The fuzzyData result on the
                    // next lines is not stored.
                    String hwv = message.getData().getString("hwv");
                    String deviceId = DeviceManager.getInstance().getDeviceId();
                    SecurityHelper.fuzzyData(deviceId);
                    CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
                    GetSessionNewCallback callback = new GetSessionNewCallback(this);
                    String requestKey = SharedHelpers.buildRequestKey("o04", "_079_getSession");
                    // The duplicate check passes only the device id here, while code 82 also
                    // passes the access token.
                    if (!RequestGuard.isDuplicateRequest(requestKey, callback, deviceId)) {
                        BackgroundTaskExecutor.execute(new GetSessionNewTask(cloudServiceControl, deviceId, hwv, callback,
                                requestKey));
                    }
                    break;
                }
                case 210:
                    // Startup work: dots and the app update check run first on this thread, then
                    // the service lifecycle starts and initialisation, agreement, config,
                    // resource, plugin-preload and cleanup tasks are queued on background threads.
                    mHandleProcess.mDeviceProcess.refreshRedDots();
                    mHandleProcess.mDeviceProcess.checkAppUpdate();
                    ServiceLifecycleManager.getInstance().start();
                    BackgroundTaskExecutor.execute(new MainActivityInitTask(activity));
                    GdprAgreeWorker.checkAgreement();
                    BackgroundTaskExecutor.execute(new AgreementSyncTask());
                    ThreadHelper.getInstance().executeInBackground(ConfigSyncHelper::syncDeviceConfig);
                    ThreadHelper.getInstance().executeInBackground(new ResourceSyncTask());
                    ThreadHelper.getInstance().executeInBackground(PluginPreloadManager::preloadPlugins);
                    ThreadHelper.getInstance().executeInBackground(new RedundantDeviceCleaner(DeviceDataManager2.INSTANCE));
                    // On startup the upgrade dialog appears only for subscribed users, which is
                    // the opposite of code 18, where it appears for unsubscribed users.
                    if (ApkUpgradeUtils.isUpgradeEnabled()) {
                        boolean isSubscribe = ApkUpgradeUtils.isUpgradeSubscribed(AppContextHelper.getAppContext());
                        if (isSubscribe) {
                            mHandleProcess.mDialogHelper.showAppUpgradeDialog(AppContextHelper.getAppContext(), true);
                        }
                    }
                    break;
                case 9001: {
                    // Does nothing while AutoScanDeviceService is running. Otherwise it needs
                    // stored router info and either an MBB device or a repeater.
                    HomeNoticeController deviceProcess = mHandleProcess.mDeviceProcess;
                    if (!AppStateUtils.isServiceRunning(deviceProcess.mActivity.getApplicationContext(),
                            AutoScanDeviceService.class.getName())) {
                        AddDeviceInfo routerInfo = MbbDeviceConfigHelper.getInstance().getDeviceInfo();
                        if (deviceProcess.handler != null && routerInfo != null && (DeviceTypeUtils.isMbbDevice()
                                || DeviceUtils.isHuaweiRepeter(routerInfo.getDeviceTypeId(),
                                routerInfo.getFactoryId()))) {
                            int hmsLoginState = DataBaseApi.getHmsLoginState();
                            int connectType = DataBaseApi.getConnectType();
                            // Logged in: scan type 1 or 2 posts code 9, scan type -6 with connect
                            // type 4 posts code 9003, and any other scan type does nothing.
                            if (hmsLoginState == 1) {
                                int scanType = DataBaseApi.getScanType();
                                AppLogger.warn(true, "q05", "handleShowNewRouteDialog .scan type is:", scanType);
                                if (scanType != -6) {
                                    if (scanType == 1 || scanType == 2) {
                                        Message routerMessage = deviceProcess.handler.obtainMessage(9, routerInfo);
                                        deviceProcess.handler.sendMessage(routerMessage);
                                    }
                                } else {
                                    AppLogger.warn(true, "q05", "handleShowNewRouteDialog.connectTypes is:", connectType);
                                    if (connectType == 4) {
                                        // Pending 9003 messages are removed before a new one is
                                        // sent, so at most one stays queued on this handler.
                                        deviceProcess.handler.removeMessages(9003);
                                        Message routerMessage = deviceProcess.handler.obtainMessage(9003, routerInfo);
                                        deviceProcess.handler.sendMessage(routerMessage);
                                    }
                                }
                            } else {
                                // Logged out: the connect type is read again. Code 9 is posted
                                // only when it is 4 and the login state is not 0; connect type -1
                                // or login state 0 only logs.
                                int currentConnectType = DataBaseApi.getConnectType();
                                if (currentConnectType != -1 && hmsLoginState != 0) {
                                    if (currentConnectType == 4) {
                                        Message routerMessage = deviceProcess.handler.obtainMessage(9, routerInfo);
                                        deviceProcess.handler.sendMessage(routerMessage);
                                    }
                                } else {
                                    AppLogger.debug(false, "q05",
                                            "Current combination condition does not meet the scan");
                                }
                            }
                        }
                    }
                    break;
                }
                case 9002: {
                    MainHandleProcess handleProcess = mHandleProcess;
                    // While a router dialog is already shown, nothing is queued. Otherwise an MBB
                    // or repeater device with connect type 4 replaces any pending 9003 message
                    // with a new one.
                    if (!handleProcess.mDialogHelper.isRouterDialogShown) {
                        AddDeviceInfo routerInfo = MbbDeviceConfigHelper.getInstance().getDeviceInfo();
                        if (handleProcess.mHandler != null && DeviceUtils.isMbbOrRepeaterDevice(routerInfo)
                                && DataBaseApi.getConnectType() == 4) {
                            handleProcess.mHandler.removeMessages(9003);
                            Message routerMessage = handleProcess.mHandler.obtainMessage(9003, routerInfo);
                            handleProcess.mHandler.sendMessage(routerMessage);
                        }
                    }
                    break;
                }
                case 78:
                    AppLogger.warn(true, TAG, " MSG_DEVICE_AUTHORIZE_FAIL");
                    // A failure closes the dialog and clears needTryIntercept without advancing
                    // the queue.
                    onAuthorizeResult(false);
                    break;
                case 77: {
                    AppLogger.warn(true, TAG, " MSG_DEVICE_AUTHORIZE_SUC");

                    // The queue is built on the first success only: online devices of the current
                    // user and home whose role is owner, whose id differs from the current device
                    // and whose product needs authorization. Later successes reuse this list until
                    // code 140 clears it.
                    if (sAuthorizeDevices == null) {
                        // 只执行一次，用于获取所有的设备列表
                        HiLinkDeviceEntity deviceEntity = DeviceManager.getInstance().getDeviceEntity();
                        sAuthorizeDevices = new ArrayList<>(10);
                        List<DeviceInfoTable> devices = DataBaseApi.getDeviceInfo(
                                DataBaseApi.getInternalStorage("last_id"),
                                DataBaseApi.getCurrentHomeId());
                        for (DeviceInfoTable deviceInfo : devices) {
                            if (deviceInfo == null || !deviceInfo.isOnline()) {
                                continue;
                            }
                            // 选出的设备需要拥有者的、不是自己的、需要授权的
                            if (TextUtils.equals(deviceInfo.getRole(), "owner")
                                && (deviceEntity == null
                                    || !TextUtils.equals(deviceEntity.getDeviceId(), deviceInfo.getDeviceId()))
                                && DeviceUtils.isDeviceNeedAuthorize(deviceInfo.getProductId())) {
                                AiLifeDeviceEntity aiLifeDeviceEntity =
                                        DeviceEntityConverter.toAiLifeDeviceEntity(deviceInfo);
                                sAuthorizeDevices.add(aiLifeDeviceEntity);
                            }
                        }
                    }
                    // 继续下个设备的授权
                    onAuthorizeResult(true);
                    break;
                }
                case 76: {
                    AppLogger.warn(true, TAG, " MSG_DEVICE_AUTHORIZE_CHANGE");

                    // Reads the stored record for the device. Data counts as present only when the
                    // converted entity and its device info are both non-null.
                    if (message.obj instanceof AiLifeDeviceEntity) {
                        AiLifeDeviceEntity addEntity = (AiLifeDeviceEntity) message.obj;
                        if (addEntity != null) {
                            DeviceInfoTable deviceInfo = DataBaseApi.getSingleDevice(
                                    DataBaseApi.getInternalStorage("last_id"),
                                    DataBaseApi.getCurrentHomeId(), addEntity.getDeviceId());
                            // 设备数据是否正常标记
                            boolean isDeviceDataExist;
                            HiLinkDeviceEntity hiLinkDeviceEntity = AiLifeDeviceApi.toAiLifeDevice(deviceInfo);
                            // 不存在则设置标记为false
                            if (hiLinkDeviceEntity == null) {
                                isDeviceDataExist = false;
                            } else {
                                if (hiLinkDeviceEntity.getDeviceInfo() == null) {
                                    isDeviceDataExist = false;
                                } else {
                                    isDeviceDataExist = true;
                                }
                            }

                            // needTryIntercept follows whether the data exists. A missing record
                            // sets it to false and nothing more is done.
                            mHandleProcess.mDialogHelper.needTryIntercept = isDeviceDataExist;
                            // 存在则标记并向下流转
                            if (isDeviceDataExist) {
                                DeviceManager.getInstance().setDeviceInfo(addEntity);

                                // Smart speaker BLE, voice-capable camera and third-party speaker
                                // products ask for a register code; every other product asks for a
                                // session.
                                if (DeviceUtils.isSmartSpeakerBleDevice(addEntity.getProdId())
                                    || DeviceUtils.isSupportVoiceFunctionCamera(addEntity.getProdId())
                                    || DeviceUtils.isThirdSpeakerAuthorizeDevice(addEntity.getProdId())) {
                                    SharedHelpers.postNewEvent("hms_get_register_code");
                                } else {
                                    SharedHelpers.postNewEvent("hms_get_session");
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    // other message
                    break;
            }
            // Reached by every code that gets past the null guard and is not code 3, so the second
            // switch sees the message even after the first one has handled it.
            handleCommonMessage(message);
        }

        /**
         * 处理发现新设备消息，判断是否展示自动扫描弹窗
         *
         * @param message message
         */
        public final void handleFindNewDevice(Message message) {
            // Only a HiLinkNewDeviceEntity produces info. In that case the AddDeviceInfo is
            // created before the checks, so it is non-null even when the MAC is ignored or the
            // SSID does not qualify, and it then reaches the dialog test with its fields unset.
            Object newDeviceEntity = message.obj;
            AddDeviceInfo addDeviceInfo = null;

            // handle inbox data
            if (newDeviceEntity instanceof HiLinkNewDeviceEntity) {
                HiLinkNewDeviceEntity deviceEntity = (HiLinkNewDeviceEntity) newDeviceEntity;
                AddDeviceInfoFactory factory = AddDeviceInfoFactory.getInstance();
                addDeviceInfo = new AddDeviceInfo();
                if (deviceEntity == null) {
                    AppLogger.warn(true, "su2", "getDeviceInfoFromNotify: entity is null");
                } else if (!factory.isIgnoredMac(deviceEntity.getMac())) {
                    String ssid = deviceEntity.getSsid();
                    int encryptMode = -1;
                    // The SSID must pass isHiLinkSsid and be longer than 19 characters before the
                    // pattern is applied.
                    if (AddDeviceInfoFactory.isHiLinkSsid(ssid) && ssid.length() > 19) {
                        AppLogger.info(true, "su2", "getDeviceInfoFromNotify", SecurityHelper.fuzzyData(ssid));
                        Matcher matcher = factory.mSsidPattern.matcher(ssid);
                        String productId = "";
                        String deviceCode = "";
                        // Each match overwrites the previous values, so the last match wins: group
                        // 5 gives the encrypt mode, group 3 the product id and group 4 the device
                        // code. With no match, the product id stays empty and the encrypt mode
                        // stays -1.
                        while (matcher.find()) {
                            String modeText = matcher.group(5);
                            encryptMode = new EncryptModeInfo(modeText).mEncryptMode;
                            AppLogger.info(true, "su2", "EncryptMode :", encryptMode);
                            productId = matcher.group(3);
                            deviceCode = matcher.group(4);
                        }
                        // Unsupported health products are only logged, and their info stays
                        // unfilled.
                        if (HealthDeviceChecker.isUnsupportedHealthDevice(productId)) {
                            AppLogger.warn(true, "su2", "getDeviceInfoFromNotify isUnsupportedHealthDevice:", productId);
                        } else {
                            // A known product fills the info from the stored device-list entry.
                            // The manufacturer name, spread name and type name come from
                            // GetDeviceInfoUtils.
                            MainHelpEntity helpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
                            if (helpEntity != null) {
                                String deviceVersionCode = helpEntity.getDeviceVersionCode();
                                String manufacturerId = helpEntity.getManufacturerId();
                                String deviceTypeId = helpEntity.getDeviceTypeId();
                                String deviceModel = helpEntity.getDeviceModel();
                                String manufacturerName = GetDeviceInfoUtils.getManufacturerName(manufacturerId);
                                String deviceNameSpreading = GetDeviceInfoUtils.getDeviceNameSpreading(helpEntity);
                                String deviceTypeName = GetDeviceInfoUtils.getDeviceTypeName(helpEntity, true);
                                addDeviceInfo.setDeviceDatas(deviceCode, ssid, deviceVersionCode, encryptMode);
                                addDeviceInfo.setDeviceFactoryDatas(manufacturerId, manufacturerName,
                                        deviceNameSpreading);
                                addDeviceInfo.setDeviceTypeDatas(deviceTypeId, deviceTypeName, deviceModel);
                                addDeviceInfo.setMac(deviceEntity.getMac());
                                addDeviceInfo.setMpsSlave(deviceEntity.getMpsSlave());
                                addDeviceInfo.setSetup(deviceEntity.getSetup());
                                addDeviceInfo.setProductId(productId);
                                AppLogger.info(true, "su2", "HiLink router find device deviceTypeId:", deviceTypeId);
                                // Type ids 001, 009 and 050 are marked inbox_router and every
                                // other type hilink_cascade. Code 8 later uses the inbox_router
                                // value to choose the router dialog type.
                                if (!"001".equals(deviceTypeId) && !"009".equals(deviceTypeId)
                                        && !"050".equals(deviceTypeId)) {
                                    addDeviceInfo.setSourceType("hilink_cascade");
                                } else {
                                    addDeviceInfo.setSourceType("inbox_router");
                                }
                            } else if (!CustCommUtil.isGlobalRegion()) {
                                factory.fillUnknownDeviceInfo(addDeviceInfo, ssid, productId);
                                AppLogger.warn(true, "su2", "getDeviceInfoFromNotify: checkSsid is Unknown");
                            } else {
                                AppLogger.warn(true, "su2",
                                        "getDeviceInfoFromNotify: checkSsid is Unknown BUILD_TYPE_GLOBAL");
                            }
                        }
                    }
                }
            }
            // handle dialog display
            int networkTypeInbox = DataBaseApi.getNetworkType();
            // Same test as code 71: the dialog must be allowed, the SSID not rejected and the
            // network type 1 before the info is posted again as code 8.
            boolean isNeedTryInterceptInbox = NetworkStateUtil.isNeedTryIntercept(addDeviceInfo);
            AppLogger.warn(true, TAG, " isEnableCustomDialog, networkType ", networkTypeInbox,
                    ", isNeedTryIntercept ", isNeedTryInterceptInbox);
            // 设备的ssid没有被拒绝，才弹窗
            if (mHandleProcess.mDialogHelper.canShowDialog(isNeedTryInterceptInbox) && addDeviceInfo != null
                    && !AutoScanDeviceService.isSsidRejected(addDeviceInfo.getSsid()) && networkTypeInbox == 1) {
                AppLogger.warn(true, TAG, "handleMessage: MSG_FIND_NEW_DEVICE show auto scan dialog");
                // Sends the info to this same handler, so the dialog choice happens when code 8 is
                // handled later.
                sendMessage(obtainMessage(8, addDeviceInfo));
            }
        }

        /**
         * showDialogByCode
         *
         * @param msgCode msgCode
         */
        public final void showDialogByCode(int msgCode) {
            // The message code is passed through to pick the agreement dialog. A missing resource
            // is caught and logged instead of stopping the handler.
            try {
                mHandleProcess.mDialogHelper.showIncrementAgreementDialog(msgCode);
            } catch (Resources.NotFoundException e) {
                AppLogger.debug(true, TAG, " MSG_DENIAL show NotFoundException");
            }
        }

        /**
         * 展示Home&&Mbb注册提示
         *
         * @param msg msg
         */
        public final void showHomeMbbRegisterPrompt(AiLifeDeviceEntity msg) {
            // Returns silently when the process or its dialog helper is missing, so callers need
            // no null check of their own.
            if (mHandleProcess == null || mHandleProcess.mDialogHelper == null) {
                return;
            }
            AppLogger.warn(true, TAG, "Home&&Mbb showHomeMbbRegisterPrompt");
            mHandleProcess.mDialogHelper.showHomeMbbRegisterDialog2(msg);
        }
    }
}
