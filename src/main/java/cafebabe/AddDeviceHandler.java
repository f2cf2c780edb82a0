/*
 * Dispatches Android Message objects for the overseas main activity to device-add, router
 * configuration, connection-change and scan-dialog routines. AddDeviceHandler holds the activity,
 * a DeviceContext and a PluginDialogHolder, and builds a ProcessHandler that keeps a back
 * reference to it. The handler methods read the context and the dialog holder through that
 * reference when a message arrives, and most branches null-check it first. handleMessage offers
 * codes 92 and 93 to handleRouter first, then switches on the remaining codes and ignores any code
 * it does not list. Most work is passed to the MbbDeviceConfigHelper singleton,
 * HomeMbbDeviceControlManager and the dialog holder, while DataBaseApi supplies the connect type,
 * the network type and stored flags.
 */
package cafebabe;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceSwitchWlanLoadingActivity;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

/**
 * 海外主页设备添加相关消息的处理类
 *
 */
public class AddDeviceHandler {
    /**
     * Log tag shared by the outer and nested class and also returned by getTag; several branches
     * below log under other literal tags instead.
     */
    private static final String TAG = "si2";

    public OverseaMainActivity mActivity;
    public DeviceContext mActivityHelper;
    public PluginDialogHolder mDialogHelper;
    public ProcessHandler mHandleProcess;

    /**
     * 构造函数
     *
     * @param activity OverseaMainActivity
     * @param helper   ActivityHelper
     * @param dialogHelper PluginDialogHolder
     */
    public AddDeviceHandler(OverseaMainActivity activity, DeviceContext helper, PluginDialogHolder dialogHelper) {
        mActivity = activity;
        mActivityHelper = helper;
        mDialogHelper = dialogHelper;
        // Built after the three fields are assigned and given this instance, so the nested handler
        // can read the context and dialog holder through its own field whenever a message arrives.
        mHandleProcess = new ProcessHandler(mActivity, this);
    }

    /**
     * 获取日志标签
     *
     * @return 日志标签
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * 设备操作消息处理
     *
     */
    public static class ProcessHandler extends ObjectHandler<OverseaMainActivity> {
        /**
         * Back reference to the owning AddDeviceHandler, although it shares the outer field's
         * name; the private handlers copy it to a local and return early when it is null.
         */
        public AddDeviceHandler mHandleProcess;

        public ProcessHandler(OverseaMainActivity activity, AddDeviceHandler handleProcess) {
            super(activity);
            mHandleProcess = handleProcess;
        }

        @Override
        public void handleMessage(OverseaMainActivity activity, Message msg) {
            // A null activity or message is logged and dropped before msg.what is read, so none of
            // the routines below checks either again.
            if (activity == null || msg == null) {
                Logger2.warn(true, TAG, "handleMessage: return with null");
                return;
            }
            Logger2.info(true, TAG, new Object[] {"handleMessage: message = ", msg.what});
            // Codes 92 and 93 are consumed here and never reach the switch; handleRouter returns
            // false for every other code so dispatch continues.
            if (handleRouter(activity, msg)) {
                return;
            }
            // Codes not listed fall to default and are dropped with only the info log above.
            switch (msg.what) {
                case 8:
                    handleShowAutoScanDialog(activity, msg);
                    break;
                case 9:
                    handleShowNewRouterDialog(activity, msg);
                    break;
                case 17:
                    handleConnectionChanged(msg);
                    break;
                case 84:
                    handleHiLinkDeviceBusiness(msg);
                    break;
                case 85:
                    // Only this branch passes the outer handler explicitly; the other routines
                    // read mHandleProcess themselves.
                    handleWifiLoadingToHiLinkGuide(mHandleProcess, msg);
                    break;
                default:
                    break;
            }
        }

        private boolean handleRouter(OverseaMainActivity activity, Message msg) {
            switch (msg.what) {
                case 92:
                    handleHomeMbbClickEvent(activity, msg);
                    return true;
                case 93:
                    handleHomeMbbCreateEvent(msg);
                    return true;
                default:
                    return false;
            }
        }

        /**
         * 处理交互卡片点击事件
         *
         * @param msg msg
         */
        private void handleHomeMbbClickEvent(OverseaMainActivity activity, Message msg) {
            // msg.obj must be an AiLifeDeviceEntity; any other type, or null, is logged and
            // ignored.
            Object obj = msg.obj;
            if (!(obj instanceof AiLifeDeviceEntity)) {
                Logger2.warn(true, TAG, "Home&&Mbb handleHomeMbbClickEvent msg is abnormal");
                return;
            }
            AiLifeDeviceEntity model = (AiLifeDeviceEntity) obj;
            DeviceInfoEntity homeMbbDevice = model.getDeviceInfo();
            // An entity without device info is dropped silently, before any routing.
            if (homeMbbDevice == null) {
                return;
            }

            // The outdoor CPE check by device id runs first, so such a device never reaches the
            // device-type routing below, even if its type is 001 or 061.
            if (ApScanSupport.isOutdoorCpe(model.getDeviceId())) {
                handleOutdoorCpeClickEvent(model);
            } else {
                String deviceTypeId = homeMbbDevice.getDeviceType();
                // Connect type is read once and passed down, so handleHomeRouter and
                // handleMbbDevice act on the same value that is logged here.
                int connectType = DataBaseApi.getConnectType();
                Logger2.info(true, TAG, "handleHomeMbbClickEvent: connectType: ", connectType,
                    ", isRegister= ", String.valueOf(RouterApi.getRequestFlag()));
                boolean isHuaweiRepeter = DeviceUtils.isHuaweiRepeter(homeMbbDevice.getDeviceType(),
                    homeMbbDevice.getManu());
                // Type 001 or any Huawei repeater goes to handleHomeRouter, and type 061 goes to
                // handleMbbDevice; a repeater reported with another type id still takes the home
                // router path because of the or. Constant-first equals keeps a null type id from
                // throwing, and such an id reaches the warning unless the device is a repeater.
                if ("001".equals(deviceTypeId) || isHuaweiRepeter) {
                    handleHomeRouter(activity, model, connectType);
                } else if ("061".equals(deviceTypeId)) {
                    handleMbbDevice(activity, model, connectType);
                } else {
                    Logger2.warn(true, TAG, "handleHomeMbbClickEvent: is not Home Mbb");
                }
            }
        }

        private void handleOutdoorCpeClickEvent(AiLifeDeviceEntity model) {
            AddDeviceHandler handler = mHandleProcess;
            if (handler == null || handler.mActivityHelper == null) {
                Logger2.error(true, TAG, "input is null");
                return;
            }
            String deviceStatus = model.getStatus();
            Logger2.info(true, TAG, "handleOutdoorCpeClickEvent, productId", model.getProdId(), " status:", deviceStatus);
            // Only the exact status un_configured starts configuration; any other status takes the
            // login branch, and so does a null status, which TextUtils.equals accepts.
            if (TextUtils.equals(deviceStatus, "un_configured")) {
                OverseaMainActivity activity = handler.mActivityHelper.activity;
                if (activity == null) {
                    Logger2.error(true, "vi2", "startMbbDeviceConfigure activity is null");
                } else {
                    // Starting configuration needs the activity, so when it is null only an error
                    // is logged.
                    MbbDeviceConfigHelper.getInstance().startMbbDeviceConfigure(activity, true);
                }
            } else {
                Logger2.info(true, "ei2", "loginConfiguredOutdoorCpe");
                MbbDeviceConfigHelper.getInstance().loginOutdoorCpe(model, handler.mActivityHelper.activity);
            }
        }

        /**
         * 切换至Hi-Link引导页面
         *
         * @param msg msg
         */
        private void handleWifiLoadingToHiLinkGuide(AddDeviceHandler handler, Message msg) {
            if (handler == null) {
                return;
            }
            // deviceId stays null when msg.obj is not a String and is passed on as null.
            String deviceId = null;
            if (msg.obj instanceof String) {
                deviceId = (String) msg.obj;
            }
            DeviceContext activityHelper = handler.mActivityHelper;
            if (activityHelper == null) {
                return;
            }
            Logger2.info(true, TAG, "handleWifiLoadingToHiLinkGuide");
            // Same flag-then-configure pair as connect type 2 in handleHomeRouter, except that the
            // id comes from the message instead of the clicked entity's product id.
            HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(true);
            MbbDeviceConfigHelper.getInstance().configConnectRouter(activityHelper.activity, deviceId);
        }

        /**
         * 根据消息中的设备信息设置Home/Mbb设备信息
         *
         * @param msg msg
         */
        private void handleHomeMbbCreateEvent(Message msg) {
            Logger2.info(true, TAG, "handleHomeMbbCreateEvent");
            Object obj = msg.obj;
            // Anything other than an AddDeviceInfo, including null, is logged and ignored.
            if (!(obj instanceof AddDeviceInfo)) {
                Logger2.warn(true, TAG, "msg obj type is not AddDeviceInfo");
                return;
            }
            AddDeviceInfo addDeviceInfo = (AddDeviceInfo) obj;
            // The source type argument is read from the same object that is passed, so the two
            // always agree.
            MbbDeviceConfigHelper.getInstance().trySetHomeMbbDeviceInfo(addDeviceInfo.getSourceType(), addDeviceInfo);
        }

        /**
         * Home路由器处理函数，根据联网状态来判断是否需要开启登录配置流程
         *
         * @param activity   Activity
         * @param model  首页点击的卡片信息数据
         * @param connectType 联网状态
         */
        private void handleHomeRouter(OverseaMainActivity activity, AiLifeDeviceEntity model, int connectType) {
            AddDeviceHandler handler = mHandleProcess;
            if (handler == null) {
                Logger2.warn(true, TAG, "handleHomeRouter handler is null");
                return;
            }
            DeviceContext activityHelper = handler.mActivityHelper;
            if (activityHelper == null) {
                Logger2.warn(true, TAG, "handleHomeRouter baseHelper is null");
                return;
            }
            // Only connect types 2 and 4 act; any other value is logged and nothing starts. The
            // activity used is the one held by the DeviceContext, not the parameter.
            switch (connectType) {
                case 2:
                    Logger2.info(true, TAG, "handleHomeRouter start HOME configure");
                    String prodId = model.getProdId();
                    // The show-card flag is set before configuration starts with the clicked
                    // entity's product id.
                    HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(true);
                    MbbDeviceConfigHelper.getInstance().configConnectRouter(activityHelper.activity, prodId);
                    break;
                case 4:
                    // The manager is initialised with the clicked entity before the login flow
                    // starts.
                    HomeMbbDeviceControlManager.homeMbbDeviceManagerInit(model);
                    Logger2.info(true, TAG, "handleHomeRouter start login configured HOME router");
                    MbbDeviceConfigHelper.getInstance().loginConfiguredRouter(activityHelper.activity, model);
                    break;
                default:
                    Logger2.warn(true, TAG, "handleHomeRouter connectType is other type");
                    break;
            }
        }

        /**
         * Mbb设备处理函数，根据联网状态来判断是否需要开启登录配置流程
         *
         * @param activity   Activity
         * @param model  首页点击的卡片信息数据
         * @param connectType 联网状态
         */
        private void handleMbbDevice(OverseaMainActivity activity, AiLifeDeviceEntity model, int connectType) {
            AddDeviceHandler handler = mHandleProcess;
            if (handler == null) {
                Logger2.warn(true, TAG, "handleMbbDevice handler is null");
                return;
            }
            DeviceContext activityHelper = handler.mActivityHelper;
            if (activityHelper == null) {
                Logger2.warn(true, TAG, "handleMbbDevice baseHelper is null");
                return;
            }

            switch (connectType) {
                case 2:
                    // 开启mbb配网
                    Logger2.info(true, TAG, "Home&&Mbb handleMbbDevice start MBB configure");
                    // Products accepted by LocalManagerUtil start configuration through
                    // MbbDeviceHelper with the product id; all others use the singleton's
                    // startMbbDeviceConfigure.
                    if (LocalManagerUtil.isLocalManageProduct(model.getProdId())) {
                        MbbDeviceHelper.startDeviceConfigure(model.getProdId(), activityHelper.activity);
                    } else {
                        MbbDeviceConfigHelper.getInstance().startMbbDeviceConfigure(activityHelper.activity, true);
                    }
                    break;
                case 4:
                    // 开启登录配置流程
                    Logger2.info(true, TAG, "Home&&Mbb handleMbbDevice start login configured Mbb router");
                    // Unlike connect type 4 in handleHomeRouter, no homeMbbDeviceManagerInit call
                    // comes before this login.
                    MbbDeviceConfigHelper.getInstance().loginConfiguredRouter(activityHelper.activity, model);
                    break;
                default:
                    Logger2.warn(true, TAG, "Home&&Mbb handleMbbDevice connectType is other type");
                    break;
            }
        }

        /**
         * 连接发生变化时操作
         *
         * @param msg msg
         */
        private void handleConnectionChanged(Message msg) {
            Logger2.info(true, TAG, "handleConnectionChanged");
            Bundle data = msg.getData();
            if (data != null) {
                // Bundle.getBoolean returns false when the key is absent, so a message without it
                // is handled as not allowing the custom dialog.
                boolean isEnableCustomDialog = data.getBoolean("isEnableCustomDialog");
                handleHiLinkDeviceConnection(isEnableCustomDialog);
            }
            // Runs whether or not a bundle was present. For network type 0 or 1 the default white
            // list is loaded unless the stored download flag is exactly true, so a null or any
            // other stored value counts as not yet downloaded.
            int networkType = DataBaseApi.getNetworkType();
            if ((networkType == 0 || networkType == 1)
                && !TextUtils.equals(DataBaseApi.getInternalStorage("DeviceInfoDownloadFlag"), "true")) {
                Logger2.info(true, TAG, "NETWORK ok loadDefaultGlobalWhiteList");
                DeviceListRefresher.loadDefaultGlobalWhiteList();
            }
        }

        /**
         * 根据联网状态处理Hi-Link设备
         *
         * @param isEnableCustomDialog 是否允许显示自定义弹框
         */
        private void handleHiLinkDeviceConnection(boolean isEnableCustomDialog) {
            MbbDeviceConfigHelper configHelper = MbbDeviceConfigHelper.getInstance();
            // Outside the global region the method returns before it reads the connect type, so
            // nothing is configured or shown.
            if (!CustCommUtil.isGlobalRegion()) {
                Logger2.warn(true, TAG, "not oversea common region");
                return;
            }
            int connectType = DataBaseApi.getConnectType();
            Logger2.info(true, TAG, "connectType: ", connectType, ", isRegister: ", RouterApi.getRequestFlag(),
                ", canShowDialog: ", isEnableCustomDialog);
            // Type 2 goes through the guide-state checks, type 4 reuses the device info already
            // held by the config helper, and any other type only logs.
            switch (connectType) {
                case 2:
                    handleHiLinkGuideState(configHelper, isEnableCustomDialog);
                    break;
                case 4:
                    AddDeviceInfo addDeviceInfo = configHelper.getDeviceInfo();
                    if (addDeviceInfo == null) {
                        Logger2.warn(true, "vi2", "setHomeMbbDeviceInfo getDeviceInfo addDeviceInfo is null!");
                    } else if (DeviceUtils.isHomeOrMbbOrRepeaterDevice(addDeviceInfo.getDeviceTypeId(),
                        addDeviceInfo.getFactoryId())) {
                        // Only a home, Mbb or repeater device passes its SSID to the manager, with
                        // source online_oversea and an MbbSetCallback wrapping the same config
                        // helper; null info or another device type is only logged.
                        HomeMbbDeviceControlManager.setHomeMbbDeviceInfo("online_oversea", addDeviceInfo.getSsid(),
                            new MbbSetCallback(configHelper), false);
                    } else {
                        Logger2.warn(true, "vi2", "Home&&Mbb setHomeMbbDeviceInfo is not Home Mbb");
                    }
                    break;
                default:
                    Logger2.warn(true, "vi2", "connectType is other type");
                    break;
            }
        }

        /**
         * 不处于加载页或引导流程中时，处理Hi-Link设备业务
         *
         * @param configHelper 配置帮助类
         * @param isEnableCustomDialog 是否允许显示自定义弹框
         */
        private void handleHiLinkGuideState(MbbDeviceConfigHelper configHelper, boolean isEnableCustomDialog) {
            // If the loading activity or either guide activity is on the activity stack, the
            // method stops here, before the stored flags are read.
            ActivityStackManager stackManager = ActivityStackManager.getInstance();
            boolean isContainLoadingActivity =
                stackManager.containsActivity(AddDeviceSwitchWlanLoadingActivity.class.getName());
            boolean isContainGuideActivity =
                stackManager.containsActivity("com.huawei.smarthome.hilink.activity.DiagnoseGuideActivity")
                || stackManager.containsActivity("com.huawei.smarthome.hilink.guide.activity.GuideHomeActivity");
            if (isContainLoadingActivity || isContainGuideActivity) {
                Logger2.warn(true, "vi2", "isContainLoadingActivity = ", isContainLoadingActivity,
                    " isContainGuideActivity = ", isContainGuideActivity);
                return;
            }
            String hiLinkGuiding = DataBaseApi.getInternalStorage("is_hilink_guiding");
            String afterGuideToAdd = DataBaseApi.getInternalStorage("is_after_hilink_guide_to_add");
            // Either stored flag equal to true also stops it, while a null or other value counts
            // as unset; the business call runs only when all four checks pass.
            if (TextUtils.equals(hiLinkGuiding, "true") || TextUtils.equals(afterGuideToAdd, "true")) {
                Logger2.info(true, "vi2", "hiLinkGuiding = ", hiLinkGuiding, " afterGuideToAdd = ", afterGuideToAdd);
                return;
            }
            // Passes this ProcessHandler and the tag vi2 to the config helper.
            configHelper.doHiLinkDeviceBusiness(this, "vi2", isEnableCustomDialog);
        }

        /**
         * 处理Hi-Link设备业务
         *
         * @param msg msg
         */
        private void handleHiLinkDeviceBusiness(Message msg) {
            Bundle data = msg.getData();
            if (data == null) {
                return;
            }
            // Message 84 reaches the same business call directly, without the region, connect
            // type, activity stack and stored flag checks that handleHiLinkDeviceConnection
            // applies; a missing key again reads as false.
            boolean isEnableCustomDialog = data.getBoolean("isEnableCustomDialog");
            MbbDeviceConfigHelper.getInstance().doHiLinkDeviceBusiness(this, TAG, isEnableCustomDialog);
        }

        /**
         * 根据扫描到的设备类型显示对应弹框
         *
         * @param activity Activity
         * @param msg msg
         */
        private void handleShowAutoScanDialog(OverseaMainActivity activity, Message msg) {
            Object object = msg.obj;
            if (!(object instanceof AddDeviceInfo)) {
                Logger2.warn(false, TAG, "msg obj type is not AddDeviceInfo");
                return;
            }
            AddDeviceInfo addDeviceInfo = (AddDeviceInfo) object;
            String sourceType = addDeviceInfo.getSourceType();
            Logger2.info(true, TAG, " ssid ", SecurityHelper.maskSensitive(addDeviceInfo.getSsid()),
                ", sourceType ", sourceType);
            // Only the source types unconfig_router, wifiap and inbox_router go on; any other
            // source type, including null, returns without a dialog.
            if (!"unconfig_router".equals(sourceType) && !"wifiap".equals(sourceType)
                && !"inbox_router".equals(sourceType)) {
                return;
            }
            // Without location availability or the location switch, only an unconfig_router source
            // still shows the device dialog, with argument 2; wifiap and inbox_router sources
            // return silently.
            if (!DeviceInfoUtil2.isLocationAvailable(activity, null)
                || !AppPermissionManager.getInstance().isLocationEnabled()) {
                Logger2.info(true, TAG, "location switch is off or no location permission");
                if (TextUtils.equals(addDeviceInfo.getSourceType(), "unconfig_router")) {
                    mHandleProcess.mDialogHelper.showDeviceDialog(addDeviceInfo, 2);
                }
                return;
            }
            // A child router shows the dialog with argument 1 directly, without the
            // shouldSkipRouterDialog check that handleShowRouterDialog applies. Types 001 and 061
            // and non-coap repeaters go through handleShowRouterDialog, and the remaining cases
            // only log.
            if (AddDeviceInfoFactory.isChildRouter(addDeviceInfo.getDeviceTypeId())) {
                Logger2.info(true, TAG, "isChildRouter dialog show");
                AddDeviceHandler handler = mHandleProcess;
                if (handler != null && handler.mDialogHelper != null) {
                    handler.mDialogHelper.showDeviceDialog(addDeviceInfo, 1);
                }
            } else if (TextUtils.equals(addDeviceInfo.getDeviceTypeId(), "001")
                || TextUtils.equals(addDeviceInfo.getDeviceTypeId(), "061")
                || (DeviceUtils.isHuaweiRepeter(addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId())
                && !TextUtils.equals(addDeviceInfo.getSourceType(), "coap"))) {
                handleShowRouterDialog(addDeviceInfo);
            } else if (DeviceUtils.isHuaweiRepeter(addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId())
                && TextUtils.equals(sourceType, "coap") && DataBaseApi.getConnectType() != 1) {
                Logger2.info(true, TAG, "wifi Repeater, scan type is coap, return ");
            } else {
                Logger2.warn(true, TAG, "handleShowAutoScanDialog other type");
            }
        }

        /**
         * 显示检测到未配置设备弹框
         *
         * @param addDeviceInfo 设备信息
         */
        private void handleShowRouterDialog(AddDeviceInfo addDeviceInfo) {
            Logger2.info(true, TAG, "handleShowRouterDialog");
            AddDeviceHandler handler = mHandleProcess;
            if (handler == null) {
                Logger2.warn(true, TAG, "handleShowRouterDialog mHandleProcess is null");
                return;
            }
            DeviceContext activityHelper = handler.mActivityHelper;
            PluginDialogHolder dialogHelper = handler.mDialogHelper;
            if (activityHelper == null || dialogHelper == null) {
                Logger2.warn(true, TAG, "handleShowRouterDialog baseHelper or dialogHelper is null");
                return;
            }
            Logger2.warn(true, TAG, "handleShowRouterDialog, productId:", addDeviceInfo.getProductId());
            // The DeviceContext can veto the dialog for this device info before any dialog is
            // shown.
            if (activityHelper.shouldSkipRouterDialog(addDeviceInfo)) {
                return;
            }
            // An inbox_router source shows the dialog with argument 1 and every other source uses
            // 2; a wifiap or unconfig_router source, for example, gets 2.
            if (TextUtils.equals(addDeviceInfo.getSourceType(), "inbox_router")) {
                Logger2.info(true, TAG, "find by inbox");
                dialogHelper.showDeviceDialog(addDeviceInfo, 1);
            } else {
                Logger2.info(true, TAG, "find by others");
                dialogHelper.showDeviceDialog(addDeviceInfo, 2);
            }
        }

        /**
         * 显示新设备提示弹框
         *
         * @param activity Activity
         * @param msg msg
         */
        private void handleShowNewRouterDialog(OverseaMainActivity activity, Message msg) {
            // Checks run in this order: location, handler, dialog holder, context, then message
            // object type; the first failure logs and returns.
            if (!DeviceInfoUtil2.isLocationAvailable(activity, null)
                || !AppPermissionManager.getInstance().isLocationEnabled()) {
                Logger2.warn(true, TAG, "location switch is off or no location permission");
                return;
            }
            AddDeviceHandler handler = mHandleProcess;
            if (handler == null) {
                Logger2.warn(true, TAG, "handleShowNewRouterDialog handler is null");
                return;
            }
            if (handler.mDialogHelper == null) {
                Logger2.warn(true, TAG, "mDialogHelper is null");
                return;
            }
            DeviceContext activityHelper = handler.mActivityHelper;
            if (activityHelper == null) {
                Logger2.warn(true, TAG, "mActivityHelper is null");
                return;
            }
            Object object = msg.obj;
            if (!(object instanceof AddDeviceInfo)) {
                Logger2.warn(true, TAG, "msg.obj is error");
                return;
            }
            AddDeviceInfo addDeviceInfo = (AddDeviceInfo) object;
            // An outdoor CPE shows the dialog with argument 2 at once and skips the network type,
            // guide and Hi-Link Wi-Fi checks below.
            if (ApScanSupport.isOutdoorCpe(addDeviceInfo.getDeviceId())) {
                mHandleProcess.mDialogHelper.showDeviceDialog(addDeviceInfo, 2);
                return;
            }
            boolean isAfterGuide = activityHelper.isAfterGuide();
            int networkType = DataBaseApi.getNetworkType();
            Logger2.info(true, TAG, "handleShowNewRouterDialog isAfterGuide: ", isAfterGuide,
                ", networkType: ", networkType);
            // Only network type 0 outside the after-guide state goes on; network type 1, for
            // example, or type 0 with isAfterGuide true, returns without a dialog.
            if (networkType != 0 || isAfterGuide) {
                return;
            }
            // With a Hi-Link Wi-Fi connection, the SSID goes to the manager together with the
            // status currently stored for after configuration and a callback wrapping this
            // handler; otherwise only a warning is logged.
            if (HomeMbbDeviceControlManager.isHiLinkWifiConnected()) {
                String ssid = addDeviceInfo.getSsid();
                HomeMbbDeviceControlManager.setHomeMbbDeviceInfo(
                    HomeMbbDeviceControlManager.getStatusAfterHomeMbbConfigured(), ssid,
                    new NewRouterDeviceInfoCallback(this), false);
            } else {
                Logger2.warn(true, TAG, "handleShowNewRouterDialog is not HiLink wifi");
            }
        }
    }
}
